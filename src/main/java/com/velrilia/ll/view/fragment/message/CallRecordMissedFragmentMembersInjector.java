/*
 * Assigns the router, login, check and missed-call presenter fields of a CallRecordMissedFragment,
 * each through its own static method that writes the argument into the instance field. Each method
 * is independent of the others, and values pass through unchecked, null included.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ICallRecordMissedPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CallRecordMissedFragmentMembersInjector implements MembersInjector<CallRecordMissedFragment> {
  @Override
  public void injectMembers(CallRecordMissedFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(CallRecordMissedFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(CallRecordMissedFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(CallRecordMissedFragment instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  /**
   * The parameter is named callLogPresenter but typed ICallRecordMissedPresenter, so the
   * fragment's callLogPresenter field must accept that interface rather than ICallRecordPresenter.
   */
  public static void injectCallLogPresenter(CallRecordMissedFragment instance,
      ICallRecordMissedPresenter callLogPresenter) {
    instance.callLogPresenter = callLogPresenter;
  }
}
