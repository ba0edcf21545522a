package com.talrevex.huiyun.http;

/**
 * 服务器接口回调
 *
 */
public interface ResponseCallback {
    /**
     * Called on success. The method name is spelled Sucess, and implementations must use that
     * exact spelling.
     */
    void onResponseSucess(String s);

    //参数 s 为错误信息
    void onResponseFailure(String s);
}
