/*
 * Lists the sign-in footprint records for one date. They are fetched ten per page from
 * Constants.sign_footprint and appended to dataList, which backs the list adapter. initView fills
 * the header from stored preferences, wires the adapter and scroll listener, and builds the date
 * picker; initData asks for page 1. Scrolling to the last row while idle asks for the next page,
 * and picking a date starts again at page 1. Both go through getFootprintList, whose callback
 * updates pageNo, isLastPage, the rows and the LoadingLayout status, and the text in mTv_date is
 * sent as the checkDate of every request.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.sign.FootprintListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.sign.FootItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 个人足迹
 */
public class SignMyActivity extends SwipeBackBaseActivity implements AbsListView.OnScrollListener {
    @BindView(R.id.include_head_title)
    TextView      mTitle;
    @BindView(R.id.signmy_img_headimg)
    ImageView     mImg_Head;
    @BindView(R.id.signmy_tv_name)
    TextView      mTv_Name;
    @BindView(R.id.signmy_tv_clockNum)
    TextView      mTv_ClockNum;
    @BindView(R.id.signmy_loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.signmy_listView)
    ListView mListView;

    /**
     * Built over dataList, which is cleared and appended in place, so each change must be followed
     * by notifyDataSetChanged.
     */
    private FootprintListAdapter mAdapter;
    private List<FootItem> dataList = new ArrayList<>();

    private TimePickerView pvTime1;
    private int visibleItemCount;       // 当前一页可见的item数量
    private int visibleLastIndex = 0;   // 当前可见的最后一条item索引值
    /**
     * The response callback and the error rollback read this field, not the pageNo parameter of
     * getFootprintList, so callers set it before requesting.
     */
    private int pageNo = 1;             // 当前页码
    private boolean isLastPage = false; // 是否是最后一页

    @BindView(R.id.tv_signmy_time)
    TextView mTv_date;

    @Override
    protected void initView() {
        mTitle.setText("我的");
        String currentData = TimeUtil.getCurrentData();
        mTv_date.setText(currentData);

        // Falls back to an empty name when none is stored, and the circular orange avatar is built
        // from StringCutLast2's result for that name.
        String tName = SPUtils.getString("tName", "");
        mTv_Name.setText(tName);
        Drawable textDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(tName), R.color.orange, R.color.white);
        mImg_Head.setImageDrawable(textDrawable);

        initLoadingLayout();
        // Stays in the loading state until the first response or error sets Success, Empty or
        // Error.
        mLoadingLayout.setStatus(LoadingLayout.Loading);

        mAdapter = new FootprintListAdapter(dataList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        initTimePicker();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mAdapter.getCount() - 1;    //数据集最后一项的索引
        // Example: with 10 rows the last index is 9, and a view showing items 4 to 9 gives
        // visibleLastIndex 9, so coming to rest there requests the next page.
        if (scrollState == SCROLL_STATE_IDLE && visibleLastIndex == itemsLastIndex) {
            if (!isLastPage) {
                // The pre-increment stores the requested page in the field before the call, and
                // onError steps it back if the request fails.
                getFootprintList(++pageNo);
            } else {
                showToast("已经是最后一页");
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;
        // Example: firstVisibleItem 3 with 5 items visible gives a last visible index of 7.
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    protected void initListen() {

    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 and 11 are the first and last months of the year.
        startDate.set(2015, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 28);
        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeDate = TimeUtil.getTimeWithData(date);
                mTv_date.setText(timeDate);
                // Resetting the field keeps the page-count check in the callback measured against
                // page 1 and lets later scrolling continue from page 2.
                pageNo = 1;
                getFootprintList(1);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // The picker opens on the current date.
        pvTime1.setDate(selectedDate);
    }

    /**
     * 获取签到足迹
     */
    private void getFootprintList(int pageNo) {
        // Without a network connection nothing is sent and the loading status is left as it was.
        if (RxNetUtils.isAvailable(mContext)) {
            // Rows are dropped before a first-page request, so later pages add to the rows
            // loaded so far.
            if (pageNo == 1 && dataList != null && dataList.size() > 0) {
                dataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String date = mTv_date.getText().toString();
            // Sends a fixed page size of 10, the page number, the stored username and accessKey,
            // and the displayed date as checkDate.
            OkHttpUtils.post().url(Constants.sign_footprint)
                    .addParams("pageSize", "10")
                    .addParams("pageNo", String.valueOf(pageNo))
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("checkDate", date)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // Example: if page 3 fails, the field drops back to 2, so the next scroll to
                    // the end asks for page 3 again; page 1 is never decremented.
                    if (SignMyActivity.this.pageNo > 1) {
                        SignMyActivity.this.pageNo--;
                    }
                    mLoadingLayout.setStatus(LoadingLayout.Error);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // A missing or malformed body shows the empty state instead of parsing.
                    if (TextUtils.isEmpty(response) || (!BaseActivity.isGoodJson(response))) {
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                        return;
                    }
                    JSONObject obj = JSON.parseObject(response);
                    String resCode = obj.getString("resCode");
                    String resMsg = obj.getString("resMsg");
                    // Only resCode "0" is handled as success; any other code hides the list and
                    // passes resMsg to VerificateFailedUtil.
                    if ("0".equals(resCode)) {
                        String res = obj.getString("obj");
                        if (!TextUtils.isEmpty(res)) {
                            JSONObject json = JSON.parseObject(res);
                            int pageSize = json.getIntValue("pageSize");
                            int count = json.getIntValue("count");
                            mLoadingLayout.setStatus(LoadingLayout.Success);
                            // The total number of pages is count divided by pageSize, rounded up:
                            // with count 23 and pageSize 10 that is 2 + 1 = 3, so at page 3
                            // isLastPage becomes true and further scrolling only shows a toast.
                            if (SignMyActivity.this.pageNo >= (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                            String list = json.getString("list");
                            // unbind sets the bound views to null, so a response that arrives
                            // after that returns here instead of touching the list.
                            if (SignMyActivity.this.mListView == null) {
                                return;
                            }
                            SignMyActivity.this.mListView.setVisibility(View.VISIBLE);
                            if (list != null) {
                                List<FootItem> parseArray = JSON.parseArray(list, FootItem.class);
                                // Rows are appended to the ones already shown.
                                dataList.addAll(parseArray);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A success code without an obj payload is handled as an empty result.
                            SignMyActivity.this.mListView.setVisibility(View.GONE);
                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                    } else {
                        SignMyActivity.this.mListView.setVisibility(View.GONE);
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                    }
                }
            });
        }
    }

    /**
     * 初始化状态页面emptyView
     */
    private void initLoadingLayout() {
        mLoadingLayout.setEmptyText("你的每一份付出，都不会被遗忘，还不快签个到。")
                .setEmptyImage(R.mipmap.ic_default_footprint);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sign_my);
    }

    @Override
    protected void initData() {
        // Loads the first page for the date that initView put in mTv_date.
        getFootprintList(1);
    }

    /**
     * The back button finishes the screen with its exit animation, and the date row opens the date
     * picker.
     */
    @OnClick({R.id.include_head_goback, R.id.ll_signmy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.ll_signmy:
                pvTime1.show();
                break;
        }
    }

}
