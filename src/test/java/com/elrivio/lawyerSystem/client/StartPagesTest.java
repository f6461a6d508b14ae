/*
 * Robolectric tests of screens around start-up and a few device-dependent actions: declining
 * consent in the splash dialog, the user-agreement and privacy links, the register and
 * forgot-password links, video sharing without WeChat, and WeChat pay results. The link tests
 * check only the Intent each tap records. assertPage matches CommonWebActivity with its "url"
 * extra, and assertTitle also builds the started screen from that intent to read its tv_title.
 * Every test begins from useBackend, so no "agreement" flag survives from an earlier test.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.ForgetPwdActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerWorksListActivity;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.RegisterActivity;
import com.elrivio.lawyerSystem.client.view.act.SplashActivity;
import com.elrivio.lawyerSystem.client.view.act.VideoListActivity;
import com.elrivio.lawyerSystem.client.wxapi.WXPayEntryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {

    /**
     * Both links pass one of these asset URLs as the "url" extra, and CommonWebActivity loads it
     * into its web_view.
     */
    private static final String USER_AGREEMENT = "file:///android_asset/UserAgreement.html";
    private static final String PRIVACY = "file:///android_asset/Agreement.html";

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void decliningConsentClosesTheAppAndAsksAgainNextLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // txt_cancle declines consent: the splash finishes, starts no screen and leaves the flag
        // unset.
        first.findViewById(R.id.txt_cancle).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A default of false makes both a missing key and a stored false pass.
        assertFalse(SPUtils.getInstance().getBoolean("agreement", false));

        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A second launch must build a new dialog rather than leave the first one as the latest.
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void agreementPagesOpenTheirAssetFromSplashAndLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.txt_agreement).performClick();
        // This intent is kept so CommonWebActivity can be built from it at the end of the test.
        Intent userAgreement = shadowOf(splash).getNextStartedActivity();
        assertPage(userAgreement, USER_AGREEMENT);
        dialog.findViewById(R.id.txt_yisizhengce).performClick();
        assertPage(shadowOf(splash).getNextStartedActivity(), PRIVACY);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        assertPage(shadowOf(login).getNextStartedActivity(), USER_AGREEMENT);
        // ButterKnife's debounce ignores clicks until a post on the main looper re-enables them,
        // so the looper is idled between the two taps or the second would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_privacy).performClick();
        assertPage(shadowOf(login).getNextStartedActivity(), PRIVACY);

        // Building CommonWebActivity from the recorded intent shows that the web view loads the
        // URL it was given.
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, userAgreement).setup().get();
        assertEquals(USER_AGREEMENT, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void loginOpensTheRegisterAndForgotPasswordPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        assertTitle(shadowOf(login).getNextStartedActivity(), RegisterActivity.class, "注册");
        // Same debounce reset as in the link test, before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        assertTitle(shadowOf(login).getNextStartedActivity(), ForgetPwdActivity.class, "忘记密码");
    }

    @Test
    public void sharingAVideoWithoutWeChatInstalledAsksToInstallIt() {
        Activity works = Robolectric.buildActivity(LawyerWorksListActivity.class,
                new Intent().putExtra("lawyer_id", "2001")).setup().get();
        RecyclerView grid = works.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        TestSupport.layout(grid);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());

        Activity videos = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        RecyclerView pager = videos.findViewById(R.id.rv_recycler_view);
        // Laying the pager out attaches its first page, whose share button is tapped next.
        TestSupport.layout(pager);
        pager.getChildAt(0).findViewById(R.id.iv_share).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_wx_friend).performClick();
        // The Robolectric device has no WeChat installed, so choosing a friend share only shows
        // the install prompt.
        assertEquals("请先安装微信", TestSupport.toast());
        sheet.findViewById(R.id.tv_cancel).performClick();
        // tv_cancel closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void payResultsShowTheirToastAndCloseThePayScreen() {
        // Codes and toasts pair by index: 0 success, -1 error, -2 cancelled by the user. Each case
        // builds a fresh WXPayEntryActivity and calls onResp directly.
        int[] codes = {0, -1, -2};
        String[] toasts = {"支付成功", "支付错误", "用户取消支付"};
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            pay.onResp(resp);
            assertEquals(toasts[i], TestSupport.toast());
            // The pay screen finishes for every result code, not only on success.
            assertTrue(pay.isFinishing());
        }
    }

    private static void assertPage(Intent intent, String url) {
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private static void assertTitle(Intent intent, Class<? extends Activity> screen, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent itself, so the title read is the one shown
        // when it is launched this way.
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

}
