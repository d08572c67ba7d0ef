/*
 * Wires LoginActivity's widgets from an inflated view tree into the activity's fields, and sends
 * taps on four views to the activity's single onClick(View) handler. The constructor does every
 * lookup and attaches every listener in one pass. unbind reverses this by nulling the activity's
 * fields and detaching the four listeners. The view references held here exist only so unbind can
 * detach those listeners, and unbind may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners. ll_kefu has no activity field, so kefuView is
   * the only reference to that view held here.
   */
  private View cancleView;
  private View lookView;
  private View loginView;
  private View kefuView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must appear somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source. The typed variants also throw
    // if the view is not of the named class, so a layout change shows up here rather than as a
    // later null.
    target.m_phone_edt = Utils.findRequiredViewAsType(source, R.id.m_phone_edt, "field 'm_phone_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_cancle, "field 'm_cancle' and method 'onClick'");
    target.m_cancle = Utils.castView(view, R.id.m_cancle, "field 'm_cancle'", ImageView.class);
    cancleView = view;
    // The debouncing listener suppresses repeated quick taps, then passes the view to onClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so any second call fails at this check instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_phone_edt = null;
    target.m_cancle = null;
    target.m_phone_hint = null;
    target.m_pass_edt = null;
    target.m_look = null;
    target.m_pass_hint = null;
    target.m_go_login = null;
    target.tv_flag = null;
    target.llDevelopedBy = null;
    target.tvVersion = null;

    // Each anonymous listener captures the activity, so a listener left attached would keep the
    // activity reachable from its view.
    cancleView.setOnClickListener(null);
    cancleView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
