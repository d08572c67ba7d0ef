/*
 * Connects PayInfoFragment's five view fields to the views of an inflated layout and later clears
 * them. The constructor looks each id up in source and casts it, and ButterKnife's helper throws
 * if a required view is missing or of the wrong type. unbind clears its own target first, so a
 * second call throws, then nulls every field the constructor set.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class PayInfoFragment_ViewBinding implements Unbinder {
  private PayInfoFragment target;

  public PayInfoFragment_ViewBinding(PayInfoFragment target, View source) {
    this.target = target;

    target.billListRv = Utils.findRequiredViewAsType(source, R.id.bill_list_rv, "field 'billListRv'", RecyclerView.class);
    target.searchRangeTv = Utils.findRequiredViewAsType(source, R.id.search_range_tv, "field 'searchRangeTv'", TextView.class);
    target.owner_detail_shuifei_amount = Utils.findRequiredViewAsType(source, R.id.owner_detail_shuifei_amount, "field 'owner_detail_shuifei_amount'", TextView.class);
    target.owner_detail_tingche_amount = Utils.findRequiredViewAsType(source, R.id.owner_detail_tingche_amount, "field 'owner_detail_tingche_amount'", TextView.class);
    target.owner_detail_wuye_amount = Utils.findRequiredViewAsType(source, R.id.owner_detail_wuye_amount, "field 'owner_detail_wuye_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    PayInfoFragment target = this.target;
    // A null target means unbind already ran, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billListRv = null;
    target.searchRangeTv = null;
    target.owner_detail_shuifei_amount = null;
    target.owner_detail_tingche_amount = null;
    target.owner_detail_wuye_amount = null;
  }
}
