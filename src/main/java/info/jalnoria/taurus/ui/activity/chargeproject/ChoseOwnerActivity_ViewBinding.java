/*
 * Attaches ChoseOwnerActivity's title and list fields to its layout and sends taps on the back
 * button and the confirm button to its onClick. unbind clears both fields and removes both
 * listeners, and a second unbind throws.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ChoseOwnerActivity_ViewBinding implements Unbinder {
  private ChoseOwnerActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View headGobackView;

  private View confirmView;

  public ChoseOwnerActivity_ViewBinding(ChoseOwnerActivity target) {
    // Searches the whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseOwnerActivity_ViewBinding(final ChoseOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.projectRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list1, "field 'projectRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share one handler, and the activity's onClick switches on the view id.
    view = Utils.findRequiredView(source, R.id.charge_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.projectRv = null;

    headGobackView.setOnClickListener(null);
    headGobackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
