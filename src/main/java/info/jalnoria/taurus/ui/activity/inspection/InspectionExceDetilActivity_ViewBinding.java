/*
 * ButterKnife binder for InspectionExceDetilActivity. It fills the activity's view fields from the
 * layout. Clicks on the back header, the receiver_operator_ll row and the btn_repair_order button
 * go to the activity's onClick through debouncing listeners. unbind clears every field and
 * detaches those listeners, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionExceDetilActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as cleared.
   */
  private InspectionExceDetilActivity target;

  /**
   * These fields hold the three clickable views so unbind can remove their listeners from the same
   * instances.
   */
  private View view7f0904c3;

  private View view7f0908fb;

  private View view7f09011d;

  /**
   * Activity form: views are searched in the whole window through its decor view.
   */
  public InspectionExceDetilActivity_ViewBinding(InspectionExceDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionExceDetilActivity_ViewBinding(final InspectionExceDetilActivity target,
      View source) {
    this.target = target;

    View view;
    // Field names and ids do not always match here: mTitle is bound to include_head_title and
    // btnExec to btn_repair_order. When changing the layout, search by id rather than by field
    // name.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // All three clickable views call the same onClick, so the activity must tell them apart by the
    // clicked view's id. A view missing from the layout, or of the wrong type, makes binding throw
    // an exception that names the field.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRepairerDetil = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil, "field 'tvRepairerDetil'", TextView.class);
    // receiver_operator_ll is both a field and a click target, so the whole row responds to taps.
    view = Utils.findRequiredView(source, R.id.receiver_operator_ll, "field 'receiverOperatorll' and method 'onClick'");
    target.receiverOperatorll = Utils.castView(view, R.id.receiver_operator_ll, "field 'receiverOperatorll'", LinearLayout.class);
    view7f0908fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found, then cast to Button into btnExec, then stored for unbind, then given its listener, in
    // that order.
    view = Utils.findRequiredView(source, R.id.btn_repair_order, "field 'btnExec' and method 'onClick'");
    target.btnExec = Utils.castView(view, R.id.btn_repair_order, "field 'btnExec'", Button.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are plain required lookups. Each id must exist in the layout with the
    // matching widget type, or binding fails when the activity is bound.
    target.tvRepairerDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_time, "field 'tvRepairerDetailTime'", TextView.class);
    target.tvRepairerDetilAddress = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_address, "field 'tvRepairerDetilAddress'", TextView.class);
    target.content1TvOperator = Utils.findRequiredViewAsType(source, R.id.content1_tv_operator, "field 'content1TvOperator'", TextView.class);
    target.tvRepairerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_name, "field 'tvRepairerDetailName'", TextView.class);
    target.imgDownImg = Utils.findRequiredViewAsType(source, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'orepairEt'", EditText.class);
    target.recyclerViewRepairExec = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_exec, "field 'recyclerViewRepairExec'", RecyclerView.class);
    target.llImgexec = Utils.findRequiredViewAsType(source, R.id.ll_imgexec, "field 'llImgexec'", LinearLayout.class);
    // Rectification period and rectification status each bind both a text view and its enclosing
    // row layout, so the activity has separate handles for the text and for the whole row.
    target.tvRectificationPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_rectification_period, "field 'tvRectificationPeriod'", TextView.class);
    target.llRectificationPeriod = Utils.findRequiredViewAsType(source, R.id.ll_repairer_detil_rectification_period, "field 'llRectificationPeriod'", LinearLayout.class);
    target.tvRectificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_rectification_status, "field 'tvRectificationStatus'", TextView.class);
    target.llRectificationStatus = Utils.findRequiredViewAsType(source, R.id.ll_repairer_detil_rectification_status, "field 'llRectificationStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectionExceDetilActivity target = this.target;
    // A second call to unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.tvRepairerDetil = null;
    target.receiverOperatorll = null;
    target.btnExec = null;
    target.tvRepairerDetailTime = null;
    target.tvRepairerDetilAddress = null;
    target.content1TvOperator = null;
    target.tvRepairerDetailName = null;
    target.imgDownImg = null;
    target.orepairEt = null;
    target.recyclerViewRepairExec = null;
    target.llImgexec = null;
    target.tvRectificationPeriod = null;
    target.llRectificationPeriod = null;
    target.tvRectificationStatus = null;
    target.llRectificationStatus = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0908fb.setOnClickListener(null);
    view7f0908fb = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
  }
}
