/*
 * Connects the annotated fields and the click handler of DistributionOrderActivity to the views of
 * its layout. The constructor looks up each id in the source view, fails if a required view is
 * missing or of the wrong type, and assigns it to the activity. Four views also get a debounced
 * listener that forwards to the activity's onClick. unbind reverses this once by nulling the
 * fields and detaching the listeners, and it throws if it is called again.
 */
package info.jalnoria.taurus.ui.activity.todo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * Keeps the target and the four clickable views so unbind can clear them later; a null target
 * marks the binding as already released.
 */
public class DistributionOrderActivity_ViewBinding implements Unbinder {
  private DistributionOrderActivity target;

  private View includeHeadGobackView;
  private View content1TvOperatorView;
  private View imgDownImgView;
  private View btnRepairOrderView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  public DistributionOrderActivity_ViewBinding(DistributionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionOrderActivity_ViewBinding(final DistributionOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // A clickable view is found once, cast to the field's type, and also kept in its own field, so
    // unbind can still remove the listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, which
    // helps keep a fast double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content1TvRepairer = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'content1TvRepairer'", TextView.class);
    target.content1TvRepairTime = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", TextView.class);
    target.content1TvType = Utils.findRequiredViewAsType(source, R.id.content1_tv_type, "field 'content1TvType'", TextView.class);
    target.content1TvDeviceNum = Utils.findRequiredViewAsType(source, R.id.content1_tv_device_num, "field 'content1TvDeviceNum'", TextView.class);
    target.llRepairtPart = Utils.findRequiredViewAsType(source, R.id.ll_repairt_part, "field 'llRepairtPart'", LinearLayout.class);
    target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content1_tv_operator, "field 'content1TvOperator' and method 'onClick'");
    target.content1TvOperator = Utils.castView(view, R.id.content1_tv_operator, "field 'content1TvOperator'", TextView.class);
    content1TvOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_downImg, "field 'imgDownImg' and method 'onClick'");
    target.imgDownImg = Utils.castView(view, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
    imgDownImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiverOperatorLl = Utils.findRequiredViewAsType(source, R.id.receiver_operator_ll, "field 'receiverOperatorLl'", LinearLayout.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // btn_repair_order has no activity field and only a click binding, so btnRepairOrderView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_repair_order, "method 'onClick'");
    btnRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call finds null and throws IllegalStateException.
    DistributionOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.content1TvRepairer = null;
    target.content1TvRepairTime = null;
    target.content1TvType = null;
    target.content1TvDeviceNum = null;
    target.llRepairtPart = null;
    target.etRoomname = null;
    target.content1TvOperator = null;
    target.tvResult = null;
    target.imgDownImg = null;
    target.receiverOperatorLl = null;
    target.llDone = null;
    target.llOrder = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the retained views from forwarding clicks to the released
    // activity.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    content1TvOperatorView.setOnClickListener(null);
    content1TvOperatorView = null;
    imgDownImgView.setOnClickListener(null);
    imgDownImgView = null;
    btnRepairOrderView.setOnClickListener(null);
    btnRepairOrderView = null;
  }
}
