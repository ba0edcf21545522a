/*
 * Shares a web page link to WeChat as a chat message or a Moments post, building the message on a
 * background thread. The thumbnail comes from the shareImg URL when it is non-empty and from the
 * app logo otherwise, and bmpToByteArray turns it into PNG bytes. Any exception inside the thread
 * is printed and the share is dropped, without the caller being told.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrevex.huiyun.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ShareUtils {



    public static void showShare(Context mContext,String platform,String shareTitle,
                             String shareContent,String shareImg,String shareUrl){

        // A new thread is needed because opening the image URL is network I/O, which Android
        // refuses on the main thread. showShare returns before the request is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID",true); // 第二个参数是指你应用在微信开放平台上的appID
                    //初始化WXWebpageObject对象
                    WXWebpageObject webpage = new WXWebpageObject();
                    // 设置url
                    webpage.webpageUrl = shareUrl;
                    // 用webpage初始化WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    // 设置标题
                    msg.title = shareTitle;
                    // 设置描述
                    msg.description = shareContent;

                    // shareImg must not be null, since equals is called on it; an empty string
                    // selects the bundled logo.
                    if(!shareImg.equals("")){
                        InputStream in = new URL(shareImg).openStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // 设置缩略图
                        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        bitmap.recycle();
                        msg.thumbData = bmpToByteArray(thumb, true);
                    }else{
                        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_logo);
                        msg.thumbData = bmpToByteArray(bitmap, true);
                    }

                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
                    req.message = msg;

                    // 调用api接口发送数据到微信
                    if(platform.equals("1")){
                        req.scene = SendMessageToWX.Req.WXSceneSession; // 表示发送到会话
                    }else if(platform.equals("2")){
                        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 表示发送到朋友圈
                    }
                    iwxapi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



    }

    /**
     * 将图片转为PNG字节数组，needRecycle为true时回收原图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 has no effect for PNG, which is lossless. Compression finishes before the
        // optional recycle, so the bytes are already captured when the bitmap is freed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
