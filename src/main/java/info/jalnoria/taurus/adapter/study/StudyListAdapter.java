/*
 * Binds each study entry to a row showing its name and a text label for its type code, both in
 * black. The codes map "0" to video directory, "1" to video, "2" to document and "3" to document
 * directory. Any other code gets an empty label.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.study.Study;

import java.text.DecimalFormat;
import java.util.List;

public class StudyListAdapter extends BaseQuickAdapter<Study, BaseViewHolder> {
    private String RANK_TYPE;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Context mContext;
    private static final int COLUMNS = 2;

    public StudyListAdapter(int layoutResId, List<Study> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder helper, Study item) {
        DecimalFormat df = new DecimalFormat("######0.00");
        int pos = helper.getAdapterPosition();
        View view = helper.getConvertView();
        // Colours are resolved through the row view's context, which replaces the one passed to
        // the constructor.
        mContext = view.getContext();
        TextView name = (TextView) helper.getView(R.id.item_list_name);
        TextView type = (TextView) helper.getView(R.id.item_list_type);
        String fileName = item.getName();
        item.getWeight();
        String strType;
        // getType must not be null here, since equals is called on it directly. The comparisons
        // run in order, and the first match sets the label.
        if (item.getType().equals("0")) {
            strType = "视频目录";
        } else if (item.getType().equals("1")) {
            strType = "视频";
        } else if (item.getType().equals("2")) {
            strType = "文档";
        } else if (item.getType().equals("3")) {
            strType = "文档目录";
        } else {
            strType = "";
        }


        // getView returns null when the layout has no view with that id, so these checks let the
        // adapter work with a layout that lacks the type or name view.
        if (type != null) {
            type.setTextColor(mContext.getResources().getColor(R.color.black));
            type.setText(strType);
        }

        if (name != null) {
            name.setTextColor(mContext.getResources().getColor(R.color.black));
            name.setText(fileName);
        }
    }
}
