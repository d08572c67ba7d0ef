/*
 * Binds eleven views of AttendanceActivity's layout to its fields and sends clicks on the back
 * button and tv_reStartlocation to its onClick. Lookups use findRequiredView, so every id must be
 * present in the layout. unbind nulls the fields, detaches both listeners and throws on a second
 * call.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  /**
   * The two click targets, held only so that unbind can clear their listeners.
   */
  private View includeHeadGobackView;
  private View reStartLocationView;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_image, "field 'mRightImg'", ImageView.class);
    target.tvLastLocation = Utils.findRequiredViewAsType(source, R.id.tv_lastlocation, "field 'tvLastLocation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_attendance, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_attendance, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mImg_name = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'mImg_name'", CircleImageView.class);
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    target.tvOffDuty = Utils.findRequiredViewAsType(source, R.id.tv_off_duty, "field 'tvOffDuty'", TextView.class);
    target.tvShowExplain3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_showexplain3, "field 'tvShowExplain3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    // Both listeners call the same onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reStartlocation, "method 'onClick'");
    reStartLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.tvLastLocation = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTv_name = null;
    target.mImg_name = null;
    target.tvOnDuty = null;
    target.tvOffDuty = null;
    target.tvShowExplain3 = null;

    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    reStartLocationView.setOnClickListener(null);
    reStartLocationView = null;
  }
}
