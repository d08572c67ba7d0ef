/*
 * Builds a mixed grid from WorkIndexEntity items and picks one of four layouts from the type each
 * item reports: section titles (1), grid tiles with an icon and unread badge (2), a to-do text
 * line (3) and department tiles (4). The constructor maps each type to its layout, and convert
 * switches on the holder's view type to fill that layout. A tile without a picture URL gets a
 * generated rounded-rectangle drawable that shows its name.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.utils.RandomColorUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class StudyIndexGridAdapter extends BaseMultiItemQuickAdapter<WorkIndexEntity, BaseViewHolder> {

    public StudyIndexGridAdapter(List<WorkIndexEntity> data) {
        super(data);
        // Registration order does not matter, because each layout is found by its type key. A new
        // type needs both an entry here and a case in convert.
        addItemType(1, R.layout.work_pinned_titleitem);
        addItemType(3, R.layout.work_todo_list); //待办
        addItemType(2, R.layout.work_pinned_griditem);
        addItemType(4, R.layout.item_work_deparatment);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkIndexEntity item) {
        // There is no default branch, so a view type without a case here leaves its views
        // unfilled.
        switch (helper.getItemViewType()) {
            case 1:
                View view15 = helper.getView(R.id.view_line15);
                View viewline = helper.getView(R.id.view_linetop);
                View viewNull = helper.getView(R.id.view_line1);
                // All three divider views of the title layout are hidden in this list, whatever
                // the item holds.
                viewNull.setVisibility(View.GONE);
                view15.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
                helper.setText(R.id.txt_pTitle, item.getName());
                break;
            case 2:
                helper.setText(R.id.grid_name, item.getName());
                String picUrl = item.getPicUrl();
                View view = helper.getConvertView();
                Context mContext = view.getContext();
                ImageView iv = helper.getView(R.id.grid_img);
                // A non-empty picUrl is relative and gets Constants.imgbase prefixed to it.
                // Otherwise the fallback drawable is built from the name, with a colour taken from
                // RandomColorUtil.getColor() on each bind.
                if (!TextUtils.isEmpty(picUrl)) {
                    GlideLoadUtils.getInstance().loadImgSquare(mContext, Constants.imgbase + picUrl, iv);
                } else {
                    iv.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil.getColor(), R.color.white));
                }
                BGABadgeFrameLayout framelayout_bga = helper.getView(R.id.framelayout_bga);
                String unReadCount = item.getUnReadCount();
                // The badge shows only for a non-empty count other than "0". For example, "5"
                // shows a 5 badge, while "0", "" or null hide it. The badge is hidden explicitly
                // so a recycled tile does not keep an old count.
                if (!TextUtils.isEmpty(unReadCount) && !TextUtils.equals("0", unReadCount)) {
                    framelayout_bga.showTextBadge(unReadCount);
                } else {
                    framelayout_bga.hiddenBadge();
                }
                break;
            case 4:
                helper.setText(R.id.depart_name, item.getName());
                String picUrldep = item.getPicUrl();
                Context ct = helper.getConvertView().getContext();
                ImageView im = helper.getView(R.id.depart_img);
                // Department tiles use the same image rule as grid tiles but have no badge.
                if (!TextUtils.isEmpty(picUrldep)) {
                    GlideLoadUtils.getInstance().loadImgSquare(ct, Constants.imgbase + picUrldep, im);
                } else {
                    im.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil.getColor(), R.color.white));
                }
                break;
            case 3:
                // To-do rows show the item's memo, not its name.
                helper.setText(R.id.txt_todolist, item.getMemo());
                break;
        }
    }
}
