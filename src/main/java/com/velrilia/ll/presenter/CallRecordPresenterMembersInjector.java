/*
 * Fills CallRecordPresenter's WebApi, IOssSupport, ILoginSupport and IImSupport fields, one static
 * setter per field, with no validation and no ordering between them.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class CallRecordPresenterMembersInjector implements MembersInjector<CallRecordPresenter> {
  /**
   * Performs no injection itself, so a fully wired presenter needs all four setters called.
   */
  @Override
  public void injectMembers(CallRecordPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(CallRecordPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(CallRecordPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(CallRecordPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * A null argument is stored unchanged.
   */
  public static void injectImService(CallRecordPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
