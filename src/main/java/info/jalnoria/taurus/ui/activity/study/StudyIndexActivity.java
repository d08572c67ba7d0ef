/*
 * Builds the study home grid from a server list of function groups and opens whatever screen a
 * tapped tile names. getTransactionProcessList posts the stored username and accessKey. It
 * flattens each group into a header row (type 1), an optional memo row (type 3) and one tile (type
 * 2) per sub-function, all appended to gridList, which backs StudyIndexGridAdapter. The span
 * lookup makes every non-tile row fill the four-column grid. Taps are dispatched by openModel and
 * code either to native activities or to a web view. initListen uses the adapter created in
 * initView, so initView has to run first.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import info.jalnoria.taurus.adapter.study.StudyIndexGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.activity.report.ReportListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习首页,展示各种功能入口
 */
public class StudyIndexActivity extends BaseActivity {
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;

    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * gridList is given to the adapter in initRecyclerView and after that is only cleared and
     * appended to, never reassigned. Click handling indexes it by adapter position, so its order
     * must match the displayed rows.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    private StudyIndexGridAdapter studyIndexGridAdapter;


    @OnClick({R.id.include_head_goback})
    void back() {
        finish();
        backOutAnimation();
    }

    @Override
    protected void initView() {
        // Tints the status bar before the grid and title are set up.
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        initRecyclerView();
        mTitle.setText("示例学堂");

        // Registration is paired with the unregister in onDestroy. It succeeds because
        // onEventRefresh carries a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_study_index);
    }

    @Override
    protected void initData() {
        getTransactionProcessList();
    }

