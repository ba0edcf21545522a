// Backend stand-in (stubs/server/README.md): articles, posters, messages, feedback, stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.str;

/**
 * Content and messages: article and poster-special detail, the article list, messages, feedback,
 * stores and the share rules.
 * <p>
 * Tables: posters, poster_reads, messages and opinions (seed.json, CoreApi's too);
 * poster_categories, poster_goods, shops and share_rule, share_invites (seed-content.json).
 */
public class ContentApi implements Area {

    @Override
    public void register(Backend b) {
        b.seed("/seed-content.json");
        // articles and posters
        b.route("v2/app/poster/article/info", req -> articleInfo(b.store(), req));
        b.route("v2/app/poster/click", req -> posterClick(b.store(), req));
        b.route("v2/app/poster/articles", req -> articles(b.store(), req));
        b.route("v2/app/poster/special/category", req -> specialCategories(b.store(), req));
        b.route("v2/app/poster/special/info", req -> specialInfo(b.store(), req));
        // messages
        b.route("v2/app/user/messages", req -> messages(b.store(), req));
        b.route("v2/app/user/message/info", req -> messageInfo(b.store(), req));
        b.route("v2/app/user/message/read", req -> messageRead(b.store(), req));
        // feedback
        b.route("v2/app/user/opinion", req -> opinionAdd(b.store(), req));
        b.route("v2/app/user/opinion/list", req -> opinionList(b.store(), req));
        b.route("v2/app/user/opinion/click", req -> opinionClick(b.store(), req));
        // stores
        b.route("v2/app/shops", req -> shopsByCounty(b.store()));
        b.route("v2/app/shop/list", req -> shopList(b.store()));
        // invite and share
        b.route("v2/app/share/rule", req -> shareRule(b.store()));
        b.route("v2/app/user/share/count", req -> shareCount(b.store(), req));
    }

    // --- posters ---

    static JsonObject poster(Store s, String id, int posterType) {
        for (JsonObject p : s.findAll("posters", "id", id)) {
            if (integer(p, "poster_type", 1) == posterType) return p;
        }
        throw new ApiError(ApiError.NOT_FOUND, posterType == 2 ? "海报不存在" : "文章不存在");
    }

    static JsonObject articleInfo(Store s, Request req) {
        CoreApi.optionalUser(s, req.param("user_id"));
        JsonObject p = poster(s, req.param("article_id", "0"), 1);
        JsonObject out = new JsonObject();
        out.add("article_info", Store.pick(p, "id", "url", "title", "description", "thumb_img"));
        return out;
    }

    /** One more reading of a poster; the first by this user or device marks it read for them. */
    static JsonObject posterClick(Store s, Request req) {
        String uid = str(CoreApi.optionalUser(s, req.param("user_id")), "user_id");
        String deviceId = req.param("device_id", "");
        JsonObject p = poster(s, req.param("id", "0"), req.intParam("poster_type", 1));
        p.addProperty("click_num", integer(p, "click_num", 0) + 1);
        if (!CoreApi.posterRead(s, p, uid, deviceId)) {
            JsonObject read = new JsonObject();
            read.addProperty("poster_id", integer(p, "id", 0));
            read.addProperty("user_id", uid);
            read.addProperty("device_id", deviceId);
            s.add("poster_reads", read);
        }
        return new JsonObject();
    }

