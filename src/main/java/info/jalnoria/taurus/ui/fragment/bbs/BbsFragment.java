/*
 * Builds the forum home screen: a title, a tab indicator linked to a ViewPager, and a button that
 * opens the post editor. initView first fills the tab titles, then sets up the indicator, then
 * creates the pager with a single BbsContentFragment of type 101. Double-tapping the title scrolls
 * the current page's list back to the top. The tab titles and the page list are two separate lists
 * that both hold one entry; the indicator's count comes from the first and the pager's count from
 * the second.
 */
package info.jalnoria.taurus.ui.fragment.bbs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.activity.bbs.BbsWritePostActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.OnDoubleClickListener;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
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
 * 便民信息（BBS论坛）：主页面
 */
public class BbsFragment extends BaseFragment {
    @BindView(R.id.id_home_title)
    TextView mTitle;
    @BindView(R.id.id_myhouse_magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_myhouse_vp)
    ViewPager mViewPager;
    /**
     * mTabTitle feeds the indicator's count and labels. mFraList feeds the pager; each index
     * should match a tab.
     */
    private List<String> mTabTitle;
    private ArrayList<Fragment> mFraList;
    private final int TYPE_BBS=101;//论坛主页
    private final int TYPE_HOT=102;//热门主页
    private int TYPE;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected void initListener() {
        // A single tap only logs. A double tap scrolls the visible page's list to the top.
        mTitle.setOnClickListener(new OnDoubleClickListener() {
            @Override
            protected void onSingleClick() {
                LogUtils.w("单击论坛");
            }

            @Override
            protected void doubleClick() {
                LogUtils.w("双击论坛");
                scrolltoFirst();
            }
        });
    }
    /**
     * Every page is cast to BbsContentFragment, which holds because the only page added is one.
     * The page index comes from the pager, so it selects the page currently shown.
     */
    private void  scrolltoFirst(){
        if (mFraList!=null&&mFraList.size()>0){
            int currentPage=mViewPager.getCurrentItem();
            BbsContentFragment ef= (BbsContentFragment) mFraList.get(currentPage);
            ef.getListView().smoothScrollToPosition(0);//定位滑动
        }
    }
    @Override
    protected void initView() {
        initTab();
        // PerfectClickListener's onNoDoubleClick opens the post editor with a custom slide
        // animation. A successful post is reported back to the list through EventBus.
        context.findViewById(R.id.id_home_editImg).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent=new Intent(context, BbsWritePostActivity.class);
                startActivity(intent);
                context.overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
            }
        });
        initMagicIndicator();
        initViewPager();
    }

    private void initTab() {
        // Only one title is added, so the indicator shows one tab.
        mTabTitle = new ArrayList<>(2);
        mTabTitle.add("帖子");
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // In adjust mode the tab titles share the indicator's width evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitle == null ? 0 : mTabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabTitle.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, so with the single tab none are drawn.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.simple_splitter));

        // Binding keeps the indicator's selection and line in step with the pager's scroll and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        mFraList = new ArrayList<>();
        BbsContentFragment bbsfragment=new BbsContentFragment(TYPE_BBS);//论坛
        new BbsHotContentFragment(TYPE_HOT);//热门
        mFraList.add(bbsfragment);
        // Pages belong to this fragment's child fragment manager. FragmentPagerAdapter calls getItem only
        // when a position has no fragment stored yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFraList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the screen is rebuilt, the fragment manager may return a restored page
                // instead of calling getItem. Storing that instance back in mFraList makes
                // scrolltoFirst act on the page that is actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFraList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFraList == null ? 0 : mFraList.size();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // The fields are nulled after the base teardown. The child pages handle their own cleanup
        // in their own onDestroy.
        super.onDestroy();
        magicIndicator=null;
        mFraList=null;
        mTabTitle=null;
        mViewPager=null;
    }
}
