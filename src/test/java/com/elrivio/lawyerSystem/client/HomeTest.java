/*
 * Exercises the home dashboard of MainActivity and the screens it opens: the elite, expert and
 * feature-team lists, the banner, and the tiles of the first category row. setUp builds the
 * activity, takes the view of the fragment tagged mHomeFragment, and waits until every list and
 * the banner have loaded, so tests can read rows right away. row lays a list out before picking a
 * child, and assertStarted pops and checks the activity each click started. The static text helper
 * is also called from CostCalculationTest.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.view.act.BusinessTaxationlActivity;
import com.elrivio.lawyerSystem.client.view.act.CostCalculationActivity;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.ExpertsLawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.FeatureTeamDetailActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographActivity;
import com.elrivio.lawyerSystem.client.view.act.consultantpackage.ConsultantPackageActivity;
import com.elrivio.lawyerSystem.client.view.act.modelagreement.ModelAgreementActivity;
import com.elrivio.lawyerSystem.client.view.frg.NewLawyerFragment;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    /**
     * The home fragment's view; every helper below searches from it.
     */
    private View home;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment").getView();
        // 4 elite and 5 expert lawyers in the stand-in's seed.
        TestSupport.waitUntil(() -> count(R.id.rv_elite_recycler_view) == 4 && count(R.id.rv_experts_recycler_view) == 5
                && count(R.id.rv_feature_team_recycler_view) > 0 && banner().getRealCount() == 4);
    }

    @Test
    public void dashboardShowsItsCardsAndRefreshReplacesThem() {
        // J-HOME-1
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_elite_lawyer).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_experts).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_features_team).getVisibility());
        int teams = count(R.id.rv_feature_team_recycler_view);
        // The first category row holds six tiles.
        assertEquals(6, ((RecyclerView) row(R.id.rv_category_recycler_view, 0).findViewById(R.id.rv_child_recycler_view)).getAdapter().getItemCount());
        // J-HOME-2
        GoAdapter<?> elite = (GoAdapter<?>) ((RecyclerView) home.findViewById(R.id.rv_elite_recycler_view)).getAdapter();
        // The first elite item is kept so the wait below can detect a replaced list by object
        // identity; the count alone stays 4 across the refresh.
        Object first = elite.getDataAll().get(0);
        // Starts the pull-to-refresh on the home layout through CasePushTest.pull.
        CasePushTest.pull(home.findViewById(R.id.srl_refresh_layout), false);
        TestSupport.waitUntil(() -> elite.getItemCount() == 4 && elite.getDataAll().get(0) != first);
        // The expert and team lists keep their sizes after the refresh.
        assertEquals(5, count(R.id.rv_experts_recycler_view));
        assertEquals(teams, count(R.id.rv_feature_team_recycler_view));
    }

    @Test
    public void bannerEntriesOpenTheirScreens() {
        // J-HOME-3: seed order 合同模板, 律师库, 线上签约, 财税服务
        clickBanner(0);
        assertStarted(ModelAgreementActivity.class);
        clickBanner(2);
        // Banner entry 2 starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        clickBanner(3);
        assertStarted(BusinessTaxationlActivity.class);
        clickBanner(1);
        // Banner entry 1 switches MainActivity to its lawyer tab instead of starting an activity,
        // so the test waits for that tab's fragment to appear under its tag.
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mLawyerFragment") instanceof NewLawyerFragment);
    }

    /**
     * Tile 0 is never clicked here; tiles 1 to 5 each start their own screen.
     */
    @Test
    public void lawSupermarketTilesOpenTheirScreens() {
        // J-HOME-5, 6, 7, 8 (the calculator opens), 10 (with its finance images)
        clickTile(1);
        assertStarted(ModelAgreementActivity.class);
        clickTile(2);
        assertStarted(AllographActivity.class);
        clickTile(3);
        assertStarted(ConsultantPackageActivity.class);
        clickTile(4);
        assertStarted(CostCalculationActivity.class);
        clickTile(5);
        // The finance screen is built from the very intent the tile fired, and its list has to
        // fill with four images.
        Activity finance = Robolectric.buildActivity(BusinessTaxationlActivity.class, assertStarted(BusinessTaxationlActivity.class)).setup().get();
        RecyclerView images = finance.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> images.getAdapter().getItemCount() == 4);
    }

    @Test
    public void featureTeamOpensItsImages() {
        // J-HOME-11: the first team is 婚姻家事团队 (type 1) with two images
        row(R.id.rv_feature_team_recycler_view, 0).performClick();
        // The first team row passes its title and type to the detail screen as extras.
        Intent intent = assertStarted(FeatureTeamDetailActivity.class);
        assertEquals("婚姻家事团队", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("type", 0));
        // The detail screen built from that intent loads two images for type 1.
        Activity team = Robolectric.buildActivity(FeatureTeamDetailActivity.class, intent).setup().get();
        RecyclerView images = team.findViewById(R.id.rv_recycler_view);
        TestSupport.waitUntil(() -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void eliteLawyerCardActions() {
        // The first elite lawyer is 张明远 (userId 2001, id 101, phone 13900000001).
        View card = row(R.id.rv_elite_recycler_view, 0);
        // J-HOME-12
        card.performClick();
        // Tapping the card passes the lawyer's user id, 2001, rather than the card's own id.
        assertEquals("2001", assertStarted(LawyerDescActivity.class).getStringExtra("lawyer_id"));
        // J-HOME-13
        card.findViewById(R.id.tv_entrust).performClick();
        assertEquals("2001", assertStarted(EntrustServiceListActivity.class).getStringExtra("lawyer_id"));
        // J-HOME-14
        card.findViewById(R.id.tv_consult).performClick();
        // The chat uses the lawyer's phone number as conversation id and the lawyer's name as
        // title.
        Intent chat = assertStarted(ConversationActivity.class);
        assertEquals("13900000001", chat.getStringExtra("conversationId"));
        assertEquals("张明远", chat.getStringExtra("title"));
        // J-HOME-15
        card.findViewById(R.id.ll_call_phone).performClick();
        // The dial intent names no component, so it is read from the shadow directly rather than
        // through assertStarted.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void expertLawyerCardShowsTheProfileTimeline() {
        // J-HOME-16: the first expert is 张明远, whose introduction holds a blank line
        row(R.id.rv_experts_recycler_view, 0).performClick();
        Activity desc = Robolectric.buildActivity(ExpertsLawyerDescActivity.class, assertStarted(ExpertsLawyerDescActivity.class)).setup().get();
        assertEquals("张明远", ((TextView) desc.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView lines = desc.findViewById(R.id.rv_line_recycler_view);
        // Laid out at width 480 so the RecyclerView creates its row views; without a layout
        // getChildCount would be 0.
        layout(lines, 480);
        assertEquals(4, lines.getChildCount());
        assertEquals("15301201110234567", text(lines.getChildAt(1), R.id.tv_desc));
        assertEquals("借款纠纷、合同纠纷、公司法务", text(lines.getChildAt(2), R.id.tv_desc));
        String intro = text(lines.getChildAt(3), R.id.tv_desc);
        // The blank line in the introduction must not survive as two CRLF pairs in the shown text.
        assertTrue(intro.startsWith("执业十二年") && !intro.contains("\r\n\r\n"));
    }

    @Test
    public void eliteProgressBarFollowsTheSidewaysScroll() {
        // J-HOME-17: at the ends the bar shows an eighth, and all, of the scrollable width.
        RecyclerView rv = home.findViewById(R.id.rv_elite_recycler_view);
        ProgressBar bar = home.findViewById(R.id.pb_elite_progress);
        // At width 200 the four cards overflow, so the list can scroll sideways.
        layout(rv, 200);
        // A scroll far larger than the content clamps at the right end.
        rv.scrollBy(100000, 0);
        // The scrollable width is the content width minus the visible width, and the bar's max
        // must equal it.
        int width = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
        assertTrue(width > 0);
        assertEquals(width, bar.getMax());
        assertEquals(width, bar.getProgress());
        rv.scrollBy(-100000, 0);
        // Integer division: for example, a scrollable width of 800 would give progress 100 at the
        // left end.
        assertEquals(width / 8, bar.getProgress());
    }

    /**
     * Pops the next started intent and fails unless it targets the given class; if nothing was
     * started, the null intent throws. The intent is returned so callers can check its extras.
     */
    private Intent assertStarted(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Banner banner() {
        return home.findViewById(R.id.b_banner_);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void clickBanner(int realPosition) {
        // The banner adapter has more positions than real entries, so each position is mapped back
        // with getRealPosition and the first match is used.
        BannerAdapter adapter = banner().getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getRealPosition(p) == realPosition) {
                // A fresh holder is created and bound inside a throwaway FrameLayout, so the click
                // goes through the adapter's own binding whatever page is on screen. If no
                // position matches, nothing is clicked and the caller's next assertion fails.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), adapter.getItemViewType(p));
                adapter.onBindViewHolder(holder, p);
                holder.itemView.performClick();
                return;
            }
        }
    }

    private void clickTile(int index) {
        // The child index equals the tile position only because row lays out the first category
        // row with nothing scrolled.
        RecyclerView tiles = row(R.id.rv_category_recycler_view, 0).findViewById(R.id.rv_child_recycler_view);
        tiles.getChildAt(index).performClick();
    }

    /**
     * Counts adapter items, whether laid out or not, so it needs no layout, unlike row.
     */
    private int count(int rvId) {
        return ((RecyclerView) home.findViewById(rvId)).getAdapter().getItemCount();
    }

    /**
     * A 4000-wide layout creates enough children. getChildAt(index) is the index-th laid-out
     * child, which equals the adapter position only while the list is unscrolled.
     */
    private View row(int rvId, int index) {
        RecyclerView rv = home.findViewById(rvId);
        layout(rv, 4000);
        return rv.getChildAt(index);
    }

    /**
     * Measures to an exact width and a fixed 4000 height, then lays out at the origin, so child
     * views exist without a window layout pass.
     */
    static void layout(View v, int width) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, 4000);
    }

    /**
     * Casts the found view to TextView; an id that is missing or not a text view throws instead of
     * returning text.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
