/*
 * Wires an approve-purchase screen activity to its layout. It finds each required view by id,
 * stores it on the activity's fields, and sends clicks from six views to the activity's one
 * onClick(View). Button-typed views are looked up once and both cast onto an activity field and
 * kept privately for listener cleanup. The back and submit views are only kept privately. unbind()
 * reverses all of this exactly once, nulling every activity field and then every private view
 * after detaching its listener.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApprovePurchaseStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind() clears it first and treats null as already unbound.
   */
  private ApprovePurchaseStatusActivity target;

  /**
   * These six references exist solely so unbind() can remove each click listener.
   */
  private View viewToOther2;

  private View viewAddSignature;

  private View viewReject2;

  private View viewAgree2;

  private View viewGoBack;

  private View viewSubmit;

  public ApprovePurchaseStatusActivity_ViewBinding(ApprovePurchaseStatusActivity target) {
    // Searches the whole window's view tree, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovePurchaseStatusActivity_ViewBinding(final ApprovePurchaseStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'etContractName'", TextView.class);
    target.etContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'etContractNumber'", TextView.class);
    target.etContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'etContractType'", TextView.class);
    target.etContractChildType = Utils.findRequiredViewAsType(source, R.id.tv_child_type, "field 'etContractChildType'", TextView.class);
    target.etContractOppositeName1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_opposite_name1, "field 'etContractOppositeName1'", TextView.class);
    target.tvContractContentDes = Utils.findRequiredViewAsType(source, R.id.tv_contract_content_describe, "field 'tvContractContentDes'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.purchaselist = Utils.findRequiredViewAsType(source, R.id.purchase_list, "field 'purchaselist'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing id yields a clear error.
    view = Utils.findRequiredView(source, R.id.btn_toother2, "field 'button2' and method 'onClick'");
    // castView throws IllegalStateException if the view at btn_toother2 is not a Button.
    target.button2 = Utils.castView(view, R.id.btn_toother2, "field 'button2'", Button.class);
    viewToOther2 = view;
    // All listeners share a debouncing guard, so a second tap arriving before the guard resets is
    // ignored; target.onClick must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view_toother2, "field 'view2'");
    target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addsignature, "field 'BtnAddsignature' and method 'onClick'");
    target.BtnAddsignature = Utils.castView(view, R.id.btn_addsignature, "field 'BtnAddsignature'", Button.class);
    viewAddSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_purchase_content_addsign, "field 'tvAddSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reject2, "field 'btn_reject2' and method 'onClick'");
    target.btn_reject2 = Utils.castView(view, R.id.btn_reject2, "field 'btn_reject2'", Button.class);
    viewReject2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "field 'btn_agree2' and method 'onClick'");
    target.btn_agree2 = Utils.castView(view, R.id.btn_agree2, "field 'btn_agree2'", Button.class);
    viewAgree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and submit views have no activity field; only the private references below hold
    // them.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovePurchaseStatusActivity target = this.target;
    // Guards against double unbinding, since the second call would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.etContractName = null;
    target.etContractNumber = null;
    target.etContractType = null;
    target.etContractChildType = null;
    target.etContractOppositeName1 = null;
    target.tvContractContentDes = null;
    target.myScrollView = null;
    target.purchaselist = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;
    // Button fields are nulled on the activity here, but their listeners are still attached until
    // the private references below are cleared.
    target.button2 = null;
    target.view2 = null;
    target.ll_bottom_submit = null;
    target.BtnAddsignature = null;
    target.tvAddSign = null;
    target.btn_reject2 = null;
    target.btn_agree2 = null;

    // Each listener closes over the activity, so detaching them releases the views' hold on it;
    // every private reference is non-null here because construction would have thrown otherwise.
    viewToOther2.setOnClickListener(null);
    viewToOther2 = null;
    viewAddSignature.setOnClickListener(null);
    viewAddSignature = null;
    viewReject2.setOnClickListener(null);
    viewReject2 = null;
    viewAgree2.setOnClickListener(null);
    viewAgree2 = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
