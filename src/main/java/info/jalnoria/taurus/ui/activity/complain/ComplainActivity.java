/*
 * Shows a paged list of complaint records from the server, filtered by a status tab, company or
 * project, complaint class and a search keyword. initData asks for two dictionaries, complaint
 * classes and complaint statuses, and stores each as a JSON string for the picker screens. It then
 * loads page 1 for the default status "0". The picker screens answer with an EventOrgScreenBack
 * that backContent receives; it stores the chosen code and reloads from page 1. Every list
 * response also rebuilds the tab indicator with fresh badge counts, and the adapter's load-more
 * callback asks for further pages of 10 until the computed page total is reached.
 */
package info.jalnoria.taurus.ui.activity.complain;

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
import com.zj.filters.FiltrateBean;
import com.zj.filters.FlowPopWindow;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.complain.ComplainContentAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplainEnity;
import info.jalnoria.taurus.entity.complain.ComplainResultEnity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.entity.organizationstructure.OrgaPosition;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenPositionListActivity;
import info.jalnoria.taurus.ui.activity.statisc.ComplaintStatiscActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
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
 * 投诉建议
 */
public class ComplainActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    /**
     * Tab titles. Each index lines up with the same index in statuss, img_tabs, img_tabs_sel and
     * countss, so these arrays must keep the same order and length.
     */
    private static final String[] CHANNELS = new String[]{"待处理", "待确认", "待评价", "已完成"};

    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;
    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;
    @BindView(R.id.complainSuggestRecords_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout_complain)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    /**
     * Only created when a company list is cached (see initSearchView); it stays null otherwise,
     * which is why hideInputManager checks it.
     */
    private SearchView mSearchView;

    private ComplainContentAdapter mAdapterComplain;
    /**
     * The same list object is handed to the adapter in initRecyclerView, so it is changed in place
     * (clear/addAll) and the adapter is notified afterwards. onDestroy sets it to null, so late
     * callbacks must check for null before using it.
     */
    private List<ComplainEnity> dataList = new ArrayList<>();
    /**
     * Filter groups for the FlowPopWindow, filled by initParam. This is a different list from
     * dictlist below, which holds complaint classes from the server.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();


    /**
     * True while the filter chip panel (mLLScreen) is visible. Chip clicks in onViewClicked only
     * clear a filter while this is true.
     */
    private boolean isDownArrow = false;
    private FlowPopWindow flowPopWindow;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    /**
     * Set when a project is chosen. While true, the company picker is refused, so company and
     * project are never both sent.
     */
    private boolean isProjectTextShow;
    @BindView(R.id.tv_project)
    TextView tvProjectName;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company)
    TextView tvCompanyName;
    /**
     * Set when a company is chosen. While true, the project picker is refused.
     */
    private boolean isCompanyTextShow;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;
    private boolean isOfficeTextShow;
    private TextView one;

    /**
     * Toast shown when the user tries to pick a company and a project at the same time.
     */
    private String mWarningTip = "公司和项目不可同时选择";
    /**
     * Complaint class entries from getDicList. Each successful response appends to this list
     * before classList is rebuilt from it.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    private InputMethodManager mImm;
    /**
     * Index of the selected status tab. initIndicator reselects it after rebuilding the navigator,
     * so a refresh does not jump back to the first tab.
     */
    private int currIndex;
    /**
     * Status code sent to the server for each tab: index 0 sends "0" (the default set in initData)
     * and index 3 sends "99".
     */
    String[] statuss = new String[]{"0", "5", "6", "99"};
    /**
     * Badge counts per tab. Only slots 0 to 2 are written by getConnectNet, and initIndicator
     * reads only indices 0 to 2, because the last tab never shows a badge.
     */
    int[] countss = new int[]{0, 0, 0, 0, 0, 0};
    /**
     * Unselected tab icons, swapped for img_tabs_sel by the indicator's select and deselect
     * callbacks.
     */
    int[] img_tabs = new int[]{R.mipmap.icon_chuli, R.mipmap.icon_confirm, R.mipmap.icon_pingj, R.mipmap.icon_done};
    int[] img_tabs_sel = new int[]{R.mipmap.icon_chuli_sel, R.mipmap.icon_confirm_sel, R.mipmap.icon_pingj_sel, R.mipmap.icon_done_sel};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * An empty tip is turned into "" before showToast, so the toast call never gets null.
     */
    private void showWarningTip() {
        if (TextUtils.isEmpty(mWarningTip)) {
            mWarningTip = "";
        }
        showToast(mWarningTip);
    }

    /**
     * Handles three kinds of views. The header back and ranking buttons navigate. The chips
     * (rl_office, rl_project, rl_company) clear their filter and reload, but only while the panel
     * is open. The rl_select_* rows open a picker screen whose result comes back through
     * backContent.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.rl_select_office, R.id.rl_project,
            R.id.rl_company, R.id.rl_select_status, R.id.rl_select_project, R.id.rl_select_company, R.id.rl_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right://统计排行
                startActivity(new Intent(mContext, ComplaintStatiscActivity.class));
                break;
            // Clearing the class chip empties mPositionCode, so the next request sends an empty
            // complaintClass and the list is no longer filtered by class.
            case R.id.rl_office:
                if (isDownArrow) {
                    tvOfficeName.setText("");
                    rlOffice.setVisibility(View.GONE);
                    isOfficeTextShow = false;
                    mDepartmentName = "";
                    mPositionName = "";
                    mPositionCode = "";
                    selectAndSearchResult();
                }
                break;
            // Clearing the project chip also clears isProjectTextShow, which lets the company
            // picker open again.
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
            // Clearing the company chip clears isCompanyTextShow, which lets the project picker
            // open again.
            case R.id.rl_company:
                if (isDownArrow) {
                    tvCompanyName.setText("");
                    rlCompany.setVisibility(View.GONE);
                    isCompanyTextShow = false;
                    mCompanyName = "";
                    mCompanyCode = "";
                    selectAndSearchResult();
                }
                break;
            // The project picker is blocked while a company is selected, and the company and
            // project filters are never combined in one request.
            case R.id.rl_select_project:
                if (isCompanyTextShow) {
                    showWarningTip();
                    return;
                }
                // Flag 2 comes back as case 2 in backContent, which sets mProCode.
                enter2OrgScreenActivity(2, projectList);
                break;
            // classList is filled only after the getDicList response arrives, so until then the
            // user gets a waiting toast instead of an empty picker.
            case R.id.rl_select_office://选择投诉分类
                if (TextUtils.isEmpty(classList)) {
                    showToast("正在获取分类数据");
                    return;
                }
                // Flag 4 comes back as case 4 in backContent, which sets mPositionCode (sent as
                // complaintClass).
                enter2OrgScreenPositionActivity(4, classList);
                break;
            // repairStatuslist stays empty until getRepairStausList succeeds, so the picker opens
            // only after that response.
            case R.id.rl_select_status://报修状态
                if (TextUtils.isEmpty(repairStatuslist)) {
                    showToast("正在获取报修状态数据");
                    return;
                }
                // Flag 5 comes back as case 5 in backContent, which replaces mRepairStatus.
                enter2OrgScreenPositionActivity(5, repairStatuslist);
                break;
            case R.id.rl_select_company:
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                // Flag 1 comes back as case 1 in backContent, which sets mCompanyCode.
                enter2OrgScreenCompanyActivity(1, companyList);
                break;
        }
    }

    /**
     * 分类或状态选择
     */
    private void enter2OrgScreenPositionActivity(int orgFlag, String contents) {
        Bundle bdl = new Bundle();
        bdl.putInt("orgflag", orgFlag);//1是公司 4是职务 2是项目
        bdl.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenPositionListActivity.enterBdl(mContext, bdl);
    }

    /**
     * 公司选择
     */
    private void enter2OrgScreenCompanyActivity(int orgFlag, String contents) {
        Bundle bdl = new Bundle();
        bdl.putInt("orgflag", orgFlag);//1是公司 2是项目
        bdl.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenCompanyListActivity.enterBdl(mContext, bdl);
    }

    /**
     * Opens the project list screen. Despite its name, the companyList parameter receives
     * projectList from the rl_select_project click.
     */
    private void enter2OrgScreenActivity(int orgFlag, String companyList) {
        Bundle bdl = new Bundle();
        bdl.putInt("orgflag", orgFlag);//1是公司 2是项目
        bdl.putString("contents", TextUtils.isEmpty(companyList) ? "" : companyList);
        OrgaScreenListActivity.enterBdl(mContext, bdl);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complain_suggest);
    }

    /**
     * Sets up views and subscriptions. initRecyclerView must run before initListen, because
     * initListen attaches listeners to mAdapterComplain, which is created there.
     */
    @Override
    protected void initView() {
        //设置输入法不顶起布局，始终隐藏
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN：始终隐藏软键盘

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTitle.setText("投诉建议");
        // The filter chip panel starts hidden, which matches isDownArrow starting as false.
        mLLScreen.setVisibility(View.GONE);
        mRight.setText("统计排行");
        tv4.setText("投诉状态");
        // Shows the loading state until getConnectNet sets Success, Empty, Error or No_Network.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Needed for backContent to receive picker results. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initSearchView();
        hideInputManager();

        initRefreshLayout();

    }

    /**
     * mRepairStatus is set before getConnectNet so the first request asks for status "0", the
     * first tab. The two dictionary requests run in parallel with it, and their results are needed
     * only when a picker is opened.
     */
    @Override
    protected void initData() {
        getDicList();
        getRepairStausList();
        mRepairStatus = "0";//默认待处理
        getConnectNet();
        initParam();

    }


    @Override
    protected void initListen() {
        // A pull-to-refresh goes back to page 1 through refreshData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Toggles the filter panel and swaps the arrow icon. isDownArrow is flipped only after the
        // views are updated, so the branch reads the state from before the click.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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
        // pageNum is incremented before checking. For example, with a count of 25, pages is 3:
        // after page 3, the next call makes pageNum 4, which is greater than 3, so loadMoreEnd
        // stops further requests. While pages is still 0, neither branch runs.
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

        // Opens the detail screen with the whole entity under "bean" plus its main fields as
        // separate extras, along with the list position.
        mAdapterComplain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComplainEnity enity = dataList.get(position);
                Intent intent = new Intent(mContext, ComplainDetilActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("bean", enity);
                intent.putExtra("type", enity.getComplaintType());
                intent.putExtra("projectName", enity.getProjectName());
                intent.putExtra("companyName", enity.getCompanyName());
                intent.putExtra("receptName", enity.getReceptionDoName());
                intent.putExtra("id", enity.getId());
                intent.putExtra("positionName", enity.getPositionName());
                intent.putExtra("complaintClass", enity.getComplaintClassName());
                intent.putExtra("userName", enity.getComplaintName());
                intent.putExtra("userPhone", enity.getTelphone());
                intent.putExtra("createDate", enity.getComplaintDate());
                intent.putExtra("receptionDate", enity.getUpdateDate());
                intent.putExtra("status", enity.getStatus());
                intent.putExtra("content", enity.getContents());
                intent.putExtra("remarks", enity.getRemarks());
                intent.putExtra("complaintWay", enity.getComplaintWay());
                mContext.startActivity(intent);
            }
        });

        // The reload button of the error or empty state restarts from page 1.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                refreshData();
            }
        });

        // Pull-to-refresh is enabled only when the first visible child's top is at or below the
        // list top, meaning the list is scrolled to the start. Otherwise a downward drag mid-list
        // would start a refresh instead of scrolling.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean enable;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    enable = true;
                } else {
                    enable = recyclerView.getChildAt(0).getTop() >= 0;
                }

                swipeRefreshLayout.setEnabled(enable);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * Status code sent as "status". It is set by initData, by a tab click (from statuss) or by the
     * status picker (case 5 in backContent).
     */
    private String mRepairStatus = "";
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatusName;
    @BindView(R.id.rl_select_status)
    RelativeLayout rl_select_status;

    /**
     * Fetches the complaint_status dictionary and maps each entry's value to pCode and its label
     * to pName. It serializes them into repairStatuslist for the status picker. resCode "0" means
     * success; for "2" the server message is shown.
     */
    private void getRepairStausList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_status")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // A blank or malformed body is ignored, which leaves repairStatuslist
                            // empty and keeps the status picker blocked.
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            if ("0".equals(code)) {
                                String obj = jsonObject.getString("obj");
                                if (TextUtils.isEmpty(obj)) {
                                    return;
                                }
                                ArrayList<Inspectiondict> dictList = new ArrayList<>();
                                dictList.addAll(JSON.parseArray(obj, Inspectiondict.class));
                                List<OrgaPosition> positionList = new ArrayList<>();
                                for (Inspectiondict inspectiondict : dictList) {
                                    OrgaPosition position = new OrgaPosition();
                                    position.setpCode(inspectiondict.getValue());
                                    position.setpName(inspectiondict.getLabel());
                                    positionList.add(position);
                                }
                                // A fresh list is built from each response, so this string holds
                                // only the latest status set.
                                repairStatuslist = JSON.toJSONString(positionList);

                            } else if ("2".equals(code)) {//请重新登录
                                showToast(msg);
                            }

                        }
                    });
        }
    }

    /**
     * Releases the view references after super.onDestroy. Because of this, the network callbacks
     * check mLoadingLayout, swipeRefreshLayout and dataList for null. The EventBus unregister
     * matches the register in initView, and the cancel call drops requests under the mContext tag.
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
     * Reads the cached company and project lists used by the pickers. With no cached company list,
     * the search bar is hidden and mSearchView stays null, so keyword search is never triggered.
     */
    private void initSearchView() {
        companyList = getAcache().getAsString("company_list");
        projectList = getAcache().getAsString("project_list");
        if (TextUtils.isEmpty(companyList)) {
            searchLl.setVisibility(View.GONE);
        } else {
            mSearchView = (SearchView) findViewById(R.id.id_searchview);
            //获取InputMethodManager系统服务
            mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            //查询文字监听
            mSearchView.setOnQueryTextListener(this);
            //queryHint 提示文字
            mSearchView.setQueryHint("搜索关键字");
            //设置该SearchView默认是否自动缩小为图标
            mSearchView.setIconifiedByDefault(false);
            //展开SearchView
            mSearchView.setIconified(false);
            // Clears focus right after expanding, so the keyboard does not open on entry.
            mSearchView.clearFocus();

            // Reads SearchView's private mSearchPlate field through reflection to make the input
            // background transparent. If the field cannot be read, the exception is printed and
            // the default background stays.
            if (null != mSearchView) {
                Class<?> argClass = mSearchView.getClass();
                // 拿到搜索板（即输入框以及提示）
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

    }

    /**
     * Hides the keyboard and drops focus. It does nothing when no search view was created, and it
     * skips the keyboard call if mImm was never obtained.
     */
    public void hideInputManager() {
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            //不获取焦点
            mSearchView.clearFocus();

        }
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.DEFAULT);
    }


    /**
     * The adapter gets dataList itself, so getConnectNet's clear and addAll calls change what it
     * shows, followed by notifyDataSetChanged.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapterComplain = new ComplainContentAdapter(R.layout.item_complain, dataList, mContext);
        mRecyclerView.setAdapter(mAdapterComplain);
        mAdapterComplain.setEnableLoadMore(true);
    }

    /**
     * Each tap on the title builds a new FlowPopWindow from dictList and drops it below the title.
     * On confirm, it collects every selected child as "type:value；".
     */
    private void initFilterView() {
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flowPopWindow = new FlowPopWindow(mContext, dictList);
                // 显示在正下方
                flowPopWindow.showAsDropDown(mTitle);
                flowPopWindow.setOnConfirmClickListener(new FlowPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // 获取点击的值
                        StringBuilder sb = new StringBuilder();
                        for (FiltrateBean bean : dictList) {
                            List<FiltrateBean.Children> list = bean.getChildren();
                            for (int i = 0; i < list.size(); i++) {
                                FiltrateBean.Children children = list.get(i);
                                if (children.isSelected()) {
                                    sb.append(bean.getTypeName() + ":" + children.getValue() + "；");
                                }
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Fills dictList with three filter groups (sex, colour, company) made from fixed string
     * arrays. Each array entry becomes one unselected child.
     */
    private void initParam() {
        String[] sexArr = new String[]{"男", "女"};
        String[] colorArr = new String[]{"红色", "浅黄色", "橙子色", "鲜绿色", "青色", "天蓝色", "紫色", "黑曜石色", "白色", "五颜六色"};
        String[] companyArr = new String[]{"阿里巴巴集团", "腾讯集团", "华为技术服务有限公司", "小米", "www.xiaomi.com"};

        FiltrateBean filtrateBean = new FiltrateBean();
        filtrateBean.setTypeName("性别");
        List<FiltrateBean.Children> filtrateList = new ArrayList<>();
        for (int i = 0; i < sexArr.length; i++) {
            String sex = sexArr[i];
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(sex);

            filtrateList.add(children);
        }
        filtrateBean.setChildren(filtrateList);

        FiltrateBean filtrateBean2 = new FiltrateBean();
        filtrateBean2.setTypeName("颜色");
        List<FiltrateBean.Children> filtrateList2 = new ArrayList<>();
        for (int i = 0; i < colorArr.length; i++) {
            String color = colorArr[i];
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(color);

            filtrateList2.add(children);
        }
        filtrateBean2.setChildren(filtrateList2);

        FiltrateBean filtrateBean3 = new FiltrateBean();
        filtrateBean3.setTypeName("企业");
        List<FiltrateBean.Children> filtrateList3 = new ArrayList<>();
        for (int i = 0; i < companyArr.length; i++) {
            String company = companyArr[i];
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(company);

            filtrateList3.add(children);
        }
        filtrateBean3.setChildren(filtrateList3);

        dictList.add(filtrateBean);
        dictList.add(filtrateBean2);
        dictList.add(filtrateBean3);
    }

    /**
     * Fetches the complaint_class dictionary into dictlist and converts the whole of dictlist into
     * OrgaPosition JSON (value to pCode, label to pName) stored in classList for the class picker.
     * Responses with any resCode other than "0" are ignored.
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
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
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            if ("0".equals(code)) {
                                String obj = jsonObject.getString("obj");
                                if (TextUtils.isEmpty(obj)) {
                                    return;
                                }
                                // The parsed entries are appended to the field dictlist, not the
                                // local list, and the JSON is built from everything the field
                                // holds.
                                List<Inspectiondict> army = JSON.parseArray(obj, Inspectiondict.class);

                                dictlist.addAll(army);
                                List<OrgaPosition> positionList = new ArrayList<>();
                                for (Inspectiondict inspectiondict : dictlist) {
                                    OrgaPosition position = new OrgaPosition();
                                    position.setpCode(inspectiondict.getValue());
                                    position.setpName(inspectiondict.getLabel());
                                    positionList.add(position);
                                }
                                classList = JSON.toJSONString(positionList);


                            }


                        }
                    });
        }

    }

    /**
     * pageNum is the 1-based page to request next. pages is the page total derived from the server
     * count, and it stays 0 until the first response with page data.
     */
    private int pageNum = 1, pages;
    private String mCompanyName = "";
    private String mCompanyCode = "";
    private String mDepartmentName = "";
    private String mProjectName = "";
    private String mPositionName = "";
    private String keyword = "";
    private String mPositionCode = "";
    /**
     * Serialized company list read from the cache in initSearchView and passed to the company
     * picker.
     */
    private String companyList = "";
    private String projectList = "";
    /**
     * OrgaPosition JSON built by getDicList. It stays empty until that request succeeds, and
     * onViewClicked checks for this.
     */
    private String classList = "";
    private String mContents = "";
    /**
     * OrgaPosition JSON built by getRepairStausList for the status picker.
     */
    private String repairStatuslist = "";

    /**
     * Requests one page of complaints using the current filters. Unset filters are sent as empty
     * strings. The page size "10" must match the divisor of 10 used to compute pages in
     * onResponse.
     */
    private void getConnectNet() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.complain_suggest)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("companyCode", mCompanyCode)
                    .addParams("projectCode", mProCode)
                    .addParams("complaintClass", mPositionCode)
                    .addParams("status", mRepairStatus)
                    .addParams("contents", keyword)
                    .addParams("pageSize", "10")
                    .addParams("pageNo", String.valueOf(pageNum))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            // Rolls pageNum back after a failed load-more, so the next load-more
                            // asks for the same page again. A failure on page 1 keeps pageNum at 1
                            // and shows the error state.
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

                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // On page 1 the old rows are cleared before the body is checked, so a
                            // refresh whose body is blank or malformed leaves an empty list.
                            if (pageNum == 1 && dataList != null && dataList.size() > 0) {
                                dataList.clear();
                                mAdapterComplain.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            // If obj is missing, enity is null: pages and badges stay as they
                            // were, and the Empty branch below runs.
                            ComplainResultEnity enity = JSON.parseObject(jsonObject.getString("obj"), ComplainResultEnity.class);
                            int number = 0;
                            if (enity != null) {
                                if (enity.getPage() != null) {
                                    number = enity.getPage().getPageNo();
                                    // Rounds the count up to whole pages of 10. For example, a
                                    // count of 25 gives 25 % 10 = 5, so pages = 2 + 1 = 3, and a
                                    // count of 30 gives exactly 3.
                                    if (enity.getPage().getCount() % 10 == 0) {
                                        pages = enity.getPage().getCount() / 10;
                                    } else {
                                        pages = (enity.getPage().getCount() / 10) + 1;
                                    }
                                }
                                // The badge counts come with every page, so the indicator is
                                // rebuilt on each response, load-more pages included.
                                if (enity.getObject() != null) {
                                    countss[0] = (enity.getObject().getPendingCount());
                                    countss[1] = (enity.getObject().getConfirmedCount());
                                    countss[2] = (enity.getObject().getCommentCount());
                                    initIndicator();
                                }
                            }


                            LogUtils.e(pages);

                            if (enity != null && enity.getPage() != null
                                    && enity.getPage().getList() != null && enity.getPage().getList().size() > 0) {

                                List<ComplainEnity> complainsuggestList = enity.getPage().getList();
                                // Rows are added only when the returned pageNo is non-zero.
                                // Otherwise the loading layout shows Empty even though the list
                                // may still hold earlier pages.
                                if (complainsuggestList != null && complainsuggestList.size() != 0
                                        && number != 0) {
                                    if (dataList != null) {
                                        dataList.addAll(complainsuggestList);
                                        mAdapterComplain.notifyDataSetChanged();
                                    }
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    }
                                } else {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                }
                                // After page 2 of 3, pageNum is 2 ≤ 3, so more loading stays
                                // enabled. Once pageNum reaches the total, the adapter is told
                                // loading has ended, which stops the load-more prompt.
                                if (pages > 0 && pageNum <= pages) {
                                    mAdapterComplain.loadMoreComplete();
                                } else {
                                    mAdapterComplain.loadMoreEnd();
                                }
                                mAdapterComplain.notifyDataSetChanged();

                            } else {
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                }

                                showToast("暂无数据");
                            }


                        }
                    });
        } else {
            // With no network, the spinner is stopped and the no-network state is shown without
            // sending a request. pageNum is not rolled back here.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }

        }
    }


    /**
     * Project code sent as "projectCode". It is set by case 2 of backContent and cleared by the
     * project chip.
     */
    private String mProCode = "";
    private String mRepairStatusName = "";

    /**
     * Every filter change comes through here, so any new filter always starts again from page 1,
     * and page 1's response clears the old rows.
     */
    private void refreshData() {
        pageNum = 1;
        getConnectNet();
    }

    /**
     * Closes the filter panel and resets the arrow and isDownArrow together, so the chip click
     * checks see the panel as closed.
     */
    private void hiddeScreen() {
        mLLScreen.setVisibility(View.GONE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }


    /**
     * The search is already run on each text change, so submitting only hides the keyboard.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    /**
     * Each text change (trimmed) starts a fresh page-1 request with the new keyword and closes the
     * filter panel if it is open.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        keyword = newText.trim();
        selectAndSearchResult();
        if (isDownArrow) {
            hiddeScreen();
        }
        return true;
    }

    /**
     * 接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void backContent(EventOrgScreenBack back) {
        if (back.isHasContent()) {
            String content = back.getContent();
            String code = back.getPositionCode();
            LogUtils.w(content + " --- " + code);
            int flag = back.getORG_TYPE();
            //默认是空的
            content = (TextUtils.isEmpty(content)) ? "" : content;
            code = (TextUtils.isEmpty(code)) ? "" : code;

            switch (flag) {
                case 1://公司列表
                    mCompanyName = content;
                    mCompanyCode = code;
                    if (null != tvCompanyName) {
                        tvCompanyName.setText(content);
                    }
                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
                    break;
                case 2://当前项目
                    mProjectName = content;
                    if (null != tvProjectName) {
                        tvProjectName.setText(content);
                    }
                    mProCode = code;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    break;
                case 4://投诉分类
                    mPositionName = content;
                    mPositionCode = code;
                    if (null != tvOfficeName) {
                        tvOfficeName.setText(content);
                    }
                    rlOffice.setVisibility(View.VISIBLE);
                    // Only isPositionTextShow is set here; isOfficeTextShow is what the class chip
                    // clears in onViewClicked.
                    isPositionTextShow = true;
                    break;
                case 5://报修状态
                    mRepairStatusName = content;
                    // The picked status replaces the one from the selected tab, but the tab
                    // highlight is left unchanged.
                    mRepairStatus = code;
                    if (null != tvStatusName) {
                        tvStatusName.setText(content);
                    }

                    rlStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            selectAndSearchResult();
        }


    }

    private boolean isPositionTextShow;

    /**
     * Shows the refresh spinner at once; getConnectNet's response or error stops it.
     */
    private void selectAndSearchResult() {

        swipeRefreshLayout.setRefreshing(true);
        refreshData();

    }


    /**
     * Builds a new navigator each time it is called, so the badges show the latest countss. It
     * also gives every tab title a click handler that switches mRepairStatus and reloads.
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_titleiv_layout);
                final ImageView titleImage = (ImageView) simplePagerTitleView.findViewById(R.id.title_img);
                final BGABadgeTextView titleText = (BGABadgeTextView) simplePagerTitleView.findViewById(R.id.title_text);
                final BGABadgeTextView countTV = (BGABadgeTextView) simplePagerTitleView.findViewById(R.id.tv_amount);

                titleText.setText(CHANNELS[index]);
                // The last tab (completed) never shows a badge, and other tabs show one only for
                // non-zero counts. Because each title view is new, a count that drops to 0 simply
                // shows no badge.
                if (index != CHANNELS.length - 1) {
                    if (countss[index] !=0){
                        countTV.showTextBadge(String.valueOf(countss[index]));
                    }

                }


                titleImage.setImageResource(img_tabs[index]);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF61A9F5"));
                        titleImage.setImageResource(img_tabs_sel[index]);
                        // The empty-state text follows the selected tab's title, so an empty list
                        // says which status has no work orders.
                        mLoadingLayout.setEmptyText("当前暂无投诉工单" + CHANNELS[index]);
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
                // Tab clicks drive the indicator by hand because no ViewPager is attached. After
                // selecting the tab, the click sets the status code from statuss, remembers the
                // index for later rebuilds and reloads page 1.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 4 passed as the total matches CHANNELS.length.
                        simplePagerTitleView.onSelected(index, 4);
                        mIndicator.onPageSelected(index);
                        commonNavigator.getPagerIndicator().onPageScrolled(index, 0, 0);
                        commonNavigator.onPageSelected(index);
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
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Selecting currIndex right after attaching keeps the highlight on the tab the user chose.
        // Otherwise the rebuilt indicator would start at tab 0.
        if (mIndicator != null) {
            mIndicator.setNavigator(commonNavigator);
            mIndicator.onPageSelected(currIndex);

        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
    }
}
