/*
 * Builds the environment-maintenance menu as a four-column grid from a server response, and sends
 * taps on its entries either to in-app screens or to a web view. setRootView sets the layout,
 * initView configures the grid and registers for EventBus, initData posts the stored credentials,
 * and initListen attaches the tap handler; initListen needs initView to have run first, because it
 * uses the adapter created there. The response is flattened into gridList, which the adapter and
 * the click handler share by position. Each category yields a header row, an optional note row,
 * then one cell per menu entry. The LoadingLayout reflects the loading, success and error states.
 */
package info.jalnoria.taurus.ui.activity.environmentmainten;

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
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceListActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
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
 * @description 环境维护首页
 */
public class EnvironmentMaintenIndexActivity extends BaseActivity {
    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Built in initRecyclerView over the same gridList instance, so changing the list and then
     * calling notifyDataSetChanged is how the grid is refreshed.
     */
    private EngineIndexGridAdapter workGridAdapter;
    /**
     * Flat list of every row in display order, with headers, notes and menu cells mixed; adapter
     * positions index straight into it.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText(getResources().getString(R.string.environmentmainten));
        // Paired with the unregister in onDestroy; without this call onEventRefresh would never be
        // delivered.
        EventBus.getDefault().register(this);
    }

    //返回
    @OnClick(R.id.include_head_goback) void back(){
        // Closes the screen first and then plays the exit transition.
        finish();
        backOutAnimation();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_environment_mainten_index);
    }

    @Override
    protected void initData() {
        // The menu is requested once per call; nothing here reloads it later.
        getTransactionProcessList();
    }

    @Override
    protected void initListen() {
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from the check drops the tap, so quick repeated taps on the same
                // view do not open the target twice.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Header and note rows are in gridList too, so tapping them lands here as well;
                // their openModel is set to "", which sends them to the link branch below.
                WorkIndexEntity entity = gridList.get(position);
                String code = entity.getCode();
                String openModel = entity.getOpenModel();
                String memo = entity.getMemo();
                String htmlUrl = entity.getHtmlUrl();
                // Only the exact value "1" means in-app handling; any other value, including null,
                // is treated as a link to open.
                if (TextUtils.equals("1", openModel)) {
                    //本地接口
                    switch (code) {
                        case "2J015"://日志
                            // A non-empty memo works as a block message: it is shown as a toast
                            // instead of opening the screen.
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, JobLogTabActivity.class);
                                intent.putExtra("log_type", "day");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2J011"://巡查
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionActivity.class);
                                intent.putExtra("type", 4);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2J016"://巡检
                            gotoNextActivity(memo, InspectionProcessExceListActivity.class);
                            break;
                        case "2J017"://派工
                            gotoNextActivity(memo, DistributionTodoActivity.class);
                            break;
                        // Codes with no case here are ignored without any feedback.
                        default:
                            break;
                    }
                } else {
                    //链接打开(跳转H5 URL)
                    if (!TextUtils.isEmpty(htmlUrl)) {
                        Bundle bundle = new Bundle();
                        // The target web view reads the address under the key "url_remote".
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
     * Applies the same memo rule as the inline cases: an empty memo opens targetActivity, a
     * non-empty one is shown as a toast, and a null class does nothing.
     */
    private void gotoNextActivity(String memo, Class<?> targetActivity) {
        if (TextUtils.isEmpty(memo)) {
            if (targetActivity == null) {
                return;
            }
            startActivity(targetActivity);
        } else {
            showToast(memo);
        }
    }

