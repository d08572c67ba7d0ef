/*
 * Shows two repair fragments in one FrameLayout and switches between them with two tabs. initView
 * first takes any fragments the FragmentManager already holds, then shows the private fragment,
 * creating it only if none was found. Each tab click greys both tabs, hides whichever fragments
 * exist, highlights the chosen tab, and then shows or adds its fragment in a single transaction.
 * The two fragment fields are shared by initView, onClick and hideFragments, and each stays null
 * until that fragment is found or first added.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

public class RepairActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.repair_framelayout)
    FrameLayout mFrameLt;

    @BindView(R.id.repair_tab1)
    RelativeLayout mTab1;

    @BindView(R.id.repair_tab2)
    RelativeLayout mTab2;

    @BindView(R.id.repair_tab1_tv)
    TextView mPrivate;

    @BindView(R.id.repair_tab2_tv)
    TextView mPublic;

    @BindView(R.id.repair_tabLine1)
    View mLine1;

    @BindView(R.id.repair_tabLine2)
    View mLine2;

    /**
     * Stays null until found in the FragmentManager or first added, so every use is guarded by a
     * null check.
     */
    private RepairPrivateFragment privateFragment;

    private RepairPublicFragment publicFragment;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_repair);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitle.setText("\u62a5\u4fee\u5f55\u5165");

        // The private tab starts highlighted to match the private fragment that this method shows.
        mPrivate.setTextColor(getResources().getColor(R.color.theme_color));
        mLine1.setVisibility(View.VISIBLE);

        FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager already holds the fragments it
        // restored. Taking them here stops a second copy from being added to repair_framelayout. A
        // restored public fragment is kept hidden by hideFragments below.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof RepairPrivateFragment) {
                privateFragment = (RepairPrivateFragment) f;
            } else if (f instanceof RepairPublicFragment) {
                publicFragment = (RepairPublicFragment) f;
            }
        }
        FragmentTransaction ft = manager.beginTransaction();
        hideFragments(ft);
        if (privateFragment == null) {
            privateFragment = new RepairPrivateFragment();
            ft.add(R.id.repair_framelayout, privateFragment).show(privateFragment);
        } else {
            ft.show(privateFragment);
        }
        ft.commit();
    }

    @Override
    protected void initListen() {

    }

    /**
     * The three ids listed here must match the cases below; any other id reaching this method hits
     * the default case and throws.
     */
    @OnClick({R.id.include_head_goback, R.id.repair_tab1, R.id.repair_tab2})
    public void onClick(View v) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.repair_tab1:
                // Both tabs are reset before the chosen one is highlighted, so only one tab ever
                // shows the theme colour and underline.
                restoreNormal();
                hideFragments(ft);
                mPrivate.setTextColor(getResources().getColor(R.color.theme_color));
                mLine1.setVisibility(View.VISIBLE);
                if (privateFragment == null) {
                    privateFragment = new RepairPrivateFragment();
                    ft.add(R.id.repair_framelayout, privateFragment).show(privateFragment);
                } else {
                    ft.show(privateFragment);
                }
                break;
            case R.id.repair_tab2:
                restoreNormal();
                hideFragments(ft);
                mPublic.setTextColor(getResources().getColor(R.color.theme_color));
                mLine2.setVisibility(View.VISIBLE);
                // The public fragment is created only on the first click of tab two, and later
                // clicks reuse the same instance. For example, the sequence tab2, tab1, tab2 adds
                // it once and then only hides and shows it.
                if (publicFragment == null) {
                    publicFragment = new RepairPublicFragment();
                    ft.add(R.id.repair_framelayout, publicFragment).show(publicFragment);
                } else {
                    ft.show(publicFragment);
                }
                break;
            // The back view finishes the activity. The transaction opened above is still committed
            // afterwards, with no operations in it.
            case R.id.include_head_goback:
                finish();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
        ft.commit();
    }

    /**
     * 恢复默认状态
     */
    private void restoreNormal() {
        // Uses the grey colour for both labels and hides both underlines (INVISIBLE, so they keep
        // their space), leaving the caller to highlight one tab.
        mPublic.setTextColor(getResources().getColor(R.color.text_black_66));
        mPrivate.setTextColor(getResources().getColor(R.color.text_black_66));
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction ft) {
        // The null checks are needed because the fragments are created lazily. Before the public
        // tab's first click, for instance, only the private fragment is hidden.
        if (publicFragment != null) {
            ft.hide(publicFragment);
        }
        if (privateFragment != null) {
            ft.hide(privateFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
