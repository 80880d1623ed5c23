/*
 * Fills the five dependency fields of an AccountSecurityActivity from Dagger providers. The
 * constructor stores one Provider per field. injectMembers then calls get() on each provider and
 * writes the result straight into the activity, so those fields must be reachable from this
 * package. Each static inject method sets a single field to a value passed in, without using any
 * provider. Nothing here checks for null, so whatever a provider or caller hands over is stored as
 * it is.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSecurityActivityMembersInjector implements MembersInjector<AccountSecurityActivity> {
  private final Provider<ISettingPresenter> settingPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<INotificationSupport> notificationServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  /**
   * Providers are kept rather than their values, so no dependency is resolved until injectMembers
   * runs.
   */
  public AccountSecurityActivityMembersInjector(
      Provider<ISettingPresenter> settingPresenterProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<INotificationSupport> notificationServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(AccountSecurityActivity instance) {
    // get() is called on every injection, so injecting two activities asks every provider twice.
    // Whether both receive the same object depends on the provider's own scoping.
    instance.settingPresenter = settingPresenterProvider.get();
    instance.routerService = routerServiceProvider.get();
    instance.notificationService = notificationServiceProvider.get();
    instance.loginService = loginServiceProvider.get();
    instance.checkService = checkServiceProvider.get();
  }

  public static void injectSettingPresenter(AccountSecurityActivity instance,
      ISettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }

  public static void injectRouterService(AccountSecurityActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectNotificationService(AccountSecurityActivity instance,
      INotificationSupport notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectLoginService(AccountSecurityActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(AccountSecurityActivity instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
