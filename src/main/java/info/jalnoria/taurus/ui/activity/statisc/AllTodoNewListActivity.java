/*
 * Shows a two-tab, paged list of to-do items loaded from a server, with a keyword search, an area
 * filter and pull-to-refresh. Tab taps, pull-to-refresh, reload, search edits and area changes all
 * go through refreshData, which resets to page 1 and calls getConnectNet; load-more advances
 * pageNum and calls getConnectNet directly. getConnectNet posts the status, page, keyword and area
 * filters, then either replaces (page 1) or extends dataList, recomputes the page total and
 * refreshes the per-status badge counts by rebuilding the tab navigator. A sequence number shared
 * by all list requests lets only the newest request's callback change state. The area list is
 * fetched once in initData and handed to a chooser screen; the chosen area arrives as an EventBus
 * event.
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

import com.alibaba.fastjson.JSON;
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
import info.jalnoria.taurus.ui.activity.approve.ApproveTodoStatusActivity;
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
 * The activity is its own SearchView.OnQueryTextListener, registered in initSearchView, so every
 * edit of the search text reaches onQueryTextChange and re-queries the server.
 */
public class AllTodoNewListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener{

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView            mTitle;
    @BindView(R.id.img_arrow_click)
    ImageView            mImg_arrow;
    @BindView(R.id.include_screen)
    LinearLayout        mLLScreen;
    @BindView(R.id.todoRecords_lv)
    RecyclerView        mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout       mLoadingLayout;
    @BindView(R.id.swipeRefreshLayout_todo)
    SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator      mIndicator;
    @BindView(R.id.search_ll)
    LinearLayout        searchLl;
    @BindView(R.id.rl_area)
    RelativeLayout          rlArea;
    @BindView(R.id.tv_area)
    TextView      tvAreaName;
    private SearchView          mSearchView;
    /**
     * Badge count per tab, indexed like CHANNELS: slot 0 takes the count reported for status "0"
     * and slot 1 the count for status "1". A zero leaves that tab without a badge when the titles
     * are built.
     */
    int[] countss={0,0};
    /**
     * Status code sent as the status parameter for each tab index, so tapping tab 1 sends "1".
     */
    String[] statuss={"0","1"};
    private final static String[] CHANNELS   = {"待处理","已处理"};
    /**
     * Normal and selected icons per tab, indexed like CHANNELS; onSelected and onDeselected swap
     * between the two arrays.
     */
    int[] img_tabs={R.mipmap.icon_pingj,R.mipmap.icon_confirm};
    int[] img_tabs_sel={R.mipmap.icon_pingj_sel,R.mipmap.icon_confirm_sel};

