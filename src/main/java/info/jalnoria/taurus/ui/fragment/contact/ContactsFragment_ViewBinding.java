/*
 * Binds ContactsFragment's pager, three tab labels and two red-dot images to views looked up by id
 * in source, writing each into a fragment field. unbind later sets all six fields back to null.
 * The fragment can only rely on these fields after the constructor has run and before unbind.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this call throw, which aborts the rest of the
    // binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contacts, "field 'viewPager'", ViewPager.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.redpoint_notice = Utils.findRequiredViewAsType(source, R.id.img_redpoint_notice, "field 'redpoint_notice'", ImageView.class);
    target.redpoint_msg = Utils.findRequiredViewAsType(source, R.id.img_redpoint_msg, "field 'redpoint_msg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvContact = null;
    target.tvMsg = null;
    target.tvNotice = null;
    target.redpoint_notice = null;
    target.redpoint_msg = null;
  }
}
