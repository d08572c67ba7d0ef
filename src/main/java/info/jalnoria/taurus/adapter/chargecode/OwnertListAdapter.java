/*
 * Lists rooms with their customers as selectable labels. Each label is built from the floor name,
 * room name and customer name. Rows whose isChose flag is set get blue text and the selected
 * state, so changing the selection means updating those flags and refreshing the adapter.
 */
package info.jalnoria.taurus.adapter.chargecode;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargeproject.WyRoomEntity;

import java.util.List;

public class OwnertListAdapter extends BaseQuickAdapter<WyRoomEntity, BaseViewHolder> {
    public OwnertListAdapter(int layoutResId, List<WyRoomEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WyRoomEntity codeEntity) {
        TextView inflate =holder.getView(R.id.project_name_tv);
        // Example: floor "B2", room "301" and customer "Owner" give "B2301-Owner"; with no floor
        // object the label is "301-Owner". Floor and room are joined with no separator.
        String showName="";
        if(codeEntity.getWyFloor()!=null){
            showName=codeEntity.getWyFloor().getString("floorName")+codeEntity.getRoomName()+"-"+codeEntity.getCusName();
        }else{
            showName=codeEntity.getRoomName()+"-"+codeEntity.getCusName();
        }
        holder.setText(R.id.project_name_tv, showName);
        // The color is set on both branches, so a reused row never keeps the highlight of the item
        // it showed before.
        if(codeEntity.isChose()){
            inflate.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
        }else{
            inflate.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        inflate.setSelected(codeEntity.isChose());
    }
}
