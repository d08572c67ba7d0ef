/*
 * Binds UpdatePwdActivity's eighteen widget fields from a view tree and sends taps on five views
 * to its onClick(View) handler. The constructor looks up every view, throws if one is missing or
 * of the wrong class, and attaches a debouncing listener to each clickable one. unbind clears all
 * eighteen fields and the five listeners, and can run only once.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind call is detected.
   */
  private UpdatePwdActivity target;

  /**
   * Kept only so unbind can detach the five listeners. They point to the same views that the
   * activity's fields also hold.
   */
  private View cancleView;
  private View lookView;
  private View loginView;
  private View kefuView;
  private View lookConfirmView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this runs;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.m_phone_edt = Utils.findRequiredViewAsType(source, R.id.m_phone_edt, "field 'm_phone_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_cancle, "field 'm_cancle' and method 'onClick'");
    target.m_cancle = Utils.castView(view, R.id.m_cancle, "field 'm_cancle'", ImageView.class);
    cancleView = view;
    // Each click listener passes the view to the single onClick method, which picks the action by
    // id. Debouncing suppresses repeated quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two background views are bound as plain View, so no cast or type check is applied to
    // them.
    target.m_phone_edt_bg = Utils.findRequiredView(source, R.id.m_phone_edt_bg, "field 'm_phone_edt_bg'");
    target.m_phone_hint = Utils.findRequiredViewAsType(source, R.id.m_phone_hint, "field 'm_phone_hint'", TextView.class);
    target.m_pass_edt = Utils.findRequiredViewAsType(source, R.id.m_pass_edt, "field 'm_pass_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_look, "field 'm_look' and method 'onClick'");
    target.m_look = Utils.castView(view, R.id.m_look, "field 'm_look'", ImageView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_pass_edt_bg = Utils.findRequiredView(source, R.id.m_pass_edt_bg, "field 'm_pass_edt_bg'");
    target.m_pass_hint = Utils.findRequiredViewAsType(source, R.id.m_pass_hint, "field 'm_pass_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'm_go_login' and method 'onClick'");
    target.m_go_login = Utils.castView(view, R.id.btn_login, "field 'm_go_login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.llDevelopedBy = Utils.findRequiredViewAsType(source, R.id.ll_developed_by, "field 'llDevelopedBy'", LinearLayout.class);
    // Unlike the LoginActivity binding, ll_kefu is also stored in an activity field here, so
    // unbind must null that field too.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Lookups run in this order, and the first missing or mistyped id throws. Views bound before
    // it keep their values, and no listener is attached to any view after it.
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.m_old_pwd, "field 'mOldPwd'", EditText.class);
    target.mPassConfrim = Utils.findRequiredViewAsType(source, R.id.m_pass_confrim, "field 'mPassConfrim'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_look_confirm, "field 'mLookConfirm' and method 'onClick'");
    target.mLookConfirm = Utils.castView(view, R.id.m_look_confirm, "field 'mLookConfirm'", ImageView.class);
    lookConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_updatepsw, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target is cleared before the fields, so a second call fails at the check above instead of
    // dereferencing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.m_phone_edt = null;
    target.m_cancle = null;
    target.m_phone_edt_bg = null;
    target.m_phone_hint = null;
    target.m_pass_edt = null;
    target.m_look = null;
    target.m_pass_edt_bg = null;
    target.m_pass_hint = null;
    target.m_go_login = null;
    target.tv_flag = null;
    target.llDevelopedBy = null;
    target.llKefu = null;
    target.tvVersion = null;
    target.mOldPwd = null;
    target.mPassConfrim = null;
    target.mLookConfirm = null;
    target.mTitle = null;

    // Removing each listener drops the reference its anonymous class holds to the activity, so the
    // views no longer keep the activity reachable.
    cancleView.setOnClickListener(null);
    cancleView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    lookConfirmView.setOnClickListener(null);
    lookConfirmView = null;
  }
}
