/*
 * Shows a shop of stored-value cards: a banner, two tabbed pages of cards (normal and discount)
 * and a bottom bar with the picked count, the total and two action buttons. Loading runs as a
 * chain of requests: banners, then the normal card list, then the discount list, and only after
 * both lists are set are the tabs and their fragments built. The fields list and listSale are
 * handed to the fragments and read back here: onAddClickListener sums their counts and prices, and
 * onClick sends the picked cards to the order screen. A stored loginRefershShopCard flag makes a
 * restart reload the cards without a loading dialog and reopen the last tab.
 */
package com.talrevex.huiyun.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.StoreCardListAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.fragment.SaveCardSaleFragment;
import com.talrevex.huiyun.holder.BannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.DataCards;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.model.TabEntity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.CustomViewPager;
import com.talrevex.huiyun.view.dialog.BuyShopCardTipsDialog;
import com.talrevex.huiyun.view.pop.MyMorePopStoreCard;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives StoreCardListAdapter's add-click callback, on which the bottom bar is recomputed from
 * both lists.
 */
public class StoreCardListActivity extends BaseActivity implements StoreCardListAdapter.OnAddClickListener {
    RelativeLayout rel_content;
    TextView tv_chooise_num;
    TextView tv_amount;

    /**
     * Both action buttons lead to the same order screen. Only cards with a positive count are
     * sent, normal ones as sendList and discount ones as sendListSale, together with the total
     * shown in the bar. The question-mark icon opens the help pop-up anchored to itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_give:
            case R.id.tv_pay:
                List<MainCardsModel> send = new ArrayList<>();
                for (MainCardsModel model : list) {
                    if (model.getCount() > 0) {
                        send.add(model);
                    }
                }
                List<MainCardsModel> sendDiscount = new ArrayList<>();
                for (MainCardsModel model : listSale) {
                    if (model.getCount() > 0) {
                        sendDiscount.add(model);
                    }
                }
                // totalAmount is the displayed text: either a two-decimal value from
                // onAddClickListener or the "0" set by setDefaultBottom.
                startActivity(new Intent(ct, CardsConfirmOrdersActivity.class)
                        .putExtra("sendList", (Serializable) send)
                        .putExtra("sendListSale", (Serializable) sendDiscount)
                        .putExtra("totalAmount",tv_amount.getText().toString()));
                break;
            case R.id.img_question_mark:
                popStoreCard.showPopupWindow(view);
                break;
        }
    }

    TextView tv_give;
    TextView tv_pay;
    ConvenientBanner convenientBanner;

    CommonTabLayout tabs;
    /**
     * Tab titles in page order. initTabs gives the title matching the first entry page 0 with the
     * normal list, and any other title page 1 with the discount list.
     */
    private String[] mTitles = {"普通购买", "限时活动"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<SaveCardSaleFragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    CustomViewPager vp;

    /**
     * Lets other screens reach the live instance. It is set in initCreat and cleared in
     * onDestroy.
     */
    public static StoreCardListActivity storeCardListActivity;

    /**
     * Index of the current page. Both the tab listener and the pager listener update it, so a
     * login refresh can reopen the same tab.
     */
    private int tabSelect;
    private MyMorePopStoreCard popStoreCard;
    /**
     * Read from the launching intent. The value "1" asks to open on the discount tab, but only
     * when that tab has cards.
     */
    private String isDiscount;

    /**
     * Loading is chained: banners, then normal cards, then discount cards, then tabs. Cards are
     * requested from the banner callbacks, whether the banner request succeeds or fails.
     */
    @Override
    public void initCreat() {
        storeCardListActivity = this;
        isDiscount = getIntent().getStringExtra("isDiscount");
        setBarQuestionImgRight();
        getBannersTop();
        initPop();
        initBuyCardTips();

    }

    /**
     * Shows the tips dialog once. The stored flag is cleared before the dialog shows, so it
     * appears again only if the flag is set to true again.
     */
    private void initBuyCardTips() {
        if (SPUtils.getBoolean(ct, "isshowbuycardtips", false)) {
            SPUtils.saveBoolean(ct, "isshowbuycardtips", false);
            BuyShopCardTipsDialog buyShopCardTipsDialog = new BuyShopCardTipsDialog(ct);
            buyShopCardTipsDialog.show();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_card_list;
    }

    @Override
    protected String setBarTitle() {
        return "电子储值卡";
    }

    /**
     * Text, backgrounds and the buttons' enabled state are reset here.
     */
    public void setDefaultBottom() {
        // Runs on each successful normal-card load, so every reload starts the bar from zero with
        // both buttons greyed and disabled.
        tv_chooise_num.setText("已选0张卡");
        tv_amount.setText("0");
        tv_give.setBackgroundResource(R.drawable.shape_coupon_grey);
        tv_pay.setBackgroundResource(R.drawable.shape_coupon_grey);
        tv_give.setEnabled(false);
        tv_pay.setEnabled(false);
    }

    /**
     * Rebuilds the tabs and pages from scratch. Both lists are cleared first, so a second call
     * after a login refresh replaces the pages rather than appending to them. It must run after
     * list and listSale are both set, because each fragment receives one of them.
     */
    private void initTabs() {
        mTabEntities.clear();
        mFragments.clear();
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
            if (title.equals("普通购买")) {

                mFragments.add(SaveCardSaleFragment.getInstance(0, list));

            } else {
                mFragments.add(SaveCardSaleFragment.getInstance(1, listSale));
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabs.setTabData(mTabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager. The page listener below does the reverse for swipes.
                tabSelect = position;
                vp.setCurrentItem(position);
                tabs.setCurrentTab(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                tabSelect = position;
                tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // A login refresh consumes the flag here and returns to the tab saved in tabSelect.
        // Otherwise, when isDiscount is "1", page 1 is chosen only if listSale has cards. For
        // example, an empty listSale falls back to page 0.
        if (SPUtils.getBoolean(ct, "loginRefershShopCard", false)) {
            SPUtils.saveBoolean(ct, "loginRefershShopCard", false);
            tabs.setCurrentTab(tabSelect);
            vp.setCurrentItem(tabSelect);
        } else {
            if (isDiscount != null && isDiscount.equals("1")) {
                if (listSale.size() > 0) {
                    tabs.setCurrentTab(1);
                    vp.setCurrentItem(1);
                } else {
                    tabs.setCurrentTab(0);
                    vp.setCurrentItem(0);
                }


            }

        }

    }

    /**
     * Pages come from mFragments in the order initTabs added them, which is also the order of
     * mTitles, so position 1 is the discount page and carries the second title.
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

    /**
     * Normal cards from the last successful card list response. The field is replaced by a new
     * list on each load and handed to page 0.
     */
    public List<MainCardsModel> list;//普通卡

    //获取轮播图
    public void getBannersTop() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "value_card");
        // Cards are loaded whether or not the banners load. An empty banner list leaves the banner
        // unset but still continues to getCards.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), map, new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BannerAModel> t) {
                BannerAModel data = t.data;
                List<BannerBModel> banners = new ArrayList<>();
                banners.addAll(data.getBanners());
                if (banners.size() > 0) {
                    initBannberTops(banners);
                }

                getCards();

            }

            @Override
            public void onError(LzyResponse<BannerAModel> t) {
                toast(t.errmsg);
                getCards();
            }

            @Override
            public void onFilure(String s) {
                toast(s);
                getCards();
            }
        });
    }

