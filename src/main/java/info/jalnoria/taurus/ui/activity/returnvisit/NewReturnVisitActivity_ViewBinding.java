/*
 * Wires NewReturnVisitActivity to its layout: it looks up each annotated view, stores it in the
 * activity's field and routes clicks on four views to onBack. It keeps those four views so that
 * unbind can detach their listeners and clear every field.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class NewReturnVisitActivity_ViewBinding implements Unbinder {
  private NewReturnVisitActivity target;

  private View viewSubmit;

  private View viewVisitWay;

  private View viewVisitDate;

  private View viewGoback;

  public NewReturnVisitActivity_ViewBinding(NewReturnVisitActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public NewReturnVisitActivity_ViewBinding(final NewReturnVisitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mEtProblems = Utils.findRequiredViewAsType(source, R.id.include_et_problems, "field 'mEtProblems'", EditText.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    // The submit button is both a bound field and an onBack trigger, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit_visit, "field 'btnSubmit' and method 'onBack'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit_visit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling onBack, on
    // top of the activity's own anti-shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEtContent'", EditText.class);
    target.mEtHouseNo = Utils.findRequiredViewAsType(source, R.id.et_visitHouseNo, "field 'mEtHouseNo'", EditText.class);
    target.mEtOwnerName = Utils.findRequiredViewAsType(source, R.id.et_visitOwnerName, "field 'mEtOwnerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_visitWay, "field 'mTvVisitway' and method 'onBack'");
    target.mTvVisitway = Utils.castView(view, R.id.tv_visitWay, "field 'mTvVisitway'", TextView.class);
    viewVisitWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitDate, "field 'mTvDate' and method 'onBack'");
    target.mTvDate = Utils.castView(view, R.id.tv_visitDate, "field 'mTvDate'", TextView.class);
    viewVisitDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The back view only triggers onBack and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewReturnVisitActivity target = this.target;
    // Clearing twice is an error: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtProblems = null;
    target.mRight = null;
    target.btnSubmit = null;
    target.mEtContent = null;
    target.mEtHouseNo = null;
    target.mEtOwnerName = null;
    target.mTvVisitway = null;
    target.mTvDate = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewVisitWay.setOnClickListener(null);
    viewVisitWay = null;
    viewVisitDate.setOnClickListener(null);
    viewVisitDate = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
