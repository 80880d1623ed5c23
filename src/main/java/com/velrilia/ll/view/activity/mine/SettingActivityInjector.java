/*
 * Sets the settings presenter and the router, notification, login and check services of a
 * SettingActivity through five static setters, one field each. injectMembers does nothing, so
 * nothing reaches the activity unless a caller uses the static setters directly.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;

import dagger.MembersInjector;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {

  public static void injectSettingPresenter(
      SettingActivity instance, ISettingPresenter settingPresenter) {
    // There is no null check, so passing null stores null, and a repeat call overwrites the
    // earlier presenter.
    instance.settingPresenter = settingPresenter;
  }

  public static void injectRouterService(SettingActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectNotificationService(
      SettingActivity instance, INotificationSupport notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectLoginService(SettingActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(SettingActivity instance, ICheckSupport checkService) {
    // Independent of the other setters, so the five may be called in any order.
    instance.checkService = checkService;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Injection goes through the static setters.
  }
}
