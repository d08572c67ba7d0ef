/*
 * Sets the fragment's inspReportList field from the view with id insp_report_list when binding,
 * and sets it back to null on unbind.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionReportFragment_ViewBinding implements Unbinder {
  private InspectionReportFragment target;

  public InspectionReportFragment_ViewBinding(InspectionReportFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a RecyclerView.
    target.inspReportList = Utils.findRequiredViewAsType(source, R.id.insp_report_list, "field 'inspReportList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionReportFragment target = this.target;
    // target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspReportList = null;
  }
}
