/*
 * Fills the dependency fields of a LoginNewActivity under Dagger's MembersInjector contract.
 * injectMembers produces each dependency by calling a static factory method with a newly
 * constructed ServiceModule or PresenterModule. It then hands the result to the matching static
 * inject method, which only assigns one field. The seven fields are set in a fixed order:
 * wxService, routerService, loginService, loginCodePresenter, imService, iAppConfigSupport and
 * appVersionService.
 */
package com.velrilia.ll.view.activity.login;

import com.pridedex.interfaces.presenter.ILoginCodePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import com.velrilia.ll.MyApp;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_LoginCodePresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.ServiceModule_AppConfigSupportFactory;
import com.velrilia.ll.module.ServiceModule_AppVersionServiceFactory;
import com.velrilia.ll.module.ServiceModule_ImServiceFactory;
import com.velrilia.ll.module.ServiceModule_LoginServiceFactory;
import com.velrilia.ll.module.ServiceModule_RouterServiceFactory;
import com.velrilia.ll.module.ServiceModule_WxServiceFactory;

import dagger.MembersInjector;

public final class LoginNewActivityInjector
    implements MembersInjector<LoginNewActivity>
{


    @Override
    public void injectMembers(LoginNewActivity instance) {
        // Each line builds its own ServiceModule around MyApp.instance, read at that moment, so no
        // module object is shared between dependencies. Calling injectMembers again overwrites
        // every field with whatever the factories return on that call.
        injectWxService(instance, ServiceModule_WxServiceFactory.wxService(new ServiceModule(MyApp.instance)));
        injectRouterService(instance, ServiceModule_RouterServiceFactory.routerService(new ServiceModule(MyApp.instance)));
        injectLoginService(instance, ServiceModule_LoginServiceFactory.loginService(new ServiceModule(MyApp.instance)));
        // PresenterModule is built with no argument, so this presenter gets no application object
        // from here, unlike the ServiceModule-based dependencies.
        injectLoginCodePresenter(instance, PresenterModule_LoginCodePresenterFactory.loginCodePresenter(new PresenterModule()));
        injectImService(instance, ServiceModule_ImServiceFactory.imService(new ServiceModule(MyApp.instance)));
        injectAppConfigService(instance, ServiceModule_AppConfigSupportFactory.appConfigSupport(new ServiceModule(MyApp.instance)));
        injectAppVersionService(instance, ServiceModule_AppVersionServiceFactory.appVersionService(new ServiceModule(MyApp.instance)));
    }

    /**
     * The static setters write the activity fields directly, so those fields must be accessible
     * from this package; each can also be called alone to set a single dependency.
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
     * The method keeps the AppConfigService name, while its parameter and the field it writes are
     * named iAppConfigSupport.
     */
    public static void injectAppConfigService(LoginNewActivity instance, IAppConfigSupport iAppConfigSupport) {
        instance.iAppConfigSupport = iAppConfigSupport;
    }

    public static void injectAppVersionService(LoginNewActivity instance, IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }

}
