/*
 * Connects JobLogListActivity's annotated view fields and its onClick handler to views found by id
 * under a root view, and undoes that in unbind. The single-argument constructor uses the window's
 * decor view as that root. Each required lookup fails with the quoted field or method name in its
 * message when the view is missing or has the wrong type. Three clickable views get
 * DebouncingOnClickListeners that all forward to target.onClick, which then switches on the view
 * id.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class JobLogListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private JobLogListActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0904cb;

  private View view7f090598;

  private View view7f0904c3;

  public JobLogListActivity_ViewBinding(JobLogListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobLogListActivity_ViewBinding(final JobLogListActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The same view is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_joblog, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_joblog, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.joblog_btn_edit, "field 'mBtn_edit' and method 'onClick'");
    target.mBtn_edit = Utils.castView(view, R.id.joblog_btn_edit, "field 'mBtn_edit'", Button.class);
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.joblog_tv_tips, "field 'mTv_tips'", TextView.class);
    // The back button has no field; it is looked up only to attach the listener.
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
    JobLogListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.swipeRefreshLayout = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mBtn_edit = null;
    target.mTv_tips = null;

    // Removing the listeners stops detached views from calling back into the activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
