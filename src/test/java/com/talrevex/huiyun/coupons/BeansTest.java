/*
 * Exercises the bean screens against the test backend: exchanging supermarket or store points for
 * beans, the bean log, refunding beans to either kind of point, and paying with the bean pay code.
 * Most tests reach the exchange as the user would, through the third tab of the main screen. They
 * then compare toasts and view texts with the backend's users and member_cards rows. The worked
 * amounts follow from user 10001 starting with 120 beans, at ten beans per supermarket point and
 * one bean per store point. The pay-code test plays the cashier with a plain HTTP post and polls
 * until the app reacts.
 */
package com.talrevex.huiyun.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BeanCodeActivity;
import com.talrevex.huiyun.activity.BeanCodePayResultActivity;
import com.talrevex.huiyun.activity.BeanUseRecordActivity;
import com.talrevex.huiyun.activity.ChoiseIntegralTypeActivity;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.beanrefund.BeanRefundInfoActivity;
import com.talrevex.huiyun.activity.beanrefund.BeanRefundSuccessActivity;
import com.talrevex.huiyun.activity.beanrefund.ChooiseBeanRefundTypeActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.utils.SPUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * Exchanging points for beans, the bean log, refunding beans, the bean pay code.
 */
public class BeansTest extends AppTestCase {

