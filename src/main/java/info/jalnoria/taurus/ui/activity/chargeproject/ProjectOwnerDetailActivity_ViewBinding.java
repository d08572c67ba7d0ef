/*
 * Connects ProjectOwnerDetailActivity to its layout. The constructor looks up twelve views by
 * resource ID and stores them in the activity's fields. It also attaches click listeners to four
 * more views, and all four forward to the activity's single onClick(View). Those four views are
 * kept in this object's own fields so that unbind can detach their listeners later. unbind clears
 * every field the constructor set and may run only once; a second call throws.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectOwnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ProjectOwnerDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener. The activity gets no field for these
   * four views.
   */
  private View includeHeadGobackView;

  private View btnRoomQrcodeView;

  private View btnPayListView;

  private View ownerDetailTopRightTvView;

  /**
   * Searches the whole window through its decor view, so every ID below must exist somewhere in
   * the activity's content.
   */
  public ProjectOwnerDetailActivity_ViewBinding(ProjectOwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectOwnerDetailActivity_ViewBinding(final ProjectOwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // missing or the view is not of the given class. A layout change therefore fails at bind time
    // rather than as a later NullPointerException.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_todo, "field 'mViewPager'", ViewPager.class);
    target.doneCalendar = Utils.findRequiredViewAsType(source, R.id.done_calendar, "field 'doneCalendar'", ImageView.class);
    target.ownerDetailNowRoomName = Utils.findRequiredViewAsType(source, R.id.owner_detail_now_room_name, "field 'ownerDetailNowRoomName'", TextView.class);
    target.tvOnwerDetailRoomStatus = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_status, "field 'tvOnwerDetailRoomStatus'", TextView.class);
    target.onwerDetailRoomAttributes = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_attributes, "field 'onwerDetailRoomAttributes'", TextView.class);
    target.ownerDetailOwnerName = Utils.findRequiredViewAsType(source, R.id.onwer_detail_owner_name, "field 'ownerDetailOwnerName'", TextView.class);
    target.onwerDetailOwnerPhone = Utils.findRequiredViewAsType(source, R.id.onwer_detail_owner_phone, "field 'onwerDetailOwnerPhone'", TextView.class);
    target.onwerDetailRoomArea = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_area, "field 'onwerDetailRoomArea'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvOwnerCar = Utils.findRequiredViewAsType(source, R.id.tv_owner_car, "field 'tvOwnerCar'", TextView.class);
    // All four click views share one handler, so onClick must tell them apart by the view it
    // receives, for example by its ID.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_qrcode, "method 'onClick'");
    btnRoomQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_list, "method 'onClick'");
    btnPayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_detail_top_right_tv, "method 'onClick'");
    ownerDetailTopRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectOwnerDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise run against a target that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.doneCalendar = null;
    target.ownerDetailNowRoomName = null;
    target.tvOnwerDetailRoomStatus = null;
    target.onwerDetailRoomAttributes = null;
    target.ownerDetailOwnerName = null;
    target.onwerDetailOwnerPhone = null;
    target.onwerDetailRoomArea = null;
    target.tvHouseType = null;
    target.tvOwnerCar = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity, so
    // these views no longer keep it reachable.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    btnRoomQrcodeView.setOnClickListener(null);
    btnRoomQrcodeView = null;
    btnPayListView.setOnClickListener(null);
    btnPayListView = null;
    ownerDetailTopRightTvView.setOnClickListener(null);
    ownerDetailTopRightTvView = null;
  }
}
