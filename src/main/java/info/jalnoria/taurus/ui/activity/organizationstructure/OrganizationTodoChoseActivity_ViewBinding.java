/*
 * Finds OrganizationTodoChoseActivity's title and list views by resource id in a source view and
 * assigns them to its fields. Clicks on the header's back view are routed to onViewClicked through
 * a debouncing listener. The one-argument constructor searches from the window's decor view.
 * unbind nulls both fields, detaches the listener, and throws if called a second time.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class OrganizationTodoChoseActivity_ViewBinding implements Unbinder {
  private OrganizationTodoChoseActivity target;

  /**
   * The back view has no field of its own, so it is kept here for unbind to detach its listener.
   */
  private View gobackHeadView;

  @UiThread
  public OrganizationTodoChoseActivity_ViewBinding(OrganizationTodoChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationTodoChoseActivity_ViewBinding(final OrganizationTodoChoseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.rvChoseList = Utils.findRequiredViewAsType(source, R.id.todo_chose_orga_rv, "field 'rvChoseList'", RecyclerView.class);
    // Lookup throws if the layout has no back view with this id.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onViewClicked'");
    gobackHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationTodoChoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rvChoseList = null;

    // Detaching the listener drops its reference to the activity held by the view.
    gobackHeadView.setOnClickListener(null);
    gobackHeadView = null;
  }
}
