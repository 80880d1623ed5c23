/*
 * Supplies a MomentPresenter with its WebApi, IOssSupport and ILoginSupport by writing each
 * argument into the matching field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class MomentPresenterMembersInjector implements MembersInjector<MomentPresenter> {
  /**
   * No injection happens here; every call throws UnsupportedOperationException.
   */
  @Override
  public void injectMembers(MomentPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MomentPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MomentPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MomentPresenter instance, ILoginSupport loginService) {
    // Order among the three setters is free, as each writes a different field.
    instance.loginService = loginService;
  }
}
