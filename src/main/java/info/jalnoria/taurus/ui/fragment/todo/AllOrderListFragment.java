/*
 * Lists repair orders fetched with one POST request, and opens an order's detail screen when a row
 * is tapped, after a second request loads that order. getInstance stores a type and an entry
 * string in the arguments. initView reads them, registers with EventBus, sets up the calendar icon
 * in the host activity and builds the list; initData starts the fetch and installs the click and
 * load-more handlers. dataList is shared by the adapter and the fetch callback, and each reply
 * replaces its contents. A refresh event repeats the fetch, and onDestroyView unregisters and
 * unbinds.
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
import info.jalnoria.taurus.adapter.repair.pupTodoDateAdapter;
import info.jalnoria.taurus.adapter.todo.AllTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderListFragment extends BaseFragment {
    /**
     * Bundle key for the type; getInstance writes it and initView reads it into TYPE.
     */
    private static final String type_todo ="type_todo";
    private int TYPE;
    private String entryType;

    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to AllTodoAdapter. getTodoList clears and refills this same instance,
     * and item clicks index into it. 25 is only the initial capacity.
     */
    private List<AllTodoEntity> dataList = new ArrayList<>(25);
    Unbinder unbinder;
    /**日历**/
    private AllOrderListFragment fragment;
    private View pup_contentView;
    /**
     * The calendar popup opens only when this list is non-null and non-empty. handleListView gives
     * the same list to the popup adapter and reads the tapped date from it.
     */
    private List<String> dateList;
    /**
     * Kept so that a tap inside the popup list can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    private AllTodoAdapter mAdapter;
    /**
     * Example: getInstance(2, e) yields a fragment whose initView sets TYPE to 2, which gives the
     * calendar icon its click handler. A bundle without the key gives 0.
     */
    public static AllOrderListFragment getInstance(int str,String entryType){
        AllOrderListFragment fragment = new AllOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, str);
        bundle.putString("entry", entryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }

    @Override
    protected void initView() {
        // This registration is matched by the unregister in onDestroyView. The arguments are read
        // directly, so the fragment has to be created through getInstance.
        EventBus.getDefault().register(this);
        TYPE = getArguments().getInt(type_todo, 0);
        entryType = getArguments().getString("entry");
        // The calendar icon belongs to the host activity's layout, not this fragment's, and is
        // hidden whatever TYPE is. TYPE 2 only changes its image and adds the click handler.
        ImageView mDoneCalendar = context.findViewById(R.id.done_calendar);
        mDoneCalendar.setVisibility(View.GONE);

        if(TYPE==2) {
            mDoneCalendar.setImageResource(R.mipmap.icon_calendar);
            mDoneCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dateList != null && dateList.size() > 0) {
                        // showAsDropDown places the popup under the icon, shifted 0 pixels across
                        // and 5 down, using the view built by initdropdownPopWindow.
                        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                                .setView(pup_contentView)
                                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                                .setBgDarkAlpha(0.8f)
                                .setAnimationStyle(R.style.CustomPopWindowStyleRight)
                                .create()
                                .showAsDropDown(mDoneCalendar, 0, 5);
                    }
                }
            });
        }else{
            mDoneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        // The adapter wraps dataList itself, so calling notifyDataSetChanged after changing the
        // list is enough to redraw it.
        mAdapter = new AllTodoAdapter(R.layout.item_todo_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
        // Every load-more request is answered after 0x320 ms, which is 800 ms, with loadMoreEnd.
        // No second page is requested, and the adapter shows its end state.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMoreEnd();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 0x320);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes dataList directly, and the row's bussinessId is
                // sent as repairId.
                AllTodoEntity entity = dataList.get(position);
                getTodoDetail(entity.getBussinessId(), entity.getTaskType());
            }
        });

    }

    private void getNetData() {
        getTodoList("");
    }

    /**
     * Sets Loading, then POSTs username and accessKey from SPUtils to the all-orders URL. A reply
     * with resCode "0" and rows shows them with Success. resCode "0" with an empty obj gives
     * Success over an empty list, and a non-"0" code toasts resMsg over Empty. Without a network,
     * No_Network is set and nothing is sent.
     */
    private void getTodoList(String date) {

        mLoadingLayout.setStatus(LoadingLayout.Loading);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String URL = Constants.repair_getAllOnlineOrder;

        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post().url(URL).addParams("username", username)
                    .addParams("accessKey", accessKey).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request shows the Empty status rather than an error state,
                            // and leaves rows from an earlier reply in the list.
                            LogUtils.e(e.getMessage());
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Clearing first means each reply replaces the list instead of adding
                            // to it.
                            if (null != dataList && dataList.size() > 0) {
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // Empty unless a good answer below sets another state.
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                            }

                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");

                                    if ("0".equals(resCode)) {

                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<AllTodoEntity> dataList1 = JSON.parseArray(obj, AllTodoEntity.class);
                                            if (dataList1 == null || dataList1.size() == 0) {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            } else {
                                                dataList.addAll(dataList1);
                                                mAdapter.notifyDataSetChanged();
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                                }
                                            }
                                        } else {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        }
                                    } else {
                                        showToast(resMsg);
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

    private void getTodoDetail(String id, String tasktype) {
        // Does no network check of its own. On resCode "0" with a non-empty obj, it parses the
        // order detail and puts it under the key "entity" with a taskType extra of "TE004". It
        // then starts RepairOrderActivity.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.customer_repair_getOrderDetails;
            OkHttpUtils.post().url(url).addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairId", id)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast( e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        String obj = jsonObject.getString("obj");

                        // TextUtils.equals accepts a null resCode, which goes to the toast branch.
                        if (TextUtils.equals(resCode, "0")) {
                            if (!TextUtils.isEmpty(obj)) {
                                RepairCustomerTodoEntity entityList = JSON.parseObject(obj, RepairCustomerTodoEntity.class);
                                Bundle mBundle = new Bundle();
                                // 传递数据
                                mBundle.putSerializable("entity", entityList);
                                Intent intent = new Intent();
                                intent.setClass(context, RepairOrderActivity.class);
                                intent.putExtra("taskType","TE004");
                                intent.putExtras(mBundle);
                                // The reply can arrive after the user has left this screen.
                                if (isAdded()) {
                                    startActivity(intent);
                                }
                            }
                        }else{
                            showToast(resMsg);
                        }
                    }
                }
            });

    }


    /**
     * Packs a Serializable under "entity" and opens the given activity class. The final call
     * resolves to Fragment.startActivity(Intent), not back to this overload.
     */
    private void startActivity(Serializable parcelable, Class<?> clazz) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("entity", parcelable);
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo eventRefresh) {
        // Runs on the main thread. An event whose isRefresh is false is ignored, and a true one
        // refetches with the same request as the first load.
        if (eventRefresh.isRefresh()) {
            getTodoList("");
        }
    }

    //初始化dropDownPopWindow
    private void initdropdownPopWindow() {
        // Inflated with no parent, so the popup has its own view tree. handleListView's adapter
        // takes the dateList reference current at this moment, so a list assigned to dateList
        // later does not reach it.
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        handleListView(pup_contentView);
    }

    private void handleListView(View contentView) {
        // This local mRecyclerView belongs to the popup and hides the fragment's field of the same
        // name.
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView_pup_tododate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        pupTodoDateAdapter mPupTodoDateAdapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
        mRecyclerView.setAdapter(mPupTodoDateAdapter);
        mPupTodoDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tapped date reloads the order list, then closes the popup if one was shown.
                getTodoList(dateList.get(position));

                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();

                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView, so refresh events stop once
        // the views are gone.
        EventBus.getDefault().unregister(this);
        // Nulls mLoadingLayout and mRecyclerView; the fetch callback checks mLoadingLayout before
        // each status change.
        unbinder.unbind();
    }

    /**
     * Left empty; the click, load-more and calendar handlers are set in initView and initData.
     */
    @Override
    protected void initListener() {

    }
}
