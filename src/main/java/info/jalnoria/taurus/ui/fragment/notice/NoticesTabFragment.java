/*
 * Two tab headers switch a ViewPager: the first header selects page 0 and the second selects page
 * 1.
 */
package info.jalnoria.taurus.ui.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseFragment;

/**
 * 公告、消息两个标签页：点标签切换页面
 */
public class NoticesTabFragment extends BaseFragment {

    /**
     * initListener needs llAnnocement, llMessage and viewPager to be non-null when it runs.
     */
    LinearLayout llAnnocement;
    LinearLayout llMessage;
    ViewPager viewPager;
    TextView tvReadAll;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_notices_tab;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        llAnnocement.setOnClickListener(v -> viewPager.setCurrentItem(0));
        llMessage.setOnClickListener(v -> viewPager.setCurrentItem(1));
    }

    @Override
    protected void initData() {
    }

    /**
     * Only the read-all view is handled, and a click on it just hides it; other ids are ignored.
     */
    void onClick(View v) {
        if (v.getId() == R.id.tv_readAll) {
            tvReadAll.setVisibility(View.GONE);
        }
    }
}
