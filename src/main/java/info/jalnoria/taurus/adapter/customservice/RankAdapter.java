/*
 * Shows a ranking list, one row per person, with a rank label, a name and a percentage value.
 * Ranks 1 to 3 get their own text colour and a leading icon, and every other rank gets black text
 * and no icon. The constructor loads the three icons once, and convert reuses them for each row.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.RankPersonEntity;

import java.text.DecimalFormat;
import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankPersonEntity, BaseViewHolder> {
    private static final int COLUMNS = 2;
    private Context mContext;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private String RANK_TYPE;

    public RankAdapter(int layoutResId, List<RankPersonEntity> data, Context context, String rank_type) {
        super(layoutResId, data);
        mContext = context;
        RANK_TYPE = rank_type;

        // setCompoundDrawables draws a drawable within its own bounds, so bounds must be set here.
        // All three icons are sized to drawable1's minimum width and height, so they take the same
        // space.
        drawable1 = mContext.getResources().getDrawable(R.mipmap.rank1_icon);
        drawable2 = mContext.getResources().getDrawable(R.mipmap.rank2_icon);
        drawable3 = mContext.getResources().getDrawable(R.mipmap.rank3_icon);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());


    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankPersonEntity person) {
        // The pattern always prints two decimals and at least one integer digit, for example 0
        // becomes "0.00".
        DecimalFormat df = new DecimalFormat("######0.00");

        int index = viewHolder.getAdapterPosition();
        // The context is taken from the row view on each bind and is used for the colour lookups
        // below.
        mContext = viewHolder.getConvertView().getContext();
        TextView rankTextView = viewHolder.getView(R.id.item_rank);
        TextView nameTextView = viewHolder.getView(R.id.item_name);
        TextView valueTextView = viewHolder.getView(R.id.item_value);

        String name = person.getMangerName();
        double value = person.getRanking();
        int rank = person.getPm();


        // Every branch sets all three colours and the icon, so a recycled row from another rank
        // does not keep the old look.
        if (rank == 1) {
            valueTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            nameTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            rankTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            rankTextView.setCompoundDrawables(drawable1, null, null, null);
        } else if (rank == 2) {
            valueTextView.setTextColor(mContext.getResources().getColor(R.color.cornflowerblue));
            nameTextView.setTextColor(mContext.getResources().getColor(R.color.cornflowerblue));
            rankTextView.setTextColor(mContext.getResources().getColor(R.color.cornflowerblue));
            rankTextView.setCompoundDrawables(drawable2, null, null, null);
        } else if (rank == 3) {
            valueTextView.setTextColor(mContext.getResources().getColor(R.color.orchid));
            nameTextView.setTextColor(mContext.getResources().getColor(R.color.orchid));
            rankTextView.setTextColor(mContext.getResources().getColor(R.color.orchid));
            rankTextView.setCompoundDrawables(drawable3, null, null, null);
        } else {
            valueTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            nameTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            rankTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            rankTextView.setCompoundDrawables(null, null, null, null);
        }


        // The ranking is treated as a fraction and turned into a percentage. For example, 0.8567
        // becomes 85.67 and displays as "85.67%".
        value *= 100;
        valueTextView.setText(df.format(value) + "%");


        nameTextView.setText(name);
        // The rank number comes from getPm, so a value of 4 shows "第4名".
        rankTextView.setText("第" + rank + "名");


    }
}
