/*
 * Loads and lists contract records for the username and accessKey stored in SPUtils. initView sets
 * the title, builds the list and shows the loading state. initData posts both values to the
 * records endpoint, and the reply decides whether LoadingLayout shows Success, Empty or Error;
 * with no network it shows No_Network instead. Parsed rows are appended to dataList, the same list
 * the adapter was built on, so notifyDataSetChanged is enough to show them. initListen uses
 * mAdapter, which exists only after initRecyclerView has run from initView. A row tap opens
 * ContractDetilStatusActivity with that row's contract code, and a reload clears the list and
 * requests it again.
 */
package info.jalnoria.taurus.ui.activity.contract;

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
import info.jalnoria.taurus.adapter.contract.ContractRecordsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contract.ContractRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 合同记录
 */
public class ContractRecordsActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.loadingLayout_contractRecords)//包裹需要加载的控件
            LoadingLayout mLoading;
    @BindView(R.id.recyclerView_contractRecords)
    RecyclerView mRecyclerView;//合同记录
    /**
     * Shared with mAdapter and only changed in place with addAll and clear, so the adapter always
     * sees the current rows.
     */
    private List<ContractRecordsEntity> dataList = new ArrayList<>();//记录的数组
    private ContractRecordsAdapter mAdapter;

    @Override
    protected void initView() {

        mTitle.setText("合同记录");
        initRecyclerView();
        // The loading state shows before any request is made; the network callbacks later replace
        // it.
        mLoading.setStatus(LoadingLayout.Loading);//显示默认loading
        mLoading.setEmptyText("暂无合同记录哦~");
    }

    private void initRecyclerView() {
        // The adapter keeps this dataList reference, which is why later changes only need a notify
        // call.
        mAdapter = new ContractRecordsAdapter(R.layout.item_contract_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tells the RecyclerView that its own size does not depend on adapter contents, so content
        // changes don't force it to measure itself again.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//第一次加载动画
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_contract_records);
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    /**
     * 合同记录
     */
    private void getRecordsList() {
        // Missing keys fall back to an empty string, and the values are sent as they are; whether
        // they are accepted is left to the server's reply.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the request is never sent and only the No_Network state is shown.
        if (RxNetUtils.isAvailable(mContext)) {//检查网络是否可用
            OkHttpUtils.post().url(Constants.contract_records)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // A transport failure shows the Error state and only logs the message; the
                    // user gets no toast.
                    mLoading.setStatus(LoadingLayout.Error);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // A blank body, or one that isGoodJson rejects, counts as having no data
                    // rather than as an error.
                    if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {//没有数据
                        mLoading.setStatus(LoadingLayout.Empty);
                    } else {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        // Only a resCode of "0" counts as success. Any other value, including a
                        // missing one that reads as null, takes the failure branch.
                        if ("0".equals(resCode)) {//获取数据成功
                            String obj = object.getString("obj");
                            // An empty obj shows the Empty view. An obj of "[]" still takes the
                            // parse path and ends in Empty with no rows.
                            if (!TextUtils.isEmpty(obj)) {
                                // Rows are appended to whatever dataList already holds. Example:
                                // an obj holding two records adds two rows and shows Success.
                                List<ContractRecordsEntity> list = JSON.parseArray(obj, ContractRecordsEntity.class);
                                dataList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                mLoading.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                            } else {//没有数据
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        } else {//获取数据失败
                            // The failure branch shows Error, toasts the server's message, then
                            // passes that message and the context to
                            // VerificateFailedUtil.alertServerError2Login.
                            mLoading.setStatus(LoadingLayout.Error);
                            showToast(resMsg);
                            //检测服务器提示哦，失败了否需要跳转
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                }
            });
        } else {
            mLoading.setStatus(LoadingLayout.No_Network);//断网了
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
                //进入状态
                String contractCode = dataList.get(position).getContractCode();
                LogUtils.w("传：" + contractCode);
                Intent intent = new Intent(mContext, ContractDetilStatusActivity.class);
                // Sent under the extra key "ContractCode"; renaming it here needs the same change
                // wherever that extra is read.
                intent.putExtra("ContractCode", contractCode);
                startActivity(intent);
            }

        });
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //清空数据
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                //1.显示loading
                mLoading.setStatus(LoadingLayout.Loading);
                //2.加载列表数据
                getRecordsList();
            }
        });
    }
}
