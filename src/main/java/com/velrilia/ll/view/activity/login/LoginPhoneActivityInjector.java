/*
 * Fills the four dependency fields of a LoginPhoneActivity under Dagger's MembersInjector
 * contract: routerService, loginService, loginCodePresenter and appVersionService. injectMembers
 * gets each value from a static factory, giving it a new ServiceModule built on MyApp.instance, or
 * a new PresenterModule for the presenter. It passes the value to a static setter that only writes
 * the field.
 */
package com.velrilia.ll.view.activity.login;

import com.pridedex.interfaces.presenter.ILoginPhonePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import com.velrilia.ll.MyApp;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_PhoneLoginPresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.ServiceModule_AppVersionServiceFactory;
import com.velrilia.ll.module.ServiceModule_LoginServiceFactory;
import com.velrilia.ll.module.ServiceModule_RouterServiceFactory;

import dagger.MembersInjector;

public final class LoginPhoneActivityInjector
    implements MembersInjector<LoginPhoneActivity>
{


    @Override
    public void injectMembers(LoginPhoneActivity instance) {
        injectRouterService(instance, ServiceModule_RouterServiceFactory.routerService(new ServiceModule(MyApp.instance)));
        injectLoginService(instance, ServiceModule_LoginServiceFactory.loginService(new ServiceModule(MyApp.instance)));
        // The value comes from the phone-login factory and is typed ILoginPhonePresenter, while
        // the setter and field keep the loginCodePresenter name.
        injectLoginCodePresenter(instance, PresenterModule_PhoneLoginPresenterFactory.phoneLoginPresenter(new PresenterModule()));
        injectAppVersionService(instance, ServiceModule_AppVersionServiceFactory.appVersionService(new ServiceModule(MyApp.instance)));
    }

    /**
     * The setters assign fields directly, so those fields must be reachable from this package.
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
