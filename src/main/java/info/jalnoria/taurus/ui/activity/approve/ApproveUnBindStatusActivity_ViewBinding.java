/*
 * Looks up views by resource id under a root view and stores them in the activity's fields, and
 * sends clicks on three of those views to the activity's single onClick handler. Both constructors
 * do all of this at once, so the activity's fields are usable as soon as the binding exists.
 * unbind() reverses the work by nulling those fields and removing the listeners. It may run only
 * once, because a second call throws.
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

public class ApproveUnBindStatusActivity_ViewBinding implements Unbinder {
  private ApproveUnBindStatusActivity target;

  /**
   * Kept apart from the target's btnAgree field so unbind() can still reach the view to detach its
   * listener after the target's fields are cleared.
   */
  private View btnAgreeView;

  private View btnRejectView;

  private View gobackView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window; the
   * activity's content must already be set, or the required lookups fail.
   */
  public ApproveUnBindStatusActivity_ViewBinding(ApproveUnBindStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveUnBindStatusActivity_ViewBinding(final ApproveUnBindStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view has another type;
    // the quoted text names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'", TextView.class);
    target.mTv_leave_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTv_leave_type'", TextView.class);
    target.mTv_applicant = Utils.findRequiredViewAsType(source, R.id.tv_status_applicant, "field 'mTv_applicant'", TextView.class);
    target.mTv_username = Utils.findRequiredViewAsType(source, R.id.tv_status_username, "field 'mTv_username'", TextView.class);
    target.mTv_position = Utils.findRequiredViewAsType(source, R.id.tv_status_position, "field 'mTv_position'", TextView.class);
    target.mTv_unbindtype = Utils.findRequiredViewAsType(source, R.id.tv_status_unbind_type, "field 'mTv_unbindtype'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The view is found once and then cast, because this one view both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not call onClick twice.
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
    // No field on the target holds this view; it is found only to attach the back listener, and
    // gobackView keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views, so a repeated
    // call hits the null check and throws.
    ApproveUnBindStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.myScrollView = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mTv_status = null;
    target.mTv_leave_type = null;
    target.mTv_applicant = null;
    target.mTv_username = null;
    target.mTv_position = null;
    target.mTv_unbindtype = null;
    target.mTv_reason = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.btnAgree = null;
    target.btnReject = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
