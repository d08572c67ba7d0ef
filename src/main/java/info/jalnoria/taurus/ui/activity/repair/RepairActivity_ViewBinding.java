/*
 * Connects RepairActivity's eight view fields to its layout and sends clicks on the two tabs and
 * the back view to the activity's onClick. Views are looked up under the given root and cast to
 * the field's type, and a missing or mistyped id throws. unbind clears the fields and listeners
 * and can run only once.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View view7f0909c7;

  private View view7f0909c9;

  private View view7f0904c3;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this
   * runs.
   */
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mFrameLt = Utils.findRequiredViewAsType(source, R.id.repair_framelayout, "field 'mFrameLt'", FrameLayout.class);
    // Each tab container is found once, cast to RelativeLayout for its field, and kept in a view
    // field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.repair_tab1, "field 'mTab1' and method 'onClick'");
    target.mTab1 = Utils.castView(view, R.id.repair_tab1, "field 'mTab1'", RelativeLayout.class);
    view7f0909c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_tab2, "field 'mTab2' and method 'onClick'");
    target.mTab2 = Utils.castView(view, R.id.repair_tab2, "field 'mTab2'", RelativeLayout.class);
    view7f0909c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrivate = Utils.findRequiredViewAsType(source, R.id.repair_tab1_tv, "field 'mPrivate'", TextView.class);
    target.mPublic = Utils.findRequiredViewAsType(source, R.id.repair_tab2_tv, "field 'mPublic'", TextView.class);
    // The underline views are stored as plain View with no cast check, because the activity only
    // changes their visibility.
    target.mLine1 = Utils.findRequiredView(source, R.id.repair_tabLine1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.repair_tabLine2, "field 'mLine2'");
    // The back view has no field in the activity. It is bound only so its clicks reach onClick,
    // which finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException instead of clearing the
   * views again.
   */
  @Override
  public void unbind() {
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFrameLt = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mPrivate = null;
    target.mPublic = null;
    target.mLine1 = null;
    target.mLine2 = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity
    // from these three views.
    view7f0909c7.setOnClickListener(null);
    view7f0909c7 = null;
    view7f0909c9.setOnClickListener(null);
    view7f0909c9 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
