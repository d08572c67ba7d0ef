/*
 * Shows one repair record passed in through the intent extra "entity", then loads its processing
 * steps from the server into a list. initView copies the record's fields into the text views and
 * calls getFlowItems. getFlowItems posts the record's ID and, on success, rebuilds the step
 * adapter from the returned array. The record must be in the extras before initView runs, since
 * every text field and the request read from it.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.RepairStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairFlowItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;

import okhttp3.Call;


public class RepairOnlyDetailActivity extends SwipeBackBaseActivity {

    @BindView(R.id.tv_repairName)
    TextView tv_repairName;
    @BindView(R.id.tv_repairTime)
    TextView tv_repairTime;
    @BindView(R.id.tv_repairAddress)
    TextView tv_repairAddress;
    @BindView(R.id.tv_repair_type)
    TextView tv_repair_type;
    @BindView(R.id.tv_repair_bw)
    TextView tv_repair_bw;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;


    /**
     * Set in initView from the intent. getFlowItems reads its ID, so it must be assigned before
     * that request.
     */
    private RepairCustomerTodoEntity entity;
    private int mStatus;
    /**
     * Replaced by a new list on each successful response. The adapter built in initRcyclerView
     * holds whichever instance was current when it was built.
     */
    private ArrayList<RepairFlowItem> mComplainFlowItems = new ArrayList<>();
    RepairStatusAdapter repairStatusAdapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("报修详情");
        // RepairFragment places a RepairCustomerTodoEntity under this key. A missing extra or a
        // value of a different type makes this line throw.
        entity = (RepairCustomerTodoEntity) this.getIntent().getExtras().getSerializable("entity");
        mStatus = entity.getStatus();
        tv_repairName.setText("报修人：" + entity.getRepairUserName());
        tv_repairTime.setText(entity.getRepairDate());
        tv_repairAddress.setText(entity.getRoomName());
        tv_content.setText(entity.getContents());
        tv_repair_bw.setText(entity.getRepairPartName());
        tv_repair_type.setText(entity.getRepairTypeName());
        tv_status.setText("状态：" + entity.getStatusName());

        getFlowItems();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_project_repair_detail);
    }

    @Override
    protected void initListen() {

    }

    private void getFlowItems() {
        // Without a network nothing is requested and no message is shown, so the step list stays
        // empty.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.repair_getFlowItems)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairId", entity.getId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if(BaseActivity.isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            // Only resCode "0" updates the list. "2" shows resMsg, while "1" and
                            // any other code are ignored.
                            if ("0".equals(code)) {
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    // Clearing empties the list that the previous adapter still
                                    // holds, before the field is pointed at the newly parsed one.
                                    mComplainFlowItems.clear();
                                    mComplainFlowItems = (ArrayList<RepairFlowItem>) JSON.parseArray(obj, RepairFlowItem.class);
                                    // The adapter is recreated on every success so that it holds
                                    // the new list. setDataSize then gives it the row count, for
                                    // example 4 for a four-item array.
                                    initRcyclerView();
                                    repairStatusAdapter.setDataSize(mComplainFlowItems.size());
                                    repairStatusAdapter.notifyDataSetChanged();
                                }
                            } else if ("1".equals(code)) {

                            } else if ("2".equals(code)) {
                                showToast(msg);
                            }
                        }
                    }
                }
            });
        }
    }

    private void initRcyclerView() {
        repairStatusAdapter = new RepairStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        repairStatusAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(repairStatusAdapter);
        // Nested scrolling is turned off so the list scrolls as part of its parent rather than on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
