/*
 * Shows a two-tab screen of to-do items, each tab an AllTodoNewFragment, with a MagicIndicator tab
 * strip kept in step with a ViewPager. initView reads the ApproveCheckType extra, builds the
 * pager, and only then builds the indicator, because ViewPagerHelper.bind needs both to be ready.
 * Leaving by the header back button or by the hardware Back key posts one EventBus event, chosen
 * by whether that extra was set, so another screen can refresh. The nested PagerAdapter serves
 * fragments from the list built in initViewPager.
 */
package info.jalnoria.taurus.ui.activity.statisc;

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
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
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

public class AllTodoNewActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    /**
     * Tab titles. Their order matches the fragment order in initViewPager, so index 0 is the list
     * fetched with type 0 and index 1 the list fetched with type 1.
     */
    private static final String[] CHANNELS = new String[]{"待处理", "已处理"};

    /**
     * Fixed-size list view over CHANNELS, read by the navigator adapter for both the count and the
     * titles.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);
    private AllTodoNewFragment fragment_ing, fragment_over;
    private ApproveListFragment fragment_resign;
    private ArrayList<Fragment> mFraList;
    /**
     * Stays null when the launching intent has no ApproveCheckType extra; whether it is empty
     * decides which refresh event is posted on leaving.
     */
    private String approveCheckType;


    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        mTitle.setText("待办销项");

        approveCheckType = getIntent().getStringExtra("ApproveCheckType");

        initViewPager();

        initIndicator();

    }

    /**
     * Starts ApproveActivity with the given string under the ApproveCheckType key, the same key
     * initView reads.
     */
    public static void enterIntoApprove(Context context, String string
    ) {
        Intent intent = new Intent(context, ApproveActivity.class);
        intent.putExtra("ApproveCheckType", string);
        context.startActivity(intent);
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        // The first argument becomes the fragment's type and status request value: 0 for the first
        // tab, 1 for the second.
        fragment_ing = AllTodoNewFragment.getInstance(0, "customer");
        fragment_over = AllTodoNewFragment.getInstance(1, "customer");
        mFraList.add(fragment_ing);
        mFraList.add(fragment_over);
        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager(), mFraList);
        // With two pages, a limit of one keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        mViewPager.setOffscreenPageLimit(1);//预加载
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * 头部indicator
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tab titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            
            
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // The navigator asks for index 0 up to getCount minus one, so index always falls
                // inside tabs.
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.add_title_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_bule));
                simplePagerTitleView.setTextSize(15);
                // Tapping a title moves the pager; syncing the other way, from pager to indicator,
                // comes from ViewPagerHelper.bind at the end.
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
                // The underline takes the width of the title text instead of the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.text_color_bule));

                return indicator;
            }


        });
        mIndicator.setNavigator(commonNavigator);
        // Draws the splitter drawable between titles only, not before the first or after the last.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        commonNavigator.getTitleContainer().setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards page scroll and selection from the pager to the indicator, so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {

        // Reuses the approve screen's layout, which must contain the header, magic_indicator and
        // view_pager ids looked up by the binding.
        setContentView(R.layout.activity_approve);
    }


    @OnClick({
            R.id.include_head_goback
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // A non-empty ApproveCheckType posts a refresh of the leave-contract unread count;
                // otherwise an approval work refresh is posted. onKeyDown repeats this choice for
                // the hardware Back key.
                if (!TextUtils.isEmpty(approveCheckType)) {
                    EventBus.getDefault().post(new EventRefreshLeaveContractUnReadCount(true));
                }else{
                    EventBus.getDefault().post(new EventApproveRefreshWork(true));
                }

                finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Posts only on the first press of Back, before normal key handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!TextUtils.isEmpty(approveCheckType)) {
                EventBus.getDefault().post(new EventRefreshLeaveContractUnReadCount(true));
            }else{
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
            }
        }
        // Returning the superclass result keeps the default Back handling, so the screen still
        // closes after the event is posted.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves fragments straight from the list given at construction. FragmentPagerAdapter keeps
     * the fragments it has created in the fragment manager, so getItem is normally called only the
     * first time each position is shown.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;


        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> mData) {
            super(fm);
            this.mData = mData;
        }


        @Override
        public Fragment getItem(int i) {
            return mData.get(i);
        }


        @Override
        public int getCount() {
            // Returns 0 for a null list, so the pager shows no pages instead of failing.
            return mData == null ? 0 : mData.size();
        }
    }
}
