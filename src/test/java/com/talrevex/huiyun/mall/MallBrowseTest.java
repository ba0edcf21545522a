/*
 * Robolectric tests drive the mall screens as a user would and check what each screen shows and
 * what it asks for next. Each test starts an activity, clicks views or list rows, then either
 * opens the next started activity or reads its intent. The checks cover visible text, view
 * visibility, loaded URLs, JavaScript sent to the page, and rows in the backend store. Goods
 * codes, counts and user id 10001 come from the store's seeded rows, so these assertions move with
 * that data. The detail URL carries userid=10001 after loginAs and an empty userid without it.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.mall.ShopMallAdressEditActivity;
import com.talrevex.huiyun.activity.mall.ShopMallAdressManagerActivity;
import com.talrevex.huiyun.activity.mall.ShopMallBusiGoodsActivity;
import com.talrevex.huiyun.activity.mall.ShopMallMemberActivity;
import com.talrevex.huiyun.activity.mall.ShopMallSearchActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallClassifyActivity;
import com.talrevex.huiyun.activity.mall.TakeStoresActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Mall home, categories, search, shops, goods detail, cart, member centre, addresses. */
public class MallBrowseTest extends MallTestCase {

    @Test
    public void homeGoodsTileOpensItsDetailPage() {
        MainActivity main = start(MainActivity.class);
        // The clock moves 1100 ms ahead before the mall list is read, so content that the home
        // screen fills after a delay is in place.
        advance(1100);
        clickItem((RecyclerView) main.findViewById(R.id.rv_mall), 1);
        NewGoodsInfoActivity info = next(main, NewGoodsInfoActivity.class);
        WebView page = systemWebView(info.findViewById(R.id.webView));
        // The tile at position 1 leads to goods 1002 with selfSupport=1, and userid stays empty
        // because this test never logs in.
        assertEquals("https://api.mallapp.example/h5/#/detail?goodsSn=1002&selfSupport=1&userid=", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void mallHomeShowsBannerSelfRunAndThirdPartyGoods() {
        ShoppingMallActivity mall = start(ShoppingMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        // Five rows are expected here, while the third-party list further down holds two.
        assertEquals(1 + 4, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, mall.findViewById(R.id.img_none_banner).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.rel_none).getVisibility());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.lin_third).getVisibility());
        RecyclerView third = mall.findViewById(R.id.recyclerViewThird);
        assertEquals(2, third.getAdapter().getItemCount());

        View banner = mall.findViewById(R.id.banner);
        // The banner gets a fixed 720 by 320 measure and layout, so its image child has a size and
        // takes the click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 720, 320);
        click(banner.findViewById(R.id.img_banner));
        // The intent is only read, not started, so its extras can be checked: the banner points at
        // self-run goods 1004.
        Intent fromBanner = shadowOf(mall).getNextStartedActivity();
        assertEquals("1004", fromBanner.getStringExtra("goodsSn"));
        assertEquals(1, fromBanner.getIntExtra("selfSupport", 0));

        // Third-party goods open with selfSupport=0, and the detail page then shows the shop icon
        // img_busic.
        clickItem(third, 1);
        NewGoodsInfoActivity info = next(mall, NewGoodsInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.img_busic).getVisibility());
        assertEquals("https://api.mallapp.example/h5/#/detail?goodsSn=P1002&selfSupport=0&userid=",
                shadowOf(systemWebView(info.findViewById(R.id.webView))).getLastLoadedUrl());
    }
    @Test
    public void categoriesListGoodsAndTheShopsOfTheThirdPartyEntry() {
        MainActivity main = start(MainActivity.class);
        advance(1100);
        click(main, R.id.rel_mall_more);
        ShoppingMallClassifyActivity classify = next(main, ShoppingMallClassifyActivity.class);
        RecyclerView goods = classify.findViewById(R.id.rv_goods);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, classify.findViewById(R.id.rel_banner).getVisibility());

        RecyclerView types = classify.findViewById(R.id.rv_classify);
        // Category 2 has no goods, so both the empty-list image and the empty-banner image turn
        // visible.
        clickItem(types, 2);
        assertEquals(View.VISIBLE, classify.findViewById(R.id.img_classify_none).getVisibility());
        assertEquals(View.VISIBLE, classify.findViewById(R.id.img_none_banner).getVisibility());

        clickItem(types, 3);
        // The list is looked up again after the category switch before its adapter is counted.
        goods = classify.findViewById(R.id.rv_goods);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, classify.findViewById(R.id.rel_banner).getVisibility());
        // In category 3 the rows are shops, so the first row opens a shop page with its notice and
        // its own two goods.
        clickItem(goods, 0);
        ShopMallBusiGoodsActivity shop = next(classify, ShopMallBusiGoodsActivity.class);
        assertEquals("满99元包邮", ((TextView) shop.findViewById(R.id.tv_notice)).getText().toString());
        RecyclerView shopGoods = shop.findViewById(R.id.recyclerView);
        assertEquals(2, shopGoods.getAdapter().getItemCount());
        clickItem(shopGoods, 0);
        assertEquals("P1001", shadowOf(shop).getNextStartedActivity().getStringExtra("goodsSn"));
    }

    @Test
    public void searchKeepsTheHistoryAndClearsIt() {
        // The search history is kept per user, so a login is needed for the rows under user_id
        // 10001.
        loginAs("13800000001");
        ShopMallSearchActivity search = start(ShopMallSearchActivity.class);
        assertEquals(2, ((ViewGroup) search.findViewById(R.id.showbtn_find)).getChildCount());
        ViewGroup history = search.findViewById(R.id.showbtn_history);
        assertEquals("牛奶", ((TextView) history.getChildAt(0)).getText().toString());

        // Searching with an empty box only toasts and starts no search.
        click(search, R.id.tv_search);
        assertEquals("搜索框不能为空", lastToast());

        ((EditText) search.findViewById(R.id.edit_mall_search)).setText(" 苹果 ");
        // The padded keyword still finds one result, and the search adds a second history row next
        // to the seeded one.
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(2, backend.store().findAll("search_history", "user_id", "10001").size());
        clickItem(results, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("P1002", detail.getStringExtra("goodsSn"));
        assertEquals(0, detail.getIntExtra("selfSupport", 0));

        // Clearing first shows a confirm dialog, and nothing is removed until tv_confirm is
        // clicked and pending work settles.
        click(search, R.id.img_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.rel_history).getVisibility());
        assertEquals(0, backend.store().findAll("search_history", "user_id", "10001").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detailPageAddsToCartSharesAndPicksAStore() throws Exception {
        loginAs("13800000001");
        // No selfSupport extra is given, so the built URL carries selfSupport=0.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class)
                .putExtra("shareImg", "x").putExtra("shareTitle", "赣南脐橙5斤").putExtra("goodsSn", "P1001");
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class, it);
        View web = info.findViewById(R.id.webView);
        WebView page = systemWebView(web);
        assertEquals("https://api.mallapp.example/h5/#/detail?goodsSn=P1001&selfSupport=0&userid=10001", shadowOf(page).getLastLoadedUrl());
        // The page never loads for real here, so onPageFinished is fired by hand. That call is
        // what makes the activity push the cart count of 1 into the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        settle();
        assertEquals("javascript:setUpCartNum('1')", shadowOf(page).getLastEvaluatedJavascript());

        // addCart takes the page's JSON, stores a K1001 row with the buyCount of 2, and the badge
        // rises from 1 to 2 cart rows.
        callBridge(web, "addCart", "{\"skuSn\":\"K1001\",\"buyCount\":2}");
        assertEquals("加入购物车成功", lastToast());
        assertEquals("javascript:setUpCartNum('2')", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals(2, backend.store().find("third_carts", "sku_sn", "K1001").get("goods_count").getAsInt());

        // The shop code comes from the page. The activity asks getShopSn() and gets the value back
        // JSON-quoted, as fed in here, then starts the shop with busiSn S001 unquoted.
        click(info, R.id.img_busic);
        assertEquals("javascript:getShopSn()", shadowOf(page).getLastEvaluatedJavascript());
        ((android.webkit.ValueCallback<String>) shadowOf(page).getLastEvaluatedJavascriptCallback()).onReceiveValue("\"S001\"");
        assertEquals("S001", shadowOf(info).getNextStartedActivity().getStringExtra("busiSn"));

        click(info, R.id.img_share);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // selShop opens the store picker. After group 0 is expanded, the flat positions run group
        // 0 at 0, its first child at 1 and its second child at 2, so the click picks the second
        // store.
        callBridge(web, "selShop");
        TakeStoresActivity stores = next(info, TakeStoresActivity.class);
        ExpandableListView lv = stores.findViewById(R.id.explan_lv);
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        lv.expandGroup(0);
        lv.performItemClick(null, 2, 1);
        settle();
        assertEquals(1001, shadowOf(stores).getResultCode());
        // The result of 1001 is handed back to the detail page by hand, and the page then receives
        // the chosen store's code, name and phone.
        shadowOf(info).receiveResult(new Intent(info, TakeStoresActivity.class), 1001, shadowOf(stores).getResultIntent());
        assertEquals("javascript:setUpShopInfo(\"S003\",\"世纪店\",\"021-50000013\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void addingToCartWithoutLoginAsksForLogin() throws Exception {
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class).putExtra("goodsSn", "P1001"));
        // Without a login, addCart opens the login screen, and the store keeps only its one seeded
        // cart row.
        callBridge(info.findViewById(R.id.webView), "addCart", "{\"skuSn\":\"K1001\",\"buyCount\":1}");
        next(info, LoginRegisterActivity.class);
        assertEquals(1, backend.store().rows("third_carts").size());
    }

    @Test
    public void aPageAnswerWithoutTheSkuAddsNothing() throws Exception {
        loginAs("13800000001");
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class).putExtra("goodsSn", "P1001"));
        // A body that isn't JSON gives no sku, so only the missing-parameter toast appears and
        // nothing is added.
        callBridge(info.findViewById(R.id.webView), "addCart", "not json");
        assertEquals("缺少参数sku_sn", lastToast());
        assertEquals(1, backend.store().rows("third_carts").size());
    }

    @Test
    public void memberCentreShowsBeansAndCartAndAddsAnAddress() {
        loginAs("13800000001");
        ShopMallMemberActivity member = start(ShopMallMemberActivity.class);
        assertEquals("宽豆：120", ((TextView) member.findViewById(R.id.tv_mybean)).getText().toString());
        assertEquals("(1)", ((TextView) member.findViewById(R.id.tv_car_num)).getText().toString());
        click(member, R.id.rel_adress);
        // The manager is kept as a controller so comeBack can return to it after the edit screen
        // finishes.
        ActivityController<ShopMallAdressManagerActivity> back = nextController(member, ShopMallAdressManagerActivity.class);
        ShopMallAdressManagerActivity manager = back.get();
        assertEquals(1, ((RecyclerView) manager.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(manager, R.id.tv_add_adress);
        ShopMallAdressEditActivity edit = next(manager, ShopMallAdressEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("1380000");
        ((EditText) edit.findViewById(R.id.edit_des)).setText("车站路8号");
        // The checks run in order: a phone number that is too short fails first, then a missing
        // district, and only then is the address saved.
        click(edit, R.id.tv_add_adress);
        assertEquals(edit.getString(R.string.phone_unvali), lastToast());
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13900000009");
        click(edit, R.id.tv_add_adress);
        assertEquals("请选择所在区县", lastToast());
        click(edit, R.id.rel_adress);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the district popup is 承德市双滦区, saved as county_id 2, and a new address is not
        // the default.
        clickItem((RecyclerView) pop.findViewById(R.id.recyclerView), 1);
        assertEquals("承德市双滦区", ((TextView) edit.findViewById(R.id.tv_adress)).getText().toString());
        click(edit, R.id.tv_add_adress);
        assertTrue(edit.isFinishing());
        JsonObject saved = backend.store().find("addresses", "name", "王五");
        assertEquals(2, saved.get("county_id").getAsInt());
        assertEquals(0, saved.get("is_default").getAsInt());

        comeBack(back);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        clickItem(list, 1);
        // Ticking lin_check on the new row makes it the default address in the store.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_check));
        assertEquals("默认地址设置成功", lastToast());
        assertEquals(1, backend.store().find("addresses", "name", "王五").get("is_default").getAsInt());
    }

    @Test
    public void editingAnAddressDeletesIt() {
        loginAs("13800000001");
        ShopMallAdressManagerActivity manager = start(ShopMallAdressManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        clickItem(list, 0);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        ShopMallAdressEditActivity edit = next(manager, ShopMallAdressEditActivity.class);
        // The edit screen opens filled from the seeded address, and its right bar button deletes
        // it after the dialog is confirmed.
        assertEquals("南营子大街1号", ((EditText) edit.findViewById(R.id.edit_des)).getText().toString());
        assertEquals("承德市双桥区", ((TextView) edit.findViewById(R.id.tv_adress)).getText().toString());
        click(edit.tv_bar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("地址删除成功", lastToast());
        assertEquals(0, backend.store().findAll("addresses", "user_id", "10001").size());
    }
}
