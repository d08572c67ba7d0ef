/*
 * Binds CarOrderActivity's header views and order list by id under a root view, and sends taps on
 * the header's right and back views to the activity's onClick. unbind nulls each field and removes
 * both listeners, and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CarOrderActivity_ViewBinding implements Unbinder {
  private CarOrderActivity target;

  private View view2131297475;

  private View view2131297483;

  public CarOrderActivity_ViewBinding(CarOrderActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarOrderActivity_ViewBinding(final CarOrderActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // The right header view is both stored in a field and given a listener, so onClick sees taps
    // from it as well as from the back view.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners share onClick, which must switch on p0's id; the debouncing listener drops a
    // repeat tap before clicks are re-enabled.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or non-RecyclerView view under this id throws, naming mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarOrderActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mRecyclerView = null;

    // Removing both listeners drops their references to the activity after its fields are cleared.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
  }
}
