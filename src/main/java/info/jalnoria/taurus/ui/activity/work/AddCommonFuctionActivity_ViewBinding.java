/*
 * Binds the activity's header title, save and back buttons and its two lists from a view tree, and
 * routes both button clicks to the activity's onClick. The two clicked views are kept so unbind
 * can detach their listeners and clear the activity's fields.
 */
package info.jalnoria.taurus.ui.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class AddCommonFuctionActivity_ViewBinding implements Unbinder {
  private AddCommonFuctionActivity target;

  private View view2131297483;

  private View view2131297475;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole layout set by
   * setRootView.
   */
  public AddCommonFuctionActivity_ViewBinding(AddCommonFuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCommonFuctionActivity_ViewBinding(final AddCommonFuctionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mRight field and its click binding, and the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view2131297483 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap on save does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.add_function_common_list, "field 'commonRv'", RecyclerView.class);
    target.allRv = Utils.findRequiredViewAsType(source, R.id.add_function_all_list, "field 'allRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommonFuctionActivity target = this.target;
    // A second unbind is an error, detected because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.commonRv = null;
    target.allRv = null;

    // Listeners are removed so the buttons stop holding a reference to the activity through the
    // anonymous listener.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
