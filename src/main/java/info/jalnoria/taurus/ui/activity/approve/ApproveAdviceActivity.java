/*
 * Lets an approver write an opinion on a pending item from one of many workflows and posts it to
 * the server. operateCode picks the workflow and advice_type picks the action (agree, reject,
 * transfer, add-sign, delay, termination). initView first runs initIntent, which copies the
 * launching Bundle into fields. It then sets the hints, the length counter, the delay-time picker
 * and which optional rows are shown: next approvers, reject reason and pictures. initData fills
 * the next-approver grid when agreeing. The header's right button checks the text for the action
 * behind a confirm dialog and calls reviseSubmit, which hands off to one submit method per code;
 * each posts username and accessKey from SPUtils with its own form fields. On resCode "0" the
 * screen opens ApproveActivity, or AllTodoNewActivity for PD0027, with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.StringUtil;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.ApproveContractAdapter;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveContractEntity;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.entity.overtime.OverTimeInfosBean;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoNewActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 审核建议
 */
public class ApproveAdviceActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.approve_suggest_et)
    EditText mEditText;
    @BindView(R.id.approve_suggest_input)
    TextView input_tv;
    /**
     * Five-column grid that initRecyclerView builds over approversList, so entries that
     * getApproverListData appends later show up after a notifyDataSetChanged. Only initEditText
     * makes it visible, and only for agree or transfer.
     */
    @BindView(R.id.recyclerView_approvers)
    RecyclerView mRecyclerView;//下一级审批人列表
    @BindView(R.id.tv_next_approverName)
    TextView mTv_approverName; //下级审批人
    /**
     * Delay-time row. Only the PD0027 delay case (advice_type 7) makes it visible, and tapping it
     * opens pvTime1 through onClick.
     */
    @BindView(R.id.ll_dely_time)
    LinearLayout ll_dely_time;
    /**
     * Reject-reason row. It is made visible only when operateCode is PD100 and advice_type is 0,
     * and its click shows pvOptions once getRejectReason has built it.
     */
    @BindView(R.id.ll_reject_reason)
    LinearLayout ll_reject_reason;
    @BindView(R.id.tv_reject_reason)
    TextView tv_reject_reason;
    /**
     * Holds the delay time chosen in pvTime1. onClick refuses the PD0027 delay submit while this
     * text is empty, and submitTodInfoNew and uploadSinglePic send the text as delayDate.
     */
    @BindView(R.id.tv_dely_time)
    TextView tv_dely_time;

    /**
     * Row that holds the next-approver grid. initEditText shows it for agree when nextApproverName
     * and approversIds are both set or an approver list was parsed, and for transfer when ids
     * alone or a parsed list are present.
     */
    @BindView(R.id.ll_next_approverName)
    LinearLayout mLL_next_approver;//下级审批人布局
    @BindView(R.id.tv_next_approver_names)
    TextView mTv_approverNames;//下级审批人
    /**
     * Row that shows approvernames as plain text. initView shows it for the contract-style,
     * purchase and compliance codes when agreeing or adding a sign, and hides it in that branch
     * when their name test fails.
     */
    @BindView(R.id.ll_next_approver_name)
    LinearLayout mll_next_approver_name ;
    /**
     * List that initContractListView fills with ApproveContractEntity rows and wires for single
     * selection.
     */
    @BindView(R.id.listview_approveAdvice)
    ListView listView ;
    private InputMethodManager mImm;//隐藏系统键盘
    private LeaveApproverAdapter adapter;//下级审批人adapter
    private ApproveContractAdapter contractAdapter;//合同审批人adapter
    /**
     * Action read from the advice_type extra. The code treats -1 as termination, 0 as reject (also
     * the value when no initIntent branch matches), 1 as agree, 2 as transfer, 6 as add-sign
     * advice and 7 as delay or supplementary material. It drives hints, checks and visibility, and
     * is posted as type or submitType.
     */
    private int advice_type; //审批类型
    /**
     * Workflow code from the operateCode extra, "" when the key is absent. initIntent, initView,
     * initData and reviseSubmit all branch on it, so an unknown code reads no other extras and
     * reviseSubmit posts nothing.
     */
    private String operateCode;//审批标报表码
    /**
     * Handed back unchanged as the ApproveCheckType extra to ApproveActivity after a successful
     * submit.
     */
    private String approveCheckType;
    /**
     * Built once in initBeginTimePicker during initView; onClick resets it to the current time
     * before each show.
     */
    private TimePickerView pvTime1;
    /**
     * Stays null until getRejectReason receives a reply, so the reject-reason row does nothing
     * before then or after a request error.
     */
    private OptionsPickerView pvOptions ;
    //请假部分
    private String start_time, end_time,leave_time,reason, leaveCode, taskCode,btnId;
    private String leave_type;//请假类型
    private String nextTaskTitle;
    private String nextApproverName;
    /**
     * Parsed by fastjson from the approvelist JSON for PD001, PD050, PD054, PD055 and the purchase
     * codes. initEditText tests it for null to decide whether the approver row shows.
     */
    private List<ApproverInfosBean> mApproverEntityList;//请假，出差 审批人列表实体
    /**
     * Parsed the same way, with the OverTimeInfosBean type, for PD008, PD018 and CP001.
     */
    private List<OverTimeInfosBean> mOvertimeApproverEntityList;//加班 离职 停车场 审批人列表实体
    /**
     * Backing list shared with LeaveApproverAdapter. getApproverListData appends to this same
     * instance instead of replacing it, so the adapter always sees its entries.
     */
    List<LeaveApprover> approversList = new ArrayList<>();//下级审批人列表
    private String approvelist; //接收下级审批人 json数据
    /**
     * Null when the approverName extra is missing for PD002, PD0024, PD0025 and PD0027, which
     * initView tests with a null check. PD022 and PD023 default it to "", and the purchase, legal
     * and compliance tests use isEmpty.
     */
    private String approvernames;//下级审批人名称
    /**
     * Current text length, recomputed in afterTextChanged for the counter label.
     */
    private int nowNum ;
    /**
     * Last full text seen by onTextChanged; afterTextChanged compares its length with maxNum.
     */
    private CharSequence temp ;
    /**
     * Filled only by the PD056 branch from the sqr, yhm, rzfjdz, reason, rzlx and unbindId extras,
     * and posted by submitUnbindingInfo. Bundle.getString without a default returns null for a
     * missing key, which replaces the "" starting values.
     */
    private String unbind_sqr="",unbind_yhm="",unbind_rzfjdz="",unbind_rzlx="",unbind_jbyy="",unbind_id="";//解绑详情后返回数据
    private String bindCode;//解绑类型
    /**
     * submitLeaveInfo posts leavePeriodValue under the leavePeriod key.
     */
    private String leavePeriod ="", leavePeriodValue="";  //请假时间段，请假时间段
    private String birthtime ="";//晚育陪产假
    private String birthresultImgPath ="";//晚育陪产 产检报告路径
    /**
     * Set only by the PD020 branch. When agreeing on PD020 and the value is non-empty, it replaces
     * the default agree hint.
     */
    private String approvetips ="";//建议提示语
    //停车场建议部分
    private String contract_contractCode,contract_xmlxr,contract_xmlxfs,contract_hth,contract_htm,contract_htje,contract_qcsh,contract_lxr,contract_lxfs,contract_fs,contract_jianshu,contract_khm,contract_htsm,contract_htfj,contract_kssj,contract_jssj;
    //合同审批人信息
    private List<ApproveContractEntity> contract_datas;
    //合同申请code和审批人
    private String contract_approverName,approversIds;
    /**
     * Task-name text for initContractListView. When it contains ';' each row takes the part at its
     * own index; otherwise every row shares the whole string.
     */
    private String contract_nextTaskName;
    /**
     * Last list returned by ImagePicker in onActivityResult, from either the selection result or
     * the preview result.
     */
    ArrayList<ImageItem> images = null;//返回的图片list
    //建议
    private String contents_complaint,executionId;
    /**
     * complaintCode (from the complainCode extra) and contents_complaint are posted by
     * submitComplainInfo. executionId is posted by submitContractInfo for PD002, and as the id of
     * the purchase, stock-in and stock-out requests, where it is read from the contractCode extra.
     */
    private String complaintCode ="";
    //出差
    private String province="",city="",mddx="",dxmc="",tripType="";
    //补卡
    private String alertType="";
    /**
     * Paths of the compressed copies that onActivityResult makes for each picked image. The delete
     * callback removes by the same position as in selImageList_before, and the preview shows these
     * files.
     */
    ArrayList<String> imgData_before = new ArrayList<>();//图片地址集合before
    /**
     * Picture grid for PD0027. initView shows it only for advice_type -1, 2, 6 and 7, and hides it
     * for every other operateCode.
     */
    @BindView(R.id.recyclerView_pic_before)
    RecyclerView recyclerView_pic_before;//图片展示相关控件,
    /**
     * Created only in the empty-path branch of initRecyclerView_before, which initView runs only
     * for PD0027. Otherwise it stays null, which the selection branch of onActivityResult checks.
     */
    private ImagePickerWithDeleteAdapter adapter_before;//只展示图片的adapter
    /**
     * Original ImageItems the user picked; uploadSinglePic uploads from this list. It is null
     * outside PD0027, and submitTodInfoNew tests for that before deciding to upload.
     */
    private ArrayList<ImageItem> selImageList_before;//当前选择的所有图片

    /**
     * Position the picker adapter reports for its add tile. This activity also compares
     * advice_type against it, where -1 is the PD0027 termination action.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for ImageGridActivity. onActivityResult accepts picked images only with this
     * code together with ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    /**
     * Preview request code that onActivityResult matches together with
     * ImagePicker.RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    /**
     * Sent by submitLeaveInfo as startTime1/startTime2 and endTime1/endTime2. They are read from
     * the bundle only for PD001 and otherwise stay "".
     */
    private String start_time1 ="" , start_time2 ="";//晚育请假开始和结束时间
    private String end_time1 ="" , end_time2 ="";//晚育请假开始和结束时间

    /**
     * Bound enforced by the afterTextChanged trim and shown in the counter as N/500.
     */
    private int maxNum = 500;//最大输入字数

    /**
     * Labels and values kept index-aligned: getRejectReason clears both and appends one label and
     * one value per item, and onOptionsSelect reads the same index from each.
     */
    private List<String> cgReject = new ArrayList<>(10);//集合，驳回原因
    private List<String> cgRejectvalues = new ArrayList<>(10);//集合，驳回原因对应值
    /**
     * Value of the chosen reject reason. reviseSubmit blocks a PD100 rejection while it is empty,
     * and submitPurchaseInfo sends it as rejectReason only when it is set.
     */
    private String selectValue;//选择的驳回原因对应值
    /**
     * Starts at 0 because initContractListView checks the first row. Each click unchecks this
     * position before checking the new one, so one row stays checked.
     */
    private int lastSelectedPosition =0;//合同审批人上次选中位置

    private String contract_fawu_code = "";//合同审批人confau 编码
    /**
     * Passed to ImgPickerInitUtil.init and to ImagePickerWithDeleteAdapter. The picker's remaining
     * limit is this value minus the pictures already chosen.
     */
    private int  maxImgCount = 4;//允许选择图片最大数
    /**
     * Server ids of uploaded pictures. uploadSinglePic appends one id per successful upload and
     * submits once the count equals the number of pictures.
     */
    private ArrayList<String> imgsListExec = new ArrayList<>();//返回图片集合
    /**
     * 1.
     * @param mContext
     * @param requestCode
     */
    public static void enterInto(Context mContext,int requestCode, Bundle bundle){
        // Starts this activity with the caller's Bundle as extras. The bundle must carry
        // operateCode, advice_type and the keys that initIntent reads for that code.
        Intent intent = new Intent(mContext, ApproveAdviceActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @Override
    protected void setRootView() {
        // Sets the layout that contains every view bound by the @BindView fields.
        setContentView(R.layout.activity_approve_advice);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//始终隐藏软键盘
    }


    /**
     * 2.
     */
    @Override
    protected void initView() {
        // Keeps the input-method service so the time picker, the delay row and the confirm button
        // can close the keyboard over mEditText.
        mImm = (InputMethodManager)ApproveAdviceActivity.this.getSystemService(ApproveAdviceActivity.this.INPUT_METHOD_SERVICE);
        mRight.setText("确定");
        // Configures the shared picker with maxImgCount before any picker screen can open.
        ImgPickerInitUtil.init(maxImgCount,false);
        // Must run first. initEditText, the visibility tests below and initData all read
        // operateCode and advice_type, which are unset until initIntent copies them from the
        // extras.
        initIntent();
        initEditText();
        initBeginTimePicker();
        // Agree (1) and add-sign (6) are the only actions that may show next approvers. The first
        // test builds the approver grid; the second picks whether the plain-text name row shows.
        if(1==advice_type || 6==advice_type) {//同意 或者加签建议
            if (TextUtils.equals("PD001", operateCode) || TextUtils.equals("PD003", operateCode) || TextUtils.equals("PD050", operateCode) ||
                    TextUtils.equals("PD004", operateCode) || TextUtils.equals("PD008", operateCode) ||
                    TextUtils.equals("PD018", operateCode) || TextUtils.equals("PD054", operateCode) ||
                    TextUtils.equals("PD055", operateCode)|| TextUtils.equals("PD056", operateCode)) {//解绑 出差 请假 建议
                // Builds the LeaveApprover grid only for these codes. For a code that initData
                // fills without being listed here, adapter stays null and getApproverListData
                // skips the notify.
                initRecyclerView();
            }
            // The first group only needs approvernames to be non-null, while the second group uses
            // isEmpty. Example: PD002 with approverName "" shows an empty name row, while PD022
            // with "" hides it.
            if (TextUtils.equals("PD002", operateCode)&&null!=approvernames
                    ||TextUtils.equals("PD0024", operateCode)&&null!=approvernames
                    ||TextUtils.equals("PD0025", operateCode)&&null!=approvernames
                    ||TextUtils.equals("PD0027", operateCode)&&null!=approvernames) {//合同非停车场建议
                mll_next_approver_name.setVisibility(View.VISIBLE);
                mTv_approverNames.setText(approvernames);
            }else if(TextUtils.equals("PD100", operateCode)&&!TextUtils.isEmpty(approvernames)
                    ||TextUtils.equals("PD110", operateCode)&&!TextUtils.isEmpty(approvernames)
                    ||TextUtils.equals("PD120", operateCode)&&!TextUtils.isEmpty(approvernames)
                    ||TextUtils.equals("PD020", operateCode)&&!TextUtils.isEmpty(approvernames)
                    ||TextUtils.equals("PD022", operateCode)&&!TextUtils.isEmpty(approvernames)
                    ||TextUtils.equals("PD023", operateCode)&&!TextUtils.isEmpty(approvernames)){//合同非停车场建议
                mll_next_approver_name.setVisibility(View.VISIBLE);
                mTv_approverNames.setText(approvernames);
            }else{
                mll_next_approver_name.setVisibility(View.GONE);
            }
        }
        // A PD100 rejection is the only case with a reason picker. getRejectReason loads the
        // options and builds pvOptions when the reply arrives.
        if("PD100".equals(operateCode)&&advice_type ==0){//采购退回原因
            ll_reject_reason.setVisibility(View.VISIBLE);
            getRejectReason();
        }
        // Only PD0027 gets a picture grid. initRecyclerView_before with an empty path sets up the
        // editable picker, and the switch shows it for the actions that accept pictures. Hints set
        // here override the ones initEditText set earlier in initView.
        if ("PD0027".equals(operateCode)){//待办事宜图片
            LogUtils.w("待办事宜ing....");
            initRecyclerView_before("");//批准图片展示
            switch (advice_type){
                // -1 is termination. Its hint replaces the reject hint initEditText gave, since -1
                // falls into that method's final else.
                case -1:
                    recyclerView_pic_before.setVisibility(View.VISIBLE);
                    mEditText.setHint("请输入申请终止理由（必填）");
                    break;
                case 0:
                    //驳回
                    break;
                case 1:
                    //同意
                    break;
                case 2:
                    //转办
                    mEditText.setHint("请输入提交转办意见");
                    recyclerView_pic_before.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //终止
                    break;
                case 5:
                    //撤办
                    break;
                case 6:
                    //加签建议
                    recyclerView_pic_before.setVisibility(View.VISIBLE);
                    mEditText.setHint("请输入意见");
                    break;
                // A delay needs a date, so the delay row shows here. onClick then requires text of
                // at least 5 characters and a picked time.
                case 7://延期
                    ll_dely_time.setVisibility(View.VISIBLE);
                    mEditText.setHint("请输入延期原因（必填）");
                    recyclerView_pic_before.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            // Every other code hides the picture grid, and selImageList_before stays null.
            recyclerView_pic_before.setVisibility(View.GONE);
        }
    }
    /**
     * Builds one selectable row per ';'-separated id in approversIds, pairing names from
     * contract_approverName and task names from contract_nextTaskName by index, with the first row
     * checked. Example: ids "u1;u2", names "A;B" and task "T" give rows (u1, A, T, checked) and
     * (u2, B, T). contract_datas is a new list on each call, so the adapter shows only this call's
     * rows.
     */
    private void initContractListView() {
        listView.setVisibility(View.VISIBLE);
        contract_datas = new ArrayList<>();
        contractAdapter = new ApproveContractAdapter(mContext, contract_datas);
        listView.setAdapter(contractAdapter);
        // An empty id string leaves the list empty; the click handler is installed either way.
        if(!TextUtils.isEmpty(approversIds)){
            String[] ids = approversIds.split(";");
            LogUtils.w(approversIds);
            if(ids.length>0){
                String[] names = contract_approverName.split(";");
                for (int i = 0;i<ids.length;i++){
                    ApproveContractEntity entity = new ApproveContractEntity();
                    if(i==0){
                        entity.setChecked(true);
                    }else{
                        entity.setChecked(false);
                    }
                    entity.setApproverId(ids[i]);
                    entity.setApproverName(names[i]);
                    if(contract_nextTaskName.contains(";")){
                        entity.setTaskname(contract_nextTaskName.split(";")[i]);
                    }else{
                        entity.setTaskname(contract_nextTaskName);
                    }
                    contract_datas.add(entity);
                }
                contractAdapter.notifyDataSetChanged();
            }
        }
        // Single selection: the row at lastSelectedPosition is unchecked before the clicked one is
        // checked. Tapping the already checked row unchecks and then rechecks it, so it stays
        // checked.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long l) {
                ApproveContractEntity contractEntity = contract_datas.get(lastSelectedPosition);
                lastSelectedPosition =position;
                contractEntity.setChecked(false);
                contract_datas.get(position).setChecked(true);
                contractAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Five-column grid over approversList. Because the adapter holds that list, entries appended
     * later show after notifyDataSetChanged.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext,approversList);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 解析传递过来的数据
     */
    private void initIntent() {
        // Copies the extras into fields, with one branch per operateCode. Each branch reads only
        // its own keys, so fields of other workflows keep their defaults. Every branch reads
        // advice_type, so an unmatched code leaves it at 0.
        Bundle bundle = getIntent().getExtras();
        operateCode=bundle.getString("operateCode","");//
        approveCheckType = bundle.getString("ApproveCheckType");
        // Besides the shared leave fields, this branch reads the split times start_time1/2 and
        // end_time1/2, the period keys, and the birth date and image list, all of which
        // submitLeaveInfo posts. The next-task title fills the approver label.
        if(TextUtils.equals("PD001", operateCode)){//请假
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("leave_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            start_time1 = bundle.getString("start_time1","");
            start_time2 = bundle.getString("start_time2","");
            end_time1 = bundle.getString("end_time1","");
            end_time2 = bundle.getString("end_time2","");
            leavePeriod = bundle.getString("leavePeriod","");//计算方式
            birthtime = bundle.getString("birthDate","");//陪产假使用
            birthresultImgPath = bundle.getString("birthImageList","");//陪产假使用
            leavePeriodValue = bundle.getString("leavePeriodValue","");//请假时间段类型
            // fastjson turns the approvelist JSON array into ApproverInfosBean objects;
            // initEditText later only checks the result for null.
            mApproverEntityList=JSON.parseArray(approvelist,ApproverInfosBean.class);//下一级审批人列表
            String approvers_ids = bundle.getString("approversIds");
            // approversIds is normalized to "" rather than null when the key is missing. The
            // contract-style and purchase branches read "approverId", so each caller must use the
            // key its branch expects.
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD050", operateCode)){//过路过桥请假
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("leave_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            mApproverEntityList=JSON.parseArray(approvelist,ApproverInfosBean.class);//下一级审批人列表
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD002", operateCode)){//合同非停车场建议
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            if(advice_type==6){
                mTitle.setText("加签建议");
            }
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName");
            executionId = bundle.getString("executionId","");
        }else if(TextUtils.equals("PD0024", operateCode)){//供应商名录建议
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            if(advice_type==6){
                mTitle.setText("加签建议");
            }
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName");
        }else if(TextUtils.equals("PD0025", operateCode)){//借贷公示建议
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName");
        }else if(TextUtils.equals("PD0027", operateCode)){//待办事宜建议
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            if(advice_type==6){
                mTitle.setText("加签建议");
            }
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName");
            executionId = bundle.getString("executionId","");
        }else if(TextUtils.equals("PD003", operateCode)){//用户绑定解绑建议
            reason =bundle.getString("reason");
            bindCode=bundle.getString("bindCode");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        } else if(TextUtils.equals("PD004", operateCode)){//投诉
            complaintCode = bundle.getString("complainCode","");
            contents_complaint = bundle.getString("contents","");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        } else if(TextUtils.equals("PD008", operateCode)){//停车场请假
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("leave_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            mOvertimeApproverEntityList=JSON.parseArray(approvelist, OverTimeInfosBean.class);//下一级审批人列表
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        } else if(TextUtils.equals("PD018", operateCode)){//离职
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("leave_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            mOvertimeApproverEntityList=JSON.parseArray(approvelist,OverTimeInfosBean.class);//下一级审批人列表
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("CP001", operateCode)){//签报
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("leave_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            mOvertimeApproverEntityList=JSON.parseArray(approvelist,OverTimeInfosBean.class);//下一级审批人列表
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD054", operateCode)){//出差
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            leave_time=bundle.getString("tripTime");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            taskCode= bundle.getString("taskCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("tripType");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            approvelist = bundle.getString("approvelist","");
            province = bundle.getString("province","");
            city = bundle.getString("city","");
            dxmc = bundle.getString("dxmc","");
            mddx = bundle.getString("mddx","");
            tripType=bundle.getString("tripType","");
            mApproverEntityList=JSON.parseArray(approvelist,ApproverInfosBean.class);//下一级审批人
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD055", operateCode)){//补卡
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            reason=bundle.getString("reason");
            leaveCode = bundle.getString("leaveCode");
            btnId=bundle.getString("btnId");
            leave_type=bundle.getString("leave_type");
            advice_type = bundle.getInt("advice_type",0);
            alertType= bundle.getString("alterType","");
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            mApproverEntityList=JSON.parseArray(approvelist,ApproverInfosBean.class);//下一级审批人
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD100", operateCode)||TextUtils.equals("PD110", operateCode)||TextUtils.equals("PD120", operateCode)){//采购
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            approvelist = bundle.getString("approvelist","");
            advice_type = bundle.getInt("advice_type",0);
            executionId = bundle.getString("contractCode","");
            mApproverEntityList=JSON.parseArray(approvelist,ApproverInfosBean.class);//下一级审批人
            String approvers_ids = bundle.getString("approverId");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approverId","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD056", operateCode)){//用户解绑重新输入
            unbind_sqr=bundle.getString("sqr");
            unbind_yhm=bundle.getString("yhm");
            unbind_rzfjdz=bundle.getString("rzfjdz");
            unbind_jbyy=bundle.getString("reason");
            unbind_rzlx=bundle.getString("rzlx");
            unbind_id=bundle.getString("unbindId");
            advice_type = bundle.getInt("advice_type",0);
            nextTaskTitle = bundle.getString("nextTaskTitle","");
            nextApproverName = bundle.getString("nextApproverName","");
            String approvers_ids = bundle.getString("approversIds");
            if(!TextUtils.isEmpty(approvers_ids)){
                approversIds = bundle.getString("approversIds","");
            }else{
                approversIds = "";
            }
            mTv_approverName.setText(nextTaskTitle);//下一级审批人
        }else if(TextUtils.equals("PD020", operateCode)){//法务建议
            approvernames=bundle.getString("approverName");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            approvetips=bundle.getString("approvetips");//添加建议提示语显示输入框中
            if(advice_type==6){
                mTitle.setText("加签建议");
            }else if(advice_type==7){//补充材料
                mTitle.setText("补充材料");
            }
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName");
        } else if(TextUtils.equals("PD022", operateCode)){//合规免税申请建议
            approvernames=bundle.getString("approverName","");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName","");
        }else if(TextUtils.equals("PD023", operateCode)){//合规通知书
            approvernames=bundle.getString("approverName","");
            contract_contractCode = bundle.getString("contractCode");
            advice_type = bundle.getInt("advice_type",0);
            if(advice_type==6){
                mTitle.setText("加签建议");
            }
            approversIds = bundle.getString("approverId","");
            contract_approverName = bundle.getString("approverName","");
        }
    }

    /**
     * 对输入时的文本做出处理，限制长度。
     */
    private void initEditText() {
         // Sets the hint and next-approver visibility from advice_type, then installs the length
         // limiter. Values with no branch of their own, such as 0, -1, 4 and 5, all get the reject
         // hint.
         if(1==advice_type){
             LogUtils.w("同意");
             // A parsed approver list is enough to show the row even when it is empty, because
             // only null is tested.
             if((!TextUtils.isEmpty(nextApproverName)&&!TextUtils.isEmpty(approversIds))||mApproverEntityList !=null){
                 mLL_next_approver.setVisibility(View.VISIBLE);
                 mRecyclerView.setVisibility(View.VISIBLE);
             }
             // PD020 can carry a hint from the bundle in approvetips; an empty one falls back to
             // the default agree hint.
             if(TextUtils.equals("PD020", operateCode) && !TextUtils.isEmpty(approvetips)){
                 mEditText.setHint(approvetips);
             }else{
                 mEditText.setHint("请输入同意理由（非必填）");
             }
         }else if(2==advice_type){
             // For transfer, ids alone or a parsed list are enough to show the approver row;
             // nextApproverName is not required.
             if(!TextUtils.isEmpty(approversIds)||mApproverEntityList !=null){
                 mLL_next_approver.setVisibility(View.VISIBLE);
                 mRecyclerView.setVisibility(View.VISIBLE);
             }
             mEditText.setHint("请输入转办确认理由（必填）");
         }  else if(6==advice_type){
             mEditText.setHint("请输入审批意见或建议（必填）");
         }else if(7==advice_type){
             mEditText.setHint("请输入补充材料审批意见或建议（必填）");
         }else{
             mEditText.setHint("请输入拒绝理由（必填）");
         }
        // Counts the input and trims it at maxNum on every edit.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Keeps the full new text; afterTextChanged uses its length to detect overflow.
                temp = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Updates the counter on every change, including the re-entrant call that setText
                // causes below.
                nowNum = editable.length();
                input_tv.setText("已输入" + nowNum + "/" + maxNum + "个字");
                int editStart = mEditText.getSelectionStart();
                int editEnd = mEditText.getSelectionEnd();

                // Over the limit, the character just before the cursor is removed and the text is
                // reset. Example with maxNum 500: typing a 501st character at the end leaves the
                // cursor at 501, and delete(500, 501) leaves 500 characters. setText then
                // re-enters this watcher, which now sees 500 and does nothing, and the cursor goes
                // to min(500, 500).
                if (temp.length() > maxNum) {
                    editable.delete(editStart - 1, editEnd);
                    mEditText.setText(editable.toString());
                    mEditText.setSelection(Math.min(editStart - 1, mEditText.length()));
                }
            }
        });
    }

    @Override
    protected void initListen() {
    }

    /**
     * 3.请求获取下级审批人数据
     */
    @Override
    protected void initData() {
        // Fetches next approvers only for agree. It reads advice_type and operateCode, which
        // initIntent has already set during initView.
        if(1==advice_type){//同意才回去下级审批人
            // Only these codes fill approversList; codes not listed, such as PD050 and CP001, keep
            // an empty grid.
            if(TextUtils.equals("PD001", operateCode)||TextUtils.equals("PD003", operateCode)||TextUtils.equals("PD004", operateCode)
                    ||TextUtils.equals("PD008", operateCode)||TextUtils.equals("PD018", operateCode)||TextUtils.equals("PD054", operateCode)
                    ||TextUtils.equals("PD055", operateCode)||TextUtils.equals("PD100", operateCode)||TextUtils.equals("PD110", operateCode)
                    ||TextUtils.equals("PD120", operateCode)||TextUtils.equals("PD056", operateCode)){//只有同意才有下级审批人显示项,采购也改为同意有下级审批
                getApproverListData();
            }
        }
    }
    /**
     * Loads the PD100 reject reasons into the parallel cgReject and cgRejectvalues lists and
     * builds pvOptions from them when the reply arrives.
     */
    private void getRejectReason() {
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.purchase_get_reject;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build()
               .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        // On a request error pvOptions is never built, so the reject-reason row
                        // stays inert.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Only resCode "0" refills the lists, with each item of obj adding its
                            // label and value at the same index.
                            if ("0".equals(resCode)) {
                                JSONArray jsonArray = jsonObject.getJSONArray("obj");
                                cgReject.clear();
                                cgRejectvalues.clear();
                                if(jsonArray.size()>0){
                                    for (int i=0;i<jsonArray.size();i++){
                                        String label = jsonArray.getJSONObject(i).getString("label");
                                        String value = jsonArray.getJSONObject(i).getString("value");
                                        cgReject.add(label);
                                        cgRejectvalues.add(value);
                                    }
                                }
                            }
                        }
                        // Runs after any non-error reply, including one that failed to parse or
                        // had another resCode. The picker then lists whatever cgReject holds,
                        // possibly nothing.
                        initPicker();
                    }
                });
    }
    private void getApproverListData() {
        if(TextUtils.equals("old", "new")){
            if (mApproverEntityList != null) {
                for (ApproverInfosBean entity : mApproverEntityList) {
                    LeaveApprover li_approver = new LeaveApprover();
                    li_approver.setApproverId(entity.getApproverId());
                    li_approver.setApproverName(entity.getApproverName());
                    approversList.add(li_approver);
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();//添加
                    }
                }
            }
        }else{
            // Pairs names and ids by index, so both strings must list approvers in the same order.
            // Example: names "A;B" with ids "u1;u2" appends (u1, A) and (u2, B). The loop runs
            // once per id. If either string is empty, it only logs and adds nothing.
            if (!TextUtils.isEmpty(nextApproverName)&&!TextUtils.isEmpty(approversIds)) {
                String[] approver_names = nextApproverName.split(";");
                String[] approver_ids = approversIds.split(";");
                for (int i=0;i<approver_ids.length;i++) {
                    LeaveApprover li_approver = new LeaveApprover();
                    li_approver.setApproverId(approver_ids[i]);
                    li_approver.setApproverName(approver_names[i]);
                    approversList.add(li_approver);
                }
                // adapter is null for codes whose grid initView did not build; the entries are
                // still kept in approversList.
                if(adapter!=null){
                    adapter.notifyDataSetChanged();//添加
                }
            } else {
                LogUtils.w("下级审批人为空");
            }
        }
    }

    /**
     * 延期时间选择器
     */
    private void initBeginTimePicker() {
        // Delay picker limited to the next 14 days, with year, month, day, hour and minute wheels
        // and no seconds. The start is today's date with the current time of day kept, because
        // Calendar.set(year, month, day) leaves hour and minute unchanged; the end is that instant
        // plus 14 days. Example: opened on day N at 09:30, the choices run from day N 09:30 to day
        // N+14 09:30.
        Calendar startDate = Calendar.getInstance();
        startDate.set(DateUtil.year(new Date()),DateUtil.month(new Date()),DateUtil.thisDayOfMonth());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtil.offsetDay(startDate.getTime(), 14));

        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is formatted by TimeUtil into tv_dely_time, the text later sent
                // as delayDate, and the keyboard is then closed.
                tv_dely_time.setText(TimeUtil.getTimeHourWithDate1(date));
                mImm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        })
                .setType(new boolean[]{true, true, true, true,true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 4，设置监听
     *
     */
    @OnClick({R.id.include_head_right,R.id.ll_dely_time,R.id.ll_reject_reason,R.id.include_head_goback})
    void onClick(View view) {
        //防止频繁点击
        if (AntiShake.isFastClick(500)) {
            // Returns early whenever AntiShake.isFastClick(500) is true, skipping the whole
            // handler for that click.
            return;
        }
        switch (view.getId()) {
            // Finishes first, then runs backOutAnimation.
            case R.id.include_head_goback://返回
                ApproveAdviceActivity.this.finish();
                backOutAnimation();
                break;
            case R.id.ll_dely_time:
                // Each opening starts the wheels at the current time rather than at the last pick.
                pvTime1.setDate(Calendar.getInstance());
                mImm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                pvTime1.show();
                break;
            case R.id.ll_reject_reason:
                // pvOptions exists only after getRejectReason's reply, so earlier taps do nothing.
                if (pvOptions!=null){
                    pvOptions.show();
                }
                break;
            case R.id.include_head_right:
                if(mImm!=null){
                    mImm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
                // Captured before the dialog, so the checks in doWork use the text as it was when
                // confirm was tapped. The submit methods read mEditText again on their own.
                final String backReason = mEditText.getText().toString();
                // Everything inside runs only when the dialog passes a true choice.
                MyDialog.getDefault().showDialog(mContext, "", "确认提交？", null, null, false, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean chooice) {
                        if(chooice){
                            // Without a network it only shows the network toast and submits
                            // nothing.
                            if (RxNetUtils.isAvailable(mContext)) {
                                // Checks by advice_type. Transfer and reject need at least 5
                                // characters. Add-sign, and supplementary material outside PD0027,
                                // need any text. A PD0027 delay needs 5 characters and a picked
                                // time. Example: "abcd" for a reject shows the too-short toast,
                                // while "abcde" goes on to reviseSubmit.
                                if(2==advice_type){//提交转办意见
                                    if(TextUtils.isEmpty(backReason)) {//修改判断
                                        showToast("请输入转办确认理由！");
                                    } else if(backReason.length() < 5) {
                                        showToast("转办确认理由不得少于5个字！");
                                    } else{
                                        reviseSubmit();//提交第二步
                                    }
                                }else if(advice_type == 0){//拒绝理由
                                    if(TextUtils.isEmpty(backReason)) {//修改判断
                                        showToast("请输入拒绝理由！");
                                    } else if(backReason.length() < 5) {
                                        showToast("拒绝理由不得少于5个字！");
                                    } else{
                                        reviseSubmit();//提交第二步
                                    }
                                }else if(6 == advice_type){//加签建议
                                    if(TextUtils.isEmpty(backReason)) {//修改判断
                                        showToast("请输入加签建议！");
                                    } else{
                                        reviseSubmit();//提交第二步
                                    }
                                }else if(7 == advice_type&&!"PD0027".equals(operateCode)){//补充材料意见
                                    if(TextUtils.isEmpty(backReason)) {//修改判断
                                        showToast("请输入补充材料意见！");
                                    } else{
                                        reviseSubmit();//提交第二步
                                    }
                                }else if(7 == advice_type&&"PD0027".equals(operateCode)){//待办延期意见
                                    if(TextUtils.isEmpty(backReason)) {//修改判断
                                        showToast("请输入申请延期理由！");
                                    } else if(backReason.length() < 5) {
                                        showToast("申请延期理由不得少于5个字！");
                                    }  else if("".equals(tv_dely_time.getText().toString())) {
                                        showToast("请选择延期时间！");
                                    } else{
                                        reviseSubmit();//提交第二步
                                    }
                                }else{
                                    reviseSubmit();//提交第二步
                                }
                            }else{
                                showNetErrorToast();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the one-level reject-reason picker over cgReject. A selection copies the label to
     * tv_reject_reason and the value at the same index into selectValue.
     */
    private void initPicker() {
        // 实例化选项选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= cgReject.size()) {
                    return;
                }
                String tx = cgReject.get(options1);
                tv_reject_reason.setText(tx);
                selectValue = cgRejectvalues.get(options1);
            }
        })
                .build();
        //单级选项
        pvOptions.setPicker(cgReject);
    }

    /**
     * 第二步
     */
    private void reviseSubmit() {
        // Calls one submit method per operateCode; a code with no branch does nothing. PD100 is
        // the only code checked here: a rejection needs a picked reason first. CP001 passes
        // advice_type on, because it chooses the endpoint.
        if(TextUtils.equals("PD001", operateCode)){//修改请假提交
            submitLeaveInfo();
        }else if(TextUtils.equals("PD003", operateCode)){//用户绑定建议提交
            submitUnbindInfo();
        }else if(TextUtils.equals("PD050", operateCode)){//过路过桥提交
            submitPriceMeterInfo();
        }else if(TextUtils.equals("PD002", operateCode)){//合同非停车场提交
            submitContractInfo();
        }else if(TextUtils.equals("PD0024", operateCode)){//厂商名录提交
            submitSupplierInfo();
        }else if(TextUtils.equals("PD0025", operateCode)){//借贷公示提交
            submitBorrowInfo();
        }else if(TextUtils.equals("PD004", operateCode)){//投诉建议提交
            submitComplainInfo();
        }else if(TextUtils.equals("PD008", operateCode)){//加班建议提交
            submitOverTimeInfo();
        }else if(TextUtils.equals("PD018", operateCode)){//离职建议提交
            submitResignInfo();
        }else if(TextUtils.equals("CP001", operateCode)){//签报
            submitSignReportInfo(advice_type);
        } else if(TextUtils.equals("PD054", operateCode)){//出差建议提交
            submitTravelInfo();
        }else if(TextUtils.equals("PD055", operateCode)){//补卡建议提交
            submitReissueInfo();
        }else if(TextUtils.equals("PD100", operateCode)){//采购申请提交
            if(advice_type==0&&StringUtil.isEmpty(selectValue)){
                showToast("请选择驳回理由!");
                return;
            }
            submitPurchaseInfo();
        }else if(TextUtils.equals("PD110", operateCode)){//入库申请提交
            submitStockInInfo();
        }else if(TextUtils.equals("PD120", operateCode)){//出库申请提交
            submitStockOutInfo();
        }else if(TextUtils.equals("PD056", operateCode)){//用户修改建议提交
            submitUnbindingInfo();
        }else if(TextUtils.equals("PD0027", operateCode)){//待办建议提交
            submitTodInfoNew();
        }else if(TextUtils.equals("PD020", operateCode)){//法务建议提交
            submitLegalInfo();
        }else if(TextUtils.equals("PD022", operateCode)){//合规免税申请建议提交
            submitExternalizationInfo();
        }else if(TextUtils.equals("PD023", operateCode)){//合规通知书建议提交
            submitNoticeInfo();
        }
    }

    /**
     * 合规通知书---提交
     */
    private void submitNoticeInfo() {
        // Posts the record id from contractCode, advice_type as submitType and the text as
        // backReason. Any resCode other than "0" shows resMsg as a toast.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.notice_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // ApproveActivity in the task, and the ApproveCheckType extra is
                                // handed back before this screen finishes. The same return
                                // sequence appears in the other submit callbacks.
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     *投诉建议 -- 提交
     */
    private void submitComplainInfo() {
        // Reposts the original contents and complaintCode together with the typed backReason, the
        // action as type and the approver ids.
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        showPDialog();
        String url =  Constants.complain_retry;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("contents",contents_complaint)
                .addParams("complaintCode", complaintCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason", backReason)
                .addParams("approverId", approversIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                // resCode "1" passes the server message to
                                // VerificateFailedUtil.alertServerError2Login; any other non-zero
                                // code shows resMsg.
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 用户解绑建议 -- 提交
     */
    private void submitUnbindInfo() {
        // Sends bindCode and the original reason from the bundle, the approver ids, the action as
        // type and the typed backReason.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        LogUtils.w("绑定类型：提交为：" + bindCode);
        String url =  Constants.unbind_approve_complete;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("bindCode",bindCode)
                .addParams("reason",reason)
                .addParams("approverId",approversIds)
                .addParams("type",String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 合同非停车场建议---提交
     */
    private void submitContractInfo() {
        // Posts executionId, the approver ids, contractCode, the action as type and backReason to
        // Constants.contract_apply_agin.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.contract_apply_agin;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("executionId",executionId)
                .addParams("approverId",approversIds)
                .addParams("contractCode",contract_contractCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else if ("1".equals(resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 厂商名录建议---提交 PD0024
     */
    private void submitSupplierInfo() {
        // The typed text goes under reason rather than backReason, together with the record id
        // from contractCode and the action as submitType.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.supplier_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("reason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 借贷公示建议---提交 PD0025
     */
    private void submitBorrowInfo() {
        // Same form as the PD0024 submit, posted to Constants.borrow_submit.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.borrow_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("reason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 待办事宜建议---提交 PD0027
     */
    private void submitTodInfoNew() {
        // Checks the length again for termination, reject and delay, then either uploads the
        // pictures first or builds the form fields directly. The id list is cleared first because
        // uploadSinglePic submits when its size equals the picture count, and ids left from an
        // earlier attempt would throw that count off.
        if (imgsListExec!=null)imgsListExec.clear();//清空旧值，防止多次点击
        String backReason = mEditText.getText().toString();
        // IMAGE_ITEM_ADD is -1, the termination action here.
        if (advice_type==IMAGE_ITEM_ADD) {//终止
            if(backReason.length()<5){
                showToast("终止原因不能小于5个字");return;
            }
        }else if (advice_type==0){//驳回
            if(backReason.length()<5){
                showToast("驳回原因不能小于5个字");return;
            }
        }else if(advice_type==7){//延期
            if(backReason.length()<5){
                showToast("申请延期原因不能小于5个字");return;
            }
        }
        // With pictures, uploadSinglePic builds the fields itself after the last upload and adds
        // the attachment keys.
        if (selImageList_before!=null&&selImageList_before.size()>0){
            uploadSinglePic(selImageList_before);//逐张上传图片后再提交
        }else{
            // Without pictures, the field names depend on the action: -1 gives cancelReason; 0 and
            // 1 give reason; 7 gives delayDate and delayReason; 2 gives reason and resultDesc; 6
            // gives reason. Actions 4 and 5 add no field. Example: a delay with the text "more
            // time" and a picked time gives delayDate set to that time and delayReason "more
            // time".
            JSONObject  contentOBJ = new JSONObject();
            if (advice_type==IMAGE_ITEM_ADD){
                contentOBJ.put("cancelReason",backReason);
            }else if(advice_type==0){
                contentOBJ.put("reason",backReason);
            }else if(advice_type==1) {//预留，同意
                contentOBJ.put("reason", backReason);
            }else if(advice_type==7) {//延期
                contentOBJ.put("delayDate",tv_dely_time.getText().toString());
                contentOBJ.put("delayReason",backReason);
            }else if(advice_type==2) {//转办
                contentOBJ.put("reason",backReason);
                contentOBJ.put("resultDesc",backReason);
            }
            if(advice_type==6){//加签建议
                contentOBJ.put("reason",backReason);
            }
            LogUtils.w("reason1:======>"+backReason);
            LogUtils.w("reason22:======>"+contentOBJ);
            submitTodoInfo(contentOBJ);//
        }
    }

    /**
     * Uploads each picked local picture in compressed form to Constants.uploadCommon, one request
     * per picture, and collects the returned ids; the reply that completes the set joins them and
     * calls submitTodoInfo. Without a network it shows a toast and uploads nothing.
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList){
        if(RxNetUtils.isAvailable(mContext)){
            showPDialog();
            for (int i=0 ;i<imgsList.size();i++){
                String path = imgsList.get(i).path;
                // Paths that start with http are only logged, not uploaded.
                if(!path.startsWith("http")){
                    final String username = SPUtils.getString( "username", "");
                    final String accessKey = SPUtils.getString( "accessKey", "");
                    File originalFile = new File(path);
                    File file = CompressHelper.getDefault(this).compressToFile(originalFile);
                    String newPath = file.getAbsolutePath();
                    String url =  Constants.uploadCommon;
                    OkHttpUtils.post()
                            .url(url)
                            .addFile("file", newPath,file)
                            .addParams("username", username)
                            .addParams("accessKey", accessKey)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(final Call call,final Exception e,final int id) {
                            hidePDialog();
                            LogUtils.e( e.getMessage());
                            showToast("其中有图片上传失败！");
                        }
                        @Override
                        public void onResponse(final String response,final int id) {
                            // A good reply with code "0" adds data.id. Any other code or an
                            // unusable reply shows a toast and adds nothing, so the count stays
                            // below the picture count and submitTodoInfo is not called for this
                            // attempt.
                            if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                                JSONObject jsonObject = JSONObject.parseObject(response);
                                String code = jsonObject.getString("code");
                                if ("0".equals(code)){
                                    JSONObject entityObject= jsonObject.getJSONObject("data");
                                    String fid = entityObject.getString("id");
                                    imgsListExec.add(fid);
                                }else{
                                    showToast(jsonObject.getString("msg"));
                                    hidePDialog();
                                }
                            }else{
                                showToast("其中有图片上传失败！");
                                hidePDialog();
                            }
                            // Every reply checks whether all ids have arrived. Ids are appended in
                            // the order replies arrive, which need not match the order the
                            // pictures were picked.
                            if(imgsListExec!=null && imgsListExec.size()==imgsList.size()){
                                StringBuffer stringBuffer = new StringBuffer();
                                // Joins the ids with commas. Example: ids 11, 12 and 13 give
                                // "11,12,13"; a single id gives just "11".
                                stringBuffer.append(imgsListExec.get(0));
                                if(imgsListExec.size()>1){
                                    for(int i = 1; i< imgsListExec.size(); i++){
                                        stringBuffer.append(","+imgsListExec.get(i));
                                    }
                                }
                                // Same fields as submitTodInfoNew, plus the joined ids under an
                                // attachment key: cancelAttachment for -1, resultAttachment for 0
                                // and 1, delayAttachment for 7, and addSignAttachment for 2 and 6.
                                JSONObject  contentOBJ = new JSONObject();
                                String backReason = mEditText.getText().toString();
                                if (advice_type==IMAGE_ITEM_ADD){
                                    contentOBJ.put("cancelReason",backReason);
                                    contentOBJ.put("cancelAttachment", stringBuffer.toString());
                                }else if(advice_type==0){
                                    contentOBJ.put("reason",backReason);
                                    contentOBJ.put("resultAttachment", stringBuffer.toString());
                                }else  if(advice_type==1) {//预留，同意
                                    contentOBJ.put("reason", backReason);
                                    contentOBJ.put("resultAttachment", stringBuffer.toString());
                                }else if(advice_type==7) {//延期
                                    contentOBJ.put("delayDate",tv_dely_time.getText().toString());
                                    contentOBJ.put("delayReason",backReason);
                                    contentOBJ.put("delayAttachment", stringBuffer.toString());
                                }else if(advice_type==2) {//转办
                                    contentOBJ.put("reason",backReason);
                                    contentOBJ.put("resultDesc",backReason);
                                    contentOBJ.put("addSignAttachment", stringBuffer.toString());
                                }
                                if(advice_type==6){//加签建议
                                    contentOBJ.put("reason",backReason);
                                    contentOBJ.put("addSignAttachment", stringBuffer.toString());
                                }
                                submitTodoInfo(contentOBJ);
                            }
                        }
                    });
                }else{
                    LogUtils.w("截止前： "+path);
                }
            }
        }else{
            hidePDialog();
            showToast("请检查网络设置");
        }
    }

    /**
     * 待办事宜---最终提交，contentOBJ 中的键值一并作为参数
     */
    private void submitTodoInfo(JSONObject contentOBJ) {
        // Final PD0027 post: the id from contractCode, advice_type as submitType, and every key of
        // contentOBJ copied as a form field with its string value. Success opens
        // AllTodoNewActivity with onlyself "true" and CLEAR_TOP, then finishes; any other resCode
        // shows resMsg.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.todo_submit;
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type));
        // Field names come straight from contentOBJ, so submitTodInfoNew or uploadSinglePic
        // decides what the server receives.
        for (String key : contentOBJ.keySet()) {
            builder.addParams(key, contentOBJ.getString(key));
        }
        LogUtils.w("--------request====>id:"+contract_contractCode);
        LogUtils.w("--------request====>submitType:"+String.valueOf(advice_type));
        for (String key : contentOBJ.keySet()) {
            LogUtils.w("--------request====>key:"+key+"=====<"+contentOBJ.getString(key));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(final Call call,final Exception e,final int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }
            @Override
            public void onResponse(final String response,final int id) {
                hidePDialog();
                LogUtils.w(response);
                if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equals(resCode)){
                        showToast("提交成功！");
                        Intent mIntent = new Intent(mContext, AllTodoNewActivity.class);
                        mIntent.putExtra("onlyself","true");
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        enterBeginAnimation();
                        finish();
                    }else{
                        showToast(resMsg);
                    }
                }
            }
        });
    }
    //-------------------------------------------------------------------显示只有删除的图片--------------------------
    /**
     * 显示多图选择
     */
    private void initRecyclerView_before(String imgPath) {
        // With a ';'-separated path it shows a read-only grid of server pictures. With an empty
        // path, which is how initView calls it, it sets up the editable PD0027 picker grid.
        ArrayList<String> imgData_imgs = new ArrayList<>();//要展示的集合path
        if(!TextUtils.isEmpty(imgPath)){
            String[] array =imgPath.split(";");
            for(int i=0;i<array.length;i++){
                // Each name is placed after Constants.imgbase and /upload/images/. Example:
                // "a.jpg;b.jpg" gives two URLs ending in /upload/images/a.jpg and
                // /upload/images/b.jpg.
                String path =Constants.imgbase+"/upload/images/"+array[i];
                imgData_imgs.add(path);//以分号分隔的图片路径
                LogUtils.w(path);
            }
            MyAdapter accidentAffixImgAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerView_pic = (RecyclerView)this.findViewById(R.id.recyclerView_pic_before);
            recyclerView_pic.setVisibility(View.VISIBLE);
            recyclerView_pic.setLayoutManager(new GridLayoutManager(mContext, 4));//每行4张
            recyclerView_pic.setNestedScrollingEnabled(false);
            recyclerView_pic.setHasFixedSize(true);
            recyclerView_pic.setAdapter(accidentAffixImgAdapter);
            accidentAffixImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//无删除直接进入查看
                @Override
                public void onItemClick(final BaseQuickAdapter baseQuickAdapter,final View view,final int position) {
                    // Returns early when Constants.antiShakeUtil.check reports the view id as a
                    // repeat.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    //第一个参数是图片缓存bitmap，第二三个参数是用户点击图片的坐标值，这样我的效果就是以点击点为缩放中心的放大动画效果
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options =
                            ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position,"");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        }else{
            RecyclerView recyclerView_pic = (RecyclerView)this.findViewById(R.id.recyclerView_pic_before);
            // A new selection list on each call, shared with ImagePickerWithDeleteAdapter, which
            // also receives maxImgCount.
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before,maxImgCount);//
            recyclerView_pic.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView_pic.setHasFixedSize(true);
            recyclerView_pic.setAdapter(adapter_before);
            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(final View view,final int position) {
                    // The delete icon removes the same position from both lists, each guarded by
                    // its size, and then hands the selection back to the adapter.
                    if(selImageList_before!=null&&selImageList_before.size()>position) {
                        selImageList_before.remove(position);
                    }
                    if(imgData_before!=null&&imgData_before.size()>position) {
                        imgData_before.remove(position);
                    }
                    adapter_before.setImages(selImageList_before);
                    LogUtils.w(selImageList_before.size()+"grid大小和集合大小"+imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });
            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(final View view, final int position) {
                    // Any real position opens the preview of the compressed copies in
                    // imgData_before once camera and storage permission are granted. The add tile,
                    // reported as IMAGE_ITEM_ADD, opens the picker instead.
                    if(position!=IMAGE_ITEM_ADD){//跳转图片预览删除
                        AndPermission.with(ApproveAdviceActivity.this.mContext)
                                .requestCode(200)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(final int requestCode,final Rationale rationale) {
                                        PermissionTipsDialog.getDefault()
                                                .showRationalePermission(rationale,ApproveAdviceActivity.this.mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(final int requestCode, final List<String> grantedPermissions) {
                                        // 权限申请成功回调
                                        if (AndPermission.hasPermission(ApproveAdviceActivity.this.mContext, grantedPermissions)) {
                                            if (requestCode == 200) {
                                                // Permission request 200 leads to the preview; a
                                                // grant under any other request code does nothing
                                                // here.
                                                showTransferee(imgData_before);//进入删除预览
                                            }
                                        } else {
                                            // 用户放弃授权给你了
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(ApproveAdviceActivity.this.mContext);
                                        }
                                    }
                                    @Override
                                    public void onFailed(final int requestCode, final List<String> deniedPermissions) {
                                        // 权限申请失败回调。
                                        if (AndPermission.hasAlwaysDeniedPermission(ApproveAdviceActivity.this.mContext, deniedPermissions)) {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(ApproveAdviceActivity.this.mContext);
                                        } else {
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();
                    }else{//跳转图片选择器
                        AndPermission.with(ApproveAdviceActivity.this.mContext)
                                .requestCode(100)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(final int requestCode,final Rationale rationale) {
                                        PermissionTipsDialog.getDefault()
                                                .showRationalePermission(rationale,ApproveAdviceActivity.this.mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(final int requestCode, final List<String> grantedPermissions) {
                                        // 权限申请成功回调
                                        if (AndPermission.hasPermission(ApproveAdviceActivity.this.mContext, grantedPermissions)) {
                                            // Request 100 opens ImageGridActivity without
                                            // cropping. Example: with maxImgCount 4 and one
                                            // picture already chosen, the limit is 3.
                                            if (requestCode == 100) {
                                                // 同意权限才能打开图片选择
                                                ImagePicker.getInstance().setCrop(false);//不裁剪
                                                // The limit is what remains of maxImgCount after the
                                                // images already chosen.
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());//选中数量限制
                                                Intent intent = new Intent(ApproveAdviceActivity.this.mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE", false);                          //是否是直接打开相机
                                                // The result comes back in onActivityResult under
                                                // REQUEST_CODE_SELECT_before.
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                            }
                                        } else {
                                            // 用户放弃授权给你了
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(ApproveAdviceActivity.this.mContext);
                                        }
                                    }
                                    @Override
                                    public void onFailed(final int requestCode, final List<String> deniedPermissions) {
                                        // 权限申请失败回调。
                                        if (AndPermission.hasAlwaysDeniedPermission(ApproveAdviceActivity.this.mContext, deniedPermissions)) {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(ApproveAdviceActivity.this.mContext);
                                        } else {
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();
                    }
                }
            });
        }
    }
    /**
     * Opens the picture viewer at the first picture when there is at least one. Any exception is
     * caught and logged instead of propagating.
     */
    private void showTransferee(ArrayList<String> imgData){
        try {
            LogUtils.i("查看的大小："+imgData.size());
            if (imgData.size()>0){
                ShowOriginPicActivity.navigateTo(mContext, imgData, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }
    /**
     * 接收图片显示
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Merges picker results into the PD0027 selection: new picks are appended, while a preview
        // result replaces the whole selection.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//选择图片返回的照片
            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(images!=null) {
                    for (ImageItem item : images) {
                        String path =  item.path;
                        File originalFile = new File(path);
                        // Each picked file is compressed, and the copy's path is stored in
                        // imgData_before, the list the preview shows.
                        File file = CompressHelper.getDefault(this).compressToFile(originalFile);
                        String newPath = file.getAbsolutePath();
                        imgData_before.add(newPath);
                    }
                    // The adapter exists only for PD0027, so picks on other screens are not added
                    // to any selection.
                    if(selImageList_before!=null&&adapter_before!=null){
                        selImageList_before.addAll(images);
                        adapter_before.setImages(selImageList_before);
                    }
                }
            }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回的照片
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                //如果在预览中做了删除，这里取到的就是删除后的数据，更新 imageGridView，也可以完成删除功能
                if(images!=null){//此处删除不需要再次上传
                    // The preview returns the full remaining list, so clear followed by addAll
                    // replaces the selection rather than merging into it.
                    selImageList_before.clear();
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
        }
    }

    /**
     * 图片区域adapter
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Read-only grid adapter for server pictures, with one image URL per cell.
         */
        public MyAdapter(final int layoutResId,  final List<String> imgs) {
            super(layoutResId,imgs);
        }
        @Override
        protected void convert(final BaseViewHolder helper,final String item) {
            // Loads the URL into iv_img3 as a square through GlideLoadUtils.
            ImageView iv_img = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext,item,iv_img);
        }
    }

    /**
     * 签报
     * @param mType
     */
    private void submitSignReportInfo(final int mType) {
        // mType 1 posts to the agree endpoint and any other value to the disagree endpoint.
        // remarks carries the typed text, currentLogId the taskCode, and id the leaveCode.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        LogUtils.w("请假类型：提交为：" + leave_type);
        String url;
        if(TextUtils.equals("old", "new")){
            url = Constants.overtime_complete;
        }else{
            // Example: advice_type 1 uses Constants.undo_signapproveagree, while 0 uses
            // Constants.undo_signapprovedisagree.
            url = mType == 1 ? Constants.undo_signapproveagree : Constants.undo_signapprovedisagree;
            if(btnId==null) btnId="";
            if(taskCode==null) taskCode="";
        }

        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("remarks",backReason)
                .addParams("currentLogId",taskCode)
                .addParams("id",String.valueOf(leaveCode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 加班 提交
     */
    private void submitOverTimeInfo() {
        // Reposts the start and end times, leave_time as workTime, reason and leaveCode, with the
        // action as type, the typed backReason and the approver ids.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        LogUtils.w("请假类型：提交为：" + leave_type);
        if(btnId==null) btnId="";
        if(taskCode==null) taskCode="";
        String url =  Constants.overtime_complete;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("startTime", start_time)
                .addParams("endTime",end_time)
                .addParams("workTime",leave_time)
                .addParams("reason",reason)
                .addParams("leaveCode",leaveCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .addParams("approverId",approversIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 离职
     */
    private void submitResignInfo() {
        // start_time and end_time go out as dimissionDate and allowLeaveDate and leaveCode as
        // dimissionCode, while approversIds is sent under both departmentLeaderId and approverId.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        if(btnId==null) btnId="";
        if(taskCode==null) taskCode="";
        String url =  Constants.resign_complete;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("dimissionDate", start_time)
                .addParams("allowLeaveDate",end_time)
                .addParams("departmentLeaderId",approversIds)
                .addParams("reason",reason)
                .addParams("dimissionCode",leaveCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .addParams("approverId",approversIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 修改请假---提交
     */
    private void submitLeaveInfo() {
        // Reposts the whole leave form read in initIntent, plus the action, backReason, btnId and
        // taskCode. On resCode "1" the message is shown as a toast and also passed to
        // VerificateFailedUtil.alertServerError2Login.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        LogUtils.w("请假类型：提交为：" + leave_type);
        String url;
        if(TextUtils.equals("old", "new")){
            url = Constants.leave_revise1;
        }else{
            // btnId and taskCode become "" when their extras were missing, so the form carries
            // empty values for them.
            if(btnId==null) btnId="";
            if(taskCode==null) taskCode="";
            url = Constants.leave_revise;
        }

        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("startTime", start_time)
                .addParams("endTime",end_time)
                .addParams("leaveTime",leave_time)
                .addParams("reason",reason)
                .addParams("approverId",approversIds)
                .addParams("leaveCode",leaveCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .addParams("btnId",btnId)
                .addParams("taskCode",taskCode)
                .addParams("startTime1",start_time1)
                .addParams("startTime2",start_time2)
                .addParams("endTime1",end_time1)
                .addParams("endTime2",end_time2)
                .addParams("leavePeriod",leavePeriodValue)
                .addParams("birthDate",birthtime)
                .addParams("birthImageList",birthresultImgPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 修改出差---提交
     */
    private void submitTravelInfo() {
        // Start and end go out as realityStartTime and realityEndTime, leave_time as tripTime and
        // leaveCode as id, plus province, city, dxmc, mddx and tripType.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        String url =Constants.travel_revise;
        if(btnId==null) btnId="";
        if(taskCode==null) taskCode="";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("realityStartTime", start_time)
                .addParams("realityEndTime",end_time)
                .addParams("tripTime",leave_time)
                .addParams("reason",reason)
                .addParams("approverId",approversIds)
                .addParams("id",leaveCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .addParams("btnId",btnId)
                .addParams("taskCode",taskCode)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("dxmc", dxmc)
                .addParams("mddx",mddx)
                .addParams("tripType",tripType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 修改补卡---提交
     */
    private void submitReissueInfo() {
        // Posts leaveCode as alterId, end_time as alterTime, reason as remarks and alertType as
        // alterType, together with the approver ids, type and backReason.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        String url =Constants.reissue_card_clock_auditRepair;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("approverId",approversIds)
                .addParams("alterId",leaveCode)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .addParams("alterTime",end_time)
                .addParams("remarks",reason)
                .addParams("alterType",alertType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 过路过桥费---提交
     */
    private void submitPriceMeterInfo() {
        // Sends only leaveCode as id, the approver ids, the action as type and backReason.
        showPDialog();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String backReason = mEditText.getText().toString();
        LogUtils.w("请假类型：提交为：" + leave_type);
        String url =  Constants.meter_revise;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",leaveCode)
                .addParams("approverId",approversIds)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }


                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else  if ("1".equals(resCode)){
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 采购重新提交 提交
     */
    private void submitPurchaseInfo() {
        // executionId (read from contractCode) is the id and the action is submitType. On success
        // the toast shows resMsg rather than a fixed text.
        showPDialog();
        String backReason = mEditText.getText().toString();
        // selectValue is set only by the reject-reason picker, so it stays null unless a reason
        // was picked.
        String tempValue = selectValue;
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.purchase_apply_agin;
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",executionId)
                .addParams("approverId",approversIds)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason);
        // rejectReason is added only when a reason was picked; for a PD100 rejection, reviseSubmit
        // has already required one.
        if(!StringUtil.isEmpty(tempValue))builder.addParams("rejectReason",tempValue);
       builder .build().execute(new StringCallback() {
            @Override
            public void onError(final Call call,final Exception e,final int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(final String response,final int id) {
                hidePDialog();
                LogUtils.w(response);
                if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equals(resCode)){
                        showToast(resMsg);
                        Intent mIntent = new Intent(mContext, ApproveActivity.class);
                        mIntent.putExtra("ApproveCheckType",approveCheckType );
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        enterBeginAnimation();
                        finish();
                    }else{
                        showToast(resMsg);
                    }
                }
            }
        });
    }
    /**
     * 入库重新提交 提交
     */
    private void submitStockInInfo() {
        // Same form as the purchase submit, without rejectReason, posted to
        // Constants.stock_in_submit.
        showPDialog();
        String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.stock_in_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",executionId)
                .addParams("approverId",approversIds)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast(resMsg);
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 出库申请重新提交 提交
     */
    private void submitStockOutInfo() {
        // Same form as the stock-in submit, posted to Constants.stock_out_submit.
        showPDialog();
        String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.stock_out_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",executionId)
                .addParams("approverId",approversIds)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast(resMsg);
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 用户修改提交
     */
    private void submitUnbindingInfo() {
        // Reposts the unbind_* fields read in initIntent, with unbind_jbyy as reason and
        // unbind_rzfjdz under rzfcdz, plus the approver ids, type and backReason.
        showPDialog();
        String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.unbind_revise;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",unbind_id)
                .addParams("sqr",unbind_sqr)
                .addParams("yhm",unbind_yhm)
                .addParams("rzfcdz",unbind_rzfjdz)
                .addParams("rzlx",unbind_rzlx)
                .addParams("reason",unbind_jbyy)
                .addParams("approverId",approversIds)
                .addParams("type", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast(resMsg);
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 法务建议---提交
     */
    private void submitLegalInfo() {
        // Posts the record id from contractCode, the action as submitType and the text as
        // backReason, the same way for agree, add-sign and supplementary material.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.legal_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * 合规免税申请建议---提交
     */
    private void submitExternalizationInfo() {
        // Same form as the PD020 submit, posted to Constants.externalization_submit.
        showPDialog();
        final String backReason = mEditText.getText().toString();
        final String username = SPUtils.getString( "username", "");
        final String accessKey = SPUtils.getString( "accessKey", "");
        String url =  Constants.externalization_submit;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id",contract_contractCode)
                .addParams("submitType", String.valueOf(advice_type))
                .addParams("backReason",backReason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call,final Exception e,final int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onResponse(final String response,final int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)){
                                showToast("审批完成！");
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType );
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
}
