/*
 * Robolectric tests for the order lists opened from MainActivity's Mine tab: drafting (allograph),
 * lawsuit and adviser orders. Tests log in with TestSupport.login and may first create orders
 * through LawyerServiceImp with blockingFirst, so the orders exist before any list loads. They
 * then open a list with mine() and open(), pick a tab with page() and wait for its first load with
 * list(). Checks cover row buttons per state, confirmation dialogs via confirm, toasts, unread
 * badges read by badge, and the empty and error views found by statusShown. The account under
 * TEST_PHONE is shared across tests, while newPhone gives a fresh account from the PHONES counter.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.LawsuitOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Mine's drafting (代书), lawsuit and adviser order lists against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The account whose existing orders several tests read; tests that need a list holding only
     * their own orders log in with newPhone instead.
     */
    static final String TEST_PHONE = "13800000000";
    /**
     * Starts from nanoTime modulo 1,000,000 so that separate runs are unlikely to reuse the same
     * fresh accounts.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Before
    public void setUp() {
        // Runs before every test so that login and order creation in the test bodies go to the
        // backend chosen by TestSupport.useBackend.
        TestSupport.useBackend();
    }

    @Test
    public void allographTabsShowEachStateWithItsButtonsAndCallTheLawyer() {
        TestSupport.login(TEST_PHONE);
        // No order is paid in the seed: the test sets one in progress (201) and one finished (401).
        LawyerServiceImp.getInstance().submitDaishu("a5", "", "测试用户", "530111199001011234", TEST_PHONE).blockingFirst();
        // Each status change directly follows its submit, so it lands on the order just created
        // and the two changes hit two different orders.
        TestSupport.setNewestOrderStatus(TEST_PHONE, false, 201);
        LawyerServiceImp.getInstance().submitDaishu("a3", "", "测试用户", "530111199001011234", TEST_PHONE).blockingFirst();
        TestSupport.setNewestOrderStatus(TEST_PHONE, false, 401);
        // Opens the drafting list from Mine; page 0 is the tab holding every state.
        Activity list = open(mine().get(), R.id.ll_allograph);
        RecyclerView all = list(page(list, 0));
        List<String> states = new ArrayList<>();
        for (View row : TestSupport.rows(all)) {
            String state = text(row, R.id.tv_status);
            states.add(state);
            // The state text is passed as the assertion message so a failure names the row. Pay
            // and close show only on 待付款 rows, and delete only on 已取消 rows.
            assertEquals(state, state.equals("待付款"), visible(row, R.id.tv_pay));
            assertEquals(state, state.equals("待付款"), visible(row, R.id.tv_close));
            assertEquals(state, state.equals("已取消"), visible(row, R.id.tv_del));
        }
        assertTrue(states.toString(), states.containsAll(java.util.Arrays.asList("待付款", "进行中", "已完成", "已取消")));

        // Tab 3 holds only finished orders.
        RecyclerView done = list(page(list, 3));
        for (View row : TestSupport.rows(done)) {
            assertEquals("已完成", text(row, R.id.tv_status));
        }

        View unpaid = row(all, "待付款");
        unpaid.findViewById(R.id.tv_pay).performClick();
        assertNull("paying is left unfinished", shadowOf(list).getNextStartedActivity());
        unpaid.findViewById(R.id.ll_call_phone).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the row's phone text with its 律师电话： label removed, so a change to that
        // label text breaks this comparison.
        assertEquals("tel:" + text(unpaid, R.id.tv_lawyer_phone).replace("律师电话：", ""), dial.getDataString());
    }

    @Test
    public void tappingAnUnreadAllographOrderMarksItReadInTheListAndOnMine() {
        TestSupport.login(TEST_PHONE);
        ActivityController<MainActivity> main = mine();
        // The badge is filled asynchronously, so the count is taken only after it is above zero.
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_daishu_msg) > 0);
        int before = badge(main.get(), R.id.tv_daishu_msg);
        Activity list = open(main.get(), R.id.ll_allograph);
        RecyclerView all = list(page(list, 0));
        View unread = null;
        // The loop does not stop at a match, so it keeps the last row that shows the unread mark.
        for (View row : TestSupport.rows(all)) {
            if (visible(row, R.id.tv_msg)) {
                unread = row;
            }
        }
        String sn = text(unread, R.id.tv_order_num);
        unread.performClick();
        // Looks the row up again by order number because the list rebinds after the click and the
        // old view may no longer hold that order.
        TestSupport.waitUntil(() -> !visible(row(all, sn), R.id.tv_msg));

        // Pausing and resuming Mine makes it fetch the badge again, which must now be one lower.
        main.pause().resume();
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_daishu_msg) == before - 1);
    }

    @Test
    public void cancellingThenDeletingAnAllographOrder() {
        // A fresh account makes the submitted order the only row, so index 0 is that order.
        TestSupport.login(newPhone());
        LawyerServiceImp.getInstance().submitDaishu("a1", "2001", "新用户", "530111199001011234", "13911112222").blockingFirst();
        Activity list = open(mine().get(), R.id.ll_allograph);
        View root = page(list, 0);
        RecyclerView all = list(root);
        View row = TestSupport.rows(all).get(0);
        assertEquals("待付款", text(row, R.id.tv_status));
        assertEquals("¥300", text(row, R.id.tv_price));

        row.findViewById(R.id.tv_close).performClick();
        // confirm checks the dialog text before pressing OK, so a missing or different dialog
        // fails here rather than at the toast.
        confirm("确认取消订单?");
        TestSupport.waitUntil(() -> "取消成功".equals(TestSupport.toast()));
        TestSupport.waitUntil(() -> "已取消".equals(text(TestSupport.rows(all).get(0), R.id.tv_status)));
        assertTrue(visible(TestSupport.rows(all).get(0), R.id.tv_del));

        TestSupport.rows(all).get(0).findViewById(R.id.tv_del).performClick();
        confirm("确认删除订单?");
        TestSupport.waitUntil(() -> "删除成功".equals(TestSupport.toast()));
        // After deleting the only order the list must be empty and the empty view visible; the
        // next line checks that the backend list is empty too.
        TestSupport.waitUntil(() -> all.getAdapter().getItemCount() == 0 && statusShown(root, "暂无数据"));
        assertTrue(LawyerServiceImp.getInstance().getDaishuOrderList("", 1).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void allographListPagesByTenAndPullToRefreshEnds() {
        TestSupport.login(newPhone());
        // Eleven orders make two pages of ten: 10 rows first, 11 after one load-more.
        for (int i = 0; i < 11; i++) {
            LawyerServiceImp.getInstance().submitDaishu("a2", "", "新用户" + i, "530111199001011234", "13911112222").blockingFirst();
        }
        Activity list = open(mine().get(), R.id.ll_allograph);
        // Tab 1 lists unpaid orders, which is every order created above.
        View root = page(list, 1);
        RecyclerView unpaid = list(root);
        assertEquals(10, unpaid.getAdapter().getItemCount());
        SmartRefreshLayout srl = root.findViewById(R.id.srl_refresh_layout);
        srl.autoLoadMore();
        TestSupport.waitUntil(() -> unpaid.getAdapter().getItemCount() == 11 && srl.getState() == RefreshState.None);
        srl.autoRefresh();
        TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        // A refresh goes back to page one, so the count drops from 11 to 10.
        assertEquals(10, unpaid.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsPageOne() {
        TestSupport.login(newPhone());
        LawyerServiceImp.getInstance().submitDaishu("a1", "", "新用户", "530111199001011234", "13911112222").blockingFirst();
        ActivityController<MainActivity> main = mine();
        String token = SPUtils.getInstance().getString("authorization");
        // The saved token is replaced before the list opens so that its first load fails, and it
        // is restored before the retry so that the retry succeeds.
        SPUtils.getInstance().put("authorization", "expired");
        Activity list = open(main.get(), R.id.ll_allograph);
        View root = page(list, 0);
        RecyclerView all = list(root);
        assertTrue(statusShown(root, "加载失败，点击重试"));
        SPUtils.getInstance().put("authorization", token);
        ArrayList<View> retry = new ArrayList<>();
        root.findViewsWithText(retry, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        // The retry view is found by its text, and clicking it must load page one again and show
        // the list.
        retry.get(0).performClick();
        TestSupport.waitUntil(() -> all.getAdapter().getItemCount() == 1 && all.getVisibility() == View.VISIBLE);
        assertEquals("待付款", text(TestSupport.rows(all).get(0), R.id.tv_status));
    }

    @Test
    public void lawsuitOrdersShowContractAndRiskButtonsByFileState() {
        TestSupport.login(TEST_PHONE);
        Activity list = open(mine().get(), R.id.ll_lawsuit);
        RecyclerView all = list(page(list, 0));
        View draft = row(all, "初版合同");
        View fin = row(all, "终版合同");
        // The draft contract row shows the risk and cancel buttons, while the final contract row
        // shows the risk button without cancel.
        assertTrue(visible(draft, R.id.tv_risks_book) && visible(draft, R.id.tv_close_order));
        assertTrue(visible(fin, R.id.tv_risks_book) && !visible(fin, R.id.tv_close_order));
        assertTrue(!visible(draft, R.id.tv_user_sign));
        assertEquals("支付金额：5000", text(draft, R.id.tv_pay_price));

        // The two risk buttons open different screens: the draft's opens PreviewWordActivity with
        // a PDF file URL, the final's opens CommonWebActivity with an HTML page.
        draft.findViewById(R.id.tv_risks_book).performClick();
        Intent risk = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewWordActivity.class.getName(), risk.getComponent().getClassName());
        assertTrue(risk.getStringExtra("fileUrl").endsWith("%E6%B0%91%E4%BA%8B%E6%A1%88%E4%BB%B6%E9%A3%8E%E9%99%A9%E5%91%8A%E7%9F%A5%E4%B9%A6.pdf"));
        fin.findViewById(R.id.tv_risks_book).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/files/risk-notice.html"));

        fin.findViewById(R.id.tv_last_contract).performClick();
        Intent finalDoc = shadowOf(list).getNextStartedActivity();
        assertEquals("终版合同", finalDoc.getStringExtra("title"));
        assertTrue(finalDoc.getStringExtra("fileUrl").endsWith("/files/doc/entrust-contract-final.pdf"));

        // Opening the draft shows the (unfinished) sign button on that row only until the list reloads.
        draft.findViewById(R.id.tv_last_contract).performClick();
        Intent draftDoc = shadowOf(list).getNextStartedActivity();
        assertEquals("初版合同", draftDoc.getStringExtra("title"));
        assertTrue(draftDoc.getStringExtra("fileUrl").endsWith("/files/doc/entrust-contract-draft.pdf"));
        // Opening the draft contract reveals the sign button on that row, so the row is found
        // again rather than reused.
        assertTrue(visible(row(all, "初版合同"), R.id.tv_user_sign));
        row(all, "初版合同").findViewById(R.id.tv_user_sign).performClick();
        assertNull("signing is left unfinished", shadowOf(list).getNextStartedActivity());

        SmartRefreshLayout srl = page(list, 0).findViewById(R.id.srl_refresh_layout);
        srl.autoRefresh();
        TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        // After the reload the sign button is hidden again.
        assertTrue(!visible(row(all, "初版合同"), R.id.tv_user_sign));
        for (View row : TestSupport.rows(all)) {
            // In every row the contract and risk buttons are shown or hidden together.
            assertEquals(visible(row, R.id.tv_last_contract), visible(row, R.id.tv_risks_book));
        }

        // Tab 2 holds finished lawsuit orders, and each one's contract button reads 终版合同.
        RecyclerView finished = list(page(list, 2));
        for (View row : TestSupport.rows(finished)) {
            assertEquals("终版合同", text(row, R.id.tv_last_contract));
        }
    }

    @Test
    public void adviserOrdersShowTheContractWithoutRiskNoticeAndMarkRead() {
        TestSupport.login(TEST_PHONE);
        ActivityController<MainActivity> main = mine();
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_guwen_msg) > 0);
        int before = badge(main.get(), R.id.tv_guwen_msg);
        Activity list = open(main.get(), R.id.ll_consultant);
        RecyclerView all = list(page(list, 0));
        View draft = row(all, "初版合同");
        // Adviser rows have no risk notice button, and the lawyer label starts with 委托律师：.
        assertTrue(!visible(draft, R.id.tv_risks_book));
        assertTrue(text(draft, R.id.tv_lawyer_name).startsWith("委托律师："));
        String sn = text(draft, R.id.tv_order_num);
        assertTrue("unread in the seed", visible(draft, R.id.tv_msg));
        draft.performClick();
        TestSupport.waitUntil(() -> !visible(row(all, sn), R.id.tv_msg));
        main.pause().resume();
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_guwen_msg) == before - 1);
    }

    @Test
    public void cancellingAnEntrustOrderHidesItsCancelButton() {
        TestSupport.login(newPhone());
        String user = SPUtils.getInstance().getString("user");
        // A fresh lawsuit order shows cancel but no contract button, since it has no contract yet.
        LawyerServiceImp.getInstance().submitLawsuitOrder("2001", "2001-1", 0, "530111199001011234", "新用户(原告)", "13911112222", 5, user).blockingFirst();
        Activity list = open(mine().get(), R.id.ll_lawsuit);
        RecyclerView all = list(page(list, 0));
        assertTrue(visible(TestSupport.rows(all).get(0), R.id.tv_close_order));
        assertTrue(!visible(TestSupport.rows(all).get(0), R.id.tv_last_contract));

        TestSupport.rows(all).get(0).findViewById(R.id.tv_close_order).performClick();
        confirm("确认取消订单?");
        TestSupport.waitUntil(() -> "委托已取消".equals(TestSupport.toast()));
        TestSupport.waitUntil(() -> !visible(TestSupport.rows(all).get(0), R.id.tv_close_order));
        // After cancelling, the backend's entrust list for the same user, queried with these
        // arguments, holds no orders.
        assertEquals(0, LawyerServiceImp.getInstance().entrustOrderList(user, 1, "1", "5").blockingFirst().getEntrustOrder().size());
    }

    @Test
    public void failedAllographLoadsEndAndTheNextLoadMoreAsksForTheSamePage() {
        TestSupport.login(newPhone());
        for (int i = 0; i < 11; i++) {
            LawyerServiceImp.getInstance().submitDaishu("a2", "", "新用户" + i, "530111199001011234", "13911112222").blockingFirst();
        }
        // Eleven drafting orders give 10 rows on the unpaid tab (index 1), and 11 once page two
        // loads.
        failedLoadsEnd(page(open(mine().get(), R.id.ll_allograph), 1), 11);
    }

    @Test
    public void failedLawsuitAndAdviserLoadsEndAndTheNextLoadMoreAsksForTheSamePage() {
        TestSupport.login(newPhone());
        String user = SPUtils.getInstance().getString("user");
        for (int i = 0; i < 11; i++) {
            // Each loop pass creates one lawsuit and one adviser order, so each list has eleven
            // orders and two pages.
            LawyerServiceImp.getInstance().submitLawsuitOrder("2001", "2001-1", 0, "530111199001011234", "新用户(原告)", "13911112222", 5, user).blockingFirst();
            LawyerServiceImp.getInstance().submitAdvisorOrder("2001", "2001-4", user, 1, "530111199001011234", "新用户", "", "昆明", "13911112222", "").blockingFirst();
        }
        ActivityController<MainActivity> main = mine();
        failedLoadsEnd(page(open(main.get(), R.id.ll_lawsuit), 0), 11);
        failedLoadsEnd(page(open(main.get(), R.id.ll_consultant), 0), 11);
    }

    @Test
    public void leavingWhileTheLawsuitListReloadsLeavesItAlone() throws Exception {
        TestSupport.login(TEST_PHONE);
        ActivityController<MainActivity> main = mine();
        // The lawsuit list is started by hand from the captured Intent so the test keeps its
        // ActivityController for the lifecycle calls.
        main.get().findViewById(R.id.ll_lawsuit).performClick();
        Intent next = TestSupport.waitForStart(main.get());
        ActivityController<LawsuitOrderListActivity> lawsuits = Robolectric.buildActivity(LawsuitOrderListActivity.class, next).setup();
        View root = page(lawsuits.get(), 0);
        // Waits for the first load to end before starting the refresh.
        list(root);
        SmartRefreshLayout srl = root.findViewById(R.id.srl_refresh_layout);
        // Exactly one request, the refresh, fails after pause, stop and destroy have run.
        List<Throwable> uncaught = SilentBackend.failAfter(1, srl::autoRefresh, () -> lawsuits.pause().stop().destroy());
        // The reload that failed after the user left changed nothing of the left page.
        assertFalse(statusShown(root, "加载失败，点击重试"));
        assertEquals("[]", uncaught.toString());
    }

    // ---- helpers shared by the order, template and signed-file tests ----

    /**
     * With the backend unreachable, a load-more ends and keeps the page's rows; with it back, the
     * next load-more brings the list to rowsAfter (the same page asked for again). A pull-to-refresh
     * with the backend unreachable ends too, on the error view.
     */
    static void failedLoadsEnd(View root, int rowsAfter) {
        RecyclerView rv = list(root);
        // The count before the failed load-more, which that load-more must leave unchanged.
        int rows = rv.getAdapter().getItemCount();
        SmartRefreshLayout srl = root.findViewById(R.id.srl_refresh_layout);
        // TestSupport.offline runs the block with the backend unreachable, and only the block.
        TestSupport.offline(() -> {
            srl.autoLoadMore();
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
            assertEquals(rows, rv.getAdapter().getItemCount());
            // A failed load-more keeps the rows shown and does not switch to the error view.
            assertFalse(statusShown(root, "加载失败，点击重试"));
        });

        srl.autoLoadMore();
        // Reaching rowsAfter shows that the failed page was asked for again. With 11 orders, 10
        // rows are shown and page two failed; retrying page two gives 11, while a counter that had
        // moved on would ask for page three and stay at 10.
        TestSupport.waitUntil(() -> srl.getState() == RefreshState.None && rv.getAdapter().getItemCount() == rowsAfter);

        TestSupport.offline(() -> {
            srl.autoRefresh();
            // A failed refresh, unlike a failed load-more, ends on the error view.
            TestSupport.waitUntil(() -> srl.getState() == RefreshState.None && statusShown(root, "加载失败，点击重试"));
        });
    }

    static String newPhone() {
        // Takes the last seven digits of the counter behind a fixed 1366 prefix; a counter of
        // 123457 gives 13660123457, eleven digits.
        return String.format("1366%07d", PHONES.incrementAndGet() % 10000000);
    }

    /** MainActivity on the Mine tab. */
    static ActivityController<MainActivity> mine() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_mine).performClick();
        // Runs pending main-thread work so the Mine tab has finished switching before callers
        // click its views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the view and starts the screen it opens. */
    static Activity open(Activity from, int viewId) {
        // Needs a view that starts an activity, since started waits for that launch.
        from.findViewById(viewId).performClick();
        return started(from);
    }

    static Activity started(Activity from) {
        // TestSupport.waitForStart returns the Intent the activity started, which then names the
        // class to build.
        Intent next = TestSupport.waitForStart(from);
        try {
            // Builds whatever activity the Intent names by loading its class by name, with the
            // Intent passed on so extras reach it.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Selects the tab and returns its page's view. */
    static View page(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Selecting the tab and idling the looper lets the pager attach that page before its view
        // is read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.vp_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The page's list once its first load has ended. */
    static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_recycler_view);
        // The first load has ended once there are rows, the empty view or the error view; the wait
        // ends on any of the three.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0 || statusShown(root, "暂无数据") || statusShown(root, "加载失败，点击重试"));
        return rv;
    }

    static boolean statusShown(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            // Only a visible match counts, so a hidden empty or error view reads as not shown.
            if (v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The first row showing the text in any of its views. */
    static View row(RecyclerView rv, String text) {
        // The row search covers only rows that TestSupport.rows returns, and the first row with a
        // visible match wins.
        for (View row : TestSupport.rows(rv)) {
            ArrayList<View> views = new ArrayList<>();
            row.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : views) {
                if (v.getVisibility() == View.VISIBLE) {
                    return row;
                }
            }
        }
        // Fails with the text searched for when no row shows it.
        throw new AssertionError("no row shows " + text);
    }

    static View view(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean visible(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int badge(Activity main, int id) {
        TextView v = main.findViewById(id);
        // A hidden badge counts as 0; a visible one must hold a whole number or parseInt throws.
        return v.getVisibility() == View.VISIBLE ? Integer.parseInt(v.getText().toString()) : 0;
    }

    /** Checks the latest dialog's message and presses its positive button. */
    static void confirm(String message) {
        // Idles the looper first so that the dialog opened by the click is the latest one.
        ShadowLooper.idleMainLooper();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The cast assumes the dialog is an androidx AlertDialog; any other dialog fails with a
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) latest;
        TextView msg = dialog.findViewById(android.R.id.message);
        assertEquals(message, msg.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
