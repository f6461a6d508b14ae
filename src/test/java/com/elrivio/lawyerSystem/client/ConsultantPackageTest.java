/*
 * Drives the consultant-package screens through Robolectric against the backend that setUp
 * selects. The tests cover opening the list from the home tile, following a banner link, and
 * opening a package's detail page with its tabs and chat. They also check that late replies
 * neither wipe a shown failure nor reach a destroyed screen. Most tests reach the list through
 * openFromHome, which returns only once the four package cards are shown. Two private helpers read
 * what Glide was asked to load into an image view and find the first clickable view inside the
 * banner.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.TestSupport.click;
import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.LawyerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.consultantpackage.ConsultantPackageActivity;
import com.elrivio.lawyerSystem.client.view.act.consultantpackage.ConsultantPackageDetailActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** Consultant packages, opened by the home tile "顾问套餐". */
@RunWith(RobolectricTestRunner.class)
public class ConsultantPackageTest {

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void theHomeTileListsThePackagesAndTheBannerOpensItsPage() {
        ConsultantPackageActivity packages = openFromHome();
        assertEquals("顾问套餐", text(packages.getWindow().getDecorView(), R.id.tv_title));
        List<View> cards = rows(packages.findViewById(R.id.rv_recycler_view));
        assertEquals(4, cards.size());
        assertEquals("个人法律顾问年卡", text(cards.get(0), R.id.tv_package_name));
        assertEquals("原价¥1999", text(cards.get(0), R.id.tv_old_price));
        assertEquals("现价¥999", text(cards.get(0), R.id.tv_new_price));

        // J-LAWYER-24: a banner page opens its content link.
        View banner = packages.findViewById(R.id.b_banner);
        // The banner fills in on its own schedule, so the test polls until a clickable image
        // exists rather than clicking at once; clickableImage lays the banner out again on every
        // poll.
        TestSupport.waitUntil(() -> clickableImage(banner) != null);
        clickableImage(banner).performClick();
        Intent web = shadowOf(packages).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL doubles as the failure message, so a mismatch prints what was opened. The
        // pattern accepts any host and either the intro or the company page.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("http://.*/files/package-(intro|company)\\.html"));
    }

    @Test
    public void lateRepliesKeepAFailureAndNeverReachAClosedScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultantPackageActivity.class);
        // The packages fail while the banner is slow; the banner's later reply leaves the failure and its retry.
        Runnable banner = TestSupport.holdRequest(0);
        // A one-slot array lets the lambda hand the started activity out, since a lambda may only
        // capture effectively final locals.
        ConsultantPackageActivity[] opened = new ConsultantPackageActivity[1];
        TestSupport.offline(() -> {
            opened[0] = LawyerScreens.start(ConsultantPackageActivity.class, intent);
            // Still offline, the test waits for the retry text, so the package request has failed
            // before the network returns.
            TestSupport.waitUntil(() -> OrdersTest.statusShown(opened[0].getWindow().getDecorView(), "加载失败，点击重试"));
        });
        ConsultantPackageActivity packages = opened[0];
        View root = packages.getWindow().getDecorView();
        // Releasing the held banner reply only now makes it arrive after the failure is on screen,
        // which is the order the next checks need.
        banner.run();
        TestSupport.waitUntil(() -> clickableImage(packages.findViewById(R.id.b_banner)) != null);
        assertTrue(OrdersTest.statusShown(root, "加载失败，点击重试"));
        // Clicking the retry text, now online, must reload the list to its four cards.
        click(root, "加载失败，点击重试");
        TestSupport.waitUntil(() -> rows(packages.findViewById(R.id.rv_recycler_view)).size() == 4);

        // The user leaves while the packages are still loading; their reply never reaches the closed screen.
        List<Throwable> errors = TestSupport.rxErrors();
        // The error list is taken before the screen is built and its list request is held, so an
        // error raised when the late reply lands is caught; the final assertion requires the list
        // to stay empty.
        Runnable list = TestSupport.holdRequest(1);
        ActivityController<ConsultantPackageActivity> left = Robolectric.buildActivity(ConsultantPackageActivity.class, intent).setup();
        left.get().findViewById(R.id.iv_back).performClick();
        // The full pause, stop, destroy sequence closes the screen before the held reply is
        // released.
        left.pause().stop().destroy();
        list.run();
        // Idling the main looper runs the callbacks the released reply posted, so anything
        // reaching the destroyed screen surfaces before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void aPackageShowsItsDetailsTabsAndCustomerService() {
        ConsultantPackageActivity packages = openFromHome();
        // The third card, at index 2, must put the id p3 into the intent that starts the detail
        // screen.
        rows(packages.findViewById(R.id.rv_recycler_view)).get(2).performClick();
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals("p3", next.getStringExtra("id"));
        ConsultantPackageDetailActivity detail = LawyerScreens.start(ConsultantPackageDetailActivity.class, next);
        assertEquals("套餐详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        // The detail image loads asynchronously, so the test waits for it before the header and
        // tab checks.
        TestSupport.waitUntil(() -> model(detail.findViewById(R.id.iv_detail)).endsWith("/files/package-3-highlight.png"));
        assertTrue(model(detail.findViewById(R.id.iv_header)).endsWith("/files/package-3-header.png"));

        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("常见问题", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertTrue(model(detail.findViewById(R.id.iv_detail)).endsWith("/files/package-3-faq.png"));
        tabs.getTabAt(0).select();
        assertTrue(model(detail.findViewById(R.id.iv_detail)).endsWith("/files/package-3-highlight.png"));

        detail.findViewById(R.id.tv_services).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000000", chat.getStringExtra("conversationId"));
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    private static ConsultantPackageActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is looked up by its tag and its tile is clicked by text; the intent it
        // starts is then replayed into a new activity.
        click(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment").getView(), "顾问套餐");
        ConsultantPackageActivity packages = LawyerScreens.start(ConsultantPackageActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = packages.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> rows(list).size() == 4);
        return packages;
    }

    /** The link Glide was last asked to load into the view ("" if none). */
    private static String model(ImageView view) {
        // Glide keeps its request on the view under its custom target tag. String.valueOf turns a
        // missing tag into the text null, which holds no model and so yields the empty string.
        String request = String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        int at = request.indexOf("[model=");
        // The model runs from just past the 7 characters of [model= up to the next comma; a
        // request text like ...[model=/files/a.png, ...] gives /files/a.png.
        return at < 0 ? "" : request.substring(at + 7, request.indexOf(',', at));
    }

    private static View clickableImage(View banner) {
        TestSupport.layout(banner);
        return findClickable(banner);
    }

    /**
     * Depth-first search returning the first view, in child order, that has a click listener and
     * is either an ImageView or a direct child of a RecyclerView. It returns null when none
     * matches, which keeps the caller's wait polling.
     */
    private static View findClickable(View root) {
        if (root instanceof ImageView && root.hasOnClickListeners()) {
            return root;
        }
        // Banner pages shown as RecyclerView items may be clickable containers rather than images,
        // so an item with a listener also counts.
        if (root.getParent() instanceof RecyclerView && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findClickable(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
