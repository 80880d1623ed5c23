/*
 * Serves as Dagger's members injector for RandomMatchActivity while injectMembers itself sets
 * nothing. The router, the randomMatchPresenter field and the login and IM services are placed
 * only by their static setters. Each setter assigns its argument as given, null included. Until a
 * setter is called, its field keeps its default value.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IRandomPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class RandomMatchInjector
    implements MembersInjector<RandomMatchActivity>
{


    @Override
    public void injectMembers(final RandomMatchActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setRouterService(final RandomMatchActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setRandomMatchPresenter(final RandomMatchActivity instance, final IRandomPresenter randomMatchPresenter) {
        instance.randomMatchPresenter = randomMatchPresenter;
    }

    public static void setLoginService(final RandomMatchActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setImService(final RandomMatchActivity instance, final IImSupport imService) {
        instance.imService = imService;
    }
}
