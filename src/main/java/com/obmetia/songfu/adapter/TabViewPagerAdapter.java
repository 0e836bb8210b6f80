/*
 * Feeds a fixed list of fragments and an optional matching list of titles to a
 * FragmentPagerAdapter, so page i shows fragment i under title i.
 */
package com.obmetia.songfu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmetia.songfu.common.BaseFragment;

import java.util.ArrayList;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragmentArrayList;
    private ArrayList<String> title;

    public TabViewPagerAdapter(ArrayList<BaseFragment> mFragmentArrayList, FragmentManager fm, ArrayList<String> title) {
        super(fm);
        this.mFragmentArrayList = mFragmentArrayList;
        this.title = title;
    }


    @Override
    public Fragment getItem(int i) {
        return mFragmentArrayList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (title == null) {
            return "";
        }
        // Titles use the same index as the fragments, so a non-null title list needs at least
        // getCount() entries, or ArrayList.get throws.
        return title.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }
}
