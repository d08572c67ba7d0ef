/*
 * Shows one collection-history record for a room identified by the feeRoomId intent extra.
 * initView reads the id and sets the title, and initData checks connectivity and posts the id with
 * the stored credentials. The response callback unwraps the JSON envelope into a
 * CallPropertyEndDetail, and fillDetailData writes its call fields to the screen. Requests carry
 * the activity as their tag so that onDestroy can cancel them.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.text.TextUtils;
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
import info.jalnoria.taurus.entity.callproperty.CallPropertyEndDetail;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import okhttp3.Call;

public class CallPropertyHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.tv_callDate)
    TextView tvCallDate;
    @BindView(R.id.tv_callType)
    TextView tvCallType;
    @BindView(R.id.tv_callResult)
    TextView tvCallResult;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_rejectReason)
    TextView tvRejectReason;

    /**
     * Read from the intent in initView; it is null when the starting intent lacks the extra.
     */
    private String feeRoomId;

    @Override
    protected void initView() {
        feeRoomId = getIntent().getStringExtra("feeRoomId");
        mTitle.setText("催缴历史详情");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_history_detail);
    }

    @Override
    protected void initData() {
        // When offline, no request is made and the views keep their layout text.
        if(RxNetUtils.isAvailable(mContext)){
            getEndDetail();
        }else {
            showNetErrorToast();
        }

    }
    /**
     * 催缴历史详情
     */
    private void getEndDetail(){
        // Missing credentials are sent as empty strings rather than stopping the request.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        showPDialog();
        OkHttpUtils.post()
                .url(Constants.call_getHistoryDetail)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("feeRoomId", feeRoomId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                LogUtils.w( response);
                if (!TextUtils.isEmpty(response)) {
                    if (isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        String obj = jsonObject.getString("obj");
                        // Only a resCode of "0" counts as success; otherwise resMsg is toasted,
                        // and a success with an empty obj leaves the views untouched.
                        if ("0".equals(resCode)) {
                            if(!TextUtils.isEmpty(obj)){
                                // The history response is decoded into the same entity type as the
                                // completed-reminder screen, and only its call fields are used
                                // here.
                                CallPropertyEndDetail detail = JSON.parseObject(obj,CallPropertyEndDetail.class);
                                if(detail != null){
                                    fillDetailData(detail);
                                }
                            }
                        } else {
                            showToast(resMsg);
                        }
                    }
                }
            }
        });
    }
    private void fillDetailData(CallPropertyEndDetail detail){
        // Empty values are skipped, so the layout's default text stays for those fields.
        if(!TextUtils.isEmpty(detail.getCallDate())){
            tvCallDate.setText(detail.getCallDate());
        }
        if(!TextUtils.isEmpty(detail.getCallType())){
            tvCallType.setText(detail.getCallType());
        }
        if(!TextUtils.isEmpty(detail.getCallResult())){
            tvCallResult.setText(detail.getCallResult());
        }
        if(!TextUtils.isEmpty(detail.getPerson())){
            tvPerson.setText(detail.getPerson());
        }
        if(!TextUtils.isEmpty(detail.getRemarks())){
            // Remarks fill the view bound as the reject-reason field.
            tvRejectReason.setText(detail.getRemarks());
        }
    }

    @Override
    protected void initListen() {

    }

    @OnClick(R.id.include_head_goback)
    public void back(){
        finish();
        backOutAnimation();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base class tears down, so a late response does not reach this
        // finished screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
