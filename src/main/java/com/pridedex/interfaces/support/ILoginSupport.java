/*
 * Java contract around the signed-in session. Getters return the User, tokens, ids, Setting, sex,
 * avatar, a target user and a diamond good. The is-methods return boolean flags, and the remaining
 * calls log in, log out, refresh or initialise. Only initOssSingle and onLoginSuccess return a
 * Single<Boolean>.
 */
package com.pridedex.interfaces.support;

import com.pridedex.interfaces.callback.IBaseCallback;
import com.pridedex.interfaces.entities.ClientEntity;
import com.pridedex.interfaces.entities.DiamondGoodsBean;
import com.pridedex.interfaces.entities.LoginEntity;
import com.pridedex.interfaces.entities.Setting;
import com.pridedex.interfaces.entities.User;

import io.reactivex.Single;

// Java: Kotlin callers use the getters both as calls (getToken()) and as properties (token).
public interface ILoginSupport {
    void doLogout();

    User getClient();

    /**
     * getConversationState, getUserInfo and getCertifyStatus return void, so Kotlin cannot read
     * them as properties despite the get prefix.
     */
    void getConversationState();

    String getImToken();

    Setting getSetting();

    /**
     * Returns void, unlike getDiamondGood, which returns a DiamondGoodsBean.
     */
    void getTargetDiamondGood();

    /**
     * The matching setter is named setTheTargetDiamondGood rather than setDiamondGood, so Kotlin
     * reads diamondGood as a read-only property.
     */
    DiamondGoodsBean getDiamondGood();

    int getSex();

    /**
     * Together with setTargetUser, Kotlin sees targetUser as a read-write property.
     */
    ClientEntity getTargetUser();

    String getToken();

    String getUserId();

    String getOpenId();

    void getUserInfo();

    void getVideoStatus(String targetUserId);

    Single<Boolean> initOssSingle();

    boolean isAuditMode();

    boolean isAutoLogin();

    boolean isIdCardAuth();

    boolean isLoggedIn();

    boolean isPromotion();

    boolean isRealFemalePeople();

    boolean isRealPeople();

    boolean isShowBindPhone();

    /**
     * Together with setTCMode, Kotlin exposes a read-write property named isTCMode.
     */
    boolean isTCMode();

    boolean isVisitorMode();

    boolean isWhiteFemale();

    void loginWithPwd(String phone, String pwd);

    void loginWithWx(String code);

    /**
     * Takes the LoginEntity and a code, and returns a Single<Boolean> that emits one value or an
     * error.
     */
    Single<Boolean> onLoginSuccess(LoginEntity loginBean, String code);

    void logout();

    void reLogin();

    void refreshClient();

    /**
     * Reports through an IBaseCallback<Boolean>, whereas refreshClient returns nothing.
     */
    void refreshClientForRegister(IBaseCallback<Boolean> callback);

    void refreshIMClient(String clientId);

    void registerWx(String code);

    void setTargetUser(ClientEntity clientEntity);

    void updateUserInfo(User user);

    void initOss();

    void setTheTargetDiamondGood(DiamondGoodsBean bean);

    void setTCMode(boolean tcMode);

    String getAvatar();

    String getToken2();

    void getCertifyStatus();
}
