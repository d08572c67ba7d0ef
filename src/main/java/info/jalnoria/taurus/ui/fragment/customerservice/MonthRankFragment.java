/*
 * Loads a month or year ranking from the server into an XRecyclerView wrapped in a LoadingLayout.
 * The rank kind lives in TYPE, which the rankType constructor sets and also stores in the
 * arguments; initData reads it back and calls getNetData. getNetData picks the endpoint and posts
 * the stored username, accessKey and the host activity's getDate value. It then sets the
 * LoadingLayout to Success, Empty, Error or No_Network. A reload tap goes through refreshData,
 * which shows Loading and requests again. onDestroy cancels requests tagged with this fragment.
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

public class MonthRankFragment extends BaseFragment {
    Unbinder unbinder;
    private ManageRankActivity mContext;
    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    /**
     * getNetData sends 101 to the month endpoint and any other TYPE to the year endpoint.
     */
    private final int TYPE_MONTH = 101;//月排名
    private final int TYPE_YEAR = 102;//年排名
    private int TYPE ;//记录当前月排名或年排名类型
    private RankAdapter mAdapterRank;
    String targetUserId = "";
    private String type = "";
    private String type_mycircle = "";//我的
    private String type_mypost = "";//我的
    private String type_hotcircle = "1";//热度
    private int pageNum = 1;
    private String pages = ""; // 加载多少页
    private String DETIL_TYPE = "content";
    /**
     * initRecyclerView replaces this list and passes the new object to RankAdapter. onResponse
     * clears and refills that same object before notifying the adapter, and onDestroy sets the
     * field to null.
     */
    List<RankPersonEntity> mData = new ArrayList<>();

    /**
     * With this constructor TYPE stays 0, so initData starts no request and a later reload uses the
     * year endpoint, unless the system made the fragment anew: then initData reads TYPE back from
     * the arguments that the rankType constructor stored.
     */
    public MonthRankFragment(){

    }

    public MonthRankFragment(int rankType){
        TYPE = rankType;
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", rankType);
        setArguments(bundle);//系统重建页面时用无参构造，类型从参数里取回
    }

    /**
     * Returns the bound list when binding has run; otherwise it looks up the same id through the
     * inherited context field, and findViewById yields null when no view with that id is found
     * there.
     */
    public RecyclerView getListView() {
        if (null != mRecyclerView) {
            return mRecyclerView;
        }
        return (RecyclerView) context.findViewById(R.id.xrv_todolist);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_rank_month;
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
    }

    @Override
    protected void initView() {
        // These texts show when getNetData sets the Empty or Error status.
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(llm);
        // Pull-to-refresh here and load-more below are both switched off, so rows change only
        // through getNetData.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        mData = new ArrayList<>();
        // The cast holds because mData was created as an ArrayList just above. DETIL_TYPE passes
        // "content" to the adapter.
        mAdapterRank = new RankAdapter(R.layout.item_rank_content,(ArrayList<RankPersonEntity>) mData,context,DETIL_TYPE);
        mRecyclerView.setAdapter(mAdapterRank);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapterRank.setEnableLoadMore(false);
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
        // When arguments are present they override the field. A value other than 101 or 102
        // matches no case, so nothing is requested and the LoadingLayout status stays as it was.
        if (getArguments() != null) {
            TYPE = getArguments().getInt("TYPE");
        }
        switch (TYPE) {
            case TYPE_MONTH:
                getNetData();
                break;
            case TYPE_YEAR:
                getNetData();
                break;
        }
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // Prefers staticusername and falls back to username only when staticusername is stored
        // empty or missing; for example, staticusername "" and username "a" send "a".
        String username = TextUtils.isEmpty(SPUtils.getString("staticusername", "")) ?
                SPUtils.getString("username", "") : SPUtils.getString("staticusername", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String URL = "";
        if (TYPE == TYPE_MONTH) {
            URL = Constants.customerService_getRankMonth;
        } else {
            URL = Constants.customerService_getRankYear;
        }


        // With no network, no request is made, the layout shows No_Network, and the list keeps its
        // previous rows.
        if (RxNetUtils.isAvailable(context)) {
            // tag(this) lets onDestroy cancel this call by its tag. The cny value is read from the
            // host activity, so this fragment must sit in a ManageRankActivity; otherwise the cast
            // throws ClassCastException before the request is built.
            OkHttpUtils.post().url(URL)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .tag(this)
                    .addParams("cny",((ManageRankActivity)getActivity()).getDate())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The progress dialog is hidden on this path and on the response path, so
                    // neither outcome leaves it showing.
                    LogUtils.e(e.getMessage());
                    if (null != mLoading) {
                        mLoading.setStatus(LoadingLayout.Error);
                    }
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);
                    hidePDialog();
                    // Old rows are removed before the reply is checked, so each reply replaces the
                    // list rather than adding to it.
                    if (mData != null && mData.size() > 0) {
                        mData.clear();
                    }
                    // A blank reply or one that fails isGoodJson goes no further after the dialog
                    // is hidden, and the status stays as it was.
                    if (!TextUtils.isEmpty(response)&&isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // A resCode of "0" means success; any other code only shows resMsg as a
                        // toast.
                        if ("0".equals(resCode)) {
                            String data = jsonObject.getString("obj");
                            // An empty obj string stops here, so no status change happens on that
                            // path.
                            if(!TextUtils.isEmpty(data)) {
                                List<RankPersonEntity> list = JSON.parseArray(data, RankPersonEntity.class);
                                //成功返回
                                if(list!=null&&list.size()!=0) {
                                    mData.addAll(list);
                                    mAdapterRank.notifyDataSetChanged();
                                    mRecyclerView.refreshComplete();
                                    if (null != mLoading) {//隐藏页面缺省提示
                                        mLoading.setStatus(LoadingLayout.Success);
                                    }
                                }else {
                                    if (null != mLoading) {//显示空提示
                                        mLoading.setStatus(LoadingLayout.Empty);
                                    }
                                }
                            }
                        } else {
                            showToast(resMsg);
                        }
                    }
                }
            });
        } else {
            if (null != mLoading) {
                mLoading.setStatus(LoadingLayout.No_Network);//设置缺省状态
            }
        }

    }


    public void refreshData() {
        // Setting Loading first keeps the screen in a progress state until one of the callbacks
        // sets a final status.
        mLoading.setStatus(LoadingLayout.Loading);
        pageNum = 1;
        getNetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        mData=null;
        if (null != mRecyclerView) {
            mRecyclerView=null;

        }
        // Unregisters this fragment from the default EventBus and cancels any pending OkHttpUtils
        // request tagged with this fragment.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class returns, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and mLoading through the binding; a second call would throw, because
        // the binding refuses to clear twice.
        unbinder.unbind();
    }

}
