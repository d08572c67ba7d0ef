/*
 * Binds the reissue-card approval screen's views into fields of an ApproveReissueCardActivity and
 * wires its agree, reject and go-back controls to the activity's single onClick handler. The
 * constructor looks up every view once from a root view, and unbind() later clears those fields
 * and detaches the listeners. Calls must come in that order, and unbind() may run only once per
 * binding instance.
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

public class ApproveReissueCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses a null value here to detect a second call.
   */
  private ApproveReissueCardActivity target;

  /**
   * Kept so unbind() can detach the listener even after the activity's btnAgree field has been
   * cleared.
   */
  private View viewBtnAgree;

  private View viewBtnReject;

  /**
   * The go-back view has no field on the activity, so this reference is the only handle unbind()
   * has to remove its listener.
   */
  private View viewGoBack;

  /**
   * Uses the window's decor view as the lookup root, so this only works after the activity has set
   * its content view; otherwise the required lookups fail.
   */
  public ApproveReissueCardActivity_ViewBinding(ApproveReissueCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveReissueCardActivity_ViewBinding(final ApproveReissueCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_reissue_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'", TextView.class);
    target.mTv_reissue_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTv_reissue_type'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company, "field 'mTv_company'", TextView.class);
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group, "field 'mTv_group'", TextView.class);
    target.mTv_reissue_type2 = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'mTv_reissue_type2'", TextView.class);
    target.mTv_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_status_begintime, "field 'mTv_beginTime'", TextView.class);
    target.mTv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_status_endtime, "field 'mTv_endTime'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Found and cast in two steps because the same view is stored in a field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    // All three listeners forward to the same target.onClick, so that method must tell the buttons
    // apart by the clicked view.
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
    ApproveReissueCardActivity target = this.target;
    // Clearing this.target before the other work makes any repeated unbind() fail here rather than
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.myScrollView = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mTv_status = null;
    target.mTv_reissue_type = null;
    target.mTv_company = null;
    target.mTv_group = null;
    target.mTv_reissue_type2 = null;
    target.mTv_beginTime = null;
    target.mTv_endTime = null;
    target.mTv_reason = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.btnAgree = null;
    target.btnReject = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // captures the activity.
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
