/*
 * Gathers static helpers used across the app. They build backend and websocket addresses from one
 * base address, read device and version data, and format phone numbers, prices and dates. Others
 * check the network, make deep copies by serialization and open the dialer. The only shared state
 * they touch is CommonConstans.MYBEANNUM, which initMyBeanNum lowers.
 */
package com.talrevex.huiyun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.common.Constants;

import org.xutils.common.util.MD5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 公共工具方法
 */
public class BaseUtil {

    /**
     * The backend's base address: the system property huiyun.base_url, else Constants.URlS.BASE_URL.
     * Runs and tests point it at the stand-in on this machine.
     */
    public static String getBaseUrl() {
        return System.getProperty("huiyun.base_url", Constants.URlS.BASE_URL);
    }

    //接口地址，path 可带或不带开头的 "/"
    public static String getUrL(String path) {
        // Strips one leading slash, so "/user/info" and "user/info" give the same address. A null
        // path throws.
        return getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    //websocket 地址：设了 huiyun.base_url 时换成它的协议与主机，路径不变
    public static String onBaseHost(String address) {
        // When the property is not set, the address comes back unchanged.
        if (System.getProperty("huiyun.base_url") == null) {
            return address;
        }
        String url = getUrL(address.substring(address.indexOf('/', address.indexOf("//") + 2)));
        // Only ws addresses get their scheme swapped. An http base becomes ws and an https base
        // becomes wss, since only the leading "http" is replaced.
        return address.startsWith("ws") ? url.replaceFirst("^http", "ws") : url;
    }

    //设备唯一标识
    public static String getUniqueID() {
        // Builds "35" followed by six digits, each the last digit of a Build field's length. For
        // example, a BRAND of length 7 adds "7".
        String devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        // Each int hash code is sign-extended to fill one 64-bit half of the UUID. Devices with
        // equal field lengths and the same fingerprint hash get the same id.
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no status_bar_height dimension.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //当前版本名
    public static String getVersion(Activity activity) {
        try {
            // Returns an empty string when the package cannot be found.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //服务器版本是否比本地版本新
    public static boolean compareVersions(String server, String local) {
        String[] s = server.split("\\.");
        String[] l = local.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". Parts compare as numbers, so "1.10"
        // is newer than "1.9". Equal versions give false, and a non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? Integer.parseInt(s[i].trim()) : 0;
            int b = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    //手机号中间四位隐藏
    public static String getMixPhone(String phone) {
        // Only 11-character input is masked; null and other lengths come back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // For example, "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    //字节数：中文算两个
    public static int getWordCount(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Characters above 255 count as 2, so "ab中" gives 4. A null string throws.
            count += s.charAt(i) > 255 ? 2 : 1;
        }
        return count;
    }

    //是否同时包含字母及数字
    public static boolean isLetterDigit(String s) {
        // Requires at least one ASCII letter and one digit, and nothing else: "abc123" passes,
        // while "abc" and "abc_1" fail.
        return s.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service is missing or no network is active.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showPermissionDenied(Context context) {
        ToastUtils.showShortToast(context, "没有权限，请手动授权");
    }

    public static String getDiskCachePath(Context context) {
        return context.getCacheDir().getPath();
    }

    //请求体 json
    public static String getJsonBody(Object model) {
        // Each call uses a new Gson. Fields serialize under their Java names, so a model field
        // such as pay_order_sn becomes that exact JSON key.
        return new Gson().toJson(model);
    }

    public static void setUserType(Context context, List<Integer> userType) {
        SPUtils.saveBean(context, "userType", userType);
    }

    //宽豆 + 现金价格
    public static String getPriceBeanStr(String bean, String purchasePrice) {
        // Empty, unparsable or zero prices show beans only: ("10", "0.00") gives "10宽豆" and ("10",
        // "5") gives "10宽豆+5元".
        if (purchasePrice == null || purchasePrice.equals("") || stringChangeDouble(purchasePrice) == 0) {
            return bean + "宽豆";
        }
        return bean + "宽豆+" + purchasePrice + "元";
    }

    public static CharSequence fixBeanPrice(int payBean, String orderAmount) {
        // Zero or negative beans give a cash-only "¥" price; any positive bean count goes through
        // getPriceBeanStr instead.
        if (payBean <= 0) {
            return "¥" + orderAmount;
        }
        return getPriceBeanStr(String.valueOf(payBean), orderAmount);
    }

    public static String twoPointValue(double value) {
        // Locale.CHINA keeps '.' as the decimal separator whatever the device locale is, so 3.5
        // always prints as "3.50".
        return String.format(Locale.CHINA, "%.2f", value);
    }

    //整数不带小数，其余保留两位
    public static String setPointValue(float value) {
        // Whole values drop their decimals: 3.0f gives "3", while 3.456f gives "3.46" through
        // twoPointValue.
        return value == (int) value ? String.valueOf((int) value) : twoPointValue(value);
    }

    public static double stringChangeDouble(String s) {
        try {
            // Any failure, including null or non-numeric text, yields 0.
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    //yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd
    public static String getCommonDateTime(String time) {
        // Keeps the first 10 characters: "2021-05-01 08:00:00" gives "2021-05-01". Shorter text
        // and null come back as they are.
        return time != null && time.length() >= 10 ? time.substring(0, 10) : time;
    }

    //yyyy-MM-dd... -> yyyy.MM.dd
    public static String getPointDate(String time) {
        // "2021-05-01 08:00:00" gives "2021.05.01", and null gives "".
        return getCommonDateTime(time) == null ? "" : getCommonDateTime(time).replace("-", ".");
    }

    //扣减本地宽豆
    public static void initMyBeanNum(int spentBean) {
        // Lowers the shared static count with no lower bound, so spending more than the balance
        // leaves it negative.
        CommonConstans.MYBEANNUM = CommonConstans.MYBEANNUM - spentBean;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        // Round-trips the list through Java serialization, so every element must be Serializable.
        // Any failure returns null instead of throwing. The copies are independent, so changing a
        // copied ShopCardListModel's count leaves the original unchanged.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            new ObjectOutputStream(bos).writeObject(src);
            return (List<T>) new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void drawUnderline(TextView textView) {
        // ORs in the underline flag so that the paint's existing flags stay set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static String md5Token(String phone) {
        // Returns the xUtils MD5 digest of the phone text.
        return MD5.md5(phone);
    }

    public static void callTel(Context context, String tel) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no CALL_PHONE permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
