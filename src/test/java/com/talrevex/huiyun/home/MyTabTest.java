/*
 * Drives the third tab of MainActivity (index 2, the MyFragment page) against the test backend,
 * for a visitor, a bound member, an unbound user and a user whose login no longer holds. Each test
 * changes backend.store() and logs in before openMy, because the tab loads the user's info as it
 * opens; a later change shows only after onResume runs again. Assertions read views through the
 * static MyFragment.myFragment, values written to SPUtils, the CommonConstans counters, the
 * activities started and the dialogs shown. The privacy clause tests set privacy_clause on user
 * 10001's row, then accept or decline the dialog that follows.
 */
package com.talrevex.huiyun.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.BindCardActivity;
import com.talrevex.huiyun.activity.CardBagActivity;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.PayRecordActivity;
import com.talrevex.huiyun.activity.QueryStoreActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.SettingActivity;
import com.talrevex.huiyun.activity.StoreListActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.activity.member.FeedBackListActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.fragment.MyFragment;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.ExpireCouponDialog;
import com.talrevex.huiyun.view.dialog.GiveCouponDialog;
import com.talrevex.huiyun.view.dialog.GoBindDialog;
import com.talrevex.huiyun.view.dialog.NewUserDialog;
import com.talrevex.huiyun.view.dialog.PrivateClauseTipsDialog;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my tab and the privacy clause re-consent it asks for.
 */
public class MyTabTest extends HomeTestCase {

    /**
     * Store changes and loginAs must come before this call, since opening the tab is what makes
     * the fragment load its data.
     */
    private MainActivity openMy() {
        MainActivity main = startMain();
        clickTab(main, 2);
        return main;
    }

