/*
 * Binds MsgFirstLevelEntity rows through BaseQuickAdapter, which inflates the layout id passed to
 * the constructor and calls convert with each bound row's holder and item. It fills the same
 * content, date and red dot views as MsgListAdapter, so the layout must contain those three ids.
 */
package info.jalnoria.taurus.adapter.notice;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;

import java.util.List;

public class MsgQuickListAdapter extends BaseQuickAdapter<MsgFirstLevelEntity,BaseViewHolder> {

    public MsgQuickListAdapter(int layoutResId, List<MsgFirstLevelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgFirstLevelEntity msgFirstLevelEntity) {
        baseViewHolder.setText(R.id.tv_message_title, msgFirstLevelEntity.getNoticeContent());
        baseViewHolder.setText(R.id.tv_date, msgFirstLevelEntity.getCreateDate());
        // Here status "2" uses GONE, so the dot also gives up its space. Statuses other than "2",
        // "0" and "99" keep whatever visibility the reused row had.
        if (TextUtils.equals("2",msgFirstLevelEntity.getStatus())){
            baseViewHolder.getView(R.id.img_redpoint_tabmsg).setVisibility(View.GONE);
        } else if (TextUtils.equals("0",msgFirstLevelEntity.getStatus())) {
            baseViewHolder.getView(R.id.img_redpoint_tabmsg).setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("99",msgFirstLevelEntity.getStatus())) {
            baseViewHolder.getView(R.id.img_redpoint_tabmsg).setVisibility(View.VISIBLE);
        }
    }
}
