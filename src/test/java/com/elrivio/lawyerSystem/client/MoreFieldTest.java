/*
 * Robolectric tests that follow the more-fields flow from MainActivity's lawyers tab into
 * MoreFieldActivity, then into ConsultTypeMoreFieldActivity and ConsultTypeActivity, and check the
 * Intents their rows start. Each test builds activities with Robolectric and waits with
 * TestSupport.waitUntil for asynchronous loads. It lays RecyclerViews out through HomeTest.layout
 * so their rows exist as child views, then reads the next started Intent from the activity's
 * shadow. The helpers list and children find the nested lists inside MoreFieldActivity's
 * fragments. started pops one started Intent and checks its target class, so successive calls
 * check successive launches in order.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.ConsultTypeActivity;
import com.elrivio.lawyerSystem.client.view.act.ConsultTypeMoreFieldActivity;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.MoreFieldActivity;
import com.elrivio.lawyerSystem.client.view.frg.HomeCivilFragment;
import com.elrivio.lawyerSystem.client.view.frg.HomeCriminalFragment;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreFieldTest {

    /**
     * Runs before every test so that no activity is built before TestSupport.useBackend has run.
     */
    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void moreFieldsListsParentsWithTheSelectedOnesChildren() {
        // J-HOME-18: lawyers tab -> category 7
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching MainActivity to the lawyers tab attaches the fragment asynchronously, which is
        // why the next line waits for the tag before reading its view.
        main.findViewById(R.id.ll_center).performClick();
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment") != null);
        View lawyers = main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment").getView();
        RecyclerView categories = lawyers.findViewById(R.id.rv_category_recycler_view);
        // Until the list is laid out it has no attached rows and getChildAt returns null, so every
        // read of rows below follows a HomeTest.layout call.
        HomeTest.layout(categories, 1080);
        // Index 7 is the category expected to open MoreFieldActivity; the two asserts after it
        // check the target class and the title extra.
        categories.getChildAt(7).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreFieldActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("更多领域", intent.getStringExtra("title"));

        // Building from the captured Intent passes its title extra on, as a real launch would.
        MoreFieldActivity more = Robolectric.buildActivity(MoreFieldActivity.class, intent).setup().get();
        // Both fragment lists are looked up right after setup; the criminal one stays empty until
        // its tab is selected, which the end of the test checks.
        RecyclerView civil = list(more, HomeCivilFragment.class);
        RecyclerView criminal = list(more, HomeCriminalFragment.class);
        TestSupport.waitUntil(() -> civil.getAdapter().getItemCount() == 7);
        HomeTest.layout(civil, 480);
        assertEquals("婚姻家庭", HomeTest.text(civil.getChildAt(0), R.id.tv_title));
        // The first parent starts expanded with three children while the second starts collapsed.
        assertEquals(3, children(civil, 0).getChildCount());
        assertEquals(View.GONE, children(civil, 1).getVisibility());
        // Expanding the second parent collapses the first, so at most one parent shows its
        // children; the relayout is needed before the rebound rows can be read.
        civil.getChildAt(1).performClick();
        HomeTest.layout(civil, 480);
        assertEquals(View.GONE, children(civil, 0).getVisibility());
        assertEquals("债务追讨", HomeTest.text(children(civil, 1).getChildAt(1), R.id.tv_title));

        // J-HOME-19: a child opens the lawyers of its field
        civil.getChildAt(0).performClick();
        // Re-expands the first parent so that its first child row is attached and can be clicked.
        HomeTest.layout(civil, 480);
        children(civil, 0).getChildAt(0).performClick();
        Intent field = shadowOf(more).getNextStartedActivity();
        assertEquals(ConsultTypeMoreFieldActivity.class.getName(), field.getComponent().getClassName());
        assertEquals("离婚纠纷", field.getStringExtra("title"));
        // The child's Intent carries the id of its parent field as parentId, and that id is what
        // the next test uses to list lawyers.
        assertEquals("f1", field.getStringExtra("parentId"));

        // The 刑事 tab loads its own parents once shown.
        ((TabLayout) more.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 is what triggers the criminal fragment's load, so the wait is on a count
        // above zero rather than on a fixed number.
        TestSupport.waitUntil(() -> criminal.getAdapter().getItemCount() > 0);
        HomeTest.layout(criminal, 480);
        assertEquals("刑事辩护", HomeTest.text(criminal.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void subFieldLawyerRowActions() {
        // J-HOME-19..23: field 婚姻家庭 (f1) matches 李静怡 and 吴佳敏
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultTypeMoreFieldActivity.class)
                .putExtra("title", "离婚纠纷").putExtra("parentId", "f1");
        // Builds the screen directly with the same extras a child click produces, so the test does
        // not depend on the more-fields flow above.
        Activity act = Robolectric.buildActivity(ConsultTypeMoreFieldActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_recycler_view);
        // The wait is on exactly two rows, the lawyers that match field f1.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        HomeTest.layout(rv, 480);
        View row = rv.getChildAt(0);
        assertEquals("李静怡律师", HomeTest.text(row, R.id.tv_lawyer_name));
        assertEquals("职业8年", HomeTest.text(row, R.id.tv_year));
        assertEquals("241", HomeTest.text(row, R.id.tv_service_num));
        // Online state 0 reads 在线, as in the lawyers tab's list of the same lawyers.
        assertEquals("在线", HomeTest.text(row, R.id.tv_live_status));
        // A row click opens the lawyer detail, keyed by the lawyer id in lawyer_id.
        row.performClick();
        assertEquals("2002", started(act, LawyerDescActivity.class).getStringExtra("lawyer_id"));
        row.findViewById(R.id.ll_go_consult).performClick();
        // The consult button opens the chat with the lawyer's phone as conversationId and with the
        // bare name as title, while the row shows the name with the 律师 suffix.
        Intent chat = started(act, ConversationActivity.class);
        assertEquals("13900000002", chat.getStringExtra("conversationId"));
        assertEquals("李静怡", chat.getStringExtra("title"));
        row.findViewById(R.id.ll_go_entrust).performClick();
        assertEquals("2002", started(act, EntrustServiceListActivity.class).getStringExtra("lawyer_id"));
        row.findViewById(R.id.ll_call_phone).performClick();
        // The call button's Intent has no component to check, so only its tel: data is compared,
        // built from the same phone as the conversation id.
        assertEquals("tel:13900000002", shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void consultTypeCardsShowTheLawyersOfTheType() {
        // J-HOME-24, 25: 借款纠纷 matches 张明远, 陈思雨 and 郑伟
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultTypeActivity.class).putExtra("title", "借款纠纷");
        // ConsultTypeActivity is found by its title extra alone, with no parentId.
        Activity act = Robolectric.buildActivity(ConsultTypeActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        HomeTest.layout(rv, 480);
        View card = rv.getChildAt(0);
        assertEquals("云南明远律师事务所", HomeTest.text(card, R.id.tv_address));
        assertEquals("在线", HomeTest.text(card, R.id.tv_online));
        // The fee and specialty texts carry fixed label prefixes, and the specialties are joined
        // with 、.
        assertEquals("咨询费用:200", HomeTest.text(card, R.id.tv_consulting_fee));
        assertEquals("擅长领域:借款纠纷、合同纠纷、公司法务", HomeTest.text(card, R.id.tv_specialty));
        card.findViewById(R.id.tv_entrust).performClick();
        assertEquals("2001", started(act, EntrustServiceListActivity.class).getStringExtra("lawyer_id"));
    }

    @Test
    public void aFailedPullToRefreshEndsTheHeaderAndShowsTheErrorView() {
        Activity field = Robolectric.buildActivity(ConsultTypeMoreFieldActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConsultTypeMoreFieldActivity.class).putExtra("title", "离婚纠纷").putExtra("parentId", "f1")).setup().get();
        Activity type = Robolectric.buildActivity(ConsultTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConsultTypeActivity.class).putExtra("title", "借款纠纷")).setup().get();
        // Both screens share the same view ids, so one loop body checks each of them.
        for (Activity screen : new Activity[]{field, type}) {
            RecyclerView rv = screen.findViewById(R.id.rv_recycler_view);
            SmartRefreshLayout srl = screen.findViewById(R.id.srl_refresh_layout);
            // Waits for the first load to succeed while online, so the failure seen below can only
            // come from the refresh.
            TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
            TestSupport.offline(() -> {
                srl.autoRefresh();
                // The header has to return to RefreshState.None as well as the retry text
                // appearing; a screen that shows the error but leaves the header spinning fails
                // this wait.
                TestSupport.waitUntil(() -> TestSupport.find(screen.getWindow().getDecorView(), "加载失败，点击重试") != null
                        && srl.getState() == RefreshState.None);
            });
        }
    }

    @Test
    public void leavingWhileTheFieldsLoadShowsNothingAfterwards() throws Exception {
        // Both tabs' requests are still on their way when the user leaves; they fail afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreFieldActivity.class).putExtra("title", "更多领域");
        ActivityController<MoreFieldActivity> more = Robolectric.buildActivity(MoreFieldActivity.class, intent);
        // SilentBackend.failAfter is given the two requests expected, the action that sends them
        // (setup plus selecting the criminal tab) and the teardown. The list it returns holds what
        // was thrown uncaught, and it must print as empty.
        List<Throwable> uncaught = SilentBackend.failAfter(2, () -> {
            more.setup();
            ((TabLayout) more.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        }, () -> more.pause().stop().destroy());
        // No toast may appear once the screen is gone, even though both requests failed.
        assertNull(TestSupport.toast());
        assertEquals("[]", uncaught.toString());
    }

    /**
     * Searches the attached fragments for one of the given type and returns its list; if none is
     * attached it throws an AssertionError naming the type.
     */
    private static RecyclerView list(MoreFieldActivity more, Class<? extends Fragment> type) {
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_recycler_view);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static RecyclerView children(RecyclerView parents, int row) {
        // row is an index among the parent list's laid-out child views, not an adapter position,
        // so callers lay the list out first.
        return parents.getChildAt(row).findViewById(R.id.rv_child_recycler_view);
    }

    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the Intent it returns, so each call checks the next
        // launch in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
