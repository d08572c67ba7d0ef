/*
 * Binds the newer inspection task screen's views, including a ViewPager, a MagicIndicator, a
 * LoadingLayout and a Chronometer, into the activity. The constructor also routes taps on three
 * views to the activity's onClick method. Those three clickable views are kept in private fields
 * so that unbind, which must be called only once, can detach their listeners after nulling the
 * activity's fields.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InspectionTaskNewActivity_ViewBinding implements Unbinder {
  private InspectionTaskNewActivity target;

  private View viewRight;

  private View viewGoBack;

  /**
   * The save button has no activity field, so this reference exists only so unbind can remove its
   * listener.
   */
  private View viewSave;

  public InspectionTaskNewActivity_ViewBinding(InspectionTaskNewActivity target) {
    // Looks views up from the decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionTaskNewActivity_ViewBinding(final InspectionTaskNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Go-back is both injected as a LinearLayout field and given a click listener here, so unbind
    // clears it in both places.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading layout, the indicator and the timer are field-only bindings, and each lookup
    // fails with IllegalStateException if its id or type does not match the layout.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onClick'");
    viewSave = view;
    // Save, go-back and the right header all forward to target.onClick, which must distinguish
    // them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionTaskNewActivity target = this.target;
    // A null target means unbind already ran; calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mLoadingLayout = null;
    target.mIndicator = null;
    target.timer = null;

    // Detaching each listener releases the activity that the anonymous listener captured.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
