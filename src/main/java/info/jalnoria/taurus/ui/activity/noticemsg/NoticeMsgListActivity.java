package info.jalnoria.taurus.ui.activity.noticemsg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.notice.MsgListAdapter;
import info.jalnoria.taurus.adapter.notice.MsgQuickListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;
import info.jalnoria.taurus.event.EventFlashMsgFirstLevelList;
import info.jalnoria.taurus.event.EventFlashMsgList;
import info.jalnoria.taurus.imkfsdk.utils.ToastUtils;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveBorrowStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveContractStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveExternalizationStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveLeaveStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveLegalAffairsActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveMeterChageActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveNoticeStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApprovePurchaseStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveReissueCardActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveResignStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveStockInOutStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveSupplierStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveTodoStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveTravelStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveUnBindStatusActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilNewActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionResultActivity;
import info.jalnoria.taurus.ui.activity.job_log.CustomerLogActivity;
import info.jalnoria.taurus.ui.activity.job_log.JoblogCheckActivity;
import info.jalnoria.taurus.ui.activity.overtime.ApproveOvertimeStatusActivity;
import info.jalnoria.taurus.ui.activity.study.FilterStudyListActivity;
import info.jalnoria.taurus.ui.activity.study.TrainingActivity;
import info.jalnoria.taurus.ui.activity.todo.AllTodoTabActivity;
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

