/*
 * Sets the router and greeting presenter on a GreetingActivity through two static field
 * assignments that can run in either order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IGreetingPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class GreetingActivityInjector implements MembersInjector<GreetingActivity> {
  @Override
  public void injectMembers(GreetingActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(GreetingActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Overwrites any presenter already held by the instance; a null argument clears it.
   */
  public static void injectGreetingPresenter(GreetingActivity instance,
      IGreetingPresenter greetingPresenter) {
    instance.greetingPresenter = greetingPresenter;
  }
}
