/*
 * Fills the six view fields of SalaryListActivity from a source view and sends clicks on the
 * header's right and go-back views to its onClick, which branches on the view id. Only those two
 * views get listeners and stored references; the other four are plain lookups. Unbind clears both
 * fields and listeners and may run only once.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class SalaryListActivity_ViewBinding implements Unbinder {
  private SalaryListActivity target;

  /**
   * Kept only so unbind can detach the listener from this exact view.
   */
  private View includeHeadRightView;

  private View includeHeadGobackView;

  /**
   * The decor view serves as the lookup root, so every id must exist in the activity's hierarchy.
   */
  public SalaryListActivity_ViewBinding(SalaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalaryListActivity_ViewBinding(final SalaryListActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // Lookup and cast are separate so the raw View can be stored and given a listener; a missing
    // id or wrong type throws, quoting this description.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    includeHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    // Both header views share one handler, so onClick must branch on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three are lookups only; a layout without any of these ids fails here.
    target.idMyrankReplaceFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_myrank_replace_frameLayout, "field 'idMyrankReplaceFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SalaryListActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.idMyrankReplaceFrameLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    // The listeners captured target, so they are removed to release the activity.
    includeHeadRightView.setOnClickListener(null);
    includeHeadRightView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
