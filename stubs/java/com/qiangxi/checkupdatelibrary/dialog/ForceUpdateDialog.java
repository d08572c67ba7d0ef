/* Stand-in for CheckUpdateLibrary's ForceUpdateDialog (the library is not served by the registry): a dialog built in code
   with title, size and notes, an update button that downloads the APK through OkHttp (progress shown) and opens it,
   and an exit button (view id "exitApp" of the app, when it has one) that closes the activity. */
package com.qiangxi.checkupdatelibrary.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qiangxi.checkupdatelibrary.views.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ForceUpdateDialog extends Dialog {

    /** Request code used when the storage permission is asked for before downloading. */
    public static final int PERMISSION_REQUEST_CODE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final TextView infoView;
    private final NumberProgressBar progressBar;
    private final Button updateButton;
    private float appSize;
    private String updateDesc = "";
    private String downloadUrl;
    private String fileName = "update.apk";
    private String filePath;
    private boolean downloading;

    public ForceUpdateDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        infoView = new TextView(context);
        progressBar = new NumberProgressBar(context);
        progressBar.setVisibility(View.GONE);
        updateButton = new Button(context);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(v -> onUpdateClick());
        Button exitButton = new Button(context);
        exitButton.setText("退出应用");
        int exitId = context.getResources().getIdentifier("exitApp", "id", context.getPackageName());
        if (exitId != 0) {
            exitButton.setId(exitId);
        }
        exitButton.setOnClickListener(v -> {
            dismiss();
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        root.addView(titleView);
        root.addView(infoView);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(updateButton);
        root.addView(exitButton);
        setContentView(root);
    }

    public ForceUpdateDialog setAppSize(float sizeMb) {
        appSize = sizeMb;
        refreshInfo();
        return this;
    }

    public ForceUpdateDialog setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public ForceUpdateDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ForceUpdateDialog setUpdateDesc(String desc) {
        updateDesc = desc == null ? "" : desc;
        refreshInfo();
        return this;
    }

    public ForceUpdateDialog setFileName(String name) {
        fileName = name;
        return this;
    }

    public ForceUpdateDialog setFilePath(String path) {
        filePath = path;
        return this;
    }

    private void refreshInfo() {
        infoView.setText("新版本大小：" + appSize + "M\n\n" + updateDesc);
    }

    private void onUpdateClick() {
        Context context = getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
            return;
        }
        download();
    }

    /** Downloads downloadUrl into filePath/fileName (or the app's files dir when that is not writable), then opens it. */
    public void download() {
        if (downloading || downloadUrl == null) {
            return;
        }
        downloading = true;
        updateButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        final File target = targetFile();
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (100 * done / total);
                                main.post(() -> progressBar.setProgress(percent));
                            }
                        }
                    }
                    ok = true;
                }
            } catch (Exception e) {
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> onDownloadEnd(success, target));
        }).start();
    }

    private File targetFile() {
        File dir = filePath == null ? null : new File(filePath);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
            dir = getContext().getExternalFilesDir(null);
            if (dir == null) {
                dir = getContext().getFilesDir();
            }
        }
        return new File(dir, fileName);
    }

    private void onDownloadEnd(boolean success, File file) {
        downloading = false;
        updateButton.setEnabled(true);
        if (!success) {
            Toast.makeText(getContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setProgress(progressBar.getMax());
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "安装包已保存：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
