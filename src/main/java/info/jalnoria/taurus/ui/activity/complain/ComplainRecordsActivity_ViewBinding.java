/*
 * Binds ComplainRecordsActivity's title, loading layout and list fields by ID and routes clicks on
 * the header back view to onClick(). unbind() nulls those fields, removes the listener and throws
 * if it is called twice.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ComplainRecordsActivity_ViewBinding implements Unbinder {
  private ComplainRecordsActivity target;

  private View includeHeadGobackView;

  public ComplainRecordsActivity_ViewBinding(ComplainRecordsActivity target) {
    // Searches the whole decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainRecordsActivity_ViewBinding(final ComplainRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_compl, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView_compl, "field 'mRecyclerView'", RecyclerView.class);
    // Only a click is bound here and no activity field holds this view, so the binding keeps it
    // itself for unbind().
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ComplainRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
