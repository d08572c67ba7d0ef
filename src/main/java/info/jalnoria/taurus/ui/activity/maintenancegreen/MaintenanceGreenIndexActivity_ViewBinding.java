/*
 * Binds the activity's recycler view, loading layout and title by resource id, and attaches a
 * debouncing click listener to the back view that calls back(). unbind reverses this once, nulling
 * the fields and detaching the listener.
 */
package info.jalnoria.taurus.ui.activity.maintenancegreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class MaintenanceGreenIndexActivity_ViewBinding implements Unbinder {
  private MaintenanceGreenIndexActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view7f0904c3;

  public MaintenanceGreenIndexActivity_ViewBinding(MaintenanceGreenIndexActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceGreenIndexActivity_ViewBinding(final MaintenanceGreenIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceGreenIndexActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
