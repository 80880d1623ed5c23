/*
 * Sets four dependencies on a CallRecordMissedPresenter: WebApi, IOssSupport, ILoginSupport and
 * IImSupport, each by a separate static method that does one field assignment. No setter reads
 * another field, so they can be called in any order and repeated.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class CallRecordMissedPresenterMembersInjector implements MembersInjector<CallRecordMissedPresenter> {
  /**
   * The body is empty, so using this object as a plain MembersInjector injects nothing.
   */
  @Override
  public void injectMembers(CallRecordMissedPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(CallRecordMissedPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(CallRecordMissedPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(CallRecordMissedPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(CallRecordMissedPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
