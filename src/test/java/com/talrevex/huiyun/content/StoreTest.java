/*
 * Drives the store list and the product-query store picker against the test backend's shop rows.
 * Results are read from views, started intents and saved preferences. The store-list test moves
 * through the county pages, dials from a row through its confirmation and opens the row's picture.
 * The query tests pick a store, check that a fresh screen saves and reuses the choice, and open
 * the screen with no shops at all. Activities are started through the AppTestCase helpers, and
 * advance or settle lets queued work finish before views are read.
 */
package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.QueryStoreActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.StoreListActivity;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Store list, product query's store choice.
 */
public class StoreTest extends AppTestCase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * instantiateItem returns the page's fragment, which the adapter creates if it does not exist
     * yet. The row must already be laid out in its list, or findViewHolderForAdapterPosition
     * returns null and the call fails.
     */
    private View row(ViewPager pages, int page, int position) {
        View content = ((android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, page)).getView();
        RecyclerView list = (RecyclerView) content.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storesByCountyDialAndShowTheirPicture() {
        StoreListActivity stores = start(StoreListActivity.class);
        // Gives the store request time to answer, so the pager has its county pages before they
        // are counted.
        advance(100);
        ViewPager pages = (ViewPager) stores.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("东城区", pages.getAdapter().getPageTitle(0));
        assertEquals("西城区", pages.getAdapter().getPageTitle(1));
        View first = row(pages, 0, 0);
        assertEquals("城东店", text(first, R.id.tv_name));
        assertEquals("东城区建设路18号", text(first, R.id.tv_adress));
        assertEquals("东湖便利店", text(row(pages, 0, 1), R.id.tv_name));

        click(first.findViewById(R.id.lin_tel));
        // Tapping the phone block only asks first; the dial intent is started by the dialog's
        // positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(stores).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0314-5550101", dial.getData().toString());

        click(first.findViewById(R.id.img_path));
        // The image browser gets the shop's image path joined to the backend base URL, as a
        // one-element list.
        assertEquals(Collections.singletonList(backend.baseUrl() + "img/shop_s001.png"), MNImageBrowser.lastShown.imageList);

        // The second county's stores are read only after its page is shown and the wait has
        // passed.
        pages.setCurrentItem(1);
        advance(100);
        assertEquals("城西店", text(row(pages, 1, 0), R.id.tv_name));
    }

    @Test
    public void productQueryRemembersTheStoreAndScansForIt() {
        // Granted beforehand so that confirming can go on to the scanning screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QueryStoreActivity query = start(QueryStoreActivity.class);
        TextView spinner = (TextView) query.findViewById(R.id.nice_spinner);
        assertEquals("城东店", spinner.getText().toString());
        click(spinner);
        ListPopupWindow stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        stores.performItemClick(2);
        settle();
        // The choice is kept under selectShopName, and a new query screen reads it back below.
        assertEquals("东湖便利店", SPUtils.getString(query, "selectShopName", ""));

        click(query, R.id.tv_confirm);
        Intent scan = shadowOf(query).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("S003", scan.getStringExtra("shopCode"));

        // A fresh screen starts on the saved store rather than the first one, and still sends that
        // store's code, S003.
        QueryStoreActivity again = start(QueryStoreActivity.class);
        assertEquals("东湖便利店", ((TextView) again.findViewById(R.id.nice_spinner)).getText().toString());
        click(again, R.id.tv_confirm);
        assertEquals("S003", shadowOf(again).getNextStartedActivity().getStringExtra("shopCode"));
    }

    @Test
    public void productQueryWithoutStoresStaysOpen() {
        // Removes every shop row, because the predicate accepts all of them.
        backend.store().remove("shops", shop -> true);
        QueryStoreActivity query = start(QueryStoreActivity.class);
        assertEquals("", ((TextView) query.findViewById(R.id.nice_spinner)).getText().toString());
        assertEquals(false, query.isFinishing());
    }
}
