/*
 * Connects an activity's layout to RepairDoneActivity through ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource ID under a source view and stores it, cast to the
 * field's type, into the activity's fields. Five views also get a click listener that forwards to
 * the activity's single onClick, and those views are kept here as well. unbind later nulls every
 * activity field and detaches those listeners. It may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

/**
 * Holds the activity between construction and unbind, plus the five click-bound views that unbind
 * needs in order to remove their listeners.
 */
public class RepairDoneActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: non-null from construction until unbind, which uses null to
   * detect a repeated call.
   */
  private RepairDoneActivity target;

  /**
   * Each of these five fields keeps one view that received a listener, so unbind can detach it
   * without a second lookup; the constructor sets them and unbind nulls them.
   */
  private View view7f0907f1;

  private View view7f0907ec;

  private View view7f0907f2;

  private View view7f090902;

  private View view7f0904c3;

  /**
   * Uses the window's decor view as the search root, so the IDs are found anywhere in the window;
   * the activity's content view must already be set, or the required lookups below fail.
   */
  public RepairDoneActivity_ViewBinding(RepairDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order of lookups here has no effect on the result, since each lookup only reads from source
   * and writes one field.
   */
  public RepairDoneActivity_ViewBinding(final RepairDoneActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it in one step; in ButterKnife a missing ID or a view of the
    // wrong type raises IllegalStateException carrying the quoted description. No field is left
    // null on success.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    // For a click-bound field the plain lookup comes first, so the same reference can be cast into
    // the field, kept in view7f0907f1 and given the listener.
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    view7f0907f1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, which stops rapid double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so the activity must tell the sources
        // apart by the view passed in, typically by its ID.
        target.onClick(p0);
      }
    });
    target.mTv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.mTv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.mTv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.mTv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    // Bound as TextView although the view may be an editable subclass; the cast only requires the
    // layout's view to be a TextView or subclass.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // Lookups with no class argument return a plain View, so these fields get no cast check beyond
    // existing.
    target.mView_color_ing1 = Utils.findRequiredView(source, R.id.view_color_orepair_ing1, "field 'mView_color_ing1'");
    target.mView_point_ing = Utils.findRequiredView(source, R.id.view_point_orepair_ing, "field 'mView_point_ing'");
    target.mView_color_ing2 = Utils.findRequiredView(source, R.id.view_color_orepair_ing2, "field 'mView_color_ing2'");
    // Same pattern as the start view: look up, cast into the field, keep in view7f0907ec, attach
    // the forwarding listener.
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
    // The submit view is cast to Button, so a layout that uses another widget type under this ID
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repairOther_ll = Utils.findRequiredViewAsType(source, R.id.repair_other_ll, "field 'repairOther_ll'", LinearLayout.class);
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
    target.viewPointOrepairBefore = Utils.findRequiredView(source, R.id.view_point_orepair_before, "field 'viewPointOrepairBefore'");
    target.viewColorOrepairBefore = Utils.findRequiredView(source, R.id.view_color_orepair_before, "field 'viewColorOrepairBefore'");
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", TextView.class);
    // The RatingBar cast is checked now, so later rating reads in the activity can rely on the
    // field's type.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'orepairEt'", EditText.class);
    // The record-play container gets both a FrameLayout field and a click listener, handled
    // through the shared onClick.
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
    // The back view is bound only for its click; no activity field receives it, so view7f0904c3 is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    RepairDoneActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so any later call fails the check above even if a step
    // below throws.
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views; code in the
    // activity that reads a field after unbind gets null.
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
    target.mBtn_submit = null;
    target.repairOther_ll = null;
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
    target.viewPointOrepairBefore = null;
    target.viewColorOrepairBefore = null;
    target.star1 = null;
    target.ratingBar = null;
    target.emptyText = null;
    target.repairAfterLl = null;
    target.orepairEt = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // Removing the listeners cuts the link from each view to its anonymous listener, which
    // captures target. The kept references are then released.
    view7f0907f1.setOnClickListener(null);
    view7f0907f1 = null;
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f090902.setOnClickListener(null);
    view7f090902 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
