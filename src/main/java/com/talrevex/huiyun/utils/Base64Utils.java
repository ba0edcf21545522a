package com.talrevex.huiyun.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Utils {

    /**
     * Standard Base64 on one line (no line breaks).
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
