// Backend stand-in (stubs/server/README.md): scanner, vending and hexiao routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import static backend.Store.bool;
import static backend.Store.num;
import static backend.Store.str;

/**
 * The scanner area: what a scanned code
 * leads to, vending orders and their payment, the price lookup of a shop's goods, and the write-off
 * (hexiao) of third-party stored-value cards.
 * <p>
 * Tables (seed-scan.json): scan_codes (qr_code, scene and what the scene refers to), merchants and
 * entity_cards (rows shaped as the wallet area's), vending_orders, shop_goods, third_cards,
 * third_card_orders. Payments charge users.bean, user_cards.balance and the wallet area's
 * kgcf_accounts.balance.
 */
public class ScanApi implements Area {

    @Override
    public void register(Backend b) {
        b.seed("/seed-scan.json");
        // the scene of a scanned code
        b.route("v2/app/scanner/qrcode", req -> scannerQrcode(b.store(), req));
        // vending orders and their payment
        b.route("v2/app/vending/order", req -> vendingOrder(b.store(), req));
        b.route("v2/app/vending/beanpay2", req -> vendingBeanPay(b.store(), req));
        b.route("v2/app/vending/cardpay", req -> vendingCardPay(b.store(), req));
        b.route("v2/app/vending/kgcfpay", req -> vendingKgcfPay(b.store(), req));
        // price lookup
        b.route("v2/app/company/goods/info", req -> goodsInfo(b.store(), req));
        // write-off of third-party cards
        b.route("v3/app/3rd/card/prequery", req -> cardPrequery(b.store(), req));
        b.route("v3/app/3rd/card/query", req -> cardQuery(b.store(), req));
        b.route("v3/app/3rd/card/pay", req -> cardPay(b.store(), req));
        b.route("v3/app/3rd/card/orders", req -> cardOrders(b.store(), req));
    }

    // --- scene of a scanned code ---

    /** {scene, scene_data}: the data of the merchant, card, vending order or fixed-amount code a code stands for. */
    static JsonObject scannerQrcode(Store s, Request req) {
        CoreApi.requireUser(s, req.param("user_id"));
        JsonObject code = s.find("scan_codes", "qr_code", req.required("qr_code"));
        if (code == null) throw new ApiError(ApiError.NOT_FOUND, "无法识别的二维码");
        String scene = str(code, "scene");
        JsonObject data;
        switch (scene) {
            case "merchant":
            case "qr": {
                JsonObject m = s.find("merchants", "merchant_code", str(code, "merchant_code"));
                data = Store.pick(m, "name", "avatar", "merchant_code", "shop_code");
                if (scene.equals("qr")) data.addProperty("amount", Store.integer(code, "amount", 0));
                break;
            }
            case "vending": {
                JsonObject o = openVendingOrder(s, str(code, "vending_qr"));
                if (o == null) throw new ApiError(ApiError.NOT_FOUND, "订单不存在或已支付");
                data = vendingModel(o);
                break;
            }
            case "card": {
                // a physical card's code: its number and SN (the secret the wallet's recharge asks for)
                JsonObject card = s.find("entity_cards", "card_no", str(code, "card_no"));
                data = new JsonObject();
                data.addProperty("card_no", str(card, "card_no"));
                data.addProperty("sn", str(card, "card_secret"));
                break;
            }
            default:
                data = Store.pick(code, "shop_code", "terminal_sn");
        }
        JsonObject out = new JsonObject();
        out.addProperty("scene", scene);
        out.add("scene_data", data);
        return out;
    }

    // --- vending orders ---

    static JsonObject openVendingOrder(Store s, String qr) {
        for (JsonObject o : s.findAll("vending_orders", "qr", qr)) {
            if (!bool(o, "paid")) return o;
        }
        return null;
    }

    static JsonObject vendingModel(JsonObject o) {
        return Store.pick(o, "goods_name", "bean", "price", "asset_id", "notify_url", "order_no", "sign");
    }

    /** The unpaid order of a vending machine's code; asset_id "" when there is none. */
    static JsonObject vendingOrder(Store s, Request req) {
        JsonObject o = openVendingOrder(s, req.required("qr"));
        if (o != null) return vendingModel(o);
        JsonObject none = new JsonObject();
        for (String f : new String[]{"goods_name", "bean", "price", "asset_id", "notify_url", "order_no", "sign"}) {
            none.addProperty(f, "");
        }
        return none;
    }

    /** The unpaid order a payment names (order_no with its asset_id and sign). */
    static JsonObject orderToPay(Store s, Request req) {
        JsonObject o = s.find("vending_orders", "order_no", req.required("order_no"));
        if (o == null || !str(o, "asset_id").equals(req.param("asset_id", ""))
                || !str(o, "sign").equals(req.param("sign", ""))) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        if (bool(o, "paid")) throw new ApiError(ApiError.REFUSED, "订单已支付");
        return o;
    }

    static void paid(JsonObject o, String payType, String userId) {
        Store.set(o, "paid", true);
        Store.set(o, "pay_type", payType);
        Store.set(o, "user_id", userId);
        Store.set(o, "pay_time", Store.now());
    }

    static JsonObject vendingBeanPay(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject o = orderToPay(s, req);
        int bean = Store.integer(o, "bean", 0);
        int have = Store.integer(u, "bean", 0);
        if (have < bean) throw new ApiError(ApiError.REFUSED, "宽豆余额不足");
        Store.set(u, "bean", have - bean);
        paid(o, "bean", str(u, "user_id"));
        return null;
    }

