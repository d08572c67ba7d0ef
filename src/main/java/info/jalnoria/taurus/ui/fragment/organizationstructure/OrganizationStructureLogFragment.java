/*
 * Shows a paged list of work log entries for the user id passed in the fragment arguments, fetched
 * by POST requests. initView registers on EventBus, reads the user id and builds the loading
 * layout, list and refresh control. initData then loads page 1. Pull-to-refresh, reload and
 * refresh events all go through refreshData, which resets paging before calling getDataList.
 * Load-more raises pageNo first. The response callback fills dataList, which the adapter shares,
 * and sets isLastPage and the loading status that the listeners read. initListener uses mAdapter,
 * so it depends on initRecyclerView having run first.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrganizationLogListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.event.Event_Refresh_Joblog;
import info.jalnoria.taurus.ui.activity.job_log.CustomerLogActivity;
import info.jalnoria.taurus.ui.activity.job_log.JoblogCheckActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationStructureLogFragment extends BaseFragment {

    /**
     * These views are set by view binding and can be null after unbind, which is why the network
     * callback checks them before use.
     */
    @BindView(R.id.swipeRefreshLayout_organization_log)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingLayout_organization_log)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_organization_log)
    RecyclerView mRecyclerView;

    private OrganizationLogListAdapter mAdapter;

    /**
     * pageNo is 1-based. It is raised before a load-more request and lowered again in onError when
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * Set from the server's count after each successful page, and read by the load-more listener.
     */
    private boolean isLastPage = false;
    private int job_nums = 0;

    /**
     * dataList is the same list instance the adapter displays. Changes to it become visible only
     * after notifyDataSetChanged.
     */
    private List<JoblogEntity> dataList = new ArrayList<>(20);

    private boolean isShow = false;
    private String mUserId;

    /**
     * The id travels in the arguments Bundle under "targetUserId", which initView reads back.
     * Arguments survive fragment recreation, unlike constructor parameters.
     */
    public static OrganizationStructureLogFragment getInstance(String targetUserId){
        OrganizationStructureLogFragment fragment = new OrganizationStructureLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId",targetUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload comes from the error or no-network screen and restarts from page 1.
                mLoadingLayout.setStatus(LoadingLayout.Loading);
                refreshData();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
                refreshData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so getDataList asks for the next page.
                // Once isLastPage is set, the adapter is only told that loading has ended.
                if (!isLastPage) {
                    pageNo++;
                    if (RxNetUtils.isAvailable(context)) {
                        getDataList();
                    } else {
                        mLoadingLayout.setStatus(LoadingLayout.No_Network);
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is dropped when Constants.antiShakeUtil.check returns true for this view
                // id.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }

                // position indexes dataList directly because the adapter was built on that same
                // list.
                JoblogEntity entity = dataList.get(position);
                // An entry with null or empty inspectionProcess opens JoblogCheckActivity with the
                // whole entity serialized. Any other entry opens CustomerLogActivity with only its
                // id.
                if (TextUtils.isEmpty(entity.getInspectionProcess())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    enterNextActivityTranAnim(JoblogCheckActivity.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", entity.getId());
                    intent.setClass(context, CustomerLogActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only events whose isRefresh is true
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Joblog joblog) {
        if (joblog.isRefresh()) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Requires the fragment to be created through getInstance so the arguments carry the id.
        mUserId = getArguments().getString("targetUserId");
        initLoadingLayout();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initLoadingLayout() {
        // This text is shown when the status is set to Empty.
        mLoadingLayout.setEmptyText("暂无工作日志");
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        // The adapter wraps dataList itself rather than a copy, so later additions to dataList
        // reach the list.
        mAdapter = new OrganizationLogListAdapter(R.layout.item_organizationstructure_log_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_organization_structure_log;
    }

    @Override
    protected void initData() {
        refreshData();
    }


    private void refreshData() {
        // All paging state is reset before fetching, so the page-1 branch of the callback clears
        // old entries.
        pageNo = 1;
        isLastPage = false;
        job_nums = 0;
        getDataList();
    }

    private void getDataList() {
        // When offline, no request is sent. The spinner stops and No_Network is shown instead.
        if (RxNetUtils.isAvailable(context)) {

            LogUtils.w("mUserId: " + mUserId);

            // The stored username and accessKey are sent as parameters with every page request.
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(Constants.organizationStructure_dailyweeklyLists)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("pageSize", "10")
                    .addParams("type", String.valueOf(1))
                    .addParams("userId", mUserId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            String mistake = e.getMessage();
                            LogUtils.e(mistake);
                            // A failed page after the first rolls pageNo back and marks load-more
                            // as failed so it can be retried. A failed first page shows Error.
                            if (pageNo > 1) {
                                pageNo--;
                                mAdapter.loadMoreFail();
                            } else if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            // The refresh spinner is stopped on every outcome.
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            // Only non-empty text that passes isGoodJson is parsed. Anything else
                            // shows Error.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jobj = JSON.parseObject(response);
                                String resCode = jobj.getString("resCode");
                                String resMsg = jobj.getString("resMsg");

                                // A resCode of "0" means success; any other code takes the failure
                                // branch below.
                                if ("0".equals(resCode)) {//如果请求成功
                                    // On page 1 the old entries are cleared, so a refresh replaces
                                    // the list instead of appending to it.
                                    if (pageNo == 1 && dataList != null && dataList.size() > 0) {
                                        dataList.clear();
                                    }

                                    String obj = jobj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        JSONObject objJson = JSON.parseObject(obj);
                                        int pageSize = objJson.getIntValue("pageSize");//每页显示数据最大条数
                                        int count = objJson.getIntValue("count");//总共返回数据数
                                        // A count of 0 shows the Empty screen; any other count
                                        // shows Success.
                                        if (count == 0 && mLoadingLayout != null) {

                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        } else {

                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        }

                                        // The total page count is count divided by pageSize,
                                        // rounded up. With count 25 and pageSize 10 that is 2 + 1
                                        // = 3, so page 3 sets isLastPage. With count 20 it is 2 +
                                        // 0 = 2.
                                        if (pageNo >= count / pageSize + (count % pageSize == 0 ? 0 : 1)) {//已经到最后一页
                                            isLastPage = true;
                                        } else {
                                            isLastPage = false;
                                        }

                                        //解析具体数据
                                        JSONArray dataArray = objJson.getJSONArray("list");

                                        // Each element becomes a new JoblogEntity, unchecked and
                                        // hidden, and is appended in server order.
                                        if (dataArray != null && dataArray.size() > 0) {
                                            for (int i = 0; i < dataArray.size(); i++) {
                                                JSONObject dataObj = dataArray.getJSONObject(i);
                                                String createDate = dataObj.getString("createDate");
                                                String inPosition = dataObj.getString("inPosition");
                                                String imageUrl = dataObj.getString("imageUrl");
                                                String name = dataObj.getString("name");
                                                String logId = dataObj.getString("id");
                                                int totalCount = dataObj.getIntValue("totalCount");
                                                int commentCount = dataObj.getIntValue("commentCount");

                                                JoblogEntity entity = new JoblogEntity();
                                                entity.setChecked(false);
                                                entity.setShow(false);
                                                entity.setId(logId);
                                                entity.setImageUrl(imageUrl);
                                                entity.setInPosition(inPosition);
                                                // The server's createDate is stored as the entity's
                                                // input date.
                                                entity.setInputDate(createDate);
                                                entity.setName(name);
                                                entity.setInspectionProcess(dataObj.getString("inspectionProcess"));
                                                entity.setCommentCount(commentCount);
                                                entity.setTotalCount(totalCount);

                                                dataList.add(entity);
                                            }


                                            LogUtils.w(dataList.size());

                                            // Below the last page, load-more completes. Otherwise
                                            // isLastPage, computed the same way above, decides.
                                            // With count 25, pageSize 10 and pageNo 3, 3 < 3 fails
                                            // and isLastPage is true, so loadMoreEnd runs.
                                            if (pageNo < (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {//如果不是最后一页
                                                mAdapter.loadMoreComplete();
                                            } else {
                                                if (!isLastPage) {
                                                    mAdapter.loadMoreComplete();
                                                } else {
                                                    mAdapter.loadMoreEnd();
                                                }
                                            }

                                            mAdapter.notifyDataSetChanged();

                                            // job_nums counts entries received since the last
                                            // refreshData reset it to 0.
                                            job_nums = job_nums + dataArray.size();
                                        } else {

                                            // An empty page after the first ends load-more. An
                                            // empty first page shows the Empty screen.
                                            if (pageNo > 1) {
                                                mAdapter.loadMoreEnd();
                                            } else if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }

                                            job_nums = job_nums + 0;
                                        }
                                    }
                                } else {

                                    // A non-zero resCode stops paging, shows resMsg as a toast and
                                    // passes it to VerificateFailedUtil.alertServerError2Login.
                                    isLastPage = true;

                                    if (pageNo > 1) {
                                        mAdapter.loadMoreEnd();
                                    } else if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                    showToast(resMsg);

                                    VerificateFailedUtil.alertServerError2Login(context, resMsg);//验证失败提示
                                }

                            } else {

                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }

                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                        }
                    });

        } else {

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }


}
