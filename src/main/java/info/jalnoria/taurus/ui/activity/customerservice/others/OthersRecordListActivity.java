/*
 * Lists the user's own "other" records from Constants.others_recordlists and opens
 * OthersDetailActivity for the tapped one. dataList is the list behind the adapter. getRecordsList
 * appends parsed OthersRecordEntity items to it, the item click reads a record's othersCode from
 * it by position, and the reload listener clears it before fetching again. mLoading reports the
 * loading, success, empty, error and no-network outcomes, and its reload action restarts the
 * fetch.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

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
import info.jalnoria.taurus.adapter.others.OthersRecordListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.others.OthersRecordEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OthersRecordListActivity extends SwipeBackBaseActivity {
    @BindView(R.id.records_recyclerView_others)
    RecyclerView mRecyclerView;

    private OthersRecordListAdapter mAdapter;
    /**
     * getRecordsList appends to this list and the item click indexes it by adapter position, so
     * its order must match the rows shown.
     */
    private List<OthersRecordEntity> dataList = new ArrayList<>();
    @BindView(R.id.loadingLayout_others)
    LoadingLayout mLoading;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_others_record_list); //activity根布局
    }

    @Override
    protected void initView() {
        mTitle.setText("其他记录");
        initRecyclerView();
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无其他记录哦~");
    }

    private void initRecyclerView() {
        mAdapter = new OthersRecordListAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Lets the RecyclerView skip resizing itself when only its items change.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Loads once on open. Afterwards the list is refreshed only through the reload action.
        getRecordsList();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into dataList to get the code
                // for the detail screen.
                String othersCode = dataList.get(position).getOthersCode();
                Intent intent = new Intent(mContext, OthersDetailActivity.class);
                intent.putExtra("othersCode", othersCode);
                startActivity(intent);
            }
        });

        //没有数据的时候重新加载数据
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // getRecordsList appends rather than replaces, so old rows are cleared first;
                // without this, a reload would list every earlier record twice.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }

    /**
     * 请求自己提交的其他记录列表
     */
    private void getRecordsList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.others_recordlists)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject responseJson = JSON.parseObject(response);
                                String resCode = responseJson.getString("resCode");
                                String resMsg = responseJson.getString("resMsg");
                                // For resCode "0", a non-empty obj is parsed as an array and the
                                // state becomes Success even when the array is empty, as with obj
                                // "[]". Only a missing or empty obj gives the Empty state with its
                                // text.
                                if ("0".equals(resCode)) {
                                    String obj = responseJson.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<OthersRecordEntity> list = JSON.parseArray(obj, OthersRecordEntity.class);
                                        if (list.size() > 0) {
                                            dataList.addAll(list);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        mLoading.setStatus(LoadingLayout.Success);
                                    } else {
                                        mLoading.setStatus(LoadingLayout.Empty);
                                    }
                                } else {
                                    // Any other result code shows Error, toasts resMsg and passes
                                    // resMsg to VerificateFailedUtil.alertServerError2Login.
                                    mLoading.setStatus(LoadingLayout.Error);
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                // An empty or unparseable body is shown as Empty, not Error.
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


}
