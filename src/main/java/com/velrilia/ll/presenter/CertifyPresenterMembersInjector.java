/*
 * Injects four collaborators into a CertifyPresenter: IWxSupport, WebApi, IOssSupport and
 * ILoginSupport. Each static method assigns exactly one field, and since they touch separate
 * fields their order does not matter.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class CertifyPresenterMembersInjector implements MembersInjector<CertifyPresenter> {
  /**
   * Leaves the presenter untouched, and in this class the static methods are the only path that
   * sets these fields.
   */
  @Override
  public void injectMembers(CertifyPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWxService(CertifyPresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(CertifyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(CertifyPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(CertifyPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
