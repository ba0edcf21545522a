// Backend stand-in (stubs/server/README.md): invoice routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

/**
 * Invoices and stored-value card purchase records.
 * <p>
 * Tables (seed-invoice.json): card_orders (a user's card purchases with their goods lines and
 * invoice_status: 1 may be invoiced, 2 in an application, 3 invoiced), invoice_orders (the
 * applications: status 1 applying, 3 issued; an applying one past its expire_time counts as
 * expired, 2), invoice_headers, configs (v1/app/config keys), pickup_shops (the stores by county, shared with
 * the mall area).
 */
public class InvoiceApi implements Area {

    static final int APPLYING = 1;
    static final int EXPIRED = 2;
    static final int ISSUED = 3;

    @Override
    public void register(Backend b) {
        b.seed("/seed-invoice.json");
        // invoices
        b.route("v2/app/invoice/order/list", req -> invoiceList(b.store(), req));
        b.route("v2/app/invoice/order/info", req -> invoiceInfo(b.store(), req));
        // applying
        b.route("v2/app/invoice/order/create", req -> invoiceCreate(b.store(), req));
        // headers
        b.route("v2/app/invoice/header/list", req -> headerList(b.store(), req));
        b.route("v2/app/invoice/header/create", req -> headerSave(b.store(), req, false));
        b.route("v2/app/invoice/header/update", req -> headerSave(b.store(), req, true));
        b.route("v2/app/invoice/header/delete", req -> headerDelete(b.store(), req));
        // config
        b.route("v1/app/config", req -> config(b.store(), req));
        // card orders
        b.route("v2/app/user/card/orders", req -> cardOrders(b.store(), req));
        b.route("v2/app/user/card/order/info", req -> cardOrderInfo(b.store(), req));
    }

    // --- invoices ---

    /** 1 applying, 2 expired (applying past expire_time), 3 issued. */
    static int status(JsonObject invoice) {
        int status = Store.integer(invoice, "status", APPLYING);
        if (status == APPLYING && str(invoice, "expire_time").compareTo(Store.now()) < 0) return EXPIRED;
        return status;
    }

