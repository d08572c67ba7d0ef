/*
 * Finds the views of an ApproveOvertimeStatusActivity by resource id, stores them in the
 * activity's fields, and sends clicks on the agree, reject and go-back views to the activity's
 * onClick(View). The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind() may run once. It nulls the activity's view
 * fields, removes the three click listeners and drops the target. A second call throws
 * IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.overtime;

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
import info.jalnoria.taurus.widget.MyGridView;

public class ApproveOvertimeStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(), so null here means the bindings
   * are already cleared.
   */
  private ApproveOvertimeStatusActivity target;

  private View viewBtnAgree;

  private View viewBtnReject;

  private View viewGoback;

  public ApproveOvertimeStatusActivity_ViewBinding(ApproveOvertimeStatusActivity target) {
    // getWindow() needs the activity to have a window, and the layout must already be set, because
    // every lookup below is required and fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveOvertimeStatusActivity_ViewBinding(final ApproveOvertimeStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source or the view is not a RecyclerView; the quoted text only
    // names the field in that error.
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
    target.gridView = Utils.findRequiredViewAsType(source, R.id.joblog_check_grid, "field 'gridView'", MyGridView.class);
    // This view is both a field and a click source, so it is found once as a plain View, then cast
    // into the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap on agree gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    viewBtnReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Go-back has no field on the activity, so viewGoback is the only reference unbind() has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveOvertimeStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated or reentrant call stops at the guard
    // above.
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
    target.gridView = null;
    target.btnAgree = null;
    target.btnReject = null;

    // Each listener captures the final target, so removing it stops these views from keeping the
    // activity reachable after unbind().
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
