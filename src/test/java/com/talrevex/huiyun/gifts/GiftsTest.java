/*
 * Tests giving stored-value cards. It covers choosing a card and giving it to one phone number, or
 * to several numbers that are typed or picked from the phone's contacts. It also covers the
 * success screen's code copy and WeChat share, and the receiver's side: the gift notice leads to
 * the records, where the gift is claimed with a verification code and then deleted. Card lists are
 * built from the backend's user_cards rows. Contacts come from a content provider registered for
 * the test. WeChat is faked by installing a package carrying the signature the WeChat SDK checks.
 * Screens reached through intents are started by hand from the intent the previous screen
 * launched.
 */
package com.talrevex.huiyun.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.GiveInfoActivity;
import com.talrevex.huiyun.activity.gift.CardGiveActivity;
import com.talrevex.huiyun.activity.gift.GiftCardSuccessActivity;
import com.talrevex.huiyun.model.InUseBean;

import java.util.ArrayList;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.SelectContactsActivity;
import com.talrevex.huiyun.activity.gift.GiftInfoActivity;
import com.talrevex.huiyun.activity.gift.GiftRecordActivity;
import com.talrevex.huiyun.activity.gift.GiveCardResultActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Giving cards, the success screen, gift records and detail, the contacts picker.
 */
public class GiftsTest extends AppTestCase {

    /** The user's cards as MyShopCardActivity hands them to the gift screen (its v3/app/user/cards rows). */
    private ArrayList<InUseBean> cardsOf(String userId) {
        // Copies five fields of each of the user's rows. A missing card_type counts as 2, a
        // missing mode as "1", and a missing balance or denomination as 0.
        ArrayList<InUseBean> list = new ArrayList<>();
        for (JsonObject row : backend.store().findAll("user_cards", "user_id", userId)) {
            InUseBean bean = new InUseBean();
            bean.setCard_no(Store.str(row, "card_no"));
            bean.setCard_type(Store.integer(row, "card_type", 2));
            bean.setMode(Store.str(row, "mode", "1"));
            bean.setBalance(Store.num(row, "balance", 0));
            bean.setNew_amount(Store.integer(row, "denomination", 0));
            list.add(bean);
        }
        return list;
    }

