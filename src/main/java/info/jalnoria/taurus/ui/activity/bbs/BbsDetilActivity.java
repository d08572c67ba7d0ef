/*
 * Shows one discussion post: the header is filled from the bean passed in the launching intent,
 * while favorite and reply counts, author office and company, and the reply list come from a
 * detail request keyed by postId and the stored user id. Tapping the heart or sending a reply
 * posts to the server, and on success an EventBus event is posted that this activity itself
 * subscribes to; the handler clears mResList and fetches the detail again. Leaving by the back
 * button or back key reports the latest counts and list position to the caller through one of two
 * event types, chosen by the "type" extra. A double tap on the title saves a JPEG snapshot of the
 * scroll view.
 */
package info.jalnoria.taurus.ui.activity.bbs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxImageUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.bbs.ENeighborDetilAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.bbs.Eneighbor_ResPost_Model;
import info.jalnoria.taurus.entity.bbs.Eneighbor_Zan_Model;
import info.jalnoria.taurus.entity.bbs.NeighborContentBean;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_DetilBackHOT_Event;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_DetilBack_Event;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_Res_Success_Event;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_Zan_Detil_Flash_Event;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.OnDoubleClickListener;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.screencapture.ScreenCaptureUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讨论区帖子详情页面
 */
public class BbsDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.eneighbor_detil_et)
    EditText mEt;

    @BindView(R.id.eneighbor_detil_send)
    TextView mSend;

    @BindView(R.id.eneighbor_detil_lv)
    ScrollListView mLv;

    @BindView(R.id.emptyImg)
    ImageView mEmptyImg;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.eneighbor_detil_empty_ll)
    LinearLayout mEmptyLL;


    /**
     * Backing list shared with mAdapter; getListData only appends to it, so any reload must clear
     * it first.
     */
    private List<JSONObject> mResList = new ArrayList<>();
    /**
     * Holds the avatar URL so the full-size viewer can open it as a one-image list at index 0.
     */
    private ArrayList<String> imgHeadUrls = new ArrayList<>();

    /**
     * Post id from the intent (0 when the extra is absent); sent with the detail, favorite and
     * reply requests.
     */
    private int postId;
    private InputMethodManager mImm;
    private String DETIL_TYPE;
    private ENeighborDetilAdapter mAdapter;
    /**
     * The caller's list index, -1 when absent; sent back unchanged in the favorite and back
     * events.
     */
    private int position;
    private NeighborContentBean bean;

    /**
     * Latest counts from the detail response; reported to the caller when leaving.
     */
    private int redHeartCounts;
    private int replyCounts;
    /**
     * Written in two places: set to 2 after a successful favorite tap, and set to the favorite
     * count when a detail response has a non-zero myFavoriteFlag; otherwise it stays 0.
     */
    public int redHeartFlags;
    /**
     * True while a favorite request is pending, so repeated taps send no second request; both
     * callbacks reset it.
     */
    private boolean zanInFlight;

    @Override
    protected void initView() {
        // Gives the whole window a white background by painting the root view.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llroot_bbsdetil);
        View mRoot = linearLayout.getRootView();
        mRoot.setBackgroundColor(getResources().getColor(R.color.white));


        // Registered before any request starts, so the events posted after a favorite or reply
        // success reach this activity's own handlers.
        EventBus.getDefault().register(this);

        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Must run before initHeadView, since fillHeaderData reads the bean that initIntent loads.
        initIntent();
        mTitle.setText("帖子详情");

        initHeadView();


        // The adapter keeps the same list instance that getListData fills, so notifyDataSetChanged
        // is enough to show new replies.
        mAdapter = new ENeighborDetilAdapter(mResList, mContext);
        mLv.setAdapter(mAdapter);

        //解决启动activity后自动弹出输入法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager(mEt);
            }
        }, 400);
    }

    //   解决启动activity后自动弹出输入法方法
    //hide the inputmethodmanager
    public void hideInputManager(EditText editText) {
        // Both references are checked, so a call with a missing field or service does nothing
        // instead of throwing.
        if (editText != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            editText.clearFocus();
        }
    }


    /**
     * 接收data数据
     */
    private void initIntent() {
        Intent intent = getIntent();
        postId = intent.getIntExtra("postId", 0);
        position = intent.getIntExtra("position", -1);
        bean = (NeighborContentBean) intent.getSerializableExtra("bean");
        // Only "content" and "hot" make checkFinish post an event; any other value, or none,
        // leaves without reporting.
        DETIL_TYPE = intent.getStringExtra("type");
        LogUtils.w("返回的是：" + DETIL_TYPE);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_bbs_detil);
    }

    @Override
    protected void initData() {
        //保存目录赋值
        dir_yl = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        File file = new File(dir_yl);
        if (!file.exists()) {
            file.mkdir();
        }

        // Starts the detail request; the header is already showing the bean's values and is then
        // updated from the response.
        getListData();
    }

    @Override
    protected void initListen() {
        // A single tap does nothing; only a double tap triggers the snapshot.
        mTitle.setOnClickListener(new OnDoubleClickListener() {
            @Override
            protected void onSingleClick() {
            }

            @Override
            protected void doubleClick() {
                //生成快照
                CreateLongShotImg();
            }
        });
    }

    private String dir_yl;

    /**
     * 生成快照图片
     */
    private void CreateLongShotImg() {
        //1,定义快照存储路径
        String filePath = dir_yl + File.separator + "示例截图" + bean.getPostId() + ".jpg";
        LogUtils.w("filePath::" + filePath);
        //2，判断是否存在
        boolean b = RxFileUtils.fileExists(filePath);
        // Captures the full scroll view content, not just the visible screen; this runs even when
        // the file already exists.
        Bitmap bitmap = ScreenCaptureUtil.shotScrollView(myScrollView);
        //3，不存在存储快照到SD卡
        if (!b) {


            if (bitmap != null) {
                // Save Bitmap to SDCard
                if (!RxImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                    showToast("截图发生错误，请重试");
                    return;
                }

                // Parsing the Bitmap to Uri.
                Uri uri = Uri.fromFile(new File(filePath));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                getBaseContext().sendBroadcast(intent);

            } else {
                showToast("截图发生错误，请重试");
            }
        }
    }

    /**
     * Office and company labels are left as laid out until a detail response supplies non-empty
     * names.
     */
    @BindView(R.id.item_eneighbor_officeName1)
    TextView tvOfficeName;
    @BindView(R.id.item_eneighbor_companyName1)
    TextView tvCompanyName;

    /**
     * 初始化headView
     */
    private void initHeadView() {
        title = (TextView) findViewById(R.id.item_eneighbor_tv_title);
        content = (TextView) findViewById(R.id.item_eneighbor_tv_content);

        // Making the content view focusable lets it hold focus instead of the reply field.
        content.setFocusable(true);


        date = (TextView) findViewById(R.id.item_eneighbor_tv_date);
        zanLL = (LinearLayout) findViewById(R.id.item_ll_zan);
        resLL = (LinearLayout) findViewById(R.id.item_ll_response);

        imgZan = (ImageView) findViewById(R.id.item_ll_zan_img);
        imgZanTv = (TextView) findViewById(R.id.item_ll_zan_tv);

        imgResTv = (TextView) findViewById(R.id.item_ll_response_tv);

        headimg = (CircleImageView) findViewById(R.id.item_eneighbor_cimg_head);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_bbsdetil);


        //填充数据
        fillHeaderData();
    }

    private void fillHeaderData() {

        // Values are read once from the intent bean; later counts come only from getListData,
        // which updates the views directly.
        String content1 = bean.getContent();
        long postTime = bean.getPostTime();
        String nickname = bean.getNickname();
        String avatarUrl = bean.getAvatarUrl();
        int favoriteCount = bean.getFavoriteCount();
        int myFavoriteFlag = bean.getMyFavoriteFlag();
        int replyCount = bean.getReplyCount();


        title.setText(nickname);


        /**
         * 获取帖子日期
         */
        date.setText(TimeUtil.getDateMillsWithLong(postTime));


        content.setText(content1);

        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideLoadUtils.getInstance().loadImgSquare(mContext, avatarUrl, headimg);
            imgHeadUrls.add(avatarUrl);
            headimg.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    try {
                        // The drawing cache supplies the bitmap the thumbnail scale-up animation
                        // starts from; any failure is caught and only printed.
                        headimg.setDrawingCacheEnabled(true);
                        Bitmap imageCache = headimg.getDrawingCache();
                        final ActivityOptionsCompatICS options = ActivityOptionsCompatICS.
                                makeThumbnailScaleUpAnimation(headimg, imageCache, 0, 0);
                        Intent intent1 = ShowOriginPicActivity.getPageIntent(mContext, imgHeadUrls, 0, "");
                        ActivityCompatICS.startActivity(mContext, intent1, options.toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            Glide.with(mContext).load(R.mipmap.ic_headimg).crossFade().into(headimg);
        }


        /**
         * 红心处理逻辑
         */
        if (myFavoriteFlag == 0) {
            imgZan.setImageResource(R.mipmap.heart_normal);
            imgZanTv.setText(favoriteCount + "");
            zanLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checks the bean flag because the listener stays attached after success;
                    // once the flag is set to 1, further taps do nothing.
                    if (bean.getMyFavoriteFlag() == 0 && !zanInFlight) {
                        zanInFlight = true;
                        //点赞逻辑
                        String saveUserId = SPUtils.getString("username", "");
                        // The request body is the user id and post id as JSON.
                        OkHttpUtils.postString().url(Constants.bbs_zan)
                                .content(new Gson().toJson(new Eneighbor_Zan_Model(saveUserId, postId)))
                                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                zanInFlight = false;
                                LogUtils.e(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                zanInFlight = false;
                                LogUtils.e(response);
                                // An empty or non-JSON response does nothing beyond clearing
                                // zanInFlight, so the heart can be tapped again.
                                if (!TextUtils.isEmpty(response)) {
                                    if (isGoodJson(response)) {
                                        /**
                                         * 判断点赞是否成功
                                         */
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        String result = jsonObject.getString("errorFlag");
                                        if ("0".equalsIgnoreCase(result)) {
                                            // The icon is not changed here; this activity receives
                                            // the event, clears the replies and reloads the
                                            // detail, whose response sets the heart icon and
                                            // count.
                                            EventBus.getDefault().post(new Eneighbor_Zan_Detil_Flash_Event(true, position));
                                            //增加标志
                                            redHeartFlags = 2;
                                            // Marking the bean as favorited stops later taps from
                                            // sending again.
                                            bean.setMyFavoriteFlag(1);


                                        }
                                    }
                                }

                            }
                        });
                    }
                }
            });
        } else {
            imgZan.setImageResource(R.mipmap.heart_selected);
            imgZanTv.setText(favoriteCount + "");
        }


        imgResTv.setText(replyCount + "");

        /**
         * 显示图片内容
         */
        final ArrayList<String> imgUrls = new ArrayList<>();

        List<String> picUrlList = bean.getPicUrlList();
        // Images are copied into a final list that the item click listener can capture; with none,
        // the grid is hidden.
        if (null != picUrlList && picUrlList.size() > 0) {
            for (int i = 0; i < picUrlList.size(); i++) {
                imgUrls.add(picUrlList.get(i));
            }
        } else {
            imgUrls.clear();
        }
        /**
         * 图片显示逻辑
         */
        if (imgUrls.size() > 0) {
            MyAdapter adapter = new MyAdapter(R.layout.item_image_eneighbor, imgUrls);
            recyclerView.setVisibility(View.VISIBLE);
            // Images are shown in a grid of two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String title;
                    String s = nickname + ":" + String.valueOf(content1);
                    // The viewer title is nickname and content joined by a colon, cut to 24
                    // characters when longer than 25: a 30-character string keeps its first 24, a
                    // 25-character one stays whole.
                    if (s.length() > 25) {
                        title = s.substring(0, 24);
                    } else {
                        title = s;
                    }
                    view.setDrawingCacheEnabled(true);
                    final ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgUrls, position, title);
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    private void getListData() {
        String saveUserId = SPUtils.getString("username", "");
        // The request is tagged with this activity so onDestroy can cancel it.
        OkHttpUtils.get().url(Constants.bbs_checkDetil).addParams("userId", saveUserId).tag(this)
                .addParams("postId", String.valueOf(postId)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        showErrorPage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response);
                        if (!TextUtils.isEmpty(response)) {
                            if (isGoodJson(response)) {
                                JSONObject jsonObject1 = JSON.parseObject(response);
                                int redHearts = jsonObject1.getIntValue("favoriteCount");
                                int redHeartFlag = jsonObject1.getIntValue("myFavoriteFlag");
                                int replys = jsonObject1.getIntValue("replyCount");
                                String officeName = jsonObject1.getString("officeName");
                                String companyName = jsonObject1.getString("companyName");
                                // Names replace the header text only when non-empty; each view is
                                // null-checked before use.
                                if (!TextUtils.isEmpty(officeName) && tvOfficeName != null) {
                                    tvOfficeName.setText(officeName);
                                }
                                if (!TextUtils.isEmpty(companyName) && tvCompanyName != null) {
                                    tvCompanyName.setText(companyName);
                                }

                                // The heart icon follows the server flag, so after a successful
                                // favorite tap the reload shows the selected heart.
                                if (redHeartFlag == 0) {

                                    if (imgZan != null)
                                        imgZan.setImageResource(R.mipmap.heart_normal);
                                    if (imgZanTv != null)
                                        imgZanTv.setText(redHearts + "");
                                } else {

                                    if (imgZan != null)
                                        imgZan.setImageResource(R.mipmap.heart_selected);

                                    if (imgZanTv != null)
                                        imgZanTv.setText(redHearts + "");
                                    redHeartFlags = redHearts;
                                }


                                if (imgResTv != null)
                                    imgResTv.setText(replys + "");
                                redHeartCounts = redHearts;
                                replyCounts = replys;


                                // Replies are appended to mResList; a missing or empty replyList
                                // shows the empty page instead.
                                JSONArray jsonArray = jsonObject1.getJSONArray("replyList");
                                if (null != jsonArray && jsonArray.size() > 0) {
                                    showSuccessPage();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        mResList.add(jsonArray.getJSONObject(i));
                                    }

                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty reply list and a failed request share the same
                                    // layout, but use different images and messages.
                                    showEmptyPage();
                                }
                            } else {
                                showErrorPage();
                            }
                        } else {
                            showErrorPage();
                        }

                    }
                });
    }


    /**
     * Shows the reply list and hides the empty or error panel.
     */
    private void showSuccessPage() {
        if (mEmptyLL != null)
            mEmptyLL.setVisibility(View.GONE);
        if (mLv != null)
            mLv.setVisibility(View.VISIBLE);
    }

    private void showEmptyPage() {
        if (mEmptyLL != null)
            mEmptyLL.setVisibility(View.VISIBLE);
        if (mLv != null)
            mLv.setVisibility(View.GONE);
        if (mEmptyImg != null)
            mEmptyImg.setImageResource(R.mipmap.empty);
        if (mEmptyTv != null)
            mEmptyTv.setText("暂无评论哦~");
    }

    /**
     * Used when the request fails, or the response is empty or not valid JSON.
     */
    private void showErrorPage() {
        if (mEmptyLL != null)
            mEmptyLL.setVisibility(View.VISIBLE);
        if (mLv != null)
            mLv.setVisibility(View.GONE);
        if (mEmptyImg != null)
            mEmptyImg.setImageResource(R.mipmap.error);
        if (mEmptyTv != null)
            mEmptyTv.setText("请求数据失败！");
    }

    @OnClick({R.id.eneighbor_detil_send, R.id.include_head_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                checkFinish();
                break;
            case R.id.eneighbor_detil_send:
                // The text is sent as entered; only an empty field is rejected, with a shake of
                // the input.
                String trim = mEt.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    connectNetToSendMsg(trim);
                } else {
                    showShakeEt(mEt);
                }
                break;
        }
    }

    private void checkFinish() {

        if (TextUtils.equals("content", DETIL_TYPE)) {
            // Reports the latest counts, the favorite marker and the caller's list position so the
            // previous list can update its row.
            EventBus.getDefault().post(new Eneighbor_DetilBack_Event(redHeartCounts, redHeartFlags, position, replyCounts));
        } else if (TextUtils.equals("hot", DETIL_TYPE)) {
            EventBus.getDefault().post(new Eneighbor_DetilBackHOT_Event(redHeartCounts, redHeartFlags, position, replyCounts));
        }
        finish();
        // The exit animation runs after finish so leaving looks the same from the back button and
        // the back key.
        backOutAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                checkFinish();
                // Returning true consumes the key, so the default back handling, which would close
                // the page without posting an event, is skipped.
                return true;
        }
        // Back leaves through checkFinish; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void connectNetToSendMsg(String content) {
        // The progress dialog is hidden on every path: request error, any response, and no
        // network.
        showPDialog();
        String userId = SPUtils.getString("username", "");

        // The reply body holds the user id, the reply text and the post id.
        Eneighbor_ResPost_Model model = new Eneighbor_ResPost_Model();
        model.setUserId(userId);
        model.setContent(content);
        model.setPostId(postId);
        // Without a network the request is never sent and a network error toast is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.postString().url(Constants.bbs_reply).content(new Gson().toJson(model))
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            LogUtils.e(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                // Like the zan response, this one is parsed only after the
                                // isGoodJson check.
                                JSONObject jsonObject = JSON.parseObject(response);
                                String result = jsonObject.getString("errorFlag");

                                // An errorFlag of "0" means success: the field is cleared and the
                                // success event makes this activity reload the replies.
                                if ("0".equalsIgnoreCase(result)) {
                                    showToast("回帖成功！");
                                    if (mEt != null)
                                        mEt.setText("");
                                    EventBus.getDefault().post(new Eneighbor_Res_Success_Event(true));
                                } else {
                                    showToast("回帖失败了~");
                                }

                            }

                        }
                    });
        } else {
            hidePDialog();
            showNetErrorToast();
        }
    }


    /**
     * Runs on the main thread because it clears and refreshes the list adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanFlashEvent(Eneighbor_Zan_Detil_Flash_Event event) {
        if (event.Zan_Detil_Flash_flag) {
            // The list is cleared before reloading because getListData appends, which would
            // otherwise duplicate replies.
            if (null != mResList && mResList.size() > 0) {
                mResList.clear();
            }

            getListData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResSuccessEvent(Eneighbor_Res_Success_Event event) {
        // Runs after a reply succeeds and reloads the list the same way, so the new reply and
        // count appear.
        if (event.isRes_Success_flag()) {

            if (null != mResList && mResList.size() > 0) {
                mResList.clear();
            }
            getListData();

        }

    }

    private TextView title;
    private TextView content;

    /**
     * The scroll view is the snapshot source for CreateLongShotImg.
     */
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;


    private TextView date;

    private LinearLayout zanLL;
    private LinearLayout resLL;

    private CircleImageView headimg;
    private TextView imgResTv;
    private ImageView imgZan;
    private TextView imgZanTv;
    private RecyclerView recyclerView;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which includes the detail request, so its
        // callback does not touch a closed page.
        OkHttpUtils.getInstance().cancelTag(this);
        // Unregistering stops the favorite and reply events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Adapter for the post's image grid; each item is an image URL.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img_Content = (ImageView) helper.getView(R.id.imageView);
            // mContext here belongs to the adapter base class, because a static nested class
            // cannot reach the activity's fields.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, img_Content);
        }
    }
}
