/*
 * Renders each abnormal package in the current round as one line: the project name in brackets,
 * then the space name, a double dash and the exception name.
 */
package info.jalnoria.taurus.adapter.newinspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.NewInspectionExceListBean;

import java.util.List;

/**
 * Description:
 * 参加当前轮巡任务的异常包列表适配器
 */

public class NewInspectionTaskPoolListAdapter extends BaseQuickAdapter<NewInspectionExceListBean, BaseViewHolder> {


    public NewInspectionTaskPoolListAdapter(int layoutResId, List<NewInspectionExceListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewInspectionExceListBean item) {

        // Values are concatenated directly, so a null name appears as "null".
        helper.setText(R.id.pool_list_item_name, "【" + item.getProjectName() + "】" + item.getSpaceName() + "——" + item.getExcName());

    }
}
