/*
 * Plays one video in a GSY player and lists other videos below it that the user can switch to by
 * tapping a row. Intent extras decide which list loads: a non-empty plateNumber fetches car
 * orders, and a non-empty recordId fetches study videos and keeps a viewing record on the server.
 * Both lists end up as CarOrderEntity rows in datasList, which VideoCardAdapter shows and the
 * click handler reads by position. In study mode, switching videos or going back posts the current
 * recordId to a save endpoint; after a switch, a start-look request returns the new recordId.
 * Rotation swaps the player between full screen and its cached portrait height.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.VideoCardAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.statics.CarOrderEntity;
import info.jalnoria.taurus.entity.study.LookResult;
import info.jalnoria.taurus.entity.study.Study;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 简单播放器
 *
 */
public class SimplePlayer extends BaseActivity {


    @BindView(R.id.activity_play)
    LinearLayout activityPlay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecyclerView;

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Created in init(). onBackPressed reads its screen type, the fullscreen button rotates
     * through it, and onDestroy releases its listener.
     */
    OrientationUtils orientationUtils;

    @BindView(R.id.expand_collapse)
    ImageView expandCollapse;

    /**
     * Backing list shared with mAdapter. Both loaders fill it, and the item click handler indexes
     * into it with the adapter position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<CarOrderEntity> datasList = new ArrayList<>();
    private VideoCardAdapter mAdapter;

    /**
     * Set from the intent, then replaced on each row click. In study mode the row's path is joined
     * to Constants.imgbase; car order sources are played as given.
     */
    private String videoUrl;
    private String plateNumber;
    /**
     * Portrait height of the player, captured in init() before any rotation changes the layout
     * params, so onConfigurationChanged can restore it.
     */
    private int mCacheHeight;
    /**
     * Id of the current study viewing record. Being non-empty marks study mode in initData, the
     * click handler and onBackPressed. startVideoLook overwrites it with the id of the newly
     * started record.
     */
    private String mRecordId;
    /**
     * Carries only the clicked row's study id, so the restart path in saveData's callback knows
     * which study to start.
     */
    private Study mStudy;


    List<Study> mData = new ArrayList<>();
    /**
     * Sent as the parent.id parameter of the study list request; nothing here changes it.
     */
    private String mParentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; initData and init dereference the player, text views and
        // list through them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_simple_play);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mRecordId = getIntent().getStringExtra("recordId");
        videoUrl = getIntent().getStringExtra("videoUrl");
        plateNumber = getIntent().getStringExtra("plateNumber");
        tvTitle.setText(getIntent().getStringExtra("title"));
        expandableText.setText(getIntent().getStringExtra("expandable"));
        // GSY's second setUp argument turns on caching while playing; the intent title is shown in
        // the player's title bar.
        videoPlayer.setUp(videoUrl, true, getIntent().getStringExtra("title"));

        // Must run before either loader, because their callbacks call
        // mAdapter.notifyDataSetChanged and mAdapter is only created in initRecyclerView.
        init();

