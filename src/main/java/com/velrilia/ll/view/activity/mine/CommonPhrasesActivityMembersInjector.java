/*
 * Gives a CommonPhrasesActivity its router manager, taken from a Dagger provider in injectMembers
 * or set directly through the static method.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonPhrasesActivityMembersInjector implements MembersInjector<CommonPhrasesActivity> {
  private final Provider<IRouterManager> routerServiceProvider;

  public CommonPhrasesActivityMembersInjector(Provider<IRouterManager> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(CommonPhrasesActivity instance) {
    // The provider is consulted on each injection, and the result is stored without a null check.
    instance.routerService = routerServiceProvider.get();
  }

  public static void injectRouterService(
      CommonPhrasesActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
