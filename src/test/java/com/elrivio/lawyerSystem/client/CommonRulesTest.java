package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.adapter.NewsListAdapter;
import com.elrivio.lawyerSystem.client.bean.NewsListResult;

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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        NewsListAdapter adapter = new NewsListAdapter(activity, new ArrayList<>(), R.layout.item_news_list);
        rv.setAdapter(adapter);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addAll(news("一", "二"));
        TestSupport.layout(rv);
        adapter.addAllAt(adapter.getItemCount(), news("三", "四"));
        TestSupport.layout(rv);

        // RecyclerView learns of the new page as inserted rows, so it keeps its rows and positions.
        assertEquals(Arrays.asList("0+2", "2+2"), inserted);
        assertEquals(4, rv.getChildCount());
        assertEquals("四", ((TextView) rv.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
    }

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
