/*
 * Wires ReturnVisitDetailActivity's views to its fields and its header back button to backGo, and
 * undoes that wiring in unbind. The constructor looks up each view by id under a source view and
 * casts it to the field's type. It keeps the back-button view so unbind can detach that view's
 * listener. unbind may run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ReturnVisitDetailActivity_ViewBinding implements Unbinder {
  private ReturnVisitDetailActivity target;

  /**
   * Holds the back-button view found in the constructor so unbind can remove its click listener;
   * it is the only view this binding sets a listener on.
   */
  private View view2131297475;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content.
   */
  public ReturnVisitDetailActivity_ViewBinding(ReturnVisitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnVisitDetailActivity_ViewBinding(ReturnVisitDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted text names the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mEtProblems = Utils.findRequiredViewAsType(source, R.id.include_et_problems, "field 'mEtProblems'", EditText.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEtContent'", EditText.class);
    target.mEtHouseNo = Utils.findRequiredViewAsType(source, R.id.et_visitHouseNo, "field 'mEtHouseNo'", EditText.class);
    target.mEtOwnerName = Utils.findRequiredViewAsType(source, R.id.et_visitOwnerName, "field 'mEtOwnerName'", EditText.class);
    target.mTvVisitway = Utils.findRequiredViewAsType(source, R.id.tv_visitWay, "field 'mTvVisitway'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_visitDate, "field 'mTvDate'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading11, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'backGo'");
    view2131297475 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls backGo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnVisitDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtProblems = null;
    target.mRight = null;
    target.mEtContent = null;
    target.mEtHouseNo = null;
    target.mEtOwnerName = null;
    target.mTvVisitway = null;
    target.mTvDate = null;
    target.mLoading = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
