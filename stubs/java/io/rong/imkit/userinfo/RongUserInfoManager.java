// Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.RongUserInfoManager), which no registry here
// serves: names and portraits the app gives for user ids, kept in memory; a change redraws the
// chat screens. An unknown id is asked of the app's UserInfoProvider once.
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mUsers = new ConcurrentHashMap<>();
    private final Set<String> mAsked = ConcurrentHashMap.newKeySet();
    private UserDataProvider.UserInfoProvider mProvider;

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

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider) {
        mProvider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo user = mUsers.get(userId);
        if (user == null && mProvider != null && mAsked.add(userId)) {
            user = mProvider.getUserInfo(userId);
            if (user != null) {
                mUsers.put(userId, user);
            }
        }
        return user;
    }
}
