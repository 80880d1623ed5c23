package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IWebviewPresenter;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import dagger.MembersInjector;

/**
 * Dagger members injector for WebviewActivity whose injectMembers leaves the instance unchanged.
 * The presenter, the login service and the IUpdateAppSupport held in appVersionService are set
 * only by the three static setters. Each setter assigns its argument directly and overwrites any
 * earlier value.
 */
public final class WebviewInjector
    implements MembersInjector<WebviewActivity>
{


    @Override
    public void injectMembers(final WebviewActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setWebviewPresenter(final WebviewActivity instance, final IWebviewPresenter webviewPresenter) {
        instance.webviewPresenter = webviewPresenter;
    }

    public static void setLoginService(final WebviewActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setAppVersionService(final WebviewActivity instance, final IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }
}
