/*
 * Sets up a SplashPresenter with five services: an IRouterManager kept in routerService, plus the
 * WX, web API, login and IM services. As in the other injectors that take IWxSupport, that
 * provider comes first in the constructor and is resolved first. Each provider is queried once per
 * injectMembers call, and a static helper assigns its result directly to the presenter field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<IWxSupport> wxServiceProvider;
  private final Provider<WebApi> webApiProvider;
  private final Provider<IRouterManager> routerServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public SplashPresenterMembersInjector(Provider<IWxSupport> wxServiceProvider,
      Provider<WebApi> webApiProvider, Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.wxServiceProvider = wxServiceProvider;
    this.webApiProvider = webApiProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Steps run wxService, webApi, routerService, loginService, imService. An exception at any get()
   * leaves the fields after it untouched and those before it already set.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectWxService(instance, wxServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWxService(SplashPresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(SplashPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * The only dependency in this injector that comes from the router package; it is written the
   * same way as the rest.
   */
  public static void injectRouterService(SplashPresenter instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(SplashPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SplashPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
