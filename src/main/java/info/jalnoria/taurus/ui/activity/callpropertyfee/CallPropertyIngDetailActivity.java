/*
 * Shows one not-yet-collected fee record for the feeRoomId passed in the intent. initData runs
 * getIngDetail only when the network is available, and otherwise shows a toast and never retries.
 * getIngDetail posts the stored credentials and id, tagged with this activity, behind a progress
 * dialog. On a "0" reply it parses obj into CallPropertyEndDetail, and fillDetailData copies each
 * non-empty field into its TextView. onDestroy cancels requests carrying the same tag, so a late
 * reply is dropped once the screen closes.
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

/**
 * 催缴详情
 */
public class CallPropertyIngDetailActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.tv_customer)
    TextView tvCustomer;//客户

    @BindView(R.id.tv_phone)
    TextView tvPhone;//联系方式

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;//楼名

    @BindView(R.id.tv_feecny)
    TextView tvFeeCny;//费用科目名称

    @BindView(R.id.tv_feePrice)
    TextView tvFeePrice;//费用金额

    @BindView(R.id.tv_build)
    TextView tvBuild;//楼号

    /**
     * enterinto stores "" for a null or empty id, but an Intent built elsewhere without the extra
     * leaves this null.
     */
    private String feeRoomId;

    @Override
    protected void initView() {
        mTitle.setText("未催缴详情");
        feeRoomId = getIntent().getStringExtra("feeRoomId");
        LogUtils.w("feeRoomId:" + feeRoomId);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_ing_detail);
    }

    @Override
    protected void initData() {
        if (RxNetUtils.isAvailable(mContext)) {
            getIngDetail();
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initListen() {
    }

    /**
     * 未催缴详情
     */
    private void getIngDetail() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Both callbacks hide the dialog. onResponse hides it before parsing, so the dialog is
        // dismissed on every outcome.
        showPDialog();
        OkHttpUtils.post().url(Constants.call_getDetailIng)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("feeRoomId", feeRoomId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error only shows the exception message, and the fields keep their
                // layout text.
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                // An empty or non-JSON body is ignored with no toast, and the dialog is already
                // hidden by then.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    // Read before the code check but used only on success, so an error reply's obj
                    // is ignored.
                    String obj = object.getString("obj");
                    if ("0".equals(resCode)) {
                        // If obj is empty text or parses to null, nothing is shown and no message
                        // appears.
                        if (!TextUtils.isEmpty(obj)) {
                            CallPropertyEndDetail detail = JSON.parseObject(obj, CallPropertyEndDetail.class);
                            if (detail != null) {
                                fillDetailData(detail);
                            }
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * Each field is written only when its value is non-empty, so absent values keep whatever the
     * layout shows instead of being blanked.
     */
    private void fillDetailData(CallPropertyEndDetail detail) {
        //客户
        if (!TextUtils.isEmpty(detail.getName())) {
            tvCustomer.setText(detail.getName());
        }
        //联系方式
        if (!TextUtils.isEmpty(detail.getTelphone())) {
            tvPhone.setText(detail.getTelphone());
        }
        //楼名
        if (!TextUtils.isEmpty(detail.getProjectName())) {
            tvProjectName.setText(detail.getProjectName());
        }

        //费用科目名称
        if (!TextUtils.isEmpty(detail.getFeeCny())) {
            tvFeeCny.setText(detail.getFeeCny());
        }
        //费用
        if (!TextUtils.isEmpty(detail.getFeePrice())) {
            // The amount gets the currency suffix appended as text. For example, "120.50" is shown
            // as "120.50元" with no number formatting.
            tvFeePrice.setText(detail.getFeePrice() + "元");
        }
        //楼号
        if (!TextUtils.isEmpty(detail.getFloorName())) {
            tvBuild.setText(detail.getFloorName());
        }
    }

    @OnClick(R.id.include_head_goback)
    public void back() {
        finish();
        backOutAnimation();
    }

    public static void enterinto(Context context, String feeRoomId) {
        Intent intent = new Intent(context, CallPropertyIngDetailActivity.class);
        intent.putExtra("feeRoomId", TextUtils.isEmpty(feeRoomId) ? "" : feeRoomId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The tag cancelled here is the same object passed to .tag in getIngDetail. Cancelling
        // happens before super.onDestroy runs.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
