/*
 * Binds annual report entries to rows. Each row shows the title with the company in parentheses,
 * an optional detail line naming the host and position, and the creation date converted to text by
 * TimeUtil.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.annualreport.Report;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<Report, BaseViewHolder> {
    private String RANK_TYPE;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Context mContext;
    private static final int COLUMNS = 2;

    public ReportListAdapter(int layoutResId, List<Report> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder helper, Report item) {
        // A title "T" with company "C" is shown as "T(C)".
        helper.setText(R.id.item_name,item.getTitle()+"("+item.getCompanyName()+")");
        // The detail line appears only when a position name exists. Its text is host(position)
        // followed by the suffix "年终述职视频".
        if (!TextUtils.isEmpty(item.getPositionName())) {
            helper.setVisible(R.id.tv_detail,true);
            helper.setText(R.id.tv_detail,item.getHostName()+"("+item.getPositionName()+")" + "年终述职视频");
        } else {
            // setGone with false sets the view to GONE, so the row collapses instead of leaving a
            // blank line. Both branches set visibility because rows are recycled.
            helper.setGone(R.id.tv_detail,false);
        }
        helper.setText(R.id.tv_date,TimeUtil.getDateToString(item.getCreateDate()));
    }
}
