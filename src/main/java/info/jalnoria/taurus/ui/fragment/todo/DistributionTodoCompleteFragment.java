/*
 * Shows a list of delivery orders (配送), either pending (TYPE 1) or processed, fetched from the
 * server with the username and accessKey stored in SPUtils. getInstance stores the type and entry
 * in the arguments. initView reads them, registers for refresh events, sets up the calendar icon
 * and builds the list. initData loads the list and wires item clicks, which fetch one order's
 * detail and open DistributionOrderActivity. dataList is shared by the adapter and every network
 * callback, which change it in place and then notify the adapter. onDestroyView undoes the
 * registration and the view binding.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 配送待处理/已处理列表
 *
 * @类名：DistributionTodoCompleteFragment
 */
public class DistributionTodoCompleteFragment extends BaseFragment {

    private DistributionTodoCompleteFragment fragment;
    /**
     * Argument key for the list type; the entry value uses the literal key "entry".
     */
    private static final String type_todo = "type_todo";
    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;
    private DistributionTodoAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so callbacks must change it in place and
     * notify the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<DistributionTodoEntity> dataList = new ArrayList<>(25);
    private int TYPE;//1表示待处理， 其他表示已处理
    /**
     * getTodoList calls entryType.equals, so getInstance must be given a non-null entry.
     */
    private String entryType;//用来判断非客服人员入口

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Values travel in the arguments Bundle, so the system can restore them when it recreates the
     * fragment.
     */
    public static DistributionTodoCompleteFragment getInstance(int todo, String entry) {
        DistributionTodoCompleteFragment fragment1 = new DistributionTodoCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, todo);
        bundle.putString("entry",entry);
        fragment1.setArguments(bundle);
        return fragment1;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView; without it onEventRefresh never fires.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Defaults to 0 when absent, which takes the processed-list branch in getTodoList.
        TYPE = bundle.getInt(type_todo, 0);
        entryType = bundle.getString("entry");
        // Looked up through context rather than this fragment's view, so the icon must exist in
        // the layout that context holds.
        final ImageView calendar = (ImageView) context.findViewById(R.id.done_calendar);
        // Hidden for every type; the branches below only pick its image and, for type 2, attach
        // the click handler.
        calendar.setVisibility(View.GONE);
        if (TYPE==2){
            calendar.setImageResource(R.mipmap.icon_calendar);
            calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does nothing while dateList is null or empty; otherwise it shows
                    // pup_contentView, which initdropdownPopWindow inflates together with its date
                    // list.
                    if (dateList==null || dateList.size()<=0) return;
                        // Drops below the icon, 5 px lower, with no background dimming.
                        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                                .setView(pup_contentView)
                                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .enableBackgroundDark(false)
                                .setBgDarkAlpha(0.8f)
                                .setAnimationStyle(R.style.CustomPopWindowStyleRight)
                                .create()
                                .showAsDropDown(calendar, 0, 5);
                }
            });
        }else {
            calendar.setImageResource(R.mipmap.icon_calendar_grey);
        }

        // Must run before initData, which uses mAdapter.
        initRecyclerView();
    }

    /**
     * Vertical list with dividers; the adapter is bound to dataList itself, not to a copy.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mAdapter = new DistributionTodoAdapter(R.layout.item_todo_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        // Starts with an empty date, the same request the refresh event sends.
        getNetData();
        // The whole list comes from one request, so load-more fetches nothing and only marks the
        // end after an 800 ms delay.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMoreEnd();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 800);
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly because the adapter shows that list; the
                // selected order's id is what the detail request sends.
                DistributionTodoEntity entity = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity",entity);
                Intent intent = new Intent();
                //配送
                getRepairTodoDetail(entity.getId(),"TK001");
            }
        });

        // Shown by the adapter whenever dataList is empty; the message and image are filled in
        // just below.
        mAdapter.setEmptyView(R.layout.item_empty_view);
        TextView msg = (TextView) mAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        msg.setText("抱歉，暂无数据");
        ImageView image = (ImageView) mAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        image.setImageResource(R.mipmap.empty_loading);

    }


    /**
     *
     * 类描述：配送详情
     */
    private void getRepairTodoDetail(String inspectionExceHandleId, String excpType) {
        // The progress dialog opened here is hidden on every path: in onError and at the end of
        // onResponse.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspection_process_getStopDetails;
        OkHttpUtils.post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inspectionExceHandleId", inspectionExceHandleId)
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
                        // With an empty or non-JSON response or an empty obj nothing opens, but the
                        // dialog is still hidden at the end.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            String obj = jsonObject.getString("obj");
                            // Only resCode "0" counts as success; any other code shows resMsg as a
                            // toast.
                            if (TextUtils.equals(resCode, "0")) {
                                if (!TextUtils.isEmpty(obj)) {
                                    // The parsed detail goes out as the Serializable extra
                                    // "entity", and TYPE as the int extra "type", so the activity
                                    // sees whether the order came from the pending or the
                                    // processed list.
                                    DistributionDetailEntity detailEntity = JSON.parseObject(obj,DistributionDetailEntity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("entity",detailEntity);
                                    Intent intent = new Intent();
                                    intent.setClass(context, DistributionOrderActivity.class);
                                    intent.putExtras(bundle);
                                    intent.putExtra("type",TYPE);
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
     * Popup for picking a date; kept so the date click can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    private View pup_contentView;
    /**
     * Dates offered in the popup; while this is null or empty the calendar click is ignored.
     */
    private List<String> dateList;

    private void getNetData() {
        getTodoList("");

    }

    /**
     * Both entryType branches pick the same constant, so only TYPE changes the URL: 1 gives
     * getStopList, any other value gives getStopCompleteList.
     */
    private void getTodoList(String date) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = null;
        if (1==TYPE){
            if (entryType.equals("customer")){
                //客户人员入口
                url = Constants.inspection_process_getStopList;//待处理客服列表

            }else {
                //非客户人员入口
                url = Constants.inspection_process_getStopList;//待处理非客服列表
            }
        }else {
            if (entryType.equals("customer")){
                //客户人员入口
                url = Constants.inspection_process_getStopCompleteList;//已处理客服列表
            }else {
                //非客户人员入口
                url = Constants.inspection_process_getStopCompleteList;//已处理非客服列表
            }
        }

        // With no network no request is sent; the layout shows No_Network and dataList keeps its
        // rows.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("date", date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The null check covers a reply that arrives after unbind has cleared
                            // the bound views.
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Old rows are cleared first, so an empty body, bad JSON or an error
                            // code leaves an empty list rather than stale rows; an empty body
                            // returns without touching the loading status.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response)) return;
                            if (isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Example: obj holding an array of 3 orders fills dataList with 3
                                // and sets Success; obj "[]" sets Empty; a missing obj sets
                                // Success over an empty list, so the adapter's empty view shows;
                                // another resCode shows a toast and sets Empty.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");

                                    if (!TextUtils.isEmpty(obj)) {
                                        List<DistributionTodoEntity> jsonList = JSON.parseArray(obj, DistributionTodoEntity.class);

                                        if (jsonList != null && jsonList.size() != 0) {
                                            if (dataList != null || dataList.size() > 0)
                                                dataList.clear();
                                            dataList.addAll(jsonList);
                                            mAdapter.notifyDataSetChanged();
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        } else {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        }

                                    } else {
                                        dataList.clear();
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                }
                            }
                        }
                    });
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    private void getAlreadydoList() {
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where dataList and the adapter are changed;
     * only events whose isRefresh() is true reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo event_refresh_distributionTodo) {
        if (event_refresh_distributionTodo.isRefresh()) {
            getTodoList("");
        }
    }

    /**
     * Must run before the calendar click can show anything, since the popup uses pup_contentView.
     */
    private void initdropdownPopWindow() {
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        handleListView(pup_contentView);
    }

    private void handleListView(View view) {
        RecyclerView pupRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_pup_tododate);
        pupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds whatever list object dateList refers to when this runs.
        pupTodoDateAdapter pupTodoDateAdapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
        pupRecyclerView.setAdapter(pupTodoDateAdapter);
        pupTodoDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Requests the list again with the chosen date, then closes the popup.
                getTodoList(dateList.get(position));
                if (mCustomPopWindow != null)
                    mCustomPopWindow.dissmiss();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the created view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView; unbind clears the bound view fields and throws if
        // called a second time.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
