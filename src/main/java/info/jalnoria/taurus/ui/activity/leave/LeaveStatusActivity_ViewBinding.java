/*
 * Binds the views of LeaveStatusActivity by resource id. The constructor assigns every view field
 * of the activity and attaches debounced listeners to three views, the header's right text, the
 * cancel button and the back button, all of which call the same onClick(View) with the tapped
 * view. Each listener view is also kept in its own field so unbind can detach it after nulling the
 * activity's view fields. unbind works once; a second call throws.
 */
package info.jalnoria.taurus.ui.activity.leave;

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

public class LeaveStatusActivity_ViewBinding implements Unbinder {
  private LeaveStatusActivity target;

  /**
   * The cancel button (btn_leave_cancel), kept for detaching its listener.
   */
  private View view7f09010f;

  /**
   * The header's right-hand text (include_head_right), kept for detaching its listener.
   */
  private View view7f0904cb;

  /**
   * The back button (include_head_goback), which is bound only as a click target, not to a field.
   */
  private View view7f0904c3;

  /**
   * Uses the window's decor view, so every id below must be present in the activity's content.
   */
  public LeaveStatusActivity_ViewBinding(LeaveStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws when the id is absent, and each castView throws when the view is
   * not the declared class, so a layout that lacks or retypes any of these ids fails here.
   */
  public LeaveStatusActivity_ViewBinding(final LeaveStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_status_contact, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_title, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target, which is why its description names both.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // The clicked view is passed through, so onClick must tell the three sources apart, for
    // example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button is bound the same way as the right header text: assigned to a field,
    // stored for unbind, and routed to onClick(View).
    view = Utils.findRequiredView(source, R.id.btn_leave_cancel, "field 'mBtn_cancel' and method 'onClick'");
    target.mBtn_cancel = Utils.castView(view, R.id.btn_leave_cancel, "field 'mBtn_cancel'", Button.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the lookups bind plain fields with no listeners.
    view = Utils.findRequiredView(source, R.id.status_scrollview, "field 'myScrollView'");
    target.myScrollView = Utils.castView(view, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImg_head'");
    target.mImg_head = Utils.castView(view, R.id.img_head, "field 'mImg_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uname, "field 'mTv_uname'");
    target.mTv_uname = Utils.castView(view, R.id.uname, "field 'mTv_uname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'mTv_status'");
    target.mTv_status = Utils.castView(view, R.id.status, "field 'mTv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'mTv_leave_type'");
    target.mTv_leave_type = Utils.castView(view, R.id.type, "field 'mTv_leave_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_num, "field 'mTv_shenpi_num'");
    target.mTv_shenpi_num = Utils.castView(view, R.id.tv_status_num, "field 'mTv_shenpi_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_company2, "field 'mTv_company'");
    target.mTv_company = Utils.castView(view, R.id.tv_status_company2, "field 'mTv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_group, "field 'mTv_group'");
    target.mTv_group = Utils.castView(view, R.id.tv_status_group, "field 'mTv_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_type, "field 'mTv_leave_type2'");
    target.mTv_leave_type2 = Utils.castView(view, R.id.tv_status_type, "field 'mTv_leave_type2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_begintime, "field 'mTv_beginTime'");
    target.mTv_beginTime = Utils.castView(view, R.id.tv_status_begintime, "field 'mTv_beginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_endtime, "field 'mTv_endTime'");
    target.mTv_endTime = Utils.castView(view, R.id.tv_status_endtime, "field 'mTv_endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_timelong, "field 'mTv_timelong'");
    target.mTv_timelong = Utils.castView(view, R.id.tv_status_timelong, "field 'mTv_timelong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_reason, "field 'mTv_reason'");
    target.mTv_reason = Utils.castView(view, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_timeUnit2, "field 'mTv_timeUnit'");
    target.mTv_timeUnit = Utils.castView(view, R.id.tv_status_timeUnit2, "field 'mTv_timeUnit'", TextView.class);
    // Both grids are cast to MyGridView, so each of their ids must be on a MyGridView in the
    // layout.
    view = Utils.findRequiredView(source, R.id.joblog_check_grid, "field 'gridView'");
    target.gridView = Utils.castView(view, R.id.joblog_check_grid, "field 'gridView'", MyGridView.class);
    // The two layouts, the two texts inside them, and the leave-period and birth views below are
    // bound like the rest; this class does not change their visibility.
    view = Utils.findRequiredView(source, R.id.ll_status_burushijian1, "field 'mBuruShijian1'");
    target.mBuruShijian1 = Utils.castView(view, R.id.ll_status_burushijian1, "field 'mBuruShijian1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_status_burushijian2, "field 'mBuruShijian2'");
    target.mBuruShijian2 = Utils.castView(view, R.id.ll_status_burushijian2, "field 'mBuruShijian2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status_buru_shijian1, "field 'mTvBuruShijian1'");
    target.mTvBuruShijian1 = Utils.castView(view, R.id.tv_status_buru_shijian1, "field 'mTvBuruShijian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_buru_shijian2, "field 'mTvBuruShijian2'");
    target.mTvBuruShijian2 = Utils.castView(view, R.id.tv_status_buru_shijian2, "field 'mTvBuruShijian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_leaveperiod, "field 'mTvLeavePeriod'");
    target.mTvLeavePeriod = Utils.castView(view, R.id.tv_status_leaveperiod, "field 'mTvLeavePeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status_leaveperiod, "field 'mLlLeavePeriod'");
    target.mLlLeavePeriod = Utils.castView(view, R.id.ll_status_leaveperiod, "field 'mLlLeavePeriod'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_status_leave_birth, "field 'mLlLeaveBirth'");
    target.mLlLeaveBirth = Utils.castView(view, R.id.ll_status_leave_birth, "field 'mLlLeaveBirth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status_leave_birthtime, "field 'mTvLeaveBirthTime'");
    target.mTvLeaveBirthTime = Utils.castView(view, R.id.tv_status_leave_birthtime, "field 'mTvLeaveBirthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birth_pic_grid, "field 'birthgridView'");
    target.birthgridView = Utils.castView(view, R.id.birth_pic_grid, "field 'birthgridView'", MyGridView.class);
    // No field is set for the back button; the view is only stored in view7f0904c3 and given the
    // shared onClick.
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
    LeaveStatusActivity target = this.target;
    // Throws if unbind already ran, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared so the activity holds no views after
    // unbinding.
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBtn_cancel = null;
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
    target.mTv_reason = null;
    target.mTv_timeUnit = null;
    target.gridView = null;
    target.mBuruShijian1 = null;
    target.mBuruShijian2 = null;
    target.mTvBuruShijian1 = null;
    target.mTvBuruShijian2 = null;
    target.mTvLeavePeriod = null;
    target.mLlLeavePeriod = null;
    target.mLlLeaveBirth = null;
    target.mTvLeaveBirthTime = null;
    target.birthgridView = null;

    // The three stored views lose their listeners and references, so onClick cannot run after
    // unbind.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
