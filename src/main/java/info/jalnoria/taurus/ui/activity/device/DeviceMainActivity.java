/*
 * Builds a two-tab bottom navigation screen where each tab shows one fragment class, with its icon
 * and label taken from arrays indexed the same way. initView creates the tabs and tints tab 0
 * blue, and initData attaches the tab-change listener. On each tab change the listener resets
 * every tab's icon and text colour, then tints only the selected tab blue. An EventBus
 * subscription switches to the second tab when a successful Event_Goto_ChannelList arrives. Each
 * tab label is also its tab id and its fragment tag, so getFragment finds fragments by label.
 */
package info.jalnoria.taurus.ui.activity.device;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.event.Event_Goto_ChannelList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.device.DevicelistFragment;
import info.jalnoria.taurus.ui.fragment.device.MapRootFragment;
import info.jalnoria.taurus.utils.BitmapUtil;
import info.jalnoria.taurus.widget.FloatAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * App主导航页
 * 包含两个子fragment
 *
 */

public class DeviceMainActivity extends BaseActivity {
    private FloatAction mCreate;
    private TextView mFloattime;

    private RelativeLayout mBottombar;
    private View mFloatBt;

    /**
     * This array and the icon and label arrays below are parallel: index i gives one tab's
     * fragment, icon and label. The tab loop runs to this array's length and indexes the other
     * two, so all three must be the same length.
     */
    private Class fragmentArray[] = {MapRootFragment.class, DevicelistFragment.class} ;

    private FragmentTabHost mTabHost;
    private Fragment currentFragment;
    private LayoutInflater layoutInflater;


    private  int mnormalViewArray[] = {R.drawable.ic_maps,R.drawable.ic_devices};
    private String mTextviewArray[] = {"实时监控", "设备列表"};
    /**
     * Taken from the first inflated tab's own text colours, before any blue tint, and used to
     * reset tabs that are not selected.
     */
    private ColorStateList mNormalTextColor;
    private final Handler handler = new Handler();
    private androidx.appcompat.widget.Toolbar mToolbar;
    private View.OnClickListener Mylistener;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    int  curretMenuIndex = 0;



    @Override

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {

        layoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mBottombar = (RelativeLayout) findViewById(R.id.tabwidget);
        setupFloat();
        // FragmentTabHost must be set up before addTab is called; each tab's fragment is shown in
        // R.id.realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        // Tab 0 is tinted here directly, because the listener that tints tabs is only attached
        // later in initListener.
        BitmapUtil.setImageViewColor(
                (ImageView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.navi_icon), R.color.blue);
        ((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.navi_text)).setTextColor(getResources().getColor(R.color.blue));
        mTabHost.setCurrentTab(0);
        // Registration is needed for notifyChangeSuccess to receive events.
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread, so it can switch tabs; index 1 is the DevicelistFragment tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyChangeSuccess(Event_Goto_ChannelList result){
        if (result.isSuccess()){
            mTabHost.setCurrentTab(1);
        }
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_device_main);
    }

    @Override
    protected void initData() {

        initListener();
    }

    @Override
    protected void initListen() {

    }

    /**
     * Inflates with no parent view. Sets the icon and label for the given index, and on the first
     * call records the default text colour.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.navi_icon);
        imageView.setImageResource(mnormalViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.navi_text);
        if (mNormalTextColor == null) {
            mNormalTextColor = textView.getTextColors();
        }
        textView.setText(mTextviewArray[index]);
        return view;
    }

    /**
     * Runs from initData, so the listener is only active after initView has created mTabHost.
     */
    public void initListener() {
        // 设置Tab改变监听器
        mTabHost.setOnTabChangedListener(new OnTabChangedListener());

    }

    private void setupFloat() {
        mCreate = (FloatAction) findViewById(R.id.main_img_create);

    }


    /**
     * Looks the fragment up by its label tag and returns null if that fragment has not been added
     * yet.
     */
    private Fragment getFragment(int tabIndex) {
        return getSupportFragmentManager().findFragmentByTag(mTextviewArray[tabIndex]);
    }

    class OnTabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {


            final int index = mTabHost.getCurrentTab();
            // currentFragment is only assigned when the second tab is selected.
            if (tabId.equals(mTextviewArray[1])) {
                currentFragment = getFragment(1);
            }

           // If the lookup gave null, for example because the fragment transaction has not run
           // yet, it is tried once more after 150 ms. This also happens when tab 0 is selected and
           // currentFragment was never set.
           if (currentFragment ==null)
           {
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       currentFragment = getFragment(1);
                   }
               },150);
           }


            // Example: when tab 1 is selected, tab 0 gets ic_maps back with mNormalTextColor, and
            // tab 1 is reset first and then tinted blue.
            for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
                ImageView iv = (ImageView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.navi_icon);
                TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.navi_text);
                iv.setImageResource(mnormalViewArray[i]);
                tv.setTextColor(mNormalTextColor);
                if (i == index) {
                    BitmapUtil.setImageViewColor(iv, R.color.blue);
                    tv.setTextColor(getResources().getColor(R.color.blue));

                    tv.setText(mTextviewArray[i]);

                }
            }
            System.out.println("tabid " + tabId);
        }
    }
}
