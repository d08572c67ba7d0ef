/*
 * Shows a grid of maintenance-work entries fetched from the server, and routes a tap on an entry
 * to a native screen or a web page. getTransactionProcessList posts the stored username and
 * accessKey to Constants.ordermainten_index. It then flattens each returned group into gridList as
 * a header row (type 1), an optional memo row (type 3) and one cell per function (type 2), and
 * tells the shared adapter to redraw. Taps with openModel "1" pick an activity by code, and other
 * taps open the entry's htmlUrl; a non-empty memo is shown as a toast instead of navigating. The
 * list loads in initData and reloads whenever an Event_Refresh_DistributionTodo with isRefresh
 * true arrives over EventBus, which is registered in initView and unregistered in onDestroy.
 */
package info.jalnoria.taurus.ui.activity.ordermainten;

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
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  工单维修首页
 */
public class OrderMaintenIndexActivity extends BaseActivity {

    /**
     * These views are assigned by OrderMaintenIndexActivity_ViewBinding and set back to null by
     * its unbind, which is why later code null-checks mLoadingLayout.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;

    /**
     * initRecyclerView hands this same gridList object to the adapter. The response handler clears
     * and refills it in place and then notifies, so a click position indexes exactly the entry the
     * grid shows.
     */
    private EngineIndexGridAdapter workGridAdapter;
    private List<WorkIndexEntity> gridList = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_order_mainten_index);
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        mTitle.setText(getResources().getString(R.string.ordermainten));
        //初始化recyclerview
        initRecyclerView();
        //注册更新待办 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // This is the same request onEventRefresh repeats, so each load replaces the whole grid.
        getTransactionProcessList();
    }

    @Override
    protected void initListen() {
        // workGridAdapter is created in initRecyclerView during initView, so this has to run after
        // initView or it dereferences null.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When Constants.antiShakeUtil.check reports true for this view id, the tap is
                // dropped.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Positions cover header and memo rows too. Their openModel is "" and no htmlUrl
                // is set on them, so they fall to the web branch and only toast their memo.
                WorkIndexEntity indexEntity = gridList.get(position);
                String code = indexEntity.getCode();
                String openModel = indexEntity.getOpenModel();
                String memo = indexEntity.getMemo();

                String htmlUrl = indexEntity.getHtmlUrl();//H5远程地址
                // openModel "1" means a native screen chosen by code; any code not listed in the
                // switch does nothing.
                if (TextUtils.equals("1", openModel)) {
                    //code判断跳转
                    switch (code) {
                        // For 2B017 and 2B016 an empty memo opens the screen, while a non-empty
                        // memo is shown as a toast instead.
                        case "2B017":
                            gotoNextActivity(memo, DistributionTodoActivity.class);
                            break;
                        case "2B016":
                            gotoNextActivity(memo, InspectionProcessExceTodoListActivity.class);
                            break;
                        // 2B015 and 2B011 repeat the memo check inline because their screens need
                        // extras: log_type "day" for the job log and type 3 for inspection.
                        case "2B015": {
                            if (TextUtils.isEmpty(memo)) {
                                //进入日志提报
                                Intent intent = new Intent();
                                intent.setClass(mContext, JobLogTabActivity.class);
                                intent.putExtra("log_type", "day");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                        }
                        break;
                        case "2B011": {
                            if (TextUtils.isEmpty(memo)) {
                                //进入巡检
                                Intent intent = new Intent();
                                intent.setClass(mContext, InspectionActivity.class);
                                intent.putExtra("type", 3);
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                        }
                        break;
                    }

                } else {
                    //H5 - route
                    if (!TextUtils.isEmpty(htmlUrl)) {
                        // The remote address travels under the key "url_remote"; the entity's
                        // htmlLogin value is not read on this path.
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
     * A non-empty memo is treated as the message to show in place of navigating, and a null class
     * with an empty memo is silently ignored.
     */
    private void gotoNextActivity(String memo, Class<?> clz) {
        if (TextUtils.isEmpty(memo)) {
            if (clz == null) {
                return;
            }
            startActivity(clz);
        } else {
            showToast(memo);
        }
    }


    @OnClick(R.id.include_head_goback)
    void back() {
        // finish runs before backOutAnimation so the exit transition applies to this closing
        // activity.
        finish();
        backOutAnimation();
    }

    private void initRecyclerView() {
        // The Loading status stays visible until a response sets Success or Error, or until the
        // request is skipped while offline.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // The grid has 4 span columns, so a type-2 cell takes a quarter of a row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        workGridAdapter = new EngineIndexGridAdapter(gridList);
        // Types 1, 3 and 4 fill a whole row, and everything else takes one span. For example, a
        // header, a memo row and 5 functions give a header row, a memo row, a row of 4 cells and a
        // row holding 1 cell.
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                //标题、占位等条目占满整行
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
        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画加载
        mRecyclerView.setAdapter(workGridAdapter);
    }

    /**
     * 更新待办工单
     *
     * @param eventRefresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo eventRefresh) {
        // Only events whose isRefresh is true trigger a reload; others are ignored.
        if (eventRefresh.isRefresh()) {
            getTransactionProcessList();
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in initView so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 流程待办
     */
    private void getTransactionProcessList() {
        // Without a network the method returns without a request and leaves the layout status as
        // it was, which is Loading on the first call.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        // Credentials come from SPUtils with "" as the default and are sent as form parameters.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.ordermainten_index)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request logs and toasts the exception message, then switches
                        // the layout to its Error status.
                        LogUtils.w(e.getMessage());
                        showToast(e.getMessage());
                        //服务器错误
                        alertServerError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        // Old entries are cleared and the adapter notified before parsing, so
                        // every failure branch below leaves an empty grid rather than stale
                        // entries.
                        if (gridList != null && gridList.size() > 0) {
                            gridList.clear();
                            workGridAdapter.notifyDataSetChanged();
                        }
                        // The body must be non-empty and pass isGoodJson. After that, only resCode
                        // "0" with a non-empty obj that parses to a non-empty array fills the
                        // grid; every other outcome sets Error.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject objres = JSON.parseObject(response);
                            String strcode = objres.getString("resCode");
                            if ("0".equals(strcode)) {
                                String obj = objres.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    //解析
                                    List<WorkIndexGridEntity> entityList = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                    if (entityList != null && entityList.size() > 0) {
                                        for (int i = 0; i < entityList.size(); i++) {
                                            WorkIndexGridEntity headerEntity = entityList.get(i);
                                            String fnCode = headerEntity.getFnCode();
                                            String fnName = headerEntity.getFnName();
                                            String memo = headerEntity.getMemo();
                                            List<WorkIndexGridEntity.fnList> fnList = headerEntity.getFnList();

                                            // Header rows get openModel "" and an empty picUrl,
                                            // and they carry the group's memo for the tap handler
                                            // to toast.
                                            WorkIndexEntity headerItem = new WorkIndexEntity();
                                            headerItem.setName(fnName);
                                            headerItem.setCode(fnCode);
                                            headerItem.setPicUrl("");
                                            headerItem.setMemo(memo);
                                            headerItem.setOpenModel("");
                                            headerItem.setItemType(1);
                                            gridList.add(headerItem);

                                            // A group with a non-empty memo gets an extra
                                            // full-width type-3 row right after its header.
                                            if (!TextUtils.isEmpty(memo)) {//占位条目
                                                WorkIndexEntity headerItemMemo = new WorkIndexEntity();
                                                headerItemMemo.setName(fnName);
                                                headerItemMemo.setCode(fnCode);
                                                headerItemMemo.setPicUrl("");
                                                headerItemMemo.setMemo(memo);
                                                headerItemMemo.setOpenModel("");
                                                headerItemMemo.setItemType(3);
                                                gridList.add(headerItemMemo);
                                            }

                                            if (null != fnList && fnList.size() > 0) {
                                                for (int j = 0; j < fnList.size(); j++) {
                                                    WorkIndexGridEntity.fnList fnEntity = fnList.get(j);
                                                    String fnName2 = fnEntity.getName();
                                                    String fnCode2 = fnEntity.getCode();
                                                    String openModel = fnEntity.getOpenModel();
                                                    String memo2 = fnEntity.getMemo();
                                                    String picUrl = fnEntity.getPicUrl();
                                                    String unReadCount = fnEntity.getUnReadCount();//未读消息
                                                    String htmlUrl = fnEntity.getHtmlUrl(); //H5路径
                                                    String htmlLogin = fnEntity.getHtmlLogin(); //H5是否需登录 true/false

                                                    // Each function becomes a one-span type-2 cell that
                                                    // keeps the routing fields the click listener reads:
                                                    // openModel, code, memo and htmlUrl.
                                                    WorkIndexEntity workEntity = new WorkIndexEntity();
                                                    workEntity.setHtmlLogin(htmlLogin);
                                                    workEntity.setOpenModel(openModel);
                                                    workEntity.setHtmlUrl(htmlUrl);
                                                    workEntity.setName(fnName2);
                                                    workEntity.setCode(fnCode2);
                                                    workEntity.setMemo(memo2);
                                                    // An empty or null unread count is stored as "0", so
                                                    // the cell always holds a value.
                                                    if(TextUtils.isEmpty(unReadCount)){
                                                        workEntity.setUnReadCount("0");
                                                    }else {
                                                        workEntity.setUnReadCount(unReadCount);
                                                    }
                                                    workEntity.setPicUrl(picUrl);
                                                    workEntity.setItemType(2);
                                                    gridList.add(workEntity);
                                                }
                                            } else {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);//空界面
                                                }
                                            }
                                        }
                                        // After all groups are added, the layout shows its content
                                        // and the adapter is notified once for the whole batch.
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);//内容界面
                                        }
                                        if (workGridAdapter != null) {
                                            workGridAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        //服务器错误
                                        alertServerError();
                                    }
                                } else {
                                    //服务器错误
                                    alertServerError();
                                }
                            } else {
                                //服务器错误
                                alertServerError();
                            }
                        } else {
                            //服务器错误
                            alertServerError();
                        }
                    }

                    // mLoadingLayout becomes null once the binding's unbind has run, so a response
                    // that arrives after that skips the status change.
                    private void alertServerError() {
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);//服务器错误
                        }
                    }
                });
    }

}
