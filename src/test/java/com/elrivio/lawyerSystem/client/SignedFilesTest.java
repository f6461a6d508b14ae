package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.OrdersTest.list;
import static com.elrivio.lawyerSystem.client.OrdersTest.mine;
import static com.elrivio.lawyerSystem.client.OrdersTest.open;
import static com.elrivio.lawyerSystem.client.OrdersTest.page;
import static com.elrivio.lawyerSystem.client.OrdersTest.row;
import static com.elrivio.lawyerSystem.client.OrdersTest.statusShown;
import static com.elrivio.lawyerSystem.client.OrdersTest.text;
import static com.elrivio.lawyerSystem.client.OrdersTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine's "other signed files" screen: its two tabs and opening a file. */
@RunWith(RobolectricTestRunner.class)
public class SignedFilesTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void otherFilesShowTheirSignStateAndOpenTheFile() {
        TestSupport.login(OrdersTest.TEST_PHONE);
        // OrdersTest.TEST_PHONE is a phone with files in the seed data, so both header rows exist
        // on page 0.
        Activity files = open(mine().get(), R.id.mtv_other_sign_file);
        RecyclerView other = list(page(files, 0));
        View unsigned = row(other, "未签字文件");
        assertTrue(text(unsigned, R.id.tv_content).contains("签字文件:起诉状"));
        View signed = row(other, "已签字文件");
        assertTrue(text(signed, R.id.tv_content).contains("签字文件:解除委托合同协议书"));
        // Before the tap the unsigned row keeps its user-sign button hidden; the last check of
        // this test shows it after the preview was opened.
        assertTrue(!visible(unsigned, R.id.tv_user_sign));

        unsigned.findViewById(R.id.tv_no_sign_file).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // would return a later start or null.
        Intent doc = shadowOf(files).getNextStartedActivity();
        assertEquals(PreviewWordActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("起诉状", doc.getStringExtra("title"));
        assertTrue(doc.getStringExtra("fileUrl").endsWith("/files/doc/indictment.pdf"));
        // The row is looked up again by its header, so the check reads the list as it is bound
        // after the tap.
        assertTrue(visible(row(other, "未签字文件"), R.id.tv_user_sign));
    }

    @Test
    public void terminationFilesOpenTheTerminationAgreement() {
        TestSupport.login(OrdersTest.TEST_PHONE);
        Activity files = open(mine().get(), R.id.mtv_other_sign_file);
        // On page 1 the unsigned row names the contract, but opening it previews the termination
        // agreement file.
        RecyclerView cancel = list(page(files, 1));
        View row = row(cancel, "未签字文件");
        assertTrue(text(row, R.id.tv_content).contains("合同编号:刑事辩护委托合同"));
        row.findViewById(R.id.tv_no_sign_file).performClick();
        Intent doc = shadowOf(files).getNextStartedActivity();
        assertEquals("解除委托合同协议书", doc.getStringExtra("title"));
        assertTrue(doc.getStringExtra("fileUrl").endsWith("/files/doc/relieve-agreement.pdf"));
    }

    @Test
    public void failedLoadsOfBothTabsEnd() {
        TestSupport.login(OrdersTest.TEST_PHONE);
        Activity files = open(mine().get(), R.id.mtv_other_sign_file);
        View other = page(files, 0);
        // Each tab is handed its own row count from the first, successful load.
        OrdersTest.failedLoadsEnd(other, list(other).getAdapter().getItemCount());
        View cancel = page(files, 1);
        OrdersTest.failedLoadsEnd(cancel, list(cancel).getAdapter().getItemCount());
    }

    @Test
    public void aNewUserHasNoSignedFiles() {
        // With a phone that has no files in the seed data, neither tab gets rows and both show the
        // empty status.
        TestSupport.login(OrdersTest.newPhone());
        Activity files = open(mine().get(), R.id.mtv_other_sign_file);
        View other = page(files, 0);
        list(other);
        assertTrue(statusShown(other, "暂无数据"));
        View cancel = page(files, 1);
        list(cancel);
        assertTrue(statusShown(cancel, "暂无数据"));
    }
}
