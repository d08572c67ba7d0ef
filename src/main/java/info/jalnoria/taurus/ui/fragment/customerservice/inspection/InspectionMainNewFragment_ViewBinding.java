/*
 * Connects an InspectionMainNewFragment to its inflated layout and later disconnects it. The
 * constructor looks up each view by id, stores it in a fragment field, and attaches a debounced
 * listener to four clickable views; unbind reverses all of this. The four *View fields keep the
 * clickable views so unbind can still detach their listeners after the fragment's fields are
 * nulled. The constructor must run before unbind, and unbind works only once.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** ButterKnife's binding of InspectionMainNewFragment: its @BindView fields and @OnClick methods. */
public class InspectionMainNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private InspectionMainNewFragment target;

  private View rightMaskView;
  private View butStartView;
  private View butEndView;
  private View historyView;

  /**
   * Each required lookup throws an exception that names the field when its id is missing from
   * source, so a layout that drops one of these ids fails at bind time.
   */
  public InspectionMainNewFragment_ViewBinding(final InspectionMainNewFragment target, View source) {
    this.target = target;

    View view;
    target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", TextView.class);
    target.insStatus = Utils.findRequiredViewAsType(source, R.id.ins_status, "field 'insStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_mask, "field 'rightMask' and method 'onClick'");
    target.rightMask = Utils.castView(view, R.id.right_mask, "field 'rightMask'", ImageView.class);
    rightMaskView = view;
    // The debounced listener forwards the tapped view to the fragment's shared onClick, which can
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_start, "field 'butStart' and method 'onClick'");
    target.butStart = Utils.castView(view, R.id.but_start, "field 'butStart'", Button.class);
    butStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_end, "field 'butEnd' and method 'onClick'");
    target.butEnd = Utils.castView(view, R.id.but_end, "field 'butEnd'", Button.class);
    butEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btLl = Utils.findRequiredViewAsType(source, R.id.bt_ll, "field 'btLl'", LinearLayout.class);
    // The history view drives two handlers: each tap calls onClick and then onViewClicked, in that
    // order.
    view = Utils.findRequiredView(source, R.id.history, "field 'history', method 'onClick', and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionMainNewFragment target = this.target;
    // Guards against unbinding twice; the fragment is copied into a local before the field is
    // cleared so the remaining steps can still use it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout.
    target.taskName = null;
    target.insStatus = null;
    target.rightMask = null;
    target.butStart = null;
    target.butEnd = null;
    target.btLl = null;
    target.history = null;
    target.mRecyclerView = null;

    // Listeners are removed through the saved views because the fragment's own fields were just
    // set to null.
    rightMaskView.setOnClickListener(null);
    rightMaskView = null;
    butStartView.setOnClickListener(null);
    butStartView = null;
    butEndView.setOnClickListener(null);
    butEndView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
