/*
 * Shows a stored-value card's payment QR code and keeps it current. initCreat reads the card id
 * and calls getInfo. On success getInfo fills balance, card number, checkda and the QR bitmap,
 * sets isRun, and only then starts TimeThread and the WebSocket from initWS. TimeThread ticks
 * mHandler every second, which calls again when CalendarUtil.getCurrentTimeSecond() returns 0;
 * WsListener applies pushed code refreshes and payment results on the UI thread. isRun, checkda
 * and showCardId are shared by the HTTP callbacks, the socket thread and the timers, and onDestroy
 * clears isRun and the thread fields to end both loops.
 */
package com.talrevex.huiyun.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardCodeResultActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardPayRecordActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AgainCodeModel;
import com.talrevex.huiyun.model.SendShopCardCodeWS;
import com.talrevex.huiyun.model.ShopCardCodeResultModel;
import com.talrevex.huiyun.model.UserCardFirstModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.BindShopCardUnBindDialog;
import com.talrevex.huiyun.view.dialog.QrcodeInvalidTipsDialog;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Credentials;

/**
 * 储值卡使用码
 */
public class ShopCardCodeActivity extends BaseActivity {

    /**
     * Holds the live instance from initCreat until onDestroy sets it back to null.
     */
    public static ShopCardCodeActivity shopCardCodeActivity;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_card_id_grey)
    TextView tv_card_id_grey;
    @BindView(R.id.tv_show_no)
    TextView tv_show_no;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.img_qcode)
    ImageView img_qcode;
    @BindView(R.id.lin_show_no)
    LinearLayout lin_show_no;
    @BindView(R.id.tv_timedate)
    TextView tv_timedate;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;
    @BindView(R.id.anima_iv)
    ImageView anima_iv;
    private String cardId;
    private int cardType;
    private String balanceStr;
    private String showCardId;
    /**
     * Token returned by the card request and by refresh messages; again() posts it to get a new
     * cipher text, so it is null until getInfo succeeds.
     */
    private String checkda;

    private TimeThread timeThread;
    private TimeDateThread timeDateThread;
    /**
     * Sleep multiplier for TimeThread in seconds; 1 gives a 1000 ms tick.
     */
    private int loopTime = 1;


    /**
     * Set only after getInfo succeeds and cleared in onDestroy; TimeThread loops while it is true,
     * and WsListener drops messages and disconnect events once it is false.
     */
    private boolean isRun = false;

    private WebSocket ws;
    private boolean isFirstConnectWs = true;
    /**
     * Carries user_id and card_no; filled in initWS and sent as JSON each time the socket
     * connects.
     */
    private SendShopCardCodeWS sendBeanCode = new SendShopCardCodeWS();
    private QrcodeInvalidTipsDialog qrcodeInvalidTipsDialog;//二维码失效,请重新获取

    /**
     * Latest QR bitmap, recycled in onDestroy.
     */
    private Bitmap mBitmap;

    @Override
    public void initCreat() {
        shopCardCodeActivity = this;
        setBarTitleRight("消费明细");
        cardId = getIntent().getStringExtra("cardId");
        cardType = getIntent().getIntExtra("cardType", 0);
        // Created once so onDisconnected can check isShowing and avoid stacking a second copy.
        qrcodeInvalidTipsDialog = new QrcodeInvalidTipsDialog(ct);
        // The first request must finish before the refresh timer and the socket start, because
        // both depend on the checkda and card number it returns.
        getInfo();

        anima();

        // The date clock does not depend on the card request, so it starts right away.
        timeDateThread = new TimeDateThread();
        timeDateThread.start();
    }

    /**
     * Slides anima_iv 900 px down over 5000 ms and back up, forever; REVERSE makes every other
     * pass run backwards instead of jumping to the start.
     */
    private void anima() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;


        TranslateAnimation mShowAction = new TranslateAnimation(
                0.0f, 0.0f, 0.0f, 900.0f);
        mShowAction.setDuration(5000);
        mShowAction.setRepeatCount(Animation.INFINITE);//设置重复次数
        mShowAction.setRepeatMode(Animation.REVERSE);
        anima_iv.setAnimation(mShowAction);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_card_code;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡使用码";
    }

    /**
     * tv_card_type opens the unbind dialog, tv_bar_right the payment records, and tv_unbind the
     * recharge screen with the cached balance and the KgMoneyNo preference (empty when unset);
     * tapping the QR image fetches a new code.
     */
    @OnClick({R.id.tv_card_type, R.id.tv_show_no, R.id.tv_bar_right, R.id.tv_unbind, R.id.img_qcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_no://点击显示卡号
                getCardNo();
                break;
            case R.id.tv_card_type:
                new BindShopCardUnBindDialog(ct, cardId).show();
                break;
            case R.id.tv_bar_right:
                startActivity(new Intent(ct, ShopCardPayRecordActivity.class)
                        .putExtra("cardNo", cardId));
                break;
            case R.id.tv_unbind://充值,圈存
                startActivity(new Intent(ct, KGCFRechargeOutActivity.class)
                        .putExtra("cardNo", cardId)
                        .putExtra("isRecharge", true)
                        .putExtra("balanceStr", balanceStr)
                        .putExtra("kgNo", SPUtils.getString(ct, "KgMoneyNo", "")));
                break;

            case R.id.img_qcode:
                again();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check also covers the case where getInfo never succeeded, so no bitmap was
        // made.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
        mHandler.removeCallbacks(timeThread);
        timeThread = null;
        shopCardCodeActivity = null;

        // Clearing isRun before the disconnect below makes onDisconnected return early, so the
        // invalid-code dialog is not shown while closing; it also ends TimeThread after its
        // current sleep.
        isRun = false;
        if (ws != null) {
            ws.disconnect();
            ws = null;
        }
        mTimeHandler.removeCallbacks(timeDateThread);
        // TimeDateThread loops only while this field still refers to it, so nulling it stops that
        // thread after its next sleep.
        timeDateThread = null;
    }

    /**
     * 点击显示卡号
     */
    private void getCardNo() {
        // Reveals the number with its last five characters in tv_card_id and the rest greyed: for
        // "6225001234567" the grey part is "62250012" and the highlight "34567". The type label
        // shows only when cardType is 1.
        tv_show_no.setVisibility(View.GONE);
        lin_show_no.setVisibility(View.GONE);
        tv_card_type.setVisibility(cardType == 1 ? View.VISIBLE : View.GONE);
        try {
            tv_card_id_grey.setText(showCardId.substring(0, showCardId.length() - 5));
            tv_card_id.setText(showCardId.substring(showCardId.length() - 5));
        } catch (Exception e) {
            // Reached when substring throws, e.g. for a number shorter than five characters or a
            // null one before getInfo returns; the whole value then goes into tv_card_id.
            tv_card_id.setText(showCardId);
        }
    }

    /**
     * 第一次请求
     */
    private void getInfo() {
        // The waiting dialog is dismissed in each of the three callbacks, so it closes whether the
        // request succeeds, returns an error or fails.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", getUserIds());
        maps.put("card_id", cardId);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card"), maps, new ChildResponseCallback<LzyResponse<UserCardFirstModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserCardFirstModel> response) {
                WaitingUtil.getInstance().diss();

                balanceStr = response.data.getBalance() + "";
                tv_balance.setText("余额：" + response.data.getBalance() + "元");
                showCardId = response.data.getCard_no();
                checkda = response.data.getCheckda();
                setQRcode(response.data.getCipher_text());
                // isRun must be true before TimeThread starts, or its do-while would stop after
                // the first tick.
                isRun = true;
                timeThread = new TimeThread();
                timeThread.start();
                // initWS reads showCardId, so it has to run after that field is set above.
                initWS();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);
            }
        });
    }

    /**
     * 点击二维码再次刷新二维码
     */
    private void again() {
        // Sends the current checkda; the response only replaces the QR image, leaving balance and
        // checkda unchanged.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("checkda", checkda);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/again/cipher_text"), maps, new ChildResponseCallback<LzyResponse<AgainCodeModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<AgainCodeModel> response) {
                setQRcode(response.data.getCipher_text());
            }

            @Override
            public void onError(LzyResponse response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String s) {
                toast(s);
            }
        });
    }

    /**
     * 生成二维码并显示
     */
    public void setQRcode(String iamgeUrl) {
        // Encodes the cipher text as a 500 by 500 px QR image; getInfo, again and socket refresh
        // messages all call this, each replacing the image shown.
        mBitmap = CodeUtils.createImage(iamgeUrl, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = msg.what;
            switch (index) {

            }
        }
    };

    /**
     * 建立WebSocket连接
     */
    public void initWS() {
        sendBeanCode.setUser_id(getUserIds());
        sendBeanCode.setCard_no(showCardId);
        try {
            // connectAsynchronously returns at once and reports through WsListener; 20000 is the
            // connect timeout in milliseconds, and the caught IOException comes from creating the
            // socket.
            ws = new WebSocketFactory().createSocket(BaseUtil.onBaseHost("wss://api.example/v3/app/user/card2"), 20000)
                    .setFrameQueueSize(1)//发送数据缓冲(避免占用太多内存)
                    .addHeader("Authorization", Credentials.basic("YOUR_WS_USER", "YOUR_WS_PASSWORD"))//设置授权
                    .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                    .addListener(new WsListener())//发送消息
                    .connectAsynchronously();//异步连接
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks run on the socket library's threads, so every view change is posted with
     * runOnUiThread.
     */
    public class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.E("socket接受数据==" + text);
            // After onDestroy clears isRun, late frames are ignored.
            if (!isRun) {
                return;
            }
            if (text != null && text.length() > 0) {
                Gson gson = new Gson();
                final ShopCardCodeResultModel bean = gson.fromJson(text, ShopCardCodeResultModel.class);
                if (bean != null) {
                    if (bean.getErrcode() == 0) {
                        ((Activity) ct).runOnUiThread(new Runnable() {
                            public void run() {
                                // Flag "1" is a refresh carrying a new code, card number, balance
                                // and checkda; any other flag is treated as a finished payment and
                                // opens the result screen with the amount and merchant name.
                                if (bean.getData().getFlag().equals("1")) {//刷新二维码
                                    balanceStr = bean.getData().getBalance() + "";
                                    tv_balance.setText("余额：" + bean.getData().getBalance() + "元");
                                    showCardId = bean.getData().getCard_no();
                                    checkda = bean.getData().getCheckda();
                                    setQRcode(bean.getData().getCipher_text());
                                } else {// 消费成功
                                    balanceStr = bean.getData().getBalance() + "";
                                    tv_balance.setText("余额：" + bean.getData().getBalance() + "元");
                                    startActivity(new Intent(ct, ShopCardCodeResultActivity.class)
                                            .putExtra("getPay_money", bean.getData().getPay_money())
                                            .putExtra("getMerchant_name", bean.getData().getMerchant_name())
                                    );
                                }
                            }
                        });
                    } else {//错误
                        ((Activity) ct).runOnUiThread(() -> toast(bean.getErrmsg()));
                        // A non-zero errcode closes the screen after posting its message as a
                        // toast.
                        finish();
                        LogUtil.E(bean.getErrmsg());
                    }
                } else {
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
            // Sends user_id and card_no as soon as the handshake completes; sendMsg is the only
            // place that writes to this socket.
            sendMsg();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            LogUtil.E("连接错误：" + exception.getMessage());
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.E("断开连接");
            // A drop while the screen is live means pushed updates stop, so the invalid-code
            // dialog is shown; drops caused by onDestroy are skipped here.
            if (!isRun) {
                return;
            }
            ((Activity) ct).runOnUiThread(new Runnable() {
                public void run() {
                    if (!qrcodeInvalidTipsDialog.isShowing()) {
                        qrcodeInvalidTipsDialog.show();
                    }
                }
            });

        }
    }

    private void sendMsg() {
        // Skipped when initWS failed to create the socket or onDestroy has already cleared it.
        if (ws != null) {
            Gson gson = new Gson();
            String msg = gson.toJson(sendBeanCode);
            LogUtil.E("socket发送数据==" + msg);
            ws.sendText(msg);
        }
    }

    class TimeThread extends Thread {
        @Override
        public void run() {
            // The do-while posts at least one tick even if isRun is cleared during the first
            // sleep; each tick goes to mHandler on the main thread.
            do {
                try {
                    Thread.sleep(loopTime * 1000);//暂停loopTime秒，单位毫秒
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } while (isRun);
        }
    }

    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                try {
                    // Exceptions from this check or from starting the request are swallowed, so
                    // one failed tick does not stop later ones.
                    if (CalendarUtil.getCurrentTimeSecond() == 0) {
                        again();

                    }
                } catch (Exception e) {

                }
            }
        }

    };

    /**
     * 显示当前日期
     */
    class TimeDateThread extends Thread {
        @Override
        public void run() {
            // Ticks once a second until onDestroy nulls timeDateThread or a newer thread replaces
            // it.
            do {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    mTimeHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (timeDateThread == this);
        }
    }

    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // mTimeHandler is created with the activity on the main thread, so the view
                    // can be updated here; errors are only logged.
                    tv_timedate.setText(getTime());
                } catch (Exception e) {
                    LogUtil.E("e==" + e.getMessage());
                }
            }
        }
    };

    /**
     * Formats the time in GMT+8 as month-day, three spaces, hour:minute:second. MONTH is
     * zero-based, hence the +1, and only seconds are zero-padded, so 5 March 09:07:03 gives "3-5
     * 9:7:03".
     */
    public String getTime() {
        Calendar ca = Calendar.getInstance();
        ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(ca.get(Calendar.MONTH) + 1) + "-"//月
                + String.valueOf(ca.get(Calendar.DAY_OF_MONTH))//日
                + "   "
                + String.valueOf(ca.get(Calendar.HOUR_OF_DAY))//时
                + ":"
                + String.valueOf(ca.get(Calendar.MINUTE))//分
                + ":"
                + new Formatter().format("%02d", ca.get(Calendar.SECOND)).toString();//秒
    }

}
