/*
 * Binds the rank activity's seven view fields from the layout by id and wires three click targets.
 * The picker icon and the switch text both go to onClick, and the back view goes to backGo. The
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears every field and may run only once.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ManageRankActivity_ViewBinding implements Unbinder {
  private ManageRankActivity target;

  /**
   * The picker icon view, kept so that unbind can detach its listener.
   */
  private View view2131297483;

  /**
   * The back view, kept so that unbind can detach its listener.
   */
  private View view2131297475;

  /**
   * The switch text view, kept so that unbind can detach its listener.
   */
  private View view2131299084;

  public ManageRankActivity_ViewBinding(ManageRankActivity target) {
    // Resolves views from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManageRankActivity_ViewBinding(final ManageRankActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // One lookup serves both the field and the click; castView then checks that the view really is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", ImageView.class);
    view2131297483 = view;
    // Debouncing drops repeat clicks until the first has been handled, so one tap cannot open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297475 = view;
    // The back view calls backGo, not onClick, so onClick never sees this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
    target.idMyrankReplaceFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_myrank_replace_frameLayout, "field 'idMyrankReplaceFrameLayout'", FrameLayout.class);
    target.myordertext = Utils.findRequiredViewAsType(source, R.id.myordertext, "field 'myordertext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_text, "field 'switchText' and method 'onClick'");
    target.switchText = Utils.castView(view, R.id.switch_text, "field 'switchText'", TextView.class);
    view2131299084 = view;
    // This view shares onClick with the picker icon; onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myOrder is looked up as a required view but gets no click listener.
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManageRankActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.idMyrankReplaceFrameLayout = null;
    target.myordertext = null;
    target.switchText = null;
    target.myOrder = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131299084.setOnClickListener(null);
    view2131299084 = null;
  }
}