    /**
     * Lays the list out at 720 by 2000 so its visible rows get holders. It returns the list typed
     * as View, so callers can pass in a findViewById result and cast it back.
     */
    static View layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    /** A WeChat app on the device, signed as the WeChat SDK expects, so that the SDK hands requests to it. */
    private void installWeChat() throws Exception {
        // The SDK keeps the signature it expects in a private static field. Reading it by
        // reflection makes the fake package match without repeating the value here.
        java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        // Installed under the WeChat package name, so the SDK's installed and signature checks
        // pass and its share request turns into a started activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Waits for the share intent for up to 200 rounds. Each round settles the main looper, checks
     * for an activity started from the application, then sleeps 10 ms, about two seconds in all.
     * Returns null if nothing was started in that time.
     */
    private Intent nextToWeChat() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            settle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void giveOneCardToAFriendThenCopyAndShareTheCode() throws Exception {
        loginAs("13800000001");
        installWeChat();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardGiveActivity.class)
                .putExtra("list", cardsOf("10001"));
        CardGiveActivity give = start(CardGiveActivity.class, intent);
        RecyclerView cards = give.findViewById(R.id.recyclerView);
        layout(cards);
        // The user holds more cards, but only the unused one is offered.
        assertEquals("only the unused card can be given", 1, cards.getAdapter().getItemCount());
        click(give, R.id.tv_give);
        assertEquals("请至少选择一张储值卡", lastToast());
        // Choosing the card updates the count text to one card.
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_big));
        assertEquals("已选1张卡", ((TextView) give.findViewById(R.id.tv_chooise_num)).getText().toString());
        click(give, R.id.tv_give);

        GiveInfoActivity info = next(give, GiveInfoActivity.class);
        EditText phone = info.findViewById(R.id.edit_single_phone);
        // A seven-digit number is rejected with the invalid-phone message.
        phone.setText("1380000");
        click(info, R.id.tv_exchang);
        assertEquals(info.getString(R.string.phone_unvali), lastToast());
        phone.setText("13800000003");
        click(info, R.id.tv_exchang);
        // The confirm dialog's tv_unbind button sends the gift.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind).performClick();
        settle();
        assertNull("the card left the sender", backend.store().find("user_cards", "card_no", "6200000001"));
        java.util.List<JsonObject> packs = backend.store().rows("gift_packages");
        // The newest package is the last row. It names the receiver and totals the single card's
        // 100.
        JsonObject pack = packs.get(packs.size() - 1);
        assertEquals("13800000003", Store.str(pack, "receiver"));
        assertEquals("100", Store.str(pack, "card_value_total"));
        assertTrue(info.isFinishing());

        GiftCardSuccessActivity success = next(info, GiftCardSuccessActivity.class);
        // The code shown must be the package's verification_code, and copying puts exactly that
        // text on the clipboard.
        String code = Store.str(pack, "verification_code");
        assertEquals(code, ((TextView) success.findViewById(R.id.tv_valicode)).getText().toString());
        click(success, R.id.tv_copy);
        assertEquals("领取码复制成功", lastToast());
        ClipboardManager clip = (ClipboardManager) success.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(success, R.id.tv_wechat);
        Intent toWeChat = nextToWeChat();
        assertNotNull("the share reached WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // back from WeChat, the next gift screen stays open
        GiveInfoActivity again = start(GiveInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiveInfoActivity.class)
                .putExtra("list_chooise", new ArrayList<>()).putExtra("chooiseAmount", 0f));
        // With an empty card list and a zero amount, the screen stays open.
        assertFalse(again.isFinishing());
    }

    /** The phone's contacts as the contacts provider serves them (name, number, contact id). */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so it is shared across tests and provider instances; phoneHasContacts clears it
         * before filling it. Each row holds name, number and contact id.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The caller's projection decides the columns. Each row supplies three values plus a
            // null fourth, so a projection of any other width makes MatrixCursor.addRow throw. The
            // uri, selection, arguments and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(new Object[]{row[0], row[1], row[2], null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Replaces the provider's rows, registers the provider under the contacts authority and grants
     * the read permission. Called with no arguments, it leaves the phone with no contacts.
     */
    private void phoneHasContacts(Object[]... rows) {
        Contacts.rows.clear();
        for (Object[] row : rows) Contacts.rows.add(row);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /** The intent as Android hands it to the started screen: its extras copied through a parcel. */
    private static Intent delivered(Intent intent) {
        // Writing the intent into a parcel and reading it back gives extras copied as a started
        // screen receives them, not the test's own objects. setDataPosition(0) rewinds before
        // reading, and the parcel is recycled once copied.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Builds a fresh row view from the adapter with no view to reuse, so it carries the listeners
     * the adapter sets. It is not the row view the ListView itself holds.
     */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    @Test
    public void giveToSeveralFriendsTypedAndPickedFromContacts() throws Exception {
        loginAs("13800000001");
        installWeChat();
        // The first contact's number contains spaces; the second is a landline that the picker
        // must refuse.
        phoneHasContacts(new Object[]{"李青", "138 0000 0003", 7}, new Object[]{"王五", "0571-8888", 8});
        ArrayList<SendCardListMode> chosen = new ArrayList<>();
        SendCardListMode card = new SendCardListMode();
        card.setCard_no("6200000001");
        card.setCard_value(100);
        chosen.add(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveInfoActivity.class)
                .putExtra("list_chooise", chosen).putExtra("chooiseAmount", 100f);
        // Kept as a controller so the screen can be paused and resumed later; the resume is when
        // it takes in the contacts chosen on the picker.
        ActivityController<GiveInfoActivity> controller = Robolectric.buildActivity(GiveInfoActivity.class, intent).setup();
        settle();
        GiveInfoActivity info = controller.get();
        ((android.support.v4.view.ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 is the page for giving to several friends.
        settle();
        Fragment more = info.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = more.getView().findViewById(R.id.recyclerView);
        layout(rows);
        click(more.getView().findViewById(R.id.tv_exchang));
        // With no friend entered, the send button ends up disabled.
        assertFalse("nothing sent without a friend", more.getView().findViewById(R.id.tv_exchang).isEnabled());
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_phone)).setText("12345");
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_statue));
        // "12345" is not a valid phone, so the row's status button refuses it.
        assertEquals(info.getString(R.string.phone_unvali), lastToast());
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_phone)).setText("13800000002");
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_statue));

        click(more.getView().findViewById(R.id.lin_contacts));
        // The picker receives the launched intent as delivered, so its list extras are copies.
        SelectContactsActivity contacts = start(SelectContactsActivity.class, delivered(shadowOf(info).getNextStartedActivity()));
        ListView list = contacts.findViewById(R.id.mListView);
        // Position 2 comes after the two contacts and shows their count.
        assertEquals("2位联系人", ((TextView) row(list, 2)).getText().toString());
        row(list, 1).findViewById(R.id.tv_add).performClick();
        assertEquals("a landline is no mobile", info.getString(R.string.phone_unvali), lastToast());
        // The first contact's spaced number is accepted; it is sent later as 13800000003.
        row(list, 0).findViewById(R.id.tv_add).performClick();
        click(contacts, R.id.tv_bar_right);
        assertTrue(contacts.isFinishing());
        // Pausing and resuming the give screen brings the picked contact into its list.
        controller.pause().resume();
        settle();
        layout(rows);
        assertEquals("two friends and the input row", 3, rows.getAdapter().getItemCount());

        click(more.getView().findViewById(R.id.tv_exchang));
        JsonObject sent = backend.lastRequest("v2/app/user/card/gift/start").params();
        // The typed friend comes first, then the picked one with the spaces removed.
        assertEquals("[\"13800000002\",\"13800000003\"]", sent.get("targets").toString());
        assertNull(backend.store().find("user_cards", "card_no", "6200000001"));
        assertNotNull("the share reached WeChat", nextToWeChat());
        // After the share, resuming the screen leads on to the result screen.
        controller.pause().resume();
        settle();
        next(info, GiveCardResultActivity.class);
    }

    @Test
    public void pickOneContactBySearchAndNoneWhenThePhoneHasNone() {
        // Two contacts; 张三 is found by searching for its name in Latin letters.
        phoneHasContacts(new Object[]{"张三", "13900000001", 1}, new Object[]{"李青", "13800000003", 2});
        SelectContactsActivity contacts = start(SelectContactsActivity.class);
        ListView list = contacts.findViewById(R.id.mListView);
        ((EditText) contacts.findViewById(R.id.school_friend_member_search_input)).setText("ZHANG");
        // The filtered list holds 张三 plus the count footer.
        assertEquals("the footer and 张三", 2, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.contact_content).performClick();
        // The pick is handed back through the static CommonConstans.SELECT_CONTACT_PHONE, which is
        // reset afterwards so it cannot carry into other tests.
        assertEquals("13900000001", CommonConstans.SELECT_CONTACT_PHONE);
        assertTrue(contacts.isFinishing());
        CommonConstans.SELECT_CONTACT_PHONE = "";

        // With no rows at all, the picker reports that there are no contacts and closes.
        phoneHasContacts();
        SelectContactsActivity none = start(SelectContactsActivity.class);
        assertEquals("本机暂无联系人", lastToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void theGiftNoticeLeadsToTheRecordWhereTheFriendClaimsAndDeletes() {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        loginAs("13800000003");
        MainActivity main = start(MainActivity.class);
        // Logging in as the receiver brings up the gift notice dialog, whose tv_get button opens
        // the gift records.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        Intent toRecords = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        ActivityController<GiftRecordActivity> recordsController = Robolectric.buildActivity(GiftRecordActivity.class, toRecords).setup();
        settle();
        GiftRecordActivity records = recordsController.get();
        // Opened from the notice, the records start on page 1, the received gifts.
        assertEquals(1, ((android.support.v4.view.ViewPager) records.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView received = (RecyclerView) layout(page(records, 1).findViewById(R.id.recyclerView));
        View first = received.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100元/1张", ((TextView) first.findViewById(R.id.tv_amount_num)).getText().toString());
        click(first);

        GiftInfoActivity detail = next(records, GiftInfoActivity.class);
        assertEquals("13800000001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        // Before the claim, the detail screen hides its delete action.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bar_right).getVisibility());
        click(detail, R.id.tv_get);
        android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
        // An empty code and a wrong code are each refused with a toast.
        click(codeDialog.findViewById(R.id.tv_ok));
        assertEquals("验证码不能为空", lastToast());
        ((EditText) codeDialog.findViewById(R.id.edit_valicode)).setText("111111");
        click(codeDialog.findViewById(R.id.tv_ok));
        assertEquals("验证码错误", lastToast());
        click(detail, R.id.tv_get);
        codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.edit_valicode)).setText("246810");
        // The right code, 246810, moves card 6200000009 to user 10003 and marks the gift as
        // received.
        click(codeDialog.findViewById(R.id.tv_ok));
        assertEquals("储值卡领取成功，请到卡包中查看或使用", lastToast());
        assertEquals("10003", Store.str(backend.store().find("user_cards", "card_no", "6200000009"), "user_id"));
        assertEquals("已领取", ((TextView) detail.findViewById(R.id.tv_tick_statue)).getText().toString());

        // later, the records as the gift screen opens them (sent first); the received one is deleted
        CardGiveActivity give = start(CardGiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardGiveActivity.class)
                .putExtra("list", cardsOf("10003")));
        // The give screen's top-right action opens the records, and the received tab is then
        // picked through its tab view.
        click(give, R.id.tv_bar_right);
        recordsController = Robolectric.buildActivity(GiftRecordActivity.class, shadowOf(give).getNextStartedActivity()).setup();
        settle();
        records = recordsController.get();
        click(((ViewGroup) records.findViewById(R.id.tabs)).getChildAt(1));
        received = (RecyclerView) layout(page(records, 1).findViewById(R.id.recyclerView));
        click(received.findViewHolderForAdapterPosition(0).itemView);
        detail = next(records, GiftInfoActivity.class);
        // The delete action asks first. Confirming removes package 1, closes the detail and sets
        // the giftListRefersh flag.
        click(detail, R.id.tv_bar_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertNull(backend.store().find("gift_packages", "package_id", 1));
        assertTrue(detail.isFinishing());
        assertTrue(SPUtils.getBoolean(detail, "giftListRefersh", false));

        // back on the records, the received tab is fetched again: nothing received is left
        recordsController.pause().resume();
        // Resuming the records with that flag set fetches the received tab again, which is now
        // empty and shows img_none.
        settle();
        assertEquals(View.VISIBLE, page(records, 1).findViewById(R.id.img_none).getVisibility());
    }

    /** The view of a records page (0 sent, 1 received) as its pager adapter tagged it. */
    private static View page(GiftRecordActivity records, int index) {
        // The tag follows the android:switcher:<pager id>:<position> form that
        // FragmentPagerAdapter gives its pages, so the fragment is found without going through the
        // adapter.
        return records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }
}
