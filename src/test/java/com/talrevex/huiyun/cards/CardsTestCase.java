package com.talrevex.huiyun.cards;

import com.talrevex.huiyun.AppTestCase;

/**
 * The cards area's tests: the dialog that shows and waiting for answers from other threads.
 */
public abstract class CardsTestCase extends AppTestCase {

    /** The dialog showing now (the last one shown that is still up). */
    protected android.app.Dialog dialog() {
        android.app.Dialog showing = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) showing = d;
        }
        if (showing == null) throw new AssertionError("no dialog shows");
        return showing;
    }

}
