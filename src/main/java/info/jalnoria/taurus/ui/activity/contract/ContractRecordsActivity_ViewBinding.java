/*
 * Fills ContractRecordsActivity's title, LoadingLayout and RecyclerView fields from a source root,
 * and sends debounced back-button clicks to the no-argument target.onClick(). unbind() nulls those
 * fields, removes the listener and clears target; calling it a second time throws.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ContractRecordsActivity_ViewBinding implements Unbinder {
  private ContractRecordsActivity target;

  private View gobackClickView;

  public ContractRecordsActivity_ViewBinding(ContractRecordsActivity target) {
    // The window's decor view is the search root, so the layout must already be in place for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ContractRecordsActivity_ViewBinding(final ContractRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_contractRecords, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_contractRecords, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick(), matching the activity's method, which takes no view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContractRecordsActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
  }
}
