package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.SplashActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void newUserAgreesLogsInWithTheSmsCodeAndReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears during setup because the cleared preferences hold no "agreement"
        // flag.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with cb_check unticked only shows the toast; no screen is started.
        dialog.findViewById(R.id.txt_confirm).performClick();
        assertEquals("请阅读并同意协议政策", TestSupport.toast());
        ((CheckBox) dialog.findViewById(R.id.cb_check)).setChecked(true);
        dialog.findViewById(R.id.txt_confirm).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // A null code leaves et_pwd untouched, so only the phone is filled before asking for a
        // code.
        type(login, "13922223333", null);
        login.findViewById(R.id.tv_get_code).performClick();
        // The success toast is posted only after the request returns, so the looper is driven
        // until it appears instead of reading the toast once.
        TestSupport.waitUntil(() -> "验证码发送成功".equals(TestSupport.toast()));
        // The code is read from the newest "SMSSDK" log line, and both fields are then typed
        // again.
        type(login, "13922223333", lastSmsCode());
        ((RadioButton) login.findViewById(R.id.rb_checked)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(MainActivity.class.getName(), TestSupport.waitForStart(login).getComponent().getClassName());
        // A successful login must leave a non-empty token in preferences and the phone as the chat
        // client's current user.
        assertFalse(SPUtils.getInstance().getString("authorization").isEmpty());
        assertEquals("13922223333", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void eachLoginCheckRefusesItsField() {
        // With agreement already stored, the splash shows no dialog; it is set up once before the
        // login screen is built on its own.
        SPUtils.getInstance().put("agreement", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号码和验证码不能为空", TestSupport.toast());
        // A seven-digit phone fails the format check even with a code present.
        type(login, "1392222", "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号码", TestSupport.toast());
        type(login, "13922224444", "123456");
        login.findViewById(R.id.btn_login).performClick();
        // A valid phone and code still stop at the unticked rb_checked, so no request is sent.
        assertEquals("阅读并同意隐私政策和用户协议", TestSupport.toast());
        ((RadioButton) login.findViewById(R.id.rb_checked)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // With every check passed the request goes out, and the backend rejects 123456 for this
        // phone, so no screen is started.
        TestSupport.waitUntil(() -> "验证码错误".equals(TestSupport.toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void splashGoesStraightToMainOnlyAfterAnEarlierLogin() {
        SPUtils.getInstance().put("agreement", true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(first).getNextStartedActivity());
        // The first splash starts nothing at once; advancing the main looper by two seconds runs
        // its delayed move to LoginActivity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "13800000000", "123456");
        ((RadioButton) login.findViewById(R.id.rb_checked)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitForStart(login);

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No looper idling is needed here: the stored token sends the second splash straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    static void type(Activity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        if (code != null) {
            ((EditText) activity.findViewById(R.id.et_pwd)).setText(code);
        }
    }

    private static String lastSmsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // The pattern takes the six digits that end the newest SMSSDK message; a message ending in
        // "... 654321" yields "654321".
        Matcher m = Pattern.compile("(\\d{6})$").matcher(logs.get(logs.size() - 1).msg);
        // The assertion fails when the message has no match; otherwise the matcher keeps its
        // state, so the return reads the same group.
        assertNotNull(m.find() ? m.group(1) : null);
        return m.group(1);
    }
}
