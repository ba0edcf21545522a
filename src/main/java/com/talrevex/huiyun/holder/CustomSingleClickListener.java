/*
 * Subclasses implement onSingleClick, which onClick calls only when at least a second of
 * elapsedRealtime has passed since the last call it let through.
 */
package com.talrevex.huiyun.holder;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一监听器一秒内只响应第一次点击。
 */
public abstract class CustomSingleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting below zero lets the first click pass even at time 0: 0 - (-1000) = 1000, which
     * meets the delay.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick();
        }
    }

    public abstract void onSingleClick();
}
