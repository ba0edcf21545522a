// Backend stand-in (stubs/server/README.md): mall routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.str;

/**
 * The mall area: the bean mall (self-run goods, "v2/app/bean/shop/..."), the third-party mall
 * ("v1/app/beanmall/third/..."), delivery addresses and pickup stores.
 * <p>
 * Tables (seed-mall.json): mall_types, mall_type_goods, mall_type_banners, e_shops, third_goods,
 * search_find, search_history, third_carts, counties, addresses; banners of the positions bean_shop
 * and third_mall; a user (10011) with his own stored-value cards for the mall's card payments.
 * pickup_shops is seed-invoice.json's (one store list for both areas). Self-run goods are
 * CoreApi's goods table (read only here).
 */
public class MallApi implements Area {

    static final String THIRD = "v1/app/beanmall/third/";

    @Override
    public void register(Backend b) {
        b.seed("/seed-mall.json");
        // mall home
        b.route("v2/app/bean/shop/all/goods", req -> allGoods(b.store()));
        b.route(THIRD + "goods/list/first", req -> thirdFirst(b.store()));
        // categories and shops
        b.route("v2/app/bean/shop/type/list", req -> typeList(b.store()));
        b.route("v2/app/bean/shop/type/goods/list", req -> typeGoods(b.store(), req));
        b.route(THIRD + "e_shop/list", req -> shopList(b.store()));
        // search
        b.route(THIRD + "search/find", req -> searchFind(b.store()));
        b.route(THIRD + "search/history", req -> searchHistory(b.store(), req));
        b.route(THIRD + "search/history/clear", req -> searchClear(b.store(), req));
        b.route(THIRD + "search/goods", req -> searchGoods(b.store(), req));
        // a shop's goods
        b.route(THIRD + "e_shop/goods/list", req -> shopGoods(b.store(), req));
        // goods detail, cart count, add to cart
        b.route("v2/app/bean/shop/county/shops", req -> countyShops(b.store()));
        b.route(THIRD + "cart/goods/sum", req -> cartSum(b.store(), req));
        b.route(THIRD + "cart/add", req -> cartAdd(b.store(), req));
        // cart, order confirmation
        b.route(THIRD + "cart", req -> cart(b.store(), req));
        b.route(THIRD + "cart/goods/count/update", req -> cartCount(b.store(), req));
        b.route(THIRD + "cart/delete", req -> cartDelete(b.store(), req));
        b.route(THIRD + "cart/order/fix", req -> orderFix(b.store(), req, false));
        b.route(THIRD + "goods/order/fix", req -> orderFix(b.store(), req, true));
        // third-party orders
        b.route(THIRD + "cart/buy", req -> buy(b.store(), req, false));
        b.route(THIRD + "goods/buy", req -> buy(b.store(), req, true));
        b.route(THIRD + "order/again/pay", req -> againPay(b.store(), req));
        b.route(THIRD + "pending/order/sum", req -> pendingSum(b.store(), req));
        b.route(THIRD + "pending/order/list", req -> pendingList(b.store(), req));
        b.route(THIRD + "pending/order/info", req -> pendingInfo(b.store(), req));
        b.route(THIRD + "pending/order/cancel", req -> pendingCancel(b.store(), req));
        b.route(THIRD + "mail/order/list", req -> mailList(b.store(), req));
        b.route(THIRD + "mail/order/info", req -> mailInfo(b.store(), req));
        b.route(THIRD + "shop/order/info", req -> couponInfo(b.store(), req));
        b.route(THIRD + "order/sign", req -> mailSign(b.store(), req));
        b.route(THIRD + "shop/coupon/use", req -> couponUse(b.store(), req));
        b.route(THIRD + "order/delete", req -> thirdDelete(b.store(), req));
        b.route("v2/app/bean/shop/order/list", req -> storeList(b.store(), req));
        // self-run orders for store pickup
        b.route("v2/app/bean/shop/order/submit", req -> selfQuote(b.store(), req));
        b.route("v2/app/bean/shop/order/payment/fixed", req -> selfPay(b.store(), req, req.param("card_no", ""),
                Store.today(), Store.today()));
        b.route("v2/app/bean/shop/goods/buy", req -> selfPay(b.store(), req, req.param("pay_type_id", ""),
                req.param("get_start_date", Store.today()), req.param("get_end_date", Store.today())));
        b.route("v2/app/bean/shop/order", req -> selfOrder(b.store(), req));
        b.route("v2/app/bean/shop/orders", req -> selfOrders(b.store(), req));
        b.route("v2/app/bean/shop/order/sign", req -> selfSign(b.store(), req));
        b.route("v2/app/bean/shop/order/refund", req -> selfRefund(b.store(), req));
        b.route("v2/app/bean/shop/order/delete", req -> selfDelete(b.store(), req));
        // addresses
        b.route("v2/app/address/county/list", req -> countyList(b.store()));
        b.route("v2/app/user/address/list", req -> addressList(b.store(), req));
        b.route("v2/app/user/address/set/default", req -> addressDefault(b.store(), req));
        b.route("v2/app/user/address/info", req -> addressInfo(b.store(), req));
        b.route("v2/app/user/address/create", req -> addressSave(b.store(), req, false));
        b.route("v2/app/user/address/update", req -> addressSave(b.store(), req, true));
        b.route("v2/app/user/address/delete", req -> addressDelete(b.store(), req));
    }

    // --- helpers ---

    static JsonObject one(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static JsonObject sku(Store s, String skuSn) {
        JsonObject g = s.find("third_goods", "sku_sn", skuSn);
        if (g == null) throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
        return g;
    }

    static JsonObject spuItem(JsonObject g) {
        return Store.pick(g, "spu_sn", "spu_name", "spu_img", "price");
    }

    // --- mall home ---

    static JsonObject allGoods(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject g : s.rows("goods")) list.add(Store.pick(g, "id", "img", "name", "goods_sn", "bean", "purchase_price"));
        return one("all_goods", list);
    }

