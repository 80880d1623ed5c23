/*
 * Assigns a MomentMorePresenter its WebApi, IOssSupport, ILoginSupport and IImSupport through four
 * static methods, each writing one field the presenter exposes to this package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class MomentMorePresenterMembersInjector implements MembersInjector<MomentMorePresenter> {
  /**
   * Rejects every call with UnsupportedOperationException before the instance is read.
   */
  @Override
  public void injectMembers(MomentMorePresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MomentMorePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MomentMorePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MomentMorePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MomentMorePresenter instance, IImSupport imService) {
    // Independent of the other three setters; calling it again simply overwrites imService, and
    // null is stored unchanged.
    instance.imService = imService;
  }
}
