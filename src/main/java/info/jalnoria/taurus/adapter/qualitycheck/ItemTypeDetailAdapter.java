package info.jalnoria.taurus.adapter.qualitycheck;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.check.CheckTypeEnity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds check-type items into rows showing a score and content with a checkbox, and keeps a
 * single-choice selection in a position-to-flag map. The constructor seeds positions 0 to 29 as
 * unchecked, singlesel clears every flag and sets one, and convert reads the flag for the row
 * being bound.
 */
public class ItemTypeDetailAdapter extends BaseQuickAdapter<CheckTypeEnity, BaseViewHolder> {
    private int mSize = 0;
    /**
     * Maps an adapter position to its checked flag. Only the positions written by the constructor,
     * resetMap or singlesel have entries.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private ArrayList<String> list= new ArrayList<>();
    public ItemTypeDetailAdapter(int res, List<CheckTypeEnity> data) {
        super(res, data);
        for(int j = 0;j <30;j++){
            list.add("这是条目"+j);
            map.put(j, false);
        }
    }
    public void resetMap(){
        // Sets positions 0 to 29 back to unchecked.
        for(int j = 0;j <30;j++){
            list.add("这是条目"+j);
            map.put(j, false);
        }
    }
    public void setDataSize(int size) {
        mSize = size;
    }
    /**
     * Clearing every entry before setting the new one keeps at most one position true. A position
     * of 30 or more adds a new key.
     */
    public void singlesel(int position){
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            entry.setValue(false);
        }
        // All rows are refreshed so the previously checked box is redrawn unchecked.
        map.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeEnity item) {
        Context ctx = helper.getConvertView().getContext();
        helper.setText(R.id.tv_point,""+item.getScore());
        helper.setText(R.id.tv_content,item.getContents());
        if(map!=null){
            // A position with no map entry yields null, and Boolean.TRUE.equals(null) is false, so
            // that row shows unchecked.
            helper.setChecked(R.id.check,Boolean.TRUE.equals(map.get(helper.getAdapterPosition())));
        }
        // Checkbox taps go to the adapter's child-click callback, which can then call singlesel.
        helper.addOnClickListener(R.id.check);


    }



}
