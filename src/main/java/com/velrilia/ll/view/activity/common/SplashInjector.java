/*
 * Acts as Dagger's members injector for SplashActivity, though injectMembers assigns nothing. The
 * four dependencies are set only through the static setters: the welcomePresenter field, the
 * router, the login service and iAppConfigSupport. Each setter stores its argument into exactly
 * one field without checks. A field stays at its default until its setter is called.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.ISplashPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class SplashInjector
    implements MembersInjector<SplashActivity>
{


    @Override
    public void injectMembers(final SplashActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setWelcomePresenter(final SplashActivity instance, final ISplashPresenter welcomePresenter) {
        instance.welcomePresenter = welcomePresenter;
    }

    public static void setRouterService(final SplashActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setLoginService(final SplashActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setAppConfigSupport(final SplashActivity instance, final IAppConfigSupport iAppConfigSupport) {
        instance.iAppConfigSupport = iAppConfigSupport;
    }
}