public class NoticeMsgListActivity extends BaseActivity {
    /**
     * Switches the area over the list between the Loading, Success, Empty, Error and No_Network
     * states; its reload callback restarts loading from page 1.
     */
    @BindView(R.id.loadingLayout_contact_tabMsglist)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_tabMsglist)
    SwipeMenuRecyclerView mRecyclerView;
    private MsgListAdapter mAdapter;
    /**
     * The adapter that is actually attached to the recycler view. It is built over datasList
     * itself, so every change to that list shows only after notifyDataSetChanged or a load-more
     * call on this adapter.
     */
    private MsgQuickListAdapter mAdapter_cb;
    @BindView(R.id.swipeRefreshLayout_tabMsglist)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows of every page loaded so far, indexed by adapter position in the click and delete
     * handlers. It is cleared only when a successful page-1 response arrives, so old rows stay on
     * screen while a refresh is in flight.
     */
    private List<MsgFirstLevelEntity> datasList = new ArrayList<>();
    /**
     * One-based page index sent as the pageNo parameter. refreshData resets it to 1, and both
     * load-more listeners increment it before they request the next page.
     */
    private int pageNo = 1;
    /**
     * Set in getMsgList from the server's count and pageSize. When it is true, the load-more
     * listeners stop requesting and end the footer instead.
     */
    private boolean isLastPage = false; // 是否是最后一页
    /**
     * Message type taken from the intent. It is sent as msgType when listing and as noticeType
     * when clearing unread, so it must be read in initView before the first request.
     */
    private String field3;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    /**
     * Builds the same right-side menu for every view type: a single red delete item, 70dp wide and
     * as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.text_color_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Handles a tap on a swipe menu item. The menu is closed first, and then only right-direction
     * items lead to a delete, because only the right menu holds an item.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The position is read here and used to look up the id of the row to delete.
            int adapterPosition = menuBridge.getAdapterPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // The progress dialog is shown here rather than inside deleteItem. Both callbacks
                // of deleteItem hide it, so the two calls must stay paired. Without a network no
                // request is made and only a toast appears.
                if (RxNetUtils.isAvailable(mContext)) {
                    showPDialog();
                    deleteItem(adapterPosition);
                } else {
                    showNetErrorToast();
                }
            }
        }
    };

    @Override
    protected void initView() {
        // Registration lets onSubscribe receive EventFlashMsgList. It is balanced by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("消息列表");
        includeHeadRight.setText("一键已读");
        field3 = getIntent().getStringExtra("field3");
        LogUtils.w("收field3: " + field3);
        // The loading layout starts in Loading, and the first response of getMsgList replaces that
        // state.
        initLoadingLayout();
        initRecyclerView();
        initRefreshLayout();
    }


    /**
     * Sets the text shown in the Empty state and starts in Loading until the first response
     * arrives.
     */
    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无消息");
        mLoadingLayout.setStatus(LoadingLayout.Loading);
    }


    private void initRefreshLayout() {
        // Gives the pull-to-refresh spinner three colours and the default size. The refresh
        // listener itself is set in initListen.
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    private void initRecyclerView() {
        // The adapter and datasList share one list, which is why the response and delete callbacks
        // change datasList in place instead of handing the adapter a new list.
        mAdapter_cb = new MsgQuickListAdapter(R.layout.item_msg_list_tv_img, datasList);
        //设置加载动画效果
        mAdapter_cb.openLoadAnimation(1);
        // Load-more must be enabled here for the listener registered in initListen to be called.
        mAdapter_cb.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The menu creator, the menu click listener and the row click listener are set on the
        // recycler view, not on the adapter, so row taps arrive through swipeItemClickListener
        // with a position.
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeItemClickListener(swipeItemClickListener);
        mRecyclerView.setAdapter(mAdapter_cb);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_notice_msg_list);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh and the loading layout's reload button both restart from page 1 through
        // refreshData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
        // Load-more hook of the swipe recycler view. While more pages remain it moves to the next
        // page and fetches it, or shows No_Network when offline. On the last page it only tells
        // the recycler view that loading is finished.
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isLastPage) {
                    pageNo++;
                    if (RxNetUtils.isAvailable(mContext)) {
                        getMsgList();
                    } else {
                        mLoadingLayout.setStatus(LoadingLayout.No_Network);
                    }
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }
        });

        // Load-more hook of the adapter, bound to mRecyclerView, with the same paging rule as the
        // listener above. On the last page loadMoreEnd shows the end-of-list footer instead of
        // asking for more.
        mAdapter_cb.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLastPage) {
                    pageNo++;
                    if (RxNetUtils.isAvailable(mContext)) {
                        getMsgList();
                    } else {
                        mLoadingLayout.setStatus(LoadingLayout.No_Network);
                    }
                } else {
                    mAdapter_cb.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    /**
     * Marks one notice read on the server. On resCode "0" the whole list is reloaded from page 1,
     * so read state on screen always comes from the server. Failures are only logged, and without
     * a network only a toast is shown. The call is asynchronous, and callers open the next screen
     * without waiting for it.
     */
    private void updateStatus(String msgId) {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.msg_readed)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("msgId", msgId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The body is parsed only when it is non-empty and passes isGoodJson.
                            // Any other body is ignored, and no refresh happens.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    refreshData();
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * Routes a row tap by the notice's type code. Each code is compared exactly, so for example
     * "PD0027" and "PD027" are different codes.
     */
    SwipeItemClickListener swipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // When the anti-shake check returns true for this view id, the tap is dropped, so
            // rapid repeat taps do not open a screen twice.
            if (Constants.antiShakeUtil.check(itemView.getId())) {
                return;
            }
            // The position can be stale after a delete or a refresh has shrunk datasList, so
            // out-of-range taps are ignored instead of throwing.
            if (datasList == null || datasList.size() <= position) {
                return;
            }
            MsgFirstLevelEntity entity = datasList.get(position);
            String noticeType = entity.getNoticeType();

            String noticeParam5 = entity.getNoticeParam5();
            LogUtils.w("noticeParam5:  " + noticeParam5);
            String msgId = entity.getId();
            // Log notice: noticeParam5 carries the log as JSON. An empty payload means the log is
            // gone, so a toast is shown and the notice is only marked read. For this type,
            // updateStatus is not called when the payload is present.
            if (TextUtils.equals("JG001", noticeType)) {
                if (!TextUtils.isEmpty(noticeParam5)) {
                    Bundle bundle = new Bundle();
                    JoblogEntity joblogEntity = JSON.parseObject(noticeParam5, JoblogEntity.class);
                    LogUtils.w("红点数： " + joblogEntity.getTotalCount());
                    // A log without an inspection process opens the check screen with the whole
                    // entity and msgId. Otherwise only the log id and msgId go to the customer log
                    // screen.
                    if (TextUtils.isEmpty(joblogEntity.getInspectionProcess()))  {
                        bundle.putString("msgId", msgId);
                        bundle.putSerializable("entity", joblogEntity);
                        enterNextActivityTranAnim(JoblogCheckActivity.class, bundle);
                    } else{
                        Intent intent = new Intent();
                        intent.putExtra("id", joblogEntity.getId());
                        intent.putExtra("msgId", msgId);
                        intent.setClass(mContext, CustomerLogActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showToast("本条日志已被删除，无法查看");
                    updateStatus(msgId);
                }
            } else if (TextUtils.equals("JG002", noticeType)) {
                // Weekly report notice: the payload must be non-empty, valid JSON and contain "{"
                // before it is parsed as a WeeklyListEntity. Any failed check leads to the deleted
                // toast and a read mark.
                if (!TextUtils.isEmpty(noticeParam5) && isGoodJson(noticeParam5) && noticeParam5.contains("{")) {
                    Bundle bundle = new Bundle();
                    WeeklyListEntity routeEntity = JSON.parseObject(noticeParam5, WeeklyListEntity.class);
                    int newWorkType = routeEntity.getNewWorkType();
                    // newWorkType 0 opens the older detail screen and 1 opens the newer one. Any
                    // other value opens nothing and marks nothing read. Both screens receive
                    // flags_weeklyList as "flg", plus the entity and msgId.
                    if (newWorkType == 0) {
                        bundle.putSerializable("entity", routeEntity);
                        Intent intent = new Intent(mContext,
                                WeeklyStatusDetilActivity.class);
                        intent.putExtra("flg", flags_weeklyList);
                        bundle.putString("msgId", msgId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        enterBeginAnimation();
                    } else if (1 == newWorkType) {
                        bundle.putSerializable("entity", routeEntity);
                        Intent intent = new Intent(mContext,
                                WeeklyStatusDetilNewActivity.class);
                        intent.putExtra("flg", flags_weeklyList);
                        bundle.putString("msgId", msgId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        enterBeginAnimation();
                    }
                } else {
                    showToast("本条周报已被删除，无法查看");
                    updateStatus(msgId);
                }
            } else if (TextUtils.equals("MT001", noticeType)) {
                // Web notice: the URL is the stored app_baseurl followed directly by noticeParam3,
                // so base "B/" and param "x" give "B/x". No separator is added.
                updateStatus(msgId);
                Bundle bundle = new Bundle();

                bundle.putString("url_remote", SPUtils.getString("app_baseurl", "")+entity.getNoticeParam3());
                Intent intent = new Intent(NoticeMsgListActivity.this, BaseWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (TextUtils.equals("PD001", noticeType)) {
                // Leave notice: noticeParam2 "0" marks a pending review and opens the approval
                // list for this type key. Any other value must be a decimal integer string,
                // because Integer.parseInt turns it into the status for the status screen,
                // together with noticeParam1 and noticeParam3.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeLeave");
                } else {
                    ApproveLeaveStatusActivity.enterIn(mContext, entity.getNoticeParam1(), entity.getNoticeParam3(),
                            Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeLeave");
                }
            } else if (TextUtils.equals("PD008", noticeType)) {
                // Overtime notice, with the same review-or-status rule as leave. The status screen
                // gets null in place of a third parameter.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeOvertime");
                } else {
                    ApproveOvertimeStatusActivity.enterIn(mContext, entity.getNoticeParam1(), null,
                            Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeOvertime");
                }
            } else if (TextUtils.equals("PD018", noticeType)) {
                // Resignation notice, with the same review-or-status rule. The third argument is
                // also null here.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeResign");
                } else {
                    ApproveResignStatusActivity.enterIn(mContext, entity.getNoticeParam1(), null,
                            Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeResign");
                }
            } else if (TextUtils.equals("PD002", noticeType)) {
                // Contract notice: the review-or-status rule applies, and the status screen takes
                // noticeParam1 and the parsed status only.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeContract");
                } else {
                    ApproveContractStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeContract");
                }
            } else if (TextUtils.equals("PD0027", noticeType)) {
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeTodo");
                } else {
                    ApproveTodoStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeTodo");
                }
            } else if (TextUtils.equals("PD020", noticeType)) {
                // Legal affairs notice, with the same two-way rule keyed by "ApproveCTypeLegal".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeLegal");
                } else {
                    ApproveLegalAffairsActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeLegal");
                }
            } else if (TextUtils.equals("PD0024", noticeType)) {
                // Supplier notice, with the same two-way rule keyed by "ApproveCTypeSupplier".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeSupplier");
                } else {
                    ApproveSupplierStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeSupplier");
                }
            } else if (TextUtils.equals("PD0025", noticeType)) {

                // Borrow notice, with the same two-way rule keyed by "ApproveCTypeBorrow".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeBorrow");
                } else {
                    ApproveBorrowStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeBorrow");
                }
            }else if (TextUtils.equals("PD100", noticeType)) {

                // Purchase notice, with the same two-way rule keyed by "ApproveCTypePurchase".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypePurchase");
                } else {
                    ApprovePurchaseStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypePurchase");
                }
            } else if (TextUtils.equals("PD054", noticeType)) {

                // Travel notice: like leave, its status screen also receives noticeParam3.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeTravel");
                } else {
                    ApproveTravelStatusActivity.enterIn(mContext, entity.getNoticeParam1(),entity.getNoticeParam3(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeTravel");
                }
            }else if (TextUtils.equals("PD056", noticeType)) {

                // Unbinding notice, with the same two-way rule. Its status screen gets null as the
                // third argument.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeUnBinding");
                } else {
                    ApproveUnBindStatusActivity.enterIn(mContext, entity.getNoticeParam1(), null, Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeUnBinding");
                }
            } else if (TextUtils.equals("ST001", noticeType)) {
                // Study notices are marked read and open a list screen that carries no data from
                // the notice.
                updateStatus(msgId);
                startActivity(FilterStudyListActivity.class);
            }else if (TextUtils.equals("ST053", noticeType)) {
                updateStatus(msgId);
                startActivity(TrainingActivity.class);
            }else if (TextUtils.equals("PS004", noticeType) || TextUtils.equals("PT004", noticeType)|| TextUtils.equals("PQ001", noticeType)
                    || TextUtils.equals("PS003", noticeType)) {
                updateStatus(msgId);
                startActivity(AllTodoTabActivity.class);
                //跳转到待办
            } else if (TextUtils.equals("PD055", noticeType)) {
                // Reissue card notice, with the same two-way rule keyed by "ApproveCTypeReissue".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeReissue");
                } else {
                    ApproveReissueCardActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeReissue");
                }
            } else if (TextUtils.equals("PD110", noticeType)) {
                // Stock-in and the stock-out branch below use the same status screen. Only the
                // type key passed to it tells them apart.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeStockIn");
                } else {
                    ApproveStockInOutStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeStockIn");
                }
            } else if (TextUtils.equals("PD120", noticeType)) {
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeStockOut");
                } else {
                    ApproveStockInOutStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeStockOut");
                }
            }else if (TextUtils.equals("INS001", noticeType)) {//巡检
                // Inspection notice: it is marked read first, and the result screen opens only
                // when noticeParam1 holds an id. An empty id leaves the tap with no screen.
                updateStatus(msgId);
                String inspectionId = entity.getNoticeParam1();
                if (!TextUtils.isEmpty(inspectionId)) {
                    Intent intent = new Intent(mContext,
                            NewInspectionResultActivity.class);
                    intent.putExtra("noticeId", inspectionId);
                    startActivity(intent);
                }
            }else if (TextUtils.equals("PD050", noticeType)) {

                // Meter change notice: the same two-way rule, but with an empty type key both for
                // the approval list and for the status screen.
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "");
                } else {
                    ApproveMeterChageActivity.enterIn(mContext, entity.getNoticeParam1(), null,
                            Integer.parseInt(entity.getNoticeParam2()), "");
                }
            }else if (TextUtils.equals("PD022", noticeType)) {//外勤外出申请

                // Field work notice, with the same two-way rule keyed by
                // "ApproveCTypeExternalization".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeExternalization");
                } else {
                    ApproveExternalizationStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeExternalization");
                }
            }
            else if (TextUtils.equals("PD023", noticeType)) {//发通知

                // Notice approval, with the same two-way rule keyed by "ApproveCTypeNotice".
                updateStatus(msgId);
                if (TextUtils.equals("0", entity.getNoticeParam2())) {//审核
                    ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeNotice");
                } else {
                    ApproveNoticeStatusActivity.enterIn(mContext, entity.getNoticeParam1(), Integer.parseInt(entity.getNoticeParam2()), "ApproveCTypeNotice");
                }
            }
            else {
                // Any unmatched code opens the generic detail screen with id, updateDate and
                // content. This branch does not call updateStatus.
                String id = entity.getId();
                LogUtils.w("msgId::: " + id);
                String updateDate = entity.getUpdateDate();
                String noticeContent = entity.getNoticeContent();

                Intent intent = new Intent(mContext, NoticeMsgDetilActivity.class);
                intent.putExtra("msgId", id);
                intent.putExtra("updateDate", updateDate);
                intent.putExtra("noticeContent", noticeContent);
                NoticeMsgListActivity.this.startActivity(intent);
                //查看
            }
        }
    };


    /**
     * 删除菜单：
     */
    private void deleteItem(final int position) {
        // position must be a valid index at the time of the swipe. The id is taken now and
        // captured as msgId, so the response removes the row by id rather than by position, even
        // if the list changed during the request.
        String id = datasList.get(position).getId();
        final String msgId = id;
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.msg_delete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("msgId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // Both callbacks hide the progress dialog shown by the menu listener. A
                        // failed request leaves the list unchanged.
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // resMsg is shown for every parsed response, whether or not the delete
                            // succeeded.
                            showToast(resMsg);
                            if ("0".equals(resCode)) {
                                // The row with the deleted id is removed locally on success
                                // instead of reloading the list.
                                for (int i = 0; i < datasList.size(); i++) {
                                    if (TextUtils.equals(msgId, datasList.get(i).getId())) {
                                        datasList.remove(i);
                                        break;
                                    }
                                }
                                mAdapter_cb.notifyDataSetChanged();
                            } else if ("2".equals(resCode)) {
                            }
                        }
                    }
                });
    }

    private void refreshData() {
        // Paging is reset before the request, so a later load-more continues from page 2 of the
        // fresh list.
        pageNo = 1;
        isLastPage = false;
        if (RxNetUtils.isAvailable(mContext)) {
            // The spinner is started only when it is not already running, as it is after a pull.
            // The layout is set to Success so the list stays visible under the spinner.
            if (swipeRefreshLayout != null && (!swipeRefreshLayout.isRefreshing())) {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Success);
                }
                swipeRefreshLayout.setRefreshing(true);
            }
            getMsgList();
        } else {
            // Offline: any running spinner is stopped, and the layout shows No_Network. datasList
            // is kept as it was.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    private void getMsgList() {
        // Each call shows the progress dialog, and both callbacks hide it. This covers first
        // loads, refreshes and every load-more.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.msg_findMsgsByType)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("msgType", field3)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // The spinner is stopped for every response, including error codes and
                        // bodies that are not JSON.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                // A page-1 success replaces the old rows. Later pages are appended
                                // to them.
                                if (pageNo == 1) {
                                    if (datasList != null && datasList.size() > 0) {
                                        datasList.clear();
                                    }
                                }
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    JSONObject object = JSON.parseObject(obj);
                                    int pageSize = object.getIntValue("pageSize");
                                    int count = object.getIntValue("count");//总条数
                                    if (count == 0) {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                    }
                                    // Ceiling division: a count of 23 with pageSize 10 gives 2 + 1
                                    // = 3 pages. A count of 20 gives exactly 2 pages.
                                    int pageCount = count / pageSize + (count % pageSize == 0 ? 0 : 1);
                                    // With 3 pages, page 3 or higher sets isLastPage, so both
                                    // load-more listeners stop there.
                                    if (pageNo >= pageCount) {
                                        isLastPage = true;
                                    } else {
                                        isLastPage = false;
                                    }
                                    String list = object.getString("list");
                                    // The "list" array is parsed into entities and appended to the
                                    // shared list that the adapter displays.
                                    List<MsgFirstLevelEntity> items = JSON.parseArray(list, MsgFirstLevelEntity.class);
                                    datasList.addAll(items);
                                    // The footer stays ready for more while pages remain and turns
                                    // into the end marker once pageNo has reached pageCount.
                                    if (pageNo < pageCount) {
                                        mAdapter_cb.loadMoreComplete();
                                    } else {
                                        if (!isLastPage) {
                                            mAdapter_cb.loadMoreComplete();
                                        } else {
                                            mAdapter_cb.loadMoreEnd();
                                        }
                                    }
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    }
                                } else {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                }
                                if(mAdapter_cb != null){
                                    mAdapter_cb.notifyDataSetChanged();
                                }
                            } else if ("1".equals(resCode)) {
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        } else {
                            // An empty body or one that is not JSON shows the error layout, and
                            // its reload button calls refreshData.
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    }
                });
    }


    /**
     * Passed unchanged as the "flg" extra to both weekly report detail screens.
     */
    private final int flags_weeklyList = 3;
    //返回
    @OnClick(R.id.include_head_back)
    public void onback() {
        // The event is posted before finish so that subscribers, such as a first-level message
        // list, can reload when this screen closes.
        EventBus.getDefault().post(new EventFlashMsgFirstLevelList(true));
        finish();
        backOutAnimation();
    }

    /**
     * The back key posts the event, closes the screen and is consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over. Every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        EventBus.getDefault().post(new EventFlashMsgFirstLevelList(true));
        finish();
        backOutAnimation();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(EventFlashMsgList eventFlashMsgList) {
        // Main-thread subscriber that reloads from page 1 only when the event's refresh flag is
        // true. It receives events only between the register call in initView and onDestroy.
        if (eventFlashMsgList.refresh) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        // Without it, the bus would keep a reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers after the base class has run its own
        // onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.include_head_right)
    public void onViewClicked() {
        // With no message type there is nothing to clear, so only a toast appears and no request
        // is sent.
        if (!TextUtils.isEmpty(field3)) {
            updateMsgList(field3);
        } else {
            ToastUtils.showShort("暂无未读消息");
        }
    }

    /**
     * Asks the server to mark every unread notice of the given type read. On resCode "0" the list
     * reloads from page 1. resCode "1" goes to the login alert, and any other code shows resMsg
     * when it is non-empty. A failed request shows the exception message as a toast.
     */
    private void updateMsgList(String noticeType) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.updateMsg_clearAllUnRead)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("noticeType", noticeType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                refreshData();
                            } else if ("1".equals(resCode)) {
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            } else {
                                if (!TextUtils.isEmpty(resMsg)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    }
                });
    }
}
