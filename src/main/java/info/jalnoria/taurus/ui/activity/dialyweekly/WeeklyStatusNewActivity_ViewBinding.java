/*
 * Binds a WeeklyStatusNewActivity to its layout: the constructor looks up each required view by id
 * under a root view, casts it, and stores it in the activity's field. It then wires the
 * back-header view to the activity's onClick through a debounced listener. unbind clears those
 * fields and the listener, and it can succeed only once. The ids differ from the detail screens in
 * two places: the help text comes from et_weekly_needhelp2 and the list from recyclerView_weekly2.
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

public class WeeklyStatusNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which makes a second unbind detectable.
   */
  private WeeklyStatusNewActivity target;

  /**
   * Stored only so unbind can take its listener off again.
   */
  private View view7f0904c3;

  public WeeklyStatusNewActivity_ViewBinding(WeeklyStatusNewActivity target) {
    // Searches the whole window, so it must run after the content view is set, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyStatusNewActivity_ViewBinding(final WeeklyStatusNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTvUname = Utils.findRequiredViewAsType(source, R.id.weekly_tv_uname, "field 'mTvUname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.weekly_tv_time, "field 'mTvTime'", TextView.class);
    // Cast to TextView, the same as the help field below, so both activity fields must accept that
    // type.
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_weekly_advice2, "field 'mEtAdvice'", TextView.class);
    target.mEtNeedhelp = Utils.findRequiredViewAsType(source, R.id.et_weekly_needhelp2, "field 'mEtNeedhelp'", TextView.class);
    target.mRecycler_finish = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecycler_finish'", RecyclerView.class);
    target.mRecycler_nextWeekPlan = Utils.findRequiredViewAsType(source, R.id.recyclerView_nextWeekPlan, "field 'mRecycler_nextWeekPlan'", RecyclerView.class);
    target.scrollListView = Utils.findRequiredViewAsType(source, R.id.listview_weeklydetil, "field 'scrollListView'", ScrollListView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title_weeklydetil, "field 'tvCommentTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_response, "field 'llBottom'", LinearLayout.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_response, "field 'mEt'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg, "field 'mSend'", TextView.class);
    // Bound to recyclerView_weekly2, not the recyclerView_weekly id used by the detail screens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_weekly2, "field 'recyclerView'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // A debounced listener ignores a click that arrives before the last click's main-thread post
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyStatusNewActivity target = this.target;
    // A repeat call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvUname = null;
    target.mTvTime = null;
    target.mEtAdvice = null;
    target.mEtNeedhelp = null;
    target.mRecycler_finish = null;
    target.mRecycler_nextWeekPlan = null;
    target.scrollListView = null;
    target.tvCommentTitle = null;
    target.llBottom = null;
    target.mEt = null;
    target.mSend = null;
    target.recyclerView = null;
    target.tvCompany = null;

    // The listener captures target, so detaching it lets the activity be collected once the view
    // outlives it.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
