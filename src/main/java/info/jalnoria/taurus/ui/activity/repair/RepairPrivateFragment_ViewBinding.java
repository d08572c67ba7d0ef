/*
 * Binds RepairPrivateFragment to its inflated layout. The constructor looks up each required view
 * under the given source, stores it in the fragment's field, and attaches click listeners that all
 * forward to the fragment's single onClick. The views that carry listeners are also kept in this
 * object's private fields so unbind can detach them later. The constructor must run before any of
 * the fragment's view fields are read, and unbind may run only once.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairPrivateFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null here is how unbind detects a second
	 * call.
	 */
	private RepairPrivateFragment target;

	public RepairPrivateFragment_ViewBinding(RepairPrivateFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from source or the view is not of the requested
		// class; the quoted description names the field in that error.
		target.mName = Utils.findRequiredViewAsType(source, R.id.private_name, "field 'mName'", TextView.class);
		target.mAddress = Utils.findRequiredViewAsType(source, R.id.private_address, "field 'mAddress'", TextView.class);
		target.mTel = Utils.findRequiredViewAsType(source, R.id.private_tel, "field 'mTel'", TextView.class);
		target.mSelectPlace = Utils.findRequiredViewAsType(source, R.id.private_selectPlace_tv, "field 'mSelectPlace'", TextView.class);
		target.et_repair_name = Utils.findRequiredViewAsType(source, R.id.et_repair_name, "field 'et_repair_name'", EditText.class);
		target.et_repair_tel = Utils.findRequiredViewAsType(source, R.id.et_repair_tel, "field 'et_repair_tel'", EditText.class);
		target.mDate = Utils.findRequiredViewAsType(source, R.id.private_date, "field 'mDate'", TextView.class);
		target.mEditText = Utils.findRequiredViewAsType(source, R.id.private_et, "field 'mEditText'", EditText.class);
		target.mInput = Utils.findRequiredViewAsType(source, R.id.private_input, "field 'mInput'", TextView.class);
		// ll_room needs both a field and a click handler, so it is found untyped, cast for the
		// field, and the same View is saved for unbind.
		view = Utils.findRequiredView(source, R.id.ll_room, "field 'll_room' and method 'onClick'");
		target.ll_room = Utils.castView(view, R.id.ll_room, "field 'll_room'", RelativeLayout.class);
		view7f090677 = view;
		// DebouncingOnClickListener drops a tap that arrives before an earlier one has been
		// handled; every listener passes the tapped view, so onClick must branch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_floor, "field 'll_floor' and method 'onClick'");
		target.ll_floor = Utils.castView(view, R.id.ll_floor, "field 'll_floor'", RelativeLayout.class);
		view7f090641 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.public_floor_tv = Utils.findRequiredViewAsType(source, R.id.public_floor_tv, "field 'public_floor_tv'", TextView.class);
		target.public_room_tv = Utils.findRequiredViewAsType(source, R.id.public_room_tv, "field 'public_room_tv'", TextView.class);
		// These four views only receive clicks and get no fragment field, so the private fields
		// below are the only references kept to them.
		view = Utils.findRequiredView(source, R.id.private_address_rl, "method 'onClick'");
		view7f09084e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.private_selectPlace, "method 'onClick'");
		view7f090855 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.private_spinner, "method 'onClick'");
		view7f090859 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.private_next, "method 'onClick'");
		view7f090854 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		RepairPrivateFragment target = this.target;
		// A second unbind fails fast here instead of nulling the fragment's fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mName = null;
		target.mAddress = null;
		target.mTel = null;
		target.mSelectPlace = null;
		target.et_repair_name = null;
		target.et_repair_tel = null;
		target.mDate = null;
		target.mEditText = null;
		target.mInput = null;
		target.ll_room = null;
		target.ll_floor = null;
		target.public_floor_tv = null;
		target.public_room_tv = null;

		// Detaching each listener stops later taps from reaching onClick through the target
		// captured by the constructor after the binding is cleared.
		view7f090677.setOnClickListener(null);
		view7f090677 = null;
		view7f090641.setOnClickListener(null);
		view7f090641 = null;
		view7f09084e.setOnClickListener(null);
		view7f09084e = null;
		view7f090855.setOnClickListener(null);
		view7f090855 = null;
		view7f090859.setOnClickListener(null);
		view7f090859 = null;
		view7f090854.setOnClickListener(null);
		view7f090854 = null;
	}

	/**
	 * Views holding the six click listeners, kept only so unbind can remove them.
	 */
	private View view7f090677;

	private View view7f090641;

	private View view7f09084e;

	private View view7f090855;

	private View view7f090859;

	private View view7f090854;
}
