/*
 * Shows two tabs over a ViewPager, each a ComplaintTodoFragment made with a different type
 * argument, under a MagicIndicator bar whose titles follow the pager. The pager adapter and the
 * navigator adapter are separate, so the order of the pages array and of TABS must match. Index 0
 * is titled 待处理 and shows type 1; index 1 is 已处理 and shows type 0. ViewPagerHelper.bind keeps the
 * indicator in step with swipes, and a title click moves the pager.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.compaint.ComplaintTodoFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 投诉处理：the complaints waiting for the user (ComplaintTodoFragment type 1) and the ones done (type 0), as tabs.
 */
public class ComplaintTodoTabActivity extends BaseActivity {
    /**
     * The order here matches the pages array built in initView; adding a tab means adding to both.
     */
    private static final String[] TABS = {"待处理", "已处理"};

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_call_property_fees_tab);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText("投诉处理");
        // Both fragments are created once per initView and handed out by position from this array.
        final Fragment[] pages = {ComplaintTodoFragment.getInstance(1), ComplaintTodoFragment.getInstance(0)};
        final ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar instead of letting it scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(TABS[index]);
                title.setNormalColor(getResources().getColor(R.color.text_color_black));
                title.setSelectedColor(getResources().getColor(R.color.theme_color));
                // index is the tab's position, so a click jumps the pager to the page with the
                // same index.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One underline color is used for every tab.
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and page changes to the indicator so the selected title and
        // underline track swipes.
        ViewPagerHelper.bind(indicator, pager);
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
