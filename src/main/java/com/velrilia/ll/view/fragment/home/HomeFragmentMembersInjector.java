/*
 * Fills six fields of a HomeFragment, including its WebApi, from javax.inject providers kept from
 * construction on. injectMembers pulls one value from each provider and passes it to the matching
 * static setter. Whether that value is new or shared is decided by each provider's binding. Each
 * static setter can also be called by itself to set just one field.
 */
package com.velrilia.ll.view.fragment.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IHomePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Only the providers are held; no dependency exists until injectMembers calls get.
   */
  private final Provider<WebApi> webApiProvider;
  private final Provider<IRouterManager> routerServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;
  private final Provider<IHomePresenter> homePresenterProvider;
  private final Provider<IUpdateAppSupport> appVersionServiceProvider;

  public HomeFragmentMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider,
      Provider<IHomePresenter> homePresenterProvider,
      Provider<IUpdateAppSupport> appVersionServiceProvider) {
    // Providers are stored as given; a null one surfaces only as a failure inside injectMembers.
    this.webApiProvider = webApiProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The order is fixed: web API first and app-version service last. If any get throws, the
    // fields assigned before it keep their values and the rest stay as they were.
    injectWebApi(instance, webApiProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
    injectAppVersionService(instance, appVersionServiceProvider.get());
  }

  /**
   * The setter assigns the fragment's field directly, so that field must be reachable from this
   * package; null is accepted and stored.
   */
  public static void injectWebApi(HomeFragment instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectRouterService(HomeFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(HomeFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(HomeFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectHomePresenter(HomeFragment instance, IHomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectAppVersionService(HomeFragment instance,
      IUpdateAppSupport appVersionService) {
    instance.appVersionService = appVersionService;
  }
}
