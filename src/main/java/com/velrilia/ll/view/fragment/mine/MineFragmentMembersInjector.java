/*
 * Sets MineFragment's six service and presenter fields, one per static method. injectMembers
 * itself assigns nothing, so a caller must invoke each static method to fill the fields.
 */
package com.velrilia.ll.view.fragment.mine;

import com.pridedex.interfaces.presenter.IMinePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IPopSupport;

import dagger.MembersInjector;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  @Override
  public void injectMembers(MineFragment instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * Each inject method writes the field directly with no null check, and a second call replaces
   * the earlier value.
   */
  public static void injectRouterService(MineFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectNotificationService(MineFragment instance,
      INotificationSupport notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectMinePresenter(MineFragment instance,
      IMinePresenter minePresenter) {
    // Direct assignment without setters only compiles because these fields are visible to classes
    // in this package.
    instance.minePresenter = minePresenter;
  }

  public static void injectLoginService(MineFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectPopSupport(MineFragment instance, IPopSupport iPopSupport) {
    instance.iPopSupport = iPopSupport;
  }

  public static void injectCheckService(MineFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
