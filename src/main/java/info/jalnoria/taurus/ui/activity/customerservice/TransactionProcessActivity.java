/*
 * Shows a four-column grid of work entries loaded from the server and opens the matching screen
 * when an entry is tapped. initView builds the grid and registers for EventBus events, initData
 * starts the first load, and initListen attaches the tap handler; initListen uses the adapter that
 * initView creates, so it must run after initView. The adapter reads gridList itself, so the
 * loader clears and refills that same list in place and then calls notifyDataSetChanged. A refresh
 * event reloads the list, and onDestroy unregisters from EventBus. A tap dispatches on the entry's
 * code when openModel is "1"; otherwise it opens htmlUrl in a web view or shows the entry's memo.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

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
import info.jalnoria.taurus.adapter.TransactionProcessGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CollectFeeActivity;
import info.jalnoria.taurus.ui.activity.chargecode.ChargeQrCodeActivity;
import info.jalnoria.taurus.ui.activity.chargecode.OwnerDetailActivity;
import info.jalnoria.taurus.ui.activity.chargeproject.ProjectDetailActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplaintTodoTabActivity;
import info.jalnoria.taurus.ui.activity.customerservice.others.NewOthersActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceTodoListActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairCustomerActivity;
import info.jalnoria.taurus.ui.activity.returnvisit.NewReturnVisitActivity;
import info.jalnoria.taurus.ui.activity.sentiment.SentimentMainActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;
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
 * <desc>
 *   事务处理
 * </desc>
 */
