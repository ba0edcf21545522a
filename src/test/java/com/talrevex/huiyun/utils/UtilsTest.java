package com.talrevex.huiyun.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mobileNumbers() {
        assertTrue(RegexUtils.isMobileExact("13912345678"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        assertFalse(RegexUtils.isMobileExact("12912345678"));
        assertFalse(RegexUtils.isMobileExact("1391234567"));
        assertFalse(RegexUtils.isMobileExact("139123456789"));
        assertFalse(RegexUtils.isMobileExact("139 1234 5678"));
        assertFalse(RegexUtils.isMobileExact(""));
    }

    @Test
    public void pinyinOfNamesIsUpperCaseAndRunTogether() {
        assertEquals("ZHANGSAN", HanziToPinyin.getPinYin("张三"));
        // surname readings
        assertEquals("ZENGXIAOMING", HanziToPinyin.getPinYin("曾小明"));
        assertEquals("BOBLI", HanziToPinyin.getPinYin("Bob 李"));
    }

    @Test
    public void countdownText() {
        assertEquals("00:00:59", DateUtils.getCountTimeByLong(59_999));
        assertEquals("26:05:03", DateUtils.getCountTimeByLong(((26 * 60 + 5) * 60 + 3) * 1000L));
    }

    @Test
    public void todayAndDates() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = String.format("%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertTrue(DateUtils.IsToday(today));
        assertFalse(DateUtils.IsToday("2001-01-01"));
        assertEquals(now.get(Calendar.MONTH) + 1, CalendarUtil.getCurrentTimeMonth());
        long a = CalendarUtil.formatDateStr("yyyy-MM-dd HH:mm:ss", "2021-05-01 08:00:10").getTime();
        long b = CalendarUtil.formatDateStr("yyyy-MM-dd HH:mm:ss", "2021-05-01 08:00:00").getTime();
        assertEquals(10_000, a - b);
    }

    @Test
    public void folderSizeInMegabytes() throws Exception {
        File dir = tmp.newFolder("cache");
        File sub = new File(dir, "sub");
        sub.mkdirs();
        write(new File(dir, "a"), 1024 * 1024);
        write(new File(sub, "b"), 512 * 1024);
        assertEquals(1.5, FileSizeUtil.getFileOrFilesSize(dir.getPath(), 3), 0.0001);
        assertEquals(1536.0, FileSizeUtil.getFileOrFilesSize(dir.getPath(), 2), 0.0001);
        assertEquals(0.0, FileSizeUtil.getFileOrFilesSize(new File(dir, "none").getPath(), 3), 0.0);
    }

    private static void write(File f, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[size]);
        out.close();
    }

    @Test
    public void rsaEncryptsForThePrivateKeyHolder() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String pub = android.util.Base64.encodeToString(pair.getPublic().getEncoded(), android.util.Base64.DEFAULT);

        PublicKey key = RSAUtils.loadPublicKey(pub);
        String sent = Base64Utils.encode(RSAUtils.encryptData("03678".getBytes(), key));
        assertFalse(sent.contains("\n"));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("03678", new String(cipher.doFinal(android.util.Base64.decode(sent, android.util.Base64.DEFAULT))));
    }

    @Test
    public void alipayResult() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"ok\":1}");
        raw.put("memo", "");
        PayResult payResult = new PayResult(raw);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"ok\":1}", payResult.getResult());
    }

    @Test
    public void x5WebViewRunsScripts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebView webView = new X5WebView(activity, null);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertNotNull(new X5WebView(activity));
    }

    @Test
    public void roundTransformCropsToTheTargetSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap out = new GlideRoundTransform(activity, 8).transform(new BitmapPoolAdapter(), source, 50, 50);
        assertEquals(50, out.getWidth());
        assertEquals(50, out.getHeight());
        assertEquals(new GlideRoundTransform(activity, 8), new GlideRoundTransform(activity, 8));
    }

    @Test
    public void pickedFilePathAndViewLookup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("/sdcard/DCIM/a.jpg", ImageUtil.getImageAbsolutePath(activity, Uri.parse("file:///sdcard/DCIM/a.jpg")));

        FrameLayout root = new FrameLayout(activity);
        TextView child = new TextView(activity);
        child.setId(android.R.id.text1);
        root.addView(child);
        TextView found = ViewFindUtils.find(root, android.R.id.text1);
        assertSame(child, found);
    }
}
