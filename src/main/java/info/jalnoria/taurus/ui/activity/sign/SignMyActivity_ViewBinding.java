/*
 * Connects SignMyActivity's annotated view fields and click handler to the views of its layout.
 * The constructor looks up each view by id and fails if a required view is missing or has the
 * wrong type. It routes clicks on the back button and the date row to target.onClick through
 * debouncing listeners. unbind reverses all of this by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class SignMyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, and null afterwards marks the bindings as cleared.
   */
  private SignMyActivity target;

  /**
   * Kept so unbind can detach the click listener from this view; the next field serves the same
   * purpose for the date row.
   */
  private View view2131297475;

  private View view2131297923;

  public SignMyActivity_ViewBinding(SignMyActivity target) {
    // Searches the window's decor view, so every bound id must appear somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SignMyActivity_ViewBinding(final SignMyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_signmy_time, "field 'mTv_date'", TextView.class);
    target.mImg_Head = Utils.findRequiredViewAsType(source, R.id.signmy_img_headimg, "field 'mImg_Head'", ImageView.class);
    target.mTv_Name = Utils.findRequiredViewAsType(source, R.id.signmy_tv_name, "field 'mTv_Name'", TextView.class);
    target.mTv_ClockNum = Utils.findRequiredViewAsType(source, R.id.signmy_tv_clockNum, "field 'mTv_ClockNum'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.signmy_loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.signmy_listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signmy, "method 'onClick'");
    view2131297923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignMyActivity target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTv_date = null;
    target.mImg_Head = null;
    target.mTv_Name = null;
    target.mTv_ClockNum = null;
    target.mLoadingLayout = null;
    target.mListView = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
  }
}
