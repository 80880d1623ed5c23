/*
 * Holds static setters that place MainActivity's nine service and presenter dependencies.
 * injectMembers assigns nothing, so each field keeps its default until its own setter is called.
 * Each setter stores the given object into a single field without any check.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IMainPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class MainInjector
    implements MembersInjector<MainActivity>
{


    @Override
    public void injectMembers(final MainActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setWxService(final MainActivity instance, final IWxSupport wxService) {
        instance.wxService = wxService;
    }

    public static void setRouterService(final MainActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setPopupService(final MainActivity instance, final IPopSupport popupService) {
        instance.popupService = popupService;
    }

    public static void setMainPresenter(final MainActivity instance, final IMainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }

    public static void setLoginService(final MainActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setImSupport(final MainActivity instance, final IImSupport imSupport) {
        instance.imSupport = imSupport;
    }

    /**
     * Takes the same IPopSupport type as setPopupService but writes the separate iPopString field.
     * Both setters must be called for both fields to be set, and the two fields may hold the same
     * object or different ones.
     */
    public static void setIPopString(final MainActivity instance, final IPopSupport iPopString) {
        instance.iPopString = iPopString;
    }

    public static void setDiamondService(final MainActivity instance, final IDiamondSupport diamondService) {
        instance.diamondService = diamondService;
    }

    public static void setCheckService(final MainActivity instance, final ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
