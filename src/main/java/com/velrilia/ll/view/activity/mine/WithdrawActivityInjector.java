/*
 * Sets the withdrawal presenter and router on a WithdrawActivity through two static field
 * assignments that can run in either order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IWithdrawMorePresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class WithdrawActivityInjector implements MembersInjector<WithdrawActivity> {
  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * The IWithdrawMorePresenter argument is stored in withdrawalPresenter unchanged, null included.
   */
  public static void injectWithdrawalPresenter(WithdrawActivity instance,
      IWithdrawMorePresenter withdrawalPresenter) {
    instance.withdrawalPresenter = withdrawalPresenter;
  }

  public static void injectRouterService(WithdrawActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
