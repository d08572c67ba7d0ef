/*
 * Butter Knife binding for ResignActivity: it assigns sixteen view fields on the activity and
 * attaches a click listener to eight views. Every listener calls the activity's single
 * onClick(View), which must tell the views apart by the view it receives. Views that carry
 * listeners are also kept in this object's own fields, because unbind must detach their listeners.
 * This applies even to the two views that have no activity field. Construction binds, and unbind
 * may run only once afterwards.
 */
package info.jalnoria.taurus.ui.activity.resign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class ResignActivity_ViewBinding implements Unbinder {
  private ResignActivity target;

  /**
   * The clicked views are held here so unbind can detach their listeners, since the activity does
   * not keep all of them.
   */
  private View mRightView;

  private View mResignTimeView;

  private View mResignSuperiorView;

  private View mSubmitView;

  private View mAgree2View;

  private View mReject2View;

  private View mGobackView;

  private View mSelectPicView;

  /**
   * Uses the window's decor view as the search root, so all ids are looked up across the whole
   * activity window.
   */
  public ResignActivity_ViewBinding(ResignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it and call back into it.
   */
  public ResignActivity_ViewBinding(final ResignActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_resign, "field 'mTitle'", TextView.class);
    View view;
    // Looks the view up once and then casts it, so the same instance serves as both the typed
    // field and the click source. The description string names both uses and appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.include_head_right_resign, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right_resign, "field 'mRight'", BGABadgeTextView.class);
    mRightView = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, which guards the submit, agree and reject actions against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.mRightApprove = Utils.findRequiredViewAsType(source, R.id.include_head_approve_resign, "field 'mRightApprove'", BGABadgeTextView.class);
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    target.mTv_resign_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'mTv_resign_apply_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resign_time, "field 'mTv_resign_time' and method 'onClick'");
    target.mTv_resign_time = Utils.castView(view, R.id.tv_resign_time, "field 'mTv_resign_time'", TextView.class);
    mResignTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTV_resign_department = Utils.findRequiredViewAsType(source, R.id.tv_resign_department, "field 'mTV_resign_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resign_superior, "field 'mTv_resign_superior' and method 'onClick'");
    target.mTv_resign_superior = Utils.castView(view, R.id.tv_resign_superior, "field 'mTv_resign_superior'", TextView.class);
    mResignSuperiorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resign_btn_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.resign_btn_submit, "field 'mBtn_submit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.resign_ll_btn, "field 'mLL_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_agree2, "field 'mBtn_agree2' and method 'onClick'");
    target.mBtn_agree2 = Utils.castView(view, R.id.btn_agree2, "field 'mBtn_agree2'", Button.class);
    mAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "field 'mBtn_reject2' and method 'onClick'");
    target.mBtn_reject2 = Utils.castView(view, R.id.btn_reject2, "field 'mBtn_reject2'", Button.class);
    mReject2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivApproveAdd = Utils.findRequiredViewAsType(source, R.id.iv_approve_add, "field 'ivApproveAdd'", ImageView.class);
    target.recyclerViewresign = Utils.findRequiredViewAsType(source, R.id.recyclerView_resign, "field 'recyclerViewresign'", RecyclerView.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mRecycler_pic'", RecyclerView.class);
    // Only a click method is bound here, with no field. Keeping the view in mGobackView is the
    // only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.include_head_goback_resign, "method 'onClick'");
    mGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the go-back view, this view is bound only for its click, so this object holds the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_selectpic, "method 'onClick'");
    mSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mRightApprove = null;
    target.mTv_input_title = null;
    target.mEt_input_content = null;
    target.mTv_resign_apply_date = null;
    target.mTv_resign_time = null;
    target.mTV_resign_department = null;
    target.mTv_resign_superior = null;
    target.mBtn_submit = null;
    target.mLL_button = null;
    target.mBtn_agree2 = null;
    target.mBtn_reject2 = null;
    target.ivApproveAdd = null;
    target.recyclerViewresign = null;
    target.mRecycler_pic = null;

    // Each listener captures the activity, so removing it stops the retained views from keeping
    // the activity alive after unbinding.
    mRightView.setOnClickListener(null);
    mRightView = null;
    mResignTimeView.setOnClickListener(null);
    mResignTimeView = null;
    mResignSuperiorView.setOnClickListener(null);
    mResignSuperiorView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mAgree2View.setOnClickListener(null);
    mAgree2View = null;
    mReject2View.setOnClickListener(null);
    mReject2View = null;
    mGobackView.setOnClickListener(null);
    mGobackView = null;
    mSelectPicView.setOnClickListener(null);
    mSelectPicView = null;
  }
}
