/*
 * Assigns a SquareFragment's web API, square presenter, router, IOssSupport, login and check
 * dependencies, each through its own static method that writes one field. The setters are
 * independent and unordered, do no validation, and overwrite any earlier value.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.ISquarePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class SquareFragmentInjector {
    /**
     * Calling with a null instance throws NullPointerException before anything is stored; a null
     * webApi leaves the field null.
     */
    public static void injectWebApi(SquareFragment instance, WebApi webApi) {
        instance.webApi = webApi;
    }

    public static void injectSquarePresenter(SquareFragment instance, ISquarePresenter squarePresenter) {
        instance.squarePresenter = squarePresenter;
    }

    public static void injectRouterService(SquareFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectOssService(SquareFragment instance, IOssSupport ossService) {
        instance.ossService = ossService;
    }

    public static void injectLoginService(SquareFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectCheckService(SquareFragment instance, ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
