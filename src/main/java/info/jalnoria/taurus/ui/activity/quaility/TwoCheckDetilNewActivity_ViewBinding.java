/*
 * Looks up the detail screen's views by resource ID in a root view and stores each one into a
 * field of the TwoCheckDetilNewActivity target. Three of them, the header right button, the header
 * back area and the submit button, are wired to the target's single click method through debounced
 * listeners. The one-argument constructor uses the activity's window decor view as the root, and
 * the two-argument one does the work. The binding keeps the target and the three clickable views
 * so that unbind can later null every bound field and detach the listeners. unbind may run only
 * once; after it the target reference is null.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

public class TwoCheckDetilNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the binding as cleared, and a second unbind then
   * throws.
   */
  private TwoCheckDetilNewActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners. They are the only
   * views in this binding that get listeners.
   */
  private View headRightView;
  private View headGobackView;
  private View btnSubmitView;

  public TwoCheckDetilNewActivity_ViewBinding(TwoCheckDetilNewActivity target) {
    // Uses the decor view as the root, so every ID below must exist somewhere in the activity's
    // full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an ID is missing from source, or the view found is not the
   * expected class, the ButterKnife helper throws at once with the quoted field description in its
   * message. The layout and the field types therefore have to stay in step.
   */
  public TwoCheckDetilNewActivity_ViewBinding(final TwoCheckDetilNewActivity target, View source) {
    this.target = target;

    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    View view;
    // Clickable views are fetched as a plain View first. The same instance is then cast into the
    // typed field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    headRightView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls click once. The clicked view is passed on so the target can
    // tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern as the header right button. The back area also goes to the shared click handler
    // rather than to a method of its own.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    target.recyclerViewRepairBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'recyclerViewRepairBefore'", RecyclerView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", TextView.class);
    target.endRepairTime = Utils.findRequiredViewAsType(source, R.id.end_repair_time, "field 'endRepairTime'", TextView.class);
    // The submit button routes to the same click method as the two header views. That method
    // receives this view, so it can distinguish it by ID.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_pics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'll_pics'", LinearLayout.class);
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
    // These typed lookups also check the class. The RatingBar, RecyclerView, MyScrollView and
    // EditText fields fail the bind if the layout uses a different view class for that ID.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.complainAppraiseContents = Utils.findRequiredViewAsType(source, R.id.complain_appraise_contents, "field 'complainAppraiseContents'", TextView.class);
    target.recyclerViewAppraiseImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_appraise_img, "field 'recyclerViewAppraiseImg'", RecyclerView.class);
    target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.complain_time = Utils.findRequiredViewAsType(source, R.id.complain_time, "field 'complain_time'", TextView.class);
    target.complain_people = Utils.findRequiredViewAsType(source, R.id.complain_people, "field 'complain_people'", TextView.class);
    target.complain_project = Utils.findRequiredViewAsType(source, R.id.complain_project, "field 'complain_project'", TextView.class);
    target.tv_zgresult = Utils.findRequiredViewAsType(source, R.id.tv_zgresult, "field 'tv_zgresult'", TextView.class);
    target.recyclerView_two_before = Utils.findRequiredViewAsType(source, R.id.recyclerView_two_before, "field 'recyclerView_two_before'", RecyclerView.class);
    target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.et_fhsm = Utils.findRequiredViewAsType(source, R.id.et_fhsm, "field 'et_fhsm'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The activity's fields can still be
    // nulled through the local while the binding itself already reads as cleared.
    TwoCheckDetilNewActivity target = this.target;
    // Guards against a double unbind. The first call leaves this.target null, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the view tree is not reachable through the activity. Any field
    // added to the constructor also has to be cleared here.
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
    target.btn_submit = null;
    target.ll_pics = null;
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
    target.tvOverTime = null;
    target.complain_time = null;
    target.complain_people = null;
    target.complain_project = null;
    target.tv_zgresult = null;
    target.recyclerView_two_before = null;
    target.repairLl = null;
    target.myScrollView = null;
    target.et_fhsm = null;

    // The anonymous listeners capture target. Leaving them attached would keep the activity
    // reachable from these views, so they are removed before the references are dropped.
    headRightView.setOnClickListener(null);
    headRightView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
