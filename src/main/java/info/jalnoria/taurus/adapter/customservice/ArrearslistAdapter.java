/*
 * Shows people with arrears. Each row gives a label built from getZj_cny() and the address, both
 * in red. A tap on the address is reported to the hosting context through ArrearitemCallback.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.ArrearsPersonEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ArrearslistAdapter extends BaseQuickAdapter<ArrearsPersonEntity, BaseViewHolder> {

    private boolean mIsSearch = false;
    private Context mContext;
    private Dialog mDetaildialog;
    private LayoutInflater mInflater;
    private ArrearitemCallback mCallback;
    private List<ArrearsPersonEntity> mData;
    public ArrearslistAdapter(int layoutResId, List<ArrearsPersonEntity> data,Context context) {

        super(layoutResId, data);
        mContext = context;
        // The context must implement ArrearitemCallback; any other context makes this cast throw
        // ClassCastException when the adapter is built.
        mCallback =(ArrearitemCallback) context;
    }

    public void updateDataSet(List<ArrearsPersonEntity> data) {
        // This replaces the library's data list without notifying, so callers must trigger a
        // refresh themselves before the new rows show.
        super.mData = data;
    }
    public void setSearchResult(boolean flag) {
        mIsSearch = flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, ArrearsPersonEntity item) {
        DecimalFormat df = new DecimalFormat("######0.00");

        // The position is read once at bind time and captured by the listener below, so the
        // callback gets the position this row had when it was last bound.
        int position = helper.getAdapterPosition();

       // The mContext field is overwritten with the row view's context before the red color is
       // looked up.
       int color = (mContext = helper.getConvertView().getContext()).getResources().getColor(R.color.text_color_red);

        TextView mItemArrears = helper.getView(R.id.item_arrears);
        TextView mName = helper.getView(R.id.item_name);
        TextView mItemValue = helper.getView(R.id.item_value);

        String name = item.getName();
        String roomNo = item.getAddress();
        String tel = item.getTel();

        mItemArrears.setText("截止年月:" + item.getZj_cny());
        mItemArrears.setTextColor(color);

        mItemValue.setText(roomNo);
        mItemValue.setTextColor(color);

        mItemValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCallback.onItemSelect(position);

            }
        });


    }

}
