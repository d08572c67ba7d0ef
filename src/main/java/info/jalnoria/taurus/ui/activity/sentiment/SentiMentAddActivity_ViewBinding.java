/*
 * Binds the add/edit screen's views from a layout root to fields of SentiMentAddActivity, and
 * sends clicks on the back header and the confirm button to its onClick method. The constructor
 * fills every field and installs both listeners. unbind() undoes this exactly once, nulling the
 * fields and detaching the listeners. The two clickable views are also kept in their own fields,
 * because unbind() still needs them after it has nulled the target's fields.
 */
package info.jalnoria.taurus.ui.activity.sentiment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class SentiMentAddActivity_ViewBinding implements Unbinder {
  private SentiMentAddActivity target;

  private View view2131296512;

  private View view2131297455;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set with
   * setContentView before this runs.
   */
  public SentiMentAddActivity_ViewBinding(SentiMentAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException naming the field when the id is missing
   * or the view has the wrong type. A layout change therefore fails here, at bind time, not later
   * as a null field.
   */
  public SentiMentAddActivity_ViewBinding(final SentiMentAddActivity target, View source) {
    this.target = target;

    View view;
    target.myTvGroup = Utils.findRequiredViewAsType(source, R.id.my_tv_group, "field 'myTvGroup'", TextView.class);
    target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131296512 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", EditText.class);
    target.txtSolve = Utils.findRequiredViewAsType(source, R.id.txt_solve, "field 'txtSolve'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtviewQuestion = Utils.findRequiredViewAsType(source, R.id.txtview_question, "field 'txtviewQuestion'", TextView.class);
    target.txtviewSolve = Utils.findRequiredViewAsType(source, R.id.txtview_solve, "field 'txtviewSolve'", TextView.class);
    target.checkLl = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'checkLl'", LinearLayout.class);
    target.checkLlsolve = Utils.findRequiredViewAsType(source, R.id.check_llsolve, "field 'checkLlsolve'", LinearLayout.class);
    target.checkLine5 = Utils.findRequiredView(source, R.id.check_line5, "field 'checkLine5'");
  }

  @Override
  public void unbind() {
    SentiMentAddActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTvGroup = null;
    target.llSelectGroup = null;
    target.includeHeadGoback = null;
    target.txtQuestion = null;
    target.txtSolve = null;
    target.mRecyclerView = null;
    target.buttonConfirm = null;
    target.txtviewQuestion = null;
    target.txtviewSolve = null;
    target.checkLl = null;
    target.checkLlsolve = null;
    target.checkLine5 = null;

    // Listeners are detached through the stored views, which are still held here, so the layout
    // keeps no callbacks into the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
