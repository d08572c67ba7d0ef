/*
 * Shows one weekly report in read-only form and lets the user comment on it and reply to comments.
 * The header is filled first from SharedPreferences in initView, then overwritten in initData from
 * the WeeklyListEntity passed in the Intent. That entity feeds the finished-items list, the
 * next-week-plan list, a four-column image grid and the comment request. Comments come back from
 * the server as top-level items with nested children, and getComments flattens them into one list
 * for a ScrollListView. New comments go through saveComments, from the bottom input bar or from a
 * reply dialog. Leaving the page posts two EventBus refresh events before finishing.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 周报查看详情
 */
public class WeeklyStatusDetilNewActivity extends SwipeBackBaseActivity {


    /**
     * flg value for entry from the weekly main page: the reply bar is hidden and no entity is
     * read, so only the preference-based header is shown.
     */
    private static final int flags_weeklyActivity = 1;
    /**
     * flg value for entry from a list. Only this path reads the WeeklyListEntity from extras and
     * fills the page. Any other flg, including the default 0, does neither.
     */
    private static final int flags_weeklyList = 3;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.my_avatar_img)
    ImageView mImg_head;

    @BindView(R.id.weekly_tv_uname)
    TextView mTvUname;

    /**
     * Shows the report's date range, built in initData as workDateFrom + "至" + workDateTo.
     */
    @BindView(R.id.weekly_tv_time)
    TextView mTvTime;
    // 建议
    @BindView(R.id.et_weekly_advice2)
    TextView mEtAdvice;
    //需要帮助
    @BindView(R.id.weekly_tv_needhelp)
    TextView mEtNeedhelp;


    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.recyclerView_weekly)
    RecyclerView recyclerView;
    @BindView(R.id.listview_weeklydetil)
    ScrollListView scrollListView;

    /**
     * Adapter over commentsList, which holds top-level comments (item type 0) each followed by
     * their replies (item type 1) in one flat list.
     */
    private JoblogCommentsListAdapter commentsListAdapter;
    /**
     * Full image URLs built by showRecyclerView. The same list is handed to ShowOriginPicActivity
     * so the viewer gets every image plus the tapped index.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    List<JobLogCommentsEntity> commentsList = new ArrayList<>();
    /**
     * Looked up once in initView and used by hideInputManager; hideInputManager does nothing with
     * the keyboard while this is null.
     */
    private InputMethodManager mImm;

    @BindView(R.id.recyclerView_nextWeekPlan)
    RecyclerView mRecycler_nextWeekPlan; // 下周计划 布局
    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecycler_finish; // 完成的任务 布局
    @BindView(R.id.et_response)
    EditText mEt;
    @BindView(R.id.tv_sendmsg)
    TextView mSend;
    @BindView(R.id.tv_comment_title_weeklydetil)
    TextView tvCommentTitle;


    // 本周完成的事项
    private List<WeekllyAddFinishEntity> mDatasAddFinishWorks = new ArrayList<WeekllyAddFinishEntity>();
    /**
     * Backed by mDatasAddFinishWorks and created in initView, so notifyDatasAdapterFinish must not
     * run before initView.
     */
    private WeeklyShowFinishWorksAdapter mShowFinishAdapter;
    // 下周计划的事项
    private List<WeeklyNextWeekPlanEntity> mDatasAddNextWeekPlan = new ArrayList<WeeklyNextWeekPlanEntity>();
    /**
     * Created only inside notifyDatasAdapterNext, so it stays null when the report has no
     * next-week items.
     */
    private WeeklyShowNextWeekPlanWorksAdapter mShowNextPlanAdapter;
    /**
     * Reply dialog, created only on the flg 3 path. The comment-click handler checks it for null
     * and does nothing without it.
     */
    private DialogPlus bottomDialog;
    /**
     * Id of the report being shown. It is sent as topicId when loading and posting comments.
     */
    private String targetId;
    @BindView(R.id.ll_bottom_response)
    LinearLayout llBottom;

    /**
     * Cancels requests tagged with this activity. Among the requests here, only getComments sets
     * that tag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Sets the title, fills the header from preferences, attaches the comments adapter and sets up
     * the finished-items list. The next-week list is set up later, only when it has data.
     */
    @Override
    protected void initView() {

        mTitle.setText(getString(R.string.weekly_detil));
        initHeadLayout();

        commentsListAdapter = new JoblogCommentsListAdapter(commentsList, mContext);
        scrollListView.setAdapter(commentsListAdapter);

        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initRecyclerViewFinish();
    }

    /**
     * Runs on every call to notifyDatasAdapterNext, each time giving the list a new layout manager
     * and a new adapter over the same mDatasAddNextWeekPlan.
     */
    private void initRecyclerViewNextWeek() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler_nextWeekPlan.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);

        mShowNextPlanAdapter = new WeeklyShowNextWeekPlanWorksAdapter(R.layout.item_week_shownextplan, mDatasAddNextWeekPlan);
        mRecycler_nextWeekPlan.setAdapter(mShowNextPlanAdapter);
    }


    /**
     * Nested scrolling is turned off so this list moves with the page that contains it instead of
     * scrolling on its own.
     */
    private void initRecyclerViewFinish() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler_finish.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler_finish.setHasFixedSize(true);

        mShowFinishAdapter = new WeeklyShowFinishWorksAdapter(R.layout.item_weekly_showfinishnew, mDatasAddFinishWorks);
        mShowFinishAdapter.openLoadAnimation();
        mShowFinishAdapter.openLoadAnimation(4);
        mRecycler_finish.setNestedScrollingEnabled(false);
        mRecycler_finish.setAdapter(mShowFinishAdapter);
    }


    /**
     * Hides the soft keyboard for the window holding et, then clears et's focus. Used when a reply
     * is submitted and when the reply dialog is closed.
     */
    public void hideInputManager(EditText et) {
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
        if (et != null) {
            et.clearFocus();
        }

    }

    /**
     * Header from stored values. A stored position name is prefixed to the name, e.g. position "X"
     * and name "Y" show as "X | Y", while an empty position shows just "Y". The avatar is a circle
     * drawable drawn from StringCutLast2's result for the name, in theme colour on white.
     */
    private void initHeadLayout() {
        String uname_order = SPUtils.getString("weekly_checkName", "");
        String department = SPUtils.getString("department_target", "");

        String comName = SPUtils.getString("companyName_target", "");
        String positionName = SPUtils.getString("positionName_target", "");
        if (TextUtils.isEmpty(positionName)) {
            mTvUname.setText(uname_order);
        } else {
            mTvUname.setText(positionName+" | "+uname_order);

        }
        tvCompany.setText(comName);
        tvProject.setText(department);
        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(uname_order),
                R.color.theme_color, R.color.white);
        mImg_head.setImageDrawable(drawable);

    }


    /**
     * Sets the layout before the ButterKnife-bound views are used.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_weekly_status_detil_new);

    }

    /**
     * Chooses what to load from the "flg" extra. See the two flag constants for the cases.
     */
    @Override
    protected void initData() {

        Intent it_from_Activity = getIntent();
        int flg = it_from_Activity.getIntExtra("flg", 0);// 区分从哪个页面跳转过来

        if (flg == flags_weeklyActivity) { // 从周报主页面跳转过来
            getData();
            llBottom.setVisibility(View.GONE);
        } else if (flg == flags_weeklyList) {
            llBottom.setVisibility(View.VISIBLE);
            // Precondition on this path: the extras must hold a serializable WeeklyListEntity
            // under "entity", since its fields are read without a null check.
            Bundle extras = it_from_Activity.getExtras();
            WeeklyListEntity weeklyListEntity = (WeeklyListEntity) extras.getSerializable("entity");
            String msgId = extras.getString("msgId");

            targetId = weeklyListEntity.getId();


            String adviceStr = weeklyListEntity.getWorkSummary();
            String needHelp = weeklyListEntity.getWorkElse();
            // Summary and help text are set only when non-empty, so an empty field keeps whatever
            // the layout shows.
            if (!TextUtils.isEmpty(adviceStr)) {
                mEtAdvice.setText(adviceStr);
            }
            if (!TextUtils.isEmpty(needHelp)) {
                mEtNeedhelp.setText(needHelp);
            }
            // The range is joined with "至": from "A" and to "B" gives "A至B".
            String timeStr = weeklyListEntity.getWorkDateFrom() + "至" + weeklyListEntity.getWorkDateTo();
            mTvTime.setText(timeStr);

            // Read again here so the creator's line can be prefixed with the stored position name.
            String positionName = SPUtils.getString("positionName_target", "");
            // When office name and creator name are both non-null, the name line ends up as the
            // creator name alone, or "position | creator" if a position is stored. The project
            // line becomes the office name. Otherwise the values from initHeadLayout stay.
            if (weeklyListEntity.getSearchOfficeName() != null &&
                    weeklyListEntity.getCreateName() != null) {
                mTvUname.setText(weeklyListEntity.getSearchOfficeName() + " | " + weeklyListEntity.getCreateName());
                if (weeklyListEntity.getSearchOfficeName() != null &&
                        weeklyListEntity.getCreateName() != null) {
                    if (TextUtils.isEmpty(positionName)) {
                        mTvUname.setText(weeklyListEntity.getCreateName());
                    } else {
                        mTvUname.setText(positionName + " | " + weeklyListEntity.getCreateName());

                    }
                    tvProject.setText(weeklyListEntity.getSearchOfficeName());

                }
            }
            // The company line is replaced only when the entity carries a company name.
            if (weeklyListEntity.getSearchCompanyName() != null) {
                tvCompany.setText(weeklyListEntity.getSearchCompanyName());

            }


            List<WeeklyListEntity.ThisWeekList> thisWeekList = weeklyListEntity.getThisWeekList();
            List<WeeklyListEntity.ThisWeekList> nextWeekList = weeklyListEntity.getNextWeekList();


            // Empty or null lists are skipped, so those adapters are not notified.
            if (thisWeekList != null && thisWeekList.size() > 0) {
                notifyDatasAdapterFinish(thisWeekList);
            }

            // Skipping an empty list here also means initRecyclerViewNextWeek never runs and
            // mShowNextPlanAdapter stays null.
            if (nextWeekList != null && nextWeekList.size() > 0) {
                notifyDatasAdapterNext(nextWeekList);
            }

            showRecyclerView(weeklyListEntity.getImageUrl());
            // The reply dialog is built before comments load, so it exists by the time a comment
            // row can be tapped.
            initResponseBottomDialog();
            // 获取周报评论列表
            if (RxNetUtils.isAvailable(mContext)) {
                if (weeklyListEntity.getTotalCount()!=0){
                    getComments(weeklyListEntity.getId());
                }
            } else {
                showNetErrorToast();
            }

            // A non-empty msgId means the page was opened from a message, which is then marked as
            // read on the server.
            if (!TextUtils.isEmpty(msgId)) {
                updateReadedStatusMsgList(msgId);
            }
        }

    }

    /**
     * Posts username, accessKey and msgId to the read-status endpoint. Errors and responses are
     * written to the log only, and nothing on screen changes.
     */
    private void updateReadedStatusMsgList(String msgId) {
        if (RxNetUtils.isAvailable(mContext)) {
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            LogUtils.w("msgid: " + msgId + "--" + userName);
            OkHttpUtils.post().url(Constants.msg_readed)
                    .addParams("username", userName).addParams("accessKey", accessKey)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (BaseActivity.isGoodJson(response)) {
                                    JSONObject object = JSON.parseObject(response);
                                    object.getString("resCode");
                                    object.getString("resMsg");
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    /**
     * Copies plan status, plan, details and status from each item into WeekllyAddFinishEntity.
     * Items are appended, not swapped in, so a second call would show every item twice.
     */
    private void notifyDatasAdapterFinish(List<WeeklyListEntity.ThisWeekList> datas) {
        for (WeeklyListEntity.ThisWeekList item : datas) {
            int planStatus = item.getPlanStatus();
            String weekPlan = item.getWeekPlan();
            String weekDetils = item.getWeekDetails();
            String weekStatus = item.getWeekStatus();
            WeekllyAddFinishEntity finishEnty = new WeekllyAddFinishEntity();
            finishEnty.setWeekDetails(weekDetils);
            finishEnty.setWeekPlan(weekPlan);
            finishEnty.setWeekStatus(weekStatus);
            finishEnty.setPlanStatus(planStatus);
            mDatasAddFinishWorks.add(finishEnty);
        }
        mShowFinishAdapter.notifyDataSetChanged();

    }

    /**
     * Like notifyDatasAdapterFinish but without details. showDeleteIcon is set to false so rows
     * are read-only. The list is then set up and the new adapter notified.
     */
    private void notifyDatasAdapterNext(List<WeeklyListEntity.ThisWeekList> items) {
        for (WeeklyListEntity.ThisWeekList item : items) {
            int planStatus = item.getPlanStatus();
            String weekPlan = item.getWeekPlan();
            String weekStatus = item.getWeekStatus();
            WeeklyNextWeekPlanEntity entity = new WeeklyNextWeekPlanEntity();
            entity.setWeekPlan(weekPlan);
            entity.setWeekStatus(weekStatus);
            entity.setPlanStatus(planStatus);
            entity.setShowDeleteIcon(false);
            mDatasAddNextWeekPlan.add(entity);
        }
        initRecyclerViewNextWeek();
        mShowNextPlanAdapter.notifyDataSetChanged();
    }

    /**
     * imageUrl is a ";"-separated list of file names, each turned into imgbase + "/upload/images/"
     * + name. For example "a.jpg;b.jpg" gives two URLs and two grid cells. An empty string adds
     * nothing and leaves the grid's visibility as the layout set it.
     */
    private void showRecyclerView(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            String[] split = imgUrl.split(";");

            for (int i = 0; i < split.length; i++) {
                String url = Constants.imgbase + "/upload/images/" + split[i];
                imgdatas.add(url);
            }

            MyAdapter adapter = new MyAdapter(R.layout.item_grid_list, imgdatas);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Repeated taps on the same view id are dropped by the shared anti-shake
                    // check.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache supplies the cell's bitmap for a thumbnail scale-up
                    // animation that starts at the cell's top-left corner (0, 0).
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                            view,
                            view.getDrawingCache(),
                            0, // startX
                            0 // startY
                    );

                    // The viewer gets the whole URL list and the tapped position, so the user can
                    // page through all images.
                    Intent intent = ShowOriginPicActivity.getPageIntent(
                            mContext,
                            imgdatas,
                            position,
                            "");

                    ActivityCompatICS.startActivity(
                            mContext,
                            intent,
                            optionsCompat.toBundle()
                    );
                }
            });
        }
    }

    /**
     * Used on the flg 1 path. It only shows the network error toast when offline.
     */
    private void getData() {
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
        }
    }


    /**
     * Wires three inputs: the send button posts a top-level comment, a long press copies a
     * comment's text, and a tap opens the reply dialog.
     */
    @Override
    protected void initListen() {
        mSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String singleContentText = mEt.getText().toString();
                // A top-level comment sends empty strings for parentId, reply name, reply id and
                // replyCommentId. Empty input shakes the field instead of posting.
                if (!TextUtils.isEmpty(singleContentText)) {
                    String targetId = WeeklyStatusDetilNewActivity.this.targetId;
                    saveComments(targetId, "", "", "", singleContentText, "");
                } else {
                    showShakeEt(mEt);
                }

            }
        });

        // Returns true so a long press does not also fire the tap handler and open the reply
        // dialog.
        scrollListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                JobLogCommentsEntity entity = commentsList.get(position);
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(entity.getContent());
                showToast("已复制到粘贴板");
                return true;
            }
        });
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String currentUserId = SPUtils.getString("userId", "");

                JobLogCommentsEntity entity = commentsList.get(position);
                // getComments sets parentId to the top-level comment's id on both the comment and
                // its children. A reply to either therefore attaches under the same top-level
                // thread.
                String parentId = entity.getParentId();
                String currentUserName = entity.getCurrentUserName();
                String currentUserId1 = entity.getCurrentUserId();

                final String replyCommentId = entity.getId(); // 回复字段 的某一条评论id

                final String topicId = targetId;


                LogUtils.w(currentUserId + " ---- " + currentUserId1);
                // The stored user id is compared with the comment author's id, so the user cannot
                // reply to their own comment.
                if (TextUtils.equals(currentUserId, currentUserId1)) {
                    showToast("抱歉，暂不能回复自己!");
                    return;
                }
                // With no dialog, as on the flg 1 path, the tap does nothing.
                if (bottomDialog != null) {
                    View headerView = bottomDialog.getHolderView();
                    TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_bottom_title);
                    tvTitle.setText("回复");
                    final EditText et = (EditText) headerView.findViewById(R.id.et_bottom);
                    TextView btnSubmit = (TextView) headerView.findViewById(R.id.btn_submit);

                    if (!bottomDialog.isShowing()) {
                        bottomDialog.show();
                    }

                    // The keyboard is toggled 300 ms after the dialog is shown, on the Timer's own
                    // thread. The timer cancels itself after this single run so its thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            //弹出软键盘的代码
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            timer.cancel();
                        }

                    }, 300);
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                    et.requestFocus();
                    // Clears text left from an earlier reply, since the same dialog view is
                    // reused.
                    et.setText("");

                    // A new submit listener is set on every tap, so it always carries the ids of
                    // the comment tapped last.
                    btnSubmit.setOnClickListener(new PerfectClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            String content = et.getText().toString().trim();
                            // The keyboard is hidden before the confirmation dialog appears.
                            hideInputManager(et);
                            if (!TextUtils.isEmpty(content)) {

                                if (RxNetUtils.isAvailable(mContext)) {

                                    // Only a positive answer sends the reply, with the author's
                                    // name and id as reply target and the tapped comment's id as
                                    // replyCommentId.
                                    MyDialog.getDefault().showDialog(WeeklyStatusDetilNewActivity.this.mContext,
                                            "提示：", "回复后不可修改，请确认信息！", "取消", "确定",
                                            false, new MyDialog.ClickListener() {
                                                @Override
                                                public void doWork(boolean isPositive) {
                                                    if (isPositive) {
                                                        saveComments(topicId, parentId, currentUserName,
                                                                currentUserId1, content, replyCommentId);
                                                    }
                                                }
                                            });
                                } else {
                                    showNetErrorToast();
                                }

                                // The input dialog closes as soon as there is text, whether the
                                // confirmation is accepted, refused or the device is offline. Only
                                // empty text keeps it open.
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
     * Posts a comment or reply. For a top-level comment, parentId, replyName, replyId and
     * replyCommentId are empty strings. On resCode "0" the main input is cleared and comments are
     * reloaded for the targetId field, not the topicId argument. On "1" the message is shown and
     * the login alert is raised. Other codes are ignored; a network error is reported.
     */
    private void saveComments(final String topicId, final String parentId, final String currentUserName,
                              final String currentUserId1, String content, final String replyCommentId) {
        final String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Every parameter is sent even when empty. "JG001" is a fixed topic type sent with every
        // comment from this page.
        OkHttpUtils.post().url(Constants.weekly_response_comment)
                .addParams("username", userName).addParams("accessKey", accessKey)
                .addParams("topicId", topicId) // 评论目标Id，话题
                .addParams("parentId", parentId) // 核心
                .addParams("replyName", currentUserName) // 核心
                .addParams("replyId", currentUserId1) // 核心
                .addParams("topicType", "JG001") // 核心  标识哪张表
                .addParams("replyCommentId", replyCommentId)
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures show a failure toast. Server-side codes are handled in
                        // onResponse.
                        LogUtils.e(e.getMessage());
                        showToast("回复失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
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

    /**
     * The header's back icon posts refresh events for the weekly list and the message list before
     * closing, so those pages reload after a comment or a read.
     */
    @OnClick({R.id.include_head_goback})
    void onClick(View v) {

        int id = v.getId();
        if (id == R.id.include_head_goback) {
            EventBus.getDefault().post(new EventRefreshWeeklyList(true));
            EventBus.getDefault().post(new EventFlashMsgList(true));
            finish();
            backOutAnimation();
        }

    }

    /**
     * The hardware back key takes the same path as the header icon. Returning true stops the
     * default back handling from finishing the activity a second time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventRefreshWeeklyList(true));

            EventBus.getDefault().post(new EventFlashMsgList(true));

            finish();
            backOutAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bottom-anchored DialogPlus holding the input layout. Only the close icon is handled: it
     * hides the keyboard for the dialog's field and dismisses. Other clicks are ignored, and a tap
     * outside can cancel the dialog.
     */
    private void initResponseBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.bottom_input_layout))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.img_close) {
                            EditText et = (EditText) bottomDialog.getHolderView().findViewById(R.id.et_bottom);
                            hideInputManager(et);

                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();

    }

    /**
     * Shows the progress dialog and posts topicId. The request is tagged with this activity so
     * onDestroy can cancel it. Both callbacks hide the progress dialog.
     */
    private void getComments(String targetId) {
        showPDialog();
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.weekly_get_comments)
                .addParams("username", userName).addParams("accessKey", accessKey)
                .tag(this)
                .addParams("topicId", String.valueOf(targetId))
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

                            // The old list is cleared as soon as any non-empty response arrives,
                            // before resCode is checked. A reload therefore replaces rows instead
                            // of appending, and an error response leaves the list empty.
                            if (commentsList != null && commentsList.size() > 0) {
                                commentsList.clear();
                                commentsListAdapter.notifyDataSetChanged();
                            }

                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<JobLogCommentsEntity> jobLogCommentsEntityList =
                                            JSON.parseArray(obj, JobLogCommentsEntity.class);
                                    if (jobLogCommentsEntityList != null && jobLogCommentsEntityList
                                            .size() > 0) {
                                        // Flattening example: comment "c1" with two children
                                        // becomes three rows, c1 (type 0, parentId c1) then each
                                        // child (type 1, parentId c1). Only the listed fields are
                                        // copied into each child row.
                                        for (JobLogCommentsEntity item : jobLogCommentsEntityList) {
                                            String commentId = item.getId(); // 评论id
                                            item.setParentId(commentId);
                                            item.setItemType(0);
                                            commentsList.add(item);
                                            if (item.getChildList() != null && item.getChildList().size() >
                                                    0) {
                                                for (int i = 0; i < item.getChildList().size(); i++) {
                                                    JobLogCommentsEntity.childCommentsEntity entity = item
                                                            .getChildList().get(i);
                                                    JobLogCommentsEntity entity1 = new JobLogCommentsEntity();
                                                    entity1.setContent(entity.getContent());
                                                    entity1.setCreateDate(entity.getCreateDate());
                                                    entity1.setDelFlag(entity.getDelFlag());
                                                    entity1.setId(entity.getId());
                                                    entity1.setParentName(entity.getParentName());
                                                    entity1.setReplyId(entity.getReplyId());
                                                    entity1.setTopicId(entity.getTopicId());
                                                    entity1.setUpdateDate(entity.getUpdateDate());
                                                    entity1.setParentId(commentId);
                                                    entity1.setCurrentUserId(entity.getCurrentUserId());
                                                    entity1.setCurrentUserName(entity.getCurrentUserName());
                                                    entity1.setItemType(1);
                                                    commentsList.add(entity1);
                                                }
                                            }
                                        }
                                        commentsListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any code other than "0" goes to VerificateFailedUtil with the
                                // server message.
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });

    }


    /**
     * Grid cell adapter for the report images. Each String item is a full URL loaded as a square
     * into iv_img3. mContext here is the adapter's own context, since the class is static and
     * holds no activity reference.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {

            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageView imageView = holder.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, imageView);
        }
    }

}
