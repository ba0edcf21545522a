// Stand-in for OkGo 2.x's callback base (com.lzy.okgo.callback.AbsCallback).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Main thread, before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Worker thread: turns the response into the result handed to onSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** Main thread. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** Main thread; response is null when no answer came. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Main thread; progress runs from 0 to 1, networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
