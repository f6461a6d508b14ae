package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrivio.lawyerSystem.client.view.frg.community.ArticleFragment;
import com.elrivio.lawyerSystem.client.view.frg.community.HotspotFragment;
import com.elrivio.lawyerSystem.client.view.frg.community.NewsFragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the community tests: log in, open the community tab, read list rows. */
final class CommunityScreens {

    private static final AtomicInteger PHONES = new AtomicInteger();

    private CommunityScreens() {
    }

    /** Logs a new user in as LoginActivity does and returns the nickname the backend gives it. */
    static String loginNewUser() {
        String phone = String.format("1370000%04d", PHONES.incrementAndGet());
        TestSupport.login(phone);
        return "用户" + phone.substring(phone.length() - 4);
    }

    /** MainActivity with its community tab (index 2) opened. */
    static MainActivity openCommunityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_community).performClick();
        TestSupport.waitUntil(() -> community(main) != null && community(main).getView() != null);
        return main;
    }

    static Fragment community(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("mCommunityFragment");
    }

    /** The view of the community page at index (0 热点, 1 文章, 2 资讯), after switching to it. */
    static View page(MainActivity main, int index) {
        ViewPager vp = community(main).getView().findViewById(R.id.vp_view_pager);
        vp.setCurrentItem(index, false);
        TestSupport.waitUntil(() -> true);
        Class<?> type = index == 0 ? HotspotFragment.class : index == 1 ? ArticleFragment.class : NewsFragment.class;
        return community(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == type).findFirst().get().getView();
    }


    /** The text of view id in every row. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : TestSupport.rows(rv)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** The row whose view id shows this text. */
    static View row(RecyclerView rv, int id, String value) {
        for (View row : TestSupport.rows(rv)) {
            if (value.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + value);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with this id on the screen but not inside the list (whose rows reuse the id). */
    @SuppressWarnings("unchecked")
    static <T extends View> T outside(Activity activity, RecyclerView list, int id) {
        List<View> todo = new ArrayList<>();
        todo.add(activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v == list) {
                continue;
            }
            if (v.getId() == id) {
                return (T) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no view " + id);
    }

    static int drawable(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Intent started(Activity activity, Class<?> expected) {
        Intent next = TestSupport.waitForStart(activity);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
