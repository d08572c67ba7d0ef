/*
 * Wires an ApproveSupplierStatusActivity to its layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. It also attaches click listeners to five
 * views, all of which forward to the activity's single onClick. unbind reverses both steps,
 * clearing the fields and detaching the listeners, and may run only once per binding. Views that
 * carry a listener are also kept in this object's own fields so that unbind can reach them later.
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

public class ApproveSupplierStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the binding has already
   * been released.
   */
  private ApproveSupplierStatusActivity target;

  /**
   * Kept only so unbind can remove the listener. This is the one listener view the activity also
   * holds as a field. The other four listener views are referenced here alone.
   */
  private View btnAddsignatureView;

  private View headGobackView;

  private View btnReject2View;

  private View btnAgree2View;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup below fails.
   */
  public ApproveSupplierStatusActivity_ViewBinding(ApproveSupplierStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveSupplierStatusActivity_ViewBinding(final ApproveSupplierStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is missing from the layout or
    // the view is not of the given class. The quoted description names the failing field in that
    // message, so the layout must contain every id listed here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierNumber = Utils.findRequiredViewAsType(source, R.id.tv_supplier_number, "field 'tvSupplierNumber'", TextView.class);
    target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
    target.tvSupplierRange = Utils.findRequiredViewAsType(source, R.id.tv_supplier_range, "field 'tvSupplierRange'", TextView.class);
    target.tvLeagalRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_legal_representative, "field 'tvLeagalRepresentative'", TextView.class);
    target.tvRecommenderInfo = Utils.findRequiredViewAsType(source, R.id.tv_recommender_info, "field 'tvRecommenderInfo'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_contract_content_describe, "field 'tvJianshu'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload'", RecyclerView.class);
    target.xlsxRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload3, "field 'xlsxRecyclerview'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
    // The view is fetched untyped first because it serves two purposes: it is cast into the Button
    // field and it also gets a listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_addsignature, "field 'BtnAddsignature' and method 'onClick'");
    target.BtnAddsignature = Utils.castView(view, R.id.btn_addsignature, "field 'BtnAddsignature'", Button.class);
    btnAddsignatureView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches target.onClick only once. The parameter target is final
    // so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_contract_content_addsign, "field 'tvAddSign'", TextView.class);
    // Only a listener is attached here, with no activity field. target.onClick receives the
    // clicked View, and that argument is its only way to tell these five controls apart.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    btnReject2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    btnAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second call then hits the
    // null check and throws instead of repeating the teardown.
    ApproveSupplierStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view objects be collected even while the activity instance lives
    // on. Code in the activity that touches these fields after unbind will get null.
    target.mTitle = null;
    target.mRight = null;
    target.tvSupplierName = null;
    target.tvSupplierNumber = null;
    target.tvSupplierAddress = null;
    target.tvSupplierRange = null;
    target.tvLeagalRepresentative = null;
    target.tvRecommenderInfo = null;
    target.tvJianshu = null;
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.xlsxRecyclerview = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;
    target.ll_bottom_submit = null;
    target.BtnAddsignature = null;
    target.tvAddSign = null;

    // Each anonymous listener holds the activity. If a view outlived the binding, it would
    // otherwise keep the activity reachable and still route clicks into it.
    btnAddsignatureView.setOnClickListener(null);
    btnAddsignatureView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
    btnReject2View.setOnClickListener(null);
    btnReject2View = null;
    btnAgree2View.setOnClickListener(null);
    btnAgree2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
