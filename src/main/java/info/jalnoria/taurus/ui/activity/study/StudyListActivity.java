/*
 * Shows a browsable tree of study items fetched from a server, with a spinner that filters the
 * list by study type. Startup runs getNames for the type names and getNetData for the list.
 * Picking a type changes searchId, and opening a folder-like item changes mParentId; either one
 * reloads the list, whose rows are changed in place in mData. Other item clicks either register a
 * viewing and open the video player, or open an H5 page. mDeepIndex and mLastParentIds form a
 * stack that both the back header and the system back button pop before the activity may close.
 * Each request reads username and accessKey from SPUtils.
 */
package info.jalnoria.taurus.ui.activity.study;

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
import com.tmgg.materialspinner.MaterialSpinner;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.StudyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.LookResult;
import info.jalnoria.taurus.entity.study.Study;
import info.jalnoria.taurus.entity.study.StudyTypeName;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayer;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.study.StudyListFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class StudyListActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.id_myrank_replace_frameLayout)
    FrameLayout idMyrankReplaceFrameLayout;
    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.id_spinner_study)
    MaterialSpinner spinner;
    private List<String> mTabTitle;// tab的标题
    private ArrayList<Fragment> mFraList;// fragment集合
    private StudyListAdapter mAdapterRank;
    private TimePickerView pvTime;

    private int mType = 101;
    /**
     * mType starts at TYPE_MONTH, and getDate is the only code that reads it.
     */
    private final int TYPE_MONTH = 101, TYPE_YEAR = 102;
    private String mDate = "";
    private StudyListFragment mfragment_month;
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    /**
     * Sent as parent.id; the empty string is the top level where browsing starts.
     */
    private String mParentId = "";
    /**
     * The adapter holds this same list object after initRecyclerView, so callbacks must change its
     * contents rather than assign a new list.
     */
    List<Study> mData = new ArrayList<Study>();
    /**
     * Number of levels opened below the top; kept equal to mLastParentIds.size() so that a pop
     * never runs on an empty list.
     */
    private int mDeepIndex = 0;
    /**
     * Parent ids used when stepping back. Item clicks add the parent id of the level being left,
     * and a step back reloads the last one and removes it.
     */
    private List<String> mLastParentIds = new ArrayList<String>();


    /**
     * Spinner labels, filled from typelist in the same order; only getNames adds to it, by
     * appending.
     */
    private List<String> devices = new ArrayList<String>();
    /**
     * Sent as studyType; empty until getNames or a spinner pick sets it.
     */
    private String searchId = "";


    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        // When the stored username equals this fixed value, the header's right button, which opens
        // the exam list, is hidden.
        if (SPUtils.getString("username", "").equals("sampleuser")) {
            includeHeadRight.setVisibility(View.GONE);
        }
        // The adapter and mData must exist before any request answers, because the callbacks write
        // into them. The list request from initData goes out with an empty studyType, and getNames
        // reloads the list once the first type is known.
        initRecyclerView();
        getNames();
        initSpinner();
    }

    private void initSpinner() {
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Shows the picked label as the spinner text.
                spinner.setText(devices.get(position));
                // The loop has no break, so if several types share the picked name the last one's
                // id wins; if none matches, searchId keeps its previous value.
                if (typelist != null && typelist.size() > 0) {
                    for (int i = 0; i < typelist.size(); i++) {
                        if (devices.get(position).equals(typelist.get(i).getName())) {
                            searchId = typelist.get(i).getId();
                        }
                    }
                }
                // The reload keeps the current mParentId, so the new filter applies at the level
                // being viewed.
                getNetData();
            }
        });
        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_study_list);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);//使RecyclerView平稳滑动
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the empty LoadingListener below is never
        // asked for data.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        mData = new ArrayList<>();
        // The cast holds because mData was just created as an ArrayList; the adapter keeps this
        // list reference.
        mAdapterRank = new StudyListAdapter(R.layout.study_list_adapter, (ArrayList<Study>) mData, mContext);
        mRecyclerView.setAdapter(mAdapterRank);

        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapterRank.setEnableLoadMore(false);
        // 刷新等监听listener
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mData != null && mData.size() > 0) {
                    // The click position is one ahead of the data index here, e.g. position 1
                    // reads mData.get(0).
                    Study study = mData.get(position - 1);
                    // Type "1" first registers a viewing with the server, type "2" opens the href
                    // in StudyVideoH5Activity, and types "0" and "3" open a new level; any other
                    // type does nothing.
                    if (study.getType().equals("1")) {
                        startVideoLook(study);
                    } else if (study.getType().equals("2")) {
                        Intent intent = new Intent(mContext, StudyVideoH5Activity.class);
                        intent.putExtra("videoPath", Constants.imgbase + study.getHref());
                        startActivity(intent);
                    } else if (study.getType().equals("0") || study.getType().equals("3")) {
                        // Push the current parent before replacing it. From the top (""), opening
                        // item A pushes "" and sets mParentId to A's id with depth 1. Opening B
                        // inside it pushes A's id with depth 2, and one back step restores A's id
                        // and depth 1.
                        mLastParentIds.add(mParentId);
                        mParentId = mData.get(position - 1).getId();
                        mDeepIndex += 1;
                        getNetData();
                    }
                }

            }
        });
    }

    /**
     * Posts a start request for the study. On resCode "0" with a non-empty obj, it parses a
     * LookResult and opens SimplePlayer with the result's id as recordId, plus the study's video
     * URL, name, type label and intro. Any other response only logs and hides the dialog. A failed
     * request sets mLoading to Error, and no network sets No_Network.
     */
    private void startVideoLook(final Study study) {
        String name = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.study_start_look)
                    .addParams("username", name)
                    .addParams("accessKey", accesskey)
                    .addParams("studyId", study.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        LookResult lookResult = JSON.parseObject(obj, LookResult.class);
                                        Intent intent = new Intent(mContext, SimplePlayer.class);
                                        intent.putExtra("recordId", lookResult.getId());
                                        intent.putExtra("videoUrl", Constants.imgbase + study.getHref());
                                        intent.putExtra("title", study.getName());
                                        // A null study type is shown with a fixed placeholder
                                        // label.
                                        intent.putExtra("tag", "课程分类:" + (study.getStudyType() == null ? "暂无" : study.getStudyType()));
                                        intent.putExtra("expandable", study.getStudyIntro());
                                        startActivity(intent);
                                    }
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

    /**
     * Requests the children of mParentId filtered by searchId and replaces the rows in mData with
     * the answer. The result shows in mLoading as Success, Empty, Error or No_Network.
     */
    private void getNetData() {
        String name = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .get()
                    .url(Constants.study_get_list)
                    .addParams("username", name)
                    .addParams("accessKey", accesskey)
                    .addParams("parent.id", mParentId)
                    .addParams("studyType", searchId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Old rows are cleared as soon as any response arrives, before it is
                            // checked, so an unusable answer leaves the list empty rather than
                            // still showing the previous level.
                            if (mData != null && mData.size() > 0) {
                                mData.clear();
                                if (mAdapterRank != null) {
                                    mAdapterRank.notifyDataSetChanged();
                                }
                            }
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // With resCode "0" but an empty obj, the list stays cleared
                                    // and mLoading keeps its earlier status.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Study> studys = JSON.parseArray(obj, Study.class);
                                        // A null or zero-length array gives the Empty state.
                                        if (studys != null && studys.size() != 0) {
                                            //加载列表数据
                                            mData.addAll(studys);
                                            if (mAdapterRank != null) {
                                                mAdapterRank.notifyDataSetChanged();
                                            }

                                            if (mRecyclerView != null) {
                                                // Ends the XRecyclerView refresh state after new
                                                // rows are shown.
                                                mRecyclerView.refreshComplete();
                                            }
                                            if (mLoading != null) {
                                                mLoading.setStatus(LoadingLayout.Success);
                                            }

                                        } else {
                                            if (mLoading != null) {
                                                mLoading.setStatus(LoadingLayout.Empty);
                                            }
                                        }

                                    }
                                } else {
                                    // Any resCode other than "0" shows Error and puts the server's
                                    // resMsg in a toast.
                                    if (mLoading != null) {
                                        mLoading.setStatus(LoadingLayout.Error);
                                    }
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            // Offline, no request is sent and the current rows remain on screen.
            if (mLoading != null) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }

        }
    }

    /**
     * For TYPE_MONTH, returns mDate unchanged; otherwise it returns the first four characters,
     * which under the yyyyMM pattern are the year part.
     */
    public String getDate() {
        if (mType == TYPE_MONTH) {
            return mDate;
        }
        return mDate.substring(0, 4);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //  左上角返回按钮
            case R.id.include_head_goback:
                // Below the top level, this pops one parent id and reloads; at the top it closes
                // the activity with the exit animation.
                if (mDeepIndex > 0) {
                    mDeepIndex -= 1;
                    // remove(size - 1) both returns and drops the last pushed id, keeping the list
                    // size equal to mDeepIndex.
                    mParentId = mLastParentIds.remove(mLastParentIds.size() - 1);
                    getNetData();
                } else {
                    finish();
                    backOutAnimation();
                }
                break;
            //跳转到考试列表页面
            case R.id.include_head_right:
                startActivity(ExamListActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the header back button, so the system back leaves the activity only from the top
        // level.
        if (mDeepIndex > 0) {
            mDeepIndex -= 1;
            mParentId = mLastParentIds.remove(mLastParentIds.size() - 1);
            getNetData();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the tab lists once super.onDestroy has run.
        mFraList = null;
        mTabTitle = null;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onClick for this activity's window once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Holds the types from the last getNames answer and is replaced whole. The spinner listener
     * uses it to map a picked name back to its id.
     */
    private List<StudyTypeName> typelist = new ArrayList<StudyTypeName>();

    /**
     * Fetches the study types. On success it appends their names to devices, gives them to the
     * spinner, selects the first type's id and reloads the list. Unlike getNetData, it sends
     * nothing and changes nothing when offline, and on a non-zero resCode it only shows a toast.
     */
    private void getNames() {
        String name = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .get()
                    .url(Constants.study_get_namelist)
                    .addParams("username", name)
                    .addParams("accessKey", accesskey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // Error is shown only when no rows are loaded, so a failure here does
                            // not hide a list that getNetData already filled.
                            if (mLoading != null && mData.isEmpty()) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // If the parse gives null or an empty list, typelist still
                                        // takes that value but nothing else changes.
                                        typelist = JSON.parseArray(obj, StudyTypeName.class);
                                        if (typelist != null && typelist.size() != 0) {
                                            //加载列表数据
                                            for (StudyTypeName typename : typelist) {
                                                devices.add(typename.getName());
                                            }
                                            spinner.setItems(devices);
                                            // searchId is set to the first type so that the reload
                                            // filters by it.
                                            searchId = typelist.get(0).getId();
                                            getNetData();
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }
}
