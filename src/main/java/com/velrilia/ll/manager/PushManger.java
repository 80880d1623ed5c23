package com.velrilia.ll.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pridedex.base.utils.AppConfigUtils;
import com.umeng.commonsdk.UMConfigure;

import org.apache.log4j.Logger;

/**
 * Umeng set-up for analytics and push. The app key and the push secret come from the package's
 * meta-data (UMENG_APPKEY, UMENG_MESSAGE_SECRET); without a key there is no push service, which is
 * logged and the SDK is left uninitialised.
 */
public class PushManger {

    private static final Logger logger = Logger.getLogger(PushManger.class);

    /**
     * Pre-initialisation, allowed before the user has agreed to the privacy policy.
     */
    public static void preInit(Context context) {
        String appKey = metaData(context, "UMENG_APPKEY");
        // metaData never returns null, so isEmpty covers every missing case; without a key preInit
        // is skipped.
        if (appKey.isEmpty()) {
            logger.warn("UMENG_APPKEY is not set: analytics and push are not available");
            return;
        }
        UMConfigure.preInit(context, appKey, AppConfigUtils.INSTANCE.getChannel());
    }

    /**
     * Full initialisation after the privacy agreement; push registration follows at the caller.
     */
    public static void init(Context context) {
        String appKey = metaData(context, "UMENG_APPKEY");
        if (appKey.isEmpty()) {
            logger.warn("UMENG_APPKEY is not set: push is not available");
            return;
        }
        // The grant goes in before init, because init is only reached after the user has agreed.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, appKey, AppConfigUtils.INSTANCE.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, metaData(context, "UMENG_MESSAGE_SECRET"));
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing bundle, a missing key and an unknown package all give "". toString covers
            // meta-data that the manifest stores as a number instead of a string.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
