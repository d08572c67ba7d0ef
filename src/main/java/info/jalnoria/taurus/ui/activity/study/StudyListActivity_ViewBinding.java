/*
 * Binds StudyListActivity's header, list, loading and spinner fields from a view tree. Clicks on
 * the right header button and the back header both go to the single onClick(View) method, which
 * tells them apart by view id. A missing view, or one of the wrong type, stops binding with an
 * exception. unbind clears the fields and listeners, and it fails if run a second time.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.tmgg.materialspinner.MaterialSpinner;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class StudyListActivity_ViewBinding implements Unbinder {
  private StudyListActivity target;

  private View headRightView;

  private View headGobackView;

  public StudyListActivity_ViewBinding(StudyListActivity target) {
    // With no root given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudyListActivity_ViewBinding(final StudyListActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // The right button is both a field and a click source. It is found as a plain View first, then
    // cast into the field and kept in headRightView for unbind.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    headRightView = view;
    // The clicked view is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back header goes through the same steps as the right button and ends up in the same
    // onClick method.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idMyrankReplaceFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_myrank_replace_frameLayout, "field 'idMyrankReplaceFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.id_spinner_study, "field 'spinner'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    StudyListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.idMyrankReplaceFrameLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.spinner = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    headRightView.setOnClickListener(null);
    headRightView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
  }
}
