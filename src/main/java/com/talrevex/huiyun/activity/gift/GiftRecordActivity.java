/*
 * Builds a two-page gift record screen: a CommonTabLayout over a ViewPager. One GiftRecordFragment
 * is created per mTypes entry, in the same order as the tab titles. The tab listener moves the
 * pager and the page listener moves the tab, so whichever one the user touches keeps the other in
 * step. On each resume, the visible page reloads if the shared preference flag "giftListRefersh"
 * is set, and the flag is cleared first.
 */
package com.talrevex.huiyun.activity.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.GiftRecordFragment;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift records: one GiftRecordFragment page per direction, the packages sent and those
 * received. Opened from the gift notice (isNotify), it shows the received page first.
 */
public class GiftRecordActivity extends BaseActivity {
    /**
     * Filled in by the binding class; both are null until it runs.
     */
    CommonTabLayout tabs;
    ViewPager viewPager;

    /**
     * mTitles and mTypes are index-aligned. Entry i gives tab i its title and page i its fragment
     * type, so both arrays must stay the same length and order.
     */
    private String[] mTitles = {"我送出的", "我收到的"};
    private String[] mTypes = {"send", "receive"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initCreat() {
        // Example: i = 1 adds the second title's tab and a fragment for "receive". Tab position 1
        // and pager item 1 therefore both refer to the received page.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            mFragments.add(GiftRecordFragment.getInstance(mTypes[i]));
        }
        // The adapter only returns the fragments built above, so the page count always equals
        // mFragments.size(), which is 2.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });
        tabs.setTabData(mTabEntities);
        // Selecting a tab moves the pager; reselecting the current tab does nothing.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swiping the pager moves the tab indicator, the reverse direction of the tab listener
        // above.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }
        });
        // With isNotify true the pager starts on item 1, the "receive" page, and the page listener
        // moves the tab with it. Otherwise it stays on item 0.
        if (getIntent().getBooleanExtra("isNotify", false)) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Both pages resume after this, the first added first, and each takes the one-shot
     * "giftListRefersh" flag a deleted record sets; here the page shown, whose record it was, takes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The cast holds because initCreat fills mFragments only with GiftRecordFragment
        // instances. getCurrentItem is 0 or 1, the same index as in that list.
        GiftRecordFragment shown = (GiftRecordFragment) mFragments.get(viewPager.getCurrentItem());
        // isAdded skips a fragment the pager has not attached yet, so loadData is never called on
        // a page without a host.
        if (shown.isAdded() && SPUtils.getBoolean(ct, "giftListRefersh", false)) {
            // Example: on the received page with the flag true, mFragments.get(1) reloads and the
            // flag becomes false before the load starts.
            SPUtils.saveBoolean(ct, "giftListRefersh", false);
            shown.loadData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gift_record;
    }

    @Override
    protected String setBarTitle() {
        return "赠送记录";
    }
}
