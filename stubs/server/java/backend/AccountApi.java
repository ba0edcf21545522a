// Backend stand-in (stubs/server/README.md): account routes, WeChat sign-in and the upload host.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.str;

/**
 * The account area: reset password, app version, nick, avatar upload, account deletion, the
 * registration clause, and a plain stand-in for WeChat's sign-in service.
 * <p>
 * Tables (seed-account.json): privacy_clauses, wx_auth_codes (what WeChat's sign-in answers for
 * the code it handed the app), qiniu_tokens (upload tokens issued), uploads (files received).
 * The login routes (sms/send3, login2, login/vcode2, login/wx2, register, register/wx2) are CoreApi's.
 */
public class AccountApi implements Area {

    /** The upload endpoint the app's Qiniu SDK posts to: the backend's host, not Qiniu's. */
    public static final String UPLOAD_PATH = "v1/app/tool/qiniu/upload";

    @Override
    public void register(Backend b) {
        b.seed("/seed-account.json");
        b.route("v2/app/user/resetpwd", req -> resetPwd(b.store(), req));
        b.route("v2/app/version", req -> version(b.store(), req));
        b.route("v2/app/user/app/nick", req -> nick(b.store(), req));
        b.route("v1/app/tool/qiniu/certificate", req -> qiniuToken(b.store()));
        b.route(UPLOAD_PATH, req -> upload(b, req));
        b.route("v2/app/user/delete", req -> delete(b.store(), req));
        b.route("v2/app/privacy/clause", req -> clause(b.store()));
        // WeChat's sign-in service (stand-in): the user WeChat signed in for an auth code
        b.route("sns/userinfo", req -> wxUserInfo(b.store(), req));
    }

    /** Sets the password (md5(pwd + "kg")) of the user of a mobile number, checked by an SMS code of action resetPwd. */
    static JsonObject resetPwd(Store s, Request req) {
        String mobile = req.required("mobile");
        JsonObject u = s.find("users", "mobile", mobile);
        if (u == null) throw new ApiError(ApiError.UNKNOWN_MOBILE, "该手机号未注册");
        String pwd = req.required("pwd");
        CoreApi.verifySms(s, mobile, req.param("code", ""), "resetPwd");
        u.addProperty("password", pwd);
        return new JsonObject();
    }

    /** The newest release of an OS (type "android"): the app_version of its common_data row. */
    static JsonObject version(Store s, Request req) {
        JsonObject row = s.find("common_data", "os_type", req.param("type", ""));
        if (row == null || !row.has("app_version")) throw new ApiError(ApiError.NOT_FOUND, "没有版本信息");
        return row.getAsJsonObject("app_version").deepCopy();
    }

    static JsonObject nick(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        String nick = req.required("nick").trim();
        if (nick.isEmpty()) throw new ApiError(ApiError.REFUSED, "昵称不能为空");
        u.addProperty("nick", nick);
        return CoreApi.userModel(s, u);
    }

    /** A Qiniu-style upload token "ak:sign:policy" (policy = URL-safe Base64 of {"scope", "deadline"}). */
    static String qiniuToken(Store s) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "avatar");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "standin-ak:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("time", Store.now());
        s.add("qiniu_tokens", row);
        return token;
    }

    /**
     * A form upload as the Qiniu SDK sends it (multipart: token, x:userid, file): the token must be
     * one issued here; the file becomes the avatar (facial_photo) of the user x:userid names, and
     * the avatar address serves the file's bytes.
     */
    static JsonObject upload(Backend b, Request req) {
        Store s = b.store();
        Map<String, String> parts = multipart(req);
        String token = parts.get("token");
        if (token == null || s.find("qiniu_tokens", "token", token) == null) {
            // Qiniu answers a token it did not issue (or one expired) with 401
            throw new ApiError(401, "bad token", 401);
        }
        if (!parts.containsKey("file")) throw new ApiError(ApiError.MISSING_PARAM, "file", 400);
        String key = parts.containsKey("key") ? parts.get("key") : "avatar_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("user_id", parts.getOrDefault("x:userid", ""));
        row.addProperty("size", parts.get("file").length());
        row.addProperty("time", Store.now());
        s.add("uploads", row);
        b.images().put(key + ".png", parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
        JsonObject u = s.find("users", "user_id", parts.getOrDefault("x:userid", ""));
        if (u != null) u.addProperty("facial_photo", b.baseUrl() + "img/" + key + ".png");
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", UUID.nameUUIDFromBytes(parts.get("file").getBytes(StandardCharsets.ISO_8859_1)).toString());
        return out;
    }

    /** The parts of a multipart/form-data body by name (ISO-8859-1 text: one char a byte, so a file part keeps its bytes). */
    static Map<String, String> multipart(Request req) {
        Map<String, String> parts = new java.util.LinkedHashMap<>();
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : new String(req.body(), StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return parts;
    }

    /** Deletes the user (checked by an SMS code of action userCancel to their mobile) and every row of theirs. */
    static JsonObject delete(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(u, "user_id");
        CoreApi.verifySms(s, str(u, "mobile"), req.param("code", ""), "userCancel");
        for (Map.Entry<String, com.google.gson.JsonElement> t : s.snapshot().entrySet()) {
            if (t.getValue().isJsonArray()) s.remove(t.getKey(), r -> str(r, "user_id").equals(uid));
        }
        return new JsonObject();
    }

    /** The clause a new user reads before registering (HTML text). */
    static String clause(Store s) {
        List<JsonObject> rows = s.rows("privacy_clauses");
        return rows.isEmpty() ? "" : str(rows.get(rows.size() - 1), "content");
    }

    /** WeChat's sign-in stand-in: the user (unionid, nickname, headimgurl) of an auth code; a code serves once. */
    static JsonObject wxUserInfo(Store s, Request req) {
        String code = req.required("code");
        JsonObject row = s.find("wx_auth_codes", "code", code);
        if (row == null) throw new ApiError(ApiError.REFUSED, "code been used or invalid");
        s.remove("wx_auth_codes", r -> r == row);
        return Store.pick(row, "unionid", "nickname", "headimgurl");
    }
}
