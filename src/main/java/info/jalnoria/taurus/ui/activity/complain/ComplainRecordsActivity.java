/*
 * Lists the current user's complaint reports. initView builds the adapter over an empty list and
 * puts the loading layout into its loading state. initData then posts the stored username and
 * accessKey to the record-list endpoint. The response fills dataList, which the adapter shares,
 * and selects the success, empty or error state. Tapping a row opens ComplainDetilActivity with
 * that row's complaint code, and the reload action clears the list and fetches again.
 */
package info.jalnoria.taurus.ui.activity.complain;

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
import info.jalnoria.taurus.adapter.complain.ComplainRecordAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplainRecordEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ComplainRecordsActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.loadingLayout_compl)
    LoadingLayout mLoading;

    @BindView(R.id.records_recyclerView_compl)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView over dataList, so changes to dataList appear once
     * notifyDataSetChanged is called.
     */
    private ComplainRecordAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place with addAll and clear and
     * is never replaced.
     */
    private List<ComplainRecordEntity> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        mTitle.setText("投诉上报记录");
        initRecyclerView();
        // 加载状态
        mLoading.setStatus(4); // 正在加载（0：成功，1：空数据，2：错误，3：没网，4：加载中）
        mLoading.setEmptyText("暂无投诉上报记录哦~");
    }

    private void initRecyclerView() {
        // Rows use the item_leave_records layout.
        mAdapter = new ComplainRecordAdapter(R.layout.item_leave_records, dataList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);;
        mRecyclerView.setLayoutManager(manager);
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tells RecyclerView that content changes do not resize the list view itself, so it can
        // skip a layout pass on updates.
        mRecyclerView.setHasFixedSize(true);

        mAdapter.openLoadAnimation(3); // 加载动画类型
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complain_records);
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    @Override
    protected void initListen() {
        // 列表点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, because the adapter was built over this same
                // list.
                String complaintCode = dataList.get(position).getComplaintCode();
                Intent intent = new Intent(mContext, ComplainDetilActivity.class);
                // The code is passed under the key "id", so the receiving screen must read it by
                // that name.
                intent.putExtra("id", complaintCode);
                startActivity(intent);
            }
        });
        // 加载失败或者空数据重新加载
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Clearing first keeps a reload from appending new results after the old ones,
                // because onResponse only adds.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mLoading.setStatus(4); // 正在加载（0：成功，1：空数据，2：错误，3：没网，4：加载中）
                getRecordsList();
            }
        });
    }

    // 投诉上报记录
    private void getRecordsList() {
        // Both values are read from preferences on each call; an empty string is sent if a key is
        // missing.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the request is skipped and the layout goes straight to status 3.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.complain_record_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // Transport failures show the error state, from which the reload
                            // action can retry.
                            mLoading.setStatus(2); // 错误
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // A blank or malformed body is shown as empty data, not as an error.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Any resCode other than "0" shows the error state, toasts resMsg
                                // and hands it to VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    // A blank obj or an array with zero items shows the empty
                                    // state.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<ComplainRecordEntity> list = JSON.parseArray(obj, ComplainRecordEntity.class);
                                        if (list.size() > 0) dataList.addAll(list);
                                        mAdapter.notifyDataSetChanged();
                                        // The state follows the list size: obj "[]" parses to zero
                                        // items, nothing is added and status becomes 1; three
                                        // items give status 0.
                                        mLoading.setStatus(dataList.size() > 0 ? 0 : 1);
                                    } else {
                                        mLoading.setStatus(1);
                                    }
                                } else {
                                    mLoading.setStatus(2);
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                mLoading.setStatus(1); // 空数据
                            }
                        }
                    });
        } else {
            mLoading.setStatus(3);
        }
    }

    // 返回 切换效果
    @OnClick(R.id.include_head_goback)
    void onClick() {
        // The screen finishes first and then plays the exit transition.
        finish();
        backOutAnimation();
    }
}
