/*
 * Fills a GreetPopup's greeting presenter and router fields from two providers. injectMembers
 * draws one value from each provider and passes it to a static method that does the plain field
 * write.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IGreetPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built GreetPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class GreetPopup_MembersInjector implements MembersInjector<GreetPopup> {
  private final Provider<IGreetPresenter> greetPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  public GreetPopup_MembersInjector(Provider<IGreetPresenter> greetPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.greetPresenterProvider = greetPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(GreetPopup instance) {
    // The presenter is set before the router, so a throwing router provider leaves routerService
    // unset while greetPresenter is already assigned.
    injectGreetPresenter(instance, greetPresenterProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<GreetPopup> create(Provider<IGreetPresenter> greetPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    // Builds the same object as the constructor, returned as the MembersInjector interface.
    return new GreetPopup_MembersInjector(greetPresenterProvider, routerServiceProvider);
  }

  /**
   * Assigns whatever it is given, null included. Nothing here checks the value.
   */
  public static void injectGreetPresenter(GreetPopup instance, IGreetPresenter greetPresenter) {
    instance.greetPresenter = greetPresenter;
  }

  public static void injectRouterService(GreetPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
