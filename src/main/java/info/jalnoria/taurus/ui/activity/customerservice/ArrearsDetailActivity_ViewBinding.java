/*
 * Connects ArrearsDetailActivity's @BindView fields and its @OnClick handler to views under a
 * given root, and undoes that in unbind. The constructor looks up each view by id and casts it. It
 * keeps the two clickable views so their listeners can be removed later, and routes their clicks
 * to target.onClick. unbind may run only once: it nulls every bound field and both listeners.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ArrearsDetailActivity_ViewBinding implements Unbinder {
  private ArrearsDetailActivity target;

  private View view7f0904c3;

  private View view7f090868;

  /**
   * Uses the window's decor view as the root, so each id is searched in the whole activity layout.
   */
  public ArrearsDetailActivity_ViewBinding(ArrearsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrearsDetailActivity_ViewBinding(final ArrearsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has another type; the string names
    // the field in that message.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llrootBbsdetil = Utils.findRequiredViewAsType(source, R.id.llroot_bbsdetil, "field 'llrootBbsdetil'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
    target.mXrvarrears = Utils.findRequiredViewAsType(source, R.id.xrv_arrears_detil, "field 'mXrvarrears'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.project_next, "field 'projectnext' and method 'onClick'");
    target.projectnext = Utils.castView(view, R.id.project_next, "field 'projectnext'", ImageView.class);
    view7f090868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    ArrearsDetailActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.llrootBbsdetil = null;
    target.mSearchView = null;
    target.mXrvarrears = null;
    target.mLoading = null;
    target.projectnext = null;
    target.mProjectName = null;

    // Removing the listeners means these views no longer reference the activity through them.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090868.setOnClickListener(null);
    view7f090868 = null;
  }
}
