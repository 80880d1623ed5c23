/*
 * Supplies Dagger with a members injector for OnlineActivity whose injectMembers does nothing. The
 * router, presenter and login service fields are filled only through the three static setters.
 * Each setter assigns its argument directly, with no null check.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IOnlinePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class OnlineInjector
    implements MembersInjector<OnlineActivity>
{


    @Override
    public void injectMembers(final OnlineActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setRouterService(final OnlineActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setOnlinePresenter(final OnlineActivity instance, final IOnlinePresenter onlinePresenter) {
        instance.onlinePresenter = onlinePresenter;
    }

    public static void setLoginService(final OnlineActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }
}
