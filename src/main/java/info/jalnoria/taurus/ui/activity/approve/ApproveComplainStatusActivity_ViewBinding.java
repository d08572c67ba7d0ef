/*
 * Binds the complaint-approval status screen's sixteen view fields and three click handlers onto
 * an ApproveComplainStatusActivity, and releases them in unbind. The constructor finds each view
 * by id under the given root and writes it into the activity's fields. The back view calls the
 * activity's click and then its onClick, while reject and agree call only onClick. The binding
 * holds the activity and the three clicked views until unbind. unbind clears them, throws on a
 * second call, and so must run exactly once.
 */
package info.jalnoria.taurus.ui.activity.approve;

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

public class ApproveComplainStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private ApproveComplainStatusActivity target;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  private View view7f0904c3;

  /**
   * The reject view, kept for the same reason.
   */
  private View view7f09011b;

  /**
   * The agree view, kept for the same reason.
   */
  private View view7f0900fc;

  public ApproveComplainStatusActivity_ViewBinding(ApproveComplainStatusActivity target) {
    // Searches from the window's decor view, so any id in the activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveComplainStatusActivity_ViewBinding(ApproveComplainStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has the wrong class, naming the quoted field. A
    // layout edit that drops one of these ids therefore fails at bind time, not later through a
    // null field.
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company2, "field 'mTv_company'", TextView.class);
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group, "field 'mTv_group'", TextView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_compl2, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_compl_time, "field 'mTvDate'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_compl_way, "field 'mTvWay'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_compl_property2, "field 'mTvProperty'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_compl_person, "field 'mTvPerson'", TextView.class);
    target.mTvRoomcode = Utils.findRequiredViewAsType(source, R.id.tv_compl_roomcode, "field 'mTvRoomcode'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_compl_phone, "field 'mTvPhone'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_compl_content, "field 'mTvContent'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom'", LinearLayout.class);
    // This view carries two handlers, so each tap calls click first and onClick second, both with
    // the same view.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'click' and method 'onClick'");
    view7f0904c3 = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap runs the handlers
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onClick(p0);
      }
    });
    // Reject and agree both go to onClick, which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_reject3, "method 'onClick'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree3, "method 'onClick'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveComplainStatusActivity target = this.target;
    // A null target means unbind already ran; this check is the only guard against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_company = null;
    target.mTv_group = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mRight = null;
    target.myScrollView = null;
    target.mTvDate = null;
    target.mTvWay = null;
    target.mTvProperty = null;
    target.mTvPerson = null;
    target.mTvRoomcode = null;
    target.mTvPhone = null;
    target.mTvContent = null;
    target.ll_bottom = null;

    // Clearing the listeners drops the captured activity reference held by each anonymous
    // listener.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
