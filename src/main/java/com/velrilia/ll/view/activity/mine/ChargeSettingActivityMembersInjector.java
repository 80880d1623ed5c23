/*
 * Injects three collaborators into a ChargeSettingActivity: a charge setting presenter, a router
 * manager and login support. The constructor keeps one Dagger provider for each. injectMembers
 * calls get() on all three in declared order and assigns the results. Each static method assigns
 * just one of them from a caller's value and leaves the other two untouched.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IChargeSettingPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeSettingActivityMembersInjector implements MembersInjector<ChargeSettingActivity> {
  private final Provider<IChargeSettingPresenter> settingPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public ChargeSettingActivityMembersInjector(
      Provider<IChargeSettingPresenter> settingPresenterProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(ChargeSettingActivity instance) {
    // No value is cached here: every injection asks each provider again, and a provider that
    // throws stops the assignments after it.
    instance.settingPresenter = settingPresenterProvider.get();
    instance.routerService = routerServiceProvider.get();
    instance.loginService = loginServiceProvider.get();
  }

  public static void injectSettingPresenter(
      ChargeSettingActivity instance, IChargeSettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }

  public static void injectRouterService(
      ChargeSettingActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(
      ChargeSettingActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
