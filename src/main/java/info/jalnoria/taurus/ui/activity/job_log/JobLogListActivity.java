/*
 * Shows the work logs fetched for the stored username as a paged, searchable list, with a
 * selection mode for batch deletion. Every load goes through refreshData or the load-more listener
 * into getData. getData posts pageNo, a page size of 10 and the search text, and parseJsonString
 * fills dataList, sets the loading state and works out from count and pageSize whether more pages
 * remain. dataList is shared with the adapter, so it is changed in place and followed by
 * notifyDataSetChanged. The right header label is the mode switch: setEditStatus and
 * setDefaultStatus change it together with the bottom button, and the click handlers read those
 * labels to choose between selecting, deleting, opening and creating logs.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.joblog.JoblogList_checkboxAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.Event_Refresh_Joblog;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作日志列表
 */

public class JobLogListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.id_searchview)
    SearchView mSearchView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until initSearchView assigns it, which is why hideInputManager checks it before use.
     */
    private InputMethodManager mImm;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.loadingLayout_joblog)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.recyclerView_joblog)
    RecyclerView mRecyclerView;

    @BindView(R.id.joblog_btn_edit)
    Button mBtn_edit;

    @BindView(R.id.joblog_tv_tips)
    TextView mTv_tips;

    /**
     * Running count shown in the tips line. refreshData resets it to 0, each parsed page adds its
     * list size, and a successful delete subtracts the number removed, so it follows the loaded
     * rows rather than the server's count.
     */
    private int job_nums = 0;

    /**
     * The same list object is handed to the adapter in initRecyclerView, so it must be mutated in
     * place and never reassigned, or the adapter would keep showing the old list.
     */
    private List<JoblogEntity> dataList = new ArrayList<>(20);
    /**
     * Entries ticked in selection mode. It is cleared on every mode switch and after a successful
     * delete, and it supplies the ids that deleteItems sends.
     */
    private List<JoblogEntity> selectList = new ArrayList<JoblogEntity>(20);
    private JoblogList_checkboxAdapter mAdapter_cb;

    /**
     * setDefaultStatus walks dataList and notifies the adapter only when this is true, which
     * matters because initView calls it before mAdapter_cb exists.
     */
    private boolean isShow = false;//是否展示checkbox


    @Override
    public void onResume() {
        super.onResume();
        // Drops keyboard and focus from the search field each time the screen comes back to the
        // front.
        hideInputManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setRootView, so events stop reaching a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.job_log));
        mRight.setVisibility(View.GONE);

        // Copies this account's stored name and avatar into the weekly_check keys, and below its
        // department and company into the target keys, so those preference entries match this
        // account whenever the list opens.
        String tName = SPUtils.getString("tName", "");
        String avatarUrl = SPUtils.getString("avatarUrl", "");
        SPUtils.putString("weekly_checkName", tName);
        SPUtils.putString("weekly_checkAvatarUrl", avatarUrl);

        String department = SPUtils.getString("department_usr", "");
        String companyName = SPUtils.getString("companyName_usr", "");
        SPUtils.putString("department_target", department);
        SPUtils.putString("companyName_target", companyName);

        // Runs before initRecyclerView. With isShow still false it only sets the labels and the
        // zero count, and it never touches the not-yet-created adapter.
        setDefaultStatus();
        initLoadingLayout();
        initSearchView();
        hideInputManager();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Joblog w) {
        // Reloads from page 1 with whatever is in the search box, so a posted refresh keeps an
        // active filter.
        if (w.isRefresh()) {
            hideInputManager();
            String s = mSearchView.getQuery().toString();
            refreshData(TextUtils.isEmpty(s) ? "" : s);
        }
    }

    private void refreshData(String str) {
        // Cancels any list request still tagged with this activity, so a late reply for an older
        // query or page is not parsed into the reset list; the cancelled call's onError returns
        // early.
        OkHttpUtils.getInstance().cancelTag(this);
        // Setting pageNo back to 1 makes parseJsonString clear dataList when the first page
        // arrives, so the old rows stay visible until then.
        pageNo = 1;
        isLastPage = false;
        job_nums = 0;
        getData(str);
    }

    private void setDefaultStatus() {
        selectList.clear();
        if (isShow) {
            for (JoblogEntity entity :
                    dataList) {
                entity.setShow(false);
                entity.setChecked(false);
            }
            isShow = false;
            mAdapter_cb.notifyDataSetChanged();
        }

        mRight.setText("编辑");
        mBtn_edit.setText("新建");
        // While not selecting, the tips line shows the loaded count, e.g. "3个工作日志" after three
        // rows.
        mTv_tips.setText(job_nums + "个工作日志");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);

        mAdapter_cb = new JoblogList_checkboxAdapter(R.layout.item_joblog_list_checkbox, dataList);
        mAdapter_cb.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter_cb);
        // The listener that actually requests further pages is attached in initListen.
        mAdapter_cb.setEnableLoadMore(true);
    }

    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无工作日志");
        // Loading stays on until the first response, error or offline branch changes it.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_job_log_list);
        // Registered here, at content setup; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    //数据分页
    private int pageNo = 1;//从1开始
    /**
     * pageNo above is 1-based and moves in step with requests: the load-more listener increments
     * it before asking, and a failed load-more steps it back. isLastPage is recomputed from each
     * successful response and stops further load-more calls.
     */
    private boolean isLastPage = false;//是否是最后一页

    @Override
    protected void initData() {
        // First load, with an empty name filter.
        getData("");
    }

    private void parseJsonString(String tag) {
        JSONObject jsonObject = JSON.parseObject(tag);
        String resCode = jsonObject.getString("resCode");
        String resMsg = jsonObject.getString("resMsg");

        // resCode "0" means success. Any other code ends paging, shows the empty state and passes
        // resMsg to the toast and to VerificateFailedUtil.
        if ("0".equals(resCode)) {
            // The list is cleared here, when page 1's response arrives, and not in refreshData.
            if (pageNo == 1 && dataList != null && dataList.size() > 0)//只有第一页刷新时才有效
                dataList.clear();

            String obj = jsonObject.getString("obj");
            // When obj is missing or empty, nothing below runs: the loading state and the tips
            // count are left as they were.
            if (!TextUtils.isEmpty(obj)) {
                JSONObject jsonObject1 = JSON.parseObject(obj);
                int pageSize = jsonObject1.getIntValue("pageSize");
                int count = jsonObject1.getIntValue("count");
                if (count == 0) {
                    if (mLoadingLayout != null)
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                } else {
                    if (mLoadingLayout != null)
                        mLoadingLayout.setStatus(LoadingLayout.Success);
                }

                int ago = this.pageNo;
                int totalPageNums;
                // Ceiling division: count 25 with pageSize 10 leaves remainder 5, giving 2 + 1 = 3
                // pages, while count 20 gives exactly 2.
                int remainder = count % pageSize;
                if (remainder == 0)
                    totalPageNums = count / pageSize;
                else
                    totalPageNums = (count / pageSize + 1);

                // Paging stops once the page just parsed is at or past the last one, e.g. pageNo 3
                // of 3 pages.
                if (ago >= totalPageNums) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }

                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                if (jsonArray != null && jsonArray.size() > 0) {

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject childObj = jsonArray.getJSONObject(i);
                        String createDate = childObj.getString("createDate");
                        String inspectionProcess = childObj.getString("inspectionProcess");
                        String weekName = childObj.getString("weekName");
                        String inPosition = childObj.getString("inPosition");
                        String imageUrl = childObj.getString("imageUrl");
                        String name = childObj.getString("name");
                        String id = childObj.getString("id");
                        // getIntValue yields 0 when the key is absent, so missing counters show as
                        // zero.
                        int totalCount = childObj.getIntValue("totalCount");
                        int commentCount = childObj.getIntValue("commentCount");

                        JoblogEntity entity = new JoblogEntity();
                        // Each new row starts unchecked and without a visible checkbox.
                        entity.setChecked(false);
                        entity.setShow(false);
                        entity.setId(id);
                        entity.setImageUrl(imageUrl);
                        entity.setInPosition(inPosition);
                        entity.setInputDate(createDate);
                        entity.setName(name);
                        entity.setInspectionProcess(inspectionProcess);
                        entity.setWeekName(weekName);
                        entity.setCommentCount(commentCount);
                        entity.setTotalCount(totalCount);
                        dataList.add(entity);
                    }

                    LogUtils.w(dataList.size());

                    // Pages before the last simply complete. On the last page isLastPage is
                    // already true, so the inner else ends load more and the footer stops asking.
                    if (this.pageNo < totalPageNums) mAdapter_cb.loadMoreComplete();
                    else {
                        if (!isLastPage) mAdapter_cb.loadMoreComplete();
                        else mAdapter_cb.loadMoreEnd();
                    }

                    // The whole list is refreshed because page 1 may have just been cleared as
                    // well as appended to.
                    mAdapter_cb.notifyDataSetChanged();
                    //更新日志条数
                    job_nums += jsonArray.size();
                } else {
                    // An empty list on a later page keeps the rows already shown and only ends
                    // load more; the empty state appears only when nothing is loaded at all.
                    if (mLoadingLayout != null && dataList.isEmpty())
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                    mAdapter_cb.loadMoreEnd();
                    job_nums += 0;
                }

                try {
                    // Shows the updated count after either branch.
                    mTv_tips.setText(job_nums + "个工作日志");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Marking the last page stops the load-more listener from asking again after a
            // server-side failure.
            isLastPage = true;
            if (mLoadingLayout != null)
                mLoadingLayout.setStatus(LoadingLayout.Empty);

            showToast(resMsg);
            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
        }
    }


    private void getData(final String str) {
        final String uname = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(mContext)) {
            //is network connected
            LogUtils.w("pageNo: " + pageNo);
            String accessKey = SPUtils.getString("accessKey", "");
            // Tagged with this activity so refreshData can cancel it. The page size is fixed at 10
            // here, while the page math in parseJsonString uses the pageSize from the response.
            OkHttpUtils
                    .post()
                    .url(Constants.job_list)
                    .addParams("username", uname)
                    .addParams("accessKey", accessKey)
                    .addParams("name", str)
                    .tag(this)
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("pageSize", "10")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // A request cancelled by refreshData ends up here; returning early
                            // keeps its failure from changing pageNo or the screen.
                            if (call.isCanceled())
                                return;
                            // Only a failed load-more undoes its increment and marks the footer
                            // failed, so scrolling again retries the same page.
                            if (pageNo > 1) {
                                pageNo--;
                                mAdapter_cb.loadMoreFail();
                            }
                            if (mLoadingLayout != null)
                                mLoadingLayout.setStatus(LoadingLayout.Error);

                            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Only a non-empty body that passes isGoodJson is cached and parsed;
                            // anything else shows the error state.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                // Stores the raw response under the list URL plus the username.
                                getAcache().put(Constants.job_list + uname, response, 43200);

                                parseJsonString(response);

                            } else {
                                if (mLoadingLayout != null)
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                            }

                            // Runs whatever the parse result was, so the pull-to-refresh spinner
                            // always stops after a reply.
                            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                        }
                    });
        } else {
            //network is nonconnected

            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Offline: no request is sent, and the spinner and loading layout reflect that at
            // once.
            if (mLoadingLayout != null)
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    protected void initListen() {
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
                // Retry from the loading layout always reloads with an empty filter, whatever the
                // search box holds.
                refreshData("");
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
                // Pull-to-refresh keeps the current search text as the filter.
                refreshData(mSearchView.getQuery().toString());
            }
        });

        mAdapter_cb.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request. The request is sent with the current
                // search text as the name filter.
                if (!isLastPage) {
                    pageNo++;
                    // When offline, the increment is undone at once so the next attempt asks for
                    // the same page again.
                    if (RxNetUtils.isAvailable(mContext)) {
                        getData(mSearchView.getQuery().toString());
                    } else {
                        pageNo--;
                        mAdapter_cb.loadMoreFail();
                        mLoadingLayout.setStatus(LoadingLayout.No_Network);
                    }
                } else {
                    // Already on the last page, so the footer is told there is nothing more.
                    mAdapter_cb.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        mAdapter_cb.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("点击日志条目：");

                // A tap is ignored when antiShakeUtil.check reports true for the tapped view's id,
                // which drops rapid repeat taps.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }

                // position indexes dataList directly because it is the adapter's own list.
                JoblogEntity joblogEntity = dataList.get(position);
                boolean checked = joblogEntity.isChecked();
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_cb_smCheckbox);
                // The header label is the mode flag: "取消" is shown only after setEditStatus, so
                // taps then toggle the tick instead of opening the log.
                if (TextUtils.equals(mRight.getText().toString(), "取消")) {
                    //checkbox展示状态，直接将状态数据带出来使用
                    if (checked) {
                        joblogEntity.setChecked(false);
                    } else {
                        joblogEntity.setChecked(true);
                    }
                    mAdapter_cb.notifyDataSetChanged();
                    // The contains checks keep each entity in selectList at most once and only
                    // remove it when present.
                    if (joblogEntity.isChecked()) {
                        if (!selectList.contains(joblogEntity))
                            selectList.add(joblogEntity);
                    } else if (!joblogEntity.isChecked()) {
                        if (selectList.contains(joblogEntity))
                            selectList.remove(joblogEntity);
                    }
                } else {
                    // A blank inspectionProcess opens JoblogCheckActivity with the whole entity
                    // serialized; otherwise only the id goes to CustomerLogActivity.
                    if (TextUtils.isEmpty(joblogEntity.getInspectionProcess())) {
                        //普通工作日志
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", joblogEntity);
                        enterNextActivityTranAnim(JoblogCheckActivity.class, bundle);
                    } else {
                        //客户工作日志
                        Intent intent = new Intent();
                        intent.putExtra("id", joblogEntity.getId());
                        intent.setClass(mContext, CustomerLogActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.joblog_btn_edit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                hideInputManager();
                // Posts the refresh event before finishing, the same as the hardware back key in
                // onKeyDown.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The label decides the toggle: "编辑" enters selection mode, and any other text
                // returns to the default mode.
                if (TextUtils.equals(mRight.getText().toString(), "编辑"))
                    setEditStatus();
                else
                    setDefaultStatus();
                break;
            case R.id.joblog_btn_edit:
                // In selection mode the bottom button deletes, and with nothing ticked the tap
                // does nothing. Outside it, the button opens NewJoblogActivity.
                if (TextUtils.equals(mBtn_edit.getText().toString(), "删除")) {
                    if (selectList != null && selectList.size() > 0) {
                        if (RxNetUtils.isAvailable(mContext)) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < selectList.size(); i++) {
                                // Every id is followed by ';', so two entries a and b become
                                // "a;b;".
                                builder.append(selectList.get(i).getId() + ";");
                            }
                            deleteItems(builder.toString());
                        } else {
                            showNetErrorToast();
                        }
                    }
                } else {
                    startActivity(NewJoblogActivity.class);
                }
                break;
        }
    }

    /**
     * Changes the list only after resCode "0". The selection-mode labels stay as they are, so the
     * screen remains in delete mode after a delete.
     */
    private void deleteItems(String sb) {
        LogUtils.w(sb);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.job_delete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("ids", sb)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // On failure the ticked rows and selectList stay unchanged, so the same
                        // delete can be tried again.
                        showNetErrorToast();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if (TextUtils.equals(resCode, "0")) {
                                showToast("删除成功");
                                //数据源中删除
                                dataList.removeAll(selectList);
                                // Removes the ticked rows and lowers the count by the same number
                                // before selectList is cleared below; clearing first would
                                // subtract zero.
                                job_nums = job_nums - selectList.size();
                                mTv_tips.setText(job_nums + "个工作日志");
                                mAdapter_cb.notifyDataSetChanged();
                                selectList.clear();
                            } else {
                                showToast(resMsg);
                                //验证失败跳登录页
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    private void setEditStatus() {
        mRight.setText("取消");
        // The tips line is blanked while selecting, and setDefaultStatus rebuilds it from
        // job_nums.
        mTv_tips.setText("");
        mBtn_edit.setText("删除");
        isShow = true;
        selectList.clear();
        // Only rows already loaded get the checkbox flag.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setShow(isShow);
        }
        mAdapter_cb.notifyDataSetChanged();
    }

    private void initSearchView() {
        mImm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        //初始化SearchView
        mSearchView.setFocusable(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        // Keeps the search field expanded instead of collapsing it to an icon.
        mSearchView.setIconified(false);

        if (mSearchView != null) {
            Class<?> argClass = mSearchView.getClass();
            //指定某个私有属性,mSearchPlate是搜索框父布局的名字
            Field ownField;
            try {
                // Reflection reads SearchView's private mSearchPlate view to make its background
                // transparent. If no field has that name, the exception is printed and the default
                // background stays.
                ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard, because onQueryTextChange has already started the
        // search.
        hideInputManager();
        return true;
    }

    /**
     * 检索实时监听
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change of the text restarts paging from page 1 with the new filter, and
        // refreshData cancels the previous query's request first.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        if (!TextUtils.isEmpty(newText)) {
            refreshData(newText);
        } else {
            refreshData("");
        }

        return true;
    }

    public void hideInputManager() {
        // Callable before initSearchView has run: with no InputMethodManager yet, only the focus
        // is cleared.
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back behaves like the header back button: it posts the refresh event, finishes and
            // plays the exit animation, and returning true stops the default handling.
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
