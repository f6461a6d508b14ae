/*
 * Robolectric tests of the article detail screen, which is always opened by tapping the titled row
 * in the community tab's article list after a new user has logged in. setUp leaves the main screen
 * and that list for the tests, and openArticle builds the detail screen from the intent main
 * started, then waits until the body text has loaded. Counts are checked against the backend by
 * calling LawyerServiceImp directly. offline and a TestScheduler make requests fail or arrive only
 * after the screen is gone.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.CommunityScreens.column;
import static com.elrivio.lawyerSystem.client.CommunityScreens.row;
import static com.elrivio.lawyerSystem.client.CommunityScreens.start;
import static com.elrivio.lawyerSystem.client.CommunityScreens.started;
import static com.elrivio.lawyerSystem.client.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.ArticleDetailActivity;
import com.elrivio.lawyerSystem.client.view.act.CommentReplyListActivity;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** ArticleDetailActivity, opened from a row of the community tab's article page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static final String TITLE = "遗嘱的几种形式及效力";

    /**
     * The new user's nickname, checked later as the author of that user's comments.
     */
    private String nickname;
    private MainActivity main;
    private RecyclerView articles;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        nickname = CommunityScreens.loginNewUser();
        main = CommunityScreens.openCommunityTab();
        articles = CommunityScreens.page(main, 1).findViewById(R.id.rv_recycler_view);
        // Waits until the list holds the titled row, since every test starts by tapping it.
        TestSupport.waitUntil(() -> column(articles, R.id.tv_title).contains(TITLE));
    }

    private ArticleDetailActivity openArticle() {
        row(articles, R.id.tv_title, TITLE).performClick();
        ArticleDetailActivity detail = start(ArticleDetailActivity.class, started(main, ArticleDetailActivity.class));
        // The body counts as loaded once it contains a phrase from the article's text.
        TestSupport.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_headline_content).contains("代书遗嘱"));
        return detail;
    }

    @Test
    public void articleShowsItsBodyCountsTheViewAndTogglesTheLike() {
        // Reads the view count before opening, so the test can show that opening adds exactly one.
        int views = views();
        String author = text(row(articles, R.id.tv_title, TITLE), R.id.tv_username);

        // J-COMMUNITY-10: author, HTML body as text, and the view counted by the backend.
        ArticleDetailActivity detail = openArticle();
        View screen = detail.getWindow().getDecorView();
        RecyclerView comments = detail.findViewById(R.id.rv_comment_recycle_view);
        // Comment rows reuse the header's username, like count and like ids, so the header views
        // are looked up outside the comment list.
        assertEquals(author, ((TextView) CommunityScreens.outside(detail, comments, R.id.tv_username)).getText().toString());
        assertFalse(text(screen, R.id.tv_desc).isEmpty());
        assertTrue(text(screen, R.id.tv_headline_content).contains("代书遗嘱应当有两个以上见证人在场见证"));
        // The HTML body is shown as plain text, so no tag is left in it.
        assertFalse(text(screen, R.id.tv_headline_content).contains("<h3>"));
        // Polls because the view is recorded through a request the screen makes, not at once.
        TestSupport.waitUntil(() -> views() == views + 1);

        // J-COMMUNITY-11: a like counts up and turns red; the second tap takes it back.
        TextView count = CommunityScreens.outside(detail, comments, R.id.tv_like_count);
        ImageView heart = CommunityScreens.outside(detail, comments, R.id.iv_like);
        View like = CommunityScreens.outside(detail, comments, R.id.ll_like);
        // Starts at 92. A like makes it 93, red and with the filled heart drawable, and the second
        // tap returns it to 92 with the plain heart.
        assertEquals("92", count.getText().toString());
        like.performClick();
        TestSupport.waitUntil(() -> "93".equals(count.getText().toString()));
        assertEquals(detail.getResources().getColor(R.color.color_red), count.getCurrentTextColor());
        assertEquals(R.drawable.aixin1, shadowOf(heart.getDrawable()).getCreatedFromResId());
        like.performClick();
        TestSupport.waitUntil(() -> "92".equals(count.getText().toString()));
        assertEquals(R.drawable.aixin, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // J-COMMUNITY-19: sharing needs WeChat, which is not installed here.
        detail.findViewById(R.id.rl_share).performClick();
        assertEquals("请先安装微信", TestSupport.toast());

        // With the backend unreachable the screen shows its empty view; a tap on it reloads.
        ArticleDetailActivity[] opened = new ArticleDetailActivity[1];
        TestSupport.offline(() -> {
            row(articles, R.id.tv_title, TITLE).performClick();
            opened[0] = start(ArticleDetailActivity.class, started(main, ArticleDetailActivity.class));
            TestSupport.waitUntil(() -> TestSupport.find(opened[0].getWindow().getDecorView(), "暂无数据") != null);
        });
        ArticleDetailActivity failed = opened[0];
        // The tap happens back online, so the reload reaches the backend and fills in the body.
        TestSupport.find(failed.getWindow().getDecorView(), "暂无数据").performClick();
        TestSupport.waitUntil(() -> text(failed.getWindow().getDecorView(), R.id.tv_headline_content).contains("代书遗嘱"));
    }

    @Test
    public void aFailedCommentPageEndsTheFooterAndIsAskedForAgainAndLeavingEarlyDropsTheReplies() {
        // Posts eleven comments on the article first, so its comments span two pages of ten.
        for (int i = 1; i <= 11; i++) {
            LawyerServiceImp.getInstance().publishComment("c202", "第" + i + "条评论").blockingFirst();
        }
        ArticleDetailActivity detail = openArticle();
        RecyclerView comments = detail.findViewById(R.id.rv_comment_recycle_view);
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 10);
        SmartRefreshLayout srl = detail.findViewById(R.id.srl_refresh_layout);
        // A load-more that fails offline must end the footer and keep the ten rows.
        TestSupport.offline(() -> {
            srl.autoLoadMore();
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        });
        assertEquals(10, comments.getAdapter().getItemCount());
        // Back online, the next load-more asks for the failed page again and adds the eleventh
        // comment.
        srl.autoLoadMore();
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 11);

        // Leaving before the backend answers: the requests are held until the screen is destroyed,
        // and their replies are not applied to it.
        TestScheduler requests = new TestScheduler();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> requests);
        ActivityController<ArticleDetailActivity> left;
        try {
            row(articles, R.id.tv_title, TITLE).performClick();
            left = Robolectric.buildActivity(ArticleDetailActivity.class, started(main, ArticleDetailActivity.class)).setup();
            // The screen is destroyed before any of its requests have run.
            left.pause().stop().destroy();
        } finally {
            // The handler is reset in finally, so later code gets real threads even if building
            // the screen throws.
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
        }
        // Runs the held requests after destroy. The checks below show that the dead screen ignored
        // their replies.
        requests.triggerActions();
        TestSupport.waitUntil(() -> true);
        // The body stays empty and the comment list holds no rows, so no reply was applied to the
        // destroyed screen.
        assertEquals("", text(left.get().getWindow().getDecorView(), R.id.tv_headline_content));
        assertEquals(0, ((RecyclerView) left.get().findViewById(R.id.rv_comment_recycle_view)).getAdapter().getItemCount());
    }

    /** The article's view count as the backend reports it (the list shows "999+"). */
    private static int views() {
        // Takes the first page of ten community posts with the arguments shown and reads the
        // article post's see count. The get fails if that post is not on the page.
        return LawyerServiceImp.getInstance().getCommunityList(1, 10, 2, "", "", "").blockingFirst().getList().stream()
                .filter(p -> "c202".equals(p.getId())).findFirst().get().getSee();
    }

    @Test
    public void commentsAreRefusedWhenEmptyThenAppendLikeAndOpenReplies() {
        ArticleDetailActivity detail = openArticle();
        EditText input = detail.findViewById(R.id.et_content);
        RecyclerView comments = detail.findViewById(R.id.rv_comment_recycle_view);

        // J-COMMUNITY-12: an empty comment is refused; the send button and Done both post.
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", TestSupport.toast());
        input.setText("代书遗嘱要几个见证人？");
        detail.findViewById(R.id.tv_send).performClick();
        // J-COMMUNITY-13: the comment list under the article reloads with the new comment.
        TestSupport.waitUntil(() -> column(comments, R.id.tv_content).contains("代书遗嘱要几个见证人？"));
        // A sent comment clears the input.
        assertEquals("", input.getText().toString());
        input.setText("自书遗嘱要注意什么？");
        // The keyboard's Done action posts as well.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.waitUntil(() -> column(comments, R.id.tv_content).contains("自书遗嘱要注意什么？"));
        View mine = row(comments, R.id.tv_content, "代书遗嘱要几个见证人？");
        // The new comment row shows the logged-in user's nickname and zero likes.
        assertEquals(nickname, text(mine, R.id.tv_username));
        assertEquals("0", text(mine, R.id.tv_like_count));

        // J-COMMUNITY-14: liking a comment reloads it with the count from the backend.
        mine.findViewById(R.id.ll_like).performClick();
        // Finds the row again on each poll, since the list reloads after the like and its rows are
        // rebuilt.
        TestSupport.waitUntil(() -> "1".equals(text(row(comments, R.id.tv_content, "代书遗嘱要几个见证人？"), R.id.tv_like_count)));

        // J-COMMUNITY-15: the message icon opens the comment's replies.
        row(comments, R.id.tv_content, "代书遗嘱要几个见证人？").findViewById(R.id.iv_message).performClick();
        // The reply screen receives the comment's author, its text and the article's id.
        Intent replies = started(detail, CommentReplyListActivity.class);
        assertEquals(nickname, replies.getStringExtra("username"));
        assertEquals("代书遗嘱要几个见证人？", replies.getStringExtra("content"));
        assertEquals("c202", replies.getStringExtra("communityId"));
    }
}
