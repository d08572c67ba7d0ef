/*
 * Connects an InspectionExceDetilNewActivity to the views of its layout. The constructor looks up
 * each required view by id under a root view, casts it to the field's type and stores it in the
 * activity. It also wires three clickable views to the activity's single onClick method. The
 * binding keeps the target and those three views so that unbind can later null every view field
 * and detach each listener. Construction must come after the layout is in place, and unbind may
 * run only once, because a second call finds target null and throws.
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

public class InspectionExceDetilNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private InspectionExceDetilNewActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields serve
   * the same purpose for their views.
   */
  private View view7f0904c3;

  private View view7f0908fb;

  private View view7f09011e;

  public InspectionExceDetilNewActivity_ViewBinding(InspectionExceDetilNewActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionExceDetilNewActivity_ViewBinding(final InspectionExceDetilNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if the
    // id is absent under source or the view has another type. A layout change that drops one of
    // these ids therefore fails at bind time, not later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // Views that also get a click handler are looked up untyped first and cast separately, so the
    // plain View can be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // The debouncing listener drops a click that arrives before the main thread has processed the
    // previous one, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRepairerDetil = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_new, "field 'tvRepairerDetil'", TextView.class);
    target.tvRepairerCode = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_code, "field 'tvRepairerCode'", TextView.class);
    target.tvRepairerType = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_type_new, "field 'tvRepairerType'", TextView.class);
    target.tvRepairerName = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_name, "field 'tvRepairerName'", TextView.class);
    target.tvRepairerLocation = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_location, "field 'tvRepairerLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiver_operator_ll, "field 'receiverOperatorll' and method 'onClick'");
    target.receiverOperatorll = Utils.castView(view, R.id.receiver_operator_ll, "field 'receiverOperatorll'", LinearLayout.class);
    view7f0908fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The receiver row, this button and the back header all call the same onClick and pass it the
    // clicked view, so that view's id is the only thing that separates the three cases.
    view = Utils.findRequiredView(source, R.id.btn_repair_order_new, "field 'btnExec' and method 'onClick'");
    target.btnExec = Utils.castView(view, R.id.btn_repair_order_new, "field 'btnExec'", Button.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRepairerDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_time_new, "field 'tvRepairerDetailTime'", TextView.class);
    target.tvRepairerDetilProject = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_project, "field 'tvRepairerDetilProject'", TextView.class);
    target.content1TvOperator = Utils.findRequiredViewAsType(source, R.id.content1_tv_operator, "field 'content1TvOperator'", TextView.class);
    target.tvRepairerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_name_new, "field 'tvRepairerDetailName'", TextView.class);
    target.tvRepairerDetailExceAdd = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_exce_context, "field 'tvRepairerDetailExceAdd'", TextView.class);
    target.imgDownImg = Utils.findRequiredViewAsType(source, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et_new, "field 'orepairEt'", EditText.class);
    target.recyclerViewRepairExec = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_exec, "field 'recyclerViewRepairExec'", RecyclerView.class);
    target.llImgexecnew = Utils.findRequiredViewAsType(source, R.id.ll_imgexec_new, "field 'llImgexecnew'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectionExceDetilNewActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree.
    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.tvRepairerDetil = null;
    target.tvRepairerCode = null;
    target.tvRepairerType = null;
    target.tvRepairerName = null;
    target.tvRepairerLocation = null;
    target.receiverOperatorll = null;
    target.btnExec = null;
    target.tvRepairerDetailTime = null;
    target.tvRepairerDetilProject = null;
    target.content1TvOperator = null;
    target.tvRepairerDetailName = null;
    target.tvRepairerDetailExceAdd = null;
    target.imgDownImg = null;
    target.orepairEt = null;
    target.recyclerViewRepairExec = null;
    target.llImgexecnew = null;

    // Each listener captures target, so the listeners are removed from the views as well;
    // otherwise the views would keep the activity reachable after unbinding.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0908fb.setOnClickListener(null);
    view7f0908fb = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
