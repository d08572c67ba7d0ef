package info.jalnoria.taurus.ui.activity.contract;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.Locale;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import okhttp3.Call;

/**
 * 合同申请：新建（edit_type为new）或按合同详情带来的内容修改后重新提交
 */
public class NewContractApplyActivity extends SwipeBackBaseActivity {

    TextView mTitle;
    BGABadgeTextView mRight;
    BGABadgeTextView mRightApprove;
    EditText etPapersNum;
    EditText etContractName;
    TextView etContractNum;
    EditText etCustormName;
    EditText etOppositeLinkman;
    EditText etOppositeLinktel;
    EditText etProjectLinkman;
    EditText etEtProjectLinktel;
    TextView tvDraftDate;
    TextView tvBeginDate;
    TextView tvEndDate;
    EditText etContractMoney;
    LinearLayout mLL_button;
    Button mBtn_submit;
    TextView mTv_input_title;
    EditText mEt_input_content;
    RecyclerView rvPsfile;
    RecyclerView rvPsReadme;
    RelativeLayout rlCompanyName;
    TextView tvCompanyName;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_contract_apply);
    }

    @Override
    protected void initView() {
        mTitle.setText("合同申请");
        mTv_input_title.setText("合同简述");
        mLL_button.setVisibility(View.GONE);
        tvCompanyName.setText(SPUtils.getString("companyName", ""));
        Bundle b = getIntent().getExtras();
        if (b != null && "edit".equals(b.getString("edit_type"))) {
            etContractName.setText(b.getString("htm"));
            etContractNum.setText(b.getString("hth"));
            etCustormName.setText(b.getString("khmc"));
            etPapersNum.setText(b.getString("fs"));
            etOppositeLinkman.setText(b.getString("lxr"));
            etOppositeLinktel.setText(b.getString("lxfs"));
            etProjectLinkman.setText(b.getString("xmlxr"));
            etEtProjectLinktel.setText(b.getString("xmlxfs"));
            tvDraftDate.setText(b.getString("draftDate"));
            etContractMoney.setText(b.getString("htje"));
            mEt_input_content.setText(b.getString("jianshu"));
            tvBeginDate.setText(b.getString("start_time"));
            tvEndDate.setText(b.getString("end_time"));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.include_head_goback_approve) {
            finish();
        } else if (id == R.id.tv_contract_draftDate || id == R.id.tv_contract_beginTime || id == R.id.tv_contract_endTime) {
            pickDate((TextView) v);
        } else if (id == R.id.contract_btn_submit) {
            submit();
        }
    }

    private void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, y, m, d) -> target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String name = etContractName.getText().toString().trim();
        String custorm = etCustormName.getText().toString().trim();
        String money = etContractMoney.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(custorm) || TextUtils.isEmpty(money)) {
            showToast("请填写合同名称、客户名称和合同金额");
            return;
        }
        showPDialog();
        OkHttpUtils.post().url(Constants.contract_apply)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("htbh", getIntent().getStringExtra("htbh") == null ? "" : getIntent().getStringExtra("htbh"))
                .addParams("htm", name)
                .addParams("hth", etContractNum.getText().toString())
                .addParams("khmc", custorm)
                .addParams("fs", etPapersNum.getText().toString())
                .addParams("lxr", etOppositeLinkman.getText().toString())
                .addParams("lxfs", etOppositeLinktel.getText().toString())
                .addParams("xmlxr", etProjectLinkman.getText().toString())
                .addParams("xmlxfs", etEtProjectLinktel.getText().toString())
                .addParams("draftDate", tvDraftDate.getText().toString())
                .addParams("start_time", tvBeginDate.getText().toString())
                .addParams("end_time", tvEndDate.getText().toString())
                .addParams("htje", money)
                .addParams("jianshu", mEt_input_content.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                            return;
                        }
                        JSONObject json = JSON.parseObject(response);
                        showToast(json.getString("resMsg"));
                        if ("0".equals(json.getString("resCode"))) {
                            finish();
                        } else if ("1".equals(json.getString("resCode"))) {
                            showLoginDialog(NewContractApplyActivity.this);
                        }
                    }
                });
    }
}
