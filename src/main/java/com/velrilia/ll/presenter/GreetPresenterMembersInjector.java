/*
 * Sets a GreetPresenter's WebApi, IOssSupport and ILoginSupport fields, each through a separate
 * static method that does a single assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class GreetPresenterMembersInjector implements MembersInjector<GreetPresenter> {
  /**
   * Any call here fails before the instance is read.
   */
  @Override
  public void injectMembers(GreetPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(GreetPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(GreetPresenter instance, IOssSupport ossService) {
    // Independent of the other setters, so it may be called before or after them.
    instance.ossService = ossService;
  }

  public static void injectLoginService(GreetPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
