// Stand-in for RongCloud IMKit (io.rong.imkit.RongIM), which no registry here serves: the kit's
// static entry (init, connect, sign-out, user info).
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        IMCenter.init((Application) context.getApplicationContext(), appKey, enablePush);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * The isCacheUserInfo flag is ignored in this stub, whereas RongIM uses it to decide whether
     * the kit caches the user info it gets.
     */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void logout() {
        IMCenter.getInstance().logout();
    }

    public void disconnect() {
        IMCenter.getInstance().disconnect();
    }
}
