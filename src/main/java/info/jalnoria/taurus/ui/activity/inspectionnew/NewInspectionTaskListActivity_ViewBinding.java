/*
 * Binds the task-list activity's layout into its fields and routes four controls (the title, the
 * to-do and done tabs, and the back control) to the single onClickView method. The title and both
 * tabs are fetched with findRequiredView, cast into their fields with castView, and also given a
 * listener. The back control is only clicked. unbind clears every field, detaches all four
 * listeners, and throws if called twice.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class NewInspectionTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; later calls to unbind use this to detect repeat use.
   */
  private NewInspectionTaskListActivity target;

  /**
   * Each of these four views is stored only so unbind can detach its click listener.
   */
  private View view2131165483;

  private View view2131165400;

  private View view2131165401;

  private View view2131165482;

  /**
   * Searches from the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public NewInspectionTaskListActivity_ViewBinding(NewInspectionTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInspectionTaskListActivity_ViewBinding(final NewInspectionTaskListActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is looked up once and used twice: castView puts it into myTitle, and the same view
    // then gets the click listener.
    view = Utils.findRequiredView(source, R.id.include_head_title, "field 'myTitle' and method 'onClickView'");
    target.myTitle = Utils.castView(view, R.id.include_head_title, "field 'myTitle'", TextView.class);
    view2131165483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls share onClickView, so that method must tell them apart using the view
        // it receives.
        target.onClickView(p0);
      }
    });
    target.myTopSelectTopRv = Utils.findRequiredViewAsType(source, R.id.list_select_top_rv, "field 'myTopSelectTopRv'", RecyclerView.class);
    target.myInspectionList = Utils.findRequiredViewAsType(source, R.id.inspection_select_list, "field 'myInspectionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.status_todo, "field 'myTodo' and method 'onClickView'");
    target.myTodo = Utils.castView(view, R.id.status_todo, "field 'myTodo'", FrameLayout.class);
    view2131165400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_done, "field 'myDone' and method 'onClickView'");
    target.myDone = Utils.castView(view, R.id.status_done, "field 'myDone'", FrameLayout.class);
    view2131165401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The project picker container and its list are bound separately, so the activity can show the
    // container and fill the list independently.
    target.myProSelectView = Utils.findRequiredViewAsType(source, R.id.select_pro_popview, "field 'myProSelectView'", LinearLayout.class);
    target.myProRv = Utils.findRequiredViewAsType(source, R.id.select_pro_rv, "field 'myProRv'", RecyclerView.class);
    // The status labels are typed as BGABadgeTextView from the badge library, so the activity can
    // show badges on the to-do and done counts.
    target.myTodotv = Utils.findRequiredViewAsType(source, R.id.status_todo_text, "field 'myTodotv'", BGABadgeTextView.class);
    target.myDonetv = Utils.findRequiredViewAsType(source, R.id.status_done_text, "field 'myDonetv'", BGABadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view2131165482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewInspectionTaskListActivity target = this.target;
    // Repeat unbind calls throw here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myTopSelectTopRv = null;
    target.myInspectionList = null;
    target.myTodo = null;
    target.myDone = null;
    target.myProSelectView = null;
    target.myProRv = null;
    target.myTodotv = null;
    target.myDonetv = null;

    // Each listener is removed before its view reference is dropped, so no listener keeps target
    // reachable.
    view2131165483.setOnClickListener(null);
    view2131165483 = null;
    view2131165400.setOnClickListener(null);
    view2131165400 = null;
    view2131165401.setOnClickListener(null);
    view2131165401 = null;
    view2131165482.setOnClickListener(null);
    view2131165482 = null;
  }
}
