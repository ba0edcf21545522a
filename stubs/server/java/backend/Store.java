// Backend stand-in (stubs/server/README.md): its in-memory state, seeded from seed*.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend's state, in memory: named tables, each a JsonArray of JsonObject rows, seeded from
 * the JSON data file (seed.json: {"users":[...], "banners":[...], ...}). A table the seed lacks
 * starts empty. Rows are live: a handler changes a row by setting its fields ({@link #set}).
 * The text "{base}" anywhere in the seed is replaced by the stand-in's base URL when it loads.
 */
public class Store {

    private static final Gson GSON = new Gson();

    private final JsonObject tables;

    public Store(JsonObject tables) {
        this.tables = tables;
    }

    /** Loads a seed file from the class path, replacing "{base}" by baseUrl. */
    public static Store load(String resource, String baseUrl, List<String> areaSeeds) {
        JsonObject tables = read(resource, baseUrl);
        for (String area : areaSeeds) {
            for (Map.Entry<String, JsonElement> e : read(area, baseUrl).entrySet()) {
                if (tables.has(e.getKey()) && e.getValue().isJsonArray()) {
                    tables.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    tables.add(e.getKey(), e.getValue());
                }
            }
        }
        return new Store(tables);
    }

    private static JsonObject read(String resource, String baseUrl) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + resource);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table itself (created empty if it does not exist yet). */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name) || !tables.get(name).isJsonArray()) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** The rows of a table, in order (a new list; the rows are the live ones). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The rows for which where is true. */
    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) if (where.test(row)) out.add(row);
        return out;
    }

    /** The rows whose field, as text, equals value as text (so 7 matches "7"). */
    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        String want = String.valueOf(value);
        return select(table, row -> want.equals(str(row, field, null)));
    }

    /** The first row whose field equals value as text, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> all = findAll(table, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Appends a row and returns it. */
    public synchronized JsonObject add(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Sets the given fields on the first row whose field equals value; returns the row or null. */
    public synchronized JsonObject update(String table, String field, Object value, Map<String, ?> changes) {
        JsonObject row = find(table, field, value);
        if (row != null) for (Map.Entry<String, ?> e : changes.entrySet()) set(row, e.getKey(), e.getValue());
        return row;
    }

    /** Removes the rows for which where is true; returns how many. */
    public synchronized int remove(String table, Predicate<JsonObject> where) {
        JsonArray t = table(table);
        int removed = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (where.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** One more than the largest numeric value of field in the table (1 for an empty table). */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field, "0")));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part
            }
        }
        return max + 1;
    }

    /** A deep copy of all tables, e.g. for a test to print. */
    public synchronized JsonObject snapshot() {
        return tables.deepCopy();
    }

    // --- row helpers ---

    /** Sets row.field to value: a String, Number, Boolean, Character, JsonElement, null, or any object Gson can serialise. */
    public static void set(JsonObject row, String field, Object value) {
        row.add(field, toJson(value));
    }

    public static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Character) return new JsonPrimitive((Character) value);
        return GSON.toJsonTree(value);
    }

    /** row.field as text; def when absent or null. */
    public static String str(JsonObject row, String field, String def) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) return def;
        JsonElement e = row.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** row.field as text; "" when absent or null. */
    public static String str(JsonObject row, String field) {
        return str(row, field, "");
    }

    /** row.field as a number ("3" and 3 alike); def when absent, null or empty. */
    public static double num(JsonObject row, String field, double def) {
        String v = str(row, field, "").trim();
        return v.isEmpty() ? def : Double.parseDouble(v);
    }

    public static int integer(JsonObject row, String field, int def) {
        return (int) num(row, field, def);
    }

    /** row.field as a boolean (true, "true", 1 and "1" are true). */
    public static boolean bool(JsonObject row, String field) {
        String v = str(row, field, "false");
        return v.equals("true") || v.equals("1");
    }

    /** A deep copy of row with only the given fields (absent ones left out). */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) if (row.has(f)) out.add(f, row.get(f).deepCopy());
        return out;
    }

    /** A deep copy of row without the given fields. */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject out = row.deepCopy();
        for (String f : fields) out.remove(f);
        return out;
    }

    /** The time now as the app parses it: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
