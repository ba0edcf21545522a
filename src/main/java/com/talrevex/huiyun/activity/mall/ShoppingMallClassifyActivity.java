/*
 * Shows a two-pane mall screen: a category list on the left, and on the right a banner above a
 * two-column grid of goods or third-party shops. initCreat shows a waiting dialog and loads the
 * categories. That response preselects the first entry, or the last when the intent flag
 * isThirdClassify is set, and then starts either a goods load or a shop load. Both loads bump
 * requestSeq, and every later response compares its captured value against it, so only the newest
 * selection updates the grid and banner. Shop rows are converted into the goods model, so one grid
 * adapter serves both.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.MallClassifyAdapter;
import com.talrevex.huiyun.adapter.MallClassifyGoodsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.holder.ShopMallClassifyBannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.MallClassifyBusiDataModel;
import com.talrevex.huiyun.model.MallClassifyBusiModel;
import com.talrevex.huiyun.model.MallClassifyDataModel;
import com.talrevex.huiyun.model.MallClassifyGoodDataModel;
import com.talrevex.huiyun.model.MallClassifyGoodModel;
import com.talrevex.huiyun.model.MallClassifyModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingMallClassifyActivity extends BaseActivity {

    RecyclerView rv_classify;
    RecyclerView rv_goods;
    /**
     * Holds both panes; it is hidden and img_none is shown in its place when no categories come
     * back.
     */
    LinearLayout lin_gd;
    ImageView img_none;

    /**
     * Banner area; it is shown together with convenientBanner, and img_none_banner takes its place
     * when a load returns no banner images.
     */
    RelativeLayout rel_banner;
    ImageView img_none_banner;
    ConvenientBanner convenientBanner;

    /**
     * Placeholder shown instead of rv_goods when the selected category yields no goods or shops.
     */
    ImageView img_classify_none;

    /**
     * Categories in server order; after loading and after each click, exactly one entry has
     * isCheck set.
     */
    private List<MallClassifyModel> list_classify;
    /**
     * Rows of the grid, replaced by a new list on every successful load; shop loads fill it with
     * mapped shop entries whose bean is "-1".
     */
    private List<MallClassifyGoodModel> list_goods;
    private MallClassifyAdapter adapter_classify;
    private MallClassifyGoodsAdapter adapter_goods;
    /**
     * Read once from the intent, defaulting to false; when true, the last category is preselected
     * and shops are loaded instead of goods.
     */
    private boolean isThirdClassify;
    /** Incremented for each goods or shop load; responses of older loads are ignored. */
    private int requestSeq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_mall_classify;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        setBarSearch();

        isThirdClassify = getIntent().getBooleanExtra("isThirdClassify",false);

        // The dialog is dismissed in the empty-category branch below, when a category, goods or
        // shop request fails, or once the follow-up goods or shop request succeeds.
        WaitingUtil.getInstance().show((Activity) ct);
        getClassify();
    }

    /**
     * Only the search bar is handled; the binding class routes clicks on R.id.lin_mall_search
     * here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_mall_search:
                startActivity(new Intent(ct,ShopMallSearchActivity.class));
                break;
        }
    }

    /**
     * Posts without parameters; on success it builds the category list, installs the click
     * listener and starts the first right-pane load, which keeps the waiting dialog up until it
     * ends.
     */
    private void getClassify() {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/type/list"), new ChildResponseCallback<LzyResponse<MallClassifyDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MallClassifyDataModel> response) {

                // A null or empty type list ends loading here: the dialog is dismissed and the
                // whole two-pane layout is swapped for img_none.
                if (response.data.getType_list() == null || response.data.getType_list().size() <= 0){
                    WaitingUtil.getInstance().diss();

                    lin_gd.setVisibility(View.GONE);
                    img_none.setVisibility(View.VISIBLE);
                    return;
                }

                list_classify = new ArrayList<>();
                list_classify.addAll(response.data.getType_list());

                // For example, with five categories and the flag set, index 4 is checked; without
                // the flag, index 0 is checked and its type id is loaded below.
                if (isThirdClassify){
                    list_classify.get(list_classify.size()-1).isCheck = true;
                }else{
                    list_classify.get(0).isCheck = true;
                }

                adapter_classify = new MallClassifyAdapter(ct,list_classify);
                rv_classify.setLayoutManager(new LinearLayoutManager(ct));
                rv_classify.setAdapter(adapter_classify);

                adapter_classify.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Tapping the category that is already checked does nothing, so no
                        // duplicate request is sent.
                        if (list_classify.get(position).isCheck){
                            return;
                        }

                        // Clearing every flag before setting the tapped one keeps a single checked
                        // entry; notifyDataSetChanged then redraws the whole list.
                        for (MallClassifyModel model : list_classify) {
                            model.isCheck = false;
                        }
                        list_classify.get(position).isCheck = true;
                        adapter_classify.notifyDataSetChanged();

                        // type id "-1" is the third-party shop category
                        if(list_classify.get(position).getType_id().equals("-1")){
                            getBusi();
                        }else{
                            // Any other type id goes through Integer.valueOf, so it must be
                            // numeric or a NumberFormatException is thrown.
                            getGoods(Integer.valueOf(list_classify.get(position).getType_id()));
                        }
                    }
                });

                // The flag alone chooses the shop load here, whatever the type id of the checked
                // last entry is.
                if (isThirdClassify){
                    getBusi();
                }else{
                    getGoods(Integer.valueOf(list_classify.get(0).getType_id()));
                }
            }

            @Override
            public void onError(LzyResponse<MallClassifyDataModel> response) {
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
     * Loads the banner images and the goods of one category id; the banners arrive as strings and
     * go straight to initBannberTops.
     */
    private void getGoods(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type_id",id);
        final int seq = ++requestSeq;
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/type/goods/list"), params, new ChildResponseCallback<LzyResponse<MallClassifyGoodDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MallClassifyGoodDataModel> response) {
                // The dialog is dismissed before the staleness check, so even a dropped response
                // closes it.
                WaitingUtil.getInstance().diss();
                // Example: tapping category A sends seq 3, then tapping B sends seq 4; if A's
                // reply arrives last, 3 != 4 and it is ignored.
                if (seq != requestSeq) return;
                if (response.data.getBanners() != null && response.data.getBanners().size() > 0){
                    rel_banner.setVisibility(View.VISIBLE);
                    img_none_banner.setVisibility(View.GONE);
                    convenientBanner.setVisibility(View.VISIBLE);
                    initBannberTops(response.data.getBanners());
                }else{
                    rel_banner.setVisibility(View.GONE);
                    img_none_banner.setVisibility(View.VISIBLE);
                    convenientBanner.setVisibility(View.GONE);
                }

                // With no goods, the grid is hidden and the placeholder shown; the banner state
                // was already set above.
                if (response.data.getGoods_list() == null || response.data.getGoods_list().size() <= 0){
                    rv_goods.setVisibility(View.GONE);
                    img_classify_none.setVisibility(View.VISIBLE);
                    return;
                }

                img_classify_none.setVisibility(View.GONE);
                rv_goods.setVisibility(View.VISIBLE);
                // A new list and adapter are built each time; the click listener reads the
                // list_goods field when clicked, so it indexes the rows currently shown.
                list_goods = new ArrayList<>();
                list_goods.addAll(response.data.getGoods_list());

                adapter_goods = new MallClassifyGoodsAdapter(list_goods);
                rv_goods.setLayoutManager(new GridLayoutManager(ct,2));
                rv_goods.setAdapter(adapter_goods);

                adapter_goods.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Goods open the detail screen with the image and name as share data, the
                        // goods serial, and selfSupport set to 1.
                        startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                .putExtra("shareImg",list_goods.get(position).getImg())
                                .putExtra("shareTitle",list_goods.get(position).getName())
                                .putExtra("goodsSn",list_goods.get(position).getGoods_sn())
                                .putExtra("selfSupport",1));
                    }
                });
            }

            @Override
            public void onError(LzyResponse<MallClassifyGoodDataModel> response) {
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
     * Loads the third-party shop list with an empty parameter map and, alongside it, the
     * third-party banner.
     */
    private void getBusi(){

        final int seq = ++requestSeq;
        // Called after the increment, so the banner request captures the same sequence number as
        // this shop request and both become stale together.
        getThirdBanners();

        HashMap<String, Object> params = new HashMap<>();

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/e_shop/list"), params, new ChildResponseCallback<LzyResponse<MallClassifyBusiDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MallClassifyBusiDataModel> response) {
                WaitingUtil.getInstance().diss();
                if (seq != requestSeq) return;

                if (response.data.getE_shop_list() == null || response.data.getE_shop_list().size() <= 0){
                    rv_goods.setVisibility(View.GONE);
                    img_classify_none.setVisibility(View.VISIBLE);
                    return;
                }

                img_classify_none.setVisibility(View.GONE);
                rv_goods.setVisibility(View.VISIBLE);
                List<MallClassifyBusiModel> list = new ArrayList<>();
                list_goods = new ArrayList<>();
                list.addAll(response.data.getE_shop_list());

                // Each shop becomes a grid row: the shop serial goes into goods_sn, the icon
                // becomes the image, and bean is set to "-1".
                for (MallClassifyBusiModel busi : list){
                    MallClassifyGoodModel detail = new MallClassifyGoodModel();
                    detail.setGoods_sn(busi.getE_shop_sn());
                    detail.setImg(busi.getIcon());
                    detail.setName(busi.getName());
                    detail.setBean("-1");
                    list_goods.add(detail);
                }

                adapter_goods = new MallClassifyGoodsAdapter(list_goods);
                rv_goods.setLayoutManager(new GridLayoutManager(ct,2));
                rv_goods.setAdapter(adapter_goods);

                adapter_goods.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The shop serial, stored in goods_sn above, is passed on as busiSn.
                        startActivity(new Intent(ct, ShopMallBusiGoodsActivity.class)
                                .putExtra("busiSn",list_goods.get(position).getGoods_sn()));
                    }
                });
            }

            @Override
            public void onError(LzyResponse<MallClassifyBusiDataModel> response) {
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
     * Fetches the banners for position "third_mall" and shows their img values; unlike the other
     * loads, it neither shows nor dismisses the waiting dialog, and on error it only toasts,
     * leaving the banner area as it was.
     */
    public void getThirdBanners(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("position","third_mall");
        // Read without incrementing, so it equals the value just taken by the getBusi call that
        // issued this request.
        final int seq = requestSeq;
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), params, new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BannerAModel> response) {
                if (seq != requestSeq) return;
                BannerAModel datas = response.data;

                // Null banners are treated as an empty list, which takes the branch that hides the
                // banner area.
                List<BannerBModel> list_b = new ArrayList<>();
                if (datas.getBanners() != null) list_b.addAll(datas.getBanners());
                if (list_b.size() > 0){
                    rel_banner.setVisibility(View.VISIBLE);
                    img_none_banner.setVisibility(View.GONE);
                    convenientBanner.setVisibility(View.VISIBLE);

                    List<String> list_img = new ArrayList<>();
                    for (BannerBModel detail : list_b){
                        list_img.add(detail.getImg());
                    }
                    initBannberTops(list_img);
                }else{
                    rel_banner.setVisibility(View.GONE);
                    img_none_banner.setVisibility(View.VISIBLE);
                    convenientBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(LzyResponse<BannerAModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Replaces the banner pages and auto-turns them every 4000 ms. With three images the indicator
     * is shown and paging and looping stay on; with one image there is no indicator and paging and
     * looping are off.
     */
    private void initBannberTops(List<String> list) {
        convenientBanner.setPages(new CBViewHolderCreator<ShopMallClassifyBannerHolderView>() {
                                      @Override
                                      public ShopMallClassifyBannerHolderView createHolder() {
                                          return new ShopMallClassifyBannerHolderView(true);
                                      }
                                  }, list)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);
        //设置指示器
        if (list.size() > 1){
            convenientBanner.setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t});
        }

        //设置能否手动切换
        convenientBanner.setManualPageable(list.size() != 1);
        //设置是否循环
        convenientBanner.setCanLoop(list.size() != 1);
    }
}
