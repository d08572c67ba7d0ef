/*
 * Binds views from an approval-status layout into fields of ApproveTravelStatusActivity and sends
 * clicks on the agree, reject and back views to the activity's single onClick method. The
 * constructor looks up each view by id under a root view, casts it and stores it on the target.
 * The three clickable views are also kept in this object's own fields so their listeners can be
 * removed later. unbind reverses this work: it nulls every assigned activity field and detaches
 * the listeners, and it may be called only once per binding.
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

public class ApproveTravelStatusActivity_ViewBinding implements Unbinder {
  private ApproveTravelStatusActivity target;

  private View view7f0900fa;

  private View view7f090119;

  private View view7f0904c3;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public ApproveTravelStatusActivity_ViewBinding(ApproveTravelStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveTravelStatusActivity_ViewBinding(final ApproveTravelStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and the view to match the given class; the
    // quoted text names the field in the exception raised when either check fails.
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
    target.mTv_leave_puresure_city = Utils.findRequiredViewAsType(source, R.id.tv_status_puresure_city, "field 'mTv_leave_puresure_city'", TextView.class);
    target.mTv_leave_puresure_onject = Utils.findRequiredViewAsType(source, R.id.tv_status_puresure_onject, "field 'mTv_leave_puresure_onject'", TextView.class);
    target.mTv_leave_object_name = Utils.findRequiredViewAsType(source, R.id.tv_status_object_name, "field 'mTv_leave_object_name'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The agree button needs both a field and a click handler, so it is found once untyped, cast
    // for the field, and the same view instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    // Kept here so unbind can still clear the listener after the activity's field has been nulled.
    view7f0900fa = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a fast double tap reaches onClick once; onClick receives the tapped view and must
    // tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has only a listener and no activity field, so it is not cast to any type.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveTravelStatusActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call finds null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the object counts as unbound from this point on.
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
    target.mTv_leave_puresure_city = null;
    target.mTv_leave_puresure_onject = null;
    target.mTv_leave_object_name = null;
    target.mTv_reason = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.btnAgree = null;
    target.btnReject = null;

    // Removing the listeners also drops the anonymous listener objects, which each hold a
    // reference to the activity.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
