/*
 * Shows one work-log entry in detail, with its comment thread, and lets the user post comments and
 * replies to it. initView sets up the two pie charts, the anomaly list, the picture grid and the
 * reply dialog. initData then either takes a NewJobLogEntity passed in the intent or fetches one
 * by id, and refreshView fills every section from it. Comments are fetched by the log id and
 * flattened into commentsList, which the adapter and both list click listeners index by row
 * position. Server replies are JSON whose resCode "0" means success, with the payload as a JSON
 * string in "obj".
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.bean.ImageItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.CustomLogExecItemAdapter;
import info.jalnoria.taurus.adapter.joblog.JoblogCommentsListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.joblog.JobLogCommentsEntity;
import info.jalnoria.taurus.entity.joblog.NewJobLogEntity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CollectFeeDetailActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 工作日志详情（客服）
 */
public class CustomerLogActivity extends BaseActivity
        implements OnChartValueSelectedListener {

    /**
     * noFeeTip stays hidden until refreshView finds an error explanation on the first journal
     * entry; the same case hides feeAreaNum, feeSum and intervalIne.
     */
    @BindView(R.id.no_fee_tip)
    TextView noFeeTip;
    @BindView(R.id.fee_detail)
    TextView feeDetail;
    @BindView(R.id.fee_area_num)
    TextView feeAreaNum;
    /**
     * feiyong and xunjian are shown or hidden together, depending on whether the entity's
     * top-level inspection process is present.
     */
    @BindView(R.id.feiyong)
    LinearLayout feiyong;
    @BindView(R.id.repair_ll)
    LinearLayout repairLl;
    @BindView(R.id.no_inspect_tip)
    TextView noInspectTip;
    @BindView(R.id.sentiment_content)
    TextView sentimentContent;
    @BindView(R.id.sentiment_time)
    TextView sentimentTime;
    @BindView(R.id.dailyextra_time)
    TextView dailyextraTime;
    @BindView(R.id.inspection_pecent)
    TextView inspectionPecent;
    @BindView(R.id.inspection_amount)
    TextView inspectionAmount;
    @BindView(R.id.execlist_ll)
    LinearLayout execlistLl;
    @BindView(R.id.ex_content)
    TextView excontent;
    @BindView(R.id.needadd_content)
    TextView addcontent;
    @BindView(R.id.needhelp_content)
    TextView helpcontent;
    @BindView(R.id.recyclerView_daily)
    RecyclerView recyclerViewDaily;
    @BindView(R.id.recyclerView_execlist)
    RecyclerView recyclerViewExeclist;
    /**
     * Receives the sum of every fee row except the household-count row, as built in setChartData.
     */
    @BindView(R.id.fee_sum)
    TextView feeSum;
    @BindView(R.id.xunjian)
    LinearLayout xunjian;

    private String targetId;

    @BindView(R.id.FeePieChart)
    PieChart FeePieChart;

    @BindView(R.id.InpectPieChart)
    PieChart InpectPieChart;
    @BindView(R.id.inspect_ll)
    LinearLayout inspectLl;
    @BindView(R.id.inspection_stepnum)
    TextView inspectionStepnum;
    @BindView(R.id.inspection_start_time)
    TextView inspectionStartTime;
    @BindView(R.id.inspection_end_time)
    TextView inspectionEndTime;
    @BindView(R.id.inspection_call_time)
    TextView inspectionCallTime;
    /**
     * Hidden together with the fee figures when the fee section reports an error explanation.
     */
    @BindView(R.id.interval_ine)
    View intervalIne;
    @BindView(R.id.inspection_trail)
    TextView inspectionTrail;

    /**
     * Anomaly groups of the inspection; refreshView replaces this list with the one from the
     * inspection process before generateExecData turns each group into an expandable row.
     */
    List<NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean> errItemListBeanList = new ArrayList<>();

    /**
     * Inspection data taken from the second journal entry; it stays null when there are fewer than
     * two entries, and then refreshView hides the inspection chart and block.
     */
    NewJobLogEntity.JournalExListBean.InspectionProcessBeanX inspectionProcess;
    /**
     * Fee rows from the first journal entry; setChartData hides the fee chart when this is null
     * and sorts it in place otherwise.
     */
    List<NewJobLogEntity.JournalExListBean.CollectFeeDetailsListBean> collectFeeDetailsList;
    /**
     * Set from the third journal entry when there are at least three.
     */
    NewJobLogEntity.JournalExListBean.JournalBean journalBean;

    /**
     * Journal entries are read by position: index 0 carries the fee collection, index 1 the
     * inspection, index 2 the journal.
     */
    private List<NewJobLogEntity.JournalExListBean> mjournalExProcess;
    private NewJobLogEntity.InspectionProcessBean mInspectionProcess;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;

    @BindView(R.id.my_avatar_img)
    ImageView mImg_head;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_date)
    TextView myTvDate;
    @BindView(R.id.listview_check_job)
    ScrollListView scrollListView;
    /**
     * Text typed here is sent by the send button without trimming, then cleared after a successful
     * save.
     */
    @BindView(R.id.et_response2)
    EditText mEt;        //输入框
    @BindView(R.id.tv_sendmsg2)
    TextView mSend;      //发送回复
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * Fetched in initView; hideInputManager skips the keyboard call while this is null.
     */
    private InputMethodManager mImm;
    private JoblogCommentsListAdapter commentsListAdapter;
    /**
     * Present only when the screen was opened from a message; initView then marks that message as
     * read.
     */
    private String mMsgId;
    /**
     * Log id used as the comment topic id; it comes from the "id" extra and is replaced by the
     * entity's own id when a full entity was passed.
     */
    private String mid;
    private ImagePickerWithDeleteAdapter imageAdapter;
    private CustomLogExecItemAdapter adapter;
    /**
     * Backing list of the anomaly adapter; generateExecData appends to it in place, so the adapter
     * sees the new rows after a notify.
     */
    ArrayList<MultiItemEntity> mAbnormallist = new ArrayList<>();
    /**
     * selImageList and imgdatas are filled in step, so the same index refers to the same picture
     * in both; the grid click position is used as an index into imgdatas.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Flattened comments and replies in display order; the long-click and click listeners read the
     * tapped row with the adapter position.
     */
    List<JobLogCommentsEntity> commentsList = new ArrayList<>();
    private NewJobLogEntity newJobLogEntity;
    /**
     * Built once in initView and reused for every reply; its content views are looked up again on
     * each use.
     */
    private DialogPlus bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both extras are optional; msgId is null unless the screen was opened from a message.
        mMsgId = getIntent().getStringExtra("msgId");
        mid = getIntent().getStringExtra("id");

        includeHeadTitle.setText("日志详情");
        includeHeadTitle.getPaint().setFakeBoldText(true);

        // Both charts go through the same setup; initPieChart tells them apart by comparing the
        // passed chart with the two fields.
        initPieChart(FeePieChart);
        initPieChart(InpectPieChart);
        initExeclistView();
        initPhotoPick();
        initResponseBottomDialog();

        commentsListAdapter = new JoblogCommentsListAdapter(commentsList, mContext);
        scrollListView.setAdapter(commentsListAdapter);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        if (mMsgId != null) {
            updateReadedStatusMsgList(mMsgId);
        }


        // After 400 ms the keyboard is hidden and the comment box loses focus, undoing any focus
        // it gained while the layout was first shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager(mEt);
            }
        }, 400);

    }

    /**
     * Sets up a four-column picture grid with delete buttons hidden, so the pictures can only be
     * viewed; showImgRecyclerView fills it later.
     */
    private void initPhotoPick() {
        selImageList = new ArrayList<>();
        imageAdapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, 4);
        imageAdapter.setShowDelete(false);
        recyclerViewPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewPic.setHasFixedSize(true);
        recyclerViewPic.setNestedScrollingEnabled(false);
        recyclerViewPic.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(showpiclisnter);
    }

    /**
     * Opens the tapped picture full size; the anti-shake check ignores repeated taps on the same
     * view id, and the view's drawing cache supplies the bitmap for the thumbnail scale-up
     * animation.
     */
    ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener showpiclisnter = new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!Constants.antiShakeUtil.check(view.getId())) {
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                // imgdatas holds the same paths in the same order as the grid, so the tapped
                // position selects the matching picture in the viewer.
                Intent activity = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
                ActivityCompatICS.startActivity(mContext, activity, options.toBundle());
            }
        }
    };

    /**
     * Hides the keyboard through the field's window token and then clears the field's focus; each
     * step is skipped when the objects it needs are null.
     */
    public void hideInputManager(EditText et) {
        if (mImm != null && et != null) {
            mImm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
        if (et != null) {
            et.clearFocus();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_customer_log);
    }

    /**
     * Fills the log from the entity in the "entity" extra when one is there, otherwise fetches it
     * from the server; comments are then requested by mid whenever the network is available.
     */
    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        newJobLogEntity = (NewJobLogEntity) extras.getSerializable("entity");

        if (newJobLogEntity != null) {
            mid = newJobLogEntity.getId();
            mjournalExProcess = newJobLogEntity.getJournalExList();
            mInspectionProcess = newJobLogEntity.getInspectionProcess();
            refreshView();  //更新日志信息
        } else {
            // On this path refreshView runs later, from the fetch callback, and mid is still the
            // value from the "id" extra.
            getCustomerLog();//获取客服日志
        }
        if (RxNetUtils.isAvailable(mContext)) {
            getComments(mid);//获取评论列表
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initListen() {
        // PerfectClickListener filters double taps, so one tap posts one top-level comment, sent
        // with empty parent and reply fields.
        mSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = mEt.getText().toString();
                // The text is not trimmed, so whitespace-only input counts as non-empty and is
                // sent.
                if (!TextUtils.isEmpty(content)) { // 内容不为空
                    String topicId = mid;
                    saveComments(topicId, "", "", "", content, "");
                } else {
                    showShakeEt(mEt);
                }
            }
        });

        // A long press copies the row's text to the clipboard; returning true consumes the press,
        // so the reply click listener below does not also fire.
        scrollListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                JobLogCommentsEntity commentsEntity = commentsList.get(position);
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将数据copy到粘贴板
                cm.setText(commentsEntity.getContent());
                showToast("已复制到粘贴板");
                return true;
            }
        });

        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored user id is compared with the author of the tapped row to block
                // replies to one's own comment.
                String currentID = SPUtils.getString("userId", "");

                JobLogCommentsEntity commentsEntity = commentsList.get(position);
                // parentId was set to the top-level comment's id in getComments, so replying to a
                // child reply still files the new reply under the same top-level comment.
                final String parentId = commentsEntity.getParentId();
                final String replyName = commentsEntity.getCurrentUserName();
                final String replyId = commentsEntity.getCurrentUserId();
                final String replyCommentId = commentsEntity.getId();
                final String topicId = mid;

                LogUtils.w(currentID + " ---- " + replyId);

                if (TextUtils.equals(currentID, replyId)) {
                    showToast("抱歉，暂不能回复自己!");
                    return;
                }

                if (bottomDialog != null) {
                    View holderView = bottomDialog.getHolderView();
                    TextView title = (TextView) holderView.findViewById(R.id.tv_bottom_title);
                    title.setText("回复");
                    final EditText etInput = (EditText) holderView.findViewById(R.id.et_bottom);
                    TextView btnSubmit = (TextView) holderView.findViewById(R.id.btn_submit);
                    if (!bottomDialog.isShowing()) {
                        bottomDialog.show();
                    }
                    // The keyboard is toggled 300 ms later, giving the dialog time to appear; the
                    // timer cancels itself after its single run.
                    final Timer timerShowInputMethod = new Timer();
                    timerShowInputMethod.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            timerShowInputMethod.cancel();

                        }
                    }, 300);
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    // Clears any draft left from an earlier reply.
                    etInput.setText("");
                    // The submit listener is replaced on every tap so it captures this row's
                    // parent, author and comment ids.
                    btnSubmit.setOnClickListener(new PerfectClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Trimmed here, unlike the main input, so a whitespace-only reply is
                            // rejected with a toast.
                            final String content = etInput.getText().toString().trim();
                            hideInputManager(etInput);
                            if (!TextUtils.isEmpty(content)) { // 内容不为空

                                if (RxNetUtils.isAvailable(mContext)) {
                                    // The reply is saved only when the user confirms the dialog,
                                    // that is when flag is true.
                                    MyDialog.getDefault().showDialog(mContext, "提示：",
                                            "回复后不可修改，请确认信息！",
                                            "取消", "确定", false, new MyDialog.ClickListener() {
                                                @Override
                                                public void doWork(boolean flag) {
                                                    if (flag)
                                                        saveComments(topicId, parentId, replyName, replyId, content, replyCommentId);
                                                }
                                            });
                                } else {
                                    showNetErrorToast();
                                }
                                // The bottom dialog closes after any non-empty submit, including
                                // when there is no network and before the confirmation dialog is
                                // answered.
                                if (null != bottomDialog) {
                                    if (bottomDialog.isShowing()) {
                                        bottomDialog.dismiss();
                                    }
                                }
                            } else {
                                showToast("请输入回复文字！");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the bottom reply dialog; only the img_close view is handled by its click listener,
     * which hides the keyboard first, and setCancelable(true) lets the dialog also be dismissed
     * without it.
     */
    private void initResponseBottomDialog() {
        //底部弹层
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.bottom_input_layout))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.img_close) {
                            EditText mEdit = (EditText) bottomDialog.getHolderView().findViewById(R.id.et_bottom);
                            hideInputManager(mEdit);
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }


    /**
     * Shows the avatar as a circular text drawable, whose text StringCutLast2 derives from the
     * search name and whose colors are the two color resources, and shows the company and office
     * names joined by a space.
     */
    private void initUserInfo() {

        //显示头像
        Drawable circleDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(newJobLogEntity.getSearchName()), R.color.theme_color, R.color.white);
        mImg_head.setImageDrawable(circleDrawable);
        myTvName.setText(newJobLogEntity.getSearchCompanyName() + " " + newJobLogEntity.getSearchOfficeName());
    }

    /**
     * Fetches the log by mid with the stored credentials; without network nothing is requested and
     * no message is shown.
     */
    private void getCustomerLog() {
        String username = SPUtils.getString("username", "");
        String accesskey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.job_get)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("id", mid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // The reply is parsed only when it is non-empty and passes
                            // BaseActivity.isGoodJson.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                // Code "0" carries the entity as JSON in "obj" and an empty obj
                                // leaves the screen unfilled; "1" opens the login dialog, "2"
                                // shows resMsg, and any other code is ignored.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (TextUtils.isEmpty(obj)) return;
                                    newJobLogEntity = JSON.parseObject(obj, NewJobLogEntity.class);
                                    mjournalExProcess = newJobLogEntity.getJournalExList();
                                    mInspectionProcess = newJobLogEntity.getInspectionProcess();
                                    refreshView();  //更新日志信息

                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(mContext);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fills every section from newJobLogEntity and mjournalExProcess, which must be set first by
     * initData or the fetch callback.
     */
    private void refreshView() {
        initUserInfo(); //用户信息
        // Empty fields show the "暂无数据" placeholder instead of blank text.
        String exp = TextUtils.isEmpty(newJobLogEntity.getName()) ? "暂无数据" : newJobLogEntity.getName(); //工作异常处理情况
        String addwork = TextUtils.isEmpty(newJobLogEntity.getNeedAddWork()) ? "暂无数据" : newJobLogEntity.getNeedAddWork();//需要补充工作
        String help = TextUtils.isEmpty(newJobLogEntity.getNeedhelpWork()) ? "暂无数据" : newJobLogEntity.getNeedhelpWork();//需要帮助工作情况
        excontent.setText(exp);
        addcontent.setText(addwork);
        helpcontent.setText(help);
        dailyextraTime.setText("创建时间:" + newJobLogEntity.getCreateDate());


        if (mjournalExProcess != null && mjournalExProcess.size() > 0)
            collectFeeDetailsList = mjournalExProcess.get(0).getCollectFeeDetailsList();

        // Inspection data needs at least two entries and the journal needs three; an error
        // explanation on the second entry is shown as a tip.
        if (mjournalExProcess != null && mjournalExProcess.size() > 1) {
            inspectionProcess = mjournalExProcess.get(1).getInspectionProcess();
            if (mjournalExProcess.size() > 2)
                journalBean = mjournalExProcess.get(2).getJournal();
            if (!TextUtils.isEmpty(mjournalExProcess.get(1).getErrExplain())) {
                noInspectTip.setVisibility(View.VISIBLE);
                noInspectTip.setText(mjournalExProcess.get(1).getErrExplain());
            }
        }

        // An error explanation on the fee entry shows the tip and hides the area count, the total
        // and the divider.
        if (mjournalExProcess != null && mjournalExProcess.size() > 0 && !TextUtils.isEmpty(mjournalExProcess.get(0).getErrExplain())) {
            noFeeTip.setVisibility(View.VISIBLE);
            noFeeTip.setText(mjournalExProcess.get(0).getErrExplain());
            feeAreaNum.setVisibility(View.GONE);
            feeSum.setVisibility(View.GONE);
            intervalIne.setVisibility(View.GONE);
        }

        // setChartData hides the fee chart itself when collectFeeDetailsList is null.
        setChartData(FeePieChart);//收缴饼图
        if (inspectionProcess != null) {
            inspectionStepnum.setText(inspectionProcess.getStepNum() + "步");
            inspectionTrail.setVisibility(View.VISIBLE);
            inspectionStartTime.setText(inspectionProcess.getInspectionTimeFrom());
            inspectionEndTime.setText(inspectionProcess.getInspectionTimeTo());
            // The duration is computed only when both start and end times are present; otherwise
            // it is cleared.
            if (inspectionProcess.getInspectionTimeFrom() != null && inspectionProcess.getInspectionTimeTo() != null)
                inspectionCallTime.setText(TimeUtil.getTimeDifference(inspectionProcess.getInspectionTimeFrom(), inspectionProcess.getInspectionTimeTo()));
            else inspectionCallTime.setText("");

            // setChartData reads inspectionProcess for this chart, so it is called only inside
            // this non-null branch.
            setChartData(InpectPieChart);//巡检饼图
            // Pass rate in whole percent with integer division: amount 20 with 3 failures gives
            // (20 - 3) * 100 / 20 = 85, and amount 3 with 1 failure gives 200 / 3 = 66.
            int percent = 0;
            if (inspectionProcess.getAmount() != 0) {
                percent = (inspectionProcess.getAmount() - inspectionProcess.getExceSum()) * 100 / inspectionProcess.getAmount();
            }
            // A zero amount skips the division and shows "0%".
            if (inspectionProcess.getAmount() != 0)
                inspectionPecent.setText(percent + "%");
            else inspectionPecent.setText("0%");
            inspectionAmount.setText(String.valueOf(inspectionProcess.getAmount()) + "项");

            // generateExecData appends each group from this list to the adapter's list.
            errItemListBeanList = inspectionProcess.getErrItemList();
            generateExecData(); //巡检异常处理情况
        } else {
            InpectPieChart.setVisibility(View.GONE);
            inspectLl.setVisibility(View.GONE);
        }
        if (newJobLogEntity.getImageUrl() != null) showImgRecyclerView(newJobLogEntity.getImageUrl());// 日志图片显示
        //日志日期
        myTvDate.setText(newJobLogEntity.getInputDate() + " " + newJobLogEntity.getWeekName());
        // Visibility of the two sections follows the entity's top-level inspection process, not
        // the journal entries read above.
        if (newJobLogEntity.getInspectionProcess() == null) {
            feiyong.setVisibility(View.GONE);
            xunjian.setVisibility(View.GONE);
        } else {
            feiyong.setVisibility(View.VISIBLE);
            xunjian.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 修改已读消息的状态
     */
    private void updateReadedStatusMsgList(String msgId) {
        // Reports the message id as read; without network only a toast is shown, and request
        // errors are only logged.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accesskey = SPUtils.getString("accessKey", "");
            LogUtils.w("msgid: " + msgId + "--" + username);
            OkHttpUtils.post().url(Constants.msg_readed)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("msgId", msgId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        jsonObject.getString("resCode");
                        jsonObject.getString("resMsg");
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * Builds the expandable anomaly rows: each group gets its anomaly items as sub-items, so a
     * group with 3 items shows as one header plus 3 child rows once expanded; a null list adds
     * nothing.
     */
    private void generateExecData() {
        // 生成巡检异常
        if (errItemListBeanList == null) return;
        for (int i = 0; i < errItemListBeanList.size(); i++) {
            NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean item = errItemListBeanList.get(i);
            List<NewJobLogEntity.JournalExListBean.InspectionProcessBeanX.ErrItemListBean.ItemExceList> itemExceList = item.getItemExceList();
            if (itemExceList != null) {
                for (int j = 0; j < itemExceList.size(); j++) {
                    item.addSubItem(itemExceList.get(j));
                }
            }
            mAbnormallist.add(item);
            // expandAll and notifyDataSetChanged run after each group, so the list is redrawn with
            // every group fully open.
            adapter.expandAll();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Splits the stored names on ";" and turns each into a full path under Constants.imgbase +
     * "/upload/images/"; "a.jpg;b.jpg" gives two pictures, and a trailing ";" adds none because
     * String.split drops trailing empty strings.
     */
    private void showImgRecyclerView(String imgurl) {
        if (!TextUtils.isEmpty(imgurl)) {
            recyclerViewPic.setVisibility(View.VISIBLE);

            if (imgurl.contains(";")) {
                String[] urls = imgurl.split(";");
                for (String url : urls) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = Constants.imgbase + "/upload/images/" + url;
                    imageItem.mimeType = "mime_type";
                    selImageList.add(imageItem);
                    // The same path goes to imgdatas so the full-size viewer gets it at the same
                    // index as the grid.
                    imgdatas.add(imageItem.path);
                }
                imageAdapter.setImages(selImageList);
            } else {
                ImageItem imageItem = new ImageItem();
                imageItem.path = Constants.imgbase + "/upload/images/" + imgurl;
                imageItem.mimeType = "mime_type";
                selImageList.add(imageItem);
                imageAdapter.setImages(selImageList);
                imgdatas.add(imageItem.path);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerViewPic;

    /**
     * Sets up the anomaly list; the adapter uses item_multiitem_lv0 for group rows and
     * item_inspect_exce for anomaly rows, and reads mAbnormallist directly.
     */
    private void initExeclistView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        recyclerViewExeclist.setLayoutManager(manager);
        recyclerViewExeclist.addItemDecoration(new DividerItemDecoration(mContext));
        recyclerViewExeclist.setHasFixedSize(true);

        adapter = new CustomLogExecItemAdapter(mAbnormallist, R.layout.item_multiitem_lv0, R.layout.item_inspect_exce);
        recyclerViewExeclist.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.expandAll();
    }

    /**
     * Shared chart setup: values shown as percentages, no description, no rotation, tap
     * highlighting on, with selection events sent to this activity.
     */
    private void initPieChart(PieChart chart) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);

        // The inspection chart gets wider margins since its labels are drawn outside the slices.
        if (chart == FeePieChart)
            chart.setExtraOffsets(10, 10, 10, 10);
        else chart.setExtraOffsets(35, 20, 35, 30);

        chart.setDragDecelerationFrictionCoef(0.95f);
        // Center text is set, but setDrawCenterText(false) below keeps it from being drawn.
        chart.setCenterText("收缴统计");//饼状图中间的文字
        chart.setNoDataText("没有收缴数据");

        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(66f);
        // A transparent circle radius of 0 leaves no translucent ring around the hole.
        chart.setTransparentCircleRadius(0f);
        chart.setDrawCenterText(false);//是否绘制饼状图中间的文字

        chart.setRotationAngle(45);
        if (chart == FeePieChart)
            chart.setRotationAngle(45);
        chart.setRotationEnabled(false);// 是否转动开关
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(this);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        l.setXEntrySpace(7f);

        // Only the fee chart has a hole and a legend; the inspection chart relies on its slice
        // labels instead.
        if (chart == FeePieChart) {
            chart.setDrawHoleEnabled(true); //是否绘制饼状图中间的圆圈
            l.setEnabled(true);
        } else {
            l.setEnabled(false);
            chart.setDrawHoleEnabled(false);
        }

        chart.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        chart.setEntryLabelTextSize(11f); //饼状图上 实体标签大小
    }

    /**
     * Builds and draws the slices for one chart; the fee chart's entries come from
     * collectFeeDetailsList, and the inspection chart's from inspectionProcess, which must be
     * non-null.
     */
    private void setChartData(PieChart chart) {

        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<LegendEntry> feeEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int good = Color.rgb(74, 144, 226);
        int bad = Color.rgb(231, 33, 25);

        // Failed and passed slices come with a matching color added right after each entry, so
        // colors stays aligned with pieEntries; amount 20 with 3 failures gives slices of 3 and
        // 17, shown as 15% and 85%.
        if (chart == InpectPieChart) {
            //巡检饼状图
            if (inspectionProcess.getExceSum() != 0) {
                pieEntries.add(new PieEntry((inspectionProcess.getExceSum()), "不合格" + (inspectionProcess.getExceSum()) + "项", null));
                colors.add(bad);
            }
            // When every item failed, the passed slice is still added, with value 0.
            if (inspectionProcess.getAmount() != 0) {
                pieEntries.add(new PieEntry((inspectionProcess.getAmount() - inspectionProcess.getExceSum()), "合格" + (inspectionProcess.getAmount() - inspectionProcess.getExceSum()) + "项", null));
                colors.add(good);
            }
            feeEntries.add(new LegendEntry());
        } else {
            //收缴饼状图
            if (collectFeeDetailsList == null) {
                chart.setVisibility(View.GONE);
                return;
            }
            // Sorts the shared fee list in place by fee name length, longest first, so a
            // six-character name comes before a four-character one.
            Collections.sort(collectFeeDetailsList, new Comparator<NewJobLogEntity.JournalExListBean.CollectFeeDetailsListBean>() {
                public int compare(NewJobLogEntity.JournalExListBean.CollectFeeDetailsListBean arg0, NewJobLogEntity.JournalExListBean.CollectFeeDetailsListBean arg1) {
                    return arg1.getFeeName().length() - arg0.getFeeName().length();
                }
            });
            int total = 0;
            for (int i = 0; i < collectFeeDetailsList.size(); i++) {

                // Online and offline amounts are summed and truncated to an int: 120.7 + 30.5 =
                // 151.2 becomes 151.
                int fee = (int) (collectFeeDetailsList.get(i).getOnlineFee() + collectFeeDetailsList.get(i).getUnlineFee());
                String feeList = String.format("%s", "￥" + fee);
                String label = collectFeeDetailsList.get(i).getFeeName() + " " + feeList;
                feeEntries.add(new LegendEntry(label, null, (float) 0, (float) 0, null, 0));

                // The household-count row goes to the legend and the area-count text only; it adds
                // no slice and is left out of the total.
                if (TextUtils.equals(collectFeeDetailsList.get(i).getFeeName(), "收缴户数")) {
                    // "%16s" right-aligns the count in 16 characters: fee 35 gives "35户" after 13
                    // spaces.
                    String feenum = String.format("%s%16s", "收缴户数", fee + "户");
                    feeAreaNum.setText(feenum);
                    continue;
                }
                pieEntries.add(new PieEntry((float) (fee), label, null));
                total = total + fee;
            }
            // These custom legend entries replace the ones the chart would build from the slices.
            chart.getLegend().setEntries(feeEntries);
            feeSum.setText("总计：￥" + String.valueOf(total));
        }


        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // The fee chart keeps these material colors; the inspection chart swaps in its own list
        // below.
        ArrayList<Integer> colorsTemp = new ArrayList<>();
        for (int c : ColorTemplate.XF_MATERIAL_COLORS) {
            colorsTemp.add(c);
        }
        // This later call replaces the 3f set above, so the slices are drawn without gaps.
        dataSet.setSliceSpace(0f);
        dataSet.setColors(colorsTemp);

        PieData data = new PieData(dataSet);
        // The inspection chart draws labels and values outside the slices on lines, with value
        // text in the slice's own color.
        if (chart == InpectPieChart) {
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(110f);
            dataSet.setValueLinePart1Length(0.1f);
            dataSet.setValueLinePart2Length(1.0f);
            dataSet.setValueLineVariableLength(false);
            dataSet.setValueTextColors(colors);//巡检饼图字体

            dataSet.setValueInLine(true);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            data.setValueTextColors(colors);//巡检饼图字体
        } else {
            dataSet.setValueTextColor(Color.rgb(255, 255, 255));
            dataSet.setValueLineColor(Color.rgb(0, 0, 0));
            dataSet.setValueLinePart1Length(0.1f);
            dataSet.setValueLinePart2Length(1.0f);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        }

        // With setUsePercentValues(true) from initPieChart, each value is shown as its share of
        // the whole with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);//饼状字体大小

        chart.setData(data);
        if (chart == InpectPieChart) {
            chart.setDrawEntryLabels(true);
        } else {
            chart.setDrawEntryLabels(false);
        }
        // Clears any earlier highlight before the redraw.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Handles the anomaly arrow, the fee detail link and the inspection trail link.
     */
    @OnClick({R.id.abnormal_arrow, R.id.fee_detail, R.id.inspection_trail})
    void onClick(View view) {
        switch (view.getId()) {
            // Shows or hides the anomaly list each time the arrow is tapped.
            case R.id.abnormal_arrow:
                if (recyclerViewExeclist.getVisibility() == View.VISIBLE)
                    recyclerViewExeclist.setVisibility(View.GONE);
                else recyclerViewExeclist.setVisibility(View.VISIBLE);
                break;
            case R.id.fee_detail:
                Intent intent = new Intent(mContext, CollectFeeDetailActivity.class);
                // The log creator's id is passed under the "targetname" key.
                intent.putExtra("targetname", newJobLogEntity.getCreateBy().getId());

                startActivity(intent);

                break;
            case R.id.inspection_trail:
                // Without trail points only a toast appears; otherwise the map screen gets the
                // step count, the points and the inspection date.
                if (inspectionProcess.getPoints() == null) showToast("没有巡检轨迹");
                else {
                    intent = new Intent(mContext, LogInspectMapActivity.class);
                    intent.putExtra("stepnum", inspectionProcess.getStepNum());
                    intent.putExtra("points", inspectionProcess.getPoints());
                    intent.putExtra("date", inspectionProcess.getCreateDate());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The exit animation is applied right after finish().
     */
    @OnClick(R.id.include_head_goback)
    public void backGo() {
        finish();
        backOutAnimation();
    }


    /**
     * 根据标题和内容获取评论信息列表
     */
    private void getComments(String mid) {
        // Requests the comments for the given topic id; the progress dialog is hidden in both
        // callbacks.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String access_key = SPUtils.getString("accessKey", "");

        OkHttpUtils.post().url(Constants.job_check_comments)
                .addParams("username", username)
                .addParams("accessKey", access_key)
                .addParams("topicId", String.valueOf(mid))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        // The old list is cleared before parsing, so a reload after saving
                        // replaces the rows instead of appending to them.
                        if (!TextUtils.isEmpty(response)) {
                            if (commentsList != null && commentsList.size() > 0) {
                                commentsList.clear();
                                commentsListAdapter.notifyDataSetChanged();
                            }

                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Any code other than "0" is passed, with resMsg, to the login-failure
                            // alert.
                            if (TextUtils.equals("0", resCode)) {
                                String obj = jsonObject.getString("obj");
                                if (TextUtils.isEmpty(obj)) return;
                                //获取评论信息列表
                                List<JobLogCommentsEntity> commentsEntities = JSON.parseArray(obj, JobLogCommentsEntity.class);
                                // Flattens the tree: top-level comment A with replies B and C
                                // becomes rows A (type 0), B (type 1), C (type 1), all with A's id
                                // as parentId.
                                if (commentsEntities != null && commentsEntities.size() > 0) {
                                    for (JobLogCommentsEntity commentsEntity : commentsEntities) {
                                        // A top-level comment's parentId is its own id, so
                                        // replying to it and replying to one of its children post
                                        // under the same parent.
                                        String parentId = commentsEntity.getId(); //父评论Id
                                        commentsEntity.setParentId(parentId);
                                        commentsEntity.setItemType(0);
                                        commentsList.add(commentsEntity);
                                        if (commentsEntity.getChildList() != null && commentsEntity.getChildList().size() > 0) {
                                            for (int i = 0; i < commentsEntity.getChildList().size(); i++) {
                                                JobLogCommentsEntity.childCommentsEntity childCommentsEntity = commentsEntity.getChildList().get(i);
                                                // Each child is copied into a full
                                                // JobLogCommentsEntity so the adapter and click
                                                // listeners can handle every row the same way.
                                                JobLogCommentsEntity commentsEntity1 = new JobLogCommentsEntity();
                                                commentsEntity1.setContent(childCommentsEntity.getContent());
                                                commentsEntity1.setCreateDate(childCommentsEntity.getCreateDate());
                                                commentsEntity1.setDelFlag(childCommentsEntity.getDelFlag());
                                                commentsEntity1.setId(childCommentsEntity.getId());
                                                commentsEntity1.setParentName(childCommentsEntity.getParentName());
                                                commentsEntity1.setReplyId(childCommentsEntity.getReplyId());
                                                commentsEntity1.setTopicId(childCommentsEntity.getTopicId());
                                                commentsEntity1.setUpdateDate(childCommentsEntity.getUpdateDate());
                                                commentsEntity1.setParentId(parentId); //父评论Id
                                                commentsEntity1.setCurrentUserId(childCommentsEntity.getCurrentUserId());
                                                commentsEntity1.setCurrentUserName(childCommentsEntity.getCurrentUserName());
                                                commentsEntity1.setItemType(1);
                                                commentsList.add(commentsEntity1);
                                            }
                                        }
                                    }
                                    // The adapter is notified once, after the whole list is built.
                                    commentsListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // 验证登录验证失败
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * 评论/回复
     */
    private void saveComments(String topicId, final String parentId, final String replyName,
                              final String replyId, final String content, final String replyCommentId) {
        // Posts a comment or a reply; a top-level comment sends empty parent, reply-name, reply-id
        // and reply-comment fields, and topicType is always a single space.
        final String username = SPUtils.getString("username", "");
        String access_key = SPUtils.getString("accessKey", "");

        OkHttpUtils.post().url(Constants.job_check_saveComments)
                .addParams("username", username)
                .addParams("accessKey", access_key)
                .addParams("topicId", topicId)//文章ID
                .addParams("parentId", parentId) //父评论ID
                .addParams("replyName", replyName) //被回复的人的名称
                .addParams("replyId", replyId) //被回复的人的id
                .addParams("topicType", " ")//文章类型
                .addParams("replyCommentId", replyCommentId)
                .addParams("content", content) //回复内容
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.getMessage());
                        showToast("回复失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // On success the main input is cleared and the comments are reloaded
                            // with the field mid, not the topicId argument.
                            if (TextUtils.equals("0", resCode)) {
                                if (mEt != null) {
                                    mEt.setText("");
                                    mEt.clearFocus();
                                }
                                getComments(mid);
                            } else if (TextUtils.equals("1", resCode)) {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        } else {
                            showToast("回复失败");
                        }
                    }
                });
    }
}
