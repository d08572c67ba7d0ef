/*
 * Binds the views of the second leave-request screen to fields of a NewLeaveV2Activity and sends
 * clicks on nine of them to its single onClick method through debouncing listeners. The
 * constructor finds each ID in the given root, assigning fields and attaching listeners in layout
 * order. unbind nulls those fields and then detaches every listener using the views this binding
 * saved. A binding can be unbound only once, and a null target field marks it as spent.
 */
package info.jalnoria.taurus.ui.activity.leave;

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

public class NewLeaveV2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its being null is what makes a second unbind throw.
   */
  private NewLeaveV2Activity target;

  /**
   * Views that carry listeners, saved so unbind can detach them. Among them, only the back view
   * has no matching activity field.
   */
  private View rightClickView;
  private View typeClickView;
  private View beginTimeClickView;
  private View endTimeClickView;
  private View submitClickView;
  private View agree2ClickView;
  private View reject2ClickView;
  private View approveAddClickView;
  private View gobackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs, or the first required lookup throws.
   */
  public NewLeaveV2Activity_ViewBinding(NewLeaveV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any ID missing from source, or any view of the wrong class, throws while binding. Fields and
   * listeners assigned before the failure stay in place.
   */
  public NewLeaveV2Activity_ViewBinding(final NewLeaveV2Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_leave, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.include_head_right_leave, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right_leave, "field 'mRight'", BGABadgeTextView.class);
    rightClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread. Every handler forwards the clicked view to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.leave_ll_btn, "field 'mLL_button'", LinearLayout.class);
    // The agree and reject views are stored as Button fields as well as being click sources. The
    // layout must therefore declare them as Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_agree2, "field 'mBtn_agree2' and method 'onClick'");
    target.mBtn_agree2 = Utils.castView(view, R.id.btn_agree2, "field 'mBtn_agree2'", Button.class);
    agree2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "field 'mBtn_reject2' and method 'onClick'");
    target.mBtn_reject2 = Utils.castView(view, R.id.btn_reject2, "field 'mBtn_reject2'", Button.class);
    reject2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ImageView. A different view class under this ID fails the cast when the binding is
    // created.
    view = Utils.findRequiredView(source, R.id.iv_approve_add, "field 'ivApproveAdd' and method 'onClick'");
    target.ivApproveAdd = Utils.castView(view, R.id.iv_approve_add, "field 'ivApproveAdd'", ImageView.class);
    approveAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the lookup happens here. No adapter or layout manager is set by this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound for clicks only, so the description names just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.include_head_goback_leave, "method 'onClick'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Takes the target and nulls this.target before anything else, so a repeat call throws instead
   * of touching the activity twice. The activity's fields are cleared before the listeners are
   * removed.
   */
  @Override
  public void unbind() {
    NewLeaveV2Activity target = this.target;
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

    // Listeners are detached through this binding's saved views, since the activity fields were
    // already nulled above and the back view never had one.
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
    agree2ClickView.setOnClickListener(null);
    agree2ClickView = null;
    reject2ClickView.setOnClickListener(null);
    reject2ClickView = null;
    approveAddClickView.setOnClickListener(null);
    approveAddClickView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
