/*
 * Robolectric tests that drive the document-drafting screens against the backend, from the offers
 * screen reached through the home tab to a category's own list and the entrust form. Screens are
 * reached either the way a user would, through the home fragment's tile, or directly from an
 * intent when a test must hold or cut requests before the screen exists. Intents that a screen
 * starts are read back through Robolectric's shadow and used to build the next screen.
 * TestSupport's holdRequest and offline decide when replies arrive or whether they fail, and
 * waitUntil polls until the screen shows the expected rows.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.TestSupport.click;
import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.LawyerScreens.text;
import static com.elrivio.lawyerSystem.client.LawyerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.bean.DaishuOrderListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographEntrustSubmitActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographListActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Document drafting (代书): the home tile's offers, a category's offers and the entrust form. */
@RunWith(RobolectricTestRunner.class)
public class AllographTest {

    /**
     * The identity number the form accepts. The refusal test also types a different number, which
     * the form rejects.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Before
    public void setUp() {
        // Points the app at the backend before each test so the screens' requests reach it.
        TestSupport.useBackend();
    }

    @Test
    public void theHomeTileListsCategoriesTabsAndPagedOffers() {
        AllographActivity allograph = openFromHome();
        RecyclerView offers = allograph.findViewById(R.id.rv_select_recycler_view);
        TabLayout tabs = allograph.findViewById(R.id.tab_layout);
        // The category grid shows eight entries and the tab row five. The second tab is the one
        // selected later.
        assertEquals(8, rows(allograph.findViewById(R.id.rv_category_recycler_view)).size());
        assertEquals(5, tabs.getTabCount());
        assertEquals("起诉状", tabs.getTabAt(1).getText().toString());
        // The first tab's offers come ten to a page, and one load-more adds four more, fourteen in
        // all.
        TestSupport.waitUntil(() -> rows(offers).size() == 10);
        ((SmartRefreshLayout) allograph.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        TestSupport.waitUntil(() -> rows(offers).size() == 14);

        // Selecting the second tab replaces the list with that tab's three offers, in the
        // backend's order.
        tabs.getTabAt(1).select();
        TestSupport.waitUntil(() -> firms(offers).equals(Arrays.asList("云南明远律师事务所", "云南春城律师事务所", "云南法桥律师事务所")));
        // The first offer's price is shown with a currency sign in front.
        assertEquals("¥300", text(rows(offers).get(0), R.id.tv_price));

        // Tapping an offer row opens the lawyer's profile, with the row's lawyer id passed as the
        // lawyer_id extra.
        rows(offers).get(0).performClick();
        Intent profile = shadowOf(allograph).getNextStartedActivity();
        assertEquals(LawyerDescActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2001", profile.getStringExtra("lawyer_id"));

        // J-LAWYER-26: customer service.
        allograph.findViewById(R.id.tv_services).performClick();
        // The service button opens a chat screen, with the conversation id passed as an extra.
        Intent chat = shadowOf(allograph).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000000", chat.getStringExtra("conversationId"));
        // Back only finishes the screen and starts nothing else.
        allograph.findViewById(R.id.iv_back).performClick();
        assertTrue(allograph.isFinishing());
    }

    @Test
    public void lateRepliesLeaveTheOffersOfTheShownTab() {
        // The category grid answers only after the first tab's offers are shown.
        Runnable categories = TestSupport.holdRequest(0);
        AllographActivity allograph = open();
        RecyclerView offers = allograph.findViewById(R.id.rv_select_recycler_view);
        TestSupport.waitUntil(() -> rows(offers).size() == 10);
        categories.run();
        TestSupport.waitUntil(() -> rows(allograph.findViewById(R.id.rv_category_recycler_view)).size() == 8);
        // The late category reply must leave the offers already shown alone, so there are still
        // ten.
        assertEquals(10, rows(offers).size());

        // The first tab's offers are asked for twice at the start (on its selection and after the tabs);
        // one of the two answers only after the user has moved to 起诉状.
        Runnable firstTab = TestSupport.holdRequest(2);
        AllographActivity switched = open();
        RecyclerView switchedOffers = switched.findViewById(R.id.rv_select_recycler_view);
        TestSupport.waitUntil(() -> rows(switchedOffers).size() == 10);
        ((TabLayout) switched.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.waitUntil(() -> rows(switchedOffers).size() == 3);
        firstTab.run();
        // Drains the main looper so the released reply is applied, if it is applied at all, before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list still holds the second tab's three offers, so a reply for a tab that is no
        // longer shown was dropped.
        assertEquals(Arrays.asList("云南明远律师事务所", "云南春城律师事务所", "云南法桥律师事务所"), firms(switchedOffers));
    }

    @Test
    public void pullingUpAfterAFailureEndsAndAsksForTheFailedPageAgain() {
        // With the backend unreachable no tab arrives; pulling up for more just ends.
        TestSupport.offline(() -> {
            AllographActivity offline = open();
            SmartRefreshLayout offlineRefresh = offline.findViewById(R.id.srl_refresh_layout);
            offlineRefresh.autoLoadMore();
            // Waiting first for the state to leave None and then to return to it proves that the
            // load-more started and its indicator ended, rather than never starting.
            TestSupport.waitUntil(() -> offlineRefresh.getState() != RefreshState.None);
            TestSupport.waitUntil(() -> offlineRefresh.getState() == RefreshState.None);
        });

        AllographActivity allograph = open();
        RecyclerView offers = allograph.findViewById(R.id.rv_select_recycler_view);
        SmartRefreshLayout refresh = allograph.findViewById(R.id.srl_refresh_layout);
        TestSupport.waitUntil(() -> rows(offers).size() == 10);
        // The second page fails while offline. The load-more after it, back online, must ask for
        // that page again, because only then does the count reach fourteen.
        TestSupport.offline(() -> {
            refresh.autoLoadMore();
            TestSupport.waitUntil(() -> refresh.getState() != RefreshState.None);
            TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
        });
        refresh.autoLoadMore();
        TestSupport.waitUntil(() -> rows(offers).size() == 14);
    }

    @Test
    public void aCategoryListsItsOwnOffers() {
        AllographActivity allograph = openFromHome();
        // The sixth category opens its list screen, with the category id passed as the id extra.
        rows(allograph.findViewById(R.id.rv_category_recycler_view)).get(5).performClick();
        Intent next = shadowOf(allograph).getNextStartedActivity();
        assertEquals("w6", next.getStringExtra("id"));
        AllographListActivity list = LawyerScreens.start(AllographListActivity.class, next);
        // The list screen's title is the name of the chosen category.
        assertEquals("遗嘱代书", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView offers = list.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> firms(offers).equals(Arrays.asList("云南正衡律师事务所")));
        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        TestSupport.waitUntil(() -> !((SmartRefreshLayout) list.findViewById(R.id.srl_refresh_layout)).isRefreshing());
        assertEquals(Arrays.asList("云南正衡律师事务所"), firms(offers));

        rows(offers).get(0).performClick();
        // Offer rows here also open the lawyer profile, passing that offer's lawyer id.
        assertEquals("2009", shadowOf(list).getNextStartedActivity().getStringExtra("lawyer_id"));
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anEntrustedOfferBecomesMyDraftingOrder() {
        // Logs in with this test's own account, so the order list read at the end can be expected
        // to hold exactly one order.
        TestSupport.login("13700000031");
        AllographEntrustSubmitActivity form = entrustForm();
        assertEquals("填写代书相关信息", text(form.getWindow().getDecorView(), R.id.tv_title));
        type(form, R.id.et_username, "林小雨");
        type(form, R.id.et_id_card, ID_CARD);
        type(form, R.id.et_phone, "13711112222");
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishes only after a successful submit, and it leaves a success toast.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("提交代书成功", TestSupport.toast());

        // Reads the orders straight from the service, blocking for the first reply, to check that
        // the stored order has the second tab's category and the offer's lawyer.
        List<DaishuOrderListResult.DataDTO.ListDTO> orders = LawyerServiceImp.getInstance()
                .getDaishuOrderList("", 1).blockingFirst().getData().getList();
        assertEquals(1, orders.size());
        assertEquals("起诉状", orders.get(0).getWriteName());
        assertEquals("张明远", orders.get(0).getLawyer());
    }

    @Test
    public void eachDraftingFormCheckRefusesItsField() {
        AllographEntrustSubmitActivity form = entrustForm();
        expect(form, "请输入个人姓名");
        type(form, R.id.et_username, "林小雨");
        expect(form, "请输入身份证号码");
        type(form, R.id.et_id_card, "110105194912310029");
        expect(form, "请输入正确的身份证号码");
        type(form, R.id.et_id_card, ID_CARD);
        expect(form, "请输入联系方式");
        // A phone number that is present but refused, so this submit trips the last check, the
        // format one.
        type(form, R.id.et_phone, "23711112222");
        expect(form, "请输入正确的联系方式");
        // None of the refused submits closed the form.
        assertFalse(form.isFinishing());
    }

    /**
     * Starts the main screen, taps the home fragment's drafting tile and builds the activity the
     * tile started. It then waits until the grid shows eight entries and at least one offer row
     * exists.
     */
    private static AllographActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment").getView(), "代书");
        AllographActivity allograph = LawyerScreens.start(AllographActivity.class, shadowOf(main).getNextStartedActivity());
        TestSupport.waitUntil(() -> rows(allograph.findViewById(R.id.rv_category_recycler_view)).size() == 8
                && !rows(allograph.findViewById(R.id.rv_select_recycler_view)).isEmpty());
        return allograph;
    }

    /**
     * Starts the screen straight from an explicit intent, skipping home, so a test can hold or cut
     * requests before the screen asks for anything.
     */
    private static AllographActivity open() {
        return LawyerScreens.start(AllographActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllographActivity.class));
    }

    /** The form as the first offer of the 起诉状 tab opens it. */
    private static AllographEntrustSubmitActivity entrustForm() {
        AllographActivity allograph = openFromHome();
        RecyclerView offers = allograph.findViewById(R.id.rv_select_recycler_view);
        ((TabLayout) allograph.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.waitUntil(() -> rows(offers).size() == 3);
        rows(offers).get(0).findViewById(R.id.tv_entrust).performClick();
        Intent next = shadowOf(allograph).getNextStartedActivity();
        // The entrust button passes the offer's id and its lawyer's id to the form.
        assertEquals("a1", next.getStringExtra("id"));
        assertEquals("2001", next.getStringExtra("lawyer_id"));
        return LawyerScreens.start(AllographEntrustSubmitActivity.class, next);
    }

    /**
     * Collects each row's firm text in list order, so a tab's offers can be compared as a whole.
     */
    private static List<String> firms(RecyclerView offers) {
        List<String> firms = new ArrayList<>();
        for (View row : rows(offers)) {
            firms.add(text(row, R.id.tv_address));
        }
        return firms;
    }

    /**
     * Submits the form and compares the toast it leaves, which names the check that refused it.
     */
    private static void expect(AllographEntrustSubmitActivity form, String message) {
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(message, TestSupport.toast());
    }
}
