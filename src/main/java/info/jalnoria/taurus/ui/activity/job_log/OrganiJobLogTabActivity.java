/*
 * Shows one person's daily logs and weekly reports in two tabs over a swipeable pager. initView
 * reads that person's id, name, office, avatar path, company and position from the launching
 * intent. It fills the header, stores those details under fixed SPUtils keys, and then builds the
 * pager before the tab strip, because initIndicator binds the strip to the pager. initData
 * separately posts the stored username and access key to a server endpoint and reacts to the
 * returned result code. Tapping the back header finishes the screen.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessCategory;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.joblog.NewJobLogDayFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.widget.CircleImageView;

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
 *  机构人员查看日志、周报
 */
public class OrganiJobLogTabActivity extends BaseActivity {
    /**
     * Tab titles for the daily log and the weekly report. The indicator always shows both, because
     * its count comes from this array and not from the fragment list.
     */
    private static final String[] CHANNELS = new String[]{"日志", "周报"};
    /**
     * Arrays.asList returns a fixed-size view backed by CHANNELS, so add or remove calls on tabs
     * would throw.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);

    /**
     * Holds the "day" page; fragment_two holds the "week" page. Both are created only in
     * initViewPager.
     */
    private NewJobLogDayFragment fragment_one;
    private NewJobLogDayFragment fragment_two;
    private ArrayList<Fragment> mFraList;
    private ArrayList<Inspectiondict> mDataList = new ArrayList<>();
    private List<InspectionProcessCategory> mCategorydataList = new ArrayList<>();

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.cimg_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_personOffice)
    TextView tvPersonOffice;
    /**
     * Comes from the "log_type" intent extra. Only the value "all" puts any fragments into the
     * pager.
     */
    private String mLogType;
    /**
     * Intent extra key for the id of the user whose logs are shown; the id is handed to both
     * fragments.
     */
    private static final String USERID="targetUserId";
    private  String mUserId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_organi_job_tab);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields below stay null until this bind call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both extras are null when the launcher omits them. TextUtils.equals accepts null, so a
        // missing log_type only leaves the pager empty.
        mLogType = getIntent().getStringExtra("log_type");
        mUserId=getIntent().getStringExtra(USERID);
        String name = getIntent().getStringExtra("name");
        String officeName = getIntent().getStringExtra("officeName");
        String portraitPath = getIntent().getStringExtra("portraitPath");
        String companyName = getIntent().getStringExtra("companyName");
        String positionName = getIntent().getStringExtra("positionName");
        // A null or empty path, or one ending in "images/" (a folder with no file name), shows the
        // default head image and skips the network load.
        if (TextUtils.isEmpty(portraitPath) || portraitPath.endsWith("images/")) {
            circleImageView.setImageResource(R.mipmap.ic_headimg);
        } else {
            // Loads Constants.imgbase plus the path, cropped to a circle. A thumbnail at 20% size
            // comes first, the default head is used as placeholder and on error, and no fade is
            // applied.
            Glide.with(mContext)
                    .load(Constants.imgbase + portraitPath)
                    .transform(new GlideCircleTransform(mContext))
                    .thumbnail(0.2f)
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .dontAnimate()
                    .into(circleImageView);
        }
        // setText with a null extra shows an empty label.
        tvPersonOffice.setText(officeName);
        tvPersonName.setText(name);
        // The raw portraitPath is stored without the imgbase prefix, and the stored values are the
        // intent values even when null.
        SPUtils.putString("weekly_checkName", name);
        SPUtils.putString("weekly_checkAvatarUrl", portraitPath);
        SPUtils.putString("department_target", officeName);
        SPUtils.putString("companyName_target", companyName);
        SPUtils.putString("positionName_target", positionName);
        // The pager must have its adapter before initIndicator, whose ViewPagerHelper.bind hooks
        // into it.
        initViewPager();
        initIndicator();
    }


    /***
     * viewpager
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        // Any log_type other than "all" leaves mFraList empty, so the adapter reports 0 pages
        // while the indicator still shows two titles.
        if (TextUtils.equals(mLogType, "all")) {
            // The two pages differ only in "day" versus "week"; both get the same flag and
            // mUserId.
            fragment_one = NewJobLogDayFragment.getInstance("day", false,mUserId);
            fragment_two = NewJobLogDayFragment.getInstance("week", false,mUserId);
            mFraList.add(fragment_one);
            mFraList.add(fragment_two);
        }

        ManagePagerAdapter adapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);
        // A limit of 3 is more than the two pages, so once created, both fragments stay attached
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode gives every title an equal share of the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, although tabs is set once when the activity is
                // created.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the pager scrolls between titles.
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(tabs.get(index));
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                commonPagerTitleView.setTextSize(12F);
                // index is captured per title, so tapping "周报" (index 1) moves the pager to page
                // 1.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, so two tabs get one divider, inset 1dp top and
        // bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 1));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    @OnClick({R.id.include_head_goback})
    void onClick(View v) {
        // Only the back header is wired to this method, so the default branch does nothing.
        switch (v.getId()) {
            //返回
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }

    /***
     * 获得基础数据
     */
    private void getData() {
        // Missing credentials become empty strings and are still posted.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network connection no request is sent, and no dialog or message is shown.
        if (RxNetUtils.isAvailable(this)) {
            // Both callbacks hide this dialog first, so it closes whether the request fails or
            // returns.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_getCollectFeeDetailsList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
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
                            // An empty body or one that fails isGoodJson is ignored after the
                            // dialog closes.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // The comparisons are written with the literal first, so they do
                                // not throw when resCode is null. A code of "1" opens the login
                                // dialog, "2" shows the server's resMsg, and any other code is
                                // ignored.
                                if ("0".equals(resCode)) {
                                    TextUtils.isEmpty(object.getString("obj"));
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
     * Serves fragments straight from the list it is given. FragmentPagerAdapter keeps each
     * fragment it creates, so changing the list later does not replace pages that already exist.
     */
    private class ManagePagerAdapter extends FragmentPagerAdapter{
        private ArrayList<Fragment> mData;

        private ManagePagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            this.mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only for positions below getCount, so with an empty list it is never reached.
            return mData.get(position);
        }

        @Override
        public int getCount() {
            // A null list is treated as having no pages.
            return mData == null ? 0 : mData.size();
        }
    }

}
