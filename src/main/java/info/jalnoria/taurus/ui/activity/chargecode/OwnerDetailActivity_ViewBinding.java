/*
 * Connects the owner-detail screen's view fields to views in its layout, and sends taps on the
 * back button and the top-right text to the activity's onClick. The constructor looks up each view
 * by id and assigns it directly to the activity's field, so those fields are set as soon as
 * binding returns. unbind reverses this: it clears the fields and detaches both click listeners.
 * Every lookup uses the "required" form, which raises an error during binding instead of leaving a
 * field null when an id is absent or of another type.
 */
package info.jalnoria.taurus.ui.activity.chargecode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import info.jalnoria.taurus.R;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OwnerDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the back button.
   */
  private View headGobackView;

  private View topRightTvView;

  /**
   * Binds against the activity's whole window decor view, so ids are searched in the screen's full
   * view tree. The content view must already be set, or the required lookups fail.
   */
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class. The quoted text names the field in the error raised
    // when the id is missing or the view has another type.
    target.myTop = Utils.findRequiredViewAsType(source, R.id.owner_detail_top, "field 'myTop'", RelativeLayout.class);
    target.myEmptyrl = Utils.findRequiredViewAsType(source, R.id.owner_detail_empty, "field 'myEmptyrl'", RelativeLayout.class);
    target.myDetailll = Utils.findRequiredViewAsType(source, R.id.owner_detail_ll, "field 'myDetailll'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.owner_detail_now_room_name, "field 'mRoomName'", TextView.class);
    target.mRoomStatus = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_status, "field 'mRoomStatus'", TextView.class);
    target.mRoomAttributes = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_attributes, "field 'mRoomAttributes'", TextView.class);
    target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.onwer_detail_owner_name, "field 'mOwnerName'", TextView.class);
    target.mOwnerPhone = Utils.findRequiredViewAsType(source, R.id.onwer_detail_owner_phone, "field 'mOwnerPhone'", TextView.class);
    target.mRoomArea = Utils.findRequiredViewAsType(source, R.id.onwer_detail_room_area, "field 'mRoomArea'", TextView.class);
    target.mAllAmount = Utils.findRequiredViewAsType(source, R.id.onwer_detail_all_amount, "field 'mAllAmount'", TextView.class);
    target.mWuyeAmount = Utils.findRequiredViewAsType(source, R.id.owner_detail_wuye_amount, "field 'mWuyeAmount'", TextView.class);
    target.mDianfeiAmount = Utils.findRequiredViewAsType(source, R.id.owner_detail_dianfei_amount, "field 'mDianfeiAmount'", TextView.class);
    target.mShuifeiAmount = Utils.findRequiredViewAsType(source, R.id.owner_detail_shuifei_amount, "field 'mShuifeiAmount'", TextView.class);
    target.mTingcheAmount = Utils.findRequiredViewAsType(source, R.id.owner_detail_tingche_amount, "field 'mTingcheAmount'", TextView.class);
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.owner_barchar, "field 'mChart1'", BarChart.class);
    target.mAllTousu = Utils.findRequiredViewAsType(source, R.id.owner_detail_all_tousu, "field 'mAllTousu'", TextView.class);
    target.mAllBaoxiu = Utils.findRequiredViewAsType(source, R.id.owner_detail_all_baoxiu, "field 'mAllBaoxiu'", TextView.class);
    target.mTousuRv = Utils.findRequiredViewAsType(source, R.id.owner_detail_tousu_rv, "field 'mTousuRv'", RecyclerView.class);
    target.mBaoxiuRv = Utils.findRequiredViewAsType(source, R.id.owner_detail_baoxiu_rv, "field 'mBaoxiuRv'", RecyclerView.class);
    // Both clickable views go to the same target.onClick, so the activity tells them apart by view
    // id. The debouncing listener ignores repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_detail_top_right_tv, "method 'onClick'");
    topRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // A second unbind fails loudly instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists.
    target.myTop = null;
    target.myEmptyrl = null;
    target.myDetailll = null;
    target.mTitle = null;
    target.mRoomName = null;
    target.mRoomStatus = null;
    target.mRoomAttributes = null;
    target.mOwnerName = null;
    target.mOwnerPhone = null;
    target.mRoomArea = null;
    target.mAllAmount = null;
    target.mWuyeAmount = null;
    target.mDianfeiAmount = null;
    target.mShuifeiAmount = null;
    target.mTingcheAmount = null;
    target.mChart1 = null;
    target.mAllTousu = null;
    target.mAllBaoxiu = null;
    target.mTousuRv = null;
    target.mBaoxiuRv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as its target.
    headGobackView.setOnClickListener(null);
    headGobackView = null;
    topRightTvView.setOnClickListener(null);
    topRightTvView = null;
  }
}
