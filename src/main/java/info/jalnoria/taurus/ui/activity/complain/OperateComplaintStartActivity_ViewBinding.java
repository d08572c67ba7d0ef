/*
 * Finds the views of the complaint-start screen in an inflated layout, stores each one in a field
 * of the activity, and sends clicks from five of them to the activity's onClick method. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor accepts any root view. Each clickable view is also kept in a private field here so
 * that unbind can detach its listener later. Binding has to happen after the layout exists, and
 * unbind clears every bound field and listener. Unbind may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.Button;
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

public class OperateComplaintStartActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private OperateComplaintStartActivity target;

  /**
   * These fields exist only for unbind. Unbind nulls the activity's fields before it detaches
   * listeners, so it cannot read the clickable views back from the activity and keeps its own
   * references here instead.
   */
  private View viewIncludeHeadGoback;

  private View viewOrepairSubmit;

  private View viewOrepairTurnout;

  private View viewOrepairBtn3;

  private View viewRecordPlay;

  public OperateComplaintStartActivity_ViewBinding(OperateComplaintStartActivity target) {
    // This constructor uses the decor view as the search root, so the activity's content view must
    // already be set. If it is not, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OperateComplaintStartActivity_ViewBinding(final OperateComplaintStartActivity target,
      View source) {
    this.target = target;

    // A single holder reused for each clickable view across the lookup, cast, save and listener
    // steps.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from the layout or the view has a different type. A layout that lacks any
    // of these ids therefore fails at bind time rather than leaving a null field to fail later.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // Clickable views are first looked up untyped and then cast. This lets the same object be
    // assigned to the activity's typed field and also be remembered for removing its listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    viewIncludeHeadGoback = view;
    // The debouncing listener drops clicks that follow too closely on a previous one. It passes
    // the clicked view along, so onClick can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.myAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
    target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.myTvDepartment = Utils.findRequiredViewAsType(source, R.id.my_tv_department, "field 'myTvDepartment'", TextView.class);
    target.myTvComment = Utils.findRequiredViewAsType(source, R.id.my_tv_comment, "field 'myTvComment'", TextView.class);
    target.recyclerViewCommentimgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_commentimgs, "field 'recyclerViewCommentimgs'", RecyclerView.class);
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
    target.receiverLl = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiverLl'", LinearLayout.class);
    target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.repairReaseons = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'repairReaseons'", TextView.class);
    target.relationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'relationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'orepairSubmit' and method 'onClick'");
    target.orepairSubmit = Utils.castView(view, R.id.orepair_submit, "field 'orepairSubmit'", Button.class);
    viewOrepairSubmit = view;
    // This uses the same routing as the back button. Every clickable view here shares one onClick
    // method, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_turnout, "field 'orepairTurnout' and method 'onClick'");
    target.orepairTurnout = Utils.castView(view, R.id.orepair_turnout, "field 'orepairTurnout'", Button.class);
    viewOrepairTurnout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.orepair_btn3, "field 'orepairBtn3' and method 'onClick'");
    target.orepairBtn3 = Utils.castView(view, R.id.orepair_btn3, "field 'orepairBtn3'", Button.class);
    viewOrepairBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name and the id differ. Only the id decides which view in the layout gets bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    viewRecordPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    OperateComplaintStartActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later access fails
    // fast with a NullPointerException.
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.myAvatarImg = null;
    target.myTvName = null;
    target.ratingBar = null;
    target.myTvDepartment = null;
    target.myTvComment = null;
    target.recyclerViewCommentimgs = null;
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
    target.receiverLl = null;
    target.repairRecyclerView = null;
    target.emptyText = null;
    target.repairReaseons = null;
    target.relationLl = null;
    target.orepairSubmit = null;
    target.orepairTurnout = null;
    target.orepairBtn3 = null;
    target.mRecyclerView = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // Listeners are removed through the saved views because each listener holds the activity
    // through its captured target. Nulling only the fields would leave that link in place.
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
    viewOrepairSubmit.setOnClickListener(null);
    viewOrepairSubmit = null;
    viewOrepairTurnout.setOnClickListener(null);
    viewOrepairTurnout = null;
    viewOrepairBtn3.setOnClickListener(null);
    viewOrepairBtn3 = null;
    viewRecordPlay.setOnClickListener(null);
    viewRecordPlay = null;
  }
}
