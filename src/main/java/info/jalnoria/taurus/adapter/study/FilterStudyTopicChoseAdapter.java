/*
 * Shows each topic study entry as a text label whose selected state and colour follow the item's
 * chosen flag. The binding is the same as for study types, but the rows come from study list
 * entries. The adapter reads the flag but never sets it.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.study.StudyListBean;

import java.text.DecimalFormat;
import java.util.List;

public class FilterStudyTopicChoseAdapter extends BaseQuickAdapter<StudyListBean, BaseViewHolder> {

    private Context mContext;

    public FilterStudyTopicChoseAdapter(int layoutResId, List<StudyListBean> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyListBean item) {
        DecimalFormat df = new DecimalFormat("######0.00");
        int pos = helper.getAdapterPosition();
        View view = helper.getConvertView();
        mContext = view.getContext();
        TextView chose_type = (TextView) helper.getView(R.id.filter_study_chose_type);
        helper.setText(R.id.filter_study_chose_type, item.getName());
        // Selected state and colour come from one flag. A chosen item gets text_selected and every
        // other item gets text_unselect.
        chose_type.setSelected(item.isChosed());
        chose_type.setTextColor(item.isChosed() ? mContext.getResources().getColor(R.color.text_selected) : mContext.getResources().getColor(R.color.text_unselect));
    }
}
