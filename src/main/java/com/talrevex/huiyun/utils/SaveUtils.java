/*
 * Saves a login result: the user id, phone and OTP token go into SPUtils preferences, four flags
 * are set to true, and the bean count is copied into the static CommonConstans.MYBEANNUM, which
 * this call does not persist.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;

import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.model.UserIdModel;

/**
 * @Description: 保存数据
 */
public class SaveUtils {
	//保存登录信息
	public static void saveLoginSuccessData(Context context,UserIdModel model){
		SPUtils.saveString(context,"userid",model.getUser_id());
		SPUtils.saveString(context,"userPhone",model.getMobile());
		SPUtils.saveString(context,"userOtpToken",model.getOtp_token());

		SPUtils.saveBoolean(context,"loginRefersh",true);
		SPUtils.saveBoolean(context,"loginRefershShopCard",true);
		CommonConstans.MYBEANNUM=model.getBean();
		SPUtils.saveBoolean(context,"isshowbuycardtips",true);
		SPUtils.saveBoolean(context,"isRefershWebView",true);
	}
}
