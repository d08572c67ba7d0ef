/*
 * Binds inspection process items with their name, standard and photo requirement, a row number, a
 * normal/abnormal radio pair, and actions for looking up and adding an abnormality. Taps on these
 * views go to the adapter's child-click listener. Locked items (operator flag "1") get no
 * add_abnormal listener, and their radio buttons are non-clickable.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;

import java.util.List;

public class InspectDetailAdapter extends BaseQuickAdapter<InspectProcessEnity.ProcessItemListBean, BaseViewHolder> {
    private int mTaskParentIndex;

    public InspectDetailAdapter(int layoutResId, List<InspectProcessEnity.ProcessItemListBean> data, int taskParentIndex) {

        super(layoutResId, data);
        mTaskParentIndex = taskParentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectProcessEnity.ProcessItemListBean item) {

        helper.setText(R.id.title_unit, item.getName());
        helper.setText(R.id.biaozhun, item.getStandard());
        helper.setText(R.id.yaoqiu, item.getPhotoStandard());
        RadioButton abnormalBtn = helper.getView(R.id.abnormal);
        RadioButton normalBtn = helper.getView(R.id.normal);
        RadioGroup detailStatus = helper.getView(R.id.detail_status);


        helper.addOnClickListener(R.id.lookup);
        // The number comes from the layout position plus one, so a header above the list would
        // shift it.
        helper.setText(R.id.list_num, helper.getLayoutPosition()+1 + ".");

        // Only error status "1" shows the lookup and add views; "0", null and any other value hide
        // both.
        if (TextUtils.equals(item.getErrStatus(), "1")) {
            helper.setVisible(R.id.lookup, true);
            helper.setVisible(R.id.add_abnormal, true);

        } else if (TextUtils.equals(item.getErrStatus(), "0")) {
            helper.setVisible(R.id.lookup, false);
            helper.setVisible(R.id.add_abnormal, false);

        } else {
            helper.setVisible(R.id.lookup, false);
            helper.setVisible(R.id.add_abnormal, false);
        }

        /**切换item checked 错乱 */
        detailStatus.clearCheck();
        /**
         * "1":异常，"0":正常
         */
        if (TextUtils.equals(item.getResult(), "0")) {
            normalBtn.setChecked(true);
        } else if (TextUtils.equals(item.getResult(), "1")) {
            abnormalBtn.setChecked(true);
        } else {
            normalBtn.setChecked(false);
            abnormalBtn.setChecked(false);
        }
        if (TextUtils.equals(item.getOperatorFlg(), "1")) {

            abnormalBtn.setClickable(false);
            normalBtn.setClickable(false);
            helper.getView(R.id.add_abnormal).setOnClickListener(null);

        } else {
            abnormalBtn.setClickable(true);
            normalBtn.setClickable(true);
            // Registering these again on each unlocked bind restores the add_abnormal listener
            // that the locked branch cleared on a recycled view.
            helper.addOnClickListener(R.id.normal);
            helper.addOnClickListener(R.id.abnormal);
            helper.addOnClickListener(R.id.add_abnormal);


        }

    }

}
