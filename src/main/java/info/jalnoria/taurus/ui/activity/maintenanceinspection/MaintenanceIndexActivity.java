/*
 * Shows the maintenance-inspection entries fetched from the server as a four-column grid and
 * routes taps on them to native screens or a web view. getMaintenanceList posts the stored
 * username and accessKey. It clears gridList, then rebuilds it from the returned groups as one
 * full-width header row (type 1), an optional memo row (type 3) and one tile (type 2) per child
 * entry, and then notifies the adapter. The fetch runs on every onResume and on each refresh event
 * whose isRefresh is true. initListen dereferences workGridAdapter, which initRecyclerView creates
 * from initView, so initListen must run after initView.
 */
package info.jalnoria.taurus.ui.activity.maintenanceinspection;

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
 * 维保巡检类
 */
public class MaintenanceIndexActivity extends BaseActivity {
    /**
     * Filled by MaintenanceIndexActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Flat row list passed to the adapter and rebuilt in place on each response; the click handler
     * reads it by adapter position, so it must stay in step with what the adapter shows.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    private EngineIndexGridAdapter workGridAdapter;

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText("维保巡检");
        // Paired with the unregister in onDestroy; registering the same instance twice would make
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.include_head_goback)
    void back() {
        this.finish();
        backOutAnimation();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_environment_mainten_index);
    }

    @Override
    protected void initListen() {
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from the check on this view id drops the tap, which stops quick
                // repeat taps from opening two screens.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Header and memo rows are clickable too. Their openModel is "" and their htmlUrl
                // is never set, so a tap on them falls to the toast branch with the group memo.
                WorkIndexEntity workIndexEntity = gridList.get(position);
                String typeCode = workIndexEntity.getCode();
                String openModel = workIndexEntity.getOpenModel();
                String memo = workIndexEntity.getMemo();
                String htmlUrl = workIndexEntity.getHtmlUrl();
                // Per the entity comment, "1" means a native screen. Codes other than the two
                // cases below do nothing.
                if (TextUtils.equals("1", openModel)) {
                    switch (typeCode) {
                        case "2M011":
                            // A non-empty memo means the entry is shown but not opened; its text
                            // is toasted instead.
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, ManagerInspectionActivity.class);
                                //表示维保巡检
                                intent.putExtra("type", 6);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2M016":
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionProcessExceListActivity.class);
                                // Passes the same type value of 6 as the 2M011 case.
                                intent.putExtra("type", 6);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                    }
                } else {
                    // Any openModel other than "1" opens htmlUrl in the web view under the key
                    // url_remote.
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
     * An empty msg with a non-null target starts the target, and a non-empty msg is only toasted.
     * An empty msg with a null target does nothing.
     */
    private void gotoNextActivity(String msg, Class<?> target) {
        if (TextUtils.isEmpty(msg)) {
            if (target != null) {
                startActivity(target);
                return;
            }
        } else {
            showToast(msg);
        }
    }

