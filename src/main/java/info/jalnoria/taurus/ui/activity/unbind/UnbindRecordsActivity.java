/*
 * Shows the current user's unbind records in a list, and lets the user open one record or go to
 * the approval screen. initView builds the list and puts the loading layout in its Loading state.
 * initData then posts the stored username and accessKey, and the response callback turns each
 * returned row into a LeaveRecordsEntity appended to the dataList shared with the adapter. The
 * callback then sets the loading layout to Empty, Success or Error; with no network it shows
 * No_Network. initListen uses mAdapter and mLoading, so it needs initView to have run first.
 */
package info.jalnoria.taurus.ui.activity.unbind;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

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
import info.jalnoria.taurus.entity.unbind.UnbindRecordsListEntity;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnbindRecordsActivity extends SwipeBackBaseActivity {

    @BindView(R.id.tv_title_unbindRecord)
    TextView mTitle;
    @BindView(R.id.bgatv_approve_unbindRecord)
    BGABadgeTextView bgaTvApprove;
    @BindView(R.id.loadingLayout_unbind)
    LoadingLayout mLoading;
    @BindView(R.id.records_recyclerView_unbind)
    RecyclerView mRecyclerView;

    private LeaveRecordsAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so rows added here appear after
     * notifyDataSetChanged. Assigning a new list to this field would leave the adapter showing the
     * old one.
     */
    private List<LeaveRecordsEntity> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        mTitle.setText("记录");
        initRecyclerView();
        // The layout stays in Loading until the request callback or the no-network branch sets
        // another state.
        mLoading.setStatus(LoadingLayout.Loading);
        mLoading.setEmptyText("暂无解除记录哦~");
    }

    private void initRecyclerView() {
        // The unbind screen reuses the leave-records row layout, so each unbind row is mapped into
        // a LeaveRecordsEntity before display.
        mAdapter = new LeaveRecordsAdapter(R.layout.item_leave_records, dataList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //提高效率的作用是让RecyclerView提前知道列表项的Item高度是固定的，其实RecyclerView可以很智能，它既能适应固定高度的列表也能适应
        //拥有不同高度的Item列表，但是后者的性能要比前者差很多，如果可以在使用RecyclerView时事先确定列表项高度的话，就一定要尽量进行适配，不然可能会影响RecyclerView的性能。而调用这行方法，就是为了提前确定列表项高度。
        mRecyclerView.setHasFixedSize(true);
        //显示入场动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_unbind_records);
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    private void getRecordsList() {
        // A missing preference yields an empty string, which is still sent as the parameter value.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.unbind_unbindList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The callback can arrive after unbind has set the bound views to
                            // null, so every status change checks mLoading first.
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            if (!TextUtils.isEmpty(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                LogUtils.w("resCode: " + resCode);
                                String resMsg = object.getString("resMsg");

                                // Code "0" fills the list. Code "1" shows the message and passes
                                // it to VerificateFailedUtil without changing the loading state.
                                // Any other code shows Error plus the message.
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    LogUtils.w("obj: " + obj);
                                    // Only a null or empty string counts as empty. A literal "[]"
                                    // is parsed, and zero rows then show as Empty.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<UnbindRecordsListEntity> arrayTerminalPassages = JSON.parseArray(obj, UnbindRecordsListEntity.class);
                                        for (UnbindRecordsListEntity unbindRecordsEntity : arrayTerminalPassages) {
                                            // bindCode is stored as leaveCode and bindType as
                                            // leaveType. For example, a row with bindCode "B1"
                                            // gives an entity whose getLeaveCode returns "B1",
                                            // which the item click reads back later.
                                            LeaveRecordsEntity recordsEntity = new LeaveRecordsEntity();
                                            recordsEntity.setCreateTime(unbindRecordsEntity.getCreateTime());
                                            recordsEntity.setLeaveCode(unbindRecordsEntity.getBindCode());
                                            recordsEntity.setLeaveType(unbindRecordsEntity.getBindType());
                                            recordsEntity.setTaskState(unbindRecordsEntity.getTaskState());
                                            // Rows are only appended here. Only the reload
                                            // listener clears the list, so calling getRecordsList
                                            // again without clearing it would duplicate every row.
                                            dataList.add(recordsEntity);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        if (mLoading != null) {
                                            mLoading.setStatus(dataList.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                                        }
                                    } else {
                                        if (mLoading != null) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else {
                                    if (mLoading != null) {
                                        mLoading.setStatus(LoadingLayout.Error);
                                    }
                                    showToast(resMsg);
                                }
                            } else {
                                // An empty response body is shown as no records, not as an error.
                                if (mLoading != null) {
                                    mLoading.setStatus(LoadingLayout.Empty);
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


    @OnClick({R.id.ll_back_unbindRecord})
    void onClick() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {
        //设置事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, since the adapter was created on that
                // list.
                String bindCode = dataList.get(position).getLeaveCode();
                LogUtils.w("解除绑定传bindCode：" + bindCode);
                // Opens the detail screen for the tapped record's bind code.
                UnbindDetilStatusActivity.enterIn(mContext, bindCode,0,"");
            }
        });

        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (dataList != null && dataList.size() > 0) {
                    // The callback appends to dataList, so it is emptied first to keep a reload
                    // from doubling the rows.
                    dataList.clear();
                }
                // Returns the layout to Loading so the retry shows progress until the callback
                // sets a final state.
                mLoading.setStatus(LoadingLayout.Loading);
                getRecordsList();
            }
        });

        bgaTvApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the approval screen with the unbind approval type string.
                ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeUnbind");
            }
        });
    }

}
