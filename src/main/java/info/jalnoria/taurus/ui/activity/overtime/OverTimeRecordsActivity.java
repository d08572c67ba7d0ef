/*
 * Lists the signed-in user's overtime records. initView sets the title, builds the RecyclerView
 * over dataList and shows the Loading state. initData then posts the stored username and accessKey
 * to the overtime list URL and parses the reply with fastjson. The outcome picks the LoadingLayout
 * status: No_Network, Error, Empty or Success. Tapping a row opens OvertimeStatusActivity for that
 * record, and reload clears the list and fetches again. initListen uses mAdapter, so it needs
 * initRecyclerView to have run first.
 */
package info.jalnoria.taurus.ui.activity.overtime;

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
import info.jalnoria.taurus.adapter.overtime.OvertimeRecordsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.overtime.OverTimeRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OverTimeRecordsActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.records_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built over this list and clicks read rows from it by position. It is only
     * ever appended to and cleared, never reassigned.
     */
    private List<OverTimeRecordsEntity> dataList = new ArrayList<>();
    private OvertimeRecordsAdapter mAdapter;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoading;

    @Override
    protected void initView() {
        mTitle.setText("加班记录");
        initRecyclerView();
        // Loading stays up until one of the request callbacks sets a final status.
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无加班记录哦~");
    }

    private void initRecyclerView() {
        // Rows reuse the item_leave_records layout.
        mAdapter = new OvertimeRecordsAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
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
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network no request is sent; the No_Network status lets the user reload, which
        // calls this method again.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.overtime_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures show Error, not Empty, so the user can tell a
                            // failed request from an empty history.
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty or non-JSON body is treated as no data and shows Empty
                            // rather than Error.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject json = JSON.parseObject(response);
                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");
                                // Only the string "0" is success. Any other code, including a
                                // missing resCode, shows Error and toasts resMsg.
                                if ("0".equals(resCode)) {
                                    String obj = json.getString("obj");
                                    // A missing or empty obj shows Empty, and so does a list
                                    // with no rows such as "[]".
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<OverTimeRecordsEntity> recordsEntities = JSON.parseArray(obj, OverTimeRecordsEntity.class);
                                        // Rows are appended, so a second fetch without the clear
                                        // in onReload would list every record twice.
                                        dataList.addAll(recordsEntities);
                                        mAdapter.notifyDataSetChanged();
                                        mLoading.setStatus(recordsEntities.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                                    } else {
                                        mLoading.setStatus(LoadingLayout.Empty);
                                    }
                                } else {
                                    mLoading.setStatus(LoadingLayout.Error);
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });

        } else {
            mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    @OnClick({R.id.include_head_goback})
    void onClick() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {
        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which matches the adapter because both
                // use the same list.
                OverTimeRecordsEntity recordsEntity = dataList.get(position);
                String leaveCode = recordsEntity.getLeaveCode();
                LogUtils.w("传：" + leaveCode);
                Intent intent = new Intent(mContext, OvertimeStatusActivity.class);
                intent.putExtra("leaveCode", leaveCode);
                // The taskCode extra carries the record's getTaskState value, not a separate code.
                intent.putExtra("taskCode", recordsEntity.getTaskState());
                startActivity(intent);
            }
        });
        //加载失败时重新加载
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Clearing first keeps the re-fetch, which appends with addAll, from showing
                // duplicate rows.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }
}
