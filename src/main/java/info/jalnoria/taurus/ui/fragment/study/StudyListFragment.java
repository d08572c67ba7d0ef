/*
 * Shows a list of study items fetched from the server and acts on a tapped row: a type "1" row
 * opens a video player, and a type "3" row becomes the new parent and triggers a fresh fetch. That
 * fetch replaces the list on the same screen. initView sets up the loading layout and the list,
 * and initData makes the first request. The loading layout's reload action repeats the request
 * through refreshData. mData is the one list shared by the adapter and the network callback, and
 * mParentId carries the current parent between clicks and requests.
 */
package info.jalnoria.taurus.ui.fragment.study;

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
import com.example.xrecyclerview.XRecyclerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.StudyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.Study;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayer;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StudyListFragment extends BaseFragment {
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;
    private int TYPE;
        String targetUserId = "";
    private String type = "";
    private String type_mycircle = "";
    private String type_mypost = "";
    private String type_hotcircle = "1";
    /**
     * Sent as the parent.id query parameter of every list request, and passed to the player as
     * parentId. A click on a type "3" row replaces it with that row's id.
     */
    private String mParentId="";
    /**
     * 当前页数
     */
    private int pageNum = 1;
    private String pages = "";
    private String DETIL_TYPE = "content";
    private StudyListAdapter mAdapterRank;
    /**
     * Backing list for the adapter. initRecyclerView creates a new instance right before building
     * the adapter, so the clear and addAll in getNetData change what the adapter shows. onDestroy
     * sets it to null.
     */
    List<Study> mData = new ArrayList<>();
    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    Unbinder unbinder;

    /**
     * Returns the bound view when present. Otherwise it looks the same id up in the host
     * activity's view tree, which is the path taken once unbind or onDestroy has cleared the
     * field.
     */
    public RecyclerView getListView() {
        if (mRecyclerView != null) {
            return mRecyclerView;
        }
        return context.findViewById(R.id.xrv_todolist);
    }

    @Override
    protected int getRootViewId() {
        // The ids bound by StudyListFragment_ViewBinding, xrv_todolist and rank_loadingLayout,
        // must exist in this layout, or binding throws.
        return R.layout.fragment_rank_month;
    }

    @Override
    protected void initView() {
        // These texts appear when getNetData sets the Empty status or onError sets the Error
        // status.
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        // The reload action re-runs the fetch with whatever mParentId currently holds.
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh here and load-more below are both turned off, and getNetData sends no
        // page parameter, so the whole list comes from one response.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        mRecyclerView.setHasFixedSize(true);
        mData = new ArrayList<>();
        mAdapterRank = new StudyListAdapter(R.layout.item_study_content, (ArrayList) mData,context);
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
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is shifted down by one before indexing mData, so position 1
                // reads mData.get(0). A row whose type is neither "1" nor "3" does nothing on
                // click. The video address is Constants.imgbase with the row's href appended, and
                // a null study type is shown as "暂无".
                if(mData.get(position-1).getType().equals("1")){
                    Intent intent = new Intent(context, SimplePlayer.class);
                    intent.putExtra("videoUrl", Constants.imgbase+mData.get(position-1).getHref());
                    intent.putExtra("title", mData.get(position-1).getName());//视频名称
                    intent.putExtra("parentId", mParentId);
                    intent.putExtra("tag", "课程分类:"+(mData.get(position-1).getStudyType()==null? "暂无":mData.get(position-1).getStudyType()));
                    intent.putExtra("expandable", mData.get(position-1).getStudyIntro());
                    startActivity(intent);
                }else if(mData.get(position-1).getType().equals("3")){
                    // The row's id is stored before the call, so getNetData requests with it. The
                    // same screen then shows the rows returned for that id.
                    mParentId = mData.get(position-1).getId();
                    getNetData();

                }

            }
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }



    /**
     * Reads username and accessKey from SPUtils on each call and sends them with mParentId as
     * query parameters of a GET request. The request is tagged with this fragment so onDestroy can
     * cancel it. Without a network, only the No_Network status is set and no request is made.
     */
    private void getNetData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.get().url(Constants.study_get_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("parent.id", mParentId)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request sets Error and leaves any rows already in mData in
                            // place.
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // onDestroy nulls mData and mRecyclerView, so a reply arriving after
                            // it stops here.
                            if (mData == null || mRecyclerView == null) {
                                return;
                            }
                            // Old rows are cleared before parsing, so each reply replaces the
                            // list. An empty, non-JSON or non-"0" reply therefore leaves the list
                            // empty with the loading status unchanged.
                            if (null != mData && mData.size() > 0) {
                                mData.clear();
                                mAdapterRank.notifyDataSetChanged();
                            }

                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");

                                    // Using "0".equals treats a missing resCode as failure, which
                                    // leads to the toast.
                                    if ("0".equals(resCode)) {

                                        String obj = jsonObject.getString("obj");
                                        // If resCode is "0" but obj is empty, no status is set at
                                        // all.
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<Study> dataList = JSON.parseArray(obj, Study.class);
                                            if (dataList == null || dataList.size() == 0) {
                                                if (mLoading != null) {
                                                    mLoading.setStatus(LoadingLayout.Empty);
                                                }
                                            } else {
                                                mData.addAll(dataList);
                                                mAdapterRank.notifyDataSetChanged();
                                                mRecyclerView.refreshComplete();
                                                if (mLoading != null) {
                                                    mLoading.setStatus(LoadingLayout.Success);
                                                }
                                            }
                                        }
                                    }else{
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });

        } else {
            if (mLoading != null) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * Shows the Loading status before repeating the request, so the reload action gives visible
     * feedback.
     */
    public void refreshData() {
        mLoading.setStatus(LoadingLayout.Loading);
        pageNum = 1;
        getNetData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The early return in onResponse checks for this null.
        mData=null;
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
        EventBus.getDefault().unregister(this);
        // cancelTag(this) drops requests still pending for this fragment, matching the tag(this)
        // set in getNetData.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the view the base class returns. The unbinder is kept
        // so onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public StudyListFragment(){};

    /**
     * Stores the given value in TYPE. The no-arg constructor above leaves TYPE at 0.
     */
    public StudyListFragment(int type) {
        TYPE = type;
    }
}
