/*
 * Binds the views of InspectManagerUserMapActivity by id from a root view and sends clicks on the
 * header's back and right views to its onClick through ButterKnife's debouncing listener. unbind
 * nulls these fields and detaches both listeners, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class InspectManagerUserMapActivity_ViewBinding implements Unbinder {
  private InspectManagerUserMapActivity target;

  private View view2131297483;

  private View view2131297475;

  public InspectManagerUserMapActivity_ViewBinding(InspectManagerUserMapActivity target) {
    // When no root is given, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectManagerUserMapActivity_ViewBinding(final InspectManagerUserMapActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view is of another
    // type, so a layout lacking any of these ids stops binding.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // The clickable view is kept so that unbind can remove its listener.
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    // The back view gets both a field and a click handler, and clicks on it and on the right view
    // share one onClick.
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeHeadRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'includeHeadRightImg'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    InspectManagerUserMapActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.includeHeadRightImg = null;
    target.mMapView = null;

    // Listeners are removed after the fields are nulled, using the views held in this binding.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
