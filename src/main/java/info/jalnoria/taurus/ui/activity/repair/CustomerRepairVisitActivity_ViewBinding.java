/*
 * Binds a CustomerRepairVisitActivity to the views of its layout. It looks each view up by
 * resource id under a root view and stores it in a field of the activity. Five of the views also
 * get a click listener that forwards the tapped view to the activity's single onClick method. The
 * class keeps the activity and those five clickable views. That lets unbind clear every field it
 * set and detach every listener it attached. The constructor must run before the activity reads
 * any bound field, and unbind may run only once.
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
 * Holds the bound activity, plus one view per click binding, so that unbind can reverse exactly
 * what the constructor did.
 */
public class CustomerRepairVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private CustomerRepairVisitActivity target;

  /**
   * These five fields hold only views that received a listener. The back button is among them even
   * though no activity field refers to it.
   */
  private View mStartRepairClickView;

  private View mEndRepairClickView;

  private View mSubmitClickView;

  private View mRecordPlayClickView;

  private View mGoBackClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public CustomerRepairVisitActivity_ViewBinding(CustomerRepairVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails at once if its id is missing under source. The string passed with each
   * id names the field or method that needs the view, and it appears in the resulting error.
   */
  public CustomerRepairVisitActivity_ViewBinding(final CustomerRepairVisitActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up and casts it to the given class in one step. A view of an unexpected type
    // fails here instead of later in the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    // Fetched once as a plain View and then cast, so the stored field and the click listener refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    mStartRepairClickView = view;
    // The debouncing listener from the library drops a click that arrives before an earlier click
    // has been re-enabled on the main thread. A quick double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click binding calls the same onClick, so the activity must tell the buttons apart
        // by the view it receives.
        target.onClick(clicked);
      }
    });
    target.mTv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.mTv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.mTv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.mTv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // Bound with findRequiredView and no cast, because these fields are typed as plain View.
    target.mView_color_ing1 = Utils.findRequiredView(source, R.id.view_color_orepair_ing1, "field 'mView_color_ing1'");
    target.mView_point_ing = Utils.findRequiredView(source, R.id.view_point_orepair_ing, "field 'mView_point_ing'");
    target.mView_color_ing2 = Utils.findRequiredView(source, R.id.view_color_orepair_ing2, "field 'mView_color_ing2'");
    // Same pattern as the start button: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.orepair_end_repair, "field 'mTv_end_repair' and method 'onClick'");
    target.mTv_end_repair = Utils.castView(view, R.id.orepair_end_repair, "field 'mTv_end_repair'", TextView.class);
    mEndRepairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mView_color_after1 = Utils.findRequiredView(source, R.id.view_color_orepair_after1, "field 'mView_color_after1'");
    target.mView_point_after = Utils.findRequiredView(source, R.id.view_point_orepair_after, "field 'mView_point_after'");
    target.mView_color_after2 = Utils.findRequiredView(source, R.id.view_color_orepair_after2, "field 'mView_color_after2'");
    // The submit control is cast to Button rather than TextView. The layout must therefore declare
    // it as a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    mSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // The id is bound to the etRoomname field as a TextView, even though the field name suggests
    // an edit field.
    target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
    target.content1TvRepairTime2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time2, "field 'content1TvRepairTime2'", TextView.class);
    target.content1TvPhone2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone2, "field 'content1TvPhone2'", TextView.class);
    target.content1TvReceiver2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver2, "field 'content1TvReceiver2'", TextView.class);
    target.viewPointOrepairBefore = Utils.findRequiredView(source, R.id.view_point_orepair_before, "field 'viewPointOrepairBefore'");
    target.viewColorOrepairBefore = Utils.findRequiredView(source, R.id.view_color_orepair_before, "field 'viewColorOrepairBefore'");
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    // orepairEt is the only field in this binding cast to EditText.
    target.orepairEt = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'orepairEt'", EditText.class);
    target.receiver_ll = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiver_ll'", LinearLayout.class);
    target.receiverTitle = Utils.findRequiredViewAsType(source, R.id.receiverTitle, "field 'receiverTitle'", TextView.class);
    // A FrameLayout serves as a click target here, so tapping the recording area also routes
    // through onClick.
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    mRecordPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
    // The back view gets a listener but is not stored in any activity field. The only reference
    // kept is mGoBackClickView, which unbind uses.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    mGoBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the activity's fields can still be cleared after
    // this.target is nulled.
    CustomerRepairVisitActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view tree. This covers
    // every field the constructor assigned, which the back button never had.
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
    target.receiver_ll = null;
    target.receiverTitle = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // Each anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable. Each stored view is then nulled so the binding itself holds no views.
    mStartRepairClickView.setOnClickListener(null);
    mStartRepairClickView = null;
    mEndRepairClickView.setOnClickListener(null);
    mEndRepairClickView = null;
    mSubmitClickView.setOnClickListener(null);
    mSubmitClickView = null;
    mRecordPlayClickView.setOnClickListener(null);
    mRecordPlayClickView = null;
    // The back view is detached last, matching the order in which the constructor attached the
    // listeners.
    mGoBackClickView.setOnClickListener(null);
    mGoBackClickView = null;
  }
}
