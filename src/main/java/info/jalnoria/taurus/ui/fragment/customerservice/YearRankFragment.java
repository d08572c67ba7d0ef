/*
 * Shows a monthly or yearly ranking list of RankPersonEntity rows in an XRecyclerView, with a
 * LoadingLayout for the loading, empty, error and no-network states. TYPE is set by the
 * constructor and saved in the arguments; it picks which ranking URL getNetData posts to, and the
 * date sent with the request comes from the hosting ManageRankActivity. initView sets up the list,
 * initData starts the first load, and the LoadingLayout reload tap runs refreshData. Views are
 * bound in onCreateView and unbound in onDestroyView, and pending requests are cancelled in
 * onDestroy.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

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
import com.example.xrecyclerview.XRecyclerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.RankAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.RankPersonEntity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageRankActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * description 月度/年度排行界面
 */
public class YearRankFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;

    /**
     * The two TYPE values that load a list; initData and getNetData compare TYPE against them.
     */
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;
    private int TYPE;
    String targetUserId = "";
    private String type = "";
    private String type_mycircle = "";
    private String type_mypost = "";
    private String type_hotcircle = "1";
    private int pageNum = 1;
    private String pages = "";
    /**
     * Passed to RankAdapter as its detail type.
     */
    private String DETIL_TYPE = "content";
    private ManageRankActivity mContext;

    List<RankPersonEntity> mData = new ArrayList<>();
    private RankAdapter mAdapterRank;


    public YearRankFragment() {
    }

    /**
     * TYPE picks the list: TYPE_MONTH or TYPE_YEAR. The no-argument constructor leaves TYPE at 0,
     * and then initData loads nothing, unless the system made the fragment anew: then initData reads
     * TYPE back from the arguments stored here.
     */
    public YearRankFragment(int type) {
        this.TYPE = type;
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        setArguments(bundle);//系统重建页面时用无参构造，类型从参数里取回

    }

    /**
     * Returns the bound list. Once the views are unbound, it looks up the same id through context
     * instead, and that lookup returns null when no such view exists.
     */
    public RecyclerView getListView() {
        if (mRecyclerView != null) {
            return mRecyclerView;
        } else {
            return context.findViewById(R.id.xrv_todolist);
        }
    }


    @Override
    protected void initListener() {
        // A reload tap on the LoadingLayout re-runs the request through refreshData.
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
    }

    @Override
    protected void initView() {
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);

        // mData is replaced here and handed to the adapter. getNetData later fills this same list
        // in place, so it must not be reassigned while the adapter uses it.
        mData = new ArrayList<>();
        mAdapterRank = new RankAdapter(R.layout.item_rank_content, mData, context, DETIL_TYPE);
        mRecyclerView.setAdapter(mAdapterRank);
        // Load-more is off in both the adapter and the XRecyclerView, and both listener callbacks
        // are empty. So pulling the list starts no request; only initData and refreshData load.
        mAdapterRank.setEnableLoadMore(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            TYPE = getArguments().getInt("TYPE");
        }
        // Any value other than TYPE_MONTH or TYPE_YEAR, including the default 0, starts no
        // request.
        switch (TYPE) {
            case 0:
                break;
            case TYPE_MONTH:
                getNetData();
                break;
            case TYPE_YEAR:
                getNetData();
                break;
        }

    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_rank_month;
    }

    private void getNetData() {

        String staticusername = SPUtils.getString("staticusername", "");

        // staticusername, when stored, is sent in place of username. Example: staticusername "a"
        // and username "b" send "a"; staticusername "" sends "b".
        String username = (TextUtils.isEmpty(staticusername)) ? SPUtils.getString("username", "") : SPUtils.getString("staticusername", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Any TYPE other than TYPE_MONTH uses the yearly URL.
        String netUrl = (TYPE == TYPE_MONTH) ? Constants.customerService_getRankMonth : Constants.customerService_getRankYear;
        if (RxNetUtils.isAvailable(context)) {
            // Tagged with this fragment so onDestroy can cancel it. The cny parameter requires the
            // hosting activity to be a ManageRankActivity, or the cast fails.
            OkHttpUtils.post().url(netUrl)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .tag(this)
                    .addParams("cny", ((ManageRankActivity) getActivity()).getDate())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // mLoading is null once the views are unbound, so each status update checks it
                    // first.
                    if (mLoading != null) {
                        mLoading.setStatus(LoadingLayout.Error);
                    }
                    // 关闭进度框
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);

                    // 关闭进度框
                    hidePDialog();

                    // Old rows are dropped on every response before the new one is parsed.
                    if (mData != null && mData.size() > 0) {
                        mData.clear();
                    }

                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);

                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");

                        if ("0".equals(resCode)) {//请求成功
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {

                                List<RankPersonEntity> rankPersonEntitys = JSON.parseArray(obj, RankPersonEntity.class);
                                // A null or empty array shows the Empty state and returns before
                                // any rows are added.
                                if (rankPersonEntitys == null || rankPersonEntitys.size() == 0) {
                                    if (mLoading != null) {
                                        mLoading.setStatus(LoadingLayout.Empty);
                                    }
                                    return;
                                }
                                // Rows are appended to the list the adapter holds. The list is
                                // then redrawn and the XRecyclerView's refresh indicator is ended.
                                mData.addAll(rankPersonEntitys);
                                mAdapterRank.notifyDataSetChanged();
                                mRecyclerView.refreshComplete();

                                if (mLoading != null) {
                                    mLoading.setStatus(LoadingLayout.Success);
                                }
                            }
                        } else {
                            // A resCode other than "0" shows the server's resMsg and leaves the
                            // loading status as it was. An empty body or malformed JSON changes
                            // nothing on screen.
                            showToast(resMsg);
                        }
                    }
                }
            });
        } else {
            // Without a network, no request is sent and the No_Network state is shown.
            if (mLoading != null) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * Shows Loading and reloads with the same TYPE and the activity's current date; pageNum is
     * reset to 1.
     */
    public void refreshData() {
        mLoading.setStatus(LoadingLayout.Loading);
        pageNum = 1;
        getNetData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mData = null;
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
        EventBus.getDefault().unregister(this);
        // Cancels this fragment's pending requests (tagged with it).
        OkHttpUtils.getInstance().cancelTag(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound views. After that,
        // mRecyclerView and mLoading are null, which is why the network callbacks check mLoading.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
