/*
 * ButterKnife binder that connects the annotated fields and the click handler of
 * InspectionApproveReportActivity to views in its layout. The constructor looks up each required
 * view and casts it to the field's type. It sends clicks on the two buttons and the back header to
 * onViewClicked through debouncing listeners, and unbind undoes all of this once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionApproveReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as cleared.
   */
  private InspectionApproveReportActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners from the
   * same instances.
   */
  private View view7f09013b;

  private View view7f09013c;

  private View view7f0904c3;

  /**
   * Activity form: views are searched in the whole window through its decor view.
   */
  public InspectionApproveReportActivity_ViewBinding(InspectionApproveReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionApproveReportActivity_ViewBinding(final InspectionApproveReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field if the id is missing from source or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'mRecyclerView'", RecyclerView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", TextView.class);
    target.insStatus = Utils.findRequiredViewAsType(source, R.id.ins_status, "field 'insStatus'", TextView.class);
    target.rightMask = Utils.findRequiredViewAsType(source, R.id.right_mask, "field 'rightMask'", ImageView.class);
    // For a clickable view, the view is found first and then cast into the field. It is stored and
    // then given a listener, so unbind can later detach that same listener.
    view = Utils.findRequiredView(source, R.id.but_end, "field 'butEnd' and method 'onViewClicked'");
    target.butEnd = Utils.castView(view, R.id.but_end, "field 'butEnd'", Button.class);
    view7f09013b = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_start, "field 'butStart' and method 'onViewClicked'");
    target.butStart = Utils.castView(view, R.id.but_start, "field 'butStart'", Button.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btLl = Utils.findRequiredViewAsType(source, R.id.bt_ll, "field 'btLl'", LinearLayout.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionApproveReportActivity target = this.target;
    // A second call to unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mRecyclerView = null;
    target.taskName = null;
    target.insStatus = null;
    target.rightMask = null;
    target.butEnd = null;
    target.butStart = null;
    target.btLl = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
