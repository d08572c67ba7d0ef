/*
 * Shows a paged, filterable list of to-do items from the server, with four status tabs whose
 * badges carry per-status counts. Tab clicks, pull-to-refresh, the reload view, search typing and
 * area choice all call refreshData, which resets to page 1 and calls getConnectNet. The footer's
 * load-more advances pageNum and calls getConnectNet directly. Each request reads mTodoStatus,
 * keyword, areaID and onlyself, so a filter must be set before its request is sent. A sequence
 * counter drops responses from superseded requests, and the area list fetched in initData feeds
 * the area picker, whose choice returns as an EventTodoAreaBack event.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.TodoContentAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.todo.TodoAreaBean;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.event.EventTodoAreaBack;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationTodoChoseActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有待办list
 *
 */
public class AllTodoListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.todoRecords_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout_todo)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;
    /**
     * Filter panel, opened and closed by the arrow image; it starts hidden, which matches
     * isDownArrow being false.
     */
    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    /**
     * tvAreaName and rlArea show the chosen area filter; rlArea is made visible only while areaID
     * holds a chosen area.
     */
    @BindView(R.id.tv_area)
    TextView tvAreaName;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;

    /**
     * Badge count per tab, filled from the response's statusInfo and read each time initIndicator
     * rebuilds the tabs; its index order matches statuss, img_tabs, img_tabs_sel and CHANNELS.
     */
    int[] countss = {0, 0, 0, 0};
    /**
     * Maps a tab index to the status code sent as "status"; for example, tab 2 ("逾期完结") sends "3".
     */
    String[] statuss = {"0", "1", "3", "4"};
    /**
     * img_tabs holds the unselected icons and img_tabs_sel the selected ones; at index 3 both
     * arrays hold the same icon.
     */
    int[] img_tabs = {R.mipmap.icon_pingj, R.mipmap.icon_confirm, R.mipmap.icon_done, R.mipmap.icon_pingj};
    int[] img_tabs_sel = {R.mipmap.icon_pingj_sel, R.mipmap.icon_confirm_sel, R.mipmap.icon_done_sel, R.mipmap.icon_pingj};
    /**
     * Tab titles; getCount uses their length (4), so all the parallel per-tab arrays must keep
     * this same length or getTitleView goes out of bounds.
     */
    private static final String[] CHANNELS = new String[]{"处理中", "已完结", "逾期完结", "已逾期"};
    private TodoContentAdapter mAdapterTodo;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so adding to or
     * clearing it and then notifying updates the screen; onDestroy sets it to null, which is why
     * the response code checks it.
     */
    private List<TodoListEnity.PageDTO.ListDTO> dataList = new ArrayList<>();
    /**
     * pageNum is the 1-based page being requested; pages is the total page count derived from the
     * last good response and stays 0 until then.
     */
    private int pageNum = 1, pages;
    private String mTodoStatus = "";//待办状态  "0", "处理中", "1", "已完结", "3", "逾期完结","4","已逾期"
    /**
     * Read from the intent extra in initData and sent unchanged as "onlySelfData".
     */
    private String onlyself = "";
    /**
     * True while the filter panel is open; the area chip can only clear the area filter while this
     * is true.
     */
    private boolean isDownArrow = false;
    private String keyword = "";
    private String areaID = "";
    private List<TodoAreaBean> todoAreaBeanList = new ArrayList<>();
    private SearchView mSearchView;
    private InputMethodManager mImm;
    /**
     * Remembered so that when initIndicator rebuilds the tabs after a response, the current tab is
     * re-selected instead of falling back to tab 0.
     */
    private int currIndex = 0;
    /**
     * Incremented for each list request; each callback captures its own value and returns early if
     * a newer request has been sent, e.g. when the tab changes while the previous tab's page 1 is
     * still loading.
     */
    private int requestSeq;

    /**
     * 获取view
     */
    @Override
    protected void initView() {
        // Keeps the soft keyboard closed on entry even though the search view is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTitle.setText("待办销项列表");
        mLLScreen.setVisibility(View.GONE);
        // initRecyclerView creates mAdapterTodo, which getConnectNet and the listeners in
        // initListen use.
        initIndicator();
        initRecyclerView();
        initSearchView();
        initRefreshLayout();
    }

    /**
     * Builds the tab strip with no ViewPager behind it. It runs again after each response that
     * carries status counts, so the badges are redrawn; a rebuild loses the selection, which the
     * end of this method restores from currIndex.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_titleiv_layout);
                ImageView titleImage = simplePagerTitleView.findViewById(R.id.title_img);
                BGABadgeTextView titleText = simplePagerTitleView.findViewById(R.id.title_text);
                BGABadgeTextView amountView = simplePagerTitleView.findViewById(R.id.tv_amount);
                titleText.setText(CHANNELS[index]);
                // A zero count shows no badge, so a tab whose count drops to 0 on a later rebuild
                // loses its badge.
                if (countss[index] != 0) {
                    amountView.showTextBadge(String.valueOf(countss[index]));
                }
                titleImage.setImageResource(img_tabs[index]);
                // Swaps text colour and icon when a tab is selected or deselected; selection also
                // rewrites the empty-state text so it names the current tab.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF61A9F5"));
                        titleImage.setImageResource(img_tabs_sel[index]);
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setEmptyText("当前暂无待办销项" + CHANNELS[index]);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF7C7C7C"));
                        titleImage.setImageResource(img_tabs[index]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });


                // With no pager, the click drives the navigator and indicator by hand, then
                // records the new tab's status and index before refreshData so the request uses
                // them.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simplePagerTitleView.onSelected(index, CHANNELS.length);
                        mIndicator.onPageSelected(index);
                        commonNavigator.getPagerIndicator().onPageScrolled(index, 0.0f, 0);// 手动执行transform中的设置联动，防止手指滑动引起的一些问题
                        commonNavigator.onPageSelected(index);// 手动执行transform中的onSelected，防止点击太快形成未选中状态
                        mTodoStatus = statuss[index];
                        currIndex = index;
                        refreshData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));//indicator颜色
                return indicator;
            }
        });
        if (mIndicator != null) {
            mIndicator.setNavigator(commonNavigator);
            // Re-selects currIndex, restoring the highlighted tab after a rebuild triggered by new
            // counts.
            mIndicator.onPageSelected(currIndex);
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before any other setup; the registration lets backContent receive area
        // choices and is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.include_head_goback, R.id.rl_area, R.id.rl_select_todo_area})
    public void onViewClicked(View v) {
        // A click within 500 ms of the previous one is ignored.
        if (AntiShake.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.rl_select_todo_area:
                // The picker opens only once getAreaChose has filled the area list; the list goes
                // over as a JSON string in the "orga" extra, and the choice comes back through
                // backContent.
                if (todoAreaBeanList != null && todoAreaBeanList.size() > 0) {
                    String areaJson = JSONObject.toJSONString(todoAreaBeanList);
                    Intent intentOrg = new Intent(this, OrganizationTodoChoseActivity.class);
                    intentOrg.putExtra("orga", areaJson);
                    startActivity(intentOrg);
                } else {
                    showToast("暂未获取到可选 部门/区域");
                }

                break;
            case R.id.rl_area:
                // Tapping the area chip clears the area filter only while the filter panel is
                // open, then reloads from page 1 without an office ID.
                if (isDownArrow) {
                    tvAreaName.setText("");
                    rlArea.setVisibility(View.GONE);
                    areaID = "";

                    selectAndSearchResult();
                }
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_todo_list);
    }

    /**
     * 获取传进来的data
     */
    @Override
    protected void initData() {
        // Starts on status "0", the code for tab 0, which the indicator selects by default.
        mTodoStatus = "0";
        onlyself = getIntent().getStringExtra("onlyself");
        // The area request and the first list request are sent one after the other and complete
        // independently.
        getAreaChose();
        refreshData();
    }

    /**
     * 监听事件
     */
    @Override
    protected void initListen() {
        // Toggles the filter panel and its arrow icon; PerfectClickListener filters out double
        // clicks.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //显示或者不显示筛选框
                if (isDownArrow) {
                    mLLScreen.setVisibility(View.GONE);
                    mImg_arrow.setImageResource(R.mipmap.ic_down_click);
                } else {
                    mLLScreen.setVisibility(View.VISIBLE);
                    mImg_arrow.setImageResource(R.mipmap.ic_up_click);
                }
                isDownArrow = !isDownArrow;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // pageNum is advanced before the check. Example: count 25 gives pages 3; after page 3 has
        // loaded, the next load-more makes pageNum 4 and ends the footer. While pages is still 0,
        // nothing is requested.
        mAdapterTodo.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (pages > 0) {
                    if (pageNum <= pages) {
                        getConnectNet();
                    } else {
                        mAdapterTodo.loadMoreEnd();
                    }
                }
            }
        }, mRecyclerView);

        mAdapterTodo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentDetail = new Intent(AllTodoListActivity.this, AllTodoStatusLookActivity.class);
                // position indexes dataList directly because the adapter shows that same list; the
                // item id is passed to the status screen.
                intentDetail.putExtra("todo_code_approve", dataList.get(position).getId());
                startActivity(intentDetail);
            }
        });

        // Retry from the error, empty or no-network view restarts at page 1.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        //监听滑动事件
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            // 获取 RecyclerView 滑动时四个参数，dx 和 dy 分别代表水平和垂直方向滑动的距离
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first attached child's top is not above
                // the list's top edge, so dragging mid-list scrolls instead of refreshing; an
                // empty list counts as 0 and still allows refresh.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }


    /**
     * 数据未加载完毕就退出此页面的一些操作
     */
    @Override
    public void onDestroy() {
        // Cancelling by the mContext tag stops both the list and the area requests. With dataList
        // null, a response that still arrives skips adding rows.
        super.onDestroy();
        dataList = null;
        if (mLoadingLayout != null) {
            mLoadingLayout = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(mContext);
    }


    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // 刷新颜色交替变化
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                android.R.color.holo_green_light,
                R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter keeps the dataList reference; load-more is enabled here, but its listener is
        // only attached in initListen.
        mAdapterTodo = new TodoContentAdapter(R.layout.item_todo_adapter, dataList, mContext, 1);
        mRecyclerView.setAdapter(mAdapterTodo);
        mAdapterTodo.setEnableLoadMore(true);
    }

    /**
     * 从零开始刷新
     */
    private void refreshData() {
        // Every filter or tab change goes through here so paging restarts; the page-1 response
        // then clears the old rows.
        pageNum = 1;
        getConnectNet();
    }

    /**
     * The given status is shown only when the first page fails. A later page rolls back its
     * advance, so after page 3 fails pageNum returns to 2, and the footer's retry raises it to 3
     * again.
     */
    private void onLoadFailed(int status) {
        if (pageNum > 1) {
            // A failed later page keeps the loaded rows and lets the footer retry the same page.
            pageNum--;
            mAdapterTodo.loadMoreFail();
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(status);
        }
    }

    /**
     * Credentials are read from preferences on each call. When offline, nothing is sent: the
     * spinner stops and the no-network view shows.
     */
    private void getConnectNet() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
            }
            // Captured before sending; any later call raises requestSeq, and this request's
            // callbacks then do nothing after logging.
            final int seq = ++requestSeq;
            OkHttpUtils
                    .post()
                    .url(Constants.todo_getAllList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("status", mTodoStatus)// 处理状态

                    .addParams("pageSize", "10")
                    .addParams("pageNo", String.valueOf(pageNum))
                    .addParams("onlySelfData", onlyself)// 是否只显示本人的
                    .addParams("targetName", keyword)// 办理人姓名
                    .addParams("officeId", areaID)// 区域  部门ID
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // A stale failure is ignored so it cannot roll back pageNum or change
                            // the view state of a newer request.
                            if (seq != requestSeq) {
                                return;
                            }
                            onLoadFailed(LoadingLayout.Error);
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (seq != requestSeq) {
                                return;
                            }
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // On page 1 the old rows are cleared before parsing, so even a failed
                            // or empty first page leaves the list empty.
                            if (pageNum == 1 && dataList != null && dataList.size() > 0) {//刷新注意清除之前的数据
                                dataList.clear();
                                mAdapterTodo.notifyDataSetChanged();
                            }
                            // An empty or malformed body is treated as a failure, which on later
                            // pages also rolls back pageNum.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                final JSONObject object = JSONObject.parseObject(response);
                                String code = object.getString("resCode");
                                String msg = object.getString("resMsg");
                                String obj = object.getString("obj");
                                // Success needs resCode "0" and a non-empty obj; otherwise the
                                // server message is toasted and the empty view shown.
                                if (TextUtils.equals("0", code) && !TextUtils.isEmpty(obj)) {
                                    TodoListEnity enity = JSONObject.parseObject(obj, TodoListEnity.class);
                                    if (enity != null) {
                                        int pageNo = enity.getPage().getPageNo();
                                        // pages is count divided by 10, rounded up: count 20 gives
                                        // 2, 21 gives 3, 0 gives 0.
                                        if (enity.getPage().getCount() % 10 == 0) {
                                            pages = (enity.getPage().getCount() / 10);
                                        } else {
                                            pages = (enity.getPage().getCount() / 10) + 1;
                                        }
                                        // Codes outside the four tab codes are ignored, and a tab
                                        // missing from statusInfo keeps its previous count; the
                                        // tabs are rebuilt only when statusInfo is non-empty.
                                        if (enity.getStatusInfo() != null && enity.getStatusInfo().size() > 0) {
                                            for (int i = 0; i < enity.getStatusInfo().size(); i++) {
                                                if (TextUtils.equals("0", enity.getStatusInfo().get(i).getStatus())) {
                                                    countss[0] = enity.getStatusInfo().get(i).getCount();
                                                } else if (TextUtils.equals("1", enity.getStatusInfo().get(i).getStatus())) {
                                                    countss[1] = enity.getStatusInfo().get(i).getCount();
                                                } else if (TextUtils.equals("3", enity.getStatusInfo().get(i).getStatus())) {
                                                    countss[2] = enity.getStatusInfo().get(i).getCount();
                                                } else if (TextUtils.equals("4", enity.getStatusInfo().get(i).getStatus())) {
                                                    countss[3] = enity.getStatusInfo().get(i).getCount();
                                                }
                                            }
                                            initIndicator();
                                        }

                                        if (enity.getPage().getList() != null && enity.getPage().getList().size() > 0) {
                                            final List<TodoListEnity.PageDTO.ListDTO> list = enity.getPage().getList();
                                            // The list is already known to be non-empty here, so
                                            // only a server pageNo of 0 leads to the empty view.
                                            if (list == null || list.size() == 0 || pageNo == 0) {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            } else {
                                                if (dataList != null) {
                                                    dataList.addAll(list);
                                                    mAdapterTodo.notifyDataSetChanged();//有数据源改变一定要刷新activity
                                                }
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                                }
                                            }
                                            // The footer stays open while pageNum is at or below
                                            // pages. With pages 2, page 2 completes normally, and
                                            // the next load-more finds 3 > 2 and ends it.
                                            if (pages > 0 && pageNum <= pages) {
                                                mAdapterTodo.loadMoreComplete();
                                            } else {
                                                mAdapterTodo.loadMoreEnd();
                                            }
                                            mAdapterTodo.notifyDataSetChanged();
                                        } else {
                                            // An empty page list shows the empty view and a toast
                                            // on any page, not only the first.
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                            showToast("暂无数据");
                                        }

                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                } else {
                                    showToast(msg);
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                }
                            } else {
                                onLoadFailed(LoadingLayout.Error);
                            }
                        }
                    });
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }


    }


    /**
     * 隐藏筛选框
     */
    private void hiddeScreen() {
        // Resets the panel, arrow icon and flag together so the toggle in initListen stays in
        // step.
        mLLScreen.setVisibility(View.GONE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }


    /**
     * Delivered on the main thread; a null event or bean is ignored. Otherwise the area becomes
     * the filter, the chip shows its name, and the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventTodoAreaBack back) {
        if (back != null) {
            TodoAreaBean bean = back.getBean();
            if (bean != null) {
                areaID = bean.getId();
                tvAreaName.setText(bean.getName());
                rlArea.setVisibility(View.VISIBLE);

                selectAndSearchResult();
            }
        }
    }

    /**
     * 按当前筛选条件重新请求
     */
    private void selectAndSearchResult() {
        // Shows the spinner because this reload was not started by a pull; a later response or
        // error clears it.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();

    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke sends a page-1 request with the trimmed text as targetName; the sequence
        // counter keeps only the last one's response, and an open filter panel is closed.
        keyword = newText.trim();
        selectAndSearchResult();

        if (isDownArrow) {//如果过滤条件打开就隐藏
            hiddeScreen();
        }
        return true;
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputManager() {
        // Both fields are set in initSearchView, so calls before it do nothing.
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }


    @SuppressLint("ServiceCast")
    private void initSearchView() {
        // The activity itself listens for query text; the view is expanded by default, with focus
        // cleared so the keyboard does not open.
        mSearchView = this.findViewById(R.id.id_searchview);
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint("请输入办理人姓名进行搜索");
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        //去掉SearchView自带的下划线
        if (mSearchView != null) {
            // Reads SearchView's private "mSearchPlate" field by reflection and makes its
            // background transparent; if the field is absent, the exception is printed and the
            // default look remains.
            Class< ? > argClass = mSearchView.getClass();
            //指定某个私有属性
            Field ownField = null;
            try {
                ownField = argClass.getDeclaredField("mSearchPlate");
                //授权
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //背景设置为透明色，因为背景属性原来在系统自带的那个带下划线的背景的基础上改的，所以直接设置背景为空是无效的，会变成黑色的
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        hideInputManager();
    }


    /**
     * 获取待办区分
     */
    private void getAreaChose() {
        // Fetches the areas offered by the picker. A failure is only logged, and when offline a
        // network toast is shown and nothing is sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.todo_getArea)
                    .tag(mContext)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSONObject.parseObject(response);
                                String code = object.getString("resCode");
                                object.getString("resMsg");
                                String obj = object.getString("obj");
                                if (TextUtils.equals("0", code) && !TextUtils.isEmpty(obj)) {

                                    // Cleared before adding, so a successful response replaces the
                                    // list rather than appending duplicates.
                                    if (todoAreaBeanList != null) {
                                        todoAreaBeanList.clear();
                                    }

                                    List<TodoAreaBean> beanList = JSONObject.parseArray(obj, TodoAreaBean.class);
                                    if (beanList != null && beanList.size() > 0) {
                                        todoAreaBeanList.addAll(beanList);
                                    }
                                }
                            }

                        }
                    });
        } else {
            showNetErrorToast();
        }

    }
}
