/*
 * Connects TrainingActivity to its layout. The constructor finds the header title, the right-hand
 * header view, the training list and the search box by id, and sends taps on the back arrow and
 * the search button to onClickView. Both tapped views are kept in fields so that unbind can remove
 * their listeners; unbind also nulls the four view fields and throws if called a second time.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  private View view2131297475;

  private View view2131298409;

  public TrainingActivity_ViewBinding(TrainingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivity_ViewBinding(final TrainingActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
    target.myTrainingList = Utils.findRequiredViewAsType(source, R.id.training_list, "field 'myTrainingList'", RecyclerView.class);
    target.mySearchText = Utils.findRequiredViewAsType(source, R.id.project_search_edit, "field 'mySearchText'", EditText.class);
    // Only a click handler is bound here, so the activity has no field for the back arrow.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The search button shares onClickView with the back arrow, and onClickView tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.project_search_button, "method 'onClickView'");
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myTrainingList = null;
    target.mySearchText = null;

    // Removes both listeners, which capture target, so these views no longer reference the
    // activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
