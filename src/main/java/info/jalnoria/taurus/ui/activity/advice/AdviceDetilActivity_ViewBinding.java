/*
 * Butter Knife binder for AdviceDetilActivity. The constructor finds each required view under the
 * root, assigns it to the matching field, and connects the header back button to backGo. unbind
 * reverses this by clearing the fields and the click listener.
 */
package info.jalnoria.taurus.ui.activity.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class AdviceDetilActivity_ViewBinding implements Unbinder {
  private AdviceDetilActivity target;

  /**
   * Kept so that unbind can detach the listener set on the back button.
   */
  private View view7f0904c3;

  public AdviceDetilActivity_ViewBinding(AdviceDetilActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceDetilActivity_ViewBinding(final AdviceDetilActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContent'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_personName, "field 'etPersonName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading10, "field 'mLoading'", LoadingLayout.class);
    target.tvReceptionPerson = Utils.findRequiredViewAsType(source, R.id.et_receptionPerson, "field 'tvReceptionPerson'", TextView.class);
    // If this view is missing, Utils reports the failure using the given description.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'backGo'");
    view7f0904c3 = view;
    // The debouncing listener forwards each click to backGo on the activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
  }

  @Override
  public void unbind() {
    AdviceDetilActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvContent = null;
    target.mRight = null;
    target.tvDate = null;
    target.tvWay = null;
    target.etPersonName = null;
    target.etPhone = null;
    target.mLoading = null;
    target.tvReceptionPerson = null;

    // Removing the listener drops the view's reference back to the activity before the field
    // itself is cleared.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
