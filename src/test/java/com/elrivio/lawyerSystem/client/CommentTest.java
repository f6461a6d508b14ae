/*
 * Exercises the comment list that opens from a hotspot post, and the reply screen of one comment,
 * against the backend chosen in setUp. Each test logs in a fresh user, whose nickname is later
 * matched against the author of a sent reply, and opens the community tab. openComments then finds
 * a hotspot row by its text and builds the CommentListActivity from the intent its comment area
 * fires. The first test seeds comments and a reply through LawyerServiceImp before it opens the
 * screen, so the first page load already sees them.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.CommunityScreens.column;
import static com.elrivio.lawyerSystem.client.CommunityScreens.row;
import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.CommunityScreens.start;
import static com.elrivio.lawyerSystem.client.CommunityScreens.started;
import static com.elrivio.lawyerSystem.client.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CommentListActivity;
import com.elrivio.lawyerSystem.client.view.act.CommentReplyListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CommentListActivity, opened from a hotspot row, and the replies of one of its comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * POST is the hotspot title that the first test opens. QUESTION is an existing comment on that
     * post, whose author and reply preview are checked.
     */
    private static final String POST = "离婚时孩子抚养权怎么判？三个要点说清楚";
    private static final String QUESTION = "孩子三岁了，父亲收入高一些会更有优势吗？";

    /**
     * The nickname loginNewUser returns for this test's user. A reply sent from the reply screen
     * must show it as its author.
     */
    private String nickname;
    /**
     * Main screen with the community tab open; openComments reads the hotspot page from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        nickname = CommunityScreens.loginNewUser();
        main = CommunityScreens.openCommunityTab();
    }

    /**
     * Waits until the hotspot page lists the post, clicks that row's comment area and starts the
     * activity from the recorded intent. The started helper asserts the intent targets
     * CommentListActivity.
     */
    private CommentListActivity openComments(String post) {
        RecyclerView list = CommunityScreens.page(main, 0).findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> column(list, R.id.tv_desc).contains(post));
        row(list, R.id.tv_desc, post).findViewById(R.id.ll_comment_layout).performClick();
        return start(CommentListActivity.class, started(main, CommentListActivity.class));
    }

    @Test
    public void commentListShowsReplyPreviewsPagesLikesThePostAndSwitchesOrder() {
        // Eleven comments more than a page: ten new ones and the seeded question.
        for (int i = 1; i <= 10; i++) {
            // blockingFirst waits for each publish to finish, so all ten comments exist before the
            // screen is opened below.
            LawyerServiceImp.getInstance().publishComment("c102", "第" + i + "条评论").blockingFirst();
        }
        // A third reply to the seeded question: the link counts every reply.
        LawyerServiceImp.getInstance().commentReply("c102", "谢谢", "m3", "晓晓妈妈").blockingFirst();
        // Opened only after the backend calls have finished, so its first page reflects all of
        // them.
        CommentListActivity screen = openComments(POST);
        RecyclerView comments = screen.findViewById(R.id.rv_recycler_view);

        // J-COMMUNITY-13: page 1 holds ten comments; loading more appends the oldest, once a failed
        // load-more has ended its footer and kept the ten.
        TestSupport.waitUntil(() -> rows(comments).size() == 10);
        // The pull layout is driven directly. autoLoadMore triggers the same load the footer does.
        SmartRefreshLayout srl = screen.findViewById(R.id.srl_refresh_layout);
        TestSupport.offline(() -> {
            srl.autoLoadMore();
            // Waiting for state None shows the footer finished after the failure instead of
            // staying in its loading state.
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        });
        // Still ten rows after the failed load: nothing was dropped or added.
        assertEquals(10, rows(comments).size());
        srl.autoLoadMore();
        // The successful load-more adds exactly one row, for eleven in total.
        TestSupport.waitUntil(() -> rows(comments).size() == 11);
        View question = row(comments, R.id.tv_content, QUESTION);
        assertEquals("晓晓妈妈", text(question, R.id.tv_username));
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_reply).getVisibility());
        assertEquals("全部3条回复", text(question, R.id.tv_reply_count));
        // A comment without replies hides its reply preview block entirely, as the first of the
        // ten new comments shows.
        assertEquals(View.GONE, row(comments, R.id.tv_content, "第1条评论").findViewById(R.id.ll_reply).getVisibility());

        // J-COMMUNITY-11: the post's like counts up, then back down.
        TextView count = CommunityScreens.outside(screen, comments, R.id.tv_like_count);
        // The count starts at 153. Each click toggles the like, so two clicks go to 154 and back
        // to 153.
        assertEquals("153", count.getText().toString());
        CommunityScreens.outside(screen, comments, R.id.ll_like).performClick();
        // The like is sent to the backend asynchronously, so the new count is polled for.
        TestSupport.waitUntil(() -> "154".equals(count.getText().toString()));
        CommunityScreens.outside(screen, comments, R.id.ll_like).performClick();
        TestSupport.waitUntil(() -> "153".equals(count.getText().toString()));

        // J-COMMUNITY-12: an empty comment is refused here too.
        screen.findViewById(R.id.tv_send).performClick();
        // TestSupport.toast() returns the text of the toast shown by the send attempt with empty
        // input.
        assertEquals("请输入内容", TestSupport.toast());

        // J-COMMUNITY-18: 最新 and 默认 swap the highlight.
        screen.findViewById(R.id.tv_new).performClick();
        // Selection is shown by a background: the chosen tab has one and the other has none.
        assertNotNull(screen.findViewById(R.id.tv_new).getBackground());
        assertNull(screen.findViewById(R.id.tv_default).getBackground());
        screen.findViewById(R.id.tv_default).performClick();
        assertNull(screen.findViewById(R.id.tv_new).getBackground());
        assertNotNull(screen.findViewById(R.id.tv_default).getBackground());
    }

    @Test
    public void repliesAreRefusedWhenEmptyThenAppendToTheAuthorOrToAReply() {
        // Uses a different hotspot post, whose comment has exactly one reply to start with.
        CommentListActivity screen = openComments("借钱给朋友只有微信转账记录，能起诉吗？");
        RecyclerView comments = screen.findViewById(R.id.rv_recycler_view);
        String question = "转账备注写了“借款”是不是更稳妥？";
        TestSupport.waitUntil(() -> column(comments, R.id.tv_content).contains(question));

        // J-COMMUNITY-15: the message icon opens the replies with the comment as header.
        row(comments, R.id.tv_content, question).findViewById(R.id.iv_message).performClick();
        // Builds the reply screen from the intent that the comment row's message icon started.
        CommentReplyListActivity replies = start(CommentReplyListActivity.class, started(screen, CommentReplyListActivity.class));
        // Header fields are read from the whole window, not from the reply list.
        View page = replies.getWindow().getDecorView();
        RecyclerView list = replies.findViewById(R.id.rv_recycler_view);
        assertEquals("昆明小陈", text(page, R.id.tv_username));
        assertEquals(question, text(page, R.id.tv_content));

        // J-COMMUNITY-16: the total and the replies, each naming whom it answers.
        TestSupport.waitUntil(() -> rows(list).size() == 1);
        assertEquals("1条回复", text(page, R.id.tv_reply_count));
        // The one existing reply's author is kept, to check the hint and reply text once that
        // reply is targeted.
        String replier = text(rows(list).get(0), R.id.tv_username);

        // J-COMMUNITY-17: an empty reply is refused; a reply goes to the author, or to a replier.
        EditText input = replies.findViewById(R.id.et_content);
        replies.findViewById(R.id.btn_send).performClick();
        // An empty input is refused with a toast, and no request is made.
        assertEquals("内容不能为空", TestSupport.toast());
        input.setText("谢谢解答");
        replies.findViewById(R.id.btn_send).performClick();
        // Sending is asynchronous; the list grows to two rows once the backend accepts the reply.
        TestSupport.waitUntil(() -> rows(list).size() == 2);
        assertEquals("2条回复", text(page, R.id.tv_reply_count));
        // The input is cleared after a successful send.
        assertEquals("", input.getText().toString());
        // With no reply targeted, the new reply is addressed to the comment's author.
        View mine = row(list, R.id.tv_content, "回复 昆明小陈:谢谢解答");
        assertEquals(nickname, text(mine, R.id.tv_username));

        // Tapping a reply's message icon retargets the input: the hint names that replier, and the
        // next send answers them.
        rows(list).get(0).findViewById(R.id.iv_message).performClick();
        assertEquals("回复:" + replier, input.getHint().toString());
        input.setText("明白了");
        replies.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> column(list, R.id.tv_content).contains("回复 " + replier + ":明白了"));
        // The header total counts every reply, so it rises from 2 to 3.
        assertEquals("3条回复", text(page, R.id.tv_reply_count));
    }
}
