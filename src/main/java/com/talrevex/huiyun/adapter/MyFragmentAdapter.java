/*
 * Supplies a pager with three pages, creating a new fragment on each getItem call.
 */
package com.talrevex.huiyun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.fragment.HomeFragment;
import com.talrevex.huiyun.fragment.MyFragment;

/**
 * MainActivity's pages: 首页, 活动, 我的.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    public MyFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 map to ActiveFragment and MyFragment. Position 0 and any other value
        // fall to HomeFragment, so even an out-of-range position returns a fragment.
        switch (position) {
            case 1:
                return new ActiveFragment();
            case 2:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
