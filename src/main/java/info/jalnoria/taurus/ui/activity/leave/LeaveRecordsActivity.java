/*
 * Lists the signed-in user's leave requests and opens one for detail. initView sets up the
 * recycler view and puts the loading layout into Loading with its own empty message; initData
 * posts the stored username and accessKey to the leave-list endpoint, appends the parsed
 * LeaveRecordsEntity items to dataList and sets the status from the result. Tapping a record
 * starts LeaveStatusActivity with its leaveCode and an empty taskCode. The reload action clears
 * dataList, returns to Loading and fetches again, so results are not doubled. The header back
 * button finishes with backOutAnimation.
 */
package info.jalnoria.taurus.ui.activity.leave;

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
import info.jalnoria.taurus.adapter.leave.LeaveRecordsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveRecordsEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LeaveRecordsActivity extends SwipeBackBaseActivity {


    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.records_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoading;

    /**
     * Same list instance the adapter renders; responses append to it and only the reload listener
     * clears it.
     */
    private List<LeaveRecordsEntity> dataList = new ArrayList<>();
    private LeaveRecordsAdapter mAdapter;

    @Override
    protected void initView() {
        mTitle.setText("请假记录");

        initRecyclerView();

        mLoading.setStatus(LoadingLayout.Loading);
        // Text shown whenever the status is later set to Empty.
        mLoading.setEmptyText("暂无请假记录哦~");
    }

    private void initRecyclerView() {
        mAdapter = new LeaveRecordsAdapter(R.layout.item_leave_records, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration
                (new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tells RecyclerView that item changes do not alter its own size, letting it skip relayout
        // of itself.
        mRecyclerView.setHasFixedSize(true);

        // Rows slide in from the bottom as they first appear.
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_records);
    }

    @Override
    protected void initData() {
        //初始化请假列表
        getRecordsList();
    }

    private void getRecordsList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When offline the status becomes No_Network and no request is sent.
        if (!RxNetUtils.isAvailable(mContext)) {
            mLoading.setStatus(LoadingLayout.No_Network);
            return;
        }
        OkHttpUtils.post()
                .url(Constants.leave_list)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        if (mLoading != null)
                            mLoading.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        // An empty body or one failing isGoodJson shows Empty rather than Error.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    // Results are appended, not replaced; e.g. "[]" shows Empty
                                    // and three records show Success with three rows.
                                    List<LeaveRecordsEntity> list = JSON.parseArray(obj, LeaveRecordsEntity.class);
                                    dataList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                    if (mLoading != null)
                                        mLoading.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                                } else {
                                    if (mLoading != null)
                                        mLoading.setStatus(LoadingLayout.Empty);
                                }
                            } else {
                                // A non-zero resCode shows Error, toasts resMsg and hands resMsg
                                // to VerificateFailedUtil.alertServerError2Login, which the
                                // comment below says prompts a fresh login.
                                if (mLoading != null)
                                    mLoading.setStatus(LoadingLayout.Error);
                                showToast(resMsg);
                                //服务器返回错误时提示重新登录
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        } else {
                            if (mLoading != null)
                                mLoading.setStatus(LoadingLayout.Empty);
                        }

                    }
                });
    }

    @OnClick(R.id.include_head_goback)
    void onClick() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, since the adapter was built on that list.
                LeaveRecordsEntity entity = dataList.get(position);
                String leaveCode = entity.getLeaveCode();
                LogUtils.w("传：" + leaveCode);
                Intent intent = new Intent(mContext, LeaveStatusActivity.class);
                intent.putExtra("leaveCode", leaveCode);
                // taskCode is always empty when a record is opened from this list.
                intent.putExtra("taskCode", "");
                startActivity(intent);
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Clearing before refetching keeps appended results from being added twice.
                if (dataList != null && dataList.size() > 0) dataList.clear();
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });
    }
}
