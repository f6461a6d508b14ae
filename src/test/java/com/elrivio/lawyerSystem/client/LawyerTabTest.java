/*
 * Robolectric tests of the lawyer section that MainActivity shows after its centre button is
 * clicked, each run against the backend TestSupport selects before the activity is built. Each
 * test clicks that button and reaches the section's view through lawyerTab. It then reads lawyer
 * names row by row with names and finds the highlighted category by its text colour with
 * checkedCategory. serviceNum asks LawyerServiceImp directly for a lawyer's service count, so
 * clicks on a card can be checked against the backend as well as the screen.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.LawyerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerLibSearchActivity;
import com.elrivio.lawyerSystem.client.view.act.MoreFieldActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lawyer tab (MainActivity centre button) and the lawyer search. */
@RunWith(RobolectricTestRunner.class)
public class LawyerTabTest {

    /**
     * A fresh activity per test, built in setUp, so no test sees another's tab or list state.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        // setup() runs create, start and resume, so the tab buttons exist before any test clicks
        // them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void categoriesFilterTheListAndRefreshGoesBackToTheFirst() {
        // The centre button switches to the lawyer fragment; lawyerTab idles the main looper so
        // that switch has run before the view is read.
        main.findViewById(R.id.ll_center).performClick();
        View tab = lawyerTab();
        RecyclerView lawyers = tab.findViewById(R.id.rv_lawyer_recycler_view);
        RecyclerView categories = tab.findViewById(R.id.rv_category_recycler_view);
        // The first category's lawyers, in order, reused after the refresh and after the last cell
        // is clicked, because both must leave this list on screen.
        List<String> loan = Arrays.asList("张明远律师", "陈思雨律师", "郑伟律师");
        // The list loads asynchronously, so the test waits; comparing whole lists checks both the
        // members and their order.
        TestSupport.waitUntil(() -> names(lawyers).equals(loan));
        // Eight category cells: indexes 0 to 6 filter the list, and index 7 opens the other
        // fields.
        assertEquals(8, rows(categories).size());
        View first = rows(lawyers).get(0);
        // The type header is visible on the first row and gone on the second, so a category's
        // header shows once above its group.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_type_container).getVisibility());
        assertEquals("借款纠纷", text(first, R.id.tv_type_name));
        assertEquals(View.GONE, rows(lawyers).get(1).findViewById(R.id.ll_type_container).getVisibility());
        // checkedCategory returns -1 when no cell is highlighted, so 0 proves that the first cell
        // is the highlighted one.
        assertEquals(0, checkedCategory(categories));

        // Cell 1 reloads the list with that category, which has a single lawyer.
        rows(categories).get(1).performClick();
        TestSupport.waitUntil(() -> names(lawyers).equals(Arrays.asList("李静怡律师")));
        assertEquals("婚姻继承", text(rows(lawyers).get(0), R.id.tv_type_name));
        assertEquals(1, checkedCategory(categories));

        // J-LAWYER-4: pull to refresh reloads the first category and moves the highlight back.
        ((SmartRefreshLayout) tab.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        TestSupport.waitUntil(() -> names(lawyers).equals(loan));
        assertEquals(0, checkedCategory(categories));

        // J-LAWYER-3: the last cell opens the other fields instead of filtering.
        rows(categories).get(7).performClick();
        // getNextStartedActivity takes the next recorded start off Robolectric's queue, so each
        // click's Intent is checked once.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreFieldActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("更多领域", more.getStringExtra("title"));
        // The list is unchanged, proving the last cell opened a screen without filtering.
        assertEquals(loan, names(lawyers));
    }

    @Test
    public void aCardOpensTheProfileChatDialerAndServices() {
        main.findViewById(R.id.ll_center).performClick();
        RecyclerView lawyers = lawyerTab().findViewById(R.id.rv_lawyer_recycler_view);
        // The list must be non-empty before row 0 is taken as the card.
        TestSupport.waitUntil(() -> !names(lawyers).isEmpty());
        View card = rows(lawyers).get(0);
        int views = serviceNum();

        card.performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(LawyerDescActivity.class.getName(), profile.getComponent().getClassName());
        // The profile and entrust screens must both receive the same lawyer_id for this card.
        assertEquals("2001", profile.getStringExtra("lawyer_id"));

        card.findViewById(R.id.ll_go_consult).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13900000001", chat.getStringExtra("conversationId"));
        // The default of 0 makes a missing chatType extra fail the check.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // The count rises through a backend request, so the test waits instead of asserting at
        // once.
        TestSupport.waitUntil(() -> serviceNum() == views + 1);

        card.findViewById(R.id.ll_call_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        TestSupport.waitUntil(() -> serviceNum() == views + 2);

        card.findViewById(R.id.ll_go_entrust).performClick();
        Intent entrust = shadowOf(main).getNextStartedActivity();
        assertEquals(EntrustServiceListActivity.class.getName(), entrust.getComponent().getClassName());
        assertEquals("2001", entrust.getStringExtra("lawyer_id"));
    }

    @Test
    public void searchListsMatchesOrTheEmptyViewAndRetriesAfterAnError() {
        main.findViewById(R.id.ll_center).performClick();
        lawyerTab().findViewById(R.id.ll_search).performClick();
        // Robolectric records a started activity without launching it, so the search screen is
        // built from the Intent that the search bar produced.
        LawyerLibSearchActivity search = LawyerScreens.start(LawyerLibSearchActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.rv_recycler_view);
        EditText box = search.findViewById(R.id.et_search);

        box.setText("刑事辩护");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> names(list).equals(Arrays.asList("王建国律师", "周子航律师", "何志强律师")));
        // Search results hide the type header even on the first row, unlike the tab's list.
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.ll_type_container).getVisibility());

        box.setText("没有这位律师");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitUntil(() -> TestSupport.find(search.getWindow().getDecorView(), "暂无数据") != null);

        // An empty box searches the default district.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank query must return eight lawyers.
        TestSupport.waitUntil(() -> names(list).size() == 8);

        // While offline, the refresh must show the retry text and the network toast.
        TestSupport.offline(() -> {
            ((SmartRefreshLayout) search.findViewById(R.id.srl_refresh_layout)).autoRefresh();
            TestSupport.waitUntil(() -> TestSupport.find(search.getWindow().getDecorView(), "加载失败，点击重试") != null);
            assertEquals("网络连接失败，请检查网络", TestSupport.toast());
        });
        // The retry click comes after the offline block, so it reaches the backend; the wait then
        // needs both the retry text gone and the eight rows back.
        TestSupport.find(search.getWindow().getDecorView(), "加载失败，点击重试").performClick();
        TestSupport.waitUntil(() -> TestSupport.find(search.getWindow().getDecorView(), "加载失败，点击重试") == null
                && names(list).size() == 8);

        search.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /**
     * Idles the main looper so pending fragment transactions commit. It asserts that the tagged
     * fragment exists and is visible, so a wrong tab fails here and not on a missing view.
     */
    private View lawyerTab() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment");
        assertNotNull(f);
        assertTrue(f.isVisible());
        return f.getView();
    }

    /**
     * Collects each row's lawyer name in the order rows returns them, so the result can be
     * compared with an expected list.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) {
            names.add(text(row, R.id.tv_lawyer_name));
        }
        return names;
    }

    /**
     * A cell counts as highlighted when its title is black. The assertion inside the loop fails on
     * a second black cell, so the result is the single highlighted index, or -1 when no cell is
     * highlighted.
     */
    private int checkedCategory(RecyclerView categories) {
        int black = ContextCompat.getColor(main, R.color.black);
        int checked = -1;
        List<View> cells = rows(categories);
        for (int i = 0; i < cells.size(); i++) {
            if (((TextView) cells.get(i).findViewById(R.id.tv_title)).getCurrentTextColor() == black) {
                assertEquals(-1, checked);
                checked = i;
            }
        }
        return checked;
    }

    /**
     * Searches by name for the first lawyer of the first category and blocks for the first result.
     * The service count comes back as a string and is parsed. An empty result throws
     * IndexOutOfBoundsException, and a non-numeric count throws NumberFormatException.
     */
    private static int serviceNum() {
        return Integer.parseInt(LawyerServiceImp.getInstance().getLawyerList("张明远", "", 1, "").blockingFirst()
                .getLawyerList().get(0).getServiceNum());
    }
}
