/*
 * Robolectric tests of MainActivity as the app shell: tab switching, the jump broadcast into the
 * lawyer section, unread badges, the update check and download, and the expired-token return to
 * login. loggedInMain drives the splash and login screens for real and builds MainActivity from
 * the Intent that login starts, returning the controller so tests can drive lifecycle steps.
 * shownSection names the section on screen by finding the single unhidden fragment in the
 * container. MineTest reuses both static helpers.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.utils.VersionUtil;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.SplashActivity;
import com.elrivio.lawyerSystem.client.view.frg.MessageFragment;
import com.elrivio.lawyerSystem.client.view.frg.MineFragment;
import com.elrivio.lawyerSystem.client.view.frg.NewHomeFragment;
import com.elrivio.lawyerSystem.client.view.frg.NewLawyerFragment;
import com.elrivio.lawyerSystem.client.view.frg.community.CommunityFragment;
import com.elrivio.lawyersystem.common.service.account.bean.ApkVersionn;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void eachTabShowsItsSectionAndOnlyCommunityKeepsVideosPlaying() {
        MainActivity main = loggedInMain().get();
        // Records each stop_play broadcast that LocalBroadcastManager delivers on the main looper.
        List<String> stops = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stops.add(intent.getAction());
            }
        }, new IntentFilter("stop_play"));
        // tabs, sections and stopsAfter are parallel arrays read at the same index.
        int[] tabs = {R.id.fl_msg, R.id.ll_community, R.id.rl_mine, R.id.ll_center, R.id.ll_home};
        Class<?>[] sections = {MessageFragment.class, CommunityFragment.class, MineFragment.class, NewLawyerFragment.class, NewHomeFragment.class};
        // Running totals of stop_play broadcasts. They rise by one after the messages, mine,
        // lawyer and home clicks and stay at 1 after community, so every tab but community stops
        // playback.
        int[] stopsAfter = {1, 1, 2, 3, 4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the fragment switch and any broadcast land before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sections[i], shownSection(main).getClass());
            assertEquals(stopsAfter[i], stops.size());
        }
    }

    @Test
    public void freeConsultOnHomeJumpsToTheLawyerSectionWithNoTabHighlighted() {
        // J-HOME-4: the 免费咨询 tile sends the "jump" broadcast that MainActivity answers.
        ActivityController<MainActivity> controller = loggedInMain();
        MainActivity main = controller.get();
        View home = shownSection(main).getView();
        // The home content appears asynchronously, so the tile is found by its text only once it
        // exists.
        TestSupport.waitUntil(() -> TestSupport.find(home, "免费咨询") != null);
        TestSupport.click(home, "免费咨询");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewLawyerFragment.class, shownSection(main).getClass());
        // After the jump none of the four side tabs keeps its highlight colour; all of them show
        // the normal colour.
        int normal = ContextCompat.getColor(main, R.color.color_font_F6);
        for (int id : new int[]{R.id.tv_home, R.id.tv_msg, R.id.tv_community, R.id.tv_mine}) {
            assertEquals(normal, ((TextView) main.findViewById(id)).getCurrentTextColor());
        }

        // A jump that arrives while Main is stopped, its state saved, shows the lawyers on return.
        main.findViewById(R.id.ll_home).performClick();
        // The broadcast arrives after onSaveInstanceState, when a plain fragment commit would
        // throw. The assertion after restart and resume checks that the jump still takes effect.
        controller.pause().stop().saveInstanceState(new Bundle());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("jump"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        assertEquals(NewLawyerFragment.class, shownSection(main).getClass());
    }

    @Test
    public void unreadChatsShowOnTheMessagesTabAndOrdersDotTheMineTab() {
        ActivityController<MainActivity> controller = loggedInMain();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_unread_msg);
        // No badge shows before any chat arrives.
        assertEquals(View.GONE, badge.getVisibility());
        // Two incoming messages from two different senders, so the badge must read 2.
        EMClient.getInstance().chatManager().receiveTextMessage("13900000002", "您好，材料收到了");
        EMClient.getInstance().chatManager().receiveTextMessage("13900000003", "明天开庭");
        // The badge is checked only after a pause and resume, the point at which the test expects
        // it to be refreshed.
        controller.pause().resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // Mine reads the order badges from the backend and marks its tab when any is unread.
        main.findViewById(R.id.rl_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.v_unread_mine_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void updateIsDueOnlyWhenTheServersVersionCodeIsHigher() {
        MainActivity main = loggedInMain().get();
        // The assertions treat a server code of "2" as above the installed version and "1" as not;
        // an ApkVersionn with no App counts as no update.
        assertTrue(VersionUtil.isUpdateApp(main, version("2")));
        assertFalse(VersionUtil.isUpdateApp(main, version("1")));
        assertFalse(VersionUtil.isUpdateApp(main, new ApkVersionn()));
    }

    @Test
    public void anOlderInstalledVersionDownloadsTheServersApkAndOpensTheInstaller() {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Sets the installed version code to 0 before MainActivity starts, so the server's version
        // is higher and the startup check begins the download.
        installed.setLongVersionCode(0);
        MainActivity main = loggedInMain().get();
        // The title is checked too, because the latest dialog could be a different one.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "正在下载新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Once the installer Intent has started, the download dialog must be closed.
        Intent install = TestSupport.waitForStart(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInvalidTokenSendsTheUserBackToLogin() throws Exception {
        // LocalBroadcastManager keeps its first Application in a static field; in the app there is
        // one per process, here one per test, so the receivers must get this test's one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // Clearing the static field makes the next getInstance build a manager for this test's
        // Application.
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity main = loggedInMain().get();
        // The token is replaced after login, so the next backend call, made when the mine tab
        // opens, is refused.
        SPUtils.getInstance().put("authorization", "expired-token");
        main.findViewById(R.id.rl_mine).performClick();
        // The login start comes from outside MainActivity, so it is read from the Application's
        // queue: peek leaves it queued, and getNextStartedActivity then takes it.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", TestSupport.toast());
    }

    /** Logs in with the fixed test account through the real screens and starts the MainActivity it opens. */
    static ActivityController<MainActivity> loggedInMain() {
        // Stored in SPUtils before the splash screen is built, so the agreement already reads as
        // accepted.
        SPUtils.getInstance().put("agreement", true);
        // Splash opens the login screen after its pause; that start is taken here, before the login's.
        TestSupport.waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartAndLoginTest.type(login, "13800000000", "123456");
        ((RadioButton) login.findViewById(R.id.rb_checked)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = TestSupport.waitForStart(login);
        // Waits until login has stored a lawyer name, so that session data exists before
        // MainActivity is built.
        TestSupport.waitUntil(() -> !SPUtils.getInstance().getString("lawyerName").isEmpty());
        // The controller is returned after setup, so tests can pause, stop or restart the
        // activity.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The one section fragment MainActivity shows in its container. */
    static Fragment shownSection(MainActivity main) {
        // The assertion fails when two unhidden fragments share the container. A null result,
        // meaning none is shown, makes the callers' getClass() throw.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Builds a server version that carries only an App with the given code string.
     */
    private static ApkVersionn version(String code) {
        ApkVersionn.App app = new ApkVersionn.App();
        app.setCode(code);
        ApkVersionn v = new ApkVersionn();
        v.setApp(app);
        return v;
    }
}
