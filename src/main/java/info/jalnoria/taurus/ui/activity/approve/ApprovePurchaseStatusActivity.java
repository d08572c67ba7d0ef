/*
 * Shows one purchase approval record and lets the current user act on it. initView reads the
 * record id and a task flag from the launching Intent, and sets up the approver-history list, the
 * purchase-item list and a reusable bottom dialog. initData posts the detail request. Its response
 * fills the text fields, decides which action buttons show, and builds the history rows into
 * dataList and lessdataList. After every detail response, a new thread posts a second request that
 * rebuilds the history into moredataList; half a second later the visible list is replaced by
 * lessdataList if the expanded list has more than two rows. Tapping a row of type 3 or 4 swaps the
 * visible list between the two prepared lists, and the action buttons hand off to
 * ApproveAdviceActivity or OrganizationStructureListActivity.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.adapter.purchase.PurchaseListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.PurchaseDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 采购审批
 */
public class ApprovePurchaseStatusActivity extends SwipeBackBaseActivity {

    /**
     * Shows the purchase amount from the detail response, turned into text with String.valueOf and
     * followed by the 元 suffix.
     */
    @BindView(R.id.tv_child_type)
    TextView etContractChildType;
    @BindView(R.id.tv_contract_name)
    TextView etContractName;
    /**
     * Filled with the company name from the detail response.
     */
    @BindView(R.id.tv_contract_number)
    TextView etContractNumber;
    /**
     * Filled with the apply date from the detail response.
     */
    @BindView(R.id.tv_contract_opposite_name1)
    TextView etContractOppositeName1;
    /**
     * Filled with the method string from the detail response.
     */
    @BindView(R.id.tv_contract_type)
    TextView etContractType;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    /**
     * Approver-history list. It shows whatever dataList holds at the moment, which is either the
     * plain rows or a copy of lessdataList or moredataList.
     */
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    /**
     * Built around the same dataList instance, so the history must be changed in place with clear
     * and addAll, followed by notifyDataSetChanged. Assigning a new list to dataList would leave
     * the adapter showing the old one.
     */
    private ContractDetilApproversAdapter mAdapter;

    @BindView(R.id.tv_contract_content_describe)
    TextView tvContractContentDes;
    @BindView(R.id.tv_purchase_content_addsign)
    TextView tvAddSign;
    /**
     * Full path of the 附件 folder under the external-storage download directory named by
     * Constants.YongLvDownload. initView creates the folder when it is missing.
     */
    private String dir_fujian;

    @BindView(R.id.btn_agree2)
    Button btn_agree2;
    @BindView(R.id.btn_reject2)
    Button btn_reject2;
    /**
     * Shown together with view2 only when the record's edit type is "2" and the user is not a
     * helper. In the edit-type "1" case both are hidden.
     */
    @BindView(R.id.btn_toother2)
    Button button2;

    @BindView(R.id.view_toother2)
    View view2;
    /**
     * In both editable cases this button is shown only when the detail says the user is an asker.
     * It opens the organization picker with advice type 5.
     */
    @BindView(R.id.btn_addsignature)
    Button BtnAddsignature;
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    /**
     * Main action bar. initIntent sets it first from the task-status extra, and each successful
     * detail response sets it again.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    /**
     * Submit bar for helpers. Only the non-editable branch of the detail response sets its
     * visibility; the editable branches leave it as the layout has it.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit;
    @BindView(R.id.purchase_list)
    RecyclerView purchaselist;
    private PurchaseListAdapter purchaseListAdapter;

    /**
     * Rows currently on screen. It always keeps the same instance because mAdapter holds it.
     */
    private List<ContractDetilApproversList> dataList=new ArrayList<>();
    private DialogPlus bottomDialog;
    /**
     * Record id taken from the purchase_approve extra. It is sent as "id" in both requests and
     * passed on as contractCode to the next screens.
     */
    private String contractCode;
    /**
     * Taken from the detail response and used only in the bundle for ApproveAdviceActivity.
     */
    private String executionId;
    private String nextApproverName="";
    private String approverId;//审批人id
    private String nextTaskTitle="";
    private String approverName;//审批人姓名
    /**
     * Read from the launching Intent and passed through unchanged to both follow-up screens.
     */
    private String approveCheckType;//审批页面节点状态

