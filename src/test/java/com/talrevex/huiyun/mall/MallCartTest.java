/*
 * Robolectric tests cover the third-party cart: selecting goods, changing counts, deleting,
 * ticking a whole shop that holds unsellable goods, picking another address at submit, and buying
 * one goods at once. Each test clicks through the screens and then reads the serializable extras
 * of the next started intent: SendPayConfirmModel, the carts list or SendThirdGoodsBuyModel. The
 * seeded cart holds one row, cart_id 1 at 59.00, and the default address is 张晓's address_id 1.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallAdressManagerActivity;
import com.talrevex.huiyun.activity.mall.ShopMallCarActivity;
import com.talrevex.huiyun.activity.mall.ShopMallMemberActivity;
import com.talrevex.huiyun.activity.mall.ShopMallPayConfirmActivity;
import com.talrevex.huiyun.activity.mall.ShopMallSubmitOrderActivity;
import com.talrevex.huiyun.model.CartBean;
import com.talrevex.huiyun.model.SendPayConfirmModel;
import com.talrevex.huiyun.model.SendThirdGoodsBuyModel;

import org.junit.Test;

import java.util.List;

import backend.Store;

/** The third-party cart, its checkout and buying one goods at once. */
public class MallCartTest extends MallTestCase {

    /**
     * The text of a TextView, read as a String; the cast fails if the id names a view of another
     * kind.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Cart rows nest: each outer row is a shop holding an inner RecyclerView of its goods. After
     * clickItemLayout on the outer list, this returns the view of goods number goods inside shop
     * number shop.
     */
    private View goodsRow(ShopMallCarActivity car, int shop, int goods) {
        RecyclerView shops = car.findViewById(R.id.recyclerView);
        clickItemLayout(shops);
        RecyclerView inner = shops.findViewHolderForAdapterPosition(shop).itemView.findViewById(R.id.recyclerView);
        return inner.findViewHolderForAdapterPosition(goods).itemView;
    }

    @Test
    public void cartSelectsChangesCountAndChecksOut() {
        loginAs("13800000001");
        ShopMallMemberActivity member = start(ShopMallMemberActivity.class);
        click(member, R.id.rel_car);
        ShopMallCarActivity car = next(member, ShopMallCarActivity.class);
        assertEquals("59.00元", text(car, R.id.tv_price));
        assertEquals("1个商家", text(car, R.id.tv_busic_num));
        // All goods start ticked, so lin_left unticks them all, the total drops to 0宽豆 and lin_go
        // starts nothing.
        click(car, R.id.lin_left);
        assertEquals("0宽豆", text(car, R.id.tv_price));
        click(car, R.id.lin_go);
        assertEquals(null, shadowOf(car).getNextStartedActivity());

        click(car, R.id.lin_left);
        // The second lin_left ticks everything again, and rel_add raises cart 1 to 2 pieces, so
        // the total becomes 2 × 59.00 = 118.00元.
        click(goodsRow(car, 0, 0).findViewById(R.id.rel_add));
        assertEquals(2, backend.store().find("third_carts", "cart_id", 1).get("goods_count").getAsInt());
        assertEquals("118.00元", text(car, R.id.tv_price));

        click(car, R.id.lin_go);
        ShopMallSubmitOrderActivity submit = next(car, ShopMallSubmitOrderActivity.class);
        assertEquals("118.00元", text(submit, R.id.tv_price));
        assertEquals("张晓", text(submit, R.id.tv_adress_name));
        // Submitting passes the default address_id 1 and cart_id 1 to the pay confirm screen.
        click(submit, R.id.tv_submit);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(ShopMallPayConfirmActivity.class.getName(), pay.getComponent().getClassName());
        SendPayConfirmModel model = (SendPayConfirmModel) pay.getSerializableExtra("SendPayConfirmModel");
        assertEquals(1, model.getAddress_id());
        assertEquals(1, model.getE_shop_list().get(0).getGoods_list().get(0).getCart_id());
    }

