/*
 * Shows and edits the signed-in user's personnel profile. It first fills the name and number from
 * stored preferences, then posts a query whose JSON reply fills the form and a set of String
 * mirror fields. The header button runs the saripaar validator; each success either unlocks the
 * fields or calls submitUsrInfo, depending on EDIT_STATUS. Identity-card, education and list
 * sub-screens are opened with a Bundle carrying an "uploadtype" string. They report back through
 * an EventBus event with the same type, and onSubscribe writes the result into the mirrors that
 * submitUsrInfo later sends. The bank number is checked against a remote card service whenever its
 * field loses focus.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.user.UsrInfo;
import info.jalnoria.taurus.event.EventRefreshUsrInfo;
import info.jalnoria.taurus.event.EventUsrUpload2UsrInfo;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.fragment.userinfo.StudyUserInfoActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.idCard.CertificateNo;
import info.jalnoria.taurus.utils.idCard.ResultDTO;
import info.jalnoria.taurus.utils.toast.MyToastUtil;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base-class hooks setRootView, initView, initData and initListen, and implements
 * ValidationListener so the Validator built in initView reports its result to
 * onValidationSucceeded or onValidationFailed.
 */
public class UserInfoPickActivity extends SwipeBackBaseActivity implements Validator.ValidationListener {

