/*
 * Loads the project manager's function grid from the server and opens the matching screen when an
 * entry is tapped. Each onResume, and each Event_Refresh_LeaderTask whose isRefresh is true, calls
 * getProLeaderList. That method posts the stored username and accessKey, then flattens the
 * returned groups into gridList: a full-width header row per group, an optional full-width memo
 * row, then one single-cell entry per child function. The adapter and the click listener read the
 * same gridList, so a tapped position is looked up in the most recently rebuilt list. initListen
 * dereferences the adapter that initView creates, so it must run after initView.
 */
package info.jalnoria.taurus.ui.activity.projectLeader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.EngineIndexGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.event.Event_Refresh_LeaderTask;
import info.jalnoria.taurus.ui.activity.inspection.InspectionApproveReportActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProgressTrackActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectionActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目经理首页
 */
public class ProjectLeaderIndexActivity extends BaseActivity {

    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Created in initRecyclerView and null before it runs; initListen and the response callback
     * both use it.
     */
    private EngineIndexGridAdapter workGridAdapter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same object. Item types are 1 for a group
     * header, 3 for a group memo and 2 for a function cell.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText("项目经理");

        // Subscribes onEventRefresh; paired with the unregister in onDestroy so the bus does not
        // keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.include_head_goback)
    void back() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_environment_mainten_index);
    }

    @Override
    protected void initListen() {


        // Header and memo rows are built with openModel "" and no htmlUrl, so tapping one takes
        // the web branch and only shows its memo as a toast.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps that the shared debounce check rejects are ignored.
                if (Constants.antiShakeUtil.check(view.getId()))
                    return;

                WorkIndexEntity bean = gridList.get(position);

                String code = bean.getCode();
                String openModel = bean.getOpenModel();
                String memo = bean.getMemo();
                String htmlUrl = bean.getHtmlUrl();


                // openModel "1" selects a native screen by function code. Any other value opens
                // htmlUrl in the web view. A code with no matching case does nothing.
                if (TextUtils.equals("1", openModel)) {


                    switch (code) {
                        case "2J015":
                            // A non-empty memo blocks navigation and is shown as a toast instead;
                            // the same rule is applied by gotoNextActivity for the remaining
                            // codes.
                            if (TextUtils.isEmpty(memo)) {

                                Intent intent_log = new Intent();
                                intent_log.setClass(mContext, JobLogTabActivity.class);
                                intent_log.putExtra("log_type", "day");
                                startActivity(intent_log);


                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2P011":
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent_xunjian = new Intent();
                                intent_xunjian.setClass(mContext, ManagerInspectionActivity.class);
                                intent_xunjian.putExtra("type", 5);
                                startActivity(intent_xunjian);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2P016":
                            gotoNextActivity(memo, InspectionProcessExceListActivity.class);
                            break;
                        case "2P017":
                            gotoNextActivity(memo, DistributionTodoActivity.class);
                            break;
                        case "2P018":
                            gotoNextActivity(memo, InspectionApproveReportActivity.class);
                            break;
                        case "2P019"://巡检跟踪
                            gotoNextActivity(memo, InspectionProgressTrackActivity.class);
                            break;
                    }
                } else {
                    // The web page address is passed to BaseWebViewActivity under the key
                    // url_remote. With no address, the memo is shown as a toast instead.
                    if (!TextUtils.isEmpty(htmlUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url_remote", htmlUrl);
                        enterNextActivity(BaseWebViewActivity.class, bundle);
                    } else {
                        showToast(memo);
                    }
                }
            }
        });

    }

    /**
     * Gate shared by the native-screen cases: with an empty memo it starts target, skipping a null
     * target; with a memo it only shows the memo as a toast.
     */
    private void gotoNextActivity(String memo, Class<?> target) {
        if (TextUtils.isEmpty(memo)) {

            if (target == null) {
                return;
            }

            startActivity(target);

        } else {
            showToast(memo);
        }
    }


    /**
     * 初始化功能网格列表
     */
    private void initRecyclerView() {
        // The loading state stays visible until the request's callback sets Success, Error or
        // Empty. With no network, no request is made, so it stays as Loading.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        //创建布局管理器
        int columnCount = 4;
        // Four columns; the span lookup below returns 4 for full-width rows and must change along
        // with this count.
        final GridLayoutManager manager = new GridLayoutManager(mContext, columnCount);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        //item图 + 文字
        workGridAdapter = new EngineIndexGridAdapter(gridList);

        //标题、说明类 item 占满一行，功能 item 占一格
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {

                // Types 1, 3 and 4 fill a whole row; type 2 takes one cell. Example: a group with
                // a memo and 6 functions lays out as a header row, a memo row, then a row of 4
                // cells and a row of 2.
                if (workGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                }

                return 1;
            }
        });
        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(workGridAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_LeaderTask event) {

        // Only events with the refresh flag set trigger a reload.
        if (event.isRefresh()) {
            getProLeaderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list, including unread counts, after returning
        // from any screen opened from this grid.
        getProLeaderList();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 获取项目经理首页
     */
    private void getProLeaderList() {
        if (RxNetUtils.isAvailable(mContext)) {

            // Credentials come from SPUtils with "" as the default and are sent as form
            // parameters.
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(Constants.proleader_index)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network or HTTP failure: the exception message is logged and shown,
                            // and the loading view switches to Error.
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            // The old entries are cleared before the response is validated, so a
                            // malformed or failed response leaves an empty grid rather than stale
                            // entries.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }

                            // An empty body or one rejected by isGoodJson counts as a server
                            // error.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                alertServerError();
                                return;

                            }

                            JSONObject jsonObj = JSON.parseObject(response);
                            String resCode = jsonObj.getString("resCode");
                            String resMsg = jsonObj.getString("resMsg");
                            // resCode "0" means success. Any other code shows resMsg and passes it
                            // to VerificateFailedUtil.alertServerError2Login.
                            if ("0".equals(resCode)) {

                                String obj = jsonObj.getString("obj");
                                // obj carries a JSON array of groups, each with fnCode, fnName,
                                // memo and a child fnList.
                                if (TextUtils.isEmpty(obj)) {

                                    showToast(resMsg);
                                    alertServerError();
                                    return;
                                }

                                List<WorkIndexGridEntity> dataSource = JSON.parseArray(obj, WorkIndexGridEntity.class);

                                // A successful code with no groups is still treated as an error,
                                // and resMsg is shown.
                                if (dataSource == null || dataSource.size() == 0) {

                                    showToast(resMsg);
                                    alertServerError();
                                    return;

                                }


                                for (int i = 0; i < dataSource.size(); i++) {

                                    WorkIndexGridEntity bean = dataSource.get(i);

                                    String fnCode = bean.getFnCode();
                                    String fnName = bean.getFnName();
                                    String memo = bean.getMemo();
                                    List<WorkIndexGridEntity.fnList> secList = bean.getFnList();

                                    // Group header: it has no picture and an empty openModel, and
                                    // has type 1 so it spans the full row.
                                    WorkIndexEntity firstItem = new WorkIndexEntity();
                                    firstItem.setName(fnName);
                                    firstItem.setCode(fnCode);
                                    firstItem.setPicUrl("");
                                    firstItem.setMemo(memo);
                                    firstItem.setOpenModel("");
                                    //第一段标题占满一行
                                    firstItem.setItemType(1);

                                    gridList.add(firstItem);


                                    // A second full-width row of type 3 is added only when the
                                    // group has a memo; it repeats the group's name and code.
                                    if (!TextUtils.isEmpty(memo)) {
                                        WorkIndexEntity item = new WorkIndexEntity();
                                        item.setName(fnName);
                                        item.setCode(fnCode);
                                        item.setPicUrl("");
                                        item.setMemo(memo);
                                        item.setOpenModel("");

                                        item.setItemType(3);
                                        gridList.add(item);
                                    }


                                    // A group without children contributes only its header and
                                    // memo rows. The Empty status set here is replaced by Success
                                    // after the loop, because the loop continues with the next
                                    // group.
                                    if (secList == null || secList.size() == 0) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        continue;
                                    }

                                    for (int j = 0; j < secList.size(); j++) {

                                        WorkIndexGridEntity.fnList secBean = secList.get(j);

                                        String sec_name = secBean.getName();
                                        String sec_code = secBean.getCode();
                                        String sec_openModel = secBean.getOpenModel();
                                        String sec_memo = secBean.getMemo();
                                        String sec_picUrl = secBean.getPicUrl();
                                        String sec_unReadCount = secBean.getUnReadCount();
                                        String sec_htmlUrl = secBean.getHtmlUrl();
                                        String sec_htmlLogin = secBean.getHtmlLogin();

                                        WorkIndexEntity item = new WorkIndexEntity();
                                        item.setHtmlLogin(sec_htmlLogin);
                                        item.setOpenModel(sec_openModel);
                                        item.setHtmlUrl(sec_htmlUrl);
                                        item.setName(sec_name);
                                        item.setCode(sec_code);
                                        item.setMemo(sec_memo);

                                        // A missing or empty unread count is stored as "0", so
                                        // every function cell carries a count string.
                                        if (TextUtils.isEmpty(sec_unReadCount)) {
                                            item.setUnReadCount("0");
                                        } else {
                                            item.setUnReadCount(sec_unReadCount);
                                        }
                                        item.setPicUrl(sec_picUrl);
                                        item.setItemType(2);
                                        gridList.add(item);
                                    }

                                }


                                // Status and adapter are updated once after the whole list is
                                // rebuilt, not per added item.
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                }
                                if (workGridAdapter != null) {
                                    workGridAdapter.notifyDataSetChanged();
                                }


                            } else {

                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }

                        }


                        // Shared by onError and the failure paths of onResponse. It only switches
                        // the loading view to Error and leaves gridList as it is.
                        private void alertServerError() {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }

                        }
                    });

        }
    }


}
