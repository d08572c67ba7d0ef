/*
 * Binds LeaveCompanyActivity's header texts, heading, scroll view and both lists to its fields,
 * and routes clicks on the back and cancel views to its onClick. All binding happens once, in the
 * constructor. unbind clears the target's view fields, detaches both listeners and may be called
 * only once.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

public class LeaveCompanyActivity_ViewBinding implements Unbinder {
  private LeaveCompanyActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The back view has no field on the
   * activity, so gobackView is its only reference.
   */
  private View rightView;
  private View gobackView;

  /**
   * Uses the window's decor view as the root to search, so setContentView must already have run
   * when this is constructed.
   */
  public LeaveCompanyActivity_ViewBinding(LeaveCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveCompanyActivity_ViewBinding(final LeaveCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The cancel view is both a field and a click target, so it is looked up once and reused for
    // both. A required view that is missing throws instead of yielding null.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, then passes the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_up_name = Utils.findRequiredViewAsType(source, R.id.contact_tv_fen_group, "field 'mTv_up_name'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mScrollView'", MyScrollView.class);
    target.mListViewCompany = Utils.findRequiredViewAsType(source, R.id.listview_company, "field 'mListViewCompany'", ScrollListView.class);
    target.mListViewPeople = Utils.findRequiredViewAsType(source, R.id.listview_people, "field 'mListViewPeople'", RecyclerView.class);
    // The back view is bound only for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveCompanyActivity target = this.target;
    // A second unbind throws instead of acting on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mTv_up_name = null;
    target.mScrollView = null;
    target.mListViewCompany = null;
    target.mListViewPeople = null;

    // Detaching the listeners drops their references to the activity along with the view fields.
    rightView.setOnClickListener(null);
    rightView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
