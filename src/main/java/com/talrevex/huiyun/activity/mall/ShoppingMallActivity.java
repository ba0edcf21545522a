/*
 * Shows the mall home page: a banner header, a two-column grid of the mall's own goods and a
 * separate block of third-party goods. Loading is chained: getBanners on success calls
 * getAllGoods, which on success calls getThirdsGoods. A pull-to-refresh restarts the chain through
 * myRefresh. The header view is inflated once in initHeaderFooter and attached to the goods
 * adapter when that adapter is first created. The banner and goods callbacks dismiss the waiting
 * dialog opened in initCreat and stop the refresh spinner.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.adapter.ShoppingMallAdapter;
import com.talrevex.huiyun.adapter.ShoppingMallThirdAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.holder.BannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.ShopMallBusiGooodsModel;
import com.talrevex.huiyun.model.ShopMallBusicGoodsList;
import com.talrevex.huiyun.model.ShoppingMallDataModel;
import com.talrevex.huiyun.model.ShoppingMallModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingMallActivity extends BaseActivity {
    RecyclerView recyclerView, recyclerViewThird;
    SwipeRefreshLayout refresh;
    ConvenientBanner convenientBanner;
    LinearLayout lin_third, lin_third_more;
    private ImageView img_none_banner;
    private ShoppingMallAdapter adapter;
    private ShoppingMallThirdAdapter adapterThird;
    /**
     * The goods adapter's backing list. It is cleared and refilled in place on each response so
     * the single adapter sees the new rows.
     */
    private List<ShoppingMallModel> list = new ArrayList<>();
    private List<ShopMallBusicGoodsList> thirdList = new ArrayList<>();
    /**
     * The header holding the banner, the no-banner image, the empty-goods view and the "check all"
     * entry. It is inflated once and added to the adapter only when the adapter is first built, so
     * it is never attached twice.
     */
    private View hView;
    private LinearLayout lin_checkall;
    private RelativeLayout rel_none;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    protected String setBarTitle() {
        // An empty bar title.
        return "";
    }

    @Override
    public void initCreat() {
        setBarClassify();
        setBarOrder();
        setRefresh(refresh);
        // This dialog is dismissed in getAllGoods' success callback, or when the banner or goods
        // request returns an error or fails.
        WaitingUtil.getInstance().show((Activity) ct);
        // This must run before getBanners, because the banner callback writes to img_none_banner
        // and convenientBanner, and those come from the inflated header.
        initHeaderFooter();

        getBanners();
    }

    private void initHeaderFooter() {
        // Inflated without a parent because the adapter adds it as a header later.
        hView = LayoutInflater.from(ct).inflate(R.layout.header_single_imageview, null);
        lin_checkall = hView.findViewById(R.id.lin_checkall);
        convenientBanner = hView.findViewById(R.id.banner);
        img_none_banner = hView.findViewById(R.id.img_none_banner);
        rel_none = hView.findViewById(R.id.rel_none);
        lin_checkall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ct, ShoppingMallClassifyActivity.class));
            }
        });
    }

    @Override
    public void myRefresh() {
        // A refresh reloads everything by restarting the banner, goods and third-party chain.
        super.myRefresh();
        getBanners();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_bar_order:
                // An empty user id is treated as logged out, which sends the user to login instead
                // of the member page.
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(ct, ShopMallMemberActivity.class));
                }
                break;
            case R.id.lin_bar_classify:
                startActivity(new Intent(ct, ShoppingMallClassifyActivity.class));
                break;
            case R.id.lin_mall_search:
                startActivity(new Intent(ct, ShopMallSearchActivity.class));
                break;
            case R.id.lin_third_more:
                startActivity(new Intent(ct, ShoppingMallClassifyActivity.class)
                        .putExtra("isThirdClassify", true));
                break;
        }
    }

    /**
     * Fetches the mall's own goods, refills list, and shows the empty view inside the header when
     * nothing comes back. The first success creates the grid and its header, while later successes
     * only notify the existing adapter.
     */
    private void getAllGoods() {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/all/goods")
                , new ChildResponseCallback<LzyResponse<ShoppingMallDataModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ShoppingMallDataModel> response) {
                        // The third-party request is started first, then the rest of this callback
                        // runs without waiting for it.
                        getThirdsGoods();
                        WaitingUtil.getInstance().diss();
                        refresh.setRefreshing(false);

                        list.clear();
                        // On an empty or null result list stays cleared, so the grid shows only
                        // the header with rel_none visible.
                        if (response.data.getAll_goods() != null && response.data.getAll_goods().size() > 0) {
                            rel_none.setVisibility(View.GONE);
                            list.addAll(response.data.getAll_goods());
                        } else {
                            rel_none.setVisibility(View.VISIBLE);
                        }
                        // adapter is null only before the first success. Creating it again would
                        // attach hView a second time.
                        if (adapter == null) {
                            adapter = new ShoppingMallAdapter(list, 1);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(ct, 2);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setNestedScrollingEnabled(false);
                            //头部
                            adapter.addHeaderView(hView);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // The listener is set again on each success. It reads list at click time,
                        // so it always sees the latest rows.
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Rows whose id is -1 do not open a details page. Other rows open
                                // the details screen marked as self-supported with selfSupport 1.
                                if (list.get(position).getId() != -1) {
                                    startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                            .putExtra("shareImg", list.get(position).getImg())
                                            .putExtra("shareTitle", list.get(position).getName())
                                            .putExtra("goodsSn", list.get(position).getGoods_sn())
                                            .putExtra("selfSupport", 1));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(LzyResponse<ShoppingMallDataModel> response) {
                        WaitingUtil.getInstance().diss();
                        refresh.setRefreshing(false);
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String message) {
                        WaitingUtil.getInstance().diss();
                        refresh.setRefreshing(false);
                        toast(message);
                    }
                });
    }

    /**
     * Posts an empty parameter map. On a non-empty result it rebuilds the third-party grid with a
     * new adapter over thirdList and opens goods details by spu_sn, without the selfSupport extra.
     */
    public void getThirdsGoods() {
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/goods/list/first"), map,
                new ChildResponseCallback<LzyResponse<ShopMallBusiGooodsModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ShopMallBusiGooodsModel> response) {
                        if (response.data.getGoods_list() != null && response.data.getGoods_list().size() > 0) {
                            lin_third.setVisibility(View.VISIBLE);
                            thirdList.clear();
                            thirdList.addAll(response.data.getGoods_list());
                            adapterThird = new ShoppingMallThirdAdapter(thirdList);
                            recyclerViewThird.setLayoutManager(new GridLayoutManager(ct, 2));
                            recyclerViewThird.setNestedScrollingEnabled(false);
                            recyclerViewThird.setAdapter(adapterThird);
                            adapterThird.notifyDataSetChanged();
                            adapterThird.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                            .putExtra("shareImg", thirdList.get(position).getSpu_img())
                                            .putExtra("shareTitle", thirdList.get(position).getSpu_name())
                                            .putExtra("goodsSn", thirdList.get(position).getSpu_sn()));
                                }
                            });
                        } else {
                            // An empty or null result hides the whole third-party section,
                            // including its "more" link.
                            lin_third.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<ShopMallBusiGooodsModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String message) {
                        refresh.setRefreshing(false);
                        toast(message);
                    }
                });
    }

    /**
     * Requests the banners for the "bean_shop" position. Only a successful response continues to
     * the goods requests, so a banner error or failure ends the load after dismissing the dialog.
     */
    public void getBanners() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "bean_shop");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), map,
                new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<BannerAModel> response) {
                        // The goods load starts before the banner views are filled, and it starts
                        // whether or not any banners came back.
                        getAllGoods();
                        if (response.data.getBanners() != null && response.data.getBanners().size() > 0) {
                            img_none_banner.setVisibility(View.GONE);
                            initBannberTops(response.data.getBanners());
                        } else {
                            img_none_banner.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<BannerAModel> response) {
                        WaitingUtil.getInstance().diss();
                        refresh.setRefreshing(false);
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String message) {
                        WaitingUtil.getInstance().diss();
                        refresh.setRefreshing(false);
                        toast(message);
                    }
                });
    }

    /**
     * Fills the banner and turns the page every 4000 ms. With one banner it shows no indicator and
     * disables swiping and looping, while with three banners it shows indicator dots, can be
     * swiped and loops.
     */
    private void initBannberTops(List<BannerBModel> list) {
        //设置背景和图片
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView(true);
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);

        //设置指示器
        if (list.size() > 1)
            convenientBanner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        convenientBanner.setManualPageable(list.size() == 1 ? false : true);
        convenientBanner.setCanLoop(list.size() == 1 ? false : true);
    }

}
