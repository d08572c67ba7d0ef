/*
 * Binds ContactInfoActivity's views under a root. Eight views become activity fields, and five
 * views get debounced listeners that all call the activity's onClick. The clickable views are kept
 * in a fixed array so unbind can detach them in one loop; unbind also clears the fields and may
 * run only once.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the contact card's views; back, the right button, dial, message and send go to onClick. */
public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  /**
   * Holds the five click sources in the order of ids below. Its size must equal the number of ids:
   * fewer slots overrun the array in the constructor, and more leave null entries that unbind then
   * dereferences.
   */
  private final View[] clickViews = new View[5];

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_cinfo_title, "field 'mTitle'", TextView.class);
    // include_cinfo_right is both a field and a click source; castView then checks that it is a
    // FrameLayout and throws otherwise.
    View view = Utils.findRequiredView(source, R.id.include_cinfo_right, "field 'mFrameRight' and method 'onClick'");
    target.mFrameRight = Utils.castView(view, R.id.include_cinfo_right, "field 'mFrameRight'", FrameLayout.class);
    target.mImg_avatar = Utils.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'mImg_avatar'", ImageView.class);
    target.mTv_uname = Utils.findRequiredViewAsType(source, R.id.info_tv_name, "field 'mTv_uname'", TextView.class);
    target.mTv_rank = Utils.findRequiredViewAsType(source, R.id.info_tv_group, "field 'mTv_rank'", TextView.class);
    target.mTv_phone = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mTv_phone'", TextView.class);
    target.mTv_job = Utils.findRequiredViewAsType(source, R.id.info_job, "field 'mTv_job'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.department_content, "field 'mTv_department'", TextView.class);
    // The order here fixes the slot each view takes in clickViews; onClick tells the views apart
    // by id, not by slot.
    int[] ids = {R.id.include_cinfo_goback, R.id.include_cinfo_right, R.id.img_info_dial, R.id.img_info_msg, R.id.btn_sendMsg};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ContactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFrameRight = null;
    target.mImg_avatar = null;
    target.mTv_uname = null;
    target.mTv_rank = null;
    target.mTv_phone = null;
    target.mTv_job = null;
    target.mTv_department = null;

    // Every slot was filled in the constructor, so each entry is non-null on the first unbind.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
