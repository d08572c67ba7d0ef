/*
 * Loads and shows one consultation record chosen by the "adviceCode" intent extra. initView reads
 * that code and sets the LoadingLayout to Loading. initData then either shows Error or No_Network,
 * or sends the request through getDetils. The response's resCode and obj fields set the final
 * status and fill the text views. The header's right button opens NewAdviceActivity with the code
 * and the values on screen.
 */
package info.jalnoria.taurus.ui.activity.advice;

import android.content.Intent;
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
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.advice.AdviceDetilEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import okhttp3.Call;

public class AdviceDetilActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.et_content)
    TextView tvContent;

    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.loading10)
    LoadingLayout mLoading;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_way)
    TextView tvWay;

    @BindView(R.id.et_personName)
    TextView etPersonName;

    @BindView(R.id.et_phone)
    TextView etPhone;

    @BindView(R.id.et_receptionPerson)
    TextView tvReceptionPerson;

    /**
     * Null or empty when the caller passes no extra; in that case initData shows Error and sends
     * no request.
     */
    private String adviceCode;

    @Override
    protected void initView() {
        mRight.setText("修改");

        mTitle.setText("咨询建议详情");

        Intent intent = getIntent();
        adviceCode = intent.getStringExtra("adviceCode");
        mLoading.setStatus(LoadingLayout.Loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_advice_detil);
    }

    @Override
    protected void initData() {
        // A missing code gives Error, and a code without network gives No_Network. Only a code
        // with network reaches the request.
        if (!TextUtils.isEmpty(adviceCode)) {
            if (RxNetUtils.isAvailable(mContext)) {
                /**
                 * get data from server
                 */
                getDetils();
            } else {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        } else {
            mLoading.setStatus(LoadingLayout.Error);
        }
    }

    private void getDetils() {
        // Credentials come from shared preferences and default to empty strings, which are still
        // sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.advice_getDetils)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("adviceCode", adviceCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request logs its message and ends in the Error status.
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty body, or one that isGoodJson rejects, shows Empty rather
                            // than Error.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // resCode "0" marks success. Success is set before obj is read, so
                                // an empty obj leaves the layout's default texts on screen under a
                                // Success status.
                                if ("0".equals(resCode)) {
                                    mLoading.setStatus(LoadingLayout.Success);
                                    String dataJson = object.getString("obj");
                                    if (!TextUtils.isEmpty(dataJson)) {

                                        AdviceDetilEntity entity = JSON.parseObject(dataJson, AdviceDetilEntity.class);

                                        String adviceDate = entity.getAdviceDate();
                                        String adviceInfo = entity.getAdviceInfo();
                                        String adviceName = entity.getAdviceName();
                                        String adviceTel = entity.getAdviceTel();
                                        String adviceType = entity.getAdviceType();
                                        String receptionist = entity.getReceptionist();

                                        // Each field is written only when it is not empty, so a
                                        // missing value keeps whatever the layout already shows.
                                        if (!TextUtils.isEmpty(adviceDate)) {
                                            tvDate.setText(adviceDate);
                                        }
                                        if (!TextUtils.isEmpty(adviceInfo)) {
                                            tvContent.setText(adviceInfo);
                                        }
                                        if (!TextUtils.isEmpty(adviceName)) {
                                            etPersonName.setText(adviceName);
                                        }
                                        if (!TextUtils.isEmpty(adviceTel)) {
                                            etPhone.setText(adviceTel);
                                        }
                                        if (!TextUtils.isEmpty(adviceType)) {
                                            tvWay.setText(adviceType);
                                        }
                                        if (!TextUtils.isEmpty(receptionist)) {
                                            tvReceptionPerson.setText(receptionist);
                                        }
                                    }
                                } else {
                                    // Any other resCode shows Error and a toast with the server's
                                    // resMsg.
                                    mLoading.setStatus(LoadingLayout.Error);
                                    showToast(resMsg);
                                }
                            } else {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                        }
                    });
        } else {
            mLoading.setStatus(LoadingLayout.No_Network);
        }

    }

    @OnClick(R.id.include_head_goback)
    public void backGo() {
        this.finish();
        // The base class's exit animation is applied right after finish().
        backOutAnimation();
    }

    @Override
    protected void initListen() {
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The edit screen gets the code plus five texts as they are on screen at click
                // time. If loading has not finished, these are the layout's defaults. The
                // receptionist value is not passed.
                Intent intent = new Intent(mContext, NewAdviceActivity.class);
                intent.putExtra("adviceCode",adviceCode);

                Bundle bundle  = new Bundle();
                bundle.putString("date",tvDate.getText().toString());
                bundle.putString("way",tvWay.getText().toString());
                bundle.putString("personName",etPersonName.getText().toString());
                bundle.putString("phone",etPhone.getText().toString());
                bundle.putString("content",tvContent.getText().toString());
                intent.putExtras(bundle);

                // If NewAdviceActivity is already in the task, CLEAR_TOP closes the activities
                // above it before it receives this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
