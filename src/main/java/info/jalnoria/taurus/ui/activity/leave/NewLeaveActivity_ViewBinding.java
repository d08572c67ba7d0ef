/*
 * Looks up the views of the leave-request screen inside a given root view, stores them in fields
 * of a NewLeaveActivity, and routes clicks on seventeen of them to that activity's single onClick
 * method through debouncing listeners. The constructor does all of this in one pass, in layout
 * order. unbind reverses it: it nulls the activity's view fields, then detaches each listener
 * through the views this binding saved. A binding can be unbound only once, because a second call
 * throws.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class NewLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here marks the binding as already
   * released, and unbind checks it to reject a second call.
   */
  private NewLeaveActivity target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can call
   * setOnClickListener(null) on it. The anonymous listeners capture target, so leaving them
   * attached would keep the activity reachable from its views.
   */
  private View rightClickView;
  private View typeClickView;
  private View beginTimeClickView;
  private View endTimeClickView;
  private View submitClickView;
  private View addBuruClickView;
  private View periodClickView;
  private View buruStart1ClickView;
  private View buruEnd1ClickView;
  private View buruStart2ClickView;
  private View buruEnd2ClickView;
  private View gobackView;
  private View agree2View;
  private View reject2View;
  private View selectPicView;
  private View yejView;
  private View selectPicYejView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   * Otherwise the first required lookup finds nothing and throws.
   */
  public NewLeaveActivity_ViewBinding(NewLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if its ID is absent from source, and the
   * quoted description names the field or method in the message. castView throws in the same way
   * if the view is not the requested class. A throw part way through leaves the earlier fields
   * assigned and their listeners attached.
   */
  public NewLeaveActivity_ViewBinding(final NewLeaveActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_leave, "field 'mTitle'", TextView.class);
    // One local is reused for every view that needs both a field and a listener. The view is found
    // untyped, cast for the activity field, saved for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.include_head_right_leave, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right_leave, "field 'mRight'", BGABadgeTextView.class);
    rightClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onClick once. Every source
    // here forwards the clicked view to the same target.onClick, which must tell the sources apart
    // from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so clicks on it are not routed to onClick by this
    // binding.
    target.mRightApprove = Utils.findRequiredViewAsType(source, R.id.include_head_approve_leave, "field 'mRightApprove'", BGABadgeTextView.class);
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_leave_timelong, "field 'mTv_timelong'", TextView.class);
    target.mEt_time_long = Utils.findRequiredViewAsType(source, R.id.et_leave_time, "field 'mEt_time_long'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_type, "field 'mType' and method 'onClick'");
    target.mType = Utils.castView(view, R.id.tv_leave_type, "field 'mType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_begin_time, "field 'mTv_begin_time' and method 'onClick'");
    target.mTv_begin_time = Utils.castView(view, R.id.tv_leave_begin_time, "field 'mTv_begin_time'", TextView.class);
    beginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_end_time, "field 'mTv_end_time' and method 'onClick'");
    target.mTv_end_time = Utils.castView(view, R.id.tv_leave_end_time, "field 'mTv_end_time'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_btn_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.leave_btn_submit, "field 'mBtn_submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound as fields only. None of them gets a click listener.
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.leave_ll_btn, "field 'mLL_button'", LinearLayout.class);
    target.mLL_LeaveRemain = Utils.findRequiredViewAsType(source, R.id.ll_leave_remain, "field 'mLL_LeaveRemain'", RelativeLayout.class);
    target.mTv_remian_time = Utils.findRequiredViewAsType(source, R.id.tv_remaintime, "field 'mTv_remian_time'", TextView.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mRecycler_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_buru_shijian_start1, "field 'mBuruShijianStart1' and method 'onClick'");
    target.mBuruShijianStart1 = Utils.castView(view, R.id.tv_leave_buru_shijian_start1, "field 'mBuruShijianStart1'", TextView.class);
    buruStart1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_buru_shijian_end1, "field 'mBuruShijianEnd1' and method 'onClick'");
    target.mBuruShijianEnd1 = Utils.castView(view, R.id.tv_leave_buru_shijian_end1, "field 'mBuruShijianEnd1'", TextView.class);
    buruEnd1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_buru_shijian_start2, "field 'mBuruShijianStart2' and method 'onClick'");
    target.mBuruShijianStart2 = Utils.castView(view, R.id.tv_leave_buru_shijian_start2, "field 'mBuruShijianStart2'", TextView.class);
    buruStart2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_buru_shijian_end2, "field 'mBuruShijianEnd2' and method 'onClick'");
    target.mBuruShijianEnd2 = Utils.castView(view, R.id.tv_leave_buru_shijian_end2, "field 'mBuruShijianEnd2'", TextView.class);
    buruEnd2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four layouts are bound only as fields, without listeners, unlike the TextViews wired
    // just above them.
    target.mShijianLayoutStart1 = Utils.findRequiredViewAsType(source, R.id.buru_shijian_start_layout1, "field 'mShijianLayoutStart1'", RelativeLayout.class);
    target.mShijianLayoutEnd1 = Utils.findRequiredViewAsType(source, R.id.buru_shijian_end_layout1, "field 'mShijianLayoutEnd1'", RelativeLayout.class);
    target.mShijianLayoutStart2 = Utils.findRequiredViewAsType(source, R.id.buru_shijian_start_layout2, "field 'mShijianLayoutStart2'", RelativeLayout.class);
    target.mShijianLayoutEnd2 = Utils.findRequiredViewAsType(source, R.id.buru_shijian_end_layout2, "field 'mShijianLayoutEnd2'", RelativeLayout.class);
    // This view is cast to LinearLayout, not Button. If the layout element under this ID becomes
    // another class, castView throws when the binding is created.
    view = Utils.findRequiredView(source, R.id.leave_add_buru_btn, "field 'mAddShijianBtn' and method 'onClick'");
    target.mAddShijianBtn = Utils.castView(view, R.id.leave_add_buru_btn, "field 'mAddShijianBtn'", LinearLayout.class);
    addBuruClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLl_Cqj = Utils.findRequiredViewAsType(source, R.id.ll_leave_cqj, "field 'mLl_Cqj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_period, "field 'mTvCqj' and method 'onClick'");
    target.mTvCqj = Utils.castView(view, R.id.tv_leave_period, "field 'mTvCqj'", TextView.class);
    periodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five are kept as plain View, so no cast or type check applies, and any view class
    // under these IDs is accepted.
    target.mline1 = Utils.findRequiredView(source, R.id.leave_line1, "field 'mline1'");
    target.mline2 = Utils.findRequiredView(source, R.id.leave_line2, "field 'mline2'");
    target.mline3 = Utils.findRequiredView(source, R.id.leave_line3, "field 'mline3'");
    target.mline4 = Utils.findRequiredView(source, R.id.leave_line4, "field 'mline4'");
    target.mline5 = Utils.findRequiredView(source, R.id.leave_line5, "field 'mline5'");
    target.mLl_Yej = Utils.findRequiredViewAsType(source, R.id.ll_leave_yej, "field 'mLl_Yej'", LinearLayout.class);
    target.mTvBirthTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_birth_time, "field 'mTvBirthTime'", TextView.class);
    target.mRvPicYej = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic_yej, "field 'mRvPicYej'", RecyclerView.class);
    // From here to the end, views are bound for clicks only. No activity field receives them, so
    // the binding's saved fields are the only references kept, and each description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.include_head_goback_leave, "method 'onClick'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    agree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    reject2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectpic, "method 'onClick'");
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_yej, "method 'onClick'");
    yejView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectpic_yej, "method 'onClick'");
    selectPicYejView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first so that a repeat call fails at once. It then nulls every
   * view field the constructor assigned and detaches and drops each saved listener view. Nulling
   * the fields releases the activity's hold on its views, and detaching the listeners removes the
   * views' references to the activity.
   */
  @Override
  public void unbind() {
    NewLeaveActivity target = this.target;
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
    target.mLL_LeaveRemain = null;
    target.mTv_remian_time = null;
    target.mRecycler_pic = null;
    target.mBuruShijianStart1 = null;
    target.mBuruShijianEnd1 = null;
    target.mBuruShijianStart2 = null;
    target.mBuruShijianEnd2 = null;
    target.mShijianLayoutStart1 = null;
    target.mShijianLayoutEnd1 = null;
    target.mShijianLayoutStart2 = null;
    target.mShijianLayoutEnd2 = null;
    target.mAddShijianBtn = null;
    target.mLl_Cqj = null;
    target.mTvCqj = null;
    target.mline1 = null;
    target.mline2 = null;
    target.mline3 = null;
    target.mline4 = null;
    target.mline5 = null;
    target.mLl_Yej = null;
    target.mTvBirthTime = null;
    target.mRvPicYej = null;

    // Listeners are removed through the saved views, not through the activity's fields. Those
    // fields were just nulled, and six of the clicked views never had a field at all.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    beginTimeClickView.setOnClickListener(null);
    beginTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    buruStart1ClickView.setOnClickListener(null);
    buruStart1ClickView = null;
    buruEnd1ClickView.setOnClickListener(null);
    buruEnd1ClickView = null;
    buruStart2ClickView.setOnClickListener(null);
    buruStart2ClickView = null;
    buruEnd2ClickView.setOnClickListener(null);
    buruEnd2ClickView = null;
    addBuruClickView.setOnClickListener(null);
    addBuruClickView = null;
    periodClickView.setOnClickListener(null);
    periodClickView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    agree2View.setOnClickListener(null);
    agree2View = null;
    reject2View.setOnClickListener(null);
    reject2View = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
    yejView.setOnClickListener(null);
    yejView = null;
    selectPicYejView.setOnClickListener(null);
    selectPicYejView = null;
  }
}
