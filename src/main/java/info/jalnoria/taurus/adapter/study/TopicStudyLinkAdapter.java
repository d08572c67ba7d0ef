/*
 * Shows each string in the list as an underlined text row. It is the only data the row holds.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

public class TopicStudyLinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public TopicStudyLinkAdapter(int layoutResId, List<String> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.getConvertView();
        mContext = view.getContext();
        helper.setText(R.id.topic_study_link_name, item);
        // 下划线
        TextView name = (TextView) view.findViewById(R.id.topic_study_link_name);
        // setFlags sets the paint's flags to exactly this value rather than adding to the flags
        // already there.
        name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
