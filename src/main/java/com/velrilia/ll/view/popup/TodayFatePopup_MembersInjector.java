/*
 * Dagger member injection for TodayFatePopup: the constructor stores one Provider for the
 * presenter and one for the router manager, and injectMembers later pulls a value from each and
 * writes it into the popup through the two static inject methods.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.ITodayFatePresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built TodayFatePopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class TodayFatePopup_MembersInjector implements MembersInjector<TodayFatePopup> {
  private final Provider<ITodayFatePresenter> todayFatePresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  public TodayFatePopup_MembersInjector(Provider<ITodayFatePresenter> todayFatePresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.todayFatePresenterProvider = todayFatePresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(TodayFatePopup instance) {
    // Each call asks both Providers again, presenter first, so whether a popup gets a shared or a
    // new instance depends on how the binding is scoped.
    injectTodayFatePresenter(instance, todayFatePresenterProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<TodayFatePopup> create(Provider<ITodayFatePresenter> todayFatePresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    return new TodayFatePopup_MembersInjector(todayFatePresenterProvider, routerServiceProvider);
  }

  /**
   * Public and static, so code that already holds a value can fill the field without going through
   * a Provider.
   */
  public static void injectTodayFatePresenter(TodayFatePopup instance, ITodayFatePresenter todayFatePresenter) {
    instance.todayFatePresenter = todayFatePresenter;
  }

  public static void injectRouterService(TodayFatePopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
