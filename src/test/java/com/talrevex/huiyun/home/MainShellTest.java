/*
 * Checks the main shell as startMain brings it up: its three bottom tabs and their badges, and
 * what it saves from the backend (the skin data under KgMoneyBean and the RSA key under rsa_pub).
 * It also covers the update dialog when the backend offers a newer version, the gift dialog and
 * the double-back exit. The side menu is checked for a visitor, a bound member and an unbound
 * user. Each test sets the login state and store rows before startMain, because the requests are
 * made while the activity is set up; taps are then checked with started, which takes recorded
 * intents in order.
 */
package com.talrevex.huiyun.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindCardActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.PayRecordActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.model.KGCFModel;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.GoBindDialog;
import com.talrevex.huiyun.view.dialog.UserGetCardsDialog;

import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main shell and its side menu.
 */
public class MainShellTest extends HomeTestCase {

    @Test
    public void mainShellShowsTabsBadgesSkinAndSavesKey() {
        loginAs("13800000001");
        MainActivity main = startMain();

        assertEquals(3, tabs(main).getChildCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        // For this user, badge 1 marks unread posters and badge 2 an unread message.
        assertTrue("unread posters", badge(main, 1));
        assertTrue("unread message", badge(main, 2));
        // v3/app/common/data as the code saves it
        KGCFModel kgcf = (KGCFModel) SPUtils.getBean(main, "KgMoneyBean", KGCFModel.class);
        assertEquals("宽豆使用规则", kgcf.getKgcf_use_rule().getTitle());
        TextView homeTitle = (TextView) ((ViewGroup) tabs(main).getChildAt(0)).getChildAt(1);
        // The home tab's title color is compared as a parsed color int, because
        // getCurrentTextColor returns an int.
        assertEquals(Color.parseColor("#2E7CF6"), homeTitle.getCurrentTextColor());
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.recyclerViewTop);
        assertEquals(4, icons.getAdapter().getItemCount());
        assertEquals("领券中心", ((TextView) row(icons, 0).findViewById(R.id.tv_title)).getText().toString());
        // The RSA public key fetched at start is stored under rsa_pub and must match the backend's
        // own key.
        assertEquals(backend.rsaPublicKey(), SPUtils.getString(main, "rsa_pub", ""));
        // the version on the stand-in is this one: no update offered
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        clickTab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        clickTab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void loggedOutShowsNoMessageBadgeAndAllPostersUnread() {
        // Only poster 2 is kept, so badge 1 depends on that poster alone.
        backend.store().remove("posters", p -> p.get("id").getAsInt() != 2);
        // Seeding rsa_pub before start is what the first lastRequest check relies on. With no
        // login, the unread-count request is never sent and the userid preference stays empty.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "rsa_pub", "KEY");
        MainActivity main = startMain();
        // a saved key is not fetched again
        assertEquals(null, backend.lastRequest("v2/app/rsa/pub"));
        assertEquals(null, backend.lastRequest("v3/app/user/message/unread/count"));
        // poster 2 is read by user 10001 only, so a visitor's device still has it unread
        assertTrue(badge(main, 1));
        assertFalse(badge(main, 2));
        assertEquals("", SPUtils.getString(main, "userid", ""));
    }

    @Test
    public void newerVersionOnTheStandInIsOffered() {
        // Raising version_no in the first common_data row makes startMain show the update
        // AlertDialog. The loop keeps the last shown AlertDialog that is still showing.
        JsonObject version = backend.store().rows("common_data").get(0).getAsJsonObject("app_version");
        version.addProperty("version_no", "4.2.0");
        MainActivity main = startMain();
        AlertDialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) update = (AlertDialog) d;
        }
        TextView title = (TextView) update.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("检测到最新版本v4.2.0", title.getText().toString());

        // the download is not signed like the app: it is not handed to the installer
        Application app = RuntimeEnvironment.getApplication();
        // With storage and install permissions granted, the positive button downloads
        // app_update.apk into the app's external files directory. The file's check then fails, a
        // toast reports it, and no installer intent is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(new File(app.getExternalFilesDir(null), "app_update.apk").exists());
        assertEquals("安装包校验失败", lastToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void giftWaitingForTheUserIsAnnounced() {
        loginAs("13800000003");
        // This user has a gift waiting, so start ends with UserGetCardsDialog showing, and the
        // gift-notice request carried the user's mobile number.
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserGetCardsDialog);
        assertEquals("13800000003", backend.lastRequest("v3/app/user/card/gift/notice").param("mobile"));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = startMain();
        // The first back press only toasts R.string.exit; a second press inside the window
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit), lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceSlowlyDoesNotExit() {
        MainActivity main = startMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Advancing 2100 ms between presses lets the exit window lapse, so the second press again
        // only warns; the window is thus shorter than 2.1 s.
        advance(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
    }

    // --- side menu ---

    @Test
    public void menuOpensFromHomeAndAsksVisitorsToLogIn() {
        MainActivity main = startMain();
        click(main, R.id.img_menu);
        // The menu slides open over time; after 300 ms the content view, child 1 of slidingMenu,
        // has moved to the right.
        advance(300);
        View content = main.slidingMenu.getChildAt(1);
        assertTrue("the content slid aside", content.getTranslationX() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_munlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_username).getVisibility());

        int[] needLogin = {R.id.lin_dzhy, R.id.lin_menu_sao, R.id.lin_payrecord, R.id.lin_beanpay,
                R.id.lin_menu_coupon, R.id.lin_menu_card, R.id.img_menu_heard, R.id.tv_munlogin};
        // Each entry that needs an account sends a visitor to LoginRegisterActivity. started takes
        // each intent as it comes, so every click is checked on its own.
        for (int id : needLogin) {
            click(main, id);
            started(main, LoginRegisterActivity.class);
        }
    }

    @Test
    public void menuOfABoundMemberOpensTheirScreens() {
        loginAs("13800000001");
        // With camera permission granted, the scan entry starts ScanningActivity. A bound member
        // also sees their bean balance in tv_menu_bean and lin_mbean.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        assertEquals("张晓", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("宽豆：120", main.tv_menu_bean.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_mbean).getVisibility());

        // Only the first click opens the menu; the later clicks reach the menu entries, each
        // checked against the next recorded intent.
        click(main, R.id.img_menu);
        click(main, R.id.lin_dzhy);
        started(main, MemberCodeActivity.class);
        click(main, R.id.lin_payrecord);
        started(main, PayRecordActivity.class);
        click(main, R.id.lin_beanpay);
        started(main, KGMoneyActivity.class);
        click(main, R.id.lin_menu_coupon);
        started(main, MyCouponActivity.class);
        click(main, R.id.lin_menu_card);
        started(main, MyShopCardActivity.class);
        click(main, R.id.img_menu_heard);
        started(main, MemberInfoActivity.class);
        click(main, R.id.lin_menu_sao);
        started(main, ScanningActivity.class);
    }

    @Test
    public void menuOfAnUnboundUserOffersBinding() {
        loginAs("13800000003");
        MainActivity main = startMain();
        // This user also gets the gift dialog at start, so it is dismissed first. Being unbound,
        // the menu shows tv_munbind, and both it and the member-code entry open GoBindDialog. That
        // dialog's tv_bind starts BindCardActivity and closes the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("李青", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_munbind).getVisibility());
        click(main, R.id.tv_munbind);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoBindDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(main, R.id.lin_dzhy);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof GoBindDialog);
        click(bind.findViewById(R.id.tv_bind));
        started(main, BindCardActivity.class);
        assertFalse(bind.isShowing());
    }
}
