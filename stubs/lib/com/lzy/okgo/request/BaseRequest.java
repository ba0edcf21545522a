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
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseRequest {

    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private RequestBody body;

    public BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseRequest params(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return this;
    }

    /** POST body sent as is; it replaces the form parameters. */
    public BaseRequest upString(String content, MediaType contentType) {
        body = RequestBody.create(contentType, content);
        return this;
    }

    public BaseRequest upJson(String json) {
        return upString(json, MediaType.parse("application/json;charset=utf-8"));
    }

    public String getUrl() {
        return url;
    }

    Request build() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
            return builder.url(u.build()).get().build();
        }
        RequestBody requestBody = body;
        if (requestBody == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            requestBody = form.build();
        }
        return builder.url(url).method(method, requestBody).build();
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
