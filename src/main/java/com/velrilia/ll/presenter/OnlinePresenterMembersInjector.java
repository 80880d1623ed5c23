/*
 * Wires an OnlinePresenter to WebApi, IOssSupport, ILoginSupport and IImSupport, assigning each to
 * a field that must be visible within this package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class OnlinePresenterMembersInjector implements MembersInjector<OnlinePresenter> {
  /**
   * Every call ends in UnsupportedOperationException without reading the instance.
   */
  @Override
  public void injectMembers(OnlinePresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(OnlinePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(OnlinePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(OnlinePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(OnlinePresenter instance, IImSupport imService) {
    // No checks are made, so null or repeated values are stored as given, with the last call
    // winning.
    instance.imService = imService;
  }
}
