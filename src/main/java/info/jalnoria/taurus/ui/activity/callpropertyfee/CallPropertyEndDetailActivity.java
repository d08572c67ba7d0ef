/*
 * Shows the details of one completed fee-collection reminder, identified by a remindId passed in
 * the launching intent. enterinto is the entry point that puts the id into the intent, and
 * initView reads it back. initData checks connectivity and starts a form POST, and the response
 * callback parses the JSON envelope. It then hands the decoded entity to fillDetailData, which
 * copies each non-empty field into its bound text view. Requests are tagged with the activity so
 * that onDestroy can cancel any still in flight.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.content.Context;
import android.content.Intent;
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

public class CallPropertyEndDetailActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_feecny)
    TextView tvFeeCny;
    @BindView(R.id.tv_feePrice)
    TextView tvFeePrice;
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
     * Set in initView from the intent extra and sent as the remindId form parameter; it is empty
     * rather than null when the screen is launched through enterinto with a null or empty id.
     */
    private String remindId;

    public static void enterinto(Context mContext , String remindId){
        Intent intent = new Intent(mContext, CallPropertyEndDetailActivity.class);
        // A null id is turned into an empty string, so the extra is always present when this
        // launcher is used.
        intent.putExtra("remindId" , TextUtils.isEmpty(remindId) ? "" : remindId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mTitle.setText("已催缴详情");
        remindId = getIntent().getStringExtra("remindId");
        LogUtils.w( "remindId:" + remindId);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_end_detail);
    }

    @Override
    protected void initData() {
        // Without a connection no request is made and the views keep their layout text.
        if(RxNetUtils.isAvailable(mContext)){
            getEndDetail();
        }else {
            showNetErrorToast();
        }

    }

    /**
     * 已办催缴详情
     */
    private void getEndDetail(){
        // Credentials come from shared preferences and default to empty strings, so the request is
        // still sent with blank values if nothing is stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        showPDialog();
        // Tagging the request with this activity is what lets onDestroy cancel it by tag.
        OkHttpUtils.post()
                .url(Constants.call_getDetailEnd)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("remindId", remindId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress dialog is closed on both the error path and the response path.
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
                        // Success is signalled only by a resCode of "0"; any other code shows the
                        // server's resMsg, and a "0" with an empty obj leaves the screen
                        // unchanged.
                        if ("0".equals(resCode)) {
                            if(!TextUtils.isEmpty(obj)){
                                // obj holds a nested JSON object as a string, so it is parsed a
                                // second time into the entity.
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
        // Each field is written only when it is non-empty, so a blank server value leaves the
        // layout's text in place instead of clearing it.
        if(!TextUtils.isEmpty(detail.getName())){
            tvCustomer.setText(detail.getName());
        }
        if(!TextUtils.isEmpty(detail.getTelphone())){
            tvPhone.setText(detail.getTelphone());
        }
        if(!TextUtils.isEmpty(detail.getProjectName())){
            tvProjectName.setText(detail.getProjectName());
        }
        if(!TextUtils.isEmpty(detail.getFeeCny())){
            tvFeeCny.setText(detail.getFeeCny());
        }
        if(!TextUtils.isEmpty(detail.getFeePrice())){
            // The price gets a currency suffix; for example, a price of "120" is displayed as
            // "120元".
            tvFeePrice.setText(detail.getFeePrice() + "元");
        }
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
            // Remarks are shown in the view bound as the reject-reason field.
            tvRejectReason.setText(detail.getRemarks());
        }
    }

    @OnClick(R.id.include_head_goback)
    public void back(){
        finish();
        backOutAnimation();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the requests tagged in getEndDetail, so a late
        // response does not call back into a finished screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

}
