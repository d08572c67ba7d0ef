/*
 * Binds the resignation-approval status screen's views into fields of an
 * ApproveResignStatusActivity and routes its agree, reject and go-back clicks to the activity's
 * onClick. The constructor resolves each required view from one root and stores it, and unbind()
 * reverses that by nulling the fields and removing listeners. The layout must contain every listed
 * id, including the grid view, or construction fails. unbind() is one-shot: a second call throws.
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
import info.jalnoria.taurus.widget.MyGridView;

public class ApproveResignStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means the bindings are already cleared.
   */
  private ApproveResignStatusActivity target;

  /**
   * The three view references live here rather than only on the activity so listener removal does
   * not depend on activity fields.
   */
  private View viewBtnAgree;

  private View viewBtnReject;

  /**
   * No activity field exists for the go-back view, so it is tracked only here.
   */
  private View viewGoBack;

  public ApproveResignStatusActivity_ViewBinding(ApproveResignStatusActivity target) {
    // The decor view serves as root, so the content view must already be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveResignStatusActivity_ViewBinding(final ApproveResignStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run once, in this order, and the first missing or mistyped view aborts with an
    // exception naming the quoted field.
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
    // The grid is typed as the app's own MyGridView, so the layout must declare that class for the
    // cast to succeed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.joblog_check_grid, "field 'gridView'", MyGridView.class);
    // The agree button is fetched as a plain View, cast into the field, and reused for the
    // listener below.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    // Debounced listeners filter rapid repeat clicks before forwarding to target.onClick, which
    // receives the clicked view to decide the action.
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
    // The description mentions only the method because this view is bound for its click, not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveResignStatusActivity target = this.target;
    // Reading into a local and nulling this.target first means a repeated call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity no longer references its
    // views after unbinding.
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

    // Listeners are detached so the views stop holding the anonymous listeners, and through them
    // the activity.
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
