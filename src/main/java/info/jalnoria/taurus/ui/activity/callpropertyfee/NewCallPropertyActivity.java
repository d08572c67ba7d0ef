/*
 * Records one payment-reminder call for a room. enterinto starts the page with the room id, and
 * initView reads that id and finds the inputs. submit checks the result text and posts the form to
 * /call/save with the stored username and accessKey. On a resCode of "0" it posts
 * EventRefreshCallList and closes the page. A progress dialog covers the request and is hidden in
 * both callbacks.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventRefreshCallList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 催缴登记：records one call for a room's unpaid fees (type, result, remarks); on success both
 * call lists are told to reload.
 */
public class NewCallPropertyActivity extends BaseActivity {
    private String feeRoomId;
    private RadioGroup rgType;
    private EditText etResult;
    private EditText etRemarks;

    public static void enterinto(Context context, String feeRoomId) {
        Intent intent = new Intent(context, NewCallPropertyActivity.class);
        // A null id becomes an empty string, so the extra read back in initView is never null when
        // the page is started through this method.
        intent.putExtra("feeRoomId", TextUtils.isEmpty(feeRoomId) ? "" : feeRoomId);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_call_property);
    }

    @Override
    protected void initView() {
        // Read once; submit sends this value as feeRoomId.
        feeRoomId = getIntent().getStringExtra("feeRoomId");
        rgType = findViewById(R.id.rg_call_type);
        etResult = findViewById(R.id.et_call_result);
        etRemarks = findViewById(R.id.et_call_remarks);
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(v -> finish());
        findViewById(R.id.btn_call_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        String result = etResult.getText().toString().trim();
        // Only the result is required; the remarks and the call type may be empty.
        if (TextUtils.isEmpty(result)) {
            showToast("请填写催缴结果");
            return;
        }
        // With no radio button checked, the id is -1, findViewById returns null, and callType is
        // sent as an empty string.
        RadioButton type = findViewById(rgType.getCheckedRadioButtonId());
        showPDialog();
        // callDate is the device's local time at submit, to the minute, in the form yyyy-MM-dd
        // HH:mm.
        OkHttpUtils.post().url(Constants.BASE_URL + "/call/save")
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("feeRoomId", feeRoomId)
                .addParams("callType", type == null ? "" : type.getText().toString())
                .addParams("callResult", result)
                .addParams("remarks", etRemarks.getText().toString().trim())
                .addParams("callDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                // An empty body counts as a failure. A non-empty body that is not JSON makes
                // fastjson throw here, after the dialog has already been hidden.
                JSONObject json = TextUtils.isEmpty(response) ? null : JSON.parseObject(response);
                // Only resCode "0" counts as success; anything else shows the server's resMsg.
                if (json != null && "0".equals(json.getString("resCode"))) {
                    showToast("提交成功");
                    // The event is posted on the default EventBus before the page closes.
                    EventBus.getDefault().post(new EventRefreshCallList(true));
                    finish();
                } else {
                    showToast(json == null ? "提交失败" : json.getString("resMsg"));
                }
            }
        });
    }
}
