// Backend stand-in (stubs/server/README.md): gift routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.num;
import static backend.Store.str;

/**
 * Gifts of stored-value cards: a gift moves the sender's
 * unused cards out of user_cards into a package of gift_packages (seed.json's table, which the gift
 * notice of CoreApi reads); the receiver claims it with the verify code and the cards become theirs.
 */
public class GiftsApi implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Backend b) {
        b.seed("/seed-gifts.json");
        b.route("v3/app/user/card/gift/send", req -> send(b.store(), req));
        b.route("v2/app/user/card/gift/start", req -> start(b.store(), req));
        b.route("v3/app/user/card/gift/record", req -> record(b.store(), req));
        b.route("v3/app/user/card/gift/record_details", req -> details(b.store(), req));
        b.route("v3/app/user/card/gift/receive", req -> receive(b.store(), req));
        b.route("v3/app/user/card/gift/record/delete", req -> delete(b.store(), req));
    }

    /** To one friend (NewSendGiftWillModel: sender = user id, receiver = phone). */
    static JsonObject send(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("sender"));
        String receiver = req.required("receiver");
        JsonObject p = newPackage(s, user, req);
        p.addProperty("receiver", receiver);
        return answer(p);
    }

    /** To several friends (SendGiftWillModel: source = user id, targets = phones); the first to claim gets it. */
    static JsonObject start(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("source"));
        JsonElement targets = req.params().get("targets");
        if (targets == null || !targets.isJsonArray() || targets.getAsJsonArray().size() == 0) {
            throw new ApiError(ApiError.MISSING_PARAM, "缺少参数targets");
        }
        JsonObject p = newPackage(s, user, req);
        p.addProperty("receiver", "");
        p.add("targets", targets.deepCopy());
        return answer(p);
    }

    private static JsonObject answer(JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("package_id", str(p, "package_id"));
        out.addProperty("verify_code", str(p, "verification_code"));
        return out;
    }

    /** Takes the cards of the request out of the user's cards (each must be theirs and unused) into a new package. */
    private static JsonObject newPackage(Store s, JsonObject user, Request req) {
        String uid = str(user, "user_id");
        JsonElement cards = req.params().get("cards");
        if (cards == null || !cards.isJsonArray() || cards.getAsJsonArray().size() == 0) {
            throw new ApiError(ApiError.MISSING_PARAM, "请至少选择一张储值卡");
        }
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonElement e : cards.getAsJsonArray()) {
            String cardNo = str(e.getAsJsonObject(), "card_no");
            JsonObject row = s.find("user_cards", "card_no", cardNo);
            if (row == null || !str(row, "user_id").equals(uid)) {
                throw new ApiError(ApiError.NOT_FOUND, "储值卡" + cardNo + "不存在");
            }
            if (num(row, "balance", 0) != num(row, "denomination", 0)) {
                throw new ApiError(ApiError.REFUSED, "已消费的储值卡不可赠送");
            }
            rows.add(row);
            total += num(row, "denomination", 0);
        }
        JsonArray giftCards = new JsonArray();
        JsonArray moved = new JsonArray();
        for (JsonObject row : rows) {
            s.remove("user_cards", r -> r == row);
            moved.add(row);
            JsonObject c = new JsonObject();
            c.addProperty("card_no", str(row, "card_no"));
            c.addProperty("card_value", money(num(row, "denomination", 0)));
            giftCards.add(c);
        }
        JsonObject p = new JsonObject();
        p.addProperty("package_id", s.nextId("gift_packages", "package_id"));
        p.addProperty("sender", str(user, "mobile"));
        p.addProperty("status", "待领取");
        p.addProperty("card_value_total", money(total));
        p.addProperty("card_amount", rows.size());
        p.addProperty("verification_code", String.format("%06d", RANDOM.nextInt(1000000)));
        p.addProperty("create_time", Store.now());
        p.addProperty("update_time", "");
        p.add("cards", giftCards);
        p.add("card_rows", moved);
        return s.add("gift_packages", p);
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static boolean isReceiver(JsonObject p, String mobile) {
        if (mobile.isEmpty()) return false;
        if (str(p, "receiver").equals(mobile)) return true;
        if (p.has("targets") && p.get("targets").isJsonArray()) {
            for (JsonElement t : p.getAsJsonArray("targets")) if (t.getAsString().equals(mobile)) return true;
        }
        return false;
    }

    /** The packages sent (direction "send") or received ("receive") by the user, newest first. */
    static JsonObject record(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String mobile = str(user, "mobile");
        boolean received = "receive".equals(req.param("direction"));
        List<JsonObject> rows = s.select("gift_packages",
                p -> received ? isReceiver(p, mobile) : str(p, "sender").equals(mobile));
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) {
            list.add(Store.pick(p, "package_id", "card_value_total", "card_amount", "status", "create_time"));
        }
        JsonObject out = new JsonObject();
        out.add("package_info", list);
        return out;
    }

    private static JsonObject requirePackage(Store s, Request req) {
        JsonObject p = s.find("gift_packages", "package_id", req.required("package_id"));
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "赠送记录不存在");
        return p;
    }

    /** One package; mobile is the other side's, the verify code only for the sender. */
    static JsonObject details(Store s, Request req) {
        JsonObject p = requirePackage(s, req);
        boolean received = "receive".equals(req.param("direction"));
        JsonObject out = Store.pick(p, "sender", "card_value_total", "card_amount", "status", "cards",
                "create_time", "update_time");
        String other = str(p, "receiver");
        if (other.isEmpty() && p.has("targets")) other = p.getAsJsonArray("targets").toString().replaceAll("[\\[\\]\"]", "");
        out.addProperty("mobile", received ? str(p, "sender") : other);
        out.addProperty("verification_code", received ? "" : str(p, "verification_code"));
        return out;
    }

    /** The receiver claims with the verify code; the cards become theirs. */
    static JsonObject receive(Store s, Request req) {
        JsonObject p = requirePackage(s, req);
        String receiver = req.required("receiver");
        JsonObject user = s.find("users", "mobile", receiver);
        if (user == null) throw ApiError.notLoggedIn();
        if (!isReceiver(p, receiver)) throw new ApiError(ApiError.REFUSED, "该礼包不是赠送给您的");
        if (!str(p, "status").equals("待领取")) throw new ApiError(ApiError.REFUSED, "礼包已被领取");
        if (!str(p, "verification_code").equals(req.param("verification_code", ""))) {
            throw new ApiError(ApiError.WRONG_CODE, "验证码错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        if (p.has("card_rows")) {
            for (JsonElement e : p.getAsJsonArray("card_rows")) rows.add(e.getAsJsonObject().deepCopy());
        } else {
            for (JsonElement e : p.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("card_no", str(c, "card_no"));
                row.addProperty("denomination", num(c, "card_value", 0));
                row.addProperty("balance", num(c, "card_value", 0));
                row.addProperty("status", "1");
                rows.add(row);
            }
        }
        for (JsonObject row : rows) {
            row.addProperty("user_id", str(user, "user_id"));
            s.add("user_cards", row);
        }
        p.addProperty("receiver", receiver);
        p.addProperty("status", "已领取");
        p.addProperty("update_time", Store.now());
        return new JsonObject();
    }

    /** A claimed package's record is deleted. */
    static JsonObject delete(Store s, Request req) {
        JsonObject p = requirePackage(s, req);
        if (str(p, "status").equals("待领取")) throw new ApiError(ApiError.REFUSED, "待领取的记录不可删除");
        s.remove("gift_packages", r -> r == p);
        return new JsonObject();
    }
}
