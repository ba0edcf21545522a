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
        // Parsed before the token check, so a missing or non-numeric userPhone throws even when no
        // token is stored.
        long userId =  Long.valueOf(SPUtils.getString(context, "userPhone",""));
        String str="";
        long otpcode=0  ;
        if (otpToken.equals("")){
            ToastUtils.showShortToast(context,"otp_token is empty");
        }else{
            str= PasscodeGenerator.generateTotpNum(otpToken);
            // For example, userId 2 and TOTP 123456 give 400123934.
            otpcode=  userId* 200000239L + Integer.valueOf(str);
            str=otpcode+"";
        }
       return  str ;

    }
}
