/*
 * Holds process-wide mutable static values that other classes read and write directly: a selected
 * contact phone, a temporary contact list, counts, points, coordinates and flags. Each starts at
 * zero, empty or null when the class loads, and nothing here persists them.
 */
package com.talrevex.huiyun.common;

import com.talrevex.huiyun.model.MoreContactModel;
import com.talrevex.huiyun.model.UserIdModel;

import java.util.List;

public class CommonConstans {
    public static String SELECT_CONTACT_PHONE="";//选中的联系人电话
    public static List<MoreContactModel> addList=null;//添加联系人临时存储联系人
    public static int MYCARDNUM = 0;
    public static int MYBEANNUM = 0;
    public static int MYCOUPONNUM = 0;//优惠券数目
    public static UserIdModel.NewCoupon newCoupon = null;
    public static float CARD_POINT = 0;
    public static float CARD_STORE_POINT = 0;

    public static int ERRORHANDNUM = 5;
    public static double LAT=0;//纬度
    public static double LNG = 0;//经度
    public static int isExitReplaceIcon = 0;
}
