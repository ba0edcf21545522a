/*
 * Builds a numeric one-time code by adding the TOTP number for the stored "userOtpToken" to the
 * stored "userPhone" value multiplied by 200000239, and returns it as a string. If no token is
 * stored it shows a toast and returns an empty string.
 */
package com.talrevex.huiyun.utils.totp;

import android.content.Context;

import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;

/**
 * Function:生成OTPCode
 */
public class OTPUtils {
    public static String getOTPCode(Context context){
        String otpToken= SPUtils.getString(context, "userOtpToken", "");
        String str="";
        long otpcode=0  ;
        // Only an exact empty string counts as a missing token, since the default passed to
        // getString is "".
        if (otpToken.equals("")){
            ToastUtils.showShortToast(context,"otp_token is empty");
        }else{
            // A missing or non-numeric userPhone yields an empty code.
            long userId;
            try {
                // An empty stored value also makes Long.valueOf throw, so a missing phone takes
                // the same early return.
                userId =  Long.valueOf(SPUtils.getString(context, "userPhone",""));
            } catch (NumberFormatException e) {
                return "";
            }
            str= PasscodeGenerator.generateTotpNum(otpToken);
            // For example, userId 5 and a TOTP string "123456" give 5 * 200000239 + 123456 =
            // 1000124651.
            otpcode=  userId* 200000239L + Integer.valueOf(str);
            str=otpcode+"";
        }
       return  str ;

    }
}
