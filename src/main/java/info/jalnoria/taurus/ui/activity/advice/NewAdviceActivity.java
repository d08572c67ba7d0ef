/*
 * Lets the user fill in and post a consultation or advice form. It works either as a new entry or,
 * when the launching intent carries an adviceCode, as a resubmission prefilled from that intent's
 * extras. initView chooses the mode and builds the date picker, and initData loads the contact
 * ways from the server into waysTypeList and typeMap. The click handler opens the date or way
 * picker, or validates the five fields and passes them to submitAdvice or retrySubmitAdvice. Both
 * post to the same save URL and differ only in the adviceCode they send. The way picker and both
 * submit paths rely on getWays having filled the two collections first.
 */
package info.jalnoria.taurus.ui.activity.advice;

import android.content.Intent;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplWaysEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 咨询建议：新建提交，带 adviceCode 时为重新提交
 */

public class NewAdviceActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_personName)
    EditText etPersonName;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_way)
    TextView tvWay;

    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;

    @BindView(R.id.include_et_content)
    EditText mEt_input_content;

    @BindView(R.id.btn_submit_advice)
    Button btnSubmit;

    private TimePickerViewNormal pvTime1;
    private OptionsPickerView pvOptions;
    /**
     * Null or empty means a new entry; any other value switches the screen to resubmit mode and is
     * posted back as adviceCode.
     */
    private String adviceCode;
    private InputMethodManager mImm;
    /**
     * Way labels in the order the server returned them; the picker's selected index is read
     * straight from this list.
     */
    private List<String> waysTypeList =new ArrayList<>(10);

    /**
     * Maps a shown label back to its entity, whose value rather than the label is posted as
     * adviceType.
     */
    private HashMap<String, ComplWaysEntity> typeMap =new HashMap<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_advice);
    }

    @Override
    protected void initView() {
        mTitle.setText("咨询建议");
        mRight.setText("记录");
        mTv_input_title.setText("咨询建议内容：");
        mEt_input_content.setHint("请输入内容");

        // Cached so hideInputManager can close the soft keyboard without fetching the service on
        // every click.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        Intent intent = getIntent();
        adviceCode = intent.getStringExtra("adviceCode");
        // In resubmit mode each extra is copied into its field only when non-empty, so a missing
        // extra leaves that field as laid out. The records button is hidden because the form was
        // opened for one existing record.
        if (!TextUtils.isEmpty(adviceCode)) {
            Bundle bundle = intent.getExtras();
            String date = bundle.getString("date");
            String way = bundle.getString("way");
            String personName = bundle.getString("personName");
            String phone = bundle.getString("phone");
            String content = bundle.getString("content");

            if (!TextUtils.isEmpty(date)) tvDate.setText(date);
            if (!TextUtils.isEmpty(way)) tvWay.setText(way);
            if (!TextUtils.isEmpty(personName)) etPersonName.setText(personName);
            if (!TextUtils.isEmpty(phone)) etPhone.setText(phone);
            if (!TextUtils.isEmpty(content)) mEt_input_content.setText(content);
            btnSubmit.setText("重新提交");
            mRight.setVisibility(View.GONE);
        }else {
            btnSubmit.setText("提交");
            mRight.setVisibility(View.VISIBLE);
        }
        // Built once here; each tap on the date field only resets its date and shows it again.
        initTimePicker();

    }

    private void hideInputManager(EditText editText) {
        // Both checks let callers pass any bound edit text without guarding against an unset input
        // service.
        if (null != editText && null != mImm) {
            mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the selectable range runs from 23 January 2016 to 28
        // December 2057. The time of day in both bounds is whatever the clock read when the picker
        // was built.
        startDate.set(2016, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // The flags show year, month, day, hour and minute and hide seconds, matching the six
        // labels. The picked date is formatted by TimeUtil before it is written to tvDate.
        pvTime1 = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(TimeUtil.getTimeHourWithDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)//是否只显示中间的label
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }


    @Override
    protected void initData() {
        getWays();
    }

    @OnClick(value = {R.id.include_head_goback, R.id.btn_submit_advice, R.id.tv_date, R.id.tv_way})
    public void onBack(View view) {
        // When Constants.antiShakeUtil.check returns true for this view id, the click is dropped
        // before any branch runs.
        if(Constants.antiShakeUtil.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.include_head_goback:
                // Closes the keyboard for all three edit fields before leaving or before a picker
                // appears, so no field's keyboard stays open over the next screen or dialog.
                if (null != etPhone) hideInputManager(etPhone);
                if (null != etPersonName) hideInputManager(etPersonName);
                if (null != mEt_input_content) hideInputManager(mEt_input_content);
                NewAdviceActivity.this.finish();
                backOutAnimation();
                break;
            case R.id.tv_date: //点击即弹出
                if (null != etPhone) hideInputManager(etPhone);
                if (null != etPersonName) hideInputManager(etPersonName);
                if (null != mEt_input_content) hideInputManager(mEt_input_content);

                pvTime1.setDate(Calendar.getInstance());//弹出时重新设置为当前时间
                pvTime1.show();
                break;
            case R.id.tv_way://点击即弹出

                if (null != etPhone) hideInputManager(etPhone);
                if (null != etPersonName) hideInputManager(etPersonName);
                if (null != mEt_input_content) hideInputManager(mEt_input_content);

                // The list is empty when getWays failed, returned no entries, or was skipped
                // because the network was down, so the picker is never shown empty.
                if (waysTypeList.size() == 0) {
                    showToast("获取的类型为空");
                    return;
                }
                // A new picker is built on every tap, so it always reflects the current contents
                // of waysTypeList.
                initWaysPicker();
                break;
            case R.id.btn_submit_advice:

                String date = tvDate.getText().toString();
                String personName = etPersonName.getText().toString();
                String phone = etPhone.getText().toString();
                String way = tvWay.getText().toString();
                String content = mEt_input_content.getText().toString();

                // All five values must be non-empty. Date and way come only from the pickers or
                // the resubmit extras, so leaving either unset blocks submission here.
                if (TextUtils.isEmpty(personName)
                        || TextUtils.isEmpty(phone)
                        || TextUtils.isEmpty(date)
                        || TextUtils.isEmpty(way)
                        || TextUtils.isEmpty(content)) {
                    showToast("请填写完整数据");
                    return;
                }

                // Checked after validation, so while offline the form keeps its contents and
                // nothing is posted.
                if (!RxNetUtils.isAvailable(mContext)) {
                    showServerErrorToast();
                    return;
                }


                // Resubmit mode goes through retrySubmitAdvice, which carries adviceCode; the
                // return skips the new-entry call below.
                if (!TextUtils.isEmpty(adviceCode)) {
                    LogUtils.w("adviceCode :  " + adviceCode);
                    retrySubmitAdvice(personName, phone, date, way, content);
                    return;
                }

                submitAdvice(personName, phone, date, way, content);

                break;

        }
    }

    private void retrySubmitAdvice(String personName, String phone, String
            date, String way, String content) {

        // Credentials come from SPUtils, default to empty strings when unset, and are sent as they
        // are.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The way text must match a label loaded by getWays. A prefilled way that is not among the
        // loaded labels ends here with a toast, and no request is sent.
        ComplWaysEntity wayEntity = typeMap.get(way);
        if (wayEntity == null) {
            showToast("获取的类型为空");
            return;
        }
        String type = wayEntity.getValue();

        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.advice_save)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .addParams("adviceDate", date)
                .addParams("adviceType", type)
                .addParams("adviceName", personName)
                .addParams("adviceTel", phone)
                .addParams("adviceInfo", content)
                .addParams("adviceCode", adviceCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog and logs; the user sees no
                        // message and the form stays filled.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String res, int id) {

                        // The dialog is closed first so it goes away on every response, including
                        // the empty and non-JSON ones that return silently below.
                        hidePDialog();
                        LogUtils.w(res);
                        if (TextUtils.isEmpty(res))
                            return;

                        if (!isGoodJson(res))
                            return;

                        JSONObject jSONObject = JSON.parseObject(res);
                        String resCode = jSONObject.getString("resCode");
                        String resMsg = jSONObject.getString("resMsg");

                        // Only a resCode of "0" counts as success: the records list opens and this
                        // form finishes. Any other code shows the server's resMsg and keeps the
                        // form open for another try.
                        if ("0".equals(resCode)) {
                            showToast("提交成功！");
                            startActivity(AdviceRecordsListActivity.class);
                            finish();
                            backOutAnimation();
                        } else {
                            showToast(resMsg);
                        }

                    }
                });

    }

    private void initWaysPicker() {
        pvOptions = new OptionsPickerView.Builder(NewAdviceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String way = waysTypeList.get(options1);
                // Only the first picker level is used, so options1 is an index into waysTypeList.
                tvWay.setText(way);
            }
        }).build();
        pvOptions.setPicker(waysTypeList);//一级选择器
        pvOptions.show();
    }

    private void submitAdvice(String personName, String phone, String
            date, String way, String content) {

        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The way text is expected to be a key of typeMap, as it is when chosen from the picker;
        // the matching entity's value is sent as adviceType.
        String type = typeMap.get(way).getValue();

        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.advice_save)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .addParams("adviceDate", date)
                .addParams("adviceType", type)
                .addParams("adviceName", personName)
                .addParams("adviceTel", phone)
                .addParams("adviceInfo", content)
                .addParams("adviceCode", "")//as new Advice ,this field is empty
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // As in retrySubmitAdvice, a failure only closes the dialog and logs, with
                        // no message to the user.
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String res, int id) {

                        hidePDialog();
                        LogUtils.w(res);
                        if (TextUtils.isEmpty(res))
                            return;

                        if (!isGoodJson(res))
                            return;

                        JSONObject jSONObject = JSON.parseObject(res);
                        String resCode = jSONObject.getString("resCode");
                        String resMsg = jSONObject.getString("resMsg");

                        // Uses the same outcome rules as the resubmit path: "0" opens the records
                        // list and closes the form, and any other code shows resMsg.
                        if ("0".equals(resCode)) {
                            showToast("提交成功！");
                            startActivity(AdviceRecordsListActivity.class);
                            finish();
                            backOutAnimation();
                        } else {
                            showToast(resMsg);
                        }
                    }
                });

    }

    @Override
    protected void initListen() {
        // Opens the records list from the header's right text, which is visible only for a new
        // entry; this form is not finished here.
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(AdviceRecordsListActivity.class);
            }
        });
    }

    private void getWays() {

        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When offline, no request is made and no toast appears, so the lists stay empty and a
        // later tap on the way field reports an empty type list.
        if (!RxNetUtils.isAvailable(mContext)) return;

        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.advice_ways)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String res, int id) {
                        LogUtils.w(res);
                        hidePDialog();
                        // An empty or non-JSON body is reported to the user as missing data,
                        // unlike the submit paths, which return silently.
                        if (TextUtils.isEmpty(res) || !isGoodJson(res)) {
                            showToast("获取的数据为空");
                            return;
                        }
                        JSONObject jSONObject = JSON.parseObject(res);
                        String resCode = jSONObject.getString("resCode");
                        String resMsg = jSONObject.getString("resMsg");
                        if (TextUtils.equals("0", resCode)) {
                            String obj = jSONObject.getString("obj");
                            // Entries are appended without clearing the collections. A repeated
                            // label appears twice in the picker, while typeMap keeps the last
                            // entity with that label; for example, labels A, B, A give a
                            // three-item picker but only two map keys.
                            if (!TextUtils.isEmpty(obj)) {
                                List<ComplWaysEntity> ways =
                                        JSON.parseArray(obj, ComplWaysEntity.class);
                                for (int i = 0; i < ways.size(); i++) {
                                    ComplWaysEntity waysEntity = ways.get(i);
                                    waysTypeList.add(waysEntity.getLabel());
                                    typeMap.put(waysEntity.getLabel(), waysEntity);
                                }
                            }
                        } else {
                            showToast(resMsg);
                        }
                    }
                });


    }


}
