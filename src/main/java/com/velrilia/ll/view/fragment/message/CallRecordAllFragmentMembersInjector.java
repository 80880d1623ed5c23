/*
 * Fills the router, login, check and call-log presenter fields of a CallRecordAllFragment through
 * four static setters that assign directly to the instance. No setter reads another field, so call
 * order does not matter, and a null argument is stored as given.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ICallRecordPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CallRecordAllFragmentMembersInjector implements MembersInjector<CallRecordAllFragment> {
  @Override
  public void injectMembers(CallRecordAllFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(CallRecordAllFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(CallRecordAllFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(CallRecordAllFragment instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  public static void injectCallLogPresenter(CallRecordAllFragment instance,
      ICallRecordPresenter callLogPresenter) {
    // The presenter type here is ICallRecordPresenter, so the fragment's callLogPresenter field
    // must accept that interface.
    instance.callLogPresenter = callLogPresenter;
  }
}
