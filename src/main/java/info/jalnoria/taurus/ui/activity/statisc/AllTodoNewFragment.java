/*
 * Loads one tab's to-do list from the server into a RecyclerView and lets the user open an item or
 * sign for an unclaimed task. getInstance stores the tab type in the arguments; initView reads it
 * and builds the list, and initData starts the first fetch and attaches the listeners. getTodoList
 * replaces the contents of dataList with the server result and redraws. The adapter holds the same
 * dataList instance, so the list is changed in place rather than replaced. A successful sign
 * request, or an Event_Refresh_Todo on the EventBus, reloads the list.
 */
package info.jalnoria.taurus.ui.activity.statisc;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.TodoContentAdapterNew;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.approve.ApproveTodoStatusActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTodoNewFragment extends BaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView to release the view bindings.
     */
    Unbinder unbinder;

    /**
     * Shared with the adapter. getTodoList clears and refills this instance, so it must not be
     * reassigned or the adapter would keep showing the old list.
     */
    private List<TodoListEnity.PageDTO.ListDTO> dataList = new ArrayList<>();
    private static final String type_todo = "type_todo";
    /**
     * Tab type from the arguments, 0 or 1 as passed by the activity. It is sent as both type and
     * status in the list request and passed on to the detail screen.
     */
    private int TYPE;
    private TodoContentAdapterNew mAdapter;
    private int pages;
    /**
     * Page requested from the server. Nothing in this class changes it from 1, and with a page
     * size of 200 each fetch is one single page.
     */
    private int pageNum = 1;
    private String entryType;
    private CustomPopWindow mCustomPopWindow;
    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;

    /**
     * Putting the values in the arguments bundle rather than in fields lets them survive the
     * system recreating the fragment.
     */
    public static AllTodoNewFragment getInstance(int type, String entry) {
        AllTodoNewFragment sf = new AllTodoNewFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, type);
        bundle.putString("entry", entry);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so the fragment reacts to refresh
        // events only while its view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Defaults to 0, the first tab, if the argument is absent.
        TYPE = bundle.getInt(type_todo, 0);
        entryType = bundle.getString("entry");
        initRecyclerView();

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mAdapter = new TodoContentAdapterNew(R.layout.item_todo_adapter_new, dataList, getContext(), 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list_new1;
    }


    @Override
    protected void initData() {

        //获取网络数据
        getNetData();

        //加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The whole list arrives in one request, so a load-more request only waits 800 ms
                // and then marks the end of the data, which stops the loading footer.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMoreEnd();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 800);
            }
        }, mRecyclerView);

        //点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen only for items that have no task code or already have an
            // assignee. The child click handler below covers the opposite case, so each item gets
            // only one of the two actions.
            TodoListEnity.PageDTO.ListDTO dto = dataList.get(position);
            if (StringUtils.isEmpty(dto.getTaskCode()) || !StringUtils.isEmpty(dto.getAssignee())) {
                // Passes the item id, the tab type and a fixed waitMatter tag to
                // ApproveTodoStatusActivity.
                ApproveTodoStatusActivity.enterIn(getContext(), dataList.get(position).getId(), TYPE, "waitMatter");
            }

        });

        //item子控件点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TodoListEnity.PageDTO.ListDTO dto = dataList.get(position);
                // Only an item with a task code and no assignee can be signed for. The request
                // sends the stored username and access key together with the task code.
                if (!StringUtils.isEmpty(dto.getTaskCode()) && StringUtils.isEmpty(dto.getAssignee())) {
                    String taskCode = dto.getTaskCode();
                    String username = SPUtils.getString("username", "");
                    String accessKey = SPUtils.getString("accessKey", "");
                    String URL = TextUtils.equals("old", "new") ? Constants.approve_sign1 : Constants.approve_sign;
                    //签收
                    OkHttpUtils.post()
                            .url(URL)
                            .addParams("username", username)
                            .addParams("accessKey", accessKey)
                            .addParams("taskCode", taskCode)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Responses that are empty or not valid JSON are ignored and no
                            // message is shown.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject json = JSON.parseObject(response);
                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");
                                String obj = json.getString("obj");

                                // resCode 0 means the sign succeeded: the server message is shown
                                // and the list is fetched again so the item's new state appears.
                                // Any other code goes to the server-error alert with that message.
                                if (TextUtils.equals(resCode, "0")) {
                                    showToast(resMsg);
                                    //刷新列表
                                    getNetData();

                                } else {
                                    VerificateFailedUtil.alertServerError2Login(context, resMsg);
                                }
                            }

                        }
                    });


                }

            }


        });


        // The adapter shows this view while dataList has no items; its text and image are set once
        // here.
        mAdapter.setEmptyView(R.layout.item_empty_view);
        TextView emptyView = mAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        emptyView.setText("抱歉，暂无数据");
        ImageView errImageView = mAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        errImageView.setImageResource(R.mipmap.empty_loading);


    }




    /**
     * Fetches the current tab's list, turning the int type into the string the request parameters
     * need; for example TYPE 1 becomes "1".
     */
    private void getNetData() {
        getTodoList("" + TYPE);
    }


    private void getTodoList(String type) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network the loading layout shows the no-network state and dataList keeps its
        // old contents.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(Constants.todo_getlistMyAuditTask)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("pageSize", "200")
                    .addParams("pageNo", String.valueOf(pageNum))
                    .addParams("onlySelfData", "true")
                    .addParams("type", type)
                    .addParams("status", type)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The null checks cover a reply that arrives after onDestroyView, when
                            // unbind has already set the bound views to null.
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }

                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // The old items are cleared before the reply is checked, so an empty,
                            // invalid or failed reply leaves the list empty after the redraw
                            // below.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                            }
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject json = JSON.parseObject(response);
                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    JSONArray jsonArray = json.getJSONArray("obj");
                                    // Each element of the obj array becomes a ListDTO. An empty
                                    // array leaves dataList empty, so the layout switches to its
                                    // empty state right after Success is set.
                                    List<TodoListEnity.PageDTO.ListDTO> list = JSON.parseArray(jsonArray.toJSONString(), TodoListEnity.PageDTO.ListDTO.class);
                                    dataList.addAll(list);
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Success);
                                    }

                                    if (dataList.size() == 0) {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }

                                    }
                                } else {
                                    // A non-zero resCode shows the server message and the empty
                                    // state.
                                    showToast(resMsg);
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }

                                }

                            }

                            // Runs for every reply, including invalid ones, so the screen matches
                            // dataList after the clear above.
                            mAdapter.notifyDataSetChanged();

                        }
                    });


        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event_Refresh_Task) {
        // Reloads with the current tab type on the main thread whenever an Event_Refresh_Todo is
        // posted; each registered tab fragment reloads its own list.
        getTodoList("" + TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the BindView fields to the view the base class returns; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mLoadingLayout and mRecyclerView to null, which is why the network
        // callbacks check the loading layout for null. The EventBus registration made in initView
        // is removed at the same point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


}