    static JsonObject invoiceList(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        int status = req.intParam("status", 0);
        List<JsonObject> rows = s.select("invoice_orders", r -> str(r, "user_id").equals(str(u, "user_id")) && status(r) == status);
        rows.sort((a, c) -> str(c, "create_time").compareTo(str(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            list.add(Store.pick(r, "id", "sn", "title", "shop_name", "value", "create_time", "expire_time", "deal_orders"));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    static JsonObject userInvoice(Store s, Request req, JsonObject u) {
        JsonObject r = s.find("invoice_orders", "id", req.required("id"));
        if (r == null || !str(r, "user_id").equals(str(u, "user_id"))) throw new ApiError(ApiError.NOT_FOUND, "开票申请不存在");
        return r;
    }

    /** The pickup code of an application in progress. */
    static JsonObject invoiceInfo(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject r = userInvoice(s, req, u);
        if (status(r) != APPLYING) throw new ApiError(ApiError.REFUSED, "开票申请已失效");
        JsonObject out = Store.pick(r, "shop_name", "value", "create_time");
        out.addProperty("qr_code", "INVOICE:" + str(r, "sn"));
        return out;
    }

    // --- applying ---

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String addDays(String time, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(time));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An application over the user's purchases that may be invoiced; they then count as applied for. */
    static JsonObject invoiceCreate(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(u, "user_id");
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (String id : req.required("deal_orders").split(",")) {
            JsonObject o = s.find("card_orders", "order_id", id.trim());
            if (o == null || !str(o, "user_id").equals(uid)) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
            if (Store.integer(o, "invoice_status", 0) != 1) throw new ApiError(ApiError.REFUSED, "订单" + id + "不可开票");
            orders.add(o);
            sum = sum.add(BigDecimal.valueOf(num(o, "pay_value", 0)));
        }
        if (sum.setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal(req.required("value")).setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new ApiError(ApiError.REFUSED, "开票金额与订单不符");
        }
        JsonObject header = null;
        for (JsonObject h : s.findAll("invoice_headers", "id", req.required("header_id"))) {
            if (str(h, "user_id").equals(uid)) header = h;
        }
        if (header == null || Store.integer(header, "type", 0) != req.intParam("header_type", 0)) {
            throw new ApiError(ApiError.NOT_FOUND, "发票抬头不存在");
        }
        JsonObject shop = s.find("pickup_shops", "shop_code", req.required("shop_code"));
        String shopName = shop == null ? null : str(shop, "shop_name");
        if (shopName == null) throw new ApiError(ApiError.NOT_FOUND, "取票门店不存在");
        String tel = req.required("user_tel");
        if (!tel.matches("1\\d{10}")) throw new ApiError(ApiError.REFUSED, "联系电话格式错误");

        long id = s.nextId("invoice_orders", "id");
        String now = Store.now();
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("user_id", uid);
        r.addProperty("sn", "FP" + now.substring(0, 10).replace("-", "") + String.format("%04d", id));
        r.addProperty("status", APPLYING);
        r.addProperty("scene", req.intParam("scene", 1));
        r.addProperty("type", req.intParam("type", 1));
        r.addProperty("content", req.param("content", ""));
        r.addProperty("title", str(header, "title"));
        r.addProperty("code", str(header, "code"));
        r.addProperty("header_type", Store.integer(header, "type", 1));
        r.addProperty("header_id", Store.integer(header, "id", 0));
        r.addProperty("shop_code", req.required("shop_code"));
        r.addProperty("shop_name", shopName);
        r.addProperty("user_tel", tel);
        r.addProperty("value", money(sum.doubleValue()));
        r.addProperty("deal_orders", req.required("deal_orders"));
        r.addProperty("create_time", now);
        r.addProperty("expire_time", addDays(now, Integer.parseInt(configValue(s, "invoice_expire_days"))));
        s.add("invoice_orders", r);
        for (JsonObject o : orders) Store.set(o, "invoice_status", 2);
        return null;
    }

    // --- headers ---

    static JsonArray headerList(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonArray out = new JsonArray();
        for (JsonObject h : s.findAll("invoice_headers", "user_id", str(u, "user_id"))) out.add(Store.without(h, "user_id"));
        return out;
    }

    static final String[] HEADER_FIELDS = {"code", "bank_name", "bank_code", "com_tel", "com_address"};

    static JsonObject userHeader(Store s, Request req, JsonObject u) {
        for (JsonObject h : s.findAll("invoice_headers", "id", req.required("id"))) {
            if (str(h, "user_id").equals(str(u, "user_id"))) return h;
        }
        throw new ApiError(ApiError.NOT_FOUND, "发票抬头不存在");
    }

    static JsonObject headerSave(Store s, Request req, boolean update) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        int type = req.intParam("type", 0);
        if (type != 1 && type != 2) throw new ApiError(ApiError.REFUSED, "抬头类型错误");
        String title = req.param("title", "").trim();
        if (title.isEmpty()) throw new ApiError(ApiError.MISSING_PARAM, "请填写发票抬头名称");
        if (type == 2 && req.param("code", "").trim().isEmpty()) throw new ApiError(ApiError.MISSING_PARAM, "请填写税号");
        JsonObject h;
        if (update) {
            h = userHeader(s, req, u);
        } else {
            h = new JsonObject();
            h.addProperty("id", s.nextId("invoice_headers", "id"));
            h.addProperty("user_id", str(u, "user_id"));
            s.add("invoice_headers", h);
        }
        h.addProperty("type", type);
        h.addProperty("title", title);
        // a field the app leaves out is empty
        for (String f : HEADER_FIELDS) h.addProperty(f, req.param(f, ""));
        return null;
    }

    static JsonObject headerDelete(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject h = userHeader(s, req, u);
        s.remove("invoice_headers", r -> r == h);
        return null;
    }

    // --- instructions ---

    static String configValue(Store s, String key) {
        JsonObject c = s.find("configs", "key", key);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "配置不存在：" + key);
        return str(c, "value");
    }

    static JsonObject config(Store s, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("value", configValue(s, req.required("key")));
        return out;
    }

    // --- card orders ---

    /**
     * The user's card purchases, newest first: those of "orders" (an array of order ids) when given,
     * else those of "month" ("yyyy-M") when given, else all. null when there are none.
     */
    static JsonArray cardOrders(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        String uid = str(u, "user_id");
        List<String> ids = null;
        if (req.has("orders")) {
            ids = new ArrayList<>();
            JsonElement e = req.params().get("orders");
            if (e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsString());
            } else {
                for (String id : e.getAsString().split(",")) ids.add(id.trim());
            }
        }
        String month = null;
        if (ids == null && req.has("month")) {
            String[] ym = req.param("month").split("-");
            month = String.format("%04d-%02d", Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim()));
        }
        final List<String> wanted = ids;
        final String prefix = month;
        List<JsonObject> rows = s.select("card_orders", o -> str(o, "user_id").equals(uid)
                && (wanted == null || wanted.contains(str(o, "order_id")))
                && (prefix == null || str(o, "create_time").startsWith(prefix)));
        if (rows.isEmpty()) return null;
        rows.sort((a, c) -> str(c, "create_time").compareTo(str(a, "create_time")));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(Store.without(o, "user_id", "goods"));
        return out;
    }

    static JsonElement cardOrderInfo(Store s, Request req) {
        JsonObject u = CoreApi.requireUser(s, req.param("user_id"));
        JsonObject o = s.find("card_orders", "order_id", req.required("order_id"));
        if (o == null || !str(o, "user_id").equals(str(u, "user_id"))) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return o.has("goods") ? o.get("goods").deepCopy() : new JsonArray();
    }
}
