/*
 * Opens the shop card screen or the money screen, putting a gesture-password screen in front when
 * the user has turned that on.
 */
package com.talrevex.huiyun.common;

import android.content.Context;
import android.content.Intent;

import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.utils.SPUtils;

public class CommonJump {
    public static void jumpToMyShopCardActivity(Context context){
        // The preference is false when absent. When it is true, SetHandPwdActivity opens with a
        // type code instead of the target screen.
        if (SPUtils.getBoolean(context, "is_use_hand_pwd", false)) {//是否需要手势密码
            context.startActivity(new Intent(context,
                    SetHandPwdActivity.class).putExtra(
                    "type", 3));
        } else {//不需要
            context.startActivity(new Intent(context,
                    MyShopCardActivity.class));
        }
    }

    public static void jumpToKGMoneyActivity(Context context){
        // This is the same check as above, but type 5 tells the password screen this route apart
        // from the shop card's type 3.
        if (SPUtils.getBoolean(context, "is_use_hand_pwd", false)) {
            context.startActivity(new Intent(context,
                    SetHandPwdActivity.class).putExtra(
                    "type",
                    5));
        } else {
            context.startActivity(new Intent(context,
                    KGMoneyActivity.class));
        }
    }
}
