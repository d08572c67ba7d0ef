/*
 * Binds the approval activity's views to its fields, and sends taps on the agree, reject and back
 * controls to the activity's single onClick method. The constructor looks up each id in the given
 * view tree and assigns the result to the target's fields. It keeps the three clickable views so
 * that unbind can remove their listeners. unbind is the reverse step: it clears every field it set
 * and every listener it attached. The content view must already be set before construction, and
 * unbind may run only once per instance.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveVersionUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks a binding that has already been
   * released.
   */
  private ApproveVersionUpdateActivity target;

  /**
   * This is the same object as target.btnAgree, but unbind clears the activity's field before it
   * touches the listener, so this copy is the handle kept for detaching the listener.
   */
  private View btnAgreeView;

  private View btnRejectView;

  /**
   * The back control has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View goBackView;

  public ApproveVersionUpdateActivity_ViewBinding(ApproveVersionUpdateActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity hierarchy; setContentView must have run already or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveVersionUpdateActivity_ViewBinding(final ApproveVersionUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'", TextView.class);
    target.mTv_leave_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTv_leave_type'", TextView.class);
    target.mTv_shenpi_num = Utils.findRequiredViewAsType(source, R.id.tv_status_num, "field 'mTv_shenpi_num'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company, "field 'mTv_company'", TextView.class);
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group, "field 'mTv_group'", TextView.class);
    target.mTv_leave_type2 = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'mTv_leave_type2'", TextView.class);
    target.mTv_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_status_begintime, "field 'mTv_beginTime'", TextView.class);
    target.mTv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_status_endtime, "field 'mTv_endTime'", TextView.class);
    target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_status_timelong, "field 'mTv_timelong'", TextView.class);
    target.mTv_timeUnit = Utils.findRequiredViewAsType(source, R.id.tv_status_timeUnit, "field 'mTv_timeUnit'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The lookup and the cast are separate steps because the untyped view is also needed to attach
    // the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    // Agree, reject and back all forward to the same target.onClick, so that method must tell them
    // apart by the clicked view's id; the debouncing listener drops repeated taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; there is no matching field to assign.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveVersionUpdateActivity target = this.target;
    // A second call to unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the guard above rather
    // than partway through.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.myScrollView = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mTv_status = null;
    target.mTv_leave_type = null;
    target.mTv_shenpi_num = null;
    target.mTv_company = null;
    target.mTv_group = null;
    target.mTv_leave_type2 = null;
    target.mTv_beginTime = null;
    target.mTv_endTime = null;
    target.mTv_timelong = null;
    target.mTv_timeUnit = null;
    target.mTv_reason = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.btnAgree = null;
    target.btnReject = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
