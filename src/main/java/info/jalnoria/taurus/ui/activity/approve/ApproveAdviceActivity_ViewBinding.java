/*
 * Links the views of an ApproveAdviceActivity layout to the activity's fields and routes four
 * clickable views to its onClick method, following ButterKnife's Unbinder form. The constructor
 * looks up each view under the given root and assigns the typed field. For each clickable view, it
 * also keeps the view in a private field and installs a debouncing listener. unbind reverses these
 * assignments with the kept views. It may be called once per binding, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveAdviceActivity_ViewBinding implements Unbinder {
  private ApproveAdviceActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can still reach them after the
   * target's fields are nulled.
   */
  private View view7f0904cb;

  private View view7f090635;

  private View view7f090669;

  /**
   * The header back view has no target field, so this is the only reference unbind has to it.
   */
  private View view7f0904c3;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ApproveAdviceActivity_ViewBinding(ApproveAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveAdviceActivity_ViewBinding(final ApproveAdviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, across all such listeners, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.approve_suggest_et, "field 'mEditText'", EditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.approve_suggest_input, "field 'input_tv'", TextView.class);
    target.recyclerView_pic_before = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic_before, "field 'recyclerView_pic_before'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_approveAdvice, "field 'listView'", ListView.class);
    target.mLL_next_approver = Utils.findRequiredViewAsType(source, R.id.ll_next_approverName, "field 'mLL_next_approver'", LinearLayout.class);
    target.mTv_approverName = Utils.findRequiredViewAsType(source, R.id.tv_next_approverName, "field 'mTv_approverName'", TextView.class);
    target.mll_next_approver_name = Utils.findRequiredViewAsType(source, R.id.ll_next_approver_name, "field 'mll_next_approver_name'", LinearLayout.class);
    target.mTv_approverNames = Utils.findRequiredViewAsType(source, R.id.tv_next_approver_names, "field 'mTv_approverNames'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_approvers, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_dely_time, "field 'll_dely_time' and method 'onClick'");
    target.ll_dely_time = Utils.castView(view, R.id.ll_dely_time, "field 'll_dely_time'", LinearLayout.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_dely_time = Utils.findRequiredViewAsType(source, R.id.tv_dely_time, "field 'tv_dely_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reject_reason, "field 'll_reject_reason' and method 'onClick'");
    target.ll_reject_reason = Utils.castView(view, R.id.ll_reject_reason, "field 'll_reject_reason'", LinearLayout.class);
    view7f090669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_reject_reason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tv_reject_reason'", TextView.class);
    // Bound only for its click, with no field on the target.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveAdviceActivity target = this.target;
    // Makes a second unbind fail instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mEditText = null;
    target.input_tv = null;
    target.recyclerView_pic_before = null;
    target.listView = null;
    target.mLL_next_approver = null;
    target.mTv_approverName = null;
    target.mll_next_approver_name = null;
    target.mTv_approverNames = null;
    target.mRecyclerView = null;
    target.ll_dely_time = null;
    target.tv_dely_time = null;
    target.ll_reject_reason = null;
    target.tv_reject_reason = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer reference the finished activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f090669.setOnClickListener(null);
    view7f090669 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
