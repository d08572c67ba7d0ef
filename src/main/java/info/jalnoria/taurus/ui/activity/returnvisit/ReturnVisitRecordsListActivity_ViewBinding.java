/*
 * Binds ReturnVisitRecordsListActivity's title, loading layout and record list to its fields and
 * routes the header back button to its onClick. It keeps the back-button view so unbind can clear
 * that view's listener. unbind nulls the three fields and throws if it runs twice.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ReturnVisitRecordsListActivity_ViewBinding implements Unbinder {
  private ReturnVisitRecordsListActivity target;

  private View view2131297475;

  public ReturnVisitRecordsListActivity_ViewBinding(ReturnVisitRecordsListActivity target) {
    // The decor view is the lookup root, so the ids must already be in the activity's inflated
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnVisitRecordsListActivity_ViewBinding(ReturnVisitRecordsListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_visit, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView_visit, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    // The debouncing listener lets only one tap of a quick run through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnVisitRecordsListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
