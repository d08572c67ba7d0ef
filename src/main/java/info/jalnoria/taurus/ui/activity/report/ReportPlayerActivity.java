/*
 * Plays one report video in a GSY standard player. initData reads the Report passed under the
 * extra "report", fills the title, presenter, date, detail and play-count texts, and sets up the
 * player with the report's view URL. init then adds a cover image, rotation and back handling, and
 * starts playback. Pause and resume follow the activity lifecycle, and onDestroy releases all
 * players and the orientation listener. Landscape stretches the player to fill its parent and
 * portrait restores the height saved in init; the back key first leaves landscape before it closes
 * the screen.
 */
package info.jalnoria.taurus.ui.activity.report;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.VideoCardAdapter;
import info.jalnoria.taurus.entity.annualreport.Report;
import info.jalnoria.taurus.entity.statics.CarOrderEntity;
import info.jalnoria.taurus.entity.study.Study;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class ReportPlayerActivity extends BaseActivity {
    @BindView(R.id.expand_collapse)
    ImageView expandCollapse;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    OrientationUtils orientationUtils;

    //控制布局
    @BindView(R.id.activity_play)
    LinearLayout activityPlay;
    //影片标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //主持人
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    //日期
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecyclerView;

    List<Study> mData = new ArrayList<>();

    private VideoCardAdapter mAdapter;

    /**
     * This is the player height from the layout, saved in init and restored when the device turns
     * back to portrait.
     */
    private int mCacheHeight;


    private Study mStudy;

    /**
     * 录播 ID
     */
    private String mRecordId;
    /**
     * 当前文件夹目录ID
     */
    private String mParentId = "";
    /**
     * 播放文件路径
     */
    private String plateNumber , videoUrl;

    private ArrayList<CarOrderEntity> datasList = new ArrayList<>();

    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_report_play);
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        // Assumes that extras exist and hold a Report under "report", as ReportListActivity puts
        // it; without them, bundle or report is null and this line or the next throws.
        Report report = (Report) bundle.getSerializable("report");
        videoUrl = report.getViewUrl();
        tvHost.setText("宣讲人："+report.getHostName());
        tvTitle.setText("视频名称："+report.getTitle());
        // createDate is turned into display text by TimeUtil.getDateToString.
        tvDate.setText("创建时间："+TimeUtil.getDateToString(report.getCreateDate()));
        tvDetail.setText("视频详情："+report.getContent());
        tvCount.setText("播放次数："+report.getReadCount() + "次");

        // The second argument, true, turns on the player's cache-while-playing mode. The title
        // shown in the player comes from a separate "title" string extra, not from the report.
        videoPlayer.setUp(videoUrl, true, getIntent().getStringExtra("title"));
        init();
    }

    private void init() {

        // This must be read before any rotation, because onConfigurationChanged restores the
        // portrait height from it.
        mCacheHeight = videoPlayer.getLayoutParams().height;

        //封面图片
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.icon_videothump);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Playback starts as soon as the player has been configured.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses and resumes together with the activity, so it does not keep playing
        // while the screen is hidden.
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
        // This releases every GSY player, not only this one. orientationUtils is null-checked
        // because init may not have run.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // In landscape the player is stretched to fill its parent.
            videoPlayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {

            // Back in portrait, the height saved in init is restored at full width.
            videoPlayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCacheHeight));
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, back clicks the fullscreen button, whose listener calls resolveByClick
            // to rotate back, and then returns without closing.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除播放回调
        videoPlayer.setVideoAllCallBack(null);
        // The screen closes only when back is pressed outside landscape, after the playback
        // callbacks are cleared.
        super.onBackPressed();
    }
}
