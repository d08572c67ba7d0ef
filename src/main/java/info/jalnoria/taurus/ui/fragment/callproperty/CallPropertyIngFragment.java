/*
 * Fetches the list from Constants.call_getListIng for the stored username and accessKey and shows
 * it in a RecyclerView, with a LoadingLayout switching between Loading, Success, Empty, Error and
 * No_Network. initView registers with EventBus and builds the adapter over datas. initData and
 * refresh events run the same network check and fetch, and the callback clears and refills datas.
 * A child-view tap opens NewCallPropertyActivity and a row tap opens
 * CallPropertyIngDetailActivity, both with the row's feeRoomId. initListener uses the adapter that
 * initView creates, so it must run after it.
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
import info.jalnoria.taurus.adapter.callproperty.CallPropertyIngAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.callproperty.CallPropertyIngItem;
import info.jalnoria.taurus.event.EventRefreshCallList;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyIngDetailActivity;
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

public class CallPropertyIngFragment extends BaseFragment {
    /**
     * Assigned in initRecyclerView; initListener would throw if it ran before that.
     */
    private CallPropertyIngAdapter adapter;
    @BindView(R.id.recyclerView_calling)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout_calling)
    LoadingLayout mLoadingLayout;

    /**
     * The adapter renders this same list instance, so a click position indexes it directly; 15 is
     * an initial capacity only.
     */
    private List<CallPropertyIngItem> datas = new ArrayList<>(15);

    public static CallPropertyIngFragment getInstance() {
        return new CallPropertyIngFragment();
    }

    @Override
    protected void initListener() {
        // No view id is checked here, unlike CallPropertyEndFragment: any child click the adapter
        // reports leads to NewCallPropertyActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CallPropertyIngItem callPropertyIngItem = datas.get(position);
                String feeRoomId = callPropertyIngItem.getFeeRoomId();
                NewCallPropertyActivity.enterinto(context,feeRoomId);
            }
        });

        // A tap on the row itself passes feeRoomId to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CallPropertyIngItem callPropertyIngItem = datas.get(position);
                String feeRoomId = callPropertyIngItem.getFeeRoomId();
                CallPropertyIngDetailActivity.enterinto(context,feeRoomId);
            }
        });
    }

    @Override
    protected void initView() {
        // Balanced by unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Draws dividers between the vertical rows in the theme colour, sized by the dp10
        // dimension.
        LinearLayoutColorDivider divider = new LinearLayoutColorDivider(context.getResources(), R.color.theme_color, R.dimen.dp10, LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CallPropertyIngAdapter(R.layout.item_callproperty_ing, datas);
        adapter.openLoadAnimation(2);
        adapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Offline, no request is made and only No_Network is shown.
        if (RxNetUtils.isAvailable(context)){
            mLoadingLayout.setStatus(LoadingLayout.Loading);
            getCallListIng();
        }else {
            mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    private void getCallListIng() {
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");

        // With empty-string defaults, missing credentials are still posted rather than stopping
        // the request.
        OkHttpUtils.post().url(Constants.call_getListIng)
            .addParams("username",username)
            .addParams("accessKey",accessKey)
            .tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure keeps any rows loaded earlier and only changes the status.
                    LogUtils.e(e.getMessage());
                    if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    // An empty or malformed body is treated as an error without touching datas.
                    if (TextUtils.isEmpty(response) || !isGoodJson(response)){
                        if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    String obj = jsonObject.getString("obj");

                    // Each well-formed response clears the list before resCode is checked, so a
                    // failure code leaves an empty list under the Error status and a toast of
                    // resMsg.
                    if (datas!=null&&datas.size()>0) datas.clear();
                    adapter.notifyDataSetChanged();

                    // A missing resCode gives null, fails this comparison and takes the error
                    // path.
                    if ("0".equals(resCode)){
                        if (!TextUtils.isEmpty(obj)){

                            // For example, obj holding two objects yields two items, which are
                            // appended to the emptied datas and shown with Success.
                            List<CallPropertyIngItem> list = JSON.parseArray(obj, CallPropertyIngItem.class);
                            // An empty array returns here with the list cleared and the Empty
                            // status shown.
                            if (list==null||list.size()<=0) {
                                if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Empty);
                                return ;
                            }
                            datas.addAll(list);
                            adapter.notifyDataSetChanged();

                            // 切换加载成功的视图
                            if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Success);
                        }else{
                            // A success code with an empty obj is shown as Error here, not as
                            // Empty.
                            if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                    }else {
                        if (mLoadingLayout!=null)mLoadingLayout.setStatus(LoadingLayout.Error);
                        showToast(resMsg);
                    }
                }
            });
    }

    /**
     * EventBus 数据刷新
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(EventRefreshCallList event){
        // Events whose refresh is false are dropped.
        if (event.refresh){
            refreshData();
        }
    }

    /**
     * Same steps as initData: the refresh shows Loading and the callback replaces the whole list.
     */
    private void refreshData() {
        if (RxNetUtils.isAvailable(context)){
            mLoadingLayout.setStatus(LoadingLayout.Loading);
            getCallListIng();
        }else {
            mLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the bus would keep a reference to the fragment and keep calling
        // onSubscribe after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_call_property_ing;
    }
}
