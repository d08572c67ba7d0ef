/*
 * Screen for recording one inspection finding, either a normal result (resulttype "1") or an
 * abnormal one, and for viewing or confirming the rectification of an existing abnormal record.
 * initView reads the intent extras and the static lists in InspectionProcessUtil, then shapes the
 * form by the "execcode" mode: "0" adds, "1" edits, "2" and "3" show the record read-only with a
 * confirmation section, and the daily-log flag makes everything view-only. The save button leads
 * to reportNormal or reportAbnormal, which validate and then either pass the images to
 * uploadSinglePic or save directly. uploadSinglePic gathers server file names in imgUrlList and,
 * once all are in, calls saveNormal or saveExce. Those post the form, stamp the handle date into
 * InspectionProcessUtil.mProcessCategorydataList, post EventBus refresh events and close the
 * screen. Offline entries that did not come from a report go into InspectionProcessUtil's
 * in-memory normal and abnormal lists instead.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionExceBtn;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemNormal;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.event.Event_Refresh_Inspection_detail_List;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 巡检异常及正常情况录入
public class InspectionAddExceActivity extends BaseActivity {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    /**
     * Area text. In the in-room case it holds the floor name from the intent. saveExce puts it in
     * front of the typed explanation, so the server's exceExplain is this text followed directly
     * by the explanation.
     */
    @BindView(R.id.my_abnormal_area)
    TextView myAbnormalArea;
    @BindView(R.id.area_tip_title)
    TextView myArea;
    @BindView(R.id.explain_title)
    TextView myExplain;
    @BindView(R.id.picture_title)
    TextView myPicture;
    /**
     * Deadline row. Its visibility decides whether saveExce sends the deadline: when it is hidden,
     * rectificationPeriod goes out empty.
     */
    @BindView(R.id.rectification_period_layout)
    LinearLayout myRectificationPeriod;
    /**
     * Shows the deadline as text formatted by TimeUtil.getTimeWithData. That same text is what
     * saveExce sends, not a timestamp.
     */
    @BindView(R.id.my_rectification_period)
    TextView myRectificationPeriodTv;
    @BindView(R.id.problem_attribution_layout)
    LinearLayout myProblemAttribution;
    /**
     * Label of the chosen problem-attribution dictionary entry. reportAbnormal refuses to submit
     * while it is empty. The matching value is kept separately in mDictValue.
     */
    @BindView(R.id.my_abnormal_group)
    TextView myAbTvGroup;
    @BindView(R.id.txt_explain)
    EditText mTxtExplain;
    @BindView(R.id.confirm_imglist)
    RecyclerView mConfirmimglist;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    /**
     * Page heading. initView sets it per mode (add, edit, status update, view).
     */
    @BindView(R.id.my_tv_group)
    TextView myTvGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView; //检查拍照图片
    @BindView(R.id.ll_select_group)
    LinearLayout llSelectGroup;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.img_arrow_click)
    ImageView imgArrowClick;
    @BindView(R.id.ll_start_order)
    LinearLayout startOrderLl;
    //异常结果
    @BindView(R.id.ll_result)
    LinearLayout ResultLl;
    @BindView(R.id.txt_result)
    TextView txtResult;
    //整改情况确认
    @BindView(R.id.confirm_ll)
    LinearLayout confirmLl;
    @BindView(R.id.confirm_status)
    RadioGroup confirmStatus;
    @BindView(R.id.confirmyes)
    RadioButton confirmyes;
    @BindView(R.id.confirmno)
    RadioButton confirmno;
    /**
     * Yes/no group whose buttons set mPdFlgCheck through the click listeners attached in initView.
     */
    @BindView(R.id.detail_status)
    RadioGroup detailStatus;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;  //异常区域
    @BindView(R.id.ll_button_confirm)
    LinearLayout ll_button_confirm;
    /**
     * Date picker for the rectification deadline. It is built in initTimePicker and opened from
     * the deadline row in onClick.
     */
    private TimePickerViewNormal mTimePicker;
    /**
     * Index preselected in the attribution dialog. It starts at 0, so the first open highlights
     * the first entry even when a record's mDictValue points elsewhere. After a choice it holds
     * the chosen index.
     */
    private int mValueType;
    /**
     * Request code under which both the add-tile picker and the camera picker return their images,
     * handled in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_AUDIT_SELECT = 102; //审核图片选择回调code
    public static final int REQUEST_CODE_AUDIT_PREVIEW = 103; //审核图片预览回调code
    private ImagePickerWithDeleteAdapter adapter; //检查添加图片适配器
    private ImagePickerWithDeleteAdapter mAuditAdapter; //审核添加图片适配器
    /**
     * Limit passed to the picker's select limit and to both image adapters. onActivityResult
     * repeats the same bound as a literal 4.
     */
    private int maxImgCount = 4;               //允许选择最大图片
    /**
     * Position value compared in the image-click listener. A click at this position opens the
     * picker with TAKE false; a click at any other position opens it with TAKE true.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Last batch of items returned by the picker, reused by every branch of onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Images of the inspection itself. The reference is replaced in initPhotoPick, when a stored
     * normal item is loaded and when an existing record carries a local list. Anything that still
     * points at an older list will then disagree with the adapter.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<ImageItem>(); //检查选择的图片路径
    /**
     * Rectification-confirmation images. They are shown only in modes "2", "3" and the daily-log
     * view, where initAuditPhotoPick replaces this list with a fresh one bound to mAuditAdapter.
     */
    private ArrayList<ImageItem> mAuditSelImageList = new ArrayList<ImageItem>();
    private ArrayList<InspectionExceBtn> excebtnlist;
    /**
     * Only read when building picked images' names; nothing in this class assigns it.
     */
    private String address = "";
    /**
     * pdFlg sent to the server: "1" when the yes radio is checked, "0" for no, "" when the clicked
     * radio ends up unchecked. An existing record presets it in initView.
     */
    private String mPdFlgCheck = "";
    /**
     * Server id of the abnormal record, sent as "id" by saveExce. saveExceLocal stores it on the
     * item it builds.
     */
    private String mProcessExecId = "";
    /**
     * Local UUID of an offline abnormal record. saveExceLocal uses it to find the entry to
     * overwrite in InspectionProcessUtil.mExecItemlist.
     */
    private String mProcessExecLocalId = "";
    /**
     * Value (not label) of the problem-attribution dictionary entry, sent as targetType. Defaults
     * are "5" for inspection type 6 and "6" for type 7 when adding an abnormal item.
     */
    private String mDictValue = "";
    /**
     * Joined audit image names. Only uploadSinglePic's upload path fills it, and only in modes "2"
     * and "3". saveExce sends it as auditImgUrl.
     */
    private String mAuditImgpath = "";
    /**
     * Rectification confirmation sent as auditRes: "1" confirmed, "0" not, "" when the clicked
     * radio is unchecked.
     */
    private String mauditRes = "";
    /**
     * Full image paths handed to the preview screen by showpiclisnter, in the order they were
     * loaded.
     */
    private ArrayList<String> imgdatas = new ArrayList<String>();
    /**
     * Full audit image URLs handed to the preview by showauditpiclisnter.
     */
    private ArrayList<String> Auditimgdatas = new ArrayList<String>();
    /**
     * Semicolon-joined file names produced by uploadSinglePic and passed on as the imgUrl of the
     * save call.
     */
    String resultImgPath = "";
    /**
     * Problem-attribution dictionary. initView makes this the same list object as
     * InspectionProcessUtil.mDictlist, so changes made by getDicList show up in both.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();// 问题归属字典列表
    /**
     * Screen mode from the "execcode" extra: "0" add, "1" edit, "2"/"3" confirmation view. It
     * starts as "0", which matters because initPhotoPick reads it before initView copies the
     * extra. Integer.valueOf parses it in onClick and both save paths.
     */
    private String mExecBtnCode = "0";
    private String mExecId = "0";
    /**
     * Chooses which path through mProcessCategorydataList receives the handle date after a save.
     * The through-area path is used when true, the direct item path when false.
     */
    private boolean mIsInRoom = false;
    /**
     * When the network check fails, true still sends the entry down the upload and save route.
     * False stores it locally instead.
     */
    private boolean mIsFromReport = false;
    private boolean isFromDailyLog = false;    //是否从工作日志进入
    /**
     * "1" selects the normal-result form and reportNormal. Any other value, including null,
     * selects the abnormal form and reportAbnormal.
     */
    private String resultType = ""; //巡查结果
    /**
     * Existing abnormal record passed as the "entity" extra. When it is null, initView treats the
     * screen as a new entry.
     */
    private InspectionProcessItemExce mItemExce;
    /**
     * Index into mProcessCategorydataList used when writing mHandleDate after a successful save.
     */
    private int mTaskParentIndex;    //任务默认位置
    /**
     * Index of the process item inside the chosen category or area.
     */
    private int mProcessParentIndex; //任务步骤默认位置
    /**
     * Index of the area inside the category, used only when mIsInRoom is true.
     */
    private int mProcessAreaIndex; //任务步骤子项位置
    private int mInspectionType = 0; //巡检类型（6工程，7绿化）
    private ArrayList<InspectionProcessItemNormal> myNormallist;
    /**
     * Value copied into the matching shared process item's handle date once the server accepts the
     * save.
     */
    private String mHandleDate = "";
    /**
     * Process item id. It is taken from the record when one is given, otherwise from the "id"
     * extra. It is sent as processItemId for abnormal saves and as id for normal saves.
     */
    private String mId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_add_exce);
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. onEventRefresh gives this registration its
        // subscriber method.
        EventBus.getDefault().register(this);
        dictlist = InspectionProcessUtil.mDictlist;
        // These three must run before the mode branches below, which call methods on adapter.
        // initPhotoPick runs while mExecBtnCode still holds its initial "0", so the add and delete
        // listeners are always attached; the view-only branches later override the click listener.
        initTimePicker();
        initImagePicker();
        initPhotoPick();
        Intent intent = getIntent();
        mInspectionType = intent.getIntExtra("inspectiontype", 0);
        myNormallist = InspectionProcessUtil.mNormalItemlist;
        resultType = intent.getStringExtra("resulttype");
        mExecId = intent.getStringExtra("idfromreport");
        mIsFromReport = intent.getBooleanExtra("mIsFromReport", false);
        mExecBtnCode = intent.getStringExtra("execcode");
        mTaskParentIndex = intent.getIntExtra("parentindex", 0);
        // The remaining extras are read through getIntent(), which returns the same intent as the
        // local variable.
        mProcessParentIndex = getIntent().getIntExtra("processparentindex", 0);
        mProcessAreaIndex = getIntent().getIntExtra("areaindex", 0);
        mIsInRoom = getIntent().getBooleanExtra("inroom", false);
        isFromDailyLog = getIntent().getBooleanExtra("isDailyLog", false);
        mHandleDate = getIntent().getStringExtra("handledate");
        ll_area.setVisibility(View.GONE);
        // Inside a room the area is the passed floor name and is not clickable. Elsewhere only the
        // explanation hint changes, according to resultType.
        if (mIsInRoom) {
            String name = intent.getStringExtra("floorName");
            myAbnormalArea.setText(name);
            myAbnormalArea.setClickable(false);
        } else {
            if (!TextUtils.isEmpty(resultType) && resultType.equals("1")) {
                mTxtExplain.setHint("请描述巡检状况");
            } else {
                mTxtExplain.setHint("请详细描述异常所在位置以及问题详情");
            }
        }
        // A missing "execcode" extra becomes "0", so the TextUtils.equals checks and later
        // Integer.valueOf calls see the add mode rather than null.
        if (mExecBtnCode == null)
            mExecBtnCode = "0";
        // Null when no "entity" extra was put, which selects the new-entry branch near the end of
        // this method.
        mItemExce = (InspectionProcessItemExce) intent.getExtras().getSerializable("entity");
        // Read-only presentation: the explanation and yes/no are locked, images only open the
        // preview, and the confirmation section with its own image grid is shown. mAuditAdapter is
        // created only in this branch, which is why later code checks it for null in modes "0" and
        // "1".
        if (TextUtils.equals(mExecBtnCode, "2") || TextUtils.equals(mExecBtnCode, "3") || isFromDailyLog) {
            mTxtExplain.setEnabled(false);
            yes.setClickable(false);
            no.setClickable(false);
            adapter.setShowDelete(false);
            buttonConfirm.setText("确认");
            myTvGroup.setText("状态更新");
            // The period is a millisecond timestamp; zero means none was set, and the row is then
            // hidden.
            if (mItemExce != null && mItemExce.getRectificationPeriod() != 0) {
                myRectificationPeriod.setVisibility(View.VISIBLE);
                myRectificationPeriodTv.setText(TimeUtil.getTimeWithData(new Date(mItemExce.getRectificationPeriod())));
            } else {
                myRectificationPeriod.setVisibility(View.GONE);
            }
            adapter.setOnItemClickListener(showpiclisnter);
            confirmLl.setVisibility(View.VISIBLE);
            initAuditPhotoPick();
            // Radio click handlers record the state after the click. A button that ends unchecked
            // clears mauditRes rather than leaving the old value.
            confirmyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final boolean checked = ((CompoundButton) view).isChecked();
                    if (checked) {
                        mauditRes = "1";
                    } else
                        mauditRes = "";
                }
            });
            confirmno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final boolean checked = ((CompoundButton) view).isChecked();
                    if (checked) {
                        mauditRes = "0";
                    } else
                        mauditRes = "";
                }
            });
        } else if (TextUtils.equals(mExecBtnCode, "1") || TextUtils.equals(mExecBtnCode, "0")) {
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final boolean checked = ((CompoundButton) view).isChecked();
                    if (checked) {
                        mPdFlgCheck = "1";
                    } else
                        mPdFlgCheck = "";
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final boolean checked = ((CompoundButton) view).isChecked();
                    if (checked) {
                        mPdFlgCheck = "0";
                    } else
                        mPdFlgCheck = "";
                }
            });
            // Normal-result form: labels switch to normal wording, and the attribution and
            // deadline rows are hidden because saveNormal sends neither.
            if (!TextUtils.isEmpty(resultType) && resultType.equals("1")) {
                myArea.setText("巡检区域");
                myExplain.setText("正常说明");
                mTxtExplain.setHint("请描述巡检状况");
                myPicture.setText("正常图片");
                myProblemAttribution.setVisibility(View.GONE);
                myRectificationPeriod.setVisibility(View.GONE);
                buttonConfirm.setText("保存");
                myTvGroup.setText("正常添加");
                String nowId = getIntent().getStringExtra("id");
                // Preloads an offline normal item whose id equals the "id" extra. Its image list
                // becomes selImageList, so the adapter and later saves use that list object.
                if (myNormallist != null && myNormallist.size() > 0) {
                    for (int i = 0; i < myNormallist.size(); i++) {
                        if (!TextUtils.isEmpty(nowId) && myNormallist.get(i).getId().equals(nowId)) {
                            String normal_explain = myNormallist.get(i).getExplain();
                            mTxtExplain.setText(normal_explain);
                            selImageList = myNormallist.get(i).getImgsList();
                            adapter.setImages(selImageList);
                        }
                    }
                }
                // Extras override the stored item: a non-empty "explain" replaces the text, and a
                // non-empty "img" string is parsed by showRecyclerView, which appends to the
                // images loaded above.
                String myexplain = getIntent().getStringExtra("explain");
                String myimg = getIntent().getStringExtra("img");
                if (!TextUtils.isEmpty(myexplain))
                    mTxtExplain.setText(myexplain);
                if (!TextUtils.isEmpty(myimg))
                    showRecyclerView(myimg);
            } else {
                myArea.setText("异常区域");
                myExplain.setText("异常说明");
                mTxtExplain.setHint("请详细描述异常所在位置以及问题详情");
                myPicture.setText("异常图片");
                // A record with a saved deadline shows it. Otherwise the row is made visible with
                // a default date from DateUtils.getNextDay applied to now with 3.
                if (mItemExce != null && mItemExce.getRectificationPeriod() != 0) {
                    myRectificationPeriodTv.setText(TimeUtil.getTimeWithData(new Date(mItemExce.getRectificationPeriod())));
                } else {
                    myRectificationPeriod.setVisibility(View.VISIBLE);
                    Date sevenDayDate = DateUtils.getNextDay(new Date(),3);
                    myRectificationPeriodTv.setText(TimeUtil.getTimeWithData(sevenDayDate));
                }
                myProblemAttribution.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mExecBtnCode, "1")) {
                    buttonConfirm.setText("保存");
                    myTvGroup.setText("修改异常");
                } else {
                    buttonConfirm.setText("保存");
                    myTvGroup.setText("异常添加");
                }
            }
        }
        // Existing record: copy its ids and explanation, then show the dictionary label whose
        // value equals the record's targetType. The last match wins, and with no match the label
        // keeps its previous text.
        if (mItemExce != null) {
            mProcessExecLocalId = mItemExce.getLocalid();
            mProcessExecId = mItemExce.getId();
            mId = mItemExce.getProcessItemId();
            mTxtExplain.setText(mItemExce.getExceExplain());
            mDictValue = mItemExce.getTargetType();
            if (dictlist != null && dictlist.size() > 0) {
                for (int i = 0; i < dictlist.size(); i++) {
                    if (TextUtils.equals(dictlist.get(i).getValue(), mDictValue)) {
                        myAbTvGroup.setText(dictlist.get(i).getLabel());
                    }
                }
            }

            // A locally stored record keeps its ImageItem list and also seeds the preview paths. A
            // server record only has the semicolon-joined name string, which showRecyclerView
            // expands into full URLs.
            if (mItemExce.getImgsList() != null) {
                selImageList = mItemExce.getImgsList();
                adapter.setImages(selImageList);
                for (ImageItem item : selImageList) {
                    imgdatas.add(item.path);
                }
            } else {
                showRecyclerView(mItemExce.getImgUrl());
            }
            // A handleRes of "1" shows the rectification photos read-only. Any other non-null
            // value hides the confirmation section and disables saving. With no handleRes, saving
            // stays enabled only in edit mode "1".
            if (mItemExce.getHandleRes() != null) {
                if ("1".equals(mItemExce.getHandleRes())) {
                    if (mAuditAdapter != null) {
                        mAuditAdapter.setShowDelete(false);
                        mAuditAdapter.setOnItemClickListener(showauditpiclisnter);
                    }
                    showAuditRecyclerView(mItemExce.getHandleImgUrl());
                } else {
                    confirmLl.setVisibility(View.GONE);
                    buttonConfirm.setEnabled(false);
                    imgArrow.setVisibility(View.GONE);
                 }
            }else {
                confirmLl.setVisibility(View.GONE);
                if (!TextUtils.equals(mExecBtnCode, "1")){
                    buttonConfirm.setEnabled(false);
                }
            }
            if (mItemExce.getResult() != null) {
                ResultLl.setVisibility(View.VISIBLE);
                txtResult.setText(mItemExce.getResult());
            }
            // Any pdFlg other than "1", including null, checks no and sends "0".
            if (TextUtils.equals(mItemExce.getPdFlg(), "1")) {
                yes.setChecked(true);
                mPdFlgCheck = "1";
            } else {
                no.setChecked(true);
                mPdFlgCheck = "0";
            }
            // An audit result of "1" hides the save button and locks both confirmation radios. Any
            // other value checks no and presets "0", so mode "2" validation then only depends on
            // the audit images.
            if (TextUtils.equals(mItemExce.getAuditRes(), "1")) {
                confirmyes.setChecked(true);
                mauditRes = "1";
                ll_button_confirm.setVisibility(View.GONE);
                buttonConfirm.setVisibility(View.GONE);
                confirmyes.setClickable(false);
                confirmno.setClickable(false);
            } else {
                confirmno.setChecked(true);
                mauditRes = "0";
            }
        } else {
            // New entry: the process item id comes from the "id" extra, and an abnormal entry gets
            // a default department by inspection type. Only type 7 then looks up the label in the
            // dictionary.
            mId = getIntent().getStringExtra("id");
            if (mInspectionType == 6 && !TextUtils.isEmpty(resultType) && !resultType.equals("1")) {
                mDictValue = "5"; //默认工程维保部
                myAbTvGroup.setText("工程维保部");
            } else if (mInspectionType == 7 && !TextUtils.isEmpty(resultType) && !resultType.equals("1")) {
                mDictValue = "6";
                myAbTvGroup.setText("绿化部");
                for (Inspectiondict mInspectiondict : dictlist) {
                    if (mDictValue.equals(mInspectiondict.getValue()))
                        myAbTvGroup.setText(mInspectiondict.getLabel());
                }
            }
        }
        // Daily-log view disables every input and both grids' delete buttons. mAuditAdapter is not
        // null here because isFromDailyLog also sent control through the branch that calls
        // initAuditPhotoPick.
        if (isFromDailyLog) {
            myTvGroup.setText("查看异常");
            buttonConfirm.setVisibility(View.GONE);
            mTxtExplain.setEnabled(false);
            yes.setClickable(false);
            no.setClickable(false);
            confirmyes.setClickable(false);
            confirmno.setClickable(false);
            adapter.setOnItemClickListener(showpiclisnter);
            confirmLl.setVisibility(View.VISIBLE);
            mAuditAdapter.setOnItemClickListener(showauditpiclisnter);
            adapter.setShowDelete(false);
            mAuditAdapter.setShowDelete(false);
        }
    }

    @Override
    protected void initData() {
        TextUtils.isEmpty(mExecId);
    }

    private void initImagePicker() {
        // Settings go on the picker's shared singleton: single selection with the camera tile
        // shown, no cropping, and at most maxImgCount images.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(false);//设置选中模式（多选或者单选）
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
    }

    /**
     * Expands a server string of names into full URLs under Constants.imgbase + "/upload/images/",
     * appending to selImageList and imgdatas. String.split drops trailing empty parts, so
     * "a.jpg;b.jpg;" yields two items and "a.jpg" yields one. Empty or null input leaves the grid
     * untouched.
     */
    private void showRecyclerView(String mImgUrl) {
        if (!TextUtils.isEmpty(mImgUrl)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mImgUrl.contains(";")) {
                String[] mImglist;
                mImglist = mImgUrl.split(";");
                for (String mPicpath : mImglist) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.path = Constants.imgbase + "/upload/images/" + mPicpath;
                    takePhoto.mimeType = "mime_type";
                    selImageList.add(takePhoto);
                    imgdatas.add(takePhoto.path);
                }
                adapter.setImages(selImageList);
            } else {
                ImageItem takePhoto = new ImageItem();
                takePhoto.path = Constants.imgbase + "/upload/images/" + mImgUrl;
                takePhoto.mimeType = "mime_type";
                selImageList.add(takePhoto);
                adapter.setImages(selImageList);
                imgdatas.add(takePhoto.path);
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 请求数据字典
    private void getDicList() {
        SPUtils.getString("username", "");
        SPUtils.getString("accessKey", "");
        // Without a network the request is skipped silently; onResume tries again whenever the
        // list is still empty.
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "inspection_problem_type")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        // On resCode "0" with a non-empty "obj" array, the entries replace
                        // dictlist's contents. Any other code shows resMsg, and a blank or
                        // malformed response is ignored.
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> listboby = JSON.parseArray(obj, Inspectiondict.class);
                                        // Clearing and refilling keeps the list object that
                                        // initView shared with InspectionProcessUtil.mDictlist. If
                                        // the static field points elsewhere, that list is emptied
                                        // and then pointed at this one, so both end up the same
                                        // list.
                                        dictlist.clear();
                                        dictlist.addAll(listboby);
                                        if (InspectionProcessUtil.mDictlist != dictlist)
                                            InspectionProcessUtil.mDictlist.clear();
                                        InspectionProcessUtil.mDictlist = dictlist;
                                        for (Inspectiondict inspectiondict : dictlist) {
                                            LogUtils.w("inspectiondict:{}", inspectiondict);
                                        }
                                    }
                                } else
                                    showToast(resMsg);
                            }
                        }
                    });
        }
    }

    private void initPhotoPick() {
        // A fresh list bound to a new adapter. Every later reassignment of selImageList must be
        // followed by adapter.setImages, or the grid keeps showing the old list.
        selImageList = new ArrayList<ImageItem>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        if (TextUtils.equals(mExecBtnCode, "1") || TextUtils.equals(mExecBtnCode, "0")) {
            // The delete tile removes the item only when the position is inside the list, then
            // refreshes the grid. The daily-log view ignores deletes.
            adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    if (!isFromDailyLog) {
                        // 图片删除点击事件
                        if (selImageList != null && selImageList.size() > position) {
                            selImageList.remove(position);
                        }
                        adapter.setImages(selImageList);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            //事件跳转
            adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == IMAGE_ITEM_ADD) {
                        // The permission request code (600 or 100) is echoed back to onSucceed and
                        // onFailed, and the picker opens only when that code matches. Both
                        // branches return through REQUEST_CODE_SELECT.
                        AndPermission.with(mContext).requestCode(600).permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int i, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int i, List<String> list) {
                                // Camera and storage are checked again, and the picker opens only
                                // when both are granted. Otherwise the never-ask dialog is shown.
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (i == 600) {
                                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                                        intent.putExtra("TAKE", false);

                                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // Permanently denied permissions lead to the never-ask dialog. A
                                // plain denial shows an alert explaining that taking and choosing
                                // photos is unavailable.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    if (requestCode == 600) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        }).start();
                    } else {
                        AndPermission.with(mContext).requestCode(100).permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int i, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int i, List<String> list) {
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (i == 100) {
                                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                                        intent.putExtra("TAKE", true);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    if (requestCode == 100) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        }).start();
                    }
                }
            });
        }
        // Both grids use four columns, matching the image limit.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Same expansion as showRecyclerView, but it fills mAuditSelImageList and Auditimgdatas. It
     * does nothing when mAuditAdapter was never created, as in modes "0" and "1". The grid is
     * shown but disabled.
     */
    private void showAuditRecyclerView(String mImgUrl) {
        if (mAuditAdapter != null) {
            if (!TextUtils.isEmpty(mImgUrl)) {
                mConfirmimglist.setVisibility(View.VISIBLE);
                mConfirmimglist.setEnabled(false);
                if (mImgUrl.contains(";")) {
                    String[] mImglist;
                    mImglist = mImgUrl.split(";");
                    for (String mPicpath : mImglist) {
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.path = Constants.imgbase + "/upload/images/" + mPicpath;
                        takePhoto.mimeType = "mime_type";
                        mAuditSelImageList.add(takePhoto);
                        Auditimgdatas.add(takePhoto.path);
                    }
                    mAuditAdapter.setImages(mAuditSelImageList);
                } else {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.path = Constants.imgbase + "/upload/images/" + mImgUrl;
                    takePhoto.mimeType = "mime_type";
                    mAuditSelImageList.add(takePhoto);
                    mAuditAdapter.setImages(mAuditSelImageList);
                    Auditimgdatas.add(takePhoto.path);
                }
            }
        }
    }

    //事件跳转
    ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener showpiclisnter = new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // A repeated tap on the same view within the anti-shake window is dropped, so the
            // preview opens only once.
            if (Constants.antiShakeUtil.check(view.getId())) { // 判断是否多次点击
                return;
            }
            // The drawing cache supplies the bitmap for the thumbnail scale-up transition. The
            // preview pages over imgdatas, which holds the URLs added by showRecyclerView or the
            // paths of a stored local list, starting at the tapped position.
            view.setDrawingCacheEnabled(true);
            ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
            Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
            ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());
        }
    };
    //事件跳转
    ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener showauditpiclisnter = new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            if (Constants.antiShakeUtil.check(view.getId())) { // 判断是否多次点击
                return;
            }
            // Same preview as showpiclisnter, but it pages over the audit image URLs in
            // Auditimgdatas.
            view.setDrawingCacheEnabled(true);
            ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
            Intent intent = ShowOriginPicActivity.getPageIntent(mContext, Auditimgdatas, position, null);
            ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());
        }
    };

    /**
     * Gives the confirmation grid its own list and adapter. No item click listener is set here;
     * initView attaches showauditpiclisnter in the cases where audit photos are shown.
     */
    private void initAuditPhotoPick() {
        mAuditSelImageList = new ArrayList<ImageItem>();
        mAuditAdapter = new ImagePickerWithDeleteAdapter(mContext, mAuditSelImageList, maxImgCount);
        mAuditAdapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {    //图片删除点击事件
                if (!isFromDailyLog) {
                    mAuditSelImageList.remove(position);
                    mAuditAdapter.setImages(mAuditSelImageList);
                    mAuditAdapter.notifyDataSetChanged();
                }
            }
        });
        mConfirmimglist.setLayoutManager(new GridLayoutManager(mContext, 4));
        mConfirmimglist.setHasFixedSize(true);
        mConfirmimglist.setAdapter(mAuditAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results append to the grid they belong to, and each new item gets the current
        // time and a name derived from address. The size test uses the count before adding; with
        // single selection each return adds one image, so three images grow to four and the next
        // pick is refused with a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS)//图片选择回调  success
        {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            imageItem.setName(address + ",");
                        }
                        adapter.setImages(selImageList);
                    } else
                        showToast("只能选择4张图片哦~");

                }
            } else if (data != null && requestCode == REQUEST_CODE_AUDIT_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mConfirmimglist.setVisibility(View.VISIBLE);
                    if (mAuditSelImageList != null && mAuditSelImageList.size() < 4) {
                        mAuditSelImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            imageItem.setName(address + ",");
                        }
                        mAuditAdapter.setImages(mAuditSelImageList);
                    } else
                        showToast("只能选择4张图片哦~");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//点击返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    mConfirmimglist.setVisibility(View.VISIBLE);
                    // The list is cleared before the size test, so the test always passes and the
                    // whole returned list is kept.
                    mAuditSelImageList.clear();
                    if (mAuditSelImageList != null && mAuditSelImageList.size() < 4) {
                        mAuditSelImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            imageItem.setName(address);
                        }
                        mAuditAdapter.setImages(mAuditSelImageList);
                    } else
                        showToast("只能选择4张图片哦~");
                } else
                    mConfirmimglist.setVisibility(View.GONE);
            } else if (data != null && requestCode == REQUEST_CODE_AUDIT_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    mConfirmimglist.setVisibility(View.VISIBLE);
                    mAuditSelImageList.clear();
                    if (mAuditSelImageList != null && selImageList.size() < 4) {
                        mAuditSelImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            imageItem.setName(address);
                        }
                        mAuditAdapter.setImages(mAuditSelImageList);
                    } else
                        showToast("只能选择4张图片哦~");
                } else
                    mConfirmimglist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each local file is compressed and uploaded in its own asynchronous request, while http
     * images only contribute their file name. Every completion adds one name to imgUrlList, and
     * the one that makes its size equal the input count joins all names with ";" and calls the
     * save. Names therefore appear in completion order, and a failed upload means the save is
     * never reached. picType is not read.
     */
    private void uploadSinglePic(final ArrayList<ImageItem> imgsList, final int picType, final int resType) { //resType 0异常 1 正常
        showPDialog();
        // Restarts the collection. A second call before earlier uploads finish would mix both
        // batches in the shared list.
        imgUrlList.clear();
        for (int i = 0; i < imgsList.size(); i++) {
            final String path = imgsList.get(i).path;
            if (!path.startsWith("http")) {
                String userName1 = SPUtils.getString("username", "");
                String accessKey1 = SPUtils.getString("accessKey", "");
                String compressedPath = CompressHelper.getDefault(this).compressToFile(new File(path)).getAbsolutePath();
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", compressedPath, new File(compressedPath))
                        .addParams("username", userName1)
                        .addParams("accessKey", accessKey1)
                        .build()
                        .execute(new StringCallback() {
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
                                // The response is parsed with Gson into ResultPicEntity. A resCode
                                // other than "0" hides the dialog and shows resMsg.
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                if ("0".equals(resCode)) {
                                    ResultPicEntity.NumBean numBean = resultPicEntity.getObj();
                                    if (numBean == null)
                                        return;
                                    String photoPath = numBean.getPhotoPath();
                                    String successCount = numBean.getSuccessCount();
                                    if (!TextUtils.isEmpty(photoPath)) {
                                        // The returned photoPath loses its final character before
                                        // being stored; an empty path adds nothing, so that batch
                                        // can never reach the full count.
                                        photoPath = photoPath.substring(0, photoPath.length() - 1);
                                        imgUrlList.add(photoPath);
                                    }
                                    LogUtils.e("上传图片后获得地址：" + photoPath);
                                    // Example with three images, one http and two local: the http
                                    // name is added at once (size 1), and whichever upload
                                    // finishes second brings the size to 3 and triggers the save
                                    // with "x;y;z;".
                                    if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                                        StringBuilder builder = new StringBuilder();
                                        for (String s : imgUrlList) {
                                            builder.append(s).append(";");
                                        }
                                        resultImgPath = builder.toString();
                                        // Only this upload path copies the joined names into
                                        // mAuditImgpath for modes "2" and "3". The http-only path
                                        // below leaves it unchanged.
                                        if (TextUtils.equals(mExecBtnCode, "2") || TextUtils.equals(mExecBtnCode, "3")) {
                                            mAuditImgpath = builder.toString();
                                        }
                                        LogUtils.e("拼接的地址33333：" + resultImgPath);
                                        if (resType == 0) {
                                            saveExce(resultImgPath);
                                        } else {
                                            saveNormal(resultImgPath);
                                        }
                                    }
                                    // A successCount of "0" from the server shows a warning toast.
                                    // This check runs after the save call above may already have
                                    // been made.
                                    if ("0".equals(successCount)) {
                                        hidePDialog();
                                        showToast("其中有图片上传失败！");
                                    }
                                } else {
                                    hidePDialog();
                                    showToast(resMsg);
                                }
                            }
                        });
            } else {
                LogUtils.w("截止前： " + path);
                // For an http image only the tail from the slash before the file name is kept:
                // indexOf("images/") finds the "i" and +7 skips past "images/", so
                // ".../upload/images/a.jpg" is stored as "a.jpg".
                String photoPath = path.substring(path.indexOf("images/") + 7, path.length());
                imgUrlList.add(photoPath);
                // When every image already lives on the server, all names are collected
                // synchronously in this loop, and the save runs on its last pass.
                if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : imgUrlList) {
                        builder.append(s).append(";");
                    }
                    resultImgPath = builder.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                    if (resType == 0) {
                        saveExce(resultImgPath);
                    } else {
                        saveNormal(resultImgPath);
                    }
                }
            }
        }
    }

    /**
     * Offline abnormal save. Mode "0" gives the item a new UUID, appends it to
     * InspectionProcessUtil.mExecItemlist and opens the abnormal list screen. Other modes
     * overwrite every entry whose local id matches mProcessExecLocalId. Nothing is sent to the
     * server.
     */
    private void saveExceLocal() {
        InspectionProcessItemExce execItem = new InspectionProcessItemExce();
        execItem.setId(mProcessExecId);
        execItem.setImgsList(selImageList);
        execItem.setAuditimgsList(mAuditSelImageList);
        execItem.setExceExplain(mTxtExplain.getText().toString());
        execItem.setPdFlg(mPdFlgCheck);
        execItem.setProcessItemId(mId);
        execItem.setTargetType(mDictValue);
        execItem.setBtnCode(mExecBtnCode);
        execItem.setAuditRes(mauditRes);
        // Integer.valueOf parses the mode string; "0" is the add case.
        if (Integer.valueOf(mExecBtnCode) == 0) {
            execItem.setLocalid(UUID.randomUUID().toString());
            InspectionProcessUtil.mExecItemlist.add(execItem);
            Intent intent = new Intent();
            intent.setClass(this, InspectionExceListActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("firtfromParent", false);
            intent.putExtra("parentindex", mTaskParentIndex);
            intent.putExtra("processparentindex", mProcessParentIndex);
            intent.putExtra("areaindex", mProcessAreaIndex);
            intent.putExtra("inroom", mIsInRoom);
            startActivity(intent);
            finish();
        } else {
            for (int i = 0; i < InspectionProcessUtil.mExecItemlist.size(); i++) {
                if (TextUtils.equals(InspectionProcessUtil.mExecItemlist.get(i).getLocalid(), mProcessExecLocalId))
                    InspectionProcessUtil.mExecItemlist.set(i, execItem);
            }
            finish();
        }
    }

    /**
     * Offline upsert into InspectionProcessUtil.mNormalItemlist keyed by mId. For [A, B] and mId
     * C, nothing matches at i=1, so C is appended. The loop bound grows with the list, so at i=2
     * the new C matches and is replaced by an equal item.
     */
    private void saveNormalLocal() {
        if (InspectionProcessUtil.mNormalItemlist != null && InspectionProcessUtil.mNormalItemlist.size() > 0) {
            boolean found = false;
            for (int i = 0; i < InspectionProcessUtil.mNormalItemlist.size(); i++) {
                if (!TextUtils.isEmpty(mId) && InspectionProcessUtil.mNormalItemlist.get(i).getId().equals(mId)) {
                    InspectionProcessItemNormal normalNetitem = new InspectionProcessItemNormal();
                    normalNetitem.setId(mId);
                    normalNetitem.setImgsList(selImageList);
                    normalNetitem.setExplain(mTxtExplain.getText().toString());
                    InspectionProcessUtil.mNormalItemlist.set(i, normalNetitem);
                    found = true;
                } else if (!found && i == InspectionProcessUtil.mNormalItemlist.size() - 1) {
                    found = true;
                    InspectionProcessItemNormal normalItem = new InspectionProcessItemNormal();
                    normalItem.setId(mId);
                    normalItem.setImgsList(selImageList);
                    normalItem.setExplain(mTxtExplain.getText().toString());
                    InspectionProcessUtil.mNormalItemlist.add(normalItem);
                }
            }
        } else {
            // An empty shared list simply receives the new item.
            InspectionProcessItemNormal normalItem = new InspectionProcessItemNormal();
            normalItem.setId(mId);
            normalItem.setImgsList(selImageList);
            normalItem.setExplain(mTxtExplain.getText().toString());
            InspectionProcessUtil.mNormalItemlist.add(normalItem);
        }
        finish();
    }

    private void saveExce(String SFileJson) {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Area text and explanation are joined with no separator, for example "Lobby" + "cracked
        // tile" becomes "Lobbycracked tile".
        String exceExplain = myAbnormalArea.getText().toString() + mTxtExplain.getText().toString();
        String rectificationPeriod = "";
        // The deadline is sent as the displayed text, and only while its row is visible.
        if (myRectificationPeriod != null && myRectificationPeriod.getVisibility() == View.VISIBLE) {
            rectificationPeriod = myRectificationPeriodTv.getText().toString();
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_saveExce)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mProcessExecId)
                    .addParams("imgUrl", SFileJson)
                    .addParams("exceExplain", exceExplain)
                    .addParams("pdFlg", mPdFlgCheck)
                    .addParams("processItemId", mId)
                    .addParams("targetType", mDictValue)
                    .addParams("btnCode", mExecBtnCode)
                    .addParams("auditImgUrl", mAuditImgpath)
                    .addParams("auditRes", mauditRes)
                    .addParams("rectificationPeriod", rectificationPeriod)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        // On resCode "0" the process and detail screens are told to refresh
                        // (detail type "1" here). The shared item's handle date is written only if
                        // every index is in range. resCode "1" asks the user to log in again, and
                        // other codes show resMsg.
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    EventBus.getDefault().post(new Event_Refresh_InspectProcess(true));
                                    EventBus.getDefault().post(new Event_Refresh_Inspection_detail_List(mId, "1"));
                                    if (mIsInRoom) {
                                        // In-room items sit under category, then area, then item.
                                        // Each size check keeps a stale index from throwing.
                                        if (InspectionProcessUtil.mProcessCategorydataList != null
                                                && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().size() > mProcessAreaIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList().size() > mProcessParentIndex) {
                                            InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList()
                                                    .get(mProcessAreaIndex).getProcessItemList().get(mProcessParentIndex).setHandleDate(mHandleDate);
                                        }
                                    } else {
                                        if (InspectionProcessUtil.mProcessCategorydataList != null
                                                && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().size() > mProcessParentIndex)
                                            InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().get(mProcessParentIndex).setHandleDate(mHandleDate);
                                    }
                                    // After a new abnormal entry, the abnormal list for the same
                                    // process item opens in place of this screen. Edits and
                                    // confirmations just close.
                                    if (Integer.valueOf(mExecBtnCode) == 0) {
                                        Intent intent = new Intent();
                                        intent.setClass(InspectionAddExceActivity.this, InspectionExceListActivity.class);
                                        intent.putExtra("id", mId);
                                        intent.putExtra("parentindex", mTaskParentIndex);
                                        intent.putExtra("processparentindex", mProcessParentIndex);
                                        intent.putExtra("areaindex", mProcessAreaIndex);
                                        intent.putExtra("inroom", mIsInRoom);
                                        intent.putExtra("inspectiontype", mInspectionType);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(InspectionAddExceActivity.this);
                                } else
                                    showToast(resMsg);
                            }
                        }
                    });
        } else {
            showToast("网络状况不佳,请保证网络打开");
        }
    }

    /**
     * Posts a normal result with mId as its id and the joined image names. Success updates the
     * shared handle date, posts refresh events with detail type "0" and closes. resCode "1" asks
     * for login and "2" shows resMsg; other codes are silent.
     */
    private void saveNormal(String pathlist) {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String explain = mTxtExplain.getText().toString();
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_saveNormal)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mId)
                    .addParams("imgUrl", pathlist)
                    .addParams("explain", explain)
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    if (mIsInRoom) {
                                        if (InspectionProcessUtil.mProcessCategorydataList != null
                                                && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().size() > mProcessAreaIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList().get(mProcessAreaIndex).getProcessItemList().size() > mProcessParentIndex)
                                            InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessAreaList()
                                                    .get(mProcessAreaIndex).getProcessItemList().get(mProcessParentIndex).setHandleDate(mHandleDate);
                                    } else {
                                        if (InspectionProcessUtil.mProcessCategorydataList != null
                                                && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList() != null
                                                && InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().size() > mProcessParentIndex)
                                            InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).getProcessItemList().get(mProcessParentIndex).setHandleDate(mHandleDate);
                                    }
                                    EventBus.getDefault().post(new Event_Refresh_InspectProcess(true));
                                    EventBus.getDefault().post(new Event_Refresh_Inspection_detail_List(mId, "0"));
                                    finish();
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(InspectionAddExceActivity.this);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            showToast("网络状况不佳,请保证网络打开");
        }
    }

    @OnClick({R.id.ll_select_ab_group, R.id.ll_rectification_period, R.id.button_confirm})
    void onClick(View view) {
        // The daily-log view ignores every click bound here, including save.
        if (isFromDailyLog)
            return;
        switch (view.getId()) {
            case R.id.ll_select_ab_group:
                // Attribution is locked in modes above "0" once the record has a handle result,
                // and always in mode "2".
                if (Integer.valueOf(mExecBtnCode) > 0 && mItemExce != null && mItemExce.getHandleRes() != null) {
                    return;
                } else if (TextUtils.equals(mExecBtnCode, "2")) {
                    return;
                }
                // Dialog entries follow dictlist order, so the chosen index maps straight back to
                // the entry's value. An empty dictionary gives an empty dialog.
                final ArrayList<String> docList = new ArrayList<String>();
                for (int i = 0; i < dictlist.size(); i++) {
                    docList.add(dictlist.get(i).getLabel());
                }
                final String[] doc = docList.toArray(new String[docList.size()]);
                new AlertDialog.Builder(this)
                        .setTitle("选择").setSingleChoiceItems(doc, mValueType, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mValueType = which;
                                myAbTvGroup.setText(doc[which]);
                                mDictValue = dictlist.get(which).getValue();
                            }
                        }).create().show();
                break;
            case R.id.ll_rectification_period:
                // Each opening resets the wheels to today rather than to the shown deadline.
                mTimePicker.setDate(Calendar.getInstance());
                mTimePicker.show();
                break;
            // Submission route follows resultType, the same test initView used to pick the form.
            case R.id.button_confirm://保存并提交
                if (!TextUtils.isEmpty(resultType) && resultType.equals("1"))
                    reportNormal();   //正常情况上传
                else
                    reportAbnormal(); //异常情况上传
                break;
            default:
                break;
        }
    }

    private void reportAbnormal() {
        //判断数据完整性
        if (selImageList.size() == 0 || mTxtExplain.getText().toString().equals("") || myAbTvGroup.getText().toString().equals("")) {
            showToast("信息填写不完整");
            return;
        }
        // Mode "2" also needs rectification photos and a non-empty confirmation. initView presets
        // "0" for existing records, so here the photos are usually the deciding condition.
        if (TextUtils.equals(mExecBtnCode, "2") && (mAuditSelImageList.size() == 0 || mauditRes.equals(""))) {
            showToast("信息填写不完整");
            return;
        }
        if (RxNetUtils.isAvailable(this)) {
            // When rectification photos exist, only they are uploaded. In modes "2" and "3" that
            // joined string is sent both as imgUrl and as auditImgUrl.
            if (mAuditSelImageList != null && mAuditSelImageList.size() > 0) {
                uploadSinglePic(mAuditSelImageList, 2, 0);
            } else if (selImageList != null && selImageList.size() > 0) {
                uploadSinglePic(selImageList, 1, 0);
            } else {
                saveExce("");
            }
        } else if (!mIsFromReport) {
            saveExceLocal();
        } else {
            if (mAuditSelImageList != null && mAuditSelImageList.size() > 0) {
                uploadSinglePic(mAuditSelImageList, 2, 0);
            } else if (selImageList != null && selImageList.size() > 0) {
                uploadSinglePic(selImageList, 1, 0);
            } else {
                saveExce("");
            }
        }
    }

    private void reportNormal() {
        // A normal result has no required fields; an empty explanation becomes a default text
        // before upload or local save.
        if (TextUtils.isEmpty(mTxtExplain.getText().toString()))
            mTxtExplain.setText("正常");
        if (RxNetUtils.isAvailable(this)) {
            if (mAuditSelImageList != null && mAuditSelImageList.size() > 0) {
                uploadSinglePic(mAuditSelImageList, 2, 1);
            } else if (selImageList != null && selImageList.size() > 0) {
                uploadSinglePic(selImageList, 1, 1);
            } else {
                saveNormal("");
            }
        } else if (!mIsFromReport) {
            saveNormalLocal();
        } else {
            if (mAuditSelImageList != null && mAuditSelImageList.size() > 0) {
                uploadSinglePic(mAuditSelImageList, 2, 1);
            } else if (selImageList != null && selImageList.size() > 0) {
                uploadSinglePic(selImageList, 1, 1);
            } else {
                saveNormal("");
            }
        }
    }

    /**
     * Shared by every callback of one uploadSinglePic call; its size is compared with the input
     * list to detect the last upload.
     */
    private List<String> imgUrlList = new ArrayList<>();  //图片已经上传地址imgUrl集合

    @OnClick(R.id.include_head_goback)
    public void backGo() {
        finish();
        // The exit animation is applied right after finish so it replaces the default close
        // transition.
        backOutAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dictionary is refetched on every resume while it is empty, which also retries after
        // a failed or offline request.
        if (dictlist.size() == 0)
            getDicList(); //请求数据字典值
    }

    /**
     * Gives the EventBus registration a subscriber method. Detail-list refresh events, including
     * those saveExce and saveNormal post, arrive here and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Inspection_detail_List event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    private void initTimePicker() {
        // The start bound is today: the date is formatted as yyyy-MM-dd, and year, month and day
        // are read from characters 0–4, 5–7 and 8–10. The month is reduced by one because Calendar
        // months start at 0.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now_date=sdf.format(date);
        int year=Integer.parseInt(now_date.substring(0,4));
        int month=Integer.parseInt(now_date.substring(5,7));
        int day=Integer.parseInt(now_date.substring(8,10));
        calendar.set(year, month-1, day);//开始日期
        //时间选择器
        Calendar calendar1 = Calendar.getInstance();//结束时间
        // Month index 11 is December, since Calendar months start at 0.
        calendar1.set(2057,11,31);

        // Only the year, month and day wheels are shown. A chosen date is written to the deadline
        // text in the same format initView uses, and saveExce sends that text.
        mTimePicker = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                myRectificationPeriodTv.setText(TimeUtil.getTimeWithData(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(calendar,calendar1)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }
}
