/*
 * Connects a RepairShowDetilsActivity to its layout. The constructor finds each required view by
 * id under the source view, casts it, and stores it in the matching activity field. It also
 * attaches a debouncing click listener to three views, and each listener forwards to the
 * activity's single onClick. Those three views are also kept in this object's own fields so that
 * unbind can later detach their listeners. Construction comes first, and unbind may run only once;
 * after it, every field this class set on the activity is null.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * Holds the bound activity until unbind; a null target is how a second unbind is detected.
 */
public class RepairShowDetilsActivity_ViewBinding implements Unbinder {
  private RepairShowDetilsActivity target;

  private View view7f09011d;

  private View view7f0904c3;

  private View view7f090902;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public RepairShowDetilsActivity_ViewBinding(RepairShowDetilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairShowDetilsActivity_ViewBinding(final RepairShowDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.etRepairMan = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'etRepairMan'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'tvTime1'", TextView.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone, "field 'etPhone1'", TextView.class);
    target.tvReceiver1 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver, "field 'tvReceiver1'", TextView.class);
    target.etDeviceNum = Utils.findRequiredViewAsType(source, R.id.content1_tv_device_num, "field 'etDeviceNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'etReason'", TextView.class);
    // The btn_repair_order view is looked up once, cast into btnSubmit, and also kept in
    // view7f09011d so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_repair_order, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_repair_order, "field 'btnSubmit'", Button.class);
    view7f09011d = view;
    // The debouncing listener drops repeated clicks until it re-enables itself, then calls the
    // activity's shared onClick, which must tell the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content1TvReceiver2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver2, "field 'content1TvReceiver2'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etType = Utils.findRequiredViewAsType(source, R.id.content1_tv_type, "field 'etType'", TextView.class);
    target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
    target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
    view7f090902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myRecordUnread is bound as a plain View, so no class check is made on it.
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairShowDetilsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.mTitle = null;
    target.includeHeadRight = null;
    target.etRepairMan = null;
    target.tvTime1 = null;
    target.etPhone1 = null;
    target.tvReceiver1 = null;
    target.etDeviceNum = null;
    target.recyclerView = null;
    target.etReason = null;
    target.btnSubmit = null;
    target.content1TvReceiver2 = null;
    target.includeHeadProgress = null;
    target.includeHeadGoback = null;
    target.etType = null;
    target.etRoomname = null;
    target.emptyText = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // The listeners are removed from the kept views so that they no longer hold the activity once
    // the bindings are gone.
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090902.setOnClickListener(null);
    view7f090902 = null;
  }
}
