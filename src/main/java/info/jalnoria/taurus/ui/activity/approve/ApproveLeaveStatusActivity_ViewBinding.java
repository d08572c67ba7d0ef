/*
 * Binds the leave approval screen's views into ApproveLeaveStatusActivity and routes its agree,
 * reject and back controls to the activity's onClick. Lookups run against one root view; most
 * results are cast and assigned straight into activity fields. The agree and reject buttons are
 * both stored as fields and given listeners. unbind clears all fields and listeners and may run
 * only once per binding.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.MyGridView;

public class ApproveLeaveStatusActivity_ViewBinding implements Unbinder {

    /**
     * Set for the binding's lifetime; unbind nulls it and treats an already-null value as a
     * repeated call.
     */
    private ApproveLeaveStatusActivity target;

    /**
     * Kept separately from the activity's button fields so unbind can still reach the views to
     * remove listeners.
     */
    private View btnAgreeView;

    private View btnRejectView;

    private View headGobackView;

    /**
     * Uses the window's decor view as the search root, which requires the activity's content to be
     * set already.
     */
    public ApproveLeaveStatusActivity_ViewBinding(ApproveLeaveStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here throws IllegalStateException when the id is missing or the class does not
     * match. The message carries the quoted field description.
     */
    public ApproveLeaveStatusActivity_ViewBinding(final ApproveLeaveStatusActivity target,
                                                  View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field " +
                "'mTitle'", TextView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview,
                "field 'myScrollView'", NestedScrollView.class);
        target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'",
                ImageView.class);
        target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'",
                TextView.class);
        target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'"
                , TextView.class);
        target.mTv_leave_type = Utils.findRequiredViewAsType(source, R.id.type, "field " +
                "'mTv_leave_type'", TextView.class);
        target.mTv_shenpi_num = Utils.findRequiredViewAsType(source, R.id.tv_status_num, "field " +
                "'mTv_shenpi_num'", TextView.class);
        target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company, "field"
                + " 'mTv_company'", TextView.class);
        target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group, "field " +
                "'mTv_group'", TextView.class);
        // The view under this id must be a MyGridView, or the cast check throws.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.joblog_check_grid,
                "field 'gridView'", MyGridView.class);
        target.mTv_leave_type2 = Utils.findRequiredViewAsType(source, R.id.tv_status_type,
                "field 'mTv_leave_type2'", TextView.class);
        target.mTv_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_status_begintime,
                "field 'mTv_beginTime'", TextView.class);
        target.mTv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_status_endtime, "field"
                + " 'mTv_endTime'", TextView.class);
        target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_status_timelong,
                "field 'mTv_timelong'", TextView.class);
        target.mTv_timeUnit = Utils.findRequiredViewAsType(source, R.id.tv_status_timeUnit,
                "field 'mTv_timeUnit'", TextView.class);
        target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason,
                "field 'mTv_reason'", TextView.class);
        target.mImg_approve_status = Utils.findRequiredViewAsType(source,
                R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field " +
                "'ll_bottom'", LinearLayout.class);
        target.mBuruShijian1 = Utils.findRequiredViewAsType(source, R.id.ll_status_burushijian1
                , "field 'mBuruShijian1'", LinearLayout.class);
        target.mBuruShijian2 = Utils.findRequiredViewAsType(source, R.id.ll_status_burushijian2
                , "field 'mBuruShijian2'", LinearLayout.class);
        target.mTvBuruShijian1 = Utils.findRequiredViewAsType(source,
                R.id.tv_status_buru_shijian1, "field 'mTvBuruShijian1'", TextView.class);
        target.mTvBuruShijian2 = Utils.findRequiredViewAsType(source,
                R.id.tv_status_buru_shijian2, "field 'mTvBuruShijian2'", TextView.class);
        target.mTvLeavePeriod = Utils.findRequiredViewAsType(source
                , R.id.tv_status_leaveperiod, "field " +
                        "'mTvLeavePeriod'", TextView.class);
        target.mLlLeavePeriod = Utils.findRequiredViewAsType(source
                , R.id.ll_status_leaveperiod, "field " +
                        "'mLlLeavePeriod'", LinearLayout.class);

        // One variable is reused so each clickable view is found once, then stored and given a
        // listener.
        View view;
        // Agree and reject need both a field and a click handler. Each is found once untyped, and
        // castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method " +
                "'onClick'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        btnAgreeView = view;
        // Repeat clicks arriving in quick succession are dropped by the debouncing listener. Every
        // handler forwards the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method " +
                "'onClick'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button
                .class);
        btnRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Binding continues after the buttons are wired. If this lookup throws, the buttons
        // already carry listeners that reference the activity.
        target.mLlLeaveBirth = Utils.findRequiredViewAsType(source
                , R.id.ll_status_leave_birth, "field " +
                        "'mLlLeaveBirth'", LinearLayout.class);

        target.mTvLeaveBirthTime = Utils.findRequiredViewAsType(source,
                R.id.tv_status_leave_birthtime, "field 'mTvLeaveBirthTime'",
                TextView.class);
        target.birthgridView = Utils.findRequiredViewAsType(source,
                R.id.birth_pic_grid, "field 'birthgridView'", MyGridView.class);

        // The back control gets a listener but no activity field, so it is found without a cast.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        headGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind throws IllegalStateException.
        ApproveLeaveStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;
        target.myScrollView = null;
        target.mImg_head = null;
        target.mTv_uname = null;
        target.mTv_status = null;
        target.mTv_leave_type = null;
        target.mTv_shenpi_num = null;
        target.mTv_company = null;
        target.mTv_group = null;
        target.gridView = null;
        target.mTv_leave_type2 = null;
        target.mTv_beginTime = null;
        target.mTv_endTime = null;
        target.mTv_timelong = null;
        target.mTv_timeUnit = null;
        target.mTv_reason = null;
        target.mImg_approve_status = null;
        target.ll_bottom = null;
        target.mBuruShijian1 = null;
        target.mBuruShijian2 = null;
        target.mTvBuruShijian1 = null;
        target.mTvBuruShijian2 = null;
        target.mTvLeavePeriod = null;
        target.mLlLeavePeriod = null;
        // The button fields are nulled here, while the views themselves stay reachable through
        // btnAgreeView and btnRejectView for the listener removal below.
        target.btnAgree = null;
        target.btnReject = null;
        target.mLlLeaveBirth = null;
        target.mTvLeaveBirthTime = null;
        target.birthgridView = null;

        // Removing each listener breaks the path from the view through the captured target back to
        // the activity.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        btnRejectView.setOnClickListener(null);
        btnRejectView = null;
        headGobackView.setOnClickListener(null);
        headGobackView = null;
    }
}
