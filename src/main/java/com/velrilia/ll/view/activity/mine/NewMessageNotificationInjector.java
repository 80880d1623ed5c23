/*
 * Static setters that hand a NewMessageNotificationActivity its new-message settings presenter
 * plus router, notification, login and check services, each written into a package-visible field.
 * The setters are independent of one another and can run in any order. A field whose setter never
 * runs stays null.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingNewMessagePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;

import dagger.MembersInjector;

public final class NewMessageNotificationInjector {
  /**
   * The presenter is held as the interface type, so any ISettingNewMessagePresenter implementation
   * can be supplied here.
   */
  public static void setSettingNewMessagePresenter(NewMessageNotificationActivity instance,
      ISettingNewMessagePresenter settingNewMessagePresenter) {
    instance.settingNewMessagePresenter = settingNewMessagePresenter;
  }

  public static void setRouterService(NewMessageNotificationActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setNotificationService(NewMessageNotificationActivity instance,
      INotificationSupport notificationService) {
    instance.notificationService = notificationService;
  }

  public static void setLoginService(NewMessageNotificationActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void setCheckService(NewMessageNotificationActivity instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
