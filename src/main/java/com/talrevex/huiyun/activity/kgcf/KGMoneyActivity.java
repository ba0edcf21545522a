/*
 * Shows a payment-code screen for the user's KGCF account: balance, a QR code drawn from server
 * cipher text, a card number that can be hidden, and a first-run guide overlay. initCreat reads
 * the stored account number and either shows a tips dialog or calls getInfo, which fills balance,
 * card number, checkda and the QR code and then opens a WebSocket. On connect the socket sends the
 * user id, and the server pushes either a fresh code or a payment result. The isRun flag gates
 * socket callbacks and the polling loop, and checkda lets again() fetch a new code.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardCodeResultActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AgainCodeModel;
import com.talrevex.huiyun.model.KGNOModel;
import com.talrevex.huiyun.model.SendShopCardCodeWS;
import com.talrevex.huiyun.model.ShopCardCodeResultModel;
import com.talrevex.huiyun.model.UserCardFirstModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.KGMoneyTipsDialog;
import com.talrevex.huiyun.view.dialog.QrcodeInvalidTipsDialog;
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

public class KGMoneyActivity extends BaseActivity {
    /**
     * Account number; an empty string means no account is known, which blocks the record screen
     * and leads to the tips dialog on start.
     */
    private String kgNo;
    private Bitmap mBitmap;
    private String showCardId;
    /**
     * isShowNo chooses between the real and masked card number; isRun becomes true after the first
     * successful getInfo and false in onDestroy.
     */
    private boolean isShowNo, isRun = false;
    private boolean isOpen;
    private WebSocket ws;
    /**
     * Polling interval in seconds for TimeThread, so 1 means one tick per second.
     */
    private int loopTime = 1;
    /**
     * Counts taps on the guide overlay; taps 1 to 3 move to the next image and the fourth closes
     * it.
     */
    private int guideNum = 0;
    ImageView img_qcode, img_open, img_guide1, img_guide2, img_guide3, img_guide4;
    RelativeLayout rel_no_data, rel_guide;
    TextView tv_balance, tv_card_id, tv_show_no;
    LinearLayout lin_show_no;
    View view_home_top;
    private TimeThread timeThread;
    private KGMoneyTipsDialog tipsDialog;
    private QrcodeInvalidTipsDialog qrcodeInvalidTipsDialog;
    /**
     * checkda comes from getInfo or a socket push and is the only input again() sends to get a new
     * cipher text.
     */
    private String cardId, balanceStr, checkda;
    /**
     * Static reference set in initCreat and cleared in onDestroy, so it is null whenever no
     * instance is alive.
     */
    public static KGMoneyActivity kgMoneyActivity;
    private boolean isFirstConnectWs = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kg_money;
    }

    @Override
    public void initCreat() {
        kgMoneyActivity = this;
        isOpen=true;
        // Sizes the top spacer to the status bar height so content starts below it.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        kgNo = SPUtils.getString(ct, "KgMoneyNo", "");
        tipsDialog = new KGMoneyTipsDialog(ct, this);
        qrcodeInvalidTipsDialog = new QrcodeInvalidTipsDialog(ct);
        // With no stored number the tips dialog is shown first. The dialog gets this activity, and
        // opening() can create the account and then call getInfo.
        if (kgNo.equals("")) {
            tipsDialog.show();
        } else {
            // The waiting indicator is dismissed in every getInfo callback, whether it succeeds,
            // errors or fails.
            WaitingUtil.getInstance().show((Activity) ct);
            getInfo();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before fetching, so each time it is set it causes only one refresh.
        if (SPUtils.getBoolean(ct, "KgcfMoneyRefersh", false)) {
            SPUtils.saveBoolean(ct, "KgcfMoneyRefersh", false);
            WaitingUtil.getInstance().show((Activity) ct);
            getInfo();
        }
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_record:
                // Record history needs an account number, so the tap does nothing until one
                // exists.
                if (!kgNo.equals("")) {
                    startActivity(new Intent(ct, KGCFRecordActivity.class).putExtra("kgcfNo", kgNo));
                }
                break;
            case R.id.tv_show_no:
                isShowNo = !isShowNo;
                // Flips visibility first, then getCardNo redraws both the toggle label and the
                // card text from the new state.
                getCardNo();
                break;
            case R.id.rel_bac:
                finish();
                break;
            case R.id.rel_my_coupon:
                startActivity(new Intent(ct, MyCouponActivity.class));
                break;
            case R.id.rel_my_shopcard:
                startActivity(new Intent(ct, MyShopCardActivity.class));
                break;
            case R.id.rel_my_bean:
                startActivity(new Intent(ct, ExchangeBeanActivity.class));
                break;
            case R.id.img_rule:
                startActivity(new Intent(ct, KGCFRuleActivity.class));
                break;
            // The no-data panel doubles as a retry button that runs getInfo again.
            case R.id.rel_no_data:
                WaitingUtil.getInstance().show((Activity) ct);
                getInfo();
                break;
            case R.id.lin_recharge:
                startActivity(new Intent(ct, KGCFChoiseRechargeActivity.class)
                        .putExtra("kgNo", kgNo));
                break;
            case R.id.lin_out:
                startActivity(new Intent(ct, KGCFRechargeOutActivity.class)
                        .putExtra("isRecharge", false)
                        .putExtra("balanceStr", balanceStr)
                        .putExtra("kgNo", kgNo));
                break;
            case R.id.rel_guide:
                guideChange();
                break;
            case R.id.img_qcode:
                // Tapping the code asks the server for a new cipher text using the current
                // checkda.
                again();
                break;
            case R.id.img_open:
                // Only the balance text is masked. balanceStr still holds the real value for the
                // withdrawal screen.
                isOpen=!isOpen;
                img_open.setImageResource(isOpen? R.mipmap.icon_kgcf_open_balance:R.mipmap.icon_kgcf_close_balance);
                tv_balance.setText(isOpen?balanceStr:"****");
                break;
        }
    }

    private void guideChange() {
        guideNum++;
        if (guideNum == 1) {
            img_guide1.setVisibility(View.GONE);
            img_guide2.setVisibility(View.VISIBLE);
        } else if (guideNum == 2) {
            img_guide2.setVisibility(View.GONE);
            img_guide3.setVisibility(View.VISIBLE);
        } else if (guideNum == 3) {
            img_guide3.setVisibility(View.GONE);
            img_guide4.setVisibility(View.VISIBLE);
        } else {
            // Saving the flag stops getInfo from showing the overlay again on later visits.
            SPUtils.saveBoolean(ct, "KgcfGuide", true);
            rel_guide.setVisibility(View.GONE);
        }
    }


    /**
     * Creates the account on the server. On success it keeps the returned number only in kgNo and
     * goes straight to getInfo, which dismisses the waiting indicator. Any error closes the
     * screen.
     */
    public void opening() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/opening"), map, new ChildResponseCallback<LzyResponse<KGNOModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<KGNOModel> response) {
                kgNo = response.data.getKgcf_no();
                getInfo();
            }

            @Override
            public void onError(LzyResponse<KGNOModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
                finish();
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
                finish();
            }
        });
    }

    /**
     * Loads balance, card number, checkda and cipher text for the user. Success is the only path
     * that sets isRun and opens the WebSocket, so the live updates start only after a first good
     * load.
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/qr/code"), map, new ChildResponseCallback<LzyResponse<UserCardFirstModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserCardFirstModel> response) {
                WaitingUtil.getInstance().diss();
                rel_no_data.setVisibility(View.GONE);
                // Appending an empty string turns whatever type getBalance returns into text,
                // which is reused for the balance display and the withdrawal extra.
                balanceStr = response.data.getBalance() + "";
                tv_balance.setText(balanceStr);
                showCardId = response.data.getCard_no();
                checkda = response.data.getCheckda();
                setQRcode(response.data.getCipher_text());
                isRun = true;
                initWS();
                // The guide overlay starts on its first image only if it has never been finished.
                if (!SPUtils.getBoolean(ct, "KgcfGuide", false)) {
                    rel_guide.setVisibility(View.VISIBLE);
                    img_guide1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                errorNetWork();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                errorNetWork();
                toast(msg);
            }
        });
    }

    /**
     * Shows the retry panel and puts a dash placeholder in place of the balance.
     */
    private void errorNetWork() {
        rel_no_data.setVisibility(View.VISIBLE);
        tv_balance.setText("——");
    }

    public void setQRcode(String code) {
        // Encodes the cipher text as a 500 by 500 pixel QR bitmap; mBitmap keeps the latest one so
        // onDestroy can recycle it.
        mBitmap = CodeUtils.createImage(code, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
    }

    /**
     * Fetches a replacement cipher text for the current checkda. On error only a toast is shown
     * and the old QR image stays.
     */
    private void again() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("checkda", checkda);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/again/cipher_text"), map, new ChildResponseCallback<LzyResponse<AgainCodeModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<AgainCodeModel> response) {
                setQRcode(response.data.getCipher_text());
            }

            @Override
            public void onError(LzyResponse response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /*************************************************************
     * ***********************************************************
     * <p>
     *
     *  WebSocket
     */
    public void initWS() {
        // The user id must be set before connecting because onConnected serialises this object as
        // the first message.
        sendBeanCode.setUser_id(getUserIds());
        if (ws != null) {
            // Listeners are removed before the old socket is dropped, so its disconnect cannot
            // reach WsListener and open the invalid-code dialog.
            ws.clearListeners();
            ws.disconnect();
        }
        try {
            // Connects in the background with a 20000 ms timeout and a frame queue of one, sending
            // a basic Authorization header. Results arrive through WsListener on a socket thread.
            ws = new WebSocketFactory()
                    .createSocket(BaseUtil.onBaseHost("wss://api.example/v2/app/kgcf/qr/socket"), 20000)
                    .setFrameQueueSize(1)
                    .addHeader("Authorization", Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD"))
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outgoing socket payload, filled with the user id in initWS and sent as JSON by sendMsg.
     */
    private SendShopCardCodeWS sendBeanCode = new SendShopCardCodeWS();

    //发送
    private void sendMsg() {
        // Sending is skipped when no socket exists.
        if (ws != null) {
            String s = new Gson().toJson(sendBeanCode);
            LogUtil.E("socket发送数据==" + s);
            ws.sendText(s);
        }
    }

    /**
     * 接收
     */
    public class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            // Runs on the socket thread, so any view changes below are posted with runOnUiThread.
            super.onTextMessage(websocket, text);
            LogUtil.E("socket接受数据");
            // Messages after onDestroy or before a first successful load are ignored.
            if (!isRun) {
                return;
            }
            if (text != null && text.length() > 0) {
                final ShopCardCodeResultModel bean = new Gson().fromJson(text, ShopCardCodeResultModel.class);
                if (bean != null) {
                    if (bean.getErrcode() == 0) {
                        //成功
                        ((Activity) ct).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Flag "1" means the server issued a new code: balance, card
                                // number, checkda and QR image are all replaced. Any other flag is
                                // treated as a finished payment: the balance is updated and the
                                // result screen opens with the amount and merchant name.
                                if (bean.getData().getFlag().equals("1")) {
                                    balanceStr = bean.getData().getBalance() + "";
                                    tv_balance.setText(balanceStr);
                                    showCardId = bean.getData().getCard_no();
                                    checkda = bean.getData().getCheckda();
                                    setQRcode(bean.getData().getCipher_text());
                                } else {
                                    balanceStr = bean.getData().getBalance() + "";
                                    tv_balance.setText(balanceStr);
                                    startActivity(new Intent(ct, ShopCardCodeResultActivity.class)
                                            .putExtra("getPay_money", bean.getData().getPay_money())
                                            .putExtra("getMerchant_name", bean.getData().getMerchant_name()));
                                }
                            }
                        });

                    } else {
                        // A non-zero errcode shows the server message and closes the screen.
                        toast(bean.getErrmsg());
                        finish();
                        LogUtil.E(bean.getErrmsg());
                    }
                } else {
                    // A null parse result also closes the screen.
                    toast("json数据错误");
                    finish();
                    LogUtil.E("json数据错误");
                }
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            LogUtil.E("连接成功");
            // The user id is sent as soon as the connection is up.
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
            // Disconnects after onDestroy, or from a socket whose listeners were cleared, do not
            // reach this point, so only an unexpected drop of the live connection shows the
            // dialog.
            if (!isRun) {
                return;
            }
            ((Activity) ct).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check stops repeated drops from stacking several dialogs.
                    if (!qrcodeInvalidTipsDialog.isShowing()) {
                        qrcodeInvalidTipsDialog.show();
                    }
                }
            });
        }
    }


    private void getCardNo() {
        // Both texts come from isShowNo, so the label and card number always change together.
        tv_show_no.setText(isShowNo ? "隐藏" : "显示");
        tv_card_id.setText(isShowNo ? showCardId : "卡号已隐藏****");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the last QR bitmap only when it still exists and is not already recycled.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
        mHandler.removeCallbacks(timeThread);
        timeThread = null;
        kgMoneyActivity = null;
        // Clearing isRun before disconnecting makes the final onDisconnected return early and ends
        // the TimeThread loop after its current sleep.
        isRun = false;
        if (ws != null) {
            ws.disconnect();
            ws = null;
        }
    }

    /**
     * 轮询查询时间
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what equal to 1 are handled. Exceptions from the time check are
            // swallowed, so one failed tick does not stop later ones.
            if (msg.what == 1) {
                try {
                    // A new code is requested only on the tick where
                    // CalendarUtil.getCurrentTimeSecond() returns 0. With one tick per second, the
                    // check is expected to pass about once in each run of 60 ticks.
                    if (CalendarUtil.getCurrentTimeSecond() == 0) {
                        again();
                    }
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * Background ticker that posts a what=1 message to mHandler every loopTime seconds, so the
     * time check runs on the main thread.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            // The do-while posts at least one message even if isRun is already false. After that
            // it loops until isRun is cleared, for example one tick every 1000 ms while loopTime
            // is 1.
            do {
                try {
                    Thread.sleep(loopTime * 1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (isRun);
        }
    }


}
