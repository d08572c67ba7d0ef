/*
 * Connects a TravelApplyActivity to its layout: the constructor looks up each required view under
 * a root view, stores it in the activity's matching field, and attaches a click listener that
 * forwards every tap to the activity's onClick(View). The ten clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. Create the binding
 * once the activity's content has been inflated, and call unbind only once. After unbind the
 * activity's view fields are null.
 */
package info.jalnoria.taurus.ui.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class TravelApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what makes a second unbind
   * fail.
   */
  private TravelApplyActivity target;

  /**
   * Keeps a reference to a clickable view only so unbind can remove its listener; the other view
   * fields below serve the same purpose.
   */
  private View view2131297489;

  private View view2131299522;

  private View view2131299509;

  private View view2131299516;

  private View view2131297719;

  private View view2131299515;

  private View view2131299517;

  private View view2131297478;

  private View view2131296507;

  private View view2131296538;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required-view lookups will throw.
   */
  public TravelApplyActivity_ViewBinding(TravelApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelApplyActivity_ViewBinding(final TravelApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // type; the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_leave, "field 'mTitle'", TextView.class);
    // The view is looked up once and then cast, because the same instance serves both as the
    // mRight field and as the click source.
    view = Utils.findRequiredView(source, R.id.include_head_right_leave, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right_leave, "field 'mRight'", BGABadgeTextView.class);
    view2131297489 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no click handler is attached to this view here.
    target.mRightApprove = Utils.findRequiredViewAsType(source, R.id.include_head_approve_leave, "field 'mRightApprove'", BGABadgeTextView.class);
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_leave_timelong, "field 'mTv_timelong'", TextView.class);
    target.mEt_time_long = Utils.findRequiredViewAsType(source, R.id.et_leave_time, "field 'mEt_time_long'", EditText.class);
    // The type, begin-time, end-time, submit, city and object views below are bound both to fields
    // and to onClick, following the same find-cast-store-listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_leave_type, "field 'mType' and method 'onClick'");
    target.mType = Utils.castView(view, R.id.tv_leave_type, "field 'mType'", TextView.class);
    view2131299522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_begin_time, "field 'mTv_begin_time' and method 'onClick'");
    target.mTv_begin_time = Utils.castView(view, R.id.tv_leave_begin_time, "field 'mTv_begin_time'", TextView.class);
    view2131299509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_end_time, "field 'mTv_end_time' and method 'onClick'");
    target.mTv_end_time = Utils.castView(view, R.id.tv_leave_end_time, "field 'mTv_end_time'", TextView.class);
    view2131299516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_btn_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.leave_btn_submit, "field 'mBtn_submit'", Button.class);
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A layout container bound to a field only, with no click handling.
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.leave_ll_btn, "field 'mLL_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_city, "field 'mPurposeCity' and method 'onClick'");
    target.mPurposeCity = Utils.castView(view, R.id.tv_leave_city, "field 'mPurposeCity'", TextView.class);
    view2131299515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_object, "field 'mPurposeObject' and method 'onClick'");
    target.mPurposeObject = Utils.castView(view, R.id.tv_leave_object, "field 'mPurposeObject'", TextView.class);
    view2131299517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A text field only; typing is not routed through onClick.
    target.mPurposeObjectName = Utils.findRequiredViewAsType(source, R.id.et_leave_object_name, "field 'mPurposeObjectName'", EditText.class);
    // The back view has no activity field; this binding's field is its only reference, which
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback_leave, "method 'onClick'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agree and reject buttons are handled the same way, listener only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any views, so a repeated call throws at once instead
    // of nulling fields twice.
    TravelApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen activity view fields so the activity stops referencing views from a
    // torn-down layout.
    target.mTitle = null;
    target.mRight = null;
    target.mRightApprove = null;
    target.mTv_input_title = null;
    target.mEt_input_content = null;
    target.mTv_timelong = null;
    target.mEt_time_long = null;
    target.mType = null;
    target.mTv_begin_time = null;
    target.mTv_end_time = null;
    target.mBtn_submit = null;
    target.mLL_button = null;
    target.mPurposeCity = null;
    target.mPurposeObject = null;
    target.mPurposeObjectName = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131299522.setOnClickListener(null);
    view2131299522 = null;
    view2131299509.setOnClickListener(null);
    view2131299509 = null;
    view2131299516.setOnClickListener(null);
    view2131299516 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131299515.setOnClickListener(null);
    view2131299515 = null;
    view2131299517.setOnClickListener(null);
    view2131299517 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
