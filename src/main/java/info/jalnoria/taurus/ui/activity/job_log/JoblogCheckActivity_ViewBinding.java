/*
 * Connects JoblogCheckActivity's view fields to the views in its layout and wires the back button,
 * then undoes both in unbind. The constructor looks up each view under one root view, assigns it
 * to the matching activity field and attaches a click listener that calls onBackc. unbind may run
 * only once; afterwards the activity's fields no longer point at these views and the back view has
 * no listener.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.MyGridView;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class JoblogCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is what unbind checks.
   */
  private JoblogCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on the back view.
   */
  private View view7f0904c3;

  public JoblogCheckActivity_ViewBinding(JoblogCheckActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so each id must be
    // somewhere in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public JoblogCheckActivity_ViewBinding(final JoblogCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field in the quoted description when the id is
    // not found under source or the view has another class, so a layout missing any of these ids
    // stops construction here.
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.tv_location_tips, "field 'mTv_address'", TextView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTv_content'", TextView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'mImg_head'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.joblog_check_grid, "field 'gridView'", MyGridView.class);
    target.scrollListView = Utils.findRequiredViewAsType(source, R.id.listview_check_job, "field 'scrollListView'", ScrollListView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_response2, "field 'mEt'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg2, "field 'mSend'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_joblog, "field 'tvCompany'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunity'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.weekly_tv_uname_joblog, "field 'tvUname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.weekly_tv_time_joblog, "field 'tvTime'", TextView.class);
    target.mRecyclerViewReadUsers = Utils.findRequiredViewAsType(source, R.id.recyclerView_read_users, "field 'mRecyclerViewReadUsers'", RecyclerView.class);
    target.unfinishcontent = Utils.findRequiredViewAsType(source, R.id.unfinishcontent, "field 'unfinishcontent'", TextView.class);
    target.concertcontent = Utils.findRequiredViewAsType(source, R.id.concertcontent, "field 'concertcontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBackc'");
    view7f0904c3 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has handled
    // the first, so a quick double tap calls onBackc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackc();
      }
    });
  }

  @Override
  public void unbind() {
    JoblogCheckActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_address = null;
    target.mTv_content = null;
    target.mImg_head = null;
    target.mTitle = null;
    target.mRight = null;
    target.gridView = null;
    target.scrollListView = null;
    target.tvCommentTitle = null;
    target.mEt = null;
    target.mSend = null;
    target.tvCompany = null;
    target.tvCommunity = null;
    target.tvUname = null;
    target.tvTime = null;
    target.mRecyclerViewReadUsers = null;
    target.unfinishcontent = null;
    target.concertcontent = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
