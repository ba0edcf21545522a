/*
 * Shows a banner carousel above a paged coupon list. The "titleBar" extra sets both the title and
 * the list flag. Loading always runs in one order: the banner request first, then the coupon
 * request whether the banner request succeeded or not. Coupons arrive in pages of 10 that are
 * appended as the user scrolls to the last item, and pull-to-refresh clears everything and
 * restarts. offset and count form the paging window shared by the refresh, scroll and failure
 * paths. Receiving a coupon swaps the row at its position for the coupon the server returns.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.MainCouponAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.holder.BannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.CouponAModel;
import com.talrevex.huiyun.model.CouponBModel;
import com.talrevex.huiyun.model.ReciveCouponAModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.pop.MyFragCouponPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import valdarix.ImageBrowser;

public class CouponRecommendActivity extends BaseActivity implements MainCouponAdapter.OnCouponClickListener {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_statue)
    LinearLayout lin_no_statue;
    //无banner时显示
    @BindView(R.id.img_none_banner)
    ImageView img_none_banner;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private List<CouponBModel> list_coupon;
    /**
     * Set from each response; once the list size equals it, the footer is marked finished and
     * scroll paging stops.
     */
    public int totalCount;//券总数

    /**
     * Start of the next page request, advanced on scroll from 0 to 10 to 20.
     */
    private int offset = 0;
    /**
     * End of the window after the next page; scrolling moves offset to count and count up by 10,
     * e.g. 0/10 to 10/20.
     */
    private int count = 10;

    private MainCouponAdapter adapter;
    /**
     * Static handle set in initCreat and nulled in onDestroy.
     */
    public static CouponRecommendActivity couponRecommendActivity;
    private String titleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon_recommend;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        couponRecommendActivity = this;
        list_coupon = new ArrayList<>();
        // The extra must be present, since the next lines call equals on it.
        titleBar = getIntent().getStringExtra("titleBar");
        setBarTitle(titleBar);
        // The right-hand bar image appears only on this title and opens MyFragCouponPop from
        // img_more.
        if (titleBar.equals("领券中心"))
            setBarImgRight();
        // Dismissed when the coupon request completes.
        WaitingUtil.getInstance().show(CouponRecommendActivity.this);
        getBannersTop();
        setRefresh(refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        couponRecommendActivity = null;
        // Stops the adapter's timers when the screen goes away.
        if (adapter != null)
            adapter.cancelAllTimers();
    }

    @OnClick({R.id.img_more})
    public void onClick(View view) {
        if (view.getId() == R.id.img_more) {
            new MyFragCouponPop((Activity) ct).showPopupWindow(view);
        }
    }

    @Override
    public void myRefresh() {
        // Clears the list and resets the window to 0/10. The footer is set shown but unfinished,
        // then the banner and coupon chain is run again.
        super.myRefresh();
        list_coupon.clear();
        offset = 0;
        count = 10;
        if (adapter != null) {
            adapter.setIsFooterView(true);
            adapter.setIsFooterFinish(false);
        }
        getBannersTop();
    }

    //获取banners
    public void getBannersTop() {
        Map<String, Object> maps = new HashMap<String, Object>();
        // Position "coupon" selects which banner set the server returns.
        maps.put("position", "coupon");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), maps,
                new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<BannerAModel> response) {
                        BannerAModel data = response.data;
                        List<BannerBModel> bannerBModels = new ArrayList<>();
                        bannerBModels.addAll(data.getBanners());
                        // With no banners, a placeholder image is shown instead of the carousel.
                        if (bannerBModels.size() > 0) {
                            img_none_banner.setVisibility(View.GONE);
                            initBannberTops(bannerBModels);
                        } else {
                            img_none_banner.setVisibility(View.VISIBLE);
                        }
                        // Coupons are requested only after the banner request completes, keeping
                        // banner and list loaded in that order.
                        getRecommendCoupons();
                    }

                    @Override
                    public void onError(LzyResponse<BannerAModel> response) {
                        // A banner error still loads the coupons, so the list appears without
                        // banners.
                        toast(response.errmsg);
                        getRecommendCoupons();
                    }

                    @Override
                    public void onFilure(String msg) {
                        // Stops the refresh spinner here too, since the coupon request that
                        // follows may also fail.
                        refresh.setRefreshing(false);
                        toast(msg);
                        getRecommendCoupons();
                    }
                });
    }

    private void initBannberTops(List<BannerBModel> data) {
        convenientBanner.setPages(
                new CBViewHolderCreator<BannerHolderView>() {
                    @Override
                    public BannerHolderView createHolder() {
                        return new BannerHolderView(false);
                    }
                }, data)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);
        // Indicator dots are set only when there is more than one page. A single banner can
        // neither be swiped nor loop.
        if (data.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        }
        convenientBanner.setManualPageable(data.size() == 1 ? false : true);
        convenientBanner.setCanLoop(data.size() == 1 ? false : true);
    }

    private void getRecommendCoupons() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("user_id", getUserIds());
        maps.put("card_type", 0);
        // Flag 0 for the coupon center title, 2 for any other title.
        if (titleBar.equals("领券中心"))
            maps.put("flag", 0);
        else
            maps.put("flag", 2);
        maps.put("offset", offset);
        // The page size sent is always 10; count only tracks the window locally.
        maps.put("count", 10);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/coupon/list"), maps,
                new ChildResponseCallback<LzyResponse<CouponAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<CouponAModel> response) {
                        refresh.setRefreshing(false);
                        WaitingUtil.getInstance().diss();
                        CouponAModel data = response.data;
                        // Stored before the emptiness check so initCoupons can compare it with the
                        // list size.
                        totalCount = data.getTotal_count();

                        // Each page is appended. An empty page with nothing loaded hides the list
                        // and shows the empty view.
                        if (data.getCoupons() != null && data.getCoupons().size() > 0) {
                            list_coupon.addAll(data.getCoupons());
                            recyclerView.setVisibility(View.VISIBLE);
                            lin_no_statue.setVisibility(View.GONE);
                            initCoupons();
                        } else if (list_coupon.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            lin_no_statue.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<CouponAModel> response) {
                        onLoadFailed();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        onLoadFailed();
                        toast(msg);
                    }
                });
    }

    /**
     * Hides the footer so a later scroll can request again. When count is above 10, the window
     * steps back one page, e.g. offset 10/count 20 becomes 0/10, so the next scroll asks for
     * offset 10 again.
     */
    private void onLoadFailed() {
        refresh.setRefreshing(false);
        WaitingUtil.getInstance().diss();
        if (adapter != null)
            adapter.setIsFooterView(false);
        if (count > 10) {
            count = offset;
            offset = offset - 10;
        }
    }

    private void initCoupons() {
        // The adapter and layout manager are created once on the first non-empty page; later pages
        // only notify the adapter.
        if (adapter == null) {
            adapter = new MainCouponAdapter(ct, list_coupon, recyclerView);
            //设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            //设置adapter
            recyclerView.setAdapter(adapter);
            //取消默认动画
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(300);
            recyclerView.setNestedScrollingEnabled(false);
        }
        LogUtil.E("list_coupon===" + list_coupon.size());
        adapter.notifyDataSetChanged();

        adapter.setOnCouponClickListener(this);
        // The footer is hidden after each page; when every coupon is loaded it is also marked
        // finished, which makes the scroll listener return early.
        adapter.setIsFooterView(false);
        if (totalCount == list_coupon.size()) {
            adapter.setIsFooterFinish(true);
            adapter.setIsFooterView(false);
        }
        // Pages are fetched when the last coupon becomes visible. The footer flag doubles as an
        // in-flight guard, so a second scroll does not start another request before this one
        // resets it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getIsFooterFinish()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem == list_coupon.size() - 1 && !adapter.getIsFooterView()) {
                    adapter.setIsFooterView(true);
                    offset = count;
                    count = count + 10;
                    // The request is posted after an 800 ms delay while the footer shows.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRecommendCoupons();
                        }
                    }, 800);
                }
            }
        });
    }

    @Override
    public void onReceviceCoupon(String cardType, String cardId, int position) {
        reciveCoupon(cardType, cardId, position);
    }

    private void reciveCoupon(String cardType, String cardId, int position) {
        // Final copy so the callback can use the position.
        final int po = position;
        WaitingUtil.getInstance().show(CouponRecommendActivity.this);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("user_id", getUserIds());
        // cardType must be an integer string; otherwise this throws before any request is sent.
        maps.put("card_type", Integer.valueOf(cardType));
        maps.put("card_id", cardId);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/coupon/receive"), maps,
                new ChildResponseCallback<LzyResponse<ReciveCouponAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ReciveCouponAModel> response) {
                        WaitingUtil.getInstance().diss();
                        // Replaces the row at the tapped position with the coupon returned by the
                        // server.
                        list_coupon.remove(list_coupon.get(po));
                        list_coupon.add(po, response.data.getCoupon());
                        adapter.notifyDataSetChanged();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If ImageBrowser.onBackPressed returns false, the activity finishes and the key is
        // consumed. If it returns true, the method returns false without finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ImageBrowser.onBackPressed((FragmentActivity) ct)) {
                finish();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
