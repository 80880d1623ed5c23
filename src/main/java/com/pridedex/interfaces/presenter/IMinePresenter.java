/*
 * Java presenter contract extending IBasePresenter. Exactly three members return a value:
 * loadWallet returns a float, loadSignedAvatar a String and getClient a User. Every other member
 * returns void, so its outcome cannot come back as a return value.
 */
package com.pridedex.interfaces.presenter;

import com.pridedex.interfaces.base.IBasePresenter;
import com.pridedex.interfaces.entities.User;

// Java: callers read getClient() as the property "client".
public interface IMinePresenter extends IBasePresenter {
    void wxRegister();

    void refreshClient();

    void loadBanner(int type);

    void requestInviteList();

    void requestWithdraw();

    float loadWallet();

    String loadSignedAvatar();

    User getClient();

    void getCertifyStatus();

    void getCouponNumber();

    void getMomentNumber();

    void getAvatarFrame();

    void getTaskList();

    void getSettings();

    void getPenalizeList();
}
