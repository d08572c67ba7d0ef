/*
 * Shows the report video list. initView styles the header and sets up the list, and initData
 * fetches the whole list once over HTTP. The loading layout then switches among the content,
 * empty, error and offline states according to the reply. Clicking a row posts a read-count update
 * for that report and opens ReportPlayerActivity with the report as a serializable extra. The back
 * key and the header go-back view follow one rule: while mDeepIndex is above zero they step up a
 * level and reload, otherwise they close the screen. Pull refresh and load more are turned off, so
 * that single fetch fills the list.
 */
package info.jalnoria.taurus.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xrecyclerview.XRecyclerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.ReportListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.annualreport.Report;
import info.jalnoria.taurus.ui.activity.study.ExamListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.study.StudyListFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 述职视频列表
 */

public class ReportListActivity extends BaseActivity {


    /**
     * getNetData sets the status of this layout; the empty and error texts set in initView are
     * shown for those two states.
     */
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;

    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

    @BindView(R.id.id_myrank_replace_frameLayout)
    FrameLayout idMyrankReplaceFrameLayout;
    /**
     * 上级父ID
     */
    private String mLastParentId = "0";

    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    /**
     * This is the backing list shared with the adapter. initRecyclerView replaces it with a new
     * list and hands that list to the adapter. Later fills happen in place with clear and addAll,
     * so the adapter keeps seeing the same instance.
     */
    List<Report> mData = new ArrayList<>();

    private ReportListAdapter mAdapterRank;

    private TimePickerView pvTime;
    /**
     * mType picks between TYPE_MONTH and TYPE_YEAR, and getDate uses that choice to decide how
     * much of mDate to return.
     */
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;

    private int mType = TYPE_MONTH;

