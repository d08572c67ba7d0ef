/*
 * Binds NewInspectionDetailActivity's views from a root view: the header, the submit button, the
 * space name, code, type and address texts, the device, standard and error-image lists, the good
 * and bad result images, and the error section with its description field. Five views send taps to
 * onClickView: the right header text, submit, back, and the good and bad result views. Each of
 * those five is kept in its own field so unbind can detach its listener, and unbind clears every
 * bound field once.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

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

public class NewInspectionDetailActivity_ViewBinding implements Unbinder {
    private NewInspectionDetailActivity target;

    private View view7f0904cb;
    private View view7f090781;
    private View view7f0904c3;
    private View view7f09077e;
    private View view7f09077c;

    public NewInspectionDetailActivity_ViewBinding(NewInspectionDetailActivity target) {
        // Searches the activity window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewInspectionDetailActivity_ViewBinding(final NewInspectionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        // mRight is found once and used as both the field and a click target; all five click
        // listeners call the same onClickView, which receives the tapped view.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClickView'");
        target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
        view7f0904cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // myBackTv is only a field; the tap target for going back is the include_head_goback view
        // bound further down.
        target.myBackTv = Utils.findRequiredViewAsType(source, R.id.include_head_goback_tv, "field 'myBackTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_inspection_detail_space_submit, "field 'mySubmit' and method 'onClickView'");
        target.mySubmit = Utils.castView(view, R.id.new_inspection_detail_space_submit, "field 'mySubmit'", TextView.class);
        view7f090781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mySpaceName = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_sapce_name, "field 'mySpaceName'", TextView.class);
        target.mySpaceCode = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_code, "field 'mySpaceCode'", TextView.class);
        target.mySpaceType = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_type, "field 'mySpaceType'", TextView.class);
        target.mySpaceAddress = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_address, "field 'mySpaceAddress'", TextView.class);
        target.myDeviceListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_device_list, "field 'myDeviceListRv'", RecyclerView.class);
        target.myStandardListRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_standerd_list, "field 'myStandardListRv'", RecyclerView.class);
        // The good and bad images are bound as fields only; taps are wired to the separate
        // result_good and result_bad views below.
        target.myResultGood = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_good_img, "field 'myResultGood'", ImageView.class);
        target.myResultBad = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_result_bad_img, "field 'myResultBad'", ImageView.class);
        // myErrorInfo is the error-section layout; its description field and image list are bound
        // right after it.
        target.myErrorInfo = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_error_info_layout, "field 'myErrorInfo'", LinearLayout.class);
        target.myErrorDesEt = Utils.findRequiredViewAsType(source, R.id.new_inspection_detail_space_error_desc_et, "field 'myErrorDesEt'", EditText.class);
        target.myImgsList = Utils.findRequiredViewAsType(source, R.id.new_inspction_detail_space_error_img_list, "field 'myImgsList'", RecyclerView.class);
        // include_head_goback is found only for its listener, so no activity field holds it and
        // unbind clears it through view7f0904c3 alone.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_inspection_detail_space_result_good, "method 'onClickView'");
        view7f09077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_inspection_detail_space_result_bad, "method 'onClickView'");
        view7f09077c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Throws if called again after the first unbind, since target is nulled before the fields are
     * cleared.
     */
    @Override
    public void unbind() {
        NewInspectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRight = null;
        target.myBackTv = null;
        target.mySubmit = null;
        target.mySpaceName = null;
        target.mySpaceCode = null;
        target.mySpaceType = null;
        target.mySpaceAddress = null;
        target.myDeviceListRv = null;
        target.myStandardListRv = null;
        target.myResultGood = null;
        target.myResultBad = null;
        target.myErrorInfo = null;
        target.myErrorDesEt = null;
        target.myImgsList = null;

        // Each of the five saved views has its listener removed and its reference dropped, so
        // neither the views nor the activity stay reachable through this object.
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f090781.setOnClickListener(null);
        view7f090781 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f09077e.setOnClickListener(null);
        view7f09077e = null;
        view7f09077c.setOnClickListener(null);
        view7f09077c = null;
    }
}
