/*
 * Hosts one InvoiceServiceFragment per title in mTitles, inside a ViewPager kept in step with a
 * CommonTabLayout. Tapping a tab moves the pager and asks that fragment to loadData. Swiping only
 * updates the highlighted tab. Separate click handlers close the screen, open the invoice order
 * chooser or open the about screen.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.InvoiceServiceFragment;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.view.CustomViewPager;

import java.util.ArrayList;

public class InvoiceServiceActivity extends BaseActivity {

    CommonTabLayout tabs;
    CustomViewPager vp;
    View view_home_top;
    LinearLayout lin_open_invoice;

    /**--------------------------------tab-----------------------------**/
    private MyPagerAdapter mAdapter;
    /**
     * Array order fixes tab positions and fragment order; getPageTitle indexes this array
     * directly, so its length must match mFragments.
     */
    private String[] mTitles = {"已开票", "申请中", "已逾期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Last selected position, written by both the tab listener and the page listener.
     */
    private int tabSelect;
    private ArrayList<InvoiceServiceFragment> mFragments = new ArrayList<>();
    private float[] mCurrentPosition = new float[2];

    @Override
    public void initCreat() {
        // Gives the placeholder view the status bar's height, so the content below it starts under
        // the status bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        initTabs();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_service;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_bac:
                finish();
                break;
            case R.id.lin_open_invoice:
                startActivity(new Intent(ct,InvoiceChooiseListActivity.class));
                break;
            case R.id.lin_invoice_about:
                startActivity(new Intent(ct,InvoiceAboutActivity.class));
                break;
        }
    }

    /*******************************************
     *******************tab******************
     ******************************************/
    private void initTabs() {
        // Clearing both lists makes a repeat call rebuild the tabs rather than append a second
        // set.
        mTabEntities.clear();
        mFragments.clear();
        for (String element : mTitles) {
            mTabEntities.add(new TabEntity(element,0,0));
            // Each fragment gets its tab title through getInstance.
            mFragments.add(InvoiceServiceFragment.getInstance(element));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);
        // With three pages, a limit of 3 keeps every fragment around instead of letting the state
        // adapter destroy off-screen pages.
        vp.setOffscreenPageLimit(3);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabSelect = position;
                vp.setCurrentItem(tabSelect);
                tabs.setCurrentTab(tabSelect);
                // Data is loaded only on a tab tap; selecting a page by swiping goes through
                // onPageSelected, which does not call loadData.
                mFragments.get(position).loadData();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabSelect = i;
                // Keeps the tab strip in step after a swipe; setCurrentItem from onTabSelect also
                // lands here and just re-selects the same tab.
                tabs.setCurrentTab(tabSelect);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns the fragments prebuilt in initTabs rather than creating new ones, so getCount and
     * getItem both follow mFragments.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
