/*
 * Looks up the views of a complaint screen inside a root view, stores each one in a field of the
 * activity, and sends clicks on eight of those views to the activity's single onClick(View)
 * method. The one-argument constructor searches the activity window's decor view, so the
 * activity's layout must already be set when it runs. Every lookup is required: a missing id or a
 * view of the wrong class throws an exception that names the field. unbind() undoes this by
 * clearing the activity's fields and removing the click listeners, and it may be called only once.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class OperateComplaintDetilActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets it to null; that null is what marks the
   * bindings as cleared and makes a second unbind() fail.
   */
  private OperateComplaintDetilActivity target;

  /**
   * Each clickable view is kept here only so that unbind() can remove its listener. The go-back
   * and complaint-class views have no field on the activity, so these references are their only
   * handle.
   */
  private View startRepairViewRef;
  private View endRepairViewRef;
  private View submitViewRef;
  private View turnViewRef;
  private View classViewRef;
  private View downImgViewRef;
  private View headGobackViewRef;
  private View complaintClassViewRef;

  public OperateComplaintDetilActivity_ViewBinding(OperateComplaintDetilActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found through it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree. If a required lookup
   * throws partway through, the fields assigned before it stay set on the activity.
   */
  public OperateComplaintDetilActivity_ViewBinding(final OperateComplaintDetilActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast
    // and the listener registration.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.orepair_start_repair, "field 'mTv_start_repair' and method 'onClick'");
    target.mTv_start_repair = Utils.castView(view, R.id.orepair_start_repair, "field 'mTv_start_repair'", TextView.class);
    startRepairViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled, so a fast double tap calls onClick once. The anonymous class
    // captures the final target, which keeps the activity reachable from the view until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight click targets share this method, so onClick can tell them apart only by the
        // view it receives, for example by its id.
        target.onClick(v);
      }
    });
    target.mTv_star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'mTv_star2'", TextView.class);
    target.mTv_repairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'mTv_repairing'", TextView.class);
    target.mTv_star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mTv_star3'", TextView.class);
    target.mTv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'mTv_repair_after'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // Bound as plain View with no cast, so any View subclass in the layout is accepted for these
    // markers.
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
    // The layout must supply an AutoCompleteTextView, or a subclass of it, for this id; any other
    // EditText fails the typed lookup.
    target.mEt_ps = Utils.findRequiredViewAsType(source, R.id.orepair_et, "field 'mEt_ps'", AutoCompleteTextView.class);
    // The submit and turn buttons are cast to Button, so each id must point to a Button in the
    // layout.
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.orepair_submit, "field 'mBtn_submit'", Button.class);
    submitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_turnout, "field 'mBtn_turn' and method 'onClick'");
    target.mBtn_turn = Utils.castView(view, R.id.orepair_turnout, "field 'mBtn_turn'", Button.class);
    turnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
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
    target.repairBeforeLl = Utils.findRequiredViewAsType(source, R.id.before_ll, "field 'repairBeforeLl'", LinearLayout.class);
    target.repairAfterLl = Utils.findRequiredViewAsType(source, R.id.repair_after_ll, "field 'repairAfterLl'", LinearLayout.class);
    // This view is both stored as a TextView field and made clickable, and its clicks reach the
    // same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.content1_tv_class, "field 'content1Tvclass' and method 'onClick'");
    target.content1Tvclass = Utils.castView(view, R.id.content1_tv_class, "field 'content1Tvclass'", TextView.class);
    classViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_downImg, "field 'imgDownImg' and method 'onClick'");
    target.imgDownImg = Utils.castView(view, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
    downImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click. No activity field receives this view, so it is reachable
    // afterwards only through headGobackViewRef.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also bound only for its click, with complaintClassViewRef as its only reference.
    view = Utils.findRequiredView(source, R.id.complaint_class_ll, "method 'onClick'");
    complaintClassViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call throws
    // IllegalStateException with a clear message and does not fail later on a null reference.
    OperateComplaintDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the activity stop holding the views once the
    // bindings are cleared.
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
    target.mBtn_turn = null;
    target.ll_operate = null;
    target.emptyText = null;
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
    target.repairBeforeLl = null;
    target.repairAfterLl = null;
    target.content1Tvclass = null;
    target.imgDownImg = null;

    // Every reference here is non-null after a successful constructor, so no null checks are
    // needed. Removing each listener first breaks the link from the view back to the activity that
    // the captured target created.
    startRepairViewRef.setOnClickListener(null);
    startRepairViewRef = null;
    endRepairViewRef.setOnClickListener(null);
    endRepairViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
    turnViewRef.setOnClickListener(null);
    turnViewRef = null;
    classViewRef.setOnClickListener(null);
    classViewRef = null;
    downImgViewRef.setOnClickListener(null);
    downImgViewRef = null;
    headGobackViewRef.setOnClickListener(null);
    headGobackViewRef = null;
    complaintClassViewRef.setOnClickListener(null);
    complaintClassViewRef = null;
  }
}
