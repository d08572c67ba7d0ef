/*
 * Connects NewInspectionDetailLookActivity's view fields and header click handler to views under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as root. Each required lookup throws if the id is missing or the view has the wrong
 * type, naming the field or method in the message. Both header controls call onClickView through a
 * debouncing listener and are kept in mRightView and mBackView so unbind can detach their
 * listeners.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class NewInspectionDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the bindings have already been released.
   */
  private NewInspectionDetailLookActivity target;

  private View mRightView;

  private View mBackView;

  public NewInspectionDetailLookActivity_ViewBinding(NewInspectionDetailLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInspectionDetailLookActivity_ViewBinding(final NewInspectionDetailLookActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    View view;
    // include_head_right is both the mRight field and a click source, so it is looked up once,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClickView'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // The debouncing listener drops a tap that comes right after another, so rapid taps do not
    // start the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myBackTv = Utils.findRequiredViewAsType(source, R.id.include_head_goback_tv, "field 'myBackTv'", TextView.class);
    target.mySpaceName = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_sapce_name, "field 'mySpaceName'", TextView.class);
    target.mySpaceCode = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_code, "field 'mySpaceCode'", TextView.class);
    target.mySpaceType = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_type, "field 'mySpaceType'", TextView.class);
    target.mySpaceAddress = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_address, "field 'mySpaceAddress'", TextView.class);
    target.myDeviceListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_device_list, "field 'myDeviceListRv'", RecyclerView.class);
    target.myStandardListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_standerd_list, "field 'myStandardListRv'", RecyclerView.class);
    target.myResultGoodll = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_good, "field 'myResultGoodll'", LinearLayout.class);
    target.myResultBadll = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_bad, "field 'myResultBadll'", LinearLayout.class);
    target.myResultGood = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_good_img, "field 'myResultGood'", ImageView.class);
    target.myResultBad = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_bad_img, "field 'myResultBad'", ImageView.class);
    target.myErrorInfo = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_error_info_layout, "field 'myErrorInfo'", LinearLayout.class);
    target.myErrorDesEt = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_error_desc_tv, "field 'myErrorDesEt'", TextView.class);
    target.myImgsList = Utils.findRequiredViewAsType(source, R.id.new_inspction_detail_space_error_img_list, "field 'myImgsList'", RecyclerView.class);
    // include_head_goback has no field, only the click binding; it is a different id from
    // include_head_goback_tv, which the activity hides.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewInspectionDetailLookActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbind.
    target.mTitle = null;
    target.mRight = null;
    target.myBackTv = null;
    target.mySpaceName = null;
    target.mySpaceCode = null;
    target.mySpaceType = null;
    target.mySpaceAddress = null;
    target.myDeviceListRv = null;
    target.myStandardListRv = null;
    target.myResultGoodll = null;
    target.myResultBadll = null;
    target.myResultGood = null;
    target.myResultBad = null;
    target.myErrorInfo = null;
    target.myErrorDesEt = null;
    target.myImgsList = null;

    // Listeners are removed so the header views no longer reach the activity through their click
    // handlers.
    mRightView.setOnClickListener(null);
    mRightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
