/*
 * Connects a WeeklyActivity to its layout. The constructor fills fifteen view fields by id, and
 * three views get click listeners that all forward to target.onClick, which tells them apart by
 * the view. unbind reverses both steps and throws if run twice, so each binding is used for one
 * bind and one unbind.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class WeeklyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private WeeklyActivity target;

  /**
   * These three fields hold the clicked views only so unbind can detach their listeners.
   */
  private View view7f0904cb;

  private View view7f090e7b;

  private View view7f0904c3;

  public WeeklyActivity_ViewBinding(WeeklyActivity target) {
    // The window's decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyActivity_ViewBinding(final WeeklyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mRight field and the click listener, so the field and the clicked
    // view are the same instance.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // Debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These thirteen views are fields only; none gets a listener in this binding, including the
    // upload button.
    target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.weekly_btn_upload, "field 'mBtnUpload'", AppCompatButton.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_weekly_pic, "field 'mRecycler_pic'", RecyclerView.class);
    target.mRecycler_finish = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecycler_finish'", RecyclerView.class);
    // Each required lookup throws, naming the field, when the id is absent or the view type does
    // not match.
    target.mImgAddFinishLayout = Utils.findRequiredViewAsType(source, R.id.img_add_finfish, "field 'mImgAddFinishLayout'", ImageView.class);
    target.mLLAddNext = Utils.findRequiredViewAsType(source, R.id.ll_add_nextWeekPlan, "field 'mLLAddNext'", LinearLayout.class);
    target.mLLAddThis = Utils.findRequiredViewAsType(source, R.id.ll_add_finfish, "field 'mLLAddThis'", LinearLayout.class);
    target.mTvEditFinish = Utils.findRequiredViewAsType(source, R.id.tv_edit_finish, "field 'mTvEditFinish'", TextView.class);
    target.mRecycler_nextWeekPlan = Utils.findRequiredViewAsType(source, R.id.recyclerView_nextWeekPlan, "field 'mRecycler_nextWeekPlan'", RecyclerView.class);
    target.mImgAddnextWeekPlanLayout = Utils.findRequiredViewAsType(source, R.id.img_add_nextWeekPlan, "field 'mImgAddnextWeekPlanLayout'", ImageView.class);
    target.mTvEditnextWeekPlan = Utils.findRequiredViewAsType(source, R.id.tv_edit_nextWeekPlan, "field 'mTvEditnextWeekPlan'", TextView.class);
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_weekly_advice, "field 'mEtAdvice'", EditText.class);
    target.mEtNeedHelp = Utils.findRequiredViewAsType(source, R.id.et_weekly_needhelp, "field 'mEtNeedHelp'", EditText.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_weekly, "field 'mLoadingLayout'", LoadingLayout.class);
    // The select-picture row has no field and is found only for its listener.
    view = Utils.findRequiredView(source, R.id.weekly_rl_selectpic, "method 'onClick'");
    view7f090e7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WeeklyActivity target = this.target;
    // A repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mTitle = null;
    target.mRight = null;
    target.mBtnUpload = null;
    target.mRecycler_pic = null;
    target.mRecycler_finish = null;
    target.mImgAddFinishLayout = null;
    target.mLLAddNext = null;
    target.mLLAddThis = null;
    target.mTvEditFinish = null;
    target.mRecycler_nextWeekPlan = null;
    target.mImgAddnextWeekPlanLayout = null;
    target.mTvEditnextWeekPlan = null;
    target.mEtAdvice = null;
    target.mEtNeedHelp = null;
    target.mLoadingLayout = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090e7b.setOnClickListener(null);
    view7f090e7b = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
