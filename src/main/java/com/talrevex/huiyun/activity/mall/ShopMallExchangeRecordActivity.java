/*
 * Shows the user's exchange orders as two pages, store pickup and express delivery, in a ViewPager
 * with a CommonTabLayout kept in step with it. Tapping a tab and swiping a page both go through
 * changeCurType, which records the index in selectPage. On creation and on every restart,
 * getPendingOrderNum asks the server for the pending-order count and shows it on the bar badge. On
 * restart, two SharedPreferences flags decide which page's list to reload through refershOrder,
 * which calls the static instance field of that page's fragment.
 */
package com.talrevex.huiyun.activity.mall;

import android.annotation.SuppressLint;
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
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.ShopMallExchangeRecordExpressFragment;
import com.talrevex.huiyun.fragment.ShopMallExchangeRecordFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.PaddingOrderNumModel;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：兑换记录
 */
public class ShopMallExchangeRecordActivity extends BaseActivity {
    /**
     * Created in initCreat and backed by mFragments, so it is null until then.
     */
    private MyPagerAdapter mAdapter;

    /**
     * Holds the most recently created instance. It is set in initCreat and cleared in onDestroy.
     */
    public static ShopMallExchangeRecordActivity shopMallExchangeRecordActivity;
    
    /**
     * Index of the page last chosen by tab tap or swipe: 0 is store pickup and 1 is express. It
     * starts at 0 and onRestart reads it to pick the list to reload.
     */
    public int selectPage;

    /**
     * Index order must match mFragments, because the tab entities and getPageTitle both index this
     * array by page position.
     */
    private String[] mTitles = {"到店使用", "快递配送"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.tabs)
    CommonTabLayout tabs;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @SuppressLint("RestrictedApi")
    @Override
    public void initCreat() {
        shopMallExchangeRecordActivity = this;
        setBarDZF();
        getPendingOrderNum();
        // The order added here sets the page indexes, 0 for store and 1 for express, that
        // refershOrder and onRestart rely on.
        mFragments.add(ShopMallExchangeRecordFragment.getInstance());
        mFragments.add(ShopMallExchangeRecordExpressFragment.getInstance());


        for (int i = 0; i < mTitles.length; i++) {
            // One tab per title, with both other TabEntity arguments passed as 0.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);

        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab is updated first and then the pager is moved; if the page changes,
                // onPageSelected calls changeCurType again with the same index, which only re-sets
                // the same values.
                changeCurType(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the tab indicator and selectPage in step when the user swipes instead of
                // tapping a tab.
                changeCurType(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points to this instance, so a newer instance
        // that has already replaced it keeps its reference.
        if (shopMallExchangeRecordActivity == this) {
            shopMallExchangeRecordActivity = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_exchange_record;
    }

    @Override
    protected String setBarTitle() {
        return "兑换记录";
    }


    @OnClick({R.id.rel_bar_dzf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bar_dzf:
                startActivity(new Intent(ct, WaitPayActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getPendingOrderNum();
        LogUtil.E("selectPage===" + selectPage);
        // Reloads the page that was showing. For example, with selectPage 1 and the flag true, the
        // express list reloads and the flag is cleared.
        if (SPUtils.getBoolean(ct, "isRefreshShopmallRecord", false)) {
            refershOrder(selectPage);
        }
        // This flag forces the express page. If both flags are true and selectPage is 0, the store
        // list reloads first; setCurrentItem(1) then sets selectPage to 1 through onPageSelected,
        // and the express list reloads as well.
        if (SPUtils.getBoolean(ct, "isWaitPayRefersh", false)) {
            viewPager.setCurrentItem(1);
            SPUtils.saveBoolean(ct, "isWaitPayRefersh", false);
            refershOrder(1);
        }
    }

    /**
     * Page 1 reloads the express list and page 0 reloads the store list; any other value does
     * nothing. Each branch dereferences the fragment's static instance field, so that fragment
     * must already have set it.
     */
    public void refershOrder(int page) {
        if (page == 1) {
            SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", false);
            ShopMallExchangeRecordExpressFragment.shopMallExchangeRecordFragment.getOrders(true);

        } else if (page == 0) {
            SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", false);
            ShopMallExchangeRecordFragment.shopMallExchangeRecordFragment.getStoreOrders(true);
        }
    }

    @SuppressLint("RestrictedApi")
    private void changeCurType(int selectPage) {
        this.selectPage = selectPage;
        tabs.setCurrentTab(selectPage);

    }


    /**
     * Posts the user id and shows the returned order sum on the inherited tv_bar_msgcount. A sum
     * of 3 shows a visible "3", and a sum of 0 or less hides the badge.
     */
    public void getPendingOrderNum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/pending/order/sum"), params, new ChildResponseCallback<LzyResponse<PaddingOrderNumModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<PaddingOrderNumModel> response) {
                if (response.data.getOrders_sum() > 0) {
                    tv_bar_msgcount.setVisibility(View.VISIBLE);
                    tv_bar_msgcount.setText(response.data.getOrders_sum() + "");
                } else tv_bar_msgcount.setVisibility(View.GONE);
            }

            @Override
            public void onError(LzyResponse<PaddingOrderNumModel> response) {
                // On an error response or a failed request, only a toast is shown and the badge
                // keeps its previous state.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Returns the fragment instances already held in mFragments rather than building new ones, so
     * each page index always maps to the same fragment.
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


}
