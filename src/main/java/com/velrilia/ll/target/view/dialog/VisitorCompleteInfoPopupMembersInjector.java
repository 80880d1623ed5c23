/*
 * Gives a VisitorCompleteInfoPopup its IRouterManager. The Provider passed at construction is read
 * on each injectMembers call, and the static setter stores the value in the popup's routerService
 * field.
 */
package com.velrilia.ll.target.view.dialog;

import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorCompleteInfoPopupMembersInjector
    implements MembersInjector<VisitorCompleteInfoPopup> {
  private final Provider<IRouterManager> routerServiceProvider;

  /**
   * Only stores the provider; nothing is fetched until injection.
   */
  public VisitorCompleteInfoPopupMembersInjector(Provider<IRouterManager> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(VisitorCompleteInfoPopup instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(VisitorCompleteInfoPopup instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
