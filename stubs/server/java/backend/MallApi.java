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
 * ("v1/app/beanmall/third/..."), delivery addresses and pickup stores (shared/notes/jobs-mall.md).
 * <p>
 * Tables (seed-mall.json): mall_types, mall_type_goods, mall_type_banners, e_shops, third_goods,
 * search_find, search_history, third_carts, counties, addresses, pickup_shops; banners of the
 * positions bean_shop and third_mall. Self-run goods are CoreApi's goods table (read only here).
 */
public class MallApi implements Area {

    static final String THIRD = "v1/app/beanmall/third/";

    @Override
    public void register(Backend b) {
        b.seed("/seed-mall.json");
        // J1 mall home
        b.route("v2/app/bean/shop/all/goods", req -> allGoods(b.store()));
        b.route(THIRD + "goods/list/first", req -> thirdFirst(b.store()));
        // J2 categories and shops
        b.route("v2/app/bean/shop/type/list", req -> typeList(b.store()));
        b.route("v2/app/bean/shop/type/goods/list", req -> typeGoods(b.store(), req));
        b.route(THIRD + "e_shop/list", req -> shopList(b.store()));
        // J3 search
        b.route(THIRD + "search/find", req -> searchFind(b.store()));
        b.route(THIRD + "search/history", req -> searchHistory(b.store(), req));
        b.route(THIRD + "search/history/clear", req -> searchClear(b.store(), req));
        b.route(THIRD + "search/goods", req -> searchGoods(b.store(), req));
        // J4 a shop's goods
        b.route(THIRD + "e_shop/goods/list", req -> shopGoods(b.store(), req));
        // J5 / J6 goods detail, cart count, add to cart
        b.route("v2/app/bean/shop/county/shops", req -> countyShops(b.store()));
        b.route(THIRD + "cart/goods/sum", req -> cartSum(b.store(), req));
        b.route(THIRD + "cart/add", req -> cartAdd(b.store(), req));
        // J8 cart, J9 order confirmation
        b.route(THIRD + "cart", req -> cart(b.store(), req));
        b.route(THIRD + "cart/goods/count/update", req -> cartCount(b.store(), req));
        b.route(THIRD + "cart/delete", req -> cartDelete(b.store(), req));
        b.route(THIRD + "cart/order/fix", req -> orderFix(b.store(), req, false));
        b.route(THIRD + "goods/order/fix", req -> orderFix(b.store(), req, true));
        // J15 addresses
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

    // --- J1 ---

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

    // --- J2 ---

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

    // --- J3 ---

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

    // --- J4 ---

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

    // --- J5 / J6 ---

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

    // --- J8 / J9 ---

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
        List<JsonObject> carts = new java.util.ArrayList<>();
        List<Integer> counts = new java.util.ArrayList<>();
        if (buyNow) {
            JsonObject row = new JsonObject();
            row.addProperty("sku_sn", str(sku(s, req.required("sku_sn")), "sku_sn"));
            row.addProperty("cart_id", 0);
            carts.add(row);
            counts.add(req.intParam("goods_count", 1));
        } else {
            JsonArray ids = req.params().has("cart_id_list") ? req.params().getAsJsonArray("cart_id_list") : new JsonArray();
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
        int addressId = req.intParam("user_address_id", 0);
        JsonObject a = addressId == 0 ? s.select("addresses", r -> str(r, "user_id").equals(uid) && integer(r, "is_default", 0) == 1)
                .stream().findFirst().orElse(null) : s.find("addresses", "address_id", addressId);
        if (a != null && str(a, "user_id").equals(uid)) {
            JsonObject o = Store.pick(a, "name", "tel", "address_id");
            o.addProperty("address", addressText(s, a));
            out.add("user_address", o);
        }
        return out;
    }

    // --- J15 ---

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