    private String mDate = "";
    private String mParentId = "";
    private List<String> mTabTitle;
    private StudyListFragment mfragment_month;
    private ArrayList<Fragment> mFraList;
    /**
     * This is the depth of the current level. The back handling steps up a level only while it is
     * above zero.
     */
    private int mDeepIndex = 0;

    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        includeHeadTitle.setText("述职视频");
        String username = SPUtils.getString("username", "");
        // For this username the right header view is hidden, so that account cannot reach
        // ExamListActivity from this screen.
        if(username.equals("sample_user")){
            includeHeadRight.setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_study_list);
    }

    @Override
    protected void initData() {
        getNetData();
    }
    /**
     * 下拉刷新与加载更多均不处理
     */
    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

        }
    };


    //初始化RecyclerView
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        // A fresh list is created here, and the cast to ArrayList for the adapter holds because
        // the list is built as an ArrayList.
        mData = new ArrayList<>();
        mAdapterRank = new ReportListAdapter(R.layout.item_study_content, (ArrayList<Report>) mData, mContext);
        mRecyclerView.setAdapter(mAdapterRank);
        mRecyclerView.setLoadingListener(listener);
        // Load more is switched off on both the recycler view and the adapter, and pull refresh
        // was disabled above, so the loading listener's callbacks are not triggered by the user.
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapterRank.setEnableLoadMore(false);

        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while no reports are loaded.
                if (mData == null || mData.size() <= 0)
                    return;
                // The position is shifted down by one before mData is indexed, so position 1 maps
                // to mData index 0.
                Report clickStudy = mData.get(position - 1);
                // The read-count post is fired without waiting for its reply, so the player opens
                // at once whether or not the post succeeds.
                updateReadCount(clickStudy.getId());
                Intent intent = new Intent(mContext, ReportPlayerActivity.class);
                Bundle bundle = new Bundle();
                // The whole Report is passed as a Serializable under the key "report", and
                // ReportPlayerActivity reads it back from there in initData.
                bundle.putSerializable("report", clickStudy);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts username, accessKey and the report id to the read-count endpoint. Offline, nothing is
     * sent. A transport error is only logged, and a resCode of "0" triggers no action, so this
     * list and its counts are not refreshed by the reply.
     */
    private void updateReadCount(String id) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.article_updateReadCount)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.e(response);
                            // hidePDialog runs as soon as any reply arrives, before the reply is
                            // checked.
                            hidePDialog();
                            // Empty replies, or replies that fail isGoodJson, stop here before
                            // parseObject can run on them.
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(response);
                            String code = object.getString("resCode");
                            String msg = object.getString("resMsg");
                            if ("0".equals(code)) {

                            }
                        }
                    });
        }
    }

    //获取网路数据
    private void getNetData() {
        // Loads the full report list. Offline sets status 3 with no request, and a transport error
        // or an empty or non-JSON reply sets 2. An empty obj, an empty array or a non-zero resCode
        // sets 1, and the last of these also toasts resMsg. Rows set 0.
        String username = SPUtils.getString("username", "");
        // The credentials are read from SPUtils on every call, so each reload uses the stored
        // values current at that moment.
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.article_get_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                mLoading.setStatus(2);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Old rows are cleared on every reply before it is checked, so mData
                            // is empty whenever an error or empty status follows.
                            if (mData != null && mData.size() > 0) {
                                mData.clear();
                            }
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                if (mLoading != null) {
                                    mLoading.setStatus(2);
                                }
                                return;
                            }

                            JSONObject object = JSON.parseObject(response);
                            String code = object.getString("resCode");
                            String msg = object.getString("resMsg");
                            if ("0".equals(code)) {
                                // obj carries the report array as JSON text, and fastjson parses
                                // it into Report objects below.
                                String obj = object.getString("obj");
                                if (TextUtils.isEmpty(obj)) {
                                    if (mLoading != null) {
                                        mLoading.setStatus(1);
                                    }
                                    return;
                                }
                                List<Report> mRankList = JSON.parseArray(obj, Report.class);
                                if (mRankList != null && mRankList.size() != 0) {

                                    mData.addAll(mRankList);

                                    // The adapter is notified only after addAll, because it reads
                                    // the same mData instance.
                                    mAdapterRank.notifyDataSetChanged();
                                    // The null checks on the bound views keep a late reply from
                                    // throwing if those fields are null by the time it arrives.
                                    if (mRecyclerView != null){
                                        mRecyclerView.refreshComplete();
                                    }
                                    if (mLoading != null) {
                                        mLoading.setStatus(0);
                                    }
                                } else {
                                    if (mLoading != null) {
                                        mLoading.setStatus(1);
                                    }
                                }

                            } else {
                                if (mLoading != null) {
                                    mLoading.setStatus(1);
                                }
                                showToast(msg);
                            }
                        }
                    });
        } else {
            if (mLoading != null) {
                mLoading.setStatus(3);
            }
        }
    }

    /**
     * For TYPE_MONTH this returns mDate unchanged. Otherwise it returns only the first four
     * characters, so mDate must then hold at least four characters or substring throws. With the
     * yyyyMM pattern used by format, those four characters are the year part.
     */
    public String getDate() {
        if (mType == TYPE_MONTH) {
            return mDate;
        } else {
            return mDate.substring(0, 4);
        }
    }

    /**
     * Both header views route here. The go-back case applies the same level rule as onBackPressed,
     * so the two ways back behave alike.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                if (mDeepIndex > 0) {
                    --mDeepIndex;
                    // Stepping up restores mParentId from mLastParentId before the list is fetched
                    // again.
                    mParentId = mLastParentId;
                    getNetData();
                } else {
                    finish();
                    // The exit animation is applied right after finish.
                    backOutAnimation();
                }
                break;
            case R.id.include_head_right:
                // The right header view starts ExamListActivity.
                startActivity(ExamListActivity.class);
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same level rule as the go-back header view; super.onBackPressed runs only at depth zero.
        if (mDeepIndex > 0) {
            --mDeepIndex;
            mParentId = mLastParentId;
            getNetData();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment list and the tab-title list are dropped after the base teardown.
        mFraList = null;
        mTabTitle = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the annotated view fields stay null until
        // this line.
        ButterKnife.bind(this);
    }
}
