/*
 * Connects the activity's layout views to MyPerformanceActivity's fields and sends clicks on the
 * back button and the year selector row to the activity's onClick. The constructor looks up each
 * id in the source view and keeps the two clickable views so unbind can detach their listeners.
 * unbind nulls every field it set and clears target, so a second call throws
 * IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.performance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class MyPerformanceActivity_ViewBinding implements Unbinder {
  private MyPerformanceActivity target;

  private View goBackView;

  private View dateSelectView;

  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
    // Searching the window's decor view means the content view must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyPerformanceActivity_ViewBinding(final MyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myHeadImg = Utils.findRequiredViewAsType(source, R.id.my_performance_user_headimg, "field 'myHeadImg'", CircleImageView.class);
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_performance_user_name, "field 'myUserName'", TextView.class);
    target.myUserNumber = Utils.findRequiredViewAsType(source, R.id.my_performance_user_number, "field 'myUserNumber'", TextView.class);
    target.myDateTv = Utils.findRequiredViewAsType(source, R.id.my_performance_date_tv, "field 'myDateTv'", TextView.class);
    target.myPerformanceRv = Utils.findRequiredViewAsType(source, R.id.my_performance_rv, "field 'myPerformanceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    goBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks in quick succession before they
    // reach onClick, on top of the activity's own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_performance_date_select_ll, "method 'onClick'");
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyPerformanceActivity target = this.target;
    // target also works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.myHeadImg = null;
    target.myUserName = null;
    target.myUserNumber = null;
    target.myDateTv = null;
    target.myPerformanceRv = null;

    // Removing the listeners drops the anonymous classes, which reach the activity through target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
  }
}
