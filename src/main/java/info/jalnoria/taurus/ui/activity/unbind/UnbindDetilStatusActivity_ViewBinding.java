/*
 * Connects UnbindDetilStatusActivity to its layout. The constructor finds each required view under
 * the given root and stores it, cast to its type, in the activity's fields. It also wires the
 * reject, back and agree views to the activity's onClick through debouncing listeners. unbind
 * reverses all of this: it nulls every bound field and detaches the three listeners, and it may be
 * called only once.
 */
package info.jalnoria.taurus.ui.activity.unbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class UnbindDetilStatusActivity_ViewBinding implements Unbinder {
  private UnbindDetilStatusActivity target;

  private View viewBtnRejectUnbind;

  private View viewIncludeHeadGoback;

  private View viewBtnAgreeUnbind;

  public UnbindDetilStatusActivity_ViewBinding(UnbindDetilStatusActivity target) {
    // The one-argument form searches the activity's window decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnbindDetilStatusActivity_ViewBinding(final UnbindDetilStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when an id is absent or the view has
    // another type, so layout ids and view types must match these declarations.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact_unbind, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_unbind, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head_unbind, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname_unbind, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status_unbind, "field 'mTv_status'", TextView.class);
    target.mTv_shenpi_num = Utils.findRequiredViewAsType(source, R.id.tv_status_num_unbind, "field 'mTv_shenpi_num'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company_unbind, "field 'mTv_company'", TextView.class);
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group_unbind, "field 'mTv_group'", TextView.class);
    target.mTv_leave_type2 = Utils.findRequiredViewAsType(source, R.id.tv_status_type_unbind, "field 'mTv_leave_type2'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason_unbind, "field 'mTv_reason'", TextView.class);
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status_unbind, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_unbind, "field 'll_bottom'", LinearLayout.class);
    target.tvStatusApprove = Utils.findRequiredViewAsType(source, R.id.tv_status_unbind, "field 'tvStatusApprove'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime_unbind, "field 'tvCreateTime'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    // The three clickable views are kept in fields only so that unbind can remove their listeners.
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, which then
    // chooses its action by view id.
    view = Utils.findRequiredView(source, R.id.btn_reject_unbind, "method 'onClick'");
    viewBtnRejectUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewIncludeHeadGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_unbind, "method 'onClick'");
    viewBtnAgreeUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnbindDetilStatusActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, so any activity code that uses them
    // must run before unbind.
    target.mRecyclerView = null;
    target.mTitle = null;
    target.myScrollView = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mTv_status = null;
    target.mTv_shenpi_num = null;
    target.mTv_company = null;
    target.mTv_group = null;
    target.mTv_leave_type2 = null;
    target.mTv_reason = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.tvStatusApprove = null;
    target.tvCreateTime = null;
    target.mRight = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // debouncing callbacks, each of which captures the activity.
    viewBtnRejectUnbind.setOnClickListener(null);
    viewBtnRejectUnbind = null;
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
    viewBtnAgreeUnbind.setOnClickListener(null);
    viewBtnAgreeUnbind = null;
  }
}
