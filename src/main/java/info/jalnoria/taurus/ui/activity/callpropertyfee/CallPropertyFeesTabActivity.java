/*
 * Hosts the fee-collection screen as two swipeable pages, each backed by a fragment, under a tab
 * strip. initView first builds the ViewPager with a fragment adapter, then a MagicIndicator whose
 * titles come from CHANNELS. ViewPagerHelper links the two, so swiping moves the indicator and
 * tapping a title switches the page. Tabs and fragments are paired only by position, so the order
 * of CHANNELS and the order of the fragment list must agree.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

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
import info.jalnoria.taurus.ui.fragment.callproperty.CallPropertyEndFragment;
import info.jalnoria.taurus.ui.fragment.callproperty.CallPropertyIngFragment;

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
 * 催缴费
 */

public class CallPropertyFeesTabActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles by page index; their order must match the fragments added in initViewPager.
     */
    private static final String[] CHANNELS = new String[]{"未催缴", "已催缴"};
    /**
     * A fixed-size list view over CHANNELS, read by the navigator adapter for the tab count and
     * the titles.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mTitle.setText("催缴");
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        ArrayList<Fragment> mData = new ArrayList<Fragment>();
        CallPropertyEndFragment endFragment = CallPropertyEndFragment.getInstance();
        // The Ing fragment goes first and the End fragment second, matching the order of the two
        // CHANNELS titles.
        mData.add(CallPropertyIngFragment.getInstance());
        mData.add(endFragment);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mData);
        // With only two pages, a limit of one keeps both fragments alive, so switching tabs does
        // not rebuild either page.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colour-transition titles blend between the normal and selected colours as the
                // pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                // index is final, so each title's listener jumps to its own page.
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Middle-only dividers draw a single separator between the two titles, inset 15dp at top
        // and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding forwards the ViewPager's scroll and selection events to the indicator, so the
        // highlight follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_fees_tab);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @OnClick(R.id.include_head_goback)
    void onClick(View view) {
        // Only the back button is routed here; it closes the screen and plays the exit animation.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is passed to the base class unchanged.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 适配
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Prebuilt fragment list; getItem returns these same instances by position rather than
         * creating new ones.
         */
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
