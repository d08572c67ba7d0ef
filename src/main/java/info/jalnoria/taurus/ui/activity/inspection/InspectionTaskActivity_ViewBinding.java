/*
 * Binds the inspection task screen's views from its layout into the activity's fields and routes
 * taps on twelve of them to the activity's single onClick method. The constructor runs once per
 * binding: it looks each id up under a root view, casts it into a target field and attaches a
 * debouncing click listener where a click is bound. It also keeps a private reference to every
 * clickable view. unbind reverses all of this exactly once, nulling the target's fields and
 * detaching each listener through those references.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null value marks the binding as
   * already released.
   */
  private InspectionTaskActivity target;

  /**
   * Each of the twelve view fields below holds a view that received a click listener, so that
   * unbind can detach that listener later.
   */
  private View viewRight;

  private View viewRemind;

  private View viewDayu;

  private View viewXiaoyu;

  private View viewQualified;

  private View viewNotQualified;

  private View viewNotCheck;

  private View viewLookPic;

  /**
   * The go-back, scan, camera and confirm views have no matching activity field, so these four
   * private fields are the only handles unbind has on them.
   */
  private View viewGoBack;

  private View viewScan;

  private View viewCamera;

  private View viewConfirm;

  public InspectionTaskActivity_ViewBinding(InspectionTaskActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window. It must run after the activity's content view is set, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionTaskActivity_ViewBinding(final InspectionTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    // castView checks the found view's class and fails if the layout holds something other than a
    // TextView at this id.
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    viewRight = view;
    // Every listener in this constructor forwards to the same target.onClick, so that method must
    // tell the views apart by the id of the view it receives. The debouncing base class drops
    // rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field and no click handling use findRequiredViewAsType, which does
    // the lookup and the cast in one step and keeps no private reference.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'mProgress'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.id_tv_job, "field 'mTvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_img_remind, "field 'mFrameRemind' and method 'onClick'");
    target.mFrameRemind = Utils.castView(view, R.id.id_img_remind, "field 'mFrameRemind'", FrameLayout.class);
    viewRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_dayu, "field 'mFrameDayu' and method 'onClick'");
    target.mFrameDayu = Utils.castView(view, R.id.id_img_dayu, "field 'mFrameDayu'", FrameLayout.class);
    viewDayu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_xiaoyu, "field 'mFrameXiaoyu' and method 'onClick'");
    target.mFrameXiaoyu = Utils.castView(view, R.id.id_img_xiaoyu, "field 'mFrameXiaoyu'", FrameLayout.class);
    viewXiaoyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.id_tv_projectNum, "field 'mTvProjectNum'", TextView.class);
    target.mTvProjectReadme = Utils.findRequiredViewAsType(source, R.id.id_project_readme, "field 'mTvProjectReadme'", TextView.class);
    target.mLLFirst = Utils.findRequiredViewAsType(source, R.id.id_ll_first, "field 'mLLFirst'", LinearLayout.class);
    target.mEtProject = Utils.findRequiredViewAsType(source, R.id.id_et_project, "field 'mEtProject'", EditText.class);
    target.mEtPs = Utils.findRequiredViewAsType(source, R.id.id_et_ps, "field 'mEtPs'", EditText.class);
    target.mLLNext = Utils.findRequiredViewAsType(source, R.id.id_ll_next, "field 'mLLNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_qualified, "field 'mLLQualified' and method 'onClick'");
    target.mLLQualified = Utils.castView(view, R.id.id_ll_qualified, "field 'mLLQualified'", LinearLayout.class);
    viewQualified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_notqualified, "field 'mLLNotQualified' and method 'onClick'");
    target.mLLNotQualified = Utils.castView(view, R.id.id_ll_notqualified, "field 'mLLNotQualified'", LinearLayout.class);
    viewNotQualified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_notcheck, "field 'mLLNotCheck' and method 'onClick'");
    target.mLLNotCheck = Utils.castView(view, R.id.id_ll_notcheck, "field 'mLLNotCheck'", LinearLayout.class);
    viewNotCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three select images are field-only, so unbind nulls them on the activity but has no
    // listener to detach.
    target.mImgSelect1 = Utils.findRequiredViewAsType(source, R.id.id_img_select1, "field 'mImgSelect1'", ImageView.class);
    target.mImgSelect2 = Utils.findRequiredViewAsType(source, R.id.id_img_select2, "field 'mImgSelect2'", ImageView.class);
    target.mImgSelect3 = Utils.findRequiredViewAsType(source, R.id.id_img_select3, "field 'mImgSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ubtn_lookpic, "field 'mUbtnLookPic' and method 'onClick'");
    target.mUbtnLookPic = Utils.castView(view, R.id.id_ubtn_lookpic, "field 'mUbtnLookPic'", Button.class);
    viewLookPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound here, with no activity field, which is why the description string
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_camera, "method 'onClick'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionTaskActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any later unbind call hit the guard above.
    this.target = null;

    // Nulls every view field injected into the activity, so that the activity no longer refers to
    // views from its layout after release.
    target.mRight = null;
    target.mProgress = null;
    target.mTitle = null;
    target.mTvJob = null;
    target.mFrameRemind = null;
    target.mFrameDayu = null;
    target.mFrameXiaoyu = null;
    target.mTvProjectNum = null;
    target.mTvProjectReadme = null;
    target.mLLFirst = null;
    target.mEtProject = null;
    target.mEtPs = null;
    target.mLLNext = null;
    target.mLLQualified = null;
    target.mLLNotQualified = null;
    target.mLLNotCheck = null;
    target.mImgSelect1 = null;
    target.mImgSelect2 = null;
    target.mImgSelect3 = null;
    target.mUbtnLookPic = null;

    // Each anonymous listener captured the activity, so detaching it means the views stop keeping
    // the activity reachable. The local view references are then dropped as well.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
    viewDayu.setOnClickListener(null);
    viewDayu = null;
    viewXiaoyu.setOnClickListener(null);
    viewXiaoyu = null;
    viewQualified.setOnClickListener(null);
    viewQualified = null;
    viewNotQualified.setOnClickListener(null);
    viewNotQualified = null;
    viewNotCheck.setOnClickListener(null);
    viewNotCheck = null;
    viewLookPic.setOnClickListener(null);
    viewLookPic = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
