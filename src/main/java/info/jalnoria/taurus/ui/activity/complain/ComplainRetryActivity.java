/*
 * Resubmits an existing complaint. The launching intent's extras fill the display fields and
 * pre-fill the content box, and initData fetches the approvers into a five-column grid. On submit,
 * non-empty content is posted together with the complaint code, type "1" and every fetched
 * approver ID joined by semicolons. On success the screen returns to ComplainRecordsActivity and
 * clears the activities above it. Network and server failures are reported by toast, and server
 * messages also go to VerificateFailedUtil.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ComplainRetryActivity extends SwipeBackBaseActivity {

    @BindView(R.id.recyclerView_compl)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_compl_date)
    TextView tvDate;
    @BindView(R.id.tv_compl_property)
    TextView tvProperty;
    @BindView(R.id.tv_compl_way)
    TextView tvWay;
    @BindView(R.id.et_compl_person)
    TextView etPerson;
    @BindView(R.id.et_compl_phoneNum)
    TextView etPhoneNum;
    @BindView(R.id.et_compl_roomNum)
    TextView etRoomNum;
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;
    @BindView(R.id.btn_submit_complain)
    Button mBtnSubmit;


    /**
     * Shares approversList, so approvers added to that list appear after notifyDataSetChanged.
     */
    private LeaveApproverAdapter adapter;
    /**
     * Filled only by getApprover. If submit runs before the fetch returns, the list is empty and
     * approverId is sent as an empty string.
     */
    List<LeaveApprover> approversList = new ArrayList<>();
    /**
     * Read from the "complaintCode" extra and sent unchanged on submit; it is "" when the extra is
     * absent.
     */
    private String complaintCode;

    @Override
    protected void initView() {
        initIntent();
        mTv_input_title.setText(getString(R.string.complain_content));
        // A hint shows only while the box is empty, so it stays hidden when the extras pre-filled
        // the content.
        mEt_input_content.setHint(getString(R.string.complain_content_hint));
        tvTitle.setText("投诉上诉");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Five spans per row, so approvers are laid out five across.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext, approversList);
        mRecyclerView.setAdapter(adapter);
    }

    // 获取投诉单的具体信息
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Every extra defaults to "", and the checks below leave a view's layout text in place
        // when its extra is empty or missing.
        String phone = bundle.getString("phone","");
        String date = bundle.getString("date","");
        String property = bundle.getString("property","");
        String name = bundle.getString("name","");
        String roomNum = bundle.getString("roomcode","");
        String content = bundle.getString("content","");
        String way = bundle.getString("way","");

        complaintCode = bundle.getString("complaintCode","");

        if (!TextUtils.isEmpty(date)) tvDate.setText(date);
        if (!TextUtils.isEmpty(property)) tvProperty.setText(property);
        if (!TextUtils.isEmpty(way)) tvWay.setText(way);
        if (!TextUtils.isEmpty(name)) etPerson.setText(name);
        if (!TextUtils.isEmpty(phone)) etPhoneNum.setText(phone);
        if (!TextUtils.isEmpty(roomNum)) etRoomNum.setText(roomNum);
        if (!TextUtils.isEmpty(content)) mEt_input_content.setText(content);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complain_retry);
    }

    @Override
    protected void initData() {
        getApprover(); // 审批人
    }

    @Override
    protected void initListen() {
    }

    // 点击事件
    @OnClick({R.id.include_head_goback, R.id.btn_submit_complain})
    public void click(View view) {
        switch (view.getId()) {
            // One handler serves both bound IDs, and the view's ID picks the action.
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_submit_complain:
                String content = mEt_input_content.getText().toString();
                // Only the content is checked and sent; the other fields come from the extras and
                // are only displayed.
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写完整数据");
                } else {
                    retryComplain(content, "1");
                }
                break;
        }
    }

    // 提交表单数据，type 为 1 表示提交
    private void retryComplain(String content, String type) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Each approver ID is followed by ";", so IDs "a" and "b" give "a;b;" with a trailing
        // separator, and no approvers give "".
        StringBuffer idBuffer = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            LeaveApprover leaveApprover = approversList.get(i);
            String approverId = leaveApprover.getApproverId();
            idBuffer.append(approverId);
            idBuffer.append(";");
        }

        // 创建网络请求
        showPDialog();
        // The progress dialog shown above is hidden in both callbacks.
        OkHttpUtils.post()
                .url(Constants.complain_retry)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("contents", content)
                .addParams("complaintCode", complaintCode)
                .addParams("type", type)
                .addParams("backReason", "")   // 审批意见
                .addParams("approverId", idBuffer.toString())    // 审批人
                .build()
                .execute(new StringCallback() {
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
                        // A blank or malformed body only closes the dialog, and no message is
                        // shown.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("提交成功！");
                                // 成功以后 清除上面的界面并跳转到记录界面
                                Intent intent = new Intent(mContext, ComplainRecordsActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if a records screen is already in
                                // the task, every activity above it is closed, this one included.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // Finishing here also closes this screen when no records screen
                                // was in the task.
                                finish();
                                backOutAnimation();
                            } else {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    // 获取审批人
    private void getApprover() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.complain_getApprovers)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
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
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Here "0" means success and "1" triggers the toast and the
                                // VerificateFailedUtil call; any other code shows nothing.
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<LeaveApprover> list = JSON.parseArray(obj, LeaveApprover.class);
                                        // The new items are appended to the shared list.
                                        // getApprover is called only from initData.
                                        approversList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty obj leaves the grid empty, and a later submit
                                        // then sends approverId "".
                                        showToast("审批人数据为空！");
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        } else {
            // Without a network only a toast is shown, and the approver list stays empty.
            showNetErrorToast();
        }
    }
}
