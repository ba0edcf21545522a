/*
 * Builds the home screen from four server requests (top banners, the user's unused coupons,
 * recommended cards and recommended goods) that allPost fires together on creation and on each
 * pull-to-refresh. Each success callback sets its own completion flag, fills its section or shows
 * that section's empty placeholder, and calls allFinish. allFinish closes the waiting dialog,
 * stops the spinner and scrolls to the top only once all four flags are true. Network failures of
 * the banner, coupon and card requests switch to an error view through changeNetError, which also
 * updates MainActivity and MyFragment through their static instances. Top navigation icons arrive
 * through changeTopIcon and open native screens or an H5 page, and coupon claims come back through
 * the adapter listener.
 */
package com.talrevex.huiyun.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.CouponRecommendActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallClassifyActivity;
import com.talrevex.huiyun.activity.mall.ThirdH5MallActivity;
import com.talrevex.huiyun.adapter.HomeTopNavAdapter;
import com.talrevex.huiyun.adapter.MainCouponAdapter;
import com.talrevex.huiyun.adapter.ShoppingMallAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.holder.BannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.CouponAModel;
import com.talrevex.huiyun.model.CouponBModel;
import com.talrevex.huiyun.model.DataCards;
import com.talrevex.huiyun.model.HomeNavListBean;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.model.ReciveCouponAModel;
import com.talrevex.huiyun.model.ShoppingMallModel;
import com.talrevex.huiyun.model.ShoppingMallRecommendDataModel;
import com.talrevex.huiyun.permission.PermissionHelper;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Registers itself as the coupon adapter's click listener in initCoupons, so coupon claims from
 * the list arrive in onReceviceCoupon.
 */
