/*
 * Shows an approval screen with two swipeable tabs, each an ApproveListFragment built with its own
 * page number (1 or 2) and the check type read from the launching intent. enterIntoApprove puts
 * that type into the intent, and initView reads it back and then builds the pager before the
 * indicator, since the indicator is bound to the already-adapted pager. Leaving by the header back
 * button or by the Back key posts one of two refresh events on the default EventBus. Which event
 * is posted depends on whether the check type is empty.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.fragment.approve.ApproveListFragment;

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

import org.greenrobot.eventbus.EventBus;

public class ApproveActivity extends SwipeBackBaseActivity {
    /**
     * The two list fragments are held here and also in mFraList, which the pager adapter reads by
     * position.
     */
    private ApproveListFragment fragment_ing, fragment_over, fragment_resign;
    private ArrayList<Fragment> mFraList;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Null when the screen is started without the extra; both exit paths treat null and an empty
     * string alike.
     */
    private String approveCheckType;

    private static final String[] CHANNELS = new String[]{"待我审批", "我已审批"};
    /**
     * Tab titles for the indicator; their order must match mFraList, because tapping tab i moves
     * the pager to page i.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitle.setText("审批");
        // Read before initViewPager, because the fragments receive the type when they are created.
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");

        initViewPager();
        initIndicator();
    }

    /**
     * The string passed here is what initView later reads back under the same extra key.
     */
    public static void enterIntoApprove(Context context, String approveCheckType) {
        Intent intent = new Intent(context, ApproveActivity.class);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    private void initViewPager() {
        mFraList = new ArrayList<>();

        // The two pages share the check type and differ only in the first argument.
        fragment_ing = ApproveListFragment.getInstance(1,approveCheckType);

        fragment_over = ApproveListFragment.getInstance(2,approveCheckType);

        mFraList.add(fragment_ing);
        mFraList.add(fragment_over);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFraList);

        // With two pages, a limit of one keeps the neighbour of the visible page alive, so neither
        // fragment is torn down while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list so the navigator sees zero tabs instead of failing.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.add_title_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_bule));
                simplePagerTitleView.setTextSize(15);
                // index is captured per title, so each tab jumps to its own page.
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
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.text_color_bule));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // Fetched after setNavigator, because the navigator builds its title container when it is
        // attached to the indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards the pager's scroll and selection to the indicator, so the line and the title
        // colours follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve);
    }

    /**
     * Uses the same choice as onKeyDown: a check type of null or "" posts EventApproveRefreshWork,
     * and any other value, for example "1", posts EventRefreshLeaveContractUnReadCount.
     */
    @OnClick({R.id.include_head_goback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                if (!TextUtils.isEmpty(approveCheckType)) {
                    EventBus.getDefault().post(new EventRefreshLeaveContractUnReadCount(true));
                } else {
                    EventBus.getDefault().post(new EventApproveRefreshWork(true));
                }

                finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts only on the first press of Back, before the default handling that finishes
        // the screen on Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!TextUtils.isEmpty(approveCheckType)) {
                EventBus.getDefault().post(new EventRefreshLeaveContractUnReadCount(true));
            } else {
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * FragmentPagerAdapter asks getItem only for positions it has no fragment for yet, so changing
     * mData after setAdapter does not replace pages that already exist.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, matching the order in which initViewPager
            // filled the list.
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
