/*
 * Binds each SalaryEntity as a name/value row, putting its name in tv_title and its value in
 * tv_value, through BaseQuickAdapter's convert callback.
 */
package info.jalnoria.taurus.adapter.salary;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.salary.SalaryEntity;

import java.util.List;

public class SalaryInfoChildAdapter extends BaseQuickAdapter<SalaryEntity, BaseViewHolder>{
    public SalaryInfoChildAdapter(int layoutResId, List<SalaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryEntity bean) {
       // Both texts are set on every bind, so a recycled row never keeps old values.
       helper.setText(R.id.tv_title,bean.getName());
       helper.setText(R.id.tv_value,bean.getValue());
    }
}
