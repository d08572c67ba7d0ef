/*
 * Lists the user's consultation records in a RecyclerView and opens AdviceDetilActivity for the
 * tapped record. getRecordsList posts the stored username and accessKey, then appends the returned
 * entries to dataList. It sets the LoadingLayout to Success, Empty, Error or No_Network. The
 * reload action clears the list before fetching again, because a fetch only appends.
 */
package info.jalnoria.taurus.ui.activity.advice;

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
import info.jalnoria.taurus.adapter.complain.AdviceRecordAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.advice.AdviceRecordListEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdviceRecordsListActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.records_recyclerView_advice)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout_advice)
    LoadingLayout mLoading;

    /**
     * Backing list passed to the adapter; items are only added here, and the adapter is notified
     * afterwards.
     */
    private List<AdviceRecordListEntity> dataList = new ArrayList<AdviceRecordListEntity>();
    private AdviceRecordAdapter mAdapter;


    @Override
    protected void initView() {
        mTitle.setText("咨询建议记录");
        initRecyclerView();

        mLoading.setStatus(LoadingLayout.Loading);
        // Text shown whenever the status becomes Empty.
        mLoading.setEmptyText("暂无咨询建议记录哦~");
    }

    private void initRecyclerView() {
        mAdapter = new AdviceRecordAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Declares that adapter changes do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_advice_records_list);
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions index dataList directly, so the list and the adapter must stay
                // in the same order.
                String adviceCode = dataList.get(position).getAdviceCode();
                Intent intent = new Intent(mContext, AdviceDetilActivity.class);
                intent.putExtra("adviceCode", adviceCode);

                startActivity(intent);
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Old rows are cleared before reloading; otherwise the appended response would
                // duplicate them.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                // The status returns to Loading before the new request is sent.
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }

    /**
     * Each call appends to dataList, so callers must clear the list first to avoid duplicate rows.
     */
    private void getRecordsList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.advice_list)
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
                            // An empty body, or one that isGoodJson rejects, shows Empty.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String dataJson = object.getString("obj");
                                    if (!TextUtils.isEmpty(dataJson)) {
                                        // An "obj" of "[]" gives an empty list, which shows
                                        // the Empty status.
                                        List<AdviceRecordListEntity> list = JSON.parseArray(dataJson, AdviceRecordListEntity.class);
                                        if (list.size() > 0) {
                                            dataList.addAll(list);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // The status follows the whole list size; for example, 4
                                        // parsed records show Success and 0 show Empty.
                                        mLoading.setStatus(dataList.size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);
                                    } else {
                                        // A missing or empty obj also counts as Empty, not Error.
                                        mLoading.setStatus(LoadingLayout.Empty);
                                    }
                                } else {
                                    // A non-zero resCode shows Error, shows resMsg in a toast, and
                                    // passes resMsg on to VerificateFailedUtil.
                                    mLoading.setStatus(LoadingLayout.Error);
                                    showToast(resMsg);
                                    //登录时间过期 重新登录
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });
        } else {
            // Without network no request is sent, and the reload action is the way to retry.
            mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    @OnClick(R.id.include_head_goback)
    void onClick() {
        // Finishes, then applies the base class's exit animation.
        this.finish();
        backOutAnimation();
    }
}
