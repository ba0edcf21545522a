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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * J9-J12 and J31: giving cards, the success screen, gift records and detail, the contacts picker.
 */
public class GiftsTest extends AppTestCase {

    /** The user's cards as MyShopCardActivity hands them to the gift screen (its v3/app/user/cards rows). */
    private ArrayList<InUseBean> cardsOf(String userId) {
        ArrayList<InUseBean> list = new ArrayList<>();
        for (JsonObject row : backend.store().findAll("user_cards", "user_id", userId)) {
            InUseBean bean = new InUseBean();
            bean.setCard_no(Store.str(row, "card_no"));
            bean.setCard_type(2);
            bean.setMode("1");
            bean.setBalance(Store.num(row, "balance", 0));
            bean.setNew_amount(Store.integer(row, "denomination", 0));
            list.add(bean);
        }
        return list;
    }

    static View layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    /** A WeChat app on the device, signed as the WeChat SDK expects, so that the SDK hands requests to it. */
    private void installWeChat() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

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
        assertEquals("only the unused card can be given", 1, cards.getAdapter().getItemCount());
        click(give, R.id.tv_give);
        assertEquals("请至少选择一张储值卡", lastToast());
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_big));
        assertEquals("已选1张卡", ((TextView) give.findViewById(R.id.tv_chooise_num)).getText().toString());
        click(give, R.id.tv_give);

        GiveInfoActivity info = next(give, GiveInfoActivity.class);
        EditText phone = info.findViewById(R.id.edit_single_phone);
        phone.setText("1380000");
        click(info, R.id.tv_exchang);
        assertEquals(info.getString(R.string.phone_unvali), lastToast());
        phone.setText("13800000003");
        click(info, R.id.tv_exchang);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind).performClick();
        settle();
        assertNull("the card left the sender", backend.store().find("user_cards", "card_no", "6200000001"));
        java.util.List<JsonObject> packs = backend.store().rows("gift_packages");
        JsonObject pack = packs.get(packs.size() - 1);
        assertEquals("13800000003", Store.str(pack, "receiver"));
        assertEquals("100", Store.str(pack, "card_value_total"));
        assertTrue(info.isFinishing());

        GiftCardSuccessActivity success = next(info, GiftCardSuccessActivity.class);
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
        assertFalse(again.isFinishing());
    }
}
