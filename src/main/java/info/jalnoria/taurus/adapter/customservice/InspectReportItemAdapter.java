/*
 * Binds one row per inspection item in a task detail list. Each row shows the item's name and its
 * 1-based position. The error status shows or hides the lookup and add-exception controls, and the
 * result checks the normal or abnormal radio button. A saved flag locks both radios. Child views
 * are wired through the library's child-click mechanism, so the hosting screen handles the actual
 * clicks.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;

import java.util.List;

/**
 * <p>
 * <p>
 * 巡检任务详情 适配器
 */

public class InspectReportItemAdapter extends BaseQuickAdapter<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX, BaseViewHolder> {

    private int mTaskParentIndex;

    public InspectReportItemAdapter(int layoutResId, List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> data
            , int taskParentIndex) {
        super(layoutResId, data);
        mTaskParentIndex = taskParentIndex;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX workTask) {
        viewHolder.setText(R.id.title_unit, workTask.getName());
        RadioButton biao4 = (RadioButton) viewHolder.getView(R.id.abnormal);
        RadioButton bian3 = (RadioButton) viewHolder.getView(R.id.normal);

        viewHolder.addOnClickListener(R.id.lookup);
        // The row number is the layout position plus one, so position 0 shows "1.".
        viewHolder.setText(R.id.list_num, viewHolder.getLayoutPosition() + 1 + ".");

        // An error status of "1" shows both lookup and add_abnormal; "0", any other value or null
        // hides both, because TextUtils.equals accepts null.
        if (TextUtils.equals(workTask.getErrStatus(), "1")) {
            viewHolder.setVisible(R.id.lookup, true);
            viewHolder.setVisible(R.id.add_abnormal, true);
        } else if (TextUtils.equals(workTask.getErrStatus(), "0")) {
            viewHolder.setVisible(R.id.lookup, false);
            viewHolder.setVisible(R.id.add_abnormal, false);

        } else {
            viewHolder.setVisible(R.id.lookup, false);
            viewHolder.setVisible(R.id.add_abnormal, false);
        }

        // A result of "0" checks normal and "1" checks abnormal; any other value, including null,
        // unchecks both buttons.
        if (TextUtils.equals(workTask.getResult(), "0")) {
            bian3.setChecked(true);
        } else if (TextUtils.equals(workTask.getResult(), "1")) {
            biao4.setChecked(true);
        } else {
            bian3.setChecked(false);
            biao4.setChecked(false);
        }


        //已保存
        if (TextUtils.equals(workTask.getOperatorFlg(), "1")) {
            // With the operator flag "1" both radios ignore taps, and this method registers no
            // click listeners for normal, abnormal or add_abnormal; only lookup, registered above,
            // is wired for every row.
            biao4.setClickable(false);
            bian3.setClickable(false);
        } else {
            biao4.setClickable(true);
            bian3.setClickable(true);
            // In unsaved rows, taps on the two radios and on add_abnormal go to the adapter's
            // child-click listener.
            viewHolder.addOnClickListener(R.id.normal);

            viewHolder.addOnClickListener(R.id.abnormal);
            viewHolder.addOnClickListener(R.id.add_abnormal);
        }


    }


}
