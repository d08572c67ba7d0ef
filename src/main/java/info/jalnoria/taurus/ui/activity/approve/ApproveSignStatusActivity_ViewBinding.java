/*
 * Connects ApproveSignStatusActivity's annotated fields to views looked up by id under a root
 * view. Clicks on the back, right-header, agree and reject views are routed to the activity's
 * onClick. unbind later removes those listeners and clears every field.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveSignStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private ApproveSignStatusActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297483;

  private View view2131296506;

  private View view2131296537;

  private View view2131297475;

  public ApproveSignStatusActivity_ViewBinding(ApproveSignStatusActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveSignStatusActivity_ViewBinding(final ApproveSignStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // Clickable views are found and cast in two steps so that the raw View can be stored for
    // unbind while the typed view goes into the field.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view2131297483 = view;
    // The debouncing listener drops clicks that follow too closely after one another, then hands
    // the view to target.onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'tv_uname'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvStatusNum = Utils.findRequiredViewAsType(source, R.id.tv_status_num, "field 'tvStatusNum'", TextView.class);
    target.tvStatusCompany = Utils.findRequiredViewAsType(source, R.id.tv_status_company, "field 'tvStatusCompany'", TextView.class);
    target.tvStatusTimelong = Utils.findRequiredViewAsType(source, R.id.tv_status_timelong, "field 'tvStatusTimelong'", TextView.class);
    target.tvStatusTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_status_timeUnit, "field 'tvStatusTimeUnit'", TextView.class);
    target.tvStatusReason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'tvStatusReason'", TextView.class);
    target.tvReportJe = Utils.findRequiredViewAsType(source, R.id.tv_report_je, "field 'tvReportJe'", TextView.class);
    target.tvRealJe = Utils.findRequiredViewAsType(source, R.id.tv_real_je, "field 'tvRealJe'", TextView.class);
    target.tvSijnRemakes = Utils.findRequiredViewAsType(source, R.id.tv_sijn_remakes, "field 'tvSijnRemakes'", EditText.class);
    target.imgApproveStatus = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'imgApproveStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApproveSignStatusActivity target = this.target;
    // A second call to unbind fails here, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mRight = null;
    target.myScrollView = null;
    target.ll_bottom = null;
    target.btnAgree = null;
    target.btnReject = null;
    target.includeHeadProgress = null;
    target.includeHeadGoback = null;
    target.type = null;
    target.imgHead = null;
    target.tv_uname = null;
    target.status = null;
    target.tvStatusNum = null;
    target.tvStatusCompany = null;
    target.tvStatusTimelong = null;
    target.tvStatusTimeUnit = null;
    target.tvStatusReason = null;
    target.tvReportJe = null;
    target.tvRealJe = null;
    target.tvSijnRemakes = null;
    target.imgApproveStatus = null;

    // Removing the listeners matters because each anonymous listener captures target. Leaving them
    // in place would keep the activity reachable through the views.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
