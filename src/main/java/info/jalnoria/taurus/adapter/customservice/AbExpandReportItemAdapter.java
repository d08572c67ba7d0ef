/*
 * Binds a two-level inspection report list. Group rows (type 0) show the inspection time with
 * exception and handled counts. Content rows (type 1) show one inspection item with its normal or
 * abnormal result as radio buttons. Content rows with result "1" open InspectionExceListActivity
 * for that item when their counter view is tapped. The item type decides both the layout
 * registered in the constructor and the cast in convert, so each entity must match its declared
 * type.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportItem;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceListActivity;

import java.util.List;

public class
AbExpandReportItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = AbExpandReportItemAdapter.class.getSimpleName();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * The first layout id is used for group rows and the second for content rows; the library
     * picks one by each entity's item type.
     */
    public AbExpandReportItemAdapter(List<MultiItemEntity> data, int layoutResId, int Contentview) {
        super(data);
        //如果添加的是二级目录，addItemType就是TYPE_CONTENT，放的是二级菜单的layout，以此类推
        addItemType(TYPE_LEVEL_0, layoutResId);
        addItemType(TYPE_CONTENT, Contentview);

    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity entity) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_LEVEL_0:
                // The cast relies on every type-0 entity being an InspectionProcessReport; any
                // other class here throws ClassCastException.
                InspectionProcessReport reportGroup = (InspectionProcessReport) entity;
                holder.setText(R.id.tv_date, reportGroup.getInspectionTime());
                holder.setText(R.id.abnr_sum, "异常数：" + reportGroup.getExceptionNum());
                holder.setText(R.id.ok_num, "解决数：" + reportGroup.getHandleNum());



                break;
            case TYPE_CONTENT:

                InspectionProcessReportItem reportItemGroup = (InspectionProcessReportItem) entity;
                holder.setText(R.id.title_unit, reportItemGroup.getName());
                RadioButton okBtnB = holder.getView(R.id.normal);
                RadioButton abBtnB = holder.getView(R.id.abnormal);
                /**
                 * 1 有异常 0 无异常
                 */
                if (TextUtils.equals(reportItemGroup.getErrStatus(), "1")) {
                    holder.setVisible(R.id.abnr_sum, true);//异常数量
                    holder.setVisible(R.id.ok_num, true);//解决数量
                } else if (TextUtils.equals(reportItemGroup.getErrStatus(), "0")) {
                    holder.setVisible(R.id.abnr_sum, false);//异常数量
                    holder.setVisible(R.id.ok_num, false);//解决数量
                } else {
                    // Any status other than "1", including null, hides both counters, the same as
                    // "0".
                    holder.setVisible(R.id.abnr_sum, false);//异常数量
                    holder.setVisible(R.id.ok_num, false);//解决数量
                }

                /**
                 * 是否解决了 1是0否
                 */
                if (TextUtils.equals(reportItemGroup.getHandleFlg(), "1")) {
                    // In content rows the abnr_sum view is reused for the handled state, which
                    // replaces the counter text.
                    holder.setText(R.id.abnr_sum, "解决");
                } else {
                    holder.setText(R.id.abnr_sum, "未解决");
                }

                /**
                 * "1":异常，"0":正常
                 */
                holder.getView(R.id.ok_num).setOnClickListener(null);
                // The ok_num listener was cleared just above so that a recycled row keeps no tap
                // from an earlier abnormal item; only result "1" installs a new one.
                if (TextUtils.equals(reportItemGroup.getResult(), "0")) {
                    okBtnB.setChecked(true);

                } else if (TextUtils.equals(reportItemGroup.getResult(), "1")) {
                    abBtnB.setChecked(true);
                    holder.addOnClickListener(R.id.ok_num);
                    holder.getView(R.id.ok_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads reportItemGroup from this bind, so a tap opens
                            // the list for the item last bound to this row.
                            Intent intent = new Intent();
                            intent.setClass(mContext, InspectionExceListActivity.class);
                            intent.putExtra("id", reportItemGroup.getId());
                            intent.putExtra("isFromReport", true);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    okBtnB.setChecked(false);
                    abBtnB.setChecked(false);
                }

                // Operator flag "1" makes both radio buttons non-clickable, so the shown result
                // cannot be changed from the row; any other value makes them clickable again on
                // recycled rows.
                if (TextUtils.equals(reportItemGroup.getOperatorFlg(), "1")) {
                    abBtnB.setClickable(false);
                    okBtnB.setClickable(false);

                } else {
                    abBtnB.setClickable(true);
                    okBtnB.setClickable(true);
                }
                break;
        }
    }
}