    @Override
    protected void initListen() {
        studyIndexGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the check on the tapped view's id returns true, the tap is dropped before
                // any navigation.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }

                // Header and memo rows can be tapped as well; their openModel is "", so they take
                // the else branch below, and because their htmlUrl is never set they end in
                // showToast(memo).
                WorkIndexEntity workTodo = gridList.get(position);
                String opencode = workTodo.getCode();
                String gridType = workTodo.getOpenModel();       //1:系统自带的功能,其他:web链接
                String memo = workTodo.getMemo();
                String htmlUrl = workTodo.getHtmlUrl();          //跳转链接

                // TextUtils.equals is null-safe, so a missing openModel simply fails the match.
                if (TextUtils.equals("1", gridType)) {
                    // A string switch throws NullPointerException on null, so every openModel "1"
                    // item must carry a code. Codes not listed here do nothing.
                    switch (opencode) {
                        case "2S011":
                            startActivity(FilterStudyListActivity.class);
                            break;
                        case "2S012":
                            startActivity(TrainingActivity.class);
                            break;
                        case "2S013":
                        // Both codes share the web path: they open htmlUrl if present and
                        // otherwise show the item's memo.
                        case "2S014":
                            if (!TextUtils.isEmpty(htmlUrl)) {
                                Bundle er_bundle = new Bundle();
                                er_bundle.putString("url_remote", htmlUrl);
                                enterNextActivity(BaseWebViewActivity.class, er_bundle);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "F060":
                            startActivity(ReportListActivity.class);
                            break;

                    }
                } else {
                    if (!TextUtils.isEmpty(htmlUrl)) {
                        Bundle er_bundle = new Bundle();
                        er_bundle.putString("url_remote", htmlUrl);
                        enterNextActivity(BaseWebViewActivity.class, er_bundle);
                    } else {
                        showToast(memo);
                    }
                }
            }
        });
    }

    /**
     * A non-empty memo acts as a blocking message and is shown instead of navigating. With an
     * empty memo, cla is opened unless it is null.
     */
    private void gotoNextActivity(String memo, Class<?> cla) {
        if (TextUtils.isEmpty(memo)) {
            if (null != cla) {
                startActivity(cla);
            }
        } else {
            showToast(memo);
        }
    }

    private void initRecyclerView() {
        mLoadingLayout.setStatus(4);   // 加载中
        // Four columns; the span lookup below returns this same 4 for rows that must fill a whole
        // line.
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The RecyclerView's size does not depend on adapter content, so changes to the list do
        // not trigger a re-layout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        studyIndexGridAdapter = new StudyIndexGridAdapter(gridList);
        // Types 1, 3 and 4 take all 4 spans and tiles take 1. For example, a group with a memo and
        // 6 tiles shows as a header line, a memo line, a line of 4 tiles and a line of 2.
        studyIndexGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {

            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 标题类条目占满整行
                if (studyIndexGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                } else if (studyIndexGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                } else if (studyIndexGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                } else {
                    return 1;
                }

            }
        });
        mRecyclerView.setAdapter(studyIndexGridAdapter);
        studyIndexGridAdapter.openLoadAnimation(1);   //第一次加载动画
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The handler only reads isRefresh and
     * does not reload the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo event) {
        event.isRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getTransactionProcessList() {
        // With no network nothing is sent, and the loading layout keeps the status set in
        // initRecyclerView.
        if (RxNetUtils.isAvailable(mContext)) {
            final String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()//
                    .url(Constants.study_index)//
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            // Network failure shows the error state and leaves gridList as it was.
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The old rows are cleared and the adapter is told at once, before
                            // parsing. A rejected reply therefore leaves an empty grid under the
                            // error state rather than stale tiles.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                studyIndexGridAdapter.notifyDataSetChanged();
                            }

                            // isGoodJson is BaseActivity's static method, reached through this
                            // subclass. It screens out non-JSON text before parseObject.
                            if (!TextUtils.isEmpty(response) && StudyIndexActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                // Only resCode "0" is accepted; putting the literal first keeps a
                                // missing resCode from throwing.
                                if (("0").equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // obj is expected to be a JSON array of groups. An empty
                                        // array goes to alertServerError, as a missing obj does.
                                        List<WorkIndexGridEntity> records = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                        if (records != null && records.size() > 0) {
                                            for (int i = 0; i < records.size(); i++) {
                                                WorkIndexGridEntity recordsBean = records.get(i);
                                                String fnCode = recordsBean.getFnCode();
                                                String fnName = recordsBean.getFnName();
                                                String memo = recordsBean.getMemo();
                                                List<WorkIndexGridEntity.fnList> fnLists = recordsBean.getFnList();
                                                //头部分类标题
                                                WorkIndexEntity workIndexEntity = new WorkIndexEntity();
                                                workIndexEntity.setName(fnName);
                                                workIndexEntity.setCode(fnCode);
                                                workIndexEntity.setPicUrl("");
                                                workIndexEntity.setMemo(memo);
                                                workIndexEntity.setOpenModel("");
                                                // Type 1 marks the group header, which the span
                                                // lookup stretches across the full row.
                                                workIndexEntity.setItemType(1);
                                                gridList.add(workIndexEntity);

                                                //第二个分类标题
                                                if (!TextUtils.isEmpty(memo)) {
                                                    WorkIndexEntity workIndexEntitymemo = new WorkIndexEntity();
                                                    workIndexEntitymemo.setName(fnName);
                                                    workIndexEntitymemo.setCode(fnCode);
                                                    workIndexEntitymemo.setPicUrl("");
                                                    workIndexEntitymemo.setMemo(memo);
                                                    workIndexEntitymemo.setOpenModel("");
                                                    // The memo row repeats the group's name and code but
                                                    // uses type 3, so it also spans the full row and is
                                                    // added only when a memo exists.
                                                    workIndexEntitymemo.setItemType(3);
                                                    gridList.add(workIndexEntitymemo);
                                                }

                                                //附属二级功能列表
                                                if (fnLists != null && fnLists.size() > 0) {
                                                    for (int j = 0; j < fnLists.size(); j++) {
                                                        WorkIndexGridEntity.fnList fnList = fnLists.get(j);
                                                        String name = fnList.getName();
                                                        String code = fnList.getCode();
                                                        String openModel = fnList.getOpenModel();
                                                        String memo1 = fnList.getMemo();
                                                        String picUrl = fnList.getPicUrl();
                                                        String remark = fnList.getUnReadCount();
                                                        String htmlUrl = fnList.getHtmlUrl();
                                                        String htmlLogin = fnList.getHtmlLogin();

                                                        WorkIndexEntity workTodo = new WorkIndexEntity();
                                                        workTodo.setHtmlLogin(htmlLogin);
                                                        workTodo.setOpenModel(openModel);
                                                        workTodo.setHtmlUrl(htmlUrl);
                                                        workTodo.setName(name);
                                                        workTodo.setCode(code);
                                                        workTodo.setMemo(memo1);

                                                        // Null or empty unread counts become "0", so the
                                                        // tile always receives a value.
                                                        if (TextUtils.isEmpty(remark)) {
                                                            workTodo.setUnReadCount("0");
                                                        } else {
                                                            workTodo.setUnReadCount(remark);
                                                        }
                                                        workTodo.setPicUrl(picUrl);
                                                        // Type 2 tiles take one span each, four to a row.
                                                        workTodo.setItemType(2);
                                                        gridList.add(workTodo);
                                                    }
                                                } else {
                                                    // A group with no sub-functions sets status 1 here,
                                                    // but the status 0 set after the loop replaces it.
                                                    // Example: groups A with 3 tiles and B with none end
                                                    // with status 0 and four rows.
                                                    mLoadingLayout.setStatus(1);   // 空
                                                }
                                            }

                                            // Null checks guard against the views being gone when
                                            // the reply arrives.
                                            if (null != mLoadingLayout) {
                                                mLoadingLayout.setStatus(0);   // 成功
                                            }
                                            if (null != studyIndexGridAdapter) {
                                                // A single refresh after all groups have been
                                                // appended, rather than one per row.
                                                studyIndexGridAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            alertServerError();
                                        }
                                    } else {
                                        alertServerError();
                                    }
                                } else {
                                    alertServerError();
                                }
                            } else {
                                alertServerError();
                            }
                        }

                        // Sets status 2 and does not touch gridList. Called from onResponse, it
                        // therefore leaves the list already cleared; called from onError, it
                        // leaves the earlier rows in place.
                        private void alertServerError() {
                            if (null != mLoadingLayout) {
                                mLoadingLayout.setStatus(2);   // 错误
                            }
                        }
                    });
        }
    }
}
