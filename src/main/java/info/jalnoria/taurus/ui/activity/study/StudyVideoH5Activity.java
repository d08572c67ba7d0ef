/*
 * Shows a study item from the "videoPath" intent extra in a WebView. When that path ends in .pdf,
 * .ppt or .pptx, it also downloads the file under external storage and hands it to another app
 * through an ACTION_VIEW intent, then closes once that app starts. initView and initData must both
 * run before initListen, which uses the WebView found by the first and the path read by the
 * second. Leaving through the header back button or the system back key first asks for
 * confirmation. With a non-empty "recordId" extra the record is posted to the save endpoint and
 * the activity closes only after a well-formed JSON reply; otherwise it closes at once.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.io.File;

import okhttp3.Call;

/**
 * 学习视频播放H5
 */
public class StudyVideoH5Activity extends BaseActivity {

    /**
     * Found in initView; it loads mVideoPath and runs the page's createLineChart function after
     * each page.
     */
    WebView echart_show;
    /**
     * Read from the "videoPath" extra; it is both the URL loaded into the WebView and the download
     * source in getData, and its ending picks the file type.
     */
    private String mVideoPath;
    /**
     * Read from the "recordId" extra; when non-empty, leaving the screen posts it through saveData
     * instead of closing directly.
     */
    private String mRecordId;
    private ProgressDialog dialog;
    String TAG;

    @Override
    protected void initView() {
        echart_show = (WebView) findViewById(R.id.show_echart);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complaint_chart);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");
        mVideoPath = getIntent().getStringExtra("videoPath");
        mRecordId = getIntent().getStringExtra("recordId");

        TAG = getClass().getName();
        try {
            // A null videoPath throws NullPointerException here, and the catch below absorbs it.
            // Paths that are neither PDF nor PPT are only shown in the WebView and never
            // downloaded. For "a.pptx" the type is "pptx", so the file is saved as "study.pptx".
            if (mVideoPath.endsWith(".pdf")) {
                getData("pdf");
            } else if (mVideoPath.endsWith(".ppt")) {
                getData("ppt");
            } else if (mVideoPath.endsWith(".pptx")) {
                getData("pptx");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListen() {
        // JavaScript is enabled so the javascript: URL in onPageFinished can call into the page.
        WebSettings set = echart_show.getSettings();
        set.setJavaScriptEnabled(true);

        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setAllowFileAccess(true);
        // The path is loaded even when initData has already started a download, so both run at the
        // same time.
        echart_show.loadUrl(mVideoPath);

        echart_show.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including pages reached by following links.
                echart_show.loadUrl("javascript:createLineChart();");
            }
        });

    }

    private void initListener() {

    }

    /**
     * Posts the stored username and accessKey with mRecordId to the save endpoint, and the reply,
     * not the request, closes the activity. Without a network nothing is sent and the activity
     * stays open.
     */
    private void saveData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.study_save_data)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("recordId", mRecordId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // On a failed request the activity stays open, so the user can confirm leaving
                    // again to retry.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String res, int i) {
                    LogUtils.e(res);
                    hidePDialog();
                    // An empty or non-JSON reply also leaves the activity open.
                    if (TextUtils.isEmpty(res)) return;
                    if (!isGoodJson(res)) {
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(res);
                    String code = jsonObject.getString("resCode");
                    String msg = jsonObject.getString("resMsg");
                    // Only resCode "0" shows the server message, but any parsed reply closes the
                    // activity.
                    if ("0".equals(code)) {
                        showToast(msg);
                    }
                    finish();
                    backOutAnimation();
                }
            });
        }
    }

    /**
     * 下载文件并用外部应用打开
     *
     * @param type
     */
    private void getData(String type) {
        // Saves mVideoPath into the 附件 folder under Constants.YongLvDownload on external storage
        // as "study." plus the type, so every file of one type gets the same name, then opens it
        // in an outside viewer.
        String url = mVideoPath;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + Constants.YongLvDownload + File.separator + "附件";
        showPDialog();
        // FileCallBack writes the response body under filePath and passes the saved File to
        // onResponse.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filePath, "study." + type) {
            @Override
            public void onError(Call call, Exception e, int i) {
                hidePDialog();
                showToast("没有这个文件");
            }

            @Override
            public void onResponse(File file, int i) {
                try {
                    hidePDialog();
                    Uri uri;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String fileAbsolutePath = file.getAbsolutePath();
                    File file1 = new File(fileAbsolutePath);
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider.FileProvider", file1);
                        // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file1);
                    }
                    intent.setData(uri);
                    // The MIME type is looked up from the type argument as a file extension.
                    // For example "ppt" gives "application/vnd.ms-powerpoint".
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
                    // setDataAndType replaces the data set above; if MimeTypeMap knows no type,
                    // "application/" plus the extension is used, so an unknown "pdf" would become
                    // "application/pdf".
                    intent.setDataAndType(uri, mime != null ? mime : "application/" + type);
                    // With no app able to handle the intent, startActivity throws
                    // ActivityNotFoundException, which the catch below turns into a toast.
                    startActivity(intent);
                    // Once the viewer starts the activity closes without the confirmation prompt,
                    // so mRecordId is not saved on this path.
                    finish();
                } catch (Exception e) {
                    hidePDialog();
                    showToast("没有找到打开该文件的应用程序");
                }
            }
        });
    }

    /**
     * Bound to the header back button by the generated view binding; it shares the confirmation
     * flow with onBackPressed.
     */
    @OnClick(R.id.include_head_goback)
    public void backGo() {
        MyDialog.getDefault().showDialog(mContext, "提醒：", "是否结束学习该视频？", "取消", "确定", false, new MyDialog.ClickListener() {
            @Override
            public void doWork(boolean choose) {
                // A true choice means the user confirmed leaving; otherwise the dialog closes and
                // the screen stays.
                if (choose) {
                    if (!TextUtils.isEmpty(mRecordId)) {
                        saveData();
                    } else {
                        finish();
                        backOutAnimation();
                    }
                }
            }
        });
    }

    /**
     * super is never called, so the system back key can only close the activity through the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        MyDialog.getDefault().showDialog(mContext, "提醒：", "是否结束学习该视频？", "取消", "确定", false, new MyDialog.ClickListener() {
            @Override
            public void doWork(boolean choose) {
                if (choose) {
                    if (!TextUtils.isEmpty(mRecordId)) {
                        saveData();
                    } else {
                        finish();
                        backOutAnimation();
                    }
                }
            }
        });
    }
}
