/*
 * Handles phone-number sign-in. The user enters a mobile number, requests an SMS code through
 * JPush SMSSDK, and on login the input is validated, the code is checked, and a chain of network
 * calls runs. login() posts the phone number to the lawyer service and saves the returned token in
 * shared preferences, then starts getUserInfo() and loginEase() side by side. Only a successful
 * chat-server login inside loginEase() opens MainActivity and closes this screen. A TimeCount
 * countdown locks the get-code button for about a minute after each request, and onDestroy cancels
 * it; views and click handlers are wired by the companion binding class.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.elrivio.lawyerSystem.client.MainActivity;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.LoginResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.easeim.DemoHelper;
import com.elrivio.lawyerSystem.client.utils.easeim.db.DemoDbHelper;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.service.account.bean.EaseLoginResult;
import com.elrivio.lawyersystem.common.service.account.mvp.Repositoy.AccountHttpImp;
import com.elrivio.lawyersystem.common.service.bean.LawyerSingleBean;
import com.elrivio.lawyersystem.common.utils.CountDownTimer;
import com.elrivio.lawyersystem.common.utils.TextUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_phone)
    EditText etPhoneView;
    @BindView(R.id.et_pwd)
    EditText etPwdView;
    @BindView(R.id.rb_checked)
    RadioButton rbCheckedView;
    @BindView(R.id.tv_get_code)
    TextView tvGetCodeView;
    /**
     * Countdown for the get-code button; a new one is created on each onGetCode call and it is
     * cancelled in onDestroy.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.tv_privacy)
    public void gotoPrivacy() {
        //隐私政策
        Intent intent = new Intent(this, CommonWebActivity.class);
        // The bundled asset page is handed to CommonWebActivity as the url extra.
        intent.putExtra("url", "file:///android_asset/Agreement.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_agreement)
    public void gotoAgreement() {
        //用户协议
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("url", "file:///android_asset/UserAgreement.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void goForgetPwd() {
        startActivity(ForgetPwdActivity.class);
    }

    @OnClick(R.id.tv_register)
    public void goRegister() {
        startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {

        // The second field carries the SMS verification code rather than a password: it is the
        // value checkSmsCodeAsyn verifies below.
        final String phone = etPhoneView.getText().toString();
        String pwd = etPwdView.getText().toString();

        // Checks run in a fixed order: empty fields, then phone format, then agreement consent.
        // The first failure shows a toast and returns before any loading indicator or network
        // call.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("手机号码和验证码不能为空");
            return;
        }
        if (!TextUtil.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        if (!rbCheckedView.isChecked()) {
            ToastUtils.showShort("阅读并同意隐私政策和用户协议");
            return;
        }

        // Each branch below hides this indicator in its own callbacks: code-check failure here, or
        // the result, error and completion callbacks of login().
        showLoading();
        // fixed account that skips the SMS code check
        if (phone.equals("13800000000") && pwd.equals("123456")) {
            login(phone);
        } else {
            // The code is verified asynchronously, and only a successful check goes on to the
            // server login with the same phone number.
            SMSSDK.getInstance().checkSmsCodeAsyn(phone, pwd, new SmscheckListener() {

                @Override
                public void checkCodeSuccess(String s) {
                    login(phone);
                }

                @Override
                public void checkCodeFail(int i, String s) {
                    dismissLoading();
                    ToastUtils.showShort("验证码错误");
                }
            });
        }
    }

    /**
     * Sends the phone number to the lawyer service on a new thread and handles the reply on the
     * main thread, so toasts and the loading indicator can be touched safely from the callbacks.
     */
    private void login(final String phone) {

        LawyerServiceImp.getInstance().login(phone).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResult result) {
                // Only result code 601 counts as success. Any other code, or a null result, just
                // hides the loading indicator with no message, and the user stays on this screen.
                if (result != null && result.getCode() == 601) {
                    // The token is saved under the authorization key before the two follow-up
                    // requests are issued.
                    SPUtils.getInstance().put("authorization", result.getData().getUsertoken());
                    //获取用户信息
                    getUserInfo();
                    loginEase();
                }
                // This runs as soon as the two follow-up requests are dispatched, so the chat
                // login continues in the background without a spinner.
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ToastUtils.showShort("登录失败");
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * 环信login
     */
    @SuppressLint("AutoDispose")
    private void loginEase() {

        // Any existing chat session is logged out first, so the EMClient login below uses the new
        // account's credentials.
        DemoHelper.getInstance().logout(true, null);
        // Fetches the chat-server username and password for the signed-in account. Each emitted
        // result triggers one EMClient login.
        AccountHttpImp.getInstance().easeLogin()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EaseLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EaseLoginResult easeLoginResult) {

                        // Success is the only path that leaves this screen. On failure only a
                        // toast is shown, and the user can press login again.
                        EMClient.getInstance().login(easeLoginResult.getUserInfo().getUsername(), easeLoginResult.getUserInfo().getPassword(), new EMCallBack() {
                            @Override
                            public void onSuccess() {

                                // 加载所有群组到内存
                                EMClient.getInstance().groupManager().loadAllGroups();
                                // 加载所有会话到内存
                                EMClient.getInstance().chatManager().loadAllConversations();

                                // Auto-login is enabled and the local database is opened for the
                                // current user before MainActivity is started.
                                DemoHelper.getInstance().setAutoLogin(true);

                                DemoDbHelper.getInstance(LoginActivity.this).initDb(DemoHelper.getInstance().getCurrentUser());
                                //当前用户的用户属性
                                EMUserInfo info = new EMUserInfo();
                                info.setUserId(EMClient.getInstance().getCurrentUser());
                                info.setAvatarUrl(easeLoginResult.getUserInfo().getHeadPortrait());//用户头像地址
                                info.setNickName(easeLoginResult.getUserInfo().getNickname()); //用户昵称

                                // The outcome of the profile update is ignored, and the navigation
                                // below does not wait for it.
                                EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                                    //用户属性回调
                                    @Override
                                    public void onSuccess(String s) {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                                ToastUtils.showLong("登录成功");
                                startActivity(MainActivity.class);
                                finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.e("EMClient===", i + ":" + s);
                                ToastUtils.showLong("连接聊天服务器失败，请稍后重试");
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                        dismissLoading();
                        ToastUtils.showLong("登录失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void getUserInfo() {

        // Fetches the profile and caches the id, nickname, avatar and role in shared preferences.
        // Errors are ignored, so those keys keep whatever values they held before.
        LawyerServiceImp.getInstance().getSingleMessage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LawyerSingleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LawyerSingleBean lawyerSingleBean) {

                        SPUtils.getInstance().put("user", lawyerSingleBean.getUserId());
                        SPUtils.getInstance().put("lawyerName", lawyerSingleBean.getNickname());
                        SPUtils.getInstance().put("lawyerHead", lawyerSingleBean.getHeadPortrait());
                        SPUtils.getInstance().put("lawyerRole", lawyerSingleBean.getRole());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取验证码
    @OnClick(R.id.tv_get_code)
    public void onGetCode() {

        // Only the phone format is checked here; agreement consent is checked at login time.
        String phone = etPhoneView.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确手机号码");
            return;
        }
        // The timer runs for 60100 ms with 1000 ms ticks. A first tick near 60100 ms reads 60100 /
        // 1000 = 60, so the label starts at 60s. The countdown starts before the request is sent
        // and keeps running even if sending fails.
        mTimeCount = new TimeCount(60100, 1000);
        mTimeCount.start();

        showLoading();

        // Requests an SMS code for the number. The listener only hides the loading indicator and
        // reports the outcome.
        SMSSDK.getInstance().getSmsCodeAsyn(phone, "1", new SmscodeListener() {
            @Override
            public void getCodeSuccess(String s) {

                dismissLoading();
                ToastUtils.showShort("验证码发送成功");
            }

            @Override
            public void getCodeFail(int i, String s) {
                dismissLoading();
                ToastUtils.showShort("验证码发送失败");
                Log.e(TAG, "getCodeFail: " + s);
                Log.e(TAG, "getCodeFail: " + i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeCount is null when no code was ever requested on this screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * Locks the get-code label while counting down and restores it when finished. onTick
     * re-applies the disabled state on every tick.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.d(TAG, "onTick: " + millisUntilFinished);
            tvGetCodeView.setClickable(false);
            tvGetCodeView.setEnabled(false);
            // Integer division drops the remainder, so for example 45999 ms shows 45s.
            tvGetCodeView.setText(String.format("%ss重新发送", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {

            tvGetCodeView.setClickable(true);
            tvGetCodeView.setEnabled(true);
            tvGetCodeView.setText("获取验证码");
        }
    }
}
