/*
 * Shows a list of quality review to-do items fetched from the server, filtered by a review state
 * taken from the fragment arguments and by an optional company or project picked on separate
 * screening screens. During view setup the fragment subscribes to EventBus, loads the
 * organization's company and project lists, and builds the RecyclerView. initData then requests
 * the list and sends item clicks to the detail screen. Screening screens reply with
 * EventOrgScreenBack, which backContent turns into filter fields and a new request;
 * Event_Refresh_Todo and a calendar date pick also reload. Chips in the filter bar clear their
 * filter when tapped, and company and project cannot be chosen together.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.pupTodoDateAdapter;
import info.jalnoria.taurus.adapter.todo.DistributionTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenPositionListActivity;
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
 * 描述：质量复核待办列表的Fragment
 */
public class TwoCheckTodoListFragment extends BaseFragment {

    /**
     * Argument key for the list type; initView reads it back and its value is sent as reviewState
     * by getTodoList.
     */
    private static final String type_todo = "type_todo";
    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private DistributionTodoAdapter mAdapter;
    private int pages;
    //已办日历PopupWindow
    private CustomPopWindow mCustomPopWindow;
    /**
     * Popup content shown by the calendar click; it is built by initdropdownPopWindow, which also
     * wires the date list inside it.
     */
    private View pup_contentView;
    /**
     * Dates for the calendar popup; while this is null or empty, the calendar click returns
     * without showing anything.
     */
    private List<String> dateList;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company)
    TextView tvCompanyName;
    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;

    @BindView(R.id.tv_project)
    TextView tvProjectName;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;
    @BindView(R.id.tv_status)
    TextView tvStatusName;

    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    @BindView(R.id.rl_select_status)
    RelativeLayout rlSelectStatus;
    @BindView(R.id.rl_select_office)
    RelativeLayout rlSelectOffice;

    /**
     * Flags for which filter chips are visible; the company and project flags drive the
     * mutual-exclusion check in onViewClicked.
     */
    private boolean isCompanyTextShow;
    private boolean isProjectTextShow;
    private boolean isPositionTextShow;
    private boolean isStatusTextShow;
    /**
     * Backing list shared by reference with mAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<DistributionTodoEntity> dataList = new ArrayList<>(25);
    private OrgaData orgaData;
    private String mWarningTip = "公司和项目不可同时选择";
    /**
     * JSON strings of the organization's company and project lists, filled by
     * getOrganizationStruLists and handed to the screening screens as "contents"; they stay empty
     * until that request succeeds.
     */
    private String companyList = "";
    private String projectList = "";
    private boolean isDownArrow = false;
    private String mCompanyName = "";
    private String mCompanyCode = "";
    /**
     * The office.id value sent with each list request. It is set by a company or project selection
     * and cleared when either chip is removed, so empty means no office filter.
     */
    private String mOfficeId = "";
    private int pageNum = 1;
    private int pagePiece = 5;
    private String mProjectName = "";
    private String mProCode = "";
    private String mTemporaryFlag = "";
    /**
     * List type from the arguments. It is sent as reviewState and decides whether the calendar
     * icon gets the active image and click handler (type 2).
     */
    private int TYPE;//类型
    private String entryType;//入口类型
    private String mPositionName = "";
    private String keyword = "";
    private String mPositionCode = "";
    private String mRepairStatus = "";
    private String mRepairStatusName = "";

    /**
     * Factory that stores the position under type_todo and the entry type under "entry"; initView
     * reads both from the arguments.
     */
    public static TwoCheckTodoListFragment getInstance(int position, String type) {
        TwoCheckTodoListFragment fragment = new TwoCheckTodoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, position);
        bundle.putString("entry", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list_new;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so events are delivered only between view
        // setup and view teardown.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // A missing type falls back to 0, which is then sent as reviewState "0".
        TYPE = arguments.getInt(type_todo, 0);
        entryType = arguments.getString("entry");
        mLLScreen.setVisibility(View.VISIBLE);//显示公司，项目，筛选 bar

        // Status and office selectors are hidden in this list, leaving company and project as the
        // pickable filters.
        rlSelectStatus.setVisibility(View.GONE);
        rlSelectOffice.setVisibility(View.GONE);
        initSearchView();//获取公司项目筛选数据
        // The calendar icon belongs to the host activity's layout, not the fragment's. It is
        // hidden for every type; only its image and click handler differ by type.
        ImageView doneCalendar = context.findViewById(R.id.done_calendar);
        doneCalendar.setVisibility(View.GONE);
        if (TYPE == 2) {
            doneCalendar.setImageResource(R.mipmap.icon_calendar);
            //设置已办日历的点击事件
            doneCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without dates there is nothing to list, so no popup is built.
                    if (dateList == null || dateList.size() <= 0) {
                        return;
                    }
                    // A new popup is built on each click and kept in mCustomPopWindow so that a
                    // date pick can dismiss it; it drops 5 pixels below the icon.
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setView(pup_contentView)
                            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .enableBackgroundDark(false)
                            .setBgDarkAlpha(0.8f)
                            .setAnimationStyle(R.style.CustomPopWindowStyleRight)
                            .create()
                            .showAsDropDown(doneCalendar, 0, 5);
                }
            });
        } else {
            doneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
        }
        initRecyclerView();//初始化RecyclerView及Adapter

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);//保持尺寸（当 mAdapter 内 item 的布局大小是固定的时，我们可以设置 true，以提高性能）
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        // The adapter wraps dataList itself, so the in-place edits made in getTodoList are what it
        // displays.
        mAdapter = new DistributionTodoAdapter(R.layout.item_todo_list, dataList);
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Fetches the list for TYPE with the current filters.
        getNetData();//获取网络数据

        //设置是否加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // All rows arrive in one request of up to 99, so a load-more request just ends
                // loading after 800 ms and shows the end-of-list state.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMoreEnd();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 800);
            }
        }, mRecyclerView);
        //条目点击事件,跳转到详情页
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes dataList directly; this matches the adapter rows because
                // both use the same list.
                final DistributionTodoEntity dto = dataList.get(position);
                Intent intent1 = new Intent(getContext(), TwoCheckDetilNewActivity.class);
                intent1.putExtra("position", position);
                intent1.putExtra("qualityId", dto.getId());
                // Opens the detail screen for the item's id as a non-temporary record (flag 0),
                // passing the row position along.
                intent1.putExtra("temporaryFlag", 0);
                startActivity(intent1);
            }
        });
        //设置 emptyView
        mAdapter.setEmptyView(R.layout.item_empty_view);
        // The empty view is configured once here and appears whenever dataList has no rows.
        View emptyView = mAdapter.getEmptyView();
        TextView msg = emptyView.findViewById(R.id.empty_view_msg);
        msg.setText("抱歉，暂无数据");
        ImageView img = emptyView.findViewById(R.id.empty_view_img);
        img.setImageResource(R.mipmap.empty_loading);
    }

    /**
     * Every reload goes through here and sends TYPE as the review state, together with whatever
     * mOfficeId holds.
     */
    private void getNetData() {
        getTodoList("" + TYPE);

    }

    private void getAlreadydoList() {
    }

    /**
     * Shows the company/project conflict message; an empty message is normalized to "" before the
     * toast.
     */
    private void showWarningTip() {
        if (TextUtils.isEmpty(mWarningTip))
            mWarningTip = "";
        showToast(mWarningTip);
    }

    /**
     * All three helpers build the same bundle. orgflag tells the screening screen which level is
     * being picked, and contents carries the list JSON, with null turned into "". The choice comes
     * back to backContent.
     */
    private void enter2OrgScreenCompanyActivity(int orgType, String positionCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgType);
        bundle.putString("contents", TextUtils.isEmpty(positionCode) ? "" : positionCode);
        OrgaScreenCompanyListActivity.enterBdl(getContext(), bundle);
    }

    /**
     * Used for project selection with orgflag 2 and the project list JSON.
     */
    private void enter2OrgScreenActivity(int flag, String positionCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", flag);
        bundle.putString("contents", TextUtils.isEmpty(positionCode) ? "" : positionCode);
        OrgaScreenListActivity.enterBdl(getContext(), bundle);
    }

    private void enter2OrgScreenPositionActivity(int flag, String positionCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", flag);
        bundle.putString("contents", TextUtils.isEmpty(positionCode) ? "" : positionCode);
        OrgaScreenPositionListActivity.enterBdl(getContext(), bundle);
    }

    @OnClick({R.id.rl_company, R.id.rl_project, R.id.rl_select_company, R.id.rl_select_project,
            R.id.rl_office, R.id.rl_status,
            R.id.rl_select_status, R.id.rl_select_office})
    public void onViewClicked(View view) {
        // The "select" rows open a screening screen; the chip rows clear the filter they show.
        switch (view.getId()) {

            case R.id.rl_select_company:
                // Company and project are exclusive: while a project chip is shown, a company pick
                // is refused with a toast.
                if (isProjectTextShow) {
                    //已选择项目,提示公司和项目只能单选
                    showWarningTip();
                    return;
                }
                enter2OrgScreenCompanyActivity(1, companyList);
                break;
            // Tapping the company chip removes that filter and reloads. mOfficeId is cleared too,
            // because the company code was stored there.
            case R.id.rl_company:
                tvCompanyName.setText("");
                rlCompany.setVisibility(View.GONE);
                isCompanyTextShow = false;
                mCompanyCode = "";
                mCompanyName = "";
                mOfficeId = "";
                getNetData();
                break;
            // Same as the company chip: clearing the project also clears mOfficeId before
            // reloading.
            case R.id.rl_project:
                tvProjectName.setText("");
                rlProject.setVisibility(View.GONE);
                isProjectTextShow = false;
                mProjectName = "";
                mProCode = "";
                mOfficeId = "";
                getNetData();
                break;
            case R.id.rl_select_project:
                if (isCompanyTextShow) {
                    //显示了已选择的公司,提示不可以同时选用
                    showWarningTip();
                    return;
                }
                enter2OrgScreenActivity(2, projectList);
                break;
            // The status and department chips only reset their labels and fields, and no reload
            // follows; neither value is part of the request.
            case R.id.rl_status:
                if (isStatusTextShow) {
                    tvStatusName.setText("");
                    rlStatus.setVisibility(View.GONE);
                    isStatusTextShow = false;
                    mRepairStatus = "";
                    mRepairStatusName = "";
                }
                break;
            case R.id.rl_office:
                if (isPositionTextShow) {
                    isPositionTextShow = false;
                    tvOfficeName.setText("");
                    rlOffice.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }

    }


    /**
     * @param status 复核状态
     */
    private void getTodoList(String status) {


        // Credentials come from shared preferences; empty strings are sent when they are absent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.qualityReviewList;
        // Without a network the request is skipped and the layout shows the no-network state.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("reviewState", status)
                    .addParams("page.pageNo", "1")
                    .addParams("page.pageSize", "99")
                    .addParams("office.id", mOfficeId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The null check covers a reply that arrives after unbind has cleared
                            // the bound views.
                            if (mLoadingLayout != null)
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // Old rows are dropped before any parsing, so a blank or malformed
                            // reply leaves the list empty rather than stale.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // These early returns leave the loading layout in whatever status it
                            // already had.
                            if (TextUtils.isEmpty(response)) return;
                            if (!isGoodJson(response)) return;
                            final JSONObject jsonObject = JSON.parseObject(response);
                            final String resCode = jsonObject.getString("resCode");
                            final String resMsg = jsonObject.getString("resMsg");
                            // A resCode of "0" means success; any other code shows resMsg as a
                            // toast and switches to the Empty state.
                            if ("0".equals(resCode)) {
                                final String obj = jsonObject.getString("obj");
                                // A success without obj counts as an empty result, but it shows
                                // the Success state, so the adapter's empty view appears instead
                                // of the layout's Empty view.
                                if (TextUtils.isEmpty(obj)) {
                                    dataList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    if (mLoadingLayout != null)
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    return;
                                }
                                final JSONObject objJson = JSONObject.parseObject(obj);
                                // obj is itself a JSON string holding a "list" array, which is
                                // parsed into DistributionTodoEntity objects.
                                final String listStr = objJson.getJSONArray("list").toJSONString();
                                final List<DistributionTodoEntity> records = JSON.parseArray(listStr, DistributionTodoEntity.class);
                                if (records == null || records.size() == 0) {
                                    if (mLoadingLayout != null)
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    return;
                                }
                                // Copies each entity's content into its name field before the rows
                                // are shown.
                                for (DistributionTodoEntity entity : records) {
                                    entity.setName(entity.getContent());
                                }
                                // Refills the shared list in place so the adapter, which holds the
                                // same list object, picks up the new rows.
                                if (dataList == null || dataList.size() <= 0) {

                                } else {
                                    dataList.clear();
                                }
                                dataList.addAll(records);
                                mAdapter.notifyDataSetChanged();
                                if (mLoadingLayout != null)
                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                            } else {
                                showToast(resMsg);
                                if (mLoadingLayout != null)
                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });
        } else {
            if (mLoadingLayout != null)
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Reloads on Event_Refresh_Todo, on the main thread because the reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo entitiy) {
        getTodoList("" + TYPE);
    }

    /**
     * Inflates the calendar popup content and wires its date list; the calendar click shows
     * whatever pup_contentView holds.
     */
    private void initdropdownPopWindow() {
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        handleListView(pup_contentView);
    }

    private void handleListView(View pup_contentView) {
        RecyclerView rv_tododate = pup_contentView.findViewById(R.id.recyclerView_pup_tododate);
        rv_tododate.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given dateList as it stands at this call.
        pupTodoDateAdapter tododateAdapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
        rv_tododate.setAdapter(tododateAdapter);
        //点击事件
        tododateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //漂浮物dissmiss,调用联网查询方法
                getTodoList("" + TYPE);
                if (mCustomPopWindow != null)
                    mCustomPopWindow.dissmiss();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view created by the base class, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in initView; EventBus refuses a second register
        // of a subscriber that is still registered, which would happen when the view is recreated.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //获取机构筛选所需的公司、项目列表
    private void initSearchView() {
        // Loads the organization lists that feed the company and project pickers.
        getOrganizationStruLists();


    }


    //来自OrgScreenListActivity,OrgScreenCompanyListActivity，OrgScreenPositionListActivity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack entity) {
        // If nothing was chosen on the screening screen, the filters and the list stay unchanged.
        boolean hasContent = entity.isHasContent();
        if (!hasContent) return;//当用户点击搜索后没有选择任何条目时返回
        String content = entity.getContent();
        String positionCode = entity.getPositionCode();
        LogUtils.w(content + " --- " + positionCode);
        final int orgType = entity.getORG_TYPE();
        content = TextUtils.isEmpty(content) ? "" : content;
        positionCode = TextUtils.isEmpty(positionCode) ? "" : positionCode;
        // Company (1) and project (2) selections set mOfficeId, the filter the request sends, and
        // reset pageNum; department (4) and status (5) only update their labels and fields. For
        // example, picking a project with code P1 sets mProCode and mOfficeId to P1, shows the
        // project chip and reloads with office.id=P1.
        switch (orgType) {
            case 1://公司
                mCompanyName = content;
                mCompanyCode = positionCode;
                mOfficeId = positionCode;
                if (tvCompanyName != null)
                    tvCompanyName.setText(content);
                rlCompany.setVisibility(View.VISIBLE);
                isCompanyTextShow = true;
                pageNum = 1;
                break;
            case 2://项目
                mProjectName = content;
                if (tvProjectName != null)
                    tvProjectName.setText(content);
                mProCode = positionCode;
                mOfficeId = positionCode;
                rlProject.setVisibility(View.VISIBLE);
                isProjectTextShow = true;
                pageNum = 1;
                break;
            case 4://部门
                mPositionName = content;
                mPositionCode = positionCode;
                if (tvOfficeName != null)
                    tvOfficeName.setText(content);
                rlOffice.setVisibility(View.VISIBLE);
                isPositionTextShow = true;
                break;
            case 5://状态
                mRepairStatusName = content;
                mRepairStatus = positionCode;
                if (tvStatusName != null)
                    tvStatusName.setText(content);
                rlStatus.setVisibility(View.VISIBLE);
                isStatusTextShow = true;
                break;
        }
        // Every selection that gets past the hasContent check ends in a reload, including an
        // unrecognized orgType.
        getNetData();
    }


    /**
     * Fetches the organization structure. The request is tagged with this fragment, so it can be
     * looked up by that tag.
     */
    private void getOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.organizationStructure_personLists;
        OkHttpUtils.post()
                .url(url)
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
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        if (!isGoodJson(response)) return;
                        final JSONObject jsonObject = JSON.parseObject(response);
                        final String resMsg = jsonObject.getString("resMsg");
                        final String resCode = jsonObject.getString("resCode");
                        // Non-success replies are dropped without storing anything.
                        if (!TextUtils.equals(resCode, "0")) return;
                        // The whole reply is saved through MyOrgDataDao before being parsed into
                        // OrgaData.
                        final MyOrgDataDao dataDao = new MyOrgDataDao(getContext());
                        dataDao.addString(response);//连同resCode和resMsg一块存储
                        orgaData = JSON.parseObject(response, OrgaData.class);
                        if (!"0".equals(orgaData.getResCode())) return;
                        final OrgaData.ObjBean obj = orgaData.getObj();
                        if (obj == null) return;
                        // Each list is kept as a JSON string, the form the screening screens
                        // receive as contents; a missing list leaves the previous string in place.
                        if (obj.getCompanyList() != null) {
                            companyList = JSON.toJSONString(obj.getCompanyList());
                            companyList = TextUtils.isEmpty(companyList) ? "" : companyList;
                        }
                        if (obj.getProjectList() != null) {
                            projectList = JSON.toJSONString(obj.getProjectList());
                            projectList = TextUtils.isEmpty(projectList) ? "" : projectList;
                        }
                    }
                });
    }


}
