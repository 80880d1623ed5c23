/*
 * Provides a GreetingPresenter with its WebApi, IOssSupport and ILoginSupport by writing each
 * argument directly into the matching presenter field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class GreetingPresenterMembersInjector implements MembersInjector<GreetingPresenter> {
  /**
   * Throws on every call, so this class is useful only through its static methods.
   */
  @Override
  public void injectMembers(GreetingPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(GreetingPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(GreetingPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(GreetingPresenter instance, ILoginSupport loginService) {
    // Overwrites any login service already set.
    instance.loginService = loginService;
  }
}
