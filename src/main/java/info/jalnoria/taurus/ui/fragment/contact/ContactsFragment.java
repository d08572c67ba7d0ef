package info.jalnoria.taurus.ui.fragment.contact;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventNotice2Contact;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends BaseFragment {
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_message)
    TextView tvMsg;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.vp_contacts)
    ViewPager viewPager;

    @BindView(R.id.img_redpoint_msg)
    ImageView redpoint_msg;
    @BindView(R.id.img_redpoint_notice)
    ImageView redpoint_notice;

    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    private int theme_color, black_color;


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initListener() {
        tvContact.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPositionAnim(0);
            }
        });
        tvMsg.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPositionAnim(1);
            }
        });
        tvNotice.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPositionAnim(2);
            }
        });

        getUnreadNoticeCounts();
    }

    private void getUnreadNoticeCounts() {
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils
                    .post()
                    .url(Constants.contact_unreadCounts)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject resultObject = JSON.parseObject(response);
                                String resCode = resultObject.getString("resCode");
                                String resMsg = resultObject.getString("resMsg");
                                int count = resultObject.getIntValue("obj");
                                if (redpoint_notice != null) {
                                    if (count != 0)
                                        redpoint_notice.setVisibility(View.VISIBLE);
                                    else
                                        redpoint_notice.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);


        theme_color = context.getResources().getColor(R.color.theme_color);
        black_color = context.getResources().getColor(R.color.text_color_black);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>(3);
        ContactsIndexFragment indexFragment = new ContactsIndexFragment();
        MessageFragment messageFragment = new MessageFragment();
        ContactNoticeFragment noticeFragment = new ContactNoticeFragment();

        fragments.add(indexFragment);
        fragments.add(messageFragment);
        fragments.add(noticeFragment);

        pagerAdapter = new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }
        };

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        showPositionAnim(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPositionAnim(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /*事件处理（刷新未读通知个数）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNotice2Contact event) {
        if (event.isGetUnreadApi) {
            getUnreadNoticeCounts();
            LogUtils.w("刷新获取未读数字");
        }
    }

    private void showPositionAnim(int position) {
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                tvContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvContact.setTextColor(theme_color);
                tvContact.getPaint().setFakeBoldText(true);
                tvContact.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_anim));

                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMsg.setTextColor(black_color);
                tvMsg.getPaint().setFakeBoldText(false);

                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvNotice.setTextColor(black_color);
                tvNotice.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tvContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvContact.setTextColor(black_color);
                tvContact.getPaint().setFakeBoldText(false);

                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvMsg.setTextColor(theme_color);
                tvMsg.getPaint().setFakeBoldText(true);
                tvMsg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_anim));

                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvNotice.setTextColor(black_color);
                tvNotice.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tvContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvContact.setTextColor(black_color);
                tvContact.getPaint().setFakeBoldText(false);

                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMsg.setTextColor(black_color);
                tvMsg.getPaint().setFakeBoldText(false);

                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvNotice.setTextColor(theme_color);
                tvNotice.getPaint().setFakeBoldText(true);
                tvNotice.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_anim));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
