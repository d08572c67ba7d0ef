/*
 * Shows each reader of a job log as a circular avatar drawn from text. The reader's name is
 * shortened by StringCutLast2.getResult2 and rendered by TextDrawableUtil with the theme and white
 * color resources. The item's user must be non-null, because its name is read without a check.
 */
package info.jalnoria.taurus.adapter.joblog;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * 已读人员
 */

public class ReadUsersAdapter extends BaseQuickAdapter<JoblogEntity.LookLogsBean, BaseViewHolder> {

    public ReadUsersAdapter(int layoutResId, List<JoblogEntity.LookLogsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoblogEntity.LookLogsBean item) {
        //根据人名获取drawale
        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult2(item.getUser().getName()), R.color.theme_color, R.color.white);
        helper.setImageDrawable(R.id.my_avatar_img, drawable);
    }
}
