/*
 * Binds WorkFragment's address, username, head image and list views from a given root view, and
 * routes clicks on the scan-code view to the fragment's onClick. unbind nulls those fields,
 * detaches the listener and throws if called a second time.
 */
package info.jalnoria.taurus.ui.fragment.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View scanCodeBoundView;

  /**
   * source must be a root that contains all five ids; a missing one throws IllegalStateException.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'mTv_address'", TextView.class);
    target.mTv_username = Utils.findRequiredViewAsType(source, R.id.username, "field 'mTv_username'", TextView.class);
    target.mIv_head = Utils.findRequiredViewAsType(source, R.id.work_head_img, "field 'mIv_head'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The scan-code view is looked up only to attach the click listener; the fragment gets no
    // field for it, so this member is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'onClick'");
    scanCodeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_address = null;
    target.mTv_username = null;
    target.mIv_head = null;
    target.mRecyclerView = null;

    scanCodeBoundView.setOnClickListener(null);
    scanCodeBoundView = null;
  }
}
