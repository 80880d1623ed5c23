/*
 * Decides whether an app code is whitelisted by looking it up in a set that is parsed once, on
 * first use, from the package meta-data.
 */
package com.velrilia.ll.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pridedex.base.mvp.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * App codes whose users skip the consumption and greeting checks. The list is the package's
 * meta-data APPCODE_WHITELIST (comma separated); a package without it whitelists nobody.
 */
public class WhitelistManager {

    /**
     * Null until codes() first runs, then the parsed set for the rest of the process, even when
     * that set is empty.
     */
    private static Set<String> codes;

    public static boolean check(String appcode) {
        // Null or empty codes are rejected before the meta-data is read.
        if (appcode == null || appcode.isEmpty()) {
            return false;
        }
        return codes().contains(appcode);
    }

    /**
     * Synchronized so that concurrent first calls parse the meta-data only once.
     */
    private static synchronized Set<String> codes() {
        if (codes == null) {
            codes = new HashSet<>();
            Context context = BaseApplication.getAppContext();
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Object value = info.metaData == null ? null : info.metaData.get("APPCODE_WHITELIST");
                if (value != null) {
                    // The meta-data value may be of any type and is read through toString. Entries
                    // are trimmed and blanks are dropped, so " a, ,b " gives a and b.
                    for (String code : value.toString().split(",")) {
                        if (!code.trim().isEmpty()) {
                            codes.add(code.trim());
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        return codes;
    }
}
