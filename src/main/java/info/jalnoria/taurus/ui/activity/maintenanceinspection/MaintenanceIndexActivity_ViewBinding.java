/*
 * Finds MaintenanceIndexActivity's three view fields and its back button, and wires the button's
 * clicks to the activity's back method. unbind nulls the fields and removes that listener, and it
 * may be called only once.
 */
package info.jalnoria.taurus.ui.activity.maintenanceinspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class MaintenanceIndexActivity_ViewBinding implements Unbinder {
  private MaintenanceIndexActivity target;

  private View view7f0904c3;

  public MaintenanceIndexActivity_ViewBinding(MaintenanceIndexActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceIndexActivity_ViewBinding(final MaintenanceIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at binding time, naming the field, if the id is missing from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    // Keeps the back view so that unbind can remove its listener.
    view7f0904c3 = view;
    // Debounces rapid repeat clicks before calling back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceIndexActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
