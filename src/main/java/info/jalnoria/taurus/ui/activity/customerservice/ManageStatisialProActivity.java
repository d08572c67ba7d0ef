/*
 * Shows a company's management statistics in two tabs, projects first and personnel second, each
 * backed by a ManageChartFragment. initView reads the company name, id and source from the intent
 * extras and titles the screen with the name. It then builds the pager and finally the tab
 * indicator, which is bound to the pager last so that taps and page changes stay in step. The
 * titles in tabs and the fragments in mFraList are kept in the same order, so index i of one
 * always matches index i of the other.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtools.RxBarUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.ManageChartFragment;
import info.jalnoria.taurus.widget.NoScrollViewPager;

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

/**
 * 客服模块的项目管理详情界面
 */
public class ManageStatisialProActivity extends BaseActivity {
    /**
     * Tab titles, in the same order as the fragments added in initViewPager: projects first, then
     * personnel.
     */
    private static final String[] CHANNELS = new String[]{"项目", "人员"};
    @BindView(R.id.ll_select_group)
    LinearLayout mytvgroup;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    private int mSubCount = 0;
    private List<String> tabs = Arrays.asList(CHANNELS);
    private ArrayList<Fragment> mFraList;
    private ManageChartFragment fragment_Person;
    private ManageChartFragment fragment_Project;
    private ManageChartFragment fragment_Compant;
    private String comId = "";
    private String comName = "";
    private String from = "";

    /**
     * Hides the group selector and shows the plain title. The title falls back to "公司详情" when the
     * "companyname" extra is absent, and the id and source fall back to empty strings. Both the id
     * and the source are passed on to each fragment, so the extras must be read before
     * initViewPager runs.
     */
    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        Bundle extras = getIntent().getExtras();
        mytvgroup.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        comName = extras.getString("companyname", "公司详情");
        tvTitle.setText(comName);
        comId = extras.getString("com_id", "");
        from = extras.getString("from", "");
        initViewPager();
        initIndicator();
    }

    /**
     * Creates one fragment per tab and gives each the company id, the source string, a type code
     * (2 or 3) and its own request constant. The add order must match CHANNELS, or a tab title
     * would sit over the other tab's chart.
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        fragment_Project = ManageChartFragment.getInstance(2, comId, "", Constants.customerService_getProCharge, from);
        fragment_Person = ManageChartFragment.getInstance(3, comId, "", Constants.customerService_getPeopleCharge, from);
        mFraList.add(fragment_Project);
        mFraList.add(fragment_Person);
        ManagePagerAdapter adapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);
        // With only two pages, an off-screen limit of 3 keeps both fragments alive while the user
        // switches tabs, so neither is rebuilt on return.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Builds the tab strip from tabs, and adjust mode spreads the titles across the full width.
     * The navigator must be set on the indicator before getTitleContainer is read, because the
     * container is created when the navigator attaches.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);//设置为自适应大小
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when tabs is null, so the strip draws no titles instead of failing.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between black and the theme color as the page moves, and
                // tapping it moves the pager to the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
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
                // Draws a single line under the selected title, in the theme color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the splitter drawable only between titles, never at the ends, inset 15dp from the
        // top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links the indicator and the pager, so swiping moves the underline and the title colors.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manage_statisial);
    }

    /**
     * Serves the prebuilt fragments by position. The list is the activity's own instance, not a
     * copy, so its order defines the pages.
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
            // A null list gives zero pages instead of an exception.
            return mData == null ? 0 : mData.size();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }

    /**
     * Binds the annotated views and the back-button click. initView dereferences these fields, so
     * they must be bound before it touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closes the screen, then calls backOutAnimation.
     */
    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
