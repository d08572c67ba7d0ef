/*
 * Shows repair statistics as two swipeable pages, an analysis fragment and a ranking fragment,
 * under a two-tab header that stays in step with the pager. initView builds the pager before the
 * indicator, because ViewPagerHelper binds the indicator to a pager that already has its adapter.
 * initData posts the stored username, access key, current year and a fixed company id to a
 * statistics endpoint. It shows a progress dialog that is hidden in each branch: no network,
 * request error or response. The back button in the header finishes the activity.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.EchartsDataBean;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.repair.RepairAnalysisFragment;
import info.jalnoria.taurus.ui.fragment.repair.RepairRankFragment;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.SPUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Call;

public class RepairStatiscActivity extends BaseActivity {

    /**
     * Injected by RepairStatiscActivity_ViewBinding when ButterKnife.bind runs and set back to
     * null by unbind.
     */
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.ll_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager_cs)
    ViewPager mViewPager;

    /**
     * Page fragments in tab order; entry i is the page for tab i in tabs.
     */
    private ArrayList<Fragment> mFraList;
    /**
     * Tab titles, whose order must match mFraList, since clicking title i selects pager item i.
     */
    private static final String[] CHANNELS = new String[]{"报修统计", "报修排名"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);


    @Override
    protected void initView() {
        initViewPager();
        initIndicator();
    }

    @Override
    protected void setRootView() {
        // Reuses the complaint statistics layout, which supplies the ll_indicator,
        // include_head_goback and view_pager_cs ids bound here.
        setContentView(R.layout.activity_complaint_statisc);
    }

    @Override
    protected void initData() {
        getConnectNet();
    }

    private void initViewPager() {
        mFraList=new ArrayList<>();
        RepairAnalysisFragment repairAnalysisFragment = RepairAnalysisFragment.getInstance();
        RepairRankFragment repairRankFragment = RepairRankFragment.getInstance();
        mFraList.add(repairAnalysisFragment);
        mFraList.add(repairRankFragment);
        PagerAdapter pa = new PagerAdapter(getSupportFragmentManager(), mFraList);
        // With two pages and a limit of one page on each side, both fragments stay alive, so
        // swiping back does not rebuild the other page.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pa);
    }

    @Override
    protected void initListen() {
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode stretches the two titles to share the indicator's width instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView title = new CommonPagerTitleView(context);
                // Each title inflates its own copy of the layout, so titleText and llBg belong to
                // this tab only.
                title.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = title.findViewById(R.id.title_text);
                final LinearLayout llBg = title.findViewById(R.id.ll_bg);
                titleText.setText(tabs.get(index));
                title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab's text is white and a deselected tab's text is light
                        // grey.
                        titleText.setTextColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.text_color_grey_light));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Both branches clear the selected state the same way; the index only
                        // decides the drawable, with tab 0 using button_indicator_left and the
                        // other tab button_indicator_right.
                        if (index == 0) {
                            llBg.setBackgroundResource(R.drawable.button_indicator_left);
                            llBg.setSelected(false);
                        } else {
                            llBg.setBackgroundResource(R.drawable.button_indicator_right);
                            llBg.setSelected(false);
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Entering a tab sets the selected state, so its background shows the
                        // drawable's selected look.
                        if (index == 0) {
                            llBg.setBackgroundResource(R.drawable.button_indicator_left);
                            llBg.setSelected(true);
                        } else {
                            llBg.setBackgroundResource(R.drawable.button_indicator_right);
                            llBg.setSelected(true);
                        }
                    }
                });
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index here is the outer tab index captured by getTitleView, not a
                        // listener parameter.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn, so the only sign of selection is each title's
                // background and text colour.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The title container is read after setNavigator, which attaches the navigator and builds
        // its views.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 15 dp of divider padding is converted to pixels for this context.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Sends the pager's scroll and selection events to the indicator, so the tab highlight
        // follows swipes as well as clicks.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initListener() {

    }

    private void getConnectNet() {
        // The dialog is shown before the network check, so each branch below must hide it.
        showPDialog();
        // Credentials are read from preferences with an empty-string default.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        // With no network no request is sent and the dialog is hidden at once.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.carorder_staticisdata)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("year", String.valueOf(DateUtils.getNowYear()))
                    .addParams("companyId", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the message is only logged and the dialog hidden.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // Parsing only happens for a non-empty response that passes
                            // isGoodJson, and the "obj" member is converted to EchartsDataBean by
                            // fastjson.
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    EchartsDataBean bean = JSON.parseObject(jsonObject.getString("obj"), EchartsDataBean.class);

                                }
                            }
                        }
                    });
        } else {
            hidePDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the content view must be set before this
        // call.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.include_head_goback)
    public void onViewClicked(View view) {
        // Only the back-button id is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
        }
    }

    /**
     * Serves pages from a fixed list of fragments, and FragmentPagerAdapter keeps each fragment it
     * has created in the fragment manager.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;


        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }


        @Override
        public Fragment getItem(int position) {

            // Position ranges from 0 to getCount() - 1, and with two entries that means 0 or 1.
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
