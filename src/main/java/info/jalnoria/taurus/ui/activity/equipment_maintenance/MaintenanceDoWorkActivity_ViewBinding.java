/*
 * Finds the views of a maintenance work screen in a view tree, stores them into the activity's
 * fields, and routes clicks on thirteen views to the activity's single onClick method. The
 * constructor does all of this at once. unbind reverses it by clearing the activity's fields and
 * detaching every listener, and it may run only once per instance. The private View fields are
 * kept only so unbind can reach the views whose click listeners were set, including four that have
 * no matching activity field.
 */
package info.jalnoria.taurus.ui.activity.equipment_maintenance;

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

public class MaintenanceDoWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then reads null as the sign that bindings were already cleared.
   */
  private MaintenanceDoWorkActivity target;

  /**
   * Holds the head-right view only so unbind can remove its listener; the same instance is also
   * stored in target.mRight.
   */
  private View mRightView;

  private View mTvDeviceView;

  private View mFrameRemindView;

  private View mFrameDayuView;

  private View mFrameXiaoyuView;

  private View mLLQualifiedView;

  private View mLLNotQualifiedView;

  private View mLLNotCheckView;

  private View mUbtnLookPicView;

  /**
   * This field and the next three hold views bound only for clicks. The activity has no field for
   * them, so these are the only references unbind can use to detach their listeners.
   */
  private View mGobackView;

  private View mScanView;

  private View mCameraView;

  private View mConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public MaintenanceDoWorkActivity_ViewBinding(MaintenanceDoWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method if the id is
   * absent from source. castView throws if the view is of another class. A layout change that
   * drops or retypes any of these ids therefore fails here at bind time, leaving the fields after
   * it unassigned.
   */
  public MaintenanceDoWorkActivity_ViewBinding(final MaintenanceDoWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message. The looked-up view is kept both as
    // the typed field and as the untyped reference needed for unbinding.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // Every click-bound view shares target.onClick, which must tell them apart by v.getId().
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // the re-enable it posts, so a fast double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which looks up and casts in
    // one step and keeps no extra reference.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'mProgress'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.id_tv_job, "field 'mTvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_device, "field 'mTvDevice' and method 'onClick'");
    target.mTvDevice = Utils.castView(view, R.id.id_tv_device, "field 'mTvDevice'", TextView.class);
    mTvDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_remind, "field 'mFrameRemind' and method 'onClick'");
    target.mFrameRemind = Utils.castView(view, R.id.id_img_remind, "field 'mFrameRemind'", FrameLayout.class);
    mFrameRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_dayu, "field 'mFrameDayu' and method 'onClick'");
    target.mFrameDayu = Utils.castView(view, R.id.id_img_dayu, "field 'mFrameDayu'", FrameLayout.class);
    mFrameDayuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_xiaoyu, "field 'mFrameXiaoyu' and method 'onClick'");
    target.mFrameXiaoyu = Utils.castView(view, R.id.id_img_xiaoyu, "field 'mFrameXiaoyu'", FrameLayout.class);
    mFrameXiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.id_tv_projectNum, "field 'mTvProjectNum'", TextView.class);
    target.mTvReadme = Utils.findRequiredViewAsType(source, R.id.id_project_readme, "field 'mTvReadme'", TextView.class);
    target.mLLFirst = Utils.findRequiredViewAsType(source, R.id.id_ll_first, "field 'mLLFirst'", LinearLayout.class);
    target.mEtProject = Utils.findRequiredViewAsType(source, R.id.id_et_project, "field 'mEtProject'", EditText.class);
    target.mEtPs = Utils.findRequiredViewAsType(source, R.id.id_et_ps, "field 'mEtPs'", EditText.class);
    target.mLLNext = Utils.findRequiredViewAsType(source, R.id.id_ll_next, "field 'mLLNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_qualified, "field 'mLLQualified' and method 'onClick'");
    target.mLLQualified = Utils.castView(view, R.id.id_ll_qualified, "field 'mLLQualified'", LinearLayout.class);
    mLLQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_notqualified, "field 'mLLNotQualified' and method 'onClick'");
    target.mLLNotQualified = Utils.castView(view, R.id.id_ll_notqualified, "field 'mLLNotQualified'", LinearLayout.class);
    mLLNotQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_notcheck, "field 'mLLNotCheck' and method 'onClick'");
    target.mLLNotCheck = Utils.castView(view, R.id.id_ll_notcheck, "field 'mLLNotCheck'", LinearLayout.class);
    mLLNotCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgSelect1 = Utils.findRequiredViewAsType(source, R.id.id_img_select1, "field 'mImgSelect1'", ImageView.class);
    target.mImgSelect2 = Utils.findRequiredViewAsType(source, R.id.id_img_select2, "field 'mImgSelect2'", ImageView.class);
    target.mImgSelect3 = Utils.findRequiredViewAsType(source, R.id.id_img_select3, "field 'mImgSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ubtn_lookpic, "field 'mUbtnLookPic' and method 'onClick'");
    target.mUbtnLookPic = Utils.castView(view, R.id.id_ubtn_lookpic, "field 'mUbtnLookPic'", Button.class);
    mUbtnLookPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because no field receives this view. The lookup is
    // still required, so the layout must contain include_head_goback.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    mGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_scan, "method 'onClick'");
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_camera, "method 'onClick'");
    mCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ubtn_confirm, "method 'onClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a second call throws
   * IllegalStateException instead of touching stale references.
   */
  @Override
  public void unbind() {
    MaintenanceDoWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer holds the view tree; activity code
    // that reads these fields after unbind sees null.
    target.mRight = null;
    target.mProgress = null;
    target.mTitle = null;
    target.mTvJob = null;
    target.mTvDevice = null;
    target.mFrameRemind = null;
    target.mFrameDayu = null;
    target.mFrameXiaoyu = null;
    target.mTvProjectNum = null;
    target.mTvReadme = null;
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

    // Each listener captures the final target. If a listener stayed attached, any view that
    // outlives the activity would keep it reachable and could still call onClick after unbinding.
    mRightView.setOnClickListener(null);
    mRightView = null;
    mTvDeviceView.setOnClickListener(null);
    mTvDeviceView = null;
    mFrameRemindView.setOnClickListener(null);
    mFrameRemindView = null;
    mFrameDayuView.setOnClickListener(null);
    mFrameDayuView = null;
    mFrameXiaoyuView.setOnClickListener(null);
    mFrameXiaoyuView = null;
    mLLQualifiedView.setOnClickListener(null);
    mLLQualifiedView = null;
    mLLNotQualifiedView.setOnClickListener(null);
    mLLNotQualifiedView = null;
    mLLNotCheckView.setOnClickListener(null);
    mLLNotCheckView = null;
    mUbtnLookPicView.setOnClickListener(null);
    mUbtnLookPicView = null;
    mGobackView.setOnClickListener(null);
    mGobackView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;
    mCameraView.setOnClickListener(null);
    mCameraView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
