/*
 * Shows the current user's return-visit records in a list and opens ReturnVisitDetailActivity with
 * the tapped record's visitCode. It fetches the records with a POST that carries the saved
 * username and accessKey. The adapter and the fetch callback share dataList: getRecordsList
 * appends parsed records to it and refreshes the adapter, and the reload handler empties it first.
 * mLoading shows each outcome as Loading, Success, Empty, Error or No_Network. initListen uses
 * mAdapter, which initView creates, so initView must run first.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import info.jalnoria.taurus.adapter.returnvisit.ReturnVisitRecordListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.returnvisit.ReturnVisitRecordEntiry;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReturnVisitRecordsListActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.records_recyclerView_visit)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout_visit)
    LoadingLayout mLoading;

    private ReturnVisitRecordListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is filled in place and the adapter is then notified,
     * rather than being given a new list.
     */
    private List<ReturnVisitRecordEntiry> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        mTitle.setText(getResources().getString(R.string.return_visit) + "记录");
        initRecyclerView();

        // Starts in the Loading state; getRecordsList later moves it to a final state.
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无" + getResources().getString(R.string.return_visit) + "记录哦~");
    }

    private void initRecyclerView() {
        // The adapter is built over dataList itself, so records later added to dataList appear
        // after notifyDataSetChanged.
        mAdapter = new ReturnVisitRecordListAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_return_visit_records_list);
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, because the adapter draws its rows from that
                // list.
                String visitCode = dataList.get(position).getVisitCode();

                Intent intent = new Intent(mContext,ReturnVisitDetailActivity.class);
                intent.putExtra("visitCode",visitCode);
                startActivity(intent);
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // getRecordsList appends rather than replaces, so old rows are cleared here;
                // without this, a reload after a successful load would show each record twice.
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }

    private void getRecordsList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Without a network the request is never sent and the layout shows No_Network, from which
        // onReload can retry.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.visit_recordlists)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request logs the exception message and shows Error, from
                            // which the reload listener can fetch again.
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response)) {

                                // Text that isGoodJson rejects ends as Empty, not Error.
                                if (isGoodJson(response)) {  //符合json格式的
                                    JSONObject object = JSON.parseObject(response);
                                    String resCode = object.getString("resCode");
                                    String resMsg = object.getString("resMsg");

                                    // resCode "0" is the success case; any other code, including a
                                    // missing one, goes to the error branch with resMsg.
                                    if ("0".equals(resCode)) {

                                        //-- obj
                                        String obj = object.getString("obj");
                                        // An empty or absent obj skips parsing and goes straight
                                        // to Empty.
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<ReturnVisitRecordEntiry> list = JSON.parseArray(obj, ReturnVisitRecordEntiry.class);
                                            if (list.size() > 0) {
                                                dataList.addAll(list);
                                            }

                                            mAdapter.notifyDataSetChanged();
                                            // With obj "[]" the parsed list is empty and nothing
                                            // is appended, so dataList.size() of 0 selects Empty;
                                            // one or more records select Success.
                                            mLoading.setStatus(dataList.size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);

                                        }

                                else {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }

                                    }else {
                                        mLoading.setStatus(LoadingLayout.Error);
                                        showToast(resMsg);
                                        // Besides the toast, resMsg is handed to
                                        // VerificateFailedUtil.alertServerError2Login together
                                        // with the context.
                                        VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                                    }

                                }else {
                                    mLoading.setStatus(LoadingLayout.Empty);
                                }

                            }else {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });

        }else {
            mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    @OnClick(R.id.include_head_goback)
    void onClick() {
        finish();
        backOutAnimation();
    }

}
