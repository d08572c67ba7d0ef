/*
 * Connects LeaveContactActivity's fields and click handler to its views. The constructor finds the
 * title, cancel button, parent-name text and list under the given root view, and sends clicks on
 * the cancel and back buttons through debouncing listeners to target.onClick. unbind undoes this
 * by nulling the target's fields and removing both listeners; it can run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class LeaveContactActivity_ViewBinding implements Unbinder {
  private LeaveContactActivity target;

  private View headRightView;
  private View headGobackView;

  public LeaveContactActivity_ViewBinding(LeaveContactActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveContactActivity_ViewBinding(final LeaveContactActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    View view;
    // include_head_right is both a bound field and a click source, so it is looked up once and the
    // same view is reused for both.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    headRightView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_up_name = Utils.findRequiredViewAsType(source, R.id.contact_tv_fen_group, "field 'mTv_up_name'", TextView.class);
    target.mListViewPeople = Utils.findRequiredViewAsType(source, R.id.contact_listview, "field 'mListViewPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveContactActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mTv_up_name = null;
    target.mListViewPeople = null;

    // Removing the listeners ensures the views stop referencing the activity through these
    // callbacks.
    headRightView.setOnClickListener(null);
    headRightView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
  }
}
