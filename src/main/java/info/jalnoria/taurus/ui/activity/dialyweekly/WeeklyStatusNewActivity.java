/*
 * Shows one weekly report in detail and lets the user comment on it. initData picks a path from
 * the "flg" intent extra. With 3 it reads a serialized WeeklyListEntity, fills the header, both
 * work lists and an image grid, builds the reply sheet, fetches comments and marks a message read.
 * With 1 it hides the comment bar. Comments land in commentsList as top-level rows each followed
 * by its replies; the send button and the reply sheet both post through saveComments, which
 * refetches on success. Leaving by back key or header button posts refresh events and finishes.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.dayweekly.WeeklyShowFinishWorksAdapter;
import info.jalnoria.taurus.adapter.dayweekly.WeeklyShowNextWeekPlanWorksAdapter;
import info.jalnoria.taurus.adapter.joblog.JoblogCommentsListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.dialyweekly.WeekllyAddFinishEntity;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyNextWeekPlanEntity;
import info.jalnoria.taurus.entity.joblog.JobLogCommentsEntity;
import info.jalnoria.taurus.event.EventFlashMsgList;
import info.jalnoria.taurus.event.EventRefreshWeeklyList;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WeeklyStatusNewActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.recyclerView_weekly2)
    RecyclerView recyclerView;
    @BindView(R.id.listview_weeklydetil)
    ScrollListView scrollListView;
    @BindView(R.id.tv_comment_title_weeklydetil)
    TextView tvCommentTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Wraps commentsList, so every change to that list must be followed by notifyDataSetChanged on
     * this adapter for the ScrollListView to show it.
     */
    private JoblogCommentsListAdapter commentsListAdapter;
    /**
     * Id of the shown report, set only in the flags_weeklyList branch of initData; it is the
     * topicId for every comment sent and for the refetch after a successful send.
     */
    private String targetId;
    @BindView(R.id.ll_bottom_response)
    LinearLayout llBottom;
    @BindView(R.id.et_response)
    EditText mEt;
    @BindView(R.id.tv_sendmsg)
    TextView mSend;

    @BindView(R.id.weekly_tv_uname)
    TextView mTvUname;
    @BindView(R.id.weekly_tv_time)
    TextView mTvTime;
    @BindView(R.id.et_weekly_advice2)
    TextView mEtAdvice;
    @BindView(R.id.et_weekly_needhelp2)
    TextView mEtNeedhelp;
    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecycler_finish;
    @BindView(R.id.recyclerView_nextWeekPlan)
    RecyclerView mRecycler_nextWeekPlan;
    /**
     * Reused reply sheet, created only by initResponseBottomDialog in the flags_weeklyList path;
     * while it is null, tapping a comment row does nothing.
     */
    private DialogPlus bottomDialog;
    private InputMethodManager mImm;

    /**
     * Compared with the "flg" extra in initData; an intent without that extra reads as 0, which
     * matches neither constant, so initData then does nothing.
     */
    private static final int flags_weeklyActivity = 1;

    private static final int flags_weeklyList = 3;

    /**
     * Full image URLs built by showRecyclerView; the grid adapter and the picture viewer both
     * index into this same list, so a tapped position maps straight to its URL.
     */
    private ArrayList<String> imgdatas = new ArrayList();
    /**
     * Flat display list of comments in which replies sit right after their top-level comment, so
     * an item's ListView position is also its index here.
     */
    List<JobLogCommentsEntity> commentsList = new ArrayList<>();

    private WeeklyShowFinishWorksAdapter mShowFinishAdapter;
    private WeeklyShowNextWeekPlanWorksAdapter mShowNextPlanAdapter;
    /**
     * Backing list of mShowFinishAdapter, filled by appending in notifyDatasAdapterFinish.
     */
    private List<WeekllyAddFinishEntity> mDatasAddFinishWorks = new ArrayList<>();
    /**
     * Backing list of mShowNextPlanAdapter, filled by appending in notifyDatasAdapterNext.
     */
    private List<WeeklyNextWeekPlanEntity> mDatasAddNextWeekPlan = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_weekly_status_new);
    }

    @Override
    protected void initView() {
        // Sets the header title and the default user and company text before the list path may
        // overwrite them.
        mTitle.setText(getString(R.string.weekly_detil));
        initHeadLayout();

        commentsListAdapter = new JoblogCommentsListAdapter(commentsList, mContext);
        scrollListView.setAdapter(commentsListAdapter);

        // Kept for hideInputManager, which skips hiding the keyboard while this is null.
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initRecyclerViewFinish();
        initRecyclerViewNextWeek();

        // Hides the keyboard and clears focus from the comment field 500 ms after setup, on the
        // thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager(mEt);
            }
        }, 500L);
    }

    /**
     * Lists next-week plans vertically; nested scrolling is off so the list moves with the
     * enclosing page instead of scrolling on its own.
     */
    private void initRecyclerViewNextWeek() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler_nextWeekPlan.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecycler_nextWeekPlan.setHasFixedSize(true);
        // The adapter holds mDatasAddNextWeekPlan itself, so later appends to that list only need
        // a notifyDataSetChanged.
        mShowNextPlanAdapter = new WeeklyShowNextWeekPlanWorksAdapter(R.layout.item_week_shownextplan, mDatasAddNextWeekPlan);
        mShowNextPlanAdapter.openLoadAnimation();
        mShowNextPlanAdapter.openLoadAnimation(4);
        mRecycler_nextWeekPlan.setNestedScrollingEnabled(false);
        mRecycler_nextWeekPlan.setAdapter(mShowNextPlanAdapter);
    }

    /**
     * Same setup as the next-week list, but for this week's finished work, backed by
     * mDatasAddFinishWorks.
     */
    private void initRecyclerViewFinish() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler_finish.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecycler_finish.setHasFixedSize(true);
        mShowFinishAdapter = new WeeklyShowFinishWorksAdapter(R.layout.item_weekly_showfinish, mDatasAddFinishWorks);
        mShowFinishAdapter.openLoadAnimation();
        mShowFinishAdapter.openLoadAnimation(4);
        mRecycler_finish.setNestedScrollingEnabled(false);
        mRecycler_finish.setAdapter(mShowFinishAdapter);
    }


    /**
     * Hides the soft keyboard for the given field's window and clears its focus; used by the
     * delayed call in initView, by the reply submit and by the sheet's close icon.
     */
    public void hideInputManager(EditText edt) {
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        }
        if (edt != null) {
            edt.clearFocus();
        }
    }

    /**
     * Fills the header from stored preferences, with "" for any missing key; values "dept" and
     * "name" give "dept | name". The list path may then replace both texts with values from the
     * entity.
     */
    private void initHeadLayout() {
        String checkName = SPUtils.getString("weekly_checkName", "");
        String department_target = SPUtils.getString("department_target", "");
        String companyName_target = SPUtils.getString("companyName_target", "");
        mTvUname.setText(department_target + " | " + checkName);
        tvCompany.setText(companyName_target);
    }

    @Override
    protected void initData() {
        // 0 when the extra is absent, which runs neither branch below.
        int flg = getIntent().getIntExtra("flg", 0);
        if (flg == flags_weeklyActivity) {
            getData();
            llBottom.setVisibility(View.GONE);
        } else if (flg == flags_weeklyList) {
            llBottom.setVisibility(View.VISIBLE);
            Bundle extras = getIntent().getExtras();
            // The list path needs the "entity" extra; the code below calls getId on it straight
            // away.
            WeeklyListEntity entity = (WeeklyListEntity) extras.getSerializable("entity");
            String msgId = extras.getString("msgId");


            targetId = entity.getId();
            String workSummary = entity.getWorkSummary();

            String workElse = entity.getWorkElse();
            if (!TextUtils.isEmpty(workSummary)) {
                mEtAdvice.setText(workSummary);
            }
            if (!TextUtils.isEmpty(workElse)) {
                mEtNeedhelp.setText(workElse);
            }

            // Joins the start and end dates of the week with a separator character.
            mTvTime.setText(entity.getWorkDateFrom() + "至" + entity.getWorkDateTo());

            // The header is replaced only when both office and creator names are present;
            // otherwise the preference values from initHeadLayout stay.
            if (entity.getSearchOfficeName() != null && entity.getCreateName() != null) {
                mTvUname.setText(entity.getSearchOfficeName() + " | " + entity.getCreateName());
            }
            if (entity.getSearchCompanyName() != null) {
                tvCompany.setText(entity.getSearchCompanyName());
            }

            List<WeeklyListEntity.ThisWeekList> thisWeekList = entity.getThisWeekList();
            List<WeeklyListEntity.ThisWeekList> nextWeekList = entity.getNextWeekList();
            // Empty or null lists are skipped, so no adapter refresh happens for them.
            if (thisWeekList != null && thisWeekList.size() > 0) {
                notifyDatasAdapterFinish(thisWeekList);
            }

            if (nextWeekList != null && nextWeekList.size() > 0) {
                notifyDatasAdapterNext(nextWeekList);
            }
            // Builds the image grid from the entity's ';'-joined image names; an empty value
            // leaves the grid as it is.
            showRecyclerView(entity.getImageUrl());

            // Built before comments are loaded so that tapping a comment row can open the reply
            // sheet.
            initResponseBottomDialog();

            if (RxNetUtils.isAvailable(mContext)) {
                // Comments are fetched only when the entity reports a non-zero total, which avoids
                // a request for a report that has none.
                if (entity.getTotalCount() != 0) {
                    getComments(entity.getId());
                }
            } else {
                showNetErrorToast();
            }

            // Marks the message that opened this page as read, only when a message id came in the
            // extras.
            if (!TextUtils.isEmpty(msgId)) {
                updateReadedStatusMsgList(msgId);
            }
        }
    }

    /**
     * Posts the message id with the stored username and accessKey to the read-status URL; a
     * failure is only logged, and with no network a toast is shown instead.
     */
    private void updateReadedStatusMsgList(String msgid) {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            LogUtils.w("msgid: " + msgid + "--" + username);
            OkHttpUtils.post()
                    .url(Constants.msg_readed)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("msgId", msgid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {

                                    }
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    /**
     * Turns each of this week's items into a WeekllyAddFinishEntity with plan, details, status and
     * plan status, then appends it; appending means a second call would show the items twice.
     */
    private void notifyDatasAdapterFinish(List<WeeklyListEntity.ThisWeekList> thisWeekList) {
        for (WeeklyListEntity.ThisWeekList entity : thisWeekList) {
            int planStatus = entity.getPlanStatus();
            String weekPlan = entity.getWeekPlan();

            String weekDetails = entity.getWeekDetails();
            String weekStatus = entity.getWeekStatus();
            WeekllyAddFinishEntity subEntity = new WeekllyAddFinishEntity();
            subEntity.setWeekDetails(weekDetails);
            subEntity.setWeekPlan(weekPlan);
            subEntity.setWeekStatus(weekStatus);
            subEntity.setPlanStatus(planStatus);
            mDatasAddFinishWorks.add(subEntity);
        }
        mShowFinishAdapter.notifyDataSetChanged();
    }


    /**
     * Same conversion for next week's items, but without details, and with the delete icon hidden
     * because this page only shows the plan.
     */
    private void notifyDatasAdapterNext(List<WeeklyListEntity.ThisWeekList> nextWeekList) {
        for (WeeklyListEntity.ThisWeekList entity : nextWeekList) {
            int planStatus = entity.getPlanStatus();
            String weekPlan = entity.getWeekPlan();
            String weekStatus = entity.getWeekStatus();
            WeeklyNextWeekPlanEntity subEntity = new WeeklyNextWeekPlanEntity();
            subEntity.setWeekPlan(weekPlan);
            subEntity.setWeekStatus(weekStatus);
            subEntity.setPlanStatus(planStatus);
            subEntity.setShowDeleteIcon(false);
            mDatasAddNextWeekPlan.add(subEntity);
        }
        mShowNextPlanAdapter.notifyDataSetChanged();
    }

    /**
     * Each name is appended to Constants.imgbase plus "/upload/images/", so "a.jpg;b.jpg" gives
     * two URLs in a four-column grid. Java's split drops trailing empty parts, so "a.jpg;" gives
     * one URL.
     */
    private void showRecyclerView(String strImg) {
        if (!TextUtils.isEmpty(strImg)) {
            String[] strArr = strImg.split(";");
            for (int i = 0; i < strArr.length; i++) {
                String urlPath = Constants.imgbase + "/upload/images/" + strArr[i];
                imgdatas.add(urlPath);
            }
            MyAdapter adapter = new MyAdapter(R.layout.item_grid_list, imgdatas);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returns early when the anti-shake check reports a repeat tap on this view
                    // id, so one fast double tap opens the viewer once.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache gives a bitmap of the tapped cell, which the thumbnail
                    // scale-up animation grows from its top-left corner.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // Passes the whole URL list and the tapped position so the viewer opens on
                    // that picture.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());
                }
            });
        }
    }

    private void getData() {
        if (RxNetUtils.isAvailable(mContext)) {

        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initListen() {
        // The double-click guard stops a fast second tap from posting the same comment twice. Text
        // goes out as a new top-level comment with empty parent and reply fields; empty text
        // shakes the field instead.
        mSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = mEt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    String topicId = targetId;
                    saveComments(topicId, "", "", "", content, "");
                } else {
                    showShakeEt(mEt);
                }
            }
        });
        // Opens the reply sheet for the tapped comment. The row's own id becomes replyCommentId,
        // its author becomes the reply target, and its parentId keeps replies grouped under the
        // top-level comment.
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String currentUserId = SPUtils.getString("userId", "");
                JobLogCommentsEntity entity = commentsList.get(position);
                String parentId = entity.getParentId();
                String replyName = entity.getCurrentUserName();
                String replyId = entity.getCurrentUserId();
                String replyCommentId = entity.getId();

                String topicId = targetId;
                LogUtils.w(currentUserId + " ---- " + replyId);
                // The stored user id is compared with the row author's id, and replying to one's
                // own comment stops here with a toast.
                if (TextUtils.equals(currentUserId, replyId)) {
                    showToast("抱歉，暂不能回复自己!");
                } else {
                    if (bottomDialog != null) {
                        View holderView = bottomDialog.getHolderView();
                        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_bottom_title);
                        tv_title.setText("回复");
                        final EditText edt = (EditText) holderView.findViewById(R.id.et_bottom);
                        TextView btnSubmit = (TextView) holderView.findViewById(R.id.btn_submit);

                        // The sheet is shown only if not already open, because the same DialogPlus
                        // instance is reused for every reply.
                        if (!bottomDialog.isShowing()) {
                            bottomDialog.show();
                        }
                        // After 300 ms a one-shot Timer toggles the soft keyboard so it opens once
                        // the sheet is on screen, then cancels itself.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                timer.cancel();
                            }
                        }, 300);
                        // Focus goes to the sheet's field, and its text is cleared so a reply
                        // typed earlier is not carried to another comment.
                        edt.setFocusable(true);
                        edt.setFocusableInTouchMode(true);
                        edt.requestFocus();
                        edt.setText("");
                        // A new submit listener replaces the old one on each row tap, so it always
                        // captures the ids of the row tapped last.
                        btnSubmit.setOnClickListener(new PerfectClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // The reply is trimmed first, so text made only of spaces counts
                                // as empty and gets the prompt toast.
                                String content = edt.getText().toString().trim();
                                hideInputManager(edt);
                                if (!TextUtils.isEmpty(content)) {
                                    if (RxNetUtils.isAvailable(mContext)) {
                                        // The network is checked before asking for confirmation,
                                        // and saveComments runs only when the confirm dialog
                                        // reports true.
                                        MyDialog.getDefault().showDialog(mContext, "提示：", "回复后不可修改，请确认信息！", "取消", "确定", false, new MyDialog.ClickListener() {
                                            @Override
                                            public void doWork(boolean type) {
                                                if (type) {
                                                    saveComments(topicId, parentId, replyName, replyId, content, replyCommentId);
                                                }
                                            }
                                        });
                                    } else {
                                        showNetErrorToast();
                                    }

                                    // The sheet is dismissed right after the confirm dialog is
                                    // asked for, whatever the user then chooses in it.
                                    if (bottomDialog != null && bottomDialog.isShowing()) {
                                        bottomDialog.dismiss();
                                    }
                                } else {
                                    showToast("请输入回复文字！");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Posts one comment with the stored credentials. parentId, replyName, replyId and
     * replyCommentId are all "" for a top-level comment from the send button. The request is not
     * tagged, so cancelTag in onDestroy does not match it.
     */
    private void saveComments(String topicId, String parentId, String parentName, String replyId, final String content, String replyCommentId) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        OkHttpUtils.post()
                .url(Constants.weekly_response_comment)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("topicId", topicId)
                .addParams("parentId", parentId)
                .addParams("replyName", parentName)
                .addParams("replyId", replyId)
                .addParams("topicType", "JG001")
                .addParams("replyCommentId", replyCommentId)
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                            // resCode "0" clears the main comment field and reloads the whole list
                            // from the server. "1" shows the server message and hands it to
                            // VerificateFailedUtil. Any other code is ignored.
                            if (TextUtils.equals("0", resCode)) {
                                if (mEt != null) {
                                    mEt.setText("");
                                    mEt.clearFocus();
                                }
                                getComments(targetId);
                            } else if (TextUtils.equals("1", resCode)) {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity; of the requests built here, only getComments
        // sets that tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick({R.id.include_head_goback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                // Lets the weekly list and the message list refresh before this page closes, the
                // same as on the back key.
                EventBus.getDefault().post(new EventRefreshWeeklyList(true));
                EventBus.getDefault().post(new EventFlashMsgList(true));
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter for image URLs. It is static, so the mContext it uses is the adapter's own
     * inherited field rather than the activity's.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView iv = (ImageView) helper.getView(R.id.iv_img3);
            // Loads each URL into the cell's image view as a square through the shared Glide
            // helper.
            GlideLoadUtils.getInstance().loadImgSquare(mContext,item,iv);
        }
    }

    /**
     * Only back is consumed, posting the refresh events and then closing the page. Other keys get
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new EventRefreshWeeklyList(true));
                EventBus.getDefault().post(new EventFlashMsgList(true));
                finish();
                backOutAnimation();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bottom sheet with the input layout. It can be cancelled by tapping outside, and among its
     * views only the close icon is handled.
     */
    private void initResponseBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.bottom_input_layout))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.img_close:
                                // The keyboard is hidden through the sheet's own field before
                                // dismissing, since dismissal alone would leave it open.
                                View holderView1 = bottomDialog.getHolderView();
                                EditText edt1 = (EditText) holderView1.findViewById(R.id.et_bottom);
                                hideInputManager(edt1);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    /**
     * Shows a progress dialog, fetches the report's comments tagged with this activity, and
     * rebuilds commentsList. The dialog is hidden on both error and response.
     */
    private void getComments(String topicId) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.weekly_get_comments)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .addParams("topicId", String.valueOf(topicId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        if (!TextUtils.isEmpty(response)) {
                            // The old comments are cleared once any non-empty response arrives,
                            // before resCode is checked, and the adapter is notified of the
                            // clearing. It is notified again when the new list is non-empty.
                            if (commentsList != null && commentsList.size() > 0) {
                                commentsList.clear();
                                commentsListAdapter.notifyDataSetChanged();
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                String obj = jsonObject.getString("obj");

                                if (!TextUtils.isEmpty(obj)) {
                                    // An empty or missing "obj" leaves the cleared list empty.
                                    List<JobLogCommentsEntity> entityList = JSON.parseArray(obj, JobLogCommentsEntity.class);
                                    if (entityList != null && entityList.size() > 0) {
                                        for (JobLogCommentsEntity loopEntity : entityList) {
                                            // Each top-level comment uses its own id as parentId,
                                            // so a reply to it and a reply to any of its children
                                            // both point at this top-level id.
                                            String parentId = loopEntity.getId();
                                            loopEntity.setParentId(parentId);
                                            loopEntity.setItemType(0);
                                            commentsList.add(loopEntity);
                                            // Children are copied into new JobLogCommentsEntity
                                            // rows of item type 1, right after their parent. A
                                            // parent with two children and a second childless
                                            // parent gives four rows: parent, child, child,
                                            // parent.
                                            if (loopEntity.getChildList() != null && loopEntity.getChildList().size() > 0) {
                                                for (int i = 0; i < loopEntity.getChildList().size(); i++) {
                                                    JobLogCommentsEntity.childCommentsEntity childCommentsEntity = loopEntity.getChildList().get(i);
                                                    JobLogCommentsEntity mEntity = new JobLogCommentsEntity();
                                                    mEntity.setContent(childCommentsEntity.getContent());
                                                    mEntity.setCreateDate(childCommentsEntity.getCreateDate());
                                                    mEntity.setDelFlag(childCommentsEntity.getDelFlag());
                                                    mEntity.setId(childCommentsEntity.getId());
                                                    mEntity.setParentName(childCommentsEntity.getParentName());
                                                    mEntity.setReplyId(childCommentsEntity.getReplyId());
                                                    mEntity.setTopicId(childCommentsEntity.getTopicId());
                                                    mEntity.setUpdateDate(childCommentsEntity.getUpdateDate());
                                                    mEntity.setParentId(parentId);
                                                    mEntity.setCurrentUserId(childCommentsEntity.getCurrentUserId());
                                                    mEntity.setCurrentUserName(childCommentsEntity.getCurrentUserName());
                                                    // Type 1 marks a reply row, and type 0 above marks a
                                                    // top-level row.
                                                    mEntity.setItemType(1);
                                                    commentsList.add(mEntity);
                                                }
                                            }
                                        }
                                        // Runs only when the parsed list is non-empty; an empty
                                        // array leaves the earlier clearing as the last change
                                        // shown.
                                        commentsListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any resCode other than "0" hands the server message to
                                // VerificateFailedUtil, and the list stays cleared.
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });

    }


}
