/*
 * Shows the person chosen for an added signature (or, when advice_type is 4, a transfer), collects
 * a required-looking opinion of up to 500 characters, and posts the request to one of six approval
 * endpoints picked by the "from" extra. initView copies the intent extras and the parsed person
 * into fields, fills the person card and attaches a live character counter. onClick validates
 * those fields, asks for confirmation, checks the network and dispatches to a submit method, which
 * reads the same fields plus the stored username and accessKey. On resCode "0" each submit method
 * reopens a list screen with CLEAR_TOP and finishes this one. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.event.EventOrgSubmit;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoNewActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationAddSignatureActivity extends SwipeBackBaseActivity {
    @BindView(R.id.headimg_organization)
    ImageView myHeadImg;
    @BindView(R.id.tvname_organization)
    TextView myNametv;
    @BindView(R.id.tvjob_organization)
    TextView myJobtv;
    @BindView(R.id.tvrole_organization)
    TextView myRoletv;
    @BindView(R.id.tvcompany_organization)
    TextView myCompanytv;


    @BindView(R.id.approve_suggest_et)
    EditText mEditText;
    @BindView(R.id.approve_suggest_title)
    TextView mTvSuggestTitle;
    @BindView(R.id.approve_suggest_input)
    TextView input_tv;
    /**
     * Holds the text last seen by onTextChanged; afterTextChanged compares its length with maxNum,
     * so both callbacks share this field.
     */
    private CharSequence temp;
    private int nowNum;
    @BindView(R.id.ll_approve_suggest)
    LinearLayout ll_mEt_Suggest;
    /**
     * contractcode, executionId, approverId and from start as "" and initView maps a missing or
     * empty extra back to "", so none of them reaches addParams as null; contractcode is also
     * posted as "id" by every submit method except the contract one.
     */
    private String contractcode = "";
    /**
     * Filled from the parsed person's id; an empty value makes onClick refuse to submit.
     */
    private String helperid = "";
    /**
     * Read from the "advice_type" extra with default 0 and posted as "type" or "submitType"; 4
     * switches the labels to transfer wording, and 5 is the only value for which onClick requires
     * a non-empty opinion.
     */
    private int advice_type = 0;
    private String executionId = "";
    private String approverId = "";
    private String approveCheckType = "";
    private String from = "";
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    // 加签意见最大字数
    private int maxNum = 500;

    @Override
    protected void initView() {
        // EventBus refuses to register a class without any @Subscribe method, which backContent
        // supplies; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mTitle.setText("加签人员");
        mRight.setText("确定");
        // 接收加签人员信息
        String personJson = getIntent().getStringExtra("personEntity");

        // Each extra is read twice, once for the emptiness test and once for the value, so an
        // absent extra and an empty one both end up as "".
        contractcode = TextUtils.isEmpty(getIntent().getStringExtra("contractCode")) ? "" : getIntent().getStringExtra("contractCode");
        advice_type = getIntent().getIntExtra("advice_type", 0);
        executionId = TextUtils.isEmpty(getIntent().getStringExtra("executionId")) ? "" : getIntent().getStringExtra("executionId");
        approverId = TextUtils.isEmpty(getIntent().getStringExtra("approverId")) ? "" : getIntent().getStringExtra("approverId");
        // Unlike the other extras this one is not defaulted, and it is only handed back to
        // ApproveActivity after a successful submit.
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        from = TextUtils.isEmpty(getIntent().getStringExtra("from")) ? "" : getIntent().getStringExtra("from");
        // 适配转办
        if (advice_type == 4) {
            mTitle.setText("转办人员");
            mTvSuggestTitle.setText("转办意见");
            mEditText.setHint("请输入转办意见(必填)");
            ll_mEt_Suggest.setVisibility(View.VISIBLE);
        } else {
            mTvSuggestTitle.setText("加签意见");
            mEditText.setHint("请输入加签意见(必填)");
            ll_mEt_Suggest.setVisibility(View.VISIBLE);
        }
        // With no person JSON the card keeps its layout contents and helperid stays "", so the
        // confirm button stops at the helper check.
        if (!TextUtils.isEmpty(personJson)) {
            OrgaData.ObjBean.RetListBean myPersonalInfoentity = JSON.parseObject(personJson, OrgaData.ObjBean.RetListBean.class);

            //如果头像不为空，圆形显示头像
            if (!TextUtils.isEmpty(myPersonalInfoentity.getPortraitPath()) && !myPersonalInfoentity.getPortraitPath().endsWith("images/")) {
                Glide.with(this).
                        load(Constants.imgbase + myPersonalInfoentity.getPortraitPath())
                        .transform(new GlideCircleTransform(this))//圆形剪切
                        .thumbnail(0.2f)//缩略图
                        .placeholder(R.mipmap.ic_headimg)//占位图，默认显示
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存等级，全部缓存
                        .error(R.mipmap.ic_headimg)//加载错误显示图片
                        .dontAnimate()//不使用动画，直接显示
                        .into(myHeadImg);
            } else {
                // Fallback avatar: a circular drawable in the theme color with white text taken
                // from StringCutLast2.getResult2 applied to the name.
                Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult2(myPersonalInfoentity.getName()), R.color.theme_color, R.color.white);
                myHeadImg.setImageDrawable(drawable);
            }
            myNametv.setText(myPersonalInfoentity.getName());
            myJobtv.setText(myPersonalInfoentity.getOfficeName());
            myRoletv.setText(myPersonalInfoentity.getPositionName());
            myCompanytv.setText(myPersonalInfoentity.getCompanyName());
            // An empty id becomes "", which is what onClick checks before allowing a submit.
            helperid = TextUtils.isEmpty(myPersonalInfoentity.getId()) ? "" : myPersonalInfoentity.getId();
        }
        // Keeps the counter label in step with the opinion box and trims input that goes past
        // maxNum.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captures the whole current text, not just the changed range, so afterTextChanged
                // can measure it.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters in the box show "已输入12/500个字".
                nowNum = s.length();
                input_tv.setText("已输入" + nowNum + "/" + maxNum + "个字");
                // Selection bounds are read before any deletion because the trimmed range and the
                // new cursor position are both computed from them.
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                // Over the limit, the excess characters just before the cursor are removed. For
                // example, typing the 501st character at the end deletes the range 500–501 and
                // leaves 500.
                if (temp.length() > maxNum) {
                    int excess = temp.length() - maxNum;
                    s.delete(selectionStart - excess, selectionEnd);
                    // setText runs this watcher again with the shortened text, which is then
                    // within maxNum.
                    mEditText.setText(s.toString());
                    // Puts the cursor where the removed characters began; with the 501st character
                    // typed at the end, that is position 500.
                    mEditText.setSelection(selectionStart - excess);
                }
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_add_signature);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The exit animation runs after finish so it applies to this screen's closing
                // transition.
                this.finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                //确定提交
                String suggestion = TextUtils.isEmpty(mEditText.getText()) ? "" : mEditText.getText().toString();
                // Only advice_type 5 is stopped on an empty opinion; every other type goes on and
                // posts an empty string.
                if (advice_type == 5 && TextUtils.isEmpty(suggestion)) {
                    showToast("请填写加签意见");
                    return;
                }
                // Runs after the opinion check, so with both missing the user sees the opinion
                // message first.
                if (TextUtils.isEmpty(helperid)) {
                    showToast("获取加签人信息失败，请重新获取");
                    return;
                }

                // Nothing is sent unless the dialog reports a positive click.
                MyDialog.getDefault().showDialog(mContext, "", "确认提交？", null, null, false,
                        new MyDialog.ClickListener() {
                            @Override
                            public void doWork(boolean click) {
                                if (click) {
                                    // The network is checked only after confirmation; a "from"
                                    // value matching none of the six strings sends no request.
                                    if (RxNetUtils.isAvailable(mContext)) {
                                        // 合同审批
                                        if (TextUtils.equals("approvecontract", from)) {
                                            submitContractInfo();
                                        } else if (TextUtils.equals("approvesupplier", from)) {
                                            // 供应商审批
                                            submitSupplierInfo();
                                        } else if (TextUtils.equals("approvetodo", from)) {
                                            // 代办事项
                                            submitTodoInfo();
                                        } else if (TextUtils.equals("approvepurchase", from)) {
                                            // 采购用印
                                            submitPurchaseInfo();
                                        } else if (TextUtils.equals("approvelegal", from)) {
                                            // 案件审批
                                            submitLegalInfo();
                                        } else if (TextUtils.equals("approvenotice", from)) {
                                            // 通知审批
                                            submitNoticeInfo();
                                        }
                                    } else {
                                        showNetErrorToast();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView and stops events reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgSubmit eventOrgSubmit) {
    }

    /**
     * 合同审批提交
     */
    private void submitContractInfo() {
        // Contract flow differs from the other five: it posts executionId, approverId and
        // contractCode, sends advice_type as "type", posts EventOrgSubmit on success and handles
        // resCode "1" separately.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Same text the confirm handler checked, read again here so the request uses the box
        // contents at submit time.
        String backReason = TextUtils.isEmpty(mEditText.getText()) ? "" : mEditText.getText().toString();

        OkHttpUtils.post().url(Constants.contract_apply_agin)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("executionId", executionId)
                .addParams("approverId", approverId)
                .addParams("contractCode", contractcode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("helperId", helperid)
                .addParams("backReason", backReason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure the progress dialog is closed and the exception message
                // is shown; the user stays on this screen and can retry.
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is hidden before parsing, so an empty or non-JSON body closes it and
                // leaves the screen open with no message.
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // resCode is compared as a string, so "0" succeeds whether the server sends it
                    // as text or as a number that fastjson returns as a string.
                    if ("0".equals(resCode)) {
                        showToast("加签完成！");
                        // The event is posted while this activity is still registered, so its own
                        // backContent receives it as well.
                        EventBus.getDefault().post(new EventOrgSubmit(true));
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", approveCheckType);
                        // CLEAR_TOP removes the activities above an existing ApproveActivity,
                        // including this one; the explicit finish covers the case where none is on
                        // the stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        finish();
                    } else if ("1".equals(resCode)) {
                        // Code "1" hands resMsg to VerificateFailedUtil.alertServerError2Login
                        // instead of a toast; any other code just shows resMsg.
                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 供应商审批提交
     */
    private void submitSupplierInfo() {
        showPDialog();
        // Reads the box directly; an empty box posts an empty "reason".
        String backReason = mEditText.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Supplier flow posts the opinion as "reason" and has no resCode "1" branch, so every
        // non-"0" code only shows resMsg.
        OkHttpUtils.post().url(Constants.supplier_submit)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", contractcode)
                .addParams("helperId", helperid)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("reason", backReason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // Success shows a different toast from the contract flow and posts no
                    // EventOrgSubmit.
                    if ("0".equals(resCode)) {
                        showToast("审批完成！");
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", approveCheckType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        finish();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 代办事项审批提交
     */
    private void submitTodoInfo() {
        showPDialog();
        // The to-do flow sends the same fields as the supplier flow but reopens a different screen
        // on success.
        String backReason = mEditText.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // contractcode is posted as "id" here; the caller's extra therefore carries the to-do
        // item's id in this flow.
        OkHttpUtils.post().url(Constants.todo_submit)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", contractcode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("helperId", helperid)
                .addParams("reason", backReason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equals(resCode)) {
                        showToast("审批完成！");
                        // Success returns to AllTodoNewActivity with "onlyself" set to "true"
                        // instead of going to ApproveActivity.
                        Intent intent = new Intent(mContext, AllTodoNewActivity.class);
                        intent.putExtra("onlyself", "true");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        finish();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 法律审批提交
     */
    private void submitLegalInfo() {
        showPDialog();
        String backReason = mEditText.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Legal flow posts the opinion as "backReason", like contract, notice and purchase, while
        // supplier and to-do use "reason".
        OkHttpUtils.post().url(Constants.legal_submit)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", contractcode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("helperId", helperid)
                .addParams("backReason", backReason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // Only "0" navigates; other codes, including "1", show resMsg and keep the
                    // screen open.
                    if ("0".equals(resCode)) {
                        showToast("审批完成！");
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", approveCheckType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        finish();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 通知审批提交
     */
    private void submitNoticeInfo() {
        showPDialog();
        String backReason = mEditText.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Same parameter set and handling as the legal flow, only the endpoint differs.
        OkHttpUtils.post().url(Constants.notice_submit)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", contractcode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("helperId", helperid)
                .addParams("backReason", backReason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // On success the stored approveCheckType is passed back so ApproveActivity can
                    // show the same list it came from.
                    if ("0".equals(resCode)) {
                        showToast("审批完成！");
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", approveCheckType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        finish();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 采购用印
     */
    private void submitPurchaseInfo() {
        showPDialog();
        String backReason = mEditText.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Same fields as the legal and notice flows; form parameter order makes no difference to
        // the server-side lookup by name.
        OkHttpUtils.post().url(Constants.purchase_apply_agin)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", contractcode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason", backReason)
                .addParams("helperId", helperid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // As in the other flows, the progress dialog is closed before any check so no
                // response shape leaves it on screen.
                hidePDialog();
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equals(resCode)) {
                        showToast("审批完成！");
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", approveCheckType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();
                        // finish after startActivity ensures this screen is gone even when
                        // CLEAR_TOP found no ApproveActivity to clear down to.
                        finish();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }
}
