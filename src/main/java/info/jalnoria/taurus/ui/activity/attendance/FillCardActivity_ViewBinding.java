/*
 * Connects FillCardActivity's annotated fields and its onClick method to views. The constructor
 * looks up each view by id and assigns it to the target, then attaches a DebouncingOnClickListener
 * to the back, agree and reject views that forwards to target.onClick. unbind reverses all of
 * this. It may run only once, because it clears target and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class FillCardActivity_ViewBinding implements Unbinder {
  private FillCardActivity target;

  /**
   * Each held view is kept only so unbind can remove the listener it was given.
   */
  private View view7f0904c3;

  private View view7f0900fb;

  private View view7f09011a;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public FillCardActivity_ViewBinding(FillCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillCardActivity_ViewBinding(final FillCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name is used in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.tvLatestStatus = Utils.findRequiredViewAsType(source, R.id.tv_latest_status, "field 'tvLatestStatus'", TextView.class);
    target.tvNowStatus = Utils.findRequiredViewAsType(source, R.id.tv_now_status, "field 'tvNowStatus'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvNowTime'", TextView.class);
    target.mBtn_submit = Utils.findRequiredViewAsType(source, R.id.leave_btn_submit, "field 'mBtn_submit'", Button.class);
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.leave_ll_btn, "field 'mLL_button'", LinearLayout.class);
    target.tvLatestTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_time, "field 'tvLatestTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.fill_card_layout1, "field 'linearLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FillCardActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLatestStatus = null;
    target.tvNowStatus = null;
    target.tvNowTime = null;
    target.mBtn_submit = null;
    target.mLL_button = null;
    target.tvLatestTime = null;
    target.etRemarks = null;
    target.linearLayout1 = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // forwarding callbacks.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
