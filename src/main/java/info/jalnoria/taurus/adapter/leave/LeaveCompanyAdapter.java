/*
 * Fills one CommonAdapter row per leave contact with its name and picture. An empty picture URL
 * shows the bundled leave-contact icon. Any other URL goes to GlideLoadUtils exactly as stored,
 * without a Constants.imgbase prefix, so it must already be an address Glide can load.
 */
package info.jalnoria.taurus.adapter.leave;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.hui.adapter.CommonAdapter;
import com.hui.adapter.ViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;

import java.util.List;

public class LeaveCompanyAdapter extends CommonAdapter<LeaveContact> {
    public LeaveCompanyAdapter(Context context, List<LeaveContact> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, LeaveContact contact, int position) {
        // The adapter is given no separate context here, so it is taken from the row's own view
        // for the image loader.
        final Context context = holder.getConvertView().getContext();
        holder.setText(R.id.img_company_name, contact.getName());
        ImageView img = (ImageView) holder.getView(R.id.img_company);
        if (TextUtils.isEmpty(contact.getPicUrl())) {
            img.setImageResource(R.mipmap.ic_leave_contact);
        } else {
            GlideLoadUtils.getInstance().loadImgSquare(context, contact.getPicUrl(), img);
        }
    }
}
