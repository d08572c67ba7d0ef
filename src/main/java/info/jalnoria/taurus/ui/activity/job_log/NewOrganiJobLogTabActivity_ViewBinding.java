/*
 * Connects a NewOrganiJobLogTabActivity to its layout. The constructor finds the pager, the
 * indicator, the avatar and two text views under the source view and stores them in the activity's
 * fields, then sends taps on the back header to the activity's onClick. unbind undoes this exactly
 * once, nulling those fields and detaching the click listener.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewOrganiJobLogTabActivity_ViewBinding implements Unbinder {
  private NewOrganiJobLogTabActivity target;

  private View includeHeadGobackView;

  @UiThread
  public NewOrganiJobLogTabActivity_ViewBinding(NewOrganiJobLogTabActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrganiJobLogTabActivity_ViewBinding(final NewOrganiJobLogTabActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.cimg_head, "field 'circleImageView'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonOffice = Utils.findRequiredViewAsType(source, R.id.tv_personOffice, "field 'tvPersonOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrganiJobLogTabActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.circleImageView = null;
    target.tvPersonName = null;
    target.tvPersonOffice = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
