/*
 * Fills repair-request list rows through CommonAdapter. Each row gets a status text, colored by a
 * flag on the item, and a detail line built from the detail and the date.
 */
package info.jalnoria.taurus.adapter.maintenance;

import android.content.Context;
import android.widget.TextView;

import com.hui.adapter.CommonAdapter;
import com.hui.adapter.ViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.maintenance.MaintenanceListInfo;

import java.util.List;

/**
 * 类描述：报修列表
 */

public class MaintenanceListAdapter extends CommonAdapter<MaintenanceListInfo> {

    /**
     * Both colors are resolved once in the constructor, so convert does no resource lookups per
     * row.
     */
    private final int theme_color;
    private final int red_color;

    public MaintenanceListAdapter(Context mContext, List<MaintenanceListInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        theme_color = mContext.getResources().getColor(R.color.theme_color);
        red_color = mContext.getResources().getColor(R.color.text_color_red);
    }

    @Override
    public void convert(ViewHolder helper, final MaintenanceListInfo item, int position) {

        //状态, 根据颜色设置
        helper.setText(R.id.id_tv_status2, item.getStatus());
        TextView id_tv_status2 = helper.getView(R.id.id_tv_status2);
        // Only a status_color of exactly 1 gives the theme color. Any other value, including 0,
        // shows red.
        if (1 == item.getStatus_color()) {
            id_tv_status2.setTextColor(theme_color);
        } else {
            id_tv_status2.setTextColor(red_color);
        }

        // Detail and date are joined with no separator. A null part shows as the text "null"
        // because of string concatenation.
        helper.setText(R.id.id_tv_detil, item.getDetil() + item.getDate());

    }
}
