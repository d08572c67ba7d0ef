/*
 * Wires a RepairCustomerActivity to its layout. The constructor looks up each view by id under a
 * root view and stores the typed views in the activity's fields. Each clickable view gets a
 * debouncing listener that forwards the click to the activity's single onViewClicked(View)
 * handler, which must tell the sources apart by the clicked view's id. Every view that gets a
 * listener is also kept in a field here so that unbind can detach it later. Construction must
 * happen after the activity's content view is set, and unbind may run only once; a second call
 * throws.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RepairCustomerActivity target;

  /**
   * This and each following View field hold one view that was given a click listener, so unbind
   * can remove exactly those listeners; views bound only as activity fields are not kept here.
   */
  private View view7f080064;

  private View view7f0800aa;

  private View view7f08009b;

  private View view7f0800c3;

  private View view7f0800d6;

  private View view7f0800ca;

  private View view7f0800a8;

  private View view7f0800d3;

  private View view7f0800b5;

  private View view7f0800cb;

  private View view7f0800b4;

  private View view7f0800e5;

  private View view7f08014a;

  private View view7f080063;

  private View view7f080103;

  private View view7f0800be;

  private View view7f0800eb;

  private View view7f0800ee;

  private View view7f0800ef;

  private View view7f0800ec;

  private View view7f0800ce;

  private View view7f080065;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. Calling
   * this before setContentView leaves the required views missing, and the lookups fail.
   */
  public RepairCustomerActivity_ViewBinding(RepairCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. A missing id or a view of the wrong class makes the lookup
   * throw an exception whose message includes the quoted field or method description, so a layout
   * change that drops or retypes one of these ids fails here rather than later.
   */
  public RepairCustomerActivity_ViewBinding(final RepairCustomerActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both an activity field and a listener.
    View view;
    // Field-only binding: the view is found and cast in one step, and no listener is attached.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // A view that also gets a listener is first found untyped, then cast into the field, then
    // stored for unbind, then given its listener. The description names both the field and the
    // method, so a failure reports both.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f080064 = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the clicked view, so
        // onViewClicked must switch on p0's id to know which control was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_repair_type, "field 'imgRepairType' and method 'onViewClicked'");
    target.imgRepairType = Utils.castView(view, R.id.img_repair_type, "field 'imgRepairType'", ImageView.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener goes on the RecyclerView itself, not on its items, so it does not replace any
    // item click handling.
    view = Utils.findRequiredView(source, R.id.repair_recyclerView, "field 'repairRecyclerView' and method 'onViewClicked'");
    target.repairRecyclerView = Utils.castView(view, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_ll, "field 'relationLl' and method 'onViewClicked'");
    target.relationLl = Utils.castView(view, R.id.relation_ll, "field 'relationLl'", LinearLayout.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receiver row is bound as a field only and has no click handler of its own.
    target.llRepairReceiver = Utils.findRequiredViewAsType(source, R.id.ll_repair_receiver, "field 'llRepairReceiver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime' and method 'onViewClicked'");
    // The repair-time input is bound as an EditText, yet its clicks also go to onViewClicked.
    target.content1TvRepairTime = Utils.castView(view, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", EditText.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two type radio buttons are fields only, so their checked state changes without any call
    // into the activity.
    target.privateType = Utils.findRequiredViewAsType(source, R.id.private_type, "field 'privateType'", RadioButton.class);
    target.publicType = Utils.findRequiredViewAsType(source, R.id.public_type, "field 'publicType'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.content1_tv_class, "field 'content1Tvclass' and method 'onViewClicked'");
    target.content1Tvclass = Utils.castView(view, R.id.content1_tv_class, "field 'content1Tvclass'", TextView.class);
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRepairtPart = Utils.findRequiredViewAsType(source, R.id.ll_repairt_part, "field 'llRepairtPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType' and method 'onViewClicked'");
    target.tvFeeType = Utils.castView(view, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFeeType = Utils.findRequiredViewAsType(source, R.id.img_fee_type, "field 'imgFeeType'", ImageView.class);
    // Each of the four pay radio buttons that follow forwards its clicks to onViewClicked, unlike
    // the two type buttons above.
    view = Utils.findRequiredView(source, R.id.selfpay, "field 'selfpay' and method 'onViewClicked'");
    target.selfpay = Utils.castView(view, R.id.selfpay, "field 'selfpay'", RadioButton.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairpay, "field 'repairpay' and method 'onViewClicked'");
    target.repairpay = Utils.castView(view, R.id.repairpay, "field 'repairpay'", RadioButton.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diantipay, "field 'diantipay' and method 'onViewClicked'");
    target.diantipay = Utils.castView(view, R.id.diantipay, "field 'diantipay'", RadioButton.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicpay, "field 'publicpay' and method 'onViewClicked'");
    target.publicpay = Utils.castView(view, R.id.publicpay, "field 'publicpay'", RadioButton.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-type text and image are display-only fields with no listener.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.imgPayType = Utils.findRequiredViewAsType(source, R.id.img_pay_type, "field 'imgPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.naturaltype, "field 'naturaltype' and method 'onViewClicked'");
    target.naturaltype = Utils.castView(view, R.id.naturaltype, "field 'naturaltype'", RadioButton.class);
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doortype, "field 'doortype' and method 'onViewClicked'");
    target.doortype = Utils.castView(view, R.id.doortype, "field 'doortype'", RadioButton.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.housetype, "field 'housetype' and method 'onViewClicked'");
    target.housetype = Utils.castView(view, R.id.housetype, "field 'housetype'", RadioButton.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, views are bound for the click handler only. No activity field receives
    // them, so the activity can reach them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.content_et_repairer, "method 'onViewClicked'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_receiver, "method 'onViewClicked'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_type, "method 'onViewClicked'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_repair_type, "method 'onViewClicked'");
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_repair_time, "method 'onViewClicked'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_repair_money, "method 'onViewClicked'");
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writrepair_et_input, "method 'onViewClicked'");
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches this binding. It reads and clears target first, so a second call throws instead of
   * working on nulls. It then nulls every activity field the constructor set and removes each
   * stored listener.
   */
  @Override
  public void unbind() {
    RepairCustomerActivity target = this.target;
    // Any unbind after the first one lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views; any use of them
    // after unbind sees null.
    target.mTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.imgRepairType = null;
    target.repairRecyclerView = null;
    target.relationLl = null;
    target.btnSubmit = null;
    target.llRepairReceiver = null;
    target.content1TvRepairTime = null;
    target.privateType = null;
    target.publicType = null;
    target.content1Tvclass = null;
    target.llRepairtPart = null;
    target.tvFeeType = null;
    target.imgFeeType = null;
    target.selfpay = null;
    target.repairpay = null;
    target.diantipay = null;
    target.publicpay = null;
    target.tvPayType = null;
    target.imgPayType = null;
    target.naturaltype = null;
    target.doortype = null;
    target.housetype = null;

    // Removing each listener also releases the target it captured; the stored view reference is
    // then dropped.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    // This clears the last listener the constructor set. Each view given a listener there has a
    // matching pair of lines here; a listener added there without such a pair keeps the activity
    // reachable after unbind.
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
