/*
 * Populates a CommonSettingsActivity with a setting presenter, a router manager and login support.
 * Each comes from its own Dagger provider, held from construction and resolved only when
 * injectMembers runs. The static setters instead take one ready value apiece.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonSettingsActivityMembersInjector implements MembersInjector<CommonSettingsActivity> {
  private final Provider<ISettingPresenter> settingPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public CommonSettingsActivityMembersInjector(
      Provider<ISettingPresenter> settingPresenterProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(CommonSettingsActivity instance) {
    // Assignments run in declared order: presenter, router, then login support. If one provider
    // throws, the fields after it keep their earlier values.
    instance.settingPresenter = settingPresenterProvider.get();
    instance.routerService = routerServiceProvider.get();
    instance.loginService = loginServiceProvider.get();
  }

  /**
   * Sets only the presenter, so the router and login fields are left as they were.
   */
  public static void injectSettingPresenter(
      CommonSettingsActivity instance, ISettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }

  public static void injectRouterService(
      CommonSettingsActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(
      CommonSettingsActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
