/*
 * Binds each code entry in a selectable list to a row with its name, and marks the name view
 * selected when the entry's chosen flag is set, so the row's highlight follows the data.
 */
package info.jalnoria.taurus.adapter.newinspection;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;

import java.util.List;

/**
 * Description:
 * 选择项目适配器
 */
public class NewInspectionSelectProjectAdapter extends BaseQuickAdapter<CodeListEntity, BaseViewHolder> {



    public NewInspectionSelectProjectAdapter(int layoutResId, List<CodeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeListEntity item) {
        TextView  tv_name= (TextView) helper.getView(R.id.select_pro_name_tv);
        helper.setText(R.id.select_pro_name_tv, item.getName());
        // Set on every bind, so a rebind after the flag changes updates the highlight.
        tv_name.setSelected(item.isChose());
    }
}
