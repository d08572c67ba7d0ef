/*
 * Connects an approve-pay screen activity to its inflated layout by looking up each required view
 * by id and assigning it to the activity's fields. It also routes clicks on the back, reject and
 * agree views to the activity's single onClick(View). Construction does all lookups at once and
 * throws if any view is missing. unbind() must then be called at most once to drop the field
 * references and detach the listeners.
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

public class ApprovePayStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private ApprovePayStatusActivity target;

  /**
   * Only kept so unbind() can detach the listener, because the activity has no field for the back
   * view.
   */
  private View viewGoBack;

  private View viewReject2;

  private View viewAgree2;

  public ApprovePayStatusActivity_ViewBinding(ApprovePayStatusActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovePayStatusActivity_ViewBinding(final ApprovePayStatusActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not the given class; the
    // quoted field description only feeds that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    target.mTvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'mTvPayNumber'", TextView.class);
    target.mTvPayContractType = Utils.findRequiredViewAsType(source, R.id.tv_pay_contract_type, "field 'mTvPayContractType'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvPAyDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'mTvPAyDate'", TextView.class);
    target.mTvPAyDes = Utils.findRequiredViewAsType(source, R.id.tv_contract_pay_describe, "field 'mTvPAyDes'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload2Pay = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2_pay, "field 'rvPsfileDownload2Pay'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2_pay, "field 'mRecyclerView'", RecyclerView.class);
    // Plain findRequiredView, since this view is needed only for its click listener and is never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoBack = view;
    // Butterknife's debouncing listener drops repeated clicks arriving before its posted reset
    // runs, so a fast double tap calls onClick once; the activity tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    viewReject2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    viewAgree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovePayStatusActivity target = this.target;
    // A second unbind() finds target null and throws, so for example calling it from both
    // onDestroy and another teardown path fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mTvPayName = null;
    target.mTvPayNumber = null;
    target.mTvPayContractType = null;
    target.mTvPayType = null;
    target.mTvPayAmount = null;
    target.mTvPAyDate = null;
    target.mTvPAyDes = null;
    target.myScrollView = null;
    target.rvPsfileDownload2Pay = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // it reachable after unbinding.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewReject2.setOnClickListener(null);
    viewReject2 = null;
    viewAgree2.setOnClickListener(null);
    viewAgree2 = null;
  }
}
