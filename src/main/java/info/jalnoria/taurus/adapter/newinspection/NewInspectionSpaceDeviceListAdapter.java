/*
 * Binds each device of an inspection space to an editable row with its number, name, code, type, a
 * three-way result choice, a note field and a photo grid of up to four images. The adapter keeps
 * no inspection state itself. Note edits and photo taps go out through a ChildClickListener, each
 * with the device row's layout position. Result taps go through the base adapter's child click
 * callbacks. The host updates the DeviceListBean and rebinds, because convert redraws the result
 * buttons and the photo area from the item's status.
 */
package info.jalnoria.taurus.adapter.newinspection;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.DeviceListBean;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.util.List;

/**
 * Description:
 *  巡检操作界面适配器
 */

public class NewInspectionSpaceDeviceListAdapter extends BaseQuickAdapter<DeviceListBean, BaseViewHolder> {

    /**
     * Replaced on every bind, so it refers only to the grid of the last row bound.
     */
    private ImagePickerWithDeleteAdapter adapter;
    private int maxImgCount = 4;

    public NewInspectionSpaceDeviceListAdapter(int layoutResId, List<DeviceListBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(final BaseViewHolder helper, final DeviceListBean item) {
        ImageView resultbutton1 = helper.getView(R.id.sapce_device_rbtn1);
        ImageView resultbutton2 = helper.getView(R.id.sapce_device_rbtn2);
        ImageView resultbutton3 = helper.getView(R.id.sapce_device_rbtn3);
        // Keeps this holder from being reused for another item while the watcher and photo grid
        // attached below still reference this row's item and position.
        helper.setIsRecyclable(false);
        LinearLayout ll_pic_add = helper.getView(R.id.ll_pic_add);

        final EditText explain_et = helper.getView(R.id.device_txt_explain);

        // An empty description leaves the field's current text unchanged instead of clearing it.
        if (!TextUtils.isEmpty(item.getEqDescription())){
            explain_et.setText(item.getEqDescription());
        }
        // Added after the prefill, so the setText above is not reported back through the listener.
        explain_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text is reported, an empty one included, so clearing the field reaches the
                // listener.
                if (s != null) {
                    if (childClickListener != null){
                        childClickListener.onClickEdit(helper.getLayoutPosition(),s.toString());
                    }
                }
            }
        });



        // The grid shows the item's own image list, so photos the host adds to or removes from
        // that list appear after a rebind.
        adapter = new ImagePickerWithDeleteAdapter(mContext, item.getImgs(), maxImgCount);
        RecyclerView recyclerView = helper.getView(R.id.sapce_device_pic_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // A tap on a control inside a photo tile, the delete button according to the comment
        // below, reports that photo's index and the device row's position.
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                //childView即为RecyclerView子View中的组件
                //position即为RecyclerView点击的item的位置，删除证明的位置
                if (childClickListener != null){
                    childClickListener.onClickChild(childView,position,helper.getLayoutPosition());
                }
            }
        });
        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //itemView即为RecyclerView点击的View,用于转场动画
                //position即为RecyclerView点击的item的位置，用于打开图片选择器，查看图片
                if (childClickListener != null){
                    // The add tile reports the current photo count, e.g. 2 when two photos exist,
                    // which is the index the next photo will take. Any other tile reports that
                    // photo's index so it can be viewed.
                    if (position == ImagePickerWithDeleteAdapter.IMAGE_ITEM_ADD){
                        childClickListener.onClickItem(itemView,item.getImgs().size(),helper.getLayoutPosition());
                    }else {
                        childClickListener.onClickItemLook(itemView,position,helper.getLayoutPosition());
                    }
                }
            }
        });


        // Row numbers are one-based: layout position 0 shows "1".
        helper.setText(R.id.space_device_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.space_device_name, item.getEqName());
        helper.setText(R.id.space_device_code, item.getEqNo());
        helper.setText(R.id.space_device_type, item.getEqType());

        // These taps go to the base adapter's OnItemChildClickListener, not to ChildClickListener.
        helper.addOnClickListener(R.id.sapce_device_result1);
        helper.addOnClickListener(R.id.sapce_device_result2);
        helper.addOnClickListener(R.id.sapce_device_result3);

        // Status "0", "1" or "2" selects exactly one of the three result buttons and shows the
        // photo area. Any other value, null included, clears all three and hides the area. Every
        // branch sets all three buttons, so no earlier selection survives a rebind.
        if (TextUtils.equals("0",item.getEqStatus())){
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(true);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(false);
        } else if (TextUtils.equals("1",item.getEqStatus())){
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(true);
            resultbutton3.setSelected(false);
        } else if (TextUtils.equals("2",item.getEqStatus())){
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(true);
        } else {
            ll_pic_add.setVisibility(View.GONE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(false);
        }


    }



    /**
     * Optional; each callback is skipped while it is null.
     */
    private ChildClickListener childClickListener;

    public void setChildClickListener(ChildClickListener childClickListener){
        this.childClickListener = childClickListener;
    }





    /**
     * Each callback receives the device row's layout position so the host can find its
     * DeviceListBean. onClickItem receives the photo count, and onClickItemLook and onClickChild
     * receive a photo index.
     */
    public interface ChildClickListener{

        void onClickEdit(int layoutPosition,String desc);

        void onClickItem(View itemView,int size,int layoutPosition);

        void onClickItemLook(View itemView,int position,int layoutPosition);

        void onClickChild(View childView,int position,int layoutPosition);

    }

}
