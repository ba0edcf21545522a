/*
 * Creates a WeChat API object for the context and registers the app id on it; with a null context
 * it returns null, which callers must check.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 微信注册工具类
 */
public class WXUtils {

    public static IWXAPI reg(Context ct){
        if(ct!=null){
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ct, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            return msgApi;
        }else{
            return null;
        }
    }

}
