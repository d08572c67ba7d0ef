/*
 * Shows leave records in a list. initView sets the title, builds the RecyclerView and adapter on
 * dataList, and puts the loading layout in status 4. initData posts the username and accessKey
 * saved in SPUtils to Constants.leave_list1, and the callback appends the parsed
 * NewLeaveRecordsEntity rows to dataList before choosing a loading status. Tapping a row opens
 * LeaveStatusActivity with that record's codes, and the loading layout's reload clears the list
 * and repeats the request. mAdapter is created in initView, so initListen must run after it.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveRecordsV2Adapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.NewLeaveRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：V2版本的请假记录界面
 */
public class LeaveRecordsV2Activity extends SwipeBackBaseActivity {


    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoading;

    @BindView(R.id.records_recyclerView)
    RecyclerView mRecyclerView;


    /**
     * The same list object is handed to the adapter, filled by getRecordsList and read by position
     * in the item click handler.
     */
    private List<NewLeaveRecordsEntity> dataList = new ArrayList<>();
    private LeaveRecordsV2Adapter mAdapter;




    @Override
    protected void initView() {
        mTitle.setText("请假记录");
        initRecyclerView();

        // Status 4 is set before each request, both here and in onReload.
        mLoading.setStatus(4);
        mLoading.setEmptyText("暂无请假记录哦~");
    }

    /**
     * Called from initView, which is the only place mAdapter is assigned.
     */
    private void initRecyclerView() {
        mAdapter = new LeaveRecordsV2Adapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_records);
    }



    @Override
    protected void initData() {
        getRecordsList();
    }

    private void getRecordsList() {
        // Both default to "" when nothing is stored, and the request is still sent with the empty
        // values.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // With no network no request is made, and the layout goes straight to status 3.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.leave_list1)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // Transport failures and server rejections (resCode other than "0") both end
                    // in status 2.
                    mLoading.setStatus(2);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // An empty body or text that fails isGoodJson shows status 1, the same as a
                    // successful reply with no rows.
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");

                        // resCode is compared as a string, so a missing field (null) counts as a
                        // failure.
                        if("0".equals(resCode)) {
                            String obj = object.getString("obj");

                            // A body of "[]" is not empty text, so it takes this branch and shows
                            // the empty status when the parsed list has no rows.
                            if(!TextUtils.isEmpty(obj)) {
                                List<NewLeaveRecordsEntity> entities = JSON.parseArray(obj, NewLeaveRecordsEntity.class);
                                // Rows are appended, not replacing what is there, which is why
                                // onReload clears dataList before calling this again.
                                dataList.addAll(entities);
                                mAdapter.notifyDataSetChanged();
                                // For example, an "obj" of "[]" parses to an empty list and gives
                                // status 1, while one record gives status 0.
                                mLoading.setStatus(entities.isEmpty() ? 1 : 0);
                            } else {
                                mLoading.setStatus(1);
                            }

                        } else {
                            mLoading.setStatus(2);
                            showToast(resMsg);
                            // Besides the toast, the server message goes to VerificateFailedUtil
                            // together with the context.
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }else {
                      mLoading.setStatus(1);
                    }

                }
            });
        }else {
          mLoading.setStatus(3);
        }
    }



    /**
     * Bound to the back button; finishes first, then calls backOutAnimation from the base class.
     */
    @OnClick(R.id.include_head_goback)
    void onClick() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into dataList, so it relies on the
                // adapter's rows being in dataList's order.
                NewLeaveRecordsEntity entity = dataList.get(position);
                String code = entity.getCode();
                LogUtils.w("传："+code);
                Intent intent = new Intent(mContext, LeaveStatusActivity.class);
                // LeaveStatusActivity receives the record's code as "leaveCode" and its task code
                // as "taskCode".
                intent.putExtra("leaveCode", code);
                intent.putExtra("taskCode", entity.getTaskCode());
                startActivity(intent);
            }
        });

        /** 当无数据、网络不可用、加载错误的时候会调用
         ＊ 该方法将回调重新加载数据 */
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Clearing first keeps the appended rows from duplicating the previous load.
                if(dataList != null && dataList.size() >0) {
                    dataList.clear();
                }
                mLoading.setStatus(4);
                getRecordsList();
            }
        });
    }


}
