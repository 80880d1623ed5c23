package com.pridedex.base.utils;

import android.content.Context;

/**
 * The app update dialog for one server version. The arguments go to UpdateDialog in its order:
 * link is the APK to download; downloadPageUrl fills the title slot, which the dialog keeps but
 * does not show.
 */
public class CheckVersionUtils extends UpdateDialog {

    public CheckVersionUtils(Context context, String link, String downloadPageUrl, String remark,
            String version, boolean forcedToUpdate, String saveDir) {
        super(context, link, downloadPageUrl, remark, version, forcedToUpdate, saveDir);
    }

    /**
     * Static, so a caller can decide before building a dialog. The rule itself is UpdateDialog's.
     */
    public static boolean shouldShowUpdate(String version, boolean forceUpdate) {
        return UpdateDialog.shouldShowUpdate(version, forceUpdate);
    }
}
