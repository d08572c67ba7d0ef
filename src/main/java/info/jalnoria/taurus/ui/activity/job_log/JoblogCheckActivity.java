/*
 * Shows one work log entry handed in through the launching intent, with its header, images, the
 * users who read it, and a threaded comment list, and lets the user post a comment or reply to
 * one. The views, the image and comment adapters, and the keyboard service are set up in initView.
 * setJobData fills them from a JoblogEntity, fetches comments, and marks an optional message as
 * read, so it relies on the grid adapter that initView creates. commentsList is shared by the
 * comment fetch, the list adapter and the click handlers, which index it by row position.
 * targetId, set from the entity, is the topic used for posting and refreshing. Leaving the screen
 * posts two EventBus refresh events before finishing.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.joblog.JoblogCommentsListAdapter;
import info.jalnoria.taurus.adapter.joblog.ReadUsersAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.joblog.JobLogCommentsEntity;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.event.EventFlashMsgList;
import info.jalnoria.taurus.event.Event_Refresh_Joblog;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.MyGridView;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看评论的日志的信息
 */
public class JoblogCheckActivity extends SwipeBackBaseActivity {

    @BindView(R.id.joblog_check_grid)
    MyGridView gridView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.weekly_tv_uname_joblog)
    TextView tvUname;
    @BindView(R.id.weekly_tv_time_joblog)
    TextView tvTime;
    @BindView(R.id.tv_company_joblog)
    TextView tvCompany;
    @BindView(R.id.tv_community_name)
    TextView tvCommunity;
    @BindView(R.id.my_avatar_img)
    ImageView mImg_head;
    @BindView(R.id.tv_location_tips)
    TextView mTv_address;
    @BindView(R.id.content)
    TextView mTv_content;
    @BindView(R.id.unfinishcontent)
    TextView unfinishcontent;
    @BindView(R.id.concertcontent)
    TextView concertcontent;
    @BindView(R.id.listview_check_job)
    ScrollListView scrollListView;

    @BindView(R.id.et_response2)
    EditText mEt;
    @BindView(R.id.tv_sendmsg2)
    TextView mSend;
    @BindView(R.id.recyclerView_read_users)
    RecyclerView mRecyclerViewReadUsers;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * Adapter for the read-users grid; setJobData builds a new one on every call.
     */
    private ReadUsersAdapter mAdapterReadUsers;
    /**
     * Stays null until an entity with non-null look logs is shown, and keeps its old value when a
     * later entity has none.
     */
    private List<JoblogEntity.LookLogsBean> lookLogs;

    private JoblogCommentsListAdapter commentsListAdapter;
    JoblogEntity mjoblog;
    private GridAdapter adapter;
    /**
     * Flattened comment rows, with each top-level comment followed by its replies; list positions
     * match list view rows, so the click handlers read this list by position.
     */
    List<JobLogCommentsEntity> commentsList = new ArrayList<>();
    /**
     * Set from the entity id in setJobData; used as the topic when sending, replying and reloading
     * comments.
     */
    private String targetId;//目标id 即 日志id
    /**
     * Null until initView fetches it; hideInputManager checks for null and only clears focus
     * before then.
     */
    private InputMethodManager mImm;
    /**
     * Bottom reply dialog, rebuilt by each setJobData call and reused for every reply tap.
     */
    private DialogPlus bottomDialog;

    /**
     * Fills the header from values stored in SPUtils before the entity is read; setJobData may
     * later overwrite the name, department and company from the entity. Also creates the image
     * grid adapter and the comment adapter that setJobData fills.
     */
    @Override
    protected void initView() {
        mTitle.setText("日志信息");
        String tusername = SPUtils.getString("weekly_checkName", "");
        String deptName = SPUtils.getString("department_target", "");
        String cpnyName = SPUtils.getString("companyName_target", "");
        String tupsname = SPUtils.getString("positionName_target", "");

        // An empty position shows the name alone; otherwise both are joined, e.g. position "P" and
        // name "N" give "P | N".
        if (TextUtils.isEmpty(tupsname)) {
            tvUname.setText(tusername);
        } else {
            tvUname.setText(tupsname + " | " + tusername);
        }
        tvCompany.setText(cpnyName);
        tvCommunity.setText(deptName);
        // The avatar is a generated circle with text taken from StringCutLast2.getResult of the
        // user name, drawn with the theme and white colors rather than loaded from a URL.
        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(tusername), R.color.theme_color, R.color.white);
        mImg_head.setImageDrawable(drawable);

        initGridPic();

        commentsListAdapter = new JoblogCommentsListAdapter(commentsList, mContext);
        scrollListView.setAdapter(commentsListAdapter);
        // Stored in a field so hideInputManager can use it from here on.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //避免弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager(mEt);
            }
        }, 400);
    }

    /**
     * Hides the soft keyboard for the field's window and then drops the field's focus. Each step
     * checks for null, so it can be called with a missing view or before mImm is set.
     */
    public void hideInputManager(EditText editText) {
        if (mImm != null && editText != null) {
            mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (editText != null) {
            editText.clearFocus();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_joblog_check);
    }

    /**
     * The launching intent must carry extras with a JoblogEntity under "entity"; without extras,
     * getSerializable is called on null and throws.
     */
    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        JoblogEntity jentity = (JoblogEntity) extras.getSerializable("entity");
        setJobData(jentity);
    }

    /**
     * Reads "msgId" from the intent on each call, stores the entity id as targetId, and fills text
     * fields, read users and images. It then rebuilds the reply dialog, fetches comments if the
     * network is up, and marks the message read when a msgId is present.
     */
    private void setJobData(JoblogEntity jentity) {
        Bundle extras = getIntent().getExtras();
        String currentMsgId = extras.getString("msgId");
        targetId = jentity.getId();
        mTv_address.setText(jentity.getInPosition());
        mTv_content.setText(jentity.getName());
        mTv_content.setFocusable(true);
        // When the entity carries no look logs, the field keeps its previous contents.
        if (jentity.getLookLogs() != null) {
            lookLogs = jentity.getLookLogs();
        }
        // Builds a new six-column grid and adapter over whatever lookLogs holds at this point.
        initReadRecyclerView();
        mAdapterReadUsers.notifyDataSetChanged();
        unfinishcontent.setText(jentity.getNeedAddWork());
        concertcontent.setText(jentity.getNeedhelpWork());

        // Name and department come from the entity only when both its office name and name are
        // non-null; the position prefix still comes from stored preferences.
        String tupsname = SPUtils.getString("positionName_target", "");
        if (jentity.getSearchOfficeName() != null && jentity.getSearchName() != null) {
            if (TextUtils.isEmpty(tupsname)) {
                tvUname.setText(jentity.getSearchName());
            } else {
                tvUname.setText(tupsname + " | " + jentity.getSearchName());
            }
            tvCommunity.setText(jentity.getSearchOfficeName());
        }
        if (jentity.getSearchCompanyName() != null)
            tvCompany.setText(jentity.getSearchCompanyName());
        String createDate = jentity.getCreateDate();
        tvTime.setText(createDate);
        String image_url = jentity.getImageUrl();

        // image_url holds ';'-separated paths. Each path gets Constants.imgbase in front, and
        // "/upload/images/" is inserted when the path does not contain it anywhere. For example,
        // "a.jpg;/upload/images/b.jpg" becomes imgbase + "/upload/images/a.jpg" and imgbase +
        // "/upload/images/b.jpg". URLs are appended to imgdatas, which the grid adapter reads
        // directly.
        if (!TextUtils.isEmpty(image_url)) {
            String[] split = image_url.split(";");
            String turl;
            for (int i = 0; i < split.length; i++) {
                if (split[i].indexOf("/upload/images/") != -1) {
                    turl = Constants.imgbase + split[i];
                } else {
                    turl = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgdatas.add(turl);
                adapter.notifyDataSetChanged();
            }
        }

        initResponseBottomDialog();
        // Without network the comment list keeps its current rows and only a toast is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            getComments(jentity.getId());
        } else {
            showNetErrorToast();
        }
        // msgId is optional; it is present when the screen is opened from a message.
        if (!TextUtils.isEmpty(currentMsgId)) {
            //标记该条消息已读
            updateReadedStatusMsgList(currentMsgId);
        }
    }

    /**
     * Six read users per row; a fixed size lets RecyclerView skip re-measuring itself when items
     * change.
     */
    private void initReadRecyclerView() {
        mRecyclerViewReadUsers.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRecyclerViewReadUsers.setHasFixedSize(true);
        mAdapterReadUsers = new ReadUsersAdapter(R.layout.item_readuser_list, lookLogs);
        mRecyclerViewReadUsers.setAdapter(mAdapterReadUsers);
        mAdapterReadUsers.setEnableLoadMore(true);
    }

    /**
     * Posts username, accessKey and msgId to Constants.msg_readed. The response is only logged and
     * parsed, so nothing on screen changes either way; request errors are logged.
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
                        public void onResponse(final String response, int id) {
                            LogUtils.w(response);
                            boolean isOk = false;
                            if (!TextUtils.isEmpty(response)) {
                                // Responses that BaseActivity.isGoodJson rejects are dropped
                                // before parsing, so malformed text cannot reach JSON.parseObject.
                                if (!BaseActivity.isGoodJson(response)) {
                                    return;
                                }
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                                final String resCode = jsonObject.getString("resCode");
                                final String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    isOk = true;
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * 初始化底部回复框
     */
    private void initResponseBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.bottom_input_layout))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        //点击X
                        int view_id = view.getId();
                        // Closing hides the keyboard for the dialog's own input, not mEt, and then
                        // dismisses.
                        if (view_id == R.id.img_close) {
                            EditText editText = (EditText) bottomDialog.getHolderView().findViewById(R.id.et_bottom);
                            hideInputManager(editText);
                            dialog.dismiss();
                        }

                    }
                })
                .setExpanded(false)// 高度是否全屏,默认不全屏
                .setCancelable(true)//是否在返回时候手动销毁弹出框
                .create();
    }

    /**
     * Loads a full log entry by id from Constants.job_get and shows it through setJobData. It
     * returns silently without network, and request errors hide the progress dialog and toast the
     * exception message.
     */
    private void getCustomerLog(String taskId, int parentFlag) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        OkHttpUtils
                .post()
                .url(Constants.job_get)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", taskId)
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
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        if (!BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // On "0" the "obj" string is parsed into a JoblogEntity. Passing it to
                        // setJobData reloads comments and appends its images to the grid.
                        if ("0".equals(resCode)) {
                            String result = jsonObject.getString("obj");

                            if (!TextUtils.isEmpty(result)) {
                                JoblogEntity jEntity = JSON.parseObject(result, JoblogEntity.class);
                                setJobData(jEntity);
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {

                        }
                    }
                });
    }

    /*获取评论信息 考勤  任务 日志等都可用由topicId 区分*/
    private void getComments(String topicId) {
        // Posts username, accessKey and topicId to Constants.job_check_comments, then rebuilds
        // commentsList from the response as parent rows followed by their child rows.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.job_check_comments)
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
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        // Old rows are cleared before resCode is checked, so a non-"0" response
                        // leaves the list empty.
                        if (commentsList != null && commentsList.size() > 0) {
                            commentsList.clear();
                            commentsListAdapter.notifyDataSetChanged();
                        }
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if (TextUtils.equals("0", resCode)) {

                            String result = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(result)) {
                                // Flattening example: parents P1, with children C1 and C2, and P2
                                // become [P1 type 0, C1 type 1, C2 type 1, P2 type 0]. The
                                // parentIds are P1, P1, P1, P2, and the item type tells the
                                // adapter which row layout to use.
                                List<JobLogCommentsEntity> list = JSON.parseArray(result, JobLogCommentsEntity.class);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        JobLogCommentsEntity entity = list.get(i);
                                        // A top-level comment uses its own id as parentId, so
                                        // replying to a parent or to any of its children sends the
                                        // same thread root as parentId.
                                        String parentId = entity.getId();
                                        entity.setParentId(parentId);
                                        //1、给父评论数据item设置type属性
                                        entity.setItemType(0);
                                        commentsList.add(entity);
                                        //2、将子评论展开加入列表
                                        if (entity.getChildList() != null) {
                                            List<JobLogCommentsEntity.childCommentsEntity> childList = entity.getChildList();
                                            if (childList != null && childList.size() > 0) {
                                                for (int j = 0; j < childList.size(); j++) {
                                                    JobLogCommentsEntity.childCommentsEntity childCommentsEntity = childList.get(j);
                                                    // Child rows are new JobLogCommentsEntity objects
                                                    // holding only the fields copied below, with
                                                    // parentId pointing at the enclosing top-level
                                                    // comment.
                                                    JobLogCommentsEntity childComments = new JobLogCommentsEntity();//子评论
                                                    childComments.setContent(childCommentsEntity.getContent());
                                                    childComments.setCreateDate(childCommentsEntity.getCreateDate());
                                                    childComments.setDelFlag(childCommentsEntity.getDelFlag());
                                                    childComments.setId(childCommentsEntity.getId());
                                                    childComments.setParentName(childCommentsEntity.getParentName());
                                                    childComments.setReplyId(childCommentsEntity.getReplyId());
                                                    childComments.setTopicId(childCommentsEntity.getTopicId());
                                                    childComments.setUpdateDate(childCommentsEntity.getUpdateDate());
                                                    childComments.setParentId(parentId);
                                                    childComments.setCurrentUserId(childCommentsEntity.getCurrentUserId());
                                                    childComments.setCurrentUserName(childCommentsEntity.getCurrentUserName());
                                                    //给子评论数据item设置type属性
                                                    childComments.setItemType(1);
                                                    commentsList.add(childComments);
                                                }
                                            }
                                        }
                                    }
                                    // The adapter is refreshed again when the parsed array has
                                    // entries.
                                    commentsListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any code other than "0" is passed with its message to
                            // VerificateFailedUtil.alertServerError2Login.
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

    /**
     * Full image URLs built in setJobData. The same list instance is held by GridAdapter and
     * passed to ShowOriginPicActivity, so appends here show in the grid after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imgdatas = new ArrayList<String>();

    /**
     * Must run before setJobData, which calls adapter.notifyDataSetChanged and would otherwise hit
     * a null adapter.
     */
    private void initGridPic() {
        adapter = new GridAdapter(imgdatas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListen() {
        // Sends a top-level comment on targetId with empty parent, reply name, reply id and reply
        // comment id. The text is not trimmed here, so whitespace-only input counts as non-empty,
        // while an empty field shakes instead.
        mSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String s = mEt.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    String topicId = targetId;
                    saveComments(topicId, "", "", "", s, "");
                } else {
                    showShakeEt(mEt);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early whenever Constants.antiShakeUtil.check reports true for the tapped
                // view's id.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Drawing cache must be on for getDrawingCache to supply the bitmap that the
                // thumbnail scale-up animation starts from, at offset 0,0 of the tapped cell.
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                        view, view.getDrawingCache(), 0, 0);
                // The whole URL list and the tapped position are passed, so the viewer opens on
                // the same image.
                Intent pageIntent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
                ActivityCompatICS.startActivity(mContext, pageIntent, options.toBundle());
            }
        });
        // Long press copies the row's text to the clipboard. Returning true consumes the event, so
        // the reply click handler below does not also run.
        scrollListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                JobLogCommentsEntity entity = commentsList.get(position);
                String content = entity.getContent();
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(content);
                showToast("已复制到粘贴板");
                return true;
            }
        });
        // Opens the shared bottom dialog to reply to the tapped row. The reply target's ids are
        // captured in final locals for the submit listener.
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击后弹出回复框
                String currentUserId = SPUtils.getString("userId", "");//当前用户id
                JobLogCommentsEntity entity = commentsList.get(position);
                String topicId = targetId;
                String parentId = entity.getParentId();//父评论
                String replyName = entity.getCurrentUserName();//原评论用户名
                String replyId = entity.getCurrentUserId(); //原评论用户id
                String replyCommentId = entity.getId();//原评论id
                LogUtils.w(currentUserId + " ---- " + replyId);
                // Replies to one's own comment are refused by comparing the stored "userId" with
                // the row author's id.
                if (TextUtils.equals(currentUserId, replyId)) {
                    showToast("抱歉，暂不能回复自己!");
                    return;
                }
                // The same dialog views are reused on every tap. The text is cleared and the
                // submit listener replaced, so an earlier tap's target is never sent.
                if (bottomDialog != null) {
                    View ViewHolder = bottomDialog.getHolderView();
                    TextView bottomDialogTitle = (TextView) ViewHolder.findViewById(R.id.tv_bottom_title);
                    bottomDialogTitle.setText("回复");
                    final EditText et = (EditText) ViewHolder.findViewById(R.id.et_bottom);
                    TextView btnSubmit = (TextView) ViewHolder.findViewById(R.id.btn_submit);
                    if (!bottomDialog.isShowing()) {
                        bottomDialog.show();
                    }
                    // 300 ms later, toggleSoftInput flips the keyboard state for the focused
                    // dialog field; the timer cancels itself after its single run. The task runs
                    // on the Timer's thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            timer.cancel();
                        }
                    }, 300);
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                    et.requestFocus();
                    et.setText("");
                    //回复给谁
                    btnSubmit.setOnClickListener(new PerfectClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Input is trimmed here, unlike the send button, and the keyboard is
                            // hidden before validation.
                            String room_content = et.getText().toString().trim();
                            hideInputManager(et);
                            if (!TextUtils.isEmpty(room_content)) {
                                if (RxNetUtils.isAvailable(mContext)) {
                                    String title = "提示：";
                                    String msg = "回复后不可修改，请确认信息！";
                                    String leftBtn = "取消";
                                    String rightBtn = "确定";
                                    // The reply is sent only when the confirm dialog reports true
                                    // from its confirm button; cancelling sends nothing.
                                    MyDialog.getDefault().showDialog(mContext, title, msg, leftBtn, rightBtn, false, new MyDialog.ClickListener() {
                                        @Override
                                        public void doWork(boolean isExit) {
                                            if (isExit) {//确定
                                                saveComments(topicId, parentId, replyName, replyId, room_content, replyCommentId);
                                            }
                                        }
                                    });
                                } else {
                                    showNetErrorToast();
                                }
                                // The bottom dialog closes as soon as the confirm dialog or the
                                // network toast appears, whatever the user picks afterwards.
                                if (bottomDialog != null && bottomDialog.isShowing()) {//提交后 关闭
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
     * Comments are always posted with topicType "JG001" and targetId as the topic. On resCode "0"
     * the input box is cleared and the list is reloaded. On resCode "1" the message is shown and
     * the login failure handling runs. Other codes are only logged; a network error is reported.
     */
    private void saveComments(String topicId, final String parentId, String replyName, final String replyId, final String room_content, final String replyCommentId) {
        // Top-level posts from the send button pass empty strings for every reply field. Replies
        // pass the thread root's id as parentId, plus the tapped row's author name, author id and
        // comment id. The reload on success uses targetId rather than the topicId argument; both
        // callers shown pass targetId.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.job_check_saveComments)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("topicId", topicId)
                .addParams("parentId", parentId)
                .addParams("replyName", replyName)
                .addParams("replyId", replyId)
                .addParams("topicType", "JG001")
                .addParams("replyCommentId", replyCommentId)
                .addParams("content", room_content)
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
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");

                        if (TextUtils.equals("0", resCode)) {
                            // On success the main input box is cleared even when the reply came
                            // from the bottom dialog.
                            if (mEt != null) {
                                mEt.setText("");
                                mEt.clearFocus();
                            }
                            getComments(targetId);//刷新

                        } else if (TextUtils.equals("1", resCode)) {
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

    /**
     * The header back button posts Event_Refresh_Joblog and EventFlashMsgList, both with true,
     * before finishing and running the exit animation.
     */
    @OnClick(R.id.include_head_left)
    void onBackc() {
        EventBus.getDefault().post(new Event_Refresh_Joblog(true));
        EventBus.getDefault().post(new EventFlashMsgList(true));
        finish();
        backOutAnimation();
    }

    /**
     * The hardware back key does the same as the header button. Returning true keeps the default
     * back handling from also running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出
            EventBus.getDefault().post(new Event_Refresh_Joblog(true));
            EventBus.getDefault().post(new EventFlashMsgList(true));
            finish();
            backOutAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the list passed to it live, with no copy, so count and items always reflect the
     * current imgdatas.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }


        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }


        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows reuse the ViewHolder stored in the view tag to avoid repeated findViewById
         * calls. An empty URL skips the Glide square image load.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String url = listUrls.get(position);
            if (!TextUtils.isEmpty(url)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, url, holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }
}
