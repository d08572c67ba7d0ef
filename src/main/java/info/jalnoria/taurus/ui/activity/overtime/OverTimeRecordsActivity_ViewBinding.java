/*
 * Binds the title, loading layout and list views of an OverTimeRecordsActivity and routes go-back
 * clicks to its no-argument onClick(). unbind() nulls those fields, removes the listener and drops
 * the target. It may run only once, and a second call throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.overtime;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OverTimeRecordsActivity_ViewBinding implements Unbinder {
  private OverTimeRecordsActivity target;

  private View viewGoback;

  public OverTimeRecordsActivity_ViewBinding(OverTimeRecordsActivity target) {
    // The activity's layout must already be set, because each lookup in the decor view is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  public OverTimeRecordsActivity_ViewBinding(final OverTimeRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OverTimeRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    // The listener captures the target, so it is removed before the reference is dropped.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
