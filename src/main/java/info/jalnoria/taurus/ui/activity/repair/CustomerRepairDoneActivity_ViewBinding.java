/*
 * Attaches the views of CustomerRepairDoneActivity's layout to its fields, some of them as plain
 * View with no cast, and sends clicks from five views to the activity's single onClick method. The
 * two-argument constructor performs every lookup against a source view, and the one-argument form
 * passes the window's decor view. The clicked views are also held in the view7f… fields purely so
 * unbind can remove their listeners. unbind clears the activity fields, detaches those listeners
 * and drops the target, after which another unbind call throws.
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

public class CustomerRepairDoneActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which uses that null to detect a second
   * call.
   */
  private CustomerRepairDoneActivity target;

  /**
   * These five fields exist only so unbind can detach the listeners set in the constructor;
   * nothing else in this class reads them.
   */
  private View view7f0907f1;

  private View view7f0907ec;

  private View view7f0907f2;

  private View view7f090902;

  private View view7f0904c3;

  /**
   * Looks up ids across the whole window, so it must run after the content view is set, or the
   * first required lookup throws.
   */
  public CustomerRepairDoneActivity_ViewBinding(CustomerRepairDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws an IllegalStateException carrying its description string when the
   * id is absent from source. Every typed lookup throws when the found view is not an instance of
   * the given class. A layout edit that removes or retypes a bound view therefore fails at bind
   * time. target is final because the anonymous listeners capture it.
   */
  public CustomerRepairDoneActivity_ViewBinding(final CustomerRepairDoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    view7f0907f1 = view;
    // The debounced listener ignores a click that comes before the previous one is handled. All
    // five listeners forward to the same onClick, which has to branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The quoted description is only text for the error message. A missing star2 view is reported
    // as field 'mTv_star2', not by the field name tv_star2, and the same holds for the other lines
    // where the two differ.
    target.tv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.tv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.tv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.tv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    // The class check accepts subclasses, so any TextView subclass in the layout, an EditText
    // included, passes for this TextView field.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // findRequiredView without a type binds the view as a plain View, so these fields accept any
    // view class in the layout.
    target.View_color_ing1 = Utils.findRequiredView(source, R.id.view_color_orepair_ing1, "field 'mView_color_ing1'");
    target.View_point_ing = Utils.findRequiredView(source, R.id.view_point_orepair_ing, "field 'mView_point_ing'");
    target.View_color_ing2 = Utils.findRequiredView(source, R.id.view_color_orepair_ing2, "field 'mView_color_ing2'");
    view = Utils.findRequiredView(source, R.id.orepair_end_repair, "field 'mTv_end_repair' and method 'onClick'");
    target.mTv_end_repair = Utils.castView(view, R.id.orepair_end_repair, "field 'mTv_end_repair'", TextView.class);
    view7f0907ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.View_color_after1 = Utils.findRequiredView(source, R.id.view_color_orepair_after1, "field 'mView_color_after1'");
    target.View_point_after = Utils.findRequiredView(source, R.id.view_point_orepair_after, "field 'mView_point_after'");
    target.View_color_after2 = Utils.findRequiredView(source, R.id.view_color_orepair_after2, "field 'mView_color_after2'");
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.repairOther_ll = Utils.findRequiredViewAsType(source, R.id.repair_other_ll, "field 'repairOther_ll'", LinearLayout.class);
    // The layout must hold this project's CircleImageView, or a subclass of it, at my_avatar_img,
    // or the typed lookup throws.
    target.my_avatar_img = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
    target.my_department = Utils.findRequiredViewAsType(source, R.id.my_tv_department, "field 'myTvDepartment'", TextView.class);
    target.my_comment = Utils.findRequiredViewAsType(source, R.id.my_tv_comment, "field 'myTvContent'", TextView.class);
    target.recyclerView_commentimgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_commentimgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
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
    target.View_point_before = Utils.findRequiredView(source, R.id.view_point_orepair_before, "field 'viewPointOrepairBefore'");
    target.View_color_before = Utils.findRequiredView(source, R.id.view_color_orepair_before, "field 'viewColorOrepairBefore'");
    target.tv_star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", TextView.class);
    target.my_ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'orepairEt'", EditText.class);
    target.receiver_ll = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiver_ll'", LinearLayout.class);
    target.receiverTitle = Utils.findRequiredViewAsType(source, R.id.receiverTitle, "field 'receiverTitle'", TextView.class);
    // my_record is both a stored field and a click source. unbind nulls it in the field list and
    // also removes its listener through view7f090902.
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.my_record = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    view7f090902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.my_record_unread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.my_record_time = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
    // The back view is looked up only to attach a listener; unlike the other clicked views, it has
    // no activity field.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing this.target means any later unbind call meets
    // the null check and throws an IllegalStateException.
    CustomerRepairDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views; activity code that touches
    // them after unbind sees null.
    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.mRecyclerViewIng = null;
    target.mRecyclerViewAfter = null;
    target.mTv_start_repair = null;
    target.tv_star2 = null;
    target.tv_repairing = null;
    target.tv_star3 = null;
    target.tv_repair_after = null;
    target.etReason = null;
    target.View_color_ing1 = null;
    target.View_point_ing = null;
    target.View_color_ing2 = null;
    target.mTv_end_repair = null;
    target.View_color_after1 = null;
    target.View_point_after = null;
    target.View_color_after2 = null;
    target.mBtn_submit = null;
    target.repairOther_ll = null;
    target.my_avatar_img = null;
    target.my_department = null;
    target.my_comment = null;
    target.recyclerView_commentimgs = null;
    target.my_name = null;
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
    target.View_point_before = null;
    target.View_color_before = null;
    target.tv_star1 = null;
    target.my_ratingBar = null;
    target.emptyText = null;
    target.repairAfterLl = null;
    target.orepairEt = null;
    target.receiver_ll = null;
    target.receiverTitle = null;
    target.my_record = null;
    target.my_record_unread = null;
    target.my_record_time = null;

    // The anonymous listeners capture target, so a view that keeps its listener keeps the activity
    // reachable. Each listener is removed before the view reference is dropped.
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
