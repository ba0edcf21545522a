// Backend stand-in (stubs/server/README.md): gesture password routes.
package backend;

import com.google.gson.JsonObject;

import static backend.Store.integer;
import static backend.Store.str;

/**
 * The gesture password. The app sends the pattern (cell
 * digits, e.g. "03678") encrypted with the public key of v2/app/rsa/pub; it is decrypted here and
 * kept in users.gesture_pwd ("" = no gesture; v2/app/user/info3 answers is_gesture from it). Wrong
 * checks are counted in users.gesture_fails: after {@link #TRIES} the answer's count is 0 until the
 * gesture is made anew or reset by SMS (action "gesture:card:forget").
 */
public class GestureApi implements Area {

    public static final int TRIES = 5;

    @Override
    public void register(Backend b) {
        b.route("v2/app/user/login/gesture/create", req -> create(b, req));
        b.route("v2/app/user/login/gesture/check", req -> check(b, req));
        b.route("v2/app/user/login/gesture/verificationcode", req -> reset(b.store(), req));
    }

    static String pattern(Backend b, Request req) {
        try {
            return b.rsaDecrypt(req.required("gesture_pwd"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(ApiError.REFUSED, "手势密码解密失败");
        }
    }

    static JsonObject create(Backend b, Request req) {
        JsonObject user = CoreApi.requireUser(b.store(), req.param("user_id"));
        String pattern = pattern(b, req);
        if (!pattern.matches("[0-8]{4,9}")) throw new ApiError(ApiError.REFUSED, "手势密码至少连接4个点");
        user.addProperty("gesture_pwd", pattern);
        user.addProperty("gesture_fails", 0);
        return new JsonObject();
    }

    /** success, or the tries left; a right check with is_cancel closes the gesture. */
    static JsonObject check(Backend b, Request req) {
        JsonObject user = CoreApi.requireUser(b.store(), req.param("user_id"));
        if (str(user, "gesture_pwd").isEmpty()) throw new ApiError(ApiError.REFUSED, "未设置手势密码");
        int fails = integer(user, "gesture_fails", 0);
        boolean right = fails < TRIES && pattern(b, req).equals(str(user, "gesture_pwd"));
        if (right) {
            fails = 0;
            if ("true".equals(req.param("is_cancel"))) user.addProperty("gesture_pwd", "");
        } else {
            fails = Math.min(TRIES, fails + 1);
        }
        user.addProperty("gesture_fails", fails);
        JsonObject out = new JsonObject();
        out.addProperty("success", right);
        out.addProperty("count", TRIES - fails);
        return out;
    }

    /** Clears the gesture of the user of that mobile number, checked by the SMS code. */
    static JsonObject reset(Store s, Request req) {
        JsonObject user = CoreApi.requireUser(s, req.param("user_id"));
        String mobile = req.required("mobile");
        if (!mobile.equals(str(user, "mobile"))) throw new ApiError(ApiError.REFUSED, "手机号与账号不符");
        CoreApi.verifySms(s, mobile, req.param("code", ""), "gesture:card:forget");
        user.addProperty("gesture_pwd", "");
        user.addProperty("gesture_fails", 0);
        return new JsonObject();
    }
}
