/*
 * Binds the notice detail screen. The header's right-hand text, the title, the creation time and
 * the detail text become fields of NoticeMsgDetilActivity. Taps on the right-hand text and on the
 * back control call the no-argument methods onViewClicked() and onback(). unbind() clears the four
 * fields and the two listeners, and is allowed only once.
 */
package info.jalnoria.taurus.ui.activity.noticemsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the message detail's title and texts; include_head_right goes to onViewClicked, include_head_goback to onback. */
public class NoticeMsgDetilActivity_ViewBinding implements Unbinder {
  private NoticeMsgDetilActivity target;

  /**
   * viewRight and viewBack are held only so unbind() can detach their listeners.
   */
  private View viewRight;

  private View viewBack;

  public NoticeMsgDetilActivity_ViewBinding(NoticeMsgDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeMsgDetilActivity_ViewBinding(final NoticeMsgDetilActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the includeHeadRight field and its listener; castView throws
    // IllegalStateException unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onViewClicked'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvDetil = Utils.findRequiredViewAsType(source, R.id.tvDetil, "field 'tvDetil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onback'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeMsgDetilActivity target = this.target;
    // A repeat call throws, because the first unbind() nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadRight = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvDetil = null;

    // Listeners are removed after the fields are cleared, so taps can no longer reach the activity
    // through this binding.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
