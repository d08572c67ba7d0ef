/*
 * Binds NoticeIndexFragment to its pull-to-refresh container, notice list, loading layout and an
 * all-read button, each found by id in source. A tap on the button calls onAllRead through a
 * debouncing listener. unbind nulls the four fragment fields and removes that listener, and it may
 * run only once.
 */
package info.jalnoria.taurus.ui.fragment.notice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class NoticeIndexFragment_ViewBinding implements Unbinder {
  private NoticeIndexFragment target;

  /**
   * Held only so unbind can clear the listener set on the all-read button.
   */
  private View view7f0907c0;

  public NoticeIndexFragment_ViewBinding(final NoticeIndexFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.notice_loading, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_all_read, "field 'myAllRead' and method 'onAllRead'");
    target.myAllRead = Utils.castView(view, R.id.notice_all_read, "field 'myAllRead'", TextView.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because onAllRead takes no arguments.
        target.onAllRead();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.myAllRead = null;

    // view7f0907c0 is the same view as myAllRead; it is kept separately because that field has
    // just been nulled on the fragment.
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
  }
}
