/*
 * Binds statistics cards: a header whose title, icon and number colours depend on keywords in the
 * title, and up to two sub-blocks filled from child entries. Both sub-blocks are hidden first. A
 * branch chosen by keyword then reveals those whose data is present, so a recycled row never keeps
 * a previous card's blocks. The header branches and the sub-block branches test the keywords in
 * different orders.
 */
package info.jalnoria.taurus.adapter.statics;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.statics.StaticsEntity;

import java.util.List;

public class StatcisChildNewAdapter extends BaseQuickAdapter<StaticsEntity, BaseViewHolder> {
    public StatcisChildNewAdapter(int layoutResId, List<StaticsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticsEntity bean) {
        // A null bean binds nothing.
        if (null != bean) {
            LinearLayout llStatiscChild1 = (LinearLayout) helper.getView(R.id.statisc_child_sub_1);
            LinearLayout llStatiscChild2 = (LinearLayout) helper.getView(R.id.statisc_child_sub_2);
            // Both blocks start GONE on each bind. This is what hides them when no branch below
            // reveals them, for example when the title has none of the keywords.
            llStatiscChild1.setVisibility(View.GONE);
            llStatiscChild2.setVisibility(View.GONE);

            // A null title becomes "", so the contains checks below cannot fail and no keyword
            // matches.
            String staticTitle = TextUtils.isEmpty(bean.getStaticTitle()) ? "" : bean.getStaticTitle();
            // Header styling uses the first keyword found in this order: 待办, 报修, 投诉, 收缴率. A title
            // such as "待办收缴率" gets the 待办 icon and colours.
            if (!TextUtils.isEmpty(staticTitle)) {
                helper.setText(R.id.statisc_child_title, bean.getStaticTitle());
                if (staticTitle.contains("待办")) {
                    helper.setImageResource(R.id.statisc_child_imageview, R.mipmap.static_child_dbxx);
                    // mContext is the context field that BaseQuickAdapter provides.
                    helper.setTextColor(R.id.statisc_child_sub_num_1, mContext.getResources().getColor(R.color.black_33));
                    helper.setTextColor(R.id.statisc_child_sub_num_2, mContext.getResources().getColor(R.color.black_33));

                } else if (staticTitle.contains("报修")) {
                    helper.setImageResource(R.id.statisc_child_imageview, R.mipmap.static_child_bx);
                    helper.setTextColor(R.id.statisc_child_sub_num_1, mContext.getResources().getColor(R.color.black_33));
                } else if (staticTitle.contains("投诉")) {
                    helper.setImageResource(R.id.statisc_child_imageview, R.mipmap.static_child_ts);
                    helper.setTextColor(R.id.statisc_child_sub_num_1, mContext.getResources().getColor(R.color.black_33));
                } else if (staticTitle.contains("收缴率")) {
                    helper.setImageResource(R.id.statisc_child_imageview, R.mipmap.static_child_sjl);
                    helper.setTextColor(R.id.statisc_child_sub_num_1, mContext.getResources().getColor(R.color.color_red_1f07));
                    helper.setTextColor(R.id.statisc_child_sub_num_2, mContext.getResources().getColor(R.color.color_bule_a7f2));
                }
            }

              //若有子项级，则显示子项级的信息
            if (staticTitle.contains("收缴率") && null != bean.getChildEntitys() && bean.getChildEntitys().size() > 0) {
                // 收缴率 fills both blocks from the first child alone: its title and amount go to
                // block 1, its disparity head and disparity to block 2.
                String staticTitle1 = bean.getChildEntitys().get(0).getTitle();
                String staticNum1 = bean.getChildEntitys().get(0).getAmount();
                String staticTitle2 = bean.getChildEntitys().get(0).getDisparityhead();
                String staticNum2 = bean.getChildEntitys().get(0).getDisparity();

                // These branches only ever make blocks visible. A block with an empty title stays
                // hidden.
                if (!TextUtils.isEmpty(staticTitle1)) {
                    llStatiscChild1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.statisc_child_sub_num_1, staticNum1);
                    helper.setText(R.id.statisc_child_sub_title_1, staticTitle1);
                }

                if (!TextUtils.isEmpty(staticTitle2)) {
                    llStatiscChild2.setVisibility(View.VISIBLE);
                    helper.setText(R.id.statisc_child_sub_num_2, staticNum2);
                    helper.setText(R.id.statisc_child_sub_title_2, staticTitle2);
                }
            }else if(staticTitle.contains("待办") && null != bean.getChildEntitys() && bean.getChildEntitys().size() > 0){
                String staticTitle1 = bean.getChildEntitys().get(0).getTitle();
                String staticNum1 = bean.getChildEntitys().get(0).getAmount();
                if (!TextUtils.isEmpty(staticTitle1)) {
                    llStatiscChild1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.statisc_child_sub_num_1, staticNum1);
                    helper.setText(R.id.statisc_child_sub_title_1, staticTitle1);
                }

                // For 待办, block 2 uses the second child. With a single child, block 2 stays
                // hidden.
                if(bean.getChildEntitys().size() > 1 ){
                    String staticTitle2 = bean.getChildEntitys().get(1).getTitle();
                    String staticNum2 = bean.getChildEntitys().get(1).getAmount();
                    if (!TextUtils.isEmpty(staticTitle2)) {
                        llStatiscChild2.setVisibility(View.VISIBLE);
                        helper.setText(R.id.statisc_child_sub_num_2, staticNum2);
                        helper.setText(R.id.statisc_child_sub_title_2, staticTitle2);
                    }
                }
            }else if ((staticTitle.contains("报修") || staticTitle.contains("投诉")) && null != bean.getChildEntitys() && bean.getChildEntitys().size() > 0) {
                String staticTitle1 = bean.getChildEntitys().get(0).getTitle();
                String staticNum1 = bean.getChildEntitys().get(0).getAmount();
                llStatiscChild1.setVisibility(View.VISIBLE);
                llStatiscChild2.setVisibility(View.GONE);
                helper.setText(R.id.statisc_child_sub_num_1, staticNum1);
                helper.setText(R.id.statisc_child_sub_title_1, staticTitle1);

            }
        }
    }


}