    /**
     * The main parameter is not used in the lookup: the view always comes from the root of the
     * static MyFragment.myFragment instance.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) MyFragment.myFragment.getView().findViewById(id)).getText().toString();
    }

    private static View view(int id) {
        return MyFragment.myFragment.getView().findViewById(id);
    }

    /**
     * Several dialogs can be open at once, so only checking the latest one would miss those shown
     * earlier. This returns the first recorded dialog of the type that is still showing, and fails
     * with the type's simple name when there is none.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    @Test
    public void boundMemberSeesTheirInfoBadgesAndBanner() {
        // 13800000001 logs in as user 10001, a bound member; the privacy clause tests check this
        // through the stored userid.
        loginAs("13800000001");
        MainActivity main = openMy();
        assertEquals("张晓", text(main, R.id.tv_nologin_name));
        assertEquals("ID：8800000001", text(main, R.id.tv_myphone));
        assertEquals("宽豆：120", text(main, R.id.tv_mybean));
        assertEquals(View.VISIBLE, view(R.id.lin_info).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_mybind).getVisibility());
        // Card number, bound flag, name and avatar URL are all saved in SPUtils once the info
        // arrives, and the avatar path is resolved against backend.baseUrl().
        assertEquals("8800000001", SPUtils.getString(main, "userCardNo", ""));
        assertTrue(SPUtils.getBoolean(main, "isbind", false));
        assertEquals("KG20001", SPUtils.getString(main, "KgMoneyNo", ""));
        assertEquals("张晓", SPUtils.getString(main, "userName", ""));
        assertEquals(backend.baseUrl() + "img/avatar_10001.png", SPUtils.getString(main, "userHeader", ""));
        assertEquals(1, CommonConstans.MYCOUPONNUM);
        // two cards of seed.json, two of seed-cards.json
        assertEquals(4, CommonConstans.MYCARDNUM);
        // two unread messages (1 of seed.json, 3 of seed-content.json), one answered feedback not yet seen
        assertEquals("2", text(main, R.id.tv_msgcount));
        assertEquals(View.VISIBLE, view(R.id.img_feedback_new).getVisibility());

        assertEquals(View.VISIBLE, view(R.id.banner_center).getVisibility());
        // The banner keeps its ViewPager among other children, so the loop keeps the last
        // ViewPager child it meets; the image is then looked up inside that pager.
        ViewPager pager = null;
        ViewGroup banner = (ViewGroup) view(R.id.banner_center);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) pager = (ViewPager) banner.getChildAt(i);
        }
        click(pager.findViewById(R.id.img_banner));
        // getIntExtra falls back to 0, so the check fails both when the extra is missing and when
        // it holds the wrong article.
        assertEquals(3, started(main, ActiveInfoActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void rowsOpenTheirScreens() {
        loginAs("13800000001");
        // Camera permission is granted before the tab opens, so the scan row can go straight on to
        // ScanningActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openMy();
        // Each pair is a view id and the activity class that clicking that view should start,
        // passed to started in this order.
        Object[][] rows = {
                {R.id.tv_myphone, MemberCodeActivity.class},
                {R.id.lin_my_dzhy, MemberCodeActivity.class},
                {R.id.lin_my_card, MyShopCardActivity.class},
                {R.id.lin_my_coupon, MyCouponActivity.class},
                {R.id.lin_my_payrecord, PayRecordActivity.class},
                {R.id.lin_bean, KGMoneyActivity.class},
                {R.id.tv_mybean, ExchangeBeanActivity.class},
                {R.id.lin_login, MemberInfoActivity.class},
                {R.id.img_myheader, MemberInfoActivity.class},
                {R.id.rel_memberinfo, FeedBackListActivity.class},
                {R.id.rel_message, MessageActivity.class},
                {R.id.rel_setting, SettingActivity.class},
                {R.id.rel_sao, ScanningActivity.class},
                {R.id.rel_pro_check, QueryStoreActivity.class},
                {R.id.rel_store, StoreListActivity.class},
        };
        for (Object[] r : rows) {
            click(view((Integer) r[0]));
            started(main, (Class<?>) r[1]);
        }
        // the stand-in's info says 10001 writes off third-party cards: the scanner in write-off mode
        assertEquals(View.VISIBLE, view(R.id.rel_hexiao).getVisibility());
        click(view(R.id.rel_hexiao));
        // The write-off row opens the same scanner as rel_sao, but with isBind set to 2.
        assertEquals(2, started(main, ScanningActivity.class).getIntExtra("isBind", 0));
    }

    @Test
    public void moreMenuOpensCardBagAndRecords() {
        loginAs("13800000001");
        MainActivity main = openMy();
        click(view(R.id.rel_menu));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(R.id.lin_kqb));
        assertFalse(menu.isShowing());
        started(main, CardBagActivity.class);
        click(view(R.id.rel_menu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_xfjl));
        started(main, PayRecordActivity.class);
    }

    @Test
    public void visitorSeesTheLoggedOutViewAndIsAskedToLogIn() {
        MainActivity main = openMy();
        assertEquals("登录/注册", text(main, R.id.tv_nologin_name));
        assertEquals(View.GONE, view(R.id.lin_info).getVisibility());
        assertEquals(View.GONE, view(R.id.lin_bottom).getVisibility());
        // Without a login the tab sends no user info request at all.
        assertEquals(null, backend.lastRequest("v2/app/user/info3"));
        // For a visitor, each of these rows leads to LoginRegisterActivity; settings is the one
        // row that opens its own screen either way.
        int[] needLogin = {R.id.tv_nologin_name, R.id.lin_my_dzhy, R.id.lin_my_card, R.id.lin_my_coupon,
                R.id.lin_my_payrecord, R.id.lin_bean, R.id.rel_memberinfo, R.id.rel_message, R.id.rel_sao};
        for (int id : needLogin) {
            click(view(id));
            started(main, LoginRegisterActivity.class);
        }
        click(view(R.id.rel_setting));
        started(main, SettingActivity.class);

        // logged in meanwhile, back on the tab
        loginAs("13800000001");
        // Calling onResume on the fragment stands for coming back to the tab; settle lets the
        // reload finish before lin_bottom is checked.
        MyFragment.myFragment.onResume();
        settle();
        assertEquals(View.VISIBLE, view(R.id.lin_bottom).getVisibility());
    }

    @Test
    public void unboundUserIsOfferedBinding() {
        loginAs("13800000003");
        MainActivity main = openMy();
        assertEquals("李青", text(main, R.id.tv_nologin_name));
        assertEquals(View.VISIBLE, view(R.id.tv_mybind).getVisibility());
        assertEquals(View.GONE, view(R.id.rel_hexiao).getVisibility());
        // The default is true here, so a false result proves the app stored false.
        assertFalse(SPUtils.getBoolean(main, "isbind", true));
        // The bind badge, the member code row and the payment records row all ask an unbound user
        // to bind first; tv_bind on that dialog starts BindCardActivity.
        for (int id : new int[]{R.id.tv_mybind, R.id.lin_my_dzhy, R.id.lin_my_payrecord}) {
            click(view(id));
            Dialog bind = ShadowDialog.getLatestDialog();
            assertTrue(bind instanceof GoBindDialog);
            click(bind.findViewById(R.id.tv_bind));
            started(main, BindCardActivity.class);
        }
    }

    @Test
    public void flagsOfTheUserOpenTheirDialogs() {
        // The flags go onto user 10002's row before loginAs 13800000002, so they are part of the
        // info the tab loads.
        JsonObject user = backend.store().find("users", "user_id", "10002");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("card_type", "代金券");
        coupon.addProperty("value", "10");
        coupon.addProperty("use_shop", "全部门店");
        user.add("new_coupon", coupon);
        user.addProperty("give_coupon", 1);
        user.addProperty("expire_coupon", 1);
        loginAs("13800000002");
        MainActivity main = openMy();

        // All three dialogs are open together, which is why shown is used rather than the latest
        // dialog; NewUserDialog puts value in tv_amount and use_shop in tv_des.
        NewUserDialog newUser = shown(NewUserDialog.class);
        assertEquals("10", ((TextView) newUser.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("全部门店", ((TextView) newUser.findViewById(R.id.tv_des)).getText().toString());
        shown(ExpireCouponDialog.class);
        GiveCouponDialog give = shown(GiveCouponDialog.class);
        click(give.findViewById(R.id.tv_check));
        assertFalse(give.isShowing());
        started(main, MyCouponActivity.class);
    }

    @Test
    public void loginNoLongerValidSwitchesToTheLoggedOutView() {
        loginAs("13800000001");
        // The row is removed after login but before the tab loads, so the info request finds no
        // user; the app then stores an empty userid (the "x" default proves a value was written)
        // and shows the logged-out view.
        backend.store().remove("users", u -> Store.str(u, "user_id").equals("10001"));
        MainActivity main = openMy();
        assertEquals("", SPUtils.getString(main, "userid", "x"));
        assertEquals("登录/注册", text(main, R.id.tv_nologin_name));
        assertEquals(View.GONE, view(R.id.lin_info).getVisibility());
    }

    @Test
    public void standInDownShowsTheErrorView() {
        // With the backend stopped, the info request fails: the error view shows and lin_big is
        // hidden.
        backend.stop();
        MainActivity main = openMy();
        assertEquals(View.VISIBLE, view(R.id.ic_net_error).getVisibility());
        assertEquals(View.GONE, view(R.id.lin_big).getVisibility());
    }

    // --- privacy clause re-consent ---

    @Test
    public void acceptingTheNewPrivacyClauseRecordsTheConsent() {
        // The clause is HTML here: the dialog shows its text without the p tags, compared after
        // trimming.
        backend.store().find("users", "user_id", "10001").addProperty("privacy_clause", "<p>隐私条款已更新</p>");
        loginAs("13800000001");
        MainActivity main = openMy();
        PrivateClauseTipsDialog dialog = shown(PrivateClauseTipsDialog.class);
        assertEquals("隐私条款已更新", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString().trim());

        click(dialog.findViewById(R.id.tv_iknow));
        assertFalse(dialog.isShowing());
        // Accepting sends update_type 2, after which the user's privacy_clause on the backend is
        // empty and the login stays.
        assertEquals("2", backend.lastRequest("v2/app/user/privacy/clause/update").param("update_type"));
        assertEquals("", Store.str(backend.store().find("users", "user_id", "10001"), "privacy_clause"));
        assertEquals("10001", SPUtils.getString(main, "userid", ""));
    }

    @Test
    public void decliningThePrivacyClauseLogsOut() {
        backend.store().find("users", "user_id", "10001").addProperty("privacy_clause", "隐私条款已更新");
        loginAs("13800000001");
        MainActivity main = openMy();
        PrivateClauseTipsDialog dialog = shown(PrivateClauseTipsDialog.class);
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        // Declining logs out: userid becomes empty, both refresh flags are set, and no clause
        // update is sent.
        assertEquals("", SPUtils.getString(main, "userid", "x"));
        assertTrue(SPUtils.getBoolean(main, "loginRefersh", false));
        assertTrue(SPUtils.getBoolean(main, "loginRefershShopCard", false));
        assertEquals(null, backend.lastRequest("v2/app/user/privacy/clause/update"));
    }
}