    @Test
    public void theShopCheckBoxLeavesUnsellableGoodsOut() {
        loginAs("13800000001");
        // K1001 is marked state 3 and a cart row for it is added, so the shop now holds one
        // unsellable and one sellable goods.
        Store.set(backend.store().find("third_goods", "sku_sn", "K1001"), "state", 3);
        JsonObject gone = new JsonObject();
        gone.addProperty("cart_id", 2);
        gone.addProperty("user_id", "10001");
        gone.addProperty("sku_sn", "K1001");
        gone.addProperty("goods_count", 1);
        backend.store().add("third_carts", gone);
        ShopMallCarActivity car = start(ShopMallCarActivity.class);
        RecyclerView shops = car.findViewById(R.id.recyclerView);
        // The shop box is clicked twice, off and then on, with the row looked up afresh each time.
        // Ticking it again picks only the sellable goods, so the total stays 59.00 and the carts
        // extra holds one goods.
        for (int i = 0; i < 2; i++) {
            clickItemLayout(shops);
            click(shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_check));
        }
        assertEquals("59.00元", text(car, R.id.tv_price));
        click(car, R.id.lin_go);
        List<CartBean> carts = (List<CartBean>) shadowOf(car).getNextStartedActivity().getSerializableExtra("carts");
        assertEquals(1, carts.get(0).getGoods_list().size());
    }

    @Test
    public void cartEditDeletesTheTickedGoods() {
        loginAs("13800000001");
        ShopMallCarActivity car = start(ShopMallCarActivity.class);
        // tv_bar_right switches to edit mode, and since every goods starts ticked, tv_delete
        // empties the store and shows the empty image.
        click(car.tv_bar_right);
        click(car, R.id.tv_delete);
        assertEquals(0, backend.store().rows("third_carts").size());
        assertEquals(View.VISIBLE, car.findViewById(R.id.img_none).getVisibility());
    }

    @Test
    public void submitTakesTheAddressPickedFromTheAddressList() {
        loginAs("13800000001");
        JsonObject second = new JsonObject();
        second.addProperty("address_id", 2);
        second.addProperty("user_id", "10001");
        second.addProperty("name", "李四");
        second.addProperty("tel", "13900000002");
        second.addProperty("county_id", 3);
        second.addProperty("detail", "下板城镇2号");
        second.addProperty("is_default", 0);
        // The added address has county 3 and is not the default, so submit first shows 张晓 until
        // row 1 is picked.
        backend.store().add("addresses", second);
        ShopMallCarActivity car = start(ShopMallCarActivity.class);
        click(car, R.id.lin_go);
        ShopMallSubmitOrderActivity submit = next(car, ShopMallSubmitOrderActivity.class);
        click(submit, R.id.rel_adress);
        ShopMallAdressManagerActivity pick = next(submit, ShopMallAdressManagerActivity.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        clickItemLayout(list);
        // Picking lin_lay on row 1 closes the list and fills submit with 李四 and county 3's name
        // before the detail.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_lay));
        assertTrue(pick.isFinishing());
        assertEquals("李四", text(submit, R.id.tv_adress_name));
        assertEquals("承德县下板城镇2号", text(submit, R.id.tv_adress_des));
        click(submit, R.id.tv_submit);
        SendPayConfirmModel model = (SendPayConfirmModel) shadowOf(submit).getNextStartedActivity()
                .getSerializableExtra("SendPayConfirmModel");
        assertEquals(2, model.getAddress_id());
    }

    @Test
    public void buyNowFromTheDetailPageSubmitsOneSku() throws Exception {
        // Buying 2 of K1001 at once shows a mixed price of 200宽豆+59.80元, and the model carries
        // that sku and pay_bean 200.
        ShopMallSubmitOrderActivity submit = buyNow("13800000001", "P1001", "K1001", 2);
        assertEquals("200宽豆+59.80元", text(submit, R.id.tv_price));
        click(submit, R.id.tv_submit);
        SendThirdGoodsBuyModel model = (SendThirdGoodsBuyModel) shadowOf(submit).getNextStartedActivity()
                .getSerializableExtra("SendThirdGoodsBuyModel");
        assertEquals("K1001", model.getSku_sn());
        assertEquals(200, model.getPay_bean());
    }
}
