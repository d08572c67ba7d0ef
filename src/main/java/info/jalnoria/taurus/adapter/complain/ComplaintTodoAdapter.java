/*
 * Binds complaint to-do entries to rows, writing the contents as the title and choosing a status
 * label and color from the numeric status.
 */
package info.jalnoria.taurus.adapter.complain;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;

import java.util.List;

/**
 * description:投诉待办适配器
 */
public class ComplaintTodoAdapter extends BaseQuickAdapter<ComplaintTodoEntity, BaseViewHolder> {

    public ComplaintTodoAdapter(int layoutResId, @Nullable List<ComplaintTodoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintTodoEntity item) {
        Context mContext = helper.itemView.getContext();
        //待处理 0 已处理过 5；其他状态没有文字，先清掉复用行上一条的文字
        helper.setText(R.id.item_todo_status, "");
        // Only 0 and 5 set a label; 3, 10, 15 and 20 set a color on the empty text, and any other
        // status leaves the color as it was.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.item_todo_status, "待处理");
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#FE5522"));
                break;
            case 3:
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#FE5522"));
                break;
            case 5:
                helper.setText(R.id.item_todo_status, "已处理");
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#E72119"));
                break;
            case 10:
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#EC9D5A"));
                break;
            case 15:
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#FF6633"));
                break;
            case 20:
                helper.setTextColor(R.id.item_todo_status, Color.parseColor("#4A90E2"));
                break;
        }

        // The title is written for every row, whichever status case matched.
        helper.setText(R.id.item_todo_title, item.getContents());
    }
}