    static JsonObject thirdFirst(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject g : s.select("third_goods", r -> Store.bool(r, "first"))) list.add(spuItem(g));
        return one("goods_list", list);
    }

    // --- categories and shops ---

    static JsonObject typeList(Store s) {
        List<JsonObject> rows = s.rows("mall_types");
        rows.sort(Comparator.comparingInt(r -> integer(r, "sort", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(Store.pick(r, "type_id", "name"));
        return one("type_list", list);
    }

    static JsonObject typeGoods(Store s, Request req) {
        String typeId = req.required("type_id");
        JsonArray banners = new JsonArray();
        for (JsonObject r : s.findAll("mall_type_banners", "type_id", typeId)) banners.add(str(r, "img"));
        JsonArray list = new JsonArray();
        for (JsonObject r : s.findAll("mall_type_goods", "type_id", typeId)) {
            JsonObject g = s.find("goods", "goods_sn", str(r, "goods_sn"));
            if (g != null) list.add(Store.pick(g, "img", "name", "goods_sn", "bean", "purchase_price"));
        }
        JsonObject out = one("banners", banners);
        out.add("goods_list", list);
        return out;
    }

    static JsonObject shopList(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject r : s.rows("e_shops")) list.add(Store.pick(r, "e_shop_sn", "icon", "name"));
        return one("e_shop_list", list);
    }

    // --- search ---

    static JsonObject searchFind(Store s) {
        List<JsonObject> rows = s.rows("search_find");
        rows.sort(Comparator.comparingInt(r -> integer(r, "sort", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(str(r, "keyword"));
        return one("search_find", list);
    }

    /** The searcher: the user when logged in, else the device. */
    static boolean isSearcher(JsonObject row, Request req) {
        String uid = req.param("user_id", "");
        return uid.isEmpty() ? str(row, "user_id").isEmpty() && str(row, "device_id").equals(req.param("device_id", ""))
                : str(row, "user_id").equals(uid);
    }

    static JsonObject searchHistory(Store s, Request req) {
        CoreApi.optionalUser(s, req.param("user_id"));
        JsonArray list = new JsonArray();
        List<JsonObject> rows = s.select("search_history", r -> isSearcher(r, req));
        for (int i = rows.size() - 1; i >= 0; i--) list.add(str(rows.get(i), "keyword"));
        return one("search_history", list);
    }

    static JsonObject searchClear(Store s, Request req) {
        CoreApi.optionalUser(s, req.param("user_id"));
        s.remove("search_history", r -> isSearcher(r, req));
        return new JsonObject();
    }

    static JsonObject searchGoods(Store s, Request req) {
        CoreApi.optionalUser(s, req.param("user_id"));
        String keyword = req.required("keyword").trim();
        s.remove("search_history", r -> isSearcher(r, req) && str(r, "keyword").equals(keyword));
        JsonObject h = new JsonObject();
        h.addProperty("user_id", req.param("user_id", ""));
        h.addProperty("device_id", req.param("device_id", ""));
        h.addProperty("keyword", keyword);
        s.add("search_history", h);
        JsonArray list = new JsonArray();
        for (JsonObject g : s.rows("goods")) {
            if (!str(g, "name").contains(keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("self_support", "yes");
            o.addProperty("goods_img", str(g, "img"));
            o.addProperty("goods_name", str(g, "name"));
            o.addProperty("goods_sn", str(g, "goods_sn"));
            o.addProperty("purchase_price", str(g, "purchase_price"));
            o.addProperty("price_show", str(g, "bean") + "宽豆");
            list.add(o);
        }
        for (JsonObject g : s.rows("third_goods")) {
            if (!str(g, "spu_name").contains(keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("self_support", "no");
            o.addProperty("goods_img", str(g, "spu_img"));
            o.addProperty("goods_name", str(g, "spu_name"));
            o.addProperty("goods_sn", str(g, "spu_sn"));
            o.addProperty("purchase_price", str(g, "unit_price"));
            o.addProperty("price_show", str(g, "price"));
            list.add(o);
        }
        return one("goods_list", list);
    }

    // --- a shop's goods ---

    static JsonObject shopGoods(Store s, Request req) {
        JsonObject shop = s.find("e_shops", "e_shop_sn", req.required("e_shop_sn"));
        if (shop == null) throw new ApiError(ApiError.NOT_FOUND, "店铺不存在");
        JsonArray list = new JsonArray();
        for (JsonObject g : s.findAll("third_goods", "e_shop_sn", str(shop, "e_shop_sn"))) list.add(spuItem(g));
        JsonObject out = one("goods_list", list);
        out.add("banners", shop.get("banners").deepCopy());
        out.addProperty("notice", str(shop, "notice"));
        return out;
    }

    // --- goods detail and cart count ---

    static JsonObject countyShops(Store s) {
        Map<String, JsonArray> byCounty = new LinkedHashMap<>();
        for (JsonObject r : s.rows("pickup_shops")) {
            byCounty.computeIfAbsent(str(r, "county_name"), k -> new JsonArray())
                    .add(Store.pick(r, "shop_code", "shop_name", "tel"));
        }
        JsonArray china = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCounty.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("county_name", e.getKey());
            c.add("shops", e.getValue());
            china.add(c);
        }
        return one("china", china);
    }

    static JsonObject cartSum(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        JsonObject out = new JsonObject();
        out.addProperty("goods_sum", s.findAll("third_carts", "user_id", uid).size());
        return out;
    }

    static JsonObject cartAdd(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        String skuSn = str(sku(s, req.required("sku_sn")), "sku_sn");
        int count = req.intParam("goods_count", 0);
        if (count < 1) throw new ApiError(ApiError.MISSING_PARAM, "购买数量有误");
        JsonObject row = s.select("third_carts", r -> str(r, "user_id").equals(uid) && str(r, "sku_sn").equals(skuSn))
                .stream().findFirst().orElse(null);
        if (row != null) {
            Store.set(row, "goods_count", integer(row, "goods_count", 0) + count);
        } else {
            row = new JsonObject();
            row.addProperty("cart_id", s.nextId("third_carts", "cart_id"));
            row.addProperty("user_id", uid);
            row.addProperty("sku_sn", skuSn);
            row.addProperty("goods_count", count);
            s.add("third_carts", row);
        }
        return new JsonObject();
    }

    // --- cart and order confirmation ---

    static JsonObject cartGoods(JsonObject cart, JsonObject g) {
        JsonObject o = Store.pick(g, "sku_sn", "unit_price", "spec_option");
        o.addProperty("cart_id", cart == null ? 0 : integer(cart, "cart_id", 0));
        o.addProperty("goods_count", cart == null ? 0 : integer(cart, "goods_count", 0));
        o.addProperty("goods_img", str(g, "spu_img"));
        o.addProperty("goods_name", str(g, "spu_name"));
        o.addProperty("goods_state", integer(g, "state", 1));
        o.addProperty("goods_bean", integer(g, "bean", 0));
        o.addProperty("goods_price", str(g, "cash"));
        return o;
    }

    /** The user's cart rows grouped by shop, in the order of the shops. */
    static JsonArray cartShops(Store s, List<JsonObject> carts, List<Integer> counts) {
        JsonArray shops = new JsonArray();
        for (JsonObject shop : s.rows("e_shops")) {
            JsonArray goods = new JsonArray();
            for (int i = 0; i < carts.size(); i++) {
                JsonObject g = s.find("third_goods", "sku_sn", str(carts.get(i), "sku_sn"));
                if (g == null || !str(g, "e_shop_sn").equals(str(shop, "e_shop_sn"))) continue;
                JsonObject o = cartGoods(carts.get(i), g);
                if (counts != null) o.addProperty("goods_count", counts.get(i));
                goods.add(o);
            }
            if (goods.size() == 0) continue;
            JsonObject o = Store.pick(shop, "e_shop_sn", "e_shop_phone", "receiving_method");
            o.addProperty("e_shop_name", str(shop, "name"));
            o.add("goods_list", goods);
            shops.add(o);
        }
        return shops;
    }

    static JsonObject cart(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        return one("cart", cartShops(s, s.findAll("third_carts", "user_id", uid), null));
    }

    static JsonObject cartCount(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        String skuSn = req.required("sku_sn");
        JsonObject row = s.select("third_carts", r -> str(r, "user_id").equals(uid) && str(r, "sku_sn").equals(skuSn))
                .stream().findFirst().orElseThrow(() -> new ApiError(ApiError.NOT_FOUND, "购物车中没有该商品"));
        int count = integer(row, "goods_count", 0) + (req.intParam("action", 0) == 1 ? -1 : 1);
        if (count < 1) throw new ApiError(ApiError.REFUSED, "数量不能少于1");
        Store.set(row, "goods_count", count);
        return cart(s, req);
    }

    static JsonObject cartDelete(Store s, Request req) {
        JsonArray ids = req.params().has("cart_ids") ? req.params().getAsJsonArray("cart_ids") : new JsonArray();
        if (ids.size() == 0) throw new ApiError(ApiError.MISSING_PARAM, "请选择要删除的商品");
        for (JsonElement id : ids) s.remove("third_carts", r -> integer(r, "cart_id", -1) == id.getAsInt());
        return new JsonObject();
    }

    /** The order as it would be placed: the goods by shop, the address, and the beans and cash due. */
    static JsonObject orderFix(Store s, Request req, boolean buyNow) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        JsonArray ids = req.params().has("cart_id_list") ? req.params().getAsJsonArray("cart_id_list") : new JsonArray();
        return fix(s, uid, buyNow ? req.required("sku_sn") : null, req.intParam("goods_count", 1), ids,
                req.intParam("user_address_id", 0));
    }

    /** The goods (one sku, or cart rows by id) by shop, the address (the default one for 0), beans and cash. */
    static JsonObject fix(Store s, String uid, String skuSn, int goodsCount, JsonArray ids, int addressId) {
        List<JsonObject> carts = new java.util.ArrayList<>();
        List<Integer> counts = new java.util.ArrayList<>();
        if (skuSn != null) {
            JsonObject row = new JsonObject();
            row.addProperty("sku_sn", str(sku(s, skuSn), "sku_sn"));
            row.addProperty("cart_id", 0);
            carts.add(row);
            counts.add(goodsCount);
        } else {
            for (JsonElement id : ids) {
                JsonObject row = s.find("third_carts", "cart_id", id.getAsInt());
                if (row == null || !str(row, "user_id").equals(uid)) throw new ApiError(ApiError.NOT_FOUND, "购物车商品不存在");
                carts.add(row);
                counts.add(integer(row, "goods_count", 0));
            }
        }
        int bean = 0;
        double cash = 0;
        for (int i = 0; i < carts.size(); i++) {
            JsonObject g = sku(s, str(carts.get(i), "sku_sn"));
            bean += integer(g, "bean", 0) * counts.get(i);
            cash += Double.parseDouble(str(g, "cash", "0")) * counts.get(i);
        }
        JsonObject out = new JsonObject();
        out.addProperty("user_bean", integer(CoreApi.requireUser(s, uid), "bean", 0));
        out.add("e_shop_list", cartShops(s, carts, counts));
        out.add("grey_e_shop_list", new JsonArray());
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_bean", bean);
        pay.addProperty("pay_amount", String.format("%.2f", cash));
        out.add("pay_info", pay);
        JsonObject a = addressId == 0 ? s.select("addresses", r -> str(r, "user_id").equals(uid) && integer(r, "is_default", 0) == 1)
                .stream().findFirst().orElse(null) : s.find("addresses", "address_id", addressId);
        if (a != null && str(a, "user_id").equals(uid)) {
            JsonObject o = Store.pick(a, "name", "tel", "address_id");
            o.addProperty("address", addressText(s, a));
            out.add("user_address", o);
        }
        return out;
    }

    // --- third-party orders ---
    // third_pay_orders: one payment (pay_order_sn, state "unpaid" | "paid" | "cancelled"), made of
    // third_mail_orders, one a shop (mail_order_sn; is_mail 1 = delivered by post with state
    // 3 待发货 / 4 已发货 / 5 已完成, is_mail 0 = used in the shop with state 2 待使用 / 3 已使用),
    // each holding third_order_goods lines.

    static String sn(String prefix, Store s, String table) {
        return prefix + (1000 + s.rows(table).size() + 1);
    }

    static JsonObject user(Store s, Request req) {
        return CoreApi.requireUser(s, req.param("user_id"));
    }

    /**
     * The WeChat fields (pay type 3) are fixed or built from the order number. WeChat Pay takes
     * prepayid from its unified order call and signs the sorted fields with the merchant key. Here
     * prepayid is only "prepay_" plus the order number, and paySign is an MD5 of order number plus
     * amount, so the WeChat SDK cannot start a real payment from them.
     */
    static JsonObject sdk(JsonObject pay, int payType) {
        JsonObject sdk = new JsonObject();
        if (payType == 3) {
            sdk.addProperty("appid", "wx-stand-in");
            sdk.addProperty("partnerid", "1900000001");
            sdk.addProperty("prepayid", "prepay_" + str(pay, "pay_order_sn"));
            sdk.addProperty("noncestr", str(pay, "pay_order_sn"));
            sdk.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sdk.addProperty("package", "Sign=WXPay");
            sdk.addProperty("paySign", CoreApi.md5(str(pay, "pay_order_sn") + str(pay, "order_amount")));
        } else {
            // Alipay's app payment string carries app_id, method, biz_content and a sign. This one
            // holds only out_trade_no and total_amount, unsigned, so the Alipay SDK would reject
            // it.
            sdk.addProperty("orderString", "out_trade_no=" + str(pay, "pay_order_sn") + "&total_amount=" + str(pay, "order_amount"));
        }
        return sdk;
    }

    /** Refuses a payment the user cannot make (too few beans; for pay type 2 no card of his, or too little on it); the card, if any. */
    static JsonObject payable(Store s, JsonObject pay, JsonObject u) {
        if (integer(u, "bean", 0) < integer(pay, "pay_bean", 0)) throw new ApiError(ApiError.REFUSED, "宽豆不足");
        if (integer(pay, "pay_type", 0) != 2) return null;
        JsonObject card = s.find("user_cards", "card_no", str(pay, "card_no"));
        if (card == null || !str(card, "user_id").equals(str(u, "user_id"))) throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
        if (Store.num(card, "balance", 0) < Double.parseDouble(str(pay, "order_amount"))) throw new ApiError(ApiError.REFUSED, "此储值卡余额不足");
        return card;
    }

    /** Takes beans (and the card's balance for pay type 2) and marks the payment paid. */
    static void settle(Store s, JsonObject pay, JsonObject u) {
        int bean = integer(pay, "pay_bean", 0);
        JsonObject card = payable(s, pay, u);
        if (card != null) {
            double amount = Double.parseDouble(str(pay, "order_amount"));
            Store.set(card, "balance", Math.round((Store.num(card, "balance", 0) - amount) * 100) / 100.0);
        }
        Store.set(u, "bean", integer(u, "bean", 0) - bean);
        Store.set(pay, "state", "paid");
        for (JsonObject m : s.findAll("third_mail_orders", "pay_order_sn", str(pay, "pay_order_sn"))) {
            Store.set(m, "state", integer(m, "is_mail", 1) == 1 ? 3 : 2);
        }
    }

    /**
     * The pay service's notice that a WeChat or Alipay payment (pay_type 3 or 4) went through: the
     * payment is settled as beans and card payments are (called by a test or a run as the pay service would).
     */
    public static JsonObject notifyPaid(Store s, String paySn) {
        synchronized (s) {
            JsonObject pay = s.find("third_pay_orders", "pay_order_sn", paySn);
            if (pay == null) throw new IllegalArgumentException("no order " + paySn);
            if ("unpaid".equals(str(pay, "state"))) settle(s, pay, CoreApi.requireUser(s, str(pay, "user_id")));
            return pay;
        }
    }

    /** Places the order (pay_type 1 beans, 2 card, 3 WeChat, 4 Alipay); 1 and 2 are settled at once. */
    static JsonObject buy(Store s, Request req, boolean buyNow) {
        JsonObject u = user(s, req);
        String uid = str(u, "user_id");
        int payType = req.intParam("pay_type", 0);
        if (payType < 1 || payType > 4) throw new ApiError(ApiError.MISSING_PARAM, "请选择支付方式");
        JsonArray ids = new JsonArray();
        if (!buyNow) {
            for (JsonElement e : req.params().getAsJsonArray("e_shop_list")) {
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods_list")) ids.add(integer(g.getAsJsonObject(), "cart_id", 0));
            }
        }
        JsonObject fix = fix(s, uid, buyNow ? req.required("sku_sn") : null, req.intParam("goods_count", 1), ids,
                req.intParam("address_id", 0));
        if (fix.getAsJsonArray("e_shop_list").size() == 0) throw new ApiError(ApiError.MISSING_PARAM, "没有要购买的商品");
        JsonObject payInfo = fix.getAsJsonObject("pay_info");
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_order_sn", sn("P", s, "third_pay_orders"));
        pay.addProperty("user_id", uid);
        pay.addProperty("pay_type", payType);
        pay.addProperty("pay_bean", integer(payInfo, "pay_bean", 0));
        pay.addProperty("order_amount", str(payInfo, "pay_amount"));
        pay.addProperty("card_no", req.param("card_no", ""));
        pay.addProperty("state", "unpaid");
        pay.addProperty("create_time", Store.now());
        // beans and card payments are refused before anything is written
        if (payType <= 2) payable(s, pay, u);
        JsonObject address = fix.has("user_address") ? fix.getAsJsonObject("user_address") : null;
        for (JsonElement e : fix.getAsJsonArray("e_shop_list")) {
            JsonObject shop = e.getAsJsonObject();
            boolean mail = !"到店使用".equals(str(shop, "receiving_method"));
            if (mail && address == null) throw new ApiError(ApiError.MISSING_PARAM, "请选择收货地址");
            JsonObject m = Store.pick(shop, "e_shop_sn", "e_shop_name", "e_shop_phone", "receiving_method");
            String mailSn = sn("M", s, "third_mail_orders");
            m.addProperty("mail_order_sn", mailSn);
            m.addProperty("pay_order_sn", str(pay, "pay_order_sn"));
            m.addProperty("user_id", uid);
            m.addProperty("is_mail", mail ? 1 : 0);
            m.addProperty("state", 0);
            m.addProperty("create_time", Store.now());
            if (mail) {
                m.addProperty("consignee", str(address, "name"));
                m.addProperty("phone", str(address, "tel"));
                m.addProperty("address", str(address, "address"));
            }
            int bean = 0;
            double cash = 0;
            for (JsonElement ge : shop.getAsJsonArray("goods_list")) {
                JsonObject g = ge.getAsJsonObject();
                JsonObject sku = sku(s, str(g, "sku_sn"));
                JsonObject line = Store.pick(g, "sku_sn", "goods_count", "goods_img", "goods_name", "spec_option", "unit_price");
                line.addProperty("goods_order_sn", sn("G", s, "third_order_goods"));
                line.addProperty("mail_order_sn", mailSn);
                line.addProperty("valid_time", str(sku, "valid_time"));
                s.add("third_order_goods", line);
                bean += integer(sku, "bean", 0) * integer(g, "goods_count", 0);
                cash += Double.parseDouble(str(sku, "cash", "0")) * integer(g, "goods_count", 0);
            }
            m.addProperty("actual_pay", (bean > 0 ? bean + "宽豆+" : "") + String.format("%.2f", cash) + "元");
            s.add("third_mail_orders", m);
        }
        s.add("third_pay_orders", pay);
        for (JsonElement id : ids) s.remove("third_carts", r -> integer(r, "cart_id", -1) == id.getAsInt());
        if (payType <= 2) settle(s, pay, u);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", str(pay, "pay_order_sn"));
        out.add("sdk", payType <= 2 ? new JsonObject() : sdk(pay, payType));
        return out;
    }

    static JsonObject payOrder(Store s, Request req) {
        JsonObject pay = s.find("third_pay_orders", "pay_order_sn", req.required("pay_order_sn"));
        if (pay == null) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return pay;
    }

    static JsonObject againPay(Store s, Request req) {
        JsonObject pay = payOrder(s, req);
        if (!"unpaid".equals(str(pay, "state"))) throw new ApiError(ApiError.REFUSED, "订单不是待支付状态");
        int payType = req.intParam("pay_type", 0);
        if (payType != 3 && payType != 4) throw new ApiError(ApiError.MISSING_PARAM, "请选择支付方式");
        Store.set(pay, "pay_type", payType);
        JsonObject out = new JsonObject();
        out.add("sdk", sdk(pay, payType));
        return out;
    }

    static List<JsonObject> unpaid(Store s, String uid) {
        return s.select("third_pay_orders", r -> str(r, "user_id").equals(uid) && "unpaid".equals(str(r, "state")));
    }

    static JsonObject pendingSum(Store s, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("orders_sum", unpaid(s, str(user(s, req), "user_id")).size());
        return out;
    }

    static JsonObject pendingList(Store s, Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject pay : unpaid(s, str(user(s, req), "user_id"))) {
            JsonObject o = Store.pick(pay, "pay_order_sn", "order_amount", "pay_type");
            int count = 0;
            JsonArray images = new JsonArray();
            for (JsonObject m : s.findAll("third_mail_orders", "pay_order_sn", str(pay, "pay_order_sn"))) {
                for (JsonObject g : s.findAll("third_order_goods", "mail_order_sn", str(m, "mail_order_sn"))) {
                    count += integer(g, "goods_count", 0);
                    images.add(str(g, "goods_img"));
                }
            }
            o.addProperty("goods_count", count);
            o.add("goods_images", images);
            list.add(o);
        }
        return one("no_pay_order_list", list);
    }

    static JsonArray goodsLines(Store s, String mailSn) {
        JsonArray goods = new JsonArray();
        for (JsonObject g : s.findAll("third_order_goods", "mail_order_sn", mailSn)) {
            goods.add(Store.pick(g, "goods_img", "goods_name", "spec_option", "unit_price"));
        }
        return goods;
    }

    static JsonObject pendingInfo(Store s, Request req) {
        JsonObject pay = payOrder(s, req);
        JsonObject out = Store.pick(pay, "pay_type", "pay_order_sn", "order_amount", "pay_bean", "create_time");
        out.addProperty("end_time", "");
        out.addProperty("now_time", Store.now());
        JsonArray shops = new JsonArray();
        int mail = 0;
        String method = "";
        for (JsonObject m : s.findAll("third_mail_orders", "pay_order_sn", str(pay, "pay_order_sn"))) {
            JsonObject o = Store.pick(m, "e_shop_name", "e_shop_sn", "mail_order_sn");
            o.add("goods_order_list", goodsLines(s, str(m, "mail_order_sn")));
            shops.add(o);
            mail = integer(m, "is_mail", 1);
            method = str(m, "receiving_method");
        }
        out.add("mail_order_list", shops);
        out.addProperty("order_is_mail", mail);
        out.addProperty("receiving_method", method);
        return out;
    }

    static JsonObject pendingCancel(Store s, Request req) {
        JsonObject pay = payOrder(s, req);
        if (!"unpaid".equals(str(pay, "state"))) throw new ApiError(ApiError.REFUSED, "订单不是待支付状态");
        Store.set(pay, "state", "cancelled");
        return new JsonObject();
    }

    /** The paid shop orders of the user, delivered by post (mail) or used in the shop. */
    static List<JsonObject> paidMailOrders(Store s, String uid, int isMail) {
        return s.select("third_mail_orders", r -> str(r, "user_id").equals(uid) && integer(r, "state", 0) > 0
                && integer(r, "is_mail", 1) == isMail && !Store.bool(r, "deleted"));
    }

    static JsonObject mailList(Store s, Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject m : paidMailOrders(s, str(user(s, req), "user_id"), 1)) {
            JsonObject o = Store.pick(m, "e_shop_name", "mail_order_sn", "state");
            o.add("goods_list", goodsLines(s, str(m, "mail_order_sn")));
            list.add(o);
        }
        return one("orders", list);
    }

    static JsonObject mailOrder(Store s, String sn) {
        JsonObject m = s.find("third_mail_orders", "mail_order_sn", sn);
        if (m == null || Store.bool(m, "deleted")) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return m;
    }

    static JsonObject mailInfo(Store s, Request req) {
        JsonObject m = mailOrder(s, req.required("mail_order_sn"));
        JsonObject o = Store.pick(m, "consignee", "phone", "address", "is_mail", "e_shop_name", "create_time",
                "mail_order_sn", "actual_pay", "e_shop_phone", "state", "receiving_method");
        o.add("goods_list", goodsLines(s, str(m, "mail_order_sn")));
        return o;
    }

    static JsonObject couponLine(Store s, String goodsOrderSn) {
        JsonObject g = s.find("third_order_goods", "goods_order_sn", goodsOrderSn);
        if (g == null) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return g;
    }

    static JsonObject couponInfo(Store s, Request req) {
        JsonObject g = couponLine(s, req.required("mail_order_sn"));
        JsonObject m = mailOrder(s, str(g, "mail_order_sn"));
        JsonObject o = Store.pick(g, "goods_order_sn", "goods_img", "goods_name", "spec_option", "unit_price", "valid_time");
        o.add("use_state", m.get("state"));
        for (String f : new String[]{"actual_pay", "create_time", "e_shop_name", "receiving_method", "e_shop_phone", "is_mail", "mail_order_sn"}) {
            o.add(f, m.get(f));
        }
        return o;
    }

    static JsonObject mailSign(Store s, Request req) {
        JsonObject m = mailOrder(s, req.required("mail_order_sn"));
        if (integer(m, "state", 0) != 4) throw new ApiError(ApiError.REFUSED, "订单尚未发货");
        Store.set(m, "state", 5);
        return new JsonObject();
    }

    static JsonObject couponUse(Store s, Request req) {
        JsonObject m = mailOrder(s, str(couponLine(s, req.required("goods_order_sn")), "mail_order_sn"));
        if (integer(m, "state", 0) != 2) throw new ApiError(ApiError.REFUSED, "该券不可使用");
        Store.set(m, "state", 3);
        return new JsonObject();
    }

    static JsonObject thirdDelete(Store s, Request req) {
        String sn = req.required("order_sn");
        JsonObject m = s.find("third_mail_orders", "mail_order_sn", sn);
        if (m == null) m = mailOrder(s, str(couponLine(s, sn), "mail_order_sn"));
        if (integer(m, "state", 0) < 3 || integer(m, "is_mail", 1) == 1 && integer(m, "state", 0) < 5) {
            throw new ApiError(ApiError.REFUSED, "订单未完成，不能删除");
        }
        Store.set(m, "deleted", true);
        return new JsonObject();
    }

    /** The store tab: self-run pickup orders and third-party goods used in the shop. */
    static JsonObject storeList(Store s, Request req) {
        String uid = str(user(s, req), "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject o : s.select("shop_orders", r -> str(r, "user_id").equals(uid) && !Store.bool(r, "deleted"))) {
            JsonObject g = s.find("goods", "goods_sn", str(o, "goods_sn"));
            JsonObject row = new JsonObject();
            row.addProperty("order_sn", str(o, "order_sn"));
            row.addProperty("self_support", "yes");
            row.addProperty("state", SHOP_ORDER_STATES.getOrDefault(integer(o, "status", 0), ""));
            row.addProperty("e_shop_name", str(o, "get_shop_name"));
            row.addProperty("goods_name", str(g, "name"));
            row.addProperty("goods_img", str(g, "img"));
            row.addProperty("spec_option", "x" + integer(o, "goods_count", 1));
            row.addProperty("unit_price", str(g, "bean") + "宽豆");
            row.addProperty("purchase_price", str(g, "purchase_price"));
            row.addProperty("create_time", str(o, "create_time"));
            list.add(row);
        }
        for (JsonObject m : paidMailOrders(s, uid, 0)) {
            for (JsonObject g : s.findAll("third_order_goods", "mail_order_sn", str(m, "mail_order_sn"))) {
                JsonObject row = Store.pick(g, "goods_name", "goods_img", "spec_option", "unit_price");
                row.addProperty("order_sn", str(g, "goods_order_sn"));
                row.addProperty("self_support", "no");
                row.addProperty("state", integer(m, "state", 0) == 2 ? "待使用" : "已使用");
                row.addProperty("e_shop_name", str(m, "e_shop_name"));
                row.addProperty("purchase_price", str(g, "unit_price"));
                row.addProperty("create_time", str(m, "create_time"));
                list.add(row);
            }
        }
        return one("orders", list);
    }

    static final Map<Integer, String> SHOP_ORDER_STATES = new LinkedHashMap<>();
    static {
        SHOP_ORDER_STATES.put(1, "待支付");
        SHOP_ORDER_STATES.put(2, "待领取");
        SHOP_ORDER_STATES.put(3, "已领取");
        SHOP_ORDER_STATES.put(7, "已取消");
    }

    // --- self-run goods redeemed for store pickup (shop_orders) ---
    // status 1 待支付 (left to WeChat or Alipay), 2 待领取, 3 已领取, 7 已取消; beans are taken
    // first, the rest is cash at the goods' price per bean.

    static JsonObject selfGoods(Store s, Request req) {
        JsonObject g = s.find("goods", "goods_sn", req.required("goods_sn"));
        if (g == null) throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
        return g;
    }

    static JsonObject pickupShop(Store s, String code) {
        JsonObject shop = s.find("pickup_shops", "shop_code", code);
        if (shop == null) throw new ApiError(ApiError.MISSING_PARAM, "请选择取货门店");
        return shop;
    }

    static JsonObject selfQuote(Store s, Request req) {
        JsonObject u = user(s, req);
        JsonObject g = selfGoods(s, req);
        JsonObject shop = pickupShop(s, req.required("get_shop"));
        int count = req.intParam("goods_count", 1);
        int need = Integer.parseInt(str(g, "bean")) * count;
        int have = integer(u, "bean", 0);
        int payBean = Math.min(need, have);
        double cash = Math.round((need - payBean) * Double.parseDouble(str(g, "purchase_price")) / Integer.parseInt(str(g, "bean")) * 100) / 100.0;
        JsonObject out = new JsonObject();
        out.addProperty("order_desc", str(g, "name") + " x" + count);
        out.addProperty("get_shop", str(shop, "shop_name"));
        out.addProperty("pay_bean", payBean);
        out.addProperty("pay_value", cash);
        out.addProperty("need_pay", (payBean > 0 ? payBean + "宽豆" : "") + (cash > 0 ? (payBean > 0 ? "+" : "") + String.format("%.2f", cash) + "元" : ""));
        out.addProperty("user_bean", have);
        JsonArray types = new JsonArray();
        if (cash > 0) {
            JsonObject card = new JsonObject();
            card.addProperty("pay_type", 1);
            card.addProperty("type_name", "电子储值卡");
            JsonArray cards = new JsonArray();
            for (JsonObject c : s.findAll("user_cards", "user_id", str(u, "user_id"))) cards.add(Store.pick(c, "card_no", "balance"));
            card.add("card_list", cards);
            types.add(card);
            String[][] others = {{"2", "微信"}, {"3", "支付宝"}};
            for (String[] o : others) {
                JsonObject t = new JsonObject();
                t.addProperty("pay_type", Integer.parseInt(o[0]));
                t.addProperty("type_name", o[1]);
                types.add(t);
            }
        }
        out.add("pay_type_list", types);
        return out;
    }

    /** Pays a pickup order: pay_type 0 beans, 1 card (cardNo), 2 WeChat, 3 Alipay (left unpaid). */
    static JsonObject selfPay(Store s, Request req, String cardNo, String startDate, String endDate) {
        JsonObject u = user(s, req);
        JsonObject g = selfGoods(s, req);
        JsonObject shop = pickupShop(s, req.required("get_shop"));
        JsonObject quote = selfQuote(s, req);
        int payType = req.intParam("pay_type", 0);
        int payBean = integer(quote, "pay_bean", 0);
        double cash = Store.num(quote, "pay_value", 0);
        if (payType == 0 && cash > 0) throw new ApiError(ApiError.REFUSED, "宽豆不足");
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn("S", s, "shop_orders"));
        o.addProperty("user_id", str(u, "user_id"));
        o.addProperty("goods_sn", str(g, "goods_sn"));
        o.addProperty("goods_count", req.intParam("goods_count", 1));
        o.addProperty("get_shop", str(shop, "shop_code"));
        o.addProperty("get_shop_name", str(shop, "shop_name"));
        o.addProperty("shop_tel", str(shop, "tel"));
        o.addProperty("get_start_date", startDate);
        o.addProperty("get_end_date", endDate);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_bean", payBean);
        o.addProperty("pay_value", cash);
        o.addProperty("create_time", Store.now());
        o.addProperty("status", 1);
        if (payType == 1) {
            JsonObject card = s.find("user_cards", "card_no", cardNo);
            if (card == null || !str(card, "user_id").equals(str(u, "user_id"))) throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
            if (Store.num(card, "balance", 0) < cash) throw new ApiError(ApiError.REFUSED, "此储值卡余额不足");
            Store.set(card, "balance", Math.round((Store.num(card, "balance", 0) - cash) * 100) / 100.0);
        }
        if (payType == 0 || payType == 1) {
            Store.set(u, "bean", integer(u, "bean", 0) - payBean);
            o.addProperty("status", 2);
        } else if (payType != 2 && payType != 3) {
            throw new ApiError(ApiError.MISSING_PARAM, "请选择支付方式");
        }
        s.add("shop_orders", o);
        JsonObject out = new JsonObject();
        out.addProperty("order_sn", str(o, "order_sn"));
        if (payType == 2 || payType == 3) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_order_sn", str(o, "order_sn"));
            pay.addProperty("order_amount", String.format("%.2f", cash));
            out.add("sdk", sdk(pay, payType == 2 ? 3 : 4));
        }
        return out;
    }

    static JsonObject selfOrderOf(Store s, Request req) {
        JsonObject o = s.find("shop_orders", "order_sn", req.required("order_sn"));
        if (o == null || Store.bool(o, "deleted")) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return o;
    }

    static JsonObject selfOrder(Store s, Request req) {
        JsonObject o = selfOrderOf(s, req);
        JsonObject g = s.find("goods", "goods_sn", str(o, "goods_sn"));
        JsonObject out = Store.pick(o, "order_sn", "status", "goods_count", "get_start_date", "get_end_date", "shop_tel",
                "create_time", "pay_bean", "pay_value");
        out.addProperty("type_id", 1);
        out.addProperty("get_shop", str(o, "get_shop_name"));
        out.addProperty("goods_img", str(g, "img"));
        out.addProperty("goods_name", str(g, "name"));
        out.addProperty("goods_bean", Integer.parseInt(str(g, "bean")));
        out.addProperty("purchase_price", Double.parseDouble(str(g, "purchase_price")));
        return out;
    }

    static JsonObject selfOrders(Store s, Request req) {
        String uid = str(user(s, req), "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject o : s.select("shop_orders", r -> str(r, "user_id").equals(uid) && !Store.bool(r, "deleted"))) {
            JsonObject g = s.find("goods", "goods_sn", str(o, "goods_sn"));
            JsonObject row = Store.pick(o, "order_sn", "goods_count");
            row.addProperty("img", str(g, "img"));
            row.addProperty("name", str(g, "name"));
            row.addProperty("goods_bean", str(g, "bean"));
            row.addProperty("status", String.valueOf(integer(o, "status", 0)));
            list.add(row);
        }
        return one("orders", list);
    }

    static JsonObject selfSign(Store s, Request req) {
        JsonObject o = selfOrderOf(s, req);
        if (integer(o, "status", 0) != 2) throw new ApiError(ApiError.REFUSED, "订单不是待领取状态");
        Store.set(o, "status", 3);
        return new JsonObject();
    }

    static JsonObject selfRefund(Store s, Request req) {
        JsonObject o = selfOrderOf(s, req);
        if (integer(o, "status", 0) != 2) throw new ApiError(ApiError.REFUSED, "订单不能取消");
        JsonObject u = s.find("users", "user_id", str(o, "user_id"));
        Store.set(u, "bean", integer(u, "bean", 0) + integer(o, "pay_bean", 0));
        Store.set(o, "status", 7);
        return new JsonObject();
    }

    static JsonObject selfDelete(Store s, Request req) {
        JsonObject o = selfOrderOf(s, req);
        if (integer(o, "status", 0) == 2) throw new ApiError(ApiError.REFUSED, "订单未完成，不能删除");
        Store.set(o, "deleted", true);
        return new JsonObject();
    }

    // --- addresses ---

    static JsonObject countyList(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject r : s.rows("counties")) list.add(Store.pick(r, "id", "name"));
        return one("county_list", list);
    }

    static String addressText(Store s, JsonObject a) {
        JsonObject county = s.find("counties", "id", integer(a, "county_id", 0));
        return (county == null ? "" : str(county, "name")) + str(a, "detail");
    }

    static JsonObject address(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        int id = req.intParam("address_id", 0);
        JsonObject a = s.find("addresses", "address_id", id);
        if (a == null || !str(a, "user_id").equals(uid)) throw new ApiError(ApiError.NOT_FOUND, "地址不存在");
        return a;
    }

    static JsonArray addressList(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject a : s.findAll("addresses", "user_id", uid)) {
            JsonObject o = Store.pick(a, "address_id", "name", "tel", "is_default");
            o.addProperty("address", addressText(s, a));
            list.add(o);
        }
        return list;
    }

    static JsonObject addressDefault(Store s, Request req) {
        JsonObject a = address(s, req);
        for (JsonObject r : s.findAll("addresses", "user_id", str(a, "user_id"))) Store.set(r, "is_default", r == a ? 1 : 0);
        return new JsonObject();
    }

    static JsonObject addressInfo(Store s, Request req) {
        return Store.pick(address(s, req), "name", "tel", "detail", "county_id");
    }

    static JsonObject addressSave(Store s, Request req, boolean update) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        String name = req.required("name");
        String tel = req.required("tel");
        String detail = req.required("detail");
        int countyId = req.intParam("county_id", 0);
        if (s.find("counties", "id", countyId) == null) throw new ApiError(ApiError.MISSING_PARAM, "请选择所在区县");
        JsonObject a;
        if (update) {
            a = address(s, req);
        } else {
            a = new JsonObject();
            a.addProperty("address_id", s.nextId("addresses", "address_id"));
            a.addProperty("user_id", uid);
            a.addProperty("is_default", s.findAll("addresses", "user_id", uid).isEmpty() ? 1 : 0);
            s.add("addresses", a);
        }
        Store.set(a, "name", name);
        Store.set(a, "tel", tel);
        Store.set(a, "county_id", countyId);
        Store.set(a, "detail", detail);
        return new JsonObject();
    }

    static JsonObject addressDelete(Store s, Request req) {
        JsonObject a = address(s, req);
        s.remove("addresses", r -> r == a);
        return new JsonObject();
    }
}
