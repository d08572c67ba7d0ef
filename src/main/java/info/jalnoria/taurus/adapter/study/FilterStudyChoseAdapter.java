/*
 * Shows each study type as a text label whose selected state and text colour follow the item's
 * chosen flag. The adapter only reads that flag and never changes it, so a new selection shows
 * only after the data changes and the rows are bound again.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.study.StudyTypeNameNew;

import java.text.DecimalFormat;
import java.util.List;

public class FilterStudyChoseAdapter extends BaseQuickAdapter<StudyTypeNameNew, BaseViewHolder> {

    private Context mContext;

    public FilterStudyChoseAdapter(int layoutResId, List<StudyTypeNameNew> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyTypeNameNew stnn) {
        DecimalFormat df = new DecimalFormat("######0.00");
        int pos = holder.getAdapterPosition();
        View view = holder.getConvertView();
        mContext = view.getContext();
        TextView chose_type = (TextView) holder.getView(R.id.filter_study_chose_type);
        holder.setText(R.id.filter_study_chose_type, stnn.getName());
        // setSelected lets state-list drawables on the view react. The colour is then chosen from
        // the same flag, so the two always agree for a rebound row.
        chose_type.setSelected(stnn.isChosed());
        chose_type.setTextColor(stnn.isChosed() ? mContext.getResources().getColor(R.color.text_selected) : mContext.getResources().getColor(R.color.text_unselect));
    }
}
