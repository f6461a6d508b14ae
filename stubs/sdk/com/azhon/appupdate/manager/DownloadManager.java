// Stand-in for AppUpdate's (com.azhon.appupdate) DownloadManager: downloads the apk from the URL on a background thread into the app's external (or internal) cache dir, then starts the package installer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName = "update.apk";
    private String apkUrl;
    private int apkVersionCode;
    private String apkDescription = "";
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new manager here, whereas AppUpdate's getInstance hands back one shared
     * manager.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The version code of the apk being offered. */
    public DownloadManager setApkVersionCode(int apkVersionCode) {
        // The value is stored but never read, so download() runs even for an older or equal
        // version, whereas AppUpdate offers the update only when this code is higher than the
        // installed one.
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription == null ? "" : apkDescription;
        return this;
    }

    /** Icon of the download dialog. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Without forced upgrade nothing shows progress here, whereas AppUpdate also reports download
     * progress in a notification.
     */
    public void download() {
        AlertDialog dialog = null;
        if (configuration.isForcedUpgrade()) {
            dialog = new AlertDialog.Builder(context)
                    .setIcon(smallIcon)
                    .setTitle("正在下载新版本")
                    .setMessage(apkDescription)
                    .setCancelable(false)
                    .show();
        }
        final AlertDialog progressDialog = dialog;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                int total = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (progressDialog != null && percent >= 0 && percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> progressDialog.setMessage(apkDescription + "\n\n已下载 " + percent + "%"));
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                ok = true;
            } catch (Exception e) {
                apk.delete();
            }
            boolean downloaded = ok;
            main.post(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (downloaded) {
                    install(apk);
                } else {
                    Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }, "apk-download").start();
    }

    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".appupdate.fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
