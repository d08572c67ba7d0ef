/*
 * Shows quality-inspection records in a paged RecyclerView. The list is filtered by a six-tab
 * status strip, a keyword search, and company, project, class and repair-status selections made on
 * separate picker screens. Each filter change ends in refreshData, which resets pageNum to 1 and
 * calls getConnectNet. That request sends every filter field as a form parameter; on success it
 * replaces or extends dataList, copies per-tab counts into countss and rebuilds the tab strip.
 * Picker results and refresh requests arrive through EventBus subscribers, registered in initView
 * and unregistered in onDestroy. The temporaryFlag intent extra picks the list endpoint and title
 * and is passed along to every list and detail request.
 */
package info.jalnoria.taurus.ui.activity.quaility;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.qualitycheck.CheckContentAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.check.CheckEnity;
import info.jalnoria.taurus.entity.check.CheckObjectEnity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrgaPosition;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.event.Event_Refresh_quality;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenPositionListActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SearchView.OnQueryTextListener so that each edit of the search text triggers a fresh
 * page-1 query through onQueryTextChange.
 */
public class AllCheckListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Hosts the CommonNavigator tab strip built in initIndicator. No ViewPager is attached, so the
     * tab click handler pushes selection changes to it by hand.
     */
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;
    /**
     * Shows dataList through mAdapterComplain. It is configured once in initRecyclerView and set
     * to null in onDestroy.
     */
    @BindView(R.id.allchecklist_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_searchview)
    SearchView idSearchview;
    @BindView(R.id.nodata_view)
    TextView mNoDataView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;
    /**
     * Filter panel holding the company, project, class and status rows. It is made visible in
     * initView.
     */
    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;

    //小箭头
    @BindView(R.id.imgnext1)
    ImageView imgnext1;
    @BindView(R.id.imgnext2)
    ImageView imgnext2;
    @BindView(R.id.imgnext3)
    ImageView imgnext3;
    @BindView(R.id.imgnext4)
    ImageView imgnext4;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;

    /**
     * The only list backing mAdapterComplain. The adapter is built with this same instance, so
     * getConnectNet changes it in place with clear and addAll and then calls notifyDataSetChanged
     * instead of handing over a new list.
     */
    private List<CheckEnity> dataList = new ArrayList<>();
    private List<CheckEnity> todoDataList = new ArrayList<>();
    private List<CheckEnity> doneDataList = new ArrayList<>();


    //筛选条件
    private String mCompanyName = "";
    /**
     * Filter values sent by getConnectNet; an empty string means the filter is not set. mOfficeId
     * is written by both the company and project picker results and cleared when either chip is
     * removed.
     */
    private String mCompanyCode = "";
    private String mOfficeId = "";
    private String mDepartmentName = "";
    private String mProjectName = "";
    private String mPositionName = "";
    /**
     * Trimmed search text from onQueryTextChange, sent to the server as the "contents" parameter.
     */
    private String keyword = "";
    private String mPositionCode = "";
    /**
     * Status code sent as "status". Tab clicks set it from statuss, picker type 5 sets it from the
     * picker result, and initListData sets it to "0" at start.
     */
    private String mRepairStatus = "";
    private String mRepairStatusName = "";
    private String mContents = "";
    /**
     * JSON strings of the company and project lists. They come from the cache in initSearchView or
     * from getOrganizationStruLists, and are passed to the pickers as "contents".
     */
    private String companyList = "";
    private String projectList = "";
    /**
     * JSON strings built from the class and repair-status dictionaries. Both stay empty until
     * their responses arrive, and the matching selector click shows a toast instead of opening the
     * picker while they are empty.
     */
    private String classList = "";
    private String repairStatuslist = "";
    private String mProCode = "";
    /**
     * Intent extra that selects the mode. "2" switches every list request to the engineering
     * endpoint; the value is also sent as the temporaryFlag parameter and passed to the detail
     * screens.
     */
    private String mTemporaryFlag = "";
    private boolean isStatusTextShow;
    /**
     * Set to true while the project or company chip is shown. Each flag blocks opening the other
     * picker, so company and project are never both set from the UI.
     */
    private boolean isProjectTextShow;
    private boolean isPositionTextShow;
    private boolean isCompanyTextShow;
    private boolean isOfficeTextShow;
    /**
     * Toggled by the arrow image in initListen. While it is true, tapping the status or class chip
     * clears that filter, and onQueryTextChange also calls hiddeScreen.
     */
    private boolean isDownArrow = false;

    /**
     * Toast text shown when the company picker is opened with a project already chosen, or the
     * other way round.
     */
    private String mWarningTip = "公司和项目不可同时选择";

    /**
     * Accumulates class dictionary entries. getDicList appends each response to it and then
     * converts the whole accumulated list into classList.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();

    @BindView(R.id.tv_company)
    TextView tvCompanyName;
    @BindView(R.id.tv_project)
    TextView tvProjectName;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;
    @BindView(R.id.tv_status)
    TextView tvStatusName;

    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;


    @BindView(R.id.rl_select_company)
    RelativeLayout rlSelectCompany;
    @BindView(R.id.rl_select_project)
    RelativeLayout rlSelectProject;
    @BindView(R.id.rl_select_office)
    RelativeLayout rlSelectOffice;
    @BindView(R.id.rl_select_status)
    RelativeLayout rlSelectStatus;

    //搜索
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    //头部
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    //删除搜索
    @BindView(R.id.imgdelete1)
    ImageView imgdelete1;
    @BindView(R.id.imgdelete2)
    ImageView imgdelete2;
    @BindView(R.id.imgdelete3)
    ImageView imgdelete3;
    @BindView(R.id.imgdelete4)
    ImageView imgdelete4;

    /**
     * pageNum is the 1-based page requested next. pages is the total page count taken from the
     * last response, and pagePiece is both the page size and the preload threshold. For example, a
     * server count of 12 with pagePiece 5 gives pages = 3.
     */
    private int pageNum = 1;
    private int pages;
    private int pagePiece = 5;

    private CommonNavigator commonNavigator;
    /**
     * Tab labels. Index i pairs with countss[i], statuss[i], overdueFlg[i], img_tabs[i] and
     * img_tabs_sel[i], so all six arrays must keep the same length and order.
     */
    private static final String[] CHANNELS = new String[]{"待签收", "待整改", "待审批", "已整改", "已逾期", "未逾期"};
    private List<String> tabs = Arrays.asList(CHANNELS);
    private CheckContentAdapter mAdapterComplain;
    /**
     * Set to true once getOrganizationStruLists gets a response, whatever that response contains.
     */
    private boolean isAllDataLoaded = false;

    private OrgaData orgaData;
    //搜索管理器
    private InputMethodManager mImm;
    private SearchView mSearchView;
    //是否逾期
    private String mOverdueFlg = "";


    @Override
    protected void initView() {
        // Keeps the keyboard hidden on entry, even though initSearchView expands the SearchView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//输入法隐藏
        mRight.setVisibility(View.GONE);
        mLLScreen.setVisibility(View.VISIBLE);
        // The status and class selector rows are hidden here, but their chips still respond to
        // clicks when a picker result has made them visible.
        rlSelectStatus.setVisibility(View.GONE);
        rlSelectOffice.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        initRecyclerView();
        initSearchView();
        hideInputManager();
        initListData();
        initRefreshLayout();
    }

    private void initListData() {
        // Starts on the first tab's filter, matching statuss[0] = "0" and overdueFlg[0] = "".
        mRepairStatus = "0";
        mOverdueFlg = "";
        // If the extra is absent this is null. Neither TextUtils.equals check matches then, so the
        // title falls to "检查列表" and the normal endpoint is used.
        mTemporaryFlag = getIntent().getStringExtra("temporaryFlag");

        String url = Constants.inspectionQuality_getAllList;
        //传2 走提报列表
        if(TextUtils.equals("2",mTemporaryFlag)){
            mTitle.setText("提报列表");
            searchLl.setVisibility(View.GONE);
            url = Constants.inspectionQuality_engineering_getAllList;
        } else {
            if (TextUtils.equals("0",mTemporaryFlag)){
                mTitle.setText("品质检查列表");
            } else {
                mTitle.setText("检查列表");
            }
            searchLl.setVisibility(View.VISIBLE);
        }

        getConnectNet(url);
    }


    /**
     * Reloads from page 1 with the current filters whenever a quality refresh event asks for it.
     * It runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_quality eventRefresh) {
        if (eventRefresh.isRefresh()) {
            refreshData();
        }
    }

    /**
     * Called after every successful list response so the badge counts are redrawn. The navigator
     * object is reused, but a new adapter is set each time, which rebuilds all six title views
     * from the current countss.
     */
    private void initIndicator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(mContext);
        }
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_titleiv_layout);
                final ImageView titleImage = (ImageView) simplePagerTitleView.findViewById(R.id.title_img);
                final BGABadgeTextView titleText = (BGABadgeTextView) simplePagerTitleView.findViewById(R.id.title_text);
                final BGABadgeTextView badgeTextView = (BGABadgeTextView) simplePagerTitleView.findViewById(R.id.tv_amount);

                titleText.setText(CHANNELS[index]);
                // A zero count leaves the badge blank. For example, countss = {3,0,0,0,0,0} puts a
                // "3" badge on the first tab only.
                if (index == CHANNELS.length || countss[index] == 0) {
                    // 显示空
                } else {
                    badgeTextView.showTextBadge(String.valueOf(countss[index]));
                }

                // Each title starts with its unselected icon; the change listener below swaps in
                // img_tabs_sel[index] when the tab becomes selected.
                titleImage.setImageResource(img_tabs[index]);

                // The index parameter of these callbacks shadows the captured index, so the icon
                // chosen always follows the navigator's own notion of which tab changed.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF61A9F5"));
                        titleImage.setImageResource(img_tabs_sel[index]);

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
                // With no ViewPager behind the strip, the click must notify the title view, the
                // indicator, the line indicator's scroll position and the navigator itself, or the
                // highlight would not move. It then copies the tab's status and overdue flag into
                // the filters and reloads. For example, tapping index 4 ("已逾期") sends status ""
                // and overdueFlag "1".
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 6 is the tab total, equal to CHANNELS.length.
                        simplePagerTitleView.onSelected(index, 6);
                        mIndicator.onPageSelected(index);
                        commonNavigator.getPagerIndicator().onPageScrolled(index, 0.0F, 0);
                        commonNavigator.onPageSelected(index);
                        mRepairStatus = statuss[index];
                        mOverdueFlg = overdueFlg[index];
                        currIndex = index;
                        refreshData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws the underline beneath the selected tab in the theme color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        if (mIndicator != null) {
            mIndicator.setNavigator(commonNavigator);
        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
    }


    /**
     * Badge counts in tab order. getConnectNet fills them with the sign, rectification, approve,
     * rectify, overdue and normal counts from the response.
     */
    int[] countss = new int[]{0, 0, 0, 0, 0, 0};
    /**
     * Status sent per tab. Tabs 4 and 5 send an empty status and filter only through overdueFlg.
     */
    String[] statuss = new String[]{"0", "1", "5", "99", "", ""};
    String[] overdueFlg = new String[]{"", "", "", "", "1", "0"};

    /**
     * Icons per tab, unselected and selected, in the same order as CHANNELS.
     */
    int[] img_tabs = new int[]{R.mipmap.icon_chuli, R.mipmap.icon_visit, R.mipmap.icon_confirm,
            R.mipmap.icon_done, R.mipmap.icon_weixiu, R.mipmap.icon_pingj};
    int[] img_tabs_sel = new int[]{R.mipmap.icon_chuli_sel, R.mipmap.icon_visit_sel, R.mipmap.icon_confirm_sel,
            R.mipmap.icon_done_sel, R.mipmap.icon_weixiu_sel, R.mipmap.icon_pingj_sel};

    /**
     * Fragment pager adapter over a fixed list; it reports a count of 0 when the list is null.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The selector rows open picker activities. The chip rows clear their own filter and reload
     * from page 1.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.rl_select_company,
            R.id.rl_select_project, R.id.rl_select_office, R.id.rl_select_status, R.id.rl_status,
            R.id.rl_project, R.id.rl_company, R.id.rl_office
    })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The right header button is hidden in initView, but a click still opens
                // CheckOrderActivity with type 6.
                intent = new Intent();
                intent.setClass(mContext, CheckOrderActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            // Company and project are mutually exclusive: opening one picker while the other's
            // chip is shown only shows mWarningTip.
            case R.id.rl_select_company:
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                // Picker type codes: 1 company, 2 project, 4 class, 5 repair status. The same
                // codes come back in EventOrgScreenBack and drive the switch in backContent.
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
            //报修状态
            case R.id.rl_status:
                // The status chip is cleared only while isDownArrow is true. Clearing sends an
                // empty status on the next request.
                if (isDownArrow) {
                    tvStatusName.setText("");
                    rlStatus.setVisibility(View.GONE);
                    isStatusTextShow = false;
                    mRepairStatus = "";
                    mRepairStatusName = "";
                    selectAndSearchResult();
                }
                break;
            //项目
            case R.id.rl_project:
                // The project and company chips clear without checking isDownArrow, and both also
                // reset mOfficeId because each picker wrote its code there.
                tvProjectName.setText("");
                rlProject.setVisibility(View.GONE);
                isProjectTextShow = false;
                mProjectName = "";
                mProCode = "";
                mOfficeId = "";
                selectAndSearchResult();
                break;
            //公司
            case R.id.rl_company:
                tvCompanyName.setText("");
                rlCompany.setVisibility(View.GONE);
                isCompanyTextShow = false;
                mCompanyCode = "";
                mCompanyName = "";
                mOfficeId = "";
                selectAndSearchResult();
                break;
            //分类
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
        }
    }

    /**
     * Falls back to an empty string so showToast never receives null.
     */
    private void showWarningTip() {
        if (TextUtils.isEmpty(mWarningTip)) {
            mWarningTip = "";
        }
        showToast(mWarningTip);
    }

    /**
     * Each of these three helpers builds a Bundle with "orgflag" and "contents", substituting ""
     * for null or empty contents. They differ only in which picker activity they start.
     */
    private void enter2OrgScreenPositionActivity(int ORG_TYPE, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", ORG_TYPE);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenPositionListActivity.enterBdl(mContext, bundle);
    }

    private void enter2OrgScreenCompanyActivity(int ORG_TYPE, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", ORG_TYPE);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenCompanyListActivity.enterBdl(mContext, bundle);
    }

    private void enter2OrgScreenActivity(int ORG_TYPE, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", ORG_TYPE);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenListActivity.enterBdl(mContext, bundle);
    }

    @Override
    protected void setRootView() {
        // Supplies the layout that the @BindView ids refer to.
        setContentView(R.layout.activity_quality_checklist);
    }

    @Override
    protected void initData() {
        getDicList();
        getRepairStausList();
    }

    @Override
    protected void initListen() {
        // Flips isDownArrow and swaps the arrow icon: when the flag was true the icon becomes the
        // down arrow and the flag turns false, and the reverse when it was false.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isDownArrow) {
                    mImg_arrow.setImageResource(R.mipmap.ic_down_click);
                } else {
                    mImg_arrow.setImageResource(R.mipmap.ic_up_click);
                }
                isDownArrow = !isDownArrow;
            }
        });
        // A child-view click and a whole-item click both open the detail for that row through
        // getTodoDetail. Only the item click checks that position is inside dataList.
        mAdapterComplain.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckEnity bean = dataList.get(position);
                String todoId = bean.getId();
                getTodoDetail(bean, todoId);
            }
        });
        mAdapterComplain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataList == null || dataList.size() - 1 < position) {
                    return;
                }
                CheckEnity bean = dataList.get(position);
                String todoId = bean.getId();
                String userName = SPUtils.getString("tName", "");
                String userId = SPUtils.getString("userId", "");
                getTodoDetail(bean, todoId);
            }
        });
    }

    /**
     * 获取代办详情
     *
     * @param bean
     * @param todoId
     */
    private void getTodoDetail(CheckEnity bean, String todoId) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQuality_getDetail;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty("qualityId")) {
            showToast("暂未查询到详情");
            return;
        }

        showPDialog();
        OkHttpUtils.post().url(url).addParams("username", username).addParams("accessKey", accessKey)
                .addParams("qualityId", todoId).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                hidePDialog();
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                hidePDialog();
                // An empty response is ignored without a message. A non-zero resCode shows resMsg,
                // and resCode "0" with an empty obj does nothing.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    String obj = jsonObject.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        if (TextUtils.isEmpty(obj)) {
                            return;
                        } else {
                            CheckDetailEnity checkDetailEnity = JSON.parseObject(obj, CheckDetailEnity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", checkDetailEnity);
                            bundle.putString("temporaryFlag",mTemporaryFlag);
                            bundle.putString("qualityId", todoId);
                            if (bean.getShowAuditButton() == null) {
                                bundle.putString("showAuditButton", "0");
                            } else {
                                bundle.putString("showAuditButton", bean.getShowAuditButton());
                            }
                            bundle.putString("dsh", "1");
                            if (bean.getStatus() == 5 && "1".equals(bean.getShowAuditButton())) {// 走新版
                                Intent intent = new Intent();
                                intent.setClass(AllCheckListActivity.this, OperateCheckDetailActivityNew.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(AllCheckListActivity.this, AllCheckDetilNewActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 提交审批（同意）
     */
    private void btnExecLeader(final String type, String id) {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQuality_audit;

        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post().url(url).addParams("username", username).addParams("accessKey", accessKey).addParams("qualityId", id)
                .addParams("type", type).addParams("rejectResult","同意").build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                hidePDialog();
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equals(resCode)) {
                        String obj = jsonObject.getString("obj");
                        if (!TextUtils.isEmpty(obj)) {
                            refreshData();
                        }
                    } else if ("1".equals(resCode)) {
                        showToast(resMsg);
                    } else if ("2".equals(resCode)) {
                        showToast(resMsg);
                    }
                }
            }
        });

    }

    /**
     * 获取分类字典
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post().url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                ArrayList<Inspectiondict> inspectiondictlist = new ArrayList<>();
                                inspectiondictlist.addAll(JSON.parseArray(obj, Inspectiondict.class));
                                // Entries are appended to dictlist, and the whole accumulated
                                // list, not only this response, is converted into classList.
                                dictlist.addAll(inspectiondictlist);
                                List<OrgaPosition> orgaPositionList = new ArrayList<>();
                                for (Inspectiondict inspectiondict : dictlist) {
                                    OrgaPosition mOrgaPosition = new OrgaPosition();
                                    mOrgaPosition.setpCode(inspectiondict.getValue());
                                    mOrgaPosition.setpName(inspectiondict.getLabel());
                                    orgaPositionList.add(mOrgaPosition);
                                }
                                classList = JSON.toJSONString(orgaPositionList);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取维修状态
     */
    private void getRepairStausList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post().url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "repair_status")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                ArrayList<Inspectiondict> inspectiondictlist = new ArrayList<>();
                                inspectiondictlist.addAll(JSON.parseArray(obj, Inspectiondict.class));
                                List<OrgaPosition> orgaPositionList = new ArrayList<>();
                                for (Inspectiondict inspectiondict : inspectiondictlist) {
                                    OrgaPosition mOrgaPosition = new OrgaPosition();
                                    mOrgaPosition.setpCode(inspectiondict.getValue());
                                    mOrgaPosition.setpName(inspectiondict.getLabel());
                                    orgaPositionList.add(mOrgaPosition);
                                }
                                repairStatuslist = JSON.toJSONString(orgaPositionList);
                            }
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so no picker or refresh event reaches this destroyed activity,
        // and cancels requests tagged with mContext.
        super.onDestroy();
        if (dataList != null) {
            dataList = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(mContext);
    }


    /**
     * 搜索框初始化
     */
    private void initSearchView() {
        companyList = getAcache().getAsString("company_list");
        projectList = getAcache().getAsString("project_list");
        if (!TextUtils.isEmpty(companyList)) {
            mSearchView = (SearchView) findViewById(R.id.id_searchview);
            mImm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            mSearchView.setOnQueryTextListener(this);
            mSearchView.setQueryHint("搜索关键字");
            mSearchView.setIconifiedByDefault(false);// 设置默认模式，为true是图标+文字，false为输入框
            mSearchView.setIconified(false);// 设置展开状态
            mSearchView.clearFocus();// 不获取焦点
            if (mSearchView != null) {
                try {
                    // Uses reflection to read SearchView's private mSearchPlate field and make its
                    // background transparent. Any failure is only printed, leaving the default
                    // background.
                    Class<?> argClass = mSearchView.getClass();
                    // 指定某个私有属性,mSearchPlate是搜索框父布局的名字
                    Field ownField = argClass.getDeclaredField("mSearchPlate");
                    // 私有属性需要设置可访问
                    ownField.setAccessible(true);
                    View mView = (View) ownField.get(mSearchView);
                    // 设置背景
                    mView.setBackgroundResource(android.R.color.transparent);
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
     * 隐藏软键盘
     */
    public void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        //当知道Adapter内Item的改变不会影响RecyclerView宽高的时候，可以设置为true让RecyclerView避免重新计算大小
        mRecyclerView.setHasFixedSize(true);

        mAdapterComplain = new CheckContentAdapter(R.layout.item_quality_check, dataList, mContext);
        mAdapterComplain.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapterComplain);

        mAdapterComplain.setEnableLoadMore(true);
        // Load-more fires when the user scrolls within pagePiece items of the end.
        mAdapterComplain.setPreLoadNumber(pagePiece);//目前的作用，是提前多少条开始加载，默认是1条
        mAdapterComplain.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                String url = Constants.inspectionQuality_getAllList;
                if(TextUtils.equals("2",mTemporaryFlag)){
                    url = Constants.inspectionQuality_engineering_getAllList;
                }
                // A page request is issued only once a response has set pages above zero.
                if (pages > 0) {
                    Log.d("test", "pages:" + pages);
                    if (pageNum > pages) {
                        mAdapterComplain.loadMoreEnd();
                        return;
                    } else {
                        getConnectNet(url);
                    }
                }
            }
        }, mRecyclerView);
        // The empty view shows "暂无数据" whenever dataList has no rows.
        mAdapterComplain.setEmptyView(R.layout.item_empty_view);
        TextView textView = (TextView) mAdapterComplain.getEmptyView().findViewById(R.id.empty_view_msg);
        textView.setText("暂无数据");
        ImageView imageView = mAdapterComplain.getEmptyView().findViewById(R.id.empty_view_img);
        imageView.setImageResource(R.mipmap.empty_loading);
    }


    /**
     * 获取组织结构数据
     */
    private void getOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.organizationStructure_personLists;
        OkHttpUtils.post().url(url).addParams("username", username).addParams("accessKey", accessKey)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w("获取组织结果网络数据====");
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resMsg = jsonObject.getString("resMsg");
                    String resCode = jsonObject.getString("resCode");
                    if (TextUtils.equals(resCode, "0")) {
                        MyOrgDataDao myOrgaDataDao = new MyOrgDataDao(mContext);
                        myOrgaDataDao.addString(response);
                        getAcache().put("org_data", response, 129600);
                        orgaData = JSON.parseObject(response, OrgaData.class);
                        if ("0".equals(orgaData.getResCode())) {
                            OrgaData.ObjBean objBean = orgaData.getObj();
                            // Without an obj block the lists keep their previous values and the
                            // cache entries are not updated.
                            if (objBean == null) {
                                return;
                            }
                            if (objBean.getCompanyList() != null) {
                                companyList = JSON.toJSONString(objBean.getCompanyList());
                                if (TextUtils.isEmpty(companyList)) {
                                    companyList = "";
                                }
                                getAcache().put("company_list", companyList);
                            }
                            if (objBean.getProjectList() != null) {
                                projectList = JSON.toJSONString(objBean.getProjectList());
                                if (TextUtils.isEmpty(projectList)) {
                                    projectList = "";
                                }
                                getAcache().put("project_list", projectList);
                            }
                        }
                    }
                }
                // Reached after any response, including an empty one or one with a non-zero
                // resCode, but not after onError.
                isAllDataLoaded = true;
            }
        });
    }


    /**
     * Sends every current filter with the page number. An empty string is sent for any filter that
     * is not set. The progress dialog is shown only when the network is available.
     */
    private void getConnectNet(String url) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        LogUtils.w("getConnectNet=>url:" + url);
        // Without network nothing is sent, no dialog appears and the load-more state is left
        // unchanged.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("office.id", mOfficeId)
                    .addParams("companyCode", mCompanyCode)
                    .addParams("projectCode", mProCode)
                    .addParams("repairClass", mPositionCode)
                    .addParams("status", mRepairStatus)
                    .addParams("overdueFlag", mOverdueFlg)
                    .addParams("contents", keyword)
                    .addParams("pageSize", String.valueOf(pagePiece))
                    .addParams("pageNo", String.valueOf(pageNum))
                    .addParams("temporaryFlag",mTemporaryFlag)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (!isFinishing()) {
                                hidePDialog();
                            }
                            // After a failed page beyond the first, pageNum is stepped back so the
                            // next load-more retries the same page. A failed first page leaves the
                            // current rows in place.
                            if (pageNum > 1) {
                                pageNum--;
                                mAdapterComplain.loadMoreFail();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A finishing activity skips all UI updates, including hiding the
                            // dialog.
                            if (isFinishing()) {
                                return;
                            }
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                LogUtils.w("getConnectNet=>response:{}", response);
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    // Page 1 clears the old rows before appending, so a refresh
                                    // replaces the list, while later pages append to it.
                                    if (pageNum == 1) {
                                        if (dataList != null && dataList.size() > 0) {
                                            dataList.clear();
                                            mAdapterComplain.notifyDataSetChanged();
                                        }
                                    }
                                    LogUtils.w("getConnectNet=>obj:" + obj);
                                    CheckObjectEnity checkObjectEnity = JSON.parseObject(obj, CheckObjectEnity.class);
                                    if (checkObjectEnity != null) {
                                        if (checkObjectEnity.getObject() != null) {
                                            // The counts come from the response's object block,
                                            // and initIndicator redraws the badges from them.
                                            countss[0] = checkObjectEnity.getObject().getSignCount();
                                            countss[1] = checkObjectEnity.getObject().getRectificationCount();
                                            countss[2] = checkObjectEnity.getObject().getApproveCount();
                                            countss[3] = checkObjectEnity.getObject().getRectifyCount();
                                            countss[4] = checkObjectEnity.getObject().getOverdueCount();
                                            countss[5] = checkObjectEnity.getObject().getNormalCount();
                                            initIndicator();
                                        }
                                    }
                                    if (checkObjectEnity.getPage() != null) {
                                        // Ceiling division: a count of 10 gives pages = 2, 12
                                        // gives 3, and 0 gives 0.
                                        if (checkObjectEnity.getPage().getCount() % pagePiece == 0) {
                                            pages = checkObjectEnity.getPage().getCount() / pagePiece;
                                        } else {
                                            pages = checkObjectEnity.getPage().getCount() / pagePiece + 1;
                                        }
                                        checkObjectEnity.getPage().getPageNo();
                                        List<CheckEnity> checkEnity = checkObjectEnity.getPage().getList();
                                        if (dataList != null) {
                                            dataList.addAll(checkEnity);
                                            mAdapterComplain.notifyDataSetChanged();
                                            mRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                        // After the last page loads, pageNum equals pages, so
                                        // loadMoreComplete runs here. The end state is then set by
                                        // the next onLoadMoreRequested, when pageNum exceeds
                                        // pages. A count of 0 ends loading at once.
                                        if (pages > 0) {
                                            if (pageNum > pages) {
                                                mAdapterComplain.loadMoreEnd();
                                            } else {
                                                mAdapterComplain.loadMoreComplete();
                                            }
                                        } else {
                                            mAdapterComplain.loadMoreEnd();
                                        }
                                        mAdapterComplain.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void refreshData() {
        // Load-more is re-enabled because loadMoreEnd may have turned it off. Resetting pageNum to
        // 1 makes getConnectNet clear the old rows; the tab and picker filters are kept.
        mAdapterComplain.setEnableLoadMore(true);
        pageNum = 1;
        String url = Constants.inspectionQuality_getAllList;
        if(TextUtils.equals("2",mTemporaryFlag)){
            url = Constants.inspectionQuality_engineering_getAllList;
        }
        getConnectNet(url);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        keyword = s.trim();
        selectAndSearchResult();
        if (isDownArrow) {
            hiddeScreen();
        }
        return true;
    }

    /**
     * 页面刷新
     *
     * @param eventRefresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo eventRefresh) {
        if (eventRefresh.isRefresh()) {
            refreshData();
        }
    }

    /**
     * 获取返回的内容
     *
     * @param backContent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack backContent) {
        if (backContent.isHasContent()) {
            String content = backContent.getContent();
            String positionCode = backContent.getPositionCode();
            LogUtils.w(content + " --- " + positionCode);
            int ORG_TYPE = backContent.getORG_TYPE();
            // Null or empty values are normalized to "", so the filter fields never hold null.
            content = TextUtils.isEmpty(content) ? "" : content;
            positionCode = TextUtils.isEmpty(positionCode) ? "" : positionCode;
            switch (ORG_TYPE) {
                case 1://公司
                    mCompanyName = content;
                    mCompanyCode = positionCode;
                    // The company code doubles as office.id. Because company and project exclude
                    // each other, only one of them holds mOfficeId at a time.
                    mOfficeId = positionCode;
                    if (tvCompanyName != null) {
                        tvCompanyName.setText(content);
                    }
                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
                    pageNum = 1;
                    String url1 = Constants.inspectionQuality_getAllList;
                    if(TextUtils.equals("2",mTemporaryFlag)){
                        url1 = Constants.inspectionQuality_engineering_getAllList;
                    }
                    getConnectNet(url1);
                    break;
                case 2://项目
                    mProjectName = content;
                    if (tvProjectName != null) {
                        tvProjectName.setText(content);
                    }
                    mProCode = positionCode;
                    mOfficeId = positionCode;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    pageNum = 1;
                    String url2 = Constants.inspectionQuality_getAllList;
                    if(TextUtils.equals("2",mTemporaryFlag)){
                        url2 = Constants.inspectionQuality_engineering_getAllList;
                    }
                    getConnectNet(url2);
                    break;
                case 4://分类
                    mPositionName = content;
                    // The class code is sent as the "repairClass" parameter.
                    mPositionCode = positionCode;
                    if (tvOfficeName != null) {
                        tvOfficeName.setText(content);
                    }
                    rlOffice.setVisibility(View.VISIBLE);
                    isPositionTextShow = true;
                    break;
                case 5://报修状态
                    mRepairStatusName = content;
                    // A picker status replaces the status set by the current tab, while
                    // mOverdueFlg keeps the tab's value.
                    mRepairStatus = positionCode;
                    if (tvStatusName != null) {
                        tvStatusName.setText(content);
                    }
                    rlStatus.setVisibility(View.VISIBLE);
                    isStatusTextShow = true;
                    break;
            }
            selectAndSearchResult();
        }
    }


    /**
     * 筛选和搜索的结果
     */
    private void selectAndSearchResult() {
        // Every filter or search change goes through this single path, so each one restarts from
        // page 1.
        refreshData();
    }

    private void hiddeScreen() {
    }

    /**
     * Index of the tab last clicked, set in the tab click handler.
     */
    private int currIndex = 0;

    private void initRefreshLayout() {
    }

}