    /**
     * Collapsed form of the history, built from the detail response. With more than two entries it
     * holds every entry plus a type 3 placeholder at index 1. With one or two entries it matches
     * the rows put into dataList.
     */
    private List<ContractDetilApproversList> lessdataList=new ArrayList<>();
    /**
     * Expanded form of the history. getMoredata clears and rebuilds it, and with more than two
     * entries it puts a type 4 placeholder at index 1.
     */
    private List<ContractDetilApproversList> moredataList=new ArrayList<>();
    /**
     * Backing list of purchaseListAdapter. The detail response clears it and refills it from
     * getNewPurchaseItems.
     */
    private List<PurchaseDetailBean.NewPurchaseItemsDTO> purchaseListEntities = new ArrayList<>();

    /**
     * Extra keys shared by enterIn and initIntent; both sides must use the same strings or the
     * values arrive as null and 0.
     */
    private static final String LEAVE_CODE = "purchase_approve";
    private static final String TASK_STATUS = "task_status";

    @Override
    protected void initView() {
        mTitle.setText("采购审批");
        // Builds the external-storage path and creates the attachment folder and any missing
        // parents. When the folder already exists, nothing happens.
        String child=Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+Constants.YongLvDownload;
        dir_fujian=child+File.separator+"附件";
        File file=new File(dir_fujian);
        if(!file.exists()){
            file.mkdirs();
        }
        // initIntent must run before initData sends its request, because the request reads
        // contractCode. initRcyclerView creates mAdapter, which initListen needs.
        initIntent();
        initRcyclerView();
        initRcyclerView2();
        initBottomDialog();
    }

    private void initIntent() {
        //BUTTON的显示
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // The task-status extra defaults to 0 when absent, so the action bar starts visible only
        // when the caller passed exactly 1. A successful detail response can change it again.
        if (1 == getIntent().getIntExtra(TASK_STATUS, 0)) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Static launcher that places the record id, task flag and check type under the keys that
     * initIntent reads back.
     */
    public static void enterIn(Context context, String leaveCode, int task, String approveCheckType) {
        Intent in = new Intent(context, ApprovePurchaseStatusActivity.class);
        in.putExtra(TASK_STATUS, task);
        in.putExtra(LEAVE_CODE, leaveCode);
        in.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(in);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_purchase_status);
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; the expanded-history request is started from that
        // request's response.
        getFollowingList();
    }

    /**
     * Fetches the approver history again and rebuilds moredataList, then after a delay shows
     * lessdataList when there are enough rows. It runs through getMoreDataThread only after a
     * detail response, and it shares the row-building rules of getFollowingList except that its
     * placeholder has type 4.
     */
    private void getMoredata() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When the network is unavailable only a toast is shown, and moredataList keeps whatever
        // it held before.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.purchase_detail_more)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id",contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(final String response, int i) {
                            LogUtils.w(response);
                            LogUtils.w("============666Look>"+response);
                            // An empty response, or one that fails isGoodJson, is dropped with no
                            // message. Only resCode "0" counts as success; any other code goes to
                            // alertServerError2Login with resMsg.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                final String msg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    List<ContractDetilApproversList> list=JSON.parseArray(object.getString("obj"), ContractDetilApproversList.class);

