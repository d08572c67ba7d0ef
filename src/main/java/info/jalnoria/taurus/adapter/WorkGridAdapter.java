/*
 * Binds a list of home-screen entries of eight view types into their row layouts. The constructor
 * maps each type to a layout, and convert switches on the holder's view type to fill that layout.
 * Type 5 builds an image pager and advances it on a timer driven by Handler messages, which the
 * attach and detach callbacks restart and stop. Types 6 and 7 fill ranking lists with ChartValue
 * rows scaled from a yearly rate, and type 8 draws a multi-line monthly chart whose selection
 * listener thickens one line and shows a marker. The fields mPager1, imageIdList and the two list
 * adapters are shared across bindings, so the latest bind of a type replaces them.
 */
package info.jalnoria.taurus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.MutilLineIndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hui.util.ScreenUtils;
import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.work.MyAdapter;
import info.jalnoria.taurus.adapter.work.WorkAreaInfoListAdapter;
import info.jalnoria.taurus.adapter.work.WorkAreaInfoListAllAdapter;
import info.jalnoria.taurus.adapter.work.WorkProgrameIconListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.BannerImgEntity;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.entity.work.ChartValue;
import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;
import info.jalnoria.taurus.ui.view.LinChartMarkView;
import info.jalnoria.taurus.utils.RandomColorUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.LinearLayoutColorDivider;
import info.jalnoria.taurus.widget.TextSwitchView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkGridAdapter extends BaseMultiItemQuickAdapter<WorkIndexEntity, BaseViewHolder> {
    /**
     * Banner entries reused by every type-5 bind. The same list object is handed to the banner
     * adapter, and it is cleared at the start of case 5 so entries from an earlier bind do not
     * pile up.
     */
    private List<BannerImgEntity> imageIdList = new ArrayList<>();
    /**
     * Pager from the most recent type-5 bind. The scroll handler and onViewAttachedToWindow act on
     * this one pager only, so at most one banner is auto-advanced at a time.
     */
    private ViewPager mPager1;
    private IndicatorNetAdapter1 mBannerAdapter;
    /**
     * Message code for auto-scroll messages. removeMessages filters on it, so only pending scroll
     * messages are cancelled.
     */
    private final int SCROLL_WHAT = 12;
    /**
     * Delay in milliseconds between automatic page advances, so 4000 means one page every 4
     * seconds.
     */
    private long interval = 4000L;
    /**
     * Holds the adapter created by the latest region (type 6, sign "1") or branch (type 7, sign
     * "2") bind. Each such bind replaces it, as the headquarters bind does for the field below.
     */
    private WorkAreaInfoListAdapter workAreaInfoListAdapter;
    private WorkAreaInfoListAllAdapter workAreaInfoListAllAdapter;


    /**
     * Registers one layout per view type. Types 6 and 7 share include_work_area_info, and convert
     * picks which inner block is visible from the item's sign.
     */
    public WorkGridAdapter(List<WorkIndexEntity> datas) {
        super(datas);
        addItemType(1, R.layout.work_pinned_titleitem);
        addItemType(3, R.layout.work_todo_list);
        addItemType(2, R.layout.work_pinned_griditem);
        addItemType(4, R.layout.item_work_deparatment);

        addItemType(5, R.layout.include_work_header);
        addItemType(6, R.layout.include_work_area_info);
        addItemType(7, R.layout.include_work_area_info);
        addItemType(8, R.layout.include_work_project_info);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, WorkIndexEntity item) {
        // Each case fills only the views of its own layout. A view type with no case here leaves
        // the inflated row untouched.
        switch (helper.getItemViewType()) {
            case 1://悬浮title
                // Only cases 1 and 2 test item for null. The later cases call item methods
                // directly.
                if (item != null) {
                    String title0 = item.getName();
                    helper.setText(R.id.txt_pTitle, title0);
                }
                break;
            case 2://悬浮内容（griditem）;
                if (item != null) {
                    String name = item.getName();
                    // A missing name becomes "" so that both the label and the generated letter
                    // drawable receive a non-null string.
                    name = TextUtils.isEmpty(name) ? "" : name;
                    helper.setText(R.id.grid_name, name);
                    String url = item.getPicUrl();
                    //联网加载
                    Context context = helper.getConvertView().getContext();
                    ImageView iv = helper.getView(R.id.grid_img);
                    // A non-empty url is loaded from Constants.imgbase plus url at 130x130, with
                    // the square placeholder shown while loading and on error. Without a url,
                    // Glide.clear cancels any load still bound to this recycled ImageView, so a
                    // late image cannot replace the rounded text drawable set next, whose colour
                    // is random on every bind.
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(context).load(Constants.imgbase + url)
                                .placeholder(R.mipmap.img_placeholder_square)
                                .error(R.mipmap.img_placeholder_square)
                                .thumbnail(0.2f)
                                .override(130, 130)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv);
                    } else {
                        //设置本地加载
                        Glide.clear(iv);
                        iv.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(name, RandomColorUtil.getColor(), R.color.white));
                    }
                    BGABadgeFrameLayout badgeFrameLayout = helper.getView(R.id.framelayout_bga);
                    String unread = item.getUnReadCount();
                    // The badge is hidden for an empty count or the exact string "0". Any other
                    // text, for example "12", is shown as the badge label.
                    if (TextUtils.isEmpty(unread) || TextUtils.equals("0", unread)) {
                        badgeFrameLayout.hiddenBadge();
                    } else {
                        badgeFrameLayout.showTextBadge(unread);
                    }
                }
                break;
            case 3://待办事项
                // Collects the name of every tip into the switcher. When the tip list is null or
                // empty, a single "暂无待办事项" entry is used, so the switcher always gets at least one
                // line.
                List<String> listData = new ArrayList();
                if (item.getTiplist() != null && item.getTiplist().size() > 0) {
                    for (int i = 0; i < item.getTiplist().size(); i++) {
                        listData.add(item.getTiplist().get(i).getName());
                    }
                    TextSwitchView txtTodoList = helper.getView(R.id.txt_todolist);
                    txtTodoList.setResource(listData);
                    txtTodoList.setTextStayTime();
                } else {
                    listData.add("暂无待办事项");
                    TextSwitchView txtTodoList = helper.getView(R.id.txt_todolist);
                    txtTodoList.setResource(listData);
                    txtTodoList.setTextStayTime();
                }
                break;
            case 4://部门
                // Same name and image handling as case 2 but with the department view ids, and
                // with no null check and no badge.
                String name = item.getName();
                name = TextUtils.isEmpty(name) ? "" : name;
                helper.setText(R.id.depart_name, name);
                String url = item.getPicUrl();
                //联网加载
                Context context = helper.getConvertView().getContext();
                ImageView iv = helper.getView(R.id.depart_img);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).load(Constants.imgbase + url)
                            .placeholder(R.mipmap.img_placeholder_square)
                            .error(R.mipmap.img_placeholder_square)
                            .thumbnail(0.2f)
                            .override(130, 130)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv);
                } else {
                    //设置本地加载
                    Glide.clear(iv);
                    iv.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(name, RandomColorUtil.getColor(), R.color.white));
                }
                break;
            case 5://轮播图
                // Cleared first because imageIdList is a field shared with earlier binds and with
                // the previous banner adapter.
                imageIdList.clear();
                if (item.getHeaderImgList() != null && item.getHeaderImgList().size() > 0) {
                    // Copies each banner config: htmlUrl becomes strUrl, imgUrl becomes strImage,
                    // and studyId and name carry over.
                    for (WorkIndexGridEntity.AppBannerConfig imageInfo : item.getHeaderImgList()) {
                        BannerImgEntity bannerImgEntity = new BannerImgEntity();
                        bannerImgEntity.strUrl = imageInfo.getHtmlUrl();
                        bannerImgEntity.strImage = imageInfo.getImgUrl();
                        bannerImgEntity.studyId = imageInfo.getStudyId();
                        bannerImgEntity.name = imageInfo.getName();
                        imageIdList.add(bannerImgEntity);
                    }
                    mPager1 = helper.getView(R.id.viewpager1);
                    // Each bind builds a new adapter over the shared list and resets to page 0.
                    // sendScrollMessage then schedules the first advance one interval later.
                    mBannerAdapter = new IndicatorNetAdapter1(imageIdList, helper.getConvertView().getContext());
                    mPager1.setAdapter(mBannerAdapter);
                    mPager1.setCurrentItem(0);
                    mPager1.setVisibility(View.VISIBLE);
                    sendScrollMessage(interval);

                } else {//数据为空时使用本地默认图片
                    // With no banners, one entry is used whose link and image are both the
                    // android.resource URI of default_banner, so the pager always has a page.
                    BannerImgEntity bannerImgEntity = new BannerImgEntity();
                    bannerImgEntity.strUrl = imageTranslateUri(R.mipmap.default_banner);
                    bannerImgEntity.strImage = bannerImgEntity.strUrl;
                    bannerImgEntity.name = "";
                    imageIdList.add(bannerImgEntity);
                    mPager1 = helper.getView(R.id.viewpager1);
                    mBannerAdapter = new IndicatorNetAdapter1(imageIdList, helper.getConvertView().getContext());
                    mPager1.setAdapter(mBannerAdapter);
                    mPager1.setCurrentItem(0);
                    mPager1.setVisibility(View.VISIBLE);
                    sendScrollMessage(interval);
                }
                break;
            case 6:
                // Sign "1" shows the region block with the company name and sign "5" shows the
                // headquarters block. Any other sign leaves visibilities as inflated, but still
                // fills the update times and the rate list below.
                if (item.getAreaProject() != null) {
                    LinearLayout quyuLayout = helper.getView(R.id.work_area_info_quyu);//区域
                    LinearLayout zongbuLayout = helper.getView(R.id.work_area_info_zongbu);//总部
                    LinearLayout fengongsiLayout = helper.getView(R.id.work_area_info_fengongsi);//分公司
                    TextView workAreaInfoAreaName = helper.getView(R.id.work_area_info_areaname);
                    String sign = item.getAreaProject().getSign();
                    if (TextUtils.equals("1", sign)) {
                        quyuLayout.setVisibility(View.VISIBLE);
                        zongbuLayout.setVisibility(View.GONE);
                        fengongsiLayout.setVisibility(View.GONE);
                        workAreaInfoAreaName.setVisibility(View.VISIBLE);
                        helper.setText(R.id.work_area_info_bartitle, "区域内当前项目收缴率排名");
                        //区域
                        RecyclerView list = helper.getView(R.id.work_area_customer_service_list);
                        list.setLayoutManager(new LinearLayoutManager(mContext));
                        // Rows are recycled, so a divider is added only when the list has none
                        // yet. Adding one on every bind would stack dividers.
                        if (list.getItemDecorationCount() == 0) {
                            list.addItemDecoration(new LinearLayoutColorDivider(mContext.getResources(), R.color.work_area_list_line, R.dimen.dp1, 1));
                        }
                        list.setHasFixedSize(true);
                        // A new adapter is built from the item's yearly name data on every bind
                        // and replaces the shared field.
                        workAreaInfoListAdapter = new WorkAreaInfoListAdapter(R.layout.work_area_info_list_adapter_layout, item.getAreaProject().getYearCname());
                        list.setAdapter(workAreaInfoListAdapter);
                    } else if (TextUtils.equals("5", sign)) {
                        quyuLayout.setVisibility(View.GONE);
                        zongbuLayout.setVisibility(View.VISIBLE);
                        fengongsiLayout.setVisibility(View.GONE);
                        workAreaInfoAreaName.setVisibility(View.GONE);
                        helper.setText(R.id.work_area_info_bartitle, "全司当前项目收缴率排名");
                        //总部
                        RecyclerView listAll = helper.getView(R.id.work_area_customer_service_list_all);
                        listAll.setLayoutManager(new LinearLayoutManager(mContext));
                        if (listAll.getItemDecorationCount() == 0) {
                            listAll.addItemDecoration(new LinearLayoutColorDivider(mContext.getResources(), R.color.work_area_list_line, R.dimen.dp1, 1));
                        }
                        listAll.setHasFixedSize(true);
                        workAreaInfoListAllAdapter = new WorkAreaInfoListAllAdapter(R.layout.work_area_info_list_all_adapter_layout, item.getAreaProject().getYearCname());
                        listAll.setAdapter(workAreaInfoListAllAdapter);
                    }
                    // Yearly project entries that feed the rate bars. The list is read without a
                    // null check.
                    List<WorkAreaProjectEntity.AreaProjectDTO> arealist = item.getAreaProject().getYearProject();
                    workAreaInfoAreaName.setText(!TextUtils.isEmpty(item.getAreaProject().getCompanyName()) ? item.getAreaProject().getCompanyName() : "");
                    helper.setText(R.id.work_area_data_update_time, "更新时间：" + item.getAreaProject().getDateTime());
                    helper.setText(R.id.work_area_data_update_time2, "更新时间：" + item.getAreaProject().getDateTime());

                    List<ChartValue> values = new ArrayList<>();
                    RecyclerView listview1 = helper.getView(R.id.work_area_info_listview);
                    listview1.setLayoutManager(new LinearLayoutManager(mContext));

                    // Removing earlier listeners before adding one keeps rebinds of a recycled row
                    // from piling listeners onto the same RecyclerView.
                    listview1.clearOnScrollListeners();
                    listview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });

                    MyAdapter mAdapter = null;
                    // Each project becomes one ChartValue. The value is the yearly rate times
                    // 10000, truncated to int, so a rate of 0.87654 gives 8765, while dvalue keeps
                    // the unscaled 0.87654.
                    for (int i = 0; i < arealist.size(); i++) {
                        ChartValue chartValue = new ChartValue();
                        chartValue.setName(arealist.get(i).getProjectName());
                        chartValue.setValue((int) (arealist.get(i).getYearRank() * 10000));
                        chartValue.setDvalue(arealist.get(i).getYearRank());
                        values.add(chartValue);
                    }

                    //屏幕宽度
                    int w = ScreenUtils.getScreenWidth(mContext);

                    // When no values exist, no adapter is set, so the list keeps whatever adapter
                    // the recycled view already had.
                    if (values.size() > 0) {
                        mAdapter = new MyAdapter(R.layout.item, values, w);
                        listview1.setAdapter(mAdapter);
                    } else {
                        LogUtils.w("values 为空");
                    }


                }
                break;
            case 7:
                // Branch view: only sign "2" switches the blocks and builds the branch list. The
                // rate rows below come from getYearCid rather than getYearProject.
                if (item.getAreaProject() != null) {
                    LinearLayout quyuLayout2 = helper.getView(R.id.work_area_info_quyu);//区域
                    LinearLayout zongbuLayout2 = helper.getView(R.id.work_area_info_zongbu);//总部
                    LinearLayout fengongsiLayout2 = helper.getView(R.id.work_area_info_fengongsi);//分公司
                    String work_area_info_sign = item.getAreaProject().getSign();
                    TextView workAreaInfoAreaName = helper.getView(R.id.work_area_info_areaname);
                    if (TextUtils.equals("2", work_area_info_sign)) {
                        quyuLayout2.setVisibility(View.GONE);
                        zongbuLayout2.setVisibility(View.GONE);
                        fengongsiLayout2.setVisibility(View.VISIBLE);
                        workAreaInfoAreaName.setVisibility(View.GONE);
                        helper.setText(R.id.work_area_info_bartitle, "分公司当前项目收缴率排名");
                        //分公司
                        RecyclerView list = helper.getView(R.id.work_area_customer_service_list_fengongsi);
                        list.setLayoutManager(new LinearLayoutManager(mContext));
                        if (list.getItemDecorationCount() == 0) {
                            list.addItemDecoration(new LinearLayoutColorDivider(mContext.getResources(), R.color.work_area_list_line, R.dimen.dp1, 1));
                        }
                        list.setHasFixedSize(true);
                        workAreaInfoListAdapter = new WorkAreaInfoListAdapter(R.layout.work_area_info_list_adapter_layout, item.getAreaProject().getYearCname());
                        list.setAdapter(workAreaInfoListAdapter);
                    }
                    // Read without a null check, like arealist in case 6.
                    List<WorkAreaProjectEntity.AreaProjectDTO> fengongsilist = item.getAreaProject().getYearCid();
                    helper.setText(R.id.work_area_data_update_time, "更新时间：" + item.getAreaProject().getDateTime());
                    helper.setText(R.id.work_area_data_update_time2, "更新时间：" + item.getAreaProject().getDateTime());

                    List<ChartValue> values = new ArrayList<>();
                    // Same scaling as case 6: the int value is the rate times 10000, truncated,
                    // and dvalue keeps the raw rate.
                    for (int i = 0; i < fengongsilist.size(); i++) {
                        ChartValue chartValue = new ChartValue();
                        chartValue.setName(fengongsilist.get(i).getProjectName());
                        chartValue.setValue((int) (fengongsilist.get(i).getYearRank() * 10000));
                        chartValue.setDvalue(fengongsilist.get(i).getYearRank());
                        values.add(chartValue);
                    }

                    RecyclerView listview1 = helper.getView(R.id.work_area_info_listview);
                    listview1.setLayoutManager(new LinearLayoutManager(mContext));
                    //屏幕宽度
                    int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
                    MyAdapter mAdapter = null;
                    if (values.size() > 0) {
                        mAdapter = new MyAdapter(R.layout.item, values, w);
                        listview1.setAdapter(mAdapter);
                    } else {
                        LogUtils.w("values 为空");
                    }
                }
                break;
            case 8:
                if (item.getAreaProject() != null) {
                    helper.setText(R.id.work_project_name, item.getAreaProject().getCompanyName());
                    helper.setText(R.id.work_project_data_update_time, "更新时间：" + item.getAreaProject().getDateTime());

                    LinearLayout managerGroup1 = helper.getView(R.id.work_project_manager_subtitle1_ll);
                    LinearLayout customerServiceGroup1 = helper.getView(R.id.work_project_customer_service_subtitle1_ll);

                    TextView managerGroup2 = helper.getView(R.id.work_project_manager_subtitle2);
                    LinearLayout customerServiceGroup2 = helper.getView(R.id.work_project_customer_service_subtitle2_ll);

                    String rankNameSign = item.getAreaProject().getSign();
                    // Index of the user's own project in the monthly rank list. It is used below
                    // for the "myself" line colour when sign is "4", and shown as the service
                    // rank.
                    int rankIndex = item.getAreaProject().getCount();

                    //项目排名
                    List<WorkAreaProjectEntity.MonthRanksDTO> rankData = item.getAreaProject().getMonthRanks();
                    List<String> stringList = new ArrayList<>();
                    // Only the first three project names (indices 0 to 2) go to the horizontal
                    // icon list, so fewer projects give fewer icons.
                    if (rankData != null && rankData.size() > 0) {
                        for (int i = 0; i < rankData.size(); i++) {
                            if (i < 3) {
                                stringList.add(rankData.get(i).getProjectName());
                            }
                        }
                    }
                    RecyclerView workProjectRankIconList = helper.getView(R.id.work_project_rank_icon_list);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                    layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                    workProjectRankIconList.setLayoutManager(layoutManager1);
                    workProjectRankIconList.setHasFixedSize(true);
                    WorkProgrameIconListAdapter rankIconListAdapter = new WorkProgrameIconListAdapter(R.layout.work_programe_iconlist_layout, stringList);
                    workProjectRankIconList.setAdapter(rankIconListAdapter);

                    //绘制曲线
                    List<String> xLabels = new ArrayList<>();
                    // Labels come from the first project's months only. Index 0 is a blank
                    // placeholder so label i lines up with entry x = i; dates 5, 6, 7 give ["  ",
                    // "5月", "6月", "7月"].
                    if (rankData != null && rankData.size() > 0 && rankData.get(0).getMonthRanks() != null && rankData.get(0).getMonthRanks().size() > 0) {
                        for (int i = 0; i < rankData.get(0).getMonthRanks().size() + 1; i++) {
                            if (i == 0) {
                                xLabels.add("  ");
                            } else {
                                xLabels.add(rankData.get(0).getMonthRanks().get(i - 1).getDate() + "月");
                            }
                        }
                    }

                    LineChart lineChart = helper.getView(R.id.work_project_linechart);
                    lineChart.getLegend().setEnabled(false);
                    lineChart.getDescription().setEnabled(false);
                    lineChart.setScaleEnabled(false);
                    lineChart.setHighlightPerDragEnabled(false);
                    lineChart.setDrawBorders(false);
                    lineChart.setTouchEnabled(true);
                    lineChart.setDragEnabled(true);
                    // Adds 10 extra units on each side so the first and last x labels are not
                    // clipped.
                    lineChart.setExtraRightOffset(10);//x轴左右各多出10的偏移量
                    lineChart.setExtraLeftOffset(10);

                    MutilLineIndexAxisValueFormatter xAxisFormatter = new MutilLineIndexAxisValueFormatter(xLabels);
                    XAxis xAxis = lineChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setValueFormatter(xAxisFormatter);
                    xAxis.setDrawGridLines(false);
                    // Granularity 1 keeps one label per integer x. The minimum of 1 is later
                    // overridden to 0.5 once data is set.
                    xAxis.setGranularity(1f);
                    xAxis.setAxisMaximum(13);
                    xAxis.setAxisMinimum(1f);
                    xAxis.setTextSize(10);
                    xAxis.setTypeface(Typeface.DEFAULT_BOLD);

                    YAxis leftAxis = lineChart.getAxisLeft();
                    leftAxis.setDrawGridLines(false);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setEnabled(false);

                    YAxis rightAxis = lineChart.getAxisRight();
                    rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    rightAxis.setDrawGridLines(false);
                    rightAxis.setDrawAxisLine(false);
                    // Rates plotted on the right axis start at 0. Labels are formatted as
                    // percentages, so 0.5 shows as "50.00%".
                    rightAxis.setAxisMinimum(0);
                    rightAxis.setEnabled(true);
                    rightAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            DecimalFormat mFormat = new DecimalFormat("0.00%");
                            return mFormat.format(value);
                        }
                    });

                    // 设置数据
                    Legend mLegend = lineChart.getLegend();
                    mLegend.setEnabled(false);

                    //多条曲线数据
                    final List<WorkAreaProjectEntity.MonthRanksDTO> ranklist = item.getAreaProject().getMonthRanks();
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    if (ranklist != null && ranklist.size() > 0) {
                        for (int i = 0; i < ranklist.size(); i++) {
                            List<WorkAreaProjectEntity.AreaProjectDTO> currentRankData = item.getAreaProject().getMonthRanks().get(i).getMonthRanks();
                            ArrayList<Entry> entries = new ArrayList<>();
                            if (currentRankData != null && currentRankData.size() > 0) {
                                // The index starts at 0, and the pre-increment inside the entry
                                // gives x values 1..n, matching the label offset above. Each entry
                                // carries its project name as data, which the listener uses to
                                // find the line to thicken.
                                for (int j = (int) 0.0f; j < currentRankData.size(); ) {

                                    float value = Float.parseFloat(String.valueOf(currentRankData.get(j).getMonthRank()));
                                    entries.add(new BarEntry(++j, value, ranklist.get(i).getProjectName()));
                                }
                            }
                            LineDataSet barDataSet = new LineDataSet(entries, ranklist.get(i).getProjectName());
                            barDataSet.setDrawIcons(false);//不绘制图标
                            barDataSet.setDrawCircleHole(false);
                            barDataSet.setLineWidth(1f);//线的宽度
                            barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            barDataSet.setHighLightColor(Color.TRANSPARENT);//选中点的颜色


                            //前三名及本人使用单独的颜色
                            if (i == 0) {
                                barDataSet.setColor(mContext.getResources().getColor(R.color.chart_color_no_1));
                                barDataSet.setCircleColor(mContext.getResources().getColor(R.color.chart_color_no_1));
                            } else if (i == 1) {
                                barDataSet.setColor(mContext.getResources().getColor(R.color.chart_color_no_2));
                                barDataSet.setCircleColor(mContext.getResources().getColor(R.color.chart_color_no_2));
                            } else if (i == 2) {
                                barDataSet.setColor(mContext.getResources().getColor(R.color.chart_color_no_3));
                                barDataSet.setCircleColor(mContext.getResources().getColor(R.color.chart_color_no_3));
                            } else if (rankIndex == i && TextUtils.equals("4", rankNameSign)) {
                                barDataSet.setColor(mContext.getResources().getColor(R.color.chart_color_myself));
                                barDataSet.setCircleColor(mContext.getResources().getColor(R.color.chart_color_myself));
                            } else {
                                barDataSet.setColor(mContext.getResources().getColor(R.color.black_33));
                                barDataSet.setCircleColor(mContext.getResources().getColor(R.color.black_33));
                            }

                            dataSets.add(barDataSet);
                        }
                    }
                    // All lines share one LineData with value labels turned off, so only the
                    // curves and axis labels are drawn.
                    LineData data = new LineData(dataSets);
                    data.setDrawValues(false);
                    data.setValueTypeface(Typeface.DEFAULT);
                    lineChart.setData(data);

                    // Overrides the minimum of 1 set earlier, leaving half a unit of space before
                    // the first point at x = 1.
                    lineChart.getXAxis().setAxisMinimum(0.5f);

                    lineChart.invalidate();

                    lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            // Datasets were added in ranklist order, so index i in the chart
                            // matches project i. The line whose project name equals the selected
                            // entry's data is widened to 3, and every other line is reset to 1.
                            String projectName = String.valueOf(e.getData());
                            for (int i = 0; i < ranklist.size(); i++) {
                                LineDataSet setTemp = (LineDataSet) lineChart.getLineData().getDataSets().get(i);
                                if (TextUtils.equals(projectName, ranklist.get(i).getProjectName())) {
                                    //设置当前项目的lineWidth
                                    setTemp.setLineWidth(3f);
                                } else {
                                    setTemp.setLineWidth(1f);
                                }
                            }

                            DecimalFormat mFormat = new DecimalFormat("0.00%");
                            // The month is the date of the selected point in its own rank data. For
                            // example, y = 0.9 gives "<project>，<date>月收缴率：90.00%".
                            String xx = String.valueOf(ranklist.get(h.getDataSetIndex()).getMonthRanks().get((int) e.getX() - 1).getDate());
                            String yy = mFormat.format(e.getY());
                            String appropriationValue = e.getData().toString() + "，" + xx + "月收缴率：" + yy;

                            // A new marker view is built on every selection with the composed
                            // text. notifyDataSetChanged makes the chart redraw with the new
                            // marker and line widths.
                            LinChartMarkView mv = new LinChartMarkView(mContext, R.layout.maekertextview,  appropriationValue);
                            mv.setChartView(lineChart);
                            lineChart.setMarker(mv);
                            lineChart.notifyDataSetChanged();


                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });


                    // Called after setData. Fixing both the minimum and maximum visible range to 6
                    // x-units shows six months at a time, and the rest is reached by dragging
                    // because scaling is disabled.
                    lineChart.notifyDataSetChanged();
                    lineChart.setVisibleXRangeMaximum(6);//设置最大可见的范围
                    lineChart.setVisibleXRangeMinimum(6);//设置最小可见范围
                    // Any sign other than "3" or "4" leaves both header groups as inflated and
                    // fills no rank values.
                    if (TextUtils.equals("3", rankNameSign)) {//3为项目管家，4为客服人员
                        managerGroup1.setVisibility(View.VISIBLE);
                        customerServiceGroup1.setVisibility(View.GONE);
                        managerGroup2.setVisibility(View.VISIBLE);
                        customerServiceGroup2.setVisibility(View.GONE);
                        helper.setText(R.id.work_project_subtitle1_value1, String.valueOf(item.getAreaProject().getRank()));
                        helper.setText(R.id.work_project_subtitle1_value2, String.valueOf(item.getAreaProject().getRankNumber()));
                    } else if (TextUtils.equals("4", rankNameSign)) {
                        managerGroup1.setVisibility(View.GONE);
                        customerServiceGroup1.setVisibility(View.VISIBLE);
                        managerGroup2.setVisibility(View.GONE);
                        customerServiceGroup2.setVisibility(View.VISIBLE);
                        helper.setText(R.id.work_project_customer_service_subtitle1_value1, String.valueOf(item.getAreaProject().getRank()));
                        helper.setText(R.id.work_project_customer_service_subtitle1_value2, String.valueOf(item.getAreaProject().getRankNumber()));
                        helper.setText(R.id.work_project_customer_service_rank, String.valueOf(item.getAreaProject().getCount()));
                    }

                }
                break;
        }
    }

    /**
     * When the banner row comes back on screen and a pager was bound, the cycle restarts.
     * sendScrollMessage clears any pending message first, so no second cycle starts.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 5 && mPager1 != null) {
            sendScrollMessage(interval);
        }
    }

    /**
     * Removing pending scroll messages when the banner row leaves the window stops the cycle until
     * it is attached again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == 5) {
            stopScroll();
        }
    }

    private String imageTranslateUri(int resourceId) {
        Resources r = mContext.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(resourceId) + "/" + r.getResourceTypeName(resourceId) + "/" + r.getResourceEntryName(resourceId);
        return Uri.parse(uriPath).toString();
    }

    /**
     * Each SCROLL_WHAT message advances the pager one page and schedules the next, which forms a
     * repeating cycle. It ends when mPager1 is null or detached, or when stopScroll removes the
     * pending message. Other message codes are ignored.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    // A pager that has left the window (screen destroyed) stops the cycle.
                    if (mPager1 != null && mPager1.isAttachedToWindow()) {
                        scrollOnce();
                        sendScrollMessage(interval);
                    }
                    break;
            }
        }
    };

    /**
     * 停止滚动任务
     */
    private void stopScroll() {
        // Removes only pending scroll messages. An advance that is already running still
        // completes.
        scrollHandler.removeMessages(SCROLL_WHAT);
    }

    /**
     * 发送滚动任务
     */
    private void sendScrollMessage(long delayTimeInMills) {
        /** remove messages before, keeps one message is running at most**/
        scrollHandler.removeMessages(SCROLL_WHAT);
        // The delay counts from this call, so a rebind or re-attach restarts the full interval
        // before the next page turn.
        scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /**
     * 完成一次任务的滚动
     */
    private void scrollOnce() {
        // Moves forward one page. No wrap-around happens here, so what occurs after the last page
        // depends on the page count IndicatorNetAdapter1 reports.
        mPager1.setCurrentItem(mPager1.getCurrentItem() + 1);
    }
}
