/*
 * Shows an inspection space's devices read-only. Each row has its number, name, code and type, the
 * note text or a placeholder, the recorded result, and a grid of stored photos. Photo URLs are
 * built from the item's semicolon-separated image address. Tapping a photo opens a full-size
 * viewer over all of that row's photos. Only the result area that matches the item's status stays
 * visible.
 */
package info.jalnoria.taurus.adapter.newinspection;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.bean.ImageItem;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.inspection.DeviceListBean;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:
 * 巡检操作界面适配器
 */

public class NewInspectionSpaceDeviceLookListAdapter extends BaseQuickAdapter<DeviceListBean, BaseViewHolder> {

    private ImagePickerWithDeleteAdapter adapter;
    private int maxImgCount = 4;

    public NewInspectionSpaceDeviceLookListAdapter(int layoutResId, List<DeviceListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DeviceListBean item) {
        ImageView resultbutton1 = helper.getView(R.id.sapce_device_rbtn1);
        ImageView resultbutton2 = helper.getView(R.id.sapce_device_rbtn2);
        ImageView resultbutton3 = helper.getView(R.id.sapce_device_rbtn3);

        TextView explain_tv = helper.getView(R.id.device_txt_explain_tv);
        LinearLayout result1 = helper.getView(R.id.sapce_device_result1);
        LinearLayout result2 = helper.getView(R.id.sapce_device_result2);
        LinearLayout result3 = helper.getView(R.id.sapce_device_result3);
        LinearLayout ll_pic_add = helper.getView(R.id.ll_pic_add);

        final String desc;

        // A null or empty description becomes an empty string, which the next check replaces with
        // the placeholder text.
        if (TextUtils.isEmpty(item.getEqDescription())) {
            desc = "";
        } else {
            desc = item.getEqDescription();
        }

        if (!TextUtils.isEmpty(desc)) {
            explain_tv.setText(desc);
        } else {
            explain_tv.setText("暂无备注说明");
        }


        // Rebuilt on each bind from the stored address and captured by the click handler below, so
        // the viewer receives only this row's photo URLs.
        final ArrayList<ImageItem> selImageList = new ArrayList<>();
        String picPath = item.getEqImgAddress();

        // Each semicolon-separated name becomes a URL under the image base. For "a.jpg;b.jpg" the
        // grid gets two items: imgbase + "/upload/images/a.jpg" and imgbase +
        // "/upload/images/b.jpg". String.split drops trailing empty parts, so "a.jpg;" gives one
        // item.
        if (!TextUtils.isEmpty(picPath)) {
            List<String> imgs = Arrays.asList(picPath.split(";"));
            if (imgs != null) {
                for (String path : imgs) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(Constants.imgbase + "/upload/images/" + path);
                    selImageList.add(imageItem);
                }
            }
        }

        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        // Delete buttons are hidden and no child-click listener is set, so the grid supports
        // viewing only.
        adapter.setShowDelete(false);
        RecyclerView recyclerView = helper.getView(R.id.sapce_device_pic_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //itemView即为RecyclerView点击的View,用于转场动画
                //position即为RecyclerView点击的item的位置，用于查看图片
                ArrayList<String> listsUrl = new ArrayList<>();
                // Copies every photo URL in order, so the viewer can page through all of them
                // starting at the tapped position.
                if (itemView != null) {
                    if (selImageList != null) {
                        if (selImageList.size() > 0) {
                            for (int j = 0; j < selImageList.size(); j++) {
                                String url = selImageList.get(j).path;
                                listsUrl.add(url);
                            }
                        }
                    }
                    // The drawing cache supplies the tile's bitmap, which the scale-up transition
                    // starts from.
                    itemView.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(itemView, itemView.getDrawingCache(), 0, 0);
                    // mContext is cast to Activity here, so the adapter must be created with an
                    // Activity context.
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) mContext, listsUrl, position, "");
                    ActivityCompatICS.startActivity((Activity) mContext, intent, optionsCompat.toBundle());
                }
            }
        });


        helper.setText(R.id.space_device_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.space_device_name, item.getEqName());
        helper.setText(R.id.space_device_code, item.getEqNo());
        helper.setText(R.id.space_device_type, item.getEqType());

        // Taps on the result areas are still registered and reach the base adapter's child click
        // listener, although this view only displays them.
        helper.addOnClickListener(R.id.sapce_device_result1);
        helper.addOnClickListener(R.id.sapce_device_result2);
        helper.addOnClickListener(R.id.sapce_device_result3);

        // Status "0", "1" or "2" shows the photo area and keeps only the matching result area
        // visible, with its button selected; for "1" that is result2. Any other status, null
        // included, hides all three result areas and the photos.
        if (TextUtils.equals("0", item.getEqStatus())) {
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(true);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(false);
            result1.setVisibility(View.VISIBLE);
            result2.setVisibility(View.GONE);
            result3.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.getEqStatus())) {
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(true);
            resultbutton3.setSelected(false);
            result1.setVisibility(View.GONE);
            result2.setVisibility(View.VISIBLE);
            result3.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", item.getEqStatus())) {
            ll_pic_add.setVisibility(View.VISIBLE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(true);
            result1.setVisibility(View.GONE);
            result2.setVisibility(View.GONE);
            result3.setVisibility(View.VISIBLE);
        } else {
            ll_pic_add.setVisibility(View.GONE);
            resultbutton1.setSelected(false);
            resultbutton2.setSelected(false);
            resultbutton3.setSelected(false);
            result1.setVisibility(View.GONE);
            result2.setVisibility(View.GONE);
            result3.setVisibility(View.GONE);
        }


    }


}