                                    // A null obj array leaves moredataList as it was and still
                                    // schedules the delayed check below.
                                    if(list!=null){
                                        if(moredataList!=null){
                                            moredataList.clear();
                                        }
                                        //3影藏
                                        //4展开

                                        if(list.size()>2){
                                            // Runs size+1 times so one extra row fits. Index 1 is
                                            // the type 4 placeholder, and each later k reads entry
                                            // k-1. For four entries a, b, c, d the loop yields a,
                                            // placeholder, b, c, d: five rows.
                                            for(int k=0;k<=list.size();k++){
                                               ContractDetilApproversList newentity=new ContractDetilApproversList();
                                                // The placeholder copies no history data; every text
                                                // field is an empty string.
                                                if(k==1){
                                                    newentity.setItemType(4);
                                                    newentity.setName("");
                                                    newentity.setTime("");
                                                    newentity.setType("");
                                                    newentity.setBackReason("");
                                                    newentity.setReasonTitle("");
                                                    moredataList.add(newentity);
                                                }else if(k==list.size()){
                                                    ContractDetilApproversList entity=list.get(k-1);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("已同意")){
                                                        newentity.setItemType(6);
                                                    }else{
                                                        newentity.setItemType(2);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    moredataList.add(newentity);
                                                }else if(k==0){
                                                    ContractDetilApproversList entity=list.get(k);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                        newentity.setItemType(5);
                                                    }else{
                                                        newentity.setItemType(1);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    moredataList.add(newentity);
                                                }else{
                                                    ContractDetilApproversList entity=list.get(k-1);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                        newentity.setItemType(5);
                                                    }else{
                                                        newentity.setItemType(1);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    moredataList.add(newentity);
                                                }
                                            }
                                        }else if(list.size()>0){
                                            for(int k=0;k<list.size();k++){
                                                ContractDetilApproversList entity=list.get(k);
                                                ContractDetilApproversList newentity=new ContractDetilApproversList();
                                                if(k==list.size()-1){
                                                    newentity.setItemType(2);
                                                }else if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                    newentity.setItemType(0);
                                                }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                    newentity.setItemType(5);
                                                }else{
                                                    newentity.setItemType(1);
                                                }
                                                newentity.setName(entity.getName());
                                                newentity.setTime(entity.getTime());
                                                newentity.setType(entity.getType());
                                                newentity.setBackReason(entity.getBackReason());
                                                newentity.setReasonTitle(entity.getReasonTitle());
                                                moredataList.add(newentity);
                                            }
                                        }
                                    }

                                    // After 500 ms, if the expanded list has more than two rows
                                    // (this happens only when the server sent more than two
                                    // entries, giving at least four rows), dataList is replaced
                                    // with lessdataList. The collapsed view with its type 3
                                    // placeholder then appears. Shorter histories keep the rows
                                    // built by the detail response.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(moredataList!=null&&moredataList.size()>2){
                                                if(dataList!=null&&lessdataList!=null){
                                                    dataList.clear();
                                                    dataList.addAll(lessdataList);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }, 500);
                                } else {
                                    // Shows the server message through the shared login-error
                                    // helper and skips the delayed switch.
                                    VerificateFailedUtil.alertServerError2Login(mContext, msg);
                                }
                            }
                        }

                    });
        } else {
            showNetErrorToast();
        }
    }


    /**
     * Each call starts a new MyThread. That thread's only work is calling getMoredata, which hands
     * the request to OkHttpUtils.
     */
    private void getMoreDataThread(){
        MyThread thread=new MyThread();
        thread.start();
    }

    @Override
    protected void initListen() {
        // Position i indexes dataList as currently shown. A type 3 row shows moredataList and a
        // type 4 row shows lessdataList, so the placeholder toggles between the two. Any other row
        // opens the reason dialog only when its back reason is non-empty.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ContractDetilApproversList entity=dataList.get(i);
                if(entity.getItemType()==3){
                    if(moredataList!=null){
                        dataList.clear();
                        dataList.addAll(moredataList);
                    }
                    mAdapter.notifyDataSetChanged();
                }else if(entity.getItemType()==4){
                    if(lessdataList!=null){
                        dataList.clear();
                        dataList.addAll(lessdataList);
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    if (!TextUtils.isEmpty(entity.getBackReason())) {
                        showBottomDialog(i, entity);
                    }
                }
            }
        });
    }

    private void initRcyclerView() {
        // The adapter and the screen share dataList. Fixed size and disabled nested scrolling let
        // the surrounding NestedScrollView do all the scrolling.
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }
    private void initRcyclerView2() {
        purchaseListAdapter = new PurchaseListAdapter(R.layout.purchase_list_adapter_layout, purchaseListEntities);
        // Vertical scrolling is turned off so the item list lays out all its rows inside the
        // scroll view and never scrolls by itself.
        LinearLayoutManager wrapLayoutManager = new LinearLayoutManager(this) {//解决scroll in recyclerview
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        purchaselist.setLayoutManager(wrapLayoutManager);
        purchaselist.setHasFixedSize(true);
        purchaseListAdapter.openLoadAnimation(3);
        purchaselist.setAdapter(purchaseListAdapter);
        purchaselist.setNestedScrollingEnabled(false);
    }
    /**
     * Created once and reused by showBottomDialog, which only swaps the header title and content
     * text before each show. It can be closed by the back key or outside touch, since it is
     * cancelable, or by the footer close button.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Clicks on any view other than the close button are ignored.
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    /**
     * Loads the purchase detail for contractCode, fills the form, sets button visibility, refills
     * the item list and builds the first history rows. Every response then starts getMoredata.
     */
    private void getFollowingList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog is hidden in both onError and onResponse, so every completed
            // call closes it.
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.purchase_detil)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A failed call shows the exception message as a toast and does not
                            // start the expanded-history request.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }
                        @Override
                        public void onResponse(final String response, int i) {
                            LogUtils.w("test:{}", response);
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                                final String resCode = object.getString("resCode");
                                final String msg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    // The outer envelope is read with fastjson, while the obj text
                                    // is mapped to PurchaseDetailBean with Gson.
                                    PurchaseDetailBean detilBean = new Gson().fromJson(obj, PurchaseDetailBean.class);
                                    String contractName=detilBean.getName();
                                    String designCompanyNo=detilBean.getCompanyName();
                                    String contractType=detilBean.getMethodStr();
                                    String contractTypeChild=String.valueOf(detilBean.getAmount());
                                    String isEdit=detilBean.getEditType();
                                    String canDownload=detilBean.getApplyDate();
                                    String contractContentDes=detilBean.getRemarks();
                                    String nextTaskName=detilBean.getNextTaskName();
                                    // A null or empty description becomes "", so disRemarks is
                                    // never null.
                                    String disRemarks=TextUtils.isEmpty(detilBean.getDescription()) ? "" : detilBean.getDescription();
                                    boolean asker=detilBean.isAsker();
                                    boolean helper=detilBean.isHelper();
                                    approverId=detilBean.getApproverId();
                                    executionId=detilBean.getExecutionId();
                                    approverName=detilBean.getApproverName();

                                    nextTaskTitle=nextTaskName;
                                    nextApproverName=approverName;
                                    // Button rules. Edit type "1" for a non-helper shows the
                                    // action bar without the transfer button. Edit type "2" for a
                                    // non-helper also shows the transfer button. In both cases
                                    // add-signature depends on asker. In every other case,
                                    // including any helper or a null edit type, the action bar
                                    // hides and the submit bar shows only for helpers. Example:
                                    // edit type "2", helper false, asker true shows agree, reject,
                                    // transfer and add-signature.
                                    if(isEdit!=null&&TextUtils.equals("1",isEdit)&&!helper){
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        button2.setVisibility(View.GONE);
                                        view2.setVisibility(View.GONE);
                                        if(asker){
                                            BtnAddsignature.setVisibility(View.VISIBLE);
                                        }else{
                                            BtnAddsignature.setVisibility(View.GONE);
                                        }
                                    }else if(TextUtils.equals("2",isEdit)&&!helper){
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        button2.setVisibility(View.VISIBLE);
                                        view2.setVisibility(View.VISIBLE);
                                        if(asker){
                                            BtnAddsignature.setVisibility(View.VISIBLE);
                                        }else{
                                            BtnAddsignature.setVisibility(View.GONE);
                                        }
                                    }else{
                                        ll_bottom.setVisibility(View.GONE);
                                        if(helper){
                                            ll_bottom_submit.setVisibility(View.VISIBLE);
                                        }else{
                                            ll_bottom_submit.setVisibility(View.GONE);
                                        }
                                    }
                                    etContractName.setText(contractName);
                                    etContractNumber.setText(designCompanyNo);
                                    etContractOppositeName1.setText(canDownload);
                                    etContractType.setText(contractType);
                                    // The amount is turned into text with String.valueOf, and 元 is
                                    // appended.
                                    etContractChildType.setText(contractTypeChild+"元");
                                    tvContractContentDes.setText(contractContentDes);
                                    if(!TextUtils.isEmpty(disRemarks)){
                                        tvAddSign.setText(disRemarks);
                                    }else{
                                        tvAddSign.setText("");
                                    }
                                    // The items are cleared and the adapter is notified before
                                    // refilling, so a null item list from the server leaves the
                                    // list empty rather than stale.
                                    if(purchaseListEntities!=null){
                                        purchaseListEntities.clear();
                                        purchaseListAdapter.notifyDataSetChanged();
                                    }
                                    if(detilBean.getNewPurchaseItems()!=null){
                                        purchaseListEntities.addAll(detilBean.getNewPurchaseItems());
                                        purchaseListAdapter.notifyDataSetChanged();
                                    }

                                    // A null history leaves dataList and the history list exactly
                                    // as they were.
                                    if(detilBean.getHistories()!=null){
                                        if(dataList!=null){
                                            dataList.clear();
                                        }
                                        if(detilBean.getHistories().size()>0){
                                            // If the last history entry's type is exactly
                                            // "审批中(采购确认)", the reject button is hidden and the
                                            // agree button is relabelled 采购确认. Any exception in
                                            // this check is swallowed.
                                            try {
                                                ContractDetilApproversList entity = detilBean.getHistories().get(detilBean.getHistories().size() - 1);
                                                if ("审批中(采购确认)".equals(entity.getType())) {
                                                    btn_reject2.setVisibility(View.GONE);
                                                    btn_agree2.setText("采购确认");
                                                }
                                            } catch (Exception exception) {

                                            }
                                        }
                                        List<ContractDetilApproversList> transmitList= detilBean.getHistories();
                                        // Same layout rules as getMoredata, except the placeholder
                                        // has type 3 and goes only into lessdataList. For three
                                        // entries a, b, c, lessdataList becomes a, placeholder, b,
                                        // c, while dataList gets only a, b, c.
                                        if(transmitList!=null&&transmitList.size()>2){
                                            for(int k=0;k<=transmitList.size();k++){
                                                ContractDetilApproversList newentity=new ContractDetilApproversList();
                                                // The placeholder goes into lessdataList only, so
                                                // the first screen shows no toggle row until the
                                                // delayed switch in getMoredata.
                                                if(k==1){
                                                    newentity.setItemType(3);
                                                    newentity.setName("");
                                                    newentity.setTime("");
                                                    newentity.setType("");
                                                    newentity.setBackReason("");
                                                    newentity.setReasonTitle("");
                                                    lessdataList.add(newentity);
                                                }else if(k==transmitList.size()){
                                                    ContractDetilApproversList entity=transmitList.get(k-1);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("已同意")){
                                                        newentity.setItemType(6);
                                                    }else{
                                                        newentity.setItemType(2);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    lessdataList.add(newentity);
                                                    dataList.add(newentity);
                                                }else if(k==0){
                                                    ContractDetilApproversList entity=transmitList.get(k);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                        newentity.setItemType(5);
                                                    }else{
                                                        newentity.setItemType(1);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    lessdataList.add(newentity);
                                                    dataList.add(newentity);
                                                }else{
                                                    ContractDetilApproversList entity=transmitList.get(k-1);
                                                    if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                        newentity.setItemType(0);
                                                    }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                        newentity.setItemType(5);
                                                    }else{
                                                        newentity.setItemType(1);
                                                    }
                                                    newentity.setName(entity.getName());
                                                    newentity.setTime(entity.getTime());
                                                    newentity.setType(entity.getType());
                                                    newentity.setBackReason(entity.getBackReason());
                                                    newentity.setReasonTitle(entity.getReasonTitle());
                                                    lessdataList.add(newentity);
                                                    dataList.add(newentity);
                                                }
                                            }
                                        }else if(transmitList!=null&&transmitList.size()>0){
                                            for(int k=0;k<transmitList.size();k++){
                                                ContractDetilApproversList entity=transmitList.get(k);
                                               ContractDetilApproversList newentity=new ContractDetilApproversList();
                                                if(k==transmitList.size()-1){
                                                    newentity.setItemType(2);
                                                }else if(entity.getType()!=null&&entity.getType().contains("已驳回")){
                                                    newentity.setItemType(0);
                                                }else if(entity.getType()!=null&&entity.getType().contains("审批中")){
                                                    newentity.setItemType(5);
                                                }else{
                                                    newentity.setItemType(1);
                                                }
                                                newentity.setName(entity.getName());
                                                newentity.setTime(entity.getTime());
                                                newentity.setType(entity.getType());
                                                newentity.setBackReason(entity.getBackReason());
                                                newentity.setReasonTitle(entity.getReasonTitle());
                                                lessdataList.add(newentity);
                                                dataList.add(newentity);
                                            }
                                        }
                                        // The adapter is notified once after all rows are in
                                        // place, then the page scrolls back to the top.
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                } else {
                                    VerificateFailedUtil.alertServerError2Login(mContext, msg);
                                }
                            }

                            // This runs after every onResponse, including empty, malformed or
                            // failed-code responses, so the expanded-history request always
                            // follows a response. It never follows onError.
                            getMoreDataThread();
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    @OnClick({R.id.btn_agree2, R.id.btn_reject2, R.id.btn_submit, R.id.btn_toother2, R.id.include_head_goback, R.id.btn_addsignature})
    void onClick(View view) {
        String contractName = etContractName.getText().toString();
        String designCompanyNo = etContractNumber.getText().toString();
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The back animation is played after finish so it applies to leaving this screen.
                finish();
                backOutAnimation();
                break;
            // Advice types sent on: agree is 1, submit is 6, reject is 0 and transfer is 2.
            // Add-signature passes 5 directly to the organization picker.
            case R.id.btn_agree2:
                goToApproveAdvice(1);
                break;
            case R.id.btn_submit:
                goToApproveAdvice(6);
                break;
            case R.id.btn_reject2:
                goToApproveAdvice(0);
                break;
            case R.id.btn_toother2:
                goToApproveAdvice(2);
                break;
            case R.id.btn_addsignature:
                // Opens the organization picker for add-signature with the record id, process code
                // PD100, advice type 5 and the current approver. The "from" value identifies this
                // approval type to that screen.
                Intent intent = new Intent(this, OrganizationStructureListActivity.class);
                intent.putExtra("type", "dimission");
                intent.putExtra("from", "approvepurchase");
                intent.putExtra("contractCode", contractCode);
                intent.putExtra("advice_type", 5);
                intent.putExtra("operateCode", "PD100");//流程编码
                intent.putExtra("approverId", approverId);
                intent.putExtra("approverName", approverName);
                intent.putExtra("ApproveCheckType", approveCheckType);

                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Packs the record, process code PD100, executionId, approver and check type into a bundle.
     * The advice type goes both into the bundle and as a separate argument to
     * ApproveAdviceActivity.enterInto.
     */
    private void goToApproveAdvice(int adviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD100");
        bundle.putString("contractCode", contractCode);
        bundle.putString("executionId", executionId);
        bundle.putInt("advice_type", adviceType);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("ApproveCheckType",approveCheckType);
        ApproveAdviceActivity.enterInto(mContext,adviceType, bundle);
        // The enter animation runs after the next screen is started.
        enterBeginAnimation();
    }

    /**
     * Puts the entry's reason title in the dialog header and its back reason in the content view,
     * then shows the shared dialog. Both views are looked up again on each call.
     */
    private void showBottomDialog(int position, ContractDetilApproversList entity) {
        String msg = entity.getBackReason();
        String title = entity.getReasonTitle();
        View view = bottomDialog.getHeaderView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_bottomDialog_title);
        View holderView = bottomDialog.getHolderView();
        TextView tvContent = (TextView) holderView.findViewById(R.id.tv_bottomDialog_content);
        tvTitle.setText(title);
        tvContent.setText(msg);
        bottomDialog.show();
    }

    /**
     * Worker thread whose only job is calling getMoredata; getMoreDataThread creates a new one
     * each time.
     */
    class MyThread extends Thread{

        @Override
        public void run() {
            getMoredata();
        }
    }
}
