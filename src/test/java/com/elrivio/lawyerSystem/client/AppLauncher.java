/*
 * Walks the app the way a user would, from the splash screen through consent, login and all five
 * bottom tabs of the main screen, and prints the text each screen shows to standard output without
 * asserting anything. Between tab taps, settle gives the backend's replies time to arrive on the
 * main looper. print then lays the screen out at a fixed phone size, and collect walks its view
 * tree to gather the visible text.
 */
package com.elrivio.lawyerSystem.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the backend stand-in and the app from its launcher, agrees, logs in with the test account,
 * visits the five tabs and prints the texts each screen shows. Run with
 * mvn -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        TestSupport.useBackend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen shows its consent dialog on start. The box is checked before
        // confirming, as a user would do.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        print("同意协议", consent.getWindow().getDecorView());
        ((CheckBox) consent.findViewById(R.id.cb_check)).setChecked(true);
        consent.findViewById(R.id.txt_confirm).performClick();

        // The splash screen's next activity is the login, built from the intent it started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        print("登录", login.getWindow().getDecorView());
        StartAndLoginTest.type(login, "13800000000", "123456");
        ((RadioButton) login.findViewById(R.id.rb_checked)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        // The main screen is built from the intent the login screen starts after the login button
        // is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.waitForStart(login)).setup().get();
        // The two arrays pair up by index: each tab's view id goes with the heading printed for
        // it.
        int[] tabs = {R.id.ll_home, R.id.fl_msg, R.id.ll_community, R.id.rl_mine, R.id.ll_center};
        String[] names = {"首页", "消息", "社区", "我的", "律师"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            print(names[i], main.getWindow().getDecorView());
        }
    }

    /** Lets the backend's replies arrive and the screen lay out. */
    private static void settle() {
        // Pumps the main looper in 100 ms slices for about 1.5 s of wall time, sleeping 20 ms in
        // between, so replies from other threads can post back. A final idle then runs whatever is
        // still queued.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle.
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String screen, View root) {
        // Measures and lays out at exactly 1080 by 2340 pixels, so the tree has phone-sized bounds
        // before its text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        StringBuilder out = new StringBuilder("===== " + screen + " =====\n");
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone hides its whole subtree, so nothing below it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Newlines become spaces so each view prints as one line. Empty and
                // whitespace-only texts are skipped.
                out.append(text.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
