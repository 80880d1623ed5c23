/*
 * Injects a HomeFindFragment's web API, router, login, IM, home presenter and app-update support
 * by assigning each argument to one field. The six static methods share no state, validate nothing
 * and can run in any order; calling one again overwrites the field.
 */
package com.velrilia.ll.view.fragment.find;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IHomePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import dagger.MembersInjector;

public final class HomeFindFragmentInjector {
    /**
     * A null instance causes a NullPointerException.
     */
    public static void injectWebApi(HomeFindFragment instance, WebApi webApi) {
        instance.webApi = webApi;
    }

    public static void injectRouterService(HomeFindFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectLoginService(HomeFindFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectImService(HomeFindFragment instance, IImSupport imService) {
        instance.imService = imService;
    }

    public static void injectHomePresenter(HomeFindFragment instance, IHomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

    /**
     * The IUpdateAppSupport argument lands in the field named appVersionService.
     */
    public static void injectAppVersionService(HomeFindFragment instance, IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }
}
