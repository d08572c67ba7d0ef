/*
 * Connects OrderMaintenIndexActivity's view fields and back-button click to views found under a
 * root view, and unbind releases them all. It keeps the activity and the clicked view so unbind
 * can clear both.
 */
package info.jalnoria.taurus.ui.activity.ordermainten;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OrderMaintenIndexActivity_ViewBinding implements Unbinder {
  private OrderMaintenIndexActivity target;

  private View view7f0904c3;

  public OrderMaintenIndexActivity_ViewBinding(OrderMaintenIndexActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMaintenIndexActivity_ViewBinding(final OrderMaintenIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing or the view has a different
    // type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // The debouncing listener ignores clicks arriving in quick succession before passing one on to
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderMaintenIndexActivity target = this.target;
    // A second unbind throws. Otherwise the fields are nulled and the click listener is removed,
    // so neither side keeps the other reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