public class TransactionProcessActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.loading_tranprocess)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_tranprocess)
    RecyclerView mRecyclerView;

    /**
     * This is the same list object the adapter was built on, and tap positions index it directly,
     * so it is never replaced. It holds group headers (item type 1), group memo rows (type 3) and
     * the tappable entries (type 2) in display order.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();  //九宫格列表
    /**
     * Created in initRecyclerView; initListen and the loader both dereference it, so they only
     * work after initView has run.
     */
    private TransactionProcessGridAdapter workGridAdapter;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_transaction_process);
    }

    /**
     * A non-empty tip blocks navigation and is shown as a toast instead. An empty tip with a null
     * class does nothing. For example, tip "" with CollectFeeActivity starts that screen, while
     * tip "x" only shows "x".
     */
    private void gotoNextActivity(String tip, Class<?> next) {
        if (TextUtils.isEmpty(tip)) {
            if (null == next) return;
            startActivity(next);
        } else
            showToast(tip);
    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        tvTitle.setText("事务处理");
        initRecyclerView();
        // Registration lasts until onDestroy, which pairs it with unregister so events stop
        // arriving once the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getTransactionProcessList();
    }

    @Override
    protected void initListen() {
        // Header and memo rows are built with openModel "" and no htmlUrl, so a tap on them
        // reaches the last branch and only toasts their memo.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the shared anti-shake check reports a repeat tap on the same view id, the
                // tap is dropped before any navigation.
                if (Constants.antiShakeUtil.check(view.getId()))
                    return;
                WorkIndexEntity workIndexEntity = gridList.get(position);
                String code = workIndexEntity.getCode();
                String openModel = workIndexEntity.getOpenModel();
                String tip = workIndexEntity.getMemo();
                String htmlUrl = workIndexEntity.getHtmlUrl();
                // Only openModel "1" opens a screen inside the app. A code that no case lists
                // falls through the switch and the tap does nothing.
                if (TextUtils.equals("1", openModel)) {
                    switch (code) {
                        // Unlike most cases, this one never looks at the memo; it always opens the
                        // inspection screen with the int extra "type" = 1.
                        case "K011"://巡检
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, InspectionActivity.class);
                            intent1.putExtra("type", 1);
                            startActivity(intent1);
                            break;
                        case "K012"://收费
                            gotoNextActivity(tip, CollectFeeActivity.class);
                            break;
                        case "K013": //回访

                            gotoNextActivity(tip, NewReturnVisitActivity.class);
                            break;
                        case "K014"://舆情

                            gotoNextActivity(tip, SentimentMainActivity.class);
                            break;
                        // Handled inline instead of through gotoNextActivity because the intent
                        // needs the extra "log_type" = "day"; a non-empty memo still blocks it.
                        case "K015": //作业日志
                            if (TextUtils.isEmpty(tip)) {
                                Intent intent3 = new Intent();
                                intent3.setClass(mContext, JobLogTabActivity.class);
                                intent3.putExtra("log_type", "day");
                                startActivity(intent3);
                            } else
                                showToast(tip);
                            break;
                        case "K016": //巡逻待处理

                            gotoNextActivity(tip, InspectionProcessExceTodoListActivity.class);
                            break;
                        case "K017"://分配待处理

                            gotoNextActivity(tip, DistributionTodoActivity.class);
                            break;
                        case "K021"://投诉处理

                            gotoNextActivity(tip, ComplaintTodoTabActivity.class);
                            break;
                        // Inline for the same reason as K015: the target screen receives the
                        // string extra "type" = "customer".
                        case "K022"://客户之声
                            if (TextUtils.isEmpty(tip)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, TodoTabActivity.class);
                                intent.putExtra("type", "customer");
                                startActivity(intent);
                            } else
                                showToast(tip);
                            break;
                        case "K023":
                            gotoNextActivity(tip, RepairCustomerActivity.class);
                            break;
                        case "K024":
                            gotoNextActivity(tip, NewOthersActivity.class);
                            break;
                        case "K018": //报修
                            gotoNextActivity(tip, RepairActivity.class);
                            break;
                        case "K025":
                            gotoNextActivity(tip, ChargeQrCodeActivity.class);
                            break;
                        case "K026":
                            gotoNextActivity(tip, ProjectDetailActivity.class);
                            break;
                        case "K019": // 客服: statistics and the call-for-fees entry
                            gotoNextActivity(tip, CustomerServiceTabActivity.class);
                            break;
                        case "K027": // 业主详情
                            gotoNextActivity(tip, OwnerDetailActivity.class);
                            break;
                    }
                } else if (!TextUtils.isEmpty(htmlUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_remote", htmlUrl);
                    enterNextActivity(BaseWebViewActivity.class, bundle);
                } else {
                    showToast(tip);
                }
            }
        });
    }

    /**
     * The layout stays in Loading until a response or error changes it. If the network is
     * unavailable, getTransactionProcessList sends nothing, so it stays in Loading.
     */
    private void initRecyclerView() {
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Four columns: the span lookup below gives full-width rows four spans and each entry one
        // span.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        workGridAdapter = new TransactionProcessGridAdapter(gridList);
        // Item types 1, 3 and 4 take all four spans, so headers and memo rows get a row of their
        // own; anything else takes one cell. For example, a header, a memo row and five entries
        // lay out as header, memo, a row of four entries, then a row with one entry.
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (workGridAdapter.getItemViewType(position) == 1)
                    return 4;
                else if (workGridAdapter.getItemViewType(position) == 3)
                    return 4;
                else if (workGridAdapter.getItemViewType(position) == 4)
                    return 4;
                else
                    return 1;
            }
        });
        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(workGridAdapter);
    }

    /**
     * Delivered on the main thread because the handler updates the grid and loading view. An event
     * whose flag is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo event) {
        if (event.isRefresh()) {
            getTransactionProcessList();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posts the stored username and accessKey, each defaulting to "" when missing. The progress
     * dialog is shown here and hidden in both callbacks.
     */
    private void getTransactionProcessList() {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.customerService_todo_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any transport failure hides the dialog, toasts the exception message
                            // and switches the layout to Error.
                            hidePDialog();
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Old entries are cleared and the adapter is told at once, so stale
                            // tiles disappear even if the new response turns out to be unusable.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            // The response passes three gates in order: it is non-empty, valid
                            // JSON and has resCode "0". A failed first or second gate shows Error;
                            // a different resCode goes to the login-failure handler.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // Each group is flattened into gridList as a header (type
                                        // 1), then a memo row (type 3) only if the memo is
                                        // non-empty, then one type 2 entry per function. For
                                        // example, a group with memo "m" and three functions adds
                                        // five items.
                                        List<WorkIndexGridEntity> workIndexGridEntityList = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                        if (workIndexGridEntityList != null && workIndexGridEntityList.size() > 0) {
                                            for (int i1 = 0; i1 < workIndexGridEntityList.size(); i1++) {
                                                WorkIndexGridEntity workIndexGridEntity = workIndexGridEntityList.get(i1);
                                                String fnCode = workIndexGridEntity.getFnCode();
                                                String fnName = workIndexGridEntity.getFnName();
                                                String memo = workIndexGridEntity.getMemo();
                                                List<WorkIndexGridEntity.fnList> workIndexEntityList = workIndexGridEntity.getFnList();
                                                // Header rows carry the group's code and memo but an
                                                // empty openModel and no URL, so tapping them never
                                                // navigates.
                                                WorkIndexEntity workIndexEntity1 = new WorkIndexEntity();
                                                workIndexEntity1.setName(fnName);
                                                workIndexEntity1.setCode(fnCode);
                                                workIndexEntity1.setPicUrl("");
                                                workIndexEntity1.setMemo(memo);
                                                workIndexEntity1.setOpenModel("");
                                                workIndexEntity1.setItemType(1);//自定义的布局
                                                gridList.add(workIndexEntity1);
                                                if (!TextUtils.isEmpty(memo)) {
                                                    WorkIndexEntity workIndexEntity2 = new WorkIndexEntity();
                                                    workIndexEntity2.setName(fnName);
                                                    workIndexEntity2.setCode(fnCode);
                                                    workIndexEntity2.setPicUrl("");
                                                    workIndexEntity2.setMemo(memo);
                                                    workIndexEntity2.setOpenModel("");
                                                    workIndexEntity2.setItemType(3);//自定义的布局
                                                    gridList.add(workIndexEntity2);
                                                }
                                                if (workIndexEntityList != null && workIndexEntityList.size() > 0) {
                                                    for (int i2 = 0; i2 < workIndexEntityList.size(); i2++) {
                                                        WorkIndexGridEntity.fnList fnList = workIndexEntityList.get(i2);
                                                        String name = fnList.getName();
                                                        String code = fnList.getCode();
                                                        String openModel = fnList.getOpenModel();
                                                        String memo2 = fnList.getMemo();
                                                        String picUrl = fnList.getPicUrl();
                                                        String unReadCount = fnList.getUnReadCount();
                                                        String htmlUrl = fnList.getHtmlUrl();
                                                        String htmlLogin = fnList.getHtmlLogin();
                                                        WorkIndexEntity workIndexEntity2 = new WorkIndexEntity();
                                                        workIndexEntity2.setHtmlLogin(htmlLogin);
                                                        workIndexEntity2.setOpenModel(openModel);
                                                        workIndexEntity2.setHtmlUrl(htmlUrl);
                                                        workIndexEntity2.setName(name);
                                                        workIndexEntity2.setCode(code);
                                                        workIndexEntity2.setMemo(memo2);
                                                        // A missing unread count is stored as "0" so the
                                                        // adapter always has a numeric string to show.
                                                        if (TextUtils.isEmpty(unReadCount))
                                                            workIndexEntity2.setUnReadCount("0");
                                                        else
                                                            workIndexEntity2.setUnReadCount(unReadCount);
                                                        workIndexEntity2.setPicUrl(picUrl);
                                                        workIndexEntity2.setItemType(2);//自定义的布局
                                                        gridList.add(workIndexEntity2);
                                                    }
                                                } else {
                                                    // A group without functions sets Empty, but Success
                                                    // below replaces it after the loop once any group
                                                    // has been parsed.
                                                    if (mLoadingLayout != null)
                                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            }

                                            // Success is set whenever the parsed array had at
                                            // least one group, and the adapter is refreshed from
                                            // the now-filled gridList.
                                            if (mLoadingLayout != null)
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            if (workGridAdapter != null) {
                                                workGridAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // An array that parses to null or to no groups is
                                            // treated as a server error, not as an empty state.
                                            alertServerError();
                                        }
                                    } else {
                                        alertServerError();
                                    }
                                } else {
                                    // Any resCode other than "0" is handed to the shared handler
                                    // with an empty message.
                                    VerificateFailedUtil.alertServerError2Login(TransactionProcessActivity.this, "");
                                }
                            } else {
                                alertServerError();
                            }

                            // Reached on every response path, so the dialog closes whether parsing
                            // succeeded or not.
                            hidePDialog();
                        }

                        // Shared by the response branches so they all set the same error state.
                        private void alertServerError() {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                    });
        }
    }

    /**
     * Handles the back arrow and two text entries; the anti-shake check drops repeat taps first.
     * Going back finishes the activity before starting its exit animation, and the other two ids
     * open their screens.
     */
    @OnClick({R.id.include_head_goback, R.id.tv_customerservice_charge, R.id.tv_statiscial_analysis})
    void onBack(View view) {
        if (Constants.antiShakeUtil.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.tv_customerservice_charge:
                startActivity(ManageStatisialActivity.class);
                break;
            case R.id.tv_statiscial_analysis:
                startActivity(StatiscialAnalysisActivity.class);
                break;

        }
    }
}
