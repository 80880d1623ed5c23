/*
 * Injects WebApi, IOssSupport, ILoginSupport and IImSupport into a DelistingDatePresenter, one
 * static setter per field. The setters neither validate nor depend on each other, so calling only
 * some of them leaves the remaining fields untouched.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class DelistingDatePresenterMembersInjector implements MembersInjector<DelistingDatePresenter> {
  /**
   * Has no effect on the instance.
   */
  @Override
  public void injectMembers(DelistingDatePresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(DelistingDatePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(DelistingDatePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(DelistingDatePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Stores the given IImSupport, null included.
   */
  public static void injectImService(DelistingDatePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
