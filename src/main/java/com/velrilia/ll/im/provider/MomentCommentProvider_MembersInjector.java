/*
 * Dagger members injector for MomentCommentProvider that fills two fields, routeManager and
 * loginSupport, each from its own javax.inject Provider. injectMembers calls get on each provider
 * on every call and sets the route manager before the login support. The static inject methods
 * each assign a single field directly, and create builds the injector from both providers.
 */
package com.velrilia.ll.im.provider;

import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentCommentProvider_MembersInjector implements MembersInjector<MomentCommentProvider> {
  private final Provider<IRouterManager> routeManagerProvider;

  private final Provider<ILoginSupport> loginSupportProvider;

  public MomentCommentProvider_MembersInjector(Provider<IRouterManager> routeManagerProvider,
      Provider<ILoginSupport> loginSupportProvider) {
    this.routeManagerProvider = routeManagerProvider;
    this.loginSupportProvider = loginSupportProvider;
  }

  @Override
  public void injectMembers(MomentCommentProvider instance) {
    // The fields are set one after the other, so if the route provider throws, loginSupport is
    // never set.
    injectRouteManager(instance, routeManagerProvider.get());
    injectLoginSupport(instance, loginSupportProvider.get());
  }

  public static MembersInjector<MomentCommentProvider> create(
      Provider<IRouterManager> routeManagerProvider, Provider<ILoginSupport> loginSupportProvider) {
    return new MomentCommentProvider_MembersInjector(routeManagerProvider, loginSupportProvider);
  }

  public static void injectLoginSupport(MomentCommentProvider instance,
      ILoginSupport loginSupport) {
    instance.loginSupport = loginSupport;
  }

  public static void injectRouteManager(MomentCommentProvider instance,
      IRouterManager routeManager) {
    instance.routeManager = routeManager;
  }
}
