// Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.RongUserInfoManager), which no registry here
// serves: names and portraits the app gives for user ids, kept in memory; a change redraws the
// chat screens.
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mUsers = new ConcurrentHashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        mUsers.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().notifyChanged();
    }

    public UserInfo getUserInfo(String userId) {
        return userId == null ? null : mUsers.get(userId);
    }
}
