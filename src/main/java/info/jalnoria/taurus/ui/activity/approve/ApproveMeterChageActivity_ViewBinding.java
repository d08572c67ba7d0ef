/*
 * Binds the views of an approval screen to fields of ApproveMeterChageActivity for ButterKnife,
 * and sends clicks on four views to that activity's onClick. The constructor finds each required
 * id in a source view, casts it and stores it in the activity, and keeps the clickable views so
 * that unbind can detach them. unbind runs once and throws if called again.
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

public class ApproveMeterChageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The null also serves as the flag that rejects a second unbind.
   */
  private ApproveMeterChageActivity target;

  private View tvFileInfoView;
  private View btnAgreeView;
  private View btnRejectView;
  private View includeHeadGobackView;

  /**
   * Searches the whole window from its decor view, so the content layout must be set before this
   * runs.
   */
  public ApproveMeterChageActivity_ViewBinding(ApproveMeterChageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view of the wrong class, makes Utils throw IllegalStateException naming
   * the field. Fields bound before that point stay assigned.
   */
  public ApproveMeterChageActivity_ViewBinding(final ApproveMeterChageActivity target, View source
  ) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'", TextView.class);
    // Ids and field names do not line up: mTv_leave_type reads id type, while mTv_leave_type2
    // reads tv_status_type. Edit by id, not by field name.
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
    // The file-info text is both a field and clickable. It is found once, cast to TextView,
    // stored, then given a debounced listener that passes the tapped view to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_file_info, "field 'mTv_fileInfo' and method 'onClick'");
    target.mTv_fileInfo = Utils.castView(view, R.id.tv_file_info, "field 'mTv_fileInfo'", TextView.class);
    tvFileInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mImg_approve_status = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'mImg_approve_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The cast accepts MyGridView or a subclass, so the layout must declare that widget type or
    // the cast check throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.joblog_check_grid, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back arrow has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the target first so repeated calls fail fast, then drops the view fields and removes
   * the four listeners, each of which holds the activity.
   */
  @Override
  public void unbind() {
    ApproveMeterChageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mTv_fileInfo = null;
    target.mImg_approve_status = null;
    target.ll_bottom = null;
    target.gridView = null;
    target.btnAgree = null;
    target.btnReject = null;

    // These four views were assigned without a condition in the constructor, so they are non-null
    // here whenever it completed.
    tvFileInfoView.setOnClickListener(null);
    tvFileInfoView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
