/*
 * Connects LeaveParentCompanyActivity's fields and click handler to its views. The constructor
 * finds the title, cancel button, company list and loading layout under the given root view, and
 * sends clicks on the cancel and back buttons through debouncing listeners to target.onClick.
 * unbind reverses this by nulling the four fields and removing both listeners, and throws if
 * called a second time.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class LeaveParentCompanyActivity_ViewBinding implements Unbinder {
  private LeaveParentCompanyActivity target;

  private View headRightView;
  private View headGobackView;

  public LeaveParentCompanyActivity_ViewBinding(LeaveParentCompanyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveParentCompanyActivity_ViewBinding(final LeaveParentCompanyActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    View view;
    // include_head_right is both the mRight field and a click source, so one lookup serves both.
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
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview__parent_company, "field 'mListView'", ListView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", LoadingLayout.class);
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
    LeaveParentCompanyActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mListView = null;
    target.mLoading = null;

    // Listeners are removed so the header views no longer call back into the released activity.
    headRightView.setOnClickListener(null);
    headRightView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
  }
}
