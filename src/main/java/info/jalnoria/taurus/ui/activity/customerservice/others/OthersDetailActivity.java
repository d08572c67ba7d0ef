/*
 * Shows one "other" record, loaded from Constants.others_detail by its othersCode. initView reads
 * the code and shows the loading state. initData then either sends the request, shows a no-network
 * state or shows an error state. getDetils fills the date, title and content fields from the
 * response's obj. The header's right button passes the shown values and the code to
 * NewOthersActivity for resubmission.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import okhttp3.Call;

public class OthersDetailActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_etContent)
    EditText etContent;//内容
    @BindView(R.id.et_title)
    EditText etTitle;//主题
    @BindView(R.id.tv_date_other)
    TextView tvDate;//日期
    /**
     * Shows one of Loading, Success, Empty, Error or No_Network; each branch in initData and
     * getDetils sets one of these.
     */
    @BindView(R.id.loading12)
    LoadingLayout mLoading;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    private String othersCode;//其他记录编号

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_others_detail); //activity根布局
    }

    @Override
    protected void initView() {
        mRight.setText("修改");
        mTitle.setText("其他详情");

        Intent intent = getIntent();
        // Set by OthersRecordListActivity from the tapped item, and replaced by the response's
        // value once the detail arrives.
        othersCode = intent.getStringExtra("othersCode");
        mLoading.setStatus(LoadingLayout.Loading);
    }

    @Override
    protected void initData() {
        // A missing code cannot be looked up, so the Error state is shown and no request is sent.
        if (!TextUtils.isEmpty(othersCode)) {
            if (RxNetUtils.isAvailable(mContext)) {
                getDetils();
            } else {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        } else {
            mLoading.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    protected void initListen() {
        // Builds the edit intent from what is on screen at the moment of the tap. If the detail
        // has not loaded yet, the fields are empty and NewOthersActivity leaves them blank.
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, NewOthersActivity.class);
                intent.putExtra("othersCode", othersCode);
                Bundle bundle = new Bundle();
                String date = tvDate.getText().toString();
                String title = etTitle.getText().toString();
                String contents = etContent.getText().toString();
                // The keys date, title and contents, and othersCode above, must match the keys
                // NewOthersActivity.initView reads.
                bundle.putString("date", date);
                bundle.putString("title", title);
                bundle.putString("contents", contents);

                intent.putExtras(bundle);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                // NewOthersActivity in the task rather than stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * The network is checked again here, so the method can also be called on its own. The
     * no-network case sets the same state as initData.
     */
    private void getDetils() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.others_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("othersCode", othersCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty body and a body that fails isGoodJson both end in the Empty
                            // state. Only a failed request or a non-zero resCode gives Error.
                            if (TextUtils.isEmpty(response)) {
                                mLoading.setStatus(LoadingLayout.Empty);
                                return;
                            }
                            if (BaseActivity.isGoodJson(response)) {
                                JSONObject responseJson = JSON.parseObject(response);
                                String resCode = responseJson.getString("resCode");
                                String resMsg = responseJson.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // Success is set before obj is read, so a missing obj leaves a
                                    // successful page showing whatever the fields already held.
                                    mLoading.setStatus(LoadingLayout.Success);
                                    String obj = responseJson.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        JSONObject json = JSON.parseObject(obj);
                                        String othersDate = json.getString("othersDate");
                                        String title = json.getString("title");
                                        String content = json.getString("content");
                                        // The code used by the edit button is taken from this
                                        // response and replaces the one from the intent.
                                        othersCode = json.getString("othersCode");
                                        // Only non-empty values overwrite the fields.
                                        if (!TextUtils.isEmpty(othersDate)) {
                                            tvDate.setText(othersDate);
                                        }
                                        if (!TextUtils.isEmpty(title)) {
                                            etTitle.setText(title);
                                        }
                                        if (!TextUtils.isEmpty(content)) {
                                            etContent.setText(content);
                                        }
                                    }
                                } else {
                                    // A non-zero resCode shows the Error state plus a toast with
                                    // the server's resMsg.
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

    @OnClick({R.id.include_head_goback})
    public void backGo() {
        finish();
        backOutAnimation();
    }
}
