/*
 * Shows a paged, searchable list of weekly reports loaded from the server, and opens one of two
 * detail screens for a tapped item. initView sets up the views, copies the login user's name,
 * avatar, department and company into separate SPUtils keys, and shows a one-time guide; initData
 * then loads page 1 and the week info that sets the edit button's label. Paging state (pageNo,
 * isLastPage, searchName, job_nums) is shared by refreshData, getData and the load-more listener:
 * refreshData resets it, load-more advances pageNo, and getData's callbacks roll it back or settle
 * it. Text changes, pull-to-refresh, reload and an EventRefreshWeeklyList event each restart from
 * page 1.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tmgg.widget.guideview.Guide;
import com.tmgg.widget.guideview.GuideBuilder;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.weekly.WeelkyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshWeeklyList;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.widget.component.SimpleComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周报列表
 *
 */
public class WeeklyListActivityActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {


    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.joblog_btn_edit)
    Button mBtn_edit;
    @BindView(R.id.joblog_tv_tips)
    TextView mTv_tips;
    @BindView(R.id.recyclerView_joblog)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_searchview)
    SearchView mSearchView;
    @BindView(R.id.loadingLayout_joblog)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.img_right_weekly)
    ImageView mRightImg;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built over dataList itself, so every addAll, clear or removeAll on dataList must be followed
     * by notifyDataSetChanged for the rows to match.
     */
    private WeelkyListAdapter mAdapter_cb;
    private InputMethodManager mImm;
    /**
     * Running count shown in mTv_tips: reset on page 1, raised by the size of each appended page,
     * lowered by the number of deleted items.
     */
    private int job_nums = 0;

    /**
     * Backing list of the adapter; item click positions index straight into it.
     */
    private List<WeeklyListEntity> dataList = new ArrayList<>(20);
    /**
     * Items whose ids are joined for deletion; deleteItems removes them from dataList and then
     * clears this list.
     */
    private List<WeeklyListEntity> selectList = new ArrayList<>(20);

    private boolean isShow = false;
    /**
     * 1-based page sent to the server; load-more raises it before the request and failure paths
     * lower it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Set by getData once pageNo reaches the total page count or the server rejects the request;
     * while true, load-more requests are answered with loadMoreEnd.
     */
    private boolean isLastPage = false;
    /**
     * Filter of the most recent refresh, reused by load-more so later pages keep the same search.
     */
    private String searchName = "";

    private DialogPlus mWaringDialog;

    /**
     * Sent as the "flg" extra to both detail screens.
     */
    private final int flags_weeklyList = 3;
    private final int flags_weeklyActivity = 1;

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroy; without it onEventRefresh never receives
        // events.
        EventBus.getDefault().register(this);

        mTitle.setText("周报");
        mRightImg.setImageResource(R.mipmap.remind);

        // Runs before initRecyclerView, while mAdapter_cb is still null; it touches the adapter
        // only when isShow is true, and isShow starts false.
        setDefaultStatus();
        initLoadingLayout();
        initSearchView();
        // Must follow initSearchView, which assigns mImm; before that hideInputManager only clears
        // focus.
        hideInputManager();
        initRecyclerView();
        initRefreshLayout();

        // 登录的名字和头像
        String loginName = SPUtils.getString("tName", "");
        String headUrl = SPUtils.getString("avatarUrl", "");
        // Overwrites these weekly keys with the current user's values each time the screen is
        // created.
        SPUtils.putString("weekly_checkName", loginName);
        SPUtils.putString("weekly_checkAvatarUrl", headUrl);

        // 登录所属的部门和单位
        String department_usr = SPUtils.getString("department_usr", "");
        String companyName_usr = SPUtils.getString("companyName_usr", "");
        SPUtils.putString("department_target", department_usr);
        SPUtils.putString("companyName_target", companyName_usr);

        //预先设置警告信息
        initWaringDialog();

        //显示Guideview
        if (SPUtils.getBoolean("guide_weekly", true)) {
            // The flag defaults to true, so the guide appears on the first visit and is stored as
            // false right after, skipping it later.
            showGuideView();
            SPUtils.putBoolean("guide_weekly", false);
        }
    }

    private void showGuideView() {
        // Queued on the icon so the guide is built after initView returns and the icon has been
        // laid out, giving it a size and position to highlight.
        mRightImg.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mRightImg)
                        .setAlpha(150)
                        .setHighTargetCorner(20)
                        .setHighTargetPadding(10)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);

                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                builder.addComponent(new SimpleComponent());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(mContext);
            }
        });
    }

    private void initWaringDialog() {
        // Built once here and reused by the right icon's click, which shows it only when it is not
        // already showing.
        mWaringDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_view_weekly))
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.scale_dialog_in_anim)
                .setOutAnimation(R.anim.scale_dialog_out_anim)
                .setContentBackgroundResource(android.R.color.transparent)
                .setExpanded(false)
                .setCancelable(true)
                .create();

    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.theme_color,
                android.R.color.holo_green_light,
                R.color.mediumvioletred
        );
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    //更新上一级的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EventRefreshWeeklyList entity) {
        // Only a true flag reloads; the list restarts unfiltered, and the edit button label is
        // fetched again.
        if (entity.isRefresh()) {
            hideInputManager();
            refreshData("");
            getReportWeekInfo();
        }
    }


    //刷新数据
    private void refreshData(String fieldCode) {
        // Setting pageNo to 1 is what makes getData's success path clear dataList before
        // appending, so the old rows stay until new data arrives.
        searchName = fieldCode;
        pageNo = 1;
        isLastPage = false;
        job_nums = 0;
        getData(fieldCode);
    }

    private void setDefaultStatus() {
        // With isShow true, every row's show and checked flags are reset and the adapter redrawn;
        // the button and count text are set in both cases.
        selectList.clear();
        if (isShow) {
            for (WeeklyListEntity entity : dataList) {
                entity.setShow(false);
                entity.setChecked(false);
            }
            isShow = false;
            mAdapter_cb.notifyDataSetChanged();
        }
        mBtn_edit.setText("新建");
        // At creation job_nums is still 0, so the count reads zero until the first page arrives.
        mTv_tips.setText(job_nums + "个周报");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter_cb = new WeelkyListAdapter(R.layout.item_joblog_list_checkbox, dataList);
        mAdapter_cb.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter_cb);
        // Load-more stays enabled; whether another page is requested is decided by isLastPage in
        // the listener.
        mAdapter_cb.setEnableLoadMore(true);
    }

    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无周报");
        // The same status is set again before each reload, refresh and search.
        mLoadingLayout.setStatus(4);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_weeklylist);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // No reset is needed here because pageNo starts at 1 and searchName at "".
        getData("");
        getReportWeekInfo();
    }


    private void getReportWeekInfo() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // The response's obj.editType picks the button label: 0 or a missing key gives "新建", any
        // other value "修改". A non-"0" resCode or a missing obj leaves the label as it is; a
        // network error only logs and shows the message.
        OkHttpUtils.post().url(Constants.report_getWeek)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);

                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObj = JSON.parseObject(response);
                    String resCode = jsonObj.getString("resCode");
                    String resMsg = jsonObj.getString("resMsg");

                    JSONObject obj = jsonObj.getJSONObject("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        if (obj != null) {
                            if (obj.containsKey("editType")) {
                                if (obj.getIntValue("editType") == 0) {
                                    mBtn_edit.setText("新建");
                                } else {
                                    mBtn_edit.setText("修改");
                                }
                            } else {
                                mBtn_edit.setText("新建");
                            }

                        }

                    }
                }
            }
        });

    }

    /**
     * Requests page pageNo with a page size of 10 and the given name filter. Success on page 1
     * replaces dataList; later pages append. The callbacks also set isLastPage, the loading layout
     * status, the adapter's load-more state and the count text, and stop the refresh spinner.
     * Without a network no request is sent.
     */
    private void getData(String name) {
        if (RxNetUtils.isAvailable(mContext)) {

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils.post().url(Constants.weekly_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("name", name)
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("pageSize", "10")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // Undoes the increment made by load-more; a failed page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(2);
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);

                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {

                        JSONObject jsonObj = JSON.parseObject(response);
                        String resCode = jsonObj.getString("resCode");
                        String resMsg = jsonObj.getString("resMsg");

                        if ("0".equals(resCode)) {
                            // Clearing happens only here, after a good page-1 response, so a
                            // failed refresh keeps the old rows.
                            if (pageNo == 1) {
                                job_nums = 0;
                                if (dataList != null && dataList.size() > 0) {
                                    dataList.clear();
                                }
                            }
                            String obj = jsonObj.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {  //属性和值是否都存在

                                JSONObject objJSON = JSON.parseObject(obj);
                                // pageSize comes from the response, not from the "10" sent, and
                                // drives the page math below.
                                int pageSize = objJSON.getIntValue("pageSize");
                                int count = objJSON.getIntValue("count");
                                if (count == 0) {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(1);
                                    }
                                } else {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(0);
                                    }

                                }

                                // Total pages is count divided by pageSize, rounded up. With count
                                // 23 and pageSize 10: 2 + 1 = 3 pages, so pageNo 3 sets isLastPage
                                // and pageNo 2 clears it. With count 20 there are 2 pages; with
                                // count 0 there are 0, so any page is the last.
                                if (count / pageSize + (count % pageSize == 0 ? 0 : 1) <= pageNo) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }

                                String list = objJSON.getString("list");
                                if (!TextUtils.isEmpty(list)) {
                                    List<WeeklyListEntity> entities = JSON.parseArray(list, WeeklyListEntity.class);
                                    if (entities != null && entities.size() > 0) {
                                        dataList.addAll(entities);
                                        LogUtils.w(dataList.size());
                                        // Below the total page count the adapter may ask for the
                                        // next page; otherwise isLastPage, computed from the same
                                        // total above, decides, and loadMoreEnd stops further
                                        // requests.
                                        if (pageNo < (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {
                                            mAdapter_cb.loadMoreComplete();
                                        } else {
                                            if (!isLastPage) {
                                                mAdapter_cb.loadMoreComplete();
                                            } else {
                                                mAdapter_cb.loadMoreEnd();
                                            }
                                        }
                                        mAdapter_cb.notifyDataSetChanged();
                                        // Counts rows actually appended, not the server's count,
                                        // so the text reflects what has been loaded.
                                        job_nums = job_nums + entities.size();
                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(1);
                                        }
                                        job_nums = job_nums + 0;
                                    }

                                    if (mTv_tips != null) {
                                        mTv_tips.setText(job_nums + "个周报");
                                    }

                                } else {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(1);
                                    }
                                    // An empty list string resets the count to zero even on later
                                    // pages.
                                    job_nums = 0;
                                    mTv_tips.setText(job_nums + "个周报");
                                }
                            }

                        } else {

                            // A non-"0" resCode marks the last page so load-more stops, then shows
                            // the message and hands it to VerificateFailedUtil.
                            isLastPage = true;
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(1);
                            }
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    } else {
                        // An empty or invalid response uses the same status as onError.
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(2);
                        }
                    }

                    // Reached after every response, good or bad, so the pull-to-refresh spinner
                    // always stops.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } else {
            // No request is made without a network; the spinner stops and status 3 is shown.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(3);
            }
        }

    }

    @Override
    protected void initListen() {
        // Reload always restarts unfiltered at page 1.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadingLayout.setStatus(4);
                refreshData("");
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadingLayout.setStatus(4);
                // Pull-to-refresh keeps the text currently in the search box as the filter.
                refreshData(mSearchView.getQuery().toString());
            }
        });

        mAdapter_cb.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before getData so the request asks for the next page, e.g. 2
                // becomes 3; with no network it goes back to 2 and no request is sent.
                if (!isLastPage) {
                    pageNo++;
                    if (RxNetUtils.isAvailable(mContext)) {
                        getData(searchName);
                    } else {
                        pageNo--;
                        mLoadingLayout.setStatus(3);
                    }
                } else {
                    mAdapter_cb.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        mAdapter_cb.setOnItemClickListener((adapter, view, position) -> {
            // A true result from the shared check drops the click.
            if (Constants.antiShakeUtil.check(view.getId())) return;
            // position indexes dataList directly, which works because the adapter is backed by the
            // same list.
            WeeklyListEntity entity = dataList.get(position);
            boolean isCheck = entity.isChecked();
            int newWorkType = entity.getNewWorkType();
            // 0：旧版；1：新版
            CheckBox mCheckBox = view.findViewById(R.id.item_cb_smCheckbox);
            // Both types send the entity as a Serializable extra with the same flag; any
            // newWorkType other than 0 or 1 leaves the click without effect.
            if (0 == newWorkType) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", entity);
                Intent intent = new Intent(mContext, WeeklyStatusDetilActivity.class);
                intent.putExtra("flg", flags_weeklyList);
                intent.putExtras(mBundle);
                startActivity(intent);
                enterBeginAnimation();
            } else if (1 == newWorkType) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", entity);
                Intent intent = new Intent(mContext, WeeklyStatusDetilNewActivity.class);
                intent.putExtra("flg", flags_weeklyList);
                intent.putExtras(mBundle);
                startActivity(intent);
                enterBeginAnimation();
            }

        });

    }

    @OnClick({
            R.id.include_head_goback,
            R.id.img_right_weekly,
            R.id.joblog_btn_edit
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback://返回
                hideInputManager();
                // Posts the same event as the back key before finishing, so the previous screen is
                // told to refresh.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;
            case R.id.joblog_btn_edit:
                //编辑
                if (TextUtils.equals(mBtn_edit.getText().toString(), "删除")) {
                    if (selectList != null && selectList.size() > 0) {
                        if (RxNetUtils.isAvailable(mContext)) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < selectList.size(); i++) {
                                sb.append(selectList.get(i).getId() + ";");
                            }
                            deleteItems(sb.toString());
                        } else {
                            showNetErrorToast();
                        }
                    }
                } else {
                    startActivity(WeeklyActivity.class);
                }
                break;
            case R.id.img_right_weekly:
                if (mWaringDialog != null && !mWaringDialog.isShowing()) {
                    mWaringDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the joined ids; on a "0" resCode the selected items leave the list and the count.
     * Other codes show the message and pass it to VerificateFailedUtil; network errors are only
     * logged.
     */
    private void deleteItems(String ids) {
        LogUtils.w(ids);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        OkHttpUtils.post().url(Constants.job_delete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("ids", ids)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);

                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {

                    JSONObject jsonObj = JSON.parseObject(response);
                    String resCode = jsonObj.getString("resCode");
                    String resMsg = jsonObj.getString("resMsg");

                    if (TextUtils.equals(resCode, "0")) {
                        showToast("删除成功");
                        // Must run before selectList.clear(): clearing first would remove nothing
                        // and subtract zero from job_nums.
                        dataList.removeAll(selectList);
                        job_nums = job_nums - selectList.size();
                        mTv_tips.setText(job_nums + "个周报");
                        mAdapter_cb.notifyDataSetChanged();
                        selectList.clear();
                    } else {
                        showToast(resMsg);
                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                    }

                }
            }
        });

    }

    private void initSearchView() {
        // The only place mImm is set; hideInputManager checks it for null.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //取消搜索框获取焦点
        mSearchView.setFocusable(false);
        //设置监听
        mSearchView.setOnQueryTextListener(this);
        //设置搜索框内默认显示的文字
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        //搜索框默认展开
        mSearchView.setIconifiedByDefault(false);
        // Expanding it here keeps the text field visible without a tap on the search icon.
        mSearchView.setIconified(false);

        //隐藏搜索框下划线
        if (mSearchView != null) {
            // Reads a private field by reflection; if the field is missing or not accessible, the
            // exception is caught and the view keeps its default background.
            try {         //--拿到字节码
                Class<?> argClass = mSearchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--通过反射拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //--设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard; the search already ran in onQueryTextChange.
        // Returning true marks the query as handled.
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change starts a fresh page-1 request. Null or empty text becomes "", which
        // loads the unfiltered list.
        mLoadingLayout.setStatus(4);
        if (!TextUtils.isEmpty(newText)) {
            refreshData(newText);
        } else {
            refreshData("");
        }
        return true;
    }


    public void hideInputManager() {
        // Safe to call before the views or mImm exist; each step is guarded.
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same refresh event as the back button before finishing. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventApproveRefreshWork(true));
            finish();
            backOutAnimation();
            // Returning true consumes the key so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard when returning from a detail or edit screen, so the search box does
        // not regain the keyboard.
        hideInputManager();
    }
}
