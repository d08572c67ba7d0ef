/*
 * Shows one page of forum posts as a list with pull-to-refresh, load-more paging, a loading,
 * empty, error or no-network state, and tap-through to a detail screen. Every fetch goes through
 * getNetData, which sends pageNum and type and either replaces the list (page 1) or appends to it
 * (later pages). The server's "pages" value, kept in a field, decides whether the load-more
 * listener asks for another page. Refreshes come from a swipe, a reload tap, or a post-written
 * event on EventBus. Detail-back events patch the counts of one row. initView must run before
 * initListener and initData, because the adapter and views they use are set up there.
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
import info.jalnoria.taurus.event.eneighbor.Eneighbor_DetilBack_Event;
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
 * 便民信息：内容
 */
public class BbsContentFragment extends BaseFragment {
    @BindView(R.id.eneighbor_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.eneighbor_loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.swipeRefreshLayout_eneighbor)
    SwipeRefreshLayout swipeRefreshLayout;

    private final int TYPE_MYCIRCLE=101;//我加入的圈子
    private final int TYPE_HOTCIRCLE=102;//热门圈子
    /**
     * TYPE decides whether initData fetches at all: only TYPE_MYCIRCLE (101) starts a request.
     */
    private int TYPE;//圈子分类

    List<NeighborContentBean> mData=new ArrayList<>();
    private BbsContentAdapter mAdapterBbs;
    /**
     * pageNum starts at 1. It moves up by one for each load-more and goes back to 1 on a refresh.
     * On page 1 a response replaces mData instead of adding to it.
     */
    private int pageNum=1;
    private String targetUserId="";
    private String type="";
    private String type_mycircle="";
    private String type_mypost="";
    private String type_hotcircle="1";
    /**
     * Total page count as a string from the last response. It stays empty until a response carries
     * it, and while it is empty load-more does nothing.
     */
    private String pages="";
    private String DETIL_TYPE="content";  //后面跳转详情页面，类型：内容
    /**
     * Falls back to a lookup in the host's view tree when the bound field is null, for example
     * after onDestroy has cleared it. The parent BbsFragment calls this to scroll the list to the
     * top.
     */
    public RecyclerView getListView() {
        if (mRecyclerView!=null){
            return mRecyclerView;
        }
        return  (RecyclerView) context.findViewById(R.id.eneighbor_lv);
    }

