/*
 * Binds OthersRecordListActivity's title, loading layout and recycler view to their layout ids and
 * routes the header back button to onClick; unbind clears those fields and detaches the listener.
 * The single-argument constructor looks views up from the window's decor view, so the content view
 * must already be set. A missing or mistyped view makes the lookup fail with the field or method
 * name in its message.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OthersRecordListActivity_ViewBinding implements Unbinder {
  private OthersRecordListActivity target;

  /**
   * Held only so that unbind can remove the back button's listener.
   */
  private View view7f0904c3;

  public OthersRecordListActivity_ViewBinding(OthersRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OthersRecordListActivity_ViewBinding(final OthersRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_others, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView_others, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OthersRecordListActivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
