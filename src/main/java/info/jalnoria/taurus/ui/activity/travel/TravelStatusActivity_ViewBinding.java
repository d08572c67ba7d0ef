/*
 * Binds the views of TravelStatusActivity to its fields and routes clicks on the right title view,
 * the cancel button and the back view to its onClick method. unbind later undoes all of this. A
 * binding is made once against a root view, and unbind may run only once; a second call throws.
 */
package info.jalnoria.taurus.ui.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class TravelStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  private TravelStatusActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the include_head_right view.
   */
  private View view2131297483;

  /**
   * Kept only so that unbind can remove the click listener set on btn_leave_cancel.
   */
  private View view2131296527;

  /**
   * Kept only so that unbind can remove the click listener set on include_head_goback, which has
   * no field in the activity.
   */
  private View view2131297475;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public TravelStatusActivity_ViewBinding(TravelStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelStatusActivity_ViewBinding(final TravelStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // Views that also have a click method are found first and then cast, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view2131297483 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, then
    // passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_leave_cancel, "field 'mBtn_cancel' and method 'onClick'");
    target.mBtn_cancel = Utils.castView(view, R.id.btn_leave_cancel, "field 'mBtn_cancel'", Button.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImg_head'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'mTv_uname'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTv_status'", TextView.class);
    target.mTv_leave_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTv_leave_type'", TextView.class);
    target.mTv_shenpi_num = Utils.findRequiredViewAsType(source, R.id.tv_status_num, "field 'mTv_shenpi_num'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company2, "field 'mTv_company'", TextView.class);
    target.mTv_group = Utils.findRequiredViewAsType(source, R.id.tv_status_group, "field 'mTv_group'", TextView.class);
    target.mTv_leave_type2 = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'mTv_leave_type2'", TextView.class);
    target.mTv_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_status_begintime, "field 'mTv_beginTime'", TextView.class);
    target.mTv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_status_endtime, "field 'mTv_endTime'", TextView.class);
    target.mTv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_status_timelong, "field 'mTv_timelong'", TextView.class);
    target.mTv_reason = Utils.findRequiredViewAsType(source, R.id.tv_status_reason, "field 'mTv_reason'", TextView.class);
    target.mTv_timeUnit = Utils.findRequiredViewAsType(source, R.id.tv_status_timeUnit2, "field 'mTv_timeUnit'", TextView.class);
    target.mTv_city = Utils.findRequiredViewAsType(source, R.id.tv_status_city, "field 'mTv_city'", TextView.class);
    target.mTv_object = Utils.findRequiredViewAsType(source, R.id.tv_status_presure_object, "field 'mTv_object'", TextView.class);
    target.mTv_objectname = Utils.findRequiredViewAsType(source, R.id.tv_status_object_name, "field 'mTv_objectname'", TextView.class);
    // The back view gets no field, only the listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelStatusActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds these views.
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBtn_cancel = null;
    target.myScrollView = null;
    target.mImg_head = null;
    target.mTv_uname = null;
    target.mTv_status = null;
    target.mTv_leave_type = null;
    target.mTv_shenpi_num = null;
    target.mTv_company = null;
    target.mTv_group = null;
    target.mTv_leave_type2 = null;
    target.mTv_beginTime = null;
    target.mTv_endTime = null;
    target.mTv_timelong = null;
    target.mTv_reason = null;
    target.mTv_timeUnit = null;
    target.mTv_city = null;
    target.mTv_object = null;
    target.mTv_objectname = null;

    // Listeners are removed before the saved views are dropped. On the right view, this removes
    // whichever listener is current, including one the activity set in its response callback.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
