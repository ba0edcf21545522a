// Backend stand-in (stubs/server/README.md): an errcode answer.
package backend;

/**
 * Thrown by a route handler to answer {"errcode":N,"errmsg":"text","data":null}.
 */
public class ApiError extends RuntimeException {

    /** The user is not logged in, or user_id names no user (MyFragment tests this code). */
    public static final int NOT_LOGGED_IN = 40000;
    /** The mobile number belongs to no user. */
    public static final int UNKNOWN_MOBILE = 40001;
    /** Wrong password. */
    public static final int WRONG_PASSWORD = 40002;
    /** Wrong or missing SMS code. */
    public static final int WRONG_CODE = 40003;
    /** A row the request names does not exist. */
    public static final int NOT_FOUND = 40004;
    /** A required parameter is missing. */
    public static final int MISSING_PARAM = 40005;
    /** The request is refused by the current state (sold out, limit reached, already registered, ...). */
    public static final int REFUSED = 40006;

    public final int errcode;
    /** The HTTP status of the answer: 200, unless the route stands in for a service that answers failures otherwise. */
    public final int status;

    public ApiError(int errcode, String errmsg) {
        this(errcode, errmsg, 200);
    }

    public ApiError(int errcode, String errmsg, int status) {
        super(errmsg);
        this.errcode = errcode;
        this.status = status;
    }

    public static ApiError notLoggedIn() {
        return new ApiError(NOT_LOGGED_IN, "请先登录");
    }
}
