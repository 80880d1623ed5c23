/*
 * Fills six fields of a RecommendPresenter: WebApi, ISuggestSupport, IOssSupport, ILoginSupport,
 * IImSupport and IAppConfigSupport. Each static method writes one field directly from its
 * argument, so the six calls are independent and their order has no effect. The injectMembers
 * override writes none of them, which leaves the static methods as the only setters here.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

public final class RecommendPresenterMembersInjector implements MembersInjector<RecommendPresenter> {
  @Override
  public void injectMembers(RecommendPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(RecommendPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(RecommendPresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(RecommendPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(RecommendPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(RecommendPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * The method name drops the leading I, while the field keeps it as iAppConfigSupport.
   */
  public static void injectAppConfigSupport(RecommendPresenter instance,
      IAppConfigSupport iAppConfigSupport) {
    instance.iAppConfigSupport = iAppConfigSupport;
  }
}