    /**
     * Rows shown in the list: a page-1 answer clears it and later pages append to it. The item
     * click handler indexes it by position.
     */
    private List<TodoListEnity.PageDTO.ListDTO> dataList = new ArrayList<>();
    private TodoContentAdapter mAdapterTodo;
    /**
     * Page being requested, starting at 1. pages is the total derived from the server count with a
     * page size of 10 and stays 0 until a successful response sets it.
     */
    private int           pageNum     = 1;
    private int           pages;
    /**
     * Current status filter; initData sets it to "0" to match tab 0, and each tab tap replaces it
     * from statuss.
     */
    private String        mTodoStatus = "";
    /**
     * Taken from the launching intent's onlyself extra and sent unchanged as onlySelfData.
     */
    private String        onlyself    = "";
    /**
     * True while the filter panel mLLScreen is visible; clicks on rl_area are ignored unless it is
     * true.
     */
    private boolean       isDownArrow = false;
    private InputMethodManager mImm;
    /**
     * Search text and selected area id, sent as targetName and officeId; both are empty strings
     * while no filter is set.
     */
    private String keyword="";
    private String areaID="";
    /**
     * Areas offered by the chooser, filled by getAreaChose. If that request never succeeds it
     * stays empty and the chooser button only shows a toast.
     */
    private List<TodoAreaBean> todoAreaBeanList=new ArrayList<>();
    /**
     * Index of the selected tab, kept so initIndicator can reselect it after the navigator is
     * rebuilt for new badge counts.
     */
    private int currIndex=0;
    /**
     * Incremented for each list request; a callback whose captured number no longer matches
     * belongs to a superseded request and is ignored. Example: page 2 is in flight as request 5,
     * the user taps the other tab, request 6 starts, and the late answer for 5 is dropped instead
     * of being appended to the new tab's rows.
     */
    private int requestSeq;
    /**
     * Hides the keyboard on entry and starts with the filter panel and search row hidden.
     * initRecyclerView creates mAdapterTodo, which initListen dereferences, so initView must have
     * run before initListen.
     */
    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTitle.setText("待办销项");
        mLLScreen.setVisibility(View.GONE);
        searchLl.setVisibility(View.GONE);
        initIndicator();
        initRecyclerView();
        initSearchView();
        initRefreshLayout();
    }

    /**
     * Builds a fresh navigator with one title per CHANNELS entry and installs it on mIndicator. It
     * runs again after each response that carries status counts, so the new titles read the
     * updated countss badges, and the highlight is restored from currIndex.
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
                @SuppressLint("ViewHolder")
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_titlelv_layout_new);
                final ImageView titleImage = simplePagerTitleView.findViewById(R.id.title_img);
                final BGABadgeTextView titleText = simplePagerTitleView.findViewById(R.id.title_text);
                final BGABadgeTextView amountView = simplePagerTitleView.findViewById(R.id.tv_amount);
                titleText.setText(CHANNELS[index]);
                // The badge appears only for a nonzero count; a tab with nothing in it shows just
                // its text and icon.
                if(countss[index]!=0){
                    amountView.showTextBadge(String.valueOf(countss[index]));
                }
                titleImage.setImageResource(img_tabs[index]);
                //设置交互显示文字颜色
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets the highlight colour and its selected icon, and
                        // the empty-state text names that tab.
                        titleText.setTextColor(Color.parseColor("#FF61A9F5"));
                        titleImage.setImageResource(img_tabs_sel[index]);
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setEmptyText("当前暂无待办销项"+CHANNELS[index]);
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
                //点击切换状态并刷新
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab selection is driven from this handler: it marks the title, the
                        // indicator, the line and the navigator at the tapped index itself. The 2
                        // passed here is the tab count, matching CHANNELS.length.
                        simplePagerTitleView.onSelected(index, 2);
                        mIndicator.onPageSelected(index);
                        commonNavigator.getPagerIndicator().onPageScrolled(index, 0, 0);
                        commonNavigator.onPageSelected(index);
                        // Switching tabs changes the status filter and restarts at page 1; the
                        // keyword and area filters carry over.
                        mTodoStatus=statuss[index];
                        currIndex = index;
                        refreshData();
                    }
                });
                return simplePagerTitleView;
            }

            //设置指示线
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Installs the newly built navigator, and onPageSelected restores the highlight to
        // currIndex, so a badge update does not jump back to the first tab.
        if (mIndicator != null){
            mIndicator.setNavigator(commonNavigator);
            mIndicator.onPageSelected(currIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }
    /**
     * A click that AntiShake reports as coming within 500 ms of the previous one is dropped before
     * any branch runs.
     */
    @OnClick({R.id.include_head_goback, R.id.rl_area, R.id.rl_select_todo_area})
    public void onViewClicked(View view) {
        if (AntiShake.isFastClick(500)){
            return;
        }
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.rl_area:
                // Clearing the area acts only while the filter panel is open: it hides the area
                // chip, blanks areaID and reloads page 1 with the spinner showing.
                if (isDownArrow) {
                    tvAreaName.setText("");
                    rlArea.setVisibility(View.GONE);
                    areaID="";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_select_todo_area:
                // The area list is passed to the chooser as a JSON string in the orga extra; the
                // choice comes back through backContent, not through an activity result.
                if(todoAreaBeanList!=null&&todoAreaBeanList.size()>0){
                    String oString = JSONObject.toJSONString(todoAreaBeanList);
                    Intent intentSel=new Intent(this, OrganizationTodoChoseActivity.class);
                    intentSel.putExtra("orga",oString);
                    startActivity(intentSel);
                }else{
                    showToast("暂未获取到可选 部门/区域");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_todo_list);
    }

    /**
     * Sets tab 0's status, reads the onlyself extra, then starts the area request and the first
     * list page; the two requests do not depend on each other.
     */
    @Override
    protected void initData() {
        mTodoStatus = "0";
        onlyself = getIntent().getStringExtra("onlyself");
        getAreaChose();
        refreshData();
    }

    @Override
    protected void initListen() {
        // Toggles the filter panel and the arrow icon together, then flips isDownArrow so the flag
        // matches what is on screen.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(android.view.View v) {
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

        // pageNum is advanced before the check so the request asks for the next page; onLoadFailed
        // steps it back if that page fails. Example: a count of 25 gives pages 3, so after page 3
        // the next trigger makes pageNum 4 and ends loading without a request. While pages is
        // still 0, nothing is requested.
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
                // The position indexes dataList, which holds the rows in display order; the item's
                // id is what the detail screen receives.
                ApproveTodoStatusActivity.enterIn(mContext, dataList.get(position).getId(), 1, "waitMatter");
            }
        });
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Top of the first visible row, with an empty list counted as 0. Pull-to-refresh
                // is enabled only when that top is at or below the list's edge, so pulling down in
                // the middle of the list scrolls it instead of refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Unregisters from EventBus and cancels every request tagged with mContext, the tag both
     * requests use. The view fields are set to null here, and the callbacks test those fields for
     * null before using them.
     */
    @Override
    public void onDestroy() {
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
     * 下拉刷新样式
     */
    private void initRefreshLayout() {
        //设置进度View样式的大小，只能为DEFAULT或LARGE。
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }
    private void initRecyclerView() {
        // Vertical list with a load-more footer. Load-more is switched on here, but its listener
        // is attached in initListen.
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setHasFixedSize(true);
        mAdapterTodo = new TodoContentAdapter(R.layout.item_todo_adapter, dataList, mContext,0);
        mRecyclerView.setAdapter(mAdapterTodo);
        mAdapterTodo.setEnableLoadMore(true);
    }

    /**
     * Every full reload comes through here. Resetting pageNum to 1 is what makes the response
     * clear dataList before adding rows.
     */
    private void refreshData() {
        pageNum = 1;
        getConnectNet();
    }

    /**
     * For page 1 the whole layout shows the given status; for later pages only the footer reports
     * failure. Example: loading page 3 fails, pageNum goes back to 2, and a retry from the footer
     * raises it to 3 again.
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
     * Posts the current filters for page pageNum and applies the answer. Without network it only
     * stops the spinner and shows the no-network state. Credentials come from SPUtils and are
     * empty strings when absent.
     */
    private void getConnectNet() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
            }
            // seq is captured at send time so both callbacks can tell whether a newer request has
            // started since.
            final int seq = ++requestSeq;
            // The page size of 10 must agree with the divisor used to compute pages in onResponse.
            // Tagging with mContext lets onDestroy cancel the call.
            OkHttpUtils.post().url(Constants.todo_getlistMyAuditTask)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("status", mTodoStatus)
                    .addParams("pageSize", "10")
                    .addParams("pageNo",String.valueOf(pageNum))
                    .addParams("onlySelfData", onlyself)
                    .addParams("targetName",keyword)
                    .addParams("officeId",areaID)
                    .addParams("type", "0")
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // Stale failures are logged but otherwise ignored, so they cannot step back
                    // the pageNum of a newer request.
                    if (seq != requestSeq) {
                        return;
                    }
                    onLoadFailed(LoadingLayout.Error);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (seq != requestSeq) {
                        return;
                    }
                    // Stops the pull spinner; selectAndSearchResult turns it on itself, so search
                    // and area reloads also end here.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A page-1 answer clears the old rows before parsing, so a refresh replaces
                    // the list, and an answer that then fails to parse leaves it empty rather than
                    // stale.
                    if (pageNum == 1&&dataList != null && dataList.size() > 0) {
                        dataList.clear();
                        mAdapterTodo.notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)){
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        String obj = object.getString("obj");
                        // Success needs resCode "0" and a nonempty obj; any other answer shows
                        // resMsg and the empty state.
                        if(TextUtils.equals("0", resCode)&&!TextUtils.isEmpty(obj)){//状态码为0时
                            TodoListEnity enity = JSON.parseObject(obj, TodoListEnity.class);
                            if(enity!=null){
                                int pageNo=enity.getPage().getPageNo();
                                int count=enity.getPage().getCount();
                                // Ceiling division by the page size: a count of 25 gives 25/10+1 =
                                // 3 pages, 30 gives 3, and 0 gives 0.
                                if(count%10==0){
                                    pages=count/10;
                                } else{
                                    pages=count/10+1;
                                }
                                List<TodoListEnity.StatusInfoDTO> statusInfo = enity.getStatusInfo();
                                // Counts for statuses "0" and "1" go to the two tab badges, and
                                // other statuses are skipped. The navigator is rebuilt only when
                                // this list is present, so otherwise the badges keep their last
                                // values.
                                if (statusInfo!=null&& statusInfo.size()>0) {
                                    for (int i = 0; i < enity.getStatusInfo().size(); i++) {
                                        if(TextUtils.equals("0",enity.getStatusInfo().get(i).getStatus())){
                                            countss[0]=enity.getStatusInfo().get(i).getCount();
                                        }else if(TextUtils.equals("1",enity.getStatusInfo().get(i).getStatus())){
                                            countss[1]=enity.getStatusInfo().get(i).getCount();
                                        }
                                    }
                                    initIndicator();
                                }
                                    if (enity.getPage().getList() != null && enity.getPage().getList().size() > 0) {
                                        List<TodoListEnity.PageDTO.ListDTO> currPageDataList = enity.getPage().getList();
                                        // A pageNo of 0 from the server is treated like an empty
                                        // page.
                                        if (currPageDataList != null&&currPageDataList.size()!=0&&pageNo!=0) {
                                            if (dataList != null) {
                                                dataList.addAll(currPageDataList);
                                                mAdapterTodo.notifyDataSetChanged();
                                            }
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        } else if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                        // While pageNum is within pages the footer completes: page
                                        // 2 of 3 and page 3 of 3 both complete, and the next
                                        // load-more trigger ends it. With pages 0 it ends at once.
                                        if (pages > 0) {
                                            if (pageNum <= pages) {
                                                mAdapterTodo.loadMoreComplete();
                                            } else {
                                                mAdapterTodo.loadMoreEnd();
                                            }
                                        } else {
                                            mAdapterTodo.loadMoreEnd();
                                        }
                                        mAdapterTodo.notifyDataSetChanged();
                                    } else {
                                        // An empty list for the requested page shows the empty
                                        // layout and a toast, on later pages too.
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                        showToast("暂无数据");
                                    }
                            } else{
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                }
                            }
                        }else{
                            showToast(resMsg);
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                            }
                        }
                    } else {
                        // An empty or non-JSON body counts as a failure, which also restores
                        // pageNum for later pages.
                        onLoadFailed(LoadingLayout.Error);
                    }
                }
            });
        } else {
            // Nothing is sent and requestSeq stays unchanged, so a request already in flight can
            // still apply its answer.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);// 设置当前布局的缺网状态
            }
        }
    }
    /**
     * 隐藏选择条件框
     */
    private void hiddeScreen() {
        // Closes the filter panel and resets the arrow, keeping isDownArrow in step with the arrow
        // toggle in initListen.
        mLLScreen.setVisibility(View.GONE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }

    /**
     * Runs on the main thread because it updates views. A non-null area becomes the officeId
     * filter, is shown in the area chip and triggers a page-1 reload; a null event or bean is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventTodoAreaBack back){
        if(back!=null){
            TodoAreaBean bean = back.getBean();
            if(bean!=null){
                areaID = bean.getId();
                tvAreaName.setText(bean.getName());
                rlArea.setVisibility(View.VISIBLE);
                selectAndSearchResult();
            }
        }
    }
    private void selectAndSearchResult() {
        // Shows the pull spinner from code before reloading; the response or error callback turns
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }
    /**
     * Submitting only hides the keyboard, because onQueryTextChange has already applied the query
     * on each edit.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every edit, including clearing the field, reloads page 1 with the trimmed text. Rapid
        // typing sends several requests, and requestSeq keeps only the newest answer. The filter
        // panel is closed if it is open.
        keyword=newText.trim();
        selectAndSearchResult();
        if (isDownArrow) {
            hiddeScreen();
        }
        return true;
    }
    /**
     * 关闭键盘事件
     */
    public void hideInputManager() {
        // Hides the keyboard using the search field's window token, then drops its focus; when
        // mImm is null only the focus is cleared.
        if (mSearchView != null) {
            if (mImm != null)
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            mSearchView.clearFocus();
        }
    }
    /**
     * 初始化搜索工具条
     */
    private void initSearchView() {
        mSearchView = (SearchView) findViewById(R.id.id_searchview);
        mImm = (InputMethodManager) mContext.getSystemService((Context.INPUT_METHOD_SERVICE));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint("请输入办理人姓名进行搜索");
        // Keeps the field expanded instead of collapsed to an icon, then clears its focus so the
        // keyboard does not open on entry.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        if (mSearchView != null) {
            // Reads the declared field mSearchPlate by reflection to give the search plate a
            // transparent background. If the field is missing or cannot be read, the exception is
            // printed and the default look stays.
            Class<?> argClass = mSearchView.getClass();
            try {
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideInputManager();
    }

    private void getAreaChose() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.todo_getArea)
                    .tag(mContext)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)){
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        String obj = object.getString("obj");
                        if(TextUtils.equals("0", resCode)&&!TextUtils.isEmpty(obj)){//状态码为0时
                            if(todoAreaBeanList!=null){
                                todoAreaBeanList.clear();
                            }
                            List<TodoAreaBean> data = JSONObject.parseArray(obj, TodoAreaBean.class);
                            if (data!=null&&data.size() > 0) {
                                todoAreaBeanList.addAll(data);
                            }
                        }
                    }
                }
            });
        } else{
            showNetErrorToast();
        }
    }
}
