/*
 * Connects TravelRecordsActivity's title, loading layout and list to its fields, and routes
 * back-button clicks to its no-argument onClick through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and it may be called only once.
 */
package info.jalnoria.taurus.ui.activity.travel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class TravelRecordsActivity_ViewBinding implements Unbinder {
  private TravelRecordsActivity target;

  private View view2131297475;

  public TravelRecordsActivity_ViewBinding(TravelRecordsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TravelRecordsActivity_ViewBinding(final TravelRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is kept only here, not on the activity, so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TravelRecordsActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
