/*
 * Shows one weekly report with its images and a threaded comment list, and lets the user post
 * comments and replies. The integer extra "flg" picks the source: with flag 1 the report is
 * fetched from the server and the reply bar is hidden, while with flag 3 a serialized
 * WeeklyListEntity from the extras fills the fields, prepares the bottom reply dialog, loads
 * comments and marks a message read. Comments arrive nested and getComments flattens them into
 * commentsList, which the list adapter shares, placing each top-level entry before its replies.
 * The send button posts a top-level comment, and tapping a row opens the reply dialog. A
 * successful post reloads the list for targetId. Leaving through the header back button or the
 * back key posts two EventBus refresh events before finishing.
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
import info.jalnoria.taurus.adapter.joblog.JoblogCommentsListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.joblog.JobLogCommentsEntity;
import info.jalnoria.taurus.event.EventFlashMsgList;
import info.jalnoria.taurus.event.EventRefreshWeeklyList;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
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

/**
 * A swipe-back screen whose views are bound through ButterKnife; the base class supplies mContext,
 * the toast helpers and the progress dialog helpers used below.
 */
public class WeeklyStatusDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.listview_weeklydetil)
    ScrollListView scrollListView;

    /**
     * Full image URLs, each made by prefixing Constants.imgbase to one entry of the report's
     * imageUrl. The same list feeds the grid adapter and the full-picture screen, so a grid
     * position is also an index into the viewer's list.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * A "flg" value meaning the report is fetched from the server with the reply bar hidden;
     * bottomDialog and targetId are not set on this path.
     */
    private final int flags_weeklyActivity = 1;
    /**
     * A "flg" value meaning the report arrives as a serialized entity and the reply bar is shown;
     * any other value, including the default 0, runs neither branch and leaves the fields empty.
     */
    private final int flags_weeklyList = 3;

    @BindView(R.id.recyclerView_weekly)
    RecyclerView recyclerView;

    @BindView(R.id.weekly_tv_time)
    TextView mTvTime;
    @BindView(R.id.weekly_tv_uname)
    TextView mTvUname;
    @BindView(R.id.weekly_tv_finish)
    TextView mTvFinish;
    @BindView(R.id.weekly_tv_needhelp)
    TextView mTvNeedhelp;
    @BindView(R.id.weekly_tv_ps)
    TextView mTvPs;
    @BindView(R.id.weekly_tv_nextjob)
    TextView mTvNextjob;
    @BindView(R.id.weekly_tv_zongjie)
    TextView mTvZongjie;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_comment_title_weeklydetil)
    TextView tvCommentTitle;
    @BindView(R.id.et_response)
    EditText mEt;
    @BindView(R.id.tv_sendmsg)
    TextView mSend;
    @BindView(R.id.ll_bottom_response)
    LinearLayout llBottom;  //底部视图

    private InputMethodManager mImm;
    /**
     * The flattened comment rows. The adapter holds this same list, so every change here must be
     * followed by notifyDataSetChanged on commentsListAdapter.
     */
    List<JobLogCommentsEntity> commentsList = new ArrayList<>();
    private JoblogCommentsListAdapter commentsListAdapter;
    /**
     * Created only on the flag 3 path; the row click handler checks it for null, so on the flag 1
     * path tapping a comment does nothing.
     */
    private DialogPlus bottomDialog;
    /**
     * The id of the displayed report, used as topicId for new comments, for replies and for
     * reloading comments; it stays null on the flag 1 path.
     */
    private String targetId;

    @Override
    protected void initView() {

        mTitle.setText(getString(R.string.weekly_detil));

        // These values come from SharedPreferences keys and default to "". With both missing the
        // user label reads " | ", and with department "dept" and name "name" it reads "dept |
        // name".
        String checkName = SPUtils.getString("weekly_checkName", "");
        String department = SPUtils.getString("department_target", "");

        String companyName = SPUtils.getString("companyName_target", "");
        mTvUname.setText(department + " | " + checkName);
        tvCompany.setText(companyName);

        // The adapter is given commentsList itself rather than a copy, which is what lets
        // getComments refresh the rows by mutating the list.
        commentsListAdapter = new JoblogCommentsListAdapter(commentsList, mContext);
        scrollListView.setAdapter(commentsListAdapter);

        // Hides the keyboard once, 500 ms after initView, through a Handler bound to the thread
        // that creates it; mEt must already be bound when the Runnable runs.
        mImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //延迟隐藏键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏键盘
                hideInputManager(mEt);
            }
        }, 500);
    }

    /**
     * Hides the soft keyboard attached to the window of the given field and clears that field's
     * focus. It is used for both the bottom bar field and the dialog input.
     */
    public void hideInputManager(EditText et) {
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
        if (et != null) {
            et.clearFocus();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_weekly_status_detil);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, which matches neither flag.
        int flg = getIntent().getIntExtra("flg", 0);
        if (flg == flags_weeklyActivity) {
            getData();
            llBottom.setVisibility(View.GONE);
        } else if (flg == flags_weeklyList) {
            llBottom.setVisibility(View.VISIBLE);
            Bundle extras = getIntent().getExtras();
            // Expects non-null extras holding a WeeklyListEntity under "entity"; a missing entity
            // would fail on the first getter below.
            WeeklyListEntity weeklyListEntity = (WeeklyListEntity) extras.getSerializable("entity");
            String msgId = extras.getString("msgId");
            String workContent = weeklyListEntity.getWorkContent();//工作内容

            //1.获取当前条目的 ID，进行回复功能用。
            targetId = weeklyListEntity.getId();
            mTvFinish.setText(workContent);
            mTvNeedhelp.setText(weeklyListEntity.getWorkElse());
            mTvZongjie.setText(weeklyListEntity.getWorkSummary());
            mTvNextjob.setText(weeklyListEntity.getNextPlan());
            mTvPs.setText(weeklyListEntity.getRemarks());
            String workDateFrom = weeklyListEntity.getWorkDateFrom();
            String workDateTo = weeklyListEntity.getWorkDateTo();
            // Shows the range as "from至to", so "A" and "B" become "A至B"; the dates are used as the
            // entity already stores them.
            mTvTime.setText(workDateFrom + "至" + workDateTo);
            String imageUrl = weeklyListEntity.getImageUrl();
            // The grid is built only when imageUrl is non-empty.
            showRecyclerView(imageUrl);

            //2.初始化回复底部对话框
            initResponseBottomDialog();
            if (RxNetUtils.isAvailable(mContext)) {
                int totalCount = weeklyListEntity.getTotalCount();
                // When totalCount is zero no request is made and the comment list stays empty.
                if (totalCount != 0) {
                    //3.有评论再请求评论数据
                    getComments(weeklyListEntity.getId());
                }
            } else {
                showNetErrorToast();
            }

            // The read-status call is made only when a non-empty "msgId" extra was passed.
            if (!TextUtils.isEmpty(msgId)) {
                //4.修改当前消息状态为已读
                updateReadedStatusMsgList(msgId);
            }
        }


    }

    /**
     * Posts username, accessKey and msgId to Constants.msg_readed when the network is up. Errors
     * are only logged, and a response is parsed only when it is non-empty and isGoodJson accepts
     * it.
     */
    private void updateReadedStatusMsgList(String msgId) {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            LogUtils.w("msgid: " + msgId + "--" + username);
            OkHttpUtils
                    .post()
                    .url(Constants.msg_readed)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("msgId", msgId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {

                                } else {

                                }
                            }
                        }
                    });

        } else {
            showNetErrorToast();
        }
    }

    /**
     * Splits imageUrl on ";" and turns each part into a full URL, so "a.jpg;b.jpg" gives
     * imgbase+"a.jpg" and imgbase+"b.jpg". It then shows them in a four-column grid. An empty or
     * null string leaves the grid untouched.
     */
    private void showRecyclerView(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            String[] strs = imageUrl.split(";");
            for (int i = 0; i < strs.length; i++) {
                String imgStr = strs[i];
                String imgUrl = Constants.imgbase + imgStr;
                imgdatas.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            MyAdapter myAdapter = new MyAdapter(R.layout.item_grid_list, imgdatas);
            recyclerView.setVisibility(View.VISIBLE);
            // Sets a four-column grid, so eight images fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returns early when Constants.antiShakeUtil.check reports true for this view
                    // id, which drops a rapid repeat tap.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache must be enabled before getDrawingCache, because that
                    // bitmap is the start frame of the scale-up animation, which begins at the
                    // tapped cell's top-left corner (0, 0).
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS
                            .makeThumbnailScaleUpAnimation(
                                    view,
                                    view.getDrawingCache(),
                                    0, 0);
                    //跳转到有动画
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        }

    }

    /**
     * 有网络时获取周报信息
     */
    private void getData() {
        // The report request is made only with a network connection; otherwise only the network
        // error toast appears.
        if (RxNetUtils.isAvailable(mContext)) {
            getReportWeeklyInfo();
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initListen() {
        // PerfectClickListener delivers clicks through onNoDoubleClick, which filters quick
        // repeated taps on the send button.
        mSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = mEt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // A top-level comment uses targetId as topicId and passes "" for parentId,
                    // replyName, replyId and replyCommentId. The text here is not trimmed, unlike
                    // the reply dialog input.
                    String topicId = targetId;
                    saveComments(topicId, "", "", "", content, "");
                } else {
                    // Empty input shakes the field and sends nothing.
                    showShakeEt(mEt);
                }
            }
        });


        // The row position indexes commentsList directly, because the adapter is backed by that
        // list.
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String userId = SPUtils.getString("userId", "");
                JobLogCommentsEntity commentsEntity = commentsList.get(position);
                // getComments sets a top-level row's parentId to its own id and gives each child
                // its top-level parent's id, so a reply to any row attaches to that row's
                // top-level thread.
                String parentId = commentsEntity.getParentId();//评论的主键
                String replyName = commentsEntity.getCurrentUserName();//被回复对象 用户名
                String replyId = commentsEntity.getCurrentUserId();//被回复对象 用户ID
                String replyCommentId = commentsEntity.getId();
                String topicId = targetId;
                LogUtils.w(userId + " ---- " + replyId);
                // Compares the stored "userId" with the author of the tapped row; a match shows a
                // toast and opens no dialog.
                if (TextUtils.equals(userId, replyId)) { //过滤掉自己回复自己
                    showToast("抱歉，暂不能回复自己!");
                    return;
                }

                // Reuses the single dialog created in initResponseBottomDialog, retitling it and
                // looking up its input and submit views on each tap.
                if (bottomDialog != null) {
                    View holderView = bottomDialog.getHolderView();
                    TextView tvTitle = holderView.findViewById(R.id.tv_bottom_title);
                    tvTitle.setText("回复");
                    final EditText etInput = holderView.findViewById(R.id.et_bottom);
                    TextView tvSubmit = holderView.findViewById(R.id.btn_submit);
                    if (!bottomDialog.isShowing()) {
                        bottomDialog.show();
                    }

                    // After 300 ms a Timer thread toggles the soft keyboard so it opens for the
                    // dialog input. The timer then cancels itself, ending that thread after its
                    // one run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            timer.cancel();
                        }
                    }, 300);

                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    // Clears any text left from an earlier reply before the user types.
                    etInput.setText("");

                    // The submit listener is replaced on every row tap, so it always posts with
                    // the parentId, reply target and comment id of the row tapped last.
                    tvSubmit.setOnClickListener(new PerfectClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Trims the reply, so input made only of spaces counts as empty and
                            // shows the "please enter" toast instead.
                            String content = etInput.getText().toString().trim();
                            hideInputManager(etInput);
                            if (!TextUtils.isEmpty(content)) {
                                if (RxNetUtils.isAvailable(mContext)) {
                                    // The reply is posted only when OK is pressed in this
                                    // confirmation dialog; cancelling sends nothing.
                                    MyDialog.getDefault()
                                            .showDialog(
                                                    mContext,
                                                    "提示：",
                                                    "回复后不可修改，请确认信息！",
                                                    "取消",
                                                    "确定",
                                                    false,
                                                    new MyDialog.ClickListener() {
                                                        @Override
                                                        public void doWork(boolean isOkClicked) {
                                                            if (isOkClicked) {
                                                                saveComments(topicId, parentId, replyName, replyId, content, replyCommentId);
                                                            }
                                                        }
                                                    }
                                            );

                                } else {
                                    showNetErrorToast();
                                }
                                // The input dialog is dismissed as soon as the confirmation is
                                // shown or the network toast appears, whatever is chosen
                                // afterwards.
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
        });


    }

    /**
     * Posts a comment or reply with the stored credentials and the fixed topicType "JG001". On
     * resCode "0" it clears the bottom field and reloads the comments for targetId. On "1" it
     * shows resMsg and calls VerificateFailedUtil.alertServerError2Login. Any other code changes
     * nothing, and a transport error shows a "reply failed" toast.
     */
    private void saveComments(String topicId, String parentId, String replyName, String replyUserId, String content, String targetCommentId) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.weekly_response_comment)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("topicId", topicId)
                .addParams("parentId", parentId)
                .addParams("replyName", replyName)
                .addParams("replyId", replyUserId)
                .addParams("topicType", "JG001")
                .addParams("replyCommentId", targetCommentId) //代表上一个评论回复 Id (也就是目标 Id)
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

    @OnClick({R.id.include_head_goback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                // Posts the same two refresh events as the back key before finishing, so both
                // exits behave the same.
                EventBus.getDefault().post(new EventRefreshWeeklyList(true));
                EventBus.getDefault().post(new EventFlashMsgList(true));
                finish();
                backOutAnimation();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the weekly list and message list refresh events, then finishes with the exit
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventRefreshWeeklyList(true));
            EventBus.getDefault().post(new EventFlashMsgList(true));
            finish();
            backOutAnimation();
        }
        // The back key is consumed here; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    /**
     * 获取周报信息
     */
    private void getReportWeeklyInfo() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.report_getWeek)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            // With resCode "0" but no "obj", nothing is shown; any other code
                            // shows resMsg and calls alertServerError2Login.
                            if (TextUtils.equals(resCode, "0")) {
                                if (obj != null) {
                                    String workContent = obj.getString("workContent");
                                    String workSummary = obj.getString("workSummary");
                                    long workDateFrom = obj.getLong("workDateFrom");
                                    long workDateTo = obj.getLong("workDateTo");
                                    String workFrom = TimeUtil.getDateWithLong(workDateFrom);
                                    String workTo = TimeUtil.getDateWithLong(workDateTo);
                                    String nextPlan = obj.getString("nextPlan");
                                    String workElse = obj.getString("workElse");
                                    String remarks = obj.getString("remarks");
                                    String imageUrl = obj.getString("imageUrl");
                                    mTvFinish.setText(workContent);
                                    mTvNeedhelp.setText(workElse);
                                    mTvZongjie.setText(workSummary);
                                    mTvNextjob.setText(nextPlan);
                                    mTvPs.setText(remarks);
                                    mTvTime.setText(workFrom + "至" + workTo);
                                    showRecyclerView(imageUrl);
                                }


                            } else {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);

                            }
                        }
                    }
                });

    }

    /**
     * A grid adapter with one item per image URL; each cell loads its URL into iv_img3 as a square
     * through GlideLoadUtils, using the adapter's own mContext.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView image3 = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, image3);
        }
    }

    /**
     * 初始化 回复界面
     */
    private void initResponseBottomDialog() {

        // Builds the bottom reply dialog from bottom_input_layout. The only click handled here is
        // img_close, which hides the keyboard for the dialog input and dismisses the dialog. The
        // dialog is not expanded and closes when the user taps outside it.
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.bottom_input_layout))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.img_close:
                                EditText etInput = (EditText) bottomDialog.getHolderView().findViewById(R.id.et_bottom);
                                hideInputManager(etInput);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false) //是否折叠起来
                .setCancelable(true) //允许点击外部回收
                .create();
    }

    /**
     * 获取当前评论列表
     *
     * @param topicId //当前条目的 ID
     */
    private void getComments(String topicId) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        OkHttpUtils
                .post()
                .url(Constants.weekly_get_comments)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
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
                        LogUtils.w(response);
                        hidePDialog();

                        if (!TextUtils.isEmpty(response)) {
                            // Clears the old rows before parsing, so a reload after posting does
                            // not repeat earlier comments.
                            if (commentsList != null && commentsList.size() > 0) {
                                commentsList.clear();
                                commentsListAdapter.notifyDataSetChanged();
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                // "obj" is read as a raw string and then parsed as a JSON array of
                                // JobLogCommentsEntity.
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {

                                    //1.先创建该组数据的 Bean
                                    List<JobLogCommentsEntity> commentsEntities = JSON.parseArray(obj, JobLogCommentsEntity.class);
                                    if (commentsEntities != null && commentsEntities.size() > 0) {

                                        // Flattens the tree: each top-level comment becomes
                                        // itemType 0 with parentId set to its own id, followed by
                                        // a copy of each child as itemType 1 sharing that id. For
                                        // example, A with children B and C gives the rows A(0, A),
                                        // B(1, A), C(1, A).
                                        for (JobLogCommentsEntity comments : commentsEntities) {
                                            String parentId = comments.getId();
                                            comments.setParentId(parentId);
                                            comments.setItemType(0);
                                            commentsList.add(comments);

                                            //a.再根据二级回复的 List来创建对应的 Bean
                                            //如果存在二级回复评论
                                            if (comments.getChildList() != null && comments.getChildList().size() > 0) {
                                                List<JobLogCommentsEntity.childCommentsEntity> childList = comments.getChildList();
                                                for (int i = 0; i < comments.getChildList().size(); i++) {
                                                    //b.创建二级回复
                                                    JobLogCommentsEntity.childCommentsEntity childCommentsEntity = childList.get(i);
                                                    JobLogCommentsEntity jobLogCommentsEntity = new JobLogCommentsEntity();
                                                    jobLogCommentsEntity.setContent(childCommentsEntity.getContent());   //当前回复内容
                                                    jobLogCommentsEntity.setCreateDate(childCommentsEntity.getCreateDate());
                                                    jobLogCommentsEntity.setDelFlag(childCommentsEntity.getDelFlag());
                                                    jobLogCommentsEntity.setId(childCommentsEntity.getId());
                                                    jobLogCommentsEntity.setParentName(childCommentsEntity.getParentName());
                                                    jobLogCommentsEntity.setReplyId(childCommentsEntity.getReplyId());
                                                    jobLogCommentsEntity.setTopicId(childCommentsEntity.getTopicId());
                                                    jobLogCommentsEntity.setUpdateDate(childCommentsEntity.getUpdateDate());
                                                    jobLogCommentsEntity.setParentId(parentId);
                                                    jobLogCommentsEntity.setCurrentUserId(childCommentsEntity.getCurrentUserId());//当前子评论对象
                                                    jobLogCommentsEntity.setCurrentUserName(childCommentsEntity.getCurrentUserName());
                                                    jobLogCommentsEntity.setItemType(1);

                                                    commentsList.add(jobLogCommentsEntity);
                                                }
                                            }
                                        }

                                        // Notifies once, after every parent and child row has been
                                        // added.
                                        commentsListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any resCode other than "0" shows the login dialog rather than an
                                // error toast.
                                showLoginDialog(WeeklyStatusDetilActivity.this);
                            }
                        }
                    }
                });
    }
}
