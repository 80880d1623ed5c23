/*
 * Static helpers for app-wide needs: reading the installed version name and comparing dotted
 * version strings, reading stored user fields and flags through the static preferences wrapper,
 * screen size, time formatting, count abbreviation and click throttling. The click checks share
 * the static lastClickTime, so isFastClick, isFastClickWithin and isRapidClick all measure against
 * the same last accepted click. Context helpers unwrap ContextWrapper chains to reach an Activity.
 * Intent helpers open the dialer or a browser page, and check whether any activity handles a URI
 * scheme.
 */
package com.pridedex.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 工具类
 *
 * @class AppUtils.java
 */
public class AppUtils {

    /**
     * Time in ms of the last click accepted by isFastClick or isFastClickWithin; it is only
     * updated when a click is not judged fast.
     */
    public static long lastClickTime;

    /**
     * 获取app的版本号
     */
    public static String getAppVersionName(Context context) {
        // Stays empty if the package lookup throws, which isUpdateNeeded then treats as version 0.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前用户的手机号
     */
    public static String getSystemUserPhone(){
        // These user getters only read preferences; the values must have been stored under the
        // same keys elsewhere.
        return com.blankj.utilcode.util.SPStaticUtils.getString("system_user_phone");
    }

    public static String getSystemUserAvatar(){
        return com.blankj.utilcode.util.SPStaticUtils.getString("system_user_avatar");
    }

    /**
     * 获取当前用户的姓名
     */
    public static String getSystemUserName(){
        return com.blankj.utilcode.util.SPStaticUtils.getString("system_user_name");
    }

    public static String getSystemUserId(){
        return com.blankj.utilcode.util.SPStaticUtils.getString("system_user_id");
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 获取制定范围的随机数
     *
     * @return 不包含maxNum，最小包含minNum
     */
    public static int randomInt(int minNum, int maxNum) {
        Random random = new Random();
        // Range width as a float; nextFloat is in [0,1), so the truncated offset falls in
        // 0..after-1. E.g. min 5, max 10: after is 5, nextFloat 0.99 gives 4.95, cast to 4, result
        // 9.
        float after = maxNum - minNum;
        int num = minNum + ((int) (random.nextFloat() * (after)));
        System.out.println(num);
        return num;
    }

    /**
     * Empty method used as the no-op cancel listener by showInstallDialog.
     */
    public static void placeholder() {
    }

    public static String formatHourMinute(long timestamp) {
        // Formatted in the default time zone; a new SimpleDateFormat per call means no formatter
        // instance is shared between threads.
        DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(new Date(timestamp));
    }

    public static String formatTime(long timestamp, String formatTemplate) {
        // A null or empty template falls back to month-day hour:minute.
        if (formatTemplate == null || formatTemplate.isEmpty()) {
            formatTemplate = "MM-dd HH:mm";
        }
        DateFormat df = new SimpleDateFormat(formatTemplate);
        return df.format(new Date(timestamp));
    }

    /**
     * Walks the ContextWrapper base-context chain until an Activity is found. It returns null for
     * a null context or for a chain that ends in a non-Activity context, such as the application
     * context.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context context, String phoneNumber) {
        // A null or empty number returns without launching; ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call.
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }

    /**
     * Abbreviates by powers of 1000: exponent is the floor of log10 and exponent/3 picks the
     * suffix. E.g. 1234567: exponent 6, idx 2, 1.234567 formats as 1.2 plus M. Below 1000 the
     * exponent is under 3, so the value is printed with grouping, e.g. 999. For 0, log10 is
     * negative infinity and the int cast gives a negative exponent. Negative values give NaN,
     * which casts to 0. Both are printed plainly.
     */
    public static String formatCount(Number count) {
        char[] s = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long n = count.longValue();
        int exponent = (int) Math.floor(Math.log10(n));
        int idx = exponent / 3;
        if (exponent >= 3 && idx < 7)
            return new DecimalFormat("#0.0")
                    .format(n / Math.pow(10, idx * 3)) + s[idx];
        else
            return new DecimalFormat("#,##0").format(n);
    }

    /**
     * Checks only the lower-cased ending, so a name that merely ends in those letters without a
     * dot also matches.
     */
    public static boolean isImageFile(String fileName) {
        if (fileName.toLowerCase().endsWith("jpg")
                || fileName.toLowerCase().endsWith("jpeg")
                || fileName.toLowerCase().endsWith("png")) {
            return true;
        }
        return false;
    }

    public static Boolean shouldTrigger(String key, Long interval) {
        // Only a non-empty key and a positive interval can trigger. The last trigger time is
        // stored per key in preferences, so the throttle survives restarts. E.g. interval 60000
        // and last 100000: at 150000, 90000 > 100000 fails; at 170000, 110000 > 100000 passes and
        // the new time is stored.
        if (!TextUtils.isEmpty(key) && interval>0) {
            // 如果重复触发时间间隔大于间隔长度，则可以触发，并记录当前时间戳
            long current = System.currentTimeMillis();
            long last =  com.blankj.utilcode.util.SPStaticUtils.getLong (key, (long) 0);
            if (current - interval > last) {
                com.blankj.utilcode.util.SPStaticUtils.put(key, System.currentTimeMillis());
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static void resetMessageFlags() {
        // Writes zero and false under three message-related preference keys.
        com.blankj.utilcode.util.SPStaticUtils.put("msg_unread_count", 0);
        com.blankj.utilcode.util.SPStaticUtils.put("is_video_conversation", false);
        com.blankj.utilcode.util.SPStaticUtils.put("check_notify_win", false);
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one is reported fast and does not move
        // lastClickTime. E.g. accepted at 0, taps at 600 and 1200: 600 is fast, 1200 is accepted.
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule as isFastClick with a caller-chosen window; because lastClickTime is shared, a
     * click accepted here also restarts the window for the other checks.
     */
    public static boolean isFastClickWithin(int timeSpan) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < timeSpan) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isActivityDestroyed(Context context){
        Activity activity = getActivity(context);
        // True when no Activity is found in the context chain, or when it is finishing or
        // destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 是否需要升级App
     *
     * @param context 上下文
     * @param versionNumber 版本号
     */
    public static boolean isUpdateNeeded(Context context, String versionNumber) {
        // Versions are compared by deleting the dots and parsing the digits as one integer, e.g.
        // current 1.2.0 becomes 120 and 1.3.0 becomes 130, so 120 < 130 means an update is needed.
        // An empty string or one without a dot counts as 0, and a parse failure returns false.
        try {
            String appVersion = getAppVersionName(context);
            int upgradeVersion = 0;
            int currentVersion = 0;
            if (!versionNumber.isEmpty() && versionNumber.contains(".")) {
                upgradeVersion = Integer.parseInt(versionNumber.replace(".", ""));
            }
            if (!appVersion.isEmpty() && appVersion.contains(".")) {
                currentVersion = Integer.parseInt(appVersion.replace(".", ""));
            }
            if (currentVersion < upgradeVersion) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否版本低于
     *
     * @param version1 版本1
     * @param version2 版本2
     */
    public static boolean isVersionLower(String version1, String version2) {
        try {
            // An empty or null first version is always treated as lower. Otherwise the same
            // dot-stripping rule applies: 2.0.1 becomes 201 and 2.1.0 becomes 210, so 2.0.1 is
            // lower.
            if(TextUtils.isEmpty(version1)){
                return true;
            }
            int upgradeVersion = 0;
            int currentVersion = 0;

            if (!version2.isEmpty() && version2.contains(".")) {
                upgradeVersion = Integer.parseInt(version2.replace(".", ""));
            }
            if (!version1.isEmpty() && version1.contains(".")) {
                currentVersion = Integer.parseInt(version1.replace(".", ""));
            }

            if (currentVersion < upgradeVersion) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断app是否在前台显示
     */
    public static boolean isAppInForeground(Context context) {
        // Looks for a running process whose name equals this package name and whose importance is
        // foreground; a null process list means not in foreground.
        if (context == null) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (TextUtils.equals(packageName, appProcess.processName) && ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == appProcess.importance) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses a 500 ms window and shares lastClickTime with the other click checks.
     */
    public static boolean isRapidClick() {
        return isFastClickWithin(500);
    }

    public static String timeStamp2Date(long time, String format) {
        // Uses the default locale and time zone; unlike formatTime, an empty format is not
        // replaced by a default.
        return new java.text.SimpleDateFormat(format, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    public static boolean isIntervalTime(String key, long interval) {
        return IntervalUtils.isIntervalTime(key, interval);
    }

    public static boolean isAlipayInstalled(Context context) {
        // Installation is judged only by whether some activity resolves a view intent for this
        // scheme URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");    //调用支付宝支付的协议头
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static void showInstallDialog(Activity activity,int type,String content){
        // Confirm dialog whose confirm button opens a web page in the browser: type 0 picks the
        // first page and any other value the second. The cancel callback is the empty placeholder,
        // and the final false keeps the cancel button shown.
        new XPopup.Builder(activity)
                .asConfirm("温馨提示", content, "取消", "立即安装",new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if(type==0){
                            intent.setData(Uri.parse("https://m.alipay.com"));
                        }else{
                            intent.setData(Uri.parse("https://weixin.qq.com"));
                        }
                        activity.startActivity(intent);
                    }
                }, AppUtils::placeholder, false)
                .show();
    }
}
