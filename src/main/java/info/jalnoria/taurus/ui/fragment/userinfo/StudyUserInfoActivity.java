/*
 * Lets the user edit one of three lists (education entries, work entries or family members),
 * chosen by the "uploadtype" extra, and sends the result on EventBus. initView shows only the
 * matching included section and parses the optional "data" JSON array. It puts the first element
 * into that section and calls addInfoLayout for each further element; addInfoLayout also adds
 * blank rows on request. Every section or row is kept in llList, which doAddInfo walks in order on
 * submit, checking that all fields are filled and building one value object per row. keepIdCardEdu
 * then posts the filled event and closes the screen after a short delay, while all date fields
 * share one picker that writes into the field tapped last.
 */
package info.jalnoria.taurus.ui.fragment.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.user.UserFamilyMembersVo;
import info.jalnoria.taurus.entity.user.UserStudyExperienceVo;
import info.jalnoria.taurus.entity.user.UserWorkExperienceVo;
import info.jalnoria.taurus.event.EventUsrUpload2UsrInfo;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses mContext, the progress dialog, toasts and backOutAnimation from BaseActivity, and
 * ButterKnife-bound views from the layout set in setRootView.
 */
public class StudyUserInfoActivity extends BaseActivity {
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.img_next1)
    ImageView imgNext1;
    @BindView(R.id.img_next2)
    ImageView imgNext2;
    @BindView(R.id.img_we_next1)
    ImageView imgWeNext1;
    @BindView(R.id.img_we_next2)
    ImageView imgWeNext2;
    @BindView(R.id.img_fm_next2)
    ImageView imgFmNext2;


    /**
     * Single date picker shared by every date field on the screen; it is built once in
     * initTimePicker and writes into mCurrentView.
     */
    private TimePickerView pvTime1;
    /**
     * Number shown in the title of the most recently added row. It starts at 1 for the included
     * section, goes up for each added row and down for each deleted row, so the first added row is
     * titled with 2.
     */
    private int mInfoIndex = 1;
    /**
     * Date field tapped last. Each date listener sets it before showing pvTime1, and the picker's
     * callback writes the chosen date into it.
     */
    private TextView mCurrentView;
    /**
     * Every entry layout in the order it was added: the visible included section first, then
     * inflated rows. doAddInfo reads one value object from each, and a row's delete button removes
     * that row from here and from rootLl.
     */
    private ArrayList<LinearLayout> llList = new ArrayList<>();
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private String roomId;

    private static final int RequestCode_Auth = 25;


    private String[] stuStaTime;
    private String[] stuEndTime;
    private String[] stuEducation;
    private String[] stuProfessionalTitle;
    private String[] stuDept;
    private String[] stuCertificateType;
    private String[] weStratTime;
    private String[] weEndTime;
    private String[] weDept;
    private String[] weProfessionalTitle;
    private String[] fmRelation;
    private String[] fmName;
    private String[] fmDept;
    private String[] fmContact;
    private String[] fmProfessionalTitle;
    private String[] fmBirthday;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_stu_education)
    EditText tvStuEducation;
    @BindView(R.id.tv_stu_profession)
    EditText tvProfession;
    @BindView(R.id.tv_stu_dept)
    EditText tvStuDept;
    @BindView(R.id.tv_stucertitype)
    EditText tvStucertitype;

    @BindView(R.id.tv_we_start_time)
    TextView tvWeStartTime;
    @BindView(R.id.tv_we_end_time)
    TextView tvWeEndTime;
    @BindView(R.id.tv_we_dept)
    EditText tvWeDept;
    @BindView(R.id.tv_we_profession)
    EditText tvWeProfession;

    @BindView(R.id.tv_fm_relation)
    EditText tvFmRelation;
    @BindView(R.id.tv_fm_name)
    EditText tvFmName;
    @BindView(R.id.tv_fm_dept)
    EditText tvFmDept;
    @BindView(R.id.tv_fm_contact)
    EditText tvFmContact;
    @BindView(R.id.tv_fm_profess)
    EditText tvFmProfess;
    @BindView(R.id.tv_fm_bir_time)
    TextView tvFmBirTime;
    @BindView(R.id.include_studyinfo_id_layout)
    LinearLayout ll_layout1;
    @BindView(R.id.include_weinfo_id_layout)
    LinearLayout weLayout;
    @BindView(R.id.include_fminfo_id_layout)
    LinearLayout fmLayout;


    /**
     * Event posted on submit. doAddInfo replaces it with a fresh instance each time, so entries
     * collected during an earlier attempt that failed its check are not carried over.
     */
    EventUsrUpload2UsrInfo usrInfo = new EventUsrUpload2UsrInfo();

    /**
     * Entries parsed from the "data" extra. addInfoLayout reads element num from the list of the
     * current mode to prefill a row, so these lists must hold the parsed data before any row is
     * added with an index.
     */
    public List<UserWorkExperienceVo> workList = new ArrayList<>();
    public List<UserFamilyMembersVo> familyList = new ArrayList<>();
    public List<UserStudyExperienceVo> studyList = new ArrayList<>();
    /**
     * One of "uploadtypeulSTU", "uploadtypeulWORK" or "uploadtypeulHOME". It picks the visible
     * section, the row layout, the row titles and which value object is built, and it is also sent
     * as the event type.
     */
    private String mUploadType;
    /**
     * Count of entries in the passed data; it stays 0 when no data is given, so no extra rows are
     * added.
     */
    private int layoutNum;


    /**
     * Starts this screen with the given extras. initView reads "uploadtype" and the optional
     * "data" JSON array from them.
     */
    public static void enterinto(Context context, Bundle bundle) {
        Intent intent = new Intent(context, StudyUserInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // Keeps the soft keyboard from opening on its own when the screen appears, even though the
        // sections start with editable fields.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string, which matches none of the branches below, so in that case
        // no section is shown.
        mUploadType = bundle.getString("uploadtype", "");
        String data = bundle.getString("data", "");
        if (mUploadType.equals("uploadtypeulSTU")) {
            this.ll_layout1.setVisibility(View.VISIBLE);
            this.weLayout.setVisibility(View.GONE);
            this.fmLayout.setVisibility(View.GONE);
            includeHeadTitle.setText("教育经历");
            // The included section counts as the first entry, so llList holds it before any
            // inflated row.
            llList.add(ll_layout1);


            // Without data the section stays blank and layoutNum stays 0. With data, element 0
            // fills the included fields and layoutNum records the total, which is later used to
            // add rows for elements 1 and up.
            if (!TextUtils.isEmpty(data)) {
                studyList = JSON.parseArray(data, UserStudyExperienceVo.class);

                if (studyList.size() > 0) {
                    tvStartTime.setText(studyList.get(0).getStuStaTime());
                    tvEndTime.setText(studyList.get(0).getStuEndTime());
                    tvStuDept.setText(studyList.get(0).getStuDept());
                    tvProfession.setText(studyList.get(0).getStuProfessionalTitle());
                    tvStuEducation.setText(studyList.get(0).getStuEducation());
                    tvStucertitype.setText(studyList.get(0).getStuCertificateType());
                }
                layoutNum = studyList.size();

            }
        } else if (mUploadType.equals("uploadtypeulWORK")) {
            this.ll_layout1.setVisibility(View.GONE);
            this.weLayout.setVisibility(View.VISIBLE);
            this.fmLayout.setVisibility(View.GONE);
            llList.add(weLayout);

            // In work mode the add button inside the included section gets its own listener, which
            // adds a blank row just as the tv_add case of onClick does.
            TextView tvSub = weLayout.findViewById(R.id.tv_add);
            tvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addInfoLayout(-1);
                }
            });
            includeHeadTitle.setText("工作经历");

            if (!TextUtils.isEmpty(data)) {

                workList = JSON.parseArray(data, UserWorkExperienceVo.class);

                if (workList.size() > 0) {
                    tvWeStartTime.setText(workList.get(0).getWkStratTime());
                    tvWeEndTime.setText(workList.get(0).getWkEndTime());
                    tvWeDept.setText(workList.get(0).getWkDept());
                    tvWeProfession.setText(workList.get(0).getWkTitle());
                }
                layoutNum = workList.size();
            }

        } else if (mUploadType.equals("uploadtypeulHOME")) {
            this.ll_layout1.setVisibility(View.GONE);
            this.weLayout.setVisibility(View.GONE);
            this.fmLayout.setVisibility(View.VISIBLE);
            includeHeadTitle.setText("家庭成员");
            llList.add(fmLayout);

            TextView tvSub = fmLayout.findViewById(R.id.tv_add);
            // As in work mode, each tap on the family section's add button adds one blank row.
            tvSub.setOnClickListener((view) -> {
                addInfoLayout(-1);
            });
            if (!TextUtils.isEmpty(data)) {
                familyList = JSON.parseArray(data, UserFamilyMembersVo.class);

                if (familyList.size() > 0) {
                    tvFmRelation.setText(familyList.get(0).getFmRelation());
                    tvFmName.setText(familyList.get(0).getFmName());
                    tvFmDept.setText(familyList.get(0).getFmDept());
                    tvFmContact.setText(familyList.get(0).getFmContact());
                    tvFmProfess.setText(familyList.get(0).getFmProfessionalTitle());
                    tvFmBirTime.setText(familyList.get(0).getFmBirthday());
                }
                layoutNum = familyList.size();
            }

        }

        // The picker is built before any rows are added. Row listeners only use pvTime1 when
        // tapped, but it must exist by then.
        initTimePicker();

        // The first entry fills the included layout; every further entry gets its own row
        for (int j = 1; j < layoutNum; j++) {
            // With three parsed entries this calls addInfoLayout(1) and addInfoLayout(2), giving
            // rows titled 2 and 3 below the included section that holds entry 0.
            addInfoLayout(j);
        }
    }

    /**
     * Builds the shared date picker with only year, month and day wheels. Calendar months start at
     * 0, so the range runs from 23 January 1900 to 28 December 2100, and the picker opens on the
     * current date.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the chosen date with TimeUtil and writes it into the field tapped last;
                // this relies on mCurrentView being set before show is called.
                mCurrentView.setText(TimeUtil.getTimeWithData(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
        pvTime1.setDate(selectedDate);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.fragment_upload_studyinfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the header back button, submit, add and the included section's date fields.
     * Rows added later get their own date listeners in addInfoLayout.
     */
    @OnClick({R.id.include_head_goback, R.id.bt_submit, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_add, R.id.tv_we_start_time, R.id.tv_we_end_time, R.id.tv_fm_bir_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.bt_submit:
                doAddInfo();
                break;
            case R.id.tv_add:
                // Passing -1 adds a blank row instead of one filled from parsed data.
                addInfoLayout(-1);
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
            case R.id.tv_we_start_time:
            case R.id.tv_we_end_time:
            case R.id.tv_fm_bir_time:
                // The tapped field becomes the target of the picker's callback.
                mCurrentView = (TextView) view;
                pvTime1.show();
                break;
        }
    }


    /**
     * Posts the event built by doAddInfo, then keeps the progress dialog up for 600 ms before
     * closing the screen with the exit animation.
     */
    private void keepIdCardEdu(String type) {
        showPDialog();
        EventBus.getDefault().post(usrInfo);

        // The Handler is created on the main thread here, so the delayed close runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
                finish();
                backOutAnimation();
            }
        }, 600);
    }

    /**
     * Reads every layout in llList in order and turns each one into a value object of the current
     * mode. The included section and the inflated rows use the same view IDs, so the same
     * findViewById calls work on each. The first row with any empty field stops the submit with a
     * toast and nothing is posted; keepIdCardEdu is called only when every row is complete.
     */
    private void doAddInfo() {
        usrInfo = new EventUsrUpload2UsrInfo();
        showPDialog();
        usrInfo.setType(mUploadType);

        usrInfo.setResultImgUrl2("");
        usrInfo.setResultImgUrl1("");

        for (int i = 0; i < llList.size(); i++) {
            LinearLayout layout = llList.get(i);
            if (mUploadType.equals("uploadtypeulSTU")) {
                TextView tv_start_time = layout.findViewById(R.id.tv_start_time);
                TextView tv_end_time = layout.findViewById(R.id.tv_end_time);
                TextView tv_stu_education = layout.findViewById(R.id.tv_stu_education);
                TextView tv_stu_profession = layout.findViewById(R.id.tv_stu_profession);
                TextView tv_stu_dept = layout.findViewById(R.id.tv_stu_dept);
                TextView tv_stucertitype = layout.findViewById(R.id.tv_stucertitype);

                String tv_start_time_str = tv_start_time.getText().toString();
                String tv_end_time_str = tv_end_time.getText().toString();
                String tv_stu_education_str = tv_stu_education.getText().toString();
                String tv_stu_profession_str = tv_stu_profession.getText().toString();
                String tv_stu_dept_str = tv_stu_dept.getText().toString();
                String tv_stucertitype_str = tv_stucertitype.getText().toString();

                // All six study fields are required. The dialog shown at the start of submit is
                // hidden before returning.
                if (TextUtils.isEmpty(tv_start_time_str) || TextUtils.isEmpty(tv_end_time_str) ||
                        TextUtils.isEmpty(tv_stu_education_str) || TextUtils.isEmpty(tv_stu_profession_str) ||
                        TextUtils.isEmpty(tv_stu_dept_str) || TextUtils.isEmpty(tv_stucertitype_str)) {
                    hidePDialog();
                    showToast("信息填写不完整");
                    return;
                }
                UserStudyExperienceVo studyExperienceVo = new UserStudyExperienceVo();
                studyExperienceVo.setStuStaTime(tv_start_time_str);
                studyExperienceVo.setStuEndTime(tv_end_time_str);
                studyExperienceVo.setStuEducation(tv_stu_education_str);
                studyExperienceVo.setStuProfessionalTitle(tv_stu_profession_str);
                studyExperienceVo.setStuDept(tv_stu_dept_str);
                studyExperienceVo.setStuCertificateType(tv_stucertitype_str);
                usrInfo.getStudyList().add(studyExperienceVo);


            } else if (mUploadType.equals("uploadtypeulWORK")) {
                TextView tv_we_start_time = layout.findViewById(R.id.tv_we_start_time);
                TextView tv_we_end_time = layout.findViewById(R.id.tv_we_end_time);
                TextView tv_we_dept = layout.findViewById(R.id.tv_we_dept);
                TextView tv_we_profession = layout.findViewById(R.id.tv_we_profession);

                String tv_we_start_time_str = tv_we_start_time.getText().toString();
                String tv_we_dept_str = tv_we_dept.getText().toString();
                String tv_we_end_time_str = tv_we_end_time.getText().toString();
                String tv_we_profession_str = tv_we_profession.getText().toString();

                // All four work fields are required before a work entry is built.
                if (TextUtils.isEmpty(tv_we_start_time_str) || TextUtils.isEmpty(tv_we_end_time_str)
                        || TextUtils.isEmpty(tv_we_dept_str) || TextUtils.isEmpty(tv_we_profession_str)) {
                    hidePDialog();
                    showToast("信息填写不完整");
                    return;
                }
                UserWorkExperienceVo userWorkExperienceVo = new UserWorkExperienceVo();
                // The text is read again from the same views, so it equals the strings checked
                // above.
                userWorkExperienceVo.setWkStratTime(tv_we_start_time.getText().toString());
                userWorkExperienceVo.setWkDept(tv_we_dept.getText().toString());
                userWorkExperienceVo.setWkEndTime(tv_we_end_time.getText().toString());
                userWorkExperienceVo.setWkTitle(tv_we_profession.getText().toString());

                usrInfo.getWorkList().add(userWorkExperienceVo);


            } else if (mUploadType.equals("uploadtypeulHOME")) {
                TextView tv_fm_bir_time = layout.findViewById(R.id.tv_fm_bir_time);
                TextView tv_fm_contact = layout.findViewById(R.id.tv_fm_contact);
                TextView tv_fm_dept = layout.findViewById(R.id.tv_fm_dept);
                TextView tv_fm_name = layout.findViewById(R.id.tv_fm_name);
                TextView tv_fm_profess = layout.findViewById(R.id.tv_fm_profess);
                TextView tv_fm_relation = layout.findViewById(R.id.tv_fm_relation);

                String tv_fm_bir_time_str = tv_fm_bir_time.getText().toString();
                String tv_fm_contact_str = tv_fm_contact.getText().toString();
                String tv_fm_dept_str = tv_fm_dept.getText().toString();
                String tv_fm_name_str = tv_fm_name.getText().toString();
                String tv_fm_profess_str = tv_fm_profess.getText().toString();
                String tv_fm_relation_str = tv_fm_relation.getText().toString();

                // All six family fields, including the birthday, are required.
                if (TextUtils.isEmpty(tv_fm_bir_time_str) || TextUtils.isEmpty(tv_fm_contact_str) ||
                        TextUtils.isEmpty(tv_fm_dept_str) || TextUtils.isEmpty(tv_fm_name_str) ||
                        TextUtils.isEmpty(tv_fm_profess_str) || TextUtils.isEmpty(tv_fm_relation_str)) {
                    hidePDialog();
                    showToast("信息填写不完整");
                    return;
                }
                UserFamilyMembersVo userFamilyMembersVo = new UserFamilyMembersVo();
                userFamilyMembersVo.setFmBirthday(tv_fm_bir_time.getText().toString());
                userFamilyMembersVo.setFmContact(tv_fm_contact.getText().toString());
                userFamilyMembersVo.setFmDept(tv_fm_dept.getText().toString());
                userFamilyMembersVo.setFmName(tv_fm_name.getText().toString());
                userFamilyMembersVo.setFmProfessionalTitle(tv_fm_profess.getText().toString());
                userFamilyMembersVo.setFmRelation(tv_fm_relation.getText().toString());

                usrInfo.getFamilyList().add(userFamilyMembersVo);
            }
        }

        // Reached only when every row in llList passed its check.
        keepIdCardEdu(mUploadType);
    }

    /**
     * Inflates one entry row for the current mode, appends it to rootLl and llList, titles it with
     * the next mInfoIndex and wires its date fields to the shared picker. num is an index into the
     * parsed list of that mode and is used to prefill the row, or -1 for a blank row; any other
     * value must be below that list's size.
     */
    private LinearLayout addInfoLayout(int num) {
        LinearLayout layout = null;
        if (mUploadType.equals("uploadtypeulSTU")) {
            // Inflated with rootLl for layout parameters but not attached; addView below appends
            // it at the end.
            layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.studyinfo_item, rootLl, false);
        } else if (mUploadType.equals("uploadtypeulWORK")) {
            layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.weinfo_item, rootLl, false);
        } else if (mUploadType.equals("uploadtypeulHOME")) {
            layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.fminfo_item, rootLl, false);
        }

        rootLl.addView(layout);
        // For example, with only the included section present, mInfoIndex goes from 1 to 2 and the
        // new row is titled with 2. Titles of existing rows are not updated after a delete.
        mInfoIndex++;
        TextView tv_title = layout.findViewById(R.id.tv_title);
        if (mUploadType.equals("uploadtypeulSTU")) {
            tv_title.setText("教育信息" + mInfoIndex);
        } else if (mUploadType.equals("uploadtypeulWORK")) {
            tv_title.setText("工作经历" + mInfoIndex);
        } else if (mUploadType.equals("uploadtypeulHOME")) {
            tv_title.setText("家庭成员" + mInfoIndex);
        }


        // Study and work rows both leave their start and end fields in tv_start_time and
        // tv_end_time, so one pair of listeners below serves both modes; family rows leave them
        // null.
        TextView tv_start_time = null;
        TextView tv_end_time = null;
        TextView tv_stu_education = null;
        TextView tv_stu_profession = null;
        TextView tv_stu_dept = null;
        TextView tv_stucertitype = null;
        TextView tv_we_start_time = null;
        TextView tv_we_end_time = null;
        TextView tv_we_dept = null;
        TextView tv_we_profession = null;
        TextView tv_fm_relation = null;
        TextView tv_fm_name = null;
        TextView tv_fm_dept = null;
        TextView tv_fm_contact = null;
        TextView tv_fm_profess = null;

        if (mUploadType.equals("uploadtypeulSTU")) {

            tv_start_time = layout.findViewById(R.id.tv_start_time);
            tv_end_time = layout.findViewById(R.id.tv_end_time);
            tv_stu_education = layout.findViewById(R.id.tv_stu_education);
            tv_stu_profession = layout.findViewById(R.id.tv_stu_profession);
            tv_stu_dept = layout.findViewById(R.id.tv_stu_dept);
            tv_stucertitype = layout.findViewById(R.id.tv_stucertitype);
            if (num != -1) {
                tv_start_time.setText(studyList.get(num).getStuStaTime());
                tv_end_time.setText(studyList.get(num).getStuEndTime());
                tv_stu_education.setText(studyList.get(num).getStuEducation());
                tv_stu_profession.setText(studyList.get(num).getStuProfessionalTitle());
                tv_stu_dept.setText(studyList.get(num).getStuDept());
                tv_stucertitype.setText(studyList.get(num).getStuCertificateType());
            }

        } else if (mUploadType.equals("uploadtypeulWORK")) {

            tv_we_start_time = layout.findViewById(R.id.tv_we_start_time);
            tv_we_end_time = layout.findViewById(R.id.tv_we_end_time);
            tv_we_dept = layout.findViewById(R.id.tv_we_dept);
            tv_we_profession = layout.findViewById(R.id.tv_we_profession);
            // The work time fields share the date picker listeners set below
            tv_start_time = tv_we_start_time;
            tv_end_time = tv_we_end_time;

            if (num != -1) {
                tv_we_start_time.setText(workList.get(num).getWkStratTime());
                tv_we_end_time.setText(workList.get(num).getWkEndTime());
                tv_we_dept.setText(workList.get(num).getWkDept());
                tv_we_profession.setText(workList.get(num).getWkTitle());
            }

        } else if (mUploadType.equals("uploadtypeulHOME")) {
            TextView tv_fm_bir_time = layout.findViewById(R.id.tv_fm_bir_time);
            tv_fm_contact = layout.findViewById(R.id.tv_fm_contact);
            tv_fm_dept = layout.findViewById(R.id.tv_fm_dept);
            tv_fm_name = layout.findViewById(R.id.tv_fm_name);
            tv_fm_profess = layout.findViewById(R.id.tv_fm_profess);
            tv_fm_relation = layout.findViewById(R.id.tv_fm_relation);

            // Family rows have no start or end field, so the birthday field gets its picker
            // listener here.
            tv_fm_bir_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentView = (TextView) v;
                    pvTime1.show();
                }
            });
            if (num != -1) {
                tv_fm_bir_time.setText(familyList.get(num).getFmBirthday());
                tv_fm_contact.setText(familyList.get(num).getFmContact());
                tv_fm_dept.setText(familyList.get(num).getFmDept());
                tv_fm_name.setText(familyList.get(num).getFmName());
                tv_fm_profess.setText(familyList.get(num).getFmProfessionalTitle());
                tv_fm_relation.setText(familyList.get(num).getFmRelation());
            }
        }

        TextView tv_sub = layout.findViewById(R.id.tv_add);
        // On an added row the add button becomes a delete button for that row only.
        tv_sub.setText("删除");
        // Effectively final copy of the row, captured by the delete listener.
        LinearLayout studyinfoLayout = layout;
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the row from both rootLl and llList takes it off the screen and out of
                // the submitted data.
                rootLl.removeView(studyinfoLayout);
                llList.remove(studyinfoLayout);
                mInfoIndex--;
            }
        });
        // Null only for family rows, whose birthday listener was set above.
        if (tv_start_time != null) {
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentView = (TextView) v;
                    pvTime1.show();
                }
            });

        }
        if ((tv_end_time != null)) {
            tv_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentView = (TextView) v;
                    pvTime1.show();
                }
            });
        }
        // Added last, so llList order follows the order in which rows appear.
        llList.add(layout);

        return layout;
    }
}
