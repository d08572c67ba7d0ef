/*
 * Binds RepairPublicFragment to its layout: the constructor fills the fragment's eight view fields
 * and routes clicks on the address row and the next button to the fragment's onClick, and unbind
 * reverses both. The two clickable views are saved here because the fragment keeps no field for
 * them.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairPublicFragment_ViewBinding implements Unbinder {
	private RepairPublicFragment target;

	public RepairPublicFragment_ViewBinding(RepairPublicFragment target, View source) {
		this.target = target;

		View view;
		target.mName = Utils.findRequiredViewAsType(source, R.id.public_name, "field 'mName'", TextView.class);
		target.mAddress = Utils.findRequiredViewAsType(source, R.id.public_address, "field 'mAddress'", TextView.class);
		target.mTel = Utils.findRequiredViewAsType(source, R.id.public_tel, "field 'mTel'", TextView.class);
		target.mInput = Utils.findRequiredViewAsType(source, R.id.public_input, "field 'mInput'", TextView.class);
		target.mEditText = Utils.findRequiredViewAsType(source, R.id.public_et, "field 'mEditText'", EditText.class);
		target.mTelImg = Utils.findRequiredViewAsType(source, R.id.public_telImg, "field 'mTelImg'", ImageView.class);
		target.et_repair_name = Utils.findRequiredViewAsType(source, R.id.et_repair_name, "field 'et_repair_name'", EditText.class);
		target.et_repair_tel = Utils.findRequiredViewAsType(source, R.id.et_repair_tel, "field 'et_repair_tel'", EditText.class);
		// Looked up untyped because only a listener is attached; a missing id still throws, naming
		// the onClick method in the message.
		view = Utils.findRequiredView(source, R.id.public_address_rl, "method 'onClick'");
		view7f090874 = view;
		// The debouncing listener drops taps that arrive before the first one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.public_next, "method 'onClick'");
		view7f09087b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		RepairPublicFragment target = this.target;
		// this.target is cleared right after this check, so a repeated call fails here; the
		// fragment's fields and both listeners are then released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mName = null;
		target.mAddress = null;
		target.mTel = null;
		target.mInput = null;
		target.mEditText = null;
		target.mTelImg = null;
		target.et_repair_name = null;
		target.et_repair_tel = null;

		// Removing the listeners stops taps on these views from calling onClick on the fragment
		// once it is unbound.
		view7f090874.setOnClickListener(null);
		view7f090874 = null;
		view7f09087b.setOnClickListener(null);
		view7f09087b = null;
	}

	private View view7f090874;

	private View view7f09087b;
}