    private void initRecyclerView() {
        // Shows the loading state until getTransactionProcessList reports success or error.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Four columns per row; the span lookup below decides which rows take the full width.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        workGridAdapter = new EngineIndexGridAdapter(gridList);
        //设置九宫格布局时Item宽度占用多少列SpanSize
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (workGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        workGridAdapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(workGridAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo event) {
        event.isRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 流程事宜
     */
    private void getTransactionProcessList() {
        // With no network no request is sent, and the layout stays in the loading state set by
        // initRecyclerView.
        if (RxNetUtils.isAvailable(mContext)) {
            // Missing credentials default to "", and the request is still sent with those empty
            // values.
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.environmentmainten_index)
                    .addParams("username", username).addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures log and toast the exception message, then switch
                            // to the error state.
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            // Earlier entries are cleared before the response is checked, so any
                            // failure path below leaves an empty grid behind the error state.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            // Parsing is attempted only when the body is non-empty and passes
                            // isGoodJson; anything else goes straight to the error state.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // resCode "0" means the request passed verification; any other
                                // value is sent to the login-failure alert with the server
                                // message.
                                if ("0".equals(resCode)) {
                                    //code=0，请求验证成功
                                    String obj =jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<WorkIndexGridEntity> gridArrayList = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                        if (gridArrayList != null && gridArrayList.size() > 0) {
                                            for (int i = 0; i < gridArrayList.size(); i++) {
                                                WorkIndexGridEntity entity = gridArrayList.get(i);
                                                String fnCode = entity.getFnCode();
                                                String fnName = entity.getFnName();
                                                String memo = entity.getMemo();
                                                List<WorkIndexGridEntity.fnList> subFnList = entity.getFnList();
                                                //分类名称
                                                WorkIndexEntity entityCategory = new WorkIndexEntity();
                                                entityCategory.setName(fnName);
                                                entityCategory.setCode(fnCode);
                                                entityCategory.setPicUrl("");
                                                entityCategory.setMemo(memo);
                                                entityCategory.setOpenModel("");
                                                // Type 1 marks the category header; the span lookup
                                                // makes it full width.
                                                entityCategory.setItemType(1);
                                                gridList.add(entityCategory);
                                                //分类说明
                                                if (!TextUtils.isEmpty(memo)) {
                                                    WorkIndexEntity entityMemo = new WorkIndexEntity();
                                                    entityMemo.setName(fnName);
                                                    entityMemo.setCode(fnCode);
                                                    entityMemo.setPicUrl("");
                                                    entityMemo.setMemo(memo);
                                                    entityMemo.setOpenModel("");
                                                    entityMemo.setItemType(3);
                                                    gridList.add(entityMemo);
                                                }
                                                //分类下菜单
                                                if (subFnList != null && subFnList.size() > 0) {
                                                    for (int j = 0; j < subFnList.size(); j++) {
                                                        WorkIndexGridEntity.fnList fnListEntity = subFnList.get(j);
                                                        String name = fnListEntity.getName();
                                                        String code = fnListEntity.getCode();
                                                        String openModel = fnListEntity.getOpenModel();
                                                        String stringItemMemo = fnListEntity.getMemo();
                                                        String picUrl = fnListEntity.getPicUrl();
                                                        String unReadCount = fnListEntity.getUnReadCount();
                                                        String htmlUrl = fnListEntity.getHtmlUrl();
                                                        String htmlLogin = fnListEntity.getHtmlLogin();

                                                        WorkIndexEntity gridEntity = new WorkIndexEntity();
                                                        gridEntity.setHtmlLogin(htmlLogin);
                                                        gridEntity.setOpenModel(openModel);//1代表应用本地点击事件，其他为H5打开
                                                        gridEntity.setHtmlUrl(htmlUrl);
                                                        gridEntity.setName(name);
                                                        gridEntity.setCode(code);
                                                        gridEntity.setMemo(stringItemMemo);
                                                        // A missing unread count is stored as "0", so later
                                                        // code always receives a numeric string.
                                                        if (TextUtils.isEmpty(unReadCount)) {
                                                            gridEntity.setUnReadCount("0");
                                                        } else {
                                                            gridEntity.setUnReadCount(unReadCount);
                                                        }
                                                        gridEntity.setPicUrl(picUrl);
                                                        // Type 2 is the one-column menu cell, and the only
                                                        // type whose openModel and htmlUrl come from the
                                                        // server.
                                                        gridEntity.setItemType(2);
                                                        gridList.add(gridEntity);
                                                    }
                                                } else {
                                                    if (mLoadingLayout != null) {
                                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                    }
                                                }
                                            }
                                            // Set once after all categories have been appended,
                                            // followed by a single adapter refresh for the whole
                                            // list.
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                            if (workGridAdapter != null) {
                                                workGridAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // An empty category array and an empty obj are both
                                            // treated like a server error.
                                            showToast(resMsg);
                                            alertServerError();
                                        }
                                    } else {
                                        showToast(resMsg);
                                        alertServerError();
                                    }
                                } else {
                                    //code!=0，请求验证失败
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                alertServerError();
                            }
                        }
                    });
        }
    }

    /**
     * Checks for null because unbind clears mLoadingLayout, and a network callback can still
     * arrive after that.
     */
    private void alertServerError() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.Error);
        }
    }

}
