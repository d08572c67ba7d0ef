/*
 * Fills an owner report row with the address, yearly rate, date and yearly arrears amount, and
 * leaves the amount blank when it is missing.
 */
package info.jalnoria.taurus.adapter.chargeproject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargeproject.NewReport;

import java.util.List;

public class ProjectOwnerAdapter extends BaseQuickAdapter<NewReport, BaseViewHolder> {
    public ProjectOwnerAdapter(int layoutResId, List<NewReport> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewReport item) {
        // The null check keeps the text "null" off the screen, since concatenating a null with ""
        // would produce it. A present value is shown as its string form.
        if(item.getSumOwnYear()==null){
            helper.setText(R.id.tv_qf_money,"");
        }else{
            helper.setText(R.id.tv_qf_money,item.getSumOwnYear()+"");
        }
        // The remaining fields are passed through without checks.
        helper.setText(R.id.tv_room_name,item.getAdress());
        helper.setText(R.id.tv_year_rate,item.getYearRate());
        helper.setText(R.id.tv_repair,item.getDate());
    }
}
