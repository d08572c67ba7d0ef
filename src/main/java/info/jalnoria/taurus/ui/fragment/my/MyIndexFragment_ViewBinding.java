/*
 * Attaches MyIndexFragment to its profile screen. The constructor finds the name, group and avatar
 * views plus seven clickable items in source. It stores the typed ones in fragment fields and
 * routes each item's click through a debouncing listener to the fragment's onClick. Each clicked
 * view is also kept in a view7f field so that unbind can remove its listener. unbind then sets
 * every fragment field and held view to null. unbind works once; a second call throws.
 */
package info.jalnoria.taurus.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class MyIndexFragment_ViewBinding implements Unbinder {
  private MyIndexFragment target;

  /**
   * The views below are held only so unbind can detach the click listeners set on them. Five of
   * them are not stored in the fragment at all.
   */
  private View view7f090164;

  private View view7f09075d;

  private View view7f09075e;

  private View view7f090741;

  private View view7f090748;

  private View view7f090765;

  private View view7f090755;

  public MyIndexFragment_ViewBinding(final MyIndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because the raw view is needed both for the cast into a
    // field and for setting the listener.
    View view;
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.my_tv_office, "field 'mTv_group'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'mTv_name'", TextView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'mImg_head'", CircleImageView.class);
    // Fetched untyped first because the same view feeds both the llSwitchGroup field and the click
    // listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.change_identity, "field 'llSwitchGroup' and method 'onClick'");
    target.llSwitchGroup = Utils.castView(view, R.id.change_identity, "field 'llSwitchGroup'", ImageView.class);
    view7f090164 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach target.onClick. onClick receives the tapped view, which is how it
    // tells the seven items apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tips, "field 'tvUserInfoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_salary, "field 'mySalary' and method 'onClick'");
    target.mySalary = Utils.castView(view, R.id.my_salary, "field 'mySalary'", RelativeLayout.class);
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These items need only a click handler, so no cast or fragment field is made, and only the
    // local view7f field keeps them.
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onClick'");
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advice, "method 'onClick'");
    view7f090741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_help, "method 'onClick'");
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_userinfo, "method 'onClick'");
    view7f090765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_performance, "method 'onClick'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_group = null;
    target.mTv_name = null;
    target.mImg_head = null;
    target.llSwitchGroup = null;
    target.tvUserInfoTips = null;
    target.mySalary = null;

    // Removing each listener drops the anonymous class's reference to target, so these views no
    // longer keep the fragment reachable after unbind.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090741.setOnClickListener(null);
    view7f090741 = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
    view7f090765.setOnClickListener(null);
    view7f090765 = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
