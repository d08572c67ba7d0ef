/*
 * Shows one return-visit record. initView reads "visitCode" from the intent and puts the loading
 * layout into its loading state. initData then picks a status or fetches the record with
 * getDetils, which fills the read-only fields from the server reply. The header button hands the
 * displayed values to NewReturnVisitActivity in edit mode, under the extra keys that activity
 * reads.
 */
package info.jalnoria.taurus.ui.activity.returnvisit;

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
import info.jalnoria.taurus.entity.returnvisit.ReturnVisitDetailEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import okhttp3.Call;

public
class ReturnVisitDetailActivity extends SwipeBackBaseActivity {

    /**
     * title
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.loading11)
    LoadingLayout mLoading;

    @BindView(R.id.include_et_problems)
    EditText mEtProblems;
    @BindView(R.id.include_et_content)
    EditText mEtContent;

    @BindView(R.id.et_visitOwnerName)
    EditText mEtOwnerName;
    @BindView(R.id.et_visitHouseNo)
    EditText mEtHouseNo;

    @BindView(R.id.tv_visitWay)
    TextView mTvVisitway;

    @BindView(R.id.tv_visitDate)
    TextView mTvDate;


    /**
     * Starts as the intent extra and is replaced by the server's code after a successful load; the
     * edit screen receives the current value.
     */
    private String visitCode;


    @Override
    protected
    void initView() {
        mRight.setText("修改");
        mTitle.setText(this.getResources()
                .getString(R.string.return_visit) + "详情");

        Intent intent = getIntent();
        visitCode = intent.getStringExtra("visitCode");

        // Shows the loading state until initData or the request callbacks replace it with Success,
        // Error, Empty or No_Network.
        mLoading.setStatus(LoadingLayout.Loading);

    }


    @Override
    protected
    void setRootView() {
        setContentView(R.layout.activity_return_visit_detail);
    }


    @Override
    protected
    void initData() {
        // A missing code shows Error without a request; no network shows No_Network.
        if (!TextUtils.isEmpty(visitCode))
            if (RxNetUtils.isAvailable(mContext))
                getDetils();
            else
                mLoading.setStatus(LoadingLayout.No_Network);
        else
            mLoading.setStatus(LoadingLayout.Error);
    }


    @Override
    protected
    void initListen() {
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected
            void onNoDoubleClick(View v) {
                // The extras must use the keys NewReturnVisitActivity reads ("visitCode", "date",
                // "way", "ownerName", "houseNo", "problems", "contents"); a non-empty visitCode is
                // what puts that screen into edit mode.
                Intent intent = new Intent(mContext, NewReturnVisitActivity.class);
                intent.putExtra("visitCode", visitCode);

                // Values are taken from the views, not from the server entity, so the edit form
                // shows what this page displays, including layout defaults for fields the server
                // left empty.
                Bundle bundle = new Bundle();
                bundle.putString("date", mTvDate.getText()
                        .toString());
                bundle.putString("way", mTvVisitway.getText()
                        .toString());
                bundle.putString("ownerName", mEtOwnerName.getText()
                        .toString());
                bundle.putString("houseNo", mEtHouseNo.getText()
                        .toString());
                bundle.putString("problems", mEtProblems.getText()
                        .toString());
                bundle.putString("contents", mEtContent.getText()
                        .toString());


                intent.putExtras(bundle);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NewReturnVisitActivity instance in
                // the task, if there is one, and closes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    private
    void getDetils() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");


        // Checks the network again here, so this method also works when called outside initData.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()//
                    .url(Constants.visit_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("visitCode", visitCode)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public
                        void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            mLoading.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public
                        void onResponse(String response, int id) {
                            LogUtils.w(response);

                            // An empty or malformed body sets the Empty status. A parsed reply
                            // with a non-zero resCode sets Error instead.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                // Success is set before obj is checked, so an empty obj leaves a
                                // successful page with the layout's default field text.
                                if ("0".equals(resCode)) {
                                    mLoading.setStatus(LoadingLayout.Success);

                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        ReturnVisitDetailEntity recordEntity = JSON.parseObject(obj, ReturnVisitDetailEntity.class);

                                        String visitDate = recordEntity.getVisitDate();
                                        String visitType = recordEntity.getVisitType();
                                        String visitName = recordEntity.getVisitName();
                                        String roomcode = recordEntity.getRoomcode();
                                        recordEntity.getCname();
                                        String answer = recordEntity.getAnswer();
                                        String remarks = recordEntity.getRemarks();

                                        // Takes the record's own code from the reply, and this is
                                        // what the edit button forwards.
                                        visitCode = recordEntity.getVisitCode();

                                        // Each field is only overwritten when the server value is
                                        // non-empty; visitType is shown as text, and the edit
                                        // screen later looks it up as a way label.
                                        if (!TextUtils.isEmpty(visitDate))
                                            mTvDate.setText(visitDate);
                                        if (!TextUtils.isEmpty(visitType))
                                            mTvVisitway.setText(visitType);
                                        if (!TextUtils.isEmpty(visitName))
                                            mEtOwnerName.setText(visitName);
                                        if (!TextUtils.isEmpty(roomcode))
                                            mEtHouseNo.setText(roomcode);
                                        if (!TextUtils.isEmpty(answer))
                                            mEtProblems.setText(answer);
                                        if (!TextUtils.isEmpty(remarks))
                                            mEtContent.setText(remarks);
                                    }
                                } else {
                                    // Non-zero resCode shows the error status along with the
                                    // server's message.
                                    mLoading.setStatus(LoadingLayout.Error);
                                    showToast(resMsg);
                                }
                            } else
                                mLoading.setStatus(LoadingLayout.Empty);
                        }
                    });
        } else
            mLoading.setStatus(LoadingLayout.No_Network);

    }


    @OnClick({R.id.include_head_goback})
    public
    void backGo() {
        // Finishes first, then plays the exit animation from the base class.
        finish();
        backOutAnimation();
    }
}
