// Backend stand-in (stubs/server/README.md): a request's parameters.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it. The parameters of the query string, of a form body and of a
 * JSON object body are merged into one JsonObject (body wins over query), so a handler reads them
 * alike whatever way the app sent them.
 */
public class Request {

    private final String method;
    private final String path;
    private final JsonObject params;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    Request(String method, String path, JsonObject params, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.body = body;
    }

    static Request parse(String method, String path, String rawQuery, String contentType, byte[] body,
                         Map<String, List<String>> headers) {
        JsonObject params = new JsonObject();
        addForm(params, rawQuery);
        String text = new String(body, StandardCharsets.UTF_8);
        String trimmed = text.trim();
        boolean json = (contentType != null && contentType.toLowerCase().contains("json"))
                || trimmed.startsWith("{");
        if (json && !trimmed.isEmpty()) {
            JsonElement parsed = new JsonParser().parse(trimmed);
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            addForm(params, text);
        }
        return new Request(method, path, params, headers, body);
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.addProperty(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The normalised path, e.g. "v2/app/user/info3" (no leading slash). */
    public String path() {
        return path;
    }

    public String method() {
        return method;
    }

    /** All parameters, merged; a handler may read nested JSON (lists, objects) from here. */
    public JsonObject params() {
        return params;
    }

    /** The body as it came, byte for byte (a multipart upload carries a binary file). */
    public byte[] body() {
        return body;
    }

    public boolean has(String name) {
        return params.has(name) && !params.get(name).isJsonNull();
    }

    /** The parameter as text (numbers and booleans too, JSON objects as their JSON), or null if absent. */
    public String param(String name) {
        if (!has(name)) return null;
        JsonElement e = params.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** The parameter as an int ("2" and 2 alike); def when absent or empty. */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        return (int) Double.parseDouble(v.trim());
    }

    /** The parameter as text; an {@link ApiError#MISSING_PARAM} answer when absent or empty. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw new ApiError(ApiError.MISSING_PARAM, "缺少参数" + name);
        return v;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public Map<String, List<String>> headers() {
        return Collections.unmodifiableMap(headers);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
