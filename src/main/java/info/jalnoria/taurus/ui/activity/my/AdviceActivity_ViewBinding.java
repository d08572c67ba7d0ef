/*
 * Binds the feedback screen: two TextViews, an EditText and a RecyclerView become fields of
 * AdviceActivity. The back, pick-picture and submit controls each forward to the activity's
 * onClick(View), which decides by view id. All lookups happen in the constructor against one root
 * view. unbind() clears the fields and listeners and can run only once per binding.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** ButterKnife binding of AdviceActivity: its views and its click handler onClick. */
public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  /**
   * The three clickable controls are held here only for unbind(); none of them is stored in the
   * activity.
   */
  private View view_include_head_goback;
  private View view_rl_selectpic_suggest;
  private View view_suggest_submit;

  /**
   * Form used from an activity: the decor view is the root, so call it after setContentView.
   */
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;
    View view;
    // Each findRequiredViewAsType throws IllegalStateException with the quoted field name when the
    // id is absent or the view has another type, so a layout change shows up at bind time rather
    // than as a later NullPointerException.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'mEditText'", EditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.suggest_input, "field 'input_tv'", TextView.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic_suggest, "field 'mRecycler_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view_include_head_goback = view;
    // All three listeners pass the tapped view itself, so onClick must branch on p0.getId() to
    // separate back, picture selection and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectpic_suggest, "method 'onClick'");
    view_rl_selectpic_suggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_submit, "method 'onClick'");
    view_suggest_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields stops the activity from holding views after unbind; activity code that
    // runs later must not use them.
    target.mTitle = null;
    target.mEditText = null;
    target.input_tv = null;
    target.mRecycler_pic = null;
    // Listeners are removed before the references are dropped, so a late tap no longer reaches the
    // activity through this binding.
    view_include_head_goback.setOnClickListener(null);
    view_include_head_goback = null;
    view_rl_selectpic_suggest.setOnClickListener(null);
    view_rl_selectpic_suggest = null;
    view_suggest_submit.setOnClickListener(null);
    view_suggest_submit = null;
  }
}
