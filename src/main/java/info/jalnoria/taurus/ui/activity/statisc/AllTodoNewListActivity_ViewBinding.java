/*
 * Connects AllTodoNewListActivity's view fields to views found by id under a root view, and sends
 * taps on three of those views to the activity's onViewClicked. The constructor does every lookup
 * and attaches every listener in one pass. unbind reverses this: it nulls the activity's fields
 * and removes each listener. The three view fields keep the clickable views so unbind can still
 * reach them, including rl_select_todo_area, which has no field on the activity. A binding can be
 * unbound only once.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllTodoNewListActivity_ViewBinding implements Unbinder {
  private AllTodoNewListActivity target;

  private View view2131297483;

  private View view2131298160;

  private View view2131298202;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity content.
   * The layout must already be set, or the first required lookup fails.
   */
  public AllTodoNewListActivity_ViewBinding(AllTodoNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTodoNewListActivity_ViewBinding(final AllTodoNewListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent under source
    // or the view has a different type. A layout that drops or retypes one of these ids therefore
    // breaks binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297483 = view;
    // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked must tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_todo, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.todoRecords_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound here, with no field, so view2131298160 is the only reference left for
    // removing this listener.
    view = Utils.findRequiredView(source, R.id.rl_select_todo_area, "method 'onViewClicked'");
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then nulled before any clearing, so a second unbind throws instead of
    // clearing twice.
    AllTodoNewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.includeHeadGoback = null;
    target.mIndicator = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mImg_arrow = null;
    target.searchLl = null;
    target.mLLScreen = null;
    target.tvAreaName = null;
    target.rlArea = null;

    // Removing the listeners drops the anonymous listeners' references to the activity. These
    // fields exist so that this can still happen after the activity's own fields are nulled.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
  }
}
