/*
 * Hosts a two-tab screen for the second review flow: a pending list at index 0 and a finished list
 * at index 1. Each tab is a TwoCheckTodoListFragment built with its page index and an entry type
 * fixed to "customer". initView sets the title, builds the ViewPager with its fragment adapter and
 * then the MagicIndicator tab strip. ViewPagerHelper keeps the strip and the pager in step, so
 * swiping moves the strip and tapping a title moves the pager. Switching pages swaps the calendar
 * icon between a grey image and a coloured one, and the back area closes the activity.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 二次复查 Tab分类页面
 */

public class TwoCheckTodoActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;

    @BindView(R.id.view_pager_todo)
    ViewPager mViewPager;

    @BindView(R.id.done_calendar)
    ImageView doneCalendar;

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    /**
     * Tab titles in pager order. Index 0 is the pending list and index 1 the finished list,
     * matching the fragment indices built in initViewPager.
     */
    private static final String[] CHANNELS = new String[]{"待办事项", "已办事项"};

    private String entryType;
    /**
     * A fixed-size list view over CHANNELS. The indicator adapter reads both its count and its
     * titles from it.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_todo_tab);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-area click. ButterKnife looks the views up in
        // the window, so the content view has to be set before this call.
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        // Set before initViewPager, because both fragments receive the value when they are
        // created.
        entryType = "customer";
        mTitle.setText("二次复查");

        initViewPager();

        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // getInstance takes the page index (0 pending, 1 done) and the entry type. The adapter
        // serves fragments by list position, so the order they are added here must match the tab
        // order in CHANNELS.
        Fragment todoFra = TwoCheckTodoListFragment.getInstance(0, entryType);
        Fragment doneFra = TwoCheckTodoListFragment.getInstance(1, entryType);

        fragments.add(todoFra);
        fragments.add(doneFra);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps up to two pages alive on each side of the current one. With only two tabs, neither
        // fragment's view is torn down on a swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows the grey calendar icon and any other page shows the coloured one.
                // onPageSelected does not fire for the starting page, so the icon shown at launch
                // comes from the layout.
                if (i == 0) {
                    doneCalendar.setImageResource(R.mipmap.icon_calendar_grey);
                } else {
                    doneCalendar.setImageResource(R.mipmap.icon_calendar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full width of the strip instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 here, one for each CHANNELS entry.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls. The scroll offsets come from ViewPagerHelper.bind.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title. Tapping the second title moves to page 1,
                        // and the page listener then swaps the icon.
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
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards pager scroll and selection events to the indicator, so the line and the title
        // colours follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @OnClick(R.id.include_head_goback)
    public void onViewClicked() {
            finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves the prebuilt fragment list by position. FragmentPagerAdapter reuses fragments the
     * manager already holds, so getItem is only asked for a page that has no fragment yet.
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
            return mData == null ? 0 : mData.size();
        }
    }

}
