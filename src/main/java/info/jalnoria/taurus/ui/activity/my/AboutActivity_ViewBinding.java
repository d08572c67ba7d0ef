/*
 * Looks up the About screen's logo and three clickable rows under one root view. The logo goes
 * into AboutActivity's mImg_logo, and every row tap goes to the activity's single onClick(View),
 * which must tell the rows apart by the tapped view's id. The constructor does all the binding at
 * once. unbind() reverses it and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** ButterKnife binding of AboutActivity: its views and its click handler onClick. */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private AboutActivity target;

  /**
   * These three row views are kept only so unbind() can remove their listeners; the activity gets
   * no reference to them.
   */
  private View view_about_privacy_policy;
  private View view_about_service_agreement;
  private View view_about_copyright;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups throw.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException naming mImg_logo if the id is missing or the view is not an
    // ImageView, so a broken layout fails at bind time.
    target.mImg_logo = Utils.findRequiredViewAsType(source, R.id.about_logo, "field 'mImg_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_privacy_policy, "method 'onClick'");
    view_about_privacy_policy = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
    // debounced click, until the main thread re-enables clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_service_agreement, "method 'onClick'");
    view_about_service_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_copyright, "method 'onClick'");
    view_about_copyright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails the check above.
    this.target = null;
    target.mImg_logo = null;
    view_about_privacy_policy.setOnClickListener(null);
    view_about_privacy_policy = null;
    view_about_service_agreement.setOnClickListener(null);
    view_about_service_agreement = null;
    view_about_copyright.setOnClickListener(null);
    view_about_copyright = null;
  }
}
