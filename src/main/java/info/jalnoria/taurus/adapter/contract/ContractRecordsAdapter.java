package info.jalnoria.taurus.adapter.contract;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.contract.ContractRecordsEntity;

import java.util.List;

/**
 * - 描    述：合同审批记录adapter
 */

public class ContractRecordsAdapter extends BaseQuickAdapter<ContractRecordsEntity, BaseViewHolder> {
    public ContractRecordsAdapter ( int layoutResId, List<ContractRecordsEntity> data ) {
        super ( layoutResId, data );
    }

    @Override
    protected void convert ( BaseViewHolder helper, ContractRecordsEntity item ) {
        // The colours are resolved from resources on every bind.
        Context context=helper.getConvertView ().getContext ();

        /*红色*/
        int RED = context.getResources ().getColor ( R.color.text_color_red );
        /*灰色*/
        int GREY = context.getResources ().getColor ( R.color.text_color_grey );
        /*绿色*/
        int GREEN = context.getResources ().getColor ( R.color.theme_color );
        /*黑色*/
        int BLACK = context.getResources ().getColor ( R.color.text_color_black );

        // The texts are set before the state check, so a row with no state still shows date, name
        // and number.
        helper.setText ( R.id.tv_item_contractRecords_date,item.getCreateTime () );//设置时间
        helper.setText ( R.id.tv_item_contractRecords_name,item.getName () );//设置名称
        // String concatenation turns a null number into "合同号：null".
        helper.setText ( R.id.tv_item_contractRecords_hth,"合同号："+item.getHth () );//设置合同号

        String taskState = item.getTaskState ();
        // A null or empty state is treated as an empty string, so a recycled row does not keep
        // the colour of an earlier bind.
        if (TextUtils.isEmpty(taskState)) taskState = "";

        // The state is compared as a string: "1" is black, "2" the theme colour, "9" red, and any
        // other value such as "", "01" or "3" is grey.
        switch (taskState){
            case "1":
                //黑
                helper.setTextColor ( R.id.tv_item_contractRecords_date, BLACK );//设置时间颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_name, BLACK );//设置名称颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_hth, BLACK );//设置合同号颜色
                break;

            case "2":
                //绿
                helper.setTextColor ( R.id.tv_item_contractRecords_date, GREEN );//设置时间颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_name, GREEN );//设置名称颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_hth, GREEN );//设置合同号颜色

                break;
            case "9":
                //红
                helper.setTextColor ( R.id.tv_item_contractRecords_date, RED );//设置时间颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_name, RED );//设置名称颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_hth, RED );//设置合同号颜色
                break;

            default:
                helper.setTextColor ( R.id.tv_item_contractRecords_date, GREY );//设置时间颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_name, GREY );//设置名称颜色
                helper.setTextColor ( R.id.tv_item_contractRecords_hth, GREY );//设置合同号颜色
                break;
        }


    }
}
