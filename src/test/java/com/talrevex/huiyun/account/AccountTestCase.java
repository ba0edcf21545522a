/*
 * Shared helpers for the account screen tests: they fill and read views by id, fetch the most
 * recently shown dialog, and read stored preferences and string resources through the Robolectric
 * application. type and latestDialog fail the test with a message when the view or dialog is
 * missing.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' steps: typing, reading labels and the stored login. */
public abstract class AccountTestCase extends AppTestCase {

    protected void type(Activity activity, int id, String text) {
        // The cast fails with a ClassCastException if the id belongs to a view that is not an
        // EditText.
        EditText edit = (EditText) activity.findViewById(id);
        assertNotNull("no such field", edit);
        edit.setText(text);
    }

    protected String text(Activity activity, int id) {
        // Works for any TextView subclass, including EditText. A missing id ends in a
        // NullPointerException rather than an assertion message.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Dialog latestDialog() {
        // Robolectric returns the dialog shown last even if it has since been dismissed, so
        // callers check isShowing themselves.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected String sp(String key) {
        // A missing key reads as the empty string, so tests compare against "" to mean that no
        // login is stored.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    protected String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
