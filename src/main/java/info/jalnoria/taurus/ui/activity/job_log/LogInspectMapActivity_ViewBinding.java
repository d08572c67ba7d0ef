/*
 * Binds LogInspectMapActivity's header views and map view to its fields. It sends clicks on the
 * header's right button and back button to the activity's single onClick, which tells them apart
 * by view id. unbind may run only once; it nulls the fields and removes both listeners.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class LogInspectMapActivity_ViewBinding implements Unbinder {
  private LogInspectMapActivity target;

  private View view7f0904cb;

  private View view7f0904c3;

  public LogInspectMapActivity_ViewBinding(LogInspectMapActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LogInspectMapActivity_ViewBinding(final LogInspectMapActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // same view gets the field and the listener. A view of another class throws with the field
    // description.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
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
    target.includeHeadRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'includeHeadRightImg'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    LogInspectMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.includeHeadRightImg = null;
    target.mMapView = null;

    // Both listeners are removed because each anonymous listener keeps a reference to the
    // activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
