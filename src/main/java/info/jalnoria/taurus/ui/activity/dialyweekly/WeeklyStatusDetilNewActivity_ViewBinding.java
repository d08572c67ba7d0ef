/*
 * Binds a WeeklyStatusDetilNewActivity to its layout: the constructor finds each required view by
 * id under a root view, casts it, and assigns it to the activity. This covers an avatar image, a
 * project label, and separate recycler views for finished work and next week's plan. It then
 * attaches a debounced back-button listener that calls the activity's onClick. unbind nulls every
 * field set here and detaches that listener, and it works only once. A missing id or mismatched
 * type throws at that lookup.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class WeeklyStatusDetilNewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated unbind is detected.
   */
  private WeeklyStatusDetilNewActivity target;

  /**
   * Retained so unbind can clear the click listener set in the constructor.
   */
  private View view7f0904c3;

  public WeeklyStatusDetilNewActivity_ViewBinding(WeeklyStatusDetilNewActivity target) {
    // Uses the decor view, so the activity's content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyStatusDetilNewActivity_ViewBinding(final WeeklyStatusDetilNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'mImg_head'", ImageView.class);
    target.mTvUname = Utils.findRequiredViewAsType(source, R.id.weekly_tv_uname, "field 'mTvUname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.weekly_tv_time, "field 'mTvTime'", TextView.class);
    // Both this view and the next one are cast to TextView, so the activity fields must accept a
    // TextView.
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_weekly_advice2, "field 'mEtAdvice'", TextView.class);
    // Read from weekly_tv_needhelp, the same id the older detail screen uses for its help text.
    target.mEtNeedhelp = Utils.findRequiredViewAsType(source, R.id.weekly_tv_needhelp, "field 'mEtNeedhelp'", TextView.class);
    target.mRecycler_finish = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecycler_finish'", RecyclerView.class);
    target.mRecycler_nextWeekPlan = Utils.findRequiredViewAsType(source, R.id.recyclerView_nextWeekPlan, "field 'mRecycler_nextWeekPlan'", RecyclerView.class);
    target.scrollListView = Utils.findRequiredViewAsType(source, R.id.listview_weeklydetil, "field 'scrollListView'", ScrollListView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title_weeklydetil, "field 'tvCommentTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_response, "field 'llBottom'", LinearLayout.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_response, "field 'mEt'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_sendmsg, "field 'mSend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_weekly, "field 'recyclerView'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // The back view is found untyped, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // Debouncing drops a click that arrives before the previous click's main-thread post has run,
    // so onClick fires once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyStatusDetilNewActivity target = this.target;
    // Throws on a second call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImg_head = null;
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
    target.tvProject = null;

    // The listener holds target, so removing it keeps the view from pinning the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
