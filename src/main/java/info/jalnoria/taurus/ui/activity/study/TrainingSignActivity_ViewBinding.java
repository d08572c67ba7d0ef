/*
 * Connects TrainingSignActivity's annotated fields to views found by id under a root view. It
 * routes clicks on the back button and the sign row into the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and detaches
 * both listeners, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class TrainingSignActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, so a second unbind sees null and throws.
   */
  private TrainingSignActivity target;

  /**
   * Back-button view, kept so unbind can remove its listener.
   */
  private View view7f0904c3;

  /**
   * Sign-row view, kept for the same reason.
   */
  private View view7f090681;

  public TrainingSignActivity_ViewBinding(TrainingSignActivity target) {
    // The activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingSignActivity_ViewBinding(final TrainingSignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type; the quoted text names the
    // field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.sign_tv_address, "field 'mTv_address'", TextView.class);
    target.mLL_sign = Utils.findRequiredViewAsType(source, R.id.sign_ll_sign, "field 'mLL_sign'", LinearLayout.class);
    target.mImg_sign = Utils.findRequiredViewAsType(source, R.id.sign_iv_sign, "field 'mImg_sign'", ImageView.class);
    target.mTv_sign = Utils.findRequiredViewAsType(source, R.id.sign_tv_sign, "field 'mTv_sign'", TextView.class);
    target.mLL_footprint = Utils.findRequiredViewAsType(source, R.id.sign_ll_footprint, "field 'mLL_footprint'", LinearLayout.class);
    target.mImg_footprint = Utils.findRequiredViewAsType(source, R.id.sign_iv_footprint, "field 'mImg_footprint'", ImageView.class);
    target.mTv_footprint = Utils.findRequiredViewAsType(source, R.id.sign_tv_footprint, "field 'mTv_footprint'", TextView.class);
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.fsign_tv_tips, "field 'mTv_tips'", TextView.class);
    target.mSign_date = Utils.findRequiredViewAsType(source, R.id.fsign_tv_date, "field 'mSign_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // The debouncing listener drops a tap that arrives while a previous click is still pending, so
    // a double tap does not open the sign screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_click, "method 'onClick'");
    view7f090681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so these views no longer hold a reference to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090681.setOnClickListener(null);
    view7f090681 = null;
  }
}
