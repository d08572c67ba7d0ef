/*
 * Lets the user request a deadline extension for a quality inspection item. A time picker fills
 * the end-time text, an edit text holds the reason, and the header's submit view posts both
 * together with the item id taken from the intent. A "temporaryFlag" extra equal to "2" selects
 * the engineering endpoint. On a success code the screen posts Event_Refresh_quality(true) on
 * EventBus and closes, so subscribers can refresh.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.Event_Refresh_quality;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class QualityAdviceActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.approve_suggest_et)
    EditText approveSuggestEt;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.tv_overTime_endTime)
    TextView tvOverTimeEndTime;
    private TimePickerView pvTime;
    /**
     * Read from the intent in initView. Any value other than "2", including null, keeps the
     * default overtime URL.
     */
    private String temporaryFlag = "";
    private String contract_fawu_code = "";

    @Override
    protected void initView() {
        // The picker is built before any click can reach onViewClicked, which calls pvTime.show().
        initTimePicker();
        temporaryFlag = getIntent().getStringExtra("temporaryFlag");
        includeHeadTitle.setText("延时申请");
        includeHeadRight.setText("提交");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The selectable range starts at the current moment, so earlier times cannot be picked.
        calendar.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month of the year.
        endDate.set( 2057 , 11 ,28 );
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted by TimeUtil.getTimeHourWithDate into the end-time
                // text, and that text is later sent as overDate.
                String time = TimeUtil.getTimeHourWithDate(date);
                tvOverTimeEndTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年","月","日","时","分","")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(calendar,endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
        // The picker opens at the current time.
        pvTime.setDate(Calendar.getInstance());
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_quality_advice);
        // Keeps the soft keyboard hidden when the screen opens, even though it has an edit text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    /**
     * id and opinion are form keys, not values. The call from onViewClicked sends the intent's
     * "id" extra under the key "id", the reason under "overResult", and type "1". The end time is
     * checked first, then the reason; if either is empty, a toast is shown and the method returns
     * before any request. When no network is available, nothing is sent.
     */
    private void inspectionQualityAppeal(String url, String id, String opinion, String overTimeResult) {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String endTime = tvOverTimeEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择截止日期");
            return;
        }
        if (TextUtils.isEmpty(approveSuggestEt.getText().toString())) {
            showToast("请填入延时理由");
            return;
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(url).addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams(id, getIntent().getStringExtra("id"))
                    .addParams("type", overTimeResult)//1延时
                    .addParams("overDate", endTime)
                    .addParams(opinion, approveSuggestEt.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // "0" notifies subscribers and closes the screen, while "1" and "2" show
                        // resMsg. Other codes, and bodies that fail the JSON check, leave the
                        // screen open with no message.
                        if ("0".equals(resCode)) {
                            EventBus.getDefault().post(new Event_Refresh_quality(true));
                            mContext.finish();
                            TextUtils.isEmpty(jsonObject.getString("obj"));
                        } else if ("1".equals(resCode)) {
                            showToast(resMsg);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Submit picks the URL from temporaryFlag before posting, and tapping the end-time text opens
     * the picker built in initTimePicker.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.tv_overTime_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.include_head_right:
                String overTimeUrl = Constants.inspectionQuality_overtime;
                if (TextUtils.equals("2",temporaryFlag)){
                    overTimeUrl = Constants.inspectionQuality_engineering_overtime;
                }
                inspectionQualityAppeal(overTimeUrl, "id", "overResult","1");
                break;
            case R.id.tv_overTime_endTime:
                pvTime.show();
                break;
        }
    }


}
