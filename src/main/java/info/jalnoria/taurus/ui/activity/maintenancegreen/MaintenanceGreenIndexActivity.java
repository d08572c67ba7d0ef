/*
 * Shows a four-column grid of green maintenance functions and reloads it from the server on every
 * onResume and whenever a refresh event arrives. getMaintenanceList posts the stored username and
 * accessKey, then flattens the returned groups into the gridList field as header rows, optional
 * memo rows and function cells, and notifies workGridAdapter. The span lookup stretches header and
 * memo rows across the full row, and the click listener reads the same list by position to open a
 * native screen or a web page. initRecyclerView, reached through initView, must run before
 * initListen because it creates the adapter that the listener is set on.
 */
package info.jalnoria.taurus.ui.activity.maintenancegreen;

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
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceListActivity;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectionActivity;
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
 * 绿化巡检首页
 */
public class MaintenanceGreenIndexActivity extends BaseActivity {

    @BindView(R.id.recyclerView_mainten)    RecyclerView mRecyclerView;
    @BindView(R.id.loading_mainten)         LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_title)      TextView mTitle;
    private EngineIndexGridAdapter workGridAdapter;
    /**
     * Rows are flattened in display order: for each group a header (item type 1), then a memo row
     * (type 3) only when the group has a memo, then its function cells (type 2); click positions
     * index straight into this list.
     */
    private List<WorkIndexEntity>  gridList = new ArrayList<>(); // 适配器数据列表
    
    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText("绿化巡检");
        // Registering here is paired with the unregister in onDestroy, so the bus stops delivering
        // refresh events once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.include_head_goback) void back() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_environment_mainten_index);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initListen() {

        // workGridAdapter is created in initRecyclerView, so this must run after initView or the
        // call fails on a null adapter.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the anti-shake check returns true for this view id, the click is ignored
                // and nothing opens.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                WorkIndexEntity engineIndex = gridList.get(position);
                String fnCode = engineIndex.getCode();
                String itemType = engineIndex.getOpenModel();   // 判断是原生的还是网页
                String errorMsg = engineIndex.getMemo();
                String url = engineIndex.getHtmlUrl();

                // Open model "1" picks a native screen by function code; any other value takes the
                // web branch, including the "" given to header and memo rows.
                if (TextUtils.equals("1", itemType)) {
                    // Codes other than the two below match no case, so tapping their cells does
                    // nothing.
                    switch (fnCode) {
                        case "2M012":
                            // A non-empty memo blocks entry and is shown as a toast instead; both
                            // native targets receive the extra type 7.
                            if (TextUtils.isEmpty(errorMsg)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, ManagerInspectionActivity.class);
                                intent.putExtra("type", 7);
                                startActivity(intent);
                            } else {
                                showToast(errorMsg);
                            }
                            break;
                        case "2M020":
                            if (TextUtils.isEmpty(errorMsg)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionProcessExceListActivity.class);
                                intent.putExtra("type", 7);
                                startActivity(intent);
                            } else {
                                showToast(errorMsg);
                            }
                            break;
                    }
                } else {
                    // Header and memo rows never get an html URL, so tapping one lands here and
                    // toasts the group's memo; a cell with a URL opens BaseWebViewActivity with it
                    // under the key url_remote.
                    if (TextUtils.isEmpty(url)) {
                        showToast(errorMsg);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url_remote", url);
                        enterNextActivity(BaseWebViewActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void gotoNextActivity(String errMsg, Class<?> clz) {
        if (TextUtils.isEmpty(errMsg)) {
            if (clz == null) {
                return;
            }
            startActivity(clz);
        } else {
            showToast(errMsg);
        }
    }

    // 设置加载条目的展示方式
    private void initRecyclerView() {
        // The layout stays in the loading state until a response or an error changes it; if the
        // network check in getMaintenanceList fails, nothing changes it.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Four columns: function cells take one column each, so a row holds up to four of them.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        workGridAdapter = new EngineIndexGridAdapter(gridList);
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Item types 1, 3 and 4 span all four columns, and every other type takes one. For
                // a group with five cells, the list [header, cell x5] renders as one full-width
                // header row, a row of four cells and a row with one cell.
                if (workGridAdapter.getItemViewType(i) == 1) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(i) == 3) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(i) == 4) {
                    return 4;
                }
                return 1;
            }
        });

        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); // 透明显现
        mRecyclerView.setAdapter(workGridAdapter);
    }

    // 刷新标识 传送过来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_LeaderTask event) {
        // Only events flagged as refresh trigger a reload, and delivery on the main thread means
        // getMaintenanceList starts from the UI thread.
        if (event.isRefresh()) {
            getMaintenanceList();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the grid; onResponse clears the old rows first,
        // so repeated loads don't duplicate them.
        getMaintenanceList();
    }

    // 获取绿化
    private void getMaintenanceList() {
        // Without a network the request is skipped silently, and the grid and loading state stay
        // as they were.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(Constants.greenMainFunc)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request shows the exception message and switches the
                            // loading layout to its error state.
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The old rows are cleared before the response is checked, so any
                            // reply, even a bad one, leaves the grid empty unless parsing rebuilds
                            // it.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            // Only non-empty text that isGoodJson accepts is parsed; anything else
                            // goes straight to the error state.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode  = jsonObject.getString("resCode");
                                String resMsg   = jsonObject.getString("resMsg");

                                // resCode "0" is the success path; any other code toasts resMsg
                                // and passes it to VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    String objStr = jsonObject.getString("obj");
                                    if (TextUtils.isEmpty(objStr)) {
                                        showToast(resMsg);
                                        alertServerError();
                                        return;
                                    }

                                    // This local list shadows the gridList field, which is why the
                                    // rows below are added through
                                    // MaintenanceGreenIndexActivity.this.gridList.
                                    List<WorkIndexGridEntity> gridList = JSON.parseArray(objStr, WorkIndexGridEntity.class);
                                    if (gridList != null && gridList.size() > 0) {

                                        for (int i = 0; i < gridList.size(); i++) {
                                            WorkIndexGridEntity gridEntity = gridList.get(i);
                                            String groupName = gridEntity.getFnName();
                                            String groupCode = gridEntity.getFnCode();
                                            String errorMsg  = gridEntity.getMemo();

                                            List<WorkIndexGridEntity.fnList> fnLists = gridEntity.getFnList();
                                            // The group header carries the group's name, code and
                                            // memo, but it has an empty open model and no html
                                            // URL, which routes its clicks to the memo toast.
                                            WorkIndexEntity group = new WorkIndexEntity();
                                            group.setName(groupName);
                                            group.setCode(groupCode);
                                            group.setPicUrl("");
                                            group.setMemo(errorMsg);
                                            group.setOpenModel("");
                                            group.setItemType(1);
                                            MaintenanceGreenIndexActivity.this.gridList.add(group);

                                            // A group memo adds a second full-width row of type 3
                                            // directly under its header.
                                            if (!TextUtils.isEmpty(errorMsg)) {
                                                WorkIndexEntity error = new WorkIndexEntity();
                                                error.setName(groupName);
                                                error.setCode(groupCode);
                                                error.setPicUrl("");
                                                error.setMemo(errorMsg);
                                                error.setOpenModel("");
                                                error.setItemType(3);
                                                MaintenanceGreenIndexActivity.this.gridList.add(error);
                                            }

                                            if (fnLists != null && fnLists.size() > 0) {
                                                for (int j = 0; j < fnLists.size(); j++) {
                                                    WorkIndexGridEntity.fnList fnList = fnLists.get(j);
                                                    String cellFnName      = fnList.getName();
                                                    String cellFnCode      = fnList.getCode();
                                                    String itemType        = fnList.getOpenModel();
                                                    String cellErrorMsg    = fnList.getMemo();
                                                    String picUrl          = fnList.getPicUrl();
                                                    String unReadCount     = fnList.getUnReadCount();
                                                    String htmlUrl         = fnList.getHtmlUrl();
                                                    String htmlNoLogin     = fnList.getHtmlLogin();

                                                    WorkIndexEntity cell = new WorkIndexEntity();
                                                    cell.setHtmlLogin(htmlNoLogin);
                                                    cell.setOpenModel(itemType);
                                                    cell.setHtmlUrl(htmlUrl);
                                                    cell.setName(cellFnName);
                                                    cell.setCode(cellFnCode);
                                                    cell.setMemo(cellErrorMsg);
                                                    // A missing or empty unread count is stored as "0",
                                                    // so a cell never gets a null or empty count.
                                                    if (TextUtils.isEmpty(unReadCount)) {
                                                        cell.setUnReadCount("0");
                                                    } else {
                                                        cell.setUnReadCount(unReadCount);
                                                    }
                                                    cell.setPicUrl(picUrl);
                                                    cell.setItemType(2);
                                                    MaintenanceGreenIndexActivity.this.gridList.add(cell);
                                                }
                                            } else {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        }
                                        // After all groups are added, the layout is set to Success
                                        // and the adapter is notified once, so the whole rebuilt
                                        // list appears in one refresh.
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                        if (workGridAdapter != null) {
                                            workGridAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // A success code whose obj parses to no groups also ends
                                        // in the error state.
                                        showToast(resMsg);
                                        alertServerError();
                                    }
                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                alertServerError();
                            }
                        }

                        // The null check keeps this helper from failing if the layout field has
                        // been cleared, as unbind does.
                        private void alertServerError() {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
        }
    }
}
