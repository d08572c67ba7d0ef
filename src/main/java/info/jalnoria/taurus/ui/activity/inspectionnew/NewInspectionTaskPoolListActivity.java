/*
 * Shows one project's inspection exception orders, with a pending tab and a completed tab, and
 * opens a detail screen for a tapped entry. On start it loads the project list, makes the first
 * project current and then fetches that project's exceptions. getList sends the shared fields
 * projectId and tasktype, so both must be set before it runs. Project picks, tab taps and refresh
 * events all end in getList, which clears and refills poollist in place so the adapter keeps
 * showing the same list. getDetail reads tasktype again to choose which detail activity to open,
 * and every request sends username and accessKey from SPUtils.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionSelectProjectAdapter;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionTaskPoolListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.entity.inspection.NewInspectionExceListBean;
import info.jalnoria.taurus.event.Event_Change_NewInspectionExce;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检，异常池
 */
public class NewInspectionTaskPoolListActivity extends SwipeBackBaseActivity {

    /**
     * Header views bound by ButterKnife; tapping the title opens or closes the project picker in
     * onClickView.
     */
    @BindView(R.id.include_head_title)
    TextView myTitle;
    @BindView(R.id.include_head_right)
    TextView myRight;
    @BindView(R.id.include_head_right_img)
    ImageView myRightImg;
    //待办
    @BindView(R.id.status_todo)
    FrameLayout mTodo;
    /**
     * The pending tab's badge starts as a dot and becomes the pending count once getList succeeds
     * on that tab.
     */
    @BindView(R.id.status_todo_text)
    BGABadgeTextView mTodotv;
    //完成
    @BindView(R.id.status_done)
    FrameLayout mDone;
    @BindView(R.id.status_done_text)
    BGABadgeTextView mDonetv;
    //异常池列表
    @BindView(R.id.new_inspection_task_pool_list)
    RecyclerView myPoolRv;
    //select pop
    @BindView(R.id.select_pro_popview)
    LinearLayout myProSelectView;
    @BindView(R.id.select_pro_rv)
    RecyclerView myProRv;

    /**
     * Both adapters are built on poollist and projectlist, which is why the responses clear and
     * refill these lists rather than assigning new ones.
     */
    private NewInspectionTaskPoolListAdapter poolListAdapter;
    private NewInspectionSelectProjectAdapter projectAdapter;
    private List<NewInspectionExceListBean> poollist = new ArrayList<>();
    private List<CodeListEntity> projectlist = new ArrayList<>();
    /**
     * Stays empty until getProject succeeds; getList still sends it as is if it runs before then.
     */
    private String projectId = "";
    //0:代办（待执行的巡检单）列表，1已完成（执行完成的计划巡检单）
    private String tasktype = "";

    /**
     * EventBus registration, adapters and badge styling come first, then the project request
     * starts and the pending tab is selected.
     */
    @Override
    protected void initView() {
        // Needed so onEventRefresh receives events; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        myRight.setVisibility(View.GONE);
        myRightImg.setVisibility(View.GONE);
        initRecyclerview();
        initBadgeText();
        // Shows a dot only, because no count is known until the first list response.
        mTodotv.showCirclePointBadge();
        getProject();
        showTodo();
    }

