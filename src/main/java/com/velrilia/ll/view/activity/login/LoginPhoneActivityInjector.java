package com.velrilia.ll.view.activity.login;

import com.pridedex.interfaces.presenter.ILoginPhonePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import dagger.MembersInjector;

/**
 * Fills the four service and presenter fields of LoginPhoneActivity from static module factories.
 */
public final class LoginPhoneActivityInjector
    implements MembersInjector<LoginPhoneActivity>
{


    @Override
    public void injectMembers(LoginPhoneActivity instance) {
        // Each provider is called once per injectMembers call, in this fixed order.
        injectRouterService(instance, RouterServiceModule_ProvideRouterServiceFactory.provideRouterService());
        injectLoginService(instance, LoginServiceModule_ProvideLoginServiceFactory.provideLoginService());
        // The presenter here comes from provideRegisterPresent, typed as ILoginPhonePresenter. It
        // is a different provider from the one LoginNewActivity uses.
        injectLoginCodePresenter(instance, LoginPresenterModule_ProvideRegisterPresentFactory.provideRegisterPresent());
        injectAppVersionService(instance, AppVersionServiceModule_ProvideAppVersionServiceFactory.provideAppVersionService());
    }

    /**
     * These static setters write the field directly, so they can set a single dependency without
     * running the full injection.
     */
    public static void injectRouterService(LoginPhoneActivity instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectLoginService(LoginPhoneActivity instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectLoginCodePresenter(LoginPhoneActivity instance, ILoginPhonePresenter loginCodePresenter) {
        instance.loginCodePresenter = loginCodePresenter;
    }

    public static void injectAppVersionService(LoginPhoneActivity instance, IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }

}
