/*
 * Finds the views of the complaint-to-repair screen, stores each one in a field of the activity,
 * and sends clicks from nine of them to the activity's onViewClicked method. The remaining views,
 * including two buttons and the fee and note inputs, get no listener here, so any handling they
 * need must be set up by the activity. The one-argument constructor searches the window decor
 * view, and the other accepts any root view. Each clickable view is kept in a private field so
 * unbind can detach its listener. Unbind clears every bound field and may run only once per
 * binding.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import info.jalnoria.taurus.R;

public class OperateComplaintToRepairActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. Unbind sets this to null, and a second unbind detects that null.
   */
  private OperateComplaintToRepairActivity target;

  /**
   * The nine clickable views are saved here because unbind nulls the activity's fields before it
   * removes listeners, and by then the activity can no longer supply these views.
   */
  private View viewIncludeHeadGoback;

  private View viewContent1TvType;

  private View viewContent1TvDeviceNum;

  private View viewOrepairSubmit;

  private View viewImgDownImg2;

  private View viewImgDownImg1;

  private View viewContent1TvClass;

  private View viewImgDownImg;

  private View viewRecordPlay;

  public OperateComplaintToRepairActivity_ViewBinding(OperateComplaintToRepairActivity target) {
    // This constructor searches the decor view, so the activity's layout must already be set.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OperateComplaintToRepairActivity_ViewBinding(final OperateComplaintToRepairActivity target,
      View source) {
    this.target = target;

    // A single holder reused for each clickable view through the lookup, cast, save and listener
    // steps.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view has another type. Layout mismatches therefore surface at bind
    // time.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // The clickable view is found untyped and then cast. The same object is then stored in the
    // activity's typed field, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    viewIncludeHeadGoback = view;
    // The debouncing listener drops clicks that follow too closely on a previous one. It passes
    // the clicked view, so onViewClicked must tell all nine sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.content1TvRepairer = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'content1TvRepairer'", TextView.class);
    target.content1TvRepairTime = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", TextView.class);
    target.content1TvPhone = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone, "field 'content1TvPhone'", TextView.class);
    target.content1TvReceiver = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver, "field 'content1TvReceiver'", TextView.class);
    // This is a TextView used as a tap target, so onViewClicked must handle its id alongside the
    // buttons and images.
    view = Utils.findRequiredView(source, R.id.content1_tv_type, "field 'content1TvType' and method 'onViewClicked'");
    target.content1TvType = Utils.castView(view, R.id.content1_tv_type, "field 'content1TvType'", TextView.class);
    viewContent1TvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.content1_tv_device_num, "field 'content1TvDeviceNum' and method 'onViewClicked'");
    target.content1TvDeviceNum = Utils.castView(view, R.id.content1_tv_device_num, "field 'content1TvDeviceNum'", TextView.class);
    viewContent1TvDeviceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup is typed only as TextView, so the layout may place a TextView or any subclass,
    // such as EditText, under this id.
    target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
    target.content1TvRepairTime2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time2, "field 'content1TvRepairTime2'", TextView.class);
    target.content1TvPhone2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone2, "field 'content1TvPhone2'", TextView.class);
    target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairReaseons = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'repairReaseons'", TextView.class);
    target.relationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'relationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'orepairSubmit' and method 'onViewClicked'");
    target.orepairSubmit = Utils.castView(view, R.id.orepair_submit, "field 'orepairSubmit'", Button.class);
    viewOrepairSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two buttons are found as plain Buttons with no click listener. Unlike the submit
    // button, their clicks are not routed to onViewClicked by this binding.
    target.orepairTurnout = Utils.findRequiredViewAsType(source, R.id.orepair_turnout, "field 'orepairTurnout'", Button.class);
    target.orepairBtn3 = Utils.findRequiredViewAsType(source, R.id.orepair_btn3, "field 'orepairBtn3'", Button.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.content1TvTypename = Utils.findRequiredViewAsType(source, R.id.content1_tv_typename, "field 'content1TvTypename'", TextView.class);
    target.llRepairtype = Utils.findRequiredViewAsType(source, R.id.ll_repairtype, "field 'llRepairtype'", LinearLayout.class);
    // Each of the three image views gets the same listener, so clicks on them reach one method and
    // are told apart only by id.
    view = Utils.findRequiredView(source, R.id.img_downImg2, "field 'imgDownImg2' and method 'onViewClicked'");
    target.imgDownImg2 = Utils.castView(view, R.id.img_downImg2, "field 'imgDownImg2'", ImageView.class);
    viewImgDownImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_downImg1, "field 'imgDownImg1' and method 'onViewClicked'");
    target.imgDownImg1 = Utils.castView(view, R.id.img_downImg1, "field 'imgDownImg1'", ImageView.class);
    viewImgDownImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRepairtPart = Utils.findRequiredViewAsType(source, R.id.ll_repairt_part, "field 'llRepairtPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content1_tv_class, "field 'content1TvClass' and method 'onViewClicked'");
    target.content1TvClass = Utils.castView(view, R.id.content1_tv_class, "field 'content1TvClass'", TextView.class);
    viewContent1TvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_downImg, "field 'imgDownImg' and method 'onViewClicked'");
    target.imgDownImg = Utils.castView(view, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
    viewImgDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.complaintClassLl = Utils.findRequiredViewAsType(source, R.id.complaint_class_ll, "field 'complaintClassLl'", LinearLayout.class);
    target.feeTitle = Utils.findRequiredViewAsType(source, R.id.feeTitle, "field 'feeTitle'", TextView.class);
    // This view is typed as EditText, so a plain TextView under this id makes binding fail.
    target.feeValue = Utils.findRequiredViewAsType(source, R.id.fee_value, "field 'feeValue'", EditText.class);
    target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
    // SwitchButton comes from an external widget library, and its lookup checks the type the same
    // way as for platform views.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.startOrderLl = Utils.findRequiredViewAsType(source, R.id.startOrder_ll, "field 'startOrderLl'", LinearLayout.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    // The lookup requires an AutoCompleteTextView. A plain EditText under this id fails the type
    // check.
    target.mEt_ps = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'mEt_ps'", AutoCompleteTextView.class);
    // The id decides which view in the layout is bound. The field name alone does not.
    view = Utils.findRequiredView(source, R.id.record_play_complaint, "field 'myRecord' and method 'onViewClicked'");
    target.myRecord = Utils.castView(view, R.id.record_play_complaint, "field 'myRecord'", FrameLayout.class);
    viewRecordPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_complaint, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_complaint, "field 'myRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    OperateComplaintToRepairActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field reference means any access by the activity after unbind fails fast with
    // a NullPointerException.
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.content1TvRepairer = null;
    target.content1TvRepairTime = null;
    target.content1TvPhone = null;
    target.content1TvReceiver = null;
    target.content1TvType = null;
    target.content1TvDeviceNum = null;
    target.etRoomname = null;
    target.content1TvRepairTime2 = null;
    target.content1TvPhone2 = null;
    target.repairRecyclerView = null;
    target.emptyText = null;
    target.repairReaseons = null;
    target.relationLl = null;
    target.orepairSubmit = null;
    target.orepairTurnout = null;
    target.orepairBtn3 = null;
    target.imgDone = null;
    target.content1TvTypename = null;
    target.llRepairtype = null;
    target.imgDownImg2 = null;
    target.imgDownImg1 = null;
    target.llRepairtPart = null;
    target.content1TvClass = null;
    target.imgDownImg = null;
    target.complaintClassLl = null;
    target.feeTitle = null;
    target.feeValue = null;
    target.feeLl = null;
    target.switchButton = null;
    target.startOrderLl = null;
    target.mRecyclerViewBefore = null;
    target.mEt_ps = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // Each listener captures the activity through target, so it is cleared on its saved view.
    // These nine pairs match the nine listeners set in the constructor, and any clickable view
    // added there needs a matching pair here.
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
    viewContent1TvType.setOnClickListener(null);
    viewContent1TvType = null;
    viewContent1TvDeviceNum.setOnClickListener(null);
    viewContent1TvDeviceNum = null;
    viewOrepairSubmit.setOnClickListener(null);
    viewOrepairSubmit = null;
    viewImgDownImg2.setOnClickListener(null);
    viewImgDownImg2 = null;
    viewImgDownImg1.setOnClickListener(null);
    viewImgDownImg1 = null;
    viewContent1TvClass.setOnClickListener(null);
    viewContent1TvClass = null;
    viewImgDownImg.setOnClickListener(null);
    viewImgDownImg = null;
    viewRecordPlay.setOnClickListener(null);
    viewRecordPlay = null;
  }
}
