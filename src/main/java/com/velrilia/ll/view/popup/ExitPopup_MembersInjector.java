/*
 * Fills an ExitPopup's login, router and exit-presenter fields from three providers. The DI graph
 * builds this injector through create or the constructor, then calls injectMembers on a popup that
 * already exists. Each static inject method does one field write and can also be called on its
 * own.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IExitPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built ExitPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class ExitPopup_MembersInjector implements MembersInjector<ExitPopup> {
  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IExitPresenter> exitPresenterProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers, so building the injector
   * never creates a dependency.
   */
  public ExitPopup_MembersInjector(Provider<ILoginSupport> loginServiceProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<IExitPresenter> exitPresenterProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.exitPresenterProvider = exitPresenterProvider;
  }

  @Override
  public void injectMembers(ExitPopup instance) {
    // Fields are filled in this order, each get() right before its write. If a provider throws,
    // the fields before it are already set and the ones after it stay untouched.
    injectLoginService(instance, loginServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectExitPresenter(instance, exitPresenterProvider.get());
  }

  /**
   * Builds the same object as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ExitPopup> create(Provider<ILoginSupport> loginServiceProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<IExitPresenter> exitPresenterProvider) {
    return new ExitPopup_MembersInjector(loginServiceProvider, routerServiceProvider, exitPresenterProvider);
  }

  public static void injectLoginService(ExitPopup instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectRouterService(ExitPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectExitPresenter(ExitPopup instance, IExitPresenter exitPresenter) {
    instance.exitPresenter = exitPresenter;
  }
}
