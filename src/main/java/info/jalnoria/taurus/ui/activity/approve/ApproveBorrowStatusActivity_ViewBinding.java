/*
 * Binds the borrow-approval status screen's views and three click handlers onto an
 * ApproveBorrowStatusActivity, and later releases them. The constructor looks up each view by id
 * under the given root and stores it in the activity's fields. It then wires the back, reject and
 * agree views so that each click reaches the activity's onClick. The binding keeps the activity
 * and those three clicked views as its own state. unbind must run once, after the screen no longer
 * needs them; a second call throws.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveBorrowStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which is how the binding
   * records that it was already cleared.
   */
  private ApproveBorrowStatusActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view7f0904c3;

  /**
   * The reject view, kept for the same reason.
   */
  private View view7f09011a;

  /**
   * The agree view, kept for the same reason.
   */
  private View view7f0900fb;

  public ApproveBorrowStatusActivity_ViewBinding(ApproveBorrowStatusActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveBorrowStatusActivity_ViewBinding(ApproveBorrowStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error. A layout change that drops or retypes one of
    // these ids therefore fails when the screen binds, not later through a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.tvBorrowApplicant = Utils.findRequiredViewAsType(source, R.id.tv_borrow_applicant, "field 'tvBorrowApplicant'", TextView.class);
    target.tvBorrowCompany = Utils.findRequiredViewAsType(source, R.id.tv_borrow_company, "field 'tvBorrowCompany'", TextView.class);
    target.tvBorrowDepartment = Utils.findRequiredViewAsType(source, R.id.tv_borrow_department, "field 'tvBorrowDepartment'", TextView.class);
    target.tvBorrowType = Utils.findRequiredViewAsType(source, R.id.tv_borrow_type, "field 'tvBorrowType'", TextView.class);
    target.tvBorrowContractName = Utils.findRequiredViewAsType(source, R.id.tv_borrow_contract_name, "field 'tvBorrowContractName'", TextView.class);
    target.tvBorrowContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_borrow_contract_number, "field 'tvBorrowContractNumber'", TextView.class);
    target.tvBorrowContractType = Utils.findRequiredViewAsType(source, R.id.tv_borrow_contract_type, "field 'tvBorrowContractType'", TextView.class);
    target.tvBorrowContractSupplier = Utils.findRequiredViewAsType(source, R.id.tv_borrow_contract_supplier, "field 'tvBorrowContractSupplier'", TextView.class);
    target.tvBorrowContractDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_contract_date, "field 'tvBorrowContractDate'", TextView.class);
    target.tvBorrowApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_contract_content_describe, "field 'tvBorrowApplyDesc'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    // The clicked views are looked up without a type because only their click listener is set.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reject and agree share the one onClick method, which must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveBorrowStatusActivity target = this.target;
    // A null target means unbind already ran; this is the only guard, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.tvBorrowApplicant = null;
    target.tvBorrowCompany = null;
    target.tvBorrowDepartment = null;
    target.tvBorrowType = null;
    target.tvBorrowContractName = null;
    target.tvBorrowContractNumber = null;
    target.tvBorrowContractType = null;
    target.tvBorrowContractSupplier = null;
    target.tvBorrowContractDate = null;
    target.tvBorrowApplyDesc = null;
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
