/*
 * Shows the engineering project workbench: a four-column grid of function rows loaded by posting
 * the stored username and access key to the project index endpoint. The response's obj array of
 * groups is flattened into gridList as a header row (type 1), an optional memo row (type 3) and
 * one tile (type 2) per function, and the span lookup gives non-tile rows the full width. Tapping
 * a row opens a native screen chosen by its code, opens its HTML URL in a web view, or shows its
 * memo as a toast. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package info.jalnoria.taurus.ui.activity.engineproject;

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
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.activity.inspection.InspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceTodoListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceTodoListNewActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionTaskListActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskListActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskPoolListActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.quaility.AllCheckListActivity;
import info.jalnoria.taurus.ui.activity.quaility.CheckOrderActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EngineProjectIndexActivity extends BaseActivity {
    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, which initView calls, and used by initListen and the response
     * handler, so initView has to run before either of them.
     */
    private EngineIndexGridAdapter workGridAdapter;
    /**
     * The list the adapter is built on; the response handler rebuilds it and the click handler
     * reads it by adapter position, so every change must be followed by a notify call to keep
     * positions in step.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText(getResources().getString(R.string.engineproject));
        // Pairs with the unregister in onDestroy; EventBus needs the @Subscribe method below on
        // this class for registration to succeed, and registering the same instance twice would
        // throw.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.include_head_goback)
    void back() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_engine_project_index);
    }

    @Override
    protected void initData() {
        // The grid comes only from this one request; nothing in this class fetches it again.
        getTransactionProcessList();
    }

    @Override
    protected void initListen() {
        // Dereferences workGridAdapter, so this listener can be set only after initRecyclerView
        // has created the adapter.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the anti-shake check on this view id returns true, the tap is dropped
                // before any item is read.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Header rows (type 1) and memo rows (type 3) are clickable too: they carry
                // openModel "" and have no htmlUrl set, so they reach the else branch below and
                // toast the group memo.
                WorkIndexEntity gridItems = gridList.get(position);
                String code = gridItems.getCode();
                String openModel = gridItems.getOpenModel();
                String memo = gridItems.getMemo();
                String htmlUrl = gridItems.getHtmlUrl();
                // openModel "1" selects a native screen by code; any other value, null included
                // since TextUtils.equals accepts null, takes the web path.
                if (TextUtils.equals("1", openModel)) {
                    // Every case opens its screen only when memo is empty and toasts the memo
                    // otherwise; codes with no case reach default and nothing happens.
                    switch (code) {
                        case "2E011"://巡检
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E012"://待办提醒
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, TodoTabActivity.class);
                                intent.putExtra("type", "engine");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E055"://巡检任务总派
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionTaskListActivity.class);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E058"://new 巡检任务管理
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionProcessExceTodoListNewActivity.class);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E016"://巡检流程异常待办事宜
                            // 2E016 and 2E017 go through gotoNextActivity, which applies the same
                            // memo check as the inline cases.
                            gotoNextActivity(memo, InspectionProcessExceTodoListActivity.class);
                            break;
                        case "2E017"://总派单管理
                            gotoNextActivity(memo, DistributionTodoActivity.class);
                            break;
                        case "2E018"://新巡检任务
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, NewInspectionTaskListActivity.class);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E019"://新巡检任务领取
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, NewInspectionTaskPoolListActivity.class);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2E015"://实时日志
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, JobLogTabActivity.class);
                                intent.putExtra("log_type", "day");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        // Both quality-check entries pass temporaryFlag as the String "2";
                        // CheckOrderActivity also gets int type 6, while AllCheckListActivity gets
                        // log_type "day".
                        case "2E020"://临时质检
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, CheckOrderActivity.class);
                                intent.putExtra("type", 6);
                                intent.putExtra("temporaryFlag", "2");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }

                            break;
                        case "2E021"://临时质检单
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, AllCheckListActivity.class);
                                intent.putExtra("log_type", "day");
                                intent.putExtra("temporaryFlag", "2");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Web rows open BaseWebViewActivity with htmlUrl under the url_remote key;
                    // with no URL the memo is toasted, which for header and memo rows is the group
                    // memo.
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
     * Shared form of the memo rule: an empty memo starts next_class, a null class then does
     * nothing, and a non-empty memo is toasted instead of navigating.
     */
    private void gotoNextActivity(String memo, Class<?> next_class) {
        if (TextUtils.isEmpty(memo)) {
            if (null == next_class) {
                return;
            }
            startActivity(next_class);
        } else {
            showToast(memo);
        }
    }

    private void initRecyclerView() {
        // Loading stays visible until the response handler sets Success or Error, and stays for
        // good when no network is available, because then no request is sent.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The adapter is constructed on gridList, which is why the click handler can index
        // gridList with the adapter position.
        workGridAdapter = new EngineIndexGridAdapter(gridList);
        // View types 1, 3 and 4 span all four columns and everything else takes one. If view types
        // follow each entity's itemType, a group with a memo and six functions lays out as a
        // header row, a memo row, a row of four tiles and a row of two.
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if (workGridAdapter.getItemViewType(i) == 1) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(i) == 3) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(i) == 4) {
                    return 4;
                }
                return 1;
            }
        });
        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(workGridAdapter);
    }

    /**
     * Runs on the main thread for Event_Refresh_DistributionTodo; the handler only reads isRefresh
     * and does not refetch the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo todo) {
        todo.isRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery to a destroyed activity and
        // drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 工作檯
     */
    private void getTransactionProcessList() {
        // Without a network the method returns with no request, no toast and no status change.
        if (RxNetUtils.isAvailable(mContext)) {
            // Credentials come from SPUtils, defaulting to "" when absent, and are posted as form
            // parameters.
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.engineproject_index)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        // Transport failures log and toast the exception message and switch the
                        // layout to Error.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Earlier entries are cleared and the adapter notified right away, so
                            // a repeated response replaces the grid rather than appending to it.
                            if (null != gridList && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            // Four checks must pass in turn: non-empty valid JSON, resCode "0", a
                            // non-empty obj string, and obj parsing to a non-empty list; the first
                            // to fail sets Error and leaves gridList empty.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObj = JSON.parseObject(response);
                                String resCode = jsonObj.getString("resCode");
                                if ("0".equals(resCode)) {
                                    String listData = jsonObj.getString("obj");
                                    if (!TextUtils.isEmpty(listData)) {
                                        List<WorkIndexGridEntity> groupItemList = JSON.parseArray(listData, WorkIndexGridEntity.class);
                                        if (null != groupItemList && groupItemList.size() > 0) {
                                            // Each group flattens into gridList in order. Example:
                                            // obj [{fnName:"A", memo:"", fnList:[f1,f2]},
                                            // {fnName:"B", memo:"m", fnList:[]}] gives A header,
                                            // f1 tile, f2 tile, B header, B memo row.
                                            for (int i = 0; i < groupItemList.size(); i++) {
                                                WorkIndexGridEntity groupEntity = groupItemList.get(i);
                                                String fnCode = groupEntity.getFnCode();
                                                String fnName = groupEntity.getFnName();
                                                String memo = groupEntity.getMemo();
                                                List<WorkIndexGridEntity.fnList> fnList = groupEntity.getFnList();
                                                WorkIndexEntity groupItemEntity = new WorkIndexEntity();
                                                groupItemEntity.setName(fnName);
                                                groupItemEntity.setCode(fnCode);
                                                groupItemEntity.setPicUrl("");
                                                groupItemEntity.setMemo(memo);
                                                groupItemEntity.setOpenModel("");
                                                // Type 1 is the group header; it gets an empty
                                                // picUrl and openModel and no htmlUrl, which routes
                                                // clicks on it to the memo toast.
                                                groupItemEntity.setItemType(1);
                                                gridList.add(groupItemEntity);
                                                // A second row of type 3 is added only for groups
                                                // with a memo, repeating the group's name, code and
                                                // memo.
                                                if (!TextUtils.isEmpty(memo)) {
                                                    WorkIndexEntity groupNormalItemEntity = new WorkIndexEntity();
                                                    groupNormalItemEntity.setName(fnName);
                                                    groupNormalItemEntity.setCode(fnCode);
                                                    groupNormalItemEntity.setPicUrl("");
                                                    groupNormalItemEntity.setMemo(memo);
                                                    groupNormalItemEntity.setOpenModel("");
                                                    groupNormalItemEntity.setItemType(3);
                                                    gridList.add(groupNormalItemEntity);
                                                }
                                                if (null != fnList && fnList.size() > 0) {
                                                    for (int i1 = 0; i1 < fnList.size(); i1++) {
                                                        WorkIndexGridEntity.fnList fnStructure = fnList.get(i1);
                                                        String name = fnStructure.getName();
                                                        String code = fnStructure.getCode();
                                                        String openModel = fnStructure.getOpenModel();
                                                        String memo1 = fnStructure.getMemo();
                                                        String picUrl = fnStructure.getPicUrl();
                                                        String unReadCount = fnStructure.getUnReadCount();
                                                        String htmlUrl = fnStructure.getHtmlUrl();
                                                        String htmlLogin = fnStructure.getHtmlLogin();
                                                        WorkIndexEntity gridItemEntity = new WorkIndexEntity();
                                                        gridItemEntity.setHtmlLogin(htmlLogin);
                                                        gridItemEntity.setOpenModel(openModel);
                                                        gridItemEntity.setHtmlUrl(htmlUrl);
                                                        gridItemEntity.setName(name);
                                                        gridItemEntity.setCode(code);
                                                        gridItemEntity.setMemo(memo1);
                                                        // An absent unReadCount is stored as "0", so each
                                                        // tile carries a count string.
                                                        if (TextUtils.isEmpty(unReadCount)) {
                                                            gridItemEntity.setUnReadCount("0");
                                                        } else {
                                                            gridItemEntity.setUnReadCount(unReadCount);
                                                        }

                                                        gridItemEntity.setPicUrl(picUrl);
                                                        // Type 2 marks a function tile, the only type built
                                                        // here that takes a single grid column.
                                                        gridItemEntity.setItemType(2);
                                                        gridList.add(gridItemEntity);
                                                    }
                                                } else {
                                                    // A group without functions sets Empty, but the loop
                                                    // goes on and the Success status set after it
                                                    // replaces this, so the screen still ends in
                                                    // Success.
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            }
                                            // Success is set once after all groups, whatever
                                            // status was set inside the loop.
                                            if (null != mLoadingLayout) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                            if (null != workGridAdapter) {
                                                // One notify after the whole list is built refreshes
                                                // all rows at once.
                                                workGridAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            alertServerError();
                                        }
                                    } else {
                                        alertServerError();
                                    }
                                } else {
                                    alertServerError();
                                }
                            } else {
                                alertServerError();
                            }
                        }

                        // Shared by every failure path in this callback; the null check covers a
                        // layout field that unbind has already cleared.
                        private void alertServerError() {
                            if (null != mLoadingLayout) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
        }
    }
}
