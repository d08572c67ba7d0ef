/*
 * Looks up the views of a second complaint screen inside a root view, stores them in the
 * activity's fields, and sends clicks on five of those views to the activity's onClick(View). It
 * shares most ids with the detail screen. It differs in three ways: it binds the note field as a
 * plain EditText, it adds a status list and a record-playback block, and it has no turn-out or
 * class controls. Lookups are required, so a missing or wrongly typed view throws during
 * construction, and unbind() may be called only once.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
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

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class OperateComplaintDoneActivity_ViewBinding implements Unbinder {
  private OperateComplaintDoneActivity target;

  /**
   * These hold the clickable views so that unbind() can detach their listeners. The go-back view
   * is bound only for its click, so headGobackViewRef is its only reference.
   */
  private View startRepairViewRef;
  private View endRepairViewRef;
  private View submitViewRef;
  private View recordViewRef;
  private View headGobackViewRef;

  public OperateComplaintDoneActivity_ViewBinding(OperateComplaintDoneActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperateComplaintDoneActivity_ViewBinding(final OperateComplaintDoneActivity target,
      View source) {
    // Kept until unbind(). A null value here means the bindings were already cleared.
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    startRepairViewRef = view;
    // The debouncing listener suppresses a second click that arrives while the first is still
    // being handled. The target captured in the listener stays reachable from the view until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click on this screen goes to this one method, so it must use the view it receives
        // to tell the sources apart.
        target.onClick(v);
      }
    });
    target.mTv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.mTv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.mTv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.mTv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    target.mView_color_ing1 = Utils.findRequiredView(source, R.id.view_color_orepair_ing1, "field 'mView_color_ing1'");
    target.mView_point_ing = Utils.findRequiredView(source, R.id.view_point_orepair_ing, "field 'mView_point_ing'");
    target.mView_color_ing2 = Utils.findRequiredView(source, R.id.view_color_orepair_ing2, "field 'mView_color_ing2'");
    view = Utils.findRequiredView(source, R.id.orepair_end_repair, "field 'mTv_end_repair' and method 'onClick'");
    target.mTv_end_repair = Utils.castView(view, R.id.orepair_end_repair, "field 'mTv_end_repair'", TextView.class);
    endRepairViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mView_color_after1 = Utils.findRequiredView(source, R.id.view_color_orepair_after1, "field 'mView_color_after1'");
    target.mView_point_after = Utils.findRequiredView(source, R.id.view_point_orepair_after, "field 'mView_point_after'");
    target.mView_color_after2 = Utils.findRequiredView(source, R.id.view_color_orepair_after2, "field 'mView_color_after2'");
    // Typed here as EditText, so any EditText subclass in the layout binds for this id.
    target.mEt_ps = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'mEt_ps'", EditText.class);
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    submitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The list with id lv_status_complaint is bound only on this screen and must be a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
    target.myAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
    target.myTvDepartment = Utils.findRequiredViewAsType(source, R.id.my_tv_department, "field 'myTvDepartment'", TextView.class);
    target.myTvContent = Utils.findRequiredViewAsType(source, R.id.my_tv_comment, "field 'myTvContent'", TextView.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_commentimgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
    target.personHeadLl = Utils.findRequiredViewAsType(source, R.id.person_head_ll, "field 'personHeadLl'", LinearLayout.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.content1TvRepairer = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'content1TvRepairer'", TextView.class);
    target.content1TvRepairTime = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", TextView.class);
    target.content1TvPhone = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone, "field 'content1TvPhone'", TextView.class);
    target.content1TvReceiver = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver, "field 'content1TvReceiver'", TextView.class);
    target.content1TvType = Utils.findRequiredViewAsType(source, R.id.content1_tv_type, "field 'content1TvType'", TextView.class);
    target.content1TvDeviceNum = Utils.findRequiredViewAsType(source, R.id.content1_tv_device_num, "field 'content1TvDeviceNum'", TextView.class);
    target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
    target.content1TvRepairTime2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time2, "field 'content1TvRepairTime2'", TextView.class);
    target.content1TvPhone2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone2, "field 'content1TvPhone2'", TextView.class);
    target.content1TvReceiver2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver2, "field 'content1TvReceiver2'", TextView.class);
    target.repairBeforeLl = Utils.findRequiredViewAsType(source, R.id.before_ll, "field 'repairBeforeLl'", LinearLayout.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    // myRecord is cast to FrameLayout and is also a click target. Any View subclass that is not a
    // FrameLayout fails the cast.
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    recordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so the layout may use any view class for this id.
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
    // No activity field gets this view; only headGobackViewRef keeps it, which is how unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a repeat call throws IllegalStateException
    // right away.
    OperateComplaintDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset here, so the activity no longer holds views
    // from this layout.
    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.mRecyclerViewIng = null;
    target.mRecyclerViewAfter = null;
    target.mTv_start_repair = null;
    target.mTv_star2 = null;
    target.mTv_repairing = null;
    target.mTv_star3 = null;
    target.mTv_repair_after = null;
    target.etReason = null;
    target.mView_color_ing1 = null;
    target.mView_point_ing = null;
    target.mView_color_ing2 = null;
    target.mTv_end_repair = null;
    target.mView_color_after1 = null;
    target.mView_point_after = null;
    target.mView_color_after2 = null;
    target.mEt_ps = null;
    target.mBtn_submit = null;
    target.emptyText = null;
    target.mRecyclerView = null;
    target.myAvatarImg = null;
    target.myTvDepartment = null;
    target.myTvContent = null;
    target.recyclerViewImgs = null;
    target.myTvName = null;
    target.personHeadLl = null;
    target.imgDone = null;
    target.content1TvRepairer = null;
    target.content1TvRepairTime = null;
    target.content1TvPhone = null;
    target.content1TvReceiver = null;
    target.content1TvType = null;
    target.content1TvDeviceNum = null;
    target.etRoomname = null;
    target.content1TvRepairTime2 = null;
    target.content1TvPhone2 = null;
    target.content1TvReceiver2 = null;
    target.repairBeforeLl = null;
    target.repairAfterLl = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // These references are all set whenever construction finished, so no null checks are needed.
    // Removing each listener drops the view's link back to the activity.
    startRepairViewRef.setOnClickListener(null);
    startRepairViewRef = null;
    endRepairViewRef.setOnClickListener(null);
    endRepairViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
    recordViewRef.setOnClickListener(null);
    recordViewRef = null;
    headGobackViewRef.setOnClickListener(null);
    headGobackViewRef = null;
  }
}