    @BindView(R.id.banktitle)
    TextView banktitle;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_num)
    TextView tvName;
    @BindView(R.id.tv_no_num)
    TextView tvNo;
    /**
     * Holds the area value; submitUsrInfo reads it into the area field before sending.
     */
    @BindView(R.id.tv_area_num)
    EditText etArea;
    /**
     * Its text is sent with every space removed, both to checkBankNo and as bankAccount on submit;
     * losing focus starts the remote card check.
     */
    @BindView(R.id.tv_bank_no)
    EditText tvBankNo;
    /**
     * Receives the bank icon bitmap fetched by getBankImg after a successful card check.
     */
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_emergency_name)
    EditText tvEmergencyName;
    @BindView(R.id.tv_emergency_mobile)
    EditText tvEmergencyMobile;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.tv_user_mobile)
    @Length(max = 11, messageResId = R.string.LengthForPhone, min = 11, trim = true)
    @Order(2)
    EditText tvUserMobile;

    @BindView(R.id.tv_sex_num)
    TextView tvSex;
    @BindView(R.id.tv_birthday_num)
    TextView tvBirthday;
    @BindView(R.id.tv_user_nativeplace)
    TextView tvUserNativeplace;
    @BindView(R.id.tv_user_nation)
    TextView tvUserNation;
    /**
     * Validated as an e-mail address, third in order; a failure shows the emailType message on
     * this field.
     */
    @BindView(R.id.tv_user_email)
    @Email(messageResId = R.string.emailType)
    @Order(3)
    EditText tvUserEmail;
    @BindView(R.id.tv_user_degreeOfEducation)
    EditText tvUserDegreeOfEducation;
    /**
     * First in validation order; an empty entry fails with the cannotEmptyMessage text.
     */
    @BindView(R.id.tv_user_technicalSkill)
    @NotEmpty(messageResId = R.string.cannotEmptyMessage)
    @Order(1)
    EditText tvUserTechnicalSkill;
    @BindView(R.id.tv_user_address)
    EditText tvUserAddress;
    @BindView(R.id.tv_user_permanentAddress)
    EditText tvUserPermanentAddress;
    @BindView(R.id.tv_politicalAffiliation)
    EditText tvPoliticalAffiliation;
    @BindView(R.id.tv_maritalStatus)
    EditText tvMaritalStatus;
    @BindView(R.id.tv_childNum)
    EditText tvChildNum;
    @BindView(R.id.tv_providentFundNo)
    EditText tvProvidentFundNo;
    /**
     * The three list labels change to a marker text only when onSubscribe receives a non-empty
     * list of the matching type.
     */
    @BindView(R.id.tv_work_list)
    TextView tvWorkList;
    @BindView(R.id.tv_study_list)
    TextView tvStudyList;
    /**
     * Filled with the server's remarks, behind a prefix, when the query reply carries any.
     */
    @BindView(R.id.tvWarningTips)
    TextView tvWarningTips;
    /**
     * Source of degreeOfEducation at submit time; it is set by the server reply or by an education
     * upload event, never by typing.
     */
    @BindView(R.id.tv_edu_num)
    TextView tvEdu;
    /**
     * Source of idCard at submit time; it is set by the server reply or by an identity-card upload
     * event.
     */
    @BindView(R.id.tv_id_num)
    TextView tvIdCard;
    /**
     * Header button whose text and visibility follow EDIT_STATUS; clicks on it start validation.
     */
    @BindView(R.id.include_head_right)
    TextView tvRight;
    @BindView(R.id.tv_home_list)
    TextView tvHomeList;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;
    /**
     * Of the img_next icons, only img_next19, 20, 22, 26, 27 and 28 are listed in onClick, where
     * each opens a single-choice picker.
     */
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.img_next2)
    ImageView imgNext2;
    @BindView(R.id.img_next3)
    ImageView imgNext3;
    @BindView(R.id.img_next4)
    ImageView imgNext4;
    @BindView(R.id.img_next5)
    ImageView imgNext5;
    @BindView(R.id.img_next6)
    ImageView imgNext6;
    @BindView(R.id.img_next7)
    ImageView imgNext7;
    @BindView(R.id.img_next9)
    ImageView imgNext9;
    @BindView(R.id.img_next8)
    ImageView imgNext8;

    @BindView(R.id.img_next10)
    ImageView imgNext10;
    @BindView(R.id.img_next12)
    ImageView imgNext12;
    @BindView(R.id.img_next13)
    ImageView imgNext13;
    @BindView(R.id.img_next14)
    ImageView imgNext14;
    @BindView(R.id.img_next18)
    ImageView imgNext18;
    @BindView(R.id.img_next19)
    ImageView imgNext19;
    @BindView(R.id.img_next20)
    ImageView imgNext20;
    @BindView(R.id.img_next21)
    ImageView imgNext21;
    @BindView(R.id.img_next22)
    ImageView imgNext22;
    @BindView(R.id.img_next23)
    ImageView imgNext23;
    @BindView(R.id.img_next24)
    ImageView imgNext24;
    @BindView(R.id.img_next25)
    ImageView imgNext25;
    @BindView(R.id.img_next26)
    ImageView imgNext26;
    @BindView(R.id.img_next27)
    ImageView imgNext27;
    @BindView(R.id.img_next28)
    ImageView imgNext28;
    @BindView(R.id.img_next29)
    ImageView imgNext29;
    /**
     * The rows rl_id, rl_edu, rl_work, rl_home and rl_study open sub-screens in onClick;
     * enableClick toggles their clickability with the edit state.
     */
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_em_name)
    RelativeLayout rlEmName;
    @BindView(R.id.rl_em_tel)
    RelativeLayout rlEmTel;
    @BindView(R.id.rl_id)
    RelativeLayout rlID;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_nativeplace)
    RelativeLayout rlNativeplace;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_degreeOfEducation)
    RelativeLayout rlDegreeOfEducation;
    @BindView(R.id.rl_technicalSkill)
    RelativeLayout rlTechnicalSkill;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_permanentAddress)
    RelativeLayout rlPermanentAddress;
    @BindView(R.id.rl_maritalStatus)
    RelativeLayout rlMaritalStatus;
    @BindView(R.id.rl_childNum)
    RelativeLayout rlChildNum;
    @BindView(R.id.rl_politicalAffiliation)
    RelativeLayout rlPoliticalAffiliation;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.tv_certificate)
    EditText tvCertificate;
    /**
     * Created in initView with this activity as listener; the header click calls validate on it,
     * so it must exist before that button can be used.
     */
    private Validator validator;


    private static final int STATUS_HIDDEN = 0; // 隐藏按钮
    private static final int STATUS_EDIT = 1; // 编辑按钮
    private static final int STATUS_KEEP = 2; // 保存按钮
    /**
     * Current header-button state. Example: stored status "2" gives STATUS_EDIT. A click then
     * passes validation, which moves to STATUS_KEEP and unlocks the fields. A second click
     * submits, and a reply status of "1" returns it to STATUS_EDIT with the fields locked again.
     */
    private int EDIT_STATUS = STATUS_HIDDEN;
    /**
     * Last parsed query reply; only checkUsrInfo assigns it.
     */
    private UsrInfo usrInfo;

    /**
     * The mirrors start empty so that submitUsrInfo's TextUtils.isEmpty checks treat unset values
     * as missing. sex, birthday, area, idCard and degreeOfEducation are re-read from views at
     * submit; the four photo paths come only from the server reply or from upload events.
     */
    private String sex = "";//性别
    private String birthday = "";//生日
    private String area = "";//籍贯
    private String idCard = "";//身份证号
    private String idCardPhotoPath1 = "";//身份证正面照片路径
    private String idCardPhotoPath2 = "";//身份证反面照片路径
    private String degreeOfEducation = "";//文化程度
    private String certificatePhotoPath1 = "";//学历证书正面照片路径
    private String certificatePhotoPath2 = "";//学历证书反面照片路径
    private String weStratTime = "";//工作经历开始
    private String weEndTime = "";//工作经历结束
    private String weDept = "";//单位名称及部门
    private String weProfessionalTitle = "";//职务/职称
    private String fmRelation = "";//家庭人员关系
    private String fmName = "";//姓名
    private String fmBirthday = "";//出生日期
    private String fmContact = "";//联系方式
    private String fmDept = "";//工作单位
    private String fmProfessionalTitle = "";//职务
    private String stuStaTime = "";//学习开始时间
    private String stuEndTime = "";//学习结束时间
    private String stuDept = "";//单位名称
    private String stuProfessionalTitle = "";//证明人职务/职称
    private String stuEducation = "";//学历
    private String stuCertificateType = "";//证书

    /**
     * JSON arrays of the work, family and study lists. Each is handed to the list editor as "data"
     * and sent as workExperience, familyMembers or studyExperience. An empty string means no list
     * and blocks submission.
     */
    private String workListJson = "";
    private String fmListJson = "";
    private String stuListJson = "";

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; without it, results from the sub-screens
        // would never reach onSubscribe.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.userinfo));

        // Shows the cached name and number at once; checkUsrInfo overwrites them when the reply
        // includes a user.
        String tName = SPUtils.getString("tName", "");
        String usrNo = SPUtils.getString("usrNo", "");
        tvName.setText(tName);
        tvNo.setText(usrNo);

        // The stored status decides the first header state: "1", "2" or "3" shows the edit button,
        // and anything else, including an empty value when nothing was stored, hides it.
        // checkUsrInfo repeats this with the server's value.
        String infoStatus = SPUtils.getString("infoStatus", "");
        //验证器
        validator = new Validator(this);
        validator.setValidationListener(this);


        if (TextUtils.equals("1", infoStatus) || TextUtils.equals("2", infoStatus) || TextUtils.equals("3", infoStatus)) {
            tvRight.setVisibility(View.VISIBLE);
            EDIT_STATUS = STATUS_EDIT;
            tvRight.setText(getResources().getString(R.string.edit));
        } else { //待上传
            tvRight.setVisibility(View.GONE);
            EDIT_STATUS = STATUS_HIDDEN;
        }
        // Fields start locked whatever the status; only onValidationSucceeded unlocks them.
        enableClick(false);
    }

    /**
     * Sets every editable field enabled or disabled and every sub-screen row clickable or not.
     * tvIdCard, tvBirthday, tvEdu and the img_next icons are not touched here, so they change only
     * through upload events, ID parsing and the pickers.
     */
    private void enableClick(boolean enable) {
        etArea.setEnabled(enable);
        tvBankNo.setEnabled(enable);
        tvEmergencyMobile.setEnabled(enable);
        tvEmergencyName.setEnabled(enable);

        tvName.setEnabled(enable);
        tvNo.setEnabled(enable);
        tvBankNo.setEnabled(enable);
        tvEmergencyName.setEnabled(enable);
        tvEmergencyMobile.setEnabled(enable);

        rlEdu.setClickable(enable);
        rlID.setClickable(enable);

        tvUserMobile.setEnabled(enable);
        tvSex.setEnabled(enable);
        tvUserNativeplace.setEnabled(enable);
        tvUserNation.setEnabled(enable);
        tvUserEmail.setEnabled(enable);

        tvUserDegreeOfEducation.setEnabled(enable);
        rlEdu.setClickable(enable);

        tvUserTechnicalSkill.setEnabled(enable);
        tvUserAddress.setEnabled(enable);
        tvUserPermanentAddress.setEnabled(enable);
        tvPoliticalAffiliation.setEnabled(enable);
        tvMaritalStatus.setEnabled(enable);

        tvChildNum.setEnabled(enable);
        tvProvidentFundNo.setEnabled(enable);

        rlWork.setClickable(enable);
        rlHome.setClickable(enable);
        rlStudy.setClickable(enable);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_user_info_pick);
    }

    @Override
    protected void initData() {
        checkUsrInfo();
    }

    /**
     * 查询用户信息
     */
    private void checkUsrInfo() {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String userId = SPUtils.getString("id", "");
        LogUtils.w("find时id：" + userId);
        // Without a network no request is made and a toast is shown; the form keeps only the
        // cached name and number.
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog is hidden in both callbacks, so it never stays up after a reply
            // or an error.
            showPDialog();
            OkHttpUtils.post().url(Constants.usrInfo_check).
                    addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", userId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if (TextUtils.equals("0", resCode)) {
                            String objJson = object.getString("obj");
                            if (!TextUtils.isEmpty(objJson)) {
                                usrInfo = JSON.parseObject(objJson, UsrInfo.class);
                                // Keeps the server id in preferences so that submitUsrInfo sends
                                // the same id; an empty id leaves the stored one unchanged.
                                if (!TextUtils.isEmpty(usrInfo.getId())) {//id不为空
                                    SPUtils.putString("id", usrInfo.getId());
                                }
                                UsrInfo.UserBean userBean = usrInfo.getUser();
                                // All view filling depends on the user object. If the reply lacks
                                // it, usrInfo and the id are still stored, but the form and
                                // mirrors stay as they were.
                                if (userBean != null) {
                                    tvName.setText(userBean.getName());
                                    tvNo.setText(userBean.getNo());

                                    tvBankNo.setText(usrInfo.getBankAccount());
                                    tvEmergencyName.setText(usrInfo.getEmergencyName());
                                    tvEmergencyMobile.setText(usrInfo.getEmergencyNo());

                                    tvUserMobile.setText(usrInfo.getUser().getMobile());
                                    tvSex.setText(usrInfo.getSex());
                                    tvUserNativeplace.setText(usrInfo.getNativePlace());
                                    tvUserNation.setText(usrInfo.getNation());
                                    tvUserAddress.setText(usrInfo.getAddress());
                                    tvUserDegreeOfEducation.setText(usrInfo.getDegreeOfEducation());
                                    tvUserTechnicalSkill.setText(usrInfo.getTechnicalSkill());
                                    tvUserEmail.setText(usrInfo.getEmail());
                                    tvPoliticalAffiliation.setText(usrInfo.getPoliticalAffiliation());
                                    tvUserPermanentAddress.setText(usrInfo.getPermanentAddress());
                                    tvMaritalStatus.setText(usrInfo.getMaritalStatus());
                                    tvChildNum.setText(usrInfo.getChildNum());
                                    tvProvidentFundNo.setText(usrInfo.getProvidentFundNo());

                                    // The birthday is first derived by parsing the ID number with
                                    // CertificateNo. The explicit server birthday assigned further
                                    // down overwrites it, so a non-empty server value wins.
                                    if (!TextUtils.isEmpty(usrInfo.getIdCard())) {
                                        tvIdCard.setText(usrInfo.getIdCard());//身份证号
                                        if (!TextUtils.isEmpty(usrInfo.getIdCard())) {//通过解析身份证号获取生日信息
                                            ResultDTO resultDTO1 = new CertificateNo().parseCertificateNo(usrInfo.getIdCard());
                                            String dateBirth = resultDTO1.getBirthday();
                                            tvBirthday.setText(dateBirth);
                                            birthday = dateBirth;
                                        }
                                    }
                                    //工作信息
                                    workListJson = usrInfo.getWorkList() == null ? "" : JSON.toJSONString(usrInfo.getWorkList());
                                    //家庭信息
                                    fmListJson = usrInfo.getFamilyList() == null ? "" : JSON.toJSONString(usrInfo.getFamilyList());
                                    //教育信息
                                    stuListJson = usrInfo.getStudyList() == null ? "" : JSON.toJSONString(usrInfo.getStudyList());

                                    if (!TextUtils.isEmpty(usrInfo.getSex())) {//性别
                                        tvSex.setText(usrInfo.getSex());
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getArea())) {//籍贯
                                        etArea.setText(usrInfo.getArea());
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getDegreeOfEducation())) {//文化程度
                                        tvEdu.setText(usrInfo.getDegreeOfEducation());
                                    }

                                    // Each mirror changes only when the server value is non-empty,
                                    // so a value already set, for instance by an upload event that
                                    // arrived first, survives an empty field in the reply.
                                    if (!TextUtils.isEmpty(usrInfo.getSex())) {//性别
                                        sex = usrInfo.getSex();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getBirthday())) {//生日
                                        birthday = usrInfo.getBirthday();
                                        tvBirthday.setText(usrInfo.getBirthday());
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getArea())) {//籍贯
                                        area = usrInfo.getArea();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getIdCard())) {//身份证号
                                        idCard = usrInfo.getIdCard();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getIdCardPhotoPath1())) {//身份证正面照片路径
                                        idCardPhotoPath1 = usrInfo.getIdCardPhotoPath1();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getIdCardPhotoPath2())) {//身份证反面照片路径
                                        idCardPhotoPath2 = usrInfo.getIdCardPhotoPath2();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getDegreeOfEducation())) {//文化程度
                                        degreeOfEducation = usrInfo.getDegreeOfEducation();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getCertificatePhotoPath1())) {//学历证书正面照片路径
                                        certificatePhotoPath1 = usrInfo.getCertificatePhotoPath1();
                                    }
                                    if (!TextUtils.isEmpty(usrInfo.getCertificatePhotoPath2())) {//学历证书反面照片路径
                                        certificatePhotoPath2 = usrInfo.getCertificatePhotoPath2();
                                    }
                                    if(!TextUtils.isEmpty(usrInfo.getRemarks())) {
                                        tvWarningTips.setText("提示：" + usrInfo.getRemarks());
                                    }
                                    // Same status rule as in initView, now with the server's
                                    // value. This path does not write the status to preferences;
                                    // only a successful submit does.
                                    String infoStatus = usrInfo.getInfoStatus();
                                    if (TextUtils.equals("1", infoStatus) || TextUtils.equals("2", infoStatus) || TextUtils.equals("3", infoStatus)) {
                                        tvRight.setVisibility(View.VISIBLE);
                                        EDIT_STATUS = STATUS_EDIT;
                                        tvRight.setText(getResources().getString(R.string.edit));
                                    } else { //待上传
                                        tvRight.setVisibility(View.GONE);
                                        EDIT_STATUS = STATUS_HIDDEN;
                                    }
                                }
                            }

                        } else if (TextUtils.equals("1", resCode)) {
                            // resCode "1" hands the server message to VerificateFailedUtil, which
                            // receives the activity context.
                            VerificateFailedUtil.alertServerError2Login(UserInfoPickActivity.this.mContext, resMsg);
                        } else if (TextUtils.equals("2", resCode)) {
                        }

                    } else {
                        showToast("数据错误！");
                    }

                }
            });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * 检查银行卡号是否有效
     */
    private void checkBankNo() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get().url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json")
                    .addParams("_input_charset", "utf-8")
                    .addParams("cardNo", tvBankNo.getText().toString().replace(" ", ""))
                    .addParams("cardBinCheck", String.valueOf(true)).build().execute(new StringCallback() {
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
                    // isGoodJson is checked first so that parseObject only sees text that passed
                    // that check; an empty or non-JSON reply is ignored silently.
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        Boolean validated = jsonObject.getBoolean("validated");
                        if (validated) {// 有效则获取银行图标
                            String bank = jsonObject.getString("bank");
                            getBankImg(bank);
                        } else {
                            showToast("无效的银行账号，请检查");
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取银行卡图标
     */
    private void getBankImg(String bankName) {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.get().url("https://apimg.alipay.com/combo.png").addParams("d", "cashier").addParams("t", bankName).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(Bitmap bitmap, int id) {
                    imgBank.setImageBitmap(bitmap);
                }
            });
        }
    }

    @Override
    protected void initListen() {
        // The check runs when the field loses focus, not on each keystroke, so one request follows
        // each edit of the field.
        tvBankNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkBankNo();
                }
            }
        });
    }

    /**
     * ButterKnife routes the listed view ids here.
     */
    @OnClick({R.id.include_head_goback, R.id.rl_id, R.id.rl_study, R.id.rl_edu, R.id.rl_work, R.id.rl_home, R.id.include_head_right, R.id.img_next19, R.id.img_next20, R.id.img_next22, R.id.img_next26, R.id.img_next27, R.id.img_next28})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.rl_work:
                // The "uploadtype" values put into these Bundles are the same strings onSubscribe
                // compares against, so a change here must be matched there.
                Bundle bundle = new Bundle();
                bundle.putString("uploadtype", "uploadtypeulWORK");
                bundle.putString("data", workListJson);
                StudyUserInfoActivity.enterinto(mContext, bundle);
                break;
            case R.id.rl_home:
                Bundle bundle2 = new Bundle();
                bundle2.putString("uploadtype", "uploadtypeulHOME");
                bundle2.putString("data", fmListJson);
                StudyUserInfoActivity.enterinto(mContext, bundle2);
                break;
            case R.id.rl_study:
                Bundle bundle3 = new Bundle();
                bundle3.putString("uploadtype", "uploadtypeulSTU");
                bundle3.putString("data", stuListJson);
                StudyUserInfoActivity.enterinto(mContext, bundle3);
                break;
            case R.id.include_head_right:
                // Validation result arrives in onValidationSucceeded or onValidationFailed; the
                // header button does no other work itself.
                validator.validate();
                break;

            case R.id.rl_edu:
                Bundle bundleEdu = new Bundle();
                bundleEdu.putString("uploadtype", "uploadtypeulEDU");
                // Passes the current education value and photo paths so the upload screen opens
                // with them; its result returns as an "uploadtypeulEDU" event.
                bundleEdu.putString("resultText", degreeOfEducation);
                bundleEdu.putString("certificatePhotoPath1", certificatePhotoPath1);
                bundleEdu.putString("certificatePhotoPath2", certificatePhotoPath2);
                UpLoadUsrInfoActivity.enterinto(mContext, bundleEdu);
                break;
            case R.id.rl_id:
                Bundle bundleId = new Bundle();
                bundleId.putString("uploadtype", "uploadtypeulID");
                // Passes the current ID number and both photo paths; the result returns as an
                // "uploadtypeulID" event, which also re-derives sex and birthday.
                bundleId.putString("resultText", idCard);
                bundleId.putString("idCardPhotoPath1", idCardPhotoPath1);
                bundleId.putString("idCardPhotoPath2", idCardPhotoPath2);
                UpLoadUsrInfoActivity.enterinto(mContext, bundleId);
                break;
            case R.id.img_next19://户籍类型（tvUserNativeplace）
                String[] titles6 = new String[]{"河北省", "山西省", "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省", "福建省",
                        "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "海南省", "四川省", "贵州省", "云南省", "陕西省",
                        "甘肃省", "青海省", "台湾省", "内蒙古自治区", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治区", "北京市", "天津市", "重庆市",
                        "上海市", "香港特别行政区", "澳门特别行政区"};
                // Each picker highlights item 0 regardless of the field's current text. A tap
                // writes the chosen label into the field and dismisses the dialog; the value
                // reaches the server only on submit.
                new AlertDialog.Builder(mContext).setTitle("请选择户籍省份").setSingleChoiceItems(titles6, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvUserNativeplace.setText(titles6[which]);
                    }
                }).create().show();
                break;

            case R.id.img_next20://民族（tvUserNation）
                String[] titles7 = new String[]{"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族",
                        "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族",
                        "畲族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "仡佬族",
                        "锡伯族", "布朗族", "撒拉族", "毛南族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
                        "德昂族", "保安族", "裕固族", "京族", "基诺族", "门巴族", "鄂伦春族", "独龙族", "塔塔尔族", "赫哲族", "高山族", "珞巴族"};
                new AlertDialog.Builder(mContext).setTitle("请选择民族").setSingleChoiceItems(titles7, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvUserNation.setText(titles7[which]);
                    }
                }).create().show();
                break;

            case R.id.img_next22://文化程度（tvUserDegreeOfEducation）
                String[] titles8 = new String[]{"小学以下", "初中以下", "初中", "高中", "中专", "大专", "全日制本科", "非全日制本科", "在职研究生", "研究生", "博士"};
                new AlertDialog.Builder(mContext).setTitle("请选择文化程度").setSingleChoiceItems(titles8, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvUserDegreeOfEducation.setText(titles8[which]);
                    }
                }).create().show();
                break;

            case R.id.img_next26://政治面貌（tvPoliticalAffiliation）
                String[] titles9 = new String[]{"团员", "预备党员", "正式党员", "群众", "其他党派"};
                new AlertDialog.Builder(mContext).setTitle("请选择政治面貌").setSingleChoiceItems(titles9, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvPoliticalAffiliation.setText(titles9[which]);
                    }
                }).create().show();
                break;

            case R.id.img_next27://婚姻状态（tvMaritalStatus）
                String[] titles10 = new String[]{"已婚", "未婚", "离异"};
                new AlertDialog.Builder(mContext).setTitle("请选择婚姻状况").setSingleChoiceItems(titles10, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvMaritalStatus.setText(titles10[which]);
                    }
                }).create().show();
                break;

            case R.id.img_next28://子女状态（tvChildNum）
                String[] titles11 = new String[]{"0人", "1人", "2人", "3人", "3人以上"};
                new AlertDialog.Builder(mContext).setTitle("请选择子女人数").setSingleChoiceItems(titles11, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvChildNum.setText(titles11[which]);
                    }
                }).create().show();
                break;

        }
    }

    /**
     * 验证是否填写完整并提交
     */
    private void submitUsrInfo() {
        area = etArea.getText().toString();
        if (RxNetUtils.isAvailable(mContext)) {
            String userId = SPUtils.getString("id", "");
            LogUtils.w("保存时id：" + userId);
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            // View text overrides the mirrors here, so a value set by the server reply or by an
            // upload event is picked up only through its view.
            idCard = tvIdCard.getText().toString();
            sex = tvSex.getText().toString();
            birthday = tvBirthday.getText().toString();
            area = etArea.getText().toString();
            degreeOfEducation = tvEdu.getText().toString();
            LogUtils.w(idCard + "-" + idCardPhotoPath1 + "-" + idCardPhotoPath2 + "-" + sex + "-" + birthday + "-" + area + "-" + degreeOfEducation + "-" + certificatePhotoPath2 + "-" + certificatePhotoPath1);
            //验证身份证信息、填写内容及证件照片
            if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(birthday)
                    || TextUtils.isEmpty(area) || TextUtils.isEmpty(idCardPhotoPath1)
                    || TextUtils.isEmpty(idCardPhotoPath2)
                    || TextUtils.isEmpty(tvUserMobile.getText().toString())
                    || TextUtils.isEmpty(tvUserNativeplace.getText().toString())
                    || TextUtils.isEmpty(tvUserNation.getText().toString())
                    || TextUtils.isEmpty(tvUserEmail.getText().toString())
                    || TextUtils.isEmpty(tvUserDegreeOfEducation.getText().toString())
                    || TextUtils.isEmpty(tvUserTechnicalSkill.getText().toString())
                    || TextUtils.isEmpty(tvUserAddress.getText().toString())
                    || TextUtils.isEmpty(tvUserPermanentAddress.getText().toString())
                    || TextUtils.isEmpty(tvPoliticalAffiliation.getText().toString())
                    || TextUtils.isEmpty(tvMaritalStatus.getText().toString())
                    || TextUtils.isEmpty(tvChildNum.getText().toString())
                    || TextUtils.isEmpty(tvProvidentFundNo.getText().toString())
                    || TextUtils.isEmpty(tvEmergencyName.getText().toString())
                    || TextUtils.isEmpty(tvBankNo.getText().toString().replace(" ", ""))
                    || TextUtils.isEmpty(workListJson) || TextUtils.isEmpty(fmListJson)
                    || TextUtils.isEmpty(stuListJson) || TextUtils.isEmpty(certificatePhotoPath1)
                    || TextUtils.isEmpty(certificatePhotoPath2)) {
                showToast("信息填写不完整");
                return;
            }

            showPDialog();
            OkHttpUtils.post().url(Constants.usrInfo_usr_save)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", userId)
                    .addParams("idCard", idCard)//身份证号
                    .addParams("idCardPhotoPath1", idCardPhotoPath1)//身份证正面路径
                    .addParams("idCardPhotoPath2", idCardPhotoPath2)//身份证反面路径
                    .addParams("sex", sex)//性别
                    .addParams("mobile", tvUserMobile.getText().toString())//手机号
                    .addParams("nativePlace", tvUserNativeplace.getText().toString())//户籍所在地
                    .addParams("nation", tvUserNation.getText().toString())//民族
                    .addParams("email", tvUserEmail.getText().toString())//邮箱
                    .addParams("degreeOfEducation", tvUserDegreeOfEducation.getText().toString())//文化程度
                    .addParams("technicalSkill", tvUserTechnicalSkill.getText().toString())//特长
                    .addParams("address", tvUserAddress.getText().toString())//现居地址
                    .addParams("permanentAddress", tvUserPermanentAddress.getText().toString())//永久住址
                    .addParams("politicalAffiliation", tvPoliticalAffiliation.getText().toString())//政治面貌
                    .addParams("maritalStatus", tvMaritalStatus.getText().toString())//婚姻状况
                    .addParams("childNum", tvChildNum.getText().toString())//子女人数
                    .addParams("birthday", birthday)//生日
                    .addParams("providentFundNo", tvProvidentFundNo.getText().toString())//公积金编号

                    .addParams("emergencyName", tvEmergencyName.getText().toString())//紧急联系人姓名
                    .addParams("emergencyNo", tvEmergencyMobile.getText().toString())//紧急联系人电话

                    .addParams("area", area)//籍贯
                    .addParams("certificatePhotoPath1", certificatePhotoPath1)//学历证书正面路径
                    .addParams("certificatePhotoPath2", certificatePhotoPath2)//学历证书反面路径
                    .addParams("bankAccount", tvBankNo.getText().toString().replace(" ", ""))//银行账号
                    .addParams("workExperience", workListJson)//工作经历
                    .addParams("familyMembers", fmListJson)//家庭成员
                    .addParams("studyExperience", stuListJson)//学习经历

                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast("保存失败！");
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if (TextUtils.equals("0", resCode)) {
                            showToast("保存成功！");
                            // The reply's "obj" supplies the id and status that later queries and
                            // submits reuse through preferences.
                            JSONObject obj = object.getJSONObject("obj");
                            if (!TextUtils.isEmpty(obj.getString("id"))) {
                                SPUtils.putString("id", obj.getString("id"));
                            }
                            String infoStatus = obj.getString("infoStatus");
                            // Stored so the next initView shows a header button that matches the
                            // latest status.
                            SPUtils.putString("infoStatus", infoStatus);//每保存一次就改一次
                            // Lets other subscribers know that the stored status changed.
                            EventBus.getDefault().post(new EventRefreshUsrInfo(true));//刷新用户信息状态
                            // Both branches lock the fields. Status "1", "2" or "3" returns to
                            // STATUS_EDIT so the next click can unlock again; any other status
                            // hides the button, so the form can no longer be edited from this
                            // screen.
                            if (TextUtils.equals("1", infoStatus) || TextUtils.equals("3", infoStatus)||TextUtils.equals("2", infoStatus)) {
                                tvRight.setVisibility(View.VISIBLE);
                                EDIT_STATUS = STATUS_EDIT;
                                tvRight.setText(getResources().getString(R.string.edit));
                                tvRight.setTextColor(getResources().getColor(R.color.theme_color));
                                enableClick(false);
                            } else { //待上传
                                tvRight.setVisibility(View.GONE);
                                EDIT_STATUS = STATUS_HIDDEN;
                                enableClick(false);
                            }
                        } else if (TextUtils.equals("1", resCode)) {
                            // A session-related resCode "1" is handled the same way as in
                            // checkUsrInfo.
                            VerificateFailedUtil.alertServerError2Login(UserInfoPickActivity.this.mContext, resMsg);
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * 接收上传页面返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(EventUsrUpload2UsrInfo event) {
        String type = event.getType();
        String resultImgUrl1 = event.getResultImgUrl1();
        String resultImgUrl2 = event.getResultImgUrl2();
        String resultText = event.getResultText();
        if (TextUtils.equals(type, "uploadtypeulID")) {//身份证上传
            // The ID text and mirror are replaced even when the result is empty; the photo paths
            // below are kept when the event carries none.
            tvIdCard.setText(resultText);//身份证号
            idCard = resultText;

            if (!TextUtils.isEmpty(resultImgUrl1)) {//身份证正面照片路径
                idCardPhotoPath1 = resultImgUrl1;
            }
            if (!TextUtils.isEmpty(resultImgUrl2)) {//身份证反面照片路径
                idCardPhotoPath2 = resultImgUrl2;
            }
            if (!TextUtils.isEmpty(resultText)) {
                // For example, a returned number replaces both the sex and the birthday with
                // values parsed by CertificateNo, overriding anything the server supplied.
                ResultDTO resultDTO = new CertificateNo().parseCertificateNo(resultText);
                String rSex = resultDTO.getSex();//性别
                String rBirth = resultDTO.getBirthday();//生日
                tvSex.setText(rSex);
                tvBirthday.setText(rBirth);
                sex = rSex;
                birthday = rBirth;
            }
        } else if (TextUtils.equals(type, "uploadtypeulEDU")) { //学历上传
            // The education text always replaces the previous value, while each certificate photo
            // path changes only when the event carries one.
            tvEdu.setText(resultText);//学历

            degreeOfEducation = resultText;

            if (!TextUtils.isEmpty(resultImgUrl1)) {//教育证书正面照片路径
                certificatePhotoPath1 = resultImgUrl1;
            }
            if (!TextUtils.isEmpty(resultImgUrl2)) {//教育证书反面照片路径
                certificatePhotoPath2 = resultImgUrl2;
            }
        } else if (TextUtils.equals(type, "uploadtypeulSTU")) { //教育上传
            if (event != null) {
                // Lists are replaced only when the event carries at least one entry, so returning
                // an empty list keeps the earlier JSON and label.
                if (null != event.getStudyList() && event.getStudyList().size() > 0) {
                    tvStudyList.setText("已添加");
                    stuListJson = JSON.toJSONString(event.getStudyList());
                }
            }
        } else if (TextUtils.equals(type, "uploadtypeulWORK")) { //工作经历上传
            if (event != null) {
                if (null != event.getWorkList() && event.getWorkList().size() > 0) {
                    tvWorkList.setText("已添加");
                    workListJson = JSON.toJSONString(event.getWorkList());
                }
            }
        } else if (TextUtils.equals(type, "uploadtypeulHOME")) { //家庭成员上传
            if (event != null) {
                if (null != event.getFamilyList() && event.getFamilyList().size() > 0) {
                    tvHomeList.setText("已添加");
                    fmListJson = JSON.toJSONString(event.getFamilyList());
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no event reaches this activity once it is
        // destroyed; this pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onValidationSucceeded() {
        // The header button runs validation for both Edit and Save; the validator skips disabled
        // fields, so Edit (fields locked) always passes. The first success only moves STATUS_EDIT to
        // STATUS_KEEP and unlocks the fields; any later success, in STATUS_KEEP, submits.
        if (EDIT_STATUS == STATUS_EDIT) {//点击编辑
            EDIT_STATUS = STATUS_KEEP;
            tvRight.setText(getResources().getString(R.string.keep));
            tvRight.setTextColor(getResources().getColor(R.color.text_color_red));
            // 允许编辑
            enableClick(true);
            MyToastUtil.showNToast("可以编辑个人信息啦");
        } else {
            submitUsrInfo();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error's collated message is set as the error text on its EditText. All three
        // annotated fields are EditTexts, so every failure is shown. EDIT_STATUS stays unchanged,
        // and nothing is submitted.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }
}
