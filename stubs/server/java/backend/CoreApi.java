// Backend stand-in (stubs/server/README.md): start, home, my-tab and login routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.bool;
import static backend.Store.integer;
import static backend.Store.str;

/**
 * The core area: start, main shell, home, activities, my tab, login.
 * <p>
 * Tables read and written here (seed.json): users, devices, sms_codes, banners, common_data,
 * messages, opinions, posters, poster_reads, gift_packages, coupons, user_coupons, cards,
 * user_cards, member_cards, goods. The public static helpers (requireUser, userModel, verifySms,
 * couponFor, ...) are meant for the other areas too.
 */
public class CoreApi implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Backend b) {
        // banners of a position
        b.route("v2/app/banner/home", req -> banners(b.store(), req));
        // main shell
        b.route("v2/app/user/device", req -> device(b.store(), req));
        b.route("v3/app/user/message/unread/count", req -> messageCount(b.store(), req));
        b.route("v2/app/poster/unread/count", req -> posterCount(b.store(), req));
        b.route("v3/app/common/data", req -> commonData(b.store(), req));
        b.route("v2/app/rsa/pub", req -> rsaPub(b));
        b.route("v3/app/user/card/gift/notice", req -> giftNotice(b.store(), req));
        // home
        b.route("v2/app/coupon/list", req -> couponList(b.store(), req));
        b.route("v2/app/card/list", req -> cardList(b.store(), req));
        b.route("v2/app/bean/shop/home/recommend/goods/list/purchase", req -> recommendGoods(b.store()));
        b.route("v2/app/user/coupon/receive", req -> couponReceive(b.store(), req));
        // activities tab
        b.route("v2/app/poster/list", req -> posterList(b.store(), req));
        // my tab
        b.route("v2/app/user/info3", req -> userModel(b.store(), requireUser(b.store(), req.param("user_id"))));
        // privacy clause
        b.route("v2/app/user/privacy/clause/update", req -> privacyClauseUpdate(b.store(), req));
        // login and register
        b.route("v2/app/sms/send3", req -> smsSend(b.store(), req));
        b.route("v2/app/user/login2", req -> pwdLogin(b.store(), req));
        b.route("v2/app/user/login/vcode2", req -> codeLogin(b.store(), req));
        b.route("v2/app/user/login/wx2", req -> wxLogin(b.store(), req));
        b.route("v2/app/user/register", req -> register(b.store(), req));
        b.route("v2/app/user/register/wx2", req -> wxRegister(b.store(), req));
    }

    // --- shared helpers ---

    /** The user of user_id; an errcode 40000 answer when it is empty or names no user. */
    public static JsonObject requireUser(Store s, String userId) {
        JsonObject u = userId == null || userId.isEmpty() ? null : s.find("users", "user_id", userId);
        if (u == null) throw ApiError.notLoggedIn();
        return u;
    }

    /** null when user_id is empty (not logged in); the user, or a 40000 answer, otherwise. */
    public static JsonObject optionalUser(Store s, String userId) {
        return userId == null || userId.isEmpty() ? null : requireUser(s, userId);
    }

    /** MD5 hex, lowercase (as the app's MD5.md5; the stored password is md5(pwd + "kg")). */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks the SMS code last issued to mobile for one of the actions and uses it up; an
     * errcode 40003 answer when none matches.
     */
    public static void verifySms(Store s, String mobile, String code, String... actions) {
        for (String action : actions) {
            for (JsonObject row : s.findAll("sms_codes", "mobile", mobile)) {
                if (str(row, "action").equals(action) && str(row, "code").equals(code)) {
                    s.remove("sms_codes", r -> r == row);
                    return;
                }
            }
        }
        throw new ApiError(ApiError.WRONG_CODE, "验证码错误");
    }

    /** The user as UserIdModel (login answers, v2/app/user/info3): stored fields plus counts computed from the tables. */
    public static JsonObject userModel(Store s, JsonObject u) {
        String uid = str(u, "user_id");
        JsonObject m = new JsonObject();
        m.addProperty("user_id", uid);
        m.addProperty("mobile", str(u, "mobile"));
        m.addProperty("nick", str(u, "nick"));
        m.addProperty("facial_photo", str(u, "facial_photo"));
        m.addProperty("kgcf_no", str(u, "kgcf_no"));
        m.addProperty("privacy_clause", str(u, "privacy_clause"));
        m.addProperty("bonus", integer(u, "bonus", 0));
        m.addProperty("level", integer(u, "level", 0));
        m.addProperty("bean", integer(u, "bean", 0));
        m.addProperty("give_coupon", integer(u, "give_coupon", 0));
        m.addProperty("expire_coupon", integer(u, "expire_coupon", 0));
        m.addProperty("coupon_count", s.select("user_coupons",
                r -> str(r, "user_id").equals(uid) && str(r, "card_status").equals("10")).size());
        m.addProperty("card_count", s.findAll("user_cards", "user_id", uid).size());
        JsonObject card = s.find("member_cards", "user_id", uid);
        m.add("cards", card == null ? JsonNull.INSTANCE
                : Store.pick(card, "card_no", "store_point", "store_wallet", "supermarket_point", "supermarket_wallet"));
        m.addProperty("third_card", bool(u, "third_card"));
        m.add("new_coupon", u.has("new_coupon") ? u.get("new_coupon").deepCopy() : JsonNull.INSTANCE);
        m.add("user_type", u.has("user_type") && u.get("user_type").isJsonArray()
                ? u.get("user_type").deepCopy() : new JsonArray());
        m.addProperty("is_first_login", false);
        m.addProperty("otp_token", str(u, "otp_token"));
        m.addProperty("is_gesture", !str(u, "gesture_pwd").isEmpty());
        return m;
    }

    /** A new user with this mobile number and nothing else, added to the users table. */
    public static JsonObject newUser(Store s, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(s.nextId("users", "user_id")));
        u.addProperty("mobile", mobile);
        u.addProperty("password", "");
        u.addProperty("nick", "");
        u.addProperty("facial_photo", "");
        u.addProperty("bean", 0);
        u.addProperty("level", 0);
        u.addProperty("bonus", 0);
        u.addProperty("kgcf_no", "");
        u.add("user_type", new JsonArray());
        u.addProperty("otp_token", newOtpToken());
        u.addProperty("privacy_clause", "");
        u.addProperty("give_coupon", 0);
        u.addProperty("expire_coupon", 0);
        u.add("new_coupon", JsonNull.INSTANCE);
        u.addProperty("unionid", "");
        u.addProperty("gesture_pwd", "");
        u.addProperty("create_time", Store.now());
        return s.add("users", u);
    }

    /** A Base32 secret for the pay code's TOTP (utils/totp/OTPUtils). */
    static String newOtpToken() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** The coupon of the catalogue as a user sees it (CouponBModel): how many they hold and their unused codes. */
    public static JsonObject couponFor(Store s, JsonObject coupon, JsonObject user) {
        JsonObject out = coupon.deepCopy();
        out.addProperty("now_time", Store.now());
        if (user != null) {
            String uid = str(user, "user_id");
            String cardId = str(coupon, "card_id");
            List<JsonObject> mine = s.select("user_coupons",
                    r -> str(r, "user_id").equals(uid) && str(r, "card_id").equals(cardId));
            JsonArray codes = new JsonArray();
            for (JsonObject r : mine) if (str(r, "card_status").equals("10")) codes.add(str(r, "card_code"));
            out.addProperty("user_get", String.valueOf(mine.size()));
            out.add("card_codes", codes.size() == 0 ? JsonNull.INSTANCE : codes);
        }
        return out;
    }

    // --- start and main shell ---

    static JsonObject banners(Store s, Request req) {
        List<JsonObject> rows = s.findAll("banners", "position", req.param("position", ""));
        rows.sort(Comparator.comparingInt(r -> integer(r, "sort", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(Store.pick(r, "id", "name", "img", "dump_module", "dump_id"));
        JsonObject out = new JsonObject();
        out.add("banners", list);
        return out;
    }

    static JsonObject device(Store s, Request req) {
        JsonObject d = bindDevice(s, req, null);
        return d == null ? new JsonObject() : d.deepCopy();
    }

    /** Records the device of a request (device_id, jpush_id, device_type), with the user when one logs in. */
    static JsonObject bindDevice(Store s, Request req, String userId) {
        String deviceId = req.param("device_id", "");
        if (deviceId.isEmpty()) return null;
        JsonObject d = s.find("devices", "device_id", deviceId);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_id", deviceId);
            s.add("devices", d);
        }
        if (req.has("jpush_id")) d.addProperty("jpush_id", req.param("jpush_id"));
        if (req.has("device_type")) d.addProperty("device_type", req.param("device_type"));
        if (userId != null) d.addProperty("user_id", userId);
        d.addProperty("update_time", Store.now());
        return d;
    }

    static JsonObject messageCount(Store s, Request req) {
        String uid = str(requireUser(s, req.param("user_id")), "user_id");
        JsonObject out = new JsonObject();
        out.addProperty("message_count", s.select("messages",
                r -> str(r, "user_id").equals(uid) && !bool(r, "is_read")).size());
        out.addProperty("recommendation_count", s.select("opinions",
                r -> str(r, "user_id").equals(uid) && str(r, "handle_state").equals("2")
                        && str(r, "click").equals("2")).size());
        return out;
    }

    static boolean posterRead(Store s, JsonObject poster, String userId, String deviceId) {
        String id = str(poster, "id");
        return !s.select("poster_reads", r -> str(r, "poster_id").equals(id)
                && ((!userId.isEmpty() && str(r, "user_id").equals(userId))
                || (!deviceId.isEmpty() && str(r, "device_id").equals(deviceId)))).isEmpty();
    }

    static JsonObject posterCount(Store s, Request req) {
        JsonObject user = optionalUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        String deviceId = req.param("device_id", "");
        JsonObject out = new JsonObject();
        out.addProperty("count", s.select("posters", p -> !posterRead(s, p, uid, deviceId)).size());
        return out;
    }

    static JsonObject commonData(Store s, Request req) {
        JsonObject row = s.find("common_data", "os_type", req.param("os_type", ""));
        return row == null ? new JsonObject() : Store.without(row, "os_type");
    }

    static JsonObject rsaPub(Backend b) {
        JsonObject out = new JsonObject();
        out.addProperty("public_key", b.rsaPublicKey());
        return out;
    }

    static JsonObject giftNotice(Store s, Request req) {
        String mobile = req.param("mobile", "");
        JsonArray list = new JsonArray();
        for (JsonObject p : s.select("gift_packages",
                r -> !mobile.isEmpty() && str(r, "receiver").equals(mobile) && str(r, "status").equals("待领取"))) {
            list.add(Store.without(p, "verification_code"));
        }
        JsonObject out = new JsonObject();
        out.add("package_list", list);
        return out;
    }

    // --- home ---

    /**
     * The coupon catalogue, newest first: card_type 0 = every type; flag 0 = every coupon not yet
     * expired (coupon centre), flag 2 = those the user can still use (not sold out, or they hold
     * an unused code). Paged by offset and count.
     */
    static JsonObject couponList(Store s, Request req) {
        JsonObject user = optionalUser(s, req.param("user_id"));
        int cardType = req.intParam("card_type", 0);
        int flag = req.intParam("flag", 0);
        int offset = req.intParam("offset", 0);
        int count = req.intParam("count", 10);
        String today = Store.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.rows("coupons")) {
            if (cardType != 0 && integer(c, "card_type", 0) != cardType) continue;
            String end = str(c, "end_date");
            if (!end.isEmpty() && end.compareTo(today) < 0) continue;
            JsonObject seen = couponFor(s, c, user);
            boolean holds = seen.has("card_codes") && seen.get("card_codes").isJsonArray();
            if (flag == 2 && integer(c, "num_remain", 0) <= 0 && !holds) continue;
            rows.add(seen);
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(str(c, "card_id", "0"))).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + count); i++) page.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total_count", rows.size());
        out.add("coupons", page);
        return out;
    }

    static JsonObject couponReceive(Store s, Request req) {
        JsonObject user = requireUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        String cardId = req.required("card_id");
        JsonObject c = s.find("coupons", "card_id", cardId);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "优惠券不存在");
        String grab = str(c, "grab_time");
        if (!grab.isEmpty() && grab.compareTo(Store.now()) > 0) throw new ApiError(ApiError.REFUSED, "还未到领取时间");
        String end = str(c, "end_date");
        if (!end.isEmpty() && end.compareTo(Store.today()) < 0) throw new ApiError(ApiError.REFUSED, "优惠券已过期");
        if (integer(c, "num_remain", 0) <= 0) throw new ApiError(ApiError.REFUSED, "优惠券已抢光");
        int held = s.select("user_coupons",
                r -> str(r, "user_id").equals(uid) && str(r, "card_id").equals(cardId)).size();
        if (held >= integer(c, "user_limit", 1)) throw new ApiError(ApiError.REFUSED, "已达到领取上限");

        long id = s.nextId("user_coupons", "id");
        JsonObject mine = new JsonObject();
        mine.addProperty("id", id);
        mine.addProperty("user_id", uid);
        mine.addProperty("card_id", cardId);
        mine.addProperty("card_type", str(c, "card_type"));
        mine.addProperty("card_code", String.format("%06d%06d", Long.parseLong(cardId), id));
        mine.addProperty("card_status", "10");
        mine.addProperty("get_time", Store.now());
        s.add("user_coupons", mine);
        c.addProperty("num_remain", integer(c, "num_remain", 0) - 1);

        JsonObject out = new JsonObject();
        out.add("coupon", couponFor(s, c, user));
        return out;
    }

    /** The stored-value cards on sale: is_recommend 1 = those recommended on the home page, else all. */
    static JsonObject cardList(Store s, Request req) {
        boolean recommended = req.intParam("is_recommend", -1) == 1;
        JsonArray list = new JsonArray();
        for (JsonObject c : s.rows("cards")) {
            if (!recommended || integer(c, "recommend", 0) == 1) list.add(c.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("cards", list);
        return out;
    }

    static JsonObject recommendGoods(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject g : s.rows("goods")) {
            if (integer(g, "recommend", 0) == 1) {
                list.add(Store.pick(g, "id", "goods_sn", "name", "img", "bean", "purchase_price"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("goods_list", list);
        return out;
    }

    // --- activities tab ---

    /** Specials (poster_type 2) then articles (poster_type 1), each newest first, paged together by offset and count. */
    static JsonObject posterList(Store s, Request req) {
        JsonObject user = optionalUser(s, req.param("user_id"));
        String uid = str(user, "user_id");
        String deviceId = req.param("device_id", "");
        int offset = req.intParam("offset", 0);
        int count = req.intParam("count", 10);
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> str(p, "pub_time")).reversed();
        List<JsonObject> all = s.findAll("posters", "poster_type", 2);
        all.sort(newest);
        List<JsonObject> articles = s.findAll("posters", "poster_type", 1);
        articles.sort(newest);
        all.addAll(articles);

        JsonArray specials = new JsonArray();
        JsonArray arts = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            JsonObject p = all.get(i);
            boolean special = integer(p, "poster_type", 1) == 2;
            JsonObject item = Store.pick(p, "id", "title", "description", "thumb_img", "pub_time", "click_num", "type");
            item.addProperty("is_read", posterRead(s, p, uid, deviceId));
            if (special) {
                specials.add(item);
            } else {
                item.addProperty("content", str(p, "content"));
                arts.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", all.size());
        out.add("specials", specials);
        out.add("articles", arts);
        return out;
    }

    // --- privacy clause ---

    /**
     * The user consents to the privacy clause shown them (the app sends update_type 2): info3
     * stops asking (privacy_clause ""), and the consent is recorded with its time.
     */
    static JsonObject privacyClauseUpdate(Store s, Request req) {
        JsonObject u = requireUser(s, req.param("user_id"));
        u.addProperty("privacy_clause_agreed", str(u, "privacy_clause"));
        u.addProperty("privacy_clause", "");
        u.addProperty("privacy_clause_time", Store.now());
        return new JsonObject();
    }

    // --- login ---

    static JsonObject smsSend(Store s, Request req) {
        String mobile = req.required("mobile");
        String action = req.param("action", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.remove("sms_codes", r -> str(r, "mobile").equals(mobile) && str(r, "action").equals(action));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("action", action);
        row.addProperty("code", code);
        if (req.has("param")) row.addProperty("param", req.param("param"));
        row.addProperty("time", Store.now());
        s.add("sms_codes", row);
        // The code only goes to the server's console here, so a tester reads it there; no text
        // message is sent to the phone, whereas an SMS-send route of a live service delivers the
        // code by SMS.
        System.out.println("backend: SMS code for " + mobile + " (" + action + "): " + code);
        return new JsonObject();
    }

    /** Marks a login: the device is the user's now, and the user has a pay-code secret. */
    static void loggedIn(Store s, JsonObject u, Request req) {
        bindDevice(s, req, str(u, "user_id"));
        if (str(u, "otp_token").isEmpty()) u.addProperty("otp_token", newOtpToken());
        u.addProperty("last_login", Store.now());
    }

    static JsonObject pwdLogin(Store s, Request req) {
        String mobile = req.required("mobile");
        JsonObject u = s.find("users", "mobile", mobile);
        if (u == null) throw new ApiError(ApiError.UNKNOWN_MOBILE, "该手机号未注册");
        String stored = str(u, "password");
        if (stored.isEmpty() || !stored.equals(req.param("password", ""))) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "密码错误");
        }
        loggedIn(s, u, req);
        return userModel(s, u);
    }

    /** SMS-code login (Constants.URlS.CODELOGIN); a new mobile number becomes a new user (is_first_login). */
    static JsonObject codeLogin(Store s, Request req) {
        String mobile = req.required("mobile");
        verifySms(s, mobile, req.param("code", ""), "vCodeLogin", "register");
        JsonObject u = s.find("users", "mobile", mobile);
        boolean first = u == null;
        if (first) u = newUser(s, mobile);
        loggedIn(s, u, req);
        JsonObject m = userModel(s, u);
        m.addProperty("is_first_login", first);
        return m;
    }

    /** WeChat login (Constants.URlS.LOGINWX) by unionid; an unknown unionid answers is_first_login true and no user. */
    static JsonObject wxLogin(Store s, Request req) {
        String unionid = req.required("unionid");
        JsonObject u = s.find("users", "unionid", unionid);
        if (u == null) {
            JsonObject out = new JsonObject();
            out.addProperty("is_first_login", true);
            return out;
        }
        loggedIn(s, u, req);
        return userModel(s, u);
    }

    /** Register by mobile and SMS code (action "register"), with an optional password (md5(pwd + "kg")) under password or pwd. */
    static JsonObject register(Store s, Request req) {
        String mobile = req.required("mobile");
        if (s.find("users", "mobile", mobile) != null) throw new ApiError(ApiError.REFUSED, "该手机号已注册");
        verifySms(s, mobile, req.param("code", ""), "register");
        JsonObject u = newUser(s, mobile);
        u.addProperty("password", req.param("password", req.param("pwd", "")));
        loggedIn(s, u, req);
        JsonObject m = userModel(s, u);
        m.addProperty("is_first_login", true);
        return m;
    }

    /** Binds a WeChat unionid to the user of a mobile number (a new user if none), checked by SMS code (action "register"). */
    static JsonObject wxRegister(Store s, Request req) {
        String unionid = req.required("unionid");
        String mobile = req.required("mobile");
        verifySms(s, mobile, req.param("code", ""), "register");
        JsonObject u = s.find("users", "mobile", mobile);
        boolean first = u == null;
        if (first) u = newUser(s, mobile);
        if (str(u, "nick").isEmpty()) u.addProperty("nick", req.param("nickname", ""));
        if (str(u, "facial_photo").isEmpty()) u.addProperty("facial_photo", req.param("headimgurl", ""));
        u.addProperty("unionid", unionid);
        loggedIn(s, u, req);
        JsonObject m = userModel(s, u);
        m.addProperty("is_first_login", first);
        return m;
    }
}
