/*
 * Exercises the scanner in the modes its start extras choose: none for the universal scanner,
 * shopCode for a goods price lookup, isBind 1 for a card number handed back to the caller. A code
 * reaches the capture fragment either as a generated bitmap through decodeFrame or as a PNG
 * returned from the album picker, and each test then checks which screen, result or toast follows
 * and which backend request, if any, was made. The static scan helper is also used by the other
 * scanner tests in this package.
 */
package com.talrevex.huiyun.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ScanProInfoActivtiy;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.kgcf.BeanPayActivity;
import com.talrevex.huiyun.activity.scanning.ScanToPayBusicCodeActivity;
import com.talrevex.huiyun.activity.scanning.ScanningFailActivity;
import com.talrevex.huiyun.activity.scanning.SnCodeSuccessActivity;
import com.talrevex.huiyun.activity.scanning.XkznOrderInfoActivity;
import com.talrevex.huiyun.model.SceneDataBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The universal scanner (mode 0, as the my tab and the side menu start it) and the scenes
 * its codes lead to. There is no camera: a test makes the code's image and hands it to the capture
 * fragment as a frame, or picks it from the album.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTestCase {

    /** The universal scanner as the my tab's rel_sao starts it (no extras). */
    private ScanningActivity scanner() {
        loginAs("13800000001");
        return start(ScanningActivity.class);
    }

    /** Points the scanner's camera at a QR code of text. */
    static void scan(ScanningActivity scanner, String text) {
        // The capture fragment sits in fl_my_container; decodeFrame reports whether the 300x300 QR
        // bitmap made by CodeUtils held a readable code, and a false fails the calling test at
        // once instead of leaving it waiting for a screen that never opens.
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        assertTrue("the frame holds a code", capture.decodeFrame(CodeUtils.createImage(text, 300, 300, null)));
    }

    /** Picks an image from the album (bar 相册) and hands it back as the gallery would. */
    static void pickFromAlbum(ScanningActivity scanner, Bitmap image) throws Exception {
        scanner.findViewById(R.id.tv_bar_right).performClick();
        // The album button starts the picker for a result; the ACTION_PICK check confirms that is
        // the request made.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The same start is also queued as a plain started activity; draining it keeps a test's
        // later getNextStartedActivity or next() on the screen the decoded code opens.
        shadowOf(scanner).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image goes to the cache directory as PNG, a lossless format that ignores the
            // quality of 100, so the code's pixels reach the decoder unchanged.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file's URI back as the picker's RESULT_OK result, which is what makes the
        // scanner read and decode the image.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantCodeOpensItsTwoPayRows() {
        ScanningActivity scanner = scanner();
        assertEquals("扫一扫", text(scanner, R.id.tv_bar_title));
        assertEquals("请将扫描框对准宽豆支付二维码", text(scanner, R.id.tv_tips));
        scan(scanner, "HY-MCH-M001");
        settle();
        assertTrue(scanner.isFinishing());
        // The scanned text goes to the scene lookup unchanged as qr_code, and the scanner finishes
        // once the scene is known.
        assertEquals("HY-MCH-M001", backend.lastRequest("v2/app/scanner/qrcode").param("qr_code"));
        ScanToPayBusicCodeActivity pay = next(scanner, ScanToPayBusicCodeActivity.class);

        // The wallet row opens the payment as type 1, the bean row without a type
        click(pay, R.id.lin_kgcfpay);
        Intent wallet = shadowOf(pay).getNextStartedActivity();
        assertEquals(BeanPayActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(1, wallet.getIntExtra("type", 0));
        // The scene bean passes the merchant code M001 from the scan on to the payment screen.
        assertEquals("M001", ((SceneDataBean) wallet.getSerializableExtra("result")).getMerchant_code());
        click(pay, R.id.lin_beanpay);
        Intent beans = shadowOf(pay).getNextStartedActivity();
        assertEquals(0, beans.getIntExtra("type", 0));
        assertEquals("城东店收银台", ((SceneDataBean) beans.getSerializableExtra("result")).getName());
    }

    @Test
    public void wrappedFixedAmountCodeOpensBeanPayOfType2() {
        ScanningActivity scanner = scanner();
        // The code is JSON with the real code in its qr_code field; the assertions show it leads
        // straight to bean payment with type 2 and the scene's amount.
        scan(scanner, "{\"qr_code\":\"HY-QR-M001-30\"}");
        settle();
        Intent intent = shadowOf(scanner).getNextStartedActivity();
        assertEquals(BeanPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(30, ((SceneDataBean) intent.getSerializableExtra("result")).getAmount());
    }

    @Test
    public void snCardCodeShowsTheCardAndLeadsToRecharge() {
        ScanningActivity scanner = scanner();
        scan(scanner, "HY-SN-7700000001");
        settle();
        SnCodeSuccessActivity sn = next(scanner, SnCodeSuccessActivity.class);
        assertEquals("SN83620415", text(sn, R.id.tv_sn_number));
        assertEquals("储值卡号：7700000001", text(sn, R.id.tv_card_number));

        click(sn, R.id.tv_copy);
        // Besides the toast, copy puts the SN on the system clipboard as its first item.
        assertEquals("SN码已复制到剪切板", lastToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) sn.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("SN83620415", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(sn, R.id.tv_recharge);
        Intent recharge = shadowOf(sn).getNextStartedActivity();
        // The recharge screen is matched by class name string; it receives the card number as kgNo
        // and the SN as sn.
        assertEquals("com.talrevex.huiyun.activity.kgcf.EntityCardRechargeActivity", recharge.getComponent().getClassName());
        assertEquals("7700000001", recharge.getStringExtra("kgNo"));
        assertEquals("SN83620415", recharge.getStringExtra("sn"));
    }

    @Test
    public void vendingCodeFromTheAlbumOpensTheOrder() throws Exception {
        ScanningActivity scanner = scanner();
        // The same vending code as in VendingTest, read from an album image instead of a camera
        // frame.
        pickFromAlbum(scanner, CodeUtils.createImage("HY-VEND-A01", 300, 300, null));
        settle();
        XkznOrderInfoActivity order = next(scanner, XkznOrderInfoActivity.class);
        assertEquals("矿泉水 550ml", text(order, R.id.tv_goods_name));
        assertEquals("¥2.00", text(order, R.id.tv_pay_price));
    }

    @Test
    public void carParkCodeClosesTheScannerWithNothingOpened() {
        // the app has no screen for this scene: the scanner closes, as for any scene it does not know
        ScanningActivity scanner = scanner();
        scan(scanner, "HY-PARK-S01");
        settle();
        assertTrue(scanner.isFinishing());
        // Nothing started: the scanner finished without opening another screen.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void unknownCodeOpensTheFailScreen() {
        ScanningActivity scanner = scanner();
        scan(scanner, "https://example.invalid/not-ours");
        settle();
        ScanningFailActivity fail = next(scanner, ScanningFailActivity.class);
        click(fail, R.id.tv_back);
        // The fail screen's back button only closes it.
        assertTrue(fail.isFinishing());
    }

    @Test
    public void albumImageWithoutCodeSaysSo() throws Exception {
        ScanningActivity scanner = scanner();
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // An all-white bitmap holds no code, so decoding fails before any network call: the toast
        // shows, the scanner stays for another try and no scene request is sent.
        blank.eraseColor(0xFFFFFFFF);
        pickFromAlbum(scanner, blank);
        settle();
        assertEquals("解析二维码失败", lastToast());
        assertFalse(scanner.isFinishing());
        assertNull(backend.lastRequest("v2/app/scanner/qrcode"));
    }

    /** A product barcode (EAN-13) as a camera frame would show it. */
    static Bitmap barcode(String digits) throws Exception {
        // ZXing encodes the digits as EAN-13 into a 400x160 bit matrix; each set bit becomes an
        // opaque black pixel and every other pixel opaque white.
        BitMatrix m = new MultiFormatWriter().encode(digits, BarcodeFormat.EAN_13, 400, 160);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return b;
    }

    private static CaptureFragment capture(ScanningActivity scanner) {
        return (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
    }

    @Test
    public void priceLookupScansAShopsBarcode() throws Exception {
        // As the store query starts it: a camera decode with a shopCode is a price lookup
        loginAs("13800000001");
        ScanningActivity scanner = start(ScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class).putExtra("shopCode", "S001"));
        assertEquals("商品查询", text(scanner, R.id.tv_bar_title));
        assertEquals("放入框内，自动扫描", text(scanner, R.id.tv_tips));
        // With shopCode set, a barcode decode is a goods lookup for that shop: no scene request,
        // and the shop code goes as shopcode to goods/info.
        assertTrue(capture(scanner).decodeFrame(barcode("6901234567892")));
        settle();
        assertNull(backend.lastRequest("v2/app/scanner/qrcode"));
        ScanProInfoActivtiy info = next(scanner, ScanProInfoActivtiy.class);
        assertEquals("S001", backend.lastRequest("v2/app/company/goods/info").param("shopcode"));
        RecyclerView list = info.findViewById(R.id.recyclerView);
        // The info list holds five rows, the goods name first and the price last.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("纯牛奶 250ml", ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("3.50元", ((TextView) list.getChildAt(4).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void priceLookupByTypedBarcodeChecksInputAndUnknownGoods() {
        loginAs("13800000001");
        ScanningActivity scanner = start(ScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class).putExtra("shopCode", "S001"));
        click(scanner, R.id.tv_hand_input);
        click(scanner, R.id.tv_confirm);
        // Confirming an empty field is refused with a toast.
        assertEquals("请输入条形码", lastToast());
        ((EditText) scanner.findViewById(R.id.edit_code)).setText("6900000000000");
        click(scanner, R.id.tv_confirm);
        ScanProInfoActivtiy info = next(scanner, ScanProInfoActivtiy.class);
        // Unknown goods still open the info screen, but with a toast and no adapter on its list.
        assertEquals("本店未查询到该商品", lastToast());
        assertNull(((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void cardNumberScanGoesBackToTheCaller() throws Exception {
        // As BindShopCardActivity / EntityCardRechargeActivity start it for a result
        loginAs("13800000001");
        ScanningActivity scanner = start(ScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class).putExtra("isBind", 1));
        assertEquals("储值卡绑定", text(scanner, R.id.tv_bar_title));
        // In isBind 1 mode the decoded digits are not looked up: the scanner finishes with the
        // result code checked below and the number as cardNo for the caller.
        assertTrue(capture(scanner).decodeFrame(barcode("6200000000039")));
        settle();
        assertTrue(scanner.isFinishing());
        assertEquals(1001, shadowOf(scanner).getResultCode());
        assertEquals("6200000000039", shadowOf(scanner).getResultIntent().getStringExtra("cardNo"));
        assertNull(backend.lastRequest("v2/app/scanner/qrcode"));
    }
}
