package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShopMallSubmitOrderActivity;
import com.talrevex.huiyun.model.SendThirdGoodsBuyModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 12: submitting third-party orders. */
public class MallOrderTest extends MallTestCase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyNowFromTheDetailPageSubmitsOneSku() throws Exception {
        loginAs("13800000001");
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class).putExtra("goodsSn", "P1001"));
        callBridge(info.findViewById(R.id.webView), "buyNow", "{\"skuSn\":\"K1001\",\"buyCount\":2}");
        ShopMallSubmitOrderActivity submit = next(info, ShopMallSubmitOrderActivity.class);
        assertEquals("200宽豆+59.80元", text(submit, R.id.tv_price));
        click(submit, R.id.tv_submit);
        SendThirdGoodsBuyModel model = (SendThirdGoodsBuyModel) shadowOf(submit).getNextStartedActivity()
                .getSerializableExtra("SendThirdGoodsBuyModel");
        assertEquals("K1001", model.getSku_sn());
        assertEquals(200, model.getPay_bean());
    }
}
