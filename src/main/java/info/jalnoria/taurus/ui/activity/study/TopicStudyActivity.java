/*
 * Shows one study topic. On start it reads the topic id from the launching Intent, fetches the
 * topic detail, fills the banner, title, intro and course counts, and lists the topic's courses in
 * a two-column grid. Tapping a course fetches that course's detail and opens the video player,
 * passing fields copied from the reply. Both requests send the username and accessKey kept in
 * SPUtils and read a JSON reply whose resCode "0" means success and whose obj holds the payload.
 * The adapter is created in initView and must exist before initListen attaches its click handler;
 * mlist is the one list the adapter draws from.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.FilterStudyListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.StudyDetailNew;
import info.jalnoria.taurus.entity.study.StudyListBean;
import info.jalnoria.taurus.entity.study.TopicDetailBean;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayerNew;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TopicStudyActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_goback)
    LinearLayout myGoback;
    @BindView(R.id.include_head_title)
    TextView myTitle;
    @BindView(R.id.topic_study_banner)
    ImageView myTopicBanner;
    @BindView(R.id.topic_study_title)
    TextView myTopicTitle;
    @BindView(R.id.topic_study_content)
    TextView myTopiccontent;
    @BindView(R.id.topic_study_acount)
    TextView myTopicAcount;
    @BindView(R.id.topic_study_name_tv)
    TextView myTvTopicName;
    @BindView(R.id.topic_study_list)
    RecyclerView myTopicList;
    /**
     * Set from the "topicId" Intent extra in initData; it is null if the extra is absent, and
     * getTopicDetail sends it as the "id" parameter either way.
     */
    private String topicid = "";
    private FilterStudyListAdapter filterStudyListAdapter;
    /**
     * Backing list of the grid adapter; it is only changed in place (clear and addAll), so the
     * adapter keeps the same list reference.
     */
    private List<StudyListBean> mlist = new ArrayList<StudyListBean>();

    @Override
    protected void initView() {
        myTitle.setText("专题课程");
        initRecyclerview();
    }

    private void initRecyclerview() {
        // The adapter is bound to mlist itself, so the grid refreshes when mlist is edited and
        // notifyDataSetChanged is called.
        filterStudyListAdapter = new FilterStudyListAdapter(R.layout.filter_study_list_adapter, mlist, mContext);
        // Two columns with vertical scrolling, so courses are laid out in rows of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        myTopicList.setLayoutManager(manager);
        myTopicList.setHasFixedSize(true);
        myTopicList.setAdapter(filterStudyListAdapter);
        filterStudyListAdapter.setEnableLoadMore(false);                       //禁用底部加载功能
        // The empty view takes the grid's place while mlist has no items, for example before the
        // topic reply arrives or when the topic has no courses; the next two lines set its message
        // and image.
        filterStudyListAdapter.setEmptyView(R.layout.item_empty_white_view, myTopicList);
        ((TextView) filterStudyListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) filterStudyListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_topic_study);
    }

    @Override
    protected void initData() {
        // Must be set before getTopicDetail runs, because that request reads topicid.
        topicid = getIntent().getStringExtra("topicId");
        getTopicDetail();
    }

    @Override
    protected void initListen() {
        // Uses filterStudyListAdapter, so initView must already have created it; otherwise this
        // call throws NullPointerException.
        filterStudyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The size check ignores a click position that is no longer in mlist, such as one
                // from before a refresh cleared the list.
                if (mlist != null && mlist.size() > i) {
                    StudyListBean bean = mlist.get(i);
                    if (bean != null) {
                        startVideoLook(bean);
                    }
                }
            }
        });
    }

    /**
     * Opens the player for one course. It shows the progress dialog and asks the server for the
     * course detail by id. On resCode "0" with a non-empty obj, it starts SimplePlayerNew with the
     * course fields as extras. A non-zero resCode shows resMsg, while an empty or rejected body
     * only hides the dialog.
     */
    private void startVideoLook(StudyListBean bean) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        // With no network the request is skipped, so the else branch must hide the dialog opened
        // above.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .get()
                    .url(Constants.study_get_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("studyId", bean.getId())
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
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject object = JSON.parseObject(response);
                                    String resCode = object.getString("resCode");
                                    String resMsg = object.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = object.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            StudyDetailNew sdn = JSON.parseObject(obj, StudyDetailNew.class);
                                            Intent intent = new Intent(mContext, SimplePlayerNew.class);
                                            intent.putExtra("recordId", sdn.getId());
                                            // The reply carries a relative href, so the playable
                                            // URL is Constants.imgbase followed by that path.
                                            intent.putExtra("videoUrl", Constants.imgbase + sdn.getHref());
                                            intent.putExtra("title", sdn.getName());
                                            intent.putExtra("expandable", sdn.getStudyIntr());
                                            intent.putExtra("examId", sdn.getExamId());
                                            intent.putExtra("otherUrl", sdn.getOtherUrl());
                                            intent.putExtra("downloadFlag", sdn.getDownloadFlag());
                                            startActivity(intent);
                                        }
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            hidePDialog();
            showToast("请求服务器失败");
        }
    }

    @OnClick({R.id.include_head_goback})
    public void onClick(View v) {
        if (v.getId() == R.id.include_head_goback) {
            backOutAnimation();
            finish();
        }
    }

    /**
     * 获取专题详情
     */
    private void getTopicDetail() {
        // Loads the topic. It shows the dialog, requests the detail by topicid, and on success
        // replaces mlist with the topic's course list and fills the header views. The dialog is
        // hidden on every response, on error, and when there is no network.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .get()
                    .url(Constants.study_get_topic_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("id", topicid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // An empty body, or one isGoodJson rejects, is not parsed and falls
                            // through to the generic failure toast at the end.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // The list is cleared only after a successful, non-empty
                                        // payload arrives, so a failed reload leaves the previous
                                        // courses on screen.
                                        if (mlist != null) {
                                            mlist.clear();
                                            filterStudyListAdapter.notifyDataSetChanged();
                                        }
                                        TopicDetailBean bean = JSONObject.parseObject(obj, TopicDetailBean.class);
                                        // The banner path is also relative and is appended to
                                        // Constants.imgbase, just like the video href.
                                        String imageUrl = Constants.imgbase + bean.getStudy().getImage();
                                        // Glide shows the placeholder while the image loads and
                                        // the error drawable if the load fails.
                                        Glide.with(mContext)
                                                .load(imageUrl)
                                                .placeholder(R.drawable.kf_pic_thumb_bg)
                                                .error(R.drawable.kf_image_download_fail_icon)
                                                .into(myTopicBanner);
                                        myTopicTitle.setText(bean.getStudy().getName());
                                        myTopiccontent.setText(bean.getStudy().getStudyIntr());
                                        // The course count appears twice. For example, a studySum
                                        // of 5 gives "总课程数：5" here, and for a topic named N it
                                        // gives "N共（5）门" on the next line.
                                        myTopicAcount.setText("总课程数：" + String.valueOf(bean.getStudy().getStudySum()));
                                        myTvTopicName.setText(bean.getStudy().getName() + "共（" + bean.getStudy().getStudySum() + "）门");
                                        // A null or empty course list leaves mlist empty after the
                                        // clear above, so the grid shows its empty view.
                                        if (bean.getStudyList() != null && bean.getStudyList().size() > 0) {
                                            mlist.addAll(bean.getStudyList());
                                            filterStudyListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取专题详情失败");
                            }
                        }
                    });
        } else {
            hidePDialog();
            showToast("请检查网络状态");
        }
    }
}
