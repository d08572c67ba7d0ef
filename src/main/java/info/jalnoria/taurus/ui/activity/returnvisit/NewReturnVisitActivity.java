/*
 * Creates or edits a return-visit record, depending on whether a "visitCode" extra arrived with
 * the intent. In edit mode, initView fills the form from the extras, relabels the submit button
 * and hides the records link. initData calls getWays, which fills the label list waysTypeList and
 * the label-to-entity map typeMap from the server. The way picker shows those labels. On submit,
 * the label is mapped back through typeMap to the value posted as visitType. Both submit paths
 * post to the same save endpoint and differ only in the visitCode they send.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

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
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplWaysEntity;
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
 * @explain 新建回访
 */
public
class NewReturnVisitActivity extends SwipeBackBaseActivity {

    /**
     * 输入法管理器
     */
    private InputMethodManager mImm;

    /**
     * Built once in initTimePicker and reopened each time the date field is tapped; its listener
     * writes the chosen time into mTvDate.
     */
    private TimePickerViewNormal pvTime1;

    /**
     * title
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.include_et_problems)
    EditText mEtProblems;

    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.btn_submit_visit)
    Button btnSubmit;

    @BindView(R.id.include_et_content)
    EditText mEtContent;

    @BindView(R.id.et_visitOwnerName)
    EditText mEtOwnerName;

    @BindView(R.id.et_visitHouseNo)
    EditText mEtHouseNo;

    /**
     * Holds a label taken from waysTypeList (or from the edit extras), which is later the key used
     * to look up typeMap, so its text must match a server label exactly.
     */
    @BindView(R.id.tv_visitWay)
    TextView mTvVisitway;

    @BindView(R.id.tv_visitDate)
    TextView mTvDate;


    /**
     * 被访问类型
     */
    private List<String> waysTypeList = new ArrayList<String>(10);
    /**
     * Rebuilt on every tap of the way field, so it always reflects the current contents of
     * waysTypeList.
     */
    private OptionsPickerView pvOptions;

    /**
     * 回访编号
     */
    private String visitCode;

    /**
     * 回访方式名称 -> 回访方式
     */
    private HashMap<String, ComplWaysEntity> typeMap = new HashMap<String, ComplWaysEntity>();



    @Override
    protected void initView() {
        mTitle.setText(this.getResources().getString(R.string.return_visit));
        // The right header link opens the records list through the listener set in initListen; it
        // is hidden in edit mode.
        mRight.setText("记录");
        mImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        Intent intent = getIntent();

        // A non-empty visitCode switches the screen into edit mode. Each extra only overwrites its
        // field when non-empty, so absent values leave the layout's defaults.
        visitCode = intent.getStringExtra("visitCode");
        if (!TextUtils.isEmpty(visitCode)) {
            Bundle extras = intent.getExtras();
            String date = extras.getString("date");
            String way = extras.getString("way");
            String ownerName = extras.getString("ownerName");
            String houseNo = extras.getString("houseNo");
            String problems = extras.getString("problems");
            String contents = extras.getString("contents");

            if (!TextUtils.isEmpty(date))
                mTvDate.setText(date);
            if (!TextUtils.isEmpty(way))
                mTvVisitway.setText(way);
            if (!TextUtils.isEmpty(ownerName))
                mEtOwnerName.setText(ownerName);
            if (!TextUtils.isEmpty(houseNo))
                mEtHouseNo.setText(houseNo);
            if (!TextUtils.isEmpty(problems))
                mEtProblems.setText(problems);
            if (!TextUtils.isEmpty(contents))
                mEtContent.setText(contents);

            // The button label and the hidden header link are the visible signs of edit mode;
            // submission itself is routed by visitCode in onBack.
            btnSubmit.setText("重新提交");
            mRight.setVisibility(View.GONE);
        } else {
            btnSubmit.setText("提交");
            mRight.setVisibility(View.VISIBLE);
        }


        // The picker must exist before the date field can be tapped, because onBack calls setDate
        // and show on pvTime1 without a null check.
        initTimePicker();
    }

