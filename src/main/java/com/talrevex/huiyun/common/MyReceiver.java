/*
 * Receives JPush broadcasts and dispatches on the action string. A registration broadcast stores
 * the device id and asks the main screen to send it. A notification arrival parses its JSON extra
 * and saves the jump id and module to shared preferences. A tap on the notification later reads
 * those saved values and either jumps at once through BusiJumpCommon or starts the splash screen
 * with them, so opening relies on an earlier arrival having stored them; otherwise both read as
 * empty strings. Other actions are only logged.
 */
package com.talrevex.huiyun.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.model.PushModel;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {//拿到 registrationID 请求自己的业务服务器

        // Any exception is caught and logged, including one from a null bundle or an unparsable
        // extra. The broadcast then ends after that log line.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs first for every action, so its loop over the extras happens even
            // for unhandled actions.
            LogUtil.E(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.E(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // The flag reads 0 when unset, and this receiver never writes it, so every
                // registration broadcast repeats the save and send until other code changes the
                // flag. sendDevice is called on MainActivity.mainActivity directly; when that is
                // null, the exception reaches the catch below after the id is already saved.
                if (SPUtils.getInt(context, "isFistSendDevice", 0) == 0) {//保存极光后发送设备号，第一次取得registrationID时 发送设备号
                    SPUtils.saveString(context, "x-cos-meta-device", regId);
                    MainActivity.mainActivity.sendDevice();
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.E(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.E(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.E(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // The EXTRA string must be JSON matching PushModel. The two values are saved so
                // that the later NOTIFICATION_OPENED broadcast, a separate intent, can read them,
                // and a newer notification overwrites those of an older one.
                PushModel mPushModel= new Gson().fromJson(intent.getStringExtra("cn.jpush.android.EXTRA"),
                        PushModel.class);
                SPUtils.saveString(context,"dump_id",mPushModel.getDump_id());
                SPUtils.saveString(context,"dump_module",mPushModel.getDump_module());
                LogUtil.E("intentdump_id==="+intent.getStringExtra("cn.jpush.android.EXTRA"));
                LogUtil.E("dump_id==="+mPushModel.getDump_id());
                LogUtil.E("dump_module==="+mPushModel.getDump_module());

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.E(TAG, "[MyReceiver] 用户点击打开了通知");
                LogUtil.E("DUMPID===" + SPUtils.getString(context,"dump_id",""));
                LogUtil.E("DUMPMODULE===" + SPUtils.getString(context,"dump_module",""));
                // If the main screen is alive and not finishing, it jumps directly, from the main
                // screen (some routes start without NEW_TASK). If it is finishing, nothing happens.
                if(MainActivity.mainActivity!=null){
                    if(!MainActivity.mainActivity.isFinishing()){
                        LogUtil.E("已存在进行跳转===");
                        BusiJumpCommon.jump(MainActivity.mainActivity,SPUtils.getString(context,"dump_id",""),
                                SPUtils.getString(context,"dump_module",""));
                    }
                }else{//不存在跳转至Splash 再跳至具体Activity
                    // With no main screen, the splash screen receives the saved values plus isdump
                    // 1. NEW_TASK lets the start work from the receiver's context.
                    Intent mintent = new Intent(context, SplashActivity.class);
                    mintent.putExtra("dump_id",SPUtils.getString(context,"dump_id",""));
                    mintent.putExtra("dump_module",SPUtils.getString(context,"dump_module",""));
                    mintent.putExtra("isdump",1);
                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mintent);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.E(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This is false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.E(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.E(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtil.E(TAG, "[MyReceiver] onReceive failed for " + intent.getAction() + ": " + e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra key. The notification id is read as an int and the connection
        // change as a boolean, and all other keys use the untyped get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds nothing to the output and only logs. A malformed
                // one logs a parse error, and the loop moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.E(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each inner JSON field gets its own line tagged with the outer key, so
                        // {"dump_id":"5"} appends key:cn.jpush.android.EXTRA, value: [dump_id -
                        // 5].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.E(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
