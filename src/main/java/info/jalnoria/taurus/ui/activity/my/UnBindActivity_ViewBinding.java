/*
 * Connects the annotated fields and the onFinish handler of UnBindActivity to the views of a
 * layout. The constructors look up each view by id; the required-view lookups fail when a view is
 * missing or has the wrong type. Clicks on four views are routed to onFinish through debouncing
 * listeners, and those four views are kept in fields so unbind can detach them. unbind clears
 * every view field of the activity and may run only once.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class UnBindActivity_ViewBinding implements Unbinder {
  private UnBindActivity target;

  private View view7f090132;

  private View view7f0904c3;

  private View view7f0900fb;

  private View view7f09011a;

  public UnBindActivity_ViewBinding(UnBindActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindActivity_ViewBinding(final UnBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'tvRight'", TextView.class);
    target.tvUnbindType = Utils.findRequiredViewAsType(source, R.id.tv_unbindType, "field 'tvUnbindType'", TextView.class);
    target.etUsrName = Utils.findRequiredViewAsType(source, R.id.et_usrname, "field 'etUsrName'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_unbind, "field 'recyclerView'", RecyclerView.class);
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    target.imgAddApprover = Utils.findRequiredViewAsType(source, R.id.iv_addApprover, "field 'imgAddApprover'", ImageView.class);
    target.llAddApprover = Utils.findRequiredViewAsType(source, R.id.ll_addApprover, "field 'llAddApprover'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The submit button is looked up once and serves both as a field and as a click source, so a
    // single lookup covers both.
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onFinish'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    view7f090132 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onFinish, which then
    // applies its own antiShakeUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onFinish'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onFinish'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onFinish'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvUnbindType = null;
    target.etUsrName = null;
    target.etPwd = null;
    target.recyclerView = null;
    target.mTv_input_title = null;
    target.mEt_input_content = null;
    target.imgAddApprover = null;
    target.llAddApprover = null;
    target.llBottom = null;
    target.btnUnbind = null;

    // Listeners are removed so the views no longer hold the activity through these click handlers.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
