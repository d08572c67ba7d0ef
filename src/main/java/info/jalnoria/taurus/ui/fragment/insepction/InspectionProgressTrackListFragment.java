/*
 * Shows a paged, searchable list of inspection exception records for one processing state, with a
 * horizontal row of status-type filter chips above it. initView reads the state from the arguments
 * and sets up the loading layout, both recycler views and the search view. initData then requests
 * page 1 of the list and the filter types. Typing a search, picking a filter chip or reloading
 * calls getNetData, which posts TYPE, status_type, the query and pageNum to the list endpoint;
 * page 1 replaces dataList, later pages append to it, and pages is recomputed from the total
 * count. initListener uses mAdapter and approveTypeAdapter, so it needs initRecyclerView to have
 * run first.
 */
package info.jalnoria.taurus.ui.fragment.insepction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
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
import info.jalnoria.taurus.adapter.inspection.InspectionProgressTrackListAdapter;
import info.jalnoria.taurus.adapter.inspection.InspectionTypeAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.pupApproveItem;
import info.jalnoria.taurus.entity.inspection.InspectionProgressTrackListEntity;
import info.jalnoria.taurus.entity.inspection.InspectionProgressType;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProgressTrackDetailActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.SoftInputManagerUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class InspectionProgressTrackListFragment extends BaseFragment {

    /**
     * These view fields are assigned by InspectionProgressTrackListFragment_ViewBinding from the
     * layout returned by getRootViewId, and set back to null on unbind.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_inspection_progress_track)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_search)
    LinearLayout mLLSearch;
    @BindView(R.id.searchView_inspection_progress_track)
    SearchView mSearchView;
    private InspectionProgressTrackListAdapter mAdapter;
    /**
     * Processing state read from the "type" argument. It is sent as auditRes, passed on to the
     * detail screen, and 0 selects the unprocessed empty-state text.
     */
    private int TYPE;
    /**
     * Backing list shared by reference with mAdapter: page-1 responses clear it, and every
     * response with rows appends to it.
     */
    private List<InspectionProgressTrackListEntity> dataList = new ArrayList<>(15);
    /**
     * Total page count at 10 rows per page, taken from the last response's count. It stays 0 until
     * a response arrives, and while it is 0 load-more requests nothing.
     */
    private int pages;
    private InputMethodManager mImm;
    @BindView(R.id.inspection_progress_track_ll_subTab)
    LinearLayout mLLSubTab;
    @BindView(R.id.inspection_progress_track_type_top_list)
    RecyclerView mTypeTopRv;
    private InspectionTypeAdapter approveTypeAdapter;
    /**
     * Type value of the selected filter chip, sent as targetType; the empty string is the "all"
     * chip's value.
     */
    private String status_type = "";
    /**
     * Chips shown in the filter row. Rebuilding it and tapping a chip both leave exactly one item
     * enabled.
     */
    private ArrayList<pupApproveItem> pupList = new ArrayList<>();
    private List<InspectionProgressType> typesDatas = new ArrayList<>(15);
    /**
     * 1-based page number for the next list request; search and filter changes reset it to 1.
     */
    private int pageNum = 1;

    /**
     * Puts the state in the arguments so it survives fragment recreation; initView reads it back
     * with a default of 0.
     */
    public static InspectionProgressTrackListFragment getInstance(int type) {
        InspectionProgressTrackListFragment fragment = new InspectionProgressTrackListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        // The size check skips a click whose position no longer exists because a page-1 response
        // cleared dataList.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataList != null && dataList.size() > position) {
                    Intent intent = new Intent(getContext(), InspectionProgressTrackDetailActivity.class);
                    intent.putExtra("excId", dataList.get(position).getId());
                    intent.putExtra("type", TYPE);
                    startActivity(intent);
                }
            }
        });
        // Retries from the error, empty or no-network state with an empty query, keeping the
        // current pageNum and status_type.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getNetData("");
            }
        });
        // pageNum is incremented before the check. For example, with pages = 3 and pageNum = 3 it
        // becomes 4, so loadMoreEnd is shown and no request is sent.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (pages > 0) {
                    if (pageNum <= pages) {
                        getNetData(mSearchView.getQuery().toString());
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        }, mRecyclerView);

        // Searching runs on every text change, not on submit. Returning false leaves the
        // SearchView's default handling in place.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                doSearch(query);
                return false;
            }
        });
        // A tap enables only the tapped chip, stores its type, resets to page 1 and refetches with
        // an empty query, so any typed search text is not applied.
        approveTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pupList != null && pupList.size() > position) {
                    for (int i = 0; i < pupList.size(); i++) {
                        pupApproveItem item = pupList.get(i);
                        if (position != i) {
                            item.setEnabled(false);
                        } else {
                            item.setEnabled(true);
                            status_type = pupList.get(i).getType();
                            pageNum = 1;
                            getNetData("");
                        }
                    }
                    approveTypeAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Resetting to page 1 makes the response replace the list instead of appending to it.
     */
    private void doSearch(String query) {
        pageNum = 1;
        getNetData(query);
    }

    @Override
    protected void initView() {
        // The arguments must have been set through getInstance; the 0 default is used only if the
        // key is missing.
        TYPE = getArguments().getInt("type", 0);
        mLoadingLayout.setEmptyImage(R.mipmap.ic_empty_approve);
        // Loading stays visible until the first list response or error changes the status.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        if (TYPE == 0) {
            mLoadingLayout.setEmptyText("没有未处理的异常");
        } else {
            mLoadingLayout.setEmptyText("没有已处理的异常");
        }
        initRecyclerView();

        initSearchView();

    }

    private void initSearchView() {
        // The SearchView is expanded below, which gives it focus, so the keyboard is hidden at the
        // end of this method.
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setIconified(false);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setIconifiedByDefault(false);
        // Keeps the soft keyboard from opening just because the window gains focus.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (null != mSearchView) {
            // Reads SearchView's private mSearchPlate field by reflection to make its background
            // transparent. If the field is missing, the exception is printed and the default
            // background stays.
            Class<?> argClass = mSearchView.getClass();
            try {
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // the search view has taken focus; keep the soft keyboard hidden
        hideInputManager();
    }

    /**
     * Hides the keyboard using the search view's window token, then clears focus so it does not
     * reopen. mImm is null until initSearchView has run.
     */
    public void hideInputManager() {
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);

            }
            mSearchView.clearFocus();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // The adapter holds dataList itself, so changes to that list show up after
        // notifyDataSetChanged.
        mAdapter = new InspectionProgressTrackListAdapter(R.layout.item_inspection_progress_track_list, dataList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);


        // The filter row uses its own horizontal layout manager, because a layout manager cannot
        // be shared between two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTypeTopRv.setLayoutManager(mLayoutManager);
        mTypeTopRv.setHasFixedSize(true);
        // The filter adapter holds pupList, which getprocessTypes rebuilds in place.
        approveTypeAdapter = new InspectionTypeAdapter(R.layout.fragment_pup_inspection_list, pupList);
        approveTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mTypeTopRv.setAdapter(approveTypeAdapter);
    }

    @Override
    protected void initData() {
        // Two independent requests. The list starts with an empty status_type, meaning all types,
        // before any chips exist.
        getNetData("");
        getprocessTypes();
    }

    /**
     * 获取异常处理状态类型，显示在上部分供选择
     */
    private void getprocessTypes() {
        // When no network is available, nothing is requested and only a toast is shown.
        if (RxNetUtils.isAvailable(context)) {
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.get().url(Constants.get_inspection_progress_track_typechose)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The response envelope carries resCode ("0" means success), resMsg
                            // for the toast and obj as a JSON string payload.
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                if (TextUtils.equals(resCode, "0")) {
                                    if (obj != null) {
                                        List<InspectionProgressType> arrayList = JSON
                                                .parseArray(obj, InspectionProgressType.class);
                                        // Replaces the type list, then rebuilds the chips from
                                        // scratch.
                                        if (typesDatas.size() > 0) {
                                            typesDatas.clear();
                                        }
                                        typesDatas.addAll(arrayList);
                                        if (pupList != null) {
                                            pupList.clear();
                                        }
                                        if (typesDatas != null && typesDatas.size() > 0) {
                                            /*首项为“全部”，其后加入 id 不为空的状态类型*/
                                            for (int i = 0; i < typesDatas.size() + 1; i++) {
                                                pupApproveItem item = new pupApproveItem();
                                                if (i == 0) {
                                                    item.setItemName("全部");
                                                    item.setType("");
                                                    item.setEnabled(true);
                                                    pupList.add(item);
                                                } else {
                                                    if (!TextUtils.isEmpty(typesDatas.get(i - 1).getId())) {
                                                        item.setItemName(typesDatas.get(i - 1).getLabel());
                                                        item.setType(typesDatas.get(i - 1).getValue());
                                                        item.setEnabled(false);
                                                        pupList.add(item);
                                                    }
                                                }
                                            }
                                            // Reached only when the type list is non-empty; an
                                            // empty array leaves pupList empty.
                                            approveTypeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A non-zero resCode shows the server message and leaves the
                                    // chips unchanged.
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取筛选类型失败");
                            }
                        }
                    });
        } else {
            showToast("网络连接异常！");
        }
    }

    /**
     * The null checks on mLoadingLayout cover responses that arrive after unbind has set the view
     * fields to null.
     */
    private void getNetData(String query) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.Loading);
        }
        getProgressTrackList(query);
    }

    private void getProgressTrackList(String query) {
        if (RxNetUtils.isAvailable(context)) {
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.get_inspection_progress_track_list;

            // pageSize is fixed at "10", which must match the divisor used when pages is computed
            // from count.
            OkHttpUtils.post().url(url)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("pageNo", String.valueOf(pageNum))
                    .addParams("pageSize", "10")
                    .addParams("auditRes", String.valueOf(TYPE))
                    .addParams("targetType", status_type)
                    .addParams("searchParam", query)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                String obj = object.getString("obj");
                                if (TextUtils.equals(resCode, "0")) {
                                    if (!TextUtils.isEmpty(obj)) {
                                        JSONObject data = JSON.parseObject(obj);

                                        /*总条数*/
                                        int count = data.getInteger("count");
                                        // pages is count divided by 10, rounded up: a count of 25
                                        // gives 3, 20 gives 2 and 0 gives 0.
                                        if (count % 10 == 0) {
                                            pages = count / 10;
                                        } else {
                                            pages = count / 10 + 1;
                                        }
                                        String list = data.getString("list");
                                        if (!TextUtils.isEmpty(list)) {
                                            List<InspectionProgressTrackListEntity> arrayList = JSON
                                                    .parseArray(list, InspectionProgressTrackListEntity.class);

                                            // Only page 1 clears the list, so a new search or
                                            // filter replaces the rows while later pages add to
                                            // them.
                                            if (pageNum == 1) {
                                                if (dataList != null) {
                                                    dataList.clear();
                                                } else {
                                                    dataList = arrayList;
                                                }
                                            }
                                            dataList.addAll(arrayList);


                                            // The status follows the accumulated list, not just
                                            // this page, so appended pages keep Success.
                                            if (dataList != null && dataList.size() > 0) {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                                }
                                            } else {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            }

                                            // With pages = 3, loading page 2 or 3 calls
                                            // loadMoreComplete. A count of 0 makes pages 0, so
                                            // loadMoreEnd is called.
                                            if (pages > 0 && pageNum <= pages) {
                                                mAdapter.loadMoreComplete();
                                            } else {
                                                mAdapter.loadMoreEnd();
                                            }

                                        } else {
                                            // An empty "list" string sets Empty without touching
                                            // dataList or the load-more state.
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        }

                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                    }

                                    // Refreshes the rows after every response with success code,
                                    // whatever branch ran above.
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero resCode shows the empty state plus the server's
                                    // message.
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                    showToast(resMsg);
                                }
                            } else {
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }
                        }
                    });
        } else {
            // When offline, the list shows the no-network state, and its reload listener can
            // retry.
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the default SoftInputManagerUtil to tear itself down when this fragment is
        // destroyed.
        SoftInputManagerUtil.getDefault().destoryItself();
    }

    public void showSoftInput() {
        // This local variable hides the mImm field. It toggles the keyboard instead of forcing it
        // open, so it hides the keyboard if it is already showing.
        InputMethodManager mImm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        mImm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected int getRootViewId() {
        // Root layout whose ids the binding class looks up.
        return R.layout.fragment_inspection_progress_track_list;
    }
}
