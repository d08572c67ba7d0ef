/*
 * Connects an InspectionExceDoneActivity to its layout. The constructor finds each required view
 * by id under a root view, casts it and stores it in the activity's fields. It also makes the back
 * header call backGo through a debounced click listener. unbind later nulls those fields and
 * removes that listener, and it can run only once. The back header is the only view that gets a
 * listener, so it is the only view the binding itself keeps.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionExceDoneActivity_ViewBinding implements Unbinder {
  private InspectionExceDoneActivity target;

  /**
   * Back header view, kept so unbind can remove its listener.
   */
  private View view7f0904c3;

  public InspectionExceDoneActivity_ViewBinding(InspectionExceDoneActivity target) {
    // The decor view is the search root, so every id is looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionExceDoneActivity_ViewBinding(final InspectionExceDoneActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw with the quoted
    // field name in the message, so layout mismatches surface as soon as the screen binds.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // Debounced: a click is dropped until the main thread has processed the previous one, so a
    // quick double tap does not call backGo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backGo();
      }
    });
    target.tvRepairerDetil = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil, "field 'tvRepairerDetil'", TextView.class);
    target.tvRepairerDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_time, "field 'tvRepairerDetailTime'", TextView.class);
    target.tvRepairerDetilAddress = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_address, "field 'tvRepairerDetilAddress'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.tvRectificationPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_rectification_period, "field 'tvRectificationPeriod'", TextView.class);
    target.llRectificationPeriod = Utils.findRequiredViewAsType(source, R.id.ll_repairer_detil_rectification_period, "field 'llRectificationPeriod'", LinearLayout.class);
    target.tvRectificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_rectification_status, "field 'tvRectificationStatus'", TextView.class);
    target.llRectificationStatus = Utils.findRequiredViewAsType(source, R.id.ll_repairer_detil_rectification_status, "field 'llRectificationStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectionExceDoneActivity target = this.target;
    // Calling unbind after the target has been cleared throws here instead of failing later on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.tvRepairerDetil = null;
    target.tvRepairerDetailTime = null;
    target.tvRepairerDetilAddress = null;
    target.mRecyclerViewBefore = null;
    target.tvRectificationPeriod = null;
    target.llRectificationPeriod = null;
    target.tvRectificationStatus = null;
    target.llRectificationStatus = null;

    // The listener holds target, so detaching it stops the view from keeping the activity
    // reachable.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
