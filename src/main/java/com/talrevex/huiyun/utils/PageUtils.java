/*
 * Maps a screen name to a fixed analytics page name and reports page start or end to JAnalytics,
 * and also reports click count events by ID. Both public methods read the "isFirstPrivacyPolicy"
 * boolean from SPUtils and send nothing unless it is true, so no analytics leave the app before
 * that flag is saved. A screen name with no mapping produces no page report, only a log line.
 * Calls for the same screen should pass the same activityName on start and on end so that both
 * resolve to one page name.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/**
 * @Description: 页面极光统计工具类
 */
public class PageUtils {

	 //极光页面统计
    public static void JPageRecord(Context context,String activityName,int startOrEnd){
        // Stays empty when no branch matches, and the empty value is what later suppresses the
        // report.
        String pageName = "";
        // activityName must not be null, since equals is called on it. Matching is exact and
        // case-sensitive, and the chain stops at the first equal name, so an earlier branch
        // decides the result for any name it lists. For example, "PayResultActivity" fails every
        // earlier test and yields "ShopCard-pay-ok". Some keys carry a suffix such as "-bzsm"
        // after the screen name, which lets one screen map to different pages depending on the
        // string the caller builds.
        if (activityName.equals("HomeFragment")) {
            pageName="Home";
        }else if (activityName.equals("MemberCardActivity")){
            pageName="home_dzhy";
        }else if (activityName.equals("MemberCodeActivity")){
            pageName="home_dzhy_kgvip";
        }else if (activityName.equals("UseRuleActivity")){
            pageName="VipCard-help";
        }else if (activityName.equals("UseRuleActivity-bzsm")){
            pageName="Yhq-help";
        }else if (activityName.equals("CardBagActivity")){
            pageName="home_kqb";
        }else if (activityName.equals("PayRecordActivity")){
            pageName="home_xfjl";
        }else if (activityName.equals("CouponRecommendActivity")){
            pageName="Yhq-Centre";
        }else if (activityName.equals("CouponFragment")){
            pageName="yhq";
        }else if (activityName.equals("CouponUseActivity")){
            pageName="yhq_syym";
        }else if (activityName.equals("ActiveFragment")){
            pageName="Activity";
        }else if (activityName.equals("ActiveInfoActivity")){
            pageName="Activity-xq";
        }else if (activityName.equals("ElectroPosterActivity")){
            pageName="Activity-hbxq";
        }else if (activityName.equals("QueryStoreActivity")){
            pageName="my_spcx";
        }else if (activityName.equals("ScanProInfoActivtiy")){
            pageName="my_spcx_smk_jg";
        }else if (activityName.equals("ScanningActivity")){
            pageName="my_spcx_smk";
        }else if (activityName.equals("LoginRegisterActivity")){
            pageName="enter";
        }else if (activityName.equals("PwdLoginActivity")){
            pageName="password_enter";
        }else if (activityName.equals("MyCouponActivity")){
            pageName="Yhq-my";
        }else if (activityName.equals("StoreCardListActivity")){
            pageName="ShopCard";
        }else if (activityName.equals("CardsConfirmOrdersActivity")){
            pageName="ShopCard-pay";
        }else if (activityName.equals("PayResultActivity")){
            pageName="ShopCard-pay-ok";
        }else if (activityName.equals("MyShopCardActivity")){
            pageName="ShopCard-my";
        }else if (activityName.equals("CardGiveActivity")){
            pageName="ShopCard-zs";
        }else if (activityName.equals("GiveInfoActivity")){
            pageName="ShopCard-zs-xx";
        }else if (activityName.equals("GiftRecordActivity")){
            pageName="ShopCard-zsjl";
        }else if (activityName.equals("GiftInfoActivity")){
            pageName="ShopCard-zsjl-xq";
        }else if (activityName.equals("BindShopCardActivity")){
            pageName="ShopCard-bd";
        }else if (activityName.equals("UseRuleActivity-dzczksy")){
            pageName="ShopCard-help";
        }else if (activityName.equals("ShoppingMallActivity")){
            pageName="KdStore";
        }else if (activityName.equals("GoodsInfoActivity")){
            pageName="KdStore-shp-xq";
        }else if (activityName.equals("TakeStoresActivity")){
            pageName="KdStore-qhmd-xz";
        }else if (activityName.equals("ChooisePayWayActivity")){
            pageName="KdStore-pay-xz";
        }else if (activityName.equals("ShoppingMallClassifyActivity")){
            pageName="KdStore-class";
        }else if (activityName.equals("MyShopOrdersActivity")){
            pageName="KdStore-order";
        }else if (activityName.equals("OrdersInfoActivity")){
            pageName="KdStore-orde-xq";
        }else if (activityName.equals("MyFragment")){
            pageName="My";
        }else if (activityName.equals("MemberCodeActivity")){
            pageName="VipCard";
        }else if (activityName.equals("ExchangeBeanActivity")){
            pageName="KdDh";
        }else if (activityName.equals("ExchangeResultActivity")){
            pageName="KdDh-ok";
        }else if (activityName.equals("UseRuleActivity-kdsygz")){
            pageName="Kd-help";
        }else if (activityName.equals("BeanUseRecordActivity")){
            pageName="KdJl";
        }else if (activityName.equals("ScanningActivity")){
            pageName="Sys";
        }else if (activityName.equals("ComfirmOrderActivity")){
            pageName="Sys-order";
        }else if (activityName.equals("ComfirmPayResultActivity")){
            pageName="Sys-pay-ok";
        }else if (activityName.equals("PayRecordActivity")){
            pageName="XfJl";
        }else if (activityName.equals("PayRecordInfoActivtiy")){
            pageName="XfJl-xq";
        }else if (activityName.equals("BeanCodeActivity")){
            pageName="KGpay";
        }else if (activityName.equals("StoreListActivity")){
            pageName="ShopList";
        }else if (activityName.equals("MemberInfoActivity")){
            pageName="MyData";
        }else if (activityName.equals("ForgetPwdActivity")){
            pageName="Password-reset";
        }else if (activityName.equals("SuccessStatueActivity-change")){
            pageName="Password-reset-ok";
        }else if (activityName.equals("MessageActivity")){
            pageName="News";
        }else if (activityName.equals("SettingActivity")){
            pageName="Set";
        }else if (activityName.equals("FeedBackActivity")){
            pageName="Set-wtfk";
        }else if (activityName.equals("AboutActivity")){
            pageName="Set-about";
        }else if (activityName.equals("ServeProtocolActivity")){
            pageName="Set-clause";
        }else if (activityName.equals("LoginRegisterActivity")){
            pageName="Registe-Login";
        }else if (activityName.equals("SuccessStatueActivity-reg")){
            pageName="Login-ok";
        }else if (activityName.equals("PwdLoginActivity")){
            pageName="Registe-password";
        }

        // The lookup above runs before this gate, but its result is used only once the flag is
        // true. A missing key reads as false, so a fresh install reports nothing.
        boolean isFirstPrivacyPolicy = SPUtils.getBoolean(context, "isFirstPrivacyPolicy",false);
        // The return happens before the page name is logged, so when the gate is closed only
        // "JPage return" appears.
        if (!isFirstPrivacyPolicy) {
            LogUtil.E("JPage return");
            return;
        }

        // This is logged even when pageName is empty, which makes an unmapped screen name visible
        // in the log.
        LogUtil.E("page name===" + pageName);
        if (!pageName.equals("")) {
            // Only the value 1 starts a page; 0, 2, a negative number or any other value is
            // treated as an end.
            if (startOrEnd == 1) {
                // onPageStart and onPageEnd receive the mapped name, not activityName, so the
                // names reported are the short codes from the chain above.
                JAnalyticsInterface.onPageStart(context, pageName);
            } else {
                JAnalyticsInterface.onPageEnd(context, pageName);
            }
        }
    }

    //点击事件
    public static void JPClick(Context context,String eventID){

        // This is the same privacy gate as in JPageRecord: when the flag is absent or false, the
        // click is only logged and then dropped.
        boolean isFirstPrivacyPolicy = SPUtils.getBoolean(context, "isFirstPrivacyPolicy",false);
        if (!isFirstPrivacyPolicy) {
            LogUtil.E("JPClick return");
            return;
        }
        // Each call sends one CountEvent named by eventID, which is passed through unchecked, with
        // no mapping table as there is for pages.
        JAnalyticsInterface.onEvent(context,new CountEvent(eventID));
    }
}
