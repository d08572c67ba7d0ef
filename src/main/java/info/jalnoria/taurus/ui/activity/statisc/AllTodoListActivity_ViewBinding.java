/*
 * Binds the views of an AllTodoListActivity layout into the activity's fields and wires three
 * click targets to its onViewClicked handler, then undoes all of it in unbind. The constructor
 * runs on the UI thread and looks up each required view by id under the given root. It keeps the
 * clickable views in its own fields so that unbind can later detach their listeners. unbind may
 * run only once; a second call throws because target has already been cleared.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllTodoListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AllTodoListActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener; the two view fields below
   * do the same for the area row and the area selector.
   */
  private View view2131296372;

  private View view2131297237;

  private View view2131297472;

  @UiThread
  public AllTodoListActivity_ViewBinding(AllTodoListActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTodoListActivity_ViewBinding(final AllTodoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131296372 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps reach
    // onViewClicked once. All three clickable views share that handler, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only clickable and has no field on the activity, so it is looked up with
    // findRequiredView and kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_select_todo_area, "method 'onViewClicked'");
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTodoListActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views after they are released.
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

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
  }
}
