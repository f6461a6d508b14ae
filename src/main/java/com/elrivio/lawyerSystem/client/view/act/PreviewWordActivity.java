/*
 * Shows a document in a SuperFileView2, but only after the camera and storage permissions are
 * granted and Tencent's X5 (TBS) engine can load. toThisActivity puts a title and a path or URL
 * into the intent, and initView reads them back and asks for the permissions. On success,
 * startPreview runs straight away if X5 can already load; otherwise initTBS sets the engine up or
 * downloads it, and starts the preview once view init reports X5 loaded. Inside the preview, a
 * value containing "http" is downloaded on an IO thread and shown on the main thread; anything
 * else is opened as a local file.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.utils.DownloadUtil;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.widgets.SuperFileView2;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.PermissionUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PreviewWordActivity extends BaseActivity {

    private static final String TAG = "PreviewWordActivity";
    private SuperFileView2 sfvContainerView;
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    /**
     * Asked for together in requestPermission; the preview can only start from that request's
     * success callback.
     */
    private String[] permissions = new String[]{    //动态权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String mTitle = "";
    /**
     * Starts as "" and is read with a "" fallback, so the contains check in startPreview does not
     * meet null when the intent carries no URL.
     */
    private String mFileUrl = "";

    /**
     * Outer activity reference for the anonymous X5 callbacks, where this would mean the callback
     * object itself.
     */
    private Activity self = this;

    /**
     * filePath may be a remote URL (anything containing "http") or a local path; it travels under
     * the "fileUrl" extra that initView reads.
     */
    public static void toThisActivity(Context context, String filePath, String title) {
        Intent intent = new Intent(context, PreviewWordActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fileUrl", filePath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        sfvContainerView = (SuperFileView2) findViewById(R.id.sfv_container);
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mFileUrl = bundle.getString("fileUrl", "");
            tvTitleView.setText(mTitle);
        }
        // Everything after this depends on the permission result, because startPreview and initTBS
        // are only called from its success callback.
        requestPermission(permissions);
    }

    private void startPreview() {
        sfvContainerView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView) {
                if (mFileUrl.contains("http") || mFileUrl.contains("https")) {
                    String fileName = getFileName(mFileUrl);
                    // A URL ending in "/" gives "", and one with no "/" or that throws gives null;
                    // both end here with a toast and no download.
                    if (TextUtils.isEmpty(fileName)) {
                        ToastUtils.showShort("暂不支持的文件");
                    }else {
                        download(mFileUrl, fileName);
                    }
                    // Returning here keeps a remote URL from also being handed to displayFile as a
                    // local path.
                    return;
                }
                sfvContainerView.displayFile(new File(mFileUrl));
            }
        });
        sfvContainerView.show();
    }
    
    /**
     * Shows the loading indicator, allows the engine download off wifi and turns on the speedy
     * class loader and dex loader service options before initializing X5; a later callback
     * dismisses the indicator.
     */
    private void initTBS(){
        showLoading();
        //非wifi条件下允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.e(TAG, "onViewInitFinished: " + x5Loaded);
                // Of the callbacks here, only onViewInitFinished with x5Loaded true calls
                // startPreview; on false the SDK state is reset and an engine download is started.
                if (!x5Loaded){
                    QbSdk.reset(self);
                    //下载安装x5内核
                    TbsDownloader.startDownload(self);
                }else {
                    dismissLoading();
                    startPreview();
                }
            }

            @Override
            public void onCoreInitFinished() {
                Log.e(TAG, "onCoreInitFinished: ");
                // Core init only clears the loading indicator or restarts the download; it does
                // not start the preview.
                if (!QbSdk.canLoadX5(self)) {
                    QbSdk.reset(self);
                    //下载安装x5内核
                    TbsDownloader.startDownload(self);
                    Log.d(TAG, "onCoreInitFinished: false");
                }else {
                    dismissLoading();
                }
            }
        };
        // The application context is passed, so the X5 setup is not tied to this activity's
        // context.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // Of these callbacks, only a finished download changes the UI, by dismissing the loading
        // indicator; install and progress are only logged.
        QbSdk.setTbsListener(new TbsListener() {
            // 当tbs内核安装完成后，进入该回调
            @Override
            public void onInstallFinish(int stateCode)
            {
                Log.e(TAG, "onInstallFinish: " + stateCode);
            }
            @Override
            public void onDownloadFinish(int stateCode)
            {
                Log.e(TAG, "onDownloadFinish: " + stateCode);
                dismissLoading();
            }
            @Override
            public void onDownloadProgress(int progress)
            {
                Log.e(TAG, "onDownloadProgress: " + progress);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    public String getFileName(String url){
        try {
            // 截取?前面的路径
            String[] urlParts = url.split("\\?");
            int index = urlParts[0].lastIndexOf("/");
            if (index != -1){
                // urlParts[0] is a prefix of url, so cutting url with indices from urlParts[0]
                // returns the same characters.
                return url.substring(index + 1, urlParts[0].length());
            }
            return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("AutoDispose")
    private void download(String fileUrl, String destFileName){
        showLoading();
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                DownloadUtil.get().download(fileUrl, getApplicationContext().getFilesDir().getAbsolutePath() + "/contracts",destFileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // onNext comes before onComplete so the observer gets the file; onComplete
                        // then only dismisses the loading indicator again.
                        emitter.onNext(file);
                        emitter.onComplete();
                        Log.d(TAG, "onDownloadSuccess: " + file.getPath());
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        Log.d(TAG, "onDownloadFailed: " + e.getMessage());
                        // Once onError is emitted the emitter is terminated, so the onComplete
                        // that follows is not delivered.
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        dismissLoading();
                        sfvContainerView.displayFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // ErrorUtils turns the throwable into the toast text.
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Hands the request to PermissionUtil with an RxPermissions bound to this activity; on
     * success, canLoadX5 picks between an immediate preview and X5 setup.
     */
    private void requestPermission(String[] permissions) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Log.e(TAG, "onRequestPermissionSuccess: " );
                if (QbSdk.canLoadX5(self)) {
                    startPreview();
                }else {
                    initTBS();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e(TAG, "onRequestPermissionFailure: " );
                ToastUtils.showLong("请在设置中同意所需权限，否则可能无法正常使用！");
                showPermissionDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showPermissionDialog();
            }
        }, new RxPermissions(this), permissions);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Cancel closes this screen; confirm
     * opens this app's system details page and also closes this screen, so coming back from
     * settings does not resume this preview.
     */
    private void showPermissionDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_apply_permission, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        dialog.setCancelable(false);
        TextView txt_cancle = (TextView) inflate.findViewById(R.id.txt_cancle);
        TextView txt_confirm = (TextView) inflate.findViewById(R.id.txt_confirm);

        txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                dialog.dismiss();
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI selects this app's own page in the system settings.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back stack
                // and the recents list once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sfvContainerView is assigned in initView, and this check covers a destroy that happens
        // before it is set.
        if(sfvContainerView!=null){
            sfvContainerView.onStopDisplay();
        }
    }
}
