/*
 * Lists the exception records filed against one inspection item, whose id arrives as the "id"
 * extra, and opens the screen that adds, views or rectifies them. initView reads the intent extras
 * and hands the shared mProcessExcelist to the adapter. initData and online refresh events call
 * findExceListByItemId, which clears the list and refills it from the server. When offline,
 * onResume and refresh events rebuild the list from the entries in
 * InspectionProcessUtil.mExecItemlist that match the id instead. Whenever the list is non-empty,
 * saveStaticData marks the matching cached item in InspectionProcessUtil.mProcessCategorydataList
 * as inspected with an error.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.ExcelistAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 巡检：巡检异常列表
public class InspectionExceListActivity extends BaseActivity {

    @BindView(R.id.ll_select_group)
    LinearLayout llSelectGroup;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.recyclerView_exce)
    RecyclerView mRecyclerViewExce;
    private String mId;
    private ExcelistAdapter mAdapter;
    /**
     * Static, so every instance shares this value, and each initView overwrites it with the latest
     * "inroom" extra.
     */
    private static boolean mIsInRoom;
    /**
     * The category, item and area indices below locate this item inside
     * InspectionProcessUtil.mProcessCategorydataList for saveStaticData.
     */
    private int mTaskParentIndex;
    private int mProcessParentIndex;
    private int mProcessAreaIndex;
    /**
     * Holds the position of the last tapped row.
     */
    private int mEntryIndex = 0;


    /**
     * The adapter holds this same instance, so the code clears and refills it in place and then
     * calls notifyDataSetChanged, rather than replacing it.
     */
    private ArrayList<InspectionProcessItemExce> mProcessExcelist = new ArrayList<>();
    /**
     * These request codes tell apart a launch for viewing (lookup) and one for rectifying
     * (confirm).
     */
    private final int MODIFY_EXCE = 1001;
    private final int CONFIRM_EXCE = 1002;
    private boolean mFirtEntry = false;
    private boolean mIsFromReport = false;
    private int inspectionType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline path only; when online the list comes from initData or a refresh event.
        if (!RxNetUtils.isAvailable(this)) {
            boolean mIsAvaliable = false;
            // Clearing first keeps repeated resumes from adding the same entries twice.
            mProcessExcelist.clear();
            mAdapter.notifyDataSetChanged();

            // Keeps only the cached exceptions whose process item id equals mId; for example,
            // three cached entries with two matching leave two rows. TextUtils.equals treats two
            // nulls as equal.
            for (InspectionProcessItemExce e : InspectionProcessUtil.mExecItemlist) {
                if (TextUtils.equals(e.getProcessItemId(), mId)) {
                    mProcessExcelist.add(e);
                    mIsAvaliable = true;
                    saveStaticData(mIsInRoom);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // With nothing cached for this item the fetch is tried, but because the network is
            // down it only clears the list, which stays empty.
            if (!mIsAvaliable) {
                findExceListByItemId();
            }
        }
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; events reach onEventRefresh only between the two.
        EventBus.getDefault().register(this);
        // The defaults apply when the caller omits an extra: false for the flags and 0 for the
        // indices and type.
        mId = getIntent().getStringExtra("id");//巡检项id
        mIsFromReport = getIntent().getBooleanExtra("isFromReport", false);
        mFirtEntry = getIntent().getBooleanExtra("firtfromParent", false);
        mTaskParentIndex = getIntent().getIntExtra("parentindex", 0);
        mProcessParentIndex = getIntent().getIntExtra("processparentindex", 0);
        mProcessAreaIndex = getIntent().getIntExtra("areaindex", 0);
        mIsInRoom = getIntent().getBooleanExtra("inroom", false);
        inspectionType = getIntent().getIntExtra("inspectiontype", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewExce.setLayoutManager(linearLayoutManager);
        mRecyclerViewExce.addItemDecoration(new DividerItemDecoration(this));
        //如果内容确定可设置此项提高性能
        mRecyclerViewExce.setHasFixedSize(true);
        // In report mode the adapter receives mIsFromReport, and the add button is hidden below.
        mAdapter = new ExcelistAdapter(R.layout.item_inspect_exce, mProcessExcelist, mIsFromReport);
        mRecyclerViewExce.setAdapter(mAdapter);

        if (mIsFromReport) {
            includeHeadRight.setVisibility(View.GONE);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mEntryIndex = position;
                Intent intent = new Intent();
                // The row's entity travels as a Serializable under "entity", together with the
                // inspection type.
                if (null != mProcessExcelist && mProcessExcelist.size() > 0) {
                    InspectionProcessItemExce entity = mProcessExcelist.get(position);
                    Bundle bundle = new Bundle();
                    intent.setClass(InspectionExceListActivity.this, InspectionAddExceActivity.class);
                    bundle.putSerializable("entity", entity);
                    intent.putExtra("inspectiontype", inspectionType);
                    intent.putExtras(bundle);
                    //调用事件查看
                    if (view.getId() == R.id.lookup) {
                        intent.putExtra("execcode", "1");
                        startActivityForResult(intent, MODIFY_EXCE);
                    } else if (view.getId() == R.id.confirm) {//事件整改
                        intent.putExtra("execcode", "2");
                        intent.putExtra("mIsFromReport", mIsFromReport);
                        startActivityForResult(intent, CONFIRM_EXCE);
                    }
                }
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_exce_list);
    }

    @Override
    protected void initData() {
        findExceListByItemId();
    }

    @Override
    protected void initListen() {
    }

    /**
     * Delivered on the main thread and acted on only when isRefresh() is true. Online it
     * refetches; offline it repeats the onResume cache scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_InspectProcess s) {
        if (s.isRefresh()) {
            boolean mIsAvaliable = false;
            if (RxNetUtils.isAvailable(this)) {
                findExceListByItemId();
            } else {
                mProcessExcelist.clear();
                mAdapter.notifyDataSetChanged();
                for (InspectionProcessItemExce e : InspectionProcessUtil.mExecItemlist) {
                    if (TextUtils.equals(e.getProcessItemId(), mId)) {
                        mProcessExcelist.add(e);
                        mIsAvaliable = true;
                        saveStaticData(mIsInRoom);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if (!mIsAvaliable) {
                    findExceListByItemId();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 根据巡检项id查询巡检异常项
     */
    private void findExceListByItemId() {
        // Credentials come from SPUtils, with "" when they are absent, and are posted with the
        // item id.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // The list is cleared before the network check, so an offline call leaves an empty list.
        mProcessExcelist.clear();
        mAdapter.notifyDataSetChanged();
        if (RxNetUtils.isAvailable(InspectionExceListActivity.this)) {
            // The dialog is hidden in both callbacks, but only while the activity is not
            // finishing.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_findExceListByItemId)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // Skips UI work once the activity is finishing, because the request
                            // can complete after the user has left.
                            if (!isFinishing()) {
                                hidePDialog();
                                showToast(e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!isFinishing()) {
                                hidePDialog();
                                // resCode "0" appends the parsed "obj" array, "1" shows the login
                                // dialog and "2" toasts resMsg. Any other code, empty response or
                                // invalid JSON leaves the list empty and shows no message.
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<InspectionProcessItemExce> items = JSON.parseArray(obj, InspectionProcessItemExce.class);
                                            mProcessExcelist.addAll(items);
                                            mAdapter.notifyDataSetChanged();
                                            // Runs after the rows are added, so saveStaticData
                                            // sees the non-empty list.
                                            saveStaticData(mIsInRoom);
                                        }

                                    } else if ("1".equals(resCode)) {//登录跳转
                                        showLoginDialog(InspectionExceListActivity.this);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 有异常项时，将缓存的巡检项标记为已巡检且有异常
     *
     * @param inRoom 巡检项是否位于区域列表下
     */
    private void saveStaticData(boolean inRoom) {
        // Acts only when at least one exception exists and the screen was not opened from a
        // report.
        if (null != mProcessExcelist && mProcessExcelist.size() > 0 && !mIsFromReport) {
            if (InspectionProcessUtil.mProcessCategorydataList != null && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex) {
                // Items inside an area are reached through category, then area, then item; other
                // items through category, then item. Both set result and errStatus to "1".
                if (inRoom) {
                    InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList().get(mProcessParentIndex).setResult("1");
                    InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList().get(mProcessParentIndex).setErrStatus("1");
                } else {
                    InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().get(mProcessParentIndex).setResult("1");
                    InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().get(mProcessParentIndex).setErrStatus("1");
                }
            }
        }
    }

    /**
     * Opens the add screen with execcode "0" plus the id, indices, inroom flag and type. It then
     * finishes this list, so a fresh instance reloads later.
     */
    @OnClick({R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_right:
                Intent intent = new Intent();
                intent.setClass(InspectionExceListActivity.this, InspectionAddExceActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("execcode", "0");
                intent.putExtra("parentindex", mTaskParentIndex);
                intent.putExtra("processparentindex", mProcessParentIndex);
                intent.putExtra("inroom", mIsInRoom);
                intent.putExtra("inspectiontype", inspectionType);
                startActivity(intent);
                finish();
                break;
        }
    }

    @OnClick({R.id.include_head_goback})
    public void backGo() {
        finish();
        backOutAnimation();
    }

}