    /** The articles, newest first, paged by offset and count (the page size). */
    static JsonObject articles(Store s, Request req) {
        int offset = req.intParam("offset", 0);
        int count = req.intParam("count", 10);
        List<JsonObject> all = s.findAll("posters", "poster_type", 1);
        all.sort(Comparator.comparing((JsonObject p) -> str(p, "pub_time")).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            page.add(Store.pick(all.get(i), "id", "title", "description", "thumb_img", "pub_time",
                    "click_num", "type", "content"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", all.size());
        out.add("articles", page);
        return out;
    }

    static JsonObject specialCategories(Store s, Request req) {
        JsonObject special = poster(s, req.param("special_id", "0"), 2);
        JsonArray list = new JsonArray();
        for (JsonObject c : s.findAll("poster_categories", "special_id", str(special, "id"))) {
            list.add(Store.pick(c, "category_id", "name"));
        }
        JsonObject out = new JsonObject();
        out.add("categories", list);
        return out;
    }

    /** A special's title and text with one category's banner and goods (every category's goods when none is named). */
    static JsonObject specialInfo(Store s, Request req) {
        JsonObject special = poster(s, req.param("special_id", "0"), 2);
        String specialId = str(special, "id");
        String categoryId = req.param("category_id", "");
        JsonObject category = categoryId.isEmpty() ? null : s.select("poster_categories",
                c -> str(c, "special_id").equals(specialId) && str(c, "category_id").equals(categoryId))
                .stream().findFirst().orElse(null);
        JsonArray goods = new JsonArray();
        for (JsonObject g : s.findAll("poster_goods", "special_id", specialId)) {
            if (categoryId.isEmpty() || str(g, "category_id").equals(categoryId)) {
                goods.add(Store.pick(g, "good"));
            }
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("banner", str(category, "banner"));
        JsonObject info = new JsonObject();
        info.addProperty("titLe", str(special, "title"));
        info.addProperty("description", str(special, "description"));
        info.add("banner", banner);
        info.add("goods", goods);
        JsonObject out = new JsonObject();
        out.add("special_info", info);
        return out;
    }

    // --- messages ---

    /** The user's messages, newest first, paged by offset and count; messages is null when the user has none. */
    static JsonObject messages(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        int offset = req.intParam("offset", 0);
        int count = req.intParam("count", 10);
        List<JsonObject> mine = s.findAll("messages", "user_id", uid);
        mine.sort(Comparator.comparing((JsonObject m) -> str(m, "pub_time")).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + count); i++) {
            page.add(Store.pick(mine.get(i), "id", "msg_type", "title", "content", "pub_time", "is_read"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", mine.size());
        out.add("messages", mine.isEmpty() ? JsonNull.INSTANCE : page);
        return out;
    }

    static JsonObject message(Store s, Request req) {
        JsonObject m = s.find("messages", "id", req.param("msg_id", ""));
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        return m;
    }

    static JsonObject messageInfo(Store s, Request req) {
        JsonObject m = message(s, req);
        JsonObject info = Store.pick(m, "title", "content", "spercode", "ordercode", "sdate", "shopnm");
        info.addProperty("create_time", str(m, "pub_time"));
        JsonObject out = new JsonObject();
        out.add("msg_info", info);
        return out;
    }

    static JsonObject messageRead(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        JsonObject m = message(s, req);
        if (!str(m, "user_id").equals(uid)) throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        m.addProperty("is_read", true);
        return new JsonObject();
    }

    // --- feedback ---

    /** A new opinion, not yet handled (handle_state "1"), with no reply to see (click "1"). */
    static JsonObject opinionAdd(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        String content = req.required("content");
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("opinions", "id"));
        o.addProperty("user_id", uid);
        o.addProperty("content", content);
        o.addProperty("rate", Store.num(req.params(), "rate", 0));
        o.addProperty("rate2", Store.num(req.params(), "rate2", 0));
        o.addProperty("phone_model", req.param("phone_model", ""));
        o.addProperty("create_time", Store.now());
        o.addProperty("handle_state", "1");
        o.addProperty("handle_remark", "");
        o.addProperty("click", "1");
        s.add("opinions", o);
        return new JsonObject();
    }

    /** The user's opinions of one month ("yyyy-MM"), newest first. */
    static JsonObject opinionList(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        String month = req.required("year_month");
        List<JsonObject> rows = s.select("opinions",
                o -> str(o, "user_id").equals(uid) && str(o, "create_time").startsWith(month));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject item = Store.pick(o, "content", "create_time", "handle_state", "handle_remark", "click");
            item.addProperty("id", str(o, "id"));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The user has seen the reply: click "1". */
    static JsonObject opinionClick(Store s, Request req) {
        JsonObject o = s.find("opinions", "id", req.required("id"));
        if (o == null) throw new ApiError(ApiError.NOT_FOUND, "反馈不存在");
        o.addProperty("click", "1");
        return new JsonObject();
    }

    // --- stores ---

    /** The shops grouped by county, counties in the order of their first shop. */
    static JsonObject shopsByCounty(Store s) {
        Map<String, JsonArray> counties = new LinkedHashMap<>();
        for (JsonObject shop : s.rows("shops")) {
            counties.computeIfAbsent(str(shop, "county"), k -> new JsonArray())
                    .add(Store.pick(shop, "shop_code", "shop_name", "address", "tel", "img"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : counties.entrySet()) {
            JsonObject county = new JsonObject();
            county.addProperty("menu", e.getKey());
            county.add("shop_list", e.getValue());
            list.add(county);
        }
        JsonObject out = new JsonObject();
        out.add("county_list", list);
        return out;
    }

    static JsonObject shopList(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject shop : s.rows("shops")) list.add(Store.pick(shop, "shop_code", "shop_name"));
        JsonObject out = new JsonObject();
        out.add("shops", list);
        return out;
    }

    // --- sharing ---

    static JsonObject shareRule(Store s) {
        List<JsonObject> rows = s.rows("share_rule");
        return rows.isEmpty() ? new JsonObject() : Store.pick(rows.get(0), "me", "friend", "rule");
    }

    /** How many friends the user has invited. */
    static JsonObject shareCount(Store s, Request req) {
        String uid = str(CoreApi.requireUser(s, req.param("user_id")), "user_id");
        JsonObject out = new JsonObject();
        out.addProperty("count", s.findAll("share_invites", "user_id", uid).size());
        return out;
    }
}
