package info.jalnoria.taurus.adapter.todo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.utils.StringUtils;

import java.util.List;

public class TodoContentAdapterNew extends BaseQuickAdapter<TodoListEnity.PageDTO.ListDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * The field is static, so every instance sees the id from the most recently constructed
     * adapter.
     */
    private static int id;

    public TodoContentAdapterNew(int layoutResId, List<TodoListEnity.PageDTO.ListDTO> data, Context context,int id) {
        super(layoutResId, data);
        this.mContext = context;
        TodoContentAdapterNew.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListEnity.PageDTO.ListDTO item) {
        // Null or empty strings become "" before display, and a null entry leaves the row
        // untouched.
        if (item != null) {
            String officeName = TextUtils.isEmpty(item.getOfficeName()) ? "" : item.getOfficeName();
            String rwmc = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
            String rwnr = TextUtils.isEmpty(item.getTaskDesc()) ? "" : item.getTaskDesc();
            String fbsj = TextUtils.isEmpty(item.getCreateDate()) ? "" : item.getCreateDate();
            String jzsj = TextUtils.isEmpty(item.getEndDate()) ? "" : item.getEndDate();
            int statusCode = item.getStatus();
            String zt = !TextUtils.isEmpty(item.getStatusStr()) ? item.getStatusStr() : "";

            helper.setText(R.id.todo_item_gsbm, officeName);
            helper.setText(R.id.todo_item_rwmc, rwmc);
            helper.setText(R.id.todo_item_rwnr, rwnr);
            helper.setText(R.id.todo_item_fbsj, fbsj);
            helper.setText(R.id.todo_item_jzrq, jzsj);
            helper.setText(R.id.todo_item_zt, zt);
            // Status 0 or 4 is red and any other code is green; for example, 2 shows
            // text_color_green.
            if (statusCode == 0 || statusCode == 4) { //红字
                helper.setTextColor(R.id.todo_item_zt, mContext.getResources().getColor(R.color.text_color_red));
            } else {//绿字
                helper.setTextColor(R.id.todo_item_zt, mContext.getResources().getColor(R.color.text_color_green));
            }
            TextView tv = (TextView) helper.getView(R.id.approve_list_sign);
            // In this library setGone(id, true) shows a view and false makes it GONE. Example:
            // taskCode "T1" with an empty assignee shows approve_list_sign, hides the status
            // caption and text, and registers the sign for child clicks.
            if (!StringUtils.isEmpty(item.getTaskCode()) && StringUtils.isEmpty(item.getAssignee())) {
                helper.setGone(R.id.approve_list_sign, true);
                helper.setGone(R.id.Item_zt, false);
                helper.setGone(R.id.todo_item_zt, false);
                helper.addOnClickListener(R.id.approve_list_sign);
            } else {
                helper.setGone(R.id.approve_list_sign, false);
                helper.setGone(R.id.Item_zt, false);
                helper.setGone(R.id.todo_item_zt, true);
            }
        }
    }
}
