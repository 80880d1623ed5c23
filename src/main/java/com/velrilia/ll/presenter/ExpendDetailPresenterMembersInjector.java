/*
 * Injects WebApi, IOssSupport and ILoginSupport into an ExpendDetailPresenter by plain field
 * assignment, with one static method per field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ExpendDetailPresenterMembersInjector
    implements MembersInjector<ExpendDetailPresenter> {
  /**
   * Always throws, whatever instance is passed, so the presenter gets nothing from this path.
   */
  @Override
  public void injectMembers(ExpendDetailPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(ExpendDetailPresenter instance, WebApi webApi) {
    // Calling this twice keeps only the second webApi.
    instance.webApi = webApi;
  }

  public static void injectOssService(ExpendDetailPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ExpendDetailPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
