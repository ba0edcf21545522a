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

    /** Runs the app until the condition holds (answers that come from other threads: pay SDKs, the socket). */
    protected void waitFor(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 10 s for " + what);
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }
}
