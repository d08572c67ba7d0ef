/*
 * Binds contact entries to a caller-supplied row layout, showing name, office name, an optional
 * rank label and a head image. The layout must contain every view id used in convert. A usable
 * portrait path is joined to Constants.imgbase and loaded through GlideLoadUtils. Otherwise a
 * circular text drawable in the theme color, built from the name, is shown.
 */
package info.jalnoria.taurus.adapter.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class ContactsListAdapter extends BaseQuickAdapter<ContactListEntity,BaseViewHolder> {

    public ContactsListAdapter(int layoutResId, List<ContactListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactListEntity entity) {
        Context mContext = baseViewHolder.getConvertView().getContext();
        baseViewHolder.setText(R.id.item_contact_name,entity.getName());
        baseViewHolder.setText(R.id.item_contact_job,entity.getOfficeName());
        // Only a null rank hides the label; an empty string still shows it, blank. Visibility is
        // set on both paths so a recycled row never keeps the last contact's rank.
        if (entity.getRank()!=null){
            baseViewHolder.getView(R.id.item_contact_rank).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.item_contact_rank,entity.getRank());
        }else {
            baseViewHolder.getView(R.id.item_contact_rank).setVisibility(View.GONE);
        }
        ImageView imageView =  baseViewHolder.getView(R.id.item_contact_headimg2);
        // isEmpty is checked first, so endsWith never runs on a null path. A path ending in
        // "images/" names no file after the folder, so it is treated like a missing portrait.
        if (!TextUtils.isEmpty(entity.getPortraitPath())&& !entity.getPortraitPath().endsWith("images/")){
            // The stored path is relative, so Constants.imgbase is prefixed to form the full image
            // address.
            GlideLoadUtils.getInstance()
                    .loadImgSquare(mContext, Constants.imgbase+entity.getPortraitPath(),imageView);
        }else {
            imageView.setImageDrawable(TextDrawableUtil
                    .getCircleDrawable(StringCutLast2.getResult(entity.getName()), R.color.theme_color,
                            R.color.white));
        }
    }
}
