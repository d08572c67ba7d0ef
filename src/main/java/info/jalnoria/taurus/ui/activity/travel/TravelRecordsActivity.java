/*
 * Shows the signed-in user's travel-request history in a list. initView sets the title, attaches
 * the adapter to dataList, and puts the loading layout into its Loading state. initData then posts
 * the stored username and accessKey to Constants.travel_list. The reply is parsed and appended to
 * dataList, and the layout is switched to Success, Empty, Error or No_Network. Tapping a row opens
 * TravelStatusActivity with that row's id, and the reload action clears the list and queries
 * again. initListen uses the adapter created in initView, so initView must run first.
 */
package info.jalnoria.taurus.ui.activity.travel;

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
import info.jalnoria.taurus.adapter.travel.TravelRecordsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.travel.TravelRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出差记录
 */
public class TravelRecordsActivity extends SwipeBackBaseActivity {

    /**
     * These fields are filled by TravelRecordsActivity_ViewBinding and nulled on unbind, which is
     * why the network callbacks check mLoading for null.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.records_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The same list is handed to the adapter, appended to after each successful query, and cleared
     * before a reload; changes are shown via notifyDataSetChanged.
     */
    private List<TravelRecordsEntity> dataList = new ArrayList();
    private TravelRecordsAdapter mAdapter;

    @Override
    protected void initView() {
        mTitle.setText("出差记录");
        initRecyclerView();

        // Stays in Loading until the query callback or the network check sets a final status.
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无出差申请记录哦~");
    }

    private void initRecyclerView() {
        mAdapter = new TravelRecordsAdapter( R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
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

    /**
     * 查询出差记录
     */
    private void getRecordsList() {
        // Missing preferences fall back to empty strings, and the request is still sent with them.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Without a network the request is skipped and No_Network is shown directly; mLoading is
        // not null-checked on this path.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.travel_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The reply can arrive after the views were unbound, so the status
                            // update is guarded.
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty or malformed body is shown as Empty rather than Error.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Only resCode "0" counts as success; any other value, including a
                                // missing one, shows Error and reports resMsg.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // Results are appended, not replaced. For example, an obj
                                        // of "[]" parses to zero items, dataList stays empty, and
                                        // the status becomes Empty rather than Success.
                                        List<TravelRecordsEntity> leaveVOList = JSON.parseArray(obj, TravelRecordsEntity.class);
                                        dataList.addAll(leaveVOList);

                                        mAdapter.notifyDataSetChanged();
                                        if (mLoading != null) {
                                            mLoading.setStatus(dataList.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                                        }
                                    } else {
                                        if (mLoading != null) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                } else {
                                    if (mLoading != null) {
                                        mLoading.setStatus(LoadingLayout.Error);
                                    }
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });
        } else {
            mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * The header back button closes the screen and then plays the exit animation.
     */
    @OnClick({R.id.include_head_goback})
    void onClick() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which holds because the adapter displays
                // that same list.
                String id = dataList.get(position).getId();
                Intent intent = new Intent(mContext, TravelStatusActivity.class);
                intent.putExtra("travelCode", id);
                startActivity(intent);
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Clearing first keeps the fresh query from appending duplicate rows after the old
                // ones.
                if (dataList != null && dataList.size()>0){
                    dataList.clear();
                }

                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }
}
