// Backend stand-in (stubs/server/README.md): KGCF wallet routes, the till that charges a wallet code.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Store.integer;
import static backend.Store.num;
import static backend.Store.str;

/**
 * The KGCF wallet: opening it, its pay code and balance
 * (also pushed over the websocket v2/app/kgcf/qr/socket), the bill, recharging from a physical
 * card or a stored-value card, transferring out, and paying a merchant with beans or the wallet.
 * <p>
 * Tables (seed-wallet.json): kgcf_accounts (listening_since: a pay-code screen has the wallet's
 * socket open), kgcf_bills, entity_cards, merchants; it also changes
 * users (kgcf_no, bean) and user_cards (balance) of seed.json. A merchant's till charges a wallet
 * by the pay code it scans: pos/kgcf/pay (cipher_text, amount, merchant_name), for tests and runs.
 */
public class WalletApi implements Area {

    public static final String SOCKET = "v2/app/kgcf/qr/socket";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Open pay-code sockets by user id. */
    private final Map<String, List<Sockets.Session>> codeSockets = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.seed("/seed-wallet.json");
        b.route("v2/app/kgcf/opening", req -> opening(b.store(), req));
        b.route("v2/app/kgcf/qr/code", req -> qrCode(b.store(), req));
        b.route("v2/app/kgcf/again/cipher_text", req -> againCode(b.store(), req));
        b.route("v2/app/kgcf/bill", req -> bill(b.store(), req));
        b.route("v2/app/card/detail", req -> entityCardDetail(b.store(), req));
        b.route("v2/app/kgcf/recharge/entity", req -> rechargeEntity(b, req));
        b.route("v2/app/kgcf/recharge", req -> rechargeFromCard(b, req));
        b.route("v2/app/kgcf/transfer", req -> transfer(b, req));
        b.route("v2/app/bean/pay/scancode", req -> beanPay(b.store(), req));
        b.route("v2/app/kgcf/pay/scancode", req -> walletPay(b, req));
        b.route("pos/kgcf/pay", req -> charge(b.store(), req));
        b.socket(SOCKET, new Sockets.SocketHandler() {
            @Override
            public void onText(Sockets.Session session, String text) {
                synchronized (b.store()) {
                    subscribe(b.store(), session, text);
                }
            }

            @Override
            public void onClose(Sockets.Session session) {
                synchronized (b.store()) {
                    for (Map.Entry<String, List<Sockets.Session>> e : codeSockets.entrySet()) {
                        if (e.getValue().remove(session) && e.getValue().isEmpty()) {
                            JsonObject w = b.store().find("kgcf_accounts", "user_id", e.getKey());
                            if (w != null) w.remove("listening_since");
                        }
                    }
                }
            }
        });
    }

    // --- helpers ---

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount of at most two decimals, or a 40006 answer. */
    static double amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            if (a.signum() > 0 && a.scale() <= 2) return a.doubleValue();
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new ApiError(ApiError.REFUSED, "金额不正确");
    }

    static JsonObject walletOf(Store s, JsonObject user) {
        String no = str(user, "kgcf_no");
        return no.isEmpty() ? null : s.find("kgcf_accounts", "kgcf_no", no);
    }

    static JsonObject requireWallet(Store s, JsonObject user) {
        JsonObject w = walletOf(s, user);
        if (w == null) throw new ApiError(ApiError.NOT_FOUND, "未开通宽广财付");
        return w;
    }

    /** The wallet of the user with that mobile number, or a 40004 answer. */
    static JsonObject payeeWallet(Store s, String mobile) {
        JsonObject payee = s.find("users", "mobile", mobile);
        if (payee == null) throw new ApiError(ApiError.UNKNOWN_MOBILE, "该手机号未注册");
        JsonObject w = walletOf(s, payee);
        if (w == null) throw new ApiError(ApiError.NOT_FOUND, "对方未开通宽广财付");
        return w;
    }

    /** Changes a wallet's balance by delta and writes the bill line. */
    static void book(Store s, JsonObject wallet, double delta, String explain) {
        double balance = num(wallet, "balance", 0) + delta;
        wallet.addProperty("balance", Double.parseDouble(money(balance)));
        JsonObject line = new JsonObject();
        line.addProperty("id", s.nextId("kgcf_bills", "id"));
        line.addProperty("kgcf_no", str(wallet, "kgcf_no"));
        line.addProperty("change_explain", explain);
        line.addProperty("datetime", Store.now());
        line.addProperty("money_change", (delta >= 0 ? "+" : "-") + money(Math.abs(delta)));
        line.addProperty("balance", money(balance));
        s.add("kgcf_bills", line);
    }

    /** A new pay code for the wallet: cipher_text (what the QR shows) and checkda (to ask for the next one). */
    static void newCode(JsonObject wallet) {
        wallet.addProperty("checkda", hex(8));
        wallet.addProperty("cipher_text", "KGCF" + str(wallet, "kgcf_no") + hex(12));
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    static JsonObject codeAnswer(JsonObject wallet) {
        JsonObject out = new JsonObject();
        out.addProperty("card_no", str(wallet, "kgcf_no"));
        out.addProperty("balance", num(wallet, "balance", 0));
        out.addProperty("checkda", str(wallet, "checkda"));
        out.addProperty("cipher_text", str(wallet, "cipher_text"));
        out.addProperty("countdown", 60);
        return out;
    }

    // --- open the wallet, pay code ---

    /** Opens the user's wallet (the number it has, if opened already). */
    static JsonObject opening(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject w = walletOf(s, user);
        if (w == null) {
            long id = s.nextId("kgcf_accounts", "id");
            w = new JsonObject();
            w.addProperty("id", id);
            w.addProperty("kgcf_no", "KG" + (20000 + id));
            w.addProperty("user_id", str(user, "user_id"));
            w.addProperty("balance", 0);
            w.addProperty("open_time", Store.now());
            newCode(w);
            s.add("kgcf_accounts", w);
            user.addProperty("kgcf_no", str(w, "kgcf_no"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("kgcf_no", str(w, "kgcf_no"));
        return out;
    }

    static JsonObject qrCode(Store s, Request req) {
        JsonObject w = requireWallet(s, CoreApi.requireUser(s, req.param("user_id")));
        newCode(w);
        return codeAnswer(w);
    }

    static JsonObject againCode(Store s, Request req) {
        String checkda = req.required("checkda");
        JsonObject w = s.find("kgcf_accounts", "checkda", checkda);
        if (w == null) throw new ApiError(ApiError.NOT_FOUND, "付款码已失效");
        w.addProperty("cipher_text", "KGCF" + str(w, "kgcf_no") + hex(12));
        JsonObject out = new JsonObject();
        out.addProperty("cipher_text", str(w, "cipher_text"));
        return out;
    }

    /** The socket's one message from the app, {"user_id"}: the client then gets a new code, and later each payment. */
    void subscribe(Store s, Sockets.Session conn, String text) {
        JsonObject msg = new Gson().fromJson(text, JsonObject.class);
        JsonObject user = msg == null ? null : s.find("users", "user_id", str(msg, "user_id"));
        JsonObject w = user == null ? null : walletOf(s, user);
        if (w == null) {
            conn.send(push(user == null ? ApiError.NOT_LOGGED_IN : ApiError.NOT_FOUND,
                    user == null ? "请先登录" : "未开通宽广财付", null));
            return;
        }
        codeSockets.computeIfAbsent(str(user, "user_id"), k -> new CopyOnWriteArrayList<>()).add(conn);
        w.addProperty("listening_since", Store.now());
        newCode(w);
        JsonObject data = codeAnswer(w);
        data.addProperty("flag", "1");
        conn.send(push(0, "ok", data));
    }

    static String push(int errcode, String errmsg, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", errcode);
        out.addProperty("errmsg", errmsg);
        out.add("data", data);
        return out.toString();
    }

    /** Tells the user's open sockets of a payment from their wallet. */
    void pushPayment(JsonObject wallet, double amount, String merchantName) {
        JsonObject data = codeAnswer(wallet);
        data.addProperty("flag", "2");
        data.addProperty("pay_money", money(amount));
        data.addProperty("merchant_name", merchantName);
        String text = push(0, "ok", data);
        for (Sockets.Session session : codeSockets.getOrDefault(str(wallet, "user_id"), new ArrayList<>())) {
            session.send(text);
        }
    }

    /**
     * A merchant's till charging the wallet whose pay code (cipher_text) it scanned: the payment is
     * booked and pushed to the wallet owner's sockets. Answers the balance left.
     */
    JsonObject charge(Store s, Request req) {
        JsonObject w = s.find("kgcf_accounts", "cipher_text", req.required("cipher_text"));
        if (w == null) throw new ApiError(ApiError.NOT_FOUND, "付款码已失效");
        double amount = amount(req.param("amount", ""));
        if (num(w, "balance", 0) < amount) throw new ApiError(ApiError.REFUSED, "余额不足");
        String merchant = req.param("merchant_name", "");
        book(s, w, -amount, "消费-" + merchant);
        pushPayment(w, amount, merchant);
        JsonObject out = new JsonObject();
        out.addProperty("balance", num(w, "balance", 0));
        return out;
    }

    // --- bill by month ---

    /** The bill of a month: its lines, newest first, with the month's income and spending. */
    static JsonObject bill(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject w = requireWallet(s, user);
        if (!req.param("card_no", "").equals(str(w, "kgcf_no"))) throw new ApiError(ApiError.REFUSED, "卡号不正确");
        String month = String.format("%04d-%02d", req.intParam("year", 0), req.intParam("month", 0));
        List<JsonObject> lines = s.select("kgcf_bills",
                r -> str(r, "kgcf_no").equals(str(w, "kgcf_no")) && str(r, "datetime").startsWith(month));
        lines.sort((x, y) -> str(y, "datetime").compareTo(str(x, "datetime")));
        double in = 0;
        double out = 0;
        JsonArray list = new JsonArray();
        for (JsonObject r : lines) {
            double change = Double.parseDouble(str(r, "money_change"));
            if (change >= 0) in += change;
            else out -= change;
            list.add(Store.pick(r, "change_explain", "datetime", "money_change", "balance"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("month_income_total", Double.parseDouble(money(in)));
        answer.addProperty("month_consume_total", Double.parseDouble(money(out)));
        answer.add("bill_list", list);
        return answer;
    }

    // --- recharge from a physical card ---

    static JsonObject requireEntityCard(Store s, Request req) {
        JsonObject card = s.find("entity_cards", "card_no", req.param("card_no", ""));
        if (card == null || !str(card, "card_secret").equals(req.param("card_secret", ""))) {
            throw new ApiError(ApiError.REFUSED, "卡号或密码错误");
        }
        if (!str(card, "status").equals("0")) throw new ApiError(ApiError.REFUSED, "该卡已使用");
        return card;
    }

    static JsonObject entityCardDetail(Store s, Request req) {
        CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = requireEntityCard(s, req);
        JsonObject out = new JsonObject();
        out.addProperty("CardType", str(card, "card_type"));
        out.addProperty("EndDate", str(card, "end_date"));
        out.addProperty("New_amount", money(num(card, "amount", 0)));
        return out;
    }

    /** The whole value of a physical card goes into the wallet of payee_mobile; the card is used up. */
    static JsonObject rechargeEntity(Backend b, Request req) {
        Store s = b.store();
        CoreApi.requireUser(s, req.param("remitter_id"));
        JsonObject card = requireEntityCard(s, req);
        JsonObject w = payeeWallet(s, req.param("payee_mobile", ""));
        double amount = num(card, "amount", 0);
        card.addProperty("status", "1");
        card.addProperty("use_time", Store.now());
        book(s, w, amount, "实体卡充值");
        JsonObject out = new JsonObject();
        out.addProperty("kgcf_balance", num(w, "balance", 0));
        return out;
    }

    // --- recharge from a card, transfer out ---

    /** Moves amount from the user's stored-value card card_no into the wallet of mobile. */
    static JsonObject rechargeFromCard(Backend b, Request req) {
        Store s = b.store();
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        double amount = amount(req.param("amount", ""));
        String cardNo = req.param("card_no", "");
        JsonObject card = s.find("user_cards", "card_no", cardNo);
        if (card == null || !str(card, "user_id").equals(str(user, "user_id"))) {
            throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
        }
        if (num(card, "balance", 0) < amount) throw new ApiError(ApiError.REFUSED, "储值卡余额不足");
        JsonObject w = payeeWallet(s, req.param("mobile", ""));
        card.addProperty("balance", Double.parseDouble(money(num(card, "balance", 0) - amount)));
        book(s, w, amount, "储值卡充值");
        return new JsonObject();
    }

    /** Moves amount from the user's wallet into the wallet of mobile. */
    static JsonObject transfer(Backend b, Request req) {
        Store s = b.store();
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject from = requireWallet(s, user);
        double amount = amount(req.param("amount", ""));
        JsonObject to = payeeWallet(s, req.param("mobile", ""));
        if (to == from) throw new ApiError(ApiError.REFUSED, "不能转账给自己");
        if (num(from, "balance", 0) < amount) throw new ApiError(ApiError.REFUSED, "余额不足");
        book(s, from, -amount, "转账-" + str(s.find("users", "user_id", str(to, "user_id")), "mobile"));
        book(s, to, amount, "转入-" + str(user, "mobile"));
        return new JsonObject();
    }

    // --- pay a merchant ---

    static JsonObject requireMerchant(Store s, Request req) {
        String merchant = req.param("merchant_code", "");
        String shop = req.param("shop_code", "");
        for (JsonObject m : s.findAll("merchants", "merchant_code", merchant)) {
            if (str(m, "shop_code").equals(shop)) return m;
        }
        throw new ApiError(ApiError.NOT_FOUND, "商户不存在");
    }

    static JsonObject beanPay(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject m = requireMerchant(s, req);
        int beans = req.intParam("bean_count", 0);
        if (beans <= 0) throw new ApiError(ApiError.REFUSED, "宽豆数量不正确");
        if (integer(user, "bean", 0) < beans) throw new ApiError(ApiError.REFUSED, "宽豆不足");
        user.addProperty("bean", integer(user, "bean", 0) - beans);
        JsonObject pay = new JsonObject();
        pay.addProperty("id", s.nextId("bean_payments", "id"));
        pay.addProperty("user_id", str(user, "user_id"));
        pay.addProperty("merchant_code", str(m, "merchant_code"));
        pay.addProperty("shop_code", str(m, "shop_code"));
        pay.addProperty("bean_count", beans);
        pay.addProperty("create_time", Store.now());
        s.add("bean_payments", pay);
        return new JsonObject();
    }

    static JsonObject walletPay(Backend b, Request req) {
        Store s = b.store();
        JsonObject w = requireWallet(s, CoreApi.requireUser(s, req.param("user_id")));
        JsonObject m = requireMerchant(s, req);
        double amount = amount(req.param("amount", ""));
        if (num(w, "balance", 0) < amount) throw new ApiError(ApiError.REFUSED, "余额不足");
        book(s, w, -amount, "消费-" + str(m, "name"));
        return new JsonObject();
    }
}
