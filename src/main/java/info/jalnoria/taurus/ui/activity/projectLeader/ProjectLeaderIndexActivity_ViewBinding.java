/*
 * Connects ProjectLeaderIndexActivity's annotated fields and its back-button handler to views. The
 * constructor looks up each required view in the given root, or in the window's decor view, and
 * attaches a debouncing click listener that calls back(). unbind clears those fields and the
 * listener.
 */
package info.jalnoria.taurus.ui.activity.projectLeader;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ProjectLeaderIndexActivity_ViewBinding implements Unbinder {
  private ProjectLeaderIndexActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0904c3;

  public ProjectLeaderIndexActivity_ViewBinding(ProjectLeaderIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectLeaderIndexActivity_ViewBinding(final ProjectLeaderIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The back button is looked up as a plain View because only its click is bound, not a field.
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
    ProjectLeaderIndexActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
