/*
 * Shows one month's pay slip for the signed-in user: a header with name, number and avatar, three
 * summary figures, and a list of every pay item the server returns. initView fills the header and
 * builds the month picker and the list, and initData then asks for the previous calendar month.
 * The first load and each month picked in the dialog both go through getData, which posts the
 * stored credentials and the month to the pay-slip endpoint. From the reply it rewrites
 * mSalaryList, the three summary views and the adapter. ButterKnife binds the views in onCreate,
 * and onViewClicked handles back, month selection and confirm.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.salary.SalaryInfoChildAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.salary.SalaryEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SalaryDetailActivity extends SwipeBackBaseActivity {


    private static final int STATUS_HIDDEN = 0;
    private static final int STATUS_EDIT = 1;
    private static final int STATUS_KEEP = 2;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_commit_tv)
    TextView myCommitTv;
    @BindView(R.id.logined_lay)
    LinearLayout loginedLay;
    @BindView(R.id.tv_month_sel)
    TextView tvMonthSel;
    @BindView(R.id.my_ll)
    LinearLayout myLl;
    @BindView(R.id.my_house_tv)
    TextView myHouseTv;
    @BindView(R.id.my_house_title)
    BGABadgeTextView myHouseTitle;
    @BindView(R.id.my_house)
    LinearLayout myHouse;
    @BindView(R.id.my_moneybag_tv)
    TextView myMoneybagTv;
    @BindView(R.id.my_moneybag_title)
    BGABadgeTextView myMoneybagTitle;
    @BindView(R.id.my_moneybag)
    LinearLayout myMoneybag;
    @BindView(R.id.my_bills_tv)
    TextView myBillsTv;
    @BindView(R.id.my_bills_title)
    BGABadgeTextView myBillsTitle;
    @BindView(R.id.my_bills)
    LinearLayout myBills;
    @BindView(R.id.my_msg_tv)
    TextView myMsgTv;
    @BindView(R.id.my_msg_title)
    BGABadgeTextView myMsgTitle;
    @BindView(R.id.my_msg)
    LinearLayout myMsg;
    @BindView(R.id.sala_info)
    RecyclerView salaInfo;
    @BindView(R.id.btn_question)
    Button btnQuestion;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private int EDIT_STATUS = 0;
    private String sex = "";
    private String birthday = "";
    private String area = "";
    private String realPay = "";
    private String basePay = "";
    private String meritPay = "";
    private String idCard = "";
    private String idCardPhotoPath1 = "";
    private String idCardPhotoPath2 = "";
    private String degreeOfEducation = "";
    private String certificatePhotoPath1 = "";
    private String certificatePhotoPath2 = "";


    //接收类型
    private List<SalaryEntity> mSalaryList = new ArrayList<>();


    private SalaryInfoChildAdapter mAdapter;
    private TimePickerView timePickerView;

    /**
     * Steps a date back one calendar month. Calendar keeps the day where it can and clamps it
     * otherwise, so 31 March becomes 28 or 29 February, and any day in January moves to December
     * of the year before.
     */
    private static Date getLastDate(Date date) {
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTime(date);//设置当前日期
        calendar.add(Calendar.MONTH, -1);//月份减一
        return calendar.getTime();//返回
    }

    @Override
    protected void initView() {
        tvTitle.setText("工资条");
        // Name and number come from SPUtils with an empty default, so a missing value leaves the
        // header text blank rather than failing.
        String tName = SPUtils.getString("tName", "");
        String usrNo = SPUtils.getString("usrNo", "");
        myNameTv.setText(tName);
        myCommitTv.setText(usrNo);
        Intent intent = getIntent();
        String portraitPath = intent.getStringExtra("portraitPath");
        String status = SPUtils.getString("infoStatus", "");
        // The portrait is loaded only for a non-empty path that does not end in "images/". A path
        // ending that way falls back to the default head image, just like a missing extra.
        if (!TextUtils.isEmpty(portraitPath)&& !portraitPath.endsWith("images/")) {
            // Glide resolves the path against Constants.imgbase and shows a 20% scale thumbnail
            // first. It crops the result to a circle and shows the default head image both while
            // loading and on failure.
            Glide.with(mContext)
                    .load(Constants.imgbase + portraitPath)
                    .transform(new GlideCircleTransform(mContext))
                    .thumbnail(0.2f)
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .dontAnimate()
                    .into(myAvatarImg);
        } else {
            myAvatarImg.setImageResource(R.mipmap.ic_headimg);
        }

        /**
         * 设置是否可点击
         */
        enableClick(false);
        /**
         * 时间选择器弹窗
         */
        initMonthSelDialog();
        /**
         * 初始化列表
         */
        initRecyclerView();
    }

    private void initRecyclerView() {
        salaInfo.setLayoutManager(new LinearLayoutManager(mContext));
        salaInfo.addItemDecoration(new DividerItemDecoration(mContext));
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so notifyDataSetChanged does not force the parent to lay out again.
        salaInfo.setHasFixedSize(true);
        // The adapter is given mSalaryList itself. This is why getData clears and refills that
        // same instance instead of assigning a new list: a new list would not be the one handed to
        // this constructor.
        mAdapter = new SalaryInfoChildAdapter(R.layout.salary_info_child, mSalaryList);
        salaInfo.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_salary_main);
    }

    @Override
    protected void initData() {
        // The first load uses the month before today; for example, any date in January asks for
        // December of the previous year. getMonthWithDate2 builds the visible label, with 月
        // appended, and getMonthWithDate1 builds the payDate value sent to the server.
        tvMonthSel.setText(TimeUtil.getMonthWithDate2(getLastDate(new Date())) + "月");
        getData(TimeUtil.getMonthWithDate1(getLastDate(new Date())));
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 时间选择器
     */
    private void initMonthSelDialog() {
        // The picker shows only year and month columns. When a date is chosen, the label and the
        // request are built from it the same way initData builds them from last month, so the
        // summaries and list are replaced with that month's slip.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMonthSel.setText(TimeUtil.getMonthWithDate2(date) + "月");
                getData(TimeUtil.getMonthWithDate1(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年","月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 获取数据
     */
    private void getData(String date) {
        // Credentials are read again on every call, so values stored after the activity opened are
        // used. Missing values are sent as empty strings.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String password = SPUtils.getString("slipInputPassword", "");

        // With no network, nothing is requested and no message is shown; the screen keeps whatever
        // it last displayed.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();//显示ProgressDialog
            OkHttpUtils
                    .post()
                    .url(Constants.hr_paysip_getdetail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("password", password)
                    .addParams("payDate", date)
                    .build().execute(new StringCallback() {

                // On a transport failure the dialog is closed and the exception message is
                // toasted. The list and summaries are left as they were.
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();//隐藏ProgressDialog
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();//隐藏ProgressDialog
                    // An empty or malformed body ends the callback once the dialog is hidden, with
                    // no toast and no change to the data on screen.
                    if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                        return;
                    }
                    JSONObject jb = JSON.parseObject(response);
                    String code = jb.getString("code");
                    String msg = jb.getString("msg");

                    // Code 1 replaces the data and code 2 clears it and shows msg. Any other code
                    // only shows msg and keeps the previous month's list and figures on screen.
                    if ("1".equals(code)) {//code成功
                        mSalaryList.clear();
                        List<SalaryEntity> temp = JSON.parseArray(jb.getString("data"), SalaryEntity.class);
                        mSalaryList.addAll(temp);
                        // Summary fields are matched by exact item name. If a name is absent from
                        // this month's data, its field shows "-".
                        myBillsTv.setText("-");
                        myMoneybagTv.setText("-");
                        myHouseTv.setText("-");
                        // Each item is compared with the three names in turn. If a name appears
                        // more than once, the later item overwrites the earlier one; for example,
                        // two 实发工资 items leave the second value in myHouseTv.
                        for (SalaryEntity entity : mSalaryList) {
                            if (entity.getName().equals("实发工资")) {
                                myHouseTv.setText(entity.getValue());
                                continue;
                            }
                            if (entity.getName().equals("基本工资")) {
                                myMoneybagTv.setText(entity.getValue());
                                continue;
                            }
                            if (entity.getName().equals("绩效工资")) {
                                myBillsTv.setText(entity.getValue());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if ("2".equals(code)) {
                        // Code 2 empties both the list and the summaries before the toast, so a
                        // month with no slip never shows figures left over from the month viewed
                        // before it.
                        mSalaryList.clear();
                        myBillsTv.setText("-");
                        myMoneybagTv.setText("-");
                        myHouseTv.setText("-");
                        mAdapter.notifyDataSetChanged();
                        showToast(msg);
                    } else {//code失败
                        showToast(msg);
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back finishes the activity and plays the exit animation, the month label opens the picker,
     * and confirm finishes through mContext.
     */
    @OnClick({R.id.include_head_goback, R.id.tv_month_sel, R.id.btn_question, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.tv_month_sel:
                // The picker is reset to the current date every time it opens, so it does not
                // start from the month last chosen.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case info.jalnoria.taurus.R.id.btn_confirm:
                mContext.finish();
                break;
        }
    }

    private void enableClick(boolean enable) {
    }
}
