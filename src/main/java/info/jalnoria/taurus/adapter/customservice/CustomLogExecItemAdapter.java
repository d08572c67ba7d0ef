/*
 * Shows the exception items of a job log as an expandable list. Group rows (type 0) name an error
 * item and expand or collapse on tap. Content rows (type 1) show one numbered exception with its
 * solved state and a button that opens InspectionAddExceActivity for it. Content numbering comes
 * from where the row sits below its group in the adapter data, so it follows the current expanded
 * state.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;
import info.jalnoria.taurus.entity.joblog.NewJobLogEntity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionAddExceActivity;

import java.util.List;

public class CustomLogExecItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = CustomLogExecItemAdapter.class.getSimpleName();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_CONTENT = 1;
    public CustomLogExecItemAdapter(List<MultiItemEntity> data, int layoutResId, int Contentview) {
        super(data);
        //如果添加的是二级目录，addItemType就是TYPE_CONTENT，放的是二级菜单的layout，以此类推
        addItemType(TYPE_LEVEL_0, layoutResId);
        addItemType(TYPE_CONTENT, Contentview);

    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case TYPE_LEVEL_0:
                // Group rows hide the lookup and confirm views, which only content rows use;
                // content rows show them again, so recycled views switch correctly.
                NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean errList = (NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean) item;
                helper.setText(R.id.title_unit, errList.getName());
                helper.getView(R.id.lookup).setVisibility(View.GONE);
                helper.getView(R.id.confirm).setVisibility(View.GONE);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, so the toggle
                        // uses the row's current position even after earlier groups have expanded
                        // or collapsed.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (errList.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_CONTENT:
                NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean.ItemExceListBean itemErrlist = (NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean.ItemExceListBean) item;
                // Numbering counts entries from the nearest group row above, so each group starts at "1.".
                int dataPos = getData().indexOf(item);
                int num = 1;
                // For data [group, A, B, group, C], B at index 2 checks index 1 (A), then index 0
                // (a group), and stops with num 2, giving "2."; with no group above, num ends at
                // the index plus one.
                while (dataPos - num >= 0 && getData().get(dataPos - num).getItemType() != TYPE_LEVEL_0) {
                    num++;
                }
                helper.setText(R.id.title_unit, num + "." + itemErrlist.getExceExplain());

                helper.setVisible(R.id.lookup, true);
                helper.setVisible(R.id.confirm, true);

                helper.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped entry is copied field by field into an
                        // InspectionProcessItemExce and passed as the serializable "entity" extra,
                        // with isDailyLog set to true.
                        InspectionProcessItemExce entity = new InspectionProcessItemExce();
                        entity.setId(itemErrlist.getId());
                        entity.setExceExplain(itemErrlist.getExceExplain());
                        entity.setPdFlg(itemErrlist.getPdFlg());
                        entity.setProcessItemId(itemErrlist.getProcessItemId());
                        entity.setTargetType(itemErrlist.getTargetType());
                        entity.setAuditRes(itemErrlist.getAuditRes());
                        entity.setAuditImgUrl(itemErrlist.getAuditImgUrl());
                        entity.setImgUrl(itemErrlist.getImgUrl());


                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(mContext, InspectionAddExceActivity.class);
                        intent.putExtra("isDailyLog", true);
                        bundle.putSerializable("entity", entity);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                // The confirm view always reads "查看" in black here, which overrides any text or
                // color a recycled view had.
                helper.setText(R.id.confirm, "查看");
                helper.setTextColor(R.id.confirm,Color.parseColor("#000000"));



                // An empty or "0" audit result shows "未解决" in red; any other value shows "已解决" in
                // blue.
                if (TextUtils.isEmpty(itemErrlist.getJournalAuditRes())||TextUtils.equals(itemErrlist.getJournalAuditRes(), "0")) {
                    helper.setText(R.id.lookup, "未解决");
                    helper.setTextColor(R.id.lookup,Color.parseColor("#E72119"));

                }else {
                    helper.setText(R.id.lookup, "已解决");
                    helper.setTextColor(R.id.lookup,Color.parseColor("#38ADFF"));

                }


                break;

        }
    }


}
