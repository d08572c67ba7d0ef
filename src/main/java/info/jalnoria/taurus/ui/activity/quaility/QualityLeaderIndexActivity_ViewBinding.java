/*
 * Wires a quality-leader index screen's views into its activity and routes the back control's
 * clicks to the activity's back method. Construction looks up each required view under a root
 * view, and unbind reverses it by nulling the activity's view fields and detaching the click
 * listener. Unbind works once per binding.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class QualityLeaderIndexActivity_ViewBinding implements Unbinder {
  private QualityLeaderIndexActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view7f0904c3;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public QualityLeaderIndexActivity_ViewBinding(QualityLeaderIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityLeaderIndexActivity_ViewBinding(final QualityLeaderIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not a RecyclerView; the string only
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, so back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    QualityLeaderIndexActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
