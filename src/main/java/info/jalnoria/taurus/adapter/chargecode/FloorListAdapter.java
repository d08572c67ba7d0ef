/*
 * Renders selectable floor names and marks the chosen floor with blue text and the view's selected
 * state. The choice lives in each entity's isChose flag, so whoever changes the selection must
 * update those flags and refresh the adapter to move the highlight.
 */
package info.jalnoria.taurus.adapter.chargecode;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.CodeFloorEntity;

import java.util.List;

public class FloorListAdapter extends BaseQuickAdapter<CodeFloorEntity, BaseViewHolder> {
    public FloorListAdapter(int layoutResId, List<CodeFloorEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, CodeFloorEntity codeFloorEntity) {
        TextView inflate =holder.getView(R.id.floor_name_tv);
        holder.setText(R.id.floor_name_tv, codeFloorEntity.getFloorName());
        // Both branches set a color because row views are reused; without the else, a previously
        // chosen row would stay blue.
        if(codeFloorEntity.isChose()){
            inflate.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
        }else{
            inflate.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        // The selected state lets state-based resources in the layout follow the same flag as the
        // text color.
        inflate.setSelected(codeFloorEntity.isChose());
    }
}