    /**
     * Measures and lays the list out at a fixed 720 by 2000 pixels so the RecyclerView creates and
     * binds holders for its visible rows. Without this pass, findViewHolderForAdapterPosition
     * would return null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bean exchange as 我的 opens it, after the tab loaded the user's beans and points. */
    private ExchangeBeanActivity openExchange() {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        // Index 2 is the tab holding tv_mybean. settle lets that tab load the user's beans and
        // points before its fragment is looked up.
        main.viewPager.setCurrentItem(2);
        settle();
        // The fragment is not taken by pager position; the first one whose view contains tv_mybean
        // is used.
        Fragment my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.tv_mybean) != null).findFirst().get();
        click(my.getView().findViewById(R.id.tv_mybean));
        return next(main, ExchangeBeanActivity.class);
    }

    @Test
    public void exchangeSupermarketPointsForBeansThenSeeTheLog() {
        ExchangeBeanActivity exchange = openExchange();
        assertEquals("宽豆：120", ((TextView) exchange.findViewById(R.id.tv_mybean)).getText().toString());
        click(exchange, R.id.tv_exchang);
        // With no preset chosen and nothing typed, the exchange is refused before any popup
        // appears.
        assertEquals("请输入需要兑换的数量", lastToast());

        RecyclerView presets = exchange.findViewById(R.id.recyclerView);
        // The last preset is, per the assertion message, 50000 beans. At ten beans a point that
        // needs 5000 points, so it is refused.
        int last = presets.getAdapter().getItemCount() - 1;
        click(row(exchange, last).findViewById(R.id.rel_big));
        click(exchange, R.id.tv_exchang);
        assertEquals("50000 beans need 5000 points", "当前积分不足", lastToast());

        // Preset 1 is 500 beans, as the confirm popup shows. At ten beans a point it costs 50
        // points, so 120 beans become 620 and the supermarket points drop to 751.0.
        click(row(exchange, 1).findViewById(R.id.rel_big));
        click(exchange, R.id.tv_exchang);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("500豆", ((TextView) pop.findViewById(R.id.tv_need_bean)).getText().toString());
        click(pop.findViewById(R.id.tv_pay));
        assertEquals("宽豆兑换成功", lastToast());
        assertEquals(620, Store.integer(backend.store().find("users", "user_id", "10001"), "bean", 0));
        assertEquals(751.0, Store.num(backend.store().find("member_cards", "user_id", "10001"), "supermarket_point", 0), 0.001);
        assertEquals("宽豆：620", ((TextView) exchange.findViewById(R.id.tv_mybean)).getText().toString());
        assertEquals("超市积分：751.0", ((TextView) exchange.findViewById(R.id.tv_card_point)).getText().toString());

        // The log shows the exchange just made as its first row; the second row holds an earlier
        // spend of 80 beans.
        click(exchange, R.id.tv_record);
        BeanUseRecordActivity log = next(exchange, BeanUseRecordActivity.class);
        View first = row(log, 0);
        assertEquals("超市积分兑换宽豆", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+500豆", ((TextView) first.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("-80豆", ((TextView) row(log, 1).findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void storePointsAreCheckedOneToOne() {
        ExchangeBeanActivity exchange = openExchange();
        // The point type is switched on a separate picker screen that finishes itself once a
        // choice is made. changeBeanData is then called directly so the exchange redraws with
        // store points.
        click(exchange, R.id.lin_interger_bg);
        ChoiseIntegralTypeActivity types = next(exchange, ChoiseIntegralTypeActivity.class);
        click(row(types, 1));
        assertTrue(types.isFinishing());
        exchange.changeBeanData();
        assertEquals("便利店：35.0", ((TextView) exchange.findViewById(R.id.tv_card_point)).getText().toString());
        ((EditText) row(exchange, 0).findViewById(R.id.edit_num)).setText("100");
        // Store points count one to one. 100 beans would need 100 of the 35 points and are
        // refused, while 30 beans pass and leave 35 − 30 = 5.0.
        click(exchange, R.id.tv_exchang);
        assertEquals("100 beans need 100 store points", "当前积分不足", lastToast());
        ((EditText) row(exchange, 0).findViewById(R.id.edit_num)).setText("30");
        click(exchange, R.id.tv_exchang);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pay));
        assertEquals("宽豆兑换成功", lastToast());
        assertEquals(5.0, Store.num(backend.store().find("member_cards", "user_id", "10001"), "store_point", 0), 0.001);
    }

    @Test
    public void refundAllBeansToStorePoints() {
        ExchangeBeanActivity exchange = openExchange();
        click(exchange, R.id.tv_bean_refund);
        ChooiseBeanRefundTypeActivity type = next(exchange, ChooiseBeanRefundTypeActivity.class);
        click(type, R.id.lin_store);
        BeanRefundInfoActivity info = next(type, BeanRefundInfoActivity.class);
        EditText value = info.findViewById(R.id.edit_value);
        // The hint caps the refund at the user's 120 beans, counted one to one as store points.
        assertEquals("本次最多可退120.0积分", value.getHint().toString());
        click(info, R.id.tv_next);
        assertEquals("输入框不能为空", lastToast());
        value.setText("500");
        // A typed value above the cap is cut back to the cap inside the field itself.
        assertEquals("capped at the refundable points", "120", value.getText().toString());
        value.setText("");
        // tv_all fills the field with the whole refundable amount.
        click(info, R.id.tv_all);
        click(info, R.id.tv_next);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("120豆", ((TextView) pop.findViewById(R.id.tv_consume_bean)).getText().toString());
        click(pop.findViewById(R.id.tv_comfirm));
        next(info, BeanRefundSuccessActivity.class);
        // All 120 beans go and the store points rise from 35 to 155. The app's static copies in
        // CommonConstans follow the change.
        assertEquals(0, Store.integer(backend.store().find("users", "user_id", "10001"), "bean", -1));
        assertEquals(155.0, Store.num(backend.store().find("member_cards", "user_id", "10001"), "store_point", 0), 0.001);
        assertEquals(0, CommonConstans.MYBEANNUM);
        assertEquals(155f, CommonConstans.CARD_STORE_POINT, 0.001);
    }

    @Test
    public void refundSupermarketPointsTakesTenBeansAPoint() {
        loginAs("13800000001");
        // type 0 opens the refund to supermarket points directly, without the type picker.
        BeanRefundInfoActivity info = start(BeanRefundInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BeanRefundInfoActivity.class).putExtra("type", 0));
        ((EditText) info.findViewById(R.id.edit_value)).setText("2.5");
        click(info, R.id.tv_next);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_comfirm));
        next(info, BeanRefundSuccessActivity.class);
        // 2.5 points at ten beans each take 25 beans, so 120 becomes 95 and the supermarket points
        // go from 801 to 803.5.
        assertEquals(95, Store.integer(backend.store().find("users", "user_id", "10001"), "bean", -1));
        assertEquals(803.5, Store.num(backend.store().find("member_cards", "user_id", "10001"), "supermarket_point", 0), 0.001);
    }

    /**
     * Plays the cashier by posting the bar code and the bean amount as a form body to the
     * backend's pos/bean/pay. It returns the reply unchanged.
     */
    private String cashierCharges(String barCode, int beans) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "pos/bean/pay").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("bar_code=" + barCode + "&bean=" + beans).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // response body as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theBeanPayCodeIsPaidThroughItsSocket() throws Exception {
        loginAs("13800000001");
        BeanCodeActivity code = start(BeanCodeActivity.class);
        // Gives the pay code time to be fetched and drawn.
        advance(200);
        click(code, R.id.tv_check_statue);
        String otp = ((TextView) code.findViewById(R.id.tv_otp)).getText().toString();
        // The shown code must divide down to the user's phone: its integer quotient by 200000239
        // is 13800000001.
        assertEquals(13800000001L, Long.parseLong(otp) / 200000239L);
        assertNotNull(((android.widget.ImageView) code.findViewById(R.id.img_line_code)).getDrawable());

        Intent paid = null;
        // Polls for up to 300 rounds, 10 ms apart. The charge goes in at round 50, after the
        // screen has run for a while. Each round settles queued main-thread work before checking
        // for a started screen.
        for (int i = 0; i < 300 && paid == null; i++) {
            Thread.sleep(10);
            if (i == 50) cashierCharges(otp, 20);
            settle();
            paid = shadowOf(code).getNextStartedActivity();
        }
        assertNotNull("the pay code screen heard of the payment", paid);
        assertEquals(BeanCodePayResultActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(20f, paid.getFloatExtra("value", 0), 0.001);
        // 120 beans minus the 20 charged leave the balance of 100 that the result screen receives.
        assertEquals(100f, paid.getFloatExtra("balance", 0), 0.001);
        assertEquals(100, Store.integer(backend.store().find("users", "user_id", "10001"), "bean", -1));
        BeanCodePayResultActivity result = start(BeanCodePayResultActivity.class, paid);
        assertEquals("-20.0豆", ((TextView) result.findViewById(R.id.tv_value)).getText().toString());
    }
}
