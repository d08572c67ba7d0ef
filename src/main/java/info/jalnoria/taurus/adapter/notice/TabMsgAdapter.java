/*
 * Draws one row per message category: its name, an icon chosen from the type code in field3, and
 * either an unread count or a forward arrow depending on field7. BaseQuickAdapter inflates the
 * constructor's layout id and calls convert for each bound item. Every branch sets the icon and
 * both visibilities, so reused rows carry nothing over.
 */
package info.jalnoria.taurus.adapter.notice;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;

import java.util.List;

public class TabMsgAdapter extends BaseQuickAdapter<MsgFirstLevelEntity, BaseViewHolder> {


    public TabMsgAdapter(int layoutResId, List<MsgFirstLevelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgFirstLevelEntity msgFirstLevelEntity) {
        ((TextView)baseViewHolder.getView(R.id.tv_tabMsg_title)).setText(msgFirstLevelEntity.getMsgName());
        // The unread count arrives as a string, so it is compared with "0" as text rather than as
        // a number.
        String unReadCount = msgFirstLevelEntity.getField7();

        // message type code, selects the icon
        String field3 = msgFirstLevelEntity.getField3();

        // Codes are matched exactly and case-sensitively. An unknown or null code falls through to
        // the system icon.
        if (TextUtils.equals("JG",field3)){
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_message);
        }else if (TextUtils.equals("PS",field3)){
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_repair);
        }else if (TextUtils.equals("ST",field3)){
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_study);
        }else if (TextUtils.equals("PQ",field3)){//质量
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_quality);
        } else if (TextUtils.equals("TF",field3)){//任务
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_tf);
        }else if (TextUtils.equals("PD",field3)){//流程
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_process);
        }else if (TextUtils.equals("INS",field3)){//审批结果
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_process_result);
        }else {
            baseViewHolder.setImageResource(R.id.tv_tabMsg_icon,R.mipmap.icon_notice_sys);
        }


        // Null, empty and "0" all hide the count and show the arrow. Any other text, e.g. "5", is
        // shown as is and hides the arrow, and a value like "00" also counts as non-zero here.
        if (!TextUtils.isEmpty(unReadCount)){
            if (!TextUtils.equals("0",unReadCount)){
                baseViewHolder.setText(R.id.tv_tabMsg_unread_num,unReadCount);
                baseViewHolder.setVisible(R.id.tv_tabMsg_unread_num,true);
                baseViewHolder.setVisible(R.id.tv_tabMsg_next_img,false);
            }else {
                baseViewHolder.setVisible(R.id.tv_tabMsg_unread_num,false);
                baseViewHolder.setVisible(R.id.tv_tabMsg_next_img,true);
            }
        }else {
            baseViewHolder.setVisible(R.id.tv_tabMsg_unread_num,false);
            baseViewHolder.setVisible(R.id.tv_tabMsg_next_img,true);
        }

    }
}
