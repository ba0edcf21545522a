/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab is a
 * SimpleCardFragment paged by a CustomViewPager. Tab clicks and page swipes both update
 * selectPage, and all actions apply to the fragment at that index. A "more" popup offers a delete
 * mode, which shows a bottom bar, disables swiping and shows view_temp. In that mode, select-all
 * toggles through isAll, and the tv_delete button posts the card codes held in cardCodes, reloads
 * the current tab and leaves delete mode. The static myCouponActivity field, set on create,
 * exposes this instance to other code. Through it, other code can reach setCardCodes,
 * updateAdapter and setAllCheckStatue.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.SimpleCardFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.CustomViewPager;
import com.talrevex.huiyun.view.pop.MyMorePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import valdarix.ImageBrowser;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    private String[] mTitles = {"未使用", "已使用", "已过期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<SimpleCardFragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    @BindView(R.id.rel_bottom)
    RelativeLayout rel_bottom;
    @BindView(R.id.img_all)
    ImageView img_all;
    /**
     * Assigned in initCreat; nothing in this class clears it again.
     */
    public static MyCouponActivity myCouponActivity;
    /**
     * Select-all state of the current tab in delete mode; cancel and a successful delete reset it
     * to false.
     */
    public boolean isAll;

    @Override
    protected String setBarTitle() {
        return "我的优惠券";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initCreat() {
        myCouponActivity = this;

        setBarImgRight();
        initTabs();
        initPop();
    }

    @OnClick({R.id.img_more, R.id.lin_all_check, R.id.tv_cancel, R.id.tv_delete, R.id.view_temp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_temp:
                // view_temp is visible only while delete mode is on, and a click on it just logs.
                LogUtil.E("TEMP VIEW");
                break;
            case R.id.img_more:
                myPop.showPopupWindow(view);
                break;
            case R.id.lin_all_check:
                // The fragment receives the new state before the flag flips: with isAll false it
                // gets allCheck(true), then isAll becomes true.
                mFragments.get(selectPage).allCheck(!isAll);
                isAll = !isAll;
                break;
            case R.id.tv_cancel:
                // Cancel undoes each step the popup's delete entry took: edit mode off, bottom bar
                // hidden, swiping back on, view_temp hidden. It also resets the select-all icon.
                mFragments.get(selectPage).editAll(false);
                rel_bottom.setVisibility(View.GONE);
                vp.setScanScroll(true);
                view_temp.setVisibility(View.GONE);
                isAll = false;
                setAllCheckStatue(isAll);
                break;
            case R.id.tv_delete:
                deleteCoupon();
                break;
        }
    }

    private void initPop() {
        myPop = new MyMorePop(this);
        myPop.lin_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode is refused when the current tab's coupon list is empty, so the
                // bottom bar never opens over an empty tab.
                if (mFragments.get(selectPage).list_coupon.size() == 0) {
                    toast("暂无数据删除");
                } else {
                    rel_bottom.setVisibility(View.VISIBLE);
                    myPop.dismiss();
                    mFragments.get(selectPage).editAll(true);
                    // Swiping between tabs stays off while editing; it is restored by cancel or by
                    // a successful delete.
                    vp.setScanScroll(false);
                    view_temp.setVisibility(View.VISIBLE);
                }

            }
        });
        myPop.lin_lqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, CouponRecommendActivity.class).putExtra("titleBar", "领券中心"));

            }
        });
        myPop.lin_bzsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle", "帮助说明"));

            }
        });
    }

    //--------------------底部编辑窗口-----------------
    private int selectPage;

    @BindView(R.id.view_temp)
    View view_temp;
    private MyMorePop myPop;

    private void initTabs() {
        // Both lists are cleared first, so calling initTabs again does not duplicate tabs or
        // fragments.
        mTabEntities.clear();
        mFragments.clear();
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);


        // The tab listener and the page listener below both set selectPage, so it matches the
        // visible page whether the user taps a tab or swipes.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPage = position;
                vp.setCurrentItem(position);
                tabs.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage = position;
                tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments in mFragments by position, with titles from mTitles at the
     * same index; getCount follows mFragments.size().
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

    public void setAllCheckStatue(boolean isChecked) {
        img_all.setImageResource(isChecked ? R.mipmap.icon_check_tr : R.mipmap.icon_check_defaul);
    }

    /**
     * Delegates to the current tab's fragment, which decides through checkIsAll whether everything
     * is selected.
     */
    public void updateAdapter() {
        mFragments.get(selectPage).checkIsAll();
    }

    /**
     * Holds the codes chosen for deletion; setCardCodes replaces the whole list, and deleteCoupon
     * reads it as is.
     */
    private List<String> cardCodes = new ArrayList<>();

    public List<String> getCardCodes() {
        return cardCodes;
    }

    public void setCardCodes(List<String> cardCodes) {
        this.cardCodes = cardCodes;
    }

    //删除优惠券
    private void deleteCoupon() {
        // With nothing selected, a toast appears and no request is sent.
        if (getCardCodes().size() == 0) {
            toast("请选择想要删除的优惠券");
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        // The list object itself goes into the map; its form on the wire depends on HttpLoader.
        map.put("card_codes", getCardCodes());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/coupon/delete"), map, new ChildResponseCallback<LzyResponse>(ct) {

            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("删除成功");
                // The current tab reloads its coupons, and then the screen leaves delete mode the
                // same way cancel does.
                mFragments.get(selectPage).getCoupons();
                mFragments.get(selectPage).editAll(false);
                rel_bottom.setVisibility(View.GONE);
                vp.setScanScroll(true);
                view_temp.setVisibility(View.GONE);
                isAll = false;
                setAllCheckStatue(isAll);
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If ImageBrowser does not consume the back press, the activity finishes and the key is
        // consumed. If ImageBrowser does consume it, false is returned and the activity stays
        // open. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (!ImageBrowser.onBackPressed((FragmentActivity) ct)) {
                finish();
                return true;
            }

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
