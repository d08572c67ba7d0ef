/*
 * Binds the views of an OverTimeActivity by resource id into the activity's fields and attaches
 * debounced click listeners to ten views. Each listener calls the same target.onClick(View), so
 * the activity tells the views apart by the View it receives. Header title, time, type and button
 * views are filled, as well as two RecyclerViews, one for a list and one for pictures. unbind()
 * reverses all of this once. It nulls every bound field, removes all ten listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.overtime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class OverTimeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard there relies on this to reject a second call.
   */
  private OverTimeActivity target;

  /**
   * The view* fields are used only by unbind(), to detach the click listener from each view that
   * got one here, including the two that have no activity field.
   */
  private View viewRight;

  private View viewType;

  private View viewBeginTime;

  private View viewEndTime;

  private View viewSubmit;

  private View viewAgree2;

  private View viewReject2;

  private View viewApproveAdd;

  private View viewGoback;

  private View viewSelectPic;

  public OverTimeActivity_ViewBinding(OverTimeActivity target) {
    // Uses the decor view as the search root, so the content layout must be set before this runs,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OverTimeActivity_ViewBinding(final OverTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_leave, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right_leave, "field 'mRight' and method 'onClick'");
    // The right header view must be a BGABadgeTextView; a plain TextView at this id makes castView
    // throw.
    target.mRight = Utils.castView(view, R.id.include_head_right_leave, "field 'mRight'", BGABadgeTextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only and given no listener, so taps on it never reach onClick.
    target.mRightApprove = Utils.findRequiredViewAsType(source, R.id.include_head_approve_leave, "field 'mRightApprove'", BGABadgeTextView.class);
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_leave_timelong, "field 'mTv_timelong'", TextView.class);
    // Holds an EditText for the duration, next to the TextView bound just above.
    target.mEt_time_long = Utils.findRequiredViewAsType(source, R.id.et_leave_time, "field 'mEt_time_long'", EditText.class);
    // The type, begin-time and end-time views are TextViews that are bound and clickable, so the
    // activity can react to a tap on them in onClick.
    view = Utils.findRequiredView(source, R.id.tv_leave_type, "field 'mType' and method 'onClick'");
    target.mType = Utils.castView(view, R.id.tv_leave_type, "field 'mType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_begin_time, "field 'mTv_begin_time' and method 'onClick'");
    target.mTv_begin_time = Utils.castView(view, R.id.tv_leave_begin_time, "field 'mTv_begin_time'", TextView.class);
    viewBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_end_time, "field 'mTv_end_time' and method 'onClick'");
    target.mTv_end_time = Utils.castView(view, R.id.tv_leave_end_time, "field 'mTv_end_time'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_btn_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.leave_btn_submit, "field 'mBtn_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, unlike the buttons it surrounds.
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.leave_ll_btn, "field 'mLL_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_agree2, "field 'mBtn_agree2' and method 'onClick'");
    target.mBtn_agree2 = Utils.castView(view, R.id.btn_agree2, "field 'mBtn_agree2'", Button.class);
    viewAgree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "field 'mBtn_reject2' and method 'onClick'");
    target.mBtn_reject2 = Utils.castView(view, R.id.btn_reject2, "field 'mBtn_reject2'", Button.class);
    viewReject2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_approve_add, "field 'ivApproveAdd' and method 'onClick'");
    target.ivApproveAdd = Utils.castView(view, R.id.iv_approve_add, "field 'ivApproveAdd'", ImageView.class);
    viewApproveAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Two separate RecyclerViews are bound here, recyclerView and mRecycler_pic; they must not be
    // swapped, because each id feeds its own field.
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mRecycler_pic'", RecyclerView.class);
    // Go-back is bound only for its click, so it has no field to null in unbind().
    view = Utils.findRequiredView(source, R.id.include_head_goback_leave, "method 'onClick'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rl_selectpic view is also click-only, and viewSelectPic holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_selectpic, "method 'onClick'");
    viewSelectPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OverTimeActivity target = this.target;
    // Fails fast when bindings were already cleared, so the listener removal below never runs on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mRightApprove = null;
    target.mTv_input_title = null;
    target.mEt_input_content = null;
    target.mTv_timelong = null;
    target.mEt_time_long = null;
    target.mType = null;
    target.mTv_begin_time = null;
    target.mTv_end_time = null;
    target.mBtn_submit = null;
    target.mLL_button = null;
    target.mBtn_agree2 = null;
    target.mBtn_reject2 = null;
    target.ivApproveAdd = null;
    target.recyclerView = null;
    target.mRecycler_pic = null;

    // Listeners hold the captured target, so each one is removed before its reference is dropped.
    // Otherwise these views would keep the activity reachable.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAgree2.setOnClickListener(null);
    viewAgree2 = null;
    viewReject2.setOnClickListener(null);
    viewReject2 = null;
    viewApproveAdd.setOnClickListener(null);
    viewApproveAdd = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewSelectPic.setOnClickListener(null);
    viewSelectPic = null;
  }
}
