/*
 * A package id with its verify code, both strings, in a Serializable class that is read-only.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class PackageModel implements Serializable {

    private String package_id;
    private String verify_code;

    public String getPackage_id() {
        return package_id;
    }

    public String getVerify_code() {
        return verify_code;
    }
}
