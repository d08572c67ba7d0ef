/*
 * Shows a paged list of hot forum posts fetched over HTTP, with pull-to-refresh, load-more paging
 * and a status view that switches between loading, empty, error and no-network. initView registers
 * with EventBus and builds the RecyclerView and adapter over the shared mData list. initData then
 * reads TYPE and, for the hot type, requests page 1. getNetData sends the current pageNum, then
 * either replaces the list (page 1) or appends to it, and stores the page count that bounds later
 * load-more calls. EventBus events refresh the list after a new post, and patch one item's counts
 * on return from the detail screen.
 */
package info.jalnoria.taurus.ui.fragment.bbs;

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
import info.jalnoria.taurus.adapter.bbs.BbsContentAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.bbs.NeighborContentBean;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_DetilBackHOT_Event;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_WritePost_Success_Event;
import info.jalnoria.taurus.ui.activity.bbs.BbsDetilActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邻里圈论坛：热门贴子的内容  BBS
 */
public class BbsHotContentFragment extends BaseFragment {

    /**
     * Only a fragment built with this TYPE loads data in initData. The no-arg constructor leaves
     * TYPE at 0, so such an instance never requests anything on its own, unless the system made it
     * anew from the arguments the TYPE constructor stored.
     */
    private final int TYPE_HOTCIRCLE = 102;
    @BindView(R.id.swipeRefreshLayout_eneighbor2)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.eneighbor_lv2)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView over mData, and initListener calls methods on it, so
     * initRecyclerView has to run first.
     */
    private BbsContentAdapter mAdapterBbs;
    @BindView(R.id.eneighbor_loadingLayout2)
    LoadingLayout mLoading;
    /**
     * Set by the TYPE constructor and read back from the arguments in initData; only 102 starts a
     * load.
     */
    private int TYPE;

    /**
     * Sent as the targetUserId request parameter; initData sets it to "" for the hot list.
     */
    String targetUserId = "";

    /**
     * Sent as the type request parameter; initData copies type_hotcircle ("1") into it for the hot
     * list, otherwise it stays "".
     */
    private String type = "";
    private String type_mycircle = "";
    private String type_mypost = "";
    private String type_hotcircle = "1";

    /**
     * 1-based page to request next; load-more increments it before requesting, and a failed
     * load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Total page count as text from the last response; until a response sets it, load-more sends
     * no request.
     */
    private String pages = "";
    /**
     * Handed both to the adapter and to the detail screen as the "type" extra.
     */
    private String DETIL_TYPE = "hot";

    /**
     * Holds the adapter's rows, and click and event handlers index into it by position; onDestroy
     * sets it to null, which onResponse checks.
     */
    List<NeighborContentBean> mData = new ArrayList<>();


    /**
     * Returns the bound view, or looks the same id up through context when the field is null.
     */
    public RecyclerView getListView() {
        if (mRecyclerView != null) {
            return mRecyclerView;
        }
        return (RecyclerView) context.findViewById(R.id.eneighbor_lv2);
    }

    public BbsHotContentFragment() {
    }

    /**
     * TYPE is set here and kept in the arguments, from which initData reads it back. Pass
     * TYPE_HOTCIRCLE (102) for the hot-topic list to load.
     */
    public BbsHotContentFragment(int TYPE) {
        this.TYPE = TYPE;
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", TYPE);
        setArguments(bundle);  //系统重建页面时用无参构造，类型从参数里取回
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_hotbbs_content;
    }

    @Override
    protected void initListener() {
        // A pull restarts at page 1, so the response clears the list before filling it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Example: with pages "3", the call after page 3 raises pageNum to 4, which is above 3, so
        // it ends paging without a request.
        mAdapterBbs.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (!TextUtils.isEmpty(pages)) {
                    LogUtils.e("pages:" + pages);
                    if (pageNum <= Integer.parseInt(pages)) {
                        getNetData();
                    } else {
                        mAdapterBbs.loadMoreEnd();
                    }
                }
            }
        }, mRecyclerView);

        // position indexes mData directly and is passed on as the "position" extra, so the detail
        // screen can report back through onDetilBackEvent22.
        mAdapterBbs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NeighborContentBean bean = mData.get(position);
                int postId = bean.getPostId();
                Intent intent = new Intent(context, BbsDetilActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("position", position);
                intent.putExtra("bean", bean);
                intent.putExtra("type", DETIL_TYPE);
                context.startActivity(intent);
            }
        });

        // Retry from the error, empty or no-network view also restarts at page 1.
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });

    }

    @Override
    protected void initView() {
        // Needed for the two @Subscribe handlers to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mLoading.setEmptyText("暂无帖子");
        mLoading.setErrorText("服务器数据错误");

        mLoading.setStatus(LoadingLayout.Loading); //初始化时，想要显示加载中，使用setStatus(LoadingLayout.Loading)

        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        mAdapterBbs = new BbsContentAdapter(R.layout.item_eneighborcircle_content, mData, context, DETIL_TYPE, getActivity());
        mRecyclerView.setAdapter(mAdapterBbs);
        // The listener for this is attached later in initListener.
        mAdapterBbs.setEnableLoadMore(true);
    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            TYPE = getArguments().getInt("TYPE");
        }

        if (TYPE == TYPE_HOTCIRCLE) {  //首页热门话题
            type = type_hotcircle;
            targetUserId = "";
            mLoading.setStatus(LoadingLayout.Loading);
            getNetData();
        }

    }

    /**
     * Sends a GET with the stored username as userId and a fixed page size of 15, tagged with
     * context so that onDestroy can cancel it. When no network is available it sends nothing,
     * stops the spinner and shows the no-network status.
     */
    private void getNetData() {
        String username = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.get().url(Constants.bbs_list)
                    .addParams("userId", username)
                    .addParams("pageSize", "15")
                    .addParams("type", type)
                    .addParams("targetUserId", targetUserId)
                    .addParams("appName", getResources().getString(R.string.bbs_sign))
                    .tag(context)
                    .addParams("pageNum", String.valueOf(pageNum))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());

                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // A failed load-more rolls pageNum back so the next attempt asks for
                            // the same page; a failed first page shows the error status instead.
                            if (pageNum > 1) {
                                pageNum--;
                                mAdapterBbs.loadMoreFail();
                            } else if (mLoading != null)
                                mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            // Both are null after onDestroy (the view also after unbind), so a
                            // response that arrives late is dropped.
                            if (mData == null || swipeRefreshLayout == null) {
                                return;
                            }
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // Page 1 means a fresh load or refresh, so old rows are cleared before
                            // the new ones are added.
                            if (pageNum == 1) {
                                if (mData != null && mData.size() > 0) {
                                    mData.clear();
                                    mAdapterBbs.notifyDataSetChanged();
                                }
                            }


                            JSONObject jsonObject = JSON.parseObject(response);
                            if (jsonObject != null) {
                                String pageNum_str = jsonObject.getString("pageNum");
                                pages = jsonObject.getString("pages");
                                LogUtils.e(pages);
                                String list = jsonObject.getString("list");
                                if (!TextUtils.isEmpty(list)) {
                                    List<NeighborContentBean> beanList = JSON.parseArray(list, NeighborContentBean.class);
                                    // An empty list or a "0" pageNum shows the empty status only
                                    // if no rows are already shown, so a short later page keeps
                                    // the existing rows.
                                    if (beanList == null || beanList.size() == 0 || "0".equals(pageNum_str)) {
                                        if (mLoading != null && mData.isEmpty())
                                            mLoading.setStatus(LoadingLayout.Empty);
                                    } else {
                                        mData.addAll(beanList);
                                        mAdapterBbs.notifyDataSetChanged();
                                        if (mLoading != null)
                                            mLoading.setStatus(LoadingLayout.Success);
                                    }

                                }
                                // Example: with pages "3", after page 3 (3 <= 3) load-more stays
                                // enabled, and the next trigger ends it in the listener; with no
                                // pages value, paging ends here.
                                if (!TextUtils.isEmpty(pages) && pageNum <= Integer.parseInt(pages)) {
                                    mAdapterBbs.loadMoreComplete();
                                } else
                                    mAdapterBbs.loadMoreEnd();
                                mAdapterBbs.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoading != null)
                mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Resetting to 1 makes onResponse replace the list rather than append to it.
     */
    private void refreshData() {
        pageNum = 1;
        getNetData();
    }


    /**
     * Refreshes only when the event's flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWritePost22(Eneighbor_WritePost_Success_Event event) {
        boolean flag = event.isWritePost_Success_flag();
        if (flag) { // 重新请求网络，刷新数据
            refreshData();
        }
    }

    /**
     * Acts only when a reply count or heart count is nonzero; clickPosition is the index sent on
     * item click, so it must still be valid in mData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetilBackEvent22(Eneighbor_DetilBackHOT_Event event) {
        LogUtils.w("返回时的hot:刷新");

        if (event.replyCounts != 0 || event.redHeartCounts != 0) {
            int position = event.clickPosition;
            LogUtils.w("size:" + mData.size());
            LogUtils.w("position: " + position);

            NeighborContentBean bean = mData.get(position);
            bean.setReplyCount(event.replyCounts);
            bean.setFavoriteCount(event.redHeartCounts);
            mAdapterBbs.notifyDataSetChanged();

            // A zero redHeartFlags clears the favorite flag; otherwise the flag is set to the
            // heart count.
            if (event.redHeartFlags == 0) {
                bean.setMyFavoriteFlag(0);
            } else {
                bean.setMyFavoriteFlag(event.redHeartCounts);
            }
        }
    }


    /**
     * Nulls the view fields and mData so the checks in the network callbacks skip late results,
     * then stops events and cancels requests tagged with context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mData = null;
        if (mLoading != null)
            mLoading = null;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout = null;
        if (mRecyclerView != null)
            mRecyclerView = null;

        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
