/*
 * Shows a list of inspection stop tasks fetched from the server, either pending (TYPE 1) or
 * completed (other values), and opens a detail screen when a row is tapped. getInstance stores
 * TYPE and the entry type in the arguments, and initView reads them back, sets up the calendar
 * icon and builds the RecyclerView. initData then starts the first load and wires the adapter
 * listeners. getTodoList posts the saved username and accessKey, refills the shared dataList in
 * place and drives the LoadingLayout status; an EventBus refresh event or a date picked from the
 * popup repeats that request. Views bound in onCreateView are nulled in onDestroyView, so late
 * network callbacks check mLoadingLayout for null.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import info.jalnoria.taurus.adapter.repair.pupTodoDateAdapter;
import info.jalnoria.taurus.adapter.todo.DistributionTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.DistributionDetailEntity;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.activity.todo.DistributionOrderActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionTodoListFragment extends BaseFragment {

    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    /**
     * The adapter is built on this same list object, so every reload clears and refills it in
     * place and then calls notifyDataSetChanged instead of replacing the reference.
     */
    private List<DistributionTodoEntity> dataList = new ArrayList<>(25);
    private DistributionTodoAdapter mAdapter;

    /**
     * Argument key for TYPE; the entry type is stored under the literal key "entry" instead.
     */
    private final static String type_todo = "type_todo";
    private int TYPE; //1待办任务 2已办任务

    private DistributionTodoListFragment fragment;

    private CustomPopWindow mCustomPopWindow;
    private View pup_contentView;

    private String entryType;
    /**
     * Dates offered in the calendar popup; while it is null or empty, tapping the calendar icon
     * does nothing.
     */
    private List<String> dateList;//日期列表


    /**
     * Packs num as TYPE and entryType into the arguments bundle that initView reads back; for
     * example getInstance(2, "customer") yields a completed-task list with a clickable calendar
     * icon.
     */
    public static DistributionTodoListFragment getInstance(int num, String entryType) {
        DistributionTodoListFragment fragment = new DistributionTodoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, num);
        bundle.putString("entry",entryType);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        //显示日历
        Bundle bundle = getArguments();
        // A missing argument gives 0, which getTodoList treats like 2 (completed list), but which
        // gets the grey icon and no click handler below.
        TYPE = bundle.getInt(type_todo, 0);
        // getTodoList calls equals on this value, so callers are expected to supply it through
        // getInstance.
        entryType = bundle.getString("entry");

        // The icon is looked up through context rather than through this fragment's root view, so
        // it sits outside this fragment's own layout.
        final ImageView doneCalendar = (ImageView) context.findViewById(R.id.done_calendar);
        // Hidden for every TYPE; the branches below only choose its image and, for TYPE 2, its
        // click handler.
        doneCalendar.setVisibility(View.GONE);
        if (TYPE == 2) {
            doneCalendar.setImageResource(R.mipmap.icon_calendar);
            doneCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dateList == null || dateList.size() <= 0)
                        return;

                    // Each tap builds a new popup around pup_contentView, which
                    // initdropdownPopWindow fills with the date list, and drops it 5 pixels below
                    // the icon.
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setView(pup_contentView)
                            .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            .enableBackgroundDark(false)
                            .setBgDarkAlpha(0.8f)
                            .setAnimationStyle(R.style.CustomPopWindowStyleRight)
                            .create().showAsDropDown(doneCalendar, 0, 5);
                }
            });
        } else {
            doneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
        }

        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Row changes do not change the RecyclerView's own size, so it can skip relayout of its
        // parent when the data changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));

        mAdapter = new DistributionTodoAdapter(R.layout.item_todo_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
        // All rows come from a single request, so a load-more request is answered after 800 ms
        // with loadMoreEnd, which tells the adapter there are no further pages.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//加载更多
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //数据加载结束
                        mAdapter.loadMoreEnd();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 800);
            }
        }, mRecyclerView);

        //item 单击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly because the adapter displays that same list.
                DistributionTodoEntity entity = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                Intent intent = new Intent();
                // Only the row id goes into the detail request; the detail screen is opened from
                // that reply, not from this row.
                getRepairTodoDetail(entity.getId(),"TK001");
            }
        });

        // 设置EmptyView
        mAdapter.setEmptyView(R.layout.item_empty_view);
        // getEmptyView returns the view inflated from item_empty_view just above, so its message
        // and image can be set here.
        TextView textView = (TextView) mAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        textView.setText("抱歉，暂无数据");
        ImageView empty_img = (ImageView) mAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        empty_img.setImageResource(R.mipmap.empty_loading);
    }

    /**
     * Fetches one stop's detail by id and, on resCode "0" with a non-empty obj, opens
     * DistributionOrderActivity with the parsed entity and TYPE. A progress dialog covers the
     * request, and both callbacks hide it.
     */
    private void getRepairTodoDetail(String repairOrderId, String repairOrderType) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspection_process_getStopDetails;

        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inspectionExceHandleId", repairOrderId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                // The exception message is shown to the user as well as logged.
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("testOne", response);
                // An empty or non-JSON reply falls straight through to hidePDialog, with no toast
                // and no screen change.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject mJsonObj = JSON.parseObject(response);
                    String resCode = mJsonObj.getString("resCode");
                    String resMsg = mJsonObj.getString("resMsg");
                    String obj = mJsonObj.getString("obj");

                    // resCode "0" is success and any other code shows resMsg; a success with an
                    // empty obj opens nothing.
                    if (TextUtils.equals(resCode, "0")) {
                        if (!TextUtils.isEmpty(obj)) {
                            DistributionDetailEntity detailDatumEntity = JSON.parseObject(obj, DistributionDetailEntity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", detailDatumEntity);
                            Intent intent = new Intent();
                            intent.setClass(context, DistributionOrderActivity.class);
                            intent.putExtras(bundle);
                            // TYPE travels as an extra so the detail screen knows whether it came
                            // from the pending or the completed list.
                            intent.putExtra("type", TYPE);
                            // The reply can arrive after the user has left this screen.
                            if (isAdded()) {
                                startActivity(intent);
                            }
                        }
                    } else {
                        showToast(resMsg);
                    }

                }
                hidePDialog();
            }
        });


    }


    /**
     * 绑定EventBus来判断执行刷新的方法
     *
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo refresh) {
        // Reloads without a date filter, as on the first load; an event whose isRefresh is false
        // is ignored.
        if (refresh.isRefresh()) {
            getTodoList("");
        }
    }


    /**
     * 待办事宜或者已办列表
     */
    private void getNetData() {

        // An empty date requests the unfiltered list.
        getTodoList("");

    }

    /**
     * 获取待办任务列表
     */
    private void getTodoList(String date) {
        // Credentials are read from SPUtils on each request, not cached in the fragment.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Both entry types select the same endpoint in each branch, so only TYPE changes the URL:
        // 1 gives the pending list and any other value the completed list.
        String url = "";
        if (1 == TYPE) {
            if(entryType.equals("customer"))
                url = Constants.inspection_process_getStopList;

            else
                url = Constants.inspection_process_getStopList;
        } else {
            if(entryType.equals("customer"))
                url = Constants.inspection_process_getStopCompleteList;

            else
                url = Constants.inspection_process_getStopCompleteList;
        }


        // Without a network no request is sent; the layout switches to its no-network state and
        // the current rows stay.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("date", date)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());

                    // mLoadingLayout is null once onDestroyView has unbound the views, and the
                    // reply can arrive after that.
                    if (mLoadingLayout != null)
                        mLoadingLayout.setStatus(LoadingLayout.Error);

                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);
                    hidePDialog();
                    // Old rows are cleared before the reply is parsed, so a failed or unparseable
                    // reply leaves the list empty rather than stale.
                    if (dataList != null && dataList.size() > 0) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    // An empty or invalid JSON reply leaves the LoadingLayout in whatever state it
                    // already had.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject mJsonObj = JSON.parseObject(response);
                        String resCode = mJsonObj.getString("resCode");
                        String resMsg = mJsonObj.getString("resMsg");
                        // Comparing from the literal means a missing resCode counts as not equal
                        // instead of throwing.
                        if ("0".equals(resCode)) {
                            String obj = mJsonObj.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                // obj is parsed as a JSON array of rows; an empty array shows the
                                // Empty state.
                                List<DistributionTodoEntity> distributionTodoEntities = JSON.parseArray(obj, DistributionTodoEntity.class);

                                if (distributionTodoEntities == null || distributionTodoEntities.size() == 0) {
                                    if (mLoadingLayout != null)
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                } else {
                                    if (dataList != null || dataList.size() > 0) {
                                        dataList.clear();
                                    }

                                    dataList.addAll(distributionTodoEntities);
                                    mAdapter.notifyDataSetChanged();

                                    if (mLoadingLayout != null)
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                }
                            } else {
                                // A success with no obj at all still shows Success over an empty
                                // list, unlike an empty array, which shows Empty.
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();

                                if (mLoadingLayout != null)
                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                            }

                        } else {
                            // Any non-zero code shows the server's message together with the Empty
                            // state.
                            showToast(resMsg);
                            if (mLoadingLayout != null)
                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                    }

                }
            });
        } else {
            if (mLoadingLayout != null)
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    private void getAlreadydoList() {

    }


    /**
     * ButterKnife fills mLoadingLayout and mRecyclerView from the root view here; the Unbinder is
     * kept so onDestroyView can clear them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Nulls the bound views, which is why the network callbacks check mLoadingLayout before
        // using it.
        unbinder.unbind();
    }


    /**
     * 日期pupwindow
     */
    private void initdropdownPopWindow() {
        //设置contentView
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        // The popup content is inflated with no parent before its list is set up, and the calendar
        // click reuses this same view for every popup it shows.
        handleListView(pup_contentView);

    }

    /**
     * 处理列表
     */
    private void handleListView(View popView) {
        // The list is found inside the popup view, not in the fragment layout.
        RecyclerView recyclerView = (RecyclerView)popView. findViewById(R.id.recyclerView_pup_tododate);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is built on whatever dateList object exists at this moment.
        pupTodoDateAdapter tododateadapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
        recyclerView.setAdapter(tododateadapter);

        tododateadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reloads the main list filtered by the picked date, then closes the popup if one
                // was shown.
                getTodoList(dateList.get(position));
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
    }

}
