/*
 * Wires the history list activity to its layout. The two-argument constructor looks up three
 * required views under source, assigns them to the target's fields, and attaches a debounced click
 * listener that calls target.onClick to the back view. unbind undoes this once, clearing the
 * fields and the listener, and a second call throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class CallPropertyHistoryListActivity_ViewBinding implements Unbinder {
  private CallPropertyHistoryListActivity target;

  /**
   * Holds the back view so unbind can remove its click listener later.
   */
  private View view7f0904c3;

  public CallPropertyHistoryListActivity_ViewBinding(
          CallPropertyHistoryListActivity target) {
    // When no root is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CallPropertyHistoryListActivity_ViewBinding(
          final CallPropertyHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_call_history, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_call_history, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CallPropertyHistoryListActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
