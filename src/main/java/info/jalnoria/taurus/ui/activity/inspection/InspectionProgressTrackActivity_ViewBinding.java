/*
 * Connects InspectionProgressTrackActivity's title, indicator and pager fields to the views in its
 * layout, and routes clicks on the header back button to the activity's onClick. The
 * single-argument constructor uses the window's decor view as the search root. A missing view
 * makes the lookup throw, and unbind clears the fields and the listener once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InspectionProgressTrackActivity_ViewBinding implements Unbinder {
  private InspectionProgressTrackActivity target;

  private View gobackView;

  public InspectionProgressTrackActivity_ViewBinding(InspectionProgressTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionProgressTrackActivity_ViewBinding(final InspectionProgressTrackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back button has no field in the activity, so its view is kept only here for detaching
    // its listener later.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackView = view;
    // Debouncing drops a click that follows another too closely, so finish and the exit animation
    // run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionProgressTrackActivity target = this.target;
    // Throws on a repeated unbind because the target was already released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener stops the button from keeping a reference to the released activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
