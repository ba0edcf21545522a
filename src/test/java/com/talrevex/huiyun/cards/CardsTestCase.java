package com.talrevex.huiyun.cards;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.lang.reflect.Field;

import org.junit.Before;

/**
 * The cards area's tests: each starts without the waiting dialog an earlier test left open (the app
 * keeps it in the WaitingUtil singleton until it is dismissed or 15 s pass) and with clicks enabled.
 */
public abstract class CardsTestCase extends AppTestCase {

    @Before
    public void freshWaitingDialog() throws Exception {
        Field instance = WaitingUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Butter Knife's debouncer re-enables clicks from a post that a screen torn down by an
        // earlier test never ran
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A click a frame after the last one (Butter Knife's debouncer is open again by then). */
    @Override
    protected void click(android.view.View view) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.click(view);
    }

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