    private
    void initTimePicker() {
        // The builder below shows year, month, day, hour and minute; the sixth type flag is false
        // and its label is empty, so seconds are hidden.
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 0 and 11 mean the first and last
        // month of the year.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        //时间选择器
        pvTime1 = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public
            void onTimeSelect(Date date, View v) {
                // The text format comes from TimeUtil and is submitted unchanged as visitDate.
                mTvDate.setText(TimeUtil.getTimeHourWithDate(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    /**
     * 隐藏软键盘
     */
    private
    void hideInputManager(EditText et) {
        // Does nothing when the field or the manager is null; a flag of 0 hides the keyboard
        // without extra conditions.
        if (et != null)
            if (mImm != null)
                mImm.hideSoftInputFromWindow(et.getWindowToken(), 0); // 隐藏键盘
    }


    @OnClick({R.id.include_head_goback, R.id.btn_submit_visit, R.id.tv_visitWay, R.id.tv_visitDate})
    public void onBack(View button) {

        // When the shared check reports a repeat for this view id, the click is dropped before any
        // branch runs.
        if (Constants.antiShakeUtil.check(button.getId())) {
            return;
        }


        switch (button.getId()) {
            case R.id.include_head_goback:
                hideAllEditSoftInput();
                this.finish();
                backOutAnimation();
                break;

            case R.id.tv_visitDate:
                hideAllEditSoftInput();
                // Resets the picker to the current time on each open, so it never starts from a
                // previously chosen date.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;

            case R.id.tv_visitWay:
                hideAllEditSoftInput();


                // The list is only filled by a successful getWays response; until then, the picker
                // is not built.
                if (waysTypeList.size() == 0) {
                    showToast("获取的类型为空");
                    return;
                }

                initWaysPicker();


                break;

            case R.id.btn_submit_visit:

                String date = mTvDate.getText().toString();
                String ownerName = mEtOwnerName.getText().toString();
                String way = mTvVisitway.getText().toString();
                String content = mEtContent.getText().toString();
                String problems = mEtProblems.getText().toString();
                String houseNo = mEtHouseNo.getText().toString();

                // TextUtils.isEmpty does not trim, so a field holding only spaces passes this
                // check.
                if (TextUtils.isEmpty(ownerName) || TextUtils.isEmpty(date) || TextUtils.isEmpty(way) ||
                        TextUtils.isEmpty(content) || TextUtils.isEmpty(problems) || TextUtils.isEmpty(houseNo)) {

                    showToast("请填写完整数据");
                    return;
                }

                // With no network, nothing is sent and only the error toast is shown.
                if (RxNetUtils.isAvailable(mContext)) {
                    // A visitCode received from the intent routes the form to retrySubmitAdvice,
                    // which resends that code; otherwise a new record is created.
                    if (!TextUtils.isEmpty(visitCode)) {
                        LogUtils.w("visitCode :  " + visitCode);
                        retrySubmitAdvice(houseNo, problems, ownerName, date, way, content);
                    } else
                        submitAdvice(houseNo, problems, ownerName, date, way, content);
                } else
                    showServerErrorToast();

                break;

        }
    }

    /**
     * 提交回访记录
     */
    private
    void submitAdvice(final String roomCode, String answer, String visitName, String visitDate, String visitWay, String remarks) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // The label must be a key in typeMap, which holds only labels loaded by getWays.
        String value = typeMap.get(visitWay).getValue();

        showPDialog();

        // An empty visitCode is what separates creation from the resubmit call, which posts to the
        // same endpoint.
        OkHttpUtils.post()//
                .url(Constants.visit_save)
                .addParams("visitCode", "")
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("visitDate", visitDate)
                .addParams("visitType", value)
                .addParams("visitName", visitName)
                .addParams("answer", answer)
                .addParams("remarks", remarks)
                .addParams("roomcode", roomCode)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public
                    void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showServerErrorToast();
                    }

                    @Override
                    public
                    void onResponse(String response, int id) {

                        // The progress dialog is closed before parsing, so it also closes when the
                        // body is empty or not valid JSON. In that case, no message is shown.
                        hidePDialog();

                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response))
                            if (isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                // Only a resCode of "0" counts as success; any other code shows
                                // the server's resMsg.
                                if ("0".equals(resCode)) {
                                    showToast("提交成功！");
                                    // Opens the records list and then finishes this screen, so
                                    // back navigation does not return to the submitted form.
                                    startActivity(ReturnVisitRecordsListActivity.class);

                                    finish();
                                    backOutAnimation();
                                } else
                                    showToast(resMsg);
                            }
                    }
                });
    }

    /**
     * 重新提交回访记录
     */
    private
    void retrySubmitAdvice(final String roomCode, String answer, String visitName, String visitDate, String visitWay, String remarks) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // In edit mode, the way text came from the caller's extras rather than the picker. It may
        // not match a loaded label, so a missing entry stops here with a toast before any request
        // is sent.
        ComplWaysEntity wayEntity = typeMap.get(visitWay);
        if (wayEntity == null) {
            showToast("获取的类型为空");
            return;
        }
        String value = wayEntity.getValue();

        showPDialog();

        // Same request as submitAdvice except that the existing visitCode is sent, marking the
        // post as a change to that record.
        OkHttpUtils.post()//
                .url(Constants.visit_save)
                .addParams("visitCode", visitCode)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("visitDate", visitDate)
                .addParams("visitType", value)
                .addParams("visitName", visitName)
                .addParams("answer", answer)
                .addParams("remarks", remarks)
                .addParams("roomcode", roomCode)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public
                    void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showServerErrorToast();
                    }

                    @Override
                    public
                    void onResponse(String response, int id) {

                        hidePDialog();

                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response))
                            if (isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                if ("0".equals(resCode)) {
                                    showToast("提交成功！");
                                    startActivity(ReturnVisitRecordsListActivity.class);

                                    finish();
                                    backOutAnimation();
                                } else
                                    showToast(resMsg);
                            }
                    }
                });
    }

    @Override
    protected
    void setRootView() {
        setContentView(R.layout.activity_new_return_visit);
    }

    @Override
    protected
    void initData() {
        // Loads the way options that both the picker and submission depend on.
        getWays();
    }


    @Override
    protected
    void initListen() {
        // PerfectClickListener's onNoDoubleClick is used here instead of the shared anti-shake
        // check that guards onBack.
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected
            void onNoDoubleClick(View v) {
                startActivity(ReturnVisitRecordsListActivity.class);
            }
        });
    }


    private
    void getWays() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");


        // When the network is unavailable, nothing is requested and the list stays empty. The way
        // field then reports an empty type list.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()//
                    .url(Constants.visit_ways)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public
                        void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public
                        void onResponse(String response, int id) {
                            LogUtils.w(response);

                            hidePDialog();

                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                if (TextUtils.equals("0", resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<ComplWaysEntity> _lists = JSON.parseArray(obj, ComplWaysEntity.class);
                                        // Entries are appended without clearing. The list keeps
                                        // every label in server order for the picker, while
                                        // typeMap keeps one entity per label, the last one when
                                        // labels repeat.
                                        for (int i = 0; i < _lists.size(); i++) {
                                            ComplWaysEntity waysEntity = _lists.get(i);
                                            waysTypeList.add(waysEntity.getLabel());
                                            typeMap.put(waysEntity.getLabel(), waysEntity);
                                        }
                                    }
                                } else
                                    showToast(resMsg);
                            } else
                                showToast("获取的数据为空");

                        }
                    });
        }

    }

    private
    void initWaysPicker() {

        //选项选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public
            void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into waysTypeList because the picker was given that same
                // list.
                String way = waysTypeList.get(options1);
                mTvVisitway.setText(way);
            }
        }).build();

        // Passes the live list, so picker row i corresponds to waysTypeList.get(i).
        pvOptions.setPicker(waysTypeList);  //添加数据
        pvOptions.show();
    }

    /**
     * 隐藏所有EditText的输入法
     */
    private
    void hideAllEditSoftInput() {
        // Hides the keyboard for each of the four input fields, so whichever one has focus loses
        // its keyboard before a picker opens or the screen closes.
        if (mEtOwnerName != null)
            hideInputManager(mEtOwnerName);

        if (mEtContent != null)
            hideInputManager(mEtContent);

        if (mEtProblems != null)
            hideInputManager(mEtProblems);

        if (mEtHouseNo != null)
            hideInputManager(mEtHouseNo);
    }
}
