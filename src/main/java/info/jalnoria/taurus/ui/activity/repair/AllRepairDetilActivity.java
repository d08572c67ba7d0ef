/*
 * Shows the full record of a single repair request passed in through the launching intent, and
 * lets the user ask the server to send an SMS reminder about it. initData runs initIntent, which
 * copies the request's values into fields and hides empty sections, and then fillData, which
 * writes those fields into the views and builds the photo grids. Photos come as
 * semicolon-separated strings; the reporter's photos use a two-column grid, while the before,
 * after and appraisal photos go through showRecycleImgs with four columns. Tapping a photo opens
 * the full-size viewer with a thumbnail scale-up animation, and the reminder request is tagged
 * with the activity so onDestroy can cancel it.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AllRepairDetilActivity extends SwipeBackBaseActivity {


    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;//状态
    @BindView(R.id.complain_record_type)
    TextView complainRecordType;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.close_reason)
    TextView close_reason;//关闭原因
    @BindView(R.id.receptionName)
    TextView receptionName;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;//创建时间
    @BindView(R.id.complain_recep_date)
    TextView receptionDate;//接收时间
    @BindView(R.id.complain_type_name)
    TextView complainTypeName;//报修部位
    @BindView(R.id.repair_record_class)
    TextView repairRecordClass;//报修类型
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;//报修事项
    @BindView(R.id.complain_company_name)
    TextView complainCompanyName;//项目公司和项目
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;//反馈内容
    @BindView(R.id.complain_user_name)
    TextView complainUserName;//报修人
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;//报修人电话
    //选单
    @BindView(R.id.repairUserName)
    TextView repairUserName;//姓名
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;//开始维修时间
    @BindView(R.id.repair_date)
    TextView repairDate;//接受申请/拒绝时间
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;//维修完毕时间
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;//师傅完成情况
    //评价
    @BindView(R.id.ratingbar)
    RatingBar mShowRatingBar;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;//评价时间
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;//具体评价
    //另一层的布局
    @BindView(R.id.item_status)
    TextView itemStatus;//准备就绪

    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;//是否已受理
    @BindView(R.id.repair_ll)
    LinearLayout repairLl;//维修的布局
    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;//接单人的布局
    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;//关闭原因
    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;//接单详情
    @BindView(R.id.ll_repair_type)
    LinearLayout ll_repair_type;//报修类型
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView mRecyclerViewAppraise;//评价图片布局

    /**
     * Not bound by annotation; it is looked up in initView, so it stays null until the layout has
     * been set.
     */
    private RecyclerView recyclerViewComplain;//报修图片布局

    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;//自定义滑动布局

    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;//维修前图片
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;//维修后图片
    /**
     * The repair request read from the intent; every other field here is derived from it and must
     * not be read before initIntent has run.
     */
    private RepairEnity bean;

    private RepairEnity.BillListBean repairBill;
    private String remarks;
    /**
     * Compared with "1" in fillData to decide between the reported part name and the fixed
     * public-area label.
     */
    private String type;//类型
    private String companyName;
    private String projectName;
    private String receptName;
    private String positionName;
    private String userName;
    private String userPhone;
    private String createDate;
    private String receptDate;
    private String content;

    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    /**
     * Copied from the bean in initIntent; 1030 and 0 are the two values for which the header's
     * right-hand button gets its reminder caption.
     */
    private int status;
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_allrepair_detil);
    }

    @Override
    protected void initView() {
        mTitle.setText("详细");

        recyclerViewComplain = findViewById(R.id.recyclerView_complain);

    }


    //获取intent的数据并且给相应的实体类赋值
    private void initIntent() {
        // Assumes the launcher put a RepairEnity under the "bean" key; the rest of this method
        // dereferences it without checks.
        bean = (RepairEnity) getIntent().getSerializableExtra("bean");
        type = bean.getRepairType();

        // Both office and company must be present, otherwise the project and company names stay
        // null and fillData prints them as "null/null".
        if (bean.getOffice() != null && bean.getCompany() != null) {
            projectName = bean.getOffice().getName();
            companyName = bean.getCompany().getName();
        }
        userName = bean.getRepairUserName();
        RepairEnity.ReceptionUserBean reception = bean.getReceptionUser();
        if (reception != null) {
            receptName = reception.getName();
            // Role names arrive comma-separated and are not trimmed, so only entries after a comma
            // carry the leading space that these comparisons expect; for "维修工, 项目经理" the loop
            // picks " 项目经理".
            String[] split = reception.getRoleNames().split(",");
            for (String string : split) {
                if (TextUtils.equals(" 分公司经理", string) || TextUtils.equals(" 项目经理", string) || TextUtils.equals(" 客服", string) ||
                        TextUtils.equals(" 小区经理", string)) {
                    this.positionName = string;
                    break;
                }
            }
            // Fallback when no listed role matches: for "财务,出纳" the position becomes "出纳". split
            // always returns at least one element, so this index is in range.
            if (TextUtils.isEmpty(positionName)) positionName = split[split.length - 1];//如果没有合适的职位则取最后一个

        }
        // Sections with no data are hidden here, before fillData runs, rather than left showing
        // empty labels.
        if (TextUtils.isEmpty(bean.getRepairClassName())){
            ll_repair_type.setVisibility(View.GONE);
        }else {
            repairRecordClass.setText(bean.getRepairClassName());
        }
        userPhone = bean.getTelphone();//电话号
        createDate = bean.getCreateDate();
        // The update date doubles as the reception date here and is reused as the appraisal time
        // in fillData.
        receptDate = bean.getUpdateDate();
        if (TextUtils.isEmpty(bean.getRemarks())) {
            llReceptionReason.setVisibility(View.GONE);
        } else {
            close_reason.setText(bean.getRemarks());
        }
        content = bean.getContents();
        status=bean.getStatus();
    }

    //该方法用于填充数据
    private void fillData() {

        complainRecordStatus.setText(bean.getStatusName());
        // For any other status the header's right-hand view keeps whatever text the layout gives
        // it.
        if (status==1030) includeHeadRight.setText("短信催办");
        else if (status==0) includeHeadRight.setText("短信催办");
        llReceptionContent.setVisibility(View.VISIBLE);
        if (type.equals("1")) complainTypeName.setText(bean.getRepairPartName());//业主报修
        else complainTypeName.setText("公用部位");

        complainRecordContent.setText(content);
        itemCreateDate.setText(createDate);
        complainCompanyName.setText(companyName + "/" + projectName);
        complainRecordRemarks.setText(remarks);
        // Uses the position chosen in initIntent; the repair branch further down overwrites
        // positionName, so this line must run before it.
        if ((null != receptName)) {//判断接单人是否为空
            receptionName.setText(receptName + "(" + positionName + " )");
            receptionDate.setText(receptDate);
        }
        complainUserName.setText("报修人:" + userName);//报修人姓名
        complainUserPhone.setText("电话:" + userPhone);//报修人电话
        //处理图片
        List<String> imgs = new ArrayList<>();
        // The reporter's photo paths are used exactly as stored, without the image-base prefix
        // that showRecycleImgs adds to relative paths.
        final String attaches = bean.getAttachFile();
        if (!TextUtils.isEmpty(attaches)) {
            String[] split = attaches.split(";");
            for (int i = 0; i < split.length; i++) {
                imgs.add(split[i]);
                LogUtils.w(split[i]);
            }
        }
        if (imgs.size() > 0) {
            MyAdapter adapter = new MyAdapter(imgs, mContext);
            recyclerViewComplain.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerViewComplain.setLayoutManager(layoutManager);
            recyclerViewComplain.setItemViewCacheSize(3);
            recyclerViewComplain.setHasFixedSize(true);
            recyclerViewComplain.setAdapter(adapter);
        } else {
            // Clearing the adapter and hiding the list keeps an empty request from reserving space
            // for a grid.
            recyclerViewComplain.setAdapter(null);
            recyclerViewComplain.setVisibility(View.GONE);
        }

        //维修
        if (null != bean.getBillList() && bean.getBillList().size() > 0) {
            repairLl.setVisibility(View.VISIBLE);//如果有信息就显示
            repairBill = bean.getBillList().get(0);//师傅完成后的反馈信息
            // Here the last role always wins, without the preferred-role search used for the
            // receiver; for "客服,维修工" the label becomes "(维修工)". It is empty only when the whole
            // role string is empty, which triggers the fixed label below.
            String[] roleNames = repairBill.getOperateUser().getRoleNames().split(",");
            this.positionName = roleNames[roleNames.length - 1];
            if (TextUtils.isEmpty(positionName)) {
                repairUserName.setText(repairBill.getOperateUser().getName() + "(维修工)");//师傅姓名
            } else {
                repairUserName.setText(repairBill.getOperateUser().getName() + "(" + positionName + ")");//师傅姓名
            }
            // The bill holds millisecond timestamps, which TimeUtil formats, while the request's
            // own dates are already strings.
            startRepairTime.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateBeforeDate()));//开始维修时间
            endRepairTime.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateAfterDate()));//结束时间
            repairDate.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateAfterDate()));//接受申请时间/拒绝时间
            // The accept/reject time is filled with the finish time and then hidden, so only the
            // start and finish rows show.
            repairDate.setVisibility(View.GONE);
            //接受或拒绝时
            if (!TextUtils.isEmpty(repairBill.getOperateRes())) repairUserContents.setText(repairBill.getOperateRes());//师傅时的情况
            else repairUserContents.setText("无");
            // spanCount 4 means showRecycleImgs never applies its two-image cap, so every listed
            // photo is shown.
            showRecycleImgs(repairBill.getOperateBeforeImg(), R.id.recyclerView_repair_before, 4);//维修前图片
            showRecycleImgs(repairBill.getOperateAfterImg(), R.id.recyclerView_repair_after, 4);//维修后图片
            //评价图片
            if (!TextUtils.isEmpty(repairBill.getAppraiseImg())) {
                mRecyclerViewAppraise.setVisibility(View.VISIBLE);
                showRecycleImgs(repairBill.getAppraiseImg(), R.id.recyclerView_appraise_img, 4);
            }
            //评级
            if (null != repairBill.getAppraiseScore()) {
                // intValue drops any fractional part before the rating bar displays the score.
                mShowRatingBar.setRating(repairBill.getAppraiseScore().intValue());//评级
                appraiseTime.setText(bean.getUpdateDate());//评级时间
            } else {
                mShowRatingBar.setVisibility(View.GONE);
                evaluateNum.setVisibility(View.GONE);
            }
            complainAppraiseContents.setText(repairBill.getAppraise());//评级内容
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
        initIntent();//获取数据
        fillData();//填充数据
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.include_head_goback:
                // The exit animation is started right after finish so the transition plays as the
                // activity closes.
                finish();
                backOutAnimation();
                break;

            case R.id.include_head_right:
                // The dialog shows whenever the right-hand header view is tapped, whatever its
                // caption; notifySms runs only if the user confirms.
                MyDialog.getDefault().showDialog(mContext, null, "您确定要短信催办吗？", null, null, true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean isContinue) {
                        if (isContinue) {//短信催办
                            notifySms();
                        }
                    }
                });
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any reminder request still in flight, which matches the tag set in notifySms, so
        // its callbacks do not touch a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用于展示图片
     *
     * @param strImgs   以;分隔的图片
     * @param viewId    RecyclerView的id
     * @param spanCount 显示几列
     */
    private void showRecycleImgs(String strImgs, int viewId, final int spanCount) {
        // Relative paths get the image base and the "/upload/images/" prefix, while entries
        // starting with "http" are kept as they are; for "a.jpg;http…/b.jpg" the list becomes the
        // prefixed a.jpg followed by the unchanged second URL.
        final ArrayList<String> lists = new ArrayList<>();
        // With an empty string nothing is built, and the RecyclerView keeps the visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(strImgs)) {
            String[] iimgs = strImgs.split(";");
            int fornum = 0;
            // The cap applies only to two-column grids: three images with spanCount 2 show two,
            // but with spanCount 4 all three show.
            if (spanCount == 2 && iimgs.length > 2) fornum = 2;//最多展示2张图
            else fornum = iimgs.length;
            for (int i = 0; i < fornum; i++) {
                String imgUrl = "";
                if (iimgs[i].startsWith("http")) {//判断该图片连接是否包含http，如不包含则需要加上
                    imgUrl = iimgs[i];
                } else {
                    imgUrl = Constants.imgbase + "/upload/images/" + iimgs[i];
                }
                lists.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            MyAdapter1 adapterRepair = new MyAdapter1(R.layout.item_grid_list, lists);
            RecyclerView recyclerView = findViewById(viewId);
            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, spanCount);
            recyclerView.setLayoutManager(layoutManager2);

            // Turning off nested scrolling lets the enclosing scroll view handle flings, since
            // these grids sit inside it.
            recyclerView.setNestedScrollingEnabled(false);//解决外部滑动卡顿问题
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapterRepair);
            adapterRepair.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A repeated tap on the same view id within the anti-shake window is ignored,
                    // so the viewer opens only once.
                    if(Constants.antiShakeUtil.check(view.getId())){
                        return;
                    }
                    // The drawing cache supplies the bitmap that the scale-up animation grows
                    // from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options =
                            ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // The full URL list and the tapped position are passed so the viewer can page
                    // through every photo in this grid.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, lists, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        }
    }

    /**
     * 短信催办
     */
    private void notifySms() {

        // Credentials are read from shared preferences on each call; if they are absent, empty
        // strings are sent.
        String username1 = SPUtils.getString("username", "");
        String accessKey1 = SPUtils.getString("accessKey", "");

        // With no network the method returns without showing anything to the user.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.repair_notifyDoRepair).tag(this)
                    .addParams("username", username1)
                    .addParams("accessKey", accessKey1)
                    .addParams("repairId", bean.getId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String res, int id) {
                    LogUtils.w(res);
                    hidePDialog();
                    // An empty or malformed response is only logged; the progress dialog has
                    // already been hidden above.
                    if (!TextUtils.isEmpty(res)) {
                        if (BaseActivity.isGoodJson(res)) {
                            final JSONObject jsonObject = JSON.parseObject(res);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Codes 0, 1 and 2 all show the server's message, and any other code
                            // shows nothing.
                            if ("0".equals(resCode)) {//成功
                                showToast(resMsg);
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 报修图片
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        /**
         * The list given to the constructor is used directly, and is later cast to ArrayList for
         * the viewer, so callers must pass an ArrayList.
         */
        private List<String> imgLists;
        /**
         * Must be an Activity, because the click handler casts it to start the viewer.
         */
        private Context context;

        public MyAdapter(List<String> imgLists, Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }


        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, viewGroup, false);
            GridViewHolder holder = new GridViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            String path = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, path, holder.imageview);
            // PerfectClickListener filters double taps before onNoDoubleClick runs.
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS options =
                            ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, bitmap, 0, 0);
                    // getAdapterPosition is read at click time instead of capturing position, so
                    // the index matches the item's current place in the list.
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, intent, options.toBundle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageview;

            public GridViewHolder(View itemView) {
                super(itemView);
                imageview = itemView.findViewById(R.id.imageView);
            }
        }
    }

    /**
     * (维修前/后等)图片adapter
     */
    private static class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * layoutResId must contain an ImageView with id iv_img3, which convert looks up.
         */
        public MyAdapter1(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String o) {
            ImageView viewById = helper.getView(R.id.iv_img3);
            // mContext here is BaseQuickAdapter's own context field, since this static class
            // cannot reach the activity's field.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, o, viewById);
        }
    }

}
