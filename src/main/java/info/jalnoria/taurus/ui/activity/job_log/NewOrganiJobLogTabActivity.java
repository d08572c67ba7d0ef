/*
 * Shows a chosen person's job logs, with the header's avatar, name and department taken from
 * intent extras; the same values are also stored through SPUtils. initView fills the header, then
 * builds the pager and the tab strip. The pager gets one all-logs fragment only when log_type is
 * "all", and the two-title tab strip is bound to the pager but hidden. getData posts the saved
 * username and access key to a server endpoint and reacts to the response code, and
 * ManagePagerAdapter serves fragments from the list it is given.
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
import info.jalnoria.taurus.ui.fragment.joblog.NewJobLogAllFragment;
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
 * 管理默认界面（日志 周报tab）
 */
public class NewOrganiJobLogTabActivity extends BaseActivity {
    private ArrayList<Inspectiondict> mDataList = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;

    /**
     * Titles for the tab strip; tabs is a fixed-size list view over this array.
     */
    private static final String[] CHANNELS = new String[]{"日志", "周报"};
    private List<String> tabs = Arrays.asList(CHANNELS);
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.cimg_head)
    CircleImageView circleImageView;

    private ArrayList<Fragment> mFraList;// fragment 列表

    private String mLogType;
    /**
     * Intent extra key for the id of the person whose logs are shown; the value is passed on to
     * the fragment.
     */
    private static final String USERID = "targetUserId";
    private String mUserId;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_personOffice)
    TextView tvPersonOffice;
    private NewJobLogAllFragment fragment_one;
    private NewJobLogDayFragment fragment_two;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_organi_job_tab_new);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mLogType = getIntent().getStringExtra("log_type");
        mUserId = getIntent().getStringExtra(USERID);
        String name = getIntent().getStringExtra("name");
        String officeName = getIntent().getStringExtra("officeName");
        String avatarUrl = getIntent().getStringExtra("portraitPath");
        String companyName = getIntent().getStringExtra("companyName");
        String positionName = getIntent().getStringExtra("positionName");

        // A path ending in "images/" has no file name after the folder, so it is treated like a
        // missing avatar. Otherwise the path is appended to Constants.imgbase and loaded as a
        // circle, with the default head image shown while loading and on error.
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.endsWith("images/")) {
            Glide.with(mContext).load(Constants.imgbase + avatarUrl)
                    .transform(new GlideCircleTransform(mContext))
                    .thumbnail(0.2f)
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .dontAnimate()
                    .into(circleImageView);
        } else {
            circleImageView.setImageResource(R.mipmap.ic_headimg);
        }

        // 设置部门
        tvPersonOffice.setText(officeName);
        tvPersonName.setText(name);

        // Written under fixed keys even when an extra is missing, so a null extra is handed to
        // SPUtils as it is.
        SPUtils.putString("weekly_checkName", name);
        SPUtils.putString("weekly_checkAvatarUrl", avatarUrl);
        SPUtils.putString("department_target", officeName);
        SPUtils.putString("companyName_target", companyName);
        SPUtils.putString("positionName_target", positionName);

        initViewPager();
        initIndicator();
        // The tab strip is built and bound to the pager, then hidden, so only the pager content
        // shows.
        mIndicator.setVisibility(View.GONE);
    }

    @Override
    protected void initListen() {
    }

    /**
     * 日志
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();

        // TextUtils.equals treats a null log_type as unequal, so any value other than exactly
        // "all" leaves the pager with no pages.
        if (TextUtils.equals(mLogType, "all")) {
            fragment_one = NewJobLogAllFragment.getInstance("day", false, mUserId);
            mFraList.add(fragment_one);
        }

        // The adapter holds mFraList itself. The offscreen limit of 3 set next keeps up to three
        // pages on each side alive, more than the single page this pager can hold.
        ManagePagerAdapter adapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);

        //设置预加载
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);

    }

    /**
     * 可切换标签
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title blends between the black normal color and the theme color as the
                // pager scrolls, and a tap moves the pager to that title's index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

        // The title container is created only when the navigator is attached to the indicator,
        // which is why this follows setNavigator; dividers go only between titles, with 1 dp
        // padding.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 1));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards the pager's scroll and selection events to the indicator so the line and the
        // title colors follow page changes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                NewOrganiJobLogTabActivity.this.finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the stored username and accessKey, or empty strings when they were never saved, as
     * POST parameters. With no network it returns without showing the progress dialog or any
     * message.
     */
    private void getData() {
        String username = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_getCollectFeeDetailsList)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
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

                            // An empty or malformed body, or a resCode other than 0, 1 or 2, ends
                            // with only the dialog hidden. Code 0 reads the "obj" string, 1 asks
                            // the user to log in again and 2 shows the server's resMsg.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject obj = JSON.parseObject(response);
                                String resCode = obj.getString("resCode");
                                String resMsg = obj.getString("resMsg");

                                if ("0".equals(resCode)) {
                                    String objStr = obj.getString("obj");
                                    if (!TextUtils.isEmpty(objStr)) {

                                    }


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
     * Serves fragments from the list passed in, holding that list itself rather than a copy;
     * getItem expects a position below getCount.
     */
    private class ManagePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private ManagePagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }
        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }
        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return null == mData ? 0 : mData.size();
        }
    }

    private List<InspectionProcessCategory> mCategorydataList = new ArrayList<>();


}
