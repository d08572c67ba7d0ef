/*
 * Shows a pull-to-refresh list of fill-card records fetched from the server, with a LoadingLayout
 * that reports loading, empty, error and no-network states. initView sets up the title, the
 * loading layout, the list and the refresh colours. initData, the pull gesture and the reload
 * button all go through refreshData, which checks the network and then posts the stored username
 * and accessKey. The response callback stops the spinner and refills the one dataList that the
 * adapter also holds. It then picks the LoadingLayout status.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.attendance.FillCardRecordEntity;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description: 补卡记录界面 [复用信息 中的 MsgFirstLevelEntity]
 */

public class FillCardRecordsActivity extends SwipeBackBaseActivity {


    /**
     * Filled by FillCardRecordsActivity_ViewBinding, which writes these fields directly and sets
     * them back to null in unbind. That is why the async callbacks null-check mLoadingLayout and
     * swipeRefreshLayout before use.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.loadingLayout_fillCard)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_fillCard)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout_fillCard)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same list instance is handed to MyAdapter. Refreshes change it in place with clear and
     * addAll rather than replacing it, so the adapter keeps seeing the current rows.
     */
    private List<FillCardRecordEntity> dataList = new ArrayList<>();
    private MyAdapter mAdapter ;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_fill_card_records);
    }

    @Override
    protected void initView() {
        mTitle.setText("补卡记录");
        initLoadingLayout();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new MyAdapter(R.layout.item_punchtime_content, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        // The request sends no paging parameters and the whole result replaces dataList, so
        // load-more stays off.
        mAdapter.setEnableLoadMore(false);
    }

    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无补卡记录");
        // The screen starts in Loading and stays there until the first response or failure sets
        // Empty, Success, Error or No_Network.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    private void initRefreshLayout(){
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light,
                R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * This is the single entry point for the first load, the pull gesture and the reload button.
     * When offline it sends no request, shows No_Network and stops any spinner.
     */
    private void refreshData() {
        if (RxNetUtils.isAvailable(mContext)) {
            // A pull gesture has already started the spinner, so this only turns it on for the
            // first load and for reloads.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            getFillCardRecords();
        } else {
            if(mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network); // 无网络
            }
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void getFillCardRecords() {
        // Both values fall back to an empty string, and the request is still sent with them.
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        OkHttpUtils.post().url(Constants.msg_findMsgsByType)
                .addParams("username",username)
                .addParams("accessKey",accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                // Showing Error lets the user tap reload, which goes back through refreshData.
                if(mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Error);
                }
                // 数据请求完毕将 swipeRefreshLayout 的刷新动画停止
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                // 数据请求完毕将 swipeRefreshLayout 的刷新动画停止
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // resCode "0" means success: an empty obj or list shows Empty, anything else
                // shows Success. "1" shows Error and passes resMsg to alertServerError2Login. Any other
                // code leaves the layout status as it was. The "0".equals form also handles a
                // missing resCode.
                if(!TextUtils.isEmpty(response) && isGoodJson(response)){
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    if("0".equals(resCode)){
                        String obj = object.getString("obj");
                        if(!TextUtils.isEmpty(obj)){
                            // For example, obj "[]" clears dataList and shows Empty, while an
                            // array of two records shows two rows and Success. If parseArray
                            // returns null, the list is still cleared and the status is Empty.
                            List<FillCardRecordEntity> records = JSON.parseArray(obj, FillCardRecordEntity.class);
                            dataList.clear();
                            if (records != null) {
                                dataList.addAll(records);
                            }
                            // This is needed because the list was changed in place and the adapter
                            // is not told about it any other way.
                            mAdapter.notifyDataSetChanged();
                            if(mLoadingLayout != null) {
                                mLoadingLayout.setStatus(dataList.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                            }
                        }else{
                            if(mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Empty); // 暂无数据
                            }
                        }
                    }else if("1".equals(resCode)){
                        if(mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error); // 加载出错
                        }
                        // The server's resMsg is passed on unchanged.
                        VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                    }
                }else{
                    if(mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Error);
                    }
                }
            }
        });
    }

    @Override
    protected void initListen() {
        // A reload from the Error or No_Network view runs the same path as the first load.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        // The gesture turns the spinner on itself; every path through refreshData and the callback
        // turns it off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Bound by the view binding to the header's back view through a debounced click listener.
     */
    @OnClick(R.id.include_head_goback)
    public void onback(){
        finish();
        backOutAnimation();
    }

    /**
     * Being static, the adapter holds no reference to the activity, only to the shared dataList.
     */
    private static class MyAdapter extends BaseQuickAdapter<FillCardRecordEntity,BaseViewHolder>{
        public MyAdapter(int layoutResId, List<FillCardRecordEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FillCardRecordEntity item) {

        }
    }
}
