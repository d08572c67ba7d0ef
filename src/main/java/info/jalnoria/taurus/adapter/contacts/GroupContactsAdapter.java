/*
 * Binds group entries to list rows showing a name, the entity's num value and a head image. The
 * caller supplies the layout id, which must hold the three view ids used here. A usable pic_url is
 * joined to Constants.imgbase and loaded through GlideLoadUtils. An empty pic_url, or one ending
 * in "images/", falls back to a circular text drawable built from the group name.
 */
package info.jalnoria.taurus.adapter.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.GroupContactsEntity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class GroupContactsAdapter extends BaseQuickAdapter<GroupContactsEntity,BaseViewHolder> {


    public GroupContactsAdapter(int layoutResId, List<GroupContactsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupContactsEntity entity) {
        Context mContext = baseViewHolder.getConvertView().getContext();
        baseViewHolder.setText(R.id.item_group_contact_name,entity.getName());
        baseViewHolder.setText(R.id.item_group_contact_num,entity.getNum());
        ImageView headImg = baseViewHolder.getView(R.id.item_group_contact_headimg);
        // isEmpty short-circuits before endsWith, so a null pic_url goes straight to the text
        // drawable.
        if (TextUtils.isEmpty(entity.getPic_url())||entity.getPic_url().endsWith("images/")) {
            headImg.setImageDrawable(TextDrawableUtil
                    .getCircleDrawable(StringCutLast2.getResult(entity.getName()), R.color.theme_color,
                            R.color.white));
        }else {
            // Both branches assign the image, so a recycled row cannot show the previous group's
            // head image.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, Constants.imgbase+entity.getPic_url(),headImg);
        }

    }
}
