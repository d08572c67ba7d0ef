/*
 * Connects an OrganiJobLogTabActivity to its layout. The constructor finds the pager, the
 * indicator, the avatar and two text views under the source view, assigns them to the activity's
 * fields, and sends back-header taps to the activity's onClick. unbind clears those fields and the
 * listener once.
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

public class OrganiJobLogTabActivity_ViewBinding implements Unbinder {
  private OrganiJobLogTabActivity target;

  private View includeHeadGobackView;

  @UiThread
  public OrganiJobLogTabActivity_ViewBinding(OrganiJobLogTabActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganiJobLogTabActivity_ViewBinding(final OrganiJobLogTabActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.cimg_head, "field 'circleImageView'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonOffice = Utils.findRequiredViewAsType(source, R.id.tv_personOffice, "field 'tvPersonOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    // Debouncing drops rapid repeat taps, so a double tap on the back header calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganiJobLogTabActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.circleImageView = null;
    target.tvPersonName = null;
    target.tvPersonOffice = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
