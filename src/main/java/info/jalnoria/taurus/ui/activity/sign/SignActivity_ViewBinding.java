/*
 * Connects SignActivity's fields and click handling to its layout. The constructor finds each view
 * by id in the source view and casts it into the matching field. It gives the footprint, back and
 * sign-click views a debouncing listener that forwards to the activity's onClick. Those three
 * views are kept so that unbind can detach their listeners and clear every field.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131298948;

  private View view2131297475;

  private View view2131297921;

  /**
   * Uses the window's decor view as the source, so it must run after the activity's content view
   * is set.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.sign_tv_address, "field 'mTv_address'", TextView.class);
    target.mLL_sign = Utils.findRequiredViewAsType(source, R.id.sign_ll_sign, "field 'mLL_sign'", LinearLayout.class);
    target.mImg_sign = Utils.findRequiredViewAsType(source, R.id.sign_iv_sign, "field 'mImg_sign'", ImageView.class);
    target.mTv_sign = Utils.findRequiredViewAsType(source, R.id.sign_tv_sign, "field 'mTv_sign'", TextView.class);
    // The footprint view is both a field and a click target, so it is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.sign_ll_footprint, "field 'mLL_footprint' and method 'onClick'");
    target.mLL_footprint = Utils.castView(view, R.id.sign_ll_footprint, "field 'mLL_footprint'", LinearLayout.class);
    view2131298948 = view;
    // All three click views route to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg_footprint = Utils.findRequiredViewAsType(source, R.id.sign_iv_footprint, "field 'mImg_footprint'", ImageView.class);
    target.mTv_footprint = Utils.findRequiredViewAsType(source, R.id.sign_tv_footprint, "field 'mTv_footprint'", TextView.class);
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.fsign_tv_tips, "field 'mTv_tips'", TextView.class);
    target.mSign_date = Utils.findRequiredViewAsType(source, R.id.fsign_tv_date, "field 'mSign_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_click, "method 'onClick'");
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks on mMapView and mTv_tips make late
    // callbacks skip their work.
    target.mTitle = null;
    target.mRight = null;
    target.mMapView = null;
    target.mTv_address = null;
    target.mLL_sign = null;
    target.mImg_sign = null;
    target.mTv_sign = null;
    target.mLL_footprint = null;
    target.mImg_footprint = null;
    target.mTv_footprint = null;
    target.mTv_tips = null;
    target.mSign_date = null;

    // Listeners are removed so these views no longer reference the activity.
    view2131298948.setOnClickListener(null);
    view2131298948 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
  }
}
