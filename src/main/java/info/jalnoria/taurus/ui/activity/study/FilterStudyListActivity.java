/*
 * Shows a two-column grid of courses that the user narrows either across all courses (search text
 * plus three filter criteria) or within one topic, with two tabs switching between the modes. The
 * filter state lives in the fields name, source, stripLine, studyType and topicId. getNetData and
 * getNetData2 send these fields as query parameters, and each response replaces the contents of
 * mData, the list the adapter renders. The option lists for the two filter dialogs (typelist1-3
 * and mTopicData) are requested once at start from a separate thread and are read only when a
 * dialog is opened. Tapping an item either opens a topic screen or fetches course detail and
 * launches the player.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.FilterStudyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.StudyDetailNew;
import info.jalnoria.taurus.entity.study.StudyListBean;
import info.jalnoria.taurus.entity.study.StudyTypeNameNew;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayerNew;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.dialog.AllStudyChoseDialog;
import info.jalnoria.taurus.ui.dialog.TopicStudyChoseDialog;
import info.jalnoria.taurus.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity acts as the listener for both filter dialogs and for the search view, so their
 * callbacks land in onClickAllOk, onClickTopicOk, the dismiss callbacks and the query methods
 * below.
 */
public class FilterStudyListActivity extends BaseActivity implements AllStudyChoseDialog.BtnClickListener, SearchView.OnQueryTextListener
        , TopicStudyChoseDialog.BtnClickListener {
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.study_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_study_vedio_layout)
    FrameLayout allStudy;
    @BindView(R.id.topic_study_vedio_layout)
    FrameLayout topicStudy;
    @BindView(R.id.all_study_vedio)
    BGABadgeTextView tv_all_study;
    @BindView(R.id.topic_study_vedio)
    BGABadgeTextView tv_topic_study;

    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;

    @BindView(R.id.filter_search)
    SearchView mSearchView;

    /**
     * Built over mData itself, so clearing or filling mData and then calling notifyDataSetChanged
     * is how the grid refreshes.
     */
    private FilterStudyListAdapter mAdapterRank;
    /**
     * Rows currently on screen. getNetData and getNetData2 clear and refill it, and the item click
     * handler indexes into it by adapter position.
     */
    List<StudyListBean> mData = new ArrayList<>();
    /**
     * Topic options passed to the topic dialog. getNames2 fills it in place, so a dialog built
     * earlier sees the same list object.
     */
    List<StudyListBean> mTopicData = new ArrayList<>();
    private AllStudyChoseDialog allStudyChoseDialog;
    private TopicStudyChoseDialog topicStudyChoseDialog;

    /**
     * Search text. It is set by query submit and reset to empty by clearing the query, opening the
     * filter button or choosing the all tab. Only getNetData sends it.
     */
    private String name = "";
    /**
     * Along with stripLine and studyType, set only by onClickAllOk from the all-courses dialog.
     * These are sent by getNetData as they stand, empty until first chosen.
     */
    private String source = "";
    private String stripLine = "";
    private String studyType = "";
    /**
     * Parent id for topic-mode loads, set by onClickTopicOk. It is empty until a topic is chosen,
     * so the first topic-mode requests send an empty parent.id.
     */
    private String topicId = "";

    /**
     * Option lists for the three criteria of the all-courses dialog, in the order source, line,
     * category. getNames replaces each list object whole when its key is present in the response.
     */
    private List<StudyTypeNameNew> typelist1 = new ArrayList<>();
    private List<StudyTypeNameNew> typelist2 = new ArrayList<>();
    private List<StudyTypeNameNew> typelist3 = new ArrayList<>();

    /**
     * True while the all tab is selected. It decides which dialog the header filter button opens.
     */
    private boolean isChoseAll = true;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_filter_study_list);
    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        // Texts shown by the loading layout for its Empty and Error states.
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        includeHeadRight.setText("筛选");
        includeHeadRight.setVisibility(View.VISIBLE);
        includeHeadTitle.setText("课程筛选");
        initRecyclerView();
        initSearchView();

        // Selects the all tab and triggers the first list load. The dialog options are then
        // requested separately, so the grid does not wait for them.
        showAll();
        getMoreDataThread();
    }

    /**
     * Runs the two option requests one after the other off the UI thread. Neither touches mData.
     */
    class MyThread extends Thread {

        @Override
        public void run() {
            getNames();
            getNames2();
        }
    }

    private void getMoreDataThread() {
        MyThread mt = new MyThread();
        mt.start();
    }

    /**
     * Cached by initSearchView. hideInputManager checks it for null because it may run before the
     * search view is set up.
     */
    private InputMethodManager mImm;

    /**
     * Sets up the search field: registers the listener, keeps the field expanded without taking
     * focus, and makes its inner plate background transparent via reflection.
     */
    private void initSearchView() {
        mImm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint("搜索课程名称");
        mSearchView.setIconifiedByDefault(false);
        // Expanding the field requests focus, so the clearFocus that follows stops the keyboard
        // from opening on entry.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        if (mSearchView != null) {
            Class<?> argClass = mSearchView.getClass();
            // mSearchPlate是SearchView父布局的名字
            Field ownField;
            try {
                // getDeclaredField searches only the exact runtime class. If the field is absent
                // or named differently, the exception is caught and printed, and the plate keeps
                // its default background.
                ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideInputManager();
    }

    /**
     * Hides the soft keyboard using the search view's window token, then drops focus so the
     * keyboard does not reappear. It is used at setup, on query submit and in onDestroy.
     */
    public void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null)
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that content changes do not alter its own size, so data updates
        // skip a full layout of the parent.
        mRecyclerView.setHasFixedSize(true);

        mAdapterRank = new FilterStudyListAdapter(R.layout.filter_study_list_adapter, mData, mContext);
        mRecyclerView.setAdapter(mAdapterRank);

        // The whole filtered list arrives in one response, so paging is switched off.
        mAdapterRank.setEnableLoadMore(false);
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check protects against a tap delivered for a position that no longer
                // exists after a new response has cleared mData.
                if (null != mData && mData.size() > position) {
                    StudyListBean studyListBean = mData.get(position);
                    //0是专题
                    if (null != studyListBean) {
                        // TextUtils.equals accepts null, so a row with a null type is treated as a
                        // course and goes to startVideoLook rather than the topic screen.
                        if (TextUtils.equals("0", studyListBean.getType())) {
                            Intent intent = new Intent(FilterStudyListActivity.this, TopicStudyActivity.class);
                            intent.putExtra("topicId", studyListBean.getId());
                            startActivity(intent);
                        } else {
                            startVideoLook(studyListBean);
                        }
                    }
                }
            }
        });

        //空布局
        mAdapterRank.setEmptyView(R.layout.item_empty_white_view, mRecyclerView);
        // The empty view is inflated from a shared layout, then its message and image are
        // overwritten here. The adapter shows it whenever mData is empty after a refresh.
        TextView tvError = (TextView) mAdapterRank.getEmptyView().findViewById(R.id.empty_view_msg);
        tvError.setText("暂无数据");
        ImageView empty = (ImageView) mAdapterRank.getEmptyView().findViewById(R.id.empty_view_img);
        empty.setImageResource(R.mipmap.empty_loading);
    }

    /**
     * Shows the progress dialog and requests detail for one course by its id. Every branch
     * (network error, bad or empty response, server failure, no network) hides the dialog. Only a
     * resCode of "0" with a non-empty obj launches the player.
     */
    private void startVideoLook(StudyListBean studyListBean) {
        showPDialog();
        // Credentials come from shared preferences with an empty default and are sent even when
        // empty.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()
                    .url(Constants.study_get_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("studyId", studyListBean.getId())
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
                            LogUtils.e(response);
                            hidePDialog();
                            // An empty or non-JSON body ends silently. The dialog is already
                            // hidden and no toast is shown.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }

                            JSONObject jsonOb = JSON.parseObject(response);
                            String resCode = jsonOb.getString("resCode");
                            String resMsg = jsonOb.getString("resMsg");

                            if ("0".equals(resCode)) {
                                String obj = jsonOb.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    StudyDetailNew studyDetailNew = JSON.parseObject(obj, StudyDetailNew.class);
                                    Intent intent = new Intent(mContext, SimplePlayerNew.class);
                                    intent.putExtra("recordId", studyDetailNew.getId());
                                    // The playable URL is the base constant with the relative href
                                    // appended. For example, a base of B/ and an href of v.mp4
                                    // gives B/v.mp4, so href is expected to carry no base of its
                                    // own.
                                    intent.putExtra("videoUrl", (Constants.imgbase + studyDetailNew.getHref()));
                                    intent.putExtra("title", studyDetailNew.getName());
                                    intent.putExtra("expandable", studyDetailNew.getStudyIntr());
                                    intent.putExtra("examId", studyDetailNew.getExamId());
                                    intent.putExtra("otherUrl", studyDetailNew.getOtherUrl());
                                    intent.putExtra("downloadFlag", studyDetailNew.getDownloadFlag());
                                    startActivity(intent);
                                }
                            } else {
                                //请求失败
                                showToast(resMsg);
                            }
                        }
                    });

        } else {
            hidePDialog();
            showToast("请求服务器失败");
        }
    }

    //获取数据
    private void getNetData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()
                    .url(Constants.study_get_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("name", name)
                    .addParams("source", source)
                    .addParams("stripLine", stripLine)
                    .addParams("studyType", studyType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (null != mLoading) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // mData is cleared before the body is checked. An empty or malformed
                            // response therefore leaves an empty grid, and mLoading keeps whatever
                            // status it had.
                            if (null != mData) {
                                mData.clear();
                                mAdapterRank.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }

                            JSONObject jsonOb = JSON.parseObject(response);
                            String resCode = jsonOb.getString("resCode");
                            String resMsg = jsonOb.getString("resMsg");

                            if ("0".equals(resCode)) {
                                String obj = jsonOb.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<StudyListBean> data = JSON.parseArray(obj, StudyListBean.class);
                                    // A non-empty array sets Success and an empty array sets
                                    // Empty. An obj that is itself an empty string sets neither,
                                    // so the status is unchanged.
                                    if (null != data && data.size() != 0) {
                                        mData.addAll(data);
                                        mAdapterRank.notifyDataSetChanged();
                                        if (null != mLoading) {
                                            mLoading.setStatus(LoadingLayout.Success);
                                        }
                                    } else {
                                        if (null != mLoading) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                }
                            } else {
                                //请求失败
                                if (null != mLoading) {
                                    mLoading.setStatus(LoadingLayout.Error);
                                }
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            // Without a network the request is skipped and the previous rows stay in mData.
            if (null != mLoading) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    //获取数据
    private void getNetData2() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()
                    .url(Constants.study_get_topiclist)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("parent.id", topicId)
                    .addParams("source", "")
                    .addParams("stripLine", "")
                    .addParams("studyType", "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (null != mLoading) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (null != mData) {
                                mData.clear();
                                mAdapterRank.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }

                            JSONObject jsonOb = JSON.parseObject(response);
                            String resCode = jsonOb.getString("resCode");
                            String resMsg = jsonOb.getString("resMsg");

                            if ("0".equals(resCode)) {
                                String obj = jsonOb.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<StudyListBean> data = JSON.parseArray(obj, StudyListBean.class);
                                    if (null != data && data.size() != 0) {
                                        mData.addAll(data);
                                        mAdapterRank.notifyDataSetChanged();
                                        if (null != mLoading) {
                                            mLoading.setStatus(LoadingLayout.Success);
                                        }
                                    } else {
                                        if (null != mLoading) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                }
                            } else {
                                //请求失败
                                if (null != mLoading) {
                                    mLoading.setStatus(LoadingLayout.Error);
                                }
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            if (null != mLoading) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    //获取数据
    private void getNames2() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()
                    .url(Constants.study_get_topiclist)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("parent.id", topicId)
                    .addParams("source", "")
                    .addParams("stripLine", "")
                    .addParams("studyType", "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            // Cleared before parsing, so a bad or empty response leaves the topic
                            // dialog with no options.
                            if (null != mTopicData) {
                                mTopicData.clear();
                            }
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }

                            JSONObject jsonOb = JSON.parseObject(response);
                            String resCode = jsonOb.getString("resCode");
                            String resMsg = jsonOb.getString("resMsg");

                            if ("0".equals(resCode)) {
                                String obj = jsonOb.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<StudyListBean> data = JSON.parseArray(obj, StudyListBean.class);
                                    // Unlike the grid loads, an empty array is accepted here
                                    // without any status change.
                                    if (null != data) {
                                        mTopicData.addAll(data);
                                    }
                                }
                            } else {
                                //请求失败
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            // Without a network this sets the grid's status, even though the request only feeds
            // the dialog.
            if (null != mLoading) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    @Override
    protected void initListen() {
    }

    /**
     * One handler for the back arrow, the header filter button and the two mode tabs.
     */
    @OnClick({R.id.all_study_vedio_layout, R.id.include_head_goback, R.id.include_head_right, R.id.topic_study_vedio_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // Opening either filter dialog clears the search text first, so the reload that
                // follows a dialog choice ignores any earlier search.
                name = "";
                if (isChoseAll) {
                    showAllChoseDialog();
                } else {
                    showTopicDialog();
                }
                break;
            case R.id.all_study_vedio_layout:
                // Switching to all mode clears the search text but keeps the last source,
                // stripLine and studyType.
                name = "";
                showAll();
                break;
            case R.id.topic_study_vedio_layout:
                showTopic();
                break;

            default:
                break;
        }
    }

    /**
     * Marks the topic tab as selected, with its text dark and the other grey, then reloads the
     * grid for the current topicId.
     */
    private void showTopic() {
        isChoseAll = false;
        allStudy.setSelected(false);
        topicStudy.setSelected(true);
        tv_all_study.setTextColor(getResources().getColor(R.color.text_gray_99));
        tv_topic_study.setTextColor(getResources().getColor(R.color.black_33));
        getNetData2();
    }

    /**
     * Mirror of showTopic for the all tab. It also sets isChoseAll so the filter button opens the
     * all-courses dialog.
     */
    private void showAll() {
        isChoseAll = true;
        allStudy.setSelected(true);
        topicStudy.setSelected(false);
        tv_all_study.setTextColor(getResources().getColor(R.color.black_33));
        tv_topic_study.setTextColor(getResources().getColor(R.color.text_gray_99));
        getNetData();
    }

    /**
     * A fresh dialog is built each time, after dismissing any previous one. It receives the
     * typelist objects held at that moment, so options still empty at startup appear empty until
     * getNames has replaced them.
     */
    private void showAllChoseDialog() {
        if (null != allStudyChoseDialog) {
            allStudyChoseDialog.dismiss();
        }
        allStudyChoseDialog = new AllStudyChoseDialog(mContext);
        allStudyChoseDialog.setData1(typelist1);
        allStudyChoseDialog.setData2(typelist2);
        allStudyChoseDialog.setData3(typelist3);
        allStudyChoseDialog.setClickListener(this);
        allStudyChoseDialog.show();
    }

    /**
     * Same rebuild-on-open pattern as showAllChoseDialog. It receives mTopicData, the list object
     * getNames2 refills in place.
     */
    private void showTopicDialog() {
        if (null != topicStudyChoseDialog) {
            topicStudyChoseDialog.dismiss();
        }
        topicStudyChoseDialog = new TopicStudyChoseDialog(mContext);
        topicStudyChoseDialog.setData(mTopicData);
        topicStudyChoseDialog.setClickListener(this);
        topicStudyChoseDialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
        backOutAnimation();
    }

    /**
     * Hides the keyboard and dismisses any dialog still held, so neither outlives the activity
     * window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideInputManager();
        if (null != allStudyChoseDialog) {
            allStudyChoseDialog.dismiss();
        }
        if (null != topicStudyChoseDialog) {
            topicStudyChoseDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views annotated with BindView are bound only after the superclass onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取筛选数据
    private void getNames() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()
                    .url(Constants.study_get_namelist)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (null != mLoading && mData.isEmpty()) {
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }

                            JSONObject jsonOb = JSON.parseObject(response);
                            String resCode = jsonOb.getString("resCode");
                            String resMsg = jsonOb.getString("resMsg");

                            if ("0".equals(resCode)) {
                                // Here obj is a JSON object, not an array. Each of its three
                                // Chinese-named keys holds one option array, mapped in order to
                                // typelist1, typelist2 and typelist3.
                                JSONObject jsonObjeect = JSON.parseObject(jsonOb.getString("obj"));
                                String typeJson1 = jsonObjeect.getString("课程来源");
                                String typeJson2 = jsonObjeect.getString("课程条线");
                                String typeJson3 = jsonObjeect.getString("课程分类");

                                // A missing or empty group leaves the previous list for that
                                // criterion in place.
                                if (!TextUtils.isEmpty(typeJson1)) {
                                    typelist1 = JSONObject.parseArray(typeJson1, StudyTypeNameNew.class);
                                }
                                if (!TextUtils.isEmpty(typeJson2)) {
                                    typelist2 = JSONObject.parseArray(typeJson2, StudyTypeNameNew.class);
                                }
                                if (!TextUtils.isEmpty(typeJson3)) {
                                    typelist3 = JSONObject.parseArray(typeJson3, StudyTypeNameNew.class);
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });

        }
    }

    //全部筛选
    @Override
    public void onClickAllOk(String name1, String name2, String name3) {
        source = name1;
        stripLine = name2;
        studyType = name3;
        if (null != allStudyChoseDialog) {
            allStudyChoseDialog.dismiss();
        }
        getNetData();
    }

    @Override
    public void onClickTopicOk(String id) {
        topicId = id;
        getNetData2();
    }

    @Override
    public void onClickTopicDismiss() {
        finish();
        backOutAnimation();
    }

    @Override
    public void onClickAllDismiss() {
        finish();
        backOutAnimation();
    }

    //search
    @Override
    public boolean onQueryTextSubmit(String s) {
        hideInputManager();
        name = s.trim();
        getNetData();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (TextUtils.isEmpty(s)) {
            name = "";
            getNetData();
        }
        return true;
    }
}
