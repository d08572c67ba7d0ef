/*
 * Builds the work-record screen: the "log_type" intent extra picks the header title and whether
 * one or two NewJobLogDayFragment pages (day, week) go into the ViewPager. A MagicIndicator tab
 * strip is bound to that pager so that tapping a title and swiping stay in sync. initView also
 * copies the user's department, company and position from the "_usr" preference keys to the
 * "_target" keys. initData posts the stored username and accessKey and reacts to the result code.
 * The two header buttons either close the screen or open a list of reports.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessCategory;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyListActivityActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.joblog.NewJobLogDayFragment;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

/**
 * 工作报告（所有部分）
 */
public class JobLogTabActivity extends BaseActivity {

    /**
     * These fields are assigned by JobLogTabActivity_ViewBinding, which writes them directly, so
     * they must stay non-private in this package.
     */
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;

    private ArrayList<Inspectiondict> mDataList = new ArrayList<>();
    /**
     * mLogType holds the "log_type" extra: "all", "day" or "week"; any other value, or null,
     * matches no branch, so the layout's title stays and the pager gets no pages.
     */
    private String mLogType, mUserId;
    /**
     * Tab labels in page order: index 0 is the day page and index 1 the week page, matching the
     * order the fragments are added in "all" mode.
     */
    private static final String[] CHANNELS = new String[]{"日志", "周报"};
    private List<String> tabs = Arrays.asList(CHANNELS);

    private List<InspectionProcessCategory> mCategorydataList = new ArrayList<>();
    private ArrayList<Fragment> mFraList;
    /**
     * fragment_one is the day page and fragment_two the week page; either stays null when the log
     * type leaves it out.
     */
    private NewJobLogDayFragment fragment_one, fragment_two;

    @Override
    protected void initView() {
        mLogType = getIntent().getStringExtra("log_type");
        // TextUtils.equals accepts null, so a missing extra simply falls through every branch.
        if (TextUtils.equals(mLogType, "all")) {
            includeHeadTitle.setText("工作记录");
        } else if (TextUtils.equals(mLogType, "day")) {
            // Single-type modes have only one page, so the tab strip is hidden.
            mIndicator.setVisibility(View.GONE);
            includeHeadTitle.setText("日志");
        } else if (TextUtils.equals(mLogType, "week")) {
            mIndicator.setVisibility(View.GONE);
            includeHeadTitle.setText("周报");
        }

        // Values missing from preferences are copied as empty strings, so the "_target" keys are
        // always overwritten.
        String department = SPUtils.getString("department_usr", "");
        String companyName = SPUtils.getString("companyName_usr", "");
        String positionName = SPUtils.getString("positionName_usr", "");
        SPUtils.putString("department_target", department);
        SPUtils.putString("companyName_target", companyName);
        SPUtils.putString("positionName_target", positionName);

        // 以下是选项卡控件两行代码
        initViewPager();
        // initIndicator binds the indicator to mViewPager, so the pager view must already be
        // bound.
        initIndicator();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_job_log_tab);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initViewPager() {
        mFraList = new ArrayList<>();
        // In "all" mode, day is page 0 and week is page 1; the titles in initIndicator select
        // pages by these same indexes.
        if (TextUtils.equals(mLogType, "all")) {
            fragment_one = NewJobLogDayFragment.getInstance("day", true, "");
            fragment_two = NewJobLogDayFragment.getInstance("week", true, "");
            mFraList.add(fragment_one);
            mFraList.add(fragment_two);

        } else if (TextUtils.equals(mLogType, "day")) {
            fragment_one = NewJobLogDayFragment.getInstance("day", true, "");
            mFraList.add(fragment_one);

        } else if (TextUtils.equals(mLogType, "week")) {
            fragment_two = NewJobLogDayFragment.getInstance("week", true, "");
            mFraList.add(fragment_two);

        }
        ManagePagerAdapter managePagerAdapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);
        // A limit of 3 is more than the at most two pages, so once both pages are created the
        // pager keeps both alive instead of destroying the one off screen.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(managePagerAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the fixed two-entry tabs list, not from mFraList.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(12);
                // Tapping a title moves the pager to the page with the same index, for example
                // "周报" at index 1 selects the week page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A simple_splitter drawable with 1dp padding is drawn only between titles, not at the
        // ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 1));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // bind forwards the pager's scroll and selection events to the indicator, so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initListen() {

    }

    /**
     * The binding class routes both header views here through a debouncing listener.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        // The right header button opens the list of one's own weekly reports or logs.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // "week" opens WeeklyListActivityActivity; "all", "day" and any other value open
                // JobLogListActivity.
                startActivity(TextUtils.equals(mLogType, "week") ? WeeklyListActivityActivity.class : JobLogListActivity.class);
                break;
        }
    }

    /**
     * Credentials default to empty strings when absent. Without a network connection nothing is
     * sent, no dialog is shown and no message appears.
     */
    private void getData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(JobLogTabActivity.this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.customerService_inspection_getCollectFeeDetailsList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // The progress dialog is hidden in both callbacks so it never stays open after
                    // the request ends.
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // A response that is empty or fails isGoodJson is ignored, with no message to
                    // the user.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject res = JSON.parseObject(response);
                        String resCode = res.getString("resCode");
                        String resMsg = res.getString("resMsg");
                        // resCode "1" shows the login dialog and "2" shows the server's resMsg as
                        // a toast; any other code, including a missing one, leaves the screen
                        // unchanged.
                        if ("0".equals(resCode)) {
                            TextUtils.isEmpty(res.getString("obj"));
                        } else if ("1".equals(resCode)) {
                            showLoginDialog(mContext);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 管理碎片的适配器
     */
    private class ManagePagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter keeps the caller's list instance, so its pages are exactly the entries of
         * mFraList.
         */
        private ArrayList<Fragment> mData;

        private ManagePagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which is the index at which each fragment
            // was added.
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }


}
