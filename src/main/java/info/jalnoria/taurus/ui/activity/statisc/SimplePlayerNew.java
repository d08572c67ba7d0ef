/*
 * Plays a course video with GSYVideoPlayer and, when the intent allows downloads, lists attachment
 * files that can be downloaded and opened in another app. Intent extras feed two passes: initView
 * builds the attachment list from a semicolon-separated string, and initData fills the title,
 * description and exam button and then starts playback. Rotation is driven by OrientationUtils.
 * The player's fullscreen and back buttons, the header back button and the system back key all
 * return landscape to portrait before the screen can be left. A tapped attachment is downloaded
 * into a folder on external storage and then passed to an ACTION_VIEW intent, typed by the MIME
 * type of its extension.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.VideoCardAdapter;
import info.jalnoria.taurus.adapter.study.TopicStudyLinkAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Video SimplePlayerNew
 */

public class SimplePlayerNew extends BaseActivity {

    private String title = "";
    private String examId = "";
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.study_to_exam)
    TextView mToExam;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.activity_play)
    LinearLayout activityPlay;
    @BindView(R.id.recyclerView_study_ziliao)
    RecyclerView mRvStudyZiliao;
    @BindView(R.id.title_study_ziliao)
    TextView mTitleStudyZiliao;
    @BindView(R.id.include_head_title)
    TextView myTitle;

    /**
     * Created in init and shared by the fullscreen click, both back paths and onDestroy; it stays
     * null until init runs, which is why onDestroy checks it.
     */
    OrientationUtils orientationUtils;

    private VideoCardAdapter mAdapter;
    private String videoUrl;
    /**
     * Portrait height of the player, captured in init before any rotation so
     * onConfigurationChanged can restore it.
     */
    private int mCacheHeight;
    private String mRecordId;
    /**
     * Target directory for every attachment download, set in initView.
     */
    private String dir_fujian;
    /**
     * Only the value "0" enables the attachment list and its downloads; any other value, including
     * a missing extra, hides them.
     */
    private String downloadFlag = "";
    private TopicStudyLinkAdapter topicStudyLinkAdapter;
    /**
     * Attachment file names taken from the otherUrl extra; the adapter shows them, and a click
     * indexes into them to build the download URL.
     */
    private List<String> mlist = new ArrayList<>();

    @Override
    protected void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the generated SimplePlayerNew_ViewBinding, which fills the @BindView fields and
        // wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        myTitle.setText("课程详情");
        String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        dir_fujian = SDPATH + File.separator + "附件";         // 要保存附件的路径
        downloadFlag = getIntent().getStringExtra("downloadFlag");
        String otherUrl = getIntent().getStringExtra("otherUrl");
        // TextUtils.equals accepts null, so a missing downloadFlag falls to the else branch and
        // hides the list.
        if (TextUtils.equals("0", downloadFlag)) {
            if (!TextUtils.isEmpty(otherUrl)) {
                mRvStudyZiliao.setVisibility(View.VISIBLE);
                mTitleStudyZiliao.setVisibility(View.VISIBLE);
                // split drops trailing empty pieces, so "a.pdf;b.doc;" gives two names, while
                // "a.pdf;;b.doc" keeps an empty entry in the middle.
                String[] split = otherUrl.split(";");
                for (String s : split) {
                    mlist.add(s);
                }
                // initRv is only called here, after mlist is filled, so the adapter exists only
                // when there are attachments.
                initRv();
            } else {
                mTitleStudyZiliao.setVisibility(View.GONE);
                mRvStudyZiliao.setVisibility(View.GONE);
            }
        } else {
            mTitleStudyZiliao.setVisibility(View.GONE);
            mRvStudyZiliao.setVisibility(View.GONE);
        }

    }

    private void initRv() {
        //创建布局管理
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setSmoothScrollbarEnabled(true);

        //设置布局管理器
        mRvStudyZiliao.setLayoutManager(mLayoutManager);
        //设置Adapter
        mRvStudyZiliao.setHasFixedSize(true);
        topicStudyLinkAdapter = new TopicStudyLinkAdapter(R.layout.topic_study_linklist_adapter, mlist, this);
        topicStudyLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position; the flag check repeats the condition under
                // which initRv was called.
                if (mlist != null && mlist.size() > position) {
                    if (TextUtils.equals("0", downloadFlag)) {
                        // Names are relative, so "notes.pdf" becomes imgbase +
                        // "/upload/study/notes.pdf".
                        String urll = Constants.imgbase + "/upload/study/" + mlist.get(position);
                        getDownloadPsFile(urll);
                    }
                }
            }
        });
        mRvStudyZiliao.setAdapter(topicStudyLinkAdapter);
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_simple_play_new);

    }

    @Override
    protected void initData() {
        mRecordId = getIntent().getStringExtra("recordId");
        videoUrl = getIntent().getStringExtra("videoUrl");
        title = getIntent().getStringExtra("title");
        examId = getIntent().getStringExtra("examId");
        // An empty or missing examId hides the exam button, and onClick checks examId again before
        // opening the exam page.
        if (TextUtils.isEmpty(examId)) {
            mToExam.setVisibility(View.GONE);
        } else {
            mToExam.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        expandableText.setText(getIntent().getStringExtra("expandable"));
        // The title extra is read again here for the player's own title view, which init makes
        // visible.
        videoPlayer.setUp(videoUrl, true, getIntent().getStringExtra("title"));
        init();
    }

    /**
     * Runs after setUp because it ends by starting playback; it also reads the player height
     * before any rotation changes the layout.
     */
    private void init() {
        //调整高度
        mCacheHeight = videoPlayer.getLayoutParams().height;
        //增加封面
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
            public void onClick(View v) {
                // resolveByClick toggles the screen orientation, and the resulting configuration
                // change resizes the player in onConfigurationChanged.
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the player's back button through onBackPressed, so landscape is undone
                // first.
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground; onResume resumes it.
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
        // Releases the players held by GSYVideoManager; the null check covers an activity
        // destroyed before init created orientationUtils.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // New LayoutParams replace the old ones whole, so a player 200px high in portrait
            // fills the parent in landscape and gets 200px back from mCacheHeight on return.
            videoPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        } else {
            videoPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mCacheHeight));
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key only performs the fullscreen click, which rotates back to
        // portrait; a second press leaves.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player callbacks before the activity closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private void getDownloadPsFile(String downloadUrl) {
        // Takes the text after the last slash, so ".../upload/study/notes.pdf" gives "notes.pdf";
        // a URL without a slash is used whole.
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
        // The progress dialog is hidden in both onError and onResponse, so every finished request
        // closes it.
        showPDialog();
        // FileCallBack writes the response into dir_fujian under fileName and passes the saved
        // File to onResponse, which opens it.
        OkHttpUtils.get().url(downloadUrl).build().execute(new FileCallBack(dir_fujian, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                showToast("下载失败，请重试");
            }

            @Override
            public void onResponse(File response, int id) {
                hidePDialog();
                String filepath = response.getAbsolutePath();
                openFile(filepath);
            }
        });
    }

    private void openFile(String filePath) {
        // The extension is the text after the last dot, lowercased with Locale.US, so "Report.PDF"
        // gives "pdf" whatever the device locale is.
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (filePath != null) {
            try {
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getMimeTypeFromExtension returns null for an unknown extension, which leaves the
                // intent without a type.
                String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                Uri mUri;
                if (Build.VERSION.SDK_INT >= 24){//大于7.0使用此方法
                    mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName()+".provider.FileProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                }else {
                    mUri = Uri.fromFile(file);
                }

                intent.setDataAndType(mUri ,type);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "没有找到打开" + ext + "文件的应用程序！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles the exam button and the header back button, both wired by
     * SimplePlayerNew_ViewBinding.
     */
    @OnClick({R.id.include_head_goback, R.id.study_to_exam})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.study_to_exam:
                if (!TextUtils.isEmpty(examId)) {
                    bundle = new Bundle();
                    // examId is passed to the web view as its remote URL under the "url_remote"
                    // key.
                    bundle.putString("url_remote", examId);
                    enterNextActivity(BaseWebViewActivity.class, bundle);
                } else {
                    showToast("暂无课程考试");
                }
                break;
            case R.id.include_head_goback:
                //返回监听事件
                if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // Same landscape check as onBackPressed: the first tap only rotates back.
                    videoPlayer.getFullscreenButton().performClick();
                    return;
                }
                videoPlayer.setVideoAllCallBack(null);
                // Leaves through backOutAnimation and finish instead of super.onBackPressed.
                backOutAnimation();
                finish();
                break;
        }

    }

}
