/*
 * Shows one colleague's profile header (portrait, name, office) above three swipeable tabs whose
 * fragments are each created for that colleague's user id. enterInto packs the user id and profile
 * strings into Intent extras, and initView reads them back. initView fills the header and writes
 * name, avatar path, office and company to SPUtils. It then builds the ViewPager and the
 * MagicIndicator tab strip and links them. Tab titles in CHANNELS and fragments in mFraList are
 * matched only by index, so their order must stay in step; initData and initListen are empty here.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vondear.rxtools.RxBarUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.organizationstructure.OrganizationStructureLogFragment;
import info.jalnoria.taurus.ui.fragment.organizationstructure.OrganizationStructureUsrStatusFragment;
import info.jalnoria.taurus.ui.fragment.organizationstructure.OrganizationStructureWeeklyFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.widget.CircleImageView;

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

/*
 * 组织机构，日志，周报，个人状态
 */
public class OrganizationStructureTabActivity extends BaseActivity {

    /**
     * Extra key shared by enterInto and initView for the target user id; the other extras use
     * literal keys that must match between those two methods.
     */
    private static final String USERID = "targetUserId";

    @BindView(R.id.magic_indicator_organization_tab)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager_organization_tab)
    ViewPager mViewPager;
    @BindView(R.id.cimg_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_personOffice)
    TextView tvPersonOffice;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Index 0, 1 and 2 label the log, weekly and status fragments, in the order initViewPager adds
     * them to mFraList.
     */
    private static final String[] CHANNELS = new String[]{"日志","周报","个人状态"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so tabs cannot be added or removed
     * through it.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);
    /**
     * Null if the extra is absent; it is passed as-is to each fragment's getInstance.
     */
    private String mUserId;

    private ArrayList<Fragment> mFraList;
    private OrganizationStructureLogFragment fragment_log;
    private OrganizationStructureWeeklyFragment fragment_weekly;
    private OrganizationStructureUsrStatusFragment fragment_usrStatus;


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_organization_structure_tab);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext,R.color.theme_color);
        mUserId = getIntent().getStringExtra(USERID);
        mCollapsingToolbarLayout.setTitle("  ");
        //折叠后的title居中
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        //折叠后的Title颜色
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed
        // mToolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回按钮关闭页面
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon closes this screen; backOutAnimation runs right
                // after finish.
                finish();
                backOutAnimation();
            }
        });
        // Any of these four extras may be null; TextView.setText shows null as empty text.
        String name = getIntent().getStringExtra("name");
        String officeName = getIntent().getStringExtra("officeName");
        String portraitPath = getIntent().getStringExtra("portraitPath");
        String companyName = getIntent().getStringExtra("companyName");
        // The portrait loads only for a non-empty path that does not end in "images/"; e.g.
        // "x/images/" shows the default image, while "x/images/a.jpg" loads Constants.imgbase +
        // path.
        if (!TextUtils.isEmpty(portraitPath)&&!portraitPath.endsWith("images/")) {
            // thumbnail(0.2f) first shows a 20%-size version, placeholder covers loading, error
            // covers a failed load, and dontAnimate skips the fade-in.
            Glide.with(mContext)
                    .load(Constants.imgbase + portraitPath)
                    .transform(new GlideCircleTransform(mContext))
                    .thumbnail(0.2f)
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .dontAnimate()
                    .into(circleImageView);
        } else {
            circleImageView.setImageResource(R.mipmap.ic_headimg);
        }
        tvPersonOffice.setText(officeName);
        tvPersonName.setText(name);
        // These keys are overwritten on every entry, so they always hold the colleague opened most
        // recently; the portrait path is stored without the Constants.imgbase prefix and may be
        // null.
        SPUtils.putString("weekly_checkName", name);
        SPUtils.putString("weekly_checkAvatarUrl", portraitPath);
        SPUtils.putString("department_target", officeName);
        SPUtils.putString("companyName_target", companyName);
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        // Each fragment is created for mUserId; list order fixes each fragment's page position.
        mFraList = new ArrayList<>();
        fragment_log = OrganizationStructureLogFragment.getInstance(mUserId);
        fragment_weekly = OrganizationStructureWeeklyFragment.getInstance(mUserId);
        fragment_usrStatus = OrganizationStructureUsrStatusFragment.getInstance(mUserId);
        mFraList.add(fragment_log);
        mFraList.add(fragment_weekly);
        mFraList.add(fragment_usrStatus);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFraList);
        //设置预加载的页数
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        //标题平分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from tabs, not mFraList, so both lists must keep the same
                // length.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //用来设置选中字体样式的
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                //未选中字体颜色设置
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                //选中字体样式设置
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                //字体大小设置
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping a title jumps the pager to the
                        // page at the same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                //返回title样式
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //Indicator，指示器一些样式设置。
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.theme_color));
                return linePagerIndicator;
            }
        });

        //设置导航
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE places the splitter drawable only between titles, so three tabs get
        // two dividers and none at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        //ViewPager和indicator联动
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initListen() {

    }


    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for a
     * position, and here it returns the prebuilt instances from the list.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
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
            // A null list reports zero pages instead of throwing.
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Starts the screen for one colleague; the extra keys must match those initView reads, and any
     * argument may be null.
     */
    public static void enterInto(Context context, String targetUserId, String name, String officeName, String portraitPath, String companyName) {
        Intent intent=new Intent(context,OrganizationStructureTabActivity.class);
        intent.putExtra(USERID,targetUserId);
        intent.putExtra("name",name);
        intent.putExtra("officeName",officeName);
        intent.putExtra("portraitPath",portraitPath);
        intent.putExtra("companyName",companyName);
        context.startActivity(intent);
    }
}
