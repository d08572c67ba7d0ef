/*
 * Connects FootprintActivity's annotated fields and click handler to the views in its layout, and
 * releases them later. The constructor looks up each id under the given root and assigns the
 * matching field. For four clickable views it also keeps the view and sets a debouncing listener
 * that forwards to target.onClick. unbind clears every field and listener in one pass, and a
 * second call throws.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  /**
   * The four view fields hold the clickable views so that unbind can detach their listeners; only
   * the constructor sets them.
   */
  private View view7f0904cb;

  private View view7f090a85;

  private View view7f0904c3;

  private View view7f090682;

  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // The window's decor view is the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    View view;
    // A required lookup throws, naming the field and method from the description string, when the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.footprint_bmap, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll_sign, "field 'mLL_sign' and method 'onClick'");
    target.mLL_sign = Utils.castView(view, R.id.sign_ll_sign, "field 'mLL_sign'", LinearLayout.class);
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImg_sign = Utils.findRequiredViewAsType(source, R.id.sign_iv_sign, "field 'mImg_sign'", ImageView.class);
    target.mTv_sign = Utils.findRequiredViewAsType(source, R.id.sign_tv_sign, "field 'mTv_sign'", TextView.class);
    target.mLL_footprint = Utils.findRequiredViewAsType(source, R.id.sign_ll_footprint, "field 'mLL_footprint'", LinearLayout.class);
    target.mImg_footprint = Utils.findRequiredViewAsType(source, R.id.sign_iv_footprint, "field 'mImg_footprint'", ImageView.class);
    target.mTv_footprint = Utils.findRequiredViewAsType(source, R.id.sign_tv_footprint, "field 'mTv_footprint'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_footprint_time, "field 'mTv_date'", TextView.class);
    target.mTv_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_footprint_signNum, "field 'mTv_sign_num'", TextView.class);
    target.mTv_unsign_num = Utils.findRequiredViewAsType(source, R.id.tv_footprint_nosignNum, "field 'mTv_unsign_num'", TextView.class);
    target.mImg_empty_tip = Utils.findRequiredViewAsType(source, R.id.img_footprint, "field 'mImg_empty_tip'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_footprint, "field 'mListView'", ListView.class);
    // include_head_goback and ll_sign_footprint have no field in the activity; only their
    // listeners are set and kept.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_footprint, "method 'onClick'");
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FootprintActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mMapView = null;
    target.mLL_sign = null;
    target.mImg_sign = null;
    target.mTv_sign = null;
    target.mLL_footprint = null;
    target.mImg_footprint = null;
    target.mTv_footprint = null;
    target.mTv_date = null;
    target.mTv_sign_num = null;
    target.mTv_unsign_num = null;
    target.mImg_empty_tip = null;
    target.mListView = null;

    // Removing the listeners means the views no longer point to the target after unbinding.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
  }
}
