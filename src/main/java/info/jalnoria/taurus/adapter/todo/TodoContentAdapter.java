package info.jalnoria.taurus.adapter.todo;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.todo.TodoListEnity;

import java.util.List;

public class TodoContentAdapter extends BaseQuickAdapter<TodoListEnity.PageDTO.ListDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Held per instance, so each adapter keeps the value passed to its own constructor.
     */
    private int id;

    /**
     * The context is kept to resolve color resources in convert.
     */
    public TodoContentAdapter(int layoutResId, List<TodoListEnity.PageDTO.ListDTO> data, Context context,int id) {
        super(layoutResId, data);
        this.mContext = context;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListEnity.PageDTO.ListDTO item) {
        // A null entry leaves the row as the recycled view left it. For non-null entries, null or
        // empty strings become "", so no view shows a previous row's text.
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
            // Example: status 4 gives text_color_red, and status 1 gives text_color_green.
            if (statusCode == 0 || statusCode == 4) { //红字
                helper.setTextColor(R.id.todo_item_zt, mContext.getResources().getColor(R.color.text_color_red));
            } else {//绿字
                helper.setTextColor(R.id.todo_item_zt, mContext.getResources().getColor(R.color.text_color_green));
            }
            // setGone(..., false) makes the views GONE. With any nonzero id nothing here touches
            // them, so they keep the layout's visibility.
            if (id == 0) {
                helper.setGone(R.id.Item_zt, false);
                helper.setGone(R.id.todo_item_zt, false);
            }
        }
    }
}
