/*
 * Shows the user's stored-value cards split into two tabs, one for cards still usable and one for
 * used-up cards, both filled from a single cards request. getCards fills in_use and is_used, then
 * initViewPager rebuilds the fragments and tab labels from those two lists, so each reload
 * replaces the pager. A pop-up menu opens the buy, send, bind, rules, invoice and purchase-record
 * pages; the send page gets the usable list. unbindCard and changeTabNum let other code remove a
 * used-up card and relabel the current tab; they use the static instance field and selectPage.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.gift.CardGiveActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceServiceActivity;
import com.talrevex.huiyun.activity.invoice.UserPayRecordActivity;
import com.talrevex.huiyun.adapter.ShopCardAdapter;
import com.talrevex.huiyun.adapter.ShopCardSlideAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.MyShopCardFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewShopCardModel;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.CustomViewPager;
import com.talrevex.huiyun.view.dialog.CardBindTipsDialog;
import com.talrevex.huiyun.view.dialog.OpenHandPwdDialog;
import com.talrevex.huiyun.view.pop.MyMorePopCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的储值卡
 */
public class MyShopCardActivity extends BaseActivity {
    CommonTabLayout tabs;
    CustomViewPager viewPager;
    private String[] mTitles = {"可使用", "已用完"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private MyMorePopCard myPop;

    /**
     * Usable cards. getCards refills this list and hands it to the first fragment and to the
     * card-send page.
     */
    private List<InUseBean> in_use = new ArrayList<>();
    /**
     * Used-up cards. unbindCard removes entries from this list by adapter position.
     */
    private List<InUseBean> is_used = new ArrayList<>();
    /**
     * Set in initCreat, so it always points to the most recently created instance of this page,
     * until it is destroyed.
     */
    public static MyShopCardActivity myShopCardActivity;

    @Override
    public void initCreat() {
        // Set first so other code can reach this page while the cards request is still running.
        myShopCardActivity = this;
        WaitingUtil.getInstance().show(this);
        setBarImgRight();
        initPop();
        WaitingUtil.getInstance().show((Activity) ct);
        // The pager and tabs are built only in the success callback, so they stay empty until the
        // first response arrives.
        getCards();
        initHandPwd();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this instance, so a newer instance that
        // has already taken over stays registered.
        if (myShopCardActivity == this) {
            myShopCardActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The "bindrefersh" flag is read and then cleared before reloading, so returning to the
        // page reloads only once after each time the flag is set.
        if (SPUtils.getBoolean(ct, "bindrefersh", false)) {
            SPUtils.saveBoolean(ct, "bindrefersh", false);
            getCards();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_shop_card;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_more) {
            myPop.showPopupWindow(view);
        }
    }

    @Override
    protected String setBarTitle() {
        return "我的储值卡";
    }

    /**
     * Called after every successful load. Both lists are cleared first, so repeated loads never
     * stack extra fragments or tabs.
     */
    private void initViewPager() {
        mTabEntities.clear();
        mFragments.clear();
        mFragments.add(MyShopCardFragment.getInstance(mTitles[0], in_use));
        mFragments.add(MyShopCardFragment.getInstance(mTitles[1], is_used));

        // Labels carry the list size in full-width brackets: three usable cards give "可使用（3）", and
        // an empty or null response gives "（0）".
        mTabEntities.add(new TabEntity(mTitles[0] + "（" + in_use.size() + "）", 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1] + "（" + is_used.size() + "）", 0, 0));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Records the tab in selectPage before switching pages, because changeTabNum
                // relabels whichever tab selectPage names.
                changeCurType(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        // The pager is called with setScanScroll(false), and pages change through setCurrentItem
        // in onTabSelect.
        viewPager.setScanScroll(false);
    }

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
     * Starts at 0, the usable tab, until changeCurType is called from a tab tap.
     */
    public int selectPage;

    /**
     * Rebuilds only the label at selectPage, keeping the tab's base title and putting in the given
     * count. The tab data is then set again so the layout shows it.
     */
    public void changeTabNum(int size) {
        mTabEntities.set(selectPage, new TabEntity(mTitles[selectPage] + "（" + size + "）", 0, 0));
        tabs.setTabData(mTabEntities);
        tabs.notifyDataSetChanged();
    }

    private void changeCurType(int selectIndex) {
        selectPage = selectIndex;
        tabs.setCurrentTab(selectIndex);
    }

    private void initHandPwd() {
        // The prompt appears at most once: it needs hand password off and the first-dialog flag
        // unset, and the flag is saved before the dialog is shown.
        if (!SPUtils.getBoolean(ct, "is_use_hand_pwd", false) &&
                !SPUtils.getBoolean(ct, "is_use_hand_pwd_first_dialog", false)) {
            SPUtils.saveBoolean(ct, "is_use_hand_pwd_first_dialog", true);
            new OpenHandPwdDialog(ct).show();
        }
    }

    public void goBind() {
        new CardBindTipsDialog(ct).show();
    }

    private void getCards() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/cards"), map, new ChildResponseCallback<LzyResponse<NewShopCardModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewShopCardModel> response) {

                WaitingUtil.getInstance().diss();
                // Both lists are emptied before refilling, so a failed or empty sub-list leaves
                // that tab at zero rather than showing the last load.
                in_use.clear();
                is_used.clear();
                if (response.data != null) {
                    if (response.data.getIn_use() != null && response.data.getIn_use().size() > 0) {
                        in_use.addAll(response.data.getIn_use());
                    }
                    if (response.data.getIs_used() != null && response.data.getIs_used().size() > 0) {
                        is_used.addAll(response.data.getIs_used());
                    }
                }
                initViewPager();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    private void initPop() {
        myPop = new MyMorePopCard(this);

        myPop.lin_card_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, StoreCardListActivity.class));
            }
        });

        myPop.lin_card_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                // The usable list is passed as the "list" extra, cast to Serializable, so the send
                // page sees the cards as of the last load.
                startActivity(new Intent(ct, CardGiveActivity.class).putExtra("list", (Serializable) in_use));
            }
        });

        myPop.lin_card_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                new CardBindTipsDialog(ct).show();
            }
        });

        myPop.lin_bzsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle", "电子储值卡使用规则"));
            }
        });

        myPop.lin_invoice_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, InvoiceServiceActivity.class));
            }
        });


        myPop.lin_card_buy_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPop.dismiss();
                startActivity(new Intent(ct, UserPayRecordActivity.class));
            }
        });


    }

    /**
     * position must be a valid index into is_used and match the adapter's row; the list is only
     * changed after the server reports success.
     */
    public void unbindCard(final int position, String card_id) {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        // The user id here is read from the "userid" preference rather than from getUserIds as in
        // getCards.
        map.put("user_id", SPUtils.getString(ct, "userid", ""));
        map.put("card_id", card_id);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/unbind"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                is_used.remove(position);
                if (adapterSlide != null) {
                    adapterSlide.notifyItemRemoved(position);
                    // Refreshes the rows that moved up. With four cards, removing position 1
                    // leaves three, so rows 1 and 2 (count 3 − 1 = 2) are rebound.
                    adapterSlide.notifyItemRangeChanged(position, is_used.size() - position);
                }
                // The count lands on the tab at selectPage, which is the used-up tab when the user
                // tapped it before unbinding.
                changeTabNum(is_used.size());
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    private ShopCardAdapter adapter;
    private ShopCardSlideAdapter adapterSlide;

}
