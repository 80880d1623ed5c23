/*
 * Fills the three service fields of an ActivityTcMatchmaker through Dagger's MembersInjector
 * contract. The constructor keeps one Provider per dependency, and injectMembers asks each
 * provider for a value at call time. Each value goes to a static setter that writes the field
 * directly, in router, IM, then login order.
 */
package com.velrilia.ll.target.view.activity;

import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTcMatchmakerMembersInjector
    implements MembersInjector<ActivityTcMatchmaker> {
  private final Provider<IRouterManager> routerServiceProvider;
  private final Provider<IImSupport> imSupportProvider;
  private final Provider<ILoginSupport> iLoginSupportProvider;

  public ActivityTcMatchmakerMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<IImSupport> imSupportProvider, Provider<ILoginSupport> iLoginSupportProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.imSupportProvider = imSupportProvider;
    this.iLoginSupportProvider = iLoginSupportProvider;
  }

  /**
   * Each get() runs on every call, so whether activities share one instance depends on the
   * providers' binding scope, not on this class.
   */
  @Override
  public void injectMembers(ActivityTcMatchmaker instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectImSupport(instance, imSupportProvider.get());
    injectILoginSupport(instance, iLoginSupportProvider.get());
  }

  /**
   * Being public and static, the setters can write one field without building an injector.
   */
  public static void injectRouterService(ActivityTcMatchmaker instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectImSupport(ActivityTcMatchmaker instance, IImSupport imSupport) {
    instance.imSupport = imSupport;
  }

  public static void injectILoginSupport(ActivityTcMatchmaker instance,
      ILoginSupport iLoginSupport) {
    instance.iLoginSupport = iLoginSupport;
  }
}
