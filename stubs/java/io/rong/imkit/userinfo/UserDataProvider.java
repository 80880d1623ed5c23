// Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.UserDataProvider), which no registry here
// serves: the app's source of the names and portraits of users the kit doesn't know yet.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        /** The user's info, or null when the app will give it later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
