/*
 * Shows the details of a single exam and lets the user open that exam in a web page. initData
 * reads the "examId" extra and calls getExamDetail, which sends a GET request with the username
 * and accessKey stored in SPUtils. A usable reply fills the six detail text views and saves the
 * exam link in examurl. onClick reads examurl later: the start button opens BaseWebViewActivity
 * with the link, or shows a toast if no link has arrived yet. The head-back and back-exam views
 * both close the screen.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.ExamDetailBean;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import okhttp3.Call;

/**
 * 考试详情
 */
public class StudyExamActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView myTitle;

    @BindView(R.id.study_exam_name)
    TextView examName;
    @BindView(R.id.study_exam_time)
    TextView examTime;
    @BindView(R.id.study_exam_score)
    TextView examScore;
    @BindView(R.id.study_exam_score_60)
    TextView examScore60;
    @BindView(R.id.study_exam_des)
    TextView examDes;
    @BindView(R.id.study_exam_type)
    TextView examType;

    /**
     * Both start as empty strings. examurl changes only after a reply with a non-empty obj, so a
     * tap on start before that reply shows the "no exam" toast.
     */
    private String examid = "";
    private String examurl = "";

    @OnClick({R.id.include_head_goback, R.id.study_start_exam, R.id.study_back_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            // Falls through on purpose so that the head back arrow and the back-exam button share
            // one exit path.
            case R.id.include_head_goback:
            case R.id.study_back_exam:
                backOutAnimation();
                finish();
                break;
            case R.id.study_start_exam:
                // TextUtils.isEmpty treats both null and "" as empty, so a null URL from the bean
                // also leads to the toast.
                if (!TextUtils.isEmpty(examurl)) {
                    Bundle er_bundle = new Bundle();
                    er_bundle.putString("url_remote", examurl);
                    // "url_remote" is the key under which the web view activity is handed the page
                    // to load.
                    enterNextActivity(BaseWebViewActivity.class, er_bundle);
                } else {
                    showToast("暂无课程考试");
                }
                break;
        }
    }


    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        // A missing extra gives null, and TextView shows null as empty text.
        String activitytitle = getIntent().getStringExtra("activitytitle");
        myTitle.setText(activitytitle);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_study_exam);
    }

    @Override
    protected void initData() {
        examid = getIntent().getStringExtra("examId");
        getExamDetail();
    }

    private void getExamDetail() {
        // The progress dialog opens before the network check, so every branch after it (onError,
        // onResponse and offline) has to hide it.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.get()//
                    .url(Constants.study_get_exam_detail)//
                    .addParams("username", username)//
                    .addParams("accessKey", accessKey)//
                    .addParams("examId", examid)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            LogUtils.e(response);
                            // The dialog is hidden before any parsing, so it closes even when the
                            // reply is rejected.
                            hidePDialog();
                            // Empty or non-JSON replies are filtered out before parseObject, which
                            // would otherwise throw on them.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                // "obj" is read as a raw string and parsed a second time into
                                // ExamDetailBean. An empty obj leaves the views unchanged and
                                // shows no toast.
                                if (!TextUtils.isEmpty(obj)) {
                                    ExamDetailBean detailBean = JSONObject.parseObject(obj, ExamDetailBean.class);
                                    examName.setText(detailBean.getTitle());
                                    // String.valueOf renders these values as text; an int passed
                                    // directly to setText would be read as a string resource id.
                                    examTime.setText(String.valueOf(detailBean.getTotalTime()));
                                    examScore.setText(String.valueOf(detailBean.getTotalScore()));
                                    examScore60.setText(String.valueOf(detailBean.getQualifyScore()));
                                    examDes.setText(detailBean.getContent());
                                    examType.setText(detailBean.getOpenTypeName());
                                    // Setting examurl here is what lets the start-exam click open
                                    // the web page.
                                    examurl = detailBean.getUrl();
                                }
                            } else {
                                showToast("获取考试详情失败");
                            }
                        }
                    });
        } else {
            // With no network the request is never sent, so the dialog that was just opened is
            // closed here.
            hidePDialog();
            showToast("请检查网络状态");
        }
    }
}
