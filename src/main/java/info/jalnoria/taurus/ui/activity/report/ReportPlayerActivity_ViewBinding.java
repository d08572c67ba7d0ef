/*
 * Butter Knife binding for ReportPlayerActivity: it looks up nine views in the activity's layout
 * and stores them in the activity's fields, and it clears those fields again on unbind. No click
 * listeners are attached, so unbinding only nulls the fields. Binding and unbinding pair up one to
 * one, because a second unbind throws.
 */
package info.jalnoria.taurus.ui.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import info.jalnoria.taurus.R;

public class ReportPlayerActivity_ViewBinding implements Unbinder {
  private ReportPlayerActivity target;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole activity
   * window.
   */
  public ReportPlayerActivity_ViewBinding(ReportPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once with an exception if its id is missing or its view has a different
   * class, so the layout must contain all nine views.
   */
  public ReportPlayerActivity_ViewBinding(ReportPlayerActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageView.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvTitle = null;
    target.expandCollapse = null;
    target.activityPlay = null;
    target.mRecyclerView = null;
    target.tvHost = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.tvCount = null;
  }
}
