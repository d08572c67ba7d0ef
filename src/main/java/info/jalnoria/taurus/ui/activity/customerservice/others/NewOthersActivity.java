/*
 * Form screen for creating or resubmitting an "other" record made of a title, a content text and a
 * picked date-time. initView chooses the mode from the othersCode intent extra. When it is
 * present, the fields are prefilled from the extras and the button is labelled for resubmission;
 * otherwise the record-list button is shown. The time picker built in initTimePicker writes its
 * choice into tvDate, and onBack reads that text with the two edit fields when submit is tapped.
 * submitAdvice and retrySubmitAdvice post the same fields to Constants.others_save; on resCode "0"
 * they open OthersRecordListActivity and close this screen.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class NewOthersActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_etContent)
    EditText etContent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_date_other)
    TextView tvDate;
    @BindView(R.id.btn_submit_other)
    Button btnSubmit;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    private InputMethodManager mImm;//软键盘管理器
    /**
     * Built once by initTimePicker at the end of initView and reused for every tap on tvDate;
     * onBack assumes it is already non-null.
     */
    private TimePickerViewNormal pvTime1;
    /**
     * Non-empty only when the screen is opened to edit an existing record. It selects resubmission
     * over first submission in onBack, and retrySubmitAdvice posts it as the othersCode parameter.
     */
    private String othersCode;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_others); //activity根布局
    }

    @Override
    protected void initView() {
        mTitle.setText("其他");
        mRight.setText("记录");
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //根据intent传入的othersCode是否为空来设置按钮的显示逻辑
        Intent intent = getIntent();
        // A missing or empty othersCode means a new record. OthersDetailActivity passes it
        // together with the date, title and contents extras when editing.
        othersCode = intent.getStringExtra("othersCode");
        if (!TextUtils.isEmpty(othersCode)) {
            // getExtras is non-null here because the othersCode string was just read from those
            // extras. Each prefilled value is applied only if it is non-empty, so blank values
            // leave the field as the layout defines it.
            Bundle bundle = intent.getExtras();
            String date = bundle.getString("date");
            String title = bundle.getString("title");
            String contents = bundle.getString("contents");
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
            if (!TextUtils.isEmpty(title)) {
                etTitle.setText(title);
            }
            if (!TextUtils.isEmpty(contents)) {
                etContent.setText(contents);
            }
            btnSubmit.setText("重新提交");
            mRight.setVisibility(View.GONE);//重新提交不需要显示记录按钮
        } else {
            btnSubmit.setText("提交");
            mRight.setVisibility(View.VISIBLE);
        }
        // Called last so pvTime1 exists before the date field can be tapped.
        initTimePicker();
    }

    private void initTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here and the 11 below are the first and last
        // month of the year. These two calendars bound how far the picker can scroll.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // The chosen time is formatted by TimeUtil.getTimeHourWithDate and kept only as text in
        // tvDate, which submission reads back. The six setType flags enable year, month, day, hour
        // and minute and switch off the last column, which matches its empty label.
        pvTime1 = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(TimeUtil.getTimeHourWithDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideInputManager(EditText view) {
        // Does nothing if mImm has not yet been set in initView or if no view is given.
        if (view != null && mImm != null)
            mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Nothing is loaded on open; the form is filled from the intent in initView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        // Opens the record list. The button is hidden in resubmit mode, so this only runs on the
        // new-record form.
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {//跳转到记录列表页面
                startActivity(OthersRecordListActivity.class);
            }
        });
    }

    /**
     * One handler serves three clickable views and dispatches on the id.
     * Constants.antiShakeUtil.check receives the view id, and a true result drops the click before
     * any work is done.
     */
    @OnClick({R.id.btn_submit_other, R.id.include_head_goback, R.id.tv_date_other})
    public void onBack(View view) {
        //防止连点
        if (Constants.antiShakeUtil.check(view.getId()))
            return;

        String date;//日期
        String title;//主题
        String content;//详情
        switch (view.getId()) {
            case R.id.include_head_goback: //返回键
                hideAllEditSoftInput();
                finish();
                backOutAnimation();
                break;
            case R.id.tv_date_other: //时间选择器
                hideAllEditSoftInput();
                pvTime1.setDate(Calendar.getInstance());//设置时间选择器的当前时间显示为系统时间
                pvTime1.show();
                break;
            case R.id.btn_submit_other: //提交
                // The date is read from tvDate's text. It stays empty until the picker has been
                // used, unless it was prefilled in resubmit mode.
                date = tvDate.getText().toString();
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                // All three values are required. If any one is empty, a toast is shown and nothing
                // is sent.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(date)) {
                    showToast("请填写完整数据");
                    return;
                }
                // Without a network no request is made, and the user only sees the server-error
                // toast.
                if (RxNetUtils.isAvailable(mContext)) {
                    // A non-empty othersCode routes to retrySubmitAdvice so the existing code is
                    // posted; otherwise submitAdvice posts an empty code.
                    if (!TextUtils.isEmpty(othersCode)) {
                        LogUtils.w("othersCode :  " + othersCode);//重新提交
                        retrySubmitAdvice(title, content, date);
                    } else {//首次提交
                        submitAdvice(title, content, date);
                    }
                } else {
                    showServerErrorToast();
                }
                break;
        }
    }

    /**
     * 第一次提交其他数据
     * @param title
     * @param content
     * @param time
     */
    private void submitAdvice(String title, String content, String time) {
        // Credentials come from SPUtils with "" as the default. Missing stored values therefore
        // still produce a request, with an empty username and accessKey.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The progress dialog opened here is closed at the start of both callbacks, before any
        // parsing.
        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.others_save)
                .addParams("othersCode", "")//首次为空
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("othersDate", time)
                .addParams("title", title)
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    // A failed request is only logged. The dialog closes, but the user gets no
                    // message and stays on the form with the input intact.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // Empty responses, and responses that fail BaseActivity.isGoodJson, are
                        // ignored without a toast. Only resCode "0" counts as success; any other
                        // code shows the server's resMsg.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject responseJson = JSON.parseObject(response);
                            String resCode = responseJson.getString("resCode");
                            String resMsg = responseJson.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("提交成功！");
                                // On success the record list opens and this form is finished, so
                                // Back from the list does not return to the submitted form.
                                startActivity(OthersRecordListActivity.class);
                                finish();
                                backOutAnimation();
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                });

    }

    /**
     * 重新提交其他数据
     * @param title
     * @param content
     * @param time
     */
    private void retrySubmitAdvice(String title, String content, String time) {
        // Uses the same request and response handling as submitAdvice. The only difference is that
        // the stored othersCode is posted instead of an empty string.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.others_save)
                .addParams("othersCode", othersCode)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("othersDate", time)
                .addParams("title", title)
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in submitAdvice, an error only logs the message and closes the
                        // dialog.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // Follows the same outcome rules as submitAdvice: only resCode "0" opens
                        // the record list and closes the form.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject responseJson = JSON.parseObject(response);
                            String resCode = responseJson.getString("resCode");
                            String resMsg = responseJson.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("提交成功！");
                                startActivity(OthersRecordListActivity.class);
                                finish();
                                backOutAnimation();
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                });

    }

    /**
     * Hides the keyboard for both text fields. Called before leaving the screen and before showing
     * the picker.
     */
    private void hideAllEditSoftInput() {
        if (null != etContent)
            hideInputManager(etContent);
        if (null != etTitle)
            hideInputManager(etTitle);
    }
}
