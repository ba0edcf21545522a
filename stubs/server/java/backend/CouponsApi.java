// Backend stand-in (stubs/server/README.md): coupon and bean routes, the till that charges a bean code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Store.integer;
import static backend.Store.num;
import static backend.Store.str;

/**
 * My coupons and beans. The coupon catalogue, the coupon
 * centre's list and receiving are CoreApi's; here the user's own coupons (user_coupons), deleting
 * them, the coupon notes, and the beans: exchanging member-card points (member_cards) for beans
 * (users.bean), refunding beans to points, the bean log (bean_logs), and the bean pay code: the app
 * sends its code over the websocket v2/app/socket/bean/pay/qr; a cashier's charge (pos/bean/pay)
 * checks the code against the user's otp_token and answers the app's socket with the amount paid.
 */
public class CouponsApi implements Area {

    /** A pay code is mobile * 200000239 + the 6-digit TOTP of the user's otp_token (utils/totp/OTPUtils). */
    static final long CODE_FACTOR = 200000239L;

    /** The sockets showing a pay code, by the mobile the code names. */
    private final Map<String, List<Sockets.Session>> codeSockets = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.seed("/seed-coupons.json");
        b.route("v2/app/user/coupons", req -> userCoupons(b.store(), req));
        b.route("v2/app/user/coupon/delete", req -> deleteCoupons(b.store(), req));
        b.route("v2/app/coupon/description", req -> description(b.store()));
        b.route("v2/app/bean/exchange", req -> exchange(b.store(), req));
        b.route("v2/app/bean/log", req -> beanLog(b.store(), req));
        b.route("v2/app/bean/refundable/cs", req -> refundable(b.store(), req, true));
        b.route("v2/app/bean/refundable/bld", req -> refundable(b.store(), req, false));
        b.route("v2/app/bean/refund/cs", req -> refund(b.store(), req, true));
        b.route("v2/app/bean/refund/bld", req -> refund(b.store(), req, false));
        b.route("v2/app/user/bean_point", req -> beanPoint(b.store(), req));
        b.route("pos/bean/pay", req -> posPay(b.store(), req));
        b.socket("v2/app/socket/bean/pay/qr", new Sockets.SocketHandler() {
            @Override
            public void onText(Sockets.Session session, String text) {
                codeSocket(b.store(), session, text);
            }

            @Override
            public void onClose(Sockets.Session session) {
                for (List<Sockets.Session> list : codeSockets.values()) list.remove(session);
            }
        });
    }

    // --- bean pay code ---

    /** The user a pay code belongs to, when its TOTP part is one of the user's last few steps (30 s each). */
    static JsonObject userOfCode(Store s, String barCode) {
        long code;
        try {
            code = Long.parseLong(barCode.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject user = s.find("users", "mobile", String.valueOf(code / CODE_FACTOR));
        if (user == null || str(user, "otp_token").isEmpty()) return null;
        long step = System.currentTimeMillis() / 1000 / 30;
        for (long c = step - 4; c <= step + 1; c++) {
            if (totp(str(user, "otp_token"), c) == code % CODE_FACTOR) return user;
        }
        return null;
    }

    /** RFC 6238 TOTP, HmacSHA1, 6 digits, of a Base32 secret at one step. */
    static int totp(String base32, long step) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String text = base32.replace("=", "").toUpperCase();
        ByteBuffer key = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char ch : text.toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                key.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return bin % 1000000;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String failure(int errcode, String errmsg) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", errcode);
        out.addProperty("errmsg", errmsg);
        out.add("data", null);
        return out.toString();
    }

    /** The app shows a code ({"bar_code":...}): a valid one waits for a charge, an invalid one is refused. */
    void codeSocket(Store s, Sockets.Session session, String text) {
        JsonObject user;
        synchronized (s) {
            JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
            user = userOfCode(s, str(msg, "bar_code"));
        }
        for (List<Sockets.Session> list : codeSockets.values()) list.remove(session);
        if (user == null) {
            session.send(failure(ApiError.WRONG_CODE, "付款码无效"));
            return;
        }
        codeSockets.computeIfAbsent(str(user, "mobile"), k -> new CopyOnWriteArrayList<>()).add(session);
    }

    /** A cashier charges beans on a scanned pay code; the app showing it is told the amount and the balance. */
    JsonObject posPay(Store s, Request req) {
        JsonObject user = userOfCode(s, req.required("bar_code"));
        if (user == null) throw new ApiError(ApiError.WRONG_CODE, "付款码无效");
        int beans = req.intParam("bean", 0);
        if (beans <= 0) throw new ApiError(ApiError.MISSING_PARAM, "缺少参数bean");
        if (beans > integer(user, "bean", 0)) throw new ApiError(ApiError.REFUSED, "宽豆余额不足");
        user.addProperty("bean", integer(user, "bean", 0) - beans);
        log(s, user, "宽豆付款", -beans);
        JsonObject data = new JsonObject();
        data.addProperty("pay_value", beans);
        data.addProperty("balance", integer(user, "bean", 0));
        JsonObject message = new JsonObject();
        message.addProperty("errcode", 0);
        message.addProperty("errmsg", "ok");
        message.add("data", data);
        List<Sockets.Session> waiting = codeSockets.remove(str(user, "mobile"));
        if (waiting != null) for (Sockets.Session session : waiting) session.send(message.toString());
        return data;
    }

    /** A user coupon's state: 11 used, 12 unused but past its end date, else 10. */
    static String status(Store s, JsonObject userCoupon) {
        String st = str(userCoupon, "card_status");
        if (!st.equals("10")) return st;
        JsonObject c = s.find("coupons", "card_id", str(userCoupon, "card_id"));
        String end = str(c, "end_date");
        return !end.isEmpty() && end.compareTo(Store.today()) < 0 ? "12" : st;
    }

    /** The user's coupons of one state (card_status 10 unused, 11 used, 12 expired), newest first. */
    static JsonObject userCoupons(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        String want = req.param("card_status", "10");
        List<JsonObject> mine = s.select("user_coupons",
                r -> str(r, "user_id").equals(uid) && status(s, r).equals(want));
        mine.sort(Comparator.comparing((JsonObject r) -> str(r, "get_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : mine) {
            JsonObject c = s.find("coupons", "card_id", str(r, "card_id"));
            if (c == null) continue;
            JsonObject out = c.deepCopy();
            out.addProperty("card_code", str(r, "card_code"));
            out.addProperty("card_status", want);
            list.add(out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", list.size());
        out.add("coupons", list);
        return out;
    }

    /** Removes the user's coupons of the codes given. */
    static JsonObject deleteCoupons(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        JsonElement codes = req.params().get("card_codes");
        Set<String> set = new HashSet<>();
        if (codes != null && codes.isJsonArray()) for (JsonElement e : codes.getAsJsonArray()) set.add(e.getAsString());
        if (set.isEmpty()) throw new ApiError(ApiError.MISSING_PARAM, "请选择想要删除的优惠券");
        s.remove("user_coupons", r -> str(r, "user_id").equals(uid) && set.contains(str(r, "card_code")));
        return new JsonObject();
    }

    /** The notes shown under a coupon's code. */
    static JsonObject description(Store s) {
        JsonObject row = s.rows("coupon_notes").isEmpty() ? new JsonObject() : s.rows("coupon_notes").get(0);
        JsonObject out = new JsonObject();
        out.addProperty("description", str(row, "description"));
        return out;
    }

    private static JsonObject memberCard(Store s, JsonObject user) {
        JsonObject card = s.find("member_cards", "user_id", str(user, "user_id"));
        if (card == null) throw new ApiError(ApiError.REFUSED, "请先绑定会员卡");
        return card;
    }

    private static void log(Store s, JsonObject user, String desc, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("bean_logs", "id"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("desc", desc);
        row.addProperty("count", count);
        row.addProperty("crate_time", Store.now());
        s.add("bean_logs", row);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** pay_type 1 takes supermarket points (10 beans = 1 point), 2 store points (1 bean = 1 point). */
    static JsonObject exchange(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = memberCard(s, user);
        int beans = req.intParam("bean_count", 0);
        if (beans <= 0) throw new ApiError(ApiError.MISSING_PARAM, "请输入需要兑换的数量");
        boolean supermarket = req.intParam("pay_type", 1) == 1;
        String field = supermarket ? "supermarket_point" : "store_point";
        double points = supermarket ? beans / 10.0 : beans;
        if (Math.abs(Double.parseDouble(req.param("pay_value", "0")) - points) > 0.001) {
            throw new ApiError(ApiError.REFUSED, "兑换积分与宽豆数量不符");
        }
        if (num(card, field, 0) < points) throw new ApiError(ApiError.REFUSED, "当前积分不足");
        card.addProperty(field, round2(num(card, field, 0) - points));
        user.addProperty("bean", integer(user, "bean", 0) + beans);
        log(s, user, supermarket ? "超市积分兑换宽豆" : "便利店积分兑换宽豆", beans);
        JsonObject out = new JsonObject();
        out.addProperty("total_bean", integer(user, "bean", 0));
        out.addProperty("supermarket_point", num(card, "supermarket_point", 0));
        out.addProperty("store_point", num(card, "store_point", 0));
        return out;
    }

    /** The user's bean log, newest first. */
    static JsonObject beanLog(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        List<JsonObject> rows = new ArrayList<>(s.findAll("bean_logs", "user_id", str(user, "user_id")));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "crate_time"))
                .thenComparingLong(r -> (long) num(r, "id", 0)).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(Store.pick(r, "desc", "crate_time", "count"));
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** How many points the user's beans buy back: supermarket 10 beans = 1 point (one decimal), store 1:1. */
    static JsonObject refundable(Store s, Request req, boolean supermarket) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        memberCard(s, user);
        int bean = integer(user, "bean", 0);
        JsonObject out = new JsonObject();
        out.addProperty("refundable_point", supermarket ? Math.floor(bean) / 10.0 : bean);
        return out;
    }

    /** Beans back to points at the same rates. */
    static JsonObject refund(Store s, Request req, boolean supermarket) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = memberCard(s, user);
        double points = Double.parseDouble(req.required("points"));
        int beans = req.intParam("beans", 0);
        if (points <= 0 || beans != (int) Math.round(supermarket ? points * 10 : points)) {
            throw new ApiError(ApiError.REFUSED, "退还积分与宽豆数量不符");
        }
        if (beans > integer(user, "bean", 0)) throw new ApiError(ApiError.REFUSED, "宽豆余额不足");
        String field = supermarket ? "supermarket_point" : "store_point";
        user.addProperty("bean", integer(user, "bean", 0) - beans);
        card.addProperty(field, round2(num(card, field, 0) + points));
        log(s, user, supermarket ? "宽豆退还超市积分" : "宽豆退还便利店积分", -beans);
        return new JsonObject();
    }

    /** The beans and the member card's points. */
    static JsonObject beanPoint(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject card = s.find("member_cards", "user_id", str(user, "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("bean", integer(user, "bean", 0));
        out.add("cards", card == null ? new JsonObject()
                : Store.pick(card, "card_no", "store_point", "store_wallet", "supermarket_point", "supermarket_wallet"));
        return out;
    }
}
