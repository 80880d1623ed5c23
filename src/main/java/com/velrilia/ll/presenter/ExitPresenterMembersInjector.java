/*
 * Fills the four dependency fields of an ExitPresenter (WebApi, IOssSupport, ILoginSupport and
 * IImSupport), each through its own static method that assigns the field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ExitPresenterMembersInjector implements MembersInjector<ExitPresenter> {
  /**
   * A caller holding only the MembersInjector type cannot inject through it, since this always
   * throws.
   */
  @Override
  public void injectMembers(ExitPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(ExitPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(ExitPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ExitPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(ExitPresenter instance, IImSupport imService) {
    // The setters share no state beyond the target instance, so they may run in any order.
    instance.imService = imService;
  }
}
