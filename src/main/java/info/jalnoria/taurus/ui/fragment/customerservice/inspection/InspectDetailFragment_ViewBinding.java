/*
 * Connects InspectDetailFragment to its layout: the constructor looks up the RecyclerView and
 * TextView by id and assigns them to the fragment's fields, failing if either is missing or has
 * the wrong type, and unbind sets both fields back to null.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectDetailFragment_ViewBinding implements Unbinder {
  private InspectDetailFragment target;

  @UiThread
  public InspectDetailFragment_ViewBinding(InspectDetailFragment target, View source) {
    this.target = target;

    target.InspectDetailList = Utils.findRequiredViewAsType(source, R.id.abnor_report_list, "field 'InspectDetailList'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDetailFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.InspectDetailList = null;
    target.tvStartTime = null;
  }
}
