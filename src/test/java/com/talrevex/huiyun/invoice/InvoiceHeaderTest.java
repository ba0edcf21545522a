/*
 * Covers invoice headers (listing by type, adding, editing, deleting) and the invoice instructions
 * screen. headers logs in as user 10001 and starts InvoiceHeaderListActivity with a type extra, 1
 * for personal headers and 2 for company ones. AddInvoiceHeaderActivity checks its fields, writes
 * to the invoice_headers table and finishes, and the list picks up changes when it resumes. The
 * seed data gives this user one header of each type.
 */
package com.talrevex.huiyun.invoice;

import static com.talrevex.huiyun.invoice.InvoiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.AddInvoiceHeaderActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceAboutActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceHeaderListActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceServiceActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invoice headers (listed by the type OpenInvoiceActivity asks for; add, edit, delete);
 * the invoice instructions.
 */
public class InvoiceHeaderTest extends AppTestCase {

    /**
     * Each type lists one seeded header, so a new or deleted row shows up directly in the item
     * count.
     */
    private InvoiceHeaderListActivity headers(int type) {
        loginAs("13800000001");
        return start(InvoiceHeaderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceHeaderListActivity.class).putExtra("type", type));
    }

    private static void type(AddInvoiceHeaderActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void companyHeaderIsAddedWithItsChecks() {
        InvoiceHeaderListActivity list = headers(2);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("星河科技有限公司", text(rv.getChildAt(0), R.id.tv_name));

        click(list, R.id.tv_add_header);
        AddInvoiceHeaderActivity add = next(list, AddInvoiceHeaderActivity.class);
        // The checks run in order: first the title, then (for a company only) the tax code, whose
        // hint changes to mark it required once lin_company is picked.
        click(add, R.id.tv_add);
        assertEquals("请填写发票抬头名称", lastToast());
        click(add, R.id.lin_company);
        assertEquals("填写税号（必填）", ((EditText) add.findViewById(R.id.edit_code)).getHint().toString());
        type(add, R.id.edit_title, "宽广贸易有限公司");
        click(add, R.id.tv_add);
        assertEquals("请填写税号", lastToast());
        type(add, R.id.edit_code, "91310000MA1K000777");
        type(add, R.id.edit_bank_name, "工商银行");
        click(add, R.id.tv_add);
        // Saving finishes the form; the stored row has type 2, the bank name, and an empty com_tel
        // for the field left blank.
        assertTrue(add.isFinishing());

        JsonObject saved = backend.store().find("invoice_headers", "title", "宽广贸易有限公司");
        assertEquals(2, Store.integer(saved, "type", 0));
        assertEquals("工商银行", Store.str(saved, "bank_name"));
        assertEquals("", Store.str(saved, "com_tel"));
        // back on the list, which reloads on resume
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void personalListShowsOnlyPersonalHeadersAndPicksOne() {
        InvoiceHeaderListActivity list = headers(1);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(rv.getChildAt(0).findViewById(R.id.rel_info));
        // Tapping a row returns result code 1002 and finishes; OpenInvoiceActivity takes a chosen
        // header under that same code.
        assertEquals(1002, org.robolectric.Shadows.shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void headerIsEditedAndThenDeleted() {
        InvoiceHeaderListActivity list = headers(1);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The edit form comes filled in with tv_delete visible, and saving it rewrites header id 1
        // in place.
        click(rv.getChildAt(0).findViewById(R.id.tv_edit));
        AddInvoiceHeaderActivity edit = next(list, AddInvoiceHeaderActivity.class);
        assertEquals("张晓", ((EditText) edit.findViewById(R.id.edit_title)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_delete).getVisibility());
        type(edit, R.id.edit_title, "张晓（个人）");
        click(edit, R.id.tv_add);
        assertTrue(edit.isFinishing());
        assertEquals("张晓（个人）", Store.str(backend.store().find("invoice_headers", "id", 1), "title"));

        click(rv.getChildAt(0).findViewById(R.id.tv_edit));
        AddInvoiceHeaderActivity again = next(list, AddInvoiceHeaderActivity.class);
        click(again, R.id.tv_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this confirm dialog the positive button keeps the header and the negative one deletes
        // it, so the table still holds 2 rows after the first try.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("取消 keeps it", 2, backend.store().rows("invoice_headers").size());
        click(again, R.id.tv_delete);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
        assertNull(backend.store().find("invoice_headers", "id", 1));
    }

    @Test
    public void instructionsComeFromTheConfig() {
        loginAs("13800000001");
        InvoiceServiceActivity service = start(InvoiceServiceActivity.class);
        click(service, R.id.lin_invoice_about);
        InvoiceAboutActivity about = next(service, InvoiceAboutActivity.class);
        // The instructions text comes from v1/app/config under the key invoice_ruler.
        assertEquals("invoice_ruler", backend.lastRequest("v1/app/config").param("key"));
        assertTrue(text(about, R.id.tv_des).startsWith("1. 储值卡购卡订单可在购卡后申请开具发票。"));
    }
}
