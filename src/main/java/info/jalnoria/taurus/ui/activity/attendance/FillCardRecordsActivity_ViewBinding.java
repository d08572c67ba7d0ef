/*
 * Finds the activity's views under a root view, stores them in its fields and attaches its back
 * click, then undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view, so it only works once the content view is set. Every lookup is required and fails when the
 * id is missing or the view has another type.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class FillCardRecordsActivity_ViewBinding implements Unbinder {
  private FillCardRecordsActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view7f0904c3;

  public FillCardRecordsActivity_ViewBinding(FillCardRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillCardRecordsActivity_ViewBinding(final FillCardRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_fillCard, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_fillCard, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fillCard, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onback'");
    view7f0904c3 = view;
    // The debouncing listener drops rapid repeated taps, so onback is not run twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    FillCardRecordsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mTitle = null;

    // Dropping the listener releases the anonymous class that holds target.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
