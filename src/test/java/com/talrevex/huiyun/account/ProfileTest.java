/*
 * Exercises the profile screen reached from the main screen's third tab, with each test starting
 * from openProfile for a seeded user. Account deletion goes through a notice dialog, the deletion
 * screen and a confirmation dialog that is clicked again on each retry. Nick changes go through an
 * alert dialog. The avatar path drives the gallery pick and the crop screen by hand through
 * Robolectric's activity-result shadows, then polls for the upload's toast with awaitToast.
 * Backend effects are checked in the test backend's store and, for the avatar, by downloading the
 * stored URL.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.AccountDestoryActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.fragment.MyFragment;
import com.talrevex.huiyun.utils.SPUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.activity.CropActivity;
import com.talrevex.huiyun.activity.member.MemberCardRegisterActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Profile (nick, avatar, logout, register row), account deletion. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AccountTestCase {

    /** The profile as a logged-in person opens it: 我的 tab, the avatar. */
    protected MemberInfoActivity openProfile(String phone) {
        // Logs in before MainActivity starts, so the main screen opens with that user.
        loginAs(phone);
        MainActivity main = start(MainActivity.class);
        // Page 2 is the tab with the profile header. settle lets the page switch finish before the
        // header is clicked.
        main.viewPager.setCurrentItem(2);
        settle();
        // The header view is reached through the fragment's static myFragment reference rather
        // than by an id lookup.
        click(MyFragment.myFragment.img_myheader);
        return next(main, MemberInfoActivity.class);
    }

    @Test
    public void deletingTheAccountRemovesTheUserAndLogsOut() {
        MemberInfoActivity profile = openProfile("13800000001");
        // Deletion takes two dialogs: a notice whose OK opens the deletion screen, then a
        // confirmation raised by tv_complet.
        click(profile, R.id.tv_destory);
        Dialog notice = latestDialog();
        notice.findViewById(R.id.tv_ok).performClick();
        settle();
        AccountDestoryActivity destroy = next(profile, AccountDestoryActivity.class);
        // The deletion screen fills in the logged-in phone and disables that field, so only the
        // code is typed.
        assertEquals("13800000001", text(destroy, R.id.edit_phone));
        assertTrue(!destroy.findViewById(R.id.edit_phone).isEnabled());

        click(destroy, R.id.tv_send_sms);
        assertTrue(text(destroy, R.id.tv_send_sms).startsWith("(5"));
        click(destroy, R.id.tv_complet);
        // The same confirmation dialog is clicked again for each attempt below, so an empty or
        // wrong code leaves it usable.
        Dialog confirm = latestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(string(R.string.code_empty), lastToast());

        type(destroy, R.id.edit_code, "000000");
        confirm.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("验证码错误", lastToast());

        type(destroy, R.id.edit_code, backend.smsCode("13800000001", "userCancel"));
        confirm.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("用户注销成功", lastToast());
        // Success clears the stored login, raises loginRefersh, deletes the user's row and member
        // cards, and finishes both the deletion and profile screens.
        assertEquals("", sp("userid"));
        assertTrue(SPUtils.getBoolean(destroy, "loginRefersh", false));
        assertNull(backend.store().find("users", "user_id", "10001"));
        assertNull(backend.store().find("member_cards", "user_id", "10001"));
        assertTrue(destroy.isFinishing());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void nickChangeChecksBlankAndLength() {
        MemberInfoActivity profile = openProfile("13800000001");
        // The phone shows with its middle four digits masked: 13800000001 becomes 138****0001. For
        // this user the register row is hidden; the 13800000002 test shows the other case.
        assertEquals("张晓", text(profile, R.id.tv_nick));
        assertEquals("138****0001", text(profile, R.id.tv_phone));
        assertEquals(View.GONE, profile.findViewById(R.id.tv_shop_member_register).getVisibility());

        // Blank input is refused after trimming. Ten characters of this kind count as more than 18
        // bytes and are refused too, and the stored nick stays the same. " 小张 " is saved trimmed.
        renameTo(profile, "   ");
        assertEquals("昵称不能为空", lastToast());
        renameTo(profile, "一二三四五六七八九十");
        assertEquals("字节长度不能超出18", lastToast());
        assertEquals("张晓", backend.store().find("users", "user_id", "10001").get("nick").getAsString());
        renameTo(profile, " 小张 ");
        assertEquals("小张", text(profile, R.id.tv_nick));
        assertEquals("小张", backend.store().find("users", "user_id", "10001").get("nick").getAsString());
    }

    private void renameTo(MemberInfoActivity profile, String nick) {
        click(profile, R.id.lin_nick);
        // Takes the latest AlertDialog, which must be the nick dialog opened by the click just
        // before.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_nickName)).setText(nick);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void pickedImageIsCroppedAndUploadedAsTheAvatar() throws Exception {
        MemberInfoActivity profile = pickAndCropAPicture();
        Bitmap cropped;
        // The crop screen writes its result to cropImage.png in the profile's cache directory. The
        // 800 x 600 pick comes out 512 x 512.
        try (FileInputStream in = new FileInputStream(new File(profile.getCacheDir(), "cropImage.png"))) {
            cropped = BitmapFactory.decodeStream(in);
        }
        assertEquals(512, cropped.getWidth());
        assertEquals(512, cropped.getHeight());

        // The upload finishes on another thread, so the toast is polled for rather than checked
        // right after settle.
        awaitToast("上传头像成功!");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_copy_header).getVisibility());
        List<JsonObject> uploads = backend.store().rows("uploads");
        assertEquals(1, uploads.size());
        assertEquals("10001", uploads.get(0).get("user_id").getAsString());
        // Fetching the user's facial_photo URL over HTTP must return exactly the bytes of the
        // cropped file.
        String avatar = backend.store().find("users", "user_id", "10001").get("facial_photo").getAsString();
        byte[] uploaded = Files.readAllBytes(new File(profile.getCacheDir(), "cropImage.png").toPath());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(uploaded, r.body().bytes());
        }
    }

    @Test
    public void anUploadTheBackendRefusesIsReportedAsFailed() throws Exception {
        MemberInfoActivity profile = openProfile("13800000001");
        // With every qiniu_tokens row removed the upload is refused. The test expects the failure
        // toast and no upload row.
        backend.store().remove("qiniu_tokens", r -> true);
        pickAndCropAPicture(profile);
        awaitToast("上传头像失败!");
        assertTrue(backend.store().rows("uploads").isEmpty());
    }

    private MemberInfoActivity pickAndCropAPicture() throws Exception {
        return pickAndCropAPicture(openProfile("13800000001"));
    }

    /** The avatar, then 从相册选择: the gallery answers with a picture of 800 x 600, which is cropped. */
    private MemberInfoActivity pickAndCropAPicture(MemberInfoActivity profile) throws Exception {
        // Camera and storage permissions are granted before the avatar is clicked and the picture
        // selector opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile, R.id.img_header);
        latestDialog().findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        settle();
        // An 800 x 600 PNG written to the files directory becomes the gallery's answer.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery never really starts. Its ACTION_PICK intent is read from the shadow and
        // answered with RESULT_OK and the file's Uri.
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The profile then asks for the crop screen. The test starts CropActivity with that same
        // intent, saves, and feeds the crop's result code and intent back to the profile as if
        // returning from it.
        ShadowActivity.IntentForResult toCrop = shadowOf(profile).getNextStartedActivityForResult();
        CropActivity crop = start(CropActivity.class, toCrop.intent);
        click(crop, R.id.img_crop_save);
        assertTrue(crop.isFinishing());
        shadowOf(profile).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return profile;
    }

    @Test
    public void withoutAMemberCardTheRegisterRowShowsAndLogoutClearsTheLogin() {
        MemberInfoActivity profile = openProfile("13800000002");
        // User 13800000002 sees the member card register row, and it opens
        // MemberCardRegisterActivity.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_shop_member_register).getVisibility());
        click(profile, R.id.tv_shop_member_register);
        next(profile, MemberCardRegisterActivity.class);

        // Logout's confirmation is a support-library AlertDialog, hence the cast before taking its
        // positive button.
        click(profile, R.id.tv_login_out);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", sp("userid"));
        assertTrue(profile.isFinishing());
    }

    /** The upload runs on the Qiniu SDK's own client: waits for its answer on the main looper. */
    private void awaitToast(String expected) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round so callbacks
        // posted from the upload thread run. If time runs out, the final assertEquals reports the
        // last toast seen.
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(lastToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, lastToast());
    }
}
