/*
 * Binds a WeeklyStatusDetilActivity to its inflated layout: the constructor finds each required
 * view by id under a root view, casts it, and stores it in the matching activity field. It then
 * gives the back-header view a debounced click listener that forwards to the activity's onClick.
 * unbind undoes both steps and may be called only once per instance. Any missing id or wrong view
 * type throws from the constructor at that lookup, so the layout must already hold every id listed
 * here.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class WeeklyStatusDetilActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there also marks this binding as spent.
   */
  private WeeklyStatusDetilActivity target;

  /**
   * Kept only so unbind can remove the listener it was given.
   */
  private View view7f0904c3;

  public WeeklyStatusDetilActivity_ViewBinding(WeeklyStatusDetilActivity target) {
    // Looks up views through the window's decor view. This works only after the activity has set
    // its content view; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyStatusDetilActivity_ViewBinding(final WeeklyStatusDetilActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is absent under source or the view is not of the given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTvUname = Utils.findRequiredViewAsType(source, R.id.weekly_tv_uname, "field 'mTvUname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.weekly_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.weekly_tv_finish, "field 'mTvFinish'", TextView.class);
    target.mTvNextjob = Utils.findRequiredViewAsType(source, R.id.weekly_tv_nextjob, "field 'mTvNextjob'", TextView.class);
    target.mTvZongjie = Utils.findRequiredViewAsType(source, R.id.weekly_tv_zongjie, "field 'mTvZongjie'", TextView.class);
    target.mTvNeedhelp = Utils.findRequiredViewAsType(source, R.id.weekly_tv_needhelp, "field 'mTvNeedhelp'", TextView.class);
    target.mTvPs = Utils.findRequiredViewAsType(source, R.id.weekly_tv_ps, "field 'mTvPs'", TextView.class);
    target.scrollListView = Utils.findRequiredViewAsType(source, R.id.listview_weeklydetil, "field 'scrollListView'", ScrollListView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title_weeklydetil, "field 'tvCommentTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_response, "field 'llBottom'", LinearLayout.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_response, "field 'mEt'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg, "field 'mSend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_weekly, "field 'recyclerView'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Only the click matters here, so the view is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // A debounced listener ignores a click that comes before the main-thread post queued by the
    // previous click has run, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyStatusDetilActivity target = this.target;
    // A second unbind fails here, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvUname = null;
    target.mTvTime = null;
    target.mTvFinish = null;
    target.mTvNextjob = null;
    target.mTvZongjie = null;
    target.mTvNeedhelp = null;
    target.mTvPs = null;
    target.scrollListView = null;
    target.tvCommentTitle = null;
    target.llBottom = null;
    target.mEt = null;
    target.mSend = null;
    target.recyclerView = null;
    target.tvCompany = null;

    // The anonymous listener captures target, so clearing it stops this view from keeping the
    // activity reachable.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
