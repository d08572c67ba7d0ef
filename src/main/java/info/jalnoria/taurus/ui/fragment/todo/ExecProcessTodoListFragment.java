/*
 * Shows a list of inspection process exceptions fetched from the server: the getExceList endpoint
 * when TYPE is 1, and getExceCompleteList for any other TYPE. getInstance stores TYPE and the
 * entry string in the arguments. initView reads them back, sets up the host activity's calendar
 * icon and the RecyclerView, and initData then sends the request and wires up load-more and item
 * clicks. The response callback refills mProcessExcelist in place, and because the adapter was
 * built with that same list a notify is enough to redraw it. A refresh event on the EventBus runs
 * the request again; registering in initView is paired with unregistering in onDestroyView.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.ProcessExcelistAdapter;
import info.jalnoria.taurus.adapter.repair.pupTodoDateAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExce;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceDetilActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceDoneActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExecProcessTodoListFragment extends BaseFragment {

    /**
     * Bundle key for TYPE; the entry string is stored under the literal key "entry" instead.
     */
    private static final String type_todo = "type_todo";

    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;

    /**
     * A value of 1 selects the exception list and opens the detail screen on click; any other
     * value selects the complete list and the done screen, and only 2 attaches the calendar popup
     * listener.
     */
    private int TYPE;
    private String entryType;
    private ExecProcessTodoListFragment fragment;
    private List<DistributionTodoEntity> dataList = new ArrayList<DistributionTodoEntity>(25);

    /**
     * Backing list handed to the adapter when it is built; it is cleared and refilled rather than
     * replaced, so the adapter always sees the current rows.
     */
    private ArrayList<InspectionProcessExce> mProcessExcelist = new ArrayList<>();

    private ProcessExcelistAdapter mAdapter;

    /**
     * The entry must be non-null, because getTodoList calls equals on it; a missing type reads
     * back as 0, which behaves like any other non-1 type.
     */
    public static ExecProcessTodoListFragment getInstance(int type, String entry) {
        ExecProcessTodoListFragment fragment = new ExecProcessTodoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, type);
        bundle.putString("entry", entry);// 入口
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment should be created through
        // getInstance.
        TYPE = bundle.getInt(type_todo, 0);
        entryType = bundle.getString("entry");
        // The icon is looked up in the host activity's layout, not in this fragment's view, so the
        // activity must contain R.id.done_calendar.
        ImageView doneCalendar = (ImageView) context.findViewById(R.id.done_calendar);

        // The icon is hidden for every TYPE; the branch below only picks its image and, for TYPE
        // 2, its click listener.
        doneCalendar.setVisibility(View.GONE);

        if (TYPE == 2) {
            doneCalendar.setImageResource(R.mipmap.icon_calendar);
            doneCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup opens only when dateList holds at least one date.
                    if (dateList != null && dateList.size() > 0) {
                        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                                .setView(pup_contentView)
                                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                                .setBgDarkAlpha(0.8f) // 控制亮度
                                .setAnimationStyle(R.style.CustomPopWindowStyleRight)
                                .create()
                                .showAsDropDown(doneCalendar, 0, 5);
                    }
                }
            });
        } else {
            doneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
        }
        initRecyclerView();
    }
    /**
     * Popup state: the content view, the popup currently shown (it is dismissed after a date is
     * picked) and the dates listed in it.
     */
    private View pup_contentView;
    private CustomPopWindow mCustomPopWindow;
    private List<String> dateList;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));

        mAdapter = new ProcessExcelistAdapter(R.layout.item_inspect_processexce, mProcessExcelist, false);
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);

        mLoadingLayout.setStatus(0);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so both listeners below are in place before any response
        // fills the list.
        getNetData();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mRecyclerView is null after unbind, so a load-more callback that arrives late
                // does nothing.
                if (mRecyclerView != null) {
                    // There is no paging: every load-more request is ended 800 ms later, so all
                    // rows come from the single request in getTodoList.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.loadMoreEnd();
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 800);
                }
            }
        }, mRecyclerView);//传入RecyclerView

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mProcessExcelist != null) {
                    Intent intent = new Intent();
                    // position indexes mProcessExcelist directly, which matches the adapter rows
                    // because both use the same list.
                    InspectionProcessExce item = mProcessExcelist.get(position);
                    // TYPE 1 opens the detail screen and every other TYPE opens the done screen;
                    // TYPE is sent as a string, so 2 becomes "2".
                    if (TYPE == 1) {
                        intent.setClass(context, InspectionExceDetilActivity.class);
                    } else {
                        intent.setClass(context, InspectionExceDoneActivity.class);
                    }
                    intent.putExtra("TYPE", TYPE + "");
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getNetData() {
        getTodoList("");
    }

    /**
     * Posts username and accessKey from SPUtils (empty strings when they are unset) and rebuilds
     * the list from the reply; the request carries no other parameters.
     */
    private void getTodoList(String date) {
        showPDialog();
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        String url = "";
        if (1 == TYPE) {
            url = entryType.equals("customer") ? Constants.customerService_inspection_process_getExceList : Constants.customerService_inspection_process_getExceList;
        } else {
            url = entryType.equals("customer") ? Constants.customerService_inspection_process_getExceCompleteList : Constants.customerService_inspection_process_getExceCompleteList;
        }
        // With no network the request is not sent and the list keeps its current rows.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a failed call the dialog is hidden and a toast says loading
                            // failed, please try again later; the list is left untouched.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast("加载失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (null != dataList && dataList.size() > 0) {
                                dataList.clear();
                            }
                            // An empty body, or one that isGoodJson rejects, leaves the list
                            // unchanged and shows no message.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject rootObject = JSON.parseObject(response);
                                String resCode = rootObject.getString("resCode");
                                String resMsg = rootObject.getString("resMsg");
                                // resCode "0" means success; any other code shows the server's
                                // resMsg as a toast and keeps the old rows.
                                if ("0".equals(resCode)) {//成功
                                    if (null != mProcessExcelist || mProcessExcelist.size() > 0) {
                                        mProcessExcelist.clear();
                                    }
                                    // obj holds a JSON array of InspectionProcessExce, so an array
                                    // of two objects yields two rows; when obj is missing or empty
                                    // the list has already been cleared, and the notify below
                                    // leaves the screen with no rows.
                                    String obj = rootObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<InspectionProcessExce> list = JSON.parseArray(obj, InspectionProcessExce.class);
                                        mProcessExcelist.addAll(list);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Runs on the main thread because it reaches the adapter through getTodoList; events whose
     * isRefresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_ExecExHanded event_refresh) {
        if (event_refresh.isRefresh()) {
            getTodoList("");
        }
    }

    /**
     * Inflates the popup layout and fills its date list; the calendar click uses pup_contentView
     * as the popup's view.
     */
    private void initdropdownPopWindow() {
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        handleListView(pup_contentView);// 处理列表数据
    }

    private void handleListView(View contentView) {
        RecyclerView pupRecyclerView = contentView.findViewById(R.id.recyclerView_pup_tododate);
        pupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The date adapter shares dateList, so the clicked position maps straight into it below.
        pupTodoDateAdapter adapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
        pupRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picked date reloads the list through getTodoList and then closes the popup if
                // one is open.
                getTodoList(dateList.get(position));
                if (null != mCustomPopWindow) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are filled here from the view the base class inflated, and they
        // stay set until unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register call in initView, so events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // After this call mLoadingLayout and mRecyclerView are null.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    private void getAlreadydoList() {
    }
}
