/*
 * Connects the activity's annotated fields to views found under a given root and sends clicks on
 * the back button to back(); unbind reverses both steps.
 */
package info.jalnoria.taurus.ui.activity.environmentmainten;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class EnvironmentMaintenIndexActivity_ViewBinding implements Unbinder {
  private EnvironmentMaintenIndexActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view7f0904c3;

  public EnvironmentMaintenIndexActivity_ViewBinding(EnvironmentMaintenIndexActivity target) {
    // Uses the window's decor view as the root, so the views can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentMaintenIndexActivity_ViewBinding(final EnvironmentMaintenIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EnvironmentMaintenIndexActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
