/*
 * Tests the community tab for a freshly logged-in user. It covers the three titled pages, hotspot
 * rows and the screens they open, likes, failed refresh with retry, the article and news pages,
 * search with and without a type, and requests that fail after the user has left a screen or
 * switched tabs. It also checks the image grid's drag-to-delete. CommunityScreens.page switches
 * the pager and returns a page's view; row and column locate list rows by their text; started
 * asserts the class of the next started activity and returns its intent; start builds that
 * activity. The backend data is fixed, so exact titles, counts and ids are asserted.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.CommunityScreens.column;
import static com.elrivio.lawyerSystem.client.CommunityScreens.drawable;
import static com.elrivio.lawyerSystem.client.CommunityScreens.row;
import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.CommunityScreens.start;
import static com.elrivio.lawyerSystem.client.CommunityScreens.started;
import static com.elrivio.lawyerSystem.client.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrivio.lawyerSystem.client.adapter.NineGridChooseImage;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.view.act.ArticleDetailActivity;
import com.elrivio.lawyerSystem.client.view.act.CommentListActivity;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.GirdActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewImageListActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewVideoActivity;
import com.elrivio.lawyerSystem.client.view.frg.community.CommunitySearchActivity;
import com.elrivio.lawyerSystem.client.view.frg.community.CommunitySearchResultActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The community tab (MainActivity index 2): its three pages, list rows and the search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Hotspot titles in the order the page lists them. Tests compare whole columns to this list
     * and pick entries by index: 0 has three pictures, 2 has a video, and 3 is liked and unliked.
     */
    private static final List<String> HOTSPOTS = Arrays.asList("借钱给朋友只有微信转账记录，能起诉吗？",
            "离婚时孩子抚养权怎么判？三个要点说清楚", "被传唤到派出所，这些权利要知道", "公司不签劳动合同，可以主张双倍工资",
            "交通事故私了要注意什么？", "买二手房，定金和订金不是一回事");

    /**
     * A new MainActivity with the community tab open, created for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        CommunityScreens.loginNewUser();
        main = CommunityScreens.openCommunityTab();
    }

    @Test
    public void hotspotPageShowsPostsAndOpensCommentsAuthorPicturesAndVideo() {
        // J-COMMUNITY-1: three titled pages, all kept alive.
        View tab = CommunityScreens.community(main).getView();
        TabLayout tabs = tab.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("热点", "文章", "一律资讯"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // An offscreen limit of 2 keeps both neighbours of any of the three pages alive.
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.vp_view_pager)).getOffscreenPageLimit());

        // J-COMMUNITY-2: the newest hotspot posts first, with their counts and pictures.
        View page = CommunityScreens.page(main, 0);
        RecyclerView list = page.findViewById(R.id.rv_recycler_view);
        // Comparing with equals checks the order of the titles as well as their presence.
        TestSupport.waitUntil(() -> column(list, R.id.tv_desc).equals(HOTSPOTS));
        View first = row(list, R.id.tv_desc, HOTSPOTS.get(0));
        assertEquals("张明远", text(first, R.id.tv_username));
        assertEquals("86", text(first, R.id.tv_live_count));
        // The first post's nested picture grid holds three images.
        assertEquals(3, rows((RecyclerView) first.findViewById(R.id.rv_child_recycler_view)).size());
        View video = row(list, R.id.tv_desc, HOTSPOTS.get(2));
        assertEquals(View.VISIBLE, video.findViewById(R.id.fl_video_box).getVisibility());
        // A video post shows the video box instead of the picture grid.
        assertEquals(View.GONE, video.findViewById(R.id.rv_child_recycler_view).getVisibility());

        // J-COMMUNITY-6: the comment row opens the post's comments with its like state.
        first.findViewById(R.id.ll_comment_layout).performClick();
        Intent comments = started(main, CommentListActivity.class);
        // The comment screen receives the post id and its like state in extras.
        assertEquals("c101", comments.getStringExtra("community_id"));
        assertEquals(86, comments.getIntExtra("like_count", 0));
        // The default is true, so a false result proves the extra was present and false; the like
        // count likewise uses default 0 against 86.
        assertFalse(comments.getBooleanExtra("is_like", true));

        // J-COMMUNITY-9: the avatar opens the author's profile.
        first.findViewById(R.id.civ_avatar).performClick();
        assertEquals("2001", started(main, LawyerDescActivity.class).getStringExtra("lawyer_id"));

        // J-COMMUNITY-8: a picture opens the swipeable preview at that picture.
        rows((RecyclerView) first.findViewById(R.id.rv_child_recycler_view)).get(1).performClick();
        // The second picture, at index 1, opens the preview at one-based position 2 of 3.
        PreviewImageListActivity images = start(PreviewImageListActivity.class, started(main, PreviewImageListActivity.class));
        assertEquals("2/3", text(images.getWindow().getDecorView(), R.id.tv_current));
        assertEquals(3, ((RecyclerView) images.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());

        // J-COMMUNITY-7: the video box plays the post's video full screen.
        video.findViewById(R.id.fl_video_box).performClick();
        Intent play = started(main, PreviewVideoActivity.class);
        // Only the suffix is checked, because the URL's host part comes from the backend setup.
        assertTrue(play.getStringExtra("video_url").endsWith("/files/video-103.mp4"));

        // A row reused for a post with no pictures keeps none of the earlier post's pictures.
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(first), 2);
        // The reused row's nested grid must be empty and not keep the three earlier pictures.
        assertEquals(0, rows((RecyclerView) first.findViewById(R.id.rv_child_recycler_view)).size());
    }

    @Test
    public void listLikeTogglesAndRefreshFailureRetries() {
        View page = CommunityScreens.page(main, 0);
        RecyclerView list = page.findViewById(R.id.rv_recycler_view);
        String title = HOTSPOTS.get(3);
        // The list loads asynchronously, so the test waits for the chosen row before clicking.
        TestSupport.waitUntil(() -> column(list, R.id.tv_desc).contains(title));

        // J-COMMUNITY-5: the heart likes, the list reloads with the backend's count; again unlikes.
        row(list, R.id.tv_desc, title).findViewById(R.id.iv_like).performClick();
        // Liking raises the count from 64 to 65 as reloaded from the backend, and the second click
        // takes it back to 64.
        TestSupport.waitUntil(() -> "65".equals(text(row(list, R.id.tv_desc, title), R.id.tv_live_count)));
        // drawable() compares the resource id the heart image was created from, so the liked and
        // unliked icons are told apart by resource.
        assertEquals(R.drawable.aixin1, drawable(row(list, R.id.tv_desc, title), R.id.iv_like));
        row(list, R.id.tv_desc, title).findViewById(R.id.iv_like).performClick();
        TestSupport.waitUntil(() -> "64".equals(text(row(list, R.id.tv_desc, title), R.id.tv_live_count)));
        assertEquals(R.drawable.aixin, drawable(row(list, R.id.tv_desc, title), R.id.iv_like));

        // J-COMMUNITY-2: a failed refresh shows the error view and toast; retry reloads.
        TestSupport.offline(() -> {
            ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh_layout)).autoRefresh();
            // While offline, the refresh fails and the page replaces the list with a retry text,
            // plus a network toast.
            TestSupport.waitUntil(() -> TestSupport.find(page, "加载失败，点击重试") != null);
            assertEquals("网络连接失败，请检查网络", TestSupport.toast());
        });
        // Back online after the offline block, clicking the retry text reloads the full hotspot
        // list.
        TestSupport.find(page, "加载失败，点击重试").performClick();
        TestSupport.waitUntil(() -> column(list, R.id.tv_desc).equals(HOTSPOTS));
    }

    @Test
    public void articleAndNewsPagesLoadWhenShownAndOpenTheirRows() {
        // J-COMMUNITY-3: the article page loads when first shown; a row opens the article.
        View articles = CommunityScreens.page(main, 1);
        RecyclerView list = articles.findViewById(R.id.rv_recycler_view);
        // The article page loads only when first shown, so the wait follows the page switch.
        TestSupport.waitUntil(() -> column(list, R.id.tv_title).size() == 5);
        assertEquals("民间借贷利率的司法保护上限是多少？", column(list, R.id.tv_title).get(0));
        View will = row(list, R.id.tv_title, "遗嘱的几种形式及效力");
        assertEquals("2024-05-15", text(will, R.id.tv_create_time));
        assertEquals("92", text(will, R.id.tv_live_count));
        will.performClick();
        Intent detail = started(main, ArticleDetailActivity.class);
        assertEquals("c202", detail.getStringExtra("articleId"));
        // Extras carry the article id and its like count; the default 0 shows that 92 was really
        // passed.
        assertEquals(92, detail.getIntExtra("likeCount", 0));

        // A row that showed a picture, reused for an article without pictures, hides the picture.
        assertEquals(View.VISIBLE, will.findViewById(R.id.cv_right).getVisibility());
        ((GoAdapter<CommunityResult.ListDTO>) list.getAdapter()).getItemData(0).setPicUrl(new ArrayList<>());
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(will), 0);
        assertEquals(View.GONE, will.findViewById(R.id.cv_right).getVisibility());

        // J-COMMUNITY-4: news rows open their page, or say there is none.
        View news = CommunityScreens.page(main, 2);
        RecyclerView newsList = news.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> column(newsList, R.id.tv_title).size() == 5);
        row(newsList, R.id.tv_title, "民法典宣传月活动在官渡区启动").performClick();
        // A news item with a page opens it in a web screen; the one checked next has no page and
        // only shows a toast.
        assertTrue(started(main, CommonWebActivity.class).getStringExtra("url").endsWith("/files/news-1.html"));
        row(newsList, R.id.tv_title, "反诈宣传：守护好你的银行卡").performClick();
        assertEquals("暂无详情", TestSupport.toast());
    }

    @Test
    public void searchWithoutAndWithATypeShowsMatchingRows() {
        // J-COMMUNITY-20: the search box opens the search screen; an empty keyword is refused.
        CommunityScreens.community(main).getView().findViewById(R.id.ll_search_box).performClick();
        CommunitySearchActivity search = start(CommunitySearchActivity.class, started(main, CommunitySearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        // Searching with an empty box is refused with a toast and starts nothing.
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", TestSupport.toast());
        assertEquals("最新", CommunityScreens.text(search.getWindow().getDecorView(), R.id.tv_new));
        search.findViewById(R.id.tv_article).performClick();
        // Clicking the article type once selects it and changes the hint; clicking again deselects
        // it and restores the general hint.
        assertEquals("搜索文章相关", box.getHint().toString());
        search.findViewById(R.id.tv_article).performClick();
        assertEquals("搜索更多感兴趣的内容", box.getHint().toString());

        // No type: the keyboard's search key searches 热门, shown as hotspot rows.
        box.setText("借");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent any = started(search, CommunitySearchResultActivity.class);
        // With no type chosen, the result screen is asked for the hot category.
        assertEquals("热门", any.getStringExtra("category"));
        CommunitySearchResultActivity result = start(CommunitySearchResultActivity.class, any);
        RecyclerView list = result.findViewById(R.id.rv_recycler_view);
        // The adapter check lets the wait poll before the result screen has set up its list.
        TestSupport.waitUntil(() -> list.getAdapter() != null && column(list, R.id.tv_desc).size() == 1);
        assertEquals(HOTSPOTS.get(0), column(list, R.id.tv_desc).get(0));

        // J-COMMUNITY-21: the 文章 tab searches articles; searching again needs a keyword.
        TabLayout tabs = result.findViewById(R.id.tab_layout);
        // Selecting tab 1 reloads the list with article rows, which show titles instead of
        // descriptions.
        tabs.getTabAt(1).select();
        TestSupport.waitUntil(() -> column(list, R.id.tv_title).equals(Arrays.asList("民间借贷利率的司法保护上限是多少？")));
        ((EditText) result.findViewById(R.id.et_search)).setText("");
        result.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", TestSupport.toast());

        // With a type: 文章 goes straight to article rows, which open the article.
        search.findViewById(R.id.tv_article).performClick();
        box.setText("遗嘱");
        search.findViewById(R.id.iv_search).performClick();
        Intent typed = started(search, CommunitySearchResultActivity.class);
        assertEquals("文章", typed.getStringExtra("category"));
        CommunitySearchResultActivity articles = start(CommunitySearchResultActivity.class, typed);
        RecyclerView articleList = articles.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> articleList.getAdapter() != null
                && column(articleList, R.id.tv_title).equals(Arrays.asList("遗嘱的几种形式及效力")));
        // A result screen opened for articles starts with tab 1 selected.
        assertEquals(1, ((TabLayout) articles.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        rows(articleList).get(0).performClick();
        assertEquals("c202", started(articles, ArticleDetailActivity.class).getStringExtra("articleId"));
    }

    @Test
    public void articleAndNewsPagesEndFailedLoadsKeepingTheirRows() {
        // Both pages hold five rows; OrdersTest.failedLoadsEnd runs its failed-load checks on each
        // page.
        OrdersTest.failedLoadsEnd(CommunityScreens.page(main, 1), 5);
        OrdersTest.failedLoadsEnd(CommunityScreens.page(main, 2), 5);
    }

    @Test
    public void leavingWhileTheArticlesReloadLeavesThemAlone() throws Exception {
        // A separate MainActivity controller is used so the test can pause, stop and destroy that
        // screen while a reload is in flight.
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
        other.get().findViewById(R.id.ll_community).performClick();
        TestSupport.waitUntil(() -> CommunityScreens.community(other.get()) != null && CommunityScreens.community(other.get()).getView() != null);
        View articles = CommunityScreens.page(other.get(), 1);
        OrdersTest.list(articles);
        SmartRefreshLayout srl = articles.findViewById(R.id.srl_refresh_layout);
        List<Throwable> uncaught = SilentBackend.failAfter(1, srl::autoRefresh, () -> other.pause().stop().destroy());
        // The reload that failed after the user left changed nothing of the left page.
        assertFalse(OrdersTest.statusShown(articles, "加载失败，点击重试"));
        // The list of caught throwables must be empty, which prints as "[]".
        assertEquals("[]", uncaught.toString());
    }

    @Test
    public void searchResultsKeepTheirTabAndRowsWhileRequestsFail() throws Exception {
        // Opened for 视频: the 视频 tab is the one selected, and the user can come back to it.
        Intent videos = new Intent(main, CommunitySearchResultActivity.class).putExtra("keyword", "借").putExtra("category", "视频");
        CommunitySearchResultActivity result = start(CommunitySearchResultActivity.class, videos);
        TabLayout tabs = result.findViewById(R.id.tab_layout);
        RecyclerView list = result.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter() != null && column(list, R.id.tv_video_category).contains("三分钟看懂借条怎么写"));
        // The selected tab must be the video tab, matching the category in the intent.
        assertEquals("视频", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The last tab shows the single matching article; tab 1 then brings the video rows back.
        TestSupport.waitUntil(() -> column(list, R.id.tv_title).equals(Arrays.asList("民间借贷利率的司法保护上限是多少？")));
        tabs.getTabAt(1).select();
        TestSupport.waitUntil(() -> column(list, R.id.tv_video_category).contains("三分钟看懂借条怎么写"));

        // The 文章 request still running when the user picks 热点 again is dropped: its late
        // failure leaves the hotspot rows on screen.
        tabs.getTabAt(0).select();
        TestSupport.waitUntil(() -> column(list, R.id.tv_desc).equals(Arrays.asList(HOTSPOTS.get(0))));
        List<Throwable> uncaught = SilentBackend.failAfter(1, () -> tabs.getTabAt(tabs.getTabCount() - 1).select(), () -> {
            tabs.getTabAt(0).select();
            TestSupport.waitUntil(() -> column(list, R.id.tv_desc).equals(Arrays.asList(HOTSPOTS.get(0))));
        });
        // The list stays visible after the late failure, with the hotspot row still in it.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList(HOTSPOTS.get(0)), column(list, R.id.tv_desc));
        assertEquals("[]", uncaught.toString());

        // A failed load-more ends and keeps the rows.
        SmartRefreshLayout srl = result.findViewById(R.id.srl_refresh_layout);
        // A load-more attempted while offline must finish in state None instead of hiding or
        // clearing the rows.
        TestSupport.offline(() -> {
            srl.autoLoadMore();
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList(HOTSPOTS.get(0)), column(list, R.id.tv_desc));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void imageGridDragShowsTheDeleteBarAndDropOnItDeletes() {
        // J-COMMUNITY-30, on a phone-sized screen: two images added, the first dragged onto the bar.
        GirdActivity gird = Robolectric.buildActivity(GirdActivity.class).setup().get();
        NineGridChooseImage grid = gird.findViewById(R.id.nineGridChooseImage);
        FrameLayout frame = gird.findViewById(R.id.frameLayout);
        // Clicking the add control in slot 0 adds an image; idling lets the grid rebind before the
        // next slot is used.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        View image = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The centre of the first image, in the grid's coordinates, where the drag starts.
        float x = image.getLeft() + image.getWidth() / 2f;
        float y = image.getTop() + image.getHeight() / 2f;
        // The drop point: 20 pixels above the grid's bottom edge.
        float bottom = grid.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        // The down event comes first so that the long click that follows starts a drag from this
        // touch point.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        image.performLongClick();
        assertTrue(TestSupport.find(frame, "拖拽此处删除") != null);
        // The looper is not run while the finger is down, as the drag's edge scroll posts itself on every frame.
        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 1; i <= 4; i++) {
            // Four moves, 50 ms apart, each a quarter of the way to the drop point; for example,
            // the second move puts the finger halfway between y and bottom.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y + (bottom - y) * i / 4, 0));
            // Each frame is drawn into an offscreen bitmap so the grid's drawing runs during the
            // drag.
            grid.draw(new Canvas(bitmap));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, bottom, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Dropping on the bar deletes the dragged image, leaving one of the two.
        assertEquals(1, grid.getData().size());
        // The frame is left with two children after the drop.
        assertEquals(2, frame.getChildCount());

        // Adding more images than the free slots fills the grid to its limit of nine.
        grid.addData(new ArrayList<>(Collections.nCopies(10, "https://example.com/1.jpg")));
        assertEquals(9, grid.getData().size());
    }
}
