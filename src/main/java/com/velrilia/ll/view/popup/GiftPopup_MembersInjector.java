/*
 * Fills a GiftPopup's gift presenter, login, check and router fields from four providers. On each
 * call, injectMembers takes one value from each provider and hands it to the matching static
 * method, which only assigns that field. The static methods also let a caller set one field by
 * itself.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IGiftPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built GiftPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class GiftPopup_MembersInjector implements MembersInjector<GiftPopup> {
  private final Provider<IGiftPresenter> giftPresenterProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  /**
   * The providers are kept, not called, so dependencies are obtained only when a popup is
   * injected.
   */
  public GiftPopup_MembersInjector(Provider<IGiftPresenter> giftPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.giftPresenterProvider = giftPresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(GiftPopup instance) {
    // Every call asks each provider again, so injecting the same popup twice can replace its
    // fields with different objects, depending on how each provider is bound. A provider that
    // throws leaves the later fields unset.
    injectGiftPresenter(instance, giftPresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<GiftPopup> create(Provider<IGiftPresenter> giftPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    // The four provider types all differ, so a swapped argument fails to compile instead of
    // injecting the wrong object.
    return new GiftPopup_MembersInjector(giftPresenterProvider, loginServiceProvider, checkServiceProvider, routerServiceProvider);
  }

  public static void injectGiftPresenter(GiftPopup instance, IGiftPresenter giftPresenter) {
    instance.giftPresenter = giftPresenter;
  }

  public static void injectLoginService(GiftPopup instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(GiftPopup instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  public static void injectRouterService(GiftPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
