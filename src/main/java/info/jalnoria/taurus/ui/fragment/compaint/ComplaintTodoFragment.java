/*
 * Shows a server-supplied list of complaint items in a RecyclerView, wrapped in a LoadingLayout
 * that reports loading, error, empty and no-network states. The int argument given to getInstance
 * picks which list URL getTodoList posts to. The list reloads on every onResume, and again
 * whenever an Event_Refresh_Todo with its refresh flag set arrives through EventBus.
 * complaintTodoEntities is shared with the adapter, so each response clears and refills it in
 * place and then notifies the adapter. Tapping a row opens an activity chosen by the item's status
 * and passes the item along as a serializable extra.
 */
package info.jalnoria.taurus.ui.fragment.compaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import info.jalnoria.taurus.adapter.complain.ComplaintTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintDoneActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintStartActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairShowDetilsActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintTodoFragment extends BaseFragment {
    private ComplaintTodoFragment fragment;
    @BindView(R.id.loadingLayout_todo)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_todo)
    RecyclerView mRecyclerView;
    private ComplaintTodoAdapter mAdapter;
    /**
     * Set in onCreateView and released in onDestroyView; after that the two bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Bundle key under which getInstance stores the list type and initView reads it back.
     */
    private final static String type_todo = "type_todo";
    /**
     * The adapter is built on this same list object, so it must be changed in place with
     * clear/addAll and followed by a notify, never reassigned.
     */
    private List<ComplaintTodoEntity> complaintTodoEntities = new ArrayList<>();
    private int TYPE;

    private CustomPopWindow mCustomPopWindow;
    private View pup_contentView;

    /**
     * Storing the type in the arguments Bundle lets it survive fragment recreation by the
     * framework, unlike a constructor parameter.
     */
    public static ComplaintTodoFragment getInstance(int type) {
        ComplaintTodoFragment fragment = new ComplaintTodoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(type_todo, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_todo_list;
    }

    @Override
    protected void initView() {
        //注册Eventbus
        EventBus.getDefault().register(this);
        // A missing key yields 0, so a fragment built without getInstance's argument shows the
        // completed list.
        TYPE = getArguments().getInt(type_todo, 0);
        // 提前把日历主键隐藏掉
        if (context.findViewById(R.id.done_calendar) != null){
            context.findViewById(R.id.done_calendar).setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mAdapter = new ComplaintTodoAdapter(R.layout.item_todo_list, complaintTodoEntities);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
        // The whole list comes back from one request with no paging, so a load-more request just
        // ends loading after 800 ms and the footer reports there is no more data.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes complaintTodoEntities directly, the same list the adapter was
                // built on.
                ComplaintTodoEntity entity = complaintTodoEntities.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                Intent intent = new Intent();
                // 根据状态跳转到不同的页面
                if (entity.getStatus() == 0) {
                    intent.setClass(context, OperateComplaintStartActivity.class);
                } else if (entity.getStatus() == 3) {
                    intent.setClass(context, RepairShowDetilsActivity.class);
                } else if (entity.getStatus() == 5) {
                    intent.setClass(context, OperateComplaintDoneActivity.class);
                } else if (entity.getStatus() == 99) {
                    intent.setClass(context, OperateComplaintDoneActivity.class);
                } else if (entity.getStatus() == 1030) {
                    intent.setClass(context, OperateComplaintStartActivity.class);
                } else {
                    intent.setClass(context, OperateComplaintStartActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in the opened activities show up on return.
        getTodoList();
    }

    private void getTodoList() {
        // 4: 加载中
        mLoadingLayout.setStatus(4);
        // Missing credentials default to empty strings and are still sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = 1 == this.TYPE ? Constants.complain_getAllTodoList : Constants.complain_getAllCompleteList;
        // Without a network no request is made and the layout goes straight to status 3.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The callback can arrive after onDestroyView, once unbind has set
                            // mLoadingLayout to null, hence the check here and in every branch
                            // below.
                            if (mLoadingLayout != null) {
                                // 2: 出错
                                mLoadingLayout.setStatus(2);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Old items are cleared before the response is parsed, so reloads
                            // never duplicate rows, and any failure below leaves an empty list.
                            if (complaintTodoEntities != null && complaintTodoEntities.size() > 0) {
                                complaintTodoEntities.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // Only non-empty text that passes isGoodJson is parsed; anything else
                            // ends in status 1.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Only resCode "0" fills the list. Any other code toasts resMsg
                                // and shows status 1, as does an empty or unreadable answer.
                                if ("0".equals(resCode)) {
                                    // obj holds the JSON array of entities as text.
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<ComplaintTodoEntity> list = JSON.parseArray(obj, ComplaintTodoEntity.class);
                                        // A fresh popup content view is inflated on each good
                                        // response, whether or not the list is empty.
                                        initdropdownPopWindow();
                                        // A null or empty parsed list gives status 1 (no content),
                                        // and a non-empty one gives status 0.
                                        if (list != null && list.size() != 0) {
                                            complaintTodoEntities.addAll(list);
                                            mAdapter.notifyDataSetChanged();
                                            if (mLoadingLayout != null) {
                                                // 0: 成功
                                                mLoadingLayout.setStatus(0);
                                            }
                                        } else {
                                            //无内容
                                            if (mLoadingLayout != null) {
                                                //设置状态
                                                mLoadingLayout.setStatus(1);
                                            }
                                        }
                                    } else {
                                        // With resCode "0" but an empty obj, the list stays
                                        // cleared yet the status is 0 rather than 1.
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(0);
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                    if (mLoadingLayout != null) {
                                        //无内容
                                        mLoadingLayout.setStatus(1);
                                    }
                                }
                            } else if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(1);
                            }
                        }
                    });
        } else {
            if (mLoadingLayout != null) {
                // 3: 无网络
                mLoadingLayout.setStatus(3);
            }
        }
    }

    /**
     * Delivered on the main thread, so getTodoList can touch views directly; events with the flag
     * unset are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event) {
        if (event.isRefresh()) {
            getTodoList();
        }
    }

    private void getNetData () {
    }

    private void getAlreadydoList () {
    }

    private void initdropdownPopWindow() {
        // Inflating with a null parent means the root's layout parameters are not applied until
        // the view is attached somewhere.
        pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_todocal_view, null);
        //处理popWindow 显示内容
        handleListView(pup_contentView);
    }

    private void handleListView(View pup_contentView) {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife 绑定Fragment
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the network callbacks test mLoadingLayout for
        // null.
        unbinder.unbind();
        // Pairs with the registration in initView so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }
}
