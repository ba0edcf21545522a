package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in over HTTP: form, JSON and GET requests, state changes, the hooks. */
public class BackendTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend().start(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private byte[] call(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private JsonObject form(String path, String form) throws Exception {
        String text = new String(call(path, "application/x-www-form-urlencoded", form), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private JsonObject json(String path, String json) throws Exception {
        String text = new String(call(path, "application/json; charset=utf-8", json), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void bannersOfAPositionOnAnyPathSpelling() throws Exception {
        JsonObject r = form("//v2/app/banner/home", "position=home_01");
        assertEquals(0, r.get("errcode").getAsInt());
        assertEquals(2, r.getAsJsonObject("data").getAsJsonArray("banners").size());
        assertEquals("special", r.getAsJsonObject("data").getAsJsonArray("banners").get(0)
                .getAsJsonObject().get("dump_module").getAsString());
        assertTrue(r.getAsJsonObject("data").getAsJsonArray("banners").get(0).getAsJsonObject()
                .get("img").getAsString().startsWith(backend.baseUrl() + "img/"));
        byte[] png = call("img/banner_home_1.png", null, null);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void codeLoginCreatesUserAndInfo3ReadsIt() throws Exception {
        assertEquals(0, form("v2/app/sms/send3", "mobile=13900000009&action=vCodeLogin").get("errcode").getAsInt());
        String code = backend.smsCode("13900000009");
        assertEquals(ApiError.WRONG_CODE, form("v2/app/user/login/vcode2", "mobile=13900000009&code=x").get("errcode").getAsInt());
        JsonObject login = form("v2/app/user/login/vcode2", "mobile=13900000009&code=" + code + "&device_id=d9&device_type=2")
                .getAsJsonObject("data");
        assertTrue(login.get("is_first_login").getAsBoolean());
        String userId = login.get("user_id").getAsString();
        assertEquals(userId, Store.str(backend.store().find("devices", "device_id", "d9"), "user_id"));

        JsonObject info = json("/v2/app/user/info3", "{\"user_id\":\"" + userId + "\"}").getAsJsonObject("data");
        assertEquals("13900000009", info.get("mobile").getAsString());
        assertEquals("", info.get("nick").getAsString());
        JsonObject unknown = json("v2/app/user/info3", "{\"user_id\":\"999\"}");
        assertEquals(40000, unknown.get("errcode").getAsInt());
        assertTrue(unknown.get("data").isJsonNull());
    }

    @Test
    public void passwordLogin() throws Exception {
        JsonObject ok = form("v2/app/user/login2", "mobile=13800000001&password=" + CoreApi.md5("abc123kg"));
        assertEquals("10001", ok.getAsJsonObject("data").get("user_id").getAsString());
        assertEquals(1, ok.getAsJsonObject("data").get("coupon_count").getAsInt());
        assertEquals(ApiError.WRONG_PASSWORD, form("v2/app/user/login2",
                "mobile=13800000001&password=" + CoreApi.md5("abc124kg")).get("errcode").getAsInt());
    }

    @Test
    public void receivingACouponChangesTheCatalogue() throws Exception {
        JsonObject got = form("v2/app/user/coupon/receive", "user_id=10002&card_type=2&card_id=4").getAsJsonObject("data");
        assertEquals("1", got.getAsJsonObject("coupon").get("user_get").getAsString());
        assertEquals(149, Store.integer(backend.store().find("coupons", "card_id", "4"), "num_remain", 0));
        assertEquals(ApiError.REFUSED, form("v2/app/user/coupon/receive", "user_id=10002&card_type=2&card_id=4")
                .get("errcode").getAsInt());
        JsonObject home = form("v2/app/coupon/list", "user_id=&card_type=0&flag=2&offset=0&count=3").getAsJsonObject("data");
        assertEquals(3, home.get("total_count").getAsInt());
        assertEquals("4", home.getAsJsonArray("coupons").get(0).getAsJsonObject().get("card_id").getAsString());
    }

    @Test
    public void postersPageAndReadState() throws Exception {
        JsonObject page = form("v2/app/poster/list", "device_id=d1&user_id=10001&flag=0&offset=0&count=2").getAsJsonObject("data");
        assertEquals(4, page.get("total_count").getAsInt());
        assertEquals(1, page.getAsJsonArray("specials").size());
        JsonObject article = page.getAsJsonArray("articles").get(0).getAsJsonObject();
        assertEquals(2, article.get("id").getAsInt());
        assertTrue(article.get("is_read").getAsBoolean());
        assertEquals(3, form("v2/app/poster/unread/count", "device_id=d1&user_id=10001").getAsJsonObject("data").get("count").getAsInt());
        assertEquals(4, form("v2/app/poster/unread/count", "device_id=d1&user_id=").getAsJsonObject("data").get("count").getAsInt());
    }

    @Test
    public void rsaPublicKeyDecryptsOnTheServer() throws Exception {
        String text = new String(call("v2/app/rsa/pub", null, null), StandardCharsets.UTF_8);
        String pub = new JsonParser().parse(text).getAsJsonObject().getAsJsonObject("data").get("public_key").getAsString();
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pub)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String sealed = Base64.getEncoder().encodeToString(cipher.doFinal("1235789".getBytes(StandardCharsets.UTF_8)));
        assertEquals("1235789", backend.rsaDecrypt(sealed));
    }
}
