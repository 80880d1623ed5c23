/*
 * Fills five fields of a HomeMessageFragment: router, IMsgFriPresenter, login, IM and check. Each
 * static method assigns its argument directly with no null check, and none depends on another, so
 * call order does not change the outcome.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.IMsgFriPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class HomeMessageFragmentMembersInjector implements MembersInjector<HomeMessageFragment> {
  @Override
  public void injectMembers(HomeMessageFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(HomeMessageFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectMsgFriPresenter(HomeMessageFragment instance,
      IMsgFriPresenter msgFriPresenter) {
    // The presenter lands in msgFriPresenter. Assigning again replaces it, so the fragment holds
    // the most recent value passed in.
    instance.msgFriPresenter = msgFriPresenter;
  }

  public static void injectLoginService(HomeMessageFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(HomeMessageFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectCheckService(HomeMessageFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
