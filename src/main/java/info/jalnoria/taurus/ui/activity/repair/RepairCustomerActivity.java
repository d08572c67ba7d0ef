/*
 * Collects a repair request, made up of a public or private repair type, contact name and phone,
 * repairer, part, appointment time, amount, fee and cost-sharing codes, a classification, a
 * description and up to four photos, and posts it to the server. initData loads the repairer and
 * part options and the classification dictionary, and the dialogs and pickers fill the form
 * fields. On submit the fields are checked by repair type. If photos are selected they are
 * compressed and uploaded first, and a successful upload chains into submitInfo with the returned
 * photo path; without photos submitInfo runs at once. Several views live in static fields so the
 * static setters can reach them, and onDestroy nulls those fields only while they still point at
 * this instance's views.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.toast.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class RepairCustomerActivity extends SwipeBackBaseActivity {
    /**
     * Request code for the image picker. onActivityResult accepts picker results only under this
     * code, and the permission request made for a normal grid item also uses it.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * onActivityResult matches results returned from the preview screen against this code.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position value -1. The item-click listener in initPhotoPick branches on the same literal.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    /**
     * Hidden by getRepairForm when the server's userShow flag is false, and left visible
     * otherwise.
     */
    @BindView(R.id.ll_repair_receiver)
    LinearLayout llRepairReceiver;
    @BindView(R.id.content1_tv_class)
    TextView content1Tvclass;
    @BindView(R.id.content1_tv_repair_time)
    EditText content1TvRepairTime;
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Public static and shared by every instance. submitInfo sends it as operateUserId; while it
     * stays at its empty default, an empty string is sent.
     */
    public static String operateUserId = "";

    /**
     * This and the following static views are bound by findViewById in initView and nulled in
     * onDestroy. The static setters and layout toggles work only between those two points, and any
     * call outside that window dereferences null.
     */
    static TextView tvRepairType;//报修类型
    /**
     * Bound to ll_select_repair_type. llRepairTime below is bound to ll_repairt_part, the same id
     * that ButterKnife binds to llRepairtPart.
     */
    static LinearLayout llRepairPart;//用户部位
    static LinearLayout llRepairTime;//存放中文时间的框
    static LinearLayout llRepairMoney;
    static TextView tvSelectReceiver;//维修人员
    static TextView tvSelectRepairType;//用户部位
    static TextView tvSelectRepairTime;//选择报修时间

    static EditText etRepairMoney;//维修金额
    static EditText writrepairEtInput;//内容
    static EditText contentEtRepairer;
    /**
     * Bound to content1_tv_repair_time, the same view that ButterKnife binds to
     * content1TvRepairTime. Its text is read as the contact phone at submit.
     */
    static EditText contentEtRepairPhone;

    /**
     * Public static value that submitInfo sends as repairPart. The part label the user sees is
     * read separately into selectPart and is not what gets sent.
     */
    public static String value = "";
    /**
     * Set to this activity in onCreate and passed to MyDialog as its context.
     */
    private RepairCustomerActivity act;
    private ImagePickerWithDeleteAdapter adapter;

    @BindView(R.id.relation_ll)
    LinearLayout relationLl; //缴费维修人
    @BindView(R.id.housetype)
    RadioButton housetype;
    @BindView(R.id.doortype)
    RadioButton doortype;
    @BindView(R.id.naturaltype)
    RadioButton naturaltype;
    @BindView(R.id.repairpay)
    RadioButton repairpay;
    @BindView(R.id.selfpay)
    RadioButton selfpay;
    @BindView(R.id.diantipay)
    RadioButton diantipay;
    @BindView(R.id.publicpay)
    RadioButton publicpay;
    @BindView(R.id.private_type)
    RadioButton privateType;
    @BindView(R.id.public_type)
    RadioButton publicType;

    @BindView(R.id.ll_repairt_part)
    LinearLayout llRepairtPart;

    @BindView(R.id.img_fee_type)
    ImageView imgFeeType;
    @BindView(R.id.img_repair_type)
    ImageView imgRepairType;
    @BindView(R.id.img_pay_type)
    ImageView imgPayType;
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;


    private MyDialog myDialog;
    /**
     * Result list from the last picker return. It is passed back as the IMAGES extra every time
     * the picker is reopened.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Photo path returned by a successful upload. It stays empty until an upload succeeds, and
     * connectNetToSubmit passes it unchanged when no photos are selected.
     */
    String resultImgPath = "";
    /**
     * The adapter holds this same list instance, so changes here show once the adapter is
     * refreshed. upLoadImg builds its request from this list's size.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Repair type code sent as repairType: "0" when the type text reads 公用, otherwise "1".
     */
    private String type;
    private String tvType;
    private String complaintClass = "";//投诉分类
    private String etReceiver;//经办人
    private String etPhone;//联系电话
    private String selectReceiver;//维修人员
    private static String selectPart;//用户部位
    private static String selectTime;//选择报修时间
    private static String money;//维修金额
    private String contents;//内容
    /**
     * Set to "1" to "4" by the fee radio buttons. A 公用 submission is blocked while it is empty.
     */
    private String mFeeType = "";//费用类别
    /**
     * Set to "1" to "3" by the cost-sharing radio buttons. Like mFeeType, it is required only for
     * 公用.
     */
    private String mPayType = "";//分摊方式

    /**
     * Complaint-class dictionary. Each successful getDicList response is appended to it, not
     * swapped in, and the same list reference is also stored in
     * InspectionProcessUtil.mRepairDictlist.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    /**
     * Every use is guarded by a null check, so the loading status is updated only when this is
     * set.
     */
    LoadingLayout mLoading;
    /**
     * Cap of four images, given to both the ImagePicker select limit and the adapter.
     */
    private int maxImgCount = 4;
    private TimePickerView pvTime;//选择时间
    /**
     * Repairer entries from getRepairForm, read by their "name" and "id" keys. mDataListPart below
     * holds part entries read by "label" and "value".
     */
    private List<JSONObject> mDataListUser = new ArrayList<>();
    private List<JSONObject> mDataListPart = new ArrayList<>();

    /**
     * Reads the static type view, so it needs initView to have run and onDestroy not to have
     * cleared the field yet.
     */
    public static String getRepairType() {
        return tvRepairType.getText().toString();
    }

    public static void setRepairType(String u) {
        tvRepairType.setText(u);
    }

    public static void setRepairReceiver(String s) {
        tvSelectReceiver.setText(s);
    }

    public static void setRepairPart(String s) {
        tvSelectRepairType.setText(s);
    }

    /**
     * Hides the part, time and money rows and resets the inputs. Money is reset to "0", not empty,
     * so the required-money check at submit still passes while its row is hidden.
     */
    public static void setLayoutGone() {
        llRepairPart.setVisibility(View.GONE);
        llRepairTime.setVisibility(View.GONE);
        llRepairMoney.setVisibility(View.GONE);
        //重置
        contentEtRepairer.setText("");
        contentEtRepairPhone.setText("");
        tvSelectReceiver.setText("");
        tvSelectRepairType.setText("");
        tvSelectRepairTime.setText("");
        etRepairMoney.setText("0");
        writrepairEtInput.setText("");
    }

    /**
     * Shows the part, time and money rows and clears the inputs. Money is cleared to empty here,
     * so the user must type a value before submit will proceed.
     */
    public static void setLayoutVisibility() {
        llRepairPart.setVisibility(View.VISIBLE);
        llRepairTime.setVisibility(View.VISIBLE);
        llRepairMoney.setVisibility(View.VISIBLE);
        //重置
        contentEtRepairer.setText("");
        contentEtRepairPhone.setText("");
        tvSelectReceiver.setText("");
        tvSelectRepairType.setText("");
        tvSelectRepairTime.setText("");
        etRepairMoney.setText("");
        writrepairEtInput.setText("");
    }

    /**
     * Binds the static views by findViewById. mTitle and repairRecyclerView are ButterKnife
     * fields, so this needs binding to have happened already.
     */
    @Override
    protected void initView() {

        tvRepairType = findViewById(R.id.tv_repair_type);
        llRepairPart = findViewById(R.id.ll_select_repair_type);
        llRepairTime = findViewById(R.id.ll_repairt_part);
        llRepairMoney = findViewById(R.id.ll_repair_money);
        tvSelectReceiver = findViewById(R.id.tv_select_receiver);
        tvSelectRepairType = findViewById(R.id.tv_select_repair_type);
        tvSelectRepairTime = findViewById(R.id.tv_select_repair_time);
        etRepairMoney = findViewById(R.id.et_repair_money);
        writrepairEtInput = findViewById(R.id.writrepair_et_input);
        contentEtRepairer = findViewById(R.id.content_et_repairer);
        // The phone field is looked up by content1_tv_repair_time, the id of the ButterKnife-bound
        // time field.
        contentEtRepairPhone = findViewById(R.id.content1_tv_repair_time);

        mTitle.setText(getResources().getString(R.string.repair_customer));

        //imagePiker相关设置
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(true);    //多选模式
        // The picker allows at most maxImgCount selections. The onActivityResult handlers rely on
        // this limit to keep the selection at four or fewer.
        imagePicker.setSelectLimit(maxImgCount);
        // The time picker must exist before the time field can be clicked, and initPhotoPick
        // attaches the adapter to the grid.
        initSelectTimePicker();
        initPhotoPick();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_repair_customer);
    }

    @Override
    protected void initListen() {
    }


    @Override
    protected void initData() {
        // Two independent requests whose responses can arrive in either order. The dialogs show
        // whatever has loaded so far.
        getRepairForm();
        getDicList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base onCreate, and act is captured here for the dialogs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        act = this;
    }


    @OnClick({R.id.include_head_goback, R.id.tv_fee_type, R.id.content_et_repairer, R.id.content1_tv_repair_time, R.id.img_repair_type, R.id.tv_select_receiver, R.id.selfpay, R.id.repairpay,
            R.id.diantipay, R.id.publicpay, R.id.naturaltype, R.id.doortype, R.id.housetype, R.id.tv_repair_type, R.id.tv_select_repair_type, R.id.tv_select_repair_time, R.id.et_repair_money,
            R.id.content1_tv_class, R.id.writrepair_et_input, R.id.repair_recyclerView, R.id.relation_ll, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Single dispatcher for every id in the @OnClick list. Ids missing from that list never
        // reach this switch.
        switch (view.getId()) {
            case R.id.tv_select_repair_time:
                // Resets the picker to the current moment each time before showing it.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_submit:
                // Captures every form value into fields, because submitInfo and the upload
                // callback read those fields later.
                etReceiver = contentEtRepairer.getText().toString().trim();
                etPhone = contentEtRepairPhone.getText().toString().trim();
                tvType = tvRepairType.getText().toString().trim();

                // Any type text other than 公用, including an empty one, maps to "1".
                if ("公用".equals(tvType)) {
                    type = "0";
                } else {
                    type = "1";
                }

                selectReceiver = tvSelectReceiver.getText().toString().trim();
                selectPart = tvSelectRepairType.getText().toString().trim();
                selectTime = tvSelectRepairTime.getText().toString().trim();
                money = etRepairMoney.getText().toString().trim();
                contents = writrepairEtInput.getText().toString().trim();

                // Money is required for both repair types, and a value of "0" is accepted.
                if (TextUtils.isEmpty(money)) {
                    showToast("请填写维修金额，没有请填0");
                    return;
                }

                // A public repair requires name, phone, description, fee code and cost-sharing
                // code. Part and time are not checked in this branch.
                if (TextUtils.equals(tvType, "公用")) {
                    if (TextUtils.isEmpty(etReceiver) || TextUtils.isEmpty(etPhone) || TextUtils.isEmpty(contents) || TextUtils.isEmpty(mFeeType) || TextUtils.isEmpty(mPayType)) {
                        showToast("请填写完整信息");
                        return;
                    }


                    // Submission starts only when the network is available; otherwise only a
                    // network error toast is shown.
                    if (RxNetUtils.isAvailable(mContext)) {
                        this.connectNetToSubmit();
                    } else {
                        showNetErrorToast();
                    }
                }

                // A private repair requires part and time but not the fee or cost-sharing codes.
                // If the type text is neither 公用 nor 私用, no branch runs and nothing is submitted.
                if (TextUtils.equals(tvType, "私用")) {
                    if (TextUtils.isEmpty(etReceiver) || TextUtils.isEmpty(etPhone) || TextUtils.isEmpty(tvType) || TextUtils.isEmpty(selectPart) || TextUtils.isEmpty(selectTime) || TextUtils.isEmpty(contents)) {
                        showToast("请填写完整信息");
                        return;
                    }


                    if (RxNetUtils.isAvailable(mContext)) {
                        this.connectNetToSubmit();
                    } else {
                        showNetErrorToast();
                    }
                }

                break;
            case R.id.content1_tv_class:
                // An empty or missing dictionary shows a toast instead of an empty dialog.
                if (dictlist == null || dictlist.size() <= 0) {
                    showToast("暂无报修分类");
                    return;
                }
                // This local array shadows the type field only inside this case. The field keeps
                // its submit-time value.
                CharSequence[] type = new CharSequence[dictlist.size()];
                for (int i = 0; i < dictlist.size(); i++) {
                    type[i] = dictlist.get(i).getLabel();
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("请选择报修分类")
                        .setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                content1Tvclass.setText(dictlist.get(which).getLabel());
                                complaintClass = dictlist.get(which).getValue();
                            }
                        }).create().show();
                break;
            // Each cost-sharing radio stores its code in mPayType, and the last one clicked wins.
            case R.id.housetype:
                mPayType = "3";
                break;
            case R.id.doortype:
                mPayType = "2";
                break;
            case R.id.naturaltype:
                mPayType = "1";
                break;
            // Each fee radio stores its code in mFeeType, and the last one clicked wins.
            case R.id.repairpay:
                mFeeType = "2";
                break;
            case R.id.selfpay:
                mFeeType = "1";
                break;
            case R.id.diantipay:
                mFeeType = "3";
                break;
            case R.id.publicpay:
                mFeeType = "4";
                break;
            // The text fields open MyDialog lists built by the helper methods below.
            case R.id.tv_repair_type:
                repairTypeDialog();
                break;
            case R.id.tv_fee_type:
                feeTypeDialog();
                break;
            case R.id.tv_pay_type:
                payTypeDialog();
                break;
            case R.id.tv_select_receiver:
                repairReceiverDialog();
                break;
            case R.id.tv_select_repair_type:
                repairPartDialog();
                break;
        }
    }

    /**
     * The same labels are passed as both the display items and the ids.
     */
    private void repairTypeDialog() {
        List<String> tempItem = new ArrayList<>();
        tempItem.add("公用");
        tempItem.add("私用");
        myDialog = new MyDialog(act, tempItem, tempItem);
        myDialog.setTitle("报修类型");
        myDialog.show();
    }

    /**
     * The four fee labels are passed as both the items and the ids.
     */
    private void feeTypeDialog(){
        List<String> tempItem = new ArrayList<>();
        tempItem.add("业主自理");
        tempItem.add("修缮基金");
        tempItem.add("电梯水泵基金");
        tempItem.add("公共设施基金");
        myDialog = new MyDialog(act, tempItem, tempItem);
        myDialog.setTitle("费用类别");
        myDialog.show();
    }

    /**
     * The three cost-sharing labels are passed as both the items and the ids.
     */
    private void payTypeDialog(){
        List<String> tempItem = new ArrayList<>();
        tempItem.add("自然幢");
        tempItem.add("门牌幢");
        tempItem.add("住宅区域");
        myDialog = new MyDialog(act, tempItem, tempItem);
        myDialog.setTitle("分摊方式");
        myDialog.show();
    }

    /**
     * Builds parallel name and id lists in matching order. If getRepairForm has not filled
     * mDataListUser yet, the dialog gets two empty lists.
     */
    private void repairReceiverDialog(){
        List<String> itemArray = new ArrayList<>();
        List<String> itemID = new ArrayList<>();
        if (mDataListUser.size() > 0) {
            for (int i = 0; i < mDataListUser.size(); i++) {
                itemArray.add(mDataListUser.get(i).getString("name"));
                itemID.add(mDataListUser.get(i).getString("id"));
            }
        }
        myDialog = new MyDialog(act, itemArray, itemID);
        myDialog.setTitle("维修人员");
        myDialog.show();
    }

    /**
     * Same as the repairer dialog, using the part entries' label and value keys.
     */
    private void repairPartDialog(){
        List<String> itemArray = new ArrayList<>();
        List<String> itemID = new ArrayList<>();
        if (mDataListPart.size() > 0) {
            for (int i = 0; i < mDataListPart.size(); i++) {
                itemArray.add(mDataListPart.get(i).getString("label"));
                itemID.add(mDataListPart.get(i).getString("value"));
            }
        }
        myDialog = new MyDialog(act, itemArray, itemID);
        myDialog.setTitle("报修部位");
        myDialog.show();
    }

    /**
     * Credentials come from SPUtils and default to empty strings when nothing is stored.
     */
    private void getRepairForm() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

            // Clearing before the request keeps repeated calls from doubling the entries.
            mDataListUser.clear();
            mDataListPart.clear();
            OkHttpUtils
                    .post()
                    .url(Constants.repair_from)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("type", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {

                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty or non-JSON response is dropped without any message.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            } else {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                List<JSONObject> listUserS = new ArrayList<>();
                                List<JSONObject> listPart = new ArrayList<>();
                                // Only resCode "0" is treated as success, and any other code shows
                                // resMsg.
                                if ("0".equals(resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            JSONObject objJson = JSON.parseObject(obj);
                                            boolean userShows = objJson.getBoolean("userShow");
                                            String type = objJson.getString("type");
                                            JSONArray userArray = objJson.getJSONArray("operateUsers");
                                            JSONArray partArray = objJson.getJSONArray("partList");
                                            // Hides the repairer row only when userShow is false.
                                            if (!userShows) {
                                                llRepairReceiver.setVisibility(View.GONE);
                                            }
                                            if (userArray != null) {
                                                for (int i = 0; i < userArray.size(); i++) {
                                                    listUserS.add(userArray.getJSONObject(i));
                                                }
                                            }

                                            if (partArray != null) {
                                                for (int j = 0; j < partArray.size(); j++) {
                                                    listPart.add(partArray.getJSONObject(j));
                                                }
                                            }


                                            // The loading status is set to 0 for a non-empty list
                                            // and 1 for an empty one. The part check runs second
                                            // and decides the final status; for example, 3 users
                                            // and 0 parts gives 0 then 1, ending at 1.
                                            if (listUserS.size() > 0) {
                                                mDataListUser.addAll(listUserS);
                                                if (mLoading != null) {
                                                    mLoading.setStatus(0);
                                                }
                                            } else {
                                                if (mLoading != null) mLoading.setStatus(1);
                                            }

                                            if (listPart.size() > 0) {
                                                mDataListPart.addAll(listPart);
                                                if (mLoading != null) {
                                                    mLoading.setStatus(0);
                                                }
                                            } else {
                                                if (mLoading != null) mLoading.setStatus(1);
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
     * Requests the complaint_class dictionary only when the network is available. Otherwise it
     * returns quietly and the class dialog reports that no classes exist.
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {

            OkHttpUtils.post().url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            } else {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            // Parses the obj array into Inspectiondict items with
                                            // fastjson and appends them.
                                            List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                            dictlist.addAll(list);
                                            InspectionProcessUtil.mRepairDictlist=dictlist;
                                        }
                                } else if (!"1".equals(resCode) && "2".equals(resCode)) {
                                        showToast(resMsg);
                                }
                            }


                        }
                    });
        }
    }

    /**
     * 选择中文时间
     */
    private void initSelectTimePicker() {

        //设置时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here and 11 below are the first and last months of
        // their years.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date with TimeUtil into the time text. Submit reads that text
                // as selectTime and sends it as bespeakDate.
                tvSelectRepairTime.setText(TimeUtil.getTimeHourWithDate(date));

            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)//滚轮文字大小
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

    }

    //选择图片
    private void initPhotoPick() {

        // A fresh list, shared by reference with the adapter.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // The delete button removes the item at that position, then hands the list back
                // and refreshes the grid.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Both branches request camera and storage permission and open the picker with
                // REQUEST_CODE_SELECT. Only the permission request code differs:
                // REQUEST_CODE_SELECT here, 600 in the other branch.
                if (position != -1) {
                    AndPermission.with(mContext)
                            .requestCode(REQUEST_CODE_SELECT)
                            .permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission( rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    // Successfully.
                                    if(AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        if (requestCode == REQUEST_CODE_SELECT) {
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            // The previous picker result and the clicked position
                                            // go to the picker as extras.
                                            intent.putExtra("IMAGES", images);
                                            intent.putExtra("position", position);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        }
                                    }else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // Failed.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }else{
                                        if (requestCode == REQUEST_CODE_SELECT) {
                                            showIncompleteAlertDialog(mContext,"拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }
                            })
                            .start();


                } else {

                    // Same flow as above under permission request code 600. The onSucceed and
                    // onFailed checks compare against 600 to match it.
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission( rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    // Successfully.
                                    if(AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        if (requestCode == 600) {
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra("IMAGES", images);
                                            intent.putExtra("position", position);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        }
                                    }else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // Failed.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }else{
                                        if (requestCode == 600) {
                                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }
                            })
                            .start();

                }
            }
        });

        // Four columns, matching the four-image cap.
        repairRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        repairRecyclerView.setHasFixedSize(true);
        repairRecyclerView.setAdapter(adapter);

    }

    //选择图片回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are accepted only with the picker's items result code and
        // REQUEST_CODE_SELECT.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // 选择返回
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }


                }
            }
        }
        // 预览返回
        else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // A preview return carries its list under extra_image_items and likewise replaces the
            // current selection.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    // 预览返回
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }


                }
            }
        }
    }

    /**
     * With photos, the upload runs first and submitInfo follows only after it succeeds. Without
     * photos, submitInfo gets resultImgPath, which is empty unless an earlier upload set it.
     */
    private void connectNetToSubmit() {
        if (selImageList != null && selImageList.size() > 0) {
            upLoadImg(selImageList);
        } else {
            submitInfo(resultImgPath);
        }
    }

    /**
     * Compresses each selected image with CompressHelper and sends the copies as repeated
     * signPhoto parts along with the credentials. Only list sizes 1 to 4 build a request, and
     * without network the method does nothing.
     */
    private void upLoadImg(final ArrayList<ImageItem> imgsList) {
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog opened here is closed on error or on a failed result. On success
            // it stays up and submitInfo's callback closes it.
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            RequestCall build = null;
            // Each size branch repeats the same pattern: compress every image, take the copy's
            // absolute path, and add it as one signPhoto file part.
            if (imgsList.size() == 1) {
                String path1 = imgsList.get(0).path;
                File compressToFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                String path11 = compressToFile1.getAbsolutePath();
                build = OkHttpUtils
                        .post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path11, new File(path11))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }

            if (imgsList.size() == 2) {
                String path1 = imgsList.get(0).path;
                String path2 = imgsList.get(1).path;

                File compressToFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressToFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));

                String path11 = compressToFile1.getAbsolutePath();
                String path21 = compressToFile2.getAbsolutePath();

                build = OkHttpUtils
                        .post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path11, new File(path11))
                        .addFile("signPhoto", path21, new File(path21))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            if (imgsList.size() == 3) {
                String path1 = imgsList.get(0).path;
                String path2 = imgsList.get(1).path;
                String path3 = imgsList.get(2).path;


                File compressToFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressToFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));
                File compressToFile3 = CompressHelper.getDefault(this).compressToFile(new File(path3));

                String path11 = compressToFile1.getAbsolutePath();
                String path21 = compressToFile2.getAbsolutePath();
                String path31 = compressToFile3.getAbsolutePath();

                build = OkHttpUtils
                        .post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path11, new File(path11))
                        .addFile("signPhoto", path21, new File(path21))
                        .addFile("signPhoto", path31, new File(path31))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            if (imgsList.size() == 4) {
                String path1 = imgsList.get(0).path;
                String path2 = imgsList.get(1).path;
                String path3 = imgsList.get(2).path;
                String path4 = imgsList.get(3).path;

                File compressToFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressToFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));
                File compressToFile3 = CompressHelper.getDefault(this).compressToFile(new File(path3));
                File compressToFile4 = CompressHelper.getDefault(this).compressToFile(new File(path4));

                String path11 = compressToFile1.getAbsolutePath();
                String path21 = compressToFile2.getAbsolutePath();
                String path31 = compressToFile3.getAbsolutePath();
                String path41 = compressToFile4.getAbsolutePath();


                build = OkHttpUtils
                        .post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path11, new File(path11))
                        .addFile("signPhoto", path21, new File(path21))
                        .addFile("signPhoto", path31, new File(path31))
                        .addFile("signPhoto", path41, new File(path41))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }

            // Sends the request built by whichever size branch matched.
            build.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                        hidePDialog();
                        return;
                    }

                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                    String resCode = resultPicEntity.getResCode();
                    String resMsg = resultPicEntity.getResMsg();
                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();

                    // Both values stay null when the response has no obj.
                    String photoPath = obj == null ? null : obj.getPhotoPath();//图片上传，服务器返回的路径 不用拼接
                    String successCount = obj == null ? null : obj.getSuccessCount();//"successCount":"1"
                    if ("0".equals(resCode)) {
                        // The path is stored so that a later submit without new photos can reuse
                        // it. An empty path stops the flow with a failure toast.
                        resultImgPath = photoPath;
                        if (!TextUtils.isEmpty(resultImgPath)) {
                            submitInfo(resultImgPath);
                        } else {
                            hidePDialog();
                            showToast("图片上传失败！");
                        }

                        // Compares the server's count with the number sent, as strings. For
                        // example, 4 images with successCount "3" gives "3" against "4" and a
                        // partial-failure toast. This check runs after submitInfo has already been
                        // started.
                        if (!"0".equals(successCount)) {
                            if (!successCount.equals("" + imgsList.size())) {
                                showToast("其中有图片上传失败！");
                            }
                        }


                    } else {
                        hidePDialog();
                        showToast(resMsg);
                    }
                }
            });


        }
    }


    /**
     * 提交信息
     */
    private void submitInfo(String attachFiles) {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        String workId = tvSelectReceiver.getText().toString().trim();

        // Opens the progress dialog again, since the upload path may have closed it or never
        // opened one.
        showPDialog();

            OkHttpUtils.post().url(Constants.repair_onLineSave).addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairUserName", etReceiver)
                    .addParams("repairType", type)
                    .addParams("repairPart", value)
                    .addParams("telphone", etPhone)
                    .addParams("bespeakDate", selectTime)
                    .addParams("money", money)
                    .addParams("feeType", mFeeType)
                    .addParams("payType", mPayType)
                    .addParams("repairClass", complaintClass)
                    .addParams("contents", contents)
                    .addParams("operateUserId", operateUserId)
                    .addParams("attachFile", attachFiles)//照片
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport error only closes the dialog and logs, without a toast.
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    LogUtils.w(response);
                    if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                        return;
                    }
                    JSONObject lockJson = JSON.parseObject(response);
                    String resCode = lockJson.getString("resCode");
                    String resMsg = lockJson.getString("resMsg");
                    // On resCode "0" the server message is shown and the activity closes. Any
                    // other code shows the message and keeps the form open for another attempt.
                    if (TextUtils.equals(resCode, "0")) {
                        showToast(resMsg);
                        finish();
                        backOutAnimation();

                    } else {
                        showToast(resMsg);
                    }
                }
            });


    }


    @Override
    protected void onDestroy() {
        //清空图片缓存
        File fileDir = RxFileUtils.getCecheFolder(mContext);
        // Deletes every file in the folder returned by RxFileUtils.getCecheFolder. File.delete
        // removes a subdirectory only when it is empty.
        if (fileDir.exists()) {
            File[] list = fileDir.listFiles();
            for (File file : list) {
                if (file.isFile()) {
                    file.getAbsoluteFile().delete();
                }
                if (file.isDirectory()) {
                    file.delete();
                }
            }
        }
        // Nulls the statics only while they still refer to this activity's view. If another
        // instance has since run initView, its bindings are left alone.
        if (tvRepairType == findViewById(R.id.tv_repair_type)) {
            tvRepairType = null;
            llRepairPart = null;
            llRepairTime = null;
            llRepairMoney = null;
            tvSelectReceiver = null;
            tvSelectRepairType = null;
            tvSelectRepairTime = null;
            etRepairMoney = null;
            writrepairEtInput = null;
            contentEtRepairer = null;
            contentEtRepairPhone = null;
        }
        // The base onDestroy runs after the cleanup.
        super.onDestroy();
    }


}
