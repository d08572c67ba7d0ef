/*
 * Binds the views of a to-do list fragment's layout to that fragment's fields and sends clicks on
 * eight row views to the fragment's single onViewClicked handler. The constructor looks up every
 * view under the given root, casts it to the field's type, assigns it and, for clickable rows,
 * installs a debouncing listener. It keeps its own reference to each clickable view so that unbind
 * can later detach the listeners and clear the fragment's fields. unbind may be called once per
 * binding.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class TwoCheckTodoListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings have already
   * been released.
   */
  private TwoCheckTodoListFragment target;

  /**
   * Each clickable view is kept here, separately from any fragment field, so unbind can remove its
   * listener; two of them have no fragment field at all.
   */
  private View rlSelectStatusClickView;
  private View rlSelectOfficeClickView;
  private View rlCompanyClickView;
  private View rlProjectClickView;
  private View rlOfficeClickView;
  private View rlStatusClickView;
  private View rlSelectCompanyClickView;
  private View rlSelectProjectClickView;

  /**
   * source must be the inflated root that holds every id used below; each required lookup throws
   * and names the field or method from its description string if the id is absent or of the wrong
   * type.
   */
  public TwoCheckTodoListFragment_ViewBinding(final TwoCheckTodoListFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
    // Pattern for each clickable row: find the view once, cast it into the fragment's field,
    // remember it for unbind, then attach a listener that forwards the clicked view itself, so
    // onViewClicked must tell the rows apart by id.
    view = Utils.findRequiredView(source, R.id.rl_select_status, "field 'rlSelectStatus' and method 'onViewClicked'");
    target.rlSelectStatus = Utils.castView(view, R.id.rl_select_status, "field 'rlSelectStatus'", RelativeLayout.class);
    rlSelectStatusClickView = view;
    // The ButterKnife debouncing listener drops further clicks that arrive in quick succession, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_office, "field 'rlSelectOffice' and method 'onViewClicked'");
    target.rlSelectOffice = Utils.castView(view, R.id.rl_select_office, "field 'rlSelectOffice'", RelativeLayout.class);
    rlSelectOfficeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    rlCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    rlProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_office, "field 'rlOffice' and method 'onViewClicked'");
    target.rlOffice = Utils.castView(view, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
    rlOfficeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatusName'", TextView.class);
    // This row and the next one get only a click listener and no fragment field, which is why the
    // lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_select_company, "method 'onViewClicked'");
    rlSelectCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_project, "method 'onViewClicked'");
    rlSelectProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoCheckTodoListFragment target = this.target;
    // A second unbind call fails here instead of silently calling setOnClickListener on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mLLScreen = null;
    target.rlSelectStatus = null;
    target.rlSelectOffice = null;
    target.tvCompanyName = null;
    target.rlCompany = null;
    target.rlProject = null;
    target.rlOffice = null;
    target.rlStatus = null;
    target.tvProjectName = null;
    target.tvOfficeName = null;
    target.tvStatusName = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // still holds the fragment through target and would otherwise keep it reachable from the view.
    rlSelectStatusClickView.setOnClickListener(null);
    rlSelectStatusClickView = null;
    rlSelectOfficeClickView.setOnClickListener(null);
    rlSelectOfficeClickView = null;
    rlCompanyClickView.setOnClickListener(null);
    rlCompanyClickView = null;
    rlProjectClickView.setOnClickListener(null);
    rlProjectClickView = null;
    rlOfficeClickView.setOnClickListener(null);
    rlOfficeClickView = null;
    rlStatusClickView.setOnClickListener(null);
    rlStatusClickView = null;
    rlSelectCompanyClickView.setOnClickListener(null);
    rlSelectCompanyClickView = null;
    rlSelectProjectClickView.setOnClickListener(null);
    rlSelectProjectClickView = null;
  }
}