    /**
     * Sets up the banner for a non-empty list, turning pages every 4000 ms. With a single banner,
     * looping, manual paging and the indicator are all off. For example, three banners get the
     * indicator drawables, looping and swiping.
     */
    private void initBannberTops(List<BannerBModel> mBeanListB) {
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {

            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView(false);
            }
        }, mBeanListB)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);
        if (mBeanListB.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        }
        convenientBanner.setCanLoop(mBeanListB.size() == 1 ? false : true);
        convenientBanner.setManualPageable(mBeanListB.size() == 1 ? false : true);

    }

    /**
     * Builds the help pop-up once. Each of its two rows dismisses it first. One row opens the
     * rules screen. The other opens the login screen when getUserIds returns an empty string, and
     * the user's card page otherwise.
     */
    private void initPop() {
        popStoreCard = new MyMorePopStoreCard((Activity) ct);
        popStoreCard.lin_gmxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popStoreCard.dismiss();
                startActivity(new Intent(ct, UseRuleActivity.class)
                        .putExtra("barTitle", "电子储值卡使用规则"));
            }
        });
        popStoreCard.lin_my_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popStoreCard.dismiss();
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                } else {
                    CommonJump.jumpToMyShopCardActivity(ct);

                }
            }
        });

    }

    private void getCards() {
        // The loading dialog is skipped on a login refresh. It is dismissed when getCardsSale
        // succeeds or when either card request fails.
        if (!SPUtils.getBoolean(ct, "loginRefershShopCard", false))
            WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> map = new HashMap<>();
        map.put("is_recommend", -1);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/card/list"), map, new ChildResponseCallback<LzyResponse<DataCards>>(ct) {
            @Override
            public void onSucess(LzyResponse<DataCards> t) {

                // A new list is made even when the response has no cards, so after this success
                // list is not null and page 0 shows an empty list.
                list = new ArrayList<>();
                if (t.data.getCards() != null && t.data.getCards().size() > 0) {
                    list.addAll(t.data.getCards());
                }
                setDefaultBottom();
                // The discount list is requested only after the normal list is in place, because
                // initTabs, reached from that request's success, needs both lists.
                getCardsSale();
            }

            @Override
            public void onError(LzyResponse<DataCards> t) {
                // A failure ends the chain here: no discount request is made and no tabs are
                // built. The login-refresh flag stays set, so the next restart tries again.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen checks the login-refresh flag through restar.
        restar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static handle is cleared only if it still points to this instance, so a newer
        // instance opened in the meantime keeps its reference.
        if (storeCardListActivity == this) {
            storeCardListActivity = null;
        }
    }

    public void restar() {
        // Reloads only the card lists, and only when the flag is set. The banners are not
        // requested again.
        if (SPUtils.getBoolean(ct, "loginRefershShopCard", false)) {

            getCards();

        }
    }

    /**
     * Discount cards from the last successful discount list response, each marked with
     * setDiyDiscount(1). This list is handed to page 1.
     */
    public List<MainCardsModel> listSale;//优惠卡

    private void getCardsSale() {
        HashMap<String, Object> map = new HashMap<>();
        // The discount list is requested for the current user, using the id from getUserIds.
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/card/discount/list"), map, new ChildResponseCallback<LzyResponse<DataCards>>(ct) {
            @Override
            public void onSucess(LzyResponse<DataCards> t) {
                // The loading dialog ends here, on the last step of the chain, just before the
                // tabs are built.
                WaitingUtil.getInstance().diss();
                listSale = new ArrayList<>();
                if (t.data.getCards() != null && t.data.getCards().size() > 0) {
                    listSale.addAll(t.data.getCards());
                    for (MainCardsModel mainCardsModel : listSale) {
                        mainCardsModel.setDiyDiscount(1);
                    }
                }
                initTabs();

            }

            @Override
            public void onError(LzyResponse<DataCards> t) {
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
     * Receives the path point on every animation update. A single array serves all calls.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Flies an icon from the tapped view to the selected-count label. Both ends are read in window
     * coordinates and then made relative to rel_content, where the icon is added, so the
     * translations place it along the path.
     */
    public void addGoods2CartAnim(ImageView imgView) {
        final ImageView goods = new ImageView(this);
        goods.setImageResource(R.mipmap.icon_goods_add);
        int dp24 = BaseUtil.dp2px(this, 24);
        ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(dp24, dp24);
        goods.setLayoutParams(para);
        rel_content.addView(goods);
        int[] parentLocation = new int[2];
        rel_content.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        imgView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        tv_chooise_num.getLocationInWindow(endLoc);

        int startX = startLoc[0] - parentLocation[0];
        int startY = startLoc[1] - parentLocation[1];
        int endX = endLoc[0] - parentLocation[0];
        int endY = endLoc[1] - parentLocation[1];

        // 开始掉落的商品
        Path path = new Path();
        path.moveTo(startX, startY);

        // A quadratic curve whose control point sits at the horizontal midpoint and at the start
        // height, so the icon moves across first and then drops toward the label. Integer division
        // rounds the midpoint down.
        path.quadTo((startX + endX) / 2, startY, endX, endY);


        final PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        int dx = Math.abs(startX - endX);
        int dy = Math.abs(startY - endY);
        double distance = Math.sqrt(dx * dx + dy * dy);
        // 可以调节掉落速度
        int duration = (int) (distance * 0.3) + 100;
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a distance along the path, from 0 to its length, and
                // getPosTan turns it into an x,y position.
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The icon is removed when the animation ends, so repeated taps do not leave extra
                // views behind.
                rel_content.removeView(goods);
            }
        });

    }


    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void onAddClickListener(int pos) {
        // Recounts from scratch over both lists on every click and ignores pos. For example, two
        // normal cards at 50.0 with count 1 each, plus one discount card at 30.0, give 3 cards and
        // "130.00". The sum is kept as a float. The buttons are enabled only when the count is
        // above zero.
        int count = 0;
        float yue = 0.00f;
        for (MainCardsModel model : list) {
            count = count + model.getCount();
            yue = (float) (yue + model.getPrice() * model.getCount());
        }
        for (MainCardsModel model : listSale) {
            count = count + model.getCount();
            yue = (float) (yue + model.getPrice() * model.getCount());
        }
        tv_chooise_num.setText("已选" + count + "张卡");
        tv_amount.setText(decimalFormat.format(yue) + "");
        if (count == 0) {
            tv_pay.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_give.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_pay.setEnabled(false);
            tv_give.setEnabled(false);
        } else {
            tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
            tv_give.setBackgroundResource(R.drawable.select_btn_yellow);
            tv_pay.setEnabled(true);
            tv_give.setEnabled(true);
        }

    }
}
