/*
 * Butter Knife binding for ResignRecordActivity: it assigns the title, loading layout and list
 * fields, and routes clicks on the go-back view to the activity's no-argument onClick. The go-back
 * view is held here only so unbind can remove its listener. Unbind nulls everything and throws if
 * it is called a second time.
 */
package info.jalnoria.taurus.ui.activity.resign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ResignRecordActivity_ViewBinding implements Unbinder {
  private ResignRecordActivity target;

  private View mGobackView;

  public ResignRecordActivity_ViewBinding(ResignRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing or has the wrong type, so the layout must provide all
   * four views.
   */
  public ResignRecordActivity_ViewBinding(final ResignRecordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoading'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    mGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResignRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    // Removing the listener releases the activity, which the anonymous listener has captured.
    mGobackView.setOnClickListener(null);
    mGobackView = null;
  }
}
