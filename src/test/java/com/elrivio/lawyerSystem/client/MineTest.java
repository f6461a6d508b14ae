/*
 * Robolectric tests of the mine section: the user's name and order badges, the screen each row
 * opens, and logout. openMine logs in through MainShellTest.loggedInMain, clicks the mine tab and
 * idles the main looper before returning. badgeShows checks one badge against a count that the
 * test fetches directly from LawyerServiceImp.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.bean.GetMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CasePushListActivity;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.ConsultantOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawsuitOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.MyFollowListActivity;
import com.elrivio.lawyerSystem.client.view.act.OtherSignFileActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.contracttemplate.ContractTemplateOrderListActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void mineShowsTheUsersNameAndTheBackendsUnreadOrderCounts() {
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.tv_goto_login);
        TestSupport.waitUntil(() -> "测试用户".equals(name.getText().toString()));
        // The expected counts come straight from the service, blocking for its first result.
        GetMineUnreadMsgResult.DataDTO counts = LawyerServiceImp.getInstance().getMineUnreadMsg().blockingFirst().getData();
        // All four badges are checked in one wait, since they may fill in at different times.
        TestSupport.waitUntil(() -> badgeShows(main, R.id.tv_daishu_msg, counts.getDaishuCount())
                && badgeShows(main, R.id.tv_hetong_msg, counts.getHetongCount())
                && badgeShows(main, R.id.tv_susong_msg, counts.getSusongCount())
                && badgeShows(main, R.id.tv_guwen_msg, counts.getGuwenCount()));
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = openMine();
        // rows and screens are parallel arrays. The last two rows both open CommonWebActivity, so
        // their urls are told apart by index i - 7: index 7 uses urls[0] and index 8 uses urls[1].
        int[] rows = {R.id.ll_allograph, R.id.rl_contract_template_order, R.id.ll_lawsuit, R.id.ll_consultant,
                R.id.mtv_other_sign_file, R.id.mtv_follow_list, R.id.mtv_push, R.id.mtv_user_agreement, R.id.mtv_privacy_policy};
        Class<?>[] screens = {AllographOrderListActivity.class, ContractTemplateOrderListActivity.class, LawsuitOrderListActivity.class,
                ConsultantOrderListActivity.class, OtherSignFileActivity.class, MyFollowListActivity.class, CasePushListActivity.class,
                CommonWebActivity.class, CommonWebActivity.class};
        String[] urls = {"file:///android_asset/UserAgreement.html", "file:///android_asset/Agreement.html"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Idling first lets the click's start be recorded before the queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == CommonWebActivity.class) {
                assertEquals(urls[i - 7], next.getStringExtra("url"));
            }
        }
        // The chat report row shows a toast and starts nothing; the loop has already drained the
        // start queue, so null proves there was no new start.
        main.findViewById(R.id.mtv_chat_report).performClick();
        assertEquals("暂未开放", TestSupport.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutAfterConfirmingEndsBothSessionsAndOpensLogin() {
        MainActivity main = openMine();
        main.findViewById(R.id.mtv_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must leave the chat session logged in as the test account.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", EMClient.getInstance().getCurrentUser());

        main.findViewById(R.id.mtv_logout).performClick();
        // Confirming must open login, store an empty authorization, clear the chat user and finish
        // MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = TestSupport.waitForStart(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("authorization"));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }

    private static MainActivity openMine() {
        MainActivity main = MainShellTest.loggedInMain().get();
        main.findViewById(R.id.rl_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A count of 0 requires the badge to be gone; any other count requires it to be visible with
     * that number as text, so 3 must show "3".
     */
    private static boolean badgeShows(MainActivity main, int id, int count) {
        TextView badge = main.findViewById(id);
        return count == 0 ? badge.getVisibility() == View.GONE
                : badge.getVisibility() == View.VISIBLE && String.valueOf(count).equals(badge.getText().toString());
    }
}
