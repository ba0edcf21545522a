// Stand-in for OkGo 2.x's request builder (com.lzy.okgo.request.BaseRequest): GET with query
// parameters, POST with form parameters, a string body or an empty form, and headers.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseRequest {

    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private RequestBody body;

    public BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** POST body sent as JSON; without it a POST sends an empty form. */
    public BaseRequest upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    Request build() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if ("GET".equals(method)) {
            return builder.url(url).get().build();
        }
        return builder.url(url).method(method, body != null ? body : new FormBody.Builder().build()).build();
    }

    /**
     * Sends the request. onBefore runs at once on the caller's thread, convertSuccess on
     * OkHttp's worker thread, onSuccess or onError on the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            postError(callback, null, null, e);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // Every status outside 200 to 299 goes to onError here without reaching
                // convertSuccess. OkGo 2.x sent only 404 and 5xx codes to onError and passed the
                // other codes to convertSuccess.
                if (!response.isSuccessful()) {
                    response.close();
                    postError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    postError(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                OkGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    private static void postError(final AbsCallback<?> callback, final Call call, final Response response, final Exception e) {
        OkGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
