/*
 * Shows the summary of one inspection notice fetched from the server: task name and date, planned,
 * finished and unfinished space counts, completion rate, exception count and exception rate.
 * initView reads the "noticeId" extra and calls getDetail only when it is non-empty. getDetail
 * sends the stored username and accessKey with the id as GET parameters, shows a progress dialog,
 * and fills the views from the "obj" field when resCode is "0". resCode "1" also goes through the
 * server-error login path; other codes, failed calls and unusable responses show a toast.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.text.TextUtils;
import android.util.Log;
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
import info.jalnoria.taurus.entity.inspection.NewInspectionResultEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import okhttp3.Call;

public class NewInspectionResultActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.new_inspection_result_task_name)
    TextView myTaskName;
    @BindView(R.id.new_inspection_result_task_time)
    TextView myTaskTime;
    @BindView(R.id.new_inspection_result_sapce_quantity_all)
    TextView mySapceAll;
    @BindView(R.id.new_inspection_result_sapce_quantity_done)
    TextView mySapceDone;
    @BindView(R.id.new_inspection_result_sapce_quantity_undo)
    TextView mySapceUndo;
    @BindView(R.id.new_inspection_result_sapce_ontime_rate)
    TextView mySapceOntimeRate;
    @BindView(R.id.new_inspection_result_sapce_error_no)
    TextView mySapceErrorNo;
    @BindView(R.id.new_inspection_result_sapce_error_rate)
    TextView mySapceErrorRate;
    /**
     * Never null: initView stores "" when the extra is absent or empty.
     */
    private String noticeid = "";
    @Override
    protected void initView() {
        mTitle.setText("巡查结果");
        String id = getIntent().getStringExtra("noticeId");
        // A null or empty extra becomes "", so the check below skips the request and the screen
        // keeps its layout defaults.
        noticeid = TextUtils.isEmpty(id)?"":getIntent().getStringExtra("noticeId");
        if(!TextUtils.isEmpty(noticeid)){
            getDetail();
        }
    }

    private void getDetail() {
        // When the network is unavailable, only a network error toast appears and no request or
        // dialog is started.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .get()
                    .url(Constants.inspection_2022_get_notice_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("noticeId", noticeid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure hides the progress dialog and toasts the
                            // exception message.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("inspect","response = "+response);
                            hidePDialog();
                            // The response must be non-empty and pass isGoodJson before it is
                            // parsed; otherwise the toast reads "failed to get details, please
                            // retry".
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    // "obj" is read as a string and parsed into the entity; if
                                    // that yields null, resMsg is shown instead.
                                    NewInspectionResultEntity entity = JSON.parseObject(jsonObject.getString("obj"), NewInspectionResultEntity.class);
                                    if (entity != null) {
                                        myTaskName.setText(entity.getTaskName());
                                        myTaskTime.setText(entity.getTaskDate());
                                        // Counts are converted with String.valueOf, while the
                                        // completion and exception rates are set as returned.
                                        mySapceAll.setText(String.valueOf(entity.getShouldInsNum()));
                                        mySapceDone.setText( String.valueOf(entity.getFinishInsNum()));
                                        mySapceUndo.setText(String.valueOf(entity.getUndoneInsNum()));
                                        mySapceOntimeRate.setText(entity.getCompletionRate());
                                        mySapceErrorNo.setText(String.valueOf(entity.getExcNum()));
                                        mySapceErrorRate.setText(entity.getExcRate());
                                    } else {
                                        showToast(resMsg);
                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取详情失败，请重试");
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_inspection_result_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }
    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        // When antiShakeUtil.check returns true for this view id, the click is dropped.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }
}
