/*
 * Shows complaint statistics as a tabbed pager with one tab, whose page is
 * ComplaintlAnalysisFragment. Tab titles come from tabs and pages from pages, matched by index, so
 * the two arrays must keep the same length and order. The indicator and the pager are bound both
 * ways: a swipe moves the highlight and a title tap moves the pager. The back button closes the
 * screen with an exit animation.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.ComplaintlAnalysisFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 投诉统计：标签栏与页面同步，页面为投诉统计图表（ComplaintlAnalysisFragment）
 */
public class ComplaintStatiscActivity extends BaseActivity {

    @BindView(R.id.ll_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.view_pager_cs)
    ViewPager mViewPager;

    private final String[] tabs = {"投诉统计"};
    /**
     * The fragment is made when the activity object is built. FragmentPagerAdapter calls getItem
     * only when the FragmentManager has no fragment for that position, so after a restore the
     * restored fragment is shown, not this one.
     */
    private final Fragment[] pages = {ComplaintlAnalysisFragment.getInstance()};

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complaint_statisc);
    }

    @Override
    protected void initView() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages
        // stay started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles over the whole width of the bar.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(tabs[index]);
                title.setNormalColor(getResources().getColor(R.color.text_color_grey_light));
                title.setSelectedColor(getResources().getColor(R.color.white));
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles, so only the title
                // colour marks the selected tab.
                return null;
            }
        });
        mIndicator.setNavigator(navigator);
        // Passes the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.include_head_goback)
    public void onViewClicked(View view) {
        // backOutAnimation must come right after finish for the transition to apply to this close.
        finish();
        backOutAnimation();
    }
}
