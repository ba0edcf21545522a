/*
 * Shows a rotating payment code as a QR image, a Code 128 barcode and optionally as digits, and
 * pushes each new code to the server over a WebSocket until the server replies. A Handler runnable
 * regenerates the code 100 ms after setup and then every minute; the first run opens the socket,
 * and later runs send over it. WsListener handles replies by closing this screen, opening the
 * result screen when errcode is 0. otpCode is shared by the refresh, the sender and the reconnect
 * check in onDisconnected.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BeanCodeModel;
import com.talrevex.huiyun.model.SendBeanCode;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.utils.totp.OTPUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

public class BeanCodeActivity extends BaseActivity {

    ImageView img_qcode;
    ImageView img_line_code;
    TextView tv_check_statue;
    TextView tv_otp;
    TextView tv_phone;
    ImageView img_user_header;
    View view_home_top;
    TextView tv_bean_num;

    /**
     * True until the first refresh; setQRcode uses it to open the socket once and afterwards only
     * send.
     */
    private boolean isFirstConnectWs;
    /**
     * Whether the digit form of the code is visible; it survives refreshes so a new code keeps the
     * user's choice.
     */
    private boolean isOtpShow;
    /**
     * The current one-time code; cleared on any server message and in onDestroy, which stops
     * onDisconnected from reconnecting.
     */
    private String otpCode;
    private WebSocket ws;
    /**
     * Reused for every send; only bar_code is updated before it is serialized.
     */
    private SendBeanCode sendBeanCode=new SendBeanCode();
    private Bitmap mBitmap;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_code;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        //设置状态栏高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                BaseUtil.getStatusBarHeight(ct));
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        view_home_top.setLayoutParams(params);
        //第一次刷新付款码时建立websocket连接
        isFirstConnectWs=true;
        tv_phone.setText(BaseUtil.getMixPhone(SPUtils.getString(ct,"userPhone","")));
        XUtilsImageUtils.display(img_user_header,SPUtils.getString(ct,"userHeader","") ,true);
        isOtpShow=false;
        // The first refresh runs after 100 ms; after that the runnable reschedules itself.
        mHandler.postDelayed(r,100);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The count is re-read from the shared static each time the screen returns to the
        // foreground.
        tv_bean_num.setText("宽豆剩余数量："+CommonConstans.MYBEANNUM);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap!=null&&!mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap=null;
        }
        otpCode=null;
        // otpCode is already null at this point, so the disconnect callback will not start a new
        // connection.
        if (ws!=null){
            ws.disconnect();
        }
        ws=null;
        // Drops the pending refresh so setQRcode no longer runs after the screen is destroyed.
        mHandler.removeCallbacks(r);
        System.gc();
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bac:
                backClick(view);
                break;
            case R.id.img_rule:
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle","宽豆使用规则"));
                break;
            case R.id.lin_czk:
                startActivity(new Intent(ct, MyShopCardActivity.class));
                break;
            case R.id.lin_yhq:
                startActivity(new Intent(ct, MyCouponActivity.class));
                break;
            case R.id.lin_dzhy:
                //会员码
                startActivity(new Intent(ct, MemberCodeActivity.class));
                break;
            case R.id.tv_exchange:
                // Exchange opens only when a card number is stored; otherwise the tap does
                // nothing.
                if (!SPUtils.getString(ct,"userCardNo","").equals("")){
                    startActivity(new Intent(ct,ExchangeBeanActivity.class).putExtra("cardNo",SPUtils.getString(ct,"userCardNo","")));
                }
                break;
            case R.id.tv_check_statue:
                // The same label and colour rules are reapplied in setQRcode so each refresh keeps
                // this choice.
                isOtpShow=!isOtpShow;
                if (isOtpShow){
                    tv_check_statue.setText("隐藏");
                    tv_check_statue.setTextColor(ContextCompat.getColor(ct,R.color.theme_bar));
                    tv_otp.setText(otpCode);
                    tv_otp.setVisibility(View.VISIBLE);
                }else {
                    tv_check_statue.setText("点击可查看付款码数字");
                    tv_check_statue.setTextColor(ContextCompat.getColor(ct,R.color.tv_666));
                    tv_otp.setVisibility(View.GONE);
                }
                break;
        }
    }
    Handler mHandler = new Handler();
    Runnable r = new Runnable() {
        @Override
        public void run() {
            //每隔1分钟循环执行run方法
            setQRcode();
            // 1000*60*1 = 60000 ms, so a new code is generated and sent once a minute until
            // onDestroy removes the callback.
            mHandler.postDelayed(this, 1000*60*1);
        }
    };
    /**
     * Generates a new code and redraws the 500x500 QR and 900x200 barcode from it. It keeps the
     * digit label in line with isOtpShow, then opens the socket on the first call or sends over
     * the existing one afterwards.
     */
    public void setQRcode(){
        //生成二维码
        otpCode=OTPUtils.getOTPCode(ct);
        LogUtil.E("otpCode===");
        mBitmap = CodeUtils.createImage(otpCode, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
        //条形码
        Bitmap bitmap2 = createBarcode(otpCode, 900, 200, false);
        img_line_code.setImageBitmap(bitmap2);
        if (isOtpShow){
            tv_check_statue.setText("隐藏");
            tv_check_statue.setTextColor(ContextCompat.getColor(ct,R.color.theme_bar));
            tv_otp.setText(otpCode);
            tv_otp.setVisibility(View.VISIBLE);
        }else {
            tv_check_statue.setText("点击可查看付款码数字");
            tv_check_statue.setTextColor(ContextCompat.getColor(ct,R.color.tv_666));
            tv_otp.setVisibility(View.GONE);
        }
        // On the first call the code is not sent here; onConnected sends it once the asynchronous
        // connect succeeds.
        if (isFirstConnectWs){
            isFirstConnectWs=false;
            initWS();
        }else {
            sendMsg();
        }
    }

    private void initWS() {
        try {
            // Connects asynchronously with a 10000 ms timeout and a frame queue of one, and
            // reports the outcome through WsListener. If createSocket throws, the assignment never
            // happens and ws keeps its previous value.
            ws = new WebSocketFactory().createSocket(BaseUtil.onBaseHost("wss://api.payapp.example/v2/app/socket/bean/pay/qr"), 10000).setFrameQueueSize(1).addHeader("Authorization", Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD")).setMissingCloseFrameAllowed(false).addListener(new WsListener()).connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendMsg() {
        // While ws is null, before the first connect or after socket creation threw, the code is
        // not sent at all.
        if (ws!=null){
            sendBeanCode.setBar_code(otpCode);
            String send_msg = new Gson().toJson(sendBeanCode);
            LogUtil.E("socket发送数据==");
            ws.sendText(send_msg);
        }
    }

    /**
     * The socket library calls these methods off the UI thread, which is why toasts are posted
     * through runOnUiThread.
     */
    public class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.E(text);
            // Cleared before parsing, so a disconnect that follows a server reply does not trigger
            // a reconnect.
            otpCode = null;
            if (text!=null&&text.length()>0){
                BeanCodeModel beanCodeModel=new Gson().fromJson(text,BeanCodeModel.class);
                if (beanCodeModel!=null){
                    // errcode 0 opens the result screen with pay_value and balance; any other code
                    // shows errmsg. Every parsed reply closes this screen.
                    if (beanCodeModel.getErrcode()==0){
                        finish();
                        startActivity(new Intent(ct,BeanCodePayResultActivity.class).putExtra("value",beanCodeModel.getData().getPay_value()).putExtra("balance",beanCodeModel.getData().getBalance()));
                    }else {
                        ((Activity) ct).runOnUiThread(() -> toast(beanCodeModel.getErrmsg()));
                        finish();
                        LogUtil.E(beanCodeModel.getErrmsg());
                    }
                }else {
                    ((Activity) ct).runOnUiThread(() -> toast("json数据错误"));
                    finish();
                    LogUtil.E("json数据错误");
                }
            }


        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            LogUtil.E("连接成功");
            // Sends whatever code is current at connect time, which covers both the first refresh
            // and each reconnect.
            sendMsg();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            // Connect errors are only logged here.
            LogUtil.E("连接错误："+exception.getMessage());
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.E("断开连接");
            // Reconnects only while otpCode is set; a server reply or onDestroy clears it, so
            // those disconnects end the session.
            if (otpCode!=null){
                initWS();
            }
        }
    }

    /**
     * 生成条形码的方法:参数分别是: 输入的字符串-图片宽-图片高-是否显示底部文字
     */
    public static Bitmap createBarcode(String contentStr, int desiredWidth,
                                       int desiredHeight, boolean displayCode) {
        // Null or empty content returns null before any encoding is tried.
        if (TextUtils.isEmpty(contentStr))
            return null;
        // 字符串内容判空
        Bitmap ruseltBitmap = null;
        // 配置参数
        Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        // 生成条形码矩阵
        BitMatrix matrix;
        try {
            matrix = multiFormatWriter.encode(contentStr,
                    BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hst);
            int width = desiredWidth;
            int height = desiredHeight;
            // One int per pixel in row-major order; 900 x 200 from setQRcode gives 180000 entries,
            // with pixel (x, y) at y*width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) { // 二维矩阵转一维像素数组,也就是一直横着排了
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set matrix cells become opaque black and the rest opaque white; only the
                    // first width columns and height rows of the matrix are read.
                    if (matrix.get(x, y))
                        pixels[offset + x] = 0xff000000; // 填充内容部分为黑色
                    else
                        pixels[offset + x] = 0xffffffff; // 填充非内容部分为白色
                }
            }
            Bitmap bitmap = Bitmap
                    .createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // setQRcode passes false, so there the barcode is shown without text.
            if (displayCode) {
                ruseltBitmap = showContent(bitmap, contentStr);
            } else {
                ruseltBitmap = bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return ruseltBitmap;
    }

    private static Bitmap showContent(Bitmap srcBitmap, String content) {
        if (TextUtils.isEmpty(content) || srcBitmap == null)
            return null;
        Bitmap ruseltBitmap = null;
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(20);
        int measureWidth = (int) p.measureText(content); // 字的长度
        Paint.FontMetrics fm = p.getFontMetrics();
        int measureHight = (int) (fm.bottom - fm.top); // 字的高度
        // Stretches the text horizontally to the bitmap width; for example, 900 px over a 300 px
        // measured string gives a scale of 3.0.
        p.setTextScaleX((float) srcBitmap.getWidth() / measureWidth); // 根据字的长度自动缩放
        // Adds room for two text heights below the barcode; the text baseline sits one text height
        // below the bars.
        ruseltBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight() + measureHight * 2, Bitmap.Config.ARGB_4444);
        Canvas cas = new Canvas();
        cas.setBitmap(ruseltBitmap);
        cas.drawColor(Color.WHITE);
        cas.drawBitmap(srcBitmap, 0, 0, null); // 画入图片
        int heightX = srcBitmap.getHeight() + measureHight; // 第二个画入的y
        // The text starts a tenth of the width in, for example at x = 90 for a 900 px barcode.
        cas.drawText(content, srcBitmap.getWidth() / 10, heightX, p); // 画入第二个内容
        cas.save();
        cas.restore();
        return ruseltBitmap;
    }
    private void valide(String bar_code) {
        //会员核销--短时效条形码 --验证条形码使用
        HashMap<String,Object>ParamsMap = new HashMap<>();
        ParamsMap.put("bar_code",bar_code);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/otp/verify"), ParamsMap, new
                ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse body) {

                    }
                    @Override
                    public void onError(LzyResponse body) {
                        toast(body.errmsg);
                    }

                    @Override
                    public void onFilure(String info) {
                        toast(info);
                    }
                });
    }
}