    static JsonObject vendingCardPay(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject o = orderToPay(s, req);
        JsonObject card = null;
        for (JsonObject c : s.findAll("user_cards", "card_no", req.required("card_no"))) {
            if (str(c, "user_id").equals(str(u, "user_id"))) card = c;
        }
        if (card == null) throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
        BigDecimal price = new BigDecimal(str(o, "price"));
        BigDecimal balance = BigDecimal.valueOf(num(card, "balance", 0));
        if (balance.compareTo(price) < 0) throw new ApiError(ApiError.REFUSED, "储值卡余额不足");
        Store.set(card, "balance", balance.subtract(price).doubleValue());
        paid(o, "card:" + str(card, "card_no"), str(u, "user_id"));
        return null;
    }

    static JsonObject vendingKgcfPay(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject o = orderToPay(s, req);
        JsonObject account = s.find("kgcf_accounts", "kgcf_no", str(u, "kgcf_no"));
        if (str(u, "kgcf_no").isEmpty() || account == null) throw new ApiError(ApiError.REFUSED, "未开通宽广财付");
        BigDecimal price = new BigDecimal(str(o, "price"));
        BigDecimal balance = BigDecimal.valueOf(num(account, "balance", 0));
        if (balance.compareTo(price) < 0) throw new ApiError(ApiError.REFUSED, "账户余额不足");
        Store.set(account, "balance", balance.subtract(price).doubleValue());
        paid(o, "kgcf", str(u, "user_id"));
        return null;
    }

    // --- price lookup ---

    /** The lines of a shop's goods of that barcode: name/value pairs. */
    static JsonArray goodsInfo(Store s, Request req) {
        String shop = req.required("shopcode");
        String barcode = req.required("barcode").trim();
        JsonObject g = null;
        for (JsonObject row : s.findAll("shop_goods", "barcode", barcode)) {
            if (str(row, "shop_code").equals(shop)) g = row;
        }
        if (g == null) throw new ApiError(ApiError.NOT_FOUND, "本店未查询到该商品");
        JsonArray out = new JsonArray();
        out.add(line("商品名称", str(g, "name")));
        out.add(line("条形码", barcode));
        out.add(line("规格", str(g, "spec")));
        out.add(line("单位", str(g, "unit")));
        out.add(line("售价", money(num(g, "price", 0)) + "元"));
        return out;
    }

    static JsonObject line(String name, String value) {
        JsonObject l = new JsonObject();
        l.addProperty("name", name);
        l.addProperty("value", value);
        return l;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // --- write-off of third-party cards ---

    /** The third-party card of a scanned code: its card_no or its pay code. */
    static JsonObject thirdCard(Store s, String code) {
        JsonObject c = s.find("third_cards", "card_no", code);
        if (c == null) c = s.find("third_cards", "pay_code", code);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "无效的储值卡");
        return c;
    }

    static JsonObject cardPrequery(Store s, Request req) {
        JsonObject c = thirdCard(s, req.required("card_no"));
        JsonObject out = new JsonObject();
        out.addProperty("card_no", str(c, "card_no"));
        out.addProperty("need_sn", bool(c, "need_sn"));
        // a card that asks for its SN keeps it to itself
        out.addProperty("sn", bool(c, "need_sn") ? "" : str(c, "sn"));
        return out;
    }

    /** The card of card_no whose SN is sn. */
    static JsonObject cardWithSn(Store s, Request req) {
        JsonObject c = thirdCard(s, req.required("card_no"));
        if (!str(c, "sn").equals(req.param("sn", ""))) throw new ApiError(ApiError.REFUSED, "SN码错误");
        return c;
    }

    static JsonObject cardQuery(Store s, Request req) {
        CoreApi.requireUser(s, req.param("user_id"));
        JsonObject c = cardWithSn(s, req);
        JsonObject out = Store.pick(c, "merchant_name", "card_no", "card_no_ciphertext");
        out.addProperty("card_balance", money(num(c, "balance", 0)));
        return out;
    }

    static JsonObject cardPay(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject c = cardWithSn(s, req);
        if (!str(c, "card_no_ciphertext").equals(req.param("card_no_ciphertext", ""))) {
            throw new ApiError(ApiError.REFUSED, "卡号校验失败");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.required("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.REFUSED, "金额格式错误");
        }
        if (amount.signum() <= 0) throw new ApiError(ApiError.REFUSED, "金额须大于0");
        BigDecimal balance = BigDecimal.valueOf(num(c, "balance", 0));
        if (balance.compareTo(amount) < 0) throw new ApiError(ApiError.REFUSED, "卡内余额不足");
        Store.set(c, "balance", balance.subtract(amount).doubleValue());
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("third_card_orders", "id"));
        order.addProperty("user_id", str(u, "user_id"));
        order.addProperty("card_no", str(c, "card_no"));
        order.addProperty("amount", money(amount.doubleValue()));
        order.addProperty("device_id", req.param("device_id", ""));
        order.addProperty("create_time", Store.now());
        s.add("third_card_orders", order);
        return null;
    }

    /** The write-offs of a user in year-month, newest first, with their total. */
    static JsonObject cardOrders(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        String prefix = String.format("%04d-%02d", req.intParam("year", 0), req.intParam("month", 0));
        List<JsonObject> rows = s.select("third_card_orders", o -> str(o, "user_id").equals(str(u, "user_id"))
                && str(o, "create_time").startsWith(prefix));
        rows.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray orders = new JsonArray();
        for (JsonObject o : rows) {
            total = total.add(new BigDecimal(str(o, "amount")));
            orders.add(Store.pick(o, "card_no", "create_time", "amount"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", money(total.doubleValue()));
        out.add("orders", orders);
        return out;
    }
}
