/*
 * Connects OperateRepairDetilActivity's fields to the views in its layout and sends six views'
 * clicks to the activity's single onClick method. The two-argument constructor looks up each view
 * by id under the given root and casts it to the field's type. ButterKnife's Utils throws if a
 * required id is missing or has the wrong type, so the layout must already be in place when the
 * binding is built. The six clickable views are also kept in fields here, so that unbind can
 * remove their listeners. unbind clears every field it set and every listener, and can run only
 * once.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class OperateRepairDetilActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private OperateRepairDetilActivity target;

  /**
   * Holds the start-repair view after binding so unbind can remove its click listener. The other
   * five view fields below do the same for their own clickable views.
   */
  private View view7f0907f1;

  private View view7f0907ec;

  private View view7f0907f2;

  private View view7f0907ef;

  private View view7f090902;

  private View view7f0904c3;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   * The content view must already be set, or the required lookups below throw.
   */
  public OperateRepairDetilActivity_ViewBinding(OperateRepairDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs all lookups in order; the first missing or mistyped view throws and stops binding,
   * leaving any later fields unset.
   */
  public OperateRepairDetilActivity_ViewBinding(final OperateRepairDetilActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a click listener, so
    // each such view is looked up only once.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view. castView then checks that the same view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    view7f0907f1 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, so the activity must tell them apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.mTv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.mTv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.repair_class = Utils.findRequiredViewAsType(source, R.id.repair_class, "field 'repair_class'", TextView.class);
    target.repair_class_child = Utils.findRequiredViewAsType(source, R.id.repair_class_child, "field 'repair_class_child'", TextView.class);
    target.mTv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.mTv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // Bound with findRequiredView and no type, so these colour and point views are stored as plain
    // View and no cast check is made.
    target.mView_color_ing1 = Utils.findRequiredView(source, R.id.view_color_orepair_ing1, "field 'mView_color_ing1'");
    target.mView_point_ing = Utils.findRequiredView(source, R.id.view_point_orepair_ing, "field 'mView_point_ing'");
    target.mView_color_ing2 = Utils.findRequiredView(source, R.id.view_color_orepair_ing2, "field 'mView_color_ing2'");
    // The end-repair view gets the same find, cast and listener sequence as start-repair. Its view
    // is kept in view7f0907ec for unbind.
    view = Utils.findRequiredView(source, R.id.orepair_end_repair, "field 'mTv_end_repair' and method 'onClick'");
    target.mTv_end_repair = Utils.castView(view, R.id.orepair_end_repair, "field 'mTv_end_repair'", TextView.class);
    view7f0907ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mView_color_after1 = Utils.findRequiredView(source, R.id.view_color_orepair_after1, "field 'mView_color_after1'");
    target.mView_point_after = Utils.findRequiredView(source, R.id.view_point_orepair_after, "field 'mView_point_after'");
    target.mView_color_after2 = Utils.findRequiredView(source, R.id.view_color_orepair_after2, "field 'mView_color_after2'");
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.tv_location_tips, "field 'mTv_address'", TextView.class);
    target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
    // feeValue and mEt_ps are checked as EditText, so the layout must use an editable text view
    // (or a subclass) for these two ids.
    target.feeValue = Utils.findRequiredViewAsType(source, R.id.fee_value, "field 'feeValue'", EditText.class);
    target.mEt_ps = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'mEt_ps'", EditText.class);
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The overtime button is cast to Button, which is stricter than the TextView used for the
    // start and end views.
    view = Utils.findRequiredView(source, R.id.orepair_overtime, "field 'orepairOvertime' and method 'onClick'");
    target.orepairOvertime = Utils.castView(view, R.id.orepair_overtime, "field 'orepairOvertime'", Button.class);
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFlow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'llFlow'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
    // CircleImageView is the app's own widget class, so the avatar id must point to that exact
    // class or a subclass.
    target.myAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
    target.myTvDepartment = Utils.findRequiredViewAsType(source, R.id.my_tv_department, "field 'myTvDepartment'", TextView.class);
    target.myTvContent = Utils.findRequiredViewAsType(source, R.id.my_tv_comment, "field 'myTvContent'", TextView.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_commentimgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
    target.personHeadLl = Utils.findRequiredViewAsType(source, R.id.person_head_ll, "field 'personHeadLl'", LinearLayout.class);
    target.repair_other_ll = Utils.findRequiredViewAsType(source, R.id.repair_other_ll, "field 'repair_other_ll'", LinearLayout.class);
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
    target.viewPointOrepairBefore = Utils.findRequiredView(source, R.id.view_point_orepair_before, "field 'viewPointOrepairBefore'");
    target.viewColorOrepairBefore = Utils.findRequiredView(source, R.id.view_color_orepair_before, "field 'viewColorOrepairBefore'");
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    target.llRepairt_part=Utils.findRequiredViewAsType(source,R.id.ll_repairt_part,"field 'llRepairt_part'",LinearLayout.class);

    // The record-play container is cast to FrameLayout and forwards its clicks to onClick like the
    // buttons. Its unread marker and time label below are bound only as fields.
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    view7f090902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
    // The back view is bound only for its click and has no activity field. Its only reference is
    // kept here, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled first, so the binding reads as cleared
   * before any view is touched. Calling unbind a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OperateRepairDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. After this, using any of these fields
    // in the activity throws NullPointerException.
    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.mRecyclerViewIng = null;
    target.mRecyclerViewAfter = null;
    target.mTv_start_repair = null;
    target.mTv_star2 = null;
    target.mTv_repairing = null;
    target.repair_class = null;
    target.repair_class_child = null;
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
    target.mTv_address = null;
    target.feeLl = null;
    target.feeValue = null;
    target.mEt_ps = null;
    target.mBtn_submit = null;
    target.orepairOvertime = null;
    target.llFlow = null;
    target.mRecyclerView = null;
    target.myAvatarImg = null;
    target.myTvDepartment = null;
    target.myTvContent = null;
    target.recyclerViewImgs = null;
    target.myTvName = null;
    target.personHeadLl = null;
    target.repair_other_ll = null;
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
    target.viewPointOrepairBefore = null;
    target.viewColorOrepairBefore = null;
    target.star1 = null;
    target.emptyText = null;
    target.repairAfterLl = null;
    target.llRepairt_part= null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // Each anonymous listener holds the final target, so removing the listeners breaks the link
    // from these views back to the activity. Each stored view field is then cleared.
    view7f0907f1.setOnClickListener(null);
    view7f0907f1 = null;
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
    view7f090902.setOnClickListener(null);
    view7f090902 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
