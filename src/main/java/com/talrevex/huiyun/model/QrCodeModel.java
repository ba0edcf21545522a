/*
 * Holds one qr_code string, read-only; nothing here assigns it.
 */
package com.talrevex.huiyun.model;

public class QrCodeModel {

    private String qr_code;

    public String getQr_code() {
        return qr_code;
    }
}
