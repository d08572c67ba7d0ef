/*
 * Binds the views of an OperateCheckDetilActivity layout to that activity's fields and sends taps
 * on five views to its onClick method, then clears everything in unbind. Lookups are by resource
 * id under one root view, and any missing or wrongly typed view throws right away. Each clickable
 * view is remembered privately so its listener can be detached later. The includeHeadRight view is
 * bound without a listener here, and two views are bound as plain View with no cast. unbind works
 * once; target going null marks bindings as cleared.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class OperateCheckDetilActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled in unbind, which also makes a second unbind throw.
   */
  private OperateCheckDetilActivity target;

  /**
   * The include_head_goback view, held for detaching its listener in unbind.
   */
  private View view7f0904c3;

  /**
   * The orepair_start_repair view, held for detaching its listener in unbind.
   */
  private View view7f0907f1;

  /**
   * The orepair_submit button, held for detaching its listener in unbind.
   */
  private View view7f0907f2;

  /**
   * The orepair_reject button, held for detaching its listener in unbind.
   */
  private View view7f0907f0;

  /**
   * The orepair_overtime button, held for detaching its listener in unbind.
   */
  private View view7f0907ef;

  /**
   * Root is the window decor view, so setContentView must come first, or the required lookups
   * throw.
   */
  public OperateCheckDetilActivity_ViewBinding(OperateCheckDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any source view. The first missing id or type mismatch aborts with an exception,
   * and the fields bound before it stay set.
   */
  public OperateCheckDetilActivity_ViewBinding(final OperateCheckDetilActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // Only a typed field, with no listener, so taps on this header view do nothing through this
    // binding.
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // Looked up untyped first, because the same view is cast into a field, given a listener and
    // stored in view7f0904c3.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // Debounced listener: repeated taps before clicks are re-enabled on the main thread are
    // dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call onClick(View), which has to tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.complainUserName = Utils.findRequiredViewAsType(source, R.id.complain_user_name, "field 'complainUserName'", TextView.class);
    target.itemCreateDate = Utils.findRequiredViewAsType(source, R.id.item_create_date, "field 'itemCreateDate'", TextView.class);
    target.startRepairTime = Utils.findRequiredViewAsType(source, R.id.start_repair_time, "field 'startRepairTime'", TextView.class);
    target.complainUserPhone = Utils.findRequiredViewAsType(source, R.id.complain_user_phone, "field 'complainUserPhone'", TextView.class);
    target.complainContent = Utils.findRequiredViewAsType(source, R.id.complain_content, "field 'complainContent'", TextView.class);
    target.complainAddress = Utils.findRequiredViewAsType(source, R.id.complain_address, "field 'complainAddress'", TextView.class);
    target.complainStatus = Utils.findRequiredViewAsType(source, R.id.complain_status, "field 'complainStatus'", TextView.class);
    // Bound as plain View with no type check, so any view class in the layout satisfies this and
    // the next field.
    target.viewPointOrepairBefore = Utils.findRequiredView(source, R.id.view_point_orepair_before, "field 'viewPointOrepairBefore'");
    target.viewColorOrepairBefore = Utils.findRequiredView(source, R.id.view_color_orepair_before, "field 'viewColorOrepairBefore'");
    // The start-repair control is a TextView but is still routed to onClick like the buttons.
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'orepairStartRepair' and method 'onClick'");
    target.orepairStartRepair = Utils.castView(view, R.id.orepair_start_repair, "field 'orepairStartRepair'", TextView.class);
    view7f0907f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'rejectReason'", TextView.class);
    target.appealRejectReason = Utils.findRequiredViewAsType(source, R.id.appeal_reject_reason, "field 'appealRejectReason'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.overtimeAuditReason = Utils.findRequiredViewAsType(source, R.id.overtime_audit_reason, "field 'overtimeAuditReason'", TextView.class);
    target.overtimeRejectReason = Utils.findRequiredViewAsType(source, R.id.overtime_reject_reason, "field 'overtimeRejectReason'", TextView.class);
    target.recyclerViewRepairBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'recyclerViewRepairBefore'", RecyclerView.class);
    // Requires an EditText at orepair_et; a TextView there would fail the cast.
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'orepairEt'", EditText.class);
    target.repairOtherLl = Utils.findRequiredViewAsType(source, R.id.repair_other_ll, "field 'repairOtherLl'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    // The submit, reject and overtime buttons each repeat the find, cast, store and listen steps
    // and all lead to onClick.
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'orepairSubmit' and method 'onClick'");
    target.orepairSubmit = Utils.castView(view, R.id.orepair_submit, "field 'orepairSubmit'", Button.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_reject, "field 'orepairReject' and method 'onClick'");
    target.orepairReject = Utils.castView(view, R.id.orepair_reject, "field 'orepairReject'", Button.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_overtime, "field 'orepairOvertime' and method 'onClick'");
    target.orepairOvertime = Utils.castView(view, R.id.orepair_overtime, "field 'orepairOvertime'", Button.class);
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQualityType = Utils.findRequiredViewAsType(source, R.id.tv_quality_type, "field 'tvQualityType'", TextView.class);
    target.tvQualityDepart = Utils.findRequiredViewAsType(source, R.id.tv_quality_depart, "field 'tvQualityDepart'", TextView.class);
    target.tvSubmitUser = Utils.findRequiredViewAsType(source, R.id.tv_submit_user, "field 'tvSubmitUser'", TextView.class);
    target.recyclerViewRepairDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_detail, "field 'recyclerViewRepairDetail'", RecyclerView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets fields be cleared after this.target is reset.
    OperateCheckDetilActivity target = this.target;
    // Fires on any call after the first successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before clearing, so the guard above holds for every later call.
    this.target = null;

    // Nulling the fields releases the activity's references to the views. Anything reading them
    // afterward gets null.
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.complainUserName = null;
    target.itemCreateDate = null;
    target.startRepairTime = null;
    target.complainUserPhone = null;
    target.complainContent = null;
    target.complainAddress = null;
    target.complainStatus = null;
    target.viewPointOrepairBefore = null;
    target.viewColorOrepairBefore = null;
    target.orepairStartRepair = null;
    target.rejectReason = null;
    target.appealRejectReason = null;
    target.tvOverTime = null;
    target.overtimeAuditReason = null;
    target.overtimeRejectReason = null;
    target.recyclerViewRepairBefore = null;
    target.orepairEt = null;
    target.repairOtherLl = null;
    target.llOperate = null;
    target.orepairSubmit = null;
    target.orepairReject = null;
    target.orepairOvertime = null;
    target.tvQualityType = null;
    target.tvQualityDepart = null;
    target.tvSubmitUser = null;
    target.recyclerViewRepairDetail = null;
    target.tvSubmitTime = null;

    // Detaching each listener drops the view's reference to the listener that captures target. All
    // five stored views were set by the constructor, so none is null here.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0907f1.setOnClickListener(null);
    view7f0907f1 = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
  }
}
