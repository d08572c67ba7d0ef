/*
 * Binds OrgaFavoriteActivity's annotated fields to views found by id in a source view, which
 * defaults to the window's decor view. It also sends taps on the back button to back() through a
 * DebouncingOnClickListener. unbind nulls those fields and detaches the listener; a second call
 * throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import info.jalnoria.taurus.R;

public class OrgaFavoriteActivity_ViewBinding implements Unbinder {
  private OrgaFavoriteActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131297475;

  public OrgaFavoriteActivity_ViewBinding(OrgaFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgaFavoriteActivity_ViewBinding(final OrgaFavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_favorite, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrgaFavoriteActivity target = this.target;
    // Clearing target first makes any later unbind fail at once instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.loadingLayout = null;
    target.recyclerView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
