/*
 * Shows a paged list of contact notices fetched by POST from the server, with pull-to-refresh,
 * load-more, a reload action and agree/refuse buttons on each item. The adapter and both network
 * callbacks share noticeList, and pageNo and isLastPage carry the paging state between requests. A
 * refresh clears the list and requests page 1, and each load-more asks for the next page and
 * appends it. Agree or refuse sends the notice to an endpoint and puts the entry the server
 * returns in place of the old one. initListener uses mAdapter, so initRecyclerView must have run
 * first.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import info.jalnoria.taurus.adapter.contacts.ContactNoticeAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.ContactNoticeMultiEntity;
import info.jalnoria.taurus.event.EventNotice2Contact;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人通知fragment
 */

public class ContactNoticeFragment extends BaseFragment {
    @BindView(R.id.recyclerView_contactNotice)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout_contact_notice)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.swipeRefreshLayout_contactnotice)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built on this same list instance, so every add, clear or set here must be
     * followed by a notify call to keep the rows in step.
     */
    private List<ContactNoticeMultiEntity> noticeList = new ArrayList<>(20);
    private ContactNoticeAdapter mAdapter;

    private ImageView img_empty;
    private TextView tv_empty_msg;
    private View inflate;
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request fails, so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Set from the count in each response. While true, load-more stops at loadMoreEnd instead of
     * sending a request.
     */
    private boolean isLastPage = false;


    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // A pull-to-refresh reloads page 1 and also posts an event so that contact data elsewhere
        // is refreshed.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mLoadingLayout != null)
                    mLoadingLayout.setStatus(4);
                refreshData();
                EventBus.getDefault().post(new EventNotice2Contact(true));
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the next page only when more pages remain and the network is
                // up. Without a network, pageNo is left unchanged, so a retry asks for the same
                // page.
                if (!isLastPage) {
                    if (RxNetUtils.isAvailable(context)) {
                        pageNo += 1;
                        getNoticeData();
                    } else {
                        mAdapter.loadMoreFail();

                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        // The reload action from the loading layout runs the same path as a refresh, but posts no
        // contact event.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (mLoadingLayout != null)
                    mLoadingLayout.setStatus(4);
                refreshData();
            }
        });


        /*处理条目子控件*/
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The event is posted on every child click, before the agree or refuse request has
                // any result.
                EventBus.getDefault().post(new EventNotice2Contact(true));//通知刷新联系人数据

                // The position indexes noticeList directly because the adapter is built on that
                // list.
                ContactNoticeMultiEntity multiEntity = noticeList.get(position);
                String noticeId = multiEntity.getId();//通知Id
                // The notice's first parameter is sent to the server as bookRightId.
                String bookRightId = multiEntity.getNoticeParam1();

                switch (view.getId()) {
                    case R.id.item_contactnotice_agree://同意
                        agreeRequest(noticeId, bookRightId, position, Constants.contact_notice_agree);
                        break;
                    case R.id.item_contactnotice_refuse://拒绝
                        agreeRequest(noticeId, bookRightId, position, Constants.contact_notice_reject);
                        break;
                }
            }
        });

    }

    /**
     * 处理申请（同意或拒绝）
     */
    private void agreeRequest(String noticeId, String bookRightId, int position, String path) {
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(path)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("bookRightId", bookRightId)
                    .addParams("noticeId", noticeId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject resultObject = JSON.parseObject(response);
                                String resCode = resultObject.getString("resCode");
                                String resMsg = resultObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = resultObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        ContactNoticeMultiEntity multiEntity = JSON.parseObject(obj, ContactNoticeMultiEntity.class);
                                        // Uses the same mapping as getNoticeData: status "0" gives
                                        // item type 2, and any other status gives 1.
                                        if (TextUtils.equals("0", multiEntity.getStatus())) {
                                            multiEntity.setItemType(2);
                                        } else {
                                            multiEntity.setItemType(1);
                                        }

                                        // The list may have been refreshed while the request was
                                        // in flight. The entry is replaced only if the same notice
                                        // id is still at that position; for example, after a
                                        // refresh emptied the list, size 0 fails the bound check
                                        // and nothing is replaced.
                                        if (position < noticeList.size()
                                                && TextUtils.equals(noticeList.get(position).getId(), noticeId)) {
                                            noticeList.set(position, multiEntity);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    showToast(resMsg);
                                } else {
                                    showToast(resMsg);
                                    // A non-zero resCode passes the server message to the utility
                                    // that handles a failed login check.
                                    VerificateFailedUtil.
                                            alertServerError2Login(context, resMsg);
                                }
                            } else {
                                showToast("服务器异常！");
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_contact_notice;
    }

    @Override
    protected void initView() {
        initLoadingLayout();

        // The empty view is inflated with no parent.
        inflate = context.getLayoutInflater().inflate(R.layout.item_empty_view, null);
        img_empty = inflate.findViewById(R.id.empty_view_img);
        tv_empty_msg = inflate.findViewById(R.id.empty_view_msg);
        img_empty.setImageResource(R.mipmap.empty_loading);
        tv_empty_msg.setText("暂无数据哦~");

        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                android.R.color.holo_green_light,
                R.color.mediumvioletred);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    private void initRecyclerView() {
        mAdapter = new ContactNoticeAdapter(noticeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        // Declares that the item count does not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        mAdapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more must be enabled for the load-more listener set in initListener to fire.
        mAdapter.setEnableLoadMore(true);
    }


    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("暂无通知");
        mLoadingLayout.setStatus(4);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        // The old rows are cleared before the request, so page 1 replaces them instead of being
        // appended.
        if (noticeList != null && noticeList.size() > 0) {
            noticeList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (RxNetUtils.isAvailable(context)) {
            // The paging state is reset only when a request will actually be sent.
            pageNo = 1;
            isLastPage = false;
            getNoticeData();
        } else {
            // Offline: the spinner stops and the layout shows status 3, and no request is made.
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            if (mLoadingLayout != null)
                mLoadingLayout.setStatus(3);
        }
    }

    /**
     * Requests page pageNo with a page size of 10. A successful response sets the layout status
     * and the last-page flag, and appends the page to noticeList.
     */
    private void getNoticeData() {
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(Constants.contact_notice_lists)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("pageSize", "10")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoadingLayout != null)
                                mLoadingLayout.setStatus(2);
                            // A failed load-more rolls back the page increment and tells the
                            // adapter, so the user can retry. A failed first page only changes the
                            // layout status.
                            if (pageNo > 1) {
                                pageNo -= 1;
                                mAdapter.loadMoreFail();
                            }

                            if (swipeRefreshLayout != null) {
                                if (swipeRefreshLayout.isRefreshing())
                                    swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject resultObject = JSON.parseObject(response);
                                String resCode = resultObject.getString("resCode");
                                String resMsg = resultObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = resultObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {//有数据时
                                        JSONObject object = JSON.parseObject(obj);
                                        // fastjson's getIntValue gives 0 for a missing key.
                                        int pageSize = object.getIntValue("pageSize");
                                        int count = object.getIntValue("count");
                                        /*判断是否有数据,并更新*/
                                        if (count == 0) {
                                            if (mLoadingLayout != null)
                                                mLoadingLayout.setStatus(1);
                                        } else {
                                            if (mLoadingLayout != null)
                                                mLoadingLayout.setStatus(0);
                                        }

                                        /*判断是否为最后一页*/
                                        int currentPageNums = pageNo;
                                        // Ceiling division of count by pageSize. With count 25 and
                                        // pageSize 10, this is 2 + 1 = 3 pages, so pageNo 3 sets
                                        // isLastPage to true. With count 20, it is 2 + 0 = 2
                                        // pages.
                                        int totalPageNums = count / pageSize + (count % pageSize == 0 ? 0 : 1);
                                        if (currentPageNums >= totalPageNums) {
                                            isLastPage = true;
                                        } else {
                                            isLastPage = false;
                                        }
                                        LogUtils.w("联系人通知是否最后一页：" + isLastPage);

                                        String list = object.getString("list");
                                        if (!TextUtils.isEmpty(list)) {
                                            List<ContactNoticeMultiEntity> entityList =
                                                    JSON.parseArray(list, ContactNoticeMultiEntity.class);
                                            if (entityList != null && entityList.size() > 0) {
                                                // The entities are added before their item types are
                                                // set. The list holds the same objects, so the types
                                                // set below still apply to the rows.
                                                noticeList.addAll(entityList);

                                                for (int i = 0; i < entityList.size(); i++) {
                                                    ContactNoticeMultiEntity multiEntity = entityList.get(i);
                                                    if (TextUtils.equals("0", multiEntity.getStatus())) {
                                                        multiEntity.setItemType(2);
                                                    } else {
                                                        multiEntity.setItemType(1);
                                                    }
                                                }

                                                LogUtils.w(noticeList.size());

                                                // Fewer pages loaded than exist means more can
                                                // follow. Otherwise isLastPage was just set to true
                                                // above, so loadMoreEnd is called.
                                                if (pageNo < totalPageNums) {
                                                    mAdapter.loadMoreComplete();
                                                } else {
                                                    if (isLastPage)
                                                        mAdapter.loadMoreEnd();
                                                    else
                                                        mAdapter.loadMoreComplete();
                                                }
                                                // The full notify runs after the item types are set,
                                                // so the rows bind with the right types.
                                                mAdapter.notifyDataSetChanged();
                                            } else {
                                                // A response with a list key but no entries shows
                                                // status 1, even though count may have been
                                                // non-zero.
                                                if (mLoadingLayout != null)
                                                    mLoadingLayout.setStatus(1);
                                            }
                                        }
                                    } else {//返回没数据时
                                        // A success response with no obj marks paging as finished
                                        // and shows the server message.
                                        isLastPage = true;

                                        if (mLoadingLayout != null)
                                            mLoadingLayout.setStatus(1);
                                        showToast(resMsg);
                                    }
                                } else {
                                    // A non-zero resCode shows status 2 and passes resMsg to the
                                    // login-failure handler.
                                    if (mLoadingLayout != null)
                                        mLoadingLayout.setStatus(2);
                                    VerificateFailedUtil.
                                            alertServerError2Login(context, resMsg);
                                }

                                // The spinner stops after any response that parsed as JSON,
                                // whether it succeeded or not.
                                if (swipeRefreshLayout != null) {
                                    if (swipeRefreshLayout.isRefreshing())
                                        swipeRefreshLayout.setRefreshing(false);
                                }
                            } else {
                                // An empty or unparsable response is handled like onError, with
                                // status 2, the spinner stopped and the load-more page rolled
                                // back.
                                if (mLoadingLayout != null)
                                    mLoadingLayout.setStatus(2);
                                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                                    swipeRefreshLayout.setRefreshing(false);
                                if (pageNo > 1) {
                                    pageNo -= 1;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        }
                    });
        } else {
            // Offline here only shows a toast. Both callers check the network before changing
            // pageNo, so the page state stays consistent.
            showNetErrorToast();
        }
    }

}
