package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class AllTodoStatusLookActivity_ViewBinding implements Unbinder {
  private AllTodoStatusLookActivity target;

  private View view2131297483;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public AllTodoStatusLookActivity_ViewBinding(AllTodoStatusLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTodoStatusLookActivity_ViewBinding(final AllTodoStatusLookActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required lookup throw, naming the field.
    // Every one of these ids must stay in the layout with the type shown.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.tvTodoName = Utils.findRequiredViewAsType(source, R.id.tv_todo_name, "field 'tvTodoName'", TextView.class);
    target.tvTodoDepartment = Utils.findRequiredViewAsType(source, R.id.tv_todo_department, "field 'tvTodoDepartment'", TextView.class);
    target.tvTodoCreattime = Utils.findRequiredViewAsType(source, R.id.tv_todo_creattime, "field 'tvTodoCreattime'", TextView.class);
    target.tvTodoEndtime = Utils.findRequiredViewAsType(source, R.id.tv_todo_endtime, "field 'tvTodoEndtime'", TextView.class);
    target.tvTodoContent = Utils.findRequiredViewAsType(source, R.id.tv_todo_content, "field 'tvTodoContent'", TextView.class);
    target.tvTodoAchievement = Utils.findRequiredViewAsType(source, R.id.tv_todo_work_achievement, "field 'tvTodoAchievement'", TextView.class);
    target.tvTodoHandleRecords = Utils.findRequiredViewAsType(source, R.id.tv_todo_handle_records, "field 'tvTodoHandleRecords'", TextView.class);
    target.tvTodoDelaytime = Utils.findRequiredViewAsType(source, R.id.tv_todo_delaytime, "field 'tvTodoDelaytime'", TextView.class);
    target.tvTodoDelayReason = Utils.findRequiredViewAsType(source, R.id.tv_todo_delay_reason, "field 'tvTodoDelayReason'", TextView.class);
    target.tvTodoStopReason = Utils.findRequiredViewAsType(source, R.id.tv_todo_stop_reason, "field 'tvTodoStopReason'", TextView.class);
    // The scroll container must be a NestedScrollView; any other class under this id fails the
    // cast.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    // The four download lists each use their own id. Swapping ids here would swap which list each
    // field drives, with no error.
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload, "field 'rvPsfileDownload'", RecyclerView.class);
    target.rvPsfileDownload2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload2'", RecyclerView.class);
    target.rvPsfileDownload3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload3, "field 'rvPsfileDownload3'", RecyclerView.class);
    target.rvPsfileDownload4 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload4, "field 'rvPsfileDownload4'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_todo_content_addsign, "field 'tvAddSign'", TextView.class);
    target.llTodoHandle = Utils.findRequiredViewAsType(source, R.id.ll_todo_handle, "field 'llTodoHandle'", LinearLayout.class);
    target.llTodoDelay = Utils.findRequiredViewAsType(source, R.id.ll_todo_delay, "field 'llTodoDelay'", LinearLayout.class);
    target.llTodoStop = Utils.findRequiredViewAsType(source, R.id.ll_todo_stop, "field 'llTodoStop'", LinearLayout.class);
    target.llTodoAddSign = Utils.findRequiredViewAsType(source, R.id.ll_todo_addsign, "field 'llTodoAddSign'", LinearLayout.class);
    // The back view gets only a listener and no field, so view2131297483 is the sole reference
    // unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297483 = view;
    // The debouncing listener ignores a second tap that lands before clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target makes a repeated unbind throw "Bindings already cleared."
    // rather than touching the activity again.
    AllTodoStatusLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvTodoName = null;
    target.tvTodoDepartment = null;
    target.tvTodoCreattime = null;
    target.tvTodoEndtime = null;
    target.tvTodoContent = null;
    target.tvTodoAchievement = null;
    target.tvTodoHandleRecords = null;
    target.tvTodoDelaytime = null;
    target.tvTodoDelayReason = null;
    target.tvTodoStopReason = null;
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.rvPsfileDownload2 = null;
    target.rvPsfileDownload3 = null;
    target.rvPsfileDownload4 = null;
    target.mRecyclerView = null;
    target.tvAddSign = null;
    target.llTodoHandle = null;
    target.llTodoDelay = null;
    target.llTodoStop = null;
    target.llTodoAddSign = null;

    // Detaching the listener drops its hold on the activity, whose fields were just cleared above.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
  }
}
