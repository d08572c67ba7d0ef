/*
 * Binds the views of the CheckHandlectivity screen to that class's fields and connects click
 * handling on two header views, using ButterKnife's lookup helpers. The constructor finds each
 * required view under a root view by resource id and casts it to the field's type. It also keeps
 * the two clickable views so that their listeners can be removed later. unbind() reverses all of
 * this: it nulls every field the constructor set and detaches both listeners, and it may be called
 * only once.
 */
package info.jalnoria.taurus.ui.activity.quaility;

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
 * The target reference doubles as a state flag: it is non-null from construction until unbind(),
 * and null afterwards.
 */
public class CheckHandlectivity_ViewBinding implements Unbinder {
  private CheckHandlectivity target;

  /**
   * Kept apart from target.includeHeadRight because unbind() nulls that field before it removes
   * the listener, and it still needs this view at that point.
   */
  private View viewIncludeHeadRight;

  /**
   * Same reason as viewIncludeHeadRight, for the back button in the header.
   */
  private View viewIncludeHeadGoback;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be in the
   * window when this runs, or the first lookup throws.
   */
  public CheckHandlectivity_ViewBinding(CheckHandlectivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not under source or the view is not of the stated class. A
   * failure ends the constructor with only the earlier fields assigned.
   */
  public CheckHandlectivity_ViewBinding(final CheckHandlectivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a typed field and a listener.
    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // Looked up untyped first and then cast, because the plain View is also needed for the
    // listener. The description names both the field and the method, so an error points at both.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    viewIncludeHeadRight = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted to the main
    // thread, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both header views call the same target method, which receives the clicked view to tell
        // them apart.
        target.click(clicked);
      }
    });
    // Same pattern as the right header view, but cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    viewIncludeHeadGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });

    // From here on the views only fill fields. None of them gets a listener, so none needs a saved
    // copy for unbind().
    target.complainUserName = Utils.findRequiredViewAsType(source, R.id.complain_user_name, "field 'complainUserName'", TextView.class);
    target.itemCreateDate = Utils.findRequiredViewAsType(source, R.id.item_create_date, "field 'itemCreateDate'", TextView.class);
    target.complainUserPhone = Utils.findRequiredViewAsType(source, R.id.complain_user_phone, "field 'complainUserPhone'", TextView.class);
    target.complainContent = Utils.findRequiredViewAsType(source, R.id.complain_content, "field 'complainContent'", TextView.class);
    target.complainAddress = Utils.findRequiredViewAsType(source, R.id.complain_address, "field 'complainAddress'", TextView.class);
    target.complainStatus = Utils.findRequiredViewAsType(source, R.id.complain_status, "field 'complainStatus'", TextView.class);
    target.complainRecordContent = Utils.findRequiredViewAsType(source, R.id.complain_record_content, "field 'complainRecordContent'", TextView.class);
    target.itemRepairLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_repair_linearLayout, "field 'itemRepairLinearLayout'", LinearLayout.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.complainRecordStatus = Utils.findRequiredViewAsType(source, R.id.complain_record_status, "field 'complainRecordStatus'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", TextView.class);
    target.startRepairTime = Utils.findRequiredViewAsType(source, R.id.start_repair_time, "field 'startRepairTime'", TextView.class);
    // The RecyclerView fields are bound here but get no adapter. Filling them is left to the
    // target.
    target.recyclerViewRepairBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'recyclerViewRepairBefore'", RecyclerView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", TextView.class);
    target.endRepairTime = Utils.findRequiredViewAsType(source, R.id.end_repair_time, "field 'endRepairTime'", TextView.class);
    target.recyclerViewRepairAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'recyclerViewRepairAfter'", RecyclerView.class);
    target.llRepairimgDone = Utils.findRequiredViewAsType(source, R.id.ll_repairimg_done, "field 'llRepairimgDone'", LinearLayout.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.lvStatusComplaint = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'lvStatusComplaint'", RecyclerView.class);
    target.receptionName = Utils.findRequiredViewAsType(source, R.id.receptionName, "field 'receptionName'", TextView.class);
    target.llReceptionName = Utils.findRequiredViewAsType(source, R.id.ll_reception_name, "field 'llReceptionName'", LinearLayout.class);
    target.closeReason = Utils.findRequiredViewAsType(source, R.id.close_reason, "field 'closeReason'", TextView.class);
    target.llReceptionReason = Utils.findRequiredViewAsType(source, R.id.ll_reception_reason, "field 'llReceptionReason'", LinearLayout.class);
    target.complainRecepDate = Utils.findRequiredViewAsType(source, R.id.complain_recep_date, "field 'complainRecepDate'", TextView.class);
    target.llReceptionContent = Utils.findRequiredViewAsType(source, R.id.ll_reception_content, "field 'llReceptionContent'", LinearLayout.class);
    target.complainRecordRemarks = Utils.findRequiredViewAsType(source, R.id.complain_record_remarks, "field 'complainRecordRemarks'", TextView.class);
    target.repairUserName = Utils.findRequiredViewAsType(source, R.id.repairUserName, "field 'repairUserName'", TextView.class);
    target.repairUserContents = Utils.findRequiredViewAsType(source, R.id.repair_user_contents, "field 'repairUserContents'", TextView.class);
    target.repairDate = Utils.findRequiredViewAsType(source, R.id.repair_date, "field 'repairDate'", TextView.class);
    target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluateNum'", TextView.class);
    // The cast is checked against RatingBar, so a layout that uses a different widget for this id
    // fails here rather than later.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.complainAppraiseContents = Utils.findRequiredViewAsType(source, R.id.complain_appraise_contents, "field 'complainAppraiseContents'", TextView.class);
    target.recyclerViewAppraiseImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_appraise_img, "field 'recyclerViewAppraiseImg'", RecyclerView.class);
    target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
    target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
    // Checked against the custom MyScrollView class. A plain ScrollView with this id would fail
    // the cast.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so that the field can be cleared first, while the target's views are
    // still reachable for nulling.
    CheckHandlectivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the target holds no view
    // references after unbinding.
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.complainUserName = null;
    target.itemCreateDate = null;
    target.complainUserPhone = null;
    target.complainContent = null;
    target.complainAddress = null;
    target.complainStatus = null;
    target.complainRecordContent = null;
    target.itemRepairLinearLayout = null;
    target.itemStatus = null;
    target.complainRecordStatus = null;
    target.tvSubmitTime = null;
    target.star1 = null;
    target.startRepairTime = null;
    target.recyclerViewRepairBefore = null;
    target.star2 = null;
    target.endRepairTime = null;
    target.recyclerViewRepairAfter = null;
    target.llRepairimgDone = null;
    target.llDone = null;
    target.lvStatusComplaint = null;
    target.receptionName = null;
    target.llReceptionName = null;
    target.closeReason = null;
    target.llReceptionReason = null;
    target.complainRecepDate = null;
    target.llReceptionContent = null;
    target.complainRecordRemarks = null;
    target.repairUserName = null;
    target.repairUserContents = null;
    target.repairDate = null;
    target.evaluateNum = null;
    target.ratingbar = null;
    target.complainAppraiseContents = null;
    target.recyclerViewAppraiseImg = null;
    target.appraiseTime = null;
    target.repairLl = null;
    target.myScrollView = null;

    // The anonymous listeners capture the target. Detaching them stops the views from keeping the
    // target reachable, and stops click from running on a target whose fields are now null.
    viewIncludeHeadRight.setOnClickListener(null);
    viewIncludeHeadRight = null;
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
  }
}
