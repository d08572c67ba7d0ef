/*
 * Lists inspection exceptions, each with a numbered explanation and up to two action views, lookup
 * and confirm, whose clicks go to the adapter's child-click listener.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionExceBtn;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;

import java.util.List;

public class ExcelistAdapter extends BaseQuickAdapter<InspectionProcessItemExce, BaseViewHolder> {

    private boolean mIsFromReport = false;

    public ExcelistAdapter(int layoutResId, List<InspectionProcessItemExce> data, boolean isFromReport) {

        super(layoutResId, data);
        mIsFromReport = isFromReport;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionProcessItemExce item) {


        helper.addOnClickListener(R.id.lookup);
        helper.addOnClickListener(R.id.confirm);
        // Numbering uses the adapter position plus one, so the first row reads "1." when no header
        // precedes it.
        helper.setText(R.id.title_unit, helper.getAdapterPosition() + 1 + "." + item.getExceExplain());
        if (item.getExceBtnList() == null) {
            helper.setVisible(R.id.lookup, true);
            helper.setVisible(R.id.confirm, true);
            helper.setText(R.id.lookup, "查看");
            helper.setText(R.id.confirm, "整改确认");

        } else {
            helper.setVisible(R.id.lookup, false);
            helper.setVisible(R.id.confirm, false);
            // The button list is a JSON array string. Both views are hidden first, and then a
            // button code reveals one: "1" shows lookup and "2" or "3" shows confirm, each with
            // that button's name. For codes [2, 3], confirm shows the second button's name. An
            // empty array leaves both hidden.
            List<InspectionExceBtn> exceBtnlist = JSON.parseArray(item.getExceBtnList(), InspectionExceBtn.class);
            for (InspectionExceBtn btn : exceBtnlist) {
                if (TextUtils.equals(btn.getBtnCode(), "1")) {
                    helper.setVisible(R.id.lookup, true);
                    helper.setText(R.id.lookup, btn.getBtnName());
                }
                if (TextUtils.equals(btn.getBtnCode(), "2") || TextUtils.equals(btn.getBtnCode(), "3")) {
                    helper.setVisible(R.id.confirm, true);
                    helper.setText(R.id.confirm, btn.getBtnName());
                }

            }

        }
    }

}
