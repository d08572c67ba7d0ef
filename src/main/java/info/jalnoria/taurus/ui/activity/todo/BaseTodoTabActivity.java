/*
 * Builds a titled tab screen; subclasses supply the title, the tab names and the fragment for each
 * tab. initView reads the entry type first, then sets the title, builds the pager from tabs() and
 * fragment(), and binds a tab indicator to the pager. tabs() is called once, and that one array
 * drives both the pager count and the indicator titles. A calendar icon in the header turns grey
 * on the first tab and coloured on any other tab. The layout must contain every id looked up here.
 */
package info.jalnoria.taurus.ui.activity.todo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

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
 * 待办类Tab页面的基类：标题栏、Tab指示器和各Tab的列表Fragment（activity_todo_tabs布局）；
 * 子类给出标题、Tab名称和各Tab的Fragment。extra "type" 为入口类型（customer 客服，engine 工程），传给各Fragment。
 */
public abstract class BaseTodoTabActivity extends SwipeBackBaseActivity {

    /**
     * Entry type from the extra "type", or "engine" when it is absent. It is set before title()
     * and fragment() are called, so subclasses can read it inside them.
     */
    protected String entryType;
    protected ViewPager mViewPager;
    private ImageView doneCalendar;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_todo_tabs);
    }

    /** 页面标题 */
    protected abstract String title();

    /** 各Tab的名称 */
    protected String[] tabs() {
        return new String[]{"待办事项", "已办事项"};
    }

    /** 第position个Tab的列表 */
    protected abstract Fragment fragment(int position);

    @Override
    protected void initView() {
        entryType = getIntent().getStringExtra("type");
        if (entryType == null) {
            // A screen started without "type" behaves as the engineering entry.
            entryType = "engine";
        }
        ((TextView) findViewById(R.id.include_head_title)).setText(title());
        findViewById(R.id.include_head_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneCalendar = findViewById(R.id.done_calendar);
        mViewPager = findViewById(R.id.view_pager_todo);
        final String[] tabs = tabs();
        // A limit equal to the tab count keeps every page attached, so switching tabs does not
        // rebuild a list; with two tabs, both stay alive.
        mViewPager.setOffscreenPageLimit(tabs.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the FragmentManager has no fragment for this position yet.
                // After a restore, the existing fragment is reused and fragment() is not called.
                return fragment(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Tab 0 shows the grey calendar and every other tab shows the coloured one. The
                // icon does not change until a page is selected, so its first look comes from the
                // layout.
                doneCalendar.setImageResource(i == 0 ? R.mipmap.icon_calendar_grey : R.mipmap.icon_calendar);
            }
        });
        initIndicator(tabs);
    }

    private void initIndicator(final String[] tabs) {
        MagicIndicator indicator = findViewById(R.id.magic_indicator_todo);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours
                // while the pager is dragged.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabs[index]);
                titleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                titleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title taps drive the pager, and ViewPagerHelper.bind below drives the
                        // indicator from the pager, so the two stay in step.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(getResources().getColor(R.color.theme_color));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }
}