        // Car order mode: the tag line comes straight from the intent.
        if (!TextUtils.isEmpty(plateNumber)) {
            getCarOrderData();
            tvTag.setText(getIntent().getStringExtra("tag"));
        }
        // Study mode. If both extras are present, both lists load into the same datasList, and the
        // tag is left blank because this step runs last.
        if (!TextUtils.isEmpty(mRecordId)) {
            getStudyNetData();
            tvTag.setText("");
        }
    }


    private void init() {
        // Read before any rotation so it holds the portrait height from the layout.
        mCacheHeight = videoPlayer.getLayoutParams().height;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.icon_videothump);

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the URL set in initData; later clicks call setUp and start again.
        videoPlayer.startPlayLogic();

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new VideoCardAdapter(R.layout.item_video_small_card, datasList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops any player callbacks before the player is set up with a new URL.
                videoPlayer.setVideoAllCallBack(null);
                // No record id means car order mode: the row's plate becomes the current plate and
                // the title is fixed text.
                if (TextUtils.isEmpty(mRecordId)) {
                    tvTag.setText("车场:" + datasList.get(position).getPkName() + "   " + "车牌号:" + datasList.get(position).getPlateNumber());
                    plateNumber = datasList.get(position).getPlateNumber();
                    tvTitle.setText("异常放行视频");
                    videoUrl = datasList.get(position).getVideoSource();
                } else {
                    // A fresh Study holding only the id is enough, because startVideoLook reads
                    // nothing but getId().
                    mStudy = new Study();
                    mStudy.setId(datasList.get(position).getStudyId());

                    videoUrl = Constants.imgbase + datasList.get(position).getVideoSource();
                    showToast(datasList.get(position).getPlateNumber() + "开始学习");
                    //保存前一次的学习记录
                    saveData(true);
                    // In study rows the plateNumber field holds the study type and pkName holds
                    // the study name, as mapped in getStudyNetData.
                    tvTag.setText(datasList.get(position).getPlateNumber());
                    tvTitle.setText(datasList.get(position).getPkName());
                }
                // Study rows never set an order time, so this text comes from whatever
                // getOrdertime returns for them.
                expandableText.setText(datasList.get(position).getOrdertime());


                videoPlayer.setUp(videoUrl, true, datasList.get(position).getPkName());
                videoPlayer.startPlayLogic();
            }
        });
    }

    /**
     * Posts the user's credentials and mRecordId to the save endpoint. isRestart decides what
     * follows a response: true starts a new record for mStudy, false closes the screen with the
     * exit animation.
     */
    private void saveData(boolean isRestart) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.study_save_data)

                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("recordId", mRecordId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);
                    hidePDialog();

                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // The toast appears only for resCode "0", but the restart or finish
                            // below runs for any JSON response, whatever its code.
                            if ("0".equals(resCode)) {
                                showToast(resMsg);

                            }

                            // Not reached on network error or on an empty or non-JSON body, so in
                            // those cases no new record is started.
                            if (isRestart) {
                                //开始新的学习记录
                                startVideoLook(mStudy);
                            } else {
                                finish();
                                backOutAnimation();
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Asks the server to start viewing the given study. On resCode "0" the obj field is parsed as
     * a LookResult, and its id becomes mRecordId, so the next saveData refers to this record.
     * Errors are only logged, and mRecordId then keeps its previous value.
     */
    private void startVideoLook(Study study) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.study_start_look)

                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("studyId", study.getId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                LookResult result = JSON.parseObject(obj, LookResult.class);
                                mRecordId = result.getId();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the user's car orders into the list. This endpoint signals success with resCode "1",
     * unlike the study endpoints, which use "0".
     */
    private void getCarOrderData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // When offline, no dialog is shown and the list stays empty, with no message.
        if (RxNetUtils.isAvailable(SimplePlayer.this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.carOrder_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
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
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("1".equals(resCode)) {
                                // Cleared before refilling, so repeated calls do not duplicate
                                // rows.
                                datasList.clear();
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<CarOrderEntity> entities = JSON.parseArray(obj, CarOrderEntity.class);
                                    for (CarOrderEntity entity : entities) {
                                        //跳过当前车牌
                                        if (!entity.getPlateNumber().equals(plateNumber)) {
                                            datasList.add(entity);
                                        }
                                    }
                                    mAdapter.setCardType(1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * GETs study videos of type "1" under mParentId and turns each one into a CarOrderEntity row.
     * Unlike getCarOrderData, it appends to datasList without clearing it first.
     */
    private void getStudyNetData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.study_get_videolist)

                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("parent.id", mParentId)
                    .addParams("type", "1")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(response);
                    hidePDialog();
                    if (mData != null && mData.size() > 0) {
                        mData.clear();
                    }
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<Study> studies = JSON.parseArray(obj, Study.class);
                                    // An empty or unparseable array leaves the list untouched and
                                    // skips the adapter refresh.
                                    if (studies == null || studies.size() == 0) return;

                                    for (Study study : studies) {
                                        // Hides the video now playing by comparing each study name
                                        // with the on-screen title, which initData set from the
                                        // intent.
                                        if (!study.getName().equals(tvTitle.getText().toString())) {
                                            CarOrderEntity entity = new CarOrderEntity();
                                            entity.setStudyId(study.getId());
                                            entity.setPkName(study.getName());
                                            entity.setPlateNumber(study.getStudyType());
                                            entity.setVideoSource(study.getHref());
                                            datasList.add(entity);
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is in the background; onResume restarts it.
        videoPlayer.onVideoPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every GSY player and its media resources before the rotation helper stops
        // listening.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape makes the player fill the parent. Portrait restores the cached height, for
        // example 200 px if the layout gave the player 200 px when init ran.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            videoPlayer.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, mCacheHeight);
            videoPlayer.setLayoutParams(lp);
        }

    }

    @Override
    public void onBackPressed() {
        // Screen type 0 equals ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE. In landscape, the first
        // back press clicks the fullscreen button, which rotates back through resolveByClick, and
        // consumes the press.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Study mode saves the viewing record without starting a new one. Its callback finishes
        // the activity, which super.onBackPressed below does as well.
        if (!TextUtils.isEmpty(mRecordId)) {
            saveData(false);
        }
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
