/*
 * Binds the views of LeaveRecordsV2Activity by resource id: the constructor finds the title,
 * loading layout and RecyclerView and assigns them to the activity's fields, then wires the back
 * button to onClick(). unbind clears these fields and the button's listener and throws if called a
 * second time.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class LeaveRecordsV2Activity_ViewBinding implements Unbinder {
  private LeaveRecordsV2Activity target;

  /**
   * Kept so unbind can remove the click listener it set on the back button.
   */
  private View view7f0904c3;

  /**
   * Takes the decor view as the search root, so the ids are looked up across the whole window.
   */
  public LeaveRecordsV2Activity_ViewBinding(LeaveRecordsV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws on a missing id or wrong view type, quoting the field or method name in the
   * message.
   */
  public LeaveRecordsV2Activity_ViewBinding(final LeaveRecordsV2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_head_title, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loadingLayout, "field 'mLoading'");
    target.mLoading = Utils.castView(view, R.id.loadingLayout, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.records_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.records_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // Debounced, so a burst of taps finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveRecordsV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any later unbind call throw.
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
