package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;

import org.junit.Test;

/** Issue 11: mall home, categories, search, shops, goods detail, cart, member centre, addresses. */
public class MallBrowseTest extends MallTestCase {

    @Test
    public void homeGoodsTileOpensItsDetailPage() {
        MainActivity main = start(MainActivity.class);
        advance(1100);
        clickItem((RecyclerView) main.findViewById(R.id.rv_mall), 1);
        NewGoodsInfoActivity info = next(main, NewGoodsInfoActivity.class);
        WebView page = systemWebView(info.findViewById(R.id.webView));
        assertEquals(backend.baseUrl() + "h5/#/detail?goodsSn=G0002&selfSupport=1&userid=", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void mallHomeShowsBannerSelfRunAndThirdPartyGoods() {
        ShoppingMallActivity mall = start(ShoppingMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        assertEquals(1 + 3, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, mall.findViewById(R.id.img_none_banner).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.rel_none).getVisibility());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.lin_third).getVisibility());
        RecyclerView third = mall.findViewById(R.id.recyclerViewThird);
        assertEquals(2, third.getAdapter().getItemCount());

        clickItem(third, 1);
        NewGoodsInfoActivity info = next(mall, NewGoodsInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.img_busic).getVisibility());
        assertEquals(backend.baseUrl() + "h5/#/detail?goodsSn=P1002&selfSupport=0&userid=",
                shadowOf(systemWebView(info.findViewById(R.id.webView))).getLastLoadedUrl());
    }
}
