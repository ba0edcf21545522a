/*
 * Confirms a gift of the chosen cards with two tabs, one for giving to a single person and one for
 * giving to several. Each tab is backed by a fragment built from the same card list and total that
 * CardGiveActivity passed in. The tab strip and the ViewPager are kept in step both ways:
 * selecting a tab moves the pager, and swiping the pager selects the tab. selectPage records the
 * current position. The bar's right button opens the gift rules screen.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.GiveMoreInfoFragment;
import com.talrevex.huiyun.fragment.GiveSingleInfoFragment;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class GiveInfoActivity extends BaseActivity {

    @BindView(R.id.tabs)
    CommonTabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles line up by index with mFragments. getPageTitle and getItem use the same position, so
     * both lists must keep the same order.
     */
    private String[] mTitles = {"送给单人", "送给多人"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MyPagerAdapter mAdapter;
    /**
     * Both fragments are created once in initCreat and then handed out by the pager adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Current tab index, updated on every tab selection and page swipe.
     */
    public int selectPage;

    private float chooiseAmount;
    private List<SendCardListMode> list_chooise;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_give_info;
    }

    @Override
    protected String setBarTitle() {
        return "确认赠送信息";
    }

    @Override
    public void initCreat() {
        setBarTitleRight("赠送规则");

        // Defaults to 0 when the extra is missing.
        chooiseAmount = getIntent().getFloatExtra("chooiseAmount", 0);
        list_chooise = (List<SendCardListMode>) getIntent().getSerializableExtra("list_chooise");

        // Index 0 is the single-recipient page and index 1 the multi-recipient page, matching
        // mTitles.
        mFragments.add(GiveSingleInfoFragment.getInstance(list_chooise, chooiseAmount));
        mFragments.add(GiveMoreInfoFragment.getInstance(list_chooise, chooiseAmount));
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Updates selectPage and the tab, then moves the pager. If the page changes, the
                // pager's own callback calls changeCurType again with the same value.
                changeCurType(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab strip so it follows the pager.
                changeCurType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.tv_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bar_right:
                startActivity(new Intent(ct, UseRuleActivity.class)
                        .putExtra("barTitle", "电子储值卡赠送规则")
                );
                break;
        }
    }


    private void changeCurType(int position) {
        this.selectPage = position;
        tabs.setCurrentTab(position);
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager frag) {
            super(frag);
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
