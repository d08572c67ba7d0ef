/*
 * Binds EngineProjectIndexActivity's views by id into its recycler, loading layout and title
 * fields and routes the back view's clicks to back through a debouncing listener; a missing or
 * mistyped view makes the lookup throw with the field or method name. unbind clears the fields and
 * the listener, and works only once.
 */
package info.jalnoria.taurus.ui.activity.engineproject;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class EngineProjectIndexActivity_ViewBinding implements Unbinder {
  private EngineProjectIndexActivity target;

  /**
   * Held so unbind can detach the listener from the back view.
   */
  private View includeHeadGoback;

  @UiThread
  public EngineProjectIndexActivity_ViewBinding(EngineProjectIndexActivity target) {
    // Uses the decor view as the search root, so the layout from setRootView must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineProjectIndexActivity_ViewBinding(final EngineProjectIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    includeHeadGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineProjectIndexActivity target = this.target;
    // Clearing target first makes any second call fail here instead of touching already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    includeHeadGoback.setOnClickListener(null);
    includeHeadGoback = null;
  }
}
