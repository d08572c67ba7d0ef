/*
 * Binds views from an activity's layout to that activity's fields and sends clicks on three of
 * those views to its onClick method, then undoes both in unbind. The constructor looks up each
 * view by id under a root view, casts it, and stores it on the target. The three clickable views
 * are also kept here so that unbind can remove their listeners. unbind may run only once per
 * instance, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class WeeklyListActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WeeklyListActivityActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View mRightImgView;

  private View mBtnEditView;

  private View mGoBackView;

  public WeeklyListActivityActivity_ViewBinding(WeeklyListActivityActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyListActivityActivity_ViewBinding(final WeeklyListActivityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // Looking up and casting in separate steps lets the same view be stored and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.img_right_weekly, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.img_right_weekly, "field 'mRightImg'", ImageView.class);
    mRightImgView = view;
    // Drops repeat clicks that arrive too quickly, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_joblog, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_joblog, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.joblog_btn_edit, "field 'mBtn_edit' and method 'onClick'");
    target.mBtn_edit = Utils.castView(view, R.id.joblog_btn_edit, "field 'mBtn_edit'", Button.class);
    mBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.joblog_tv_tips, "field 'mTv_tips'", TextView.class);
    // The back view gets only a click handler and has no field on the target.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    mGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyListActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the guard above.
    this.target = null;

    target.mSearchView = null;
    target.swipeRefreshLayout = null;
    target.mTitle = null;
    target.mRightImg = null;
    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mBtn_edit = null;
    target.mTv_tips = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    mRightImgView.setOnClickListener(null);
    mRightImgView = null;
    mBtnEditView.setOnClickListener(null);
    mBtnEditView = null;
    mGoBackView.setOnClickListener(null);
    mGoBackView = null;
  }
}