public class HomeFragment extends BaseFragment implements MainCouponAdapter.OnCouponClickListener {
    /**
     * Holds the most recently created instance; initCreat assigns it and nothing here clears it.
     */
    public static HomeFragment homeFragment;
    public TextView tv_main_location;
    ConvenientBanner convenientBanner;
    SwipeRefreshLayout refresh;
    View ic_net_error;
    RecyclerView recyclerViewTop;
    LinearLayout lin_container_card;
    LinearLayout lin_content;
    RecyclerView rv_coupon;
    RecyclerView rv_mall;
    ImageView img_none_banner;
    RelativeLayout rel_card_more;
    RelativeLayout rel_mall_more;
    LinearLayout lin_cmore;
    View view_home_top;
    LinearLayout lin_mall_more;
    ScrollView scrollView;
    RelativeLayout rel_card_none;
    RelativeLayout rel_none_coupon;
    RelativeLayout rel_goods_none;
    LinearLayout lin_location_des;
    /**
     * These hold the tapped H5 icon's data between the tap and the permission result, because the
     * permission callbacks take no arguments and jumoToHtmlPage reads these fields instead.
     */
    private String iconKey;
    private String icon_target;
    private String icon_name;
    private ShoppingMallAdapter adapter;
    /**
     * One completion flag per request: 1 banners, 2 coupons, 3 cards, 4 goods. allPost clears
     * them, and only the success callbacks set them.
     */
    private boolean isPost1, isPost2, isPost3, isPost4;
    ImageView img_menu;
    /**
     * Backing list shared with MainCouponAdapter; refreshes refill it in place and reciveCoupon
     * replaces single entries by position.
     */
    private List<CouponBModel> list_coupon = new ArrayList<>();
    private MainCouponAdapter mainCouponAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initCreat() {
        // Sizes the top spacer to the status bar height so the content below it starts under the
        // status bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        homeFragment = this;
        WaitingUtil.getInstance().show(getActivity());
        // The waiting dialog shown above is dismissed by allFinish once all four requests of this
        // round have succeeded, or by an error response.
        allPost();  //请求四个模块的数据正确后再显示请求默认值
        setRefresh(refresh);
    }
    @Override
    public void onResume() {
        super.onResume();
        // An empty user id counts as signed out here and in the nav click handler; running on
        // every resume lets the avatar follow sign-in changes made on other screens.
        if (getUserIds().equals("")) {
            img_menu.setImageResource(R.mipmap.icon_user_placeholder);
        } else {
            XUtilsImageUtils.displayHeader(img_menu, SPUtils.getString(ct, "userHeader", ""), true);
        }
    }
    @Override
    public void myRefresh() {
        super.myRefresh();
        allPost();
    }
    /**
     * Dispatches taps by view id; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_net_error:
                // Retrying from the error view reruns the whole setup, so the spacer, static
                // instance, waiting dialog and requests are all set up again.
                initCreat();
                break;
            case R.id.img_menu:
                MainActivity.mainActivity.openSlidMenu();
                break;
            case R.id.rel_card_more:
                startActivity(new Intent(ct, StoreCardListActivity.class));
                break;
            case R.id.rel_coupon_more:
                startActivity(new Intent(ct, CouponRecommendActivity.class).putExtra("titleBar", "领券中心"));
                break;
            case R.id.rel_mall_more:
                startActivity(new Intent(ct, ShoppingMallClassifyActivity.class));
                break;
            case R.id.tv_beian:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                break;
        }
    }

    /**
     * 修改顶部导航图标
     * @param listBeans
     */
    public void changeTopIcon(final List<HomeNavListBean> listBeans) {
        HomeTopNavAdapter adapter = new HomeTopNavAdapter(ct, listBeans);
        // The span count equals the icon count, so every icon fits in one row; the list must not
        // be empty, because GridLayoutManager rejects a span count below 1.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(ct, listBeans.size()));
        recyclerViewTop.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the link types "html5" and "native" are handled; an icon of any other type
                // does nothing when tapped.
                if (listBeans.get(position).getLink_type().equals("html5")) { //跳转h5,需要先获取定位位置，再跳转
                    // A signed-out user is sent to login only when the icon requires it; otherwise
                    // the page opens without a user.
                    if (listBeans.get(position).isNeed_login())
                    {   //h5页面需要登录
                        if (getUserIds().equals("")) {
                            startActivity(new Intent(ct,LoginRegisterActivity.class));
                            return;
                        }
                    }
                    // Stored in fields rather than passed on, because the permission result
                    // arrives later in the annotated callbacks.
                    iconKey = listBeans.get(position).getIcon_key();
                    icon_target = listBeans.get(position).getTarget();
                    icon_name = listBeans.get(position).getIcon_name();
                    // Runtime permissions exist only from API 23; older devices grant them at
                    // install, so the page opens at once.
                    if(Build.VERSION.SDK_INT>=23)
                    {
                        // Shows the location explanation bar while the system dialog is up;
                        // jumoToHtmlPage hides it again.
                        lin_location_des.setVisibility(View.VISIBLE);
                        // Request code 100 must match the requestCode on doSomething and
                        // doFailSomething, or neither callback runs.
                        PermissionHelper.requestPermission(HomeFragment.this, 100, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }else
                    {
                        jumoToHtmlPage();
                    }
                } else if (listBeans.get(position).getLink_type().equals("native")) {
                    // Native icons are routed by icon key; a key other than these three is
                    // ignored.
                    if (listBeans.get(position).getIcon_key().equals("yhq"))
                        startActivity(new Intent(ct, CouponRecommendActivity.class).putExtra("titleBar", "领券中心"));
                    else if (listBeans.get(position).getIcon_key().equals("czk"))
                        startActivity(new Intent(ct, StoreCardListActivity.class).putExtra("isDiscount", "1"));
                    else if (listBeans.get(position).getIcon_key().equals("kdsc"))
                        startActivity(new Intent(ct, ShoppingMallActivity.class));
                }
            }
        });
    }

    /**
     * Uses the icon fields set by the last html5 tap, so it must run after that tap stored them.
     */
    private void jumoToHtmlPage() {  //跳转H5
        lin_location_des.setVisibility(View.GONE);
        startActivity(new Intent(ct, ThirdH5MallActivity.class).putExtra("iconKey",iconKey).putExtra("targetUrl", icon_target).putExtra("iconName", icon_name));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionGen, which calls this fragment's method annotated with
        // the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        jumoToHtmlPage();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() { //无定位权限也需要跳转H5
        jumoToHtmlPage();
        toastLong("您拒绝了APP使用位置权限，我们无法获取您的地理位置，但不影响你正常使用APP");
    }
    /**
     * 请求
     */
    public void allPost() {
        // Clearing the flags before sending keeps completions from an earlier round from closing
        // this round's dialog early.
        isPost4 = false;
        isPost3 = false;
        isPost2 = false;
        isPost1 = false;
        // The four requests run at the same time, so their callbacks can arrive in any order.
        getBannersTop();    //首页顶部广告
        getCoupons();       //获取优惠券
        getCards();         //获取吸粉卡
        getAllGoods();      //获取猜你喜欢商品
    }
    private void allFinish() {
        // For example, if coupons, cards and goods have returned but banners have not, the dialog
        // and spinner stay on until the banner success arrives.
        if (isPost1 && isPost2 && isPost3 && isPost4) {
            WaitingUtil.getInstance().diss();
            refresh.setRefreshing(false);
            scrollView.smoothScrollTo(0,0);
        }
    }
    /**
     * 滚动广告
     */
    public void getBannersTop() {
        HashMap<String, Object> map = new HashMap<>();
        // Selects which banner slot the server returns.
        map.put("position", "home_01");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), map, new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BannerAModel> response) {
                // The flag is set before the result is checked, so an empty banner list still
                // counts as finished.
                isPost1 = true;
                allFinish();
                changeNetError(false);
                BannerAModel data = response.data;
                List<BannerBModel> list = new ArrayList<>();
                list.addAll(data.getBanners());
                // With no banners the placeholder image is shown and the banner keeps whatever
                // pages it had before.
                if (list.size() > 0) {
                    img_none_banner.setVisibility(View.GONE);
                    initBannberTops(list);
                } else {
                    img_none_banner.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(LzyResponse<BannerAModel> response) {
                // An error response closes the dialog directly and does not set the flag, so
                // allFinish will not run its scroll for this round.
                WaitingUtil.getInstance().diss();
                refresh.setRefreshing(false);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                refresh.setRefreshing(false);
                toast(msg);
                changeNetError(true);
            }
        });
    }
    /**
     * 获取未使用的优惠券（最新的可用优惠券）
     */
    private void getCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent as an empty string when signed out.
        map.put("user_id", getUserIds());
        map.put("card_type", 0);
        map.put("flag", 2);     //默认2取未使用的优惠券
        // Requests the first page of at most three coupons.
        map.put("offset", 0);
        map.put("count", 3);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/coupon/list"), map, new ChildResponseCallback<LzyResponse<CouponAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CouponAModel> response) {
                isPost2 = true;
                allFinish();
                changeNetError(false);
                CouponAModel data = response.data;
                // On an empty or missing result, list_coupon keeps its previous entries but the
                // list view is hidden behind the placeholder.
                if (data.getCoupons()!=null && data.getCoupons().size()>0) {
                    rel_none_coupon.setVisibility(View.GONE);
                    rv_coupon.setVisibility(View.VISIBLE);
                    list_coupon.clear();
                    list_coupon.addAll(data.getCoupons());
                } else {
                    rel_none_coupon.setVisibility(View.VISIBLE);
                    rv_coupon.setVisibility(View.GONE);
                }
                // Called on both paths; it returns early when the list is empty.
                initCoupons();
                // The content container becomes visible only after a coupon success.
                lin_content.setVisibility(View.VISIBLE);
            }
            @Override
            public void onError(LzyResponse<CouponAModel> response) {
                WaitingUtil.getInstance().diss();
                refresh.setRefreshing(false);
                toast(response.errmsg);
            }
            @Override
            public void onFilure(String msg) {
                refresh.setRefreshing(false);
                toast(msg);
                changeNetError(true);
            }
        });
    }
    /**
     * 吸粉卡
     */
    private void getCards() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_recommend", 1);  //首页推荐
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/card/list"), map, new ChildResponseCallback<LzyResponse<DataCards>>(ct) {
            @Override
            public void onSucess(LzyResponse<DataCards> response) {
                isPost3 = true;
                allFinish();
                changeNetError(false);
                // initCards handles a null or empty card list by showing the placeholder.
                initCards(response.data.getCards());
            }

            @Override
            public void onError(LzyResponse<DataCards> response) {
                WaitingUtil.getInstance().diss();
                refresh.setRefreshing(false);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                refresh.setRefreshing(false);
                toast(msg);
                changeNetError(true);
            }
        });
    }
    /**
     * 获取商城猜你喜欢数据
     */
    private void getAllGoods() {
        // This request sends no parameter map.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/home/recommend/goods/list/purchase"), new ChildResponseCallback<LzyResponse<ShoppingMallRecommendDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShoppingMallRecommendDataModel> response) {
                isPost4 = true;
                allFinish();
                // The goods list and its "more" row are shown or hidden together with the empty
                // placeholder.
                if (response.data.getAll_goods() != null && response.data.getAll_goods().size() > 0) {
                    rel_goods_none.setVisibility(View.GONE);
                    rv_mall.setVisibility(View.VISIBLE);
                    lin_mall_more.setVisibility(View.VISIBLE);
                    initGoods(response.data.getAll_goods());
                } else {
                    rel_goods_none.setVisibility(View.VISIBLE);
                    rv_mall.setVisibility(View.GONE);
                    lin_mall_more.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(LzyResponse<ShoppingMallRecommendDataModel> response) {
                WaitingUtil.getInstance().diss();
                refresh.setRefreshing(false);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * Keeps at most the first two goods. For example, 5 goods give items 0 and 1, and exactly 2
     * give both, because only a size above 2 takes the first branch.
     */
    private void initGoods(List<ShoppingMallModel> list) {
        final List<ShoppingMallModel> subList = new ArrayList<>();
        if (list.size() > 2) {
            subList.add(list.get(0));
            subList.add(list.get(1));
        } else {
            subList.addAll(list);
        }
        adapter = new ShoppingMallAdapter(subList, 0);
        // The divider is added only while no adapter is attached yet, which is the first call, so
        // repeated refreshes do not stack dividers.
        if (rv_mall.getAdapter() == null)
            rv_mall.addItemDecoration(new DividerItemDecoration(ct, DividerItemDecoration.HORIZONTAL));
        // Two columns, so the two kept goods fill one row.
        rv_mall.setLayoutManager(new GridLayoutManager(ct, 2));
        rv_mall.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener reads subList from this call, so positions match the adapter built
                // here.
                startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                        .putExtra("shareImg", subList.get(position).getImg())
                        .putExtra("shareTitle", subList.get(position).getName())
                        .putExtra("goodsSn", subList.get(position).getGoods_sn())
                        .putExtra("selfSupport", 1));
            }
        });
    }
    /**
     * 初始化吸粉卡
     *
     * @param list
     */
    private void initCards(List<MainCardsModel> list) {
        // Old card views are removed first so that a refresh does not add duplicates, including
        // before the empty placeholder is shown.
        lin_container_card.removeAllViews();
        if (list != null && list.size() > 0) {
            rel_card_none.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                final MainCardsModel model = list.get(i);
                // Inflated without a parent, so the item root's layout attributes are not applied
                // and addView gives it the container's default layout params.
                View view = LayoutInflater.from(ct).inflate(R.layout.item_recommend_card, null);

                ImageView imgPath = (ImageView) view.findViewById(R.id.img_path);
                ImageView imgIsDiscount = (ImageView) view.findViewById(R.id.img_isdiscount);

                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                TextView tvMianzhi = (TextView) view.findViewById(R.id.tv_mianzhi);
                TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
                TextView tvPayWx = (TextView) view.findViewById(R.id.tv_pay_wx);
                TextView tvDiscouting = (TextView) view.findViewById(R.id.tv_discouting);
                TextView tvLessMoney = (TextView) view.findViewById(R.id.tv_less_money);

                XUtilsImageUtils.display(imgPath, model.getImg_url(), 8);
                // A card counts as discounted only when is_discount is the string "1"; both
                // discount markers follow it.
                tvDiscouting.setVisibility(model.getIs_discount().equals("1")?View.VISIBLE:View.GONE);
                imgIsDiscount.setVisibility(model.getIs_discount().equals("1")?View.VISIBLE:View.GONE);

                // The discount text is set even when its view is hidden.
                tvDiscouting.setText(model.getDiscount()+"折");

                // The savings label is shown only for a positive discount_money.
                if (model.getDiscount_money()>0) {
                    tvLessMoney.setVisibility(View.VISIBLE);
                    tvLessMoney.setText("省" + model.getDiscount_money() + "元");
                } else {
                    tvLessMoney.setVisibility(View.GONE);
                }
                tvMianzhi.setText("宽广集团"+model.getDenomination() + "元储值卡");
                // Both pay buttons do the same thing: open the card list for this card's discount
                // type.
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendCardsConfirm(model);
                    }
                });
                tvPayWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCardsConfirm(model);
                    }
                });
                lin_container_card.addView(view);
            }
        } else {
            rel_card_none.setVisibility(View.VISIBLE);
        }
    }
    private void sendCardsConfirm(MainCardsModel model) {
        // Passes is_discount as given, under the same extra that the "czk" nav icon sets to "1".
        startActivity(new Intent(ct, StoreCardListActivity.class).putExtra("isDiscount", model.getIs_discount()));
    }
    /**
     * 初始化顶部滚动BANNER
     *
     * @param list
     */
    private void initBannberTops(List<BannerBModel> list) {
        // Each page gets a new holder from this creator, and pages turn automatically every 4000
        // ms.
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView(true);
            }
        }, list)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);

        // Indicator dots are set only when there is more than one page.
        if (list.size() > 1) { //设置指示器
            convenientBanner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        }
        // With a single banner, manual swiping and looping are both off; with two or more, both
        // are on.
        convenientBanner.setManualPageable(list.size() == 1 ? false : true);//多于一张时可手动切换
        convenientBanner.setCanLoop(list.size() == 1 ? false : true);
    }

    /**
     * 初始化优惠券
     */
    private void initCoupons() {
        // An empty list returns early, leaving any earlier adapter in place.
        if (list_coupon == null || list_coupon.size() == 0)
            return;
        // A new adapter is built on every refresh over the same list_coupon instance.
        mainCouponAdapter = new MainCouponAdapter(ct, list_coupon,rv_coupon,true);
        rv_coupon.setLayoutManager(new ScrollLinearLayoutManager(ct));
        rv_coupon.setAdapter(mainCouponAdapter);
        // Change animations take no time, and moves take 300 ms.
        rv_coupon.getItemAnimator().setChangeDuration(0);
        rv_coupon.getItemAnimator().setMoveDuration(300);
        mainCouponAdapter.setOnCouponClickListener(this);
    }

    @Override
    public void onReceviceCoupon(String cardType, String cardId,int position) {
        reciveCoupon(cardType, cardId,position);
    }

    private void reciveCoupon(String cardType, String cardId, final int position) {
        WaitingUtil.getInstance().show(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        // card_type is parsed as an integer, so a non-numeric cardType throws
        // NumberFormatException before any request is sent.
        params.put("card_type", Integer.valueOf(cardType));
        params.put("card_id", cardId);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/coupon/receive"), params, new ChildResponseCallback<LzyResponse<ReciveCouponAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ReciveCouponAModel> response) {
                WaitingUtil.getInstance().diss();
                // The coupon at position is swapped for the server's returned copy and the list
                // order is kept; for example, claiming row 1 of 3 leaves rows 0 and 2 as they
                // were.
                list_coupon.remove(list_coupon.get(position));
                list_coupon.add(position, response.data.getCoupon());
                mainCouponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(LzyResponse<ReciveCouponAModel> response) {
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
    /**
     * 异常或正常
     *
     * @param isNetError 有异常
     */
    private void changeNetError(boolean isNetError) {
        // The swipe layout and the error view are shown one at a time, never both.
        refresh.setVisibility(isNetError ? View.GONE : View.VISIBLE);
        ic_net_error.setVisibility(isNetError ? View.VISIBLE : View.GONE);
        // Only MainActivity's error view is null-checked; MainActivity.mainActivity itself must
        // already be set.
        if (MainActivity.mainActivity.ic_net_error != null) {
            MainActivity.mainActivity.ic_net_error.setVisibility(isNetError ? View.VISIBLE : View.GONE);
            MainActivity.mainActivity.lin_big.setVisibility(isNetError ? View.GONE : View.VISIBLE);
        }
        // Only a successful load asks MyFragment to update its UI, through its static instance.
        if (!isNetError)
            MyFragment.myFragment.changeUI();
    }
}
