/*
 * Shows one shop's page: a banner carousel, a goods list and a notice text. The shop serial is
 * read from the "busiSn" Intent extra, sent as e_shop_sn, and the single response fills all three
 * parts. Tapping a goods row opens NewGoodsInfoActivity with that item's image, name and serial.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShopMallBusiGoodsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.holder.ShopMallBannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ShopMallBusiGooodsModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * function:店铺商品
 */
public class ShopMallBusiGoodsActivity extends BaseActivity {
    ImageView img_none_banner;
    ConvenientBanner banner;
    private String busiSn;
    RecyclerView recyclerView;
    private ShopMallBusiGoodsAdapter adapter;
    TextView tv_notice;

    @Override
    public void initCreat() {
        busiSn = getIntent().getStringExtra("busiSn");
        // The only request this screen makes; it runs once per creation, and nothing refetches it
        // afterwards.
        getGoods(busiSn);
    }

    private void getGoods(String shopSn) {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap<>();
        params.put("e_shop_sn", shopSn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/e_shop/goods/list"), params, new ChildResponseCallback<LzyResponse<ShopMallBusiGooodsModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopMallBusiGooodsModel> result) {
                WaitingUtil.getInstance().diss();
                //轮播图
                if (result.data.getBanners() != null && result.data.getBanners().length > 0) {
                    img_none_banner.setVisibility(View.GONE);
                    // The banner array is copied into a List because initBannber's page setup
                    // takes a List.
                    List<String> res = new ArrayList<>();
                    String[] strs = result.data.getBanners();
                    for (String bean:strs){
                        res.add(bean);
                    }
                    initBannber(res);
                } else {
                    // With no banners, the placeholder image is shown and the carousel is never
                    // set up.
                    img_none_banner.setVisibility(View.VISIBLE);
                }
                // If the goods list is null or empty, no adapter is attached, so the RecyclerView
                // stays blank.
                if (result.data.getGoods_list() != null && result.data.getGoods_list().size() > 0) {
                    adapter = new ShopMallBusiGoodsAdapter(result.data.getGoods_list());
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                    // Nested scrolling is turned off so the list does not run its own nested
                    // scroll against its parent layout.
                    recyclerView.setNestedScrollingEnabled(false);
                    adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                    .putExtra("shareImg",result.data.getGoods_list().get(position).getSpu_img())
                                    .putExtra("shareTitle",result.data.getGoods_list().get(position).getSpu_name())
                                    .putExtra("goodsSn",result.data.getGoods_list().get(position).getSpu_sn()));
                        }
                    });
                }
                // The notice text is set whether or not banners or goods came back.
                tv_notice.setText(result.data.getNotice());
            }

            @Override
            public void onError(LzyResponse<ShopMallBusiGooodsModel> response) {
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

    private void initBannber(List<String> imgs) {
        // Each banner page is made by a ShopMallBannerHolderView. The carousel is centred and
        // auto-advances every 4000 ms.
        banner.setPages(new CBViewHolderCreator<ShopMallBannerHolderView>() {
            @Override
            public ShopMallBannerHolderView createHolder() {
                return new ShopMallBannerHolderView(false);
            }
        }, imgs).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(4000);
        //设置指示器
        if (imgs.size() > 1) {
            banner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        }
        // A single image turns off both manual swiping and looping, so that one page stays fixed.
        // For example, size 1 gives false for both, and size 3 gives true for both.
        banner.setManualPageable(imgs.size() == 1 ? false : true);
        banner.setCanLoop(imgs.size() == 1 ? false : true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_busi_goods;
    }

    @Override
    protected String setBarTitle() {
        return "店铺商品列表";
    }
}
