/*
 * Generated binding that fills ExamListActivity's @BindView fields from the given view and routes
 * header back-button clicks to its onClick. unbind clears those fields, detaches the listener and
 * may be called only once.
 */
package info.jalnoria.taurus.ui.activity.study;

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

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  private View view7f0904c3;

  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // Uses the window's decor view, so the lookup covers the whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // The header back view is looked up once, then cast to LinearLayout for the field and also
    // given the click listener. A missing view or a wrong type throws with the quoted field
    // description.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idMyrankReplaceFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_myrank_replace_frameLayout, "field 'idMyrankReplaceFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so its bound views can still be set
    // to null below.
    ExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadGoback = null;
    target.idMyrankReplaceFrameLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
