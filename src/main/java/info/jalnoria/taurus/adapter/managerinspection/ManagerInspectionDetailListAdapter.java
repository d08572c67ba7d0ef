/*
 * Renders each inspection detail item as a row with a title, a pair of result layouts and two
 * nested numbered lists. The nested lists are built from semicolon-separated standard strings. The
 * error status decides which result layout and text are selected, and whether the look-up and
 * add-abnormal actions are shown. Each nested list gets a new StringListAdapter on every bind. The
 * four clickable views are registered so the host's child-click listener receives their taps.
 */
package info.jalnoria.taurus.adapter.managerinspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.ManagerInspetionDetailListBean;

import java.util.Arrays;
import java.util.List;

public class ManagerInspectionDetailListAdapter extends BaseQuickAdapter<ManagerInspetionDetailListBean.DetailsDTO, BaseViewHolder> {
    public ManagerInspectionDetailListAdapter(int layoutResId, @Nullable List<ManagerInspetionDetailListBean.DetailsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerInspetionDetailListBean.DetailsDTO item) {
        RecyclerView standardList = helper.getView(R.id.manager_inspection_detail_list_standard_list);
        RecyclerView requireList = helper.getView(R.id.manager_inspection_detail_list_require_list);
        LinearLayout sapceDeviceResult1 = helper.getView(R.id.sapce_device_result1);
        LinearLayout sapceDeviceResult2 = helper.getView(R.id.sapce_device_result2);
        TextView sapceDeviceTv1 = helper.getView(R.id.sapce_device_result1_tv);
        TextView sapceDeviceTv2 = helper.getView(R.id.sapce_device_result2_tv);
        TextView lookup_exce = helper.getView(R.id.lookup_exce);
        TextView add_abnormal = helper.getView(R.id.add_abnormal);
        String errStatus = item.getErrStatus();//异常状态0是正常1是异常
        // TextUtils.equals accepts null, so a null status falls through to the final branch.
        if (TextUtils.equals("0",errStatus)){
            sapceDeviceResult1.setSelected(true);
            sapceDeviceTv1.setSelected(true);
            sapceDeviceResult2.setSelected(false);
            sapceDeviceTv2.setSelected(false);
            lookup_exce.setVisibility(View.GONE);
            add_abnormal.setVisibility(View.GONE);
        }else if (TextUtils.equals("1",errStatus)){
            sapceDeviceResult1.setSelected(false);
            sapceDeviceTv1.setSelected(false);
            sapceDeviceResult2.setSelected(true);
            sapceDeviceTv2.setSelected(true);
            lookup_exce.setVisibility(View.VISIBLE);
            add_abnormal.setVisibility(View.VISIBLE);
        }else {
            // Any status other than "0" or "1" clears both selections and hides both actions, so a
            // recycled row keeps no earlier state.
            sapceDeviceResult1.setSelected(false);
            sapceDeviceTv1.setSelected(false);
            sapceDeviceResult2.setSelected(false);
            sapceDeviceTv2.setSelected(false);
            lookup_exce.setVisibility(View.GONE);
            add_abnormal.setVisibility(View.GONE);
        }

        helper.setText(R.id.manager_inspection_detail_list_title,item.getName());
        String standard = item.getStandard();
        String photoStandard = item.getPhotoStandard();
        if (!TextUtils.isEmpty(standard)){
            // Example: "A;B;C" gives three rows shown as 1）A, 2）B and 3）C. String.split drops
            // trailing empty strings, so "A;B;" gives two rows, while "A;;B" keeps an empty middle
            // row.
            List<String> standardStringList = Arrays.asList(standard.split(";"));
            StringListAdapter maintenanceListAdapter = new StringListAdapter(R.layout.adapter_string_list, standardStringList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            standardList.setLayoutManager(layoutManager);
            standardList.setHasFixedSize(true);
            standardList.setAdapter(maintenanceListAdapter);
        }else {
            // Clearing the adapter stops a recycled row from showing the previous item's
            // standards.
            standardList.setAdapter(null);
        }
        // Photo requirements follow the same pattern and fill the second nested list.
        if (!TextUtils.isEmpty(photoStandard)){
            List<String> photoStandardStringList = Arrays.asList(photoStandard.split(";"));
            StringListAdapter maintenanceListAdapter = new StringListAdapter(R.layout.adapter_string_list, photoStandardStringList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            requireList.setLayoutManager(layoutManager);
            requireList.setHasFixedSize(true);
            requireList.setAdapter(maintenanceListAdapter);
        }else {
            requireList.setAdapter(null);
        }
        // These are registered on every bind. BaseQuickAdapter passes clicks on these ids to its
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.sapce_device_result1);
        helper.addOnClickListener(R.id.sapce_device_result2);
        helper.addOnClickListener(R.id.lookup_exce);
        helper.addOnClickListener(R.id.add_abnormal);
    }
}
