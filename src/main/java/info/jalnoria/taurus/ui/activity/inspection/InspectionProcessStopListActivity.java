/*
 * Shows a list of stopped inspection-process items fetched from the server and opens a detail
 * screen for the tapped item. initView reads the launch extras, builds the RecyclerView around the
 * shared mProcessExcelist and registers with EventBus. initData then calls findExceListByItemId,
 * which posts the stored credentials and replaces the list contents with the response. A refresh
 * event with isRefresh true runs the same fetch again, so the list and adapter stay the single
 * copy of the data. The EventBus registration made in initView is released in onDestroy.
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
import info.jalnoria.taurus.adapter.customservice.ProcessExcelistAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExce;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionProcessStopListActivity extends BaseActivity {

    private int mEntryIndex = 0;
    @BindView(R.id.ll_select_group) LinearLayout llSelectGroup;
    @BindView(R.id.recyclerView_exce) RecyclerView mRecyclerViewExce;
    @BindView(R.id.include_head_title) TextView includeHeadTitle;
    @BindView(R.id.include_head_progress) TextView includeHeadProgress;
    @BindView(R.id.include_head_right) TextView includeHeadRight;
    @BindView(R.id.include_head_goback) LinearLayout includeHeadGoback;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place so the
     * adapter sees each update without being replaced.
     */
    private ArrayList<InspectionProcessExce> mProcessExcelist=new ArrayList<>();
    private ProcessExcelistAdapter mAdapter;
    private final int MODIFY_EXCE = 1001;
    private final int CONFIRM_EXCE = 1002;
    private String mId;
    private int mTaskParentIndex;
    private int mProcessParentIndex;
    private int mProcessAreaIndex;
    /**
     * Static, so the flag is shared by every instance of this activity and holds whatever the most
     * recently initialised one read from its intent.
     */
    private static boolean mIsInRoom;
    private boolean mFirtEntry = false;
    private boolean mIsFromReport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Missing extras fall back to their defaults: null for id, false for the flags and 0 for
        // the indices.
        mId = getIntent().getStringExtra("id");
        mIsFromReport = getIntent().getBooleanExtra("isFromReport",false);
        mFirtEntry = getIntent().getBooleanExtra("firtfromParent",false);
        mTaskParentIndex = getIntent().getIntExtra("parentindex",0);
        mProcessParentIndex = getIntent().getIntExtra("processparentindex",0);
        mProcessAreaIndex = getIntent().getIntExtra("areaindex",0);
        mIsInRoom = getIntent().getBooleanExtra("inroom",false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewExce.setLayoutManager(layoutManager);
        mRecyclerViewExce.addItemDecoration(new DividerItemDecoration(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when items change, since only
        // the adapter contents vary.
        mRecyclerViewExce.setHasFixedSize(true);

        // The report flag is passed to the adapter, so rows may render differently when the screen
        // is opened from a report.
        mAdapter = new ProcessExcelistAdapter(R.layout.item_inspect_processexce, mProcessExcelist, mIsFromReport);
        mRecyclerViewExce.setAdapter(mAdapter);
        // The header's right button starts hidden, so its click handler runs only if the button is
        // made visible again.
        includeHeadRight.setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mProcessExcelist != null) {
                    Intent intent = new Intent();
                    // The position indexes straight into the backing list, which matches the
                    // adapter's rows because both share the same list object.
                    InspectionProcessExce data = mProcessExcelist.get(position);

                    intent.setClass(InspectionProcessStopListActivity.this, InspectionExceDetilActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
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
     * Delivered on the main thread because the fetch it triggers shows a dialog and updates the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_ExecExHanded event) {
        if (event.isRefresh()) {
            findExceListByItemId();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in initView, so a
        // finished activity no longer receives refresh events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posts only the username and accessKey read from SPUtils; empty strings are sent if nothing
     * is stored.
     */
    private void findExceListByItemId() {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Without a network the method returns silently, leaving the current list untouched and
        // showing no dialog or message.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.inspection_process_getStopList)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();

                        // The exception message is shown to the user as is.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        // An empty response, or one that fails isGoodJson, is dropped without any
                        // message.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String code = object.getString("resCode");
                            String msg = object.getString("resMsg");
                            // resCode "0" is success, "1" prompts a new login and "2" shows
                            // resMsg; any other code is ignored.
                            if ("0".equals(code)) {
                                if (mProcessExcelist != null || mProcessExcelist.size() > 0) {
                                    // Clearing first makes each fetch replace the list instead of
                                    // appending to it, so repeated refreshes do not duplicate
                                    // rows.
                                    mProcessExcelist.clear();
                                }

                                String data = object.getString("obj");
                                // If obj is empty the list stays cleared, and the notify below
                                // leaves the screen showing no rows.
                                if (!TextUtils.isEmpty(data)) {
                                    List<InspectionProcessExce> processExcelist = JSON.parseArray(data, InspectionProcessExce.class);

                                    mProcessExcelist.addAll(processExcelist);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if ("1".equals(code)) {
                                showLoginDialog(InspectionProcessStopListActivity.this);
                            } else if ("2".equals(code)) {
                                showToast(msg);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.include_head_right})
    void onClick(View view) {
        if (view.getId() == R.id.include_head_right) {
            Intent intent = new Intent();

            // Forwards this screen's id, the task and process indices and the in-room flag to the
            // add screen, with execcode fixed at "0".
            intent.setClass(this, InspectionAddExceActivity.class);
            intent.putExtra("id",mId);
            intent.putExtra("execcode", "0");
            intent.putExtra("parentindex", mTaskParentIndex);
            intent.putExtra("processparentindex", mProcessParentIndex);
            intent.putExtra("inroom", mIsInRoom);
            startActivity(intent);
            // Finishing here means going back from the add screen does not return to this list.
            finish();
        }
    }

    @OnClick(R.id.include_head_goback)
    public void backGo() {
        finish();
        // The exit animation is started after finish so the activity leaves with the custom
        // transition instead of the default one.
        backOutAnimation();
    }

}
