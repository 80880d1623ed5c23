/*
 * Sets the dependencies of a DelistingDateFragment with one static method per field, each
 * assigning its argument directly. The methods share no state and touch separate fields, so call
 * order does not matter, and a repeated call just overwrites the earlier value.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IDelistingDatePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class DelistingDateFragmentInjector {
    /**
     * A null instance throws NullPointerException; a null webApi is stored as is and leaves the
     * field empty.
     */
    public static void injectWebApi(DelistingDateFragment instance, WebApi webApi) {
        instance.webApi = webApi;
    }

    public static void injectRouterService(DelistingDateFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectOssService(DelistingDateFragment instance, IOssSupport ossService) {
        instance.ossService = ossService;
    }

    public static void injectLoginService(DelistingDateFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectDelistingDatePresenter(DelistingDateFragment instance, IDelistingDatePresenter delistingDatePresenter) {
        instance.delistingDatePresenter = delistingDatePresenter;
    }
}
