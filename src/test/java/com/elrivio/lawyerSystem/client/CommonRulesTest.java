/*
 * Checks NewsListAdapter's list operations against a real RecyclerView hosted in a bare activity.
 * One test checks that appending a page reports inserted ranges and lays out the new rows. Another
 * checks that inserting a row in the middle leaves a later row's click reporting its own item and
 * current position. A third checks that a selection left past the end of a cleared and refilled
 * list selects nothing.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.adapter.NewsListAdapter;
import com.elrivio.lawyerSystem.client.bean.NewsListResult;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void appendingAPageShowsTheNewRows() {
        // A plain Activity is enough to give the RecyclerView and adapter a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        NewsListAdapter adapter = new NewsListAdapter(activity, new ArrayList<>(), R.layout.item_news_list);
        rv.setAdapter(adapter);
        List<String> inserted = new ArrayList<>();
        // Records each insert notification as "start+count"; for example, adding two rows to an
        // empty list is recorded as "0+2".
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addAll(news("一", "二"));
        // Layout creates the child views the assertions read.
        TestSupport.layout(rv);
        // Inserting at getItemCount() appends: with two rows present, the next two start at index
        // 2 and are reported as "2+2".
        adapter.addAllAt(adapter.getItemCount(), news("三", "四"));
        TestSupport.layout(rv);

        // RecyclerView learns of the new page as inserted rows, so it keeps its rows and positions.
        assertEquals(Arrays.asList("0+2", "2+2"), inserted);
        // All four rows are laid out as children, and the last one shows the fourth item's name.
        assertEquals(4, rv.getChildCount());
        assertEquals("四", ((TextView) rv.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aRowInsertedInTheMiddleLeavesLaterRowsReportingTheirOwnItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        NewsListAdapter adapter = new NewsListAdapter(activity, new ArrayList<>(), R.layout.item_news_list);
        rv.setAdapter(adapter);
        adapter.addAll(news("一", "二", "三", "四"));
        TestSupport.layout(rv);
        List<String> clicked = new ArrayList<>();
        // The cast gives the lambda typed parameters. Each click records the position followed by
        // the item name.
        adapter.setOnItemClickListener((OnItemClickListener<NewsListResult.DataDTO.ListDTO>) (view, item, position) ->
                clicked.add(position + item.getActivityName()));
        // Inserting at index 1 shifts the fourth item from position 3 to position 4.
        adapter.insert(1, news("新").get(0));
        TestSupport.layout(rv);

        // Clicking the view at adapter position 4 must record "4四"; a position captured when the
        // row was bound would give 3.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Arrays.asList("4四"), clicked);
    }

    @Test
    public void aSelectionPastTheEndOfARefilledListSelectsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListAdapter adapter = new NewsListAdapter(activity, new ArrayList<>(), R.layout.item_news_list);
        adapter.addAll(news("一", "二", "三", "四"));
        // Index 3 is the last row of four. After the list is cleared and refilled with two rows,
        // that index is past the end.
        adapter.setItemChecked(3);
        adapter.clear();
        adapter.addAll(news("五", "六"));

        // getSingleSelectedItem must return null rather than a row from the refilled list.
        assertNull(adapter.getSingleSelectedItem());
    }

    /**
     * Builds items with only the activity name set; the row layout shows that name in tv_title.
     */
    private static List<NewsListResult.DataDTO.ListDTO> news(String... names) {
        List<NewsListResult.DataDTO.ListDTO> list = new ArrayList<>();
        for (String name : Arrays.asList(names)) {
            NewsListResult.DataDTO.ListDTO item = new NewsListResult.DataDTO.ListDTO();
            item.setActivityName(name);
            list.add(item);
        }
        return list;
    }
}
