/*
 * Wires the quality-task list activity's views to its fields and sends clicks on the start button
 * and the back control to its onClick, which tells them apart by view id. Construction finds each
 * required view under a root view. Unbind nulls the five fields and detaches both listeners, and a
 * second unbind throws. The activity binds with ButterKnife.bind in onCreate, which creates an
 * instance of this class.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class QualityMainNewActivity_ViewBinding implements Unbinder {
  private QualityMainNewActivity target;

  /**
   * Each stored view exists so unbind can remove the listener set on it.
   */
  private View view7f09013c;

  private View view7f0904c3;

  /**
   * Looks views up under the window's decor view, so setContentView must have run before binding.
   */
  public QualityMainNewActivity_ViewBinding(QualityMainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityMainNewActivity_ViewBinding(final QualityMainNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'mRecyclerView'", RecyclerView.class);
    target.butEnd = Utils.findRequiredViewAsType(source, R.id.but_end, "field 'butEnd'", Button.class);
    // The start button is found once and then used both as a field, through castView, and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.but_start, "field 'butStart' and method 'onClick'");
    target.butStart = Utils.castView(view, R.id.but_start, "field 'butStart'", Button.class);
    view7f09013c = view;
    // Clicks are debounced, so rapid repeat taps on start run onClick once. This matters because a
    // start can send a server update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btLl = Utils.findRequiredViewAsType(source, R.id.bt_ll, "field 'btLl'", LinearLayout.class);
    // The back control has no field, only this click listener, kept through the view field above.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QualityMainNewActivity target = this.target;
    // Unbind works once; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.butEnd = null;
    target.butStart = null;
    target.btLl = null;

    // Detaching listeners drops the anonymous classes' hold on the activity, so the activity can
    // be freed once it is gone.
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
