/*
 * Binds Salary items to list rows, showing each item's name and a label derived from its type
 * code, both in black. convert maps the codes "0" to "3" to fixed labels and writes the label into
 * item_value and the name into item_name.
 */
package info.jalnoria.taurus.adapter.salary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.salary.Salary;

import java.text.DecimalFormat;
import java.util.List;

public class SalaryListAdapter extends BaseQuickAdapter<Salary, BaseViewHolder> {

    private static final int COLUMNS = 2;
    private Context mContext;
    private String RANK_TYPE;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;


    public SalaryListAdapter(int layoutResId, List<Salary> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Salary bean) {
        DecimalFormat df = new DecimalFormat("######0.00");
        int position = helper.getAdapterPosition() % COLUMNS;
        Context context = helper.getConvertView().getContext();
        // mContext, first set in the constructor, is replaced on every bind by the context of the
        // row's view.
        mContext = context;

        TextView item_name_tv = (TextView) helper.getView(R.id.item_name);
        TextView item_value_tv = (TextView) helper.getView(R.id.item_value);

        String name = bean.getName();
        bean.getWeight();
        String type = "";
        // getType() must be non-null, since equals is called on it. The mapping is "0" 视频目录, "1"
        // 视频, "2" 文档, "3" 文档目录; any other code leaves type as "", which blanks item_value.
        if (bean.getType().equals("0")) {
            type = "视频目录";
        } else {
            if (bean.getType().equals("1")) {
                type = "视频";
            } else {
                if (bean.getType().equals("2")) {
                    type = "文档";
                } else {
                    if (bean.getType().equals("3")) {
                        type = "文档目录";
                    }
                }
            }
        }
        // Colours are reset to black on every bind, so a recycled row never keeps a colour from an
        // earlier bind.
        item_value_tv.setTextColor(context.getResources().getColor(R.color.black));
        item_name_tv.setTextColor(context.getResources().getColor(R.color.black));
        item_value_tv.setText(type);
        item_name_tv.setText(name);
    }

}
