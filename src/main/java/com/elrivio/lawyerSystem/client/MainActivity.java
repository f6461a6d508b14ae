/*
 * Hosts the app's five main tabs as fragments stacked in one container and switches between them
 * by hiding all of them and then adding or showing the chosen one in setIndexSelected. Tab changes
 * come from the navigation bar listener set in initListener and from the "jump" local broadcast,
 * which forces index 4. initView looks up any restored fragments, registers three local broadcast
 * receivers, then selects index 0; onDestroy unregisters the same receivers. Each onResume also
 * checks the server for a newer APK and refreshes the chat unread count on the tab bar and the
 * launcher badge.
 */
package com.elrivio.lawyerSystem.client;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.VersionUtil;
import com.elrivio.lawyerSystem.client.utils.badge.BadgeNumberManager;
import com.elrivio.lawyerSystem.client.utils.services.TryLoginBroadcastReceiver;
import com.elrivio.lawyerSystem.client.utils.services.keepalive.service.KeepAliveService;
import com.elrivio.lawyerSystem.client.view.frg.MessageFragment;
import com.elrivio.lawyerSystem.client.view.frg.MineFragment;
import com.elrivio.lawyerSystem.client.view.frg.NewHomeFragment;
import com.elrivio.lawyerSystem.client.view.frg.NewLawyerFragment;
import com.elrivio.lawyerSystem.client.view.frg.community.CommunityFragment;
import com.elrivio.lawyerSystem.client.widgets.navigationbar.NavigationBar;
import com.elrivio.lawyersystem.common.app.BaseApp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.service.account.bean.ApkVersionn;
import com.elrivio.lawyersystem.common.utils.PermissionUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Tab bar that feeds positions to setIndexSelected through initListener and receives
     * unread-count and mine-indicator state from the receiver and from onResume.
     */
    @BindView(R.id.nb_navigation)
    NavigationBar nbNavigationView;

    //声明View
    private FrameLayout flContainerView;
    /**
     * The five tab fragments are created lazily on first selection, or recovered by tag after
     * recreation; null means the tab has not been added to the container yet.
     */
    private NewHomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private NewLawyerFragment mLawyerFragment;
    private MineFragment mMineFragment;
    private CommunityFragment mCommunityFragment;

    // 尝试登录广播接收者
    private TryLoginBroadcastReceiver mTryLoginBroadcastReceiver;
    // 跳转到律师页的广播接收者
    private JumpBroadcastReceiver mJumpBroadcastReceiver;
    // 收到新消息的广播接收者
    private BroadcastReceiver mUnreadMsgCountBroadcastReceiver;
    // 本地广播管理者
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Holds the activity so the anonymous Observer in updateApk can pass it where `this` would
     * mean the observer.
     */
    private Activity self=this;
    /**
     * Read-storage permission list, in the form requestPermission takes.
     */
    private  String[]  permissions={Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    @RequiresApi(api = 21)
    public void initView(Bundle bundle) {

        super.initView(bundle);
        // A non-null bundle means the activity is being recreated and the fragment manager has
        // already restored the fragments it had added. Re-reading them by the same tags used in
        // ft.add lets hideFragmentAll hide them and stops setIndexSelected from adding a second
        // copy of a tab.
        if (bundle != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            mHomeFragment = (NewHomeFragment) fragmentManager.findFragmentByTag("mHomeFragment");

            mMessageFragment = (MessageFragment) fragmentManager.findFragmentByTag("mMessageFragment");

            mLawyerFragment = (NewLawyerFragment) fragmentManager.findFragmentByTag("mLawyerFragment");

            mMineFragment = (MineFragment) fragmentManager.findFragmentByTag("mMineFragment");

            mCommunityFragment = (CommunityFragment) fragmentManager.findFragmentByTag("mCommunityFragment");
        }
        // Receivers are registered before the first tab is selected, so a broadcast arriving
        // during start-up already has a handler.
        registerReceiver();
        // The home tab is the starting tab after a fresh launch and after recreation.
        setIndexSelected(0);

        KeepAliveService.start(this, KeepAliveService.AliveStrategy.JOB_SERVICE);

    }

    /**
     * 注册广播接收者
     */
    private void registerReceiver() {
        // 尝试登录
        IntentFilter filter = new IntentFilter();
        filter.addAction("try_login");
        mTryLoginBroadcastReceiver = new TryLoginBroadcastReceiver();
        // The manager is stored in a field so onDestroy can unregister all three receivers from
        // the same instance; it delivers only broadcasts sent inside this process.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mTryLoginBroadcastReceiver,filter);
        // 跳转到律师页
        mJumpBroadcastReceiver = new JumpBroadcastReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("jump");

        mLocalBroadcastManager.registerReceiver(mJumpBroadcastReceiver,filter1);
        // 收到未读消息
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("unreadMsgCount");

        // A missing bundle skips the mine-tab indicator update and leaves it as it was, and a
        // bundle without "isShow" clears it (default false). The unread count is always reread
        // from the EMClient chat manager, whatever the extras hold.
        mUnreadMsgCountBroadcastReceiver  = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle=intent.getExtras();
                if(bundle!=null){
                    boolean isShow=bundle.getBoolean("isShow",false);
                    nbNavigationView.setMineMsg(isShow);
                }
                // 设置未读消息数
                nbNavigationView.setUnreadMsgCount(EMClient.getInstance().chatManager().getUnreadMessageCount());
            }
        };

        mLocalBroadcastManager.registerReceiver(mUnreadMsgCountBroadcastReceiver,filter2);
    }


    /**
     * 申请权限
     */
    private void requestPermission(String permissions[]){
        // Delegates to PermissionUtil with an RxPermissions bound to this activity. An ordinary
        // denial shows a long toast and then the settings dialog; a denial with "never ask again"
        // shows only the dialog.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Log.e(TAG, "onRequestPermissionSuccess: ");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e(TAG, "onRequestPermissionFailure: ");
                ToastUtils.showLong("请在设置中同意所需权限，否则可能无法正常使用！");
                showPermissionDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showPermissionDialog();
            }
        },new RxPermissions(this),permissions);
    }

    /**
     * 权限弹框提示
     */
    private void showPermissionDialog(){
        // The dialog cannot be cancelled, so only the cancel and confirm views close it.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_apply_permission,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(content)
                .create();
        alertDialog.setCancelable(false);

        TextView txtCancle = content.findViewById(R.id.txt_cancle);
        TextView txtConfirm = content.findViewById(R.id.txt_confirm);
        TextView txtContent = content.findViewById(R.id.tv_content);
        txtContent.setText("当前功能需要您开通手机的文件存储权限，如需使用请到设置里授予权限。");
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system app-details settings screen for this package so the user can
                // grant the permission by hand. NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep
                // that screen out of this app's back stack and out of the recents list.
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory("android.intent.category.DEFAULT");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(localIntent);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The navigation bar position is passed through unchanged as the tab index: 0 home, 1
        // message, 2 community, 3 mine, 4 lawyer.
        nbNavigationView.setOnItemSelectedListener(new NavigationBar.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                setIndexSelected(position);
            }
        });

    }

    /**
     * 发送停止播放广播
     */
    private void sendStopPlay(){
        // Sent through the application context as a local broadcast; setIndexSelected sends it on
        // every tab switch except to the community tab.
        Intent intent = new Intent();
        intent.setAction("stop_play");
        LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is only assigned in registerReceiver, so this guard covers a destroy that
        // happens before initView ran.
        if(mLocalBroadcastManager!=null){
            mLocalBroadcastManager.unregisterReceiver(mTryLoginBroadcastReceiver);
            mLocalBroadcastManager.unregisterReceiver(mJumpBroadcastReceiver);
            mLocalBroadcastManager.unregisterReceiver(mUnreadMsgCountBroadcastReceiver);
        }
    }



    /**
     * 设置导航下标
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        // Builds one transaction that hides every existing tab and then adds or shows only the
        // selected one, so at most one tab is visible afterwards. For example, selecting 1 the
        // first time hides home and adds a new MessageFragment under the tag "mMessageFragment";
        // selecting 1 again only shows it.
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        //隐藏所有Fragment
        hideFragmentAll(ft);

        // An index outside 0–4 matches no case, so the transaction only hides every tab and the
        // container shows nothing.
        switch (index) {
            // Home is the only tab with a color_btn_2 status bar and a light status bar font; the
            // other four use a white bar with a dark font.
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = NewHomeFragment.newInstance();

                    ft.add(R.id.fl_container, mHomeFragment, "mHomeFragment");
                } else {
                    ft.show(mHomeFragment);
                }
                //  更改状态栏字体颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_btn_2, R.color.color_btn_2, 1.0f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .init();
                sendStopPlay();
                break;

            case 1:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();

                    ft.add(R.id.fl_container, mMessageFragment, "mMessageFragment");
                } else {
                    ft.show(mMessageFragment);
                }
                //  更改状态栏字体颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white,R.color.white,1.0f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                sendStopPlay();
                break;

            // Unlike the other four tabs, switching to community sends no "stop_play" broadcast.
            case 2:
                if (mCommunityFragment == null) {
                    mCommunityFragment = CommunityFragment.newInstance();

                    ft.add(R.id.fl_container, mCommunityFragment, "mCommunityFragment");
                } else {
                    ft.show(mCommunityFragment);
                }
                //  更改状态栏字体颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white,R.color.white,1.0f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                break;

            case 3:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();

                    ft.add(R.id.fl_container, mMineFragment, "mMineFragment");
                } else {
                    ft.show(mMineFragment);
                }
                //  更改状态栏字体颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white,R.color.white,1.0f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                sendStopPlay();
                break;

            // Besides the tab bar, the "jump" broadcast also lands here through
            // JumpBroadcastReceiver.
            case 4:
                if (mLawyerFragment == null) {
                    mLawyerFragment = NewLawyerFragment.newInstance();
                    ft.add(R.id.fl_container, mLawyerFragment, "mLawyerFragment");
                } else {
                    //显示出来
                    ft.show(mLawyerFragment);
                }
                //  更改状态栏字体颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white,R.color.white,1.0f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                sendStopPlay();
                break;
        }

        //提交事务
        // The "jump" broadcast can arrive while this activity is stopped and its state saved.
        ft.commitAllowingStateLoss();
    }


    /**
     * 完全隐藏所有
     *
     * @param ft
     */
    private void hideFragmentAll(FragmentTransaction ft) {
        // Tabs that were never created stay null and are skipped, so only fragments already in the
        // container are hidden.
        if (mHomeFragment != null) {
            ft.hide(mHomeFragment);
        }

        if (mMessageFragment != null) {
            ft.hide(mMessageFragment);
        }
        if (mLawyerFragment != null) {
            ft.hide(mLawyerFragment);
        }
        if (mCommunityFragment != null) {
            ft.hide(mCommunityFragment);
        }
        if (mMineFragment != null) {
            ft.hide(mMineFragment);
        }

    }

    @Override
    public int getLayoutResId() {
        return  R.layout.activity_main;
    }

    @Override
    public boolean isStatusBar() {
        // Returns false; the status bar colour and font are set per tab with ImmersionBar in
        // setIndexSelected.
        return false;
    }

    /**
     * Asks LawyerServiceImp for the "user" app version on a new thread and handles the result on
     * the main thread. When VersionUtil reports that an update is needed, it starts a
     * forced-upgrade download of the APK URL, version code and description from the response.
     */
    public void updateApk(){
        LawyerServiceImp.getInstance().updateApk("user").subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApkVersionn>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ApkVersionn version) {
                        if(VersionUtil.isUpdateApp(self,version)){
                            DownloadManager manager = DownloadManager.getInstance(self);
                            UpdateConfiguration configuration=new UpdateConfiguration();
                            // The version code string from the response is parsed to an int for
                            // the download manager, and the saved APK file name is fixed.
                            manager.setApkName("1律用户端.apk")
                                    .setApkUrl(version.getApp().getApkUrl())
                                    .setApkVersionCode(Integer.parseInt(version.getApp().getCode()))
                                    .setApkDescription(version.getApp().getDescribe())
                                    .setSmallIcon(R.drawable.appicon)
                                    .setConfiguration(configuration.setForcedUpgrade(true))
                                    .download();
                        }
                    }

                    // A failed version check is dropped without notice; the next onResume tries
                    // again.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this activity repeats the version check and can
        // start the forced download again.
        updateApk();

        // The bound view is null-checked before it is written.
        if(nbNavigationView!=null){
            nbNavigationView.setUnreadMsgCount(EMClient.getInstance().chatManager().getUnreadMessageCount());
        }

        // The launcher badge is set to the chat unread count on every manufacturer except the one
        // named here (compared ignoring case).
        if(!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){

            BadgeNumberManager.from(this).setBadgeNumber(EMClient.getInstance().chatManager().getUnreadMessageCount());
        }
    }

    /**
     * Handles "jump": it switches the content to the lawyer tab (index 4) and then highlights the
     * same position on the navigation bar, because setIndexSelected changes only the fragments.
     */
    private class JumpBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            setIndexSelected(4);
            nbNavigationView.setSelected(4);
        }
    }
}
