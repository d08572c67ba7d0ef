/*
 * Looks up every view the customer log screen needs inside a source view and stores each one in
 * the matching field of a CustomerLogActivity. Four of those views also get click listeners: the
 * back header calls backGo, and the fee detail, inspection trail and abnormal arrow views call the
 * activity's shared onClick with the clicked view. The constructor does all lookups and listener
 * setup in one pass. unbind then reverses it by nulling the activity's fields and detaching the
 * four listeners, and it may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class CustomerLogActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; a null value marks the binding as already
     * released, which unbind checks to reject a second call.
     */
    private CustomerLogActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners, even where
     * the activity itself stores no field for the view, as with the abnormal arrow.
     */
    private View viewIncludeHeadGoback;
    private View viewFeeDetail;
    private View viewInspectionTrail;
    private View viewAbnormalArrow;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window content
     * of the activity; the window must already have its content set, or the required lookups fail.
     */
    public CustomerLogActivity_ViewBinding(CustomerLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception naming the field when the id is missing from
     * source, and the typed variants also fail when the view is not of the expected class, so a
     * layout change surfaces at bind time rather than as a later null dereference.
     */
    public CustomerLogActivity_ViewBinding(final CustomerLogActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the plain view is fetched first so the same instance can
        // be cast into the field, remembered for unbind and given a listener.
        View view;
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        viewIncludeHeadGoback = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a fast double tap on back calls backGo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backGo();
            }
        });
        target.mImg_head = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'mImg_head'", ImageView.class);
        target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
        // The fee detail, inspection trail and abnormal arrow views all route to the single
        // onClick, which receives the clicked view and must tell them apart itself, presumably by
        // id.
        view = Utils.findRequiredView(source, R.id.fee_detail, "field 'feeDetail' and method 'onClick'");
        target.feeDetail = Utils.castView(view, R.id.fee_detail, "field 'feeDetail'", TextView.class);
        viewFeeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollListView = Utils.findRequiredViewAsType(source, R.id.listview_check_job, "field 'scrollListView'", ScrollListView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et_response2, "field 'mEt'", EditText.class);
        target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg2, "field 'mSend'", TextView.class);
        target.FeePieChart = Utils.findRequiredViewAsType(source, R.id.FeePieChart, "field 'FeePieChart'", PieChart.class);
        target.InpectPieChart = Utils.findRequiredViewAsType(source, R.id.InpectPieChart, "field 'InpectPieChart'", PieChart.class);
        target.myTvDate = Utils.findRequiredViewAsType(source, R.id.my_tv_date, "field 'myTvDate'", TextView.class);
        target.execlistLl = Utils.findRequiredViewAsType(source, R.id.execlist_ll, "field 'execlistLl'", LinearLayout.class);
        target.recyclerViewExeclist = Utils.findRequiredViewAsType(source, R.id.recyclerView_execlist, "field 'recyclerViewExeclist'", RecyclerView.class);
        target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
        target.recyclerViewDaily = Utils.findRequiredViewAsType(source, R.id.recyclerView_daily, "field 'recyclerViewDaily'", RecyclerView.class);
        target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerViewPic'", RecyclerView.class);
        target.inspectionStartTime = Utils.findRequiredViewAsType(source, R.id.inspection_start_time, "field 'inspectionStartTime'", TextView.class);
        target.inspectionEndTime = Utils.findRequiredViewAsType(source, R.id.inspection_end_time, "field 'inspectionEndTime'", TextView.class);
        target.inspectionCallTime = Utils.findRequiredViewAsType(source, R.id.inspection_call_time, "field 'inspectionCallTime'", TextView.class);
        target.inspectionPecent = Utils.findRequiredViewAsType(source, R.id.inspection_pecent, "field 'inspectionPecent'", TextView.class);
        target.inspectionAmount = Utils.findRequiredViewAsType(source, R.id.inspection_amount, "field 'inspectionAmount'", TextView.class);
        target.excontent = Utils.findRequiredViewAsType(source, R.id.ex_content, "field 'excontent'", TextView.class);
        target.addcontent = Utils.findRequiredViewAsType(source, R.id.needadd_content, "field 'addcontent'", TextView.class);
        target.helpcontent = Utils.findRequiredViewAsType(source, R.id.needhelp_content, "field 'helpcontent'", TextView.class);
        target.feeSum = Utils.findRequiredViewAsType(source, R.id.fee_sum, "field 'feeSum'", TextView.class);
        target.inspectLl = Utils.findRequiredViewAsType(source, R.id.inspect_ll, "field 'inspectLl'", LinearLayout.class);
        target.noFeeTip = Utils.findRequiredViewAsType(source, R.id.no_fee_tip, "field 'noFeeTip'", TextView.class);
        target.noInspectTip = Utils.findRequiredViewAsType(source, R.id.no_inspect_tip, "field 'noInspectTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.inspection_trail, "field 'inspectionTrail' and method 'onClick'");
        target.inspectionTrail = Utils.castView(view, R.id.inspection_trail, "field 'inspectionTrail'", TextView.class);
        viewInspectionTrail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dailyextraTime = Utils.findRequiredViewAsType(source, R.id.dailyextra_time, "field 'dailyextraTime'", TextView.class);
        target.sentimentTime = Utils.findRequiredViewAsType(source, R.id.sentiment_time, "field 'sentimentTime'", TextView.class);
        target.sentimentContent = Utils.findRequiredViewAsType(source, R.id.sentiment_content, "field 'sentimentContent'", TextView.class);
        target.feeAreaNum = Utils.findRequiredViewAsType(source, R.id.fee_area_num, "field 'feeAreaNum'", TextView.class);
        target.inspectionStepnum = Utils.findRequiredViewAsType(source, R.id.inspection_stepnum, "field 'inspectionStepnum'", TextView.class);
        // Kept as a plain View with no cast, so any view type in the layout under this id is
        // accepted.
        target.intervalIne = Utils.findRequiredView(source, R.id.interval_ine, "field 'intervalIne'");
        target.feiyong = Utils.findRequiredViewAsType(source, R.id.feiyong, "field 'feiyong'", LinearLayout.class);
        target.xunjian = Utils.findRequiredViewAsType(source, R.id.xunjian, "field 'xunjian'", LinearLayout.class);
        // Only a click handler is bound here; the activity has no field for this view, so the
        // local reference in viewAbnormalArrow is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.abnormal_arrow, "method 'onClick'");
        viewAbnormalArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the views held by the activity, for example when the screen is destroyed, so the
     * activity no longer keeps references into its old view tree.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are released, so
        // a second unbind call hits the null check and throws instead of running the cleanup
        // again.
        CustomerLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets to null every field the constructor assigned, in the same order; a field added to
        // the constructor needs a matching line here or the activity keeps holding that view.
        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.mImg_head = null;
        target.myTvName = null;
        target.feeDetail = null;
        target.scrollListView = null;
        target.tvCommentTitle = null;
        target.mEt = null;
        target.mSend = null;
        target.FeePieChart = null;
        target.InpectPieChart = null;
        target.myTvDate = null;
        target.execlistLl = null;
        target.recyclerViewExeclist = null;
        target.repairLl = null;
        target.recyclerViewDaily = null;
        target.recyclerViewPic = null;
        target.inspectionStartTime = null;
        target.inspectionEndTime = null;
        target.inspectionCallTime = null;
        target.inspectionPecent = null;
        target.inspectionAmount = null;
        target.excontent = null;
        target.addcontent = null;
        target.helpcontent = null;
        target.feeSum = null;
        target.inspectLl = null;
        target.noFeeTip = null;
        target.noInspectTip = null;
        target.inspectionTrail = null;
        target.dailyextraTime = null;
        target.sentimentTime = null;
        target.sentimentContent = null;
        target.feeAreaNum = null;
        target.inspectionStepnum = null;
        target.intervalIne = null;
        target.feiyong = null;
        target.xunjian = null;

        // Detaching each listener drops the anonymous listener, which captures the activity as
        // target, from the view; nulling the stored reference then lets the view itself be
        // released. These calls assume the constructor finished, since a failed lookup would have
        // thrown before all four views were stored.
        viewIncludeHeadGoback.setOnClickListener(null);
        viewIncludeHeadGoback = null;
        viewFeeDetail.setOnClickListener(null);
        viewFeeDetail = null;
        viewInspectionTrail.setOnClickListener(null);
        viewInspectionTrail = null;
        viewAbnormalArrow.setOnClickListener(null);
        viewAbnormalArrow = null;
    }
}
