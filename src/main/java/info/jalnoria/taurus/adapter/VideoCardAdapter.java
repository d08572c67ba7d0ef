/*
 * Binds CarOrderEntity items into cards that show the name and plate number, with a thumbnail icon
 * chosen by the type set through setCardType.
 */
package info.jalnoria.taurus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.statics.CarOrderEntity;

import java.util.List;

public class VideoCardAdapter extends BaseQuickAdapter<CarOrderEntity, BaseViewHolder> {

    /**
     * Read on every bind: 1 selects the car icon, and any other value, including the default 0,
     * selects the generic video thumbnail.
     */
    private int mType;

    public VideoCardAdapter(int layoutResId, List<CarOrderEntity> data) {
        super(layoutResId, data);

    }

    /**
     * Only rows bound after this call use the new type, because no refresh is triggered here.
     */
    public void setCardType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarOrderEntity item) {
        helper.setText(R.id.tv_title, item.getPkName());
        helper.setText(R.id.tv_tag, item.getPlateNumber());//这里是车牌号

        if (mType == 1) {
            helper.setImageResource(R.id.iv_video_small_card, R.mipmap.ic_video_car);
        } else {
            helper.setImageResource(R.id.iv_video_small_card, R.mipmap.icon_videothump);
        }

    }

}
