/*
 * Fetches the list from Constants.call_getListEnd for the stored username and accessKey and shows
 * it in a RecyclerView, with a LoadingLayout switching between Loading, Success, Empty, Error and
 * No_Network. initView registers with EventBus and builds the adapter over the datas list.
 * initData, and later any refresh event, checks the network and posts the request; the callback
 * clears and refills datas. Row taps open detail, history or new-call screens with ids read from
 * datas at the tapped position. initListener uses adapter, so it relies on initView having created
 * it first.
 */
package info.jalnoria.taurus.ui.fragment.callproperty;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.callproperty.CallPropertyEndAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.callproperty.CallPropertyEndItem;
import info.jalnoria.taurus.event.EventRefreshCallList;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyEndDetailActivity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyHistoryListActivity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.NewCallPropertyActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.LinearLayoutColorDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPropertyEndFragment extends BaseFragment {

    /**
     * Created in initRecyclerView and null until then, so initListener must run after initView.
     */
    private CallPropertyEndAdapter adapter;
    @BindView(R.id.recyclerView_end)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout_end)
     LoadingLayout mLoadingLayout;

    /**
     * The adapter is built on this same list, so the fetch callback changes it in place and then
     * notifies the adapter; 15 is only a starting capacity, not a limit.
     */
    private List<CallPropertyEndItem> datas = new ArrayList<>(15);

    /**
     * Each call returns a fresh fragment with no arguments.
     */
    public static CallPropertyEndFragment getInstance() {
        return new CallPropertyEndFragment();
    }

    @Override
    protected void initListener() {
        // Child clicks branch on the clicked view's id: the call view opens
        // NewCallPropertyActivity and the history view opens CallPropertyHistoryListActivity, both
        // with the row's feeRoomId, and any other id does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, which works because the adapter renders this
                // same list.
                CallPropertyEndItem callPropertyEndItem = datas.get(position);
                String feeRoomId = callPropertyEndItem.getFeeRoomId();
                switch (view.getId()){
                    case R.id.tv_callend_call:
                        LogUtils.w("call");
                        NewCallPropertyActivity.enterinto(context,feeRoomId);
                        break;
                    case R.id.tv_callend_history:
                        LogUtils.w("history");
                        CallPropertyHistoryListActivity.enterinto(context,feeRoomId);
                        break;
                }
            }
        });

        // A tap on the row itself opens the detail screen with the row's remindId, not its
        // feeRoomId.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CallPropertyEndItem callPropertyEndItem = datas.get(position);
                String remindId = callPropertyEndItem.getRemindId();
                CallPropertyEndDetailActivity.enterinto(context, remindId);
            }
        });
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView, so refresh events arrive between initView and
        // onDestroyView.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutColorDivider divider = new LinearLayoutColorDivider(context.getResources(), R.color.theme_color, R.dimen.dp10, LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CallPropertyEndAdapter(R.layout.item_callproperty_end, datas);
        adapter.openLoadAnimation(2);
        adapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Offline, no request is sent and the layout shows No_Network.
        if (RxNetUtils.isAvailable(context)){
            mLoadingLayout.setStatus(LoadingLayout.Loading);
            getCallListEnd();
        }else {
            mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    private void getCallListEnd() {
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // Credentials come from SPUtils with empty-string defaults, so if none are stored the
        // request is still posted with empty values.
        OkHttpUtils.post().url(Constants.call_getListEnd)
            .addParams("username",username)
            .addParams("accessKey",accessKey)
            .tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure leaves datas untouched, so rows from an earlier load stay
                    // in the adapter behind the Error status.
                    LogUtils.e(e.getMessage());
                    if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    // An empty or malformed body is handled like a network error and also leaves
                    // datas as it was.
                    if (TextUtils.isEmpty(response) || !isGoodJson(response)){
                        if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    String obj = jsonObject.getString("obj");

                    // Every well-formed response empties the list first, so a failure code also
                    // removes rows shown earlier; for example resCode "2" with resMsg "x" leaves
                    // an empty list, the Error status and a toast reading x.
                    if (datas!=null&&datas.size()>0) datas.clear();
                    adapter.notifyDataSetChanged();

                    // resCode is compared as the string "0"; if the key is missing, getString
                    // gives null and the error branch runs.
                    if ("0".equals(resCode)){
                        if (!TextUtils.isEmpty(obj)){

                            // obj holds the array text; for example three objects parse to three
                            // items, which are appended to the emptied list and shown with
                            // Success.
                            List<CallPropertyEndItem> list = JSON.parseArray(obj, CallPropertyEndItem.class);
                            // A parsed but empty array returns here with the list cleared and the
                            // Empty state shown.
                            if (list==null||list.size()<=0) { if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Empty); return ; }
                            datas.addAll(list);
                            adapter.notifyDataSetChanged();

                            // 切换加载成功的视图
                            if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Success);
                        }else{
                            // A success code without obj counts as an empty result here, while
                            // CallPropertyIngFragment shows Error for the same case.
                            if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                    }else {
                        if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                        showToast(resMsg);
                    }
                }
            });
    }

    /**
     * Delivered on the main thread because it touches the LoadingLayout and adapter; an event
     * whose refresh is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(EventRefreshCallList event){
        if (event.refresh){
            refreshData();
        }
    }

    /**
     * Repeats initData's network check and fetch, so a refresh shows Loading and then replaces the
     * whole list.
     */
    private void refreshData() {
        if (RxNetUtils.isAvailable(context)){
            mLoadingLayout.setStatus(LoadingLayout.Loading);
            getCallListEnd();
        }else {
            mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep a reference to the fragment and keep calling
        // onSubscribe after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_call_property_end;
    }
}
