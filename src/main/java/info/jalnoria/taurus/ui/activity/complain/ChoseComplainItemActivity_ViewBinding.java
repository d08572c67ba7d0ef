/*
 * Binds ChoseComplainItemActivity's title, three lists, position header and reset button. It
 * routes clicks on the back and confirm buttons to the activity's single onClick, which tells them
 * apart by view id. unbind nulls the fields, detaches both listeners and throws if called a second
 * time.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ChoseComplainItemActivity_ViewBinding implements Unbinder {
  private ChoseComplainItemActivity target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  private View view7f0904c3;

  private View view7f090168;

  public ChoseComplainItemActivity_ViewBinding(ChoseComplainItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ChoseComplainItemActivity_ViewBinding(final ChoseComplainItemActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.complaintClassRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list1, "field 'complaintClassRv'", RecyclerView.class);
    target.complaintClassChildRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list2, "field 'complaintClassChildRv'", RecyclerView.class);
    target.roomRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list3, "field 'roomRv'", RecyclerView.class);
    target.ll_charge_chose_position_tv = Utils.findRequiredViewAsType(source, R.id.ll_charge_chose_position_tv, "field 'll_charge_chose_position_tv'", LinearLayout.class);
    target.charge_reset = Utils.findRequiredViewAsType(source, R.id.charge_reset, "field 'charge_reset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // Debouncing drops a tap that arrives right after a previous click, before the activity's own
    // antiShakeUtil check is even reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_confirm, "method 'onClick'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseComplainItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.complaintClassRv = null;
    target.complaintClassChildRv = null;
    target.roomRv = null;
    target.ll_charge_chose_position_tv = null;
    target.charge_reset = null;

    // Removing the listeners stops these views from keeping the released activity reachable
    // through the captured target.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
