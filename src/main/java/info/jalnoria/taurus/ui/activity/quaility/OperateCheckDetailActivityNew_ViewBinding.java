/*
 * Binds the views of an OperateCheckDetailActivityNew layout to that activity's fields, sends taps
 * on four of them to its click method, and reverses all of this in unbind. The constructor finds
 * each view by resource id under one root view and casts it to the field's type. A missing view or
 * a wrong type throws at once, so a layout change surfaces the first time the screen binds. The
 * four clickable views are also kept in private fields so unbind can detach their listeners. Call
 * unbind at most once per instance: it clears target, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

public class OperateCheckDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is kept so unbind can null those fields, and it is set to
   * null there to record that bindings are cleared.
   */
  private OperateCheckDetailActivityNew target;

  /**
   * The include_head_right view, kept only so unbind can remove its click listener without another
   * lookup.
   */
  private View view7f0904cb;

  /**
   * The include_head_goback view, kept for listener removal in unbind.
   */
  private View view7f0904c3;

  /**
   * The orepair_reject button, kept for listener removal in unbind.
   */
  private View view7f0907f0;

  /**
   * The orepair_submit button, kept for listener removal in unbind.
   */
  private View view7f0907f2;

  /**
   * Uses the window's decor view as the root, so the activity must already have set its content
   * layout. Otherwise every required lookup below fails with an exception.
   */
  public OperateCheckDetailActivityNew_ViewBinding(OperateCheckDetailActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root constructor for any source view that contains the layout. Every id below must be present
   * under source, and binding stops at the first failure, leaving the fields set so far populated.
   */
  public OperateCheckDetailActivityNew_ViewBinding(final OperateCheckDetailActivityNew target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TextView. The quoted text names the field in that message.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'rejectReason'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // The find and the cast are separate here because the same untyped view also gets a listener
    // and goes into view7f0904cb. The description string mentions both the field and the click
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    // DebouncingOnClickListener drops further taps until the main thread re-enables clicks, so
    // quick double taps on these views reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same click(View) method, so click must
        // branch on v's id to tell header right, go-back, reject and submit apart.
        target.click(v);
      }
    });
    // The go-back header container is bound as a LinearLayout and still routed to click, so the
    // layout must make it a LinearLayout even though it acts as a button.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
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
    target.startRepairTime = Utils.findRequiredViewAsType(source, R.id.start_repair_time, "field 'startRepairTime'", TextView.class);
    // This field and the other three RecyclerView fields must be androidx RecyclerView instances
    // in the layout, or the typed lookup throws.
    target.recyclerViewRepairBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'recyclerViewRepairBefore'", RecyclerView.class);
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
    // Bound as RatingBar; a subclass in the layout also passes the cast.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.complainAppraiseContents = Utils.findRequiredViewAsType(source, R.id.complain_appraise_contents, "field 'complainAppraiseContents'", TextView.class);
    target.recyclerViewAppraiseImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_appraise_img, "field 'recyclerViewAppraiseImg'", RecyclerView.class);
    target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
    target.ll_zg = Utils.findRequiredViewAsType(source, R.id.ll_zg, "field 'll_zg'", LinearLayout.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_zg = Utils.findRequiredViewAsType(source, R.id.tv_zg, "field 'tv_zg'", TextView.class);
    target.repairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'repairLl'", LinearLayout.class);
    // Requires the layout's myScrollView element to be this project's MyScrollView class, not a
    // plain ScrollView, or the cast fails.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    // orepair_reject and orepair_submit follow the same find, cast, store and listen sequence as
    // the header views, and both lead to click.
    view = Utils.findRequiredView(source, R.id.orepair_reject, "field 'orepairReject' and method 'click'");
    target.orepairReject = Utils.castView(view, R.id.orepair_reject, "field 'orepairReject'", Button.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'orepairSubmit' and method 'click'");
    target.orepairSubmit = Utils.castView(view, R.id.orepair_submit, "field 'orepairSubmit'", Button.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fields can be cleared after this.target is reset.
    OperateCheckDetailActivityNew target = this.target;
    // A second unbind, or an unbind after a failed construction that left target unset, ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first so that the null check above catches any later call, even if clearing below were
    // interrupted.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Code that reads
    // these fields after unbind gets null.
    target.includeHeadTitle = null;
    target.rejectReason = null;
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
    target.startRepairTime = null;
    target.recyclerViewRepairBefore = null;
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
    target.tvOverTime = null;
    target.ll_question = null;
    target.ll_zg = null;
    target.tv_question = null;
    target.tv_zg = null;
    target.repairLl = null;
    target.myScrollView = null;
    target.orepairReject = null;
    target.orepairSubmit = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target. Each stored view is non-null here because the constructor assigned all four before
    // completing.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
  }
}
