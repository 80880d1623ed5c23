/*
 * Wires a GiftPresenter to its WebApi, IOssSupport, ILoginSupport and IImSupport by assigning each
 * to a same-named field, which must be reachable from this package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class GiftPresenterMembersInjector implements MembersInjector<GiftPresenter> {
  /**
   * This interface method never injects anything and always throws UnsupportedOperationException.
   */
  @Override
  public void injectMembers(GiftPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(GiftPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(GiftPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(GiftPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(GiftPresenter instance, IImSupport imService) {
    // No validation happens here, so a null imService reaches the presenter unchanged.
    instance.imService = imService;
  }
}
