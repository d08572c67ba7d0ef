/*
 * Lists a floor's rooms as selectable labels by room name. The room whose isChose flag is set gets
 * blue text and the selected view state. That flag is the only source of selection, so the list
 * must be refreshed after it changes.
 */
package info.jalnoria.taurus.adapter.chargecode;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.CodeFloorEntity;

import java.util.List;

public class RoomListAdapter extends BaseQuickAdapter<CodeFloorEntity.RoomListDTO, BaseViewHolder> {
    public RoomListAdapter(int layoutResId, List<CodeFloorEntity.RoomListDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, CodeFloorEntity.RoomListDTO codeRoomEntity) {
        TextView inflate =holder.getView(R.id.floor_name_tv);
        holder.setText(R.id.floor_name_tv, codeRoomEntity.getRoomName());
        // Both branches assign a color, since a reused row could otherwise keep the chosen-item
        // blue.
        if(codeRoomEntity.isChose()){
            inflate.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
        }else{
            inflate.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        // setSelected mirrors the same flag for any state-driven styling in the row layout.
        inflate.setSelected(codeRoomEntity.isChose());
    }
}
