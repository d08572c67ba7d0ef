/*
 * Shows the signed-in user's performance records for one chosen year. initView builds the list and
 * a year-only picker. initData fills the name, number and avatar from SPUtils, then requests the
 * current year. Picking a year updates the date label and calls getperformance again.
 * getperformance posts the username, accessKey and year, and on resCode "1" refills
 * performancelist, the same list instance the adapter was built with, before refreshing the
 * adapter. onClick is wired by the binding class and handles going back and opening the picker.
 */
package info.jalnoria.taurus.ui.activity.performance;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.performance.MyPerformanceListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.performance.PerformanceListEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MyPerformanceActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.my_performance_user_headimg)
    CircleImageView myHeadImg;
    @BindView(R.id.my_performance_user_name)
    TextView myUserName;
    @BindView(R.id.my_performance_user_number)
    TextView myUserNumber;
    @BindView(R.id.my_performance_date_tv)
    TextView myDateTv;
    @BindView(R.id.my_performance_rv)
    RecyclerView myPerformanceRv;

    private MyPerformanceListAdapter performanceListAdapter;//我的业绩
    private TimePickerViewNormal pvTime1;

    /**
     * The adapter holds this instance from construction, so getperformance clears and refills it
     * rather than replacing it, and notifyDataSetChanged then shows the new rows.
     */
    private List<PerformanceListEntity> performancelist= new ArrayList<>();//我的业绩


    @Override
    protected void initListen() {
        
    }

    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext,R.color.theme_color);
        mTitle.setText("个人绩效");
        initRecyclerview();
        initTimePicker();
    }

    //列表
    private void initRecyclerview() {
        // The adapter's empty view appears whenever this list has no rows, e.g. after a year whose
        // response holds an empty array.
        performanceListAdapter=new MyPerformanceListAdapter(R.layout.adapter_my_performance_list,performancelist);
        myPerformanceRv.setHasFixedSize(true);
        myPerformanceRv.setLayoutManager(new LinearLayoutManager(this));
        myPerformanceRv.setAdapter(performanceListAdapter);
        // The empty view must be set before the next lines call getEmptyView to find its message
        // and image children.
        performanceListAdapter.setEmptyView(R.layout.item_empty_white_view, myPerformanceRv);
        TextView emptyViewMsg = performanceListAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        emptyViewMsg.setText("暂无数据");
        ImageView emptyViewImg = performanceListAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        emptyViewImg.setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_my_performance);
    }

    @Override
    protected void initData() {
        // SPUtils values default to empty strings, so a missing key shows a blank name or number
        // instead of failing.
        String imgUrl = SPUtils.getString("avatarUrl", "");
        String tName = SPUtils.getString("tName", "");
        String username = SPUtils.getString("username", "");
        myUserName.setText(tName);
        myUserNumber.setText(username);

        //加载头像
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this)
                    .load(Constants.imgbase + imgUrl)
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f)
                    .dontAnimate()
                    .into(myHeadImg);
        } else {
            Glide.with(this).load(R.mipmap.ic_headimg).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(myHeadImg);
        }
        // The same year string is shown with a 年 suffix and sent as assessYears, so the label and
        // the request stay in step.
        String yearWithDate = TimeUtil.getYearWithDate(new Date());
        myDateTv.setText(yearWithDate + "年");
        getperformance(yearWithDate);
    }

    @OnClick({R.id.include_head_goback, R.id.my_performance_date_select_ll})
    void onClick(View view) {
        // When the check returns true for this id, the click is dropped, so a quick double tap
        // cannot open the picker or finish twice.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.my_performance_date_select_ll:
                // Resetting to now means the picker always opens on the current year, not on the
                // year last chosen.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;

        }
    }

    //时间选择器
    private void initTimePicker() {
        //时间选择器
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Calendar startDate = Calendar.getInstance();
        // The current year is cut from the formatted date, e.g. "2024-05-17" gives 2024.
        int min = Integer.parseInt(new SimpleDateFormat("yyyy-MM-dd").format(curDate).substring(0, 4));
        startDate.set(1980, 00, 00, 00, 00, 00);
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient, so day 0 of January of min + 1 rolls back to 31 December of min.
        // With min 2024 the range ends on 31 December 2024, which makes the current year the last
        // one offered.
        endDate.set(min + 1, 00, 00, 00, 00, 00);
        //时间选择器
        pvTime1 = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A selection follows the same steps as initData: update the label, then reload
                // the records for the picked year.
                String yearWithDate = TimeUtil.getYearWithDate(date);

                myDateTv.setText(yearWithDate + "年");
                getperformance(yearWithDate);

            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17).setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    //获取我的绩效列表
    private void getperformance(final String year) {
        // Without a network the request is skipped and only a toast is shown; the list keeps its
        // previous rows.
        if (RxNetUtils.isAvailable(this)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // Each callback hides the dialog first, so it closes whether the call fails, returns
            // unusable data or succeeds.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.get_my_performance_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("assessYears", year)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            // Transport errors reach the user only as a toast with the exception
                            // message.
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            LogUtils.w(response);
                            // Empty bodies, and bodies that fail isGoodJson, are ignored after the
                            // dialog closes, with no toast.
                            if (!TextUtils.isEmpty(response)&&BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");//  状态
                                final String resMsg = jsonObject.getString("resMsg");//  消息
                                // A resCode of "1" means success, and obj holds the record array,
                                // which is parsed into PerformanceListEntity objects.
                                if (TextUtils.equals("1", resCode)) {
                                    String obj = jsonObject.getString("obj");//绩效的集合
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<PerformanceListEntity> performanceList = JSONObject.parseArray(obj, PerformanceListEntity.class);
                                        //先清空集合，然后add
                                        if (performancelist != null) {
                                            // Clearing before adding means a year that returns an
                                            // empty array empties the list, and the adapter then
                                            // shows its empty view.
                                            performancelist.clear();
                                            if (performanceList != null && performanceList.size() > 0) {
                                                performancelist.addAll(performanceList);
                                            }
                                        } else {
                                            if (performanceList != null && performanceList.size() > 0) {
                                                performancelist = performanceList;
                                            }
                                        }
                                        performanceListAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast(resMsg);
                                    }
                                } else if ("1".equals(resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else {
                                    // Any other code shows resMsg, but only when it has text.
                                    if (!TextUtils.isEmpty(resMsg)) {
                                        showToast(resMsg);
                                    }
                                }

                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }
}