    private void initRecyclerView() {
        mLoadingLayout.setStatus(4);
        // The 4 here must match the span of 4 returned for full-width rows below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        workGridAdapter = new EngineIndexGridAdapter(gridList);
        // item types 1, 3 and 4 span the whole row, the rest take one column
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (workGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                }
                // Type 2 tiles take one column each. For example, a group with six tiles shows a
                // header across the full row, then a row of 4 tiles and a row of 2.
                return 1;
            }
        });
        workGridAdapter.openLoadAnimation(1);//设置动画
        mRecyclerView.setAdapter(workGridAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_LeaderTask event) {
        // Delivered on the main thread, so gridList and the adapter are only touched from that
        // thread.
        if (event.isRefresh()) {
            getMaintenanceList();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and on every return from a child screen, so unread counts and
        // memos are re-fetched each time.
        getMaintenanceList();
    }

    private void getMaintenanceList() {
        // With no network, nothing is sent and the loading layout keeps whatever status it already
        // has.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            // Missing credentials are sent as empty strings rather than skipped.
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.maintenance_index)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Clearing before parsing means every failure path below ends with an
                            // empty grid plus the error status, never stale rows.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            // Empty or malformed JSON is treated as a server error without
                            // parsing.
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                alertServerError();
                            } else {
                                JSONObject jsonObject = JSONObject.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Only resCode "0" is a success. Any other code hands resMsg to
                                // the login-failure handler after the toast.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // obj holds a JSON array of groups, each with its own
                                        // fnList of child entries.
                                        List<WorkIndexGridEntity> homeGridEntityList = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                        if (homeGridEntityList != null && homeGridEntityList.size() > 0) {
                                            for (int i = 0; i < homeGridEntityList.size(); i++) {
                                                WorkIndexGridEntity data = homeGridEntityList.get(i);
                                                String parentCode = data.getFnCode();
                                                String parentName = data.getFnName();
                                                String parentMemo = data.getMemo();
                                                // For example, a group with memo "x" and three
                                                // children adds five rows: header, memo row and
                                                // three tiles. The same group with an empty memo
                                                // adds four rows.
                                                List<WorkIndexGridEntity.fnList> childList = data.getFnList();
                                                //parent head
                                                WorkIndexEntity workHead = new WorkIndexEntity();
                                                workHead.setName(parentName);//FnName
                                                workHead.setCode(parentCode);//FnCode
                                                workHead.setPicUrl("");
                                                workHead.setMemo(parentMemo);
                                                workHead.setOpenModel("");
                                                workHead.setItemType(1);
                                                gridList.add(workHead);
                                                //parent
                                                if (!TextUtils.isEmpty(parentMemo)) {
                                                    WorkIndexEntity workParent = new WorkIndexEntity();
                                                    workParent.setName(parentName);//FnName
                                                    workParent.setCode(parentCode);//FnCode
                                                    workParent.setPicUrl("");
                                                    workParent.setMemo(parentMemo);
                                                    workParent.setOpenModel("");
                                                    workParent.setItemType(3);
                                                    gridList.add(workParent);
                                                }
                                                //child
                                                if (childList != null && childList.size() > 0) {
                                                    for (int j = 0; j < childList.size(); j++) {
                                                        WorkIndexGridEntity.fnList fnList = childList.get(j);
                                                        String name = fnList.getName();
                                                        String code = fnList.getCode();
                                                        String openModel = fnList.getOpenModel();  //0跳H5  1 native
                                                        String memo = fnList.getMemo();
                                                        String picUrl = fnList.getPicUrl();
                                                        String unReadCount = fnList.getUnReadCount();
                                                        String htmlUrl = fnList.getHtmlUrl();
                                                        String htmlLogin = fnList.getHtmlLogin();
                                                        WorkIndexEntity workIndexEntity = new WorkIndexEntity();
                                                        workIndexEntity.setHtmlLogin(htmlLogin);
                                                        workIndexEntity.setOpenModel(openModel);
                                                        workIndexEntity.setHtmlUrl(htmlUrl);
                                                        workIndexEntity.setName(name);
                                                        workIndexEntity.setCode(code);
                                                        workIndexEntity.setMemo(memo);
                                                        // A missing unread count is stored as "0" so the
                                                        // adapter always gets a numeric string.
                                                        if (TextUtils.isEmpty(unReadCount)) {
                                                            workIndexEntity.setUnReadCount("0");
                                                        } else {
                                                            workIndexEntity.setUnReadCount(unReadCount);
                                                        }
                                                        workIndexEntity.setPicUrl(picUrl);
                                                        workIndexEntity.setItemType(2);
                                                        gridList.add(workIndexEntity);

                                                    }
                                                } else {
                                                    // When the list is non-empty, the status 1 set here
                                                    // is replaced by the status 0 set after the loop
                                                    // ends.
                                                    mLoadingLayout.setStatus(1);
                                                }
                                            }
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(0);
                                            }
                                            if (workGridAdapter != null) {
                                                // A single notify after the whole list is built
                                                // redraws the grid once, instead of once per row.
                                                workGridAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // An empty group array and an empty obj (below) are
                                            // both shown as the server message plus the error
                                            // status.
                                            showToast(resMsg);
                                            alertServerError();
                                        }
                                    } else {
                                        showToast(resMsg);
                                        alertServerError();
                                    }
                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                                }
                            }
                        }

                        // Status 2 is the error state used on every failure path of this callback.
                        // The null check covers a response that arrives after the views were
                        // unbound.
                        private void alertServerError() {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(2);
                            }
                        }
                    });
        }
    }

    /**
     * Nothing to do here, because the data loads from onResume.
     */
    @Override
    protected void initData() {

    }
}
