/*
 * Lists the user's exams fetched from the server and opens a chosen one in a web view. The saved
 * username and accessKey are posted to the exam list endpoint. A successful reply's "obj" array is
 * parsed into Exam items, put into mData and shown through the adapter, while the LoadingLayout
 * switches between success, empty, error and no-network states. Tapping an item child builds
 * either a report URL or an exam URL, depending on grading, and passes it to BaseWebViewActivity.
 * Back and the header button either reload with the previous parent id or close the screen.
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
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.ExamListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.Exam;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class ExamListActivity extends BaseActivity {

    @BindView(R.id.id_myrank_replace_frameLayout)
    FrameLayout idMyrankReplaceFrameLayout;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    private ArrayList<Fragment> mFraList;
    private List<String> mTabTitle;
    /**
     * Starts as TYPE_MONTH and decides how getDate trims mDate.
     */
    private int mType = 101;
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;
    private String mDate = "";

    Calendar calendar = Calendar.getInstance();
    /**
     * Six digits, year then month.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    private String mParentId = "";
    private TimePickerView pvTime;

    private ExamListAdapter mAdapterRank;
    List<Exam> mData = new ArrayList<>();
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;
    /**
     * Counts how many levels deep the list is; back navigation reloads while it is above zero and
     * closes the screen at zero.
     */
    private int mDeepIndex = 0;
    private String mLastParentId = "0";

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        SPUtils.getString("username", "");
        initRecyclerView();
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_exam_list);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListen() {
    }


    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are turned off here and on the adapter, so the list is
        // filled only by getNetData.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built with this list, and onResponse later clears and refills this same
        // list before notifying the adapter.
        mData = new ArrayList<>();
        mAdapterRank = new ExamListAdapter(R.layout.item_exam_content, mData, mContext);

        mRecyclerView.setAdapter(mAdapterRank);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapterRank.setEnableLoadMore(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapterRank.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while no data is loaded.
                if (mData == null || mData.size() <= 0) return;
                // The reported position is one higher than the data index, so position 1 reads
                // mData.get(0).
                Exam exam = mData.get(position - 1);

                String username = SPUtils.getString("username", "");
                String realUrl = "";
                // A value of 1 means the paper has been graded, so the report page opens; any
                // other value opens the exam-taking page. Both URLs carry the exam id in the path
                // and the username as a query parameter.
                if (exam.getExamed() == 1) {//试卷批阅完成
                  realUrl = "http://exam.example:8080/examxx/student/cimexam-report/" +
                          exam.getId() + "?username=" + username;
                }else {
                    realUrl = "http://exam.example:8080/examxx/student/cimexaming/"+exam.getId()+"?username="+username;
                }
                Bundle mBundle = new Bundle();
                // The URL and the username reach BaseWebViewActivity as extras under the keys
                // url_remote and uname.
                mBundle.putString("url_remote", realUrl);
                mBundle.putString("uname", username);
                Intent intent = new Intent(mContext, BaseWebViewActivity.class);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the request is not sent, and the layout shows No_Network instead.
        if (RxNetUtils.isAvailable(mContext)) {
        OkHttpUtils.post()
                .url(Constants.exam_get_list)
                .addParams("username",username)
                .addParams("accessKey",accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // mLoading is null-checked in every callback because
                        // ExamListActivity_ViewBinding.unbind sets this field to null.
                        if (mLoading != null) mLoading.setStatus(LoadingLayout.Error);
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response);
                        hidePDialog();
                        // The old items are cleared before parsing, so each reply replaces the
                        // list instead of appending to it.
                        if (mData != null && mData.size() > 0){
                            mData.clear();
                        }
                        // An empty response body leaves the loading status as it was.
                        if (!TextUtils.isEmpty(response)) {
                            if (isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // "0" marks success; any other code shows resMsg as a toast and
                                // switches to the error state.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // If "obj" is missing or empty on success, neither the list
                                    // nor the status is updated.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Exam> beanList = JSON.parseArray(obj, Exam.class);
                                        // A non-empty array fills the list and shows success; an
                                        // empty array shows the empty text set in initView.
                                        if (beanList != null && beanList.size() != 0) {
                                            mData.addAll(beanList);
                                            mAdapterRank.notifyDataSetChanged();
                                            mRecyclerView.refreshComplete();
                                            if (mLoading != null)
                                                mLoading.setStatus(LoadingLayout.Success);
                                        } else if (mLoading != null) {
                                            mLoading.setStatus(LoadingLayout.Empty);
                                        }

                                    }
                                } else {
                                    showToast(resMsg);
                                    if (mLoading != null) mLoading.setStatus(LoadingLayout.Error);
                                }
                            } else if (mLoading != null) {
                                // Text that fails isGoodJson shows the error state.
                                mLoading.setStatus(LoadingLayout.Error);
                            }
                        }
                    }
                });
        }else {
            if (mLoading != null) mLoading.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Returns mDate whole for TYPE_MONTH; for any other type it returns the first four characters,
     * the year part of a "yyyyMM" string.
     */
    public String getDate() {
        if (mType == TYPE_MONTH) {
            return mDate;
        } else {
            return mDate.substring(0, 4);
        }
    }

    @OnClick({R.id.include_head_goback})
    public void onClick(View v) {
        if (v.getId() == R.id.include_head_goback) {
            // Above the top level this decrements the depth, restores the previous parent id and
            // fetches again; at the top it finishes with the exit animation.
            if ((mDeepIndex) > 0) {
                mDeepIndex--;
                mParentId = mLastParentId;
                getNetData();
            } else {
                finish();
                backOutAnimation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule as the header button, so the system back key and the header button
        // behave alike.
        if ((mDeepIndex) > 0) {
            mDeepIndex--;
            mParentId = mLastParentId;
            getNetData();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFraList = null;
        mTabTitle = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the header click handler through the generated
        // ExamListActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
