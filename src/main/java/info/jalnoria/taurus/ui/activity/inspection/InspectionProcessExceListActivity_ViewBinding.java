/*
 * Binds six views of the exception-list layout to InspectionProcessExceListActivity fields and
 * wires two click targets. The header right view calls onClick, which switches on the view id, and
 * the header back view calls backGo. Lookups throw if an id is missing or the view has another
 * type. unbind nulls the fields and detaches both listeners, and throws if called again.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionProcessExceListActivity_ViewBinding implements Unbinder {
  private InspectionProcessExceListActivity target;

  private View view7f0904cb;

  private View view7f0904c3;

  public InspectionProcessExceListActivity_ViewBinding(InspectionProcessExceListActivity target) {
    // The decor view root covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionProcessExceListActivity_ViewBinding(InspectionProcessExceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // The right view is both the includeHeadRight field and a debounced click source for onClick.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view goes to backGo, not onClick, so that handler's switch never sees it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
    target.mRecyclerViewExce = Utils.findRequiredViewAsType(source, R.id.recyclerView_exce, "field 'mRecyclerViewExce'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionProcessExceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws.
    this.target = null;

    target.llSelectGroup = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mRecyclerViewExce = null;

    // The listeners hold the constructor's target parameter, so they are removed explicitly to let
    // the activity be released.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
