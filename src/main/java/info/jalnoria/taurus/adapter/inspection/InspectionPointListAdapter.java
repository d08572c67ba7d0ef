/*
 * Binds inspection points, showing each point's name plus an icon and note text chosen by its
 * status code. Empty-string defaults keep null fields from reaching the status comparisons.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionPointListEntity;

import java.util.List;

/**
 * 巡检   巡检点列表
 */

public class InspectionPointListAdapter extends BaseQuickAdapter<InspectionPointListEntity, BaseViewHolder> {

    public InspectionPointListAdapter(int layoutResId, List<InspectionPointListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionPointListEntity item) {

        // A null item leaves the row unbound.
        if (item != null) {
            String name = TextUtils.isEmpty(item.getSpotName()) ? "" : item.getSpotName();
            String status = TextUtils.isEmpty(item.getSpotInsStatus()) ? "" : item.getSpotInsStatus();
            // The icon and the note each get an explicit visibility in every branch, so a reused
            // row cannot keep them. An empty status hides both. "3" shows the red icon and no
            // note. "0" or "1" shows the yellow icon and the field text. Any other value hides the
            // icon and shows the remark as the note.
            if (TextUtils.isEmpty(status)) {
                helper.setVisible(R.id.point_status_img, false);
                helper.setVisible(R.id.point_beizhu_text, false);
            } else if (status.equals("3")) {
                helper.setVisible(R.id.point_status_img, true);
                helper.setImageResource(R.id.point_status_img, R.mipmap.point_icon_red);
                helper.setVisible(R.id.point_beizhu_text, false);
            } else if (status.equals("0") || status.equals("1")) {
                helper.setVisible(R.id.point_status_img, true);
                helper.setImageResource(R.id.point_status_img, R.mipmap.point_icon_yellow);
                helper.setText(R.id.point_beizhu_text, item.getField());
                helper.setVisible(R.id.point_beizhu_text, true);
            } else {
                helper.setVisible(R.id.point_status_img, false);
                helper.setText(R.id.point_beizhu_text, item.getRamark());
                helper.setVisible(R.id.point_beizhu_text, true);
            }
            // The name is set after the status branches and for every non-null item.
            helper.setText(R.id.point_name_text, name);
        }

    }
}
