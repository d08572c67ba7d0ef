/*
 * Connects UpLoadUsrInfoActivity to its layout. The constructor finds nine views and stores them
 * in the activity's fields, then gives eight views a debounced click listener that calls the
 * activity's onClickView. It keeps each clicked view so that unbind can later remove the listeners
 * and null the fields, which may happen only once. onClickView receives the tapped view, so it
 * must tell the eight click sources apart from that view.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** ButterKnife binding of UpLoadUsrInfoActivity: its views and its click handler onClickView. */
public class UpLoadUsrInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private UpLoadUsrInfoActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can clear those listeners.
   */
  private View view_include_head_goback;
  private View view_btn_id_keep;
  private View view_btn_edu_confirm;
  private View view_tv_userinfo_edu;
  private View view_btn_idcamera_one;
  private View view_btn_idcamera_two;
  private View view_img_edu_one;
  private View view_img_edu_two;

  public UpLoadUsrInfoActivity_ViewBinding(UpLoadUsrInfoActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadUsrInfoActivity_ViewBinding(final UpLoadUsrInfoActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type.
    // The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.ll_id_layout = Utils.findRequiredViewAsType(source, R.id.include_usrinfo_id_layout, "field 'll_id_layout'", LinearLayout.class);
    target.ll_edu_layout = Utils.findRequiredViewAsType(source, R.id.include_usrinfo_edu_layout, "field 'll_edu_layout'", LinearLayout.class);
    target.imgIdOne = Utils.findRequiredViewAsType(source, R.id.img_idcamera_one, "field 'imgIdOne'", ImageView.class);
    target.imgIdTwo = Utils.findRequiredViewAsType(source, R.id.img_idcamera_two, "field 'imgIdTwo'", ImageView.class);
    target.imgEduOne = Utils.findRequiredViewAsType(source, R.id.img_edu_one, "field 'imgEduOne'", ImageView.class);
    target.imgEduTwo = Utils.findRequiredViewAsType(source, R.id.img_edu_two, "field 'imgEduTwo'", ImageView.class);
    // tv_userinfo_edu is bound here as tvEdu and also gets a click listener below, so the same
    // view is both a field and a click source.
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_edu, "field 'tvEdu'", TextView.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etID'", TextView.class);
    // Views bound only for clicks are checked for presence, not type, because setOnClickListener
    // works on any View.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view_include_head_goback = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a double tap runs onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id_keep, "method 'onClickView'");
    view_btn_id_keep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edu_confirm, "method 'onClickView'");
    view_btn_edu_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userinfo_edu, "method 'onClickView'");
    view_tv_userinfo_edu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcamera_one, "method 'onClickView'");
    view_btn_idcamera_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcamera_two, "method 'onClickView'");
    view_btn_idcamera_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edu_one, "method 'onClickView'");
    view_img_edu_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edu_two, "method 'onClickView'");
    view_img_edu_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadUsrInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so from here on a repeated unbind fails at the check above.
    this.target = null;
    // Nulling the activity's view fields lets those views be collected along with the old layout.
    target.tvTitle = null;
    target.ll_id_layout = null;
    target.ll_edu_layout = null;
    target.imgIdOne = null;
    target.imgIdTwo = null;
    target.imgEduOne = null;
    target.imgEduTwo = null;
    target.tvEdu = null;
    target.etID = null;
    // Removing each listener drops that listener's reference to the activity, which the views
    // would otherwise keep.
    view_include_head_goback.setOnClickListener(null);
    view_include_head_goback = null;
    view_btn_id_keep.setOnClickListener(null);
    view_btn_id_keep = null;
    view_btn_edu_confirm.setOnClickListener(null);
    view_btn_edu_confirm = null;
    view_tv_userinfo_edu.setOnClickListener(null);
    view_tv_userinfo_edu = null;
    view_btn_idcamera_one.setOnClickListener(null);
    view_btn_idcamera_one = null;
    view_btn_idcamera_two.setOnClickListener(null);
    view_btn_idcamera_two = null;
    view_img_edu_one.setOnClickListener(null);
    view_img_edu_one = null;
    view_img_edu_two.setOnClickListener(null);
    view_img_edu_two = null;
  }
}
