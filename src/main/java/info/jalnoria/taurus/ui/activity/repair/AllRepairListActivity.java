/*
 * Shows a paged, filterable list of repair orders loaded from the server, with a status tab bar, a
 * collapsible filter panel and a keyword search box. Setup runs through the SwipeBackBaseActivity
 * hooks: initView builds the list, search box and refresh layout, initData starts two dictionary
 * requests and loads the first page, and initListen wires scrolling, paging and clicks. Each
 * filter change writes into shared fields and ends in refreshData, which resets pageNum to 1 and
 * reruns getConnectNet. Filter changes come from tab clicks, removing a panel chip, typing in the
 * search box, or an EventOrgScreenBack posted by a selection screen. getConnectNet sends those
 * fields with pageNum, replaces or extends dataList, recomputes pages and rebuilds the tab bar
 * with fresh badge counts. The selection screens receive JSON strings (companyList, projectList,
 * classList, repairStatuslist), read from the cache or built from the dictionary responses.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import info.jalnoria.taurus.adapter.repair.RepairContentAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrgaPosition;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.entity.repair.RepairResultEnity;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenPositionListActivity;
import info.jalnoria.taurus.ui.activity.statisc.RepairStatiscActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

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
 * 所有报修的列表
 */
public class AllRepairListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {
    /**
     * Parsed organisation-structure response; assigned only in getOrganizationStruLists and not
     * read elsewhere in this class.
     */
    private OrgaData orgaData;
    /**
     * Total page count at 10 rows per page, derived from the server's record count in
     * getConnectNet; stays 0 until a response arrives, and while it is 0 the load-more listener
     * fetches nothing.
     */
    private int pages;
    /**
     * Company and project results are checked against each other in onViewClicked, so only one of
     * the two can be chosen at a time.
     */
    private boolean isCompanyTextShow;//标记公司筛选结果是否显示
    private boolean isProjectTextShow;//标记项目筛选结果是否显示
    private boolean isOfficeTextShow;//标记部门筛选结果是否显示
    private boolean isPositionTextShow;//标记分类筛选结果是否显示
    private boolean isStatusTextShow;//标记状态筛选结果是否显示
    /**
     * The same list object is handed to RepairContentAdapter, so clearing or appending here and
     * then calling notifyDataSetChanged updates the screen; it is set to null in onDestroy, which
     * is why callbacks test it for null.
     */
    private List<RepairEnity> dataList = new ArrayList<>();
    private RepairContentAdapter mAdapterComplain;
    private String mCompanyName = "";
    /**
     * Request parameter companyCode; filled by backContent for flag 1 and cleared by the company
     * chip.
     */
    private String mCompanyCode = "";
    private String mDepartmentName = "";
    private String mProjectName = "";
    private String mPositionName = "";
    /**
     * Trimmed search text, sent as the "contents" parameter on every list request.
     */
    private String keyword = "";
    /**
     * Sent as repairClass; despite the name it holds the code of the chosen repair class (flag 4).
     */
    private String mPositionCode = "";
    /**
     * Sent as the status parameter; both a tab click and a flag-5 selection write it, so the later
     * of the two wins.
     */
    private String mRepairStatus = "";
    private String mRepairStatusName = "";
    private String mContents = "";
    /**
     * JSON strings handed to the selection screens. An empty value means the data has not arrived
     * yet, and the class and status buttons then show a toast instead of opening a screen.
     */
    private String companyList = "";
    private String projectList = "";
    private String classList = "";
    private String repairStatuslist = "";
    @BindView(R.id.tv_company)
    TextView tvCompanyName;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;
    @BindView(R.id.tv_status)
    TextView tvStatusName;
    @BindView(R.id.tv_project)
    TextView tvProjectName;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.swipeRefreshLayout_complain)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.complainSuggestRecords_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;
    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;


    /**
     * Request parameter projectCode; filled by backContent for flag 2 and cleared by the project
     * chip.
     */
    private String mProCode = "";
    /**
     * Tracks whether the filter panel is expanded; the chip clicks in onViewClicked clear a filter
     * only while this is true.
     */
    private boolean isDownArrow = false;//默认收起
    private String mWarningTip = "公司和项目不可同时选择";
    private SearchView mSearchView;
    private InputMethodManager mImm;
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    /**
     * 1-based page number for the next request: reset to 1 by refreshData, incremented before each
     * load-more request, and decremented again when a later page fails so a retry asks for the
     * same page.
     */
    private int pageNum = 1;


    /**
     * Badge counts per tab. getConnectNet fills indices 0 to 4 from the response; index 5 is never
     * written, and the last tab never shows a badge anyway.
     */
    int[] countss = {0, 0, 0, 0, 0, 0};
    /**
     * Status value sent for each tab index. This array, img_tabs, img_tabs_sel and CHANNELS are
     * parallel and must keep the same six-entry order.
     */
    String[] statuss = {"0", "1030", "1075", "1085", "1080", "1090"};
    int[] img_tabs = {R.mipmap.icon_chuli, R.mipmap.icon_weixiu, R.mipmap.icon_visit, R.mipmap.icon_confirm,
            R.mipmap.icon_pingj, R.mipmap.icon_done};
    int[] img_tabs_sel = {R.mipmap.icon_chuli_sel, R.mipmap.icon_weixiu_sel, R.mipmap.icon_visit_sel, R.mipmap.icon_confirm_sel,
            R.mipmap.icon_pingj_sel, R.mipmap.icon_done_sel};
    /**
     * Index of the selected tab; initIndicator selects it again after rebuilding so the highlight
     * survives every refresh.
     */
    private int currIndex = 0;


    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.rl_company
            , R.id.rl_project, R.id.rl_office, R.id.rl_status
            , R.id.rl_select_company, R.id.rl_select_office, R.id.rl_select_project, R.id.rl_select_status})
    public void onViewClicked(View view) {
        // The rl_* ids are the chips that show a chosen filter and remove it. The rl_select_* ids
        // open the selection screen for that filter, whose result comes back through backContent.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                startActivity(new Intent(mContext, RepairStatiscActivity.class));
                break;
            case R.id.rl_company:
                // Removing a chip clears both its text and its code, then reloads from page 1 with
                // the remaining filters.
                if (isDownArrow) {
                    tvCompanyName.setText("");
                    rlCompany.setVisibility(View.GONE);
                    isCompanyTextShow = false;
                    mCompanyCode = "";
                    mCompanyName = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_project:
                if (isDownArrow) {
                    tvProjectName.setText("");
                    rlProject.setVisibility(View.GONE);
                    isProjectTextShow = false;
                    mProjectName = "";
                    mProCode = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_office:
                if (isDownArrow) {
                    tvOfficeName.setText("");
                    rlOffice.setVisibility(View.GONE);
                    isOfficeTextShow = false;
                    mDepartmentName = "";
                    mPositionCode = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_status:
                if (isDownArrow) {
                    tvStatusName.setText("");
                    rlStatus.setVisibility(View.GONE);
                    isStatusTextShow = false;
                    mRepairStatus = "";
                    mRepairStatusName = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_select_company:
                // Company and project are mutually exclusive: with a project chosen, the company
                // screen is refused with mWarningTip, and the reverse check is under
                // rl_select_project.
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                enter2OrgScreenCompanyActivity(1, companyList);
                break;
            case R.id.rl_select_project:
                if (isCompanyTextShow) {
                    showWarningTip();
                    return;
                }
                enter2OrgScreenActivity(2, projectList);
                break;
            case R.id.rl_select_office:
                // classList stays empty until getDicList succeeds, so this only shows a wait
                // message; if that request fails, the button keeps showing it.
                if (TextUtils.isEmpty(classList)) {
                    showToast("正在获取分类数据");
                    return;
                }
                enter2OrgScreenPositionActivity(4, classList);
                break;
            case R.id.rl_select_status:
                if (TextUtils.isEmpty(repairStatuslist)) {
                    showToast("正在获取报修状态数据");
                    return;
                }
                enter2OrgScreenPositionActivity(5, repairStatuslist);
                break;
        }
    }

    private void showWarningTip() {
        // Replaces a null or empty tip with "" before the toast is shown.
        if (TextUtils.isEmpty(mWarningTip)) {
            mWarningTip = "";
        }
        showToast(mWarningTip);
    }

    /**
     * 进入岗位选择
     *
     * @param orgflag
     * @param content
     */
    private void enter2OrgScreenPositionActivity(int orgflag, String content) {
        // The orgflag values passed in from onViewClicked (1, 2, 4, 5) are the same values
        // backContent switches on to decide which filter a returned result fills.
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenPositionListActivity.enterBdl(mContext, bundle);
    }

    /**
     * Opens the company selection screen with the same "orgflag"/"contents" bundle layout as the
     * position screen; onViewClicked passes flag 1 with companyList.
     */
    private void enter2OrgScreenCompanyActivity(int orgflag, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenCompanyListActivity.enterBdl(mContext, bundle);
    }

    /**
     * Opens the generic selection screen; onViewClicked passes flag 2 with projectList.
     */
    private void enter2OrgScreenActivity(int orgflag, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenListActivity.enterBdl(mContext, bundle);
    }

    //初始化状态标签栏
    private void initIndicator() {
        // Builds a new navigator on every call. Badge text is read from countss only while the
        // title views are created, so getConnectNet calls this again after each response to show
        // new counts.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // CHANNELS is a non-null constant, so this returns its length of six.
                return CHANNELS == null ? 0 : CHANNELS.length;
            }


            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_titleiv_layout);
                ImageView imageView = simplePagerTitleView.findViewById(R.id.title_img);
                BGABadgeTextView tvTitle = simplePagerTitleView.findViewById(R.id.title_text);
                BGABadgeTextView tv_amount = simplePagerTitleView.findViewById(R.id.tv_amount);
                tvTitle.setText(CHANNELS[index]);
                // No badge for the last tab or for a zero count; every other tab shows its count
                // from countss.
                if (index == CHANNELS.length - 1 || countss[index] == 0) {
                } else {
                    tv_amount.showTextBadge(String.valueOf(countss[index]));
                }
                imageView.setImageResource(img_tabs[index]);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int enterIndex, int i1, float leavePercent, boolean b) {

                    }

                    @Override
                    public void onLeave(int leaveIndex, int i1, float enterPercent, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected tab turns blue and takes its _sel icon, and the empty-state
                        // text of the loading layout names that tab's status.
                        tvTitle.setTextColor(Color.parseColor("#FF61A9F5"));
                        imageView.setImageResource(img_tabs_sel[i]);
                        mLoadingLayout.setEmptyText("当前暂无报修工单" + CHANNELS[i]);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        // Deselection restores the grey text and the normal icon at the same
                        // index.
                        tvTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
                        imageView.setImageResource(img_tabs[i]);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection here comes from clicks rather than from a pager, so the
                        // handler itself notifies the title view, the indicator and the navigator.
                        simplePagerTitleView.onSelected(index, 4);
                        mIndicator.onPageSelected(index);
                        commonNavigator.getPagerIndicator().onPageScrolled(index, 0, 0);
                        commonNavigator.onPageSelected(index);
                        // Picking a tab overwrites any status chosen in the filter panel, although
                        // the status chip stays visible, and then reloads page 1.
                        mRepairStatus = statuss[index];
                        currIndex = index;
                        refreshData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline under the selected tab uses the theme colour.
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // The indicator is bound only when the view exists; the selection is then set again to
        // currIndex, since a new navigator starts without a selected tab.
        if (mIndicator != null) {
            mIndicator.setNavigator(commonNavigator);
            mIndicator.onPageSelected(currIndex);
        }
        commonNavigator.getTitleContainer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }


    @Override
    protected void setRootView() {
        // The layout is shared with the complaint list; initView relabels its title, third filter
        // label and header button for repairs.
        setContentView(R.layout.activity_complain_suggest);
    }

    @Override
    protected void initView() {
        // Keeps the keyboard closed on entry, even though the search box opens already expanded.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTitle.setText("报修列表");
        tv3.setText("报修分类");
        mRight.setText("统计排行");
        // The filter panel starts collapsed, matching isDownArrow = false.
        mLLScreen.setVisibility(View.GONE);
        // Shows the loading state until the first list response sets Success, Empty, Error or
        // No_Network.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Registering here lets backContent receive selection results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The adapter is created here, so initListen, which attaches listeners to
        // mAdapterComplain, depends on initView having run first.
        initRecyclerView();
        initSearchView();
        hideInputManager();
        initRefreshLayout();
    }

    /***
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Both dictionary requests are asynchronous and only fill classList and repairStatuslist;
        // the first page is requested in parallel and does not wait for them.
        getDicList();
        getRepairStausList();
        // Starts on the first tab, whose statuss entry is also "0", so the first request matches
        // the tab that initIndicator selects (currIndex 0).
        mRepairStatus = "0";
        getConnectNet();
    }

    @Override
    protected void initListen() {
        // A pull-to-refresh reloads from page 1 with the current filters; the spinner is stopped
        // in getConnectNet's callbacks.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Toggles the filter panel and its arrow icon, then flips isDownArrow, which also enables
        // or disables the chip clicks.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isDownArrow) {
                    //向上
                    mLLScreen.setVisibility(View.GONE);
                    mImg_arrow.setImageResource(R.mipmap.ic_down_click);
                } else {
                    //向下
                    mLLScreen.setVisibility(View.VISIBLE);
                    mImg_arrow.setImageResource(R.mipmap.ic_up_click);
                }
                isDownArrow = !isDownArrow;
            }
        });
        // pageNum is incremented before the check. For example, with pages = 3 the requests go out
        // for pages 2 and 3; the next trigger makes pageNum 4, which is above pages, so
        // loadMoreEnd is shown. While pages is 0 no request is made.
        mAdapterComplain.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (pages > 0) {
                    Log.d("test", "pages:" + pages);
                    if (pageNum <= pages) {
                        getConnectNet();
                    } else {
                        mAdapterComplain.loadMoreEnd();
                    }
                }
            }
        }, mRecyclerView);
        mAdapterComplain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position in the adapter maps straight into dataList because the adapter
                // displays that same list; the row object and its index are passed to the detail
                // screen.
                RepairEnity enity = dataList.get(position);
                Intent intent = new Intent(mContext, AllRepairDetilNewActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("bean", enity);
                mContext.startActivity(intent);
            }
        });
        // The reload button of the error or no-network state also goes through refreshData, so it
        // restarts from page 1.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The top of the first laid-out child is 0 or more only when the list is scrolled
                // to its top, so pull-to-refresh is allowed only there and does not steal upward
                // scrolls from the middle of the list. An empty list counts as at the top.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

        });
    }

    /**
     * Tab titles in display order; getCount and the empty-state text read this array, and its
     * order must match statuss and both icon arrays.
     */
    private static final String[] CHANNELS = new String[]{"待处理", "待维修", "待回访", "待确认", "待评价", "已完成"};

    /**
     * Fetches the "complaint_class" dictionary only when a network is available, and does nothing
     * otherwise.
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty or non-JSON body is ignored, which leaves classList empty.
                            if (TextUtils.isEmpty(response)) return;
                            if (!isGoodJson(response)) return;
                            JSONObject resJObj = JSON.parseObject(response);
                            String resCode = resJObj.getString("resCode");
                            String resMsg = resJObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String objClass = resJObj.getString("obj");
                                if (TextUtils.isEmpty(objClass)) return;
                                // Each entry is mapped to an OrgaPosition with value as pCode and
                                // label as pName, the shape the position selection screen
                                // receives. Entries are appended to the dictlist field, and the
                                // whole field is serialised into classList.
                                List<Inspectiondict> container = JSON.parseArray(objClass, Inspectiondict.class);
                                dictlist.addAll(container);
                                List<OrgaPosition> groups = new ArrayList<>();
                                for (Inspectiondict dict : dictlist) {
                                    OrgaPosition position = new OrgaPosition();
                                    position.setpCode(dict.getValue());
                                    position.setpName(dict.getLabel());
                                    groups.add(position);
                                }
                                classList = JSON.toJSONString(groups);
                            } else if ("1".equals(resCode)) {
                            } else if ("2".equals(resCode)) {
                            }
                        }
                    });
        }
    }

    /**
     * Same dictionary endpoint with dictType "repair_status"; the result becomes repairStatuslist,
     * which feeds the flag-5 status selection.
     */
    private void getRepairStausList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "repair_status")
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // Hides the progress dialog in both callbacks, even though
                            // getConnectNet opens and closes the same dialog for the list request.
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response)) return;
                            if (!isGoodJson(response)) return;
                            JSONObject resJObj = JSON.parseObject(response);
                            String resCode = resJObj.getString("resCode");
                            String resMsg = resJObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String objClass = resJObj.getString("obj");
                                if (TextUtils.isEmpty(objClass)) return;
                                // Unlike getDicList, this builds a local list, so each response
                                // replaces repairStatuslist instead of adding to a shared field.
                                List<Inspectiondict> container = new ArrayList<>();
                                container.addAll(JSON.parseArray(objClass, Inspectiondict.class));
                                List<OrgaPosition> groups = new ArrayList<>();
                                for (Inspectiondict dict : container) {
                                    OrgaPosition position = new OrgaPosition();
                                    position.setpCode(dict.getValue());
                                    position.setpName(dict.getLabel());
                                    groups.add(position);
                                }
                                repairStatuslist = JSON.toJSONString(groups);
                            } else if ("1".equals(resCode)) {
                            } else if ("2".equals(resCode)) {
                                // Only resCode "2" reports the server message; "1" and any other
                                // code are silently ignored.
                                showToast(resMsg);
                            }
                        }
                    });
        }
    }


    /****
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Views and the list are set to null after super.onDestroy, so the network callbacks that
        // still check for null skip them.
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
        // Cancels the requests tagged with this activity so their callbacks do not run after the
        // screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void initSearchView() {
        // Both lists come from the cache. The search box is set up only when company_list is
        // cached; otherwise the organisation structure is fetched, mSearchView stays null, and
        // hideInputManager and keyword search do nothing on this screen.
        companyList = getAcache().getAsString("company_list");
        projectList = getAcache().getAsString("project_list");
        if (!TextUtils.isEmpty(companyList)) {
            mSearchView = findViewById(R.id.id_searchview);
            mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            mSearchView.setOnQueryTextListener(this);

            mSearchView.setQueryHint("搜索关键字");//设置查询提示
            // Expanded and unfocused on purpose: the box shows its text field without opening the
            // keyboard.
            mSearchView.setIconifiedByDefault(false);//默认不收起为图标

            //是否以图标按钮的形式显示，false：展开搜索框
            mSearchView.setIconified(false);
            mSearchView.clearFocus();
            if (mSearchView != null) {
                //拿到该类的class对象
                Class<?> mSearch_Plate = mSearchView.getClass();
                // Reads SearchView's private mSearchPlate field by reflection to clear its
                // background; if the field cannot be found, the exception is only printed and the
                // default background stays.
                try {
                    //通过反射去掉搜索框的背景
                    Field mSearchPlate = mSearch_Plate.getDeclaredField("mSearchPlate");
                    mSearchPlate.setAccessible(true);
                    View mSearch_Plate_View = (View) mSearchPlate.get(mSearchView);
                    mSearch_Plate_View.setBackgroundResource(android.R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            hideInputManager();
        } else {
            getOrganizationStruLists();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputManager() {
        // Does nothing when the search box was never set up; otherwise it closes the keyboard and
        // removes focus so the keyboard does not reappear.
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    /***
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        // Spinner colours for pull-to-refresh; selectAndSearchResult starts the same spinner
        // without a pull.
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                android.R.color.holo_green_light,
                R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The adapter is given dataList itself rather than a copy, which is why later code changes
        // dataList directly and then notifies the adapter.
        mAdapterComplain = new RepairContentAdapter(R.layout.item_complain, dataList, mContext);
        mRecyclerView.setAdapter(mAdapterComplain);
        mAdapterComplain.setEnableLoadMore(true);
    }

    /**
     * Loads the user's organisation structure with the stored credentials. On success it stores
     * the raw response in MyOrgDataDao and in the cache as "org_data", then caches the company and
     * project lists under the keys that initSearchView reads.
     */
    private void getOrganizationStruLists() {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.organizationStructure_personLists)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w("获取组织结果网络数据====");
                        if (TextUtils.isEmpty(response)) return;
                        if (!isGoodJson(response)) return;
                        JSONObject resObj = JSON.parseObject(response);
                        String msg = resObj.getString("resMsg");
                        String resCode = resObj.getString("resCode");
                        if (TextUtils.equals(resCode, "0")) {
                            // Storing happens before the inner resCode check; that check repeats
                            // the same test on the typed OrgaData object.
                            new MyOrgDataDao(mContext).addString(response);
                            getAcache().put("org_data", response, 129600);
                            orgaData = JSON.parseObject(response, OrgaData.class);
                            if ("0".equals(orgaData.getResCode())) {
                                OrgaData.ObjBean obj = orgaData.getObj();
                                if (obj == null) return;

                                if (obj.getCompanyList() != null) {
                                    // A list that is present is serialised and cached even when
                                    // empty; a null list leaves both the field and the cache
                                    // unchanged.
                                    companyList = JSON.toJSONString(obj.getCompanyList());
                                    if (TextUtils.isEmpty(companyList)) {
                                        companyList = "";
                                    }
                                    getAcache().put("company_list", companyList);
                                }
                                if (obj.getProjectList() != null) {
                                    projectList = JSON.toJSONString(obj.getProjectList());
                                    if (TextUtils.isEmpty(projectList)) {
                                        projectList = "";
                                    }
                                    getAcache().put("project_list", projectList);
                                }
                            }
                        }
                    }
                });
    }

    /***
     * 只要进入到该页面或点击刷新都会获取报修列表
     */
    private void getConnectNet() {
        // Loads one page of 10 repair orders for the current filters: company, project, repair
        // class, status, keyword and pageNum. On page 1 the list is replaced; on later pages it is
        // extended.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");

        // The dialog is shown before the network check, and both the callbacks and the no-network
        // branch hide it again.
        showPDialog();
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.repair_getAllList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("companyCode", mCompanyCode)
                    .addParams("projectCode", mProCode)
                    .addParams("repairClass", mPositionCode)
                    .addParams("status", mRepairStatus)
                    .addParams("contents", keyword)
                    .addParams("pageSize", "10")
                    .addParams("pageNo", String.valueOf(pageNum))
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // A failed first page switches to the error layout. A failed later
                            // page undoes the pageNum increment from the load-more listener and
                            // marks the load-more row as failed, so a retry asks for the same
                            // page.
                            if (pageNum == 1 && mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            if (pageNum > 1) {
                                pageNum--;
                                mAdapterComplain.loadMoreFail();
                            }
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // On page 1 the old rows are cleared before the body is checked, so an
                            // empty or invalid response leaves an empty list rather than stale
                            // rows from the previous filter.
                            if (pageNum == 1 && dataList != null) {
                                if (dataList.size() > 0) {
                                    dataList.clear();
                                    mAdapterComplain.notifyDataSetChanged();
                                }
                            }
                            if (TextUtils.isEmpty(response)) return;
                            if (!isGoodJson(response)) return;
                            JSONObject resObj = JSON.parseObject(response);
                            String resCode = resObj.getString("resCode");
                            String resMsg = resObj.getString("resMsg");
                            RepairResultEnity resultEnity = JSON.parseObject(resObj.getString("obj"), RepairResultEnity.class);//json转换一个对象
                            if (resultEnity == null) return;
                            // Despite its name, listSize is the page number echoed by the server;
                            // a value of 0 is treated below like an empty result.
                            int listSize = resultEnity.getPage().getPageNo();//当前页码
                            // Rounds the record count up to whole pages of 10. For example, count
                            // 25 gives 25 / 10 + 1 = 3 pages, count 20 gives exactly 2, and count
                            // 0 gives 0, which blocks load-more.
                            if (resultEnity.getPage().getCount() % 10 == 0) {
                                pages = resultEnity.getPage().getCount() / 10;
                            } else {
                                pages = (resultEnity.getPage().getCount() / 10 + 1);
                            }
                            LogUtils.e(pages);
                            // Badge counts for the first five tabs are taken from the summary
                            // object, then the tab bar is rebuilt so the new badges appear.
                            if (resultEnity.getObject() != null) {
                                countss[0] = resultEnity.getObject().getPendingCount();
                                countss[1] = resultEnity.getObject().getRepairedCount();
                                countss[2] = resultEnity.getObject().getRevisitedCount();
                                countss[3] = resultEnity.getObject().getConfirmedCount();
                                countss[4] = resultEnity.getObject().getCommentCount();
                                initIndicator();
                            }

                            if (resultEnity.getPage().getList() != null && resultEnity.getPage().getList().size() > 0) {
                                List<RepairEnity> results = resultEnity.getPage().getList();
                                if (results == null || results.size() == 0 || listSize == 0) {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                } else {
                                    if (dataList != null) {
                                        // New rows are appended, so page 2 follows page 1; page 1
                                        // was already cleared above.
                                        dataList.addAll(results);
                                        mAdapterComplain.notifyDataSetChanged();
                                    }
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    }
                                }
                                // The current page is within range here, so more loading stays
                                // possible. For example, with pages = 3 and pageNum = 3 this calls
                                // loadMoreComplete, and the next scroll to the end reaches
                                // loadMoreEnd in the listener. Only pages = 0 ends loading here.
                                if (pages > 0 && pageNum <= pages) {
                                    mAdapterComplain.loadMoreComplete();
                                } else {
                                    mAdapterComplain.loadMoreEnd();//显示没有更多数据了
                                }
                                mAdapterComplain.notifyDataSetChanged();
                            } else {
                                // No rows at all, on any page, switches to the empty layout and
                                // shows a toast.
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                }
                                showToast("暂无数据");
                            }
                        }
                    });
        } else {
            hidePDialog();
            // Without a network nothing is sent; the spinner and dialog stop and the no-network
            // layout is shown, and its reload button calls refreshData again.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    private void refreshData() {
        // Every filter or tab change restarts at page 1; getConnectNet clears the list only when
        // pageNum is 1.
        pageNum = 1;
        getConnectNet();
    }


    private void hiddeScreen() {
        // Collapses the filter panel and resets isDownArrow, which switches off the chip clicks.
        mLLScreen.setVisibility(View.GONE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns true after only hiding the keyboard, because the search already ran in
        // onQueryTextChange as the text changed.
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change in the text, including clearing it, sends a new page-1 request with the
        // trimmed keyword and collapses an open filter panel.
        keyword = newText.trim();
        selectAndSearchResult();
        if (isDownArrow) {
            hiddeScreen();
        }
        return true;
    }

    /***
     * 返回值
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack event) {

        // Results without content are ignored. A null or empty content or code becomes "", so the
        // request parameters are never null.
        if (event.isHasContent()) {
            String content = event.getContent();
            String code = event.getPositionCode();
            LogUtils.w(content + " --- " + code);
            int orgflag = event.getORG_TYPE();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            if (TextUtils.isEmpty(code)) {
                code = "";
            }
            // The flag matches the orgflag passed by the enter2* methods: 1 company, 2 project, 4
            // repair class, 5 status. Any other value changes no filter but still triggers a
            // reload.
            switch (orgflag) {
                case 1:
                    mCompanyName = content;
                    mCompanyCode = code;
                    if (tvCompanyName != null) {
                        tvCompanyName.setText(content);
                    }
                    // The chip views are used without the null check applied to the text views
                    // above.
                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
                    break;
                case 2:
                    mProjectName = content;
                    if (tvProjectName != null) {
                        tvProjectName.setText(content);
                    }
                    mProCode = code;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    break;
                case 4:
                    mPositionName = content;
                    mPositionCode = code;
                    if (tvOfficeName != null) {
                        tvOfficeName.setText(content);
                    }
                    rlOffice.setVisibility(View.VISIBLE);
                    isPositionTextShow = true;
                    break;
                case 5:
                    mRepairStatusName = content;
                    // A status chosen here replaces the value set by the selected tab, and the tab
                    // highlight is not changed.
                    mRepairStatus = code;
                    if (tvStatusName != null) {
                        tvStatusName.setText(content);
                    }
                    rlStatus.setVisibility(View.VISIBLE);
                    isStatusTextShow = true;
                    break;
            }
            // Each accepted result reloads the list from page 1 with the updated filters.
            selectAndSearchResult();
        }
    }

    /****
     * 执行查询结果列表
     */
    private void selectAndSearchResult() {
        // Starts the refresh spinner by hand so a programmatic search looks like a pull;
        // getConnectNet's callbacks stop it, and the no-network branch stops it too.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }
}
