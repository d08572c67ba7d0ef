package info.jalnoria.taurus.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventHome2NotifyMsg;
import info.jalnoria.taurus.event.Event_NoticeMsgUnReadCount;
import info.jalnoria.taurus.event.Event_RefreshNoticeTab;
import info.jalnoria.taurus.service.NotificationService;
import info.jalnoria.taurus.ui.activity.my.AdviceActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.bbs.BbsFragment;
import info.jalnoria.taurus.ui.fragment.contact.ContactsFragment;
import info.jalnoria.taurus.ui.fragment.my.MyIndexFragment;
import info.jalnoria.taurus.ui.fragment.notice.NoticeIndexFragment;
import info.jalnoria.taurus.ui.fragment.work.WorkFragment;
import info.jalnoria.taurus.utils.SPUtils;

/**
 * 主页：底部五个标签（工作、消息、论坛、通讯录、我的）切换对应的页面；登录后进入，并启动定时提醒服务
 */
public class HomeActivity extends BaseActivity {

    FrameLayout mFrameLayout;
    ImageView mImg_notice;
    TextView mTv_notice;
    ImageView mImg_work;
    TextView mTv_work;
    ImageView mImg_bbs;
    TextView mTv_bbs;
    ImageView mImg_contact;
    TextView mTv_contact;
    ImageView mImg_me;
    TextView mTv_me;
    ImageView img_redpoint;
    ImageView mainImgCreate;

    /** 标签的顺序：工作、消息、论坛、通讯录、我的 */
    public static final int TAB_WORK = 0, TAB_NOTICE = 1, TAB_BBS = 2, TAB_CONTACT = 3, TAB_ME = 4;
    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        img_redpoint.setVisibility(View.GONE);
        showTab(getIntent().getIntExtra("tab", TAB_WORK));
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initData() {
        startService(new Intent(this, NotificationService.class));
        onRefreshNoticeTab(new Event_RefreshNoticeTab(true));
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_tab_work) {
            showTab(TAB_WORK);
        } else if (id == R.id.home_tab_notice) {
            showTab(TAB_NOTICE);
        } else if (id == R.id.home_tab_bbs) {
            showTab(TAB_BBS);
        } else if (id == R.id.home_tab_contacts) {
            showTab(TAB_CONTACT);
        } else if (id == R.id.home_tab_my) {
            showTab(TAB_ME);
        }
    }

    /** 客服入口：意见反馈 */
    void onIMKFclick(View v) {
        startActivity(new Intent(this, AdviceActivity.class));
    }

    public int getCurrentTab() {
        return current;
    }

    /** 显示第index个标签的页面（首次显示时创建），隐藏其它页面 */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.home_replace_frameLayout, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
        ImageView[] icons = {mImg_work, mImg_notice, mImg_bbs, mImg_contact, mImg_me};
        TextView[] labels = {mTv_work, mTv_notice, mTv_bbs, mTv_contact, mTv_me};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            labels[i].setSelected(i == index);
            labels[i].setTextColor(getResources().getColor(i == index ? R.color.theme_color : R.color.text_color_grey));
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_NOTICE:
                return new NoticeIndexFragment();
            case TAB_BBS:
                return new BbsFragment();
            case TAB_CONTACT:
                return new ContactsFragment();
            case TAB_ME:
                return MyIndexFragment.newInstance();
            default:
                return new WorkFragment();
        }
    }

    /** 其它页面要求切换到消息标签 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitch2Msg(EventHome2NotifyMsg event) {
        if (event.isSwitch2Msg) {
            showTab(TAB_NOTICE);
        }
    }

    /** 消息标签上的未读红点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadCount(Event_NoticeMsgUnReadCount event) {
        img_redpoint.setVisibility(event.showRedPoint ? View.VISIBLE : View.GONE);
    }

    /** 进入主页时、消息页刷新或全部已读后：公告列表（第一页）里还有未读（readFlag 0）的就显示红点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNoticeTab(Event_RefreshNoticeTab event) {
        OkHttpUtils.post().url(Constants.article_list)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("categoryType", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject obj = TextUtils.isEmpty(response) || !isGoodJson(response) ? null : JSON.parseObject(response).getJSONObject("obj");
                        if (obj != null && obj.getJSONArray("list") != null) {
                            onUnReadCount(new Event_NoticeMsgUnReadCount(
                                    obj.getJSONArray("list").stream().anyMatch(n -> ((JSONObject) n).getIntValue("readFlag") == 0)));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
