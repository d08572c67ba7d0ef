/*
 * Binds ApproveNoticeStatusActivity's view fields and click handlers to the views of a layout with
 * ButterKnife, and releases them again in unbind. The constructor fills each field on the target
 * with the view found by its id. For the five clickable views it stores the view in a private
 * field and attaches a debouncing listener that forwards the click to target.onClick. unbind must
 * follow construction and may run only once. It nulls the target's fields, removes every listener
 * and drops the stored views so that neither side keeps the other alive.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveNoticeStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
     * detects a second call.
     */
    private ApproveNoticeStatusActivity target;
    /**
     * Kept only so unbind can remove this view's click listener; the other click-only views are
     * held in fields declared after the constructor, which Java allows for instance fields.
     */
    private View btnAddsignatureView;


    /**
     * Searches the activity's whole decor view, so the activity's content view must already be set
     * when this runs, or the required lookups below will throw.
     */
    public ApproveNoticeStatusActivity_ViewBinding(ApproveNoticeStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or the view is not of the
     * requested class; the quoted string names the field or method in that error message.
     */
    public ApproveNoticeStatusActivity_ViewBinding(final ApproveNoticeStatusActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_notice_applyer, "field 'tvApplyer'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_notice_theme, "field 'tvTheme'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvType'", TextView.class);
        target.tvSubtype = Utils.findRequiredViewAsType(source, R.id.tv_notice_subtype, "field 'tvSubtype'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_notice_region, "field 'tvRegion'", TextView.class);
        target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_notice_seal, "field 'tvSeal'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_notice_department, "field 'tvDepartment'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_noticetime, "field 'tvNoticeTime'", TextView.class);
        target.tvSealtype = Utils.findRequiredViewAsType(source, R.id.tv_notice_sealtype, "field 'tvSealtype'", TextView.class);
        target.tvAcceptScope = Utils.findRequiredViewAsType(source, R.id.tv_notice_accept_scope, "field 'tvAcceptScope'", TextView.class);
        target.tvApplytime = Utils.findRequiredViewAsType(source, R.id.tv_notice_applytime, "field 'tvApplytime'", TextView.class);
        target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_notice_desc, "field 'll_desc'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_desc, "field 'tvDesc'", TextView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
        target.ll_notice_documents = Utils.findRequiredViewAsType(source, R.id.ll_notice_documents, "field 'll_notice_documents'", LinearLayout.class);
        target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_notice_documents, "field 'rvDocuments'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
        target.ll_addsign = Utils.findRequiredViewAsType(source, R.id.ll_btn_addsignature, "field 'll_addsign'", LinearLayout.class);
        // Reused for each clickable view: the view is looked up once, cast to its field type where
        // it has a field, and kept in a private reference for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_addsignature, "field 'BtnAddsignature' and method 'onClick'");
        target.BtnAddsignature = Utils.castView(view, R.id.btn_addsignature, "field 'BtnAddsignature'", Button.class);
        btnAddsignatureView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_notice_content_addsign, "field 'tvAddSign'", TextView.class);
        target.llAddSign = Utils.findRequiredViewAsType(source, R.id.ll_notice_addsign, "field 'llAddSign'", LinearLayout.class);
        // Views bound only for a click have no activity field; only the private reference is kept,
        // so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
        btnReject2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
        btnAgree2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    private View includeHeadGobackView;
    private View btnReject2View;
    private View btnAgree2View;
    private View btnSubmitView;

    /**
     * Clears everything the constructor set; a second call throws IllegalStateException because
     * the target reference is already null.
     */
    @Override
    public void unbind() {
        ApproveNoticeStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call fails at the check above
        // instead of clearing the fields a second time.
        this.target = null;

        target.mTitle = null;
        target.tvApplyer = null;

        target.tvTheme = null;
        target.tvType = null;
        target.tvSubtype = null;
        target.tvRegion = null;
        target.tvSeal = null;
        target.tvDepartment = null;
        target.tvNoticeTime = null;
        target.tvSealtype = null;
        target.tvAcceptScope = null;
        target.tvApplytime = null;
        target.ll_desc = null;
        target.tvDesc = null;
        target.myScrollView = null;
        target.ll_notice_documents = null;
        target.rvDocuments = null;
        target.ll_bottom = null;
        target.mRecyclerView = null;
        target.ll_bottom_submit = null;
        target.ll_addsign = null;
        target.BtnAddsignature = null;
        target.tvAddSign = null;
        target.llAddSign = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // the target; leaving them attached would keep the activity reachable from its views.
        btnAddsignatureView.setOnClickListener(null);
        btnAddsignatureView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
        btnReject2View.setOnClickListener(null);
        btnReject2View = null;
        btnAgree2View.setOnClickListener(null);
        btnAgree2View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

    }


}
