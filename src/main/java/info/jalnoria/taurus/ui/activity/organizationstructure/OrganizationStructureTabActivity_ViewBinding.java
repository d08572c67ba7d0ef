/*
 * Looks up the seven views OrganizationStructureTabActivity uses by resource id inside a source
 * view and assigns them to its fields. The one-argument constructor searches from the activity
 * window's decor view. No click listeners are attached here, so unbind only nulls the fields.
 * unbind may run once; a second call throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrganizationStructureTabActivity_ViewBinding implements Unbinder {
  private OrganizationStructureTabActivity target;

  @UiThread
  public OrganizationStructureTabActivity_ViewBinding(OrganizationStructureTabActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationStructureTabActivity_ViewBinding(OrganizationStructureTabActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_organization_tab, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_organization_tab, "field 'mViewPager'", ViewPager.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.cimg_head, "field 'circleImageView'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonOffice = Utils.findRequiredViewAsType(source, R.id.tv_personOffice, "field 'tvPersonOffice'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationStructureTabActivity target = this.target;
    // This check makes a repeated unbind fail loudly instead of silently nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.circleImageView = null;
    target.tvPersonName = null;
    target.tvPersonOffice = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
  }
}
