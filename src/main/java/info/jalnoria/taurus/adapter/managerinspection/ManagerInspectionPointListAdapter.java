/*
 * Binds inspection points into rows that show the point's name and a completion note. A null or
 * empty value becomes an empty string, so both texts are overwritten on every bind of a non-null
 * item.
 */
package info.jalnoria.taurus.adapter.managerinspection;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.ManagerInspetionDetailListBean;

import java.util.List;

public class ManagerInspectionPointListAdapter extends BaseQuickAdapter<ManagerInspetionDetailListBean, BaseViewHolder> {
    public ManagerInspectionPointListAdapter(int layoutResId, @Nullable List<ManagerInspetionDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerInspetionDetailListBean item) {
        // A null item skips binding entirely, and the row's views are not touched.
        if (item != null) {
            String ipcName;
            // Turning null into "" means setText never receives null, and the complete field is
            // handled the same way.
            if(TextUtils.isEmpty(item.getIpcName())) {
                ipcName = "";
            }else {
                ipcName = item.getIpcName();
            }
            String complete;
            if(TextUtils.isEmpty(item.getComplete())) {
                complete = "";
            }else {
                complete = item.getComplete();
            }
            helper.setText(R.id.point_beizhu_text, complete);
            helper.setText(R.id.point_name_text, ipcName);
        }

    }
}
