/*
 * Robolectric tests of the case-push screens, logged in with the main test account: the case list
 * reached from the mine tab, each case's message list, and a message's detail with its images and
 * file. Rows are read after HomeTest.layout gives each list a size, and the intents a screen
 * starts are used to build the next screen. pull calls the refresh or load-more listener a screen
 * registered, by reflection, and errorView finds the status view's error text by its text. The
 * failure tests switch the backend address or go offline, then check that the rows hide, the error
 * view shows and the indicator goes back to idle.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.CasePushDetailsActivity;
import com.elrivio.lawyerSystem.client.view.act.CasePushListActivity;
import com.elrivio.lawyerSystem.client.view.act.CasePushListDetailsActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewImageListActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CasePushTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
        // Each test starts logged in with the same account.
        TestSupport.login("13800000000");
    }

    @Test
    public void mineOpensCasePushesAndReadingAMessageMarksIt() {
        // J-HOME-27
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        // The mine fragment appears only after the tab tap, so the test waits for it by tag.
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mMineFragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("mMineFragment").getView().findViewById(R.id.mtv_push).performClick();
        Activity cases = Robolectric.buildActivity(CasePushListActivity.class, MoreFieldTest.started(main, CasePushListActivity.class)).setup().get();
        RecyclerView caseRows = cases.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> caseRows.getAdapter().getItemCount() == 3);
        // Gives the list a size so its rows exist as children before they are read by index.
        HomeTest.layout(caseRows, 480);
        assertEquals("王某 诉 李某 民间借贷纠纷案", HomeTest.text(caseRows.getChildAt(0), R.id.tv_title));

        // J-HOME-28: newest message first, all unread
        caseRows.getChildAt(0).performClick();
        Intent intent = MoreFieldTest.started(cases, CasePushListDetailsActivity.class);
        assertEquals("cp1", intent.getStringExtra("order_id"));
        Activity messages = Robolectric.buildActivity(CasePushListDetailsActivity.class, intent).setup().get();
        RecyclerView rows = messages.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        HomeTest.layout(rows, 480);
        // With the newest message first, the last of the three rows is the oldest, and its unread
        // badge is shown.
        assertEquals("案件已立案", HomeTest.text(rows.getChildAt(2), R.id.tv_title));
        assertEquals("2024-05-10 09:30:00", HomeTest.text(rows.getChildAt(2), R.id.tv_date));
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.tv_msg).getVisibility());

        // J-HOME-29: the list shows it read once the backend has it
        rows.getChildAt(2).performClick();
        Intent detail = MoreFieldTest.started(messages, CasePushDetailsActivity.class);
        // Lays the list out again on each poll, since the rows are rebound when the list reloads
        // with the read flag.
        TestSupport.waitUntil(() -> {
            HomeTest.layout(rows, 480);
            return rows.getChildAt(2).findViewById(R.id.tv_msg).getVisibility() == View.GONE;
        });
        // Only the tapped message turns read. The middle one keeps its badge.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_msg).getVisibility());

        Activity read = Robolectric.buildActivity(CasePushDetailsActivity.class, detail).setup().get();
        assertEquals("案件已立案", HomeTest.text(read.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2024-05-10 09:30:00", HomeTest.text(read.getWindow().getDecorView(), R.id.tv_date));
        // This message has a file, so the file row is visible and shows the file's name.
        assertEquals(View.VISIBLE, read.findViewById(R.id.ll_file).getVisibility());
        assertEquals("受理通知书.pdf", HomeTest.text(read.getWindow().getDecorView(), R.id.tv_file_name));
        RecyclerView images = read.findViewById(R.id.rv_image_list);
        HomeTest.layout(images, 480);
        assertEquals(2, images.getChildCount());
        // J-HOME-30
        images.getChildAt(1).performClick();
        Intent preview = MoreFieldTest.started(read, PreviewImageListActivity.class);
        // The preview opens at the tapped image's index, 1, and is passed both images.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(2, preview.getStringArrayListExtra("image_list").size());
        // J-HOME-31
        read.findViewById(R.id.tv_look).performClick();
        // The document button opens the file preview, and the file's URL is checked by how its
        // path ends.
        assertTrue(MoreFieldTest.started(read, PreviewWordActivity.class).getStringExtra("fileUrl").endsWith("/files/doc/acceptance-notice.pdf"));

        // A message with no attachment hides the attachment row.
        rows.getChildAt(1).performClick();
        Activity plain = Robolectric.buildActivity(CasePushDetailsActivity.class, MoreFieldTest.started(messages, CasePushDetailsActivity.class)).setup().get();
        // The row with no file becomes INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.ll_file).getVisibility());
    }

    @Test
    public void refreshReplacesTheRowsAndLoadMoreAsksForTheNextPage() {
        // Built from a plain intent with no extras, skipping the mine tab.
        Activity cases = Robolectric.buildActivity(CasePushListActivity.class).setup().get();
        RecyclerView rows = cases.findViewById(R.id.rv_recycler_view);
        SmartRefreshLayout srl = cases.findViewById(R.id.srl_refresh_layout);
        GoAdapter<?> adapter = (GoAdapter<?>) rows.getAdapter();
        TestSupport.waitUntil(() -> adapter.getItemCount() == 3);
        // Keeps the first item object so the refresh shows up by identity, because a new reply
        // brings new objects even when their content is equal.
        Object first = adapter.getDataAll().get(0);
        pull(srl, false);
        TestSupport.waitUntil(() -> adapter.getDataAll().get(0) != first);
        // Still three rows, so the refresh replaced them rather than appending.
        assertEquals(3, adapter.getItemCount());
        // The stand-in holds 3 pushes, so page 2 adds none; asking for page 1 again would double them.
        pull(srl, true);
        // Waits a fixed half second, since there is no change to wait for, and then expects the
        // count to still be three.
        long until = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > until);
        assertEquals(3, adapter.getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoads() {
        // Saves the backend address to restore it later. Nothing normally listens on loopback port
        // 1, so the screen's first load fails.
        String backend = System.getProperty("lawyer.baseUrl");
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:1/");
        Activity cases = Robolectric.buildActivity(CasePushListActivity.class).setup().get();
        RecyclerView rows = cases.findViewById(R.id.rv_recycler_view);
        TextView error = errorView(cases.findViewById(R.id.msv_status_view));
        // A failed first load shows the error view and hides the rows.
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());

        // The address is restored before the retry, so the reload reaches the backend.
        System.setProperty("lawyer.baseUrl", backend);
        // The tap runs the retry listener the screen set on the error text.
        error.performClick();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndAFailedRefreshShowsTheErrorViewBothEndingTheirIndicator() {
        Activity cases = Robolectric.buildActivity(CasePushListActivity.class).setup().get();
        Activity messages = Robolectric.buildActivity(CasePushListDetailsActivity.class,
                new Intent().putExtra("order_id", "cp1")).setup().get();
        // Both screens use the same layout ids and the same failure handling, so one loop checks
        // each of them.
        for (Activity screen : new Activity[]{cases, messages}) {
            RecyclerView rows = screen.findViewById(R.id.rv_recycler_view);
            SmartRefreshLayout srl = screen.findViewById(R.id.srl_refresh_layout);
            TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
            TestSupport.offline(() -> {
                srl.autoLoadMore();
                // A failed load-more ends the footer and keeps the three rows visible.
                TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
                assertEquals(View.VISIBLE, rows.getVisibility());
                assertEquals(3, rows.getAdapter().getItemCount());
                // A failed refresh, unlike load-more, hides the rows behind the error view.
                srl.autoRefresh();
                TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
                assertEquals(View.GONE, rows.getVisibility());
                assertEquals(View.VISIBLE, errorView(screen.findViewById(R.id.msv_status_view)).getVisibility());
            });
        }
    }

    /** Runs the refresh (or load-more) listener the screen registered on the layout, as a pull does. */
    static void pull(SmartRefreshLayout srl, boolean loadMore) {
        // Calling the stored listener skips the layout's own pull animation and state. A renamed
        // private field in the library becomes an AssertionError here.
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField(loadMore ? "mLoadMoreListener" : "mRefreshListener");
            listener.setAccessible(true);
            if (loadMore) {
                ((OnLoadMoreListener) listener.get(srl)).onLoadMore(srl);
            } else {
                ((OnRefreshListener) listener.get(srl)).onRefresh(srl);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The status view's error text, the one its retry listener is set on. */
    private static TextView errorView(ViewGroup status) {
        // Matches by text because the status view adds its children without ids. The method fails
        // if no child holds the error text.
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child instanceof TextView && "加载失败，点击重试".contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no error view");
    }
}
