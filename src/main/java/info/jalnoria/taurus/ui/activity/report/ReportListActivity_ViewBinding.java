/*
 * Connects a ReportListActivity to its layout. The constructor finds each required view under the
 * source view and casts it into the activity's field. It also attaches a debouncing listener to
 * the two header views, so their clicks reach the activity's onClick. Those two views are kept
 * here so that unbind can detach their listeners and null every field set on the activity. unbind
 * may run only once.
 */
package info.jalnoria.taurus.ui.activity.report;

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

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  private View view7f0904cb;

  private View view7f0904c3;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // The search covers the whole window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // The include_head_right view is kept in view7f0904cb; its clicks reach onClick, which starts
    // ExamListActivity.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The go-back view is kept in view7f0904c3 and also forwards its clicks to onClick, which
    // applies the level rule or closes the screen.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idMyrankReplaceFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_myrank_replace_frameLayout, "field 'idMyrankReplaceFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    // The lookup throws if rank_loadingLayout is absent or is not a LoadingLayout.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.idMyrankReplaceFrameLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    // Removing the listeners stops the two header views from keeping a reference to the activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
