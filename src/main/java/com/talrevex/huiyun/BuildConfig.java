package com.talrevex.huiyun;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean LOG_DEBUG = false;
    public static final String APPLICATION_ID = "com.talrevex.huiyun";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 113;
    public static final String VERSION_NAME = "4.1.0";
}
