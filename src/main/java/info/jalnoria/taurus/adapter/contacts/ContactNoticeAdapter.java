/*
 * Binds contact notices of two kinds to a RecyclerView list. The item type reported by each entity
 * picks one of two layouts: a request row with agree and refuse buttons, or a plain notice row.
 * The constructor registers both layouts before any row is bound. convert then styles each row by
 * the entity's status string, where "0" marks the row as unread. Taps on the agree and refuse
 * buttons are passed to the adapter's child-click callback rather than handled here.
 */
package info.jalnoria.taurus.adapter.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.contacts.ContactNoticeMultiEntity;

import java.util.List;

/**
 * 我的通讯录-通知
 */

public class ContactNoticeAdapter extends BaseMultiItemQuickAdapter<ContactNoticeMultiEntity,BaseViewHolder> {
    public ContactNoticeAdapter(List<ContactNoticeMultiEntity> dataList) {
        super(dataList);
        // 2: request needing agree/refuse, 1: plain notice
        addItemType(2, R.layout.item_contactnotice_ask);
        addItemType(1, R.layout.item_contactnotice_normal);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactNoticeMultiEntity entity) {
        // The adapter keeps no Context of its own, so it reads one from the row view on every bind
        // to resolve the two text colors.
        Context mContext = baseViewHolder.getConvertView().getContext();
        int colorBlack = mContext.getResources().getColor(R.color.text_color_black);
        int colorGray = mContext.getResources().getColor(R.color.text_color_grey);
        // Status is compared with TextUtils.equals, so a null status does not throw and falls into
        // the read branch.
        String status = entity.getStatus();
        switch (baseViewHolder.getItemViewType()){
            case 2:
                TextView contactNoticeTitle = baseViewHolder.getView(R.id.tv_contactnotice_title);
                TextView mBtnAgree = baseViewHolder.getView(R.id.item_contactnotice_agree);
                TextView mBtnRefuse  = baseViewHolder.getView(R.id.item_contactnotice_refuse);
                ImageView contactNoticeIcon = baseViewHolder.getView(R.id.img_redpoint_contactnotice);
                //判断status
                if (TextUtils.equals("0",status)){
                    // Status "0" is unread: the title is dark and bold, and the red dot and both
                    // buttons are shown.
                    contactNoticeTitle.setTextColor(colorBlack);
                    contactNoticeTitle.getPaint().setFakeBoldText(true);
                    contactNoticeIcon.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                }else {
                    // Every property set in the unread branch is reset here too, because recycled
                    // holders keep the last row's styling. The red dot goes INVISIBLE and keeps
                    // its space, while the buttons go GONE and collapse.
                    contactNoticeTitle.setTextColor(colorGray);
                    contactNoticeTitle.getPaint().setFakeBoldText(false);
                    contactNoticeIcon.setVisibility(View.INVISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                }

                baseViewHolder.setText(R.id.tv_contactnotice_title, entity.getNoticeContent());
                baseViewHolder.setText(R.id.tv_contactnotice_date, entity.getCreateDate());
                // Registering both button ids sends their taps to the adapter's item child click
                // listener. The caller tells agree from refuse by the view id it receives.
                baseViewHolder.addOnClickListener(R.id.item_contactnotice_agree);
                baseViewHolder.addOnClickListener(R.id.item_contactnotice_refuse);
                break;
            case 1:
                TextView tv_item_contactnotice_title = baseViewHolder.getView(R.id.tv_item_contactnotice_title);
                ImageView item_contactnotice_img_redpoint = baseViewHolder.getView(R.id.img_redpoint_contactnotice2);
                // This uses the same unread/read styling as the request row, but with its own view
                // ids and no buttons.
                if (TextUtils.equals("0",status)){
                    tv_item_contactnotice_title.setTextColor(colorBlack);
                    tv_item_contactnotice_title.getPaint().setFakeBoldText(true);
                    item_contactnotice_img_redpoint.setVisibility(View.VISIBLE);
                }else {
                    tv_item_contactnotice_title.setTextColor(colorGray);
                    tv_item_contactnotice_title.getPaint().setFakeBoldText(false);
                    item_contactnotice_img_redpoint.setVisibility(View.INVISIBLE);
                }
                baseViewHolder.setText(R.id.tv_item_contactnotice_title, entity.getNoticeContent());
                baseViewHolder.setText(R.id.tv_item_contactnotice_date, entity.getCreateDate());
                break;
            // An item type other than 1 or 2 gets no binding here.
            default:
                break;

        }

    }
}
