/*
 * Connects TrainingSignOperateActivity to its layout. The constructor finds each required view
 * under source, assigns the activity's view fields, and sends clicks on the back header item and
 * the submit button to the activity's onClick through debouncing listeners. unbind clears those
 * fields and listeners, and it can be called only once.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class TrainingSignOperateActivity_ViewBinding implements Unbinder {
  private TrainingSignOperateActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297497;

  private View view2131298961;

  public TrainingSignOperateActivity_ViewBinding(TrainingSignOperateActivity target) {
    // Searches the window's decor view, so it must be called after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingSignOperateActivity_ViewBinding(final TrainingSignOperateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.sign_oper_tv_time, "field 'mTv_time'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.signoper_tv_company, "field 'mTv_company'", TextView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.sign_oper_tv_address, "field 'mTv_address'", TextView.class);
    target.mEt_input = Utils.findRequiredViewAsType(source, R.id.sign_oper_et_content, "field 'mEt_input'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_headtext_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_headtext_right, "field 'mRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_headtext_left, "method 'onClick'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signoper_btn_submit, "method 'onClick'");
    view2131298961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingSignOperateActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_time = null;
    target.mTv_company = null;
    target.mTv_address = null;
    target.mEt_input = null;
    target.mTitle = null;
    target.mRight = null;

    // Removing the listeners drops their references back to the activity.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
  }
}
