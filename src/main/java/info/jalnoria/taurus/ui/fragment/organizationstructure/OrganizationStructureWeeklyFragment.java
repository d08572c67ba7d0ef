/*
 * Shows a paged list of weekly reports for the user id passed to getInstance, loaded from the
 * server ten entries at a time into a list that the adapter shares. initView registers for
 * EventBus events, reads the user id and builds the views and the adapter. initListener uses that
 * adapter, so initView must run first. refreshData resets paging and calls getDataList, and each
 * load-more raises pageNo and calls it again. The network callback appends to dataList, sets the
 * loading, load-more and refresh states, and drops replies made stale by a newer refresh. Tapping
 * an entry opens a detail screen chosen by its work type.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrganizationWeeklyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.event.EventRefreshWeeklyList;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilNewActivity;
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

public class OrganizationStructureWeeklyFragment extends BaseFragment {

    /**
     * Filled in by the ViewBinding class and set back to null on unbind, which is why the network
     * callbacks null-check these views.
     */
    @BindView(R.id.swipeRefreshLayout_organization_log)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingLayout_organization_log)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_organization_log)
    RecyclerView mRecyclerView;

    private String mUserId;
    /**
     * Built in initRecyclerView, so it is null until initView has run.
     */
    private OrganizationWeeklyListAdapter mAdapter;
    // 当前页
    private int pageNo = 1;
    //是否已加载完全部数据
    private boolean isLastPage = false;
    // 已加载的条目数
    private int job_nums = 0;
    // Raised on every refresh so replies to requests sent before it are ignored.
    private int refreshCount = 0;
    /**
     * This same list object is handed to the adapter and is only changed in place (cleared,
     * appended, then notifyDataSetChanged), never reassigned.
     */
    private List<WeeklyListEntity> dataList = new ArrayList<>(20);
    private boolean isShow = false;
    private final int flags_weeklyList = 3;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_organization_structure_log;
    }

    /**
     * The user id is stored under "targetUserId" and read back in initView; a fragment created
     * without these arguments fails there.
     */
    public static OrganizationStructureWeeklyFragment getInstance(String targetUserId) {
        OrganizationStructureWeeklyFragment mOrganizationStructureLogFragment = new OrganizationStructureWeeklyFragment();
        Bundle b = new Bundle();
        b.putString("targetUserId", targetUserId);
        mOrganizationStructureLogFragment.setArguments(b);
        return mOrganizationStructureLogFragment;
    }

    @Override
    protected void initListener() {
        // Retry from the loading layout's error, empty or no-network view; it starts again from
        // page 1.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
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

        // pageNo is raised before the request; if the request fails, onError lowers it again so
        // the next load-more asks for the same page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLastPage) {
                    if (RxNetUtils.isAvailable(context)) {
                        pageNo++;
                        getDataList();
                    } else {
                        mAdapter.loadMoreFail();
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
                // Skips the click when the anti-shake check on this view id returns true.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // The position indexes dataList directly because the adapter shows this same list.
                WeeklyListEntity entity = dataList.get(position);
                int workType = entity.getNewWorkType();
                // Type 0 opens one detail screen and type 1 the other, each with the entity
                // serialized into the extras; any other value does nothing.
                if (0 == workType) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    Intent intent = new Intent(context, WeeklyStatusDetilActivity.class);
                    intent.putExtra("flg", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    enterBeginAnimation();
                } else if (1 == workType) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    Intent intent = new Intent(context, WeeklyStatusDetilNewActivity.class);
                    intent.putExtra("flg", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    enterBeginAnimation();
                }
            }
        });
    }

    /**
     * Delivered on the main thread; a refresh runs only when the event's flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EventRefreshWeeklyList event) {
        if (event.isRefresh()) {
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
        // Depends on the arguments set by getInstance; without them getArguments() returns null
        // and this throws.
        mUserId = getArguments().getString("targetUserId");
        initLoadingLayout();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无工作日志");
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets the dataList reference itself, not a copy.
        mAdapter = new OrganizationWeeklyListAdapter(R.layout.item_organizationstructure_log_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
    }

    /**
     * 初始化下拉刷新View
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Rows are not cleared here: old rows stay visible until page 1 comes back successfully and
     * clears them.
     */
    private void refreshData() {
        refreshCount++;
        pageNo = 1;
        isLastPage = false;
        job_nums = 0;
        getDataList();
    }

    private void getDataList() {
        if (RxNetUtils.isAvailable(context)) {
            LogUtils.w("pageNo: " + pageNo);
            // Captures the refresh count for this request. For example, a request sent at count 1
            // whose reply comes after a pull-to-refresh has raised the count to 2 is ignored (1 !=
            // 2).
            final int requestRefresh = refreshCount;
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.organizationStructure_dailyweeklyLists)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("pageSize", "10")
                    .addParams("type", "2")
                    .addParams("userId", mUserId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (requestRefresh != refreshCount) {
                                return;
                            }
                            // A failed later page only marks load-more as failed, while a failed
                            // first page switches the whole layout to Error.
                            if (pageNo > 1) {
                                pageNo--;
                                mAdapter.loadMoreFail();
                            } else if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (requestRefresh != refreshCount) {
                                return;
                            }
                            // A null or empty body, or one that fails the isGoodJson check, falls
                            // through to the Error state.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // Only a successful page-1 reply replaces the old rows; later
                                    // pages append to them.
                                    if (pageNo == 1) {
                                        if (dataList != null && dataList.size() > 0) {
                                            dataList.clear();
                                        }
                                    }

                                    String results = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(results)) {
                                        JSONObject object = JSON.parseObject(results);
                                        int pageSize = object.getIntValue("pageSize");
                                        int totalSize = object.getIntValue("count");

                                        if (totalSize == 0) {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        } else {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        }

                                        // Page count is the ceiling of totalSize / pageSize. For
                                        // example, 23 entries with pageSize 10 give 2 + 1 = 3
                                        // pages, so page 3 sets isLastPage.
                                        if (pageNo >= (totalSize / pageSize + (totalSize % pageSize == 0 ? 0 : 1))) {
                                            isLastPage = true;
                                        } else {
                                            isLastPage = false;
                                        }
                                        String array = object.getString("list");
                                        if (!TextUtils.isEmpty(array)) {
                                            List<WeeklyListEntity> newLogList = JSON.parseArray(array, WeeklyListEntity.class);
                                            if (newLogList != null && newLogList.size() > 0) {
                                                dataList.addAll(newLogList);
                                                LogUtils.w(dataList.size());
                                                // Uses the same ceiling: below the last page the
                                                // adapter may request more, and on the last page it
                                                // shows the end of the list.
                                                if (pageNo < (totalSize / pageSize + (totalSize % pageSize == 0 ? 0 : 1))) {
                                                    mAdapter.loadMoreComplete();
                                                } else {
                                                    if (isLastPage) {
                                                        mAdapter.loadMoreEnd();
                                                    } else {
                                                        mAdapter.loadMoreComplete();
                                                    }
                                                }

                                                mAdapter.notifyDataSetChanged();

                                                // Counts all entries loaded since the last refresh,
                                                // which resets it to 0.
                                                job_nums += newLogList.size();
                                            } else {
                                                // A reply with no entries shows Empty, even when
                                                // count is non-zero.
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                                job_nums += 0;
                                            }
                                        } else {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                            job_nums += 0;
                                        }

                                    }
                                } else if ("2".equalsIgnoreCase(resCode)) {
                                    // 验证失败，提示重新登录
                                    VerificateFailedUtil.alertServerError2Login(context, resMsg);
                                } else {
                                    // Any other code stops further paging, shows Empty and shows
                                    // the server message.
                                    isLastPage = true;
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                    showToast(resMsg);
                                }
                            } else {
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }

                            // Runs after every branch that reaches it, so the pull-to-refresh
                            // spinner stops after any reply that was not dropped.
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        } else {
            // Offline: no request is made.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }

        }
    }

}
