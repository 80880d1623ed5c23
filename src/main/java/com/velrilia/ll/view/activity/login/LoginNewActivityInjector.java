package com.velrilia.ll.view.activity.login;

import com.pridedex.interfaces.presenter.ILoginCodePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

/**
 * Assigns LoginNewActivity's seven dependencies from static module factories.
 */
public final class LoginNewActivityInjector
    implements MembersInjector<LoginNewActivity>
{


    @Override
    public void injectMembers(LoginNewActivity instance) {
        // Each field is filled in the order listed, one provider call per field, every time
        // injectMembers runs.
        injectWxService(instance, AppServiceModule_ProvideWxApiFactory.provideWxApi());
        injectRouterService(instance, RouterServiceModule_ProvideRouterServiceFactory.provideRouterService());
        injectLoginService(instance, LoginServiceModule_ProvideLoginServiceFactory.provideLoginService());
        // The login presenter comes from provideLoginPresent, typed as ILoginCodePresenter. The
        // phone screen uses provideRegisterPresent instead.
        injectLoginCodePresenter(instance, LoginPresenterModule_ProvideLoginPresentFactory.provideLoginPresent());
        injectImService(instance, AppServiceModule_ProvideImServiceFactory.provideImService());
        injectAppConfigService(instance, AppServiceModule_ProvideAppConfigServiceFactory.provideAppConfigService());
        injectAppVersionService(instance, AppVersionServiceModule_ProvideAppVersionServiceFactory.provideAppVersionService());
    }

    /**
     * Each setter is a plain field write with no null check. Whatever the provider returns,
     * including null, is stored as is.
     */
    public static void injectWxService(LoginNewActivity instance, IWxSupport wxService) {
        instance.wxService = wxService;
    }

    public static void injectRouterService(LoginNewActivity instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectLoginService(LoginNewActivity instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectLoginCodePresenter(LoginNewActivity instance, ILoginCodePresenter loginCodePresenter) {
        instance.loginCodePresenter = loginCodePresenter;
    }

    public static void injectImService(LoginNewActivity instance, IImSupport imService) {
        instance.imService = imService;
    }

    /**
     * The target field is named iAppConfigSupport, although the method says AppConfigService.
     */
    public static void injectAppConfigService(LoginNewActivity instance, IAppConfigSupport iAppConfigSupport) {
        instance.iAppConfigSupport = iAppConfigSupport;
    }

    public static void injectAppVersionService(LoginNewActivity instance, IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }

}
