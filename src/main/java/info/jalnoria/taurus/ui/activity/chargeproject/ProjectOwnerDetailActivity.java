/*
 * Shows the owner details for one room: a header of room and owner fields loaded from the server,
 * and four tabbed fragments for payments, energy, cars and complaints or repairs, each keyed by
 * the room id. The room comes in as a serialized NewReport extra. initView builds the pager and
 * tab indicator from it, and requestServiceHook fills the header. Switching rooms goes through
 * TopicSearchOwnerDialog, whose search either reloads a single match in place through reflushData
 * or opens ChoseOwnerActivity for several matches; a WyRoomEntity posted on the EventBus also goes
 * to reflushData. A separate button fetches the latest payment records into a bottom sheet.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargeproject.NewReport;
import info.jalnoria.taurus.entity.chargeproject.PayRecordBean;
import info.jalnoria.taurus.entity.chargeproject.WyRoomEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.TopicSearchOwnerDialog;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主详情
 */
public class ProjectOwnerDetailActivity extends SwipeBackBaseActivity implements TopicSearchOwnerDialog.BtnClickListener {
    /**
     * Tab titles for payments, energy, cars and complaints or repairs. The indicator and pager are
     * matched by index, so this order must stay the same as the order fragments are added in
     * initViewPager.
     */
    private final static String[] CHANNELS = new String[]{"缴费信息", "能耗信息", "车辆信息", "投诉报修"};
    /**
     * Fragments in page order. The same list instance is handed to PagerAdapter, so its positions
     * 0 to 3 are these entries.
     */
    private ArrayList<Fragment> mFraList;
    /**
     * Fixed-size view over CHANNELS that the indicator adapter counts and reads titles from.
     */
    private List<String> tabs = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator_todo)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager_todo)
    ViewPager mViewPager;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Assigned at the end of initView and read by DialogAdapter.getView to inflate payment-record
     * rows.
     */
    private LayoutInflater mInflater;
    /**
     * Room passed in by the launching intent. Its room id is the current room for the whole
     * screen: reflushData overwrites it after a switch, and the QR-code and payment-record buttons
     * read it.
     */
    private NewReport roomReport;
    /**
     * Last room entity loaded. The room search, the header request, reflushData and onEventRefresh
     * all overwrite it.
     */
    private WyRoomEntity wyRoomEntity;

    @BindView(R.id.done_calendar)
    ImageView doneCalendar;
    @BindView(R.id.onwer_detail_room_status)
    TextView tvOnwerDetailRoomStatus;
    @BindView(R.id.onwer_detail_room_attributes)
    TextView onwerDetailRoomAttributes;
    @BindView(R.id.onwer_detail_owner_name)
    TextView ownerDetailOwnerName;
    @BindView(R.id.onwer_detail_owner_phone)
    TextView onwerDetailOwnerPhone;
    @BindView(R.id.onwer_detail_room_area)
    TextView onwerDetailRoomArea;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_owner_car)
    TextView tvOwnerCar;
    @BindView(R.id.owner_detail_now_room_name)
    TextView ownerDetailNowRoomName;
    /**
     * Kept as fields, besides sitting in mFraList, so reflushData can push a new room id into each
     * fragment and ask it to reload.
     */
    private PayInfoFragment fragment_payinfo;
    private CarFragment carFragment;
    private EleFragment eleFragment;
    private RepairFragment repairFragment;
    /**
     * At most one instance is kept; showTopicDialog replaces it on each open.
     */
    private TopicSearchOwnerDialog topicSearchOwnerDialog; //查询业主

    /**
     * Dismisses any dialog still held before creating a new one, so repeated taps on the switch
     * button do not stack dialogs. Registering this activity as the listener routes the dialog's
     * buttons to onClickTopicOk and onClickTopicDismiss.
     */
    private void showTopicDialog() {
        if (topicSearchOwnerDialog != null) {
            topicSearchOwnerDialog.dismiss();
        }
        topicSearchOwnerDialog = new TopicSearchOwnerDialog(mContext);
        topicSearchOwnerDialog.setClickListener(this);
        topicSearchOwnerDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Registration lets onEventRefresh receive WyRoomEntity events posted on the EventBus.
        EventBus.getDefault().register(this);
        mTitle.setText("业主详情");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a NewReport under "roomReport". Its address labels the
        // room line, and its room id seeds the fragments and the header request.
        roomReport = (NewReport) bundle.getSerializable("roomReport");
        ownerDetailNowRoomName.setText(roomReport.getAdress());
        // The pager gets its adapter first, so it is already set up when initIndicator binds the
        // indicator to it.
        initViewPager();
        initIndicator();
        mInflater = LayoutInflater.from(this);

    }

    /**
     * Each fragment is created with the room id from the intent. The add order below fixes the
     * page index and must match CHANNELS.
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        fragment_payinfo = PayInfoFragment.getInstance(roomReport.getRoomId());
        eleFragment = EleFragment.getInstance(roomReport.getRoomId());
        carFragment = CarFragment.getInstance(roomReport.getRoomId());
        repairFragment = RepairFragment.getInstance(roomReport.getRoomId());

        mFraList.add(fragment_payinfo);
        mFraList.add(eleFragment);
        mFraList.add(carFragment);
        mFraList.add(repairFragment);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFraList);

        mViewPager.setOffscreenPageLimit(4);//很明显，会缓存所有页面
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onClickTopicOk(String cName, String telPhone, String rName, String carId) {

        if (topicSearchOwnerDialog != null) {
            topicSearchOwnerDialog.dismiss();
        }
        // Credentials come from shared preferences, with an empty-string default, and are sent as
        // they are.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String userId = SPUtils.getString("userId", "");
        LogUtils.w("userId:{}", userId);

        //先检查网络
        if (RxNetUtils.isAvailable(mContext)) {
            // Every path after this point ends in hidePDialog, either in onError or at the end of
            // the response handler.
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.QueryRoom)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("cName", cName)  //业主名字
                    .addParams("telPhone", telPhone)   //电话
                    .addParams("rName", rName)   //房间名字
                    .addParams("carId", carId)   //车牌号
                    .addParams("uid", userId)   //当前用户的id
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Handling runs inside runOnUiThread so that the toasts, the activity
                            // start and the progress dialog change happen on the main thread.
                            runOnUiThread(
                                    () -> {
                                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                            JSONObject result = JSON.parseObject(response);
                                            String code = result.getString("resCode");
                                            String msg = result.getString("resMsg");
                                            if ("200".equals(code)) {
                                                JSONArray ja = result.getJSONArray("obj");
                                                if (ja.size() > 0) {
                                                    if (ja.size() == 1) {
                                                        wyRoomEntity = ja.getObject(0, WyRoomEntity.class);
                                                        //刷新数据
                                                        reflushData(wyRoomEntity.getId());
                                                    } else {
                                                        // The chooser receives the original search criteria,
                                                        // not the result list.
                                                        Intent it = new Intent(mContext, ChoseOwnerActivity.class);
                                                        it.putExtra("cName", cName);
                                                        it.putExtra("telPhone", telPhone);
                                                        it.putExtra("rName", rName);
                                                        it.putExtra("carId", carId);
                                                        startActivity(it);
                                                    }
                                                } else {
                                                    showToast("未找到数据");
                                                }

                                            } else {
                                                showToast(msg);
                                            }
                                        }
                                        // Reached on every branch, including an empty or malformed
                                        // body, so the progress dialog never stays up after a
                                        // response.
                                        hidePDialog();
                                    });
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }

    }

    @Override
    public void onClickTopicDismiss() {
        if (topicSearchOwnerDialog != null) {
            topicSearchOwnerDialog.dismiss();
        }
    }


    //选中房间后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(WyRoomEntity wyRoom) {
        if (wyRoom != null) {
            wyRoomEntity = wyRoom;
            reflushData(wyRoomEntity.getId());
        }
    }

    private void initIndicator() {
        // Adjust mode spreads the four titles evenly across the indicator's width instead of
        // letting them scroll.
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives an empty indicator instead of a crash if tabs is ever
                // unset.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls, so the highlighted title follows the swipe.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(12);
                // Tapping a title moves the pager to the same index, which is why tab and fragment
                // order must agree.
                simplePagerTitleView.setOnClickListener(view -> {
                    mViewPager.setCurrentItem(index);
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
        mIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, not at the outer edges, with
        // 15dp of padding at both ends of each divider.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_project_owner_detail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void requestServiceHook() {
        //加载顶部信息
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        //先检查网络
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.get_customer_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomReport.getRoomId())
                    .addParams("type", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            runOnUiThread(
                                    () -> {
                                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                            JSONObject result = JSON.parseObject(response);
                                            String code = result.getString("resCode");
                                            String msg = result.getString("resMsg");
                                            if ("200".equals(code)) {
                                                JSONArray ja = result.getJSONArray("obj");
                                                if (ja.size() > 0) {
                                                    wyRoomEntity = ja.getObject(0, WyRoomEntity.class);
                                                    tvOnwerDetailRoomStatus.setText(wyRoomEntity.getRoomStatus());
                                                    // The raw date is written first, so a null date
                                                    // leaves the field empty. When a date is present,
                                                    // the next lines replace it with the yyyy/MM/dd
                                                    // form.
                                                    onwerDetailRoomAttributes.setText(wyRoomEntity.getCreateDate());
                                                    if (wyRoomEntity.getCreateDate() != null) {
                                                        // Hutool's DateUtil.parse accepts several common
                                                        // date-time layouts, and the result is reformatted
                                                        // to year/month/day with slashes.
                                                        onwerDetailRoomAttributes.setText(DateUtil.parse(wyRoomEntity.getCreateDate()).toString("yyyy/MM/dd"));
                                                    }
                                                    ownerDetailOwnerName.setText(wyRoomEntity.getCusName());
                                                    onwerDetailOwnerPhone.setText(wyRoomEntity.getCusTel());
                                                    // Area is shown with the unit appended directly; a
                                                    // build area of 89.5 becomes "89.5m²".
                                                    onwerDetailRoomArea.setText(wyRoomEntity.getBuildArea() + "m²");
                                                    tvHouseType.setText(wyRoomEntity.getRoomStyle());
                                                    tvOwnerCar.setText(wyRoomEntity.getCarNames());
                                                }
                                            } else {
                                                showToast(msg);
                                            }
                                        }
                                        hidePDialog();
                                    });
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    //切换房间之后刷新
    private void reflushData(String roomId) {
        //加载顶部信息
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        //先检查网络
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.get_customer_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomId)
                    .addParams("type", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject result = JSON.parseObject(response);
                                String code = result.getString("resCode");
                                String msg = result.getString("resMsg");
                                if ("200".equals(code)) {
                                    JSONArray ja = result.getJSONArray("obj");
                                    if (ja.size() > 0) {
                                        // Any exception while binding the header views is
                                        // logged and shown, and the header fields are cleared.
                                        // This lets the floor name and the fragment
                                        // refresh below still run for the new room.
                                        try {
                                            wyRoomEntity = ja.getObject(0, WyRoomEntity.class);
                                            tvOnwerDetailRoomStatus.setText(wyRoomEntity.getRoomStatus());
                                            onwerDetailRoomAttributes.setText(wyRoomEntity.getCreateDate());
                                            if (wyRoomEntity.getCreateDate() != null) {
                                                onwerDetailRoomAttributes.setText(DateUtil.parse(wyRoomEntity
                                                        .getCreateDate()).toString("yyyy/MM/dd"));
                                            }
                                            ownerDetailOwnerName.setText(wyRoomEntity.getCusName());
                                            onwerDetailOwnerPhone.setText(wyRoomEntity.getCusTel());
                                            onwerDetailRoomArea.setText(wyRoomEntity.getBuildArea() + "m²");
                                            tvHouseType.setText(wyRoomEntity.getRoomStyle());
                                            tvOwnerCar.setText(wyRoomEntity.getCarNames());
                                        } catch (Exception e) {
                                            LogUtils.e(e.getMessage());
                                            tvOnwerDetailRoomStatus.setText("");
                                            onwerDetailRoomAttributes.setText("");
                                            ownerDetailOwnerName.setText("");
                                            onwerDetailOwnerPhone.setText("");
                                            onwerDetailRoomArea.setText("");
                                            tvHouseType.setText("");
                                            tvOwnerCar.setText("");
                                            showToast(e.getMessage());
                                        }

                                        // wyFloor is a JSON object whose floorName is joined
                                        // directly to the room name, so "B2" and "0304" show as
                                        // "B20304". Without wyFloor the line keeps the previous
                                        // room's text. If ja.getObject failed inside the try,
                                        // wyRoomEntity here is still the room loaded before.
                                        if (wyRoomEntity.getWyFloor() != null) {
                                            String floorName = wyRoomEntity.getWyFloor().getString("floorName");
                                            ownerDetailNowRoomName.setText(floorName + wyRoomEntity.getRoomName());
                                        }

                                        //相关房间数据变换
                                        roomReport.setRoomId(roomId);
                                        // From here roomReport carries the requested id, so later
                                        // QR-code and payment-record taps use the new room. Each
                                        // fragment gets the same id before any reload.
                                        fragment_payinfo.setRoomId(roomReport.getRoomId());
                                        carFragment.setRoomId(roomReport.getRoomId());
                                        eleFragment.setRoomId(roomReport.getRoomId());
                                        repairFragment.setRoomId(roomReport.getRoomId());

                                        // The reload calls differ by fragment: payments and
                                        // repairs use initData, cars and energy use
                                        // requestServiceHook. They must follow the setRoomId calls
                                        // above so they query the new room.
                                        fragment_payinfo.initData();
                                        carFragment.requestServiceHook();
                                        eleFragment.requestServiceHook();
                                        repairFragment.initData();


                                    }
                                } else {
                                    showToast(msg);
                                }
                            }
                            hidePDialog();
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    /**
     * Fetches payment records for the current roomReport id from getBillsOrderInfo. Success here
     * is resCode "1", unlike the "200" checked by the room queries. On success the obj string is
     * parsed into PayRecordBean objects and shown in a bottom sheet; any other code shows resMsg.
     * Each tap sends a fresh request and opens a new sheet.
     */
    private void requestPayDetails() {
        //缴费记录
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        //先检查网络
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.getBillsOrderInfo)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomReport.getRoomId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            runOnUiThread(() -> {
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    JSONObject result = JSON.parseObject(response);
                                    String code = result.getString("resCode");
                                    String msg = result.getString("resMsg");
                                    if ("1".equals(code)) {
                                        List<PayRecordBean> payRecordBeans = JSON.parseArray(result.getString("obj"), PayRecordBean.class);
                                        showBottomDialog(payRecordBeans);
                                    } else {
                                        showToast(msg);
                                    }
                                }
                                hidePDialog();
                            });
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }


    @OnClick({R.id.include_head_goback, R.id.owner_detail_top_right_tv, R.id.btn_room_qrcode, R.id.btn_pay_list})
    public void onClick(View v) {
        // When Constants.antiShakeUtil.check returns true for this view id, the click is dropped
        // before any action.
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.include_head_goback: //后退点击

                backOutAnimation();
                this.finish();
                break;
            case R.id.owner_detail_top_right_tv: //切换房间
                showTopicDialog();
                break;
            case R.id.btn_room_qrcode: //跳转到二维码展示界面
                Intent it = new Intent(this, ShowQrcodeActivity.class);
                // Reads the current roomReport id, which follows room switches made through
                // reflushData.
                it.putExtra("roomId", roomReport.getRoomId());
                startActivity(it);
                break;

            case R.id.btn_pay_list: //请求最新缴费记录
                // Records are fetched on every tap, not cached, so the sheet always reflects the
                // server at that moment.
                requestPayDetails();
                break;

        }

    }


    /**
     * Backed by the activity's fragment list. getItem returns those pre-built instances instead of
     * creating new ones, so the fields used by reflushData refer to the same fragments.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private PagerAdapter(FragmentManager fm, ArrayList<Fragment> mData) {
            super(fm);
            this.mData = mData;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }


    /**
     * Builds a DialogPlus list sheet anchored at the bottom, expanded and cancelable, with a
     * header layout above the rows. Only a click on the view with id qrcodedialog_close dismisses
     * it through the click listener, and item clicks do nothing. A null list yields an empty sheet
     * because DialogAdapter.getCount returns 0.
     */
    private void showBottomDialog(List<PayRecordBean> jsonArray) {
        ListHolder listHolder = new ListHolder();
        DialogAdapter dialogAdapter = new DialogAdapter(jsonArray);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(listHolder)
                .setHeader(R.layout.head_title_carpaylist_dialog)
                .setGravity(Gravity.BOTTOM)
                .setAdapter(dialogAdapter)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {


                    }


                })
                .setExpanded(true)
                .setCancelable(true)
                .create();

        dialog.show();

    }


    //展示缴费记录
    private class DialogAdapter extends BaseAdapter {

        /**
         * Records shown, one row each; getCount treats null as an empty list.
         */
        private List<PayRecordBean> jsonArray;

        private DialogAdapter(List<PayRecordBean> jsonArray) {

            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            return jsonArray == null ? 0 : jsonArray.size();
        }

        @Override
        public Object getItem(int position) {
            return jsonArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Row views are looked up once per inflated row and stored as its tag, so recycled rows
         * skip findViewById.
         */
        class ViewHolder {
            TextView paytime; //缴费时间
            TextView paystatus; //缴费状态
            TextView payment;
            TextView tv_text_pay_status;
            TextView invoiceTv; //发票
            LinearLayout payvoucher; //发票信息
            TextView look; //查看发票图片
            TextView order; //orderNum
            LinearLayout ll_pay_time;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                // Uses the activity's mInflater, which initView assigns before any sheet can be
                // shown.
                convertView = mInflater.inflate(R.layout.item_pay_records, parent, false);
                vh.paytime = convertView.findViewById(R.id.item_ammeter_records_paytime); //缴费时间
                vh.paystatus = convertView.findViewById(R.id.item_ammeter_records_paystatus); //缴费状态
                vh.payment = convertView.findViewById(R.id.item_ammeter_records_payment);
                vh.tv_text_pay_status = convertView.findViewById(R.id.tv_text_pay_status);
                vh.invoiceTv = convertView.findViewById(R.id.item_ammeter_records_invoice); //发票
                vh.payvoucher = convertView.findViewById(R.id.item_ammeter_records_tips); //发票信息
                vh.ll_pay_time = convertView.findViewById(R.id.ll_pay_time);
                vh.look = convertView.findViewById(R.id.item_ammeter_records_payvoucher_look); //查看发票图片
                vh.order = convertView.findViewById(R.id.item_order_no);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            PayRecordBean payRecordBean = jsonArray.get(position);
            // The status label is replaced with the fee-type caption for every row, and the filed1
            // value is shown next to it.
            vh.tv_text_pay_status.setText("收费费种：");
            // The pay-time row is hidden on every bind, so no row shows a time even if the layout
            // makes it visible by default.
            vh.ll_pay_time.setVisibility(View.GONE);
            vh.order.setText(payRecordBean.getOrderNum());
            vh.paystatus.setText(payRecordBean.getFiled1());
            vh.payment.setText(payRecordBean.getMoney());
            return convertView;
        }
    }
}