    private void initRecyclerview() {

        //项目
        projectAdapter = new NewInspectionSelectProjectAdapter(R.layout.adapter_inspection_select_project, projectlist);
        // The picker list's size does not change with its content, so fixed size skips extra
        // layout passes.
        myProRv.setHasFixedSize(true);
        myProRv.setLayoutManager(new LinearLayoutManager(this));
        myProRv.setAdapter(projectAdapter);

        //列表
        poolListAdapter = new NewInspectionTaskPoolListAdapter(R.layout.adapter_pool_list_layout, poollist);
        // The pool list uses the same vertical layout with fixed size.
        myPoolRv.setLayoutManager(new LinearLayoutManager(this));
        myPoolRv.setHasFixedSize(true);
        myPoolRv.setAdapter(poolListAdapter);
        //设置空数据view
        poolListAdapter.setEmptyView(R.layout.item_empty_white_view, myPoolRv);
        ((TextView) poolListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) poolListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    /**
     * Pending badge gets a yellow background and done badge a green one, both with white text at
     * the top right of their labels.
     */
    private void initBadgeText() {
        mTodotv.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.text_bg_yellow_b42a));
        mTodotv.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        mTodotv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        mDonetv.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.text_bg_green_cf76));
        mDonetv.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        mDonetv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
    }

    /**
     * Left empty; loading starts from initView through getProject.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_inspection_task_pool_layout);
    }

    //获取所有质检项目,用于切换
    private void getProject() {
        // Missing credentials default to empty strings and are sent anyway.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        // Offline, only a toast is shown; projectId and the title stay unchanged and no list is
        // loaded.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.get_project_charge)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty or malformed body is ignored without a message; the
                            // progress dialog is already hidden.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String code = object.getString("resCode");
                                String msg = object.getString("resMsg");
                                // This endpoint reports success as "200", while getList and
                                // getDetail expect "0".
                                if ("200".equals(code)) {
                                    String obj = object.getString("obj");
                                    // A success with empty obj does nothing at all, so no list is
                                    // loaded.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<CodeListEntity> slist = JSON.parseArray(obj, CodeListEntity.class);
                                        if (slist != null && slist.size() > 0) {
                                            // Marks the first project chosen so the picker
                                            // highlight matches the title set below; for a list of
                                            // three projects, only index 0 starts chosen.
                                            slist.get(0).setChose(true);
                                            if (projectlist != null) {
                                                projectlist.clear();
                                                projectlist.addAll(slist);
                                            } else {
                                                projectlist = slist;
                                            }
                                            // The first project becomes current, and getList is
                                            // called only from this success path at startup.
                                            projectId = projectlist.get(0).getId();
                                            myTitle.setText(projectlist.get(0).getName());
                                            projectAdapter.notifyDataSetChanged();
                                            getList();
                                        } else {
                                            // A success with an empty array toasts the server
                                            // message instead.
                                            showToast(msg);
                                        }
                                    }
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }

    }

    /**
     * The listeners use projectAdapter and poolListAdapter, so initRecyclerview must have created
     * both before this runs.
     */
    @Override
    protected void initListen() {
        //项目切换
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the list end, such as after the list was refilled
                // with fewer items.
                if (projectlist != null && projectlist.size() > position) {
                    // Clears every flag first so exactly one project stays chosen after the tap.
                    for (int i = 0; i < projectlist.size(); i++) {
                        projectlist.get(i).setChose(false);
                    }
                    projectlist.get(position).setChose(true);
                    projectId = projectlist.get(position).getId();
                    myTitle.setText(projectlist.get(position).getName());
                    projectAdapter.notifyDataSetChanged();
                    // Closes the picker and reloads the list for the new project on the current
                    // tab.
                    myProSelectView.setVisibility(View.GONE);
                    getList();
                }
            }
        });
        //点击每条某项，进入详情
        poolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens nothing directly; the tapped entry's id is sent to getDetail, which opens
                // the screen after the server replies.
                if (poollist != null && poollist.size() > position) {
                    getDetail(poollist.get(position).getId());
                }
            }
        });
    }

    /**
     * Handles the four clickable views wired by the binding class.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_title, R.id.status_todo, R.id.status_done})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_title://选择项目
                // Toggles the picker: shows it only when it is GONE, and hides it in every other
                // state.
                if (myProSelectView != null && myProSelectView.getVisibility() == View.GONE) {
                    myProSelectView.setVisibility(View.VISIBLE);
                } else {
                    //关闭弹框
                    if (myProSelectView != null) {
                        myProSelectView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.status_todo://待办
                // Tapping a tab always reloads, even when that tab is already selected.
                showTodo();
                getList();
                break;
            case R.id.status_done://已完成
                showDone();
                getList();
                break;
        }
    }

    //状态，待办
    private void showTodo() {
        // The selected state and the darker text mark the active tab; tasktype is what getList and
        // getDetail actually read.
        mTodo.setSelected(true);
        mTodotv.setTextColor(getResources().getColor(R.color.black_33));

        mDone.setSelected(false);
        mDonetv.setTextColor(getResources().getColor(R.color.text_gray_99));
        tasktype = "0";
    }

    //状态，已完成
    private void showDone() {
        mTodo.setSelected(false);
        mTodotv.setTextColor(getResources().getColor(R.color.text_gray_99));
        mDone.setSelected(true);
        mDonetv.setTextColor(getResources().getColor(R.color.black_33));
        tasktype = "1";
    }

    //获取异常池的列表
    private void getList() {
        // Loads exceptions for projectId and tasktype; the response replaces poollist and updates
        // the pending badge.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.inspection_2022_get_exc_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("excOrderStatus", tasktype)//0:代办（待执行的巡检单）列表，1已完成（执行完成的计划巡检单）
                    .addParams("projectId", projectId)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String code = object.getString("resCode");
                                String msg = object.getString("resMsg");
                                // Code "0" means success, "1" brings up the login dialog, and any
                                // other code shows resMsg.
                                if (TextUtils.equals("0", code)) {
                                    // Clears the old entries before parsing so a project or tab
                                    // switch never mixes results.
                                    if (poollist != null) {
                                        poollist.clear();
                                        poolListAdapter.notifyDataSetChanged();
                                    }
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<NewInspectionExceListBean> tlist = JSONObject.parseArray(obj, NewInspectionExceListBean.class);
                                        poollist.addAll(tlist);
                                        // On the completed tab the pending badge is hidden; on the
                                        // pending tab it shows the count, so 4 entries show "4".
                                        // The badge is left unchanged when obj is empty.
                                        if (TextUtils.equals("1", tasktype)) {//已完成
                                            mTodotv.hiddenBadge();
                                        } else {//待办
                                            mTodotv.showCirclePointBadge();
                                            mTodotv.showTextBadge(String.valueOf(tlist.size()));
                                        }
                                    } else {
                                        // The list stays cleared, so the empty view appears along
                                        // with this toast.
                                        showToast("暂无巡检异常");
                                    }

                                    poolListAdapter.notifyDataSetChanged();
                                } else if (TextUtils.equals("1", code)) {
                                    showLoginDialog(mContext);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        } else {
            // Offline, the list is emptied so entries from an earlier project or tab are not left
            // on screen.
            if (poollist != null) {
                poollist.clear();
                poolListAdapter.notifyDataSetChanged();
            }
            showToast("未连接到网络");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the registration in initView, so events stop reaching a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收完成刷新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_NewInspectionExce task) {
        if (task.isRefresh()) {
            getList();
        }
    }

    //获取巡检（异常池）详情，用于后续操作
    private void getDetail(String id) {
        // tasktype is read when the reply arrives, not when the tap happened, so a tab switch in
        // between changes which screen opens.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.inspection_2022_get_exc_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String code = object.getString("resCode");
                                String msg = object.getString("resMsg");
                                String obj = object.getString("obj");
                                // Both a "0" code and a non-empty obj are needed; a success with
                                // empty obj falls to the last branch and toasts resMsg.
                                if (TextUtils.equals("0", code) && !TextUtils.isEmpty(obj)) {
                                    if (TextUtils.equals("0", tasktype)) {//跳转待办
                                        Intent intent = new Intent(mContext, NewInspectionTaskErrorDetailActivity.class);
                                        // The raw detail JSON string is passed under "details" for
                                        // the next screen to parse.
                                        intent.putExtra("details", obj);
                                        startActivity(intent);
                                    } else if (TextUtils.equals("1", tasktype)) {//跳转已完成
                                        Intent intent = new Intent(mContext, NewInspectionTaskErrorDetailLookActivity.class);
                                        intent.putExtra("details", obj);
                                        startActivity(intent);
                                    }
                                } else if (TextUtils.equals("1", code)) {
                                    showLoginDialog(mContext);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }
}
