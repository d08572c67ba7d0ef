/*
 * Binds ranking rows: a name chosen by the grouping type and a handling-rate text. When the
 * caller's size is above three, each row also gets a rank number and either an award image or a
 * rank digit. convert reads the type, label kind and size fields on every bind, so setter changes
 * show on the next bind.
 */
package info.jalnoria.taurus.adapter.statics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.statics.RankEntity;
import info.jalnoria.taurus.utils.ConvertUtils;

import java.util.List;

public class StatcisRankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    String[] CnNumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九","十","十一","十二","十三","十四"};
    /**
     * Selects which name field goes into tv_area, using 1 to 4 as in setType; any other value,
     * including the default 0, leaves tv_area unset.
     */
    private int currType = 0;
    private String statiscType = "";
    private int dataSize = 0;

    public StatcisRankAdapter(int layoutResId, List<RankEntity> data) {
        super(layoutResId, data);
    }

    /**
     *  1 区域 2部门  3项目  4人员
     * @param type
     */

    public void setType(int type){
        this.currType = type;
    }

    public void setStatiscType(String statiscType){
        this.statiscType = statiscType;
    }

    public void setSize(int size) {
        this.dataSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankEntity bean) {

        if (currType == 1) {
            helper.setText(R.id.tv_area, bean.getAName());
        } else if (currType == 2) {
            helper.setText(R.id.tv_area, bean.getOName());
        } else if (currType == 3){
            helper.setText(R.id.tv_area, bean.getProjectName());
        } else if(currType == 4){
            helper.setText(R.id.tv_area, bean.getUserName());
        }
        // Only the exact string "投诉" selects the 投诉处理率 prefix; anything else, including the
        // default "", shows 报修处理率.
        if("投诉".equals(statiscType)){
            helper.setText(R.id.tv_value, "投诉处理率" + bean.getProportionString() + "%");
        }else{
            helper.setText(R.id.tv_value, "报修处理率" + bean.getProportionString() + "%");
        }

        if (dataSize > 3) {

            // The rank text follows the adapter position, not the entity's rank, so the first row
            // shows 第 + numberToChinese(1) + 名.
            helper.setText(R.id.tv_rank_number, "第" + ConvertUtils.numberToChinese(helper.getAdapterPosition() + 1)+"名");
            helper.setVisible(R.id.tv_ranktitle, true);
            helper.setVisible(R.id.tv_rank_number, true);


            // BaseQuickAdapter's setGone(id, true) sets VISIBLE and setGone(id, false) sets GONE,
            // so ranks 0 to 2 hide tv_point and show the matching award image.
            if (bean.getRank() == 0) {

                helper.setGone(R.id.tv_point, false);
                helper.setGone(R.id.iv_award, true);
                helper.setImageResource(R.id.iv_award, R.mipmap.award01);
            } else if (bean.getRank() == 1) {

                helper.setGone(R.id.tv_point, false);
                helper.setGone(R.id.iv_award, true);
                helper.setImageResource(R.id.iv_award, R.mipmap.award02);
            } else if (bean.getRank() == 2) {

                helper.setGone(R.id.tv_point, false);
                helper.setGone(R.id.iv_award, true);
                helper.setImageResource(R.id.iv_award, R.mipmap.award03);
            } else {

                // Other ranks show tv_point as rank + 1; for example, rank 5 shows "6".
                helper.setVisible(R.id.tv_point, true);
                helper.setGone(R.id.iv_award, false);
                helper.setText(R.id.tv_point, (bean.getRank() + 1) +"");
            }
        } else {

            // The second tv_point call overrides the first and leaves it INVISIBLE. The award is
            // GONE, and the rank title and number are INVISIBLE but keep their space.
            helper.setVisible(R.id.tv_point, true);
            helper.setGone(R.id.iv_award, false);
            helper.setVisible(R.id.tv_point,false);
            helper.setVisible(R.id.tv_ranktitle,false);
            helper.setVisible(R.id.tv_rank_number,false);

        }
    }

}
