/*
 * Gives an AlipayCertifyPresenter its WebApi and ILoginSupport references through two static
 * setters, each assigning one field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class AlipayCertifyPresenterMembersInjector implements MembersInjector<AlipayCertifyPresenter> {
  /**
   * Calling this leaves both fields unchanged, and only the static setters fill them.
   */
  @Override
  public void injectMembers(AlipayCertifyPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(AlipayCertifyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(AlipayCertifyPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
