/*
 * Connects a NewInspectionTaskErrorDetailActivity to its layout through ButterKnife. The
 * constructor resolves twenty-two required views (text, image, layout, list and edit widgets) into
 * the activity's fields. It then routes clicks on the go-back header view and the submit view to
 * the activity's single onClickView method. The two View fields hold those clicked views until
 * unbind clears the activity's fields and detaches both listeners. Construction must come first,
 * and unbind may run only once.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class NewInspectionTaskErrorDetailActivity_ViewBinding implements Unbinder {
  private NewInspectionTaskErrorDetailActivity target;

  private View view2131298294;

  private View view2131298293;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * every required lookup below throws.
   */
  public NewInspectionTaskErrorDetailActivity_ViewBinding(
      NewInspectionTaskErrorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInspectionTaskErrorDetailActivity_ViewBinding(
      final NewInspectionTaskErrorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and type. Changing a widget's class in the layout without
    // changing the field's declared type, for example an EditText to a TextView, makes binding
    // throw at startup.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.mySpaceName = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_name, "field 'mySpaceName'", TextView.class);
    target.mySpaceAddress = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_address, "field 'mySpaceAddress'", TextView.class);
    target.mySubTime = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_subtime, "field 'mySubTime'", TextView.class);
    target.mySubPerson = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_space_subpersion, "field 'mySubPerson'", TextView.class);
    target.myDeviceExcell = Utils.findRequiredViewAsType(source, R.id.new_inspection_exce_detail_device_ll, "field 'myDeviceExcell'", LinearLayout.class);
    target.myDeviceName = Utils.findRequiredViewAsType(source, R.id.space_device_name, "field 'myDeviceName'", TextView.class);
    target.myDeviceCode = Utils.findRequiredViewAsType(source, R.id.space_device_code, "field 'myDeviceCode'", TextView.class);
    target.myDeviceType = Utils.findRequiredViewAsType(source, R.id.space_device_type, "field 'myDeviceType'", TextView.class);
    target.myDeviceResult2 = Utils.findRequiredViewAsType(source, R.id.sapce_device_result2, "field 'myDeviceResult2'", LinearLayout.class);
    target.myDeviceExplain = Utils.findRequiredViewAsType(source, R.id.task_error_device_txt_explain_tv, "field 'myDeviceExplain'", TextView.class);
    target.myDeviceResultImg2 = Utils.findRequiredViewAsType(source, R.id.sapce_device_rbtn2, "field 'myDeviceResultImg2'", ImageView.class);
    target.myDeviceResult3 = Utils.findRequiredViewAsType(source, R.id.sapce_device_result3, "field 'myDeviceResult3'", LinearLayout.class);
    target.myDeviceResultImg3 = Utils.findRequiredViewAsType(source, R.id.sapce_device_rbtn3, "field 'myDeviceResultImg3'", ImageView.class);
    // RecyclerView fields are only located here. Their adapters and layout managers are left for
    // the activity to set.
    target.myDeviceImgRv = Utils.findRequiredViewAsType(source, R.id.sapce_device_pic_list, "field 'myDeviceImgRv'", RecyclerView.class);
    target.mySpaceExcell = Utils.findRequiredViewAsType(source, R.id.new_inspection_exce_detail_space_ll, "field 'mySpaceExcell'", LinearLayout.class);
    target.myResultImg = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_result_img, "field 'myResultImg'", ImageView.class);
    target.myResultTv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_result_tv, "field 'myResultTv'", TextView.class);
    target.myErrorDes = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_des, "field 'myErrorDes'", TextView.class);
    target.myErrorImgListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_img_list, "field 'myErrorImgListRv'", RecyclerView.class);
    target.myErrorHandleOptionEt = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_handle_option, "field 'myErrorHandleOptionEt'", EditText.class);
    target.myErrorHandleImgListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_error_handle_imglist, "field 'myErrorHandleImgListRv'", RecyclerView.class);
    // The go-back and submit views both call onClickView, so the View it receives is the only way
    // that method can tell the two clicks apart.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view2131298294 = view;
    // ButterKnife's debounce flag is shared by all its listeners, so a click on submit right after
    // a click on go-back, before the first is delivered, is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_inspection_task_error_handle_submit, "method 'onClickView'");
    // Stored so that unbind can later detach this listener from the submit view.
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewInspectionTaskErrorDetailActivity target = this.target;
    // Fails fast on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null. Such code must not
    // run after unbind, for example in late callbacks.
    target.myTitle = null;
    target.mySpaceName = null;
    target.mySpaceAddress = null;
    target.mySubTime = null;
    target.mySubPerson = null;
    target.myDeviceExcell = null;
    target.myDeviceName = null;
    target.myDeviceCode = null;
    target.myDeviceType = null;
    target.myDeviceResult2 = null;
    target.myDeviceExplain = null;
    target.myDeviceResultImg2 = null;
    target.myDeviceResult3 = null;
    target.myDeviceResultImg3 = null;
    target.myDeviceImgRv = null;
    target.mySpaceExcell = null;
    target.myResultImg = null;
    target.myResultTv = null;
    target.myErrorDes = null;
    target.myErrorImgListRv = null;
    target.myErrorHandleOptionEt = null;
    target.myErrorHandleImgListRv = null;

    // Detaching both listeners releases the anonymous classes' hold on the activity. Each View
    // field is then nulled so the binding no longer references the layout.
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
  }
}
