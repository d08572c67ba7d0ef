/*
 * Looks up the records-list activity's title text, loading layout and recycler view under a root
 * view and stores them in the activity's fields. It also makes a tap on the back header view call
 * the activity's onClick. unbind undoes both and may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.advice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class AdviceRecordsListActivity_ViewBinding implements Unbinder {
  private AdviceRecordsListActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View view7f0904c3;

  public AdviceRecordsListActivity_ViewBinding(AdviceRecordsListActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceRecordsListActivity_ViewBinding(final AdviceRecordsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_advice, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView_advice, "field 'mRecyclerView'", RecyclerView.class);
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
    AdviceRecordsListActivity target = this.target;
    // A second call finds target already cleared and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
