/*
 * Shows one chart page in a single-page ViewPager, with a header label that switches between two
 * value types. initView takes the page from chartFragment and the header text from title();
 * subclasses override both hooks to reuse this screen for another chart. The value type is stored
 * under "valuetype" in SPUtils. A tap on the label flips the stored value, saves it, relabels the
 * header and posts EventRefreshManageType so that subscribers can redraw.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventRefreshManageType;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.ManageChartFragment;
import info.jalnoria.taurus.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 收缴率统计：the companies' collection-rate chart ("from" = "year" for the whole year, else this
 * month). A tap on a company opens its projects and people; the header switch toggles rate/amount.
 */
public class ManageStatisialActivity extends BaseActivity {

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manage_statisial);
    }

    /** the chart page this screen shows */
    protected Fragment chartFragment(String from) {
        // Subclasses replace this call to show a different chart with the same header, pager and
        // toggle.
        return ManageChartFragment.getInstance(1, "", "", Constants.customerService_getComCharge, from);
    }

    protected String title() {
        return "收缴率统计";
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText(title());
        // The pager only ever holds one page, so the tab indicator has nothing to show.
        findViewById(R.id.magic_indicator).setVisibility(View.GONE);
        // The page is built once and captured, so getItem returns this same instance. "from" is
        // null when the extra is absent.
        final Fragment page = chartFragment(getIntent().getStringExtra("from"));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // The label starts from the saved value and falls back to 0 (shown as the rate label) when
        // nothing is stored.
        showValueType(SPUtils.getInt("valuetype", 0));
    }

    private void showValueType(int type) {
        ((TextView) findViewById(R.id.tv_value_type)).setText(type == 0 ? "按收缴率 ⇄" : "按实收金额 ⇄");
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(v -> finish());
        findViewById(R.id.tv_value_type).setOnClickListener(v -> {
            // 1 - value flips the type, e.g. stored 0 becomes 1 and stored 1 becomes 0.
            int type = 1 - SPUtils.getInt("valuetype", 0);
            SPUtils.putInt("valuetype", type);
            showValueType(type);
            // Saving before posting means a subscriber that reads SPUtils already sees the new
            // type.
            EventBus.getDefault().post(new EventRefreshManageType(true, type));
        });
    }

    @Override
    protected void initData() {
    }
}
