/*
 * Fills each contact row with the contact's name and a square-loaded head image. A stored picture
 * path is loaded from Constants.imgbase plus that path. When there is no usable path, a circular
 * text avatar is drawn from the name shortened by StringCutLast2.getResult, using the theme and
 * white color resources.
 */
package info.jalnoria.taurus.adapter.leave;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * 请假联系人
 */

public class LeaveContactAdapter extends BaseQuickAdapter<LeaveContact, BaseViewHolder> {

    public LeaveContactAdapter(int layoutResId, List<LeaveContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveContact contact) {
        Context context = helper.getConvertView().getContext();
        helper.setText(R.id.item_contact_name, contact.getName());
        ImageView headImg = (ImageView) helper.getView(R.id.item_contact_headimg);
        // Built before the check but used only in the else branch. A null picUrl would turn into
        // the text "null" here, yet that case takes the text-avatar branch.
        String url = Constants.imgbase + contact.getPicUrl();
        // A path ending in "images/" names only a folder and no file, so it is treated like a
        // missing picture. For example, "up/images/" draws the name avatar, while
        // "up/images/a.png" is loaded from imgbase plus that path.
        if (TextUtils.isEmpty(contact.getPicUrl()) || contact.getPicUrl().endsWith("images/")) {
            //根据人名获取drawale
            Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(contact.getName()), R.color.theme_color, R.color.white);
            headImg.setImageDrawable(drawable);
        } else {
            GlideLoadUtils.getInstance().loadImgSquare(context, url, headImg);
        }
    }
}
