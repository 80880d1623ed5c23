/*
 * Sets a PhoneCertifyPresenter's WebApi, IOssSupport and ILoginSupport fields through three static
 * methods, each doing one plain assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class PhoneCertifyPresenterMembersInjector
    implements MembersInjector<PhoneCertifyPresenter> {
  /**
   * Throws on every call, so this class only works through its static methods.
   */
  @Override
  public void injectMembers(PhoneCertifyPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(PhoneCertifyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(PhoneCertifyPresenter instance, IOssSupport ossService) {
    // Stored without a null check; a later call replaces it.
    instance.ossService = ossService;
  }

  public static void injectLoginService(PhoneCertifyPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
