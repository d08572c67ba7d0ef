/*
 * Binds AbnormalReportFragment's list field for ButterKnife: the constructor finds the
 * RecyclerView by id, and unbind sets the field back to null.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class AbnormalReportFragment_ViewBinding implements Unbinder {
  private AbnormalReportFragment target;

  public AbnormalReportFragment_ViewBinding(AbnormalReportFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not a RecyclerView.
    target.abnorReportList = Utils.findRequiredViewAsType(source, R.id.abnor_report_list, "field 'abnorReportList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbnormalReportFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abnorReportList = null;
  }
}
