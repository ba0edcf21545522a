/*
 * Sends OkGo requests through one shared instance and passes the answer to the given callback;
 * each request carries basic credentials from Constants and the token saved in SPUtils. The Map
 * form of post turns its parameters into JSON with Gson.
 */
package com.talrevex.huiyun.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.talrevex.huiyun.common.Constants;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.Map;

import okhttp3.Credentials;

/**
 * 网络请求：参数以 json 提交，回调在主线程
 */
public class HttpLoader {
    private static HttpLoader instance;
    private final Context context;

    private HttpLoader(Context context) {
        // Keeping only the application context stops the singleton from holding on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static HttpLoader getInstance(Context context) {
        if (instance == null) {
            instance = new HttpLoader(context);
        }
        return instance;
    }

    private BaseRequest headers(BaseRequest request) {
        // The token is read on every request, so a newly saved token applies from the next call;
        // with none saved, an empty header value is sent.
        return request.headers("Authorization", Credentials.basic(Constants.URlS.HUSERNAME, Constants.URlS.HPASSWORD))
                .headers(Constants.HEADERTOKEN, SPUtils.getString(context, Constants.HEADERTOKEN, ""));
    }

    public void post(String url, Map<String, Object> params, ChildResponseCallback<?> callback) {
        post(url, new Gson().toJson(params), callback);
    }

    //json 为 BaseUtil.getJsonBody 的结果
    public void post(String url, String json, ChildResponseCallback<?> callback) {
        headers(OkGo.post(url)).upJson(json).execute(callback);
    }

    public void post(String url, ChildResponseCallback<?> callback) {
        headers(OkGo.post(url)).execute(callback);
    }

    public void get(String url, AbsCallback<?> callback) {
        headers(OkGo.get(url)).execute(callback);
    }
}
