/*
 * Gives an ExpendListPresenter its WebApi and ILoginSupport by direct field writes from two static
 * methods; no other field of the presenter is touched.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ExpendListPresenterMembersInjector
    implements MembersInjector<ExpendListPresenter> {
  /**
   * Always throws, so injection must go through the two static methods.
   */
  @Override
  public void injectMembers(ExpendListPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(ExpendListPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(ExpendListPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
