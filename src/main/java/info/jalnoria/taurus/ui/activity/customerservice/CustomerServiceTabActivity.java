/*
 * Shows a customer-service screen with two swipeable pages and a tab strip above them. initView
 * sets the status bar colour and the header title, then builds the pager, then the indicator. Tab
 * titles come from CHANNELS and pages come from mFraList, each with two entries in matching order,
 * so tab index i always selects page i. ViewPagerHelper.bind keeps the strip and the pager in sync
 * in both directions. The header's back view finishes the activity.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.vondear.rxtools.RxBarUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.ComplaintlAnalysisFragment;
import info.jalnoria.taurus.ui.fragment.customerservice.TransactionProcessFragment;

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

public class CustomerServiceTabActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator_cs)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager_cs)
    ViewPager mViewPager;

    /**
     * Holds the page fragments in tab order; the adapter reads this same list, so its order must
     * match tabs.
     */
    private ArrayList<Fragment> mFraList;
    private static final String[] CHANNELS = new String[]{"统计分析", "事务处理"};
    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so adding or removing tabs through this
     * list throws UnsupportedOperationException; change CHANNELS instead.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);

    /**
     * The pager is built before the indicator, so it already has its adapter when initIndicator
     * binds the two at its end.
     */
    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mTitle.setText("客服");
        initViewPager();
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_customer_service_tab);
    }

    /**
     * Builds the two fragments once and hands the list to the adapter, which returns these same
     * instances rather than creating new ones.
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        Fragment fragment_1 = ComplaintlAnalysisFragment.getInstance();
        Fragment fragment_2 = TransactionProcessFragment.getInstance();

        mFraList.add(fragment_1);
        mFraList.add(fragment_2);
        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFraList);
        // With only two pages, each page's neighbour is the other page, so a limit of 1 keeps both
        // fragments alive while switching.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode stretches the titles to share the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows tabs, not mFraList; if the two sizes ever differ, titles
                // and pages fall out of step.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as the pager scrolls,
                // rather than switching abruptly.
                SimplePagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(tabs.get(index));
                pagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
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
        // Dividers go only between titles, not at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The 15dp padding is converted to pixels for the current screen density and shortens the
        // divider at its top and bottom.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Without this binding, swiping pages would not move the underline or change the title
        // colours.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * This inner class shares its name with androidx's PagerAdapter and shadows it inside this
     * activity.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> mData) {
            super(fm);
            this.mData = mData;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Only the back view is registered, so the default branch is never reached; finish() runs
     * before the exit animation is applied.
     */
    @OnClick({R.id.include_head_goback,})
    void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates, so key handling is exactly that of the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
