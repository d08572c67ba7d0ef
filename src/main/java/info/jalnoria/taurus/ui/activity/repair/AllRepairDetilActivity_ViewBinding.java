/*
 * Connects the view fields of AllRepairDetilActivity to the views of a layout and later detaches
 * them. The constructor looks up each view by resource id under a root view and stores it in the
 * matching field of the activity. For the header's right text and its back button, it also
 * installs a debounced listener that forwards taps to the activity's click method. Those two
 * clickable views are also kept in this object's own fields, because unbind needs them to remove
 * the listeners. unbind then clears every field the constructor set, and it works only once per
 * binding.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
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
 * Holds the activity reference from construction until unbind; while it is non-null the binding
 * counts as live.
 */
public class AllRepairDetilActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value here is how unbind
   * detects a repeated call.
   */
  private AllRepairDetilActivity target;

  /**
   * Keeps the include_head_right view so unbind can remove the listener attached to it, even after
   * the activity's field has been nulled.
   */
  private View view7f0904cb;

  /**
   * Keeps the include_head_goback view for the same reason, so its listener can be removed in
   * unbind.
   */
  private View view7f0904c3;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; the content view must already be set, or the required lookups below throw
   * IllegalStateException.
   */
  public AllRepairDetilActivity_ViewBinding(AllRepairDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws IllegalStateException naming the field, and
   * a view of the wrong class fails in the cast, so a layout change surfaces at bind time rather
   * than as a null field later.
   */
  public AllRepairDetilActivity_ViewBinding(final AllRepairDetilActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // Finding the view and casting it are done as two steps so the uncast View stays available for
    // the listener and for the unbind field.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches click only once; passing the clicked view lets the single click method tell this
    // header view from the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The back button is a LinearLayout and is routed to the same click method, which receives
    // this view as its argument.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // From here on the views only fill fields and get no listeners; none are optional, so removing
    // any of these ids from the layout breaks binding.
    target.complainRecordType = Utils.findRequiredViewAsType(source, R.id.complain_record_type, "field 'complainRecordType'", TextView.class);
    target.complainTypeName = Utils.findRequiredViewAsType(source, R.id.complain_type_name, "field 'complainTypeName'", TextView.class);
    target.itemCreateDate = Utils.findRequiredViewAsType(source, R.id.item_create_date, "field 'itemCreateDate'", TextView.class);
    target.complainCompanyName = Utils.findRequiredViewAsType(source, R.id.complain_company_name, "field 'complainCompanyName'", TextView.class);
    target.complainRecordContent = Utils.findRequiredViewAsType(source, R.id.complain_record_content, "field 'complainRecordContent'", TextView.class);
    target.complainUserName = Utils.findRequiredViewAsType(source, R.id.complain_user_name, "field 'complainUserName'", TextView.class);
    target.complainUserPhone = Utils.findRequiredViewAsType(source, R.id.complain_user_phone, "field 'complainUserPhone'", TextView.class);
    target.receptionName = Utils.findRequiredViewAsType(source, R.id.receptionName, "field 'receptionName'", TextView.class);
    // The field name and the id differ here: receptionDate is bound to complain_recep_date, so
    // searching the layout for the field name will not find it.
    target.receptionDate = Utils.findRequiredViewAsType(source, R.id.complain_recep_date, "field 'receptionDate'", TextView.class);
    target.close_reason = Utils.findRequiredViewAsType(source, R.id.close_reason, "field 'close_reason'", TextView.class);
    target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluateNum'", TextView.class);
    target.itemRepairLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_repair_linearLayout, "field 'itemRepairLinearLayout'", LinearLayout.class);
    target.complainAppraiseContents = Utils.findRequiredViewAsType(source, R.id.complain_appraise_contents, "field 'complainAppraiseContents'", TextView.class);
    target.repairUserName = Utils.findRequiredViewAsType(source, R.id.repairUserName, "field 'repairUserName'", TextView.class);
    target.repairDate = Utils.findRequiredViewAsType(source, R.id.repair_date, "field 'repairDate'", TextView.class);
    target.repairUserContents = Utils.findRequiredViewAsType(source, R.id.repair_user_contents, "field 'repairUserContents'", TextView.class);
    target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
    target.llReceptionContent = Utils.findRequiredViewAsType(source, R.id.ll_reception_content, "field 'llReceptionContent'", LinearLayout.class);
    target.llReceptionReason = Utils.findRequiredViewAsType(source, R.id.ll_reception_reason, "field 'llReceptionReason'", LinearLayout.class);
    target.ll_repair_type = Utils.findRequiredViewAsType(source, R.id.ll_repair_type, "field 'll_repair_type'", LinearLayout.class);
    target.llReceptionName = Utils.findRequiredViewAsType(source, R.id.ll_reception_name, "field 'llReceptionName'", LinearLayout.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.complainRecordStatus = Utils.findRequiredViewAsType(source, R.id.complain_record_status, "field 'complainRecordStatus'", TextView.class);
    target.repairRecordClass = Utils.findRequiredViewAsType(source, R.id.repair_record_class, "field 'repairRecordClass'", TextView.class);
    target.complainRecordRemarks = Utils.findRequiredViewAsType(source, R.id.complain_record_remarks, "field 'complainRecordRemarks'", TextView.class);
    target.startRepairTime = Utils.findRequiredViewAsType(source, R.id.start_repair_time, "field 'startRepairTime'", TextView.class);
    target.endRepairTime = Utils.findRequiredViewAsType(source, R.id.end_repair_time, "field 'endRepairTime'", TextView.class);
    target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
    // The rating bar field mShowRatingBar is bound to the id ratingbar.
    target.mShowRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mShowRatingBar'", RatingBar.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    // The three RecyclerViews are only located here; adapters and layout managers are not set by
    // this binding.
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewAppraise = Utils.findRequiredViewAsType(source, R.id.recyclerView_appraise_img, "field 'mRecyclerViewAppraise'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the activity's fields are
    // nulled through the local.
    AllRepairDetilActivity target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view this binding assigned; the activity's fields
    // are null after unbind, so code reading them must not run after this point.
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
    target.itemRepairLinearLayout = null;
    target.complainAppraiseContents = null;
    target.repairUserName = null;
    target.repairDate = null;
    target.repairUserContents = null;
    target.repairLl = null;
    target.llReceptionContent = null;
    target.llReceptionReason = null;
    target.ll_repair_type = null;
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

    // Each anonymous listener captures the activity, so detaching the listeners stops clicks from
    // reaching click after unbind; the kept views are then released.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