    public BbsContentFragment() {
    }
    /**
     * Saves the type in both the field and the arguments bundle. initData reads it back from the
     * arguments, so the type is still correct after the fragment is rebuilt through the
     * no-argument constructor.
     */
    public BbsContentFragment(int type) {
        this.TYPE=type;
        Bundle bundle=new Bundle();
        bundle.putInt("TYPE",type);
        setArguments(bundle);  //系统重建页面时用无参构造，类型从参数里取回
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_bbs_content;
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Raises pageNum before the check. For example, with pages "3" and pageNum 3, pageNum
        // becomes 4, 4 > 3, and the adapter is told there is nothing more to load. If pages is
        // still empty, pageNum is raised but no request is made and the load-more state stays
        // unchanged. onError lowers pageNum again if the request fails.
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
        mAdapterBbs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                NeighborContentBean bean=mData.get(position);
                int postId=bean.getPostId();
                Intent intent=new Intent(context, BbsDetilActivity.class);
                intent.putExtra("postId",postId);
                intent.putExtra("position",position);
                intent.putExtra("bean",bean);
                intent.putExtra("type",DETIL_TYPE);  //跳转详情页面，类型：内容
                context.startActivity(intent);
            }
        });
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first laid-out row's top edge is at or
                // below the list's top, or the list is empty. This keeps a downward drag in the
                // middle of the list from starting a refresh.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy; both subscriber methods
        // below depend on it.
        EventBus.getDefault().register(this);
        mLoading.setEmptyText("暂无帖子");
        mLoading.setErrorText("服务器数据错误");
        mLoading.setStatus(LoadingLayout.Loading);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.theme_color,
                android.R.color.holo_green_light,
                R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        mAdapterBbs = new BbsContentAdapter(R.layout.item_eneighborcircle_content, mData,context,DETIL_TYPE,getActivity());
        mRecyclerView.setAdapter(mAdapterBbs);
        // Load-more must be enabled here so that the listener set later in initListener is called
        // when the list reaches its end.
        mAdapterBbs.setEnableLoadMore(true);//打开加载更多功能
    }

    @Override
    protected void initData() {
        // The type is read from the arguments first, so a fragment rebuilt with the no-argument
        // constructor still gets its type.
        if (getArguments()!=null){
            TYPE=getArguments().getInt("TYPE");
        }
        // Only the 101 type gets its first page here. BbsFragment creates its page with 101, so
        // that page loads on start, and any other type stays in the Loading state until a refresh.
        if (TYPE==TYPE_MYCIRCLE){
            targetUserId="";
            type=type_mycircle;//我参与的圈子
            mLoading.setStatus(LoadingLayout.Loading);
            getNetData();
        }
    }

    /**
     * 我的圈子
     *
     */
    private void getNetData() {
        // userId and appName come from saved preferences on every call, so a change in login takes
        // effect on the next page or refresh.
        String userId = SPUtils.getString("username", "");
        String appName = SPUtils.getString("bbs_sign", context.getResources().getString(R.string.bbs_sign));
        if (RxNetUtils.isAvailable(context)) {
            // The request is tagged with the context so that onDestroy can cancel it. Without a
            // network, the else branch shows No_Network and makes no request.
            OkHttpUtils.get()
                    .url(Constants.bbs_list)
                    .addParams("userId", userId)
                    .addParams("pageSize", "15")
                    .addParams("type", type)//圈子分类
                    .addParams("targetUserId", targetUserId)//targetUserId，查询其它人的帖子的时候传递
                    .addParams("appName", appName)
                    .tag(context)
                    .addParams("pageNum", String.valueOf(pageNum))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // A failed load-more lowers pageNum again so that the same page is
                            // asked for on the next try. Only a failed first page switches the
                            // whole layout to the Error state.
                            if (pageNum > 1) {
                                pageNum--;
                                mAdapterBbs.loadMoreFail();
                            } else if (mLoading!=null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            if (swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            // The fields are nulled in onDestroy, so a response that arrives after
                            // that is ignored.
                            if (mData == null || swipeRefreshLayout == null) {
                                return;
                            }
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            //如果是刷新，先清理掉原有的呈现在列表上的数据增量，否枉在页面显示多条重复数据
                            if (pageNum == 1 && mData != null && mData.size() > 0) {
                                mData.clear();
                                mAdapterBbs.notifyDataSetChanged();
                            }
                            // "pages" is saved even when the list is empty, because both the
                            // load-more listener and the check below read it.
                            JSONObject object = JSON.parseObject(response);
                            if (object!=null) {
                                String pageNumNow=object.getString("pageNum");//当前是第几页
                                pages = object.getString("pages");//总共有多少页
                                LogUtils.e(pages);
                                String json = object.getString("list");
                                if (!TextUtils.isEmpty(json)) {
                                    List<NeighborContentBean> beanList = JSON.parseArray(json, NeighborContentBean.class);
                                    // An empty list or a server pageNum of "0" shows the Empty
                                    // state unless posts are shown. On page 1, mData has already
                                    // been cleared above.
                                    if (beanList == null || beanList.size() == 0||"0".equals(pageNumNow)) {
                                        if (mLoading!=null && mData.isEmpty()) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }
                                    } else {
                                        mData.addAll(beanList);
                                        mAdapterBbs.notifyDataSetChanged();
                                        if (mLoading!=null) {
                                            mLoading.setStatus(LoadingLayout.Success);
                                        }
                                    }
                                }
                                // For example, with pages "2", the response for page 2 gives 2 > 2
                                // false, so loading completes normally. The next load-more then
                                // raises pageNum to 3 and ends paging without a request. An empty
                                // pages value ends paging at once.
                                if (TextUtils.isEmpty(pages)||pageNum > Integer.parseInt(pages)) {
                                    mAdapterBbs.loadMoreEnd();//通知没有更多数据了
                                }else {
                                    mAdapterBbs.loadMoreComplete();
                                }
                                mAdapterBbs.notifyDataSetChanged();
                            }
                        }
                    });
        }else {
            // Without a network the refresh spinner is stopped here, because no callback will stop
            // it later.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoading!=null) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * Resetting pageNum to 1 makes the next response clear the old rows before adding new ones, so
     * the list is not shown twice.
     */
    private void refreshData() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        pageNum = 1;
        getNetData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWritePost(Eneighbor_WritePost_Success_Event event) {
        if (event.isWritePost_Success_flag()){//发布成功后，刷新数据
            refreshData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetilBackEvent(Eneighbor_DetilBack_Event event) {
        LogUtils.w("返回时的content:刷新");
        // Nothing changes when both counts are zero. Otherwise the row at the position sent to the
        // detail screen gets the returned counts and flag.
        if (event.replyCounts!=0||event.redHeartCounts!=0){
            //更新对应的带有id的item数据
                int clickPosition=event.clickPosition;
                // clickPosition is the adapter position the item click put into the intent, so it
                // indexes the same mData list.
                NeighborContentBean bean=mData.get(clickPosition);
                bean.setReplyCount(event.replyCounts);//设置回复数
                bean.setFavoriteCount(event.redHeartCounts);//设置红心数
                // A zero flag clears the like mark. Any other flag stores the returned favorite
                // count as the mark value.
                if (event.redHeartFlags==0){//红心状态
                    bean.setMyFavoriteFlag(0);//未点赞
                }else {
                    bean.setMyFavoriteFlag(event.redHeartCounts);//已点赞
                }
            mAdapterBbs.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        // The fields are nulled after super.onDestroy, and the callbacks check for null.
        // Unregistering from EventBus and cancelling the tagged requests stop later events and
        // responses from reaching this fragment.
        super.onDestroy();
        if (mData!=null){
            mData=null;
        }
        if (mLoading!=null){
            mLoading=null;
        }
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout=null;
        }
        if (mRecyclerView!=null){
            mRecyclerView=null;
        }
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
