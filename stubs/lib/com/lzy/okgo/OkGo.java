// Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: a small request API over OkHttp 3.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client = new OkHttpClient();
    private static Handler delivery;

    public static BaseRequest get(String url) {
        return new BaseRequest("GET", url);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest("POST", url);
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Callbacks reach the app on the main thread, as the library's did (on the main looper of now: a test runner may make a new one). */
    public static synchronized Handler getDelivery() {
        if (delivery == null || delivery.getLooper() != Looper.getMainLooper()) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }
}
