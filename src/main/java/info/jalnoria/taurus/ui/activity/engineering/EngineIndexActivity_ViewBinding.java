/*
 * Binds EngineIndexActivity's views: the constructor looks up the loading layout, title and
 * right-hand text by id, writes them into the activity's fields, and wires the back view to onBack
 * through a debouncing listener. A lookup throws, naming the field or method, if a view is missing
 * or of the wrong type. unbind reverses all of this exactly once.
 */
package info.jalnoria.taurus.ui.activity.engineering;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class EngineIndexActivity_ViewBinding implements Unbinder {
  private EngineIndexActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View includeHeadGoback;

  @UiThread
  public EngineIndexActivity_ViewBinding(EngineIndexActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineIndexActivity_ViewBinding(final EngineIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_engine, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
    includeHeadGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineIndexActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mTitle = null;
    target.mRight = null;

    includeHeadGoback.setOnClickListener(null);
    includeHeadGoback = null;
  }
}
