/*
 * Binds InspectionListActivity's title, right text and both ScrollListView fields, and routes
 * back-view clicks through a debounced listener to onClickView. unbind nulls those fields and
 * detaches the listener, and it throws if called twice.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class InspectionListActivity_ViewBinding implements Unbinder {
  private InspectionListActivity target;

  private View view7f0904c3;

  public InspectionListActivity_ViewBinding(InspectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionListActivity_ViewBinding(final InspectionListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mListviewMainten = Utils.findRequiredViewAsType(source, R.id.id_listview_maintenance, "field 'mListviewMainten'", ScrollListView.class);
    target.mListviewAlreadyMainten = Utils.findRequiredViewAsType(source, R.id.id_listview_alreadyMaintenance, "field 'mListviewAlreadyMainten'", ScrollListView.class);
    // Only a method binds to the back view here, so no field receives it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mListviewMainten = null;
    target.mListviewAlreadyMainten = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
