/*
 * Covers a lawyer's profile screen, following and unfollowing, the follow list reached from the
 * Mine tab, and a lawyer's works grid. openProfileFromTheLawyerTab and openFollowListFromMine
 * click through MainActivity and start the activity from the intent it fires, while openProfile
 * builds a profile directly from a lawyer id. Follow state is kept by the backend, so a change
 * made on one screen is checked on freshly opened ones. drawnTexts reads a chart's contents by
 * recording the strings it draws.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.LawyerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerWorksListActivity;
import com.elrivio.lawyerSystem.client.view.act.MyFollowListActivity;
import com.elrivio.lawyerSystem.client.view.act.VideoListActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A lawyer's profile (charts, follow), the follow list reached from Mine, and a lawyer's works. */
@RunWith(RobolectricTestRunner.class)
public class LawyerProfileTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void theProfileShowsDetailsTimelineAndBothCharts() {
        LawyerDescActivity desc = openProfileFromTheLawyerTab();
        TestSupport.waitUntil(() -> "张明远律师简介".equals(text(desc.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("关注", text(desc.getWindow().getDecorView(), R.id.tv_follow_text));
        // Four timeline rows: the firm first and the personal introduction last.
        List<View> line = rows(desc.findViewById(R.id.rv_line_recycler_view));
        assertEquals(4, line.size());
        assertEquals("云南明远律师事务所", text(line.get(0), R.id.tv_title));
        assertEquals("15301201110234567", text(line.get(1), R.id.tv_desc));
        assertEquals("借款纠纷、合同纠纷、公司法务", text(line.get(2), R.id.tv_desc));
        assertEquals("个人简介", text(line.get(3), R.id.tv_title));

        // The bar chart's counts and case-type labels are checked from one draw. The pie chart is
        // redrawn on each poll until both percentages and both labels appear, and its two
        // percentages add up to 100.
        List<String> bars = drawnTexts(desc.findViewById(R.id.bc_chart_case));
        assertTrue(bars.toString(), bars.containsAll(Arrays.asList("86", "3", "42", "5", "民事案件", "刑事案件", "执行案件", "行政案件")));
        TestSupport.waitUntil(() -> drawnTexts(desc.findViewById(R.id.pc_chart_case)).containsAll(
                Arrays.asList("89.0 %", "云南", "11.0 %", "其他")));
    }

    @Test
    public void anUnreachableBackendShowsTheErrorViewAndRetryLoadsTheProfile() {
        // A one-element array lets the lambda hand out the activity it builds, since a captured
        // local must be effectively final.
        LawyerDescActivity[] opened = new LawyerDescActivity[1];
        // Only the opening runs offline. The retry click below runs after the block, so it reaches
        // the backend and loads the profile.
        TestSupport.offline(() -> {
            opened[0] = Robolectric.buildActivity(LawyerDescActivity.class,
                    new Intent().putExtra("lawyer_id", "2003")).setup().get();
            TestSupport.waitUntil(() -> TestSupport.find(opened[0].getWindow().getDecorView(), "加载失败，点击重试") != null);
        });
        LawyerDescActivity desc = opened[0];
        TestSupport.find(desc.getWindow().getDecorView(), "加载失败，点击重试").performClick();
        TestSupport.waitUntil(() -> "王建国律师简介".equals(text(desc.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals(4, rows(desc.findViewById(R.id.rv_line_recycler_view)).size());
        desc.findViewById(R.id.iv_back).performClick();
        assertTrue(desc.isFinishing());
    }

    @Test
    public void followingAddsTheLawyerToMyFollowsAndUnfollowingRemovesIt() {
        // Not logged in: the follow tap fails with a toast and the label keeps its unfollowed
        // text.
        LawyerDescActivity guest = openProfile("2001");
        guest.findViewById(R.id.ll_follow_container).performClick();
        TestSupport.waitUntil(() -> "操作失败".equals(TestSupport.toast()));
        assertEquals("关注", text(guest.getWindow().getDecorView(), R.id.tv_follow_text));

        TestSupport.login("13700000011");
        LawyerDescActivity desc = openProfile("2001");
        desc.findViewById(R.id.ll_follow_container).performClick();
        TestSupport.waitUntil(() -> "已关注".equals(text(desc.getWindow().getDecorView(), R.id.tv_follow_text)));
        // A newly opened profile also shows the lawyer as followed, so the state came from the
        // backend and not only from the tapped view.
        assertEquals("已关注", text(openProfile("2001").getWindow().getDecorView(), R.id.tv_follow_text));
        MyFollowListActivity follows = openFollowListFromMine();
        TestSupport.waitUntil(() -> names(follows).equals(Arrays.asList("张明远")));

        // Tapping the same container again unfollows, and a newly opened follow list then shows
        // its empty view.
        desc.findViewById(R.id.ll_follow_container).performClick();
        TestSupport.waitUntil(() -> "关注".equals(text(desc.getWindow().getDecorView(), R.id.tv_follow_text)));
        MyFollowListActivity after = openFollowListFromMine();
        TestSupport.waitUntil(() -> TestSupport.find(after.getWindow().getDecorView(), "暂无数据") != null);
    }

    @Test
    public void theFollowListPagesChatsAndUnfollowsAfterConfirming() {
        String user = TestSupport.login("13700000012");
        // Twelve follows through the service, more than the ten rows the first page shows.
        for (int i = 1; i <= 12; i++) {
            LawyerServiceImp.getInstance().followLawyer(0, String.valueOf(2000 + i), user).blockingFirst();
        }
        MyFollowListActivity follows = openFollowListFromMine();
        assertEquals("我的关注", text(follows.getWindow().getDecorView(), R.id.tv_title));
        TestSupport.waitUntil(() -> names(follows).size() == 10);
        // Lawyer 2001, followed first, ends up at index 11 after paging, so the list runs from the
        // most recently followed.
        assertEquals("何志强", names(follows).get(0));
        // A load-more that fails ends its footer and keeps the rows; the next one asks for the same page.
        SmartRefreshLayout srl = follows.findViewById(R.id.srl_refresh_layout);
        // The block waits for the footer to settle back to the idle state before going back
        // online.
        TestSupport.offline(() -> {
            srl.autoLoadMore();
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        });
        assertEquals(View.VISIBLE, follows.findViewById(R.id.rv_recycler_view).getVisibility());
        assertEquals(10, names(follows).size());
        // Back online, the repeated page request brings the two remaining rows.
        srl.autoLoadMore();
        TestSupport.waitUntil(() -> names(follows).size() == 12);
        assertEquals("张明远", names(follows).get(11));

        View first = rows(follows.findViewById(R.id.rv_recycler_view)).get(0);
        first.findViewById(R.id.tv_free_consult).performClick();
        Intent chat = shadowOf(follows).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation id is the lawyer's phone number.
        assertEquals("13900000012", chat.getStringExtra("conversationId"));
        assertEquals("何志强", chat.getStringExtra("title"));

        first.findViewById(R.id.tv_close_follow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The idle lets the dialog's pending main-looper work run before its buttons are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves all twelve rows.
        assertEquals(12, names(follows).size());
        first.findViewById(R.id.tv_close_follow).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the list holds ten rows, not eleven, so it was reloaded from the first
        // page. The removed first row's followers move up, which the checks at index 0 and 5
        // confirm.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "取消关注成功".equals(TestSupport.toast()) && names(follows).size() == 10
                && "刘洪涛".equals(names(follows).get(5)));
        assertEquals("冯雪", names(follows).get(0));
    }

    @Test
    public void aLawyersWorksShowTheirCountAndOpenTheVideos() {
        LawyerWorksListActivity works = Robolectric.buildActivity(LawyerWorksListActivity.class,
                new Intent().putExtra("lawyer_id", "2001")).setup().get();
        RecyclerView grid = works.findViewById(R.id.rv_recycler_view);
        // The header shows the owner's name and a count label built from the number of works.
        TestSupport.waitUntil(() -> rows(grid).size() == 3);
        assertEquals("张明远", text(works.getWindow().getDecorView(), R.id.tv_username));
        assertEquals("作品3", text(works.getWindow().getDecorView(), R.id.tv_count));

        rows(grid).get(1).performClick();
        Intent video = shadowOf(works).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2001", video.getStringExtra("lawyer_id"));
        // The extras carry the tapped position and the whole list of three works.
        assertEquals(1, video.getIntExtra("index", -1));
        assertEquals(3, ((List<?>) video.getSerializableExtra("info")).size());

        // A row reused for a work without pictures shows no picture.
        View first = rows(grid).get(0);
        ((GoAdapter<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs>) grid.getAdapter()).getItemData(2).setPicUrl(new ArrayList<>());
        ((RecyclerView.Adapter) grid.getAdapter()).bindViewHolder(grid.getChildViewHolder(first), 2);
        // The first row's holder was rebound to item 2 after that item's picture list was emptied,
        // so the image must be cleared rather than left from the earlier binding.
        assertNull(((ImageView) first.findViewById(R.id.iv_image)).getDrawable());
    }

    private static LawyerDescActivity openProfileFromTheLawyerTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_center).performClick();
        // The idle lets the tab switch commit before the lawyer fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lawyers = main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment")
                .getView().findViewById(R.id.rv_lawyer_recycler_view);
        // Waits for the lawyers to load, then opens the first one's profile from the intent its
        // row fired.
        TestSupport.waitUntil(() -> !rows(lawyers).isEmpty());
        rows(lawyers).get(0).performClick();
        return LawyerScreens.start(LawyerDescActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static LawyerDescActivity openProfile(String lawyerId) {
        LawyerDescActivity desc = Robolectric.buildActivity(LawyerDescActivity.class,
                new Intent().putExtra("lawyer_id", lawyerId)).setup().get();
        // An empty timeline means the profile has not loaded yet; the wait ends once it has rows.
        TestSupport.waitUntil(() -> !rows(desc.findViewById(R.id.rv_line_recycler_view)).isEmpty());
        return desc;
    }

    private static MyFollowListActivity openFollowListFromMine() {
        // A new MainActivity on each call, so the Mine tab and the follow list it opens load
        // afresh.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("mMineFragment").getView();
        assertNotNull(mine);
        mine.findViewById(R.id.mtv_follow_list).performClick();
        return LawyerScreens.start(MyFollowListActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Collects the username text of each row TestSupport.rows returns, in list order.
     */
    private static List<String> names(MyFollowListActivity follows) {
        List<String> names = new ArrayList<>();
        for (View row : rows(follows.findViewById(R.id.rv_recycler_view))) {
            names.add(text(row, R.id.tv_username));
        }
        return names;
    }

    /** The texts the chart draws at a 1000 x 700 size. */
    private static List<String> drawnTexts(View chart) {
        List<String> texts = new ArrayList<>();
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 700);
        // Only the drawText(String, float, float, Paint) overload is recorded. It does not call
        // super, so those strings are not painted, and text drawn through other overloads is
        // missed.
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
