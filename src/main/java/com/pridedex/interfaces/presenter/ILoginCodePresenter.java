/*
 * Three login variants return an RxJava 2 Single of Boolean: a token-based one with three strings,
 * a phone-and-code one with four, and a visitor one with none. Callers get each result by
 * subscribing. The other eight calls return nothing and take at most two strings or a Context.
 */
package com.pridedex.interfaces.presenter;

import android.content.Context;
import com.pridedex.interfaces.base.IBasePresenter;

// Java: LoginNewActivity passes nullable strings to login(), which LoginCodePresenter declares non-null.
public interface ILoginCodePresenter extends IBasePresenter {
    void loginWx();

    void updateDevice(String channelId, String channelType);

    void loginPwd(String phone, String pwd);

    io.reactivex.Single<Boolean> login(String token, String inviteCode, String channel);

    io.reactivex.Single<Boolean> login(String phone, String code, String inviteCode, String channel);

    io.reactivex.Single<Boolean> loginByVisitor();

    void requestCode(String phone);

    void getTemporaryToken(String channelId, String channelType);

    void getNicknameAndSubmit();

    void customerService(Context context);

    void fastLogin();
}
