/*
 * Shows the signed-in user's repair records in a list and opens the detail screen for a tapped
 * row. getDataLists posts the stored username and accessKey to the repair list endpoint, and the
 * response's "obj" JSON array is parsed twice: once into the row entities the adapter shows, and
 * once into the detail entities kept in a parallel list by index. The LoadingLayout shows Loading,
 * Success, Empty or Error depending on the outcome. Pull-to-refresh and the reload button re-run
 * the same request. initListen uses the adapter created in initView, so initView must run first.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.Intent;
import android.os.Bundle;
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
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.RepairRecordAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairRecordItemEntity;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的报修维修记录列表
 */
public class RepairRecordListActivity extends SwipeBackBaseActivity {

    /**
     * Views bound from the layout set in setRootView; the network callbacks null-check them before
     * use.
     */
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.loadingLayout_list)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RepairRecordAdapter mAdapter;
    /**
     * Passed to the adapter at construction and only mutated in place with clear and addAll, each
     * followed by notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private List<RepairRecordItemEntity> dataList = new ArrayList<>();
    /**
     * Replaced wholesale on each successful response; index i matches dataList index i because
     * both are parsed from the same JSON array.
     */
    private List<RepairTodoEntity> details = new ArrayList<>();

    @Override
    protected void initView() {
        // The loading layout goes into Loading before any request is made, so the first request
        // starts behind a loading state.
        initLoadingLayout();
        initRefreshLayout();
        initRecyclerView();
    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_repair_record_list);
    }
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new RepairRecordAdapter(R.layout.item_leave_records, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is switched on, but the listener in initListen ends it immediately, so the
        // list is a single page.
        mAdapter.setEnableLoadMore(true);
    }

    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无报修维修记录");
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    protected void initData() {
        // When offline no request is sent, and the layout stays in the Loading status set by
        // initLoadingLayout.
        if (RxNetUtils.isAvailable(mContext)) {
            getDataLists();
        } else {
            showNetErrorToast();
        }
    }

    private void getDataLists() {
        // Missing preferences fall back to empty strings, which are sent unchanged.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.repair_getLists)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure switches to Error, whose reload button retries, and
                        // stops the swipe spinner.
                        LogUtils.e(e.getMessage());
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // A response that is empty or not valid JSON is ignored, so the loading
                        // layout keeps whatever status it had.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            String listObj = object.getString("obj");
                            // Old rows are cleared for every parsed response, whatever its
                            // resCode, so an error response leaves an empty list behind the Error
                            // view.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // Only resCode "0" counts as success; for example "1" shows resMsg in
                            // a toast and sets Error.
                            if ("0".equals(resCode)) {
                                // A missing or empty "obj" gives the Empty view; "[]" is not
                                // empty, so it gives Success with zero rows added.
                                if (!TextUtils.isEmpty(listObj)) {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    }
                                    List<RepairRecordItemEntity> list = JSON.parseArray(listObj, RepairRecordItemEntity.class);
                                    // The same array text is parsed a second time into detail
                                    // entities, which the row click hands on.
                                    details = JSON.parseArray(listObj, RepairTodoEntity.class);
                                    if (list.size() > 0) {
                                        dataList.addAll(list);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                }
                            } else {
                                showToast(resMsg);
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListen() {

        // Fires from the reload control of the error or empty state and re-requests the whole
        // list.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
                refreshData("");
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh also covers the list with the Loading state until the response
                // arrives.
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
                refreshData("");
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No further pages are fetched; each load-more request is answered at once with
                // end-of-data.
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RepairRecordItemEntity entity = dataList.get(position);
                Bundle bundle = new Bundle();
                // The detail entity is looked up by the clicked position, which relies on details
                // and dataList being parsed from one array in the same order.
                bundle.putSerializable("entity", details.get(position));
                Intent intent = new Intent(mContext, RepairShowDetilsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Re-issues the full list request; onResponse replaces the rows rather than appending to them.
     */
    private void refreshData(String mConditionParams) {
        getDataLists();
    }

    @OnClick(R.id.include_head_goback)
    public void back() {
        // Closes the screen, then plays the base class's exit animation.
        finish();
        backOutAnimation();
    }

}
