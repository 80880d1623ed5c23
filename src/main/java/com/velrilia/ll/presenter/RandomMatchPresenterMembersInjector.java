/*
 * Sets five dependencies on a RandomMatchPresenter: WebApi, ISuggestSupport, IOssSupport,
 * ILoginSupport and IImSupport. Each static setter performs exactly one field assignment, so
 * calling all five, in any order, is what fully wires the presenter, and the interface override
 * does not do this.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

public final class RandomMatchPresenterMembersInjector implements MembersInjector<RandomMatchPresenter> {
  /**
   * The body is empty, so invoking it sets none of the five fields.
   */
  @Override
  public void injectMembers(RandomMatchPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(RandomMatchPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Stores the ISuggestSupport as given, replacing any earlier value.
   */
  public static void injectSuggestService(RandomMatchPresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(RandomMatchPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(RandomMatchPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(RandomMatchPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
