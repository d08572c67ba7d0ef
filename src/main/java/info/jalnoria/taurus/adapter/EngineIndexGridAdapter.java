/*
 * Renders a mixed work-index list in which each WorkIndexEntity's item type picks the layout: 1 is
 * a section title, 2 a grid tile with an icon and unread badge, 3 a to-do text line, and 4 a
 * department tile. Tiles with a picture path load the image from Constants.imgbase plus that path.
 * Tiles without one show a rounded text drawable built from the name, with a color from
 * RandomColorUtil and white text.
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

public class EngineIndexGridAdapter extends BaseMultiItemQuickAdapter<WorkIndexEntity,BaseViewHolder> {

	public EngineIndexGridAdapter(List<WorkIndexEntity> data) {
		super(data);
		addItemType(1, R.layout.work_pinned_titleitem);
		addItemType(3, R.layout.work_todo_list);
		addItemType(2, R.layout.work_pinned_griditem);
		addItemType(4,R.layout.item_work_deparatment);
	}

	@Override
	protected void convert(BaseViewHolder helper, WorkIndexEntity item) {
		switch (helper.getItemViewType()) {
			case 1:
				View line15View, lineTopView;
				line15View = helper.getView(R.id.view_line15);
				lineTopView = helper.getView(R.id.view_linetop);

				// All three divider views are hidden on every bind, so title rows never show
				// separators.
				helper.getView(R.id.view_line1).setVisibility(View.GONE);
				line15View.setVisibility(View.GONE);
				lineTopView.setVisibility(View.GONE);

				helper.setText(R.id.txt_pTitle, item.getName());
				break;
			case 3:
				helper.setText(R.id.txt_todolist,item.getMemo());
				break;
			case 2:
				helper.setText(R.id.grid_name, item.getName());
				String code = item.getPicUrl();
				Context context = helper.getConvertView().getContext();
				ImageView imageView = helper.getView(R.id.grid_img);
				if (!TextUtils.isEmpty(code)) {
					GlideLoadUtils.getInstance().loadImgSquare(context, Constants.imgbase+code, imageView);
				} else {
					// The fallback color is fetched again each time the row is bound, rather than
					// being stored on the entity.
					imageView.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil
							.getColor(), R.color.white));
				}

				BGABadgeFrameLayout mBadgeFrameLayout = helper.getView(R.id.framelayout_bga);

				String mt_nums = item.getUnReadCount();
				// The badge shows only for a non-empty count that is not the exact string "0". For
				// example, "3" shows a badge reading 3, while null, "" or "0" hide it. The else
				// branch clears any badge left over on a reused view.
				if (!TextUtils.isEmpty(mt_nums)&&!TextUtils.equals("0",mt_nums)) {
					mBadgeFrameLayout.showTextBadge(mt_nums);
				}else {
					mBadgeFrameLayout.hiddenBadge();
				}
				break;
			case 4:
			helper.setText(R.id.depart_name, item.getName());
			String path = item.getPicUrl();
			Context mcontext = helper.getConvertView().getContext();
            ImageView img = helper.getView(R.id.depart_img);
			if (!TextUtils.isEmpty(path)) {
				GlideLoadUtils.getInstance().loadImgSquare(mcontext, Constants.imgbase+path, img);
			}else {
				img.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(item.getName(), RandomColorUtil
						.getColor(), R.color.white));
			}
			break;
		}
	}




}
