/*
 * Serves pages from a fragment list and titles from a separate title list. A null fragment list
 * yields zero pages, while getItem indexes the list directly.
 */
package com.elrivio.lawyerSystem.client.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> tab_list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tab_list) {
        super(fm);
        this.list = list;
        this.tab_list = tab_list;

    }


    @Override
    public Fragment getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position wraps, so with 3 titles position 4 gives index 1. An empty title list
        // throws ArithmeticException.
        position = position % tab_list.size();
        return tab_list.get(position);
    }


}
