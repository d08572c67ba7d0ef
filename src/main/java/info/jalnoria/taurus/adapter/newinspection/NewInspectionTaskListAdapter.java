/*
 * Binds inspection task rows to a title made of the project name in brackets followed by the space
 * name. It shows or hides a scan icon depending on task status. Taps on the icon go to the base
 * adapter's child click listener.
 */
package info.jalnoria.taurus.adapter.newinspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.NewInspectionTaskListEntity;

import java.util.List;

/**
 * Description:
 * 轮巡任务列表适配器
 */

public class NewInspectionTaskListAdapter extends BaseQuickAdapter<NewInspectionTaskListEntity, BaseViewHolder> {


    public NewInspectionTaskListAdapter(int layoutResId, List<NewInspectionTaskListEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewInspectionTaskListEntity item) {

        if (item != null) {
            // 项目名称 + 空间名称
            String projectName = TextUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName();
            String spaceName = TextUtils.isEmpty(item.getSpaceName()) ? "" : item.getSpaceName();
            helper.setText(R.id.item_name, "【" + projectName + "】 " + spaceName);
            // 任务状态
            String taskStatus = item.getTaskStatus();
            // Status "2" hides the icon and "0" or "1" shows it. Any other status, null included,
            // leaves its visibility as it was, which on a reused row is the previous item's
            // setting.
            if (TextUtils.equals("2", taskStatus)) {
                helper.setVisible(R.id.item_scan_img, false); // 状态为2时隐藏扫码图片
            } else if (TextUtils.equals("0", taskStatus) || TextUtils.equals("1", taskStatus)) {
                helper.setVisible(R.id.item_scan_img, true);
            }
        }
        // Registered even when the item is null.
        helper.addOnClickListener(R.id.item_scan_img);
    }
}
