/*
 * Shows a progress-tracking screen with two tabs, pending and handled, backed by a ViewPager of
 * list fragments. initViewPager creates one fragment per tab, passing 0 or 1 to getInstance, and
 * hands them to an inner FragmentPagerAdapter. initIndicator builds a MagicIndicator navigator
 * whose titles come from the same tab list. ViewPagerHelper then keeps the indicator and the pager
 * in step. The order of CHANNELS must match the fragment order, because a title at index i
 * switches the pager to page i.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.fragment.insepction.InspectionProgressTrackListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//进度跟踪
public class InspectionProgressTrackActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels in page order: index 0 is the pending list and index 1 the handled list.
     */
    private static final String[] CHANNELS = new String[]{"未处理", "已处理"};
    private List<String> tabs = Arrays.asList(CHANNELS);
    private ArrayList<Fragment> mFraList;
    private InspectionProgressTrackListFragment fragment_ing;
    private InspectionProgressTrackListFragment fragment_over;

    @Override
    protected void initView() {
        mTitle.setText("进度跟踪");
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        mFraList = new ArrayList<>();
        // The argument selects which list the fragment shows, 0 for pending and 1 for handled,
        // matching the tab titles at the same index.
        fragment_ing = InspectionProgressTrackListFragment.getInstance(0);
        fragment_over = InspectionProgressTrackListFragment.getInstance(1);
        mFraList.add(fragment_ing);//未处理
        mFraList.add(fragment_over);//已处理
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFraList);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 when tabs is null, so the navigator draws no titles rather than
                // failing.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(tabs.get(index));
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.add_title_text_color));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_bule));
                commonPagerTitleView.setTextSize(15f);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a title jumps the pager to the same index, which relies on tabs
                        // and mFraList having the same order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.text_color_bule));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, so with two tabs there is one splitter between
        // them and none at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // line and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_progress_track);
    }

    @Override
    protected void initListen() {

    }

    @OnClick(R.id.include_head_goback)
    void onClick(View view) {
        if (view.getId() == R.id.include_head_goback) {
            finish();
            backOutAnimation();
        }
    }

    /**
     * Serves the fragments built in initViewPager instead of creating new ones, so getItem returns
     * the same instance for a position each time it is asked.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> mDatas) {
            super(fm);
            this.mData = mDatas;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages, so the pager shows nothing instead of failing.
            return mData == null ? 0 : mData.size();
        }
    }
}
