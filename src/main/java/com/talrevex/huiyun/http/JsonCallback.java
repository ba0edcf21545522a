/*
 * Abstract OkGo callback whose conversion step hands subclasses the whole response body as a
 * String, leaving parsing and result handling to them.
 */
package com.talrevex.huiyun.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Response;

public abstract class JsonCallback extends AbsCallback<String> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
