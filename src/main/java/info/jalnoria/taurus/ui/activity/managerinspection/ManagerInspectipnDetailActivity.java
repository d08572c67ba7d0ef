/*
 * Displays the detail entries of one inspection item, rebuilt from the JSON string that the point
 * list screen puts in the "pointdetail" extra, with no server call. Each entry's child buttons
 * open the add-exception screen with a result type, or the exception list. These intents forward
 * the entry id, this item's index in the parent list, the entry's own position and the inspection
 * type. When an Event_Refresh_Inspection_detail_List arrives, every entry with the event's id gets
 * the event's result as its error status and the list is redrawn. The title is set only for
 * inspection type 5 or 6; any other value keeps the layout's title.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.managerinspection.ManagerInspectionDetailListAdapter;
import info.jalnoria.taurus.entity.inspection.ManagerInspetionDetailListBean;
import info.jalnoria.taurus.event.Event_Refresh_Inspection_detail_List;
import info.jalnoria.taurus.ui.activity.inspection.InspectionAddExceActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceListActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerInspectipnDetailActivity extends SwipeBackBaseActivity {

    private ManagerInspectionDetailListAdapter managerInspectionDetailListAdapter;

    @BindView(R.id.include_head_title)
    TextView myTitle;

    @BindView(R.id.manager_inspection_detail_list)
    RecyclerView mdetailRv;

    private String taskId = "";

    /**
     * The adapter's backing list. It is filled once in initView and afterwards changed only in
     * place.
     */
    private List<ManagerInspetionDetailListBean.DetailsDTO> listBeans = new ArrayList<>();

    /**
     * Index of this item in the point list, passed on to the exception screens as "parentindex".
     */
    private int mTaskParentIndex = 0;
    private String detail = "";

    private String mTaskId = "";
    private int inspectionType = 0;


    @Override
    protected void initView() {
        // Registered before the list is built and unregistered in onDestroy, so onEventRefresh
        // runs only while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        inspectionType = intent.getIntExtra("inspectionType", 0);
        mTaskParentIndex = intent.getIntExtra("parentindex", 0);
        detail = intent.getStringExtra("pointdetail");
        mTaskId = intent.getStringExtra("taskid");
        if (inspectionType == 5) {
            myTitle.setText("经理巡检");
        }else if (inspectionType == 6){
            myTitle.setText("维保巡检");
        }
        // An empty or missing detail string leaves the list empty, and the adapter then shows its
        // empty view.
        if (!TextUtils.isEmpty(detail)) {
            ManagerInspetionDetailListBean mb = JSON.parseObject(detail, ManagerInspetionDetailListBean.class);
            if (listBeans != null && mb != null) {
                listBeans.clear();
                listBeans.addAll(mb.getDetails());
            }
        }
        initRecyclerview();

    }

    private void initRecyclerview() {
        managerInspectionDetailListAdapter = new ManagerInspectionDetailListAdapter(R.layout.adapter_manager_inspection_detail_list,listBeans);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // requesting a new layout from its parent.
        mdetailRv.setHasFixedSize(true);
        mdetailRv.setLayoutManager(new LinearLayoutManager(this));
        mdetailRv.setAdapter(managerInspectionDetailListAdapter);
        managerInspectionDetailListAdapter.setEmptyView(R.layout.item_empty_white_view,mdetailRv);
        ((TextView) managerInspectionDetailListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView)managerInspectionDetailListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manager_inspection_detail_layout);
    }

    @Override
    protected void initData() {

    }

    /**
     * Relies on the adapter built by initRecyclerview in initView, so this must run after
     * initView.
     */
    @Override
    protected void initListen() {
        managerInspectionDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()){
                    // Both buttons open the add-exception screen with result type "0".
                    // sapce_device_result1 below does the same with "1". The size check skips
                    // positions no longer in the list.
                    case R.id.add_abnormal :
                    case R.id.sapce_device_result2 :
                        if (listBeans != null && listBeans.size() > position) {
                            Intent intent = new Intent(ManagerInspectipnDetailActivity.this, InspectionAddExceActivity.class);
                            intent.putExtra("id", listBeans.get(position).getId());
                            intent.putExtra("parentindex",mTaskParentIndex);
                            intent.putExtra("processparentindex", position);
                            intent.putExtra("inroom",false);
                            intent.putExtra("resulttype","0");
                            intent.putExtra("inspectiontype", inspectionType);
                            startActivity(intent);
                        }
                        break;
                    // Opens the exception list for this entry with firtfromParent set to true,
                    // passing the same indexes as the add-exception branches.
                    case R.id.lookup_exce :
                        Intent intent = new Intent(ManagerInspectipnDetailActivity.this, InspectionExceListActivity.class);
                        intent.putExtra("id", listBeans.get(position).getId());
                        intent.putExtra("firtfromParent",true);
                        intent.putExtra("parentindex",mTaskParentIndex);
                        intent.putExtra("processparentindex", position);//巡检项中的index
                        intent.putExtra("inroom",false);
                        intent.putExtra("inspectiontype", inspectionType);
                        startActivity(intent);
                        break;
                    case R.id.sapce_device_result1 :
                        if (listBeans != null && listBeans.size() > position) {
                            Intent exceintent = new Intent(ManagerInspectipnDetailActivity.this, InspectionAddExceActivity.class);
                            exceintent.putExtra("id", listBeans.get(position).getId());
                            exceintent.putExtra("parentindex",mTaskParentIndex);
                            exceintent.putExtra("processparentindex", position);
                            exceintent.putExtra("inroom",false);
                            exceintent.putExtra("resulttype","1");
                            exceintent.putExtra("inspectiontype", inspectionType);
                            startActivity(exceintent);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @OnClick({
            R.id.include_head_goback,
    })
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches by id across the whole list, so duplicate ids all receive the new status; an id that
     * matches nothing changes no entry, but the adapter is still notified. For example, id "a1"
     * with result "1" sets errStatus to "1" on each entry whose id is "a1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Inspection_detail_List event) {
        String id = event.getId();
        String result = event.getResult();
        Log.d("inspector","onEventRefresh"+" id = "+id+", result = "+result);
        if (listBeans != null && listBeans.size() >0) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (TextUtils.equals(id,listBeans.get(i).getId())) {
                    listBeans.get(i).setErrStatus(result);
                }
            }
        }
        managerInspectionDetailListAdapter.notifyDataSetChanged();
    }
}
