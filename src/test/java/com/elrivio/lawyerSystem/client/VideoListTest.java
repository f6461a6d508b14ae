/*
 * Robolectric tests of VideoListActivity reached as a user reaches it. setUp logs in, opens lawyer
 * 2001's works list, waits for its three items, taps the second and builds VideoListActivity from
 * the started intent. The pager is laid out at 480 by 800, so one page is attached and
 * getChildAt(0) is the video on screen. The tests then use that page's like, comment, share and
 * avatar buttons, check that JZVideoPlayerManager keeps the shown player current, and check the
 * request for the next page at the end of the list.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.CommentListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerWorksListActivity;
import com.elrivio.lawyerSystem.client.view.act.VideoListActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * setUp assigns both fields afresh for each test.
     */
    private Activity video;
    private RecyclerView pager;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        TestSupport.login("13800000000");
        // J-HOME-32: 张明远's works hold three videos; the second is tapped.
        Intent works = new Intent(RuntimeEnvironment.getApplication(), LawyerWorksListActivity.class).putExtra("lawyer_id", "2001");
        Activity list = Robolectric.buildActivity(LawyerWorksListActivity.class, works).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The rows must be laid out before the tap, or child 1 would not exist.
        HomeTest.layout(rows, 480);
        rows.getChildAt(1).performClick();
        Intent intent = MoreFieldTest.started(list, VideoListActivity.class);
        // The "index" extra carries the adapter position of the tapped row.
        assertEquals(1, intent.getIntExtra("index", -1));
        video = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        pager = video.findViewById(R.id.rv_recycler_view);
        layoutPage();
    }

    @Test
    public void theTappedVideoIsShownAndItsButtonsAct() {
        View item = pager.getChildAt(0);
        // The only attached child is at adapter position 1, so the pager opened at the tapped
        // video rather than the first.
        assertEquals(1, pager.getChildAdapterPosition(item));
        String likes = HomeTest.text(item, R.id.tv_like_count_);
        // J-HOME-34: like, then unlike
        item.findViewById(R.id.ll_like).performClick();
        TestSupport.waitUntil(() -> !likes.equals(HomeTest.text(item, R.id.tv_like_count_)));
        // A like raises the count by one and swaps the heart to ic_aixin1; a second tap returns to
        // the first count and ic_aixin2.
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(HomeTest.text(item, R.id.tv_like_count_)));
        assertEquals(R.drawable.ic_aixin1, shadowOf(((ImageView) item.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        item.findViewById(R.id.ll_like).performClick();
        TestSupport.waitUntil(() -> likes.equals(HomeTest.text(item, R.id.tv_like_count_)));
        assertEquals(R.drawable.ic_aixin2, shadowOf(((ImageView) item.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        // J-HOME-35
        item.findViewById(R.id.ll_msg).performClick();
        Intent comments = MoreFieldTest.started(video, CommentListActivity.class);
        assertEquals("c302", comments.getStringExtra("community_id"));
        // The default of 0 differs from -1, so this passes only when the extra was put as -1.
        assertEquals(-1, comments.getIntExtra("like_count", 0));
        // J-HOME-36: the share sheet hands the video to WeChat, absent on the test device
        item.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_wx_friend).performClick();
        assertEquals("请先安装微信", TestSupport.toast());
        // J-HOME-37
        item.findViewById(R.id.civ_avatar).performClick();
        // This start is read from the application's shadow, where it is recorded rather than on
        // the video activity.
        assertEquals("2001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("lawyer_id"));
    }

    @Test
    public void onlyTheShownVideoPlaysWhenAnotherRowIsBound() {
        JZVideoPlayer shown = pager.getChildAt(0).findViewById(R.id.js_video_view);
        assertSame(shown, JZVideoPlayerManager.getCurrentJzvd());
        // A row bound off screen, as when it is prefetched or recycled, leaves the shown video playing.
        RecyclerView.ViewHolder next = pager.getAdapter().createViewHolder(pager, 0);
        ((RecyclerView.Adapter) pager.getAdapter()).bindViewHolder(next, 2);
        assertSame(shown, JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() {
        // J-HOME-33: the request is seen through its failure, as the stand-in has no second page.
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:1/");
        // Scrolling to the last position, index 2, makes the screen ask for the next page, which
        // fails against the closed port set just above.
        pager.smoothScrollToPosition(2);
        // Each pass lays the pager out again so the smooth scroll moves forward; the wait ends
        // when the failed load hides the pager.
        TestSupport.waitUntil(() -> {
            layoutPage();
            return pager.getVisibility() == View.GONE;
        });
        // The failure also shows the network-error toast.
        assertEquals("网络连接失败，请检查网络", TestSupport.toast());
    }

    private void layoutPage() {
        // A 480 by 800 frame fits exactly one full page, which the tests rely on when they read
        // child 0.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
    }
}
