package com.talrevex.huiyun.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.fragment.SimpleCardFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J16 my coupons.
 */
public class CouponsTest extends AppTestCase {

    private SimpleCardFragment page(MyCouponActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            SimpleCardFragment p = (SimpleCardFragment) f;
            if (p.getArguments().getString("title").equals(new String[]{"未使用", "已使用", "已过期"}[index])) return p;
        }
        throw new AssertionError("no page " + index);
    }

    private View row(SimpleCardFragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCouponsListsEachStateAndDeletesTheTickedOnes() {
        loginAs("13800000001");
        MyCouponActivity activity = start(MyCouponActivity.class);
        SimpleCardFragment unused = page(activity, 0);
        assertEquals(2, unused.list_coupon.size());
        assertEquals("立即使用", ((TextView) row(unused, 0).findViewById(R.id.tv_my_go_use)).getText().toString());

        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_del).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_bottom).getVisibility());
        click(activity, R.id.tv_delete);
        assertEquals("请选择想要删除的优惠券", lastToast());

        row(unused, 0).findViewById(R.id.rel_check).performClick();
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", lastToast());
        assertNull(backend.store().find("user_coupons", "card_code", "000002000001"));
        assertNotNull(backend.store().find("user_coupons", "card_code", "000001000001"));
        assertEquals(1, unused.list_coupon.size());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_bottom).getVisibility());
    }
}
