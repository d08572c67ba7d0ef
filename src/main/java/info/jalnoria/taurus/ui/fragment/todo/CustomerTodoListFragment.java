/*
 * Shows a list of repair orders, either pending or completed, fetched by a POST that carries the
 * stored username and access key; the int type and entry string from the arguments pick the
 * endpoint. The adapter shares dataList, and every server reply clears that list and refills it in
 * place. Tapping a row opens an order screen; for the "customer" entry, some statuses first fetch
 * the order's process details and navigate from that callback. EventBus refresh events reload the
 * list, and a date popup can reload it for one date. initView reads the arguments and builds the
 * list before initData fetches data and sets the listeners.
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
import info.jalnoria.taurus.adapter.todo.CustomerTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairTestEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.repair.CustomerRepairDoneActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerTodoListFragment extends BaseFragment{


    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;

    private CustomerTodoAdapter mAdapter;
    /**
     * The adapter is built with this same list instance, so it is only ever cleared and filled in
     * place and then followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<RepairCustomerTodoEntity> dataList=new ArrayList<>(25);
    private int TYPE;
    /**
     * equals() is called on this value, so getInstance must be given a non-null string; "customer"
     * selects the customer endpoints and the status-based routing.
     */
    private String entryType;
    private CustomerTodoListFragment fragment;
    /**
     * Backs the date popup, which opens only when this list is non-empty; tapping a date reloads
     * the list for that date.
     */
    private List<String> dateList;

    private static final String type_todo = "type_todo";
    Unbinder unbinder;

    /**
     * Kept so that a tap on a date can dismiss the popup that is showing.
     */
    private CustomPopWindow mCustomPopWindow;

    private View pup_contentView;

    /**
     * Putting the values in the arguments bundle lets them survive fragment recreation. For
     * example, getInstance(2, "customer") gives the customer's completed list with the calendar
     * click enabled.
     */
    public static CustomerTodoListFragment getInstance(int type,String s){
        CustomerTodoListFragment fragment = new CustomerTodoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, type);
        bundle.putString("entry",s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView; the EventBus delivers onEventRefresh on the
        // main thread.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        TYPE = arguments.getInt(type_todo, 0);
        entryType = arguments.getString("entry");

        // The icon is looked up in the host activity's layout through context, not in this
        // fragment's view, and it is set GONE here; the branch below only picks its image and
        // click behaviour.
        ImageView doneCalendar = context.findViewById(R.id.done_calendar);
        doneCalendar.setVisibility(View.GONE);
        if(TYPE == 2){
            doneCalendar.setImageResource(R.mipmap.icon_calendar);
            doneCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without any dates there is nothing to pick, so a tap does nothing.
                    if(dateList!=null&&dateList.size()>0){
                        mCustomPopWindow=new CustomPopWindow.PopupWindowBuilder(context)
                                .setView(pup_contentView)
                                .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                                .enableBackgroundDark(false)
                                .setBgDarkAlpha(0.8f)
                                        .setAnimationStyle(R.style.CustomPopWindowStyleRight)//设置动画
                                .create()
                                .showAsDropDown(doneCalendar, 0, 5);
                    }
                }
            });
        }else {
            doneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        // item_todo_list is the row layout, and dataList is the shared backing list.
        mAdapter = new CustomerTodoAdapter(R.layout.item_todo_list, dataList);
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first load sends an empty date parameter.
        getNetData();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The whole list arrives in one response, so load-more makes no request; after 800
                // ms it just marks the end of the data.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes dataList directly because the adapter displays that same list.
                RepairCustomerTodoEntity entity = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                Intent intent = new Intent();
                if(entryType .equals( "customer")){
                    // Statuses 1060, 1030, 1010 and 0 all fetch details with task type "TK001" and
                    // return, so navigation happens in the callback. Otherwise 1070 or 1080 opens
                    // CustomerRepairDoneActivity, and anything else opens RepairOrderActivity. For
                    // example, status 1070 opens the done screen with the row as "entity".
                    if(entity.getStatus()==1060||entity.getStatus()==1030){
                        getRepairTodoDetail(entity.getId(),"TK001");
                        return;
                    }else if(entity.getStatus()==1010){
                        getRepairTodoDetail(entity.getId(),"TK001");
                        return;
                    }else if (entity.getStatus()==0) {
                        getRepairTodoDetail(entity.getId(),"TK001");
                        return;
                    }else {
                        if(entity.getStatus() == 1070||entity.getStatus() == 1080){
                            intent.setClass(context, CustomerRepairDoneActivity.class);
                        } else if (TYPE == 2) {
                            intent.putExtra("todostatus", "2");
                            intent.setClass(context, RepairOrderActivity.class);
                        }else {
                            intent.setClass(context, RepairOrderActivity.class);
                        }
                    }
                }else {
                    // Other entries (engine) open the order as listed, read-only in the
                    // completed list.
                    intent.setClass(context, RepairOrderActivity.class);
                    if (TYPE == 2) {
                        intent.putExtra("todostatus", "2");
                    }
                }

                // Every path that reaches this point passes the tapped row to the chosen screen
                // under "entity".
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**客户端获取当前工单的流程状态*/
    private void getRepairTodoDetail(String id,String type){
        // The progress dialog opened here is closed in both callbacks. The server's reply decides
        // what the order screen receives: the parsed repair as "entity", the whole parsed object
        // as "operateUsers", plus "model" and the "taskType" passed in.
        showPDialog();
        String uname = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.customer_repair_getdetails;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", uname)
                .addParams("accessKey", accessKey)
                .addParams("repairId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // A network failure only shows the exception message; no screen is opened.
                        showToast(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or malformed reply opens nothing, but the dialog is still
                        // hidden below.
                        if(!TextUtils.isEmpty(response) && BaseFragment.isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            String obj = jsonObject.getString("obj");
                            // TextUtils.equals tolerates a null resCode, which counts as failure
                            // and shows resMsg.
                            if (TextUtils.equals(resCode,"0")){
                                if (!TextUtils.isEmpty(obj)){
                                    RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("entity", entity.getRepair());
                                    bundle.putSerializable("operateUsers", entity);
                                    Intent intent=new Intent();
                                    intent.setClass(context, RepairOrderActivity.class);
                                    if(TYPE == 2){
                                        intent.putExtra("todostatus", "2");
                                    }
                                    intent.putExtra("model",entity.getModel());
                                    intent.putExtra("taskType",type);
                                    intent.putExtras(bundle);
                                    // The reply can arrive after the user has left this screen.
                                    if (isAdded()) {
                                        startActivity(intent);
                                    }
                                }
                            }else {
                                showToast(resMsg);
                            }
                        }
                        // Reached on every response path, so the dialog never stays open after a
                        // reply.
                        hidePDialog();
                    }
                });
    }

    private void getAlreadydoList() {

    }

    private void getNetData() {


        // An empty date reloads the unfiltered list, and refresh events use the same call.
        getTodoList("");//获取代办列表
    }

    private void getTodoList(String date){
        String uname = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // TYPE 1 with "customer" uses repair_getTodoList and with any other entry repair_todoTask.
        // Any other TYPE uses repair_getCompleteList or repair_allComplete by the same entry test.
        String url;
        if(1==TYPE){
            if(entryType .equals( "customer")){
                url = Constants.repair_getTodoList;
            }else {
                url = Constants.repair_todoTask;
            }

        }else {
            if(entryType .equals( "customer")){
                url = Constants.repair_getCompleteList;
            }else {
                url = Constants.repair_allComplete;
            }

        }

        // With no network nothing is sent and only the No_Network status is shown; the current
        // rows stay.
        if (RxNetUtils.isAvailable(context)) {
            LogUtils.w("url:===>"+url);
            LogUtils.w("uname:{}====>"+uname);
            LogUtils.w("date:===>"+date);

            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", uname)
                    .addParams("accessKey", accessKey)
                    .addParams("date", date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The view fields are nulled by unbind, and a reply can arrive after
                            // the view is destroyed, so each status update is guarded.
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w( "error11111111url:{}"+url+"===>"+response);
                            hidePDialog();
                            // Old rows are cleared before the reply is parsed. An empty or
                            // malformed reply therefore leaves an empty list with the loading
                            // status unchanged.
                            if(dataList != null && dataList.size() > 0){
                                dataList.clear();//清空原有数据
                                mAdapter.notifyDataSetChanged();
                            }
                            if (!TextUtils.isEmpty(response) && BaseFragment.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // Result code "0" with an empty array shows Empty. A missing
                                    // or empty "obj" shows Success over an empty list.
                                    if(!TextUtils.isEmpty(obj)){
                                        List<RepairCustomerTodoEntity> list = JSON.parseArray(obj, RepairCustomerTodoEntity.class);

                                        if (list == null || list.size() == 0) {//判断数据是否为空
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        } else {
                                            dataList.addAll(list);
                                            mAdapter.notifyDataSetChanged();
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        }
                                    }else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                    }
                                }else {
                                    // A non-zero code shows the server's message and the Empty
                                    // state.
                                    showToast(resMsg);//提示用户错误信息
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event) {
        // Only events whose refresh flag is set reload the list, and they always reload with an
        // empty date.
        if (event.isRefresh())
        getTodoList("");//获取代办列表

    }


    private void initdropdownPopWindow() {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // The popup content is inflated once and stored for the calendar click to reuse.
        View contentView = layoutInflater.inflate(R.layout.pup_todocal_view, null);
        pup_contentView = contentView;
        handleListView(contentView);
    }


    private void handleListView(View contentView) {
        RecyclerView recyclerView_pup_list = contentView.findViewById(R.id.recyclerView_pup_tododate);
        recyclerView_pup_list.setLayoutManager(new LinearLayoutManager(context));
        // The date adapter keeps the dateList reference it had at this moment.
        pupTodoDateAdapter pupTodoDateAdapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);

        recyclerView_pup_list.setAdapter(pupTodoDateAdapter);
        pupTodoDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 更新完成数据集
                getTodoList(dateList.get(position));
                if(mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class inflation so that the view exists; the returned
        // Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops refresh events from reaching a fragment whose views unbind is about
        // to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
