/*
 * Shows one stock-in or stock-out approval request and lets the user agree to it or reject it. The
 * launching intent carries the record id, a pending flag and a check type. initIntent turns the
 * check type into an apply code ("PD110" for stock in, "PD120" for stock out) and a title, and the
 * init methods set up three lists and a reusable bottom dialog. initData posts the id, with the
 * stored username and access key, to the endpoint for that code and fills in the header fields,
 * the item list for that direction and the approval history. Agree and reject pass the apply code,
 * the id and the approver fields from the response on to ApproveAdviceActivity.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.adapter.stockinout.StockInListAdapter;
import info.jalnoria.taurus.adapter.stockinout.StockOutListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.StockInOutDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出入库审批详情页
 */
public class ApproveStockInOutStatusActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra key for the record id, which is later sent as the "id" request parameter.
     */
    private static final String LEAVE_CODE = "stock_in_out_approve";
    /**
     * Intent extra key for the pending state; the value 1 shows the agree/reject bar.
     */
    private static final String TASK_STATUS = "task_status";

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.tv_stock_in_out_applicant)
    TextView tvStockInOutApplicant;
    @BindView(R.id.tv_stock_in_out_time)
    TextView tvStockInOutTime;
    @BindView(R.id.tv_stock_in_out_company)
    TextView tvStockInOutCompany;
    @BindView(R.id.tv_stock_in_out_department)
    TextView tvStockInOutDepartment;
    @BindView(R.id.tv_stock_in_out_storehouse)
    TextView tvStockInOutStorehouse;
    @BindView(R.id.tv_stock_in_out_reason)
    TextView tvStockInOutReason;
    @BindView(R.id.tv_stock_in_out_all_amount)
    TextView tvStockInOutAllAmount;
    @BindView(R.id.ll_stock_in_out_reason)
    LinearLayout llStockInOutReason;


    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_stock_in_iteminfo)
    RecyclerView rvStockInIteminfo;
    @BindView(R.id.recyclerView_stock_out_iteminfo)
    RecyclerView rvStockOutIteminfo;
    @BindView(R.id.ll_stock_in)
    LinearLayout llStockIn;
    @BindView(R.id.ll_stock_out)
    LinearLayout llStockOut;

    /**
     * Adapter for the approval history rows; it is built over dataList, so the handler fills that
     * list and then notifies the adapter.
     */
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Built once in initBottomDialog and reused for every history row that is tapped.
     */
    private DialogPlus bottomDialog;
    private String dir_fujian;
    private List<ContractDetilApproversList> dataList = new ArrayList<>();
    /**
     * Item lists that back the two item adapters; the response handler clears and refills them so
     * the adapters see the new rows.
     */
    private List<StockInOutDetailBean.ItemsDTO> stockOutitemlist = new ArrayList<>();
    private List<StockInOutDetailBean.ItemsDTO> stockInitemlist = new ArrayList<>();
    private StockOutListAdapter stockOutListAdapter;
    private StockInListAdapter stockInListAdapter;

    /**
     * Record id from the LEAVE_CODE extra; it is sent as "id" in the detail request and as
     * "contractCode" to the advice screen.
     */
    private String contractCode;
    /**
     * Approver id and name are set only from the detail response, so they stay null until a
     * successful response has been handled.
     */
    private String approverId;
    private String approverName;
    /**
     * Raw check type from the intent; it selects applyCode and is forwarded unchanged to the
     * advice screen.
     */
    private String approveCheckType;
    /**
     * "PD110" means stock in and "PD120" stock out; any other check type leaves it empty, which
     * blocks both the detail request and the agree/reject buttons.
     */
    private String applyCode="";


    /**
     * Creates the attachment folder under external storage if it is missing, then reads the
     * intent. initRcyclerView creates mAdapter, and initListen dereferences it, so initListen has
     * to run after this method.
     */
    @Override
    protected void initView() {
        dir_fujian = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload + File.separator + "附件";
        File file = new File(dir_fujian);
        if (!file.exists()) {
            file.mkdirs();
        }
        initIntent();
        initRcyclerView();
        initPsFileRecyclerView();
        initBottomDialog();
    }

    /**
     * Example: "ApproveCTypeStockIn" sets the title to 入库申请 and the code to "PD110"; any other
     * value, including null, sets the generic title and an empty code.
     */
    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        if (TextUtils.equals("ApproveCTypeStockOut", approveCheckType)) {
            mTitle.setText("出库申请");
            applyCode = "PD120";
        }else if (TextUtils.equals("ApproveCTypeStockIn", approveCheckType)) {
            mTitle.setText("入库申请");
            applyCode = "PD110";
        }else
        {
            mTitle.setText("审批详情");
            applyCode = "";
        }
        // A missing extra defaults to 0, which hides the bar; a successful response later sets the
        // bar's visibility again from editType.
        int pendingState = getIntent().getIntExtra(TASK_STATUS, 0); //1可以同意或拒绝
        if (1 == pendingState) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Static launcher; pendingState 1 shows the action bar, and approveCheckType must be one of
     * the two stock types for the detail to load.
     */
    public static void enterIn(Context context, String code, int pendingState,String approveCheckType) {
        Intent intent = new Intent(context, ApproveStockInOutStatusActivity.class);
        intent.putExtra(TASK_STATUS, pendingState);
        intent.putExtra(LEAVE_CODE, code);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_stock_in_out_status);
    }

    @Override
    protected void initData() {
        // Starts the single detail request; nothing on the screen is filled until it answers.
        getFollowingList();
    }

    @Override
    protected void initListen() {
        // Only history rows with a non-empty back reason open the dialog. position indexes
        // dataList directly, which works because the adapter shows that same list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContractDetilApproversList bean = dataList.get(position);
                String backReason = bean.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, bean);
                }
            }
        });
    }

    /**
     * Sets up both item lists; the response handler shows only the container that matches
     * applyCode.
     */
    private void initPsFileRecyclerView() {
        rvStockInIteminfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvStockInIteminfo.setHasFixedSize(true);
        stockInListAdapter = new StockInListAdapter(R.layout.stockin_list_adapter_layout, stockInitemlist);
        stockInListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rvStockInIteminfo.setAdapter(stockInListAdapter);

        rvStockOutIteminfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvStockOutIteminfo.setHasFixedSize(true);
        stockOutListAdapter = new StockOutListAdapter(R.layout.stockout_list_adapter_layout, stockOutitemlist);
        stockOutListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rvStockOutIteminfo.setAdapter(stockOutListAdapter);
    }

    private void initRcyclerView() {
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//设置进场动画
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the history list scrolls together with the outer
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initBottomDialog() {
        // Header, content and footer layouts are inflated once. showBottomDialog later looks up
        // its text views by id in the header and the content holder.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        // Only the close control dismisses the dialog in this listener; because
                        // the dialog is cancelable, the user can also dismiss it without that
                        // control.
                        if (id == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    /**
     * Chooses the endpoint from applyCode. With an empty code the URL stays empty and the network
     * error toast is shown, even when the network is available.
     */
    private void getFollowingList() {
        String ajaxUrl = "";
        String name = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        if (TextUtils.equals("PD110",applyCode)){
            ajaxUrl = Constants.stock_in_look;
        }else if (TextUtils.equals("PD120",applyCode))
        {
            ajaxUrl = Constants.stock_out_look;
        }
        if (RxNetUtils.isAvailable(mContext) && !TextUtils.isEmpty(ajaxUrl)) {
            showPDialog();
            // Credentials come from SPUtils and default to empty strings if they were never
            // stored.
            OkHttpUtils.post().url(ajaxUrl).addParams("username", name).addParams("accessKey", token).addParams("id", contractCode).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport failure the progress dialog is hidden and the exception
                    // message is shown as a toast.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // An empty or malformed body only hides the progress dialog and changes
                    // nothing else.
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    if (BaseActivity.isGoodJson(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String res = object.getString("resCode");
                        String msg = object.getString("resMsg");
                        // resCode "0" means success; any other code sends resMsg to
                        // VerificateFailedUtil.alertServerError2Login.
                        if ("0".equals(res)) {
                            String userName = "";
                            String docTime = "";
                            String companyName = "";
                            String departmentName = "";
                            String storehouseName = "";
                            String stockOutReason = "";
                            String moneyTotal = "";
                            String editType = "";
                            List<StockInOutDetailBean.ItemsDTO> items = new ArrayList<>();
                            List<ContractDetilApproversList> histories = new ArrayList<>();

                            // The record itself is the JSON under "obj", parsed into
                            // StockInOutDetailBean.
                            StockInOutDetailBean stockInOutDetailBean = JSON.parseObject(object.getString("obj"), StockInOutDetailBean.class);

                            companyName = stockInOutDetailBean.getCompanyName();
                            departmentName = stockInOutDetailBean.getDepartmentName();
                            storehouseName = stockInOutDetailBean.getStorehouseName();
                            stockOutReason = stockInOutDetailBean.getStockOutReason();
                            moneyTotal = stockInOutDetailBean.getMoneyTotal();
                            editType = stockInOutDetailBean.getEditType();
                            approverId = stockInOutDetailBean.getApproverId();
                            approverName = stockInOutDetailBean.getApproverName();

                            // editType "1" shows the bar whatever pending flag came with the
                            // intent; any other value, null included, hides it.
                            if (editType != null && TextUtils.equals("1", editType)) {
                                ll_bottom.setVisibility(View.VISIBLE);
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }
                            // Stock in: the reason row and the stock-out list are hidden, and the
                            // date is formatted by TimeUtil.
                            if (TextUtils.equals("PD110", applyCode)) {//入库
                                userName = stockInOutDetailBean.getStockInUserName();
                                docTime = stockInOutDetailBean.getStockInDate();
                                docTime = TimeUtil.getDateToString(docTime);

                                llStockInOutReason.setVisibility(View.GONE);
                                llStockIn.setVisibility(View.VISIBLE);
                                llStockOut.setVisibility(View.GONE);
                                // The item list is refreshed only when the response has at least
                                // one item; an empty or missing list leaves the rows that were
                                // there before.
                                if (stockInOutDetailBean.getItems() != null && stockInOutDetailBean.getItems().size() > 0) {
                                    items = stockInOutDetailBean.getItems();
                                    if (stockInitemlist != null) {
                                        stockInitemlist.clear();
                                        stockInitemlist.addAll(items);
                                    } else {
                                        stockInitemlist = stockInOutDetailBean.getItems();
                                    }
                                    stockInListAdapter.notifyDataSetChanged();
                                }
                            } else if (TextUtils.equals("PD120", applyCode)) {
                                userName = stockInOutDetailBean.getStockOutUserName();
                                docTime = stockInOutDetailBean.getStockOutDate();
                                docTime = TimeUtil.getDateToString(docTime);

                                tvStockInOutReason.setText(stockOutReason);
                                llStockInOutReason.setVisibility(View.VISIBLE);
                                llStockIn.setVisibility(View.GONE);
                                llStockOut.setVisibility(View.VISIBLE);
                                if (stockInOutDetailBean.getItems() != null && stockInOutDetailBean.getItems().size() > 0) {
                                    items = stockInOutDetailBean.getItems();
                                    if (stockOutitemlist != null) {
                                        stockOutitemlist.clear();
                                        stockOutitemlist.addAll(items);
                                    } else {
                                        stockOutitemlist = stockInOutDetailBean.getItems();
                                    }
                                    stockOutListAdapter.notifyDataSetChanged();
                                }
                            }
                            //申请信息
                            tvStockInOutApplicant.setText(userName);
                            tvStockInOutCompany.setText(companyName);
                            tvStockInOutDepartment.setText(departmentName);
                            tvStockInOutTime.setText(docTime);
                            tvStockInOutStorehouse.setText(storehouseName);
                            // The currency unit 元 is appended as text, so a null total is shown as
                            // "null元".
                            tvStockInOutAllAmount.setText(moneyTotal + "元");
                            //审批流水
                            if (stockInOutDetailBean.getHistories() != null) {
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                histories = stockInOutDetailBean.getHistories();
                                if (histories != null && histories.size() > 0) {
                                    if (dataList != null) {
                                        dataList.clear();
                                    }
                                    for (int i = 0; i < histories.size(); i++) {
                                        ContractDetilApproversList fh = histories.get(i);
                                        ContractDetilApproversList h = new ContractDetilApproversList();
                                        // Row type: a status containing 驳回 gives 0; otherwise one
                                        // containing 审批中, 待审批, 待签收 or 重新调整中 gives 5; anything
                                        // else, null included, gives 1. Example: "待审批" gives 5.
                                        // Because the 驳回 check runs first, a status containing
                                        // both 驳回 and 审批中 gives 0.
                                        if (fh.getType() != null && fh.getType().contains("驳回")) {
                                            h.setItemType(0);
                                        } else {
                                            if (fh.getType() != null && fh.getType().contains("审批中") || fh.getType() != null && fh.getType().contains("待审批") || fh.getType() != null && fh.getType().contains("待签收") || fh.getType() != null && fh.getType().contains("重新调整中")) {
                                                h.setItemType(5);
                                            } else {
                                                h.setItemType(1);
                                            }
                                        }
                                        // Copies the display fields into a new row object rather
                                        // than adding the parsed entry itself.
                                        h.setName(fh.getName());
                                        h.setTime(fh.getTime());
                                        h.setType(fh.getType());
                                        h.setBackReason(fh.getBackReason());
                                        h.setReasonTitle(fh.getReasonTitle());
                                        dataList.add(h);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // Scrolls back to the top once the lists are filled.
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else {
                            VerificateFailedUtil.alertServerError2Login(mContext, msg);
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }

    @OnClick({R.id.include_head_goback, R.id.btn_reject2, R.id.btn_agree2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_reject2:
                if (TextUtils.isEmpty(contractCode) || TextUtils.isEmpty(applyCode)) {
                    showToast("服务器错误！");
                    return;
                }
               // 0 opens the advice screen as a rejection, 1 as an approval.
               goToApproveAdvice(0);
                break;
            case R.id.btn_agree2:
                if (TextUtils.isEmpty(applyCode) || TextUtils.isEmpty(contractCode)) {
                    showToast("服务器错误！");
                    return;
                }
                goToApproveAdvice(1);
                break;
        }
    }

    /**
     * Bundles what the advice screen needs. approverId and approverName come from the last
     * successful response and are null if none has arrived yet.
     */
    private void goToApproveAdvice(int advice_type) {
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", applyCode);
        bundle.putString("contractCode", contractCode); // LEAVE_CODE
        bundle.putInt("advice_type", advice_type);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        enterBeginAnimation();
    }

    /**
     * Writes the row's reason title into the dialog header and its back reason into the body, then
     * shows the dialog that was reused.
     */
    private void showBottomDialog(int position, ContractDetilApproversList object) {
        String content = object.getBackReason();
        String title = object.getReasonTitle();
        TextView tv_title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tv_title.setText(title);
        tv_content.setText(content);
        bottomDialog.show();
    }
}
