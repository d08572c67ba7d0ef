/*
 * Shows the collection-history records for one fee room id and lets the user open a record's
 * detail. enterinto starts the screen with the id, and initView stores it, builds the RecyclerView
 * over the shared dataList and puts the LoadingLayout into its loading state. initData then calls
 * getRecordsList, which posts the stored username and accessKey with that id, refills dataList in
 * place and moves the LoadingLayout to Success, Empty, Error or No_Network. initListen uses
 * mAdapter, so it needs initView to have run first.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.content.Context;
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
import info.jalnoria.taurus.adapter.callproperty.CallPropertyHistoryAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.callproperty.CallPropertyHistoryItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CallPropertyHistoryListActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.loadingLayout_call_history)
    LoadingLayout mLoading;
    @BindView(R.id.recyclerView_call_history)
    RecyclerView mRecyclerView;

    private CallPropertyHistoryAdapter mAdapter;
    /**
     * The adapter is built with this same list instance, so the list is only cleared and refilled
     * in place, followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old rows.
     */
    private List<CallPropertyHistoryItem> dataList = new ArrayList<>();

    /**
     * Read once in initView and sent unchanged by every request, including reloads started from
     * the LoadingLayout.
     */
    private String feeRoomId;

    public static void enterinto(Context context, String feeRoomId) {
        Intent intent = new Intent(context, CallPropertyHistoryListActivity.class);
        // A null or empty id becomes "", so the extra is never null when the screen is opened
        // through this method.
        intent.putExtra("feeRoomId", TextUtils.isEmpty(feeRoomId) ? "" : feeRoomId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        feeRoomId = getIntent().getStringExtra("feeRoomId");
        mTitle.setText("催缴历史列表");
        initRecyclerView();


        // The screen shows Loading until getRecordsList sets a final status, and the empty text
        // appears only when that status is Empty.
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无催缴历史列表~");
    }

    private void initRecyclerView() {
        mAdapter = new CallPropertyHistoryAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The RecyclerView's own size does not depend on how many rows the adapter holds.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_history_list);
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
                // The position indexes dataList directly, which holds because the adapter displays
                // this same list.
                CallPropertyHistoryItem item = dataList.get(position);
                // Passes the tapped row's feeRoomId to the detail screen; the field keeps the
                // original id that getRecordsList sends on a later reload.
                String itemFeeRoomId = item.getFeeRoomId();
                Intent intent = new Intent(mContext,CallPropertyHistoryDetailActivity.class);
                intent.putExtra("feeRoomId",itemFeeRoomId);
                startActivity(intent);
            }
        });
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新加载
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }


    /**
     * 获取催缴历史列表
     */
    private void getRecordsList() {
        // Missing credentials default to "" and are still sent, so any check on them happens on
        // the server side.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When offline, no request is made, and the No_Network view's reload action comes back
        // here through the listener.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.call_getHistoryList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("feeRoomId", feeRoomId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport error, existing rows are kept and only the status changes to
                    // Error.
                    LogUtils.e(e.getMessage());
                    mLoading.setStatus(LoadingLayout.Error);

                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // An empty or non-JSON body sets the status to Empty without clearing rows
                    // loaded earlier.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");

                        // Old rows are cleared before resCode is checked, so an error reply or a
                        // reply with no obj leaves the list blank instead of showing stale
                        // records.
                        if (dataList != null && dataList.size() > 0) {
                            dataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Only the string "0" counts as success. Any other code, or a missing
                        // resCode, takes the error branch.
                        if ("0".equals(resCode)) {
                            String obj = object.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                // For example, obj "[]" is not empty text, so it parses to an
                                // empty list and the status becomes Success with no rows rather
                                // than Empty.
                                List<CallPropertyHistoryItem> list = JSON.parseArray(obj, CallPropertyHistoryItem.class);
                                dataList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                mLoading.setStatus(LoadingLayout.Success);
                            } else {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        } else {
                            // resMsg is shown as a toast and then handed to VerificateFailedUtil,
                            // together with the Error status.
                            mLoading.setStatus(LoadingLayout.Error);
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    } else {
                        mLoading.setStatus(LoadingLayout.Empty);
                    }

                }
            });
        } else {
            mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    @OnClick(R.id.include_head_goback)
    void onClick() {
        // The exit animation is requested right after finish, as the detail screen also does.
        finish();
        backOutAnimation();
    }

}
