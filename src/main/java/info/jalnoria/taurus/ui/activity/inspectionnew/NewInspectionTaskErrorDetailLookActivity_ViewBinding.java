/*
 * Binds the error-detail activity's layout into the activity's fields and wires the back control
 * to the activity's onClickView. Construction looks up each required view under a root view and
 * assigns it to a field on the target. The back control gets no field; its view is kept only so
 * unbind can detach its listener. unbind reverses both steps and works only once, because it
 * clears target first and throws if target is already null.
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

public class NewInspectionTaskErrorDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private NewInspectionTaskErrorDetailLookActivity target;

  /**
   * The back control's view, kept only so unbind can remove the click listener that holds a
   * reference to target.
   */
  private View view2131165483;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public NewInspectionTaskErrorDetailLookActivity_ViewBinding(NewInspectionTaskErrorDetailLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInspectionTaskErrorDetailLookActivity_ViewBinding(final NewInspectionTaskErrorDetailLookActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not under source or the view is not the
    // given class; the quoted string only names the field in that error message.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.mySpaceName = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_name, "field 'mySpaceName'", TextView.class);
    target.mySpaceAddress = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_address, "field 'mySpaceAddress'", TextView.class);
    target.mySubTime = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_subtime, "field 'mySubTime'", TextView.class);
    target.mySubPerson = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_subpersion, "field 'mySubPerson'", TextView.class);
    target.myResultImg = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_result_img, "field 'myResultImg'", ImageView.class);
    target.myResultTv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_result_tv, "field 'myResultTv'", TextView.class);
    target.myErrorDes = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_des, "field 'myErrorDes'", TextView.class);
    target.myErrorImgListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_img_list, "field 'myErrorImgListRv'", RecyclerView.class);
    target.myErrorHandleOptionTv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_handle_option, "field 'myErrorHandleOptionTv'", TextView.class);
    target.myErrorHandleImgListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_handle_imglist, "field 'myErrorHandleImgListRv'", RecyclerView.class);
    // The device and space LinearLayouts are bound as containers so the activity can reach the
    // device-specific and space-specific sections as whole views.
    target.myDeviceExcell = Utils.findRequiredViewAsType(source, R.id.new_inspection_exce_detail_device_ll, "field 'myDeviceExcell'", LinearLayout.class);
    target.myDeviceName = Utils.findRequiredViewAsType(source, R.id.space_device_name, "field 'myDeviceName'", TextView.class);
    target.myDeviceCode = Utils.findRequiredViewAsType(source, R.id.space_device_code, "field 'myDeviceCode'", TextView.class);
    target.myDeviceType = Utils.findRequiredViewAsType(source, R.id.space_device_type, "field 'myDeviceType'", TextView.class);
    target.myDeviceExplain = Utils.findRequiredViewAsType(source, R.id.task_error_device_txt_explain_tv, "field 'myDeviceExplain'", TextView.class);
    target.myDeviceResult2 = Utils.findRequiredViewAsType(source, R.id.sapce_device_result2, "field 'myDeviceResult2'", LinearLayout.class);
    target.myDeviceResultImg2 = Utils.findRequiredViewAsType(source, R.id.sapce_device_rbtn2, "field 'myDeviceResultImg2'", ImageView.class);
    target.myDeviceResult3 = Utils.findRequiredViewAsType(source, R.id.sapce_device_result3, "field 'myDeviceResult3'", LinearLayout.class);
    target.myDeviceResultImg3 = Utils.findRequiredViewAsType(source, R.id.sapce_device_rbtn3, "field 'myDeviceResultImg3'", ImageView.class);
    target.myDeviceImgRv = Utils.findRequiredViewAsType(source, R.id.sapce_device_pic_list, "field 'myDeviceImgRv'", RecyclerView.class);
    target.mySpaceExcell = Utils.findRequiredViewAsType(source, R.id.new_inspection_exce_detail_space_ll, "field 'mySpaceExcell'", LinearLayout.class);
    // The back control is bound only for its click, so it uses findRequiredView with no cast and
    // no target field.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view2131165483 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // doClick, so a double tap on back does not reach onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClickView can tell which control fired.
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewInspectionTaskErrorDetailLookActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind fail fast on repeat calls even if a later
    // step throws.
    this.target = null;

    // Dropping every view reference lets the layout be reclaimed while the activity object may
    // still be held elsewhere.
    target.myTitle = null;
    target.mySpaceName = null;
    target.mySpaceAddress = null;
    target.mySubTime = null;
    target.mySubPerson = null;
    target.myResultImg = null;
    target.myResultTv = null;
    target.myErrorDes = null;
    target.myErrorImgListRv = null;
    target.myErrorHandleOptionTv = null;
    target.myErrorHandleImgListRv = null;
    target.myDeviceExcell = null;
    target.myDeviceName = null;
    target.myDeviceCode = null;
    target.myDeviceType = null;
    target.myDeviceExplain = null;
    target.myDeviceResult2 = null;
    target.myDeviceResultImg2 = null;
    target.myDeviceResult3 = null;
    target.myDeviceResultImg3 = null;
    target.myDeviceImgRv = null;
    target.mySpaceExcell = null;

    // Removing the listener breaks the anonymous listener's reference to target; the stored view
    // is then dropped too.
    view2131165483.setOnClickListener(null);
    view2131165483 = null;
  }
}
