/*
 * Screen that lists the current user's resignation applications. It posts the username and access
 * key stored in SPUtils to the resign list endpoint, then appends the parsed records to a list
 * that the adapter displays directly. A LoadingLayout shows the state: loading, success, empty,
 * error or no network. Reload clears the list and fetches it again. Tapping a row opens
 * ResignStatusActivity with that record's codes.
 */
package info.jalnoria.taurus.ui.activity.resign;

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
import info.jalnoria.taurus.adapter.resign.ResignRecordsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.resign.ResignRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 离职申请-申请记录
 */

public class ResignRecordActivity extends SwipeBackBaseActivity {
    /**
     * Filled by the generated ResignRecordActivity_ViewBinding, so these fields are null until
     * binding has run.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.records_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter wraps this same list, so changing it and calling notifyDataSetChanged is how
     * rows appear. A row position is also an index into this list.
     */
    private List<ResignRecordsEntity> dataList = new ArrayList<>();
    private ResignRecordsAdapter mAdapter;
    @Override
    protected void initView() {
        mTitle.setText("离职申请");
        initRecyclerView();
        mLoading.setStatus(4);//加载中
        mLoading.setEmptyText("暂无离职申请记录哦~");
    }

    private void initRecyclerView() {
        // mAdapter is created only here, and initListen depends on it already existing.
        mAdapter = new ResignRecordsAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//添加分隔线
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);//适配器动画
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
        // Both values default to empty strings when nothing is stored, and they are sent as they
        // are.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no connection, the request is skipped and the no-network status (3) is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.resign_myList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(2);//出错

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // A blank reply or one that fails isGoodJson is shown as empty (1),
                            // not as an error.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Only resCode "0" counts as success, and any other code goes to
                                // the error branch.
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<ResignRecordsEntity> entities = JSON.parseArray(obj, ResignRecordsEntity.class);
                                        // Records are appended rather than replacing the list,
                                        // which is why onReload clears dataList before fetching
                                        // again.
                                        dataList.addAll(entities);
                                        mAdapter.notifyDataSetChanged();
                                        // For example, obj "[]" parses to an empty list, so the
                                        // status becomes empty (1) rather than success (0).
                                        mLoading.setStatus(dataList.isEmpty() ? 1 : 0);//成功或无数据
                                    } else {
                                        mLoading.setStatus(1);//无数据
                                    }
                                } else {
                                    // On a server-side failure, the error status is shown, resMsg
                                    // is toasted, and resMsg is passed to VerificateFailedUtil
                                    // with the context.
                                    mLoading.setStatus(2);
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }

                            } else {
                                mLoading.setStatus(1);
                            }
                        }
                    });
        } else {
            mLoading.setStatus(3);//无网络
        }
    }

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
                // Indexes dataList directly, which is valid because the adapter shows exactly this
                // list.
                ResignRecordsEntity entity = dataList.get(position);
                String dimissionCode = entity.getDimissionCode();
                LogUtils.w("传："+dimissionCode);
                Intent intent = new Intent(mContext, ResignStatusActivity.class);
                intent.putExtra("dimissionCode", dimissionCode);
                // The extra is keyed "taskCode" but carries the entity's getTaskState value.
                intent.putExtra("taskCode",entity.getTaskState());
                startActivity(intent);
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The list is cleared before refetching because onResponse appends. Without this,
                // a reload would duplicate every row.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                mLoading.setStatus(4);
                getRecordsList();
            }
        });
    }
}
