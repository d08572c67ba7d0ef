/*
 * Binds ManagerInspectionActivity's header title and right text, its two RecyclerViews, the bottom
 * layout and the start button by id. Clicks on the start button and the back view both go to
 * onClickView. unbind clears the fields and listeners, and it can be called only once.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ManagerInspectionActivity_ViewBinding implements Unbinder {
  private ManagerInspectionActivity target;

  private View view2131297747;

  private View view2131297475;

  public ManagerInspectionActivity_ViewBinding(ManagerInspectionActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerInspectionActivity_ViewBinding(final ManagerInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has an unexpected
    // type.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
    target.myInspectionList = Utils.findRequiredViewAsType(source, R.id.inspection_select_list, "field 'myInspectionList'", RecyclerView.class);
    target.myBottom = Utils.findRequiredViewAsType(source, R.id.list_bottom_layout, "field 'myBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.list_bottom_start, "field 'myStart' and method 'onClickView'");
    target.myStart = Utils.castView(view, R.id.list_bottom_start, "field 'myStart'", TextView.class);
    // The start view is kept so that its listener can be removed in unbind.
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTopSelcetTopRv = Utils.findRequiredViewAsType(source, R.id.list_select_top, "field 'mTopSelcetTopRv'", RecyclerView.class);
    // The back view has a click handler but no field on the activity, so only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerInspectionActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myInspectionList = null;
    target.myBottom = null;
    target.myStart = null;
    target.mTopSelcetTopRv = null;

    // Removes both click listeners so the views no longer call into the activity.
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
