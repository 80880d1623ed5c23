/*
 * Dagger members injector for InteractiveReceiveMessageProvider. It holds a provider of
 * IRouterManager, and injectMembers gets one instance from it and assigns it to the target's
 * routeManager field. The static create method builds the injector, and injectRouteManager sets
 * the field directly.
 */
package com.velrilia.ll.im.provider;

import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveReceiveMessageProvider_MembersInjector implements MembersInjector<InteractiveReceiveMessageProvider> {
  private final Provider<IRouterManager> routeManagerProvider;

  public InteractiveReceiveMessageProvider_MembersInjector(
      Provider<IRouterManager> routeManagerProvider) {
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public void injectMembers(InteractiveReceiveMessageProvider instance) {
    injectRouteManager(instance, routeManagerProvider.get());
  }

  public static MembersInjector<InteractiveReceiveMessageProvider> create(
      Provider<IRouterManager> routeManagerProvider) {
    return new InteractiveReceiveMessageProvider_MembersInjector(routeManagerProvider);
  }

  public static void injectRouteManager(InteractiveReceiveMessageProvider instance,
      IRouterManager routeManager) {
    instance.routeManager = routeManager;
  }
}
