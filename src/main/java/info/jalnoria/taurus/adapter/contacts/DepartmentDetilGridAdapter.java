/*
 * Binds department members to grid cells, each showing a name and a picture. The picture comes
 * from the entity's pic path joined to Constants.imgbase. If that path is empty or ends in
 * "images/", the cell instead shows a circular drawable in the theme color, with text taken from
 * the name through StringCutLast2.
 */
package info.jalnoria.taurus.adapter.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.DepartmentDetilEntity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class DepartmentDetilGridAdapter extends BaseQuickAdapter<DepartmentDetilEntity,BaseViewHolder> {
    public DepartmentDetilGridAdapter(int layoutResId, List<DepartmentDetilEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentDetilEntity entity) {
        Context mContext = baseViewHolder.getConvertView().getContext();
        baseViewHolder.setText(R.id.tv_department_name,entity.getName()); // 名字
        ImageView imgIcon = baseViewHolder.getView(R.id.iv_department_img); // 头像
        // The empty check comes first, so endsWith is never called on a null pic.
        if (TextUtils.isEmpty(entity.getPic())
                || entity.getPic().endsWith("images/")){
            // Both branches set the image, so a recycled cell never shows another member's
            // picture.
            imgIcon.setImageDrawable(TextDrawableUtil.
                    getCircleDrawable(StringCutLast2.getResult(entity.getName()),R.color.theme_color,R.color.white));
        }else {
            GlideLoadUtils.getInstance().loadImgSquare(mContext, Constants.imgbase+entity.getPic(),imgIcon);
        }


    }
}
