/*
 * Binds SmartStatiscActivity's annotated fields to views found under a root view, and routes
 * clicks on the header's right and go-back views to its onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and the click listeners, and it
 * may be called only once.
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

public class SmartStatiscActivity_ViewBinding implements Unbinder {
  private SmartStatiscActivity target;

  /**
   * Kept only so that unbind can remove the right header view's click listener; view7f0904c3 does
   * the same for the go-back view.
   */
  private View view7f0904cb;

  private View view7f0904c3;

  public SmartStatiscActivity_ViewBinding(SmartStatiscActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartStatiscActivity_ViewBinding(final SmartStatiscActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // The view is found as a plain View first, so that the same instance can be cast into the
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartStatiscActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mRecyclerView = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // click handlers.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
