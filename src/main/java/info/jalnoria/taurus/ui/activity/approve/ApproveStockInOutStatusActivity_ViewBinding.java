/*
 * Wires the activity's annotated view fields and its one click handler to views in the inflated
 * layout. The one-argument constructor binds against the window's decor view. The two-argument
 * constructor looks up each id with a required lookup that fails when a view is missing or has
 * another type, and attaches debouncing listeners that send the back, reject and agree clicks to
 * target.onClick. unbind clears the fields and listeners and can succeed only once.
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

public class ApproveStockInOutStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind; a null value marks the binding as already released.
   */
  private ApproveStockInOutStatusActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View includeHeadGobackView;

  private View btnReject2View;

  private View btnAgree2View;

  public ApproveStockInOutStatusActivity_ViewBinding(ApproveStockInOutStatusActivity target) {
    // The lookups search the decor view, so this binding works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveStockInOutStatusActivity_ViewBinding(final ApproveStockInOutStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or the view cannot be
    // cast to the stated class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.tvStockInOutApplicant = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_applicant, "field 'tvStockInOutApplicant'", TextView.class);
    target.tvStockInOutTime = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_time, "field 'tvStockInOutTime'", TextView.class);
    target.tvStockInOutCompany = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_company, "field 'tvStockInOutCompany'", TextView.class);
    target.tvStockInOutDepartment = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_department, "field 'tvStockInOutDepartment'", TextView.class);
    target.tvStockInOutStorehouse = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_storehouse, "field 'tvStockInOutStorehouse'", TextView.class);
    target.tvStockInOutReason = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_reason, "field 'tvStockInOutReason'", TextView.class);
    target.tvStockInOutAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_stock_in_out_all_amount, "field 'tvStockInOutAllAmount'", TextView.class);
    target.llStockInOutReason = Utils.findRequiredViewAsType(source, R.id.ll_stock_in_out_reason, "field 'llStockInOutReason'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvStockInIteminfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_stock_in_iteminfo, "field 'rvStockInIteminfo'", RecyclerView.class);
    target.rvStockOutIteminfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_stock_out_iteminfo, "field 'rvStockOutIteminfo'", RecyclerView.class);
    target.llStockIn = Utils.findRequiredViewAsType(source, R.id.ll_stock_in, "field 'llStockIn'", LinearLayout.class);
    target.llStockOut = Utils.findRequiredViewAsType(source, R.id.ll_stock_out, "field 'llStockOut'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    // The "method 'onClick'" text names the handler in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // opens one advice screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    btnReject2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    btnAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveStockInOutStatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer points at views after unbinding.
    target.mTitle = null;
    target.mRight = null;
    target.tvStockInOutApplicant = null;
    target.tvStockInOutTime = null;
    target.tvStockInOutCompany = null;
    target.tvStockInOutDepartment = null;
    target.tvStockInOutStorehouse = null;
    target.tvStockInOutReason = null;
    target.tvStockInOutAllAmount = null;
    target.llStockInOutReason = null;
    target.myScrollView = null;
    target.rvStockInIteminfo = null;
    target.rvStockOutIteminfo = null;
    target.llStockIn = null;
    target.llStockOut = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;

    // Detaches each listener before dropping its view, so a later click cannot reach the released
    // target.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    btnReject2View.setOnClickListener(null);
    btnReject2View = null;
    btnAgree2View.setOnClickListener(null);
    btnAgree2View = null;
  }
}
