/*
 * Hosts the page where the user fills in gift details for the cards chosen on the previous screen,
 * using a tab strip kept in sync with a ViewPager. initCreat reads "chooiseAmount" and
 * "list_chooise" and hands them to a single GiveSingleInfoFragment. Only the first title gets a
 * tab and a page, so the strip and the pager each have one entry. Both tab taps and page swipes go
 * through changeCurType, which records the position in selectPage.
 */
package com.talrevex.huiyun.activity.gift;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.UseRuleActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.GiveSingleInfoFragment;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class GiveInfoActivity extends BaseActivity {

    CommonTabLayout tabs;
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Index of the current page. It starts at 0 and is updated only by changeCurType.
     */
    public int selectPage;

    /**
     * Two titles are defined, but only index 0 becomes a tab. getPageTitle indexes this array by
     * pager position.
     */
    private String[] mTitles = {"送给单人","送给多人"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private float chooiseAmount;
    private List<SendCardListMode> list_chooise;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_give_info;
    }

    @Override
    public void initCreat() {
        setBarTitleRight("帮助说明");
        // Falls back to 0 when the extra is missing.
        chooiseAmount = getIntent().getFloatExtra("chooiseAmount",0);
        list_chooise = (List<SendCardListMode>) getIntent().getSerializableExtra("list_chooise");
        // The fragment receives the chosen cards and their total. The list is null if the extra
        // was absent.
        mFragments.add(GiveSingleInfoFragment.getInstance(list_chooise,chooiseAmount));

        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);

        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeCurType(position);
                // Moving the pager can fire onPageSelected, which calls changeCurType again with
                // the same position.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip and selectPage in step when the user swipes between pages.
                changeCurType(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_bar_right:
                // Opens the rules screen, passing its title as the "barTitle" extra.
                startActivity(new Intent(ct, UseRuleActivity.class)
                        .putExtra("barTitle","电子储值卡赠送规则"));
                break;
        }
    }

    /**
     * Reads mFragments directly, so its page count is whatever initCreat added before setAdapter.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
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


    /**
     * Stores the position and highlights the matching tab, keeping the strip aligned with the
     * pager.
     */
    private void changeCurType(int position){
        selectPage = position;
        tabs.setCurrentTab(position);
    }

    @Override
    protected String setBarTitle() {
        return "填写赠送信息";
    }
}
