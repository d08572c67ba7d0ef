/*
 * Shows a paged list of notices (category type 3) fetched from the server, with pull-to-refresh,
 * load-more, reload from the error view and a "mark all read" button. initView builds the adapter
 * over noticeList, and initData fetches page 1 unless the stored "outFlg" is "1". getNoticeData
 * appends each returned page to that shared list and sets the loading status and isLastPage.
 * Refresh and mark-all-read reset to page 1, clear the list and fetch again. Tapping an item opens
 * it in BaseWebViewActivity and marks it read locally, and refresh paths post
 * Event_RefreshNoticeTab so the tab can update its badge.
 */
package info.jalnoria.taurus.ui.fragment.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.notice.NoticeListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.notice.NoticeMultiEntity;
import info.jalnoria.taurus.event.Event_RefreshNoticeTab;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoticeIndexFragment extends BaseFragment {
    @BindView(R.id.notice_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.notice_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.notice_all_read)
    TextView myAllRead;

    /**
     * 1-based page number sent with the next list request; load-more increments it before
     * requesting and refreshData resets it to 1.
     */
    private int pageNo = 1;
    private NoticeListAdapter mAdapter;
    /**
     * Set by getNoticeData once pageNo reaches the server's total page count or a page comes back
     * empty; while true, load-more only ends the footer.
     */
    private boolean isLastPage = false;
    /**
     * Backing list handed to NoticeListAdapter, so items appended or flagged here show after a
     * notifyDataSetChanged; pages are appended without removing duplicates.
     */
    private List<NoticeMultiEntity> noticeList = new ArrayList<>(20);
    private String result_content1;
    private String result_createBy1;
    private String result_createTime1;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_notice_index;
    }

    @Override
    protected void initListener() {
        // Only items of type 2 react to taps; getNoticeData sets every item it appends to type 2.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from the shared check for this view id drops the tap before any
                // item is read.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                String link = noticeList.get(position).getLink();
                String pdfFile = noticeList.get(position).getPdfFile();
                String articleType = noticeList.get(position).getArticleType();
                if(noticeList.get(position).getItemType()==2){
                    if (TextUtils.isEmpty(link)) {
                        showToast("sorry，详情链接不存在哦~");
                    } else {
                        Bundle bundle = new Bundle();
                        // The stored link is relative and is joined onto Constants.imgbase;
                        // articleType and pdfFile go along as extras so the web view can choose
                        // how to show the item.
                        bundle.putString("url_remote", Constants.imgbase + link);
                        bundle.putString("inType", "annovice");
                        bundle.putString("type", articleType);
                        bundle.putString("pdf", pdfFile);
                        enterNextActivity(BaseWebViewActivity.class, bundle);
                        // Sets readFlag to 1 on the local item only, after the detail screen has
                        // been started, and redraws so the unread look clears without a refetch.
                        try {
                            noticeList.get(position).setReadFlag(1);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Reload from the loading layout's retry view shows the loading state and restarts from
        // page 1 through refreshData.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
                refreshData();
            }
        });
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With "outFlg" equal to "1" nothing is fetched and the spinner is stopped at
                // once; otherwise the list is reloaded from page 1. The badge event below is
                // posted in both cases.
                if(TextUtils.equals("1",SPUtils.getString("outFlg",""))){
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }else{
                    if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Loading);
                    }
                    refreshData();
                }
                //向tab发送刷新角标的通知
                EventBus.getDefault().post(new Event_RefreshNoticeTab(true));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request so getNoticeData asks for the next page; when
                // offline the layout is set to status 3 and no request is sent.
                if (!isLastPage) {
                    pageNo++;
                    if (RxNetUtils.isAvailable(context)) {
                        getNoticeData();
                    } else {
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(3);
                        }
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    protected void initView() {
        // The empty text depends on "outFlg", because initData shows the empty state straight away
        // for "1" and never requests data.
        if(TextUtils.equals("1",SPUtils.getString("outFlg",""))){
            mLoadingLayout.setEmptyText("抱歉，暂无权限查看公告");
        }else{
            mLoadingLayout.setEmptyText("暂无公告");
        }
        mLoadingLayout.setErrorText("服务器数据发生错误");
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        //先初始化列表
        initListView();
        //再初始化RefreshLayout
        initRefreshLayout();
    }

    //初始化SwipeRefreshLayout
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, android.R.color.holo_green_light, R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    //初始化myRecyclerView
    private void initListView() {
        // The adapter holds the same list instance as noticeList, which is why refreshData clears
        // that list instead of replacing it.
        mAdapter = new NoticeListAdapter(noticeList);
        /*linearLayoutManager的第二个参数，vertical或者是horizontal,*/
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change; the list
        // fills its parent.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取公告信息
     */
    @Override
    protected void initData() {
        // When "outFlg" is "1" the empty state with the no-permission text is shown and no request
        // is made; otherwise page 1 (pageNo starts at 1) is fetched if the network is up.
        if(TextUtils.equals("1",SPUtils.getString("outFlg",""))){
            mLoadingLayout.setStatus(LoadingLayout.Empty);
        }else{
            if (RxNetUtils.isAvailable(context)) {
                getNoticeData();
            } else {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(3);
                }
            }
        }
    }

    //刷新数据
    private void refreshData() {
        // Resets paging first so the request below asks for page 1 and load-more is allowed again.
        pageNo = 1;
        isLastPage = false;
        if (RxNetUtils.isAvailable(context)) {
            // The old items are cleared only when the network is available, so an offline refresh
            // keeps the current list on screen and just stops the spinner.
            if (noticeList != null && noticeList.size() > 0) {
                noticeList.clear();
                mAdapter.notifyDataSetChanged();
            }
            getNoticeData();
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(3);
            }
        }
    }



    /**
     * 修改已读状态
     */
    private void updateReadById(String contentId) {
        // Sends the given content id with the stored username and access key; the progress dialog
        // and request happen only when the network is up.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.updateReadById)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("contentId", contentId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // Empty or malformed bodies are ignored after the dialog is hidden;
                            // resCode "1" and "2" show the server message as a toast.
                            if (TextUtils.isEmpty(response)) return;
                            if (!BaseFragment.isGoodJson(response))return;
                            JSONObject responseObj = JSON.parseObject(response);
                            String resCode = responseObj.getString("resCode");
                            String resMsg = responseObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                TextUtils.isEmpty(responseObj.getString("obj"));
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
                               showToast(resMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 获得首页信息公告列表
     */
    private void getNoticeData() {
        // Requests one page of pageSize 10 for category "3" with the stored credentials, using the
        // current pageNo; the callback updates noticeList, isLastPage, the loading layout and the
        // load-more footer.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.article_list)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("categoryType", "3")
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the error state and stops the pull-to-refresh
                        // spinner, leaving noticeList and pageNo as they are.
                        LogUtils.w(e.getMessage());
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body must be non-empty and well-formed JSON; anything else falls to
                        // the error state at the bottom.
                        if (!TextUtils.isEmpty(response) && BaseFragment.isGoodJson(response)) {
                            JSONObject responseObj = JSON.parseObject(response);
                            String resCode = responseObj.getString("resCode");
                            String resMsg = responseObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = responseObj.getString("obj");
                                // An empty "obj" is treated as no more data: paging stops, the
                                // empty state shows and the server message is toasted.
                                if (TextUtils.isEmpty(obj)) {
                                    isLastPage = true;
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                    }
                                    showToast(resMsg);
                                } else {
                                    JSONObject obj1 = JSON.parseObject(obj);
                                    // count is the server's total across all pages, so a zero
                                    // count shows the empty state even when an earlier page is
                                    // still in the list.
                                    int pageSize = obj1.getIntValue("pageSize");
                                    int count = obj1.getIntValue("count");
                                    //判断服务器端查询出来的总数
                                    if (count == 0) {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                    }
                                    //判断页码
                                    if (pageNo >= (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {
                                        isLastPage = true;
                                    } else {
                                        isLastPage = false;
                                    }

                                    String list = obj1.getString("list");
                                    if (!TextUtils.isEmpty(list)) {
                                        // Each parsed entry is set to type 2, the only type the
                                        // click handler opens, before it is appended in server
                                        // order.
                                        List<NoticeMultiEntity> finalUserList = GsonUtil.jsonToList(list, NoticeMultiEntity.class);
                                        if (finalUserList != null && finalUserList.size() > 0) {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                            for (int i = 0; i < finalUserList.size(); i++) {
                                                NoticeMultiEntity mNoticeMultiEntity = finalUserList.get(i);
                                                mNoticeMultiEntity.isArticleFlg();
                                                mNoticeMultiEntity.setItemType(2);
                                                noticeList.add(mNoticeMultiEntity);
                                            }
                                            // On a page after the first that reaches the total
                                            // page count, isLastPage is already true and the
                                            // footer is ended; otherwise the footer just
                                            // completes, so a short first page never shows the
                                            // no-more-data footer.
                                            if (pageNo != 1 && pageNo >= (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {
                                                if (!isLastPage) {
                                                    mAdapter.loadMoreComplete();
                                                } else {
                                                    mAdapter.loadMoreEnd();
                                                }
                                            } else {
                                                //第一页如果不够一页就不显示没有更多数据布局
                                                mAdapter.loadMoreComplete();
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.notifyDataSetChanged();

                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Success);
                                            }
                                        } else {
                                            // A non-empty "list" that parses to nothing also ends
                                            // paging and shows the empty state.
                                            isLastPage = true;
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                            showToast(resMsg);
                                        }
                                    }
                                }
                            } else {
                                // Any resCode other than "0" goes to the shared server-error
                                // handler with the message, then shows the error state and marks
                                // load-more as failed so the footer can be retried.
                                VerificateFailedUtil.alertServerError2Login(context, resMsg);
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                                mAdapter.loadMoreFail();
                            }
                        } else {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                        // Every parsed or unparsed response ends here, so the refresh spinner
                        // stops whichever branch ran.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.notice_all_read)
    public void onAllRead() {
        // Unlike tapping an item, this clears unread status on the server and then reloads the
        // list, so readFlag values come from the server.
        updateNotice();//将筛选出来的所有公告清除未读变为已读
    }

    // 将筛选出来的所有公告 删除未读数量
    private void updateNotice() {
        showPDialog();
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // The server call uses the parameter name "userName", not the "username" key sent by the
        // other requests.
        OkHttpUtils.post()
                .url(Constants.updateMsg_clearAllNoticeUnread)
                .addParams("userName", userName)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();

                        if (TextUtils.isEmpty(response)) return;
                        if (!BaseFragment.isGoodJson(response)) return;
                        JSONObject responseObj = JSON.parseObject(response);
                        String resCode = responseObj.getString("resCode");
                        String resMsg = responseObj.getString("resMsg");
                        // On success the list is fetched again from page 1 so every item picks up
                        // its new read state, and the tab is told to refresh its badge.
                        if (!TextUtils.isEmpty(resCode) && resCode.equals("0")) {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Loading);
                            }
                            refreshData();//刷新数据，重新设置已读
                            //向tab发送刷新角标的通知
                            EventBus.getDefault().post(new Event_RefreshNoticeTab(true));
                        } else if ("1".equals(resCode)) {
                            VerificateFailedUtil.alertServerError2Login(context, resMsg);
                        } else {
                            if (!TextUtils.isEmpty(resMsg)) {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
}
