/*
 * Loads the shop list, grouped by county, in one request and turns each group into a tab with its
 * own StoreListFragment page. Tab entries, titles and fragments are added in the same loop, so
 * position n in all three refers to the same group. The back key first lets ImageBrowser handle it
 * and finishes the screen only when ImageBrowser does not.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.StoreListFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.StoreCountyListBean;
import com.talrevex.huiyun.model.StoresListModel;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valdarix.ImageBrowser;

public class StoreListActivity extends BaseActivity {
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Lets other screens reach the live instance. It is set in initCreat and cleared in onDestroy.
     */
    public static StoreListActivity storeListActivity;
    /**
     * Public page index. In this class only changeCurType writes it.
     */
    public int selectPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected String setBarTitle() {
        return "营业网点";
    }

    @Override
    public void initCreat() {
        storeListActivity = this;
        getStoreList();
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared before super.onDestroy, and only when it still refers to this
        // instance.
        if (storeListActivity == this) {
            storeListActivity = null;
        }
        super.onDestroy();
    }

    //获取营业网点列表
    private void getStoreList() {

        // Dismissed in every callback.
        WaitingUtil.getInstance().show(StoreListActivity.this);

        // No parameters are sent; the map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/shops"), map, new ChildResponseCallback<LzyResponse<StoresListModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<StoresListModel> t) {
                WaitingUtil.getInstance().diss();
                initView(t.data.getCounty_list());
            }

            @Override
            public void onError(LzyResponse<StoresListModel> t) {
                WaitingUtil.getInstance().diss();
                toast(t.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);

            }
        });
    }

    /**
     * Appends to the lists without clearing them, so it expects one call per screen. An empty
     * county list leaves the pager with no pages.
     */
    private void initView(List<StoreCountyListBean> list) {
        for (StoreCountyListBean boTitle : list) {
            mTitles.add(boTitle.getMenu());
            mTabEntities.add(new TabEntity(boTitle.getMenu(), 0, 0));
            mFragments.add(StoreListFragment.getInstance(boTitle.getShop_list()));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every county page stays created while the
        // user swipes.
        viewPager.setOffscreenPageLimit(mTitles.size());
        // The tab strip takes its tabs and titles from the pager's adapter, which reads mTitles.
        tabs.setViewPager(viewPager);
    }

    /**
     * The stored fragment for each position is returned as is.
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
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }



    /**
     * 键盘监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When ImageBrowser reports that it handled back, the screen stays open and the key is
        // returned as unhandled. Otherwise the screen finishes and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ImageBrowser.onBackPressed((FragmentActivity) ct)) {
                return false;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeCurType(int curType) {

        // Records the page in selectPage and then selects that tab in the strip.
        selectPage = curType;
        tabs.setCurrentTab(curType);


    }

}
