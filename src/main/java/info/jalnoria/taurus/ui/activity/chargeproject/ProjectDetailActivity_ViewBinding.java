/*
 * Connects ProjectDetailActivity's annotated fields and click handler to views in its layout and
 * clears them on unbind. The constructor looks up each view by id, failing if a required one is
 * missing or of the wrong type, and routes clicks on the back button and the sort row to
 * target.onClick through debouncing listeners. The two clickable views are kept in fields so
 * unbind can remove their listeners; unbind may run only once.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled in unbind, so a second unbind throws.
   */
  private ProjectDetailActivity target;

  /**
   * Back-button view, kept so unbind can detach its listener.
   */
  private View view7f0904c3;

  /**
   * Sort-row view, kept for the same reason; the activity has no field for it.
   */
  private View view7f090aa2;

  /**
   * Looks views up from the activity's decor view, so its content view must be set before binding.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    target.includeHeadRightImage = Utils.findRequiredViewAsType(source, R.id.include_head_right_image, "field 'includeHeadRightImage'", ImageView.class);
    // The back button needs both a field and a click listener, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // The debouncing listener suppresses rapid repeat clicks before onClick applies its own
    // antiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ownerDetailTopLefttv = Utils.findRequiredViewAsType(source, R.id.owner_detail_top_lefttv, "field 'ownerDetailTopLefttv'", TextView.class);
    target.ownerProjectName = Utils.findRequiredViewAsType(source, R.id.owner_project_name, "field 'ownerProjectName'", TextView.class);
    target.projectDetailTopRightTv = Utils.findRequiredViewAsType(source, R.id.project_detail_top_right_tv, "field 'projectDetailTopRightTv'", TextView.class);
    target.ownerDetailTop = Utils.findRequiredViewAsType(source, R.id.owner_detail_top, "field 'ownerDetailTop'", RelativeLayout.class);
    target.ownerDetailEmpty = Utils.findRequiredViewAsType(source, R.id.owner_detail_empty, "field 'ownerDetailEmpty'", RelativeLayout.class);
    target.roomCount = Utils.findRequiredViewAsType(source, R.id.room_count, "field 'roomCount'", TextView.class);
    target.ownqfCount = Utils.findRequiredViewAsType(source, R.id.ownqf_count, "field 'ownqfCount'", TextView.class);
    target.sumShouldMoney = Utils.findRequiredViewAsType(source, R.id.sum_should_money, "field 'sumShouldMoney'", TextView.class);
    target.yearRate = Utils.findRequiredViewAsType(source, R.id.year_rate, "field 'yearRate'", TextView.class);
    target.llSortView = Utils.findRequiredViewAsType(source, R.id.ll_sort_view, "field 'llSortView'", LinearLayout.class);
    target.ownerDetailTousuRv = Utils.findRequiredViewAsType(source, R.id.owner_detail_tousu_rv, "field 'ownerDetailTousuRv'", RecyclerView.class);
    target.ownerDetailLl = Utils.findRequiredViewAsType(source, R.id.owner_detail_ll, "field 'ownerDetailLl'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // sort_ll has only a method binding, so just a click listener is attached.
    view = Utils.findRequiredView(source, R.id.sort_ll, "method 'onClick'");
    view7f090aa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadRightImage = null;
    target.includeHeadGoback = null;
    target.ownerDetailTopLefttv = null;
    target.ownerProjectName = null;
    target.projectDetailTopRightTv = null;
    target.ownerDetailTop = null;
    target.ownerDetailEmpty = null;
    target.roomCount = null;
    target.ownqfCount = null;
    target.sumShouldMoney = null;
    target.yearRate = null;
    target.llSortView = null;
    target.ownerDetailTousuRv = null;
    target.ownerDetailLl = null;
    target.tvMore = null;

    // Removing the listeners drops their reference to the target activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090aa2.setOnClickListener(null);
    view7f090aa2 = null;
  }
}
