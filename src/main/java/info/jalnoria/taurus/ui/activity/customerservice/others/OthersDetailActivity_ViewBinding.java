/*
 * Connects OthersDetailActivity's annotated fields to their layout views and wires the header back
 * button to backGo; unbind reverses both. The one-argument constructor searches from the window's
 * decor view, so setContentView must already have run. Each lookup fails with a message naming the
 * field or method if the id is missing or the view has the wrong type.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OthersDetailActivity_ViewBinding implements Unbinder {
  private OthersDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0904c3;

  public OthersDetailActivity_ViewBinding(OthersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OthersDetailActivity_ViewBinding(final OthersDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.include_etContent, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_other, "field 'tvDate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading12, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'backGo'");
    view7f0904c3 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so backGo runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
  }

  @Override
  public void unbind() {
    OthersDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etTitle = null;
    target.tvDate = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoading = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
