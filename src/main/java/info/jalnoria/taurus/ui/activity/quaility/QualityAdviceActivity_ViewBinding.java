/*
 * Looks up the activity's header, input and time views in a given root view, stores them on the
 * activity's fields, and attaches click listeners to three of them; unbind later clears all of it.
 * The one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set when it runs. The three clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are nulled.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class QualityAdviceActivity_ViewBinding implements Unbinder {
  private QualityAdviceActivity target;

  private View view7f0904cb;

  private View view7f0904c3;

  private View view7f090d08;

  public QualityAdviceActivity_ViewBinding(QualityAdviceActivity target) {
    // Searching from the decor view covers the whole window, including the included header views.
    this(target, target.getWindow().getDecorView());
  }

  public QualityAdviceActivity_ViewBinding(final QualityAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // A tap on the header's right view, and likewise on the back view below, reaches the activity
    // twice: onClick runs first, then onViewClicked.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight', method 'onClick', and method 'onViewClicked'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback', method 'onClick', and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.approveSuggestEt = Utils.findRequiredViewAsType(source, R.id.approve_suggest_et, "field 'approveSuggestEt'", EditText.class);
    // This view forwards taps only to onViewClicked, not to onClick.
    view = Utils.findRequiredView(source, R.id.tv_overTime_endTime, "field 'tvOverTimeEndTime' and method 'onViewClicked'");
    target.tvOverTimeEndTime = Utils.castView(view, R.id.tv_overTime_endTime, "field 'tvOverTimeEndTime'", TextView.class);
    view7f090d08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QualityAdviceActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.approveSuggestEt = null;
    target.tvOverTimeEndTime = null;
    target.llTime = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090d08.setOnClickListener(null);
    view7f090d08 = null;
  }
}
