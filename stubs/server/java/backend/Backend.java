// Backend stand-in (stubs/server/README.md): the server: routes, areas, hooks for tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's backend (the API at common/Constants.URlS.BASE_URL): an HTTP server on
 * 127.0.0.1 that keeps its state in memory ({@link Store}, seeded from seed.json) and answers each
 * path the app calls with {"errcode":0,"errmsg":"ok","data":...}, or {"errcode":N,"errmsg":...,
 * "data":null} when a handler throws {@link ApiError}.
 * <p>
 * Paths are matched after normalising: "v2/app/x", "/v2/app/x" and "//v2/app/x" are one route.
 * Parameters come from the query string, a form body or a JSON object body alike ({@link Request}).
 * "img/NAME.png" answers the file uploaded under that name, else a small generated PNG ({@link Images}).
 * <p>
 * Areas: each area class registers its routes in its register(Backend); add yours to the
 * constructor below.
 */
public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Sockets.SocketHandler> sockets = new LinkedHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Images images = new Images();
    private final String seed;
    private final List<String> areaSeeds = new ArrayList<>();

    private HttpServer server;
    private Sockets front;
    private String baseUrl;
    private Store store;
    private KeyPair rsa;

    public Backend() {
        this("/seed.json");
    }

    /** A stand-in seeded from another class-path resource. */
    public Backend(String seedResource) {
        this.seed = seedResource;
        new CoreApi().register(this);
        new AccountApi().register(this);
        new ContentApi().register(this);
        new MallApi().register(this);
        new ScanApi().register(this);
        new InvoiceApi().register(this);
        new CardsApi().register(this);
        new WalletApi().register(this);
        new GestureApi().register(this);
        new GiftsApi().register(this);
        new CouponsApi().register(this);
    }

    /** An area's own seed file (a class-path resource such as "/seed-cards.json"), merged into the state at start. */
    public void seed(String resource) {
        areaSeeds.add(resource);
    }

    /** Registers the handler of a path (normalised; a path registered twice is a mistake). */
    public void route(String path, Handler handler) {
        String p = normalise(path);
        if (routes.containsKey(p)) throw new IllegalStateException("route registered twice: " + p);
        routes.put(p, handler);
    }

    /** Registers the handler of a websocket path (normalised), served on the same port as the routes. */
    public void socket(String path, Sockets.SocketHandler handler) {
        sockets.put(normalise(path), handler);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh state from the seed and a new RSA key pair. */
    public synchronized Backend start(int port) {
        if (server != null) throw new IllegalStateException("already started");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            front = new Sockets(port, server.getAddress().getPort(), sockets);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        baseUrl = "http://127.0.0.1:" + front.port() + "/";
        store = Store.load(seed, baseUrl, areaSeeds);
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            rsa = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
        server.createContext("/", this::serve);
        server.setExecutor(null);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            front.close();
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The state; a test may read and change it directly. */
    public Store store() {
        return store;
    }

    /** The pictures served at img/NAME.png. */
    Images images() {
        return images;
    }

    // --- hooks for tests ---

    /** The last SMS code issued to a mobile number (any action), or null. The stand-in sends no SMS. */
    public String smsCode(String mobile) {
        List<JsonObject> rows = store.findAll("sms_codes", "mobile", mobile);
        return rows.isEmpty() ? null : Store.str(rows.get(rows.size() - 1), "code");
    }

    /** The SMS code issued to a mobile number for an action ("register", "resetPwd", ...), or null. */
    public String smsCode(String mobile, String action) {
        for (JsonObject row : store.findAll("sms_codes", "mobile", mobile)) {
            if (Store.str(row, "action").equals(action)) return Store.str(row, "code");
        }
        return null;
    }

    /** Every request answered since start, in order. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to a path (normalised), or null. */
    public Request lastRequest(String path) {
        String p = normalise(path);
        Request last = null;
        for (Request r : requests) if (r.path().equals(p)) last = r;
        return last;
    }

    // --- RSA (v2/app/rsa/pub hands out the public key; the gesture endpoints decrypt with the private one) ---

    /** The public key, Base64 of its X.509 encoding. */
    public String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** Decrypts Base64 text encrypted with the public key (RSA/ECB/PKCS1Padding) into UTF-8 text. */
    public String rsaDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not decryptable with the stand-in's key", e);
        }
    }

    // --- serving ---

    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // "//v2/app/x" parses as a URI with authority "v2", so take the path from the raw text
            URI uri = ex.getRequestURI();
            String raw = uri.getScheme() != null ? uri.getRawPath() : uri.getRawSchemeSpecificPart();
            int q = raw.indexOf('?');
            String rawQuery = uri.getScheme() != null ? uri.getRawQuery() : q < 0 ? null : raw.substring(q + 1);
            String path = normalise(q < 0 ? raw : raw.substring(0, q));
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", images.png(path.substring(4)));
                return;
            }
            if (path.startsWith("files/") && Backend.class.getResource("/" + path) != null) {
                // a download (an app update): the bytes of the class-path resource files/NAME
                send(ex, 200, "application/octet-stream", readAll(Backend.class.getResourceAsStream("/" + path)));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                System.err.println("backend: no route for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, answer(404, "no route: " + path, JsonNull.INSTANCE));
                return;
            }
            Request req = Request.parse(ex.getRequestMethod(), path, rawQuery,
                    ex.getRequestHeaders().getFirst("Content-Type"),
                    body, ex.getRequestHeaders());
            requests.add(req);
            JsonObject out;
            int status = 200;
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(req);
                }
                out = answer(0, "ok", Store.toJson(data));
            } catch (ApiError e) {
                out = answer(e.errcode, e.getMessage(), JsonNull.INSTANCE);
                status = e.status;
            } catch (Exception e) {
                System.err.println("backend: " + req);
                e.printStackTrace();
                status = 500;
                out = answer(500, String.valueOf(e), JsonNull.INSTANCE);
            }
            send(ex, status, out);
        } finally {
            ex.close();
        }
    }

    private static JsonObject answer(int errcode, String errmsg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", errcode);
        out.addProperty("errmsg", errmsg);
        out.add("data", data);
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in on the port given as the first argument (default 8089) until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend backend = new Backend().start(port);
        System.out.println(backend.baseUrl());
    }
}
