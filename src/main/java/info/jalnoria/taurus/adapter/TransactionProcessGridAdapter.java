/*
 * Binds WorkIndexEntity items into a multi-type list whose row layout depends on each item's type.
 * Type 1 is a section title and type 2 a grid cell with a picture and an unread badge. Type 3 is a
 * to-do text line and type 4 a department cell with a picture. The constructor maps type codes to
 * layouts, and convert switches on the holder's view type to fill the matching views. Grid and
 * department cells load a square image from Constants.imgbase plus picUrl, or fall back to a
 * rounded-rectangle drawable built from the name.
 */
package info.jalnoria.taurus.adapter;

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

public class TransactionProcessGridAdapter extends BaseMultiItemQuickAdapter<WorkIndexEntity, BaseViewHolder> {
    public TransactionProcessGridAdapter(List<WorkIndexEntity> data) {
        super(data);
        // Each addItemType call pairs an item type code with the layout inflated for it; convert's
        // switch cases use the same codes.
        addItemType(1, R.layout.work_pinned_titleitem);
        addItemType(3, R.layout.work_todo_list);
        addItemType(2, R.layout.work_pinned_griditem);
        addItemType(4, R.layout.item_work_deparatment);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkIndexEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                View view = helper.getView(R.id.view_line15);
                // Both divider lines are hidden, so title rows show only the title text.
                helper.getView(R.id.view_line1).setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                helper.setText(R.id.txt_pTitle, item.getName());
                break;
            case 2:
                helper.setText(R.id.grid_name, item.getName());
                String picUrl = item.getPicUrl();
                Context gridcontext = helper.getConvertView().getContext();
                ImageView grid_iv = helper.getView(R.id.grid_img);
                // A null or empty picUrl takes the text-drawable path; otherwise the full image
                // address is the base prefix followed directly by picUrl.
                if (!TextUtils.isEmpty(picUrl)) {
                    GlideLoadUtils.getInstance().loadImgSquare(gridcontext, Constants.imgbase + picUrl, grid_iv);
                } else {

                    // The fallback tile draws the item's name on a colour from RandomColorUtil,
                    // requested anew on every bind.
                    grid_iv.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil.getColor(), R.color.white));
                }// 界面显示小图|

                //消息提醒
                BGABadgeFrameLayout badgeFrameLayout = helper.getView(R.id.framelayout_bga);
                String unReadCount = item.getUnReadCount();
                // The badge is hidden for null, empty or exactly "0"; any other string, such as
                // "00" or "12", is shown unchanged as badge text.
                if (TextUtils.isEmpty(unReadCount) || TextUtils.equals("0", unReadCount)) {
                    badgeFrameLayout.hiddenBadge();
                } else {
                    badgeFrameLayout.showTextBadge(unReadCount);
                }

                break;
            case 3:
                // To-do rows show the memo field rather than the name.
                helper.setText(R.id.txt_todolist, item.getMemo());
                break;
            case 4:
                // 显示子部门|
                helper.setText(R.id.depart_name, item.getName());
                String picUrl2 = item.getPicUrl();
                Context gridcontext2 = helper.getConvertView().getContext();
                ImageView photo_iv2 = helper.getView(R.id.depart_img);
                if (!TextUtils.isEmpty(picUrl2)) {
                    GlideLoadUtils.getInstance().loadImgSquare(gridcontext2, Constants.imgbase + picUrl2, photo_iv2);
                } else {
                    photo_iv2.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil.getColor(), R.color.white));
                }
                break;
            // A view type not registered in the constructor binds nothing.
            default:
                break;
        }


    }


}
