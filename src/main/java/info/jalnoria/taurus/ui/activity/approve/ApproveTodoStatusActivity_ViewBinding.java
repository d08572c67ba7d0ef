/*
 * Binds an ApproveTodoStatusActivity to its layout and releases that binding later. The
 * constructor resolves every listed resource id into an activity field and attaches debounced
 * click listeners to nine views, each calling the activity's one onClick method. unbind may be
 * called once: it nulls the activity's fields, then removes those nine listeners through the
 * references kept in this object. Several panels are bound as LinearLayout fields separately from
 * the buttons inside them, so the activity can show or hide a whole group while clicks still
 * arrive per button.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveTodoStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the binding has already
   * been released.
   */
  private ApproveTodoStatusActivity target;

  /**
   * Each of these View fields exists so unbind can detach its listener later. Only three of them
   * (btn_sq_cancel, btn_sqyq and btn_submit) are also stored as Button fields on the activity.
   */
  private View btnSqCancelView;

  private View btnSqyqView;

  private View btnSubmitView;

  private View headGobackView;

  private View btnReject2View;

  private View btnAgree2View;

  private View btnAddsignatureView;

  private View btnTransferView;

  private View btnSubmitConfirmView;

  public ApproveTodoStatusActivity_ViewBinding(ApproveTodoStatusActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. Otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveTodoStatusActivity_ViewBinding(final ApproveTodoStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is absent or has the wrong
    // class, naming the quoted field in the message. Every id below must therefore exist in the
    // activity's layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.tvTodoName = Utils.findRequiredViewAsType(source, R.id.tv_todo_name, "field 'tvTodoName'", TextView.class);
    target.tvTodoDepartment = Utils.findRequiredViewAsType(source, R.id.tv_todo_department, "field 'tvTodoDepartment'", TextView.class);
    target.tvTodoCreattime = Utils.findRequiredViewAsType(source, R.id.tv_todo_creattime, "field 'tvTodoCreattime'", TextView.class);
    target.tvTodoEndtime = Utils.findRequiredViewAsType(source, R.id.tv_todo_endtime, "field 'tvTodoEndtime'", TextView.class);
    target.tvTodoContent = Utils.findRequiredViewAsType(source, R.id.tv_todo_content, "field 'tvTodoContent'", TextView.class);
    target.tvTodoAchievement = Utils.findRequiredViewAsType(source, R.id.tv_todo_work_achievement, "field 'tvTodoAchievement'", TextView.class);
    target.tvTodoHandleRecords = Utils.findRequiredViewAsType(source, R.id.tv_todo_handle_records, "field 'tvTodoHandleRecords'", TextView.class);
    target.tvTodoDelaytime = Utils.findRequiredViewAsType(source, R.id.tv_todo_delaytime, "field 'tvTodoDelaytime'", TextView.class);
    target.tvTodoDelayReason = Utils.findRequiredViewAsType(source, R.id.tv_todo_delay_reason, "field 'tvTodoDelayReason'", TextView.class);
    target.tvTodoStopReason = Utils.findRequiredViewAsType(source, R.id.tv_todo_stop_reason, "field 'tvTodoStopReason'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload, "field 'rvPsfileDownload'", RecyclerView.class);
    target.rvPsfileDownload2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload2'", RecyclerView.class);
    target.rvPsfileDownload3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload3, "field 'rvPsfileDownload3'", RecyclerView.class);
    target.rvPsfileDownload4 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload4, "field 'rvPsfileDownload4'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    // The ll_sq_cancel container and its btn_sq_cancel button are bound separately. The container
    // only becomes a field, while the button becomes both a field and a click source.
    target.ll_sq_cancel = Utils.findRequiredViewAsType(source, R.id.ll_sq_cancel, "field 'll_sq_cancel'", LinearLayout.class);
    // Fetched untyped first so the same view can be cast into a Button field and also kept for its
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_sq_cancel, "field 'btn_sq_cancel' and method 'onClick'");
    target.btn_sq_cancel = Utils.castView(view, R.id.btn_sq_cancel, "field 'btn_sq_cancel'", Button.class);
    btnSqCancelView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has processed the
    // first one, so a double tap reaches target.onClick only once. The parameter target is final
    // so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sqyq = Utils.findRequiredViewAsType(source, R.id.ll_sqyq, "field 'll_sqyq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sqyq, "field 'btn_sqyq' and method 'onClick'");
    target.btn_sqyq = Utils.castView(view, R.id.btn_sqyq, "field 'btn_sqyq'", Button.class);
    btnSqyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
    // These LinearLayout fields come from their own ll_ ids and are not the buttons with listeners
    // further down. Hiding one of them affects the layout group, while clicks are still wired per
    // button.
    target.LL_BtnAddsignature = Utils.findRequiredViewAsType(source, R.id.ll_btn_addsignature, "field 'LL_BtnAddsignature'", LinearLayout.class);
    target.LL_BtnTransfer = Utils.findRequiredViewAsType(source, R.id.ll_btn_transfer, "field 'LL_BtnTransfer'", LinearLayout.class);
    target.LL_BtnSubConfirm = Utils.findRequiredViewAsType(source, R.id.ll_btn_submit_confirm, "field 'LL_BtnSubConfirm'", LinearLayout.class);
    target.LL_BtnAgree = Utils.findRequiredViewAsType(source, R.id.ll_btn_agree2, "field 'LL_BtnAgree'", LinearLayout.class);
    target.LL_BtnRgject = Utils.findRequiredViewAsType(source, R.id.ll_btn_reject2, "field 'LL_BtnRgject'", LinearLayout.class);
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_todo_content_addsign, "field 'tvAddSign'", TextView.class);
    target.llTodoHandle = Utils.findRequiredViewAsType(source, R.id.ll_todo_handle, "field 'llTodoHandle'", LinearLayout.class);
    target.llTodoDelay = Utils.findRequiredViewAsType(source, R.id.ll_todo_delay, "field 'llTodoDelay'", LinearLayout.class);
    target.llTodoStop = Utils.findRequiredViewAsType(source, R.id.ll_todo_stop, "field 'llTodoStop'", LinearLayout.class);
    target.llTodoAddSign = Utils.findRequiredViewAsType(source, R.id.ll_todo_addsign, "field 'llTodoAddSign'", LinearLayout.class);
    // Like the two requests above, this view becomes both a Button field and a click source, so it
    // is fetched once and reused for both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views get only a listener and no activity field. target.onClick receives the
    // clicked View, and that argument is its only way to tell the nine controls apart.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    btnReject2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    btnAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike its counterpart on the supplier screen, the add-signature button has no Button field
    // here. The activity reaches it only through LL_BtnAddsignature and onClick.
    view = Utils.findRequiredView(source, R.id.btn_addsignature, "method 'onClick'");
    btnAddsignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. If any earlier lookup threw, construction stops before this point
    // and no binding object is returned.
    view = Utils.findRequiredView(source, R.id.btn_submit_confirm, "method 'onClick'");
    btnSubmitConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second call then fails the
    // null check and throws instead of repeating the teardown.
    ApproveTodoStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, in the same order. Code in the activity
    // that touches these fields after unbind will get null.
    target.mTitle = null;
    target.mRight = null;
    target.tvTodoName = null;
    target.tvTodoDepartment = null;
    target.tvTodoCreattime = null;
    target.tvTodoEndtime = null;
    target.tvTodoContent = null;
    target.tvTodoAchievement = null;
    target.tvTodoHandleRecords = null;
    target.tvTodoDelaytime = null;
    target.tvTodoDelayReason = null;
    target.tvTodoStopReason = null;
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.rvPsfileDownload2 = null;
    target.rvPsfileDownload3 = null;
    target.rvPsfileDownload4 = null;
    target.ll_bottom = null;
    target.ll_sq_cancel = null;
    target.btn_sq_cancel = null;
    target.ll_sqyq = null;
    target.btn_sqyq = null;
    target.mRecyclerView = null;
    target.ll_bottom_submit = null;
    target.LL_BtnAddsignature = null;
    target.LL_BtnTransfer = null;
    target.LL_BtnSubConfirm = null;
    target.LL_BtnAgree = null;
    target.LL_BtnRgject = null;
    target.tvAddSign = null;
    target.llTodoHandle = null;
    target.llTodoDelay = null;
    target.llTodoStop = null;
    target.llTodoAddSign = null;
    target.btn_submit = null;

    // Each listener holds the activity, so it is removed before its reference is dropped. If a
    // view outlived the binding, it would otherwise keep the activity reachable and still deliver
    // clicks to it.
    btnSqCancelView.setOnClickListener(null);
    btnSqCancelView = null;
    btnSqyqView.setOnClickListener(null);
    btnSqyqView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    headGobackView.setOnClickListener(null);
    headGobackView = null;
    btnReject2View.setOnClickListener(null);
    btnReject2View = null;
    btnAgree2View.setOnClickListener(null);
    btnAgree2View = null;
    btnAddsignatureView.setOnClickListener(null);
    btnAddsignatureView = null;
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
    btnSubmitConfirmView.setOnClickListener(null);
    btnSubmitConfirmView = null;
  }
}
