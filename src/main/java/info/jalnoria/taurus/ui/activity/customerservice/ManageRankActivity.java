/*
 * Shows a ranking screen that swaps a month fragment and a year fragment in one FrameLayout, with
 * a year-and-month picker. Two pieces of state link everything: mDate, a year-month string, and
 * mType, which says which fragment is shown. The picker writes mDate and refreshes whichever
 * fragment is current. The switch text toggles mType and replaces the fragment. The header text
 * and getDate both derive their values from mDate according to mType.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.vondear.rxtools.RxBarUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.MonthRankFragment;
import info.jalnoria.taurus.ui.fragment.customerservice.YearRankFragment;
import info.jalnoria.taurus.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ManageRankActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    ImageView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.id_myrank_replace_frameLayout)
    FrameLayout idMyrankReplaceFrameLayout;
    @BindView(R.id.myordertext)
    TextView myordertext;
    @BindView(R.id.switch_text)
    TextView switchText;
    @BindView(R.id.my_order)
    RelativeLayout myOrder;

    private ArrayList<Fragment> mFraList;
    private List<String> mTabTitle;
    private TimePickerView pvTime;

    private MonthRankFragment mfragment_month;
    private YearRankFragment mfragment_year;
    /**
     * Starts as month mode; initView sets it again after showing the month fragment.
     */
    private int mType = 101;  // 月排名 101  年排名 102
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;

    /**
     * Stays empty until initTimePicker fills it; every substring call on it needs at least six
     * characters, so initTimePicker must run before onClick or getDate.
     */
    private String mDate = "";
    /**
     * Captured once when the screen is created.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Produces the four-digit year followed by the two-digit month; later code takes
     * substring(0,4) as the year and substring(4,6) as the month.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        // initTimePicker both seeds mDate and writes the first header, so it must run before
        // anything reads mDate.
        initTab();
        initTimePicker();
        // Both fragments are created once here and reused on every switch, so each keeps its
        // instance across toggles.
        mfragment_month = new MonthRankFragment(TYPE_MONTH);
        mfragment_year = new YearRankFragment(TYPE_YEAR);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.id_myrank_replace_frameLayout, mfragment_month);
        transaction.commit();
        mType = TYPE_MONTH;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manage_rank);
    }

    private void initTab() {
        mTabTitle = new ArrayList<>(2);
        mTabTitle.add("5月排名");
        mTabTitle.add("2018排名");
    }

    @OnClick({R.id.include_head_right, R.id.switch_text})
    void onClick(View view) {
        // The picker icon and the switch text share this handler and are told apart by view id.
        int vId = view.getId();
        switch (vId) {
            case R.id.include_head_right:
                pvTime.show();
                break;
            case R.id.switch_text:
                //切换fragment
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Going from month to year shows only the year part of mDate in the header; going
                // back restores year and month.
                if (mType == TYPE_MONTH) {
                    switchText.setText("切换月排名");
                    myordertext.setText(mDate.substring(0,4) + "年排名");
                    mType = TYPE_YEAR;
                    transaction.replace(R.id.id_myrank_replace_frameLayout, mfragment_year);
                    transaction.commit();
                } else {
                    switchText.setText("切换年排名");
                    // Calendar.MONTH 从 0 开始
                    myordertext.setText(mDate.substring(0,4) + "年" + mDate.substring(4,6) + "月排名");
                    mType = TYPE_MONTH;
                    transaction.replace(R.id.id_myrank_replace_frameLayout, mfragment_month);
                    transaction.commit();
                }
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Resets the date fields to their current values, so the picker's range ends today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // Fills mDate with the current year and month only when nothing has been chosen yet.
        if (mDate.equals(""))
        {
            Date date = new Date(System.currentTimeMillis());
            mDate = format.format(date);
        }

        myordertext.setText(mDate.substring(0,4) + "年" + mDate.substring(4,6) + "月排名");
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The header code below slices this result into year and month, so it must yield
                // at least six characters.
                mDate = TimeUtil.getMonthWithDate(date);
                if (mType == TYPE_MONTH)
                {
                    myordertext.setText(mDate.substring(0,4) + "年" + mDate.substring(4,6) + "月排名");
                    // Only the fragment currently shown is refreshed; the hidden one is not told
                    // about the new date.
                    mfragment_month.refreshData();
                }
                else
                {
                    myordertext.setText(mDate.substring(0,4) + "年排名");
                    mfragment_year.refreshData();
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // The picker opens on the current time, not on the value already in mDate.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
    }

    /**
     * Fragments can read the selected period here: the full year-month string in month mode, or
     * only its first four characters, the year, in year mode.
     */
    public String getDate()
    {
        if (mType == TYPE_MONTH)
        {
            return mDate;
        }
        return mDate.substring(0,4);
    }

    @OnClick(R.id.include_head_goback)
    public void backGo() {
        // finish() runs before the exit animation is applied, as on the other screens.
        finish();
        backOutAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These lists are cleared only here; the fragments and the picker are not.
        mFraList = null;
        mTabTitle = null;
    }
}
