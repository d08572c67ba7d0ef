/*
 * Binds quality-check tasks into list rows and tracks one highlighted row. setSelection stores a
 * position and redraws every row. On each bind, convert sets the name, cycle and a fixed type
 * label, maps the state code to a status text and badge, and gives the check button a blue
 * background only on the selected row. The check button, name and status views report taps through
 * the adapter's child-click callback.
 */
package info.jalnoria.taurus.adapter.quality;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.quaility.QualityMain;

import java.util.List;

public class QualityMainAdapter extends BaseQuickAdapter<QualityMain, BaseViewHolder> {
    public QualityMainAdapter(int res, List<QualityMain> data) {
        super(res, data);
    }
    /**
     * Holds the highlighted adapter position. The initial -1 matches no row, so nothing is
     * highlighted until setSelection is called.
     */
    private int selected=-1;
    public void setSelection(int position) {
        selected=position;
        // A full refresh is needed because the previously selected row must also be redrawn back
        // to the plain background.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, QualityMain item) {
        helper.setText(R.id.taskName, item.getName());
        helper.setText(R.id.item_time, item.getTimeCycle());
        helper.setText(R.id.item_type,"品质检查");
        helper.addOnClickListener(R.id.bt_check);
        helper.addOnClickListener(R.id.taskName);
        helper.addOnClickListener(R.id.ins_status);
        if (item.getState() != null) {
            // State "0" shows 未开始 in yellow, "2" shows 已完结 in green and "1" shows 巡检中 in blue. A
            // null or any other value sets no status text or badge here.
            if(TextUtils.equals("0",item.getState())){
                helper.setText(R.id.ins_status,"未开始");
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_yellow);
            } else if(TextUtils.equals("2",item.getState())){
                helper.setText(R.id.ins_status,"已完结");
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_green);

            } else if(TextUtils.equals("1",item.getState())){
                helper.setText(R.id.ins_status,"巡检中");
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_blue);

            }
        }

        // The row's current adapter position is compared with the stored selection, so only one
        // row shows the blue button background.
        if(selected==helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.bt_check,R.drawable.inspection_list_item_bg_blue);
        }else{
            helper.setBackgroundRes(R.id.bt_check,R.drawable.inspection_list_item_bg);

        }
    }
}
