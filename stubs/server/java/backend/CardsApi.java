// Backend stand-in (stubs/server/README.md): member card and stored-value card routes, the tills that charge a card code.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Store.integer;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Member card (bind, register, member code, unbind, purchase history, printed voucher, card bag)
 * and stored-value cards (buy, orders, my cards, pay code and its websocket, spend history, remove,
 * bind and unbind a physical card).
 * <p>
 * Tables (seed-cards.json, beside seed.json's users, member_cards, user_cards, cards):
 * member_purchases, card_orders, card_payments, entity_cards, voucher_prints, card_sockets (the pay
 * code sockets that subscribed to a card).
 * user_cards rows: card_no, user_id, denomination, balance, card_type (1 physical, 2 electronic),
 * mode, card_img, last_use_date, checkda, cipher_text.
 * <p>
 * Payments: an order of v3/app/user/card/buy stays "unpaid" until the pay service's notification
 * ({@link #notifyPaid}, called by a test or a run as the pay service would) marks it paid and gives
 * the user its cards. A cashier charges a card pay code through "pos/card/pay" (cipher_text,
 * amount, merchant_name), and the app's websocket v3/app/user/card2 hears of it.
 */
public class CardsApi implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    /** Open pay-code sockets by card number. */
    private final Map<String, List<Sockets.Session>> codeSockets = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.seed("/seed-cards.json");
        // member card
        b.route("v2/app/user/offline/cardinfo", req -> cardInfo(b.store(), req));
        b.route("v2/app/user/offline/cardbind", req -> cardBind(b.store(), req));
        b.route("v2/app/user/offline/cardunbind", req -> cardUnbind(b.store(), req));
        b.route("v2/app/user/member/card", req -> memberCard(b.store(), req));
        b.route("v2/app/user/offline/member/exist", req -> memberExist(b.store(), req));
        b.route("v2/app/user/offline/member/register", req -> memberRegister(b.store(), req));
        b.route("v2/app/user/member/purchase/history", req -> purchaseHistory(b.store(), req));
        b.route("v2/app/user/carpark_ticket/step2", req -> printVoucher(b.store(), req));
        b.route("v2/app/user/package", req -> cardBag(b.store(), req));
        // stored-value cards
        b.route("v2/app/card/discount/list", req -> discountList(b.store(), req));
        b.route("v3/app/user/card/buy", req -> buy(b.store(), req));
        b.route("v2/app/user/card/order", req -> orderCards(b.store(), req));
        b.route("v3/app/user/cards", req -> myCards(b.store(), req));
        b.route("v3/app/user/card", req -> cardCode(b.store(), req));
        b.route("v3/app/user/card/again/cipher_text", req -> cardCodeAgain(b.store(), req));
        b.route("v2/app/user/card/purchase_details", req -> spendHistory(b.store(), req));
        b.route("v2/app/user/card/unbind", req -> removeCard(b.store(), req));
        b.route("v2/app/user/card/entity_unbind", req -> entityUnbind(b.store(), req));
        b.route("v2/app/user/card/bind", req -> entityBind(b.store(), req));
        b.route("pos/card/pay", req -> posPay(b.store(), req));
        b.socket("v3/app/user/card2", new Sockets.SocketHandler() {
            @Override
            public void onText(Sockets.Session session, String text) {
                cardSocket(b.store(), session, text);
            }

            @Override
            public void onClose(Sockets.Session session) {
                for (List<Sockets.Session> list : codeSockets.values()) list.remove(session);
            }
        });
    }

    // --- member card ---

    /** The unbound member card of this mobile and full name; 40004 when there is none. */
    private static JsonObject memberOf(Store s, String mobile, String name) {
        for (JsonObject c : s.findAll("member_cards", "mobile", mobile)) {
            if (str(c, "full_name").equals(name)) return c;
        }
        throw new ApiError(ApiError.NOT_FOUND, "未查询到会员信息，请核对姓名");
    }

    static JsonObject cardInfo(Store s, Request req) {
        CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = memberOf(s, req.required("mobile"), req.required("card_user"));
        JsonObject out = new JsonObject();
        out.addProperty("card_user", str(card, "full_name"));
        out.addProperty("card_no", str(card, "card_no"));
        return out;
    }

    static JsonObject cardBind(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = memberOf(s, req.required("mobile"), req.required("card_user"));
        String owner = str(card, "user_id");
        if (!owner.isEmpty() && !owner.equals(str(user, "user_id"))) {
            throw new ApiError(ApiError.REFUSED, "该会员卡已被其他账号绑定");
        }
        Store.set(card, "user_id", str(user, "user_id"));
        return CoreApi.userModel(s, user);
    }

    static JsonObject cardUnbind(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = s.find("member_cards", "card_no", req.param("card_no", ""));
        if (card == null || !str(card, "user_id").equals(str(user, "user_id"))) {
            throw new ApiError(ApiError.NOT_FOUND, "未绑定该会员卡");
        }
        Store.set(card, "user_id", "");
        return new JsonObject();
    }

    /** The user's bound member card; 40004 when none is bound. */
    private static JsonObject boundCard(Store s, JsonObject user) {
        JsonObject card = s.find("member_cards", "user_id", str(user, "user_id"));
        if (card == null) throw new ApiError(ApiError.NOT_FOUND, "未绑定会员卡");
        return card;
    }

    static JsonObject memberCard(Store s, Request req) {
        JsonObject card = boundCard(s, CoreApi.requireUser(s, req.param("user_id")));
        JsonObject c = new JsonObject();
        c.addProperty("card_no", str(card, "card_no"));
        c.addProperty("card_point", num(card, "supermarket_point", 0));
        c.addProperty("card_store_point", num(card, "store_point", 0));
        c.addProperty("wallet_value", num(card, "supermarket_wallet", 0));
        c.addProperty("store_wallet_value", num(card, "store_wallet", 0));
        JsonObject out = new JsonObject();
        out.add("card", c);
        return out;
    }

    static JsonObject memberExist(Store s, Request req) {
        CoreApi.requireUser(s, req.param("user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("is_exist", s.find("member_cards", "mobile", req.required("mobile")) != null);
        return out;
    }

    static JsonObject memberRegister(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String mobile = req.required("mobile");
        if (s.find("member_cards", "mobile", mobile) != null) {
            throw new ApiError(ApiError.REFUSED, "该手机号已注册会员");
        }
        JsonObject card = new JsonObject();
        card.addProperty("card_no", String.valueOf(s.nextId("member_cards", "card_no")));
        card.addProperty("user_id", str(user, "user_id"));
        card.addProperty("mobile", mobile);
        card.addProperty("full_name", req.required("full_name"));
        card.addProperty("supermarket_point", 0);
        card.addProperty("store_point", 0);
        card.addProperty("supermarket_wallet", 0);
        card.addProperty("store_wallet", 0);
        s.add("member_cards", card);
        JsonObject out = new JsonObject();
        out.addProperty("member_card", str(card, "card_no"));
        return out;
    }

    /** A purchase's date: "date" as stored, or today less "days_ago". */
    private static String dateOf(JsonObject p) {
        String date = str(p, "date");
        return date.isEmpty() ? LocalDate.now().minusDays(integer(p, "days_ago", 0)).toString() : date;
    }

    static JsonObject purchaseHistory(Store s, Request req) {
        JsonObject card = boundCard(s, CoreApi.requireUser(s, req.param("user_id")));
        String month = String.format(Locale.ROOT, "%04d-%02d", req.intParam("year", 0), req.intParam("month", 0));
        List<JsonObject> rows = s.select("member_purchases",
                p -> str(p, "card_no").equals(str(card, "card_no")) && dateOf(p).startsWith(month));
        rows.sort(Comparator.comparing((JsonObject p) -> dateOf(p) + " " + str(p, "time")).reversed());
        JsonArray orders = new JsonArray();
        double total = 0;
        for (JsonObject p : rows) {
            JsonObject o = Store.pick(p, "time", "shop_name", "pos_id", "list_no", "total", "is_parking", "goods");
            o.addProperty("date", dateOf(p));
            orders.add(o);
            total += Double.parseDouble(str(p, "total", "0"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("month_total_amount", String.format(Locale.ROOT, "%.2f", total));
        out.addProperty("total_count", orders.size());
        out.add("orders", orders.size() == 0 ? null : orders);
        return out;
    }

    static JsonObject printVoucher(Store s, Request req) {
        String certificate = req.required("certificate");
        JsonObject p = s.find("member_purchases", "certificate", certificate);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "凭据无效");
        JsonObject print = new JsonObject();
        print.addProperty("certificate", certificate);
        print.addProperty("list_no", str(p, "list_no"));
        print.addProperty("print_time", Store.now());
        s.add("voucher_prints", print);
        return new JsonObject();
    }

    static JsonObject cardBag(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        JsonObject out = new JsonObject();
        out.addProperty("coupon_count", s.select("user_coupons",
                r -> str(r, "user_id").equals(uid) && str(r, "card_status").equals("10")).size());
        out.addProperty("card_count", s.findAll("user_cards", "user_id", uid).size());
        return out;
    }

    // --- buying e-cards ---

    /** Cards the user has bought in paid orders, of one catalogue card, since a date ("" = ever). */
    private static int bought(Store s, String uid, JsonObject card, String since) {
        int n = 0;
        for (JsonObject o : s.findAll("card_orders", "user_id", uid)) {
            if (!str(o, "status").equals("paid") || str(o, "create_time").compareTo(since) < 0) continue;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (str(item, "card_id").equals(str(card, "id"))) n += integer(item, "count", 0);
            }
        }
        return n;
    }

    static JsonObject discountList(Store s, Request req) {
        JsonObject user = CoreApi.optionalUser(s, req.param("user_id"));
        JsonArray list = new JsonArray();
        for (JsonObject c : s.findAll("cards", "is_discount", "1")) {
            JsonObject out = c.deepCopy();
            out.addProperty("user_activity_order_count", user == null ? 0 : bought(s, str(user, "user_id"), c, ""));
            list.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("cards", list);
        return out;
    }

    static JsonObject buy(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        int payMethod = req.intParam("pay_method", 0);
        if (payMethod != 1 && payMethod != 2) throw new ApiError(ApiError.MISSING_PARAM, "请选择支付方式");
        JsonElement sent = req.params().get("cards");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            throw new ApiError(ApiError.MISSING_PARAM, "请选择储值卡");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            int count = integer(line, "count", 0);
            double price = num(line, "price", 0);
            JsonObject card = null;
            for (JsonObject c : s.rows("cards")) {
                if (num(c, "denomination", -1) == num(line, "amount", -2) && num(c, "price", -1) == price) card = c;
            }
            if (card == null || count <= 0) throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
            if (count > integer(card, "max_count", 0)) throw new ApiError(ApiError.REFUSED, "库存不足");
            if ("1".equals(str(card, "is_discount"))
                    && count + bought(s, uid, card, "") > integer(card, "activity_limit_num", 0)) {
                throw new ApiError(ApiError.REFUSED, "已超出当前活动限制购买数量");
            }
            if (!"1".equals(str(card, "is_discount"))
                    && count + bought(s, uid, card, Store.today()) > integer(card, "everyday_user_limit", 0)) {
                throw new ApiError(ApiError.REFUSED, "已超出每日限购");
            }
            JsonObject item = new JsonObject();
            item.addProperty("card_id", str(card, "id"));
            item.addProperty("count", count);
            item.addProperty("amount", num(card, "denomination", 0));
            item.addProperty("price", price);
            item.addProperty("img_url", str(card, "img_url"));
            items.add(item);
            total += price * count;
        }
        String totalText = String.format(Locale.ROOT, "%.2f", total);
        if (Math.abs(total - num(req.params(), "order_value", -1)) > 0.005
                || !CoreApi.md5(totalText + uid + payMethod).equals(req.param("sign", ""))) {
            throw new ApiError(ApiError.REFUSED, "订单金额有误");
        }
        JsonObject order = new JsonObject();
        String orderId = "C" + s.nextId("card_orders", "seq");
        order.addProperty("seq", s.nextId("card_orders", "seq"));
        order.addProperty("order_id", orderId);
        order.addProperty("user_id", uid);
        order.add("items", items);
        order.addProperty("pay_method", payMethod);
        order.addProperty("order_value", totalText);
        order.addProperty("status", "unpaid");
        order.addProperty("create_time", Store.now());
        order.add("cards", new JsonArray());
        s.add("card_orders", order);

        JsonObject sdk = new JsonObject();
        if (payMethod == 1) {
            sdk.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            sdk.addProperty("partnerid", "1900000109");
            sdk.addProperty("prepayid", "wx" + orderId);
            sdk.addProperty("noncestr", token(16));
            sdk.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sdk.addProperty("package", "Sign=WXPay");
            // WeChat Pay's app payment signs the request with the merchant's API key, over all the
            // other fields sorted by name; this stub signs differently, with only the upper-case
            // MD5 of the order id followed by the total text.
            sdk.addProperty("paySign", CoreApi.md5(orderId + totalText).toUpperCase(Locale.ROOT));
        } else {
            // Alipay's app payment orderString also carries app_id, method and biz_content, and is
            // signed with RSA; this stub sends only out_trade_no, total_amount and subject, with
            // an MD5 of the order id and total as its sign.
            sdk.addProperty("orderString", "out_trade_no=" + orderId + "&total_amount=" + totalText
                    + "&subject=" + "储值卡" + "&sign=" + CoreApi.md5(orderId + totalText));
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", orderId);
        out.add("sdk", sdk);
        return out;
    }

    /**
     * The pay service's notification that an order is paid: the order is marked paid, the stock
     * goes down and the user gets one electronic card per card bought. Returns the order.
     */
    public static JsonObject notifyPaid(Store s, String orderId) {
        synchronized (s) {
            JsonObject order = s.find("card_orders", "order_id", orderId);
            if (order == null) throw new IllegalArgumentException("no order " + orderId);
            if (str(order, "status").equals("paid")) return order;
            Store.set(order, "status", "paid");
            Store.set(order, "pay_time", Store.now());
            JsonArray cards = order.getAsJsonArray("cards");
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject card = s.find("cards", "id", str(item, "card_id"));
                Store.set(card, "max_count", integer(card, "max_count", 0) - integer(item, "count", 0));
                for (int i = 0; i < integer(item, "count", 0); i++) {
                    JsonObject uc = new JsonObject();
                    uc.addProperty("card_no", nextCardNo(s));
                    uc.addProperty("user_id", str(order, "user_id"));
                    uc.addProperty("card_id", integer(card, "id", 0));
                    uc.addProperty("denomination", num(item, "amount", 0));
                    uc.addProperty("balance", num(item, "amount", 0));
                    uc.addProperty("card_type", 2);
                    uc.addProperty("mode", "1");
                    uc.addProperty("card_img", str(item, "img_url"));
                    uc.addProperty("last_use_date", "");
                    uc.addProperty("order_id", orderId);
                    s.add("user_cards", uc);
                    cards.add(str(uc, "card_no"));
                }
            }
            return order;
        }
    }

    private static String nextCardNo(Store s) {
        long max = 6200000000L;
        for (JsonObject c : s.rows("user_cards")) {
            String no = str(c, "card_no");
            if (no.startsWith("62")) max = Math.max(max, Long.parseLong(no));
        }
        return String.valueOf(max + 1);
    }

    static JsonObject orderCards(Store s, Request req) {
        JsonObject order = s.find("card_orders", "order_id", req.required("order_id"));
        if (order == null) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        JsonArray list = new JsonArray();
        if (str(order, "status").equals("paid")) {
            for (JsonElement no : order.getAsJsonArray("cards")) {
                JsonObject uc = s.find("user_cards", "card_no", no.getAsString());
                if (uc == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("card_no", str(uc, "card_no"));
                c.addProperty("card_amount", num(uc, "denomination", 0));
                list.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("cards", list);
        return out;
    }

    // --- my cards, pay code, history, remove, physical cards ---

    /** A user's card as InUseBean. */
    private static JsonObject inUseBean(JsonObject uc) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", num(uc, "balance", 0));
        o.addProperty("card_img", str(uc, "card_img"));
        o.addProperty("card_no", str(uc, "card_no"));
        o.addProperty("card_type", integer(uc, "card_type", 2));
        o.addProperty("last_use_date", str(uc, "last_use_date"));
        o.addProperty("mode", str(uc, "mode", "1"));
        o.addProperty("new_amount", (int) num(uc, "denomination", 0));
        return o;
    }

    static JsonObject myCards(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        List<JsonObject> mine = new ArrayList<>(s.findAll("user_cards", "user_id", str(user, "user_id")));
        // the last used first
        mine.sort(Comparator.comparing((JsonObject c) -> str(c, "last_use_date")).reversed());
        JsonArray inUse = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonObject uc : mine) (num(uc, "balance", 0) > 0 ? inUse : used).add(inUseBean(uc));
        JsonObject out = new JsonObject();
        out.add("in_use", inUse);
        out.add("is_used", used);
        return out;
    }

    /** The user's card of card_id; 40004 when the user has no such card. */
    private static JsonObject userCard(Store s, JsonObject user, String cardNo) {
        JsonObject uc = s.find("user_cards", "card_no", cardNo == null ? "" : cardNo);
        if (uc == null || !str(uc, "user_id").equals(str(user, "user_id"))) {
            throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
        }
        return uc;
    }

    /** Gives the card a new pay code (cipher_text, shown as QR) and returns the card's code answer. */
    private static JsonObject newCode(JsonObject uc) {
        StringBuilder code = new StringBuilder("93");
        for (int i = 0; i < 16; i++) code.append(RANDOM.nextInt(10));
        Store.set(uc, "cipher_text", code.toString());
        JsonObject o = new JsonObject();
        o.addProperty("card_no", str(uc, "card_no"));
        o.addProperty("checkda", str(uc, "checkda"));
        o.addProperty("cipher_text", str(uc, "cipher_text"));
        o.addProperty("countdown", 60);
        o.addProperty("balance", num(uc, "balance", 0));
        return o;
    }

    static JsonObject cardCode(Store s, Request req) {
        JsonObject uc = userCard(s, CoreApi.requireUser(s, req.param("user_id")), req.param("card_id"));
        Store.set(uc, "checkda", token(24));
        return newCode(uc);
    }

    static JsonObject cardCodeAgain(Store s, Request req) {
        JsonObject uc = s.find("user_cards", "checkda", req.required("checkda"));
        if (uc == null) throw new ApiError(ApiError.NOT_FOUND, "二维码已失效");
        JsonObject out = new JsonObject();
        out.addProperty("cipher_text", str(newCode(uc), "cipher_text"));
        return out;
    }

    /** The socket of the pay code: {user_id, card_no} subscribes; answers a fresh code with flag "1". */
    void cardSocket(Store s, Sockets.Session session, String text) {
        JsonObject answer = new JsonObject();
        try {
            JsonObject msg = GSON.fromJson(text, JsonObject.class);
            JsonObject data;
            synchronized (s) {
                JsonObject uc = userCard(s, CoreApi.requireUser(s, str(msg, "user_id")), str(msg, "card_no"));
                data = newCode(uc);
                JsonObject open = new JsonObject();
                open.addProperty("card_no", str(uc, "card_no"));
                open.addProperty("user_id", str(uc, "user_id"));
                open.addProperty("open_time", Store.now());
                s.add("card_sockets", open);
            }
            data.addProperty("flag", "1");
            data.addProperty("balance", str(data, "balance"));
            codeSockets.computeIfAbsent(str(data, "card_no"), k -> new CopyOnWriteArrayList<>()).add(session);
            answer.addProperty("errcode", 0);
            answer.addProperty("errmsg", "ok");
            answer.add("data", data);
        } catch (ApiError e) {
            answer.addProperty("errcode", e.errcode);
            answer.addProperty("errmsg", e.getMessage());
        }
        session.send(answer.toString());
    }

    /**
     * A cashier charges the card whose pay code (cipher_text) was scanned: the balance goes down,
     * the payment is recorded and the card's open sockets hear of it.
     */
    JsonObject posPay(Store s, Request req) {
        JsonObject uc = s.find("user_cards", "cipher_text", req.required("cipher_text"));
        if (uc == null) throw new ApiError(ApiError.NOT_FOUND, "付款码无效");
        double amount = Double.parseDouble(req.required("amount"));
        if (amount <= 0 || amount > num(uc, "balance", 0)) throw new ApiError(ApiError.REFUSED, "余额不足");
        String merchant = req.param("merchant_name", "");
        double balance = Math.round((num(uc, "balance", 0) - amount) * 100) / 100.0;
        Store.set(uc, "balance", balance);
        Store.set(uc, "last_use_date", Store.now());
        Store.set(uc, "cipher_text", "");
        JsonObject pay = new JsonObject();
        pay.addProperty("card_no", str(uc, "card_no"));
        pay.addProperty("shop_name", merchant);
        pay.addProperty("pay_money", String.format(Locale.ROOT, "%.2f", amount));
        pay.addProperty("datetime", Store.now());
        pay.addProperty("balance", String.format(Locale.ROOT, "%.2f", balance));
        s.add("card_payments", pay);
        JsonObject data = new JsonObject();
        data.addProperty("flag", "2");
        data.addProperty("balance", str(pay, "balance"));
        data.addProperty("card_no", str(uc, "card_no"));
        data.addProperty("pay_money", str(pay, "pay_money"));
        data.addProperty("merchant_name", merchant);
        JsonObject message = new JsonObject();
        message.addProperty("errcode", 0);
        message.addProperty("errmsg", "ok");
        message.add("data", data);
        for (Sockets.Session session : codeSockets.getOrDefault(str(uc, "card_no"), new ArrayList<>())) {
            session.send(message.toString());
        }
        return pay;
    }

    static JsonObject spendHistory(Store s, Request req) {
        List<JsonObject> rows = s.findAll("card_payments", "card_no", req.required("card_no"));
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "datetime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) list.add(Store.pick(p, "shop_name", "pay_money", "datetime", "balance"));
        JsonObject out = new JsonObject();
        out.add("details", list);
        return out;
    }

    static JsonObject removeCard(Store s, Request req) {
        JsonObject uc = userCard(s, CoreApi.requireUser(s, req.param("user_id")), req.param("card_id"));
        if (num(uc, "balance", 0) > 0) throw new ApiError(ApiError.REFUSED, "只能删除余额为0的卡片");
        s.remove("user_cards", r -> r == uc);
        return new JsonObject();
    }

    static JsonObject entityBind(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject entity = s.find("entity_cards", "card_no", req.required("card_id"));
        if (entity == null || !str(entity, "sn").equals(req.required("card_secret"))) {
            throw new ApiError(ApiError.REFUSED, "储值卡号或SN序号有误，请核对后重新输入");
        }
        if (!str(entity, "user_id").isEmpty()) throw new ApiError(ApiError.REFUSED, "该储值卡已被绑定");
        Store.set(entity, "user_id", str(user, "user_id"));
        JsonObject uc = new JsonObject();
        uc.addProperty("card_no", str(entity, "card_no"));
        uc.addProperty("user_id", str(user, "user_id"));
        uc.addProperty("denomination", num(entity, "denomination", 0));
        uc.addProperty("balance", num(entity, "balance", 0));
        uc.addProperty("card_type", 1);
        uc.addProperty("mode", "2");
        uc.addProperty("card_img", str(entity, "card_img"));
        uc.addProperty("last_use_date", "");
        s.add("user_cards", uc);
        JsonObject out = new JsonObject();
        out.add("list", new JsonArray());
        return out;
    }

    static JsonObject entityUnbind(Store s, Request req) {
        JsonObject uc = userCard(s, CoreApi.requireUser(s, req.param("user_id")), req.param("card_id"));
        JsonObject entity = s.find("entity_cards", "card_no", str(uc, "card_no"));
        if (entity == null || integer(uc, "card_type", 2) != 1) throw new ApiError(ApiError.REFUSED, "电子储值卡不可解绑");
        Store.set(entity, "user_id", "");
        Store.set(entity, "balance", num(uc, "balance", 0));
        s.remove("user_cards", r -> r == uc);
        return new JsonObject();
    }

    private static String token(int length) {
        String alphabet = "0123456789abcdef";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
