/*
 * Connects the view fields of AllRepairDetilNewActivity to the views of a layout and detaches them
 * again. The constructor finds each view by resource id under a root view and stores it in the
 * activity's field. It gives three views a debounced listener that calls the activity's click
 * method: the header's right text, the back button and a FrameLayout with the id
 * record_play_detailnew. Those three views are also kept in this object's own fields, because
 * unbind needs them. unbind clears every field the constructor set, removes the three listeners,
 * and may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

/**
 * Holds the activity reference between construction and unbind; a null target means the bindings
 * have been cleared.
 */
public class AllRepairDetilNewActivity_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and nulled first in unbind; unbind treats null as an earlier
     * unbind and throws.
     */
    private AllRepairDetilNewActivity target;

    /**
     * Keeps the include_head_right view so its listener can be removed in unbind after the
     * activity's field is cleared.
     */
    private View view7f0904cb;

    /**
     * Keeps the include_head_goback view, whose listener unbind removes.
     */
    private View view7f0904c3;

    /**
     * Keeps the record_play_detailnew view, the third clickable view, so unbind can detach its
     * listener too.
     */
    private View view7f090904;

    /**
     * Searches the whole window through its decor view; the activity's content view must be set
     * first, or each required lookup below throws IllegalStateException.
     */
    public AllRepairDetilNewActivity_ViewBinding(AllRepairDetilNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if the root lacks an id, an IllegalStateException names the
     * missing field, and a view of another class fails in the cast, so the layout must contain all
     * of these ids.
     */
    public AllRepairDetilNewActivity_ViewBinding(final AllRepairDetilNewActivity target, View source) {
        this.target = target;

        // Scratch reference reused for the three views that need both a typed field and a click
        // listener.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // Lookup and cast are split so the uncast View can receive the listener and be stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view7f0904cb = view;
        // The debouncing listener drops clicks until it re-enables itself, so repeated quick taps
        // call click only once; click gets the tapped view and must tell the three clickable views
        // apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // The back button is a LinearLayout sharing the same click method.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // The following views only fill fields and get no listeners; each is still mandatory in
        // the layout.
        target.complainRecordType = Utils.findRequiredViewAsType(source, R.id.complain_record_type, "field 'complainRecordType'", TextView.class);
        target.complainTypeName = Utils.findRequiredViewAsType(source, R.id.complain_type_name, "field 'complainTypeName'", TextView.class);
        target.itemCreateDate = Utils.findRequiredViewAsType(source, R.id.item_create_date, "field 'itemCreateDate'", TextView.class);
        target.complainCompanyName = Utils.findRequiredViewAsType(source, R.id.complain_company_name, "field 'complainCompanyName'", TextView.class);
        target.complainRecordContent = Utils.findRequiredViewAsType(source, R.id.complain_record_content, "field 'complainRecordContent'", TextView.class);
        target.complainUserName = Utils.findRequiredViewAsType(source, R.id.complain_user_name, "field 'complainUserName'", TextView.class);
        target.complainUserPhone = Utils.findRequiredViewAsType(source, R.id.complain_user_phone, "field 'complainUserPhone'", TextView.class);
        target.receptionName = Utils.findRequiredViewAsType(source, R.id.receptionName, "field 'receptionName'", TextView.class);
        // Field and id names differ: receptionDate is bound to complain_recep_date.
        target.receptionDate = Utils.findRequiredViewAsType(source, R.id.complain_recep_date, "field 'receptionDate'", TextView.class);
        target.close_reason = Utils.findRequiredViewAsType(source, R.id.close_reason, "field 'close_reason'", TextView.class);
        target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluateNum'", TextView.class);
        // mRecyclerView is bound to the id lv_status_complaint and is only located here; no
        // adapter is attached.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
        target.itemRepairLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_repair_linearLayout, "field 'itemRepairLinearLayout'", LinearLayout.class);
        target.complainAppraiseContents = Utils.findRequiredViewAsType(source, R.id.complain_appraise_contents, "field 'complainAppraiseContents'", TextView.class);
        target.repairUserName = Utils.findRequiredViewAsType(source, R.id.repairUserName, "field 'repairUserName'", TextView.class);
        target.repairDate = Utils.findRequiredViewAsType(source, R.id.repair_date, "field 'repairDate'", TextView.class);
        target.repairUserContents = Utils.findRequiredViewAsType(source, R.id.repair_user_contents, "field 'repairUserContents'", TextView.class);
        target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
        target.llReceptionContent = Utils.findRequiredViewAsType(source, R.id.ll_reception_content, "field 'llReceptionContent'", LinearLayout.class);
        target.llReceptionReason = Utils.findRequiredViewAsType(source, R.id.ll_reception_reason, "field 'llReceptionReason'", LinearLayout.class);
        target.ll_repair_type = Utils.findRequiredViewAsType(source, R.id.ll_repair_type, "field 'll_repair_type'", LinearLayout.class);
        // ll_repairimg_done is a LinearLayout and is as mandatory as the rest.
        target.ll_repairimg_done = Utils.findRequiredViewAsType(source, R.id.ll_repairimg_done, "field 'll_repairimg_done'", LinearLayout.class);
        target.llReceptionName = Utils.findRequiredViewAsType(source, R.id.ll_reception_name, "field 'llReceptionName'", LinearLayout.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
        target.complainRecordStatus = Utils.findRequiredViewAsType(source, R.id.complain_record_status, "field 'complainRecordStatus'", TextView.class);
        target.repairRecordClass = Utils.findRequiredViewAsType(source, R.id.repair_record_class, "field 'repairRecordClass'", TextView.class);
        target.complainRecordRemarks = Utils.findRequiredViewAsType(source, R.id.complain_record_remarks, "field 'complainRecordRemarks'", TextView.class);
        target.startRepairTime = Utils.findRequiredViewAsType(source, R.id.start_repair_time, "field 'startRepairTime'", TextView.class);
        target.endRepairTime = Utils.findRequiredViewAsType(source, R.id.end_repair_time, "field 'endRepairTime'", TextView.class);
        target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
        // mShowRatingBar is bound to the id ratingbar.
        target.mShowRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mShowRatingBar'", RatingBar.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        // The three image RecyclerViews are looked up only; populating them is left to the
        // activity.
        target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
        target.mRecyclerViewAppraise = Utils.findRequiredViewAsType(source, R.id.recyclerView_appraise_img, "field 'mRecyclerViewAppraise'", RecyclerView.class);
        target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
        // The FrameLayout with the id record_play_detailnew is stored as myRecord and shares the
        // same debounced click routing as the header views.
        view = Utils.findRequiredView(source, R.id.record_play_detailnew, "field 'myRecord' and method 'click'");
        target.myRecord = Utils.castView(view, R.id.record_play_detailnew, "field 'myRecord'", FrameLayout.class);
        view7f090904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // myRecordUnread is fetched as a plain View with no type cast, so any view class with this
        // id satisfies it; it gets no listener.
        target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_detailnew, "field 'myRecordUnread'");
        // myRecordTime is a TextView looked up after the record container, with no listener.
        target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_detailnew, "field 'myRecordTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the field can be cleared before the activity's fields
        // are nulled through the local.
        AllRepairDetilNewActivity target = this.target;
        // Calling unbind a second time throws here rather than failing on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, so any activity code that touches these views
        // after unbind sees null.
        target.mTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.complainRecordType = null;
        target.complainTypeName = null;
        target.itemCreateDate = null;
        target.complainCompanyName = null;
        target.complainRecordContent = null;
        target.complainUserName = null;
        target.complainUserPhone = null;
        target.receptionName = null;
        target.receptionDate = null;
        target.close_reason = null;
        target.evaluateNum = null;
        target.mRecyclerView = null;
        target.itemRepairLinearLayout = null;
        target.complainAppraiseContents = null;
        target.repairUserName = null;
        target.repairDate = null;
        target.repairUserContents = null;
        target.repairLl = null;
        target.llReceptionContent = null;
        target.llReceptionReason = null;
        target.ll_repair_type = null;
        target.ll_repairimg_done = null;
        target.llReceptionName = null;
        target.itemStatus = null;
        target.complainRecordStatus = null;
        target.repairRecordClass = null;
        target.complainRecordRemarks = null;
        target.startRepairTime = null;
        target.endRepairTime = null;
        target.appraiseTime = null;
        target.mShowRatingBar = null;
        target.myScrollView = null;
        target.mRecyclerViewBefore = null;
        target.mRecyclerViewAppraise = null;
        target.mRecyclerViewAfter = null;
        target.myRecord = null;
        target.myRecordUnread = null;
        target.myRecordTime = null;

        // Each listener holds the final target captured by the constructor; removing all three
        // stops clicks from reaching click after unbind, and the kept views are then released.
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f090904.setOnClickListener(null);
        view7f090904 = null;
    }
}
