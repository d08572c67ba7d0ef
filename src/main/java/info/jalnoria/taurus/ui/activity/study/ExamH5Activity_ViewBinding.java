/*
 * Generated view binding for ExamH5Activity that attaches the header back button's click to backGo
 * and removes it again on unbind.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ExamH5Activity_ViewBinding implements Unbinder {
  private ExamH5Activity target;

  private View view7f0904c3;

  public ExamH5Activity_ViewBinding(ExamH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamH5Activity_ViewBinding(final ExamH5Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the description text names the target
    // method in the message.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'backGo'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
