/*
 * Finds the home screen's content frame, per-tab ImageView and TextView pairs, red-point image and
 * create button in a view tree, and stores them in the activity's fields. It then wires clicks:
 * the create button calls onIMKFclick and five tab views call onClick. unbind undoes both steps
 * once, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect an already-unbound instance.
   */
  private HomeActivity target;

  private View mMainImgCreateView;

  /**
   * This field and the next three tab references are bound only for clicks, with no activity
   * field, so they are the only way unbind can detach those listeners.
   */
  private View mMyTabView;

  private View mWorkTabView;

  private View mBbsTabView;

  private View mContactsTabView;

  private View mNoticeTabView;

  /**
   * Uses the window's decor view as the search root; setContentView must already have run, because
   * every lookup is required.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or a view is not of the requested class, the constructor
    // throws IllegalStateException with the quoted description. The later assignments are then
    // skipped and the activity is left partly bound.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.home_replace_frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mImg_notice = Utils.findRequiredViewAsType(source, R.id.home_notice_iv, "field 'mImg_notice'", ImageView.class);
    target.mTv_notice = Utils.findRequiredViewAsType(source, R.id.home_notice_tv, "field 'mTv_notice'", TextView.class);
    target.mImg_work = Utils.findRequiredViewAsType(source, R.id.home_work_iv, "field 'mImg_work'", ImageView.class);
    target.mTv_work = Utils.findRequiredViewAsType(source, R.id.home_work_tv, "field 'mTv_work'", TextView.class);
    target.mImg_bbs = Utils.findRequiredViewAsType(source, R.id.home_bbs_iv, "field 'mImg_bbs'", ImageView.class);
    target.mTv_bbs = Utils.findRequiredViewAsType(source, R.id.home_bbs_tv, "field 'mTv_bbs'", TextView.class);
    target.mImg_contact = Utils.findRequiredViewAsType(source, R.id.home_contact_iv, "field 'mImg_contact'", ImageView.class);
    target.mTv_contact = Utils.findRequiredViewAsType(source, R.id.home_contact_tv, "field 'mTv_contact'", TextView.class);
    target.mImg_me = Utils.findRequiredViewAsType(source, R.id.home_me_iv, "field 'mImg_me'", ImageView.class);
    target.mTv_me = Utils.findRequiredViewAsType(source, R.id.home_me_tv, "field 'mTv_me'", TextView.class);
    target.img_redpoint = Utils.findRequiredViewAsType(source, R.id.redpoint_tab, "field 'img_redpoint'", ImageView.class);
    // The create button is both a field and a click source, so it is looked up once and the same
    // instance is cast, stored and kept for unbind.
    view = Utils.findRequiredView(source, R.id.main_img_create, "field 'mainImgCreate' and method 'onIMKFclick'");
    target.mainImgCreate = Utils.castView(view, R.id.main_img_create, "field 'mainImgCreate'", ImageView.class);
    mMainImgCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIMKFclick(v);
      }
    });
    // Every tab reports through onClick with the clicked view, so the activity must branch on its
    // id. Debouncing drops a second tap that lands before the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.home_tab_my, "method 'onClick'");
    mMyTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_work, "method 'onClick'");
    mWorkTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_bbs, "method 'onClick'");
    mBbsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_contacts, "method 'onClick'");
    mContactsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_notice, "method 'onClick'");
    mNoticeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is nulled first, so a repeated unbind throws before any field is touched.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the view hierarchy be collected while the activity lives on; any later
    // read of them in the activity returns null.
    target.mFrameLayout = null;
    target.mImg_notice = null;
    target.mTv_notice = null;
    target.mImg_work = null;
    target.mTv_work = null;
    target.mImg_bbs = null;
    target.mTv_bbs = null;
    target.mImg_contact = null;
    target.mTv_contact = null;
    target.mImg_me = null;
    target.mTv_me = null;
    target.img_redpoint = null;
    target.mainImgCreate = null;

    // Detaching the listeners releases the anonymous classes' hold on the final target, so a view
    // kept elsewhere cannot call back into an unbound activity.
    mMainImgCreateView.setOnClickListener(null);
    mMainImgCreateView = null;
    mMyTabView.setOnClickListener(null);
    mMyTabView = null;
    mWorkTabView.setOnClickListener(null);
    mWorkTabView = null;
    mBbsTabView.setOnClickListener(null);
    mBbsTabView = null;
    mContactsTabView.setOnClickListener(null);
    mContactsTabView = null;
    mNoticeTabView.setOnClickListener(null);
    mNoticeTabView = null;
  }
}
