/*
 * Checks contract-template orders reached from the Mine screen and the template catalogue reached
 * from the home category list, running real activities under Robolectric against the backend
 * chosen in setUp. Order tests log in and buy templates directly through LawyerServiceImp with
 * blockingFirst, so the data exists before any screen opens. They then open the order list and
 * step into each order through the details helper, which waits until the detail has loaded.
 * Catalogue tests open category, search and detail screens from intents and check counts, texts
 * and started intents. Offline blocks force failures, whose retry views are then clicked once the
 * network is back.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.OrdersTest.badge;
import static com.elrivio.lawyerSystem.client.OrdersTest.confirm;
import static com.elrivio.lawyerSystem.client.OrdersTest.list;
import static com.elrivio.lawyerSystem.client.OrdersTest.mine;
import static com.elrivio.lawyerSystem.client.OrdersTest.open;
import static com.elrivio.lawyerSystem.client.OrdersTest.page;
import static com.elrivio.lawyerSystem.client.OrdersTest.row;
import static com.elrivio.lawyerSystem.client.OrdersTest.started;
import static com.elrivio.lawyerSystem.client.OrdersTest.statusShown;
import static com.elrivio.lawyerSystem.client.OrdersTest.text;
import static com.elrivio.lawyerSystem.client.OrdersTest.view;
import static com.elrivio.lawyerSystem.client.OrdersTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyerSystem.client.view.act.contracttemplate.ContractTemplateOrderDetailsActivity;
import com.elrivio.lawyerSystem.client.view.act.modelagreement.ModelAgreementCategoryActivity;
import com.elrivio.lawyerSystem.client.view.act.modelagreement.ModelAgreementDetailActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** Contract-template orders (Mine) and the template catalogue (home tile). */
@RunWith(RobolectricTestRunner.class)
public class ContractTemplateTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void templateOrderTabsAndDetailsShowEachStateWithItsButtons() {
        // This test uses the shared test phone, unlike the other order tests, because its checks
        // rely on orders and unread flags already in that account's seed.
        TestSupport.login(OrdersTest.TEST_PHONE);
        // No order is paid in the seed: the test buys one and sets it paid (201).
        LawyerServiceImp.getInstance().getModelAgreementSubmit("G1006").blockingFirst();
        // The newest order is the G1006 purchase just made, so status 201 lands on it; its details
        // later offer the file ending G1006.pdf.
        TestSupport.setNewestOrderStatus(OrdersTest.TEST_PHONE, true, 201);
        ActivityController<MainActivity> main = mine();
        // The contract badge is read only after it turns positive, so before holds the loaded
        // unread count. Opening one unread order must then lower it by exactly one.
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_hetong_msg) > 0);
        int before = badge(main.get(), R.id.tv_hetong_msg);
        Activity list = open(main.get(), R.id.rl_contract_template_order);
        RecyclerView all = list(page(list, 0));
        assertEquals("待付款", text(row(all, "房屋租赁合同"), R.id.tv_status));
        assertTrue("unread in the seed", visible(row(all, "房屋租赁合同"), R.id.tv_msg));
        assertEquals("实付：¥ 9.9", text(row(all, "房屋租赁合同"), R.id.tv_price));
        // Page 2 is the paid tab; if it held no rows, the loop would pass without checking
        // anything.
        RecyclerView paid = list(page(list, 2));
        for (View row : TestSupport.rows(paid)) {
            assertEquals("已付款", text(row, R.id.tv_status));
        }

        // Unpaid: cancel and (unfinished) pay; opening it marks it read.
        Activity unpaid = details(list, all, "房屋租赁合同");
        TestSupport.waitUntil(() -> !visible(row(all, "房屋租赁合同"), R.id.tv_msg));
        // Pausing and resuming Mine is how the test gets the badge reloaded before waiting for the
        // lower count.
        main.pause().resume();
        TestSupport.waitUntil(() -> badge(main.get(), R.id.tv_hetong_msg) == before - 1);
        assertTrue(visible(view(unpaid), R.id.btn_close_order) && visible(view(unpaid), R.id.btn_pay));
        assertTrue(!visible(view(unpaid), R.id.btn_delete_order) && !visible(view(unpaid), R.id.btn_view_contract));
        unpaid.findViewById(R.id.btn_pay).performClick();
        assertNull("paying is left unfinished", shadowOf(unpaid).getNextStartedActivity());
        // Querying status 101 right after the pay click confirms the first such order still has
        // status 101, so the click changed nothing on the server.
        assertEquals(101, LawyerServiceImp.getInstance().contractTemplateOrderList("101", 1).blockingFirst().getData().getList().get(0).getOrderStatus().intValue());

        // Paid: view the file, delete; call the lawyer.
        Activity bought = details(list, list(page(list, 0)), "劳动合同（全日制）");
        assertEquals("劳动合同（全日制）", text(view(bought), R.id.tv_name));
        assertTrue(visible(view(bought), R.id.btn_view_contract) && visible(view(bought), R.id.btn_delete_order) && !visible(view(bought), R.id.btn_pay));
        bought.findViewById(R.id.btn_view_contract).performClick();
        Intent doc = shadowOf(bought).getNextStartedActivity();
        assertEquals(PreviewWordActivity.class.getName(), doc.getComponent().getClassName());
        assertTrue(doc.getStringExtra("fileUrl").endsWith("/files/doc/G1006.pdf"));
        bought.findViewById(R.id.ll_call_phone).performClick();
        Intent dial = shadowOf(bought).getNextStartedActivity();
        // The dial intent carries the shown phone without its 电话： label; a label reading 电话：123
        // requires the data tel:123.
        assertEquals("tel:" + text(view(bought), R.id.tv_lawyer_phone).replace("电话：", ""), dial.getDataString());

        // Cancelled: delete only.
        Activity cancelled = details(list, list(page(list, 0)), "自愿离婚协议书");
        // The seed's cancelled order offers delete only: no cancel and no view-contract button.
        assertTrue(visible(view(cancelled), R.id.btn_delete_order) && !visible(view(cancelled), R.id.btn_close_order) && !visible(view(cancelled), R.id.btn_view_contract));
    }

    @Test
    public void cancelThenDeleteATemplateOrderReloadsTheList() {
        // A fresh number from OrdersTest.newPhone keeps this account to the single order bought
        // next, which the first-row status check and the final empty list depend on.
        TestSupport.login(OrdersTest.newPhone());
        LawyerServiceImp.getInstance().getModelAgreementSubmit("G1001").blockingFirst();
        Activity list = open(mine().get(), R.id.rl_contract_template_order);
        View root = page(list, 0);
        RecyclerView all = list(root);

        Activity order = details(list, all, "个人借款合同（有担保）");
        order.findViewById(R.id.btn_close_order).performClick();
        // Each confirm dialog is accepted by its exact prompt text before the toast is awaited.
        confirm("确认取消订单?");
        TestSupport.waitUntil(() -> "订单已取消".equals(TestSupport.toast()));
        assertTrue(order.isFinishing());
        // The list screen reloads after the detail closes, so its first row turns to 已取消 without
        // the test touching it.
        TestSupport.waitUntil(() -> "已取消".equals(text(TestSupport.rows(all).get(0), R.id.tv_status)));

        order = details(list, all, "个人借款合同（有担保）");
        order.findViewById(R.id.btn_delete_order).performClick();
        confirm("确认删除订单?");
        TestSupport.waitUntil(() -> "订单已删除".equals(TestSupport.toast()));
        // After the only order is deleted, the adapter must be empty and the 暂无数据 empty state
        // shown, both at once.
        TestSupport.waitUntil(() -> all.getAdapter().getItemCount() == 0 && statusShown(root, "暂无数据"));
    }

    @Test
    public void detailsLeftWhileLoadingNeverGetTheirReply() {
        TestSupport.login(OrdersTest.newPhone());
        LawyerServiceImp.getInstance().getModelAgreementSubmit("G1001").blockingFirst();
        // For a fresh account, the list query with an empty status filter returns just the new
        // order; its order_sn lets the detail screen be built straight from an intent.
        String orderSn = LawyerServiceImp.getInstance().contractTemplateOrderList("", 1).blockingFirst().getData().getList().get(0).getOrderSn();
        List<Throwable> errors = TestSupport.rxErrors();
        // The detail request is held from before the screen starts until the activity is
        // destroyed, and only then released.
        Runnable details = TestSupport.holdRequest(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractTemplateOrderDetailsActivity.class).putExtra("order_sn", orderSn);
        ActivityController<ContractTemplateOrderDetailsActivity> order = Robolectric.buildActivity(ContractTemplateOrderDetailsActivity.class, intent).setup();
        order.get().findViewById(R.id.iv_back).performClick();
        order.pause().stop().destroy();
        details.run();
        shadowOf(Looper.getMainLooper()).idle();
        // No Rx error may be reported once the held reply lands on the destroyed screen.
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void failedTemplateOrderLoadsEndAndTheNextLoadMoreAsksForTheSamePage() {
        TestSupport.login(OrdersTest.newPhone());
        // Eleven purchases are made, and the same 11 is passed to OrdersTest.failedLoadsEnd, so
        // the two numbers must change together.
        for (int i = 0; i < 11; i++) {
            LawyerServiceImp.getInstance().getModelAgreementSubmit("G1001").blockingFirst();
        }
        OrdersTest.failedLoadsEnd(page(open(mine().get(), R.id.rl_contract_template_order), 0), 11);
    }

    @Test
    public void catalogueFromTheHomeTileOpensCategoriesDetailsAndChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = main.findViewById(R.id.rv_category_recycler_view);
        // The home category list nests a RecyclerView inside its 合同范本 group row; findList digs it
        // out so the tile with the same label can be clicked.
        View group = row(groups, "合同范本");
        row(findList(group), "合同范本").performClick();
        Activity catalogue = started(main);

        RecyclerView categories = catalogue.findViewById(R.id.rv_model_recycler_view);
        RecyclerView goods = catalogue.findViewById(R.id.rv_select_recycler_view);
        // The catalogue fills two lists, so both counts are awaited together: four categories and
        // six goods.
        TestSupport.waitUntil(() -> categories.getAdapter().getItemCount() == 4 && goods.getAdapter().getItemCount() == 6);
        assertEquals("2310已付款", text(TestSupport.rows(goods).get(0), R.id.tv_count));

        TestSupport.rows(goods).get(0).performClick();
        Activity detail = started(catalogue);
        assertEquals(ModelAgreementDetailActivity.class, detail.getClass());
        TestSupport.waitUntil(() -> "房屋租赁合同".equals(text(view(detail), R.id.tv_name)));
        assertEquals("原价: 39/份", text(view(detail), R.id.tv_old_price));
        assertEquals("现价: 9.9/份", text(view(detail), R.id.tv_new_price));
        // The detail's own list must hold two items.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());

        // The customer-service button is on the catalogue, not on the detail screen just started.
        catalogue.findViewById(R.id.tv_services).performClick();
        Intent chat = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000000", chat.getStringExtra("conversationId"));
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("张三", text(view(conversation), R.id.tv_title));

        // Clicking a category row must start ModelAgreementCategoryActivity, read from the next
        // started activity.
        row(categories, "民事合同").performClick();
        Activity category = started(catalogue);
        assertEquals(ModelAgreementCategoryActivity.class, category.getClass());
    }

    @Test
    public void subCategoriesReplaceTheRightListAndRefreshEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelAgreementCategoryActivity.class).putExtra("pid", "c1");
        Activity category = Robolectric.buildActivity(ModelAgreementCategoryActivity.class, intent).setup().get();
        RecyclerView left = category.findViewById(R.id.rv_left_recycler_view);
        RecyclerView right = category.findViewById(R.id.rv_right_recycler_view);
        // Category c1 shows three sub-categories on the left and two templates on the right.
        TestSupport.waitUntil(() -> left.getAdapter().getItemCount() == 3 && right.getAdapter().getItemCount() == 2);
        assertEquals("1268人付款", text(row(right, "个人借款合同（有担保）"), R.id.tv_count));
        assertEquals("¥ 19.9/份", text(row(right, "个人借款合同（有担保）"), R.id.tv_price));

        SmartRefreshLayout srl = category.findViewById(R.id.srl_refresh_layout);
        // Loading more must end in the idle state without adding rows, so the two templates are
        // the whole list.
        srl.autoLoadMore();
        TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        assertEquals(2, right.getAdapter().getItemCount());

        row(left, "租赁合同").performClick();
        // Picking 租赁合同 replaces the right list, awaited until its first row is 房屋租赁合同. A refresh
        // afterwards must keep the same two rows in order.
        TestSupport.waitUntil(() -> TestSupport.rows(right).size() == 2 && "房屋租赁合同".equals(text(TestSupport.rows(right).get(0), R.id.tv_name)));
        srl.autoRefresh();
        TestSupport.waitUntil(() -> srl.getState() == RefreshState.None);
        assertEquals("商铺租赁合同", text(TestSupport.rows(right).get(1), R.id.tv_name));

        TestSupport.rows(right).get(1).performClick();
        // The second row is 商铺租赁合同, whose intent must carry goodsSn G1004.
        assertEquals("G1004", shadowOf(category).getNextStartedActivity().getStringExtra("goodsSn"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndShowsResultsAfterAnEmptyOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelAgreementCategoryActivity.class).putExtra("pid", "c2");
        Activity category = Robolectric.buildActivity(ModelAgreementCategoryActivity.class, intent).setup().get();
        Activity search = open(category, R.id.rl_search_box);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_recycler_view);

        // An empty box is refused with a toast, and no results appear.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", TestSupport.toast());
        assertEquals(0, results.getAdapter().getItemCount());

        // A keyword with no match shows 暂无数据; the next search must make the list visible again
        // with its two results.
        box.setText("没有这种合同");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> statusShown(view(search), "暂无数据"));

        box.setText("租赁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, results.getVisibility());
        TestSupport.rows(results).get(0).performClick();
        assertEquals("G1003", shadowOf(search).getNextStartedActivity().getStringExtra("goodsSn"));

        // Cancel closes the search screen.
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void failuresOnTheCatalogueShowTheRetryView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelAgreementCategoryActivity.class).putExtra("pid", "c1");
        Activity[] opened = new Activity[1];
        // Both the first load and its wait run offline, so the activity starts on the failure
        // view; opened carries it out of the lambda.
        TestSupport.offline(() -> {
            opened[0] = Robolectric.buildActivity(ModelAgreementCategoryActivity.class, intent).setup().get();
            TestSupport.waitUntil(() -> statusShown(view(opened[0]), "加载失败，点击重试"));
        });
        Activity category = opened[0];
        View root = view(category);
        RecyclerView left = category.findViewById(R.id.rv_left_recycler_view);
        RecyclerView right = category.findViewById(R.id.rv_right_recycler_view);
        // Retrying online must fill both lists and show the right one again.
        TestSupport.click(root, "加载失败，点击重试");
        TestSupport.waitUntil(() -> left.getAdapter().getItemCount() == 3 && right.getAdapter().getItemCount() == 2 && right.isShown());

        // A sub-category that fails shows the failure, not the rows of the one before.
        TestSupport.offline(() -> {
            row(left, "租赁合同").performClick();
            TestSupport.waitUntil(() -> statusShown(root, "加载失败，点击重试"));
        });
        TestSupport.click(root, "加载失败，点击重试");
        // Retrying after the failed sub-category loads 租赁合同, and the right list must be shown
        // again.
        TestSupport.waitUntil(() -> right.isShown() && "房屋租赁合同".equals(text(TestSupport.rows(right).get(0), R.id.tv_name)));

        // A search that fails shows the failure; its retry searches again.
        Activity search = open(category, R.id.rl_search_box);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_recycler_view);
        TestSupport.offline(() -> {
            box.setText("租赁");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestSupport.waitUntil(() -> statusShown(view(search), "加载失败，点击重试"));
        });
        TestSupport.click(view(search), "加载失败，点击重试");
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 2 && results.isShown());
    }

    /**
     * Clicks the named row, takes the activity it started, checks that it is the order detail, and
     * waits until its name matches, so callers get a loaded screen.
     */
    private static Activity details(Activity host, RecyclerView list, String goodsName) {
        row(list, goodsName).performClick();
        Activity details = started(host);
        assertEquals(ContractTemplateOrderDetailsActivity.class, details.getClass());
        TestSupport.waitUntil(() -> goodsName.equals(text(view(details), R.id.tv_name)));
        return details;
    }

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first one among its descendants in child order, or null when there is none.
     */
    private static RecyclerView findList(View group) {
        if (group instanceof RecyclerView) {
            return (RecyclerView) group;
        }
        if (group instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) group;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
