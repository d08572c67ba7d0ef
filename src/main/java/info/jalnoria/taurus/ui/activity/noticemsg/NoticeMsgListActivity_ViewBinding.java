/*
 * Connects NoticeMsgListActivity to its layout. It fills the title text, the swipe-menu list, the
 * loading layout, the refresh layout and the header's right text from the decor view or a given
 * root. Clicks on the right text go to onViewClicked, and clicks on the back view go to onback,
 * each through a debouncing listener. unbind nulls every field and detaches both listeners, and a
 * second call throws.
 */
package info.jalnoria.taurus.ui.activity.noticemsg;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import info.jalnoria.taurus.R;

public class NoticeMsgListActivity_ViewBinding implements Unbinder {
  private NoticeMsgListActivity target;

  private View view7f0904cb;

  private View view7f0904c3;

  public NoticeMsgListActivity_ViewBinding(NoticeMsgListActivity target) {
    // Uses the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeMsgListActivity_ViewBinding(final NoticeMsgListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when its id is missing or has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tabMsglist, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_contact_tabMsglist, "field 'mLoadingLayout'", LoadingLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_tabMsglist, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view is both stored in a field and wired to onViewClicked, and the private reference
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onViewClicked'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back view has no field in the activity; only the private reference keeps it so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onback'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeMsgListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.swipeRefreshLayout = null;
    target.includeHeadRight = null;

    // Detaching the listeners means a late click cannot reach an activity whose fields are already
    // null.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
