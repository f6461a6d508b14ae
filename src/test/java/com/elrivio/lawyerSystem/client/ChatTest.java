/*
 * Drives a logged-in main screen through a full chat round trip against the test backend: it opens
 * a consultation from the first lawyer row, sends a question in the conversation screen, then
 * checks that the messages tab lists that conversation and reopens it. After each click the
 * Robolectric main looper is idled, because the views post their work there. The lawyer id travels
 * from the chat intent's conversationId extra to the message list row and back to the second chat
 * intent.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void aChatOpenedFromALawyerShowsTheSentTextAndAppearsInTheMessagesList() {
        // Starts from a MainActivity that MainShellTest has already logged in, so the lawyer list
        // can load.
        MainActivity main = MainShellTest.loggedInMain().get();
        main.findViewById(R.id.ll_center).performClick();
        // The click posts the section switch to the main looper. Idling runs it, so the lawyer
        // page is attached before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lawyers = main.findViewById(R.id.rv_lawyer_recycler_view);
        // The lawyer rows arrive from the backend asynchronously, so the test polls until the
        // adapter holds at least one item instead of asserting at once.
        TestSupport.waitUntil(() -> lawyers.getAdapter() != null && lawyers.getAdapter().getItemCount() > 0);
        // Until the list is laid out it has no child views, and getChildAt(0) would return null.
        TestSupport.layout(lawyers);
        String lawyerName = ((TextView) lawyers.getChildAt(0).findViewById(R.id.tv_lawyer_name)).getText().toString();
        lawyers.getChildAt(0).findViewById(R.id.ll_go_consult).performClick();
        Intent chat = TestSupport.waitForStart(main);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        String lawyerId = chat.getStringExtra("conversationId");
        // The row name must equal the intent title plus a fixed suffix. For example, a title "X"
        // must appear in the row as "X" followed by that suffix.
        assertEquals(lawyerName, chat.getStringExtra("title") + "律师");

        // setup() takes the activity through create, start and resume, so its views exist and can
        // be filled in.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals(chat.getStringExtra("title"), ((TextView) conversation.findViewById(R.id.tv_title)).getText().toString());
        View container = conversation.findViewById(R.id.container);
        ((EditText) find(container, EditText.class)).setText("请问离婚诉讼需要准备什么材料？");
        TestSupport.click(container, "发送");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(TestSupport.find(container, "请问离婚诉讼需要准备什么材料？"));

        main.findViewById(R.id.fl_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The messages section's ListView is taken from the fragment that MainShellTest reports as
        // currently shown.
        ListView list = (ListView) find(MainShellTest.shownSection(main).getView(), ListView.class);
        TestSupport.layout(list);
        // The conversation row must show the lawyer id taken from the chat intent, as well as the
        // last sent text.
        assertNotNull(TestSupport.find(list, lawyerId));
        assertNotNull(TestSupport.find(list, "请问离婚诉讼需要准备什么材料？"));
        // Row 0 is clicked; the assertions that follow require it to be the conversation just
        // created.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity returns the intent the click recorded on the main activity.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(lawyerId, again.getStringExtra("conversationId"));
    }

    /**
     * Searches the tree depth-first in pre-order and returns the first view that is an instance of
     * type. It checks the view itself before its children, and returns null when nothing in the
     * subtree matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
