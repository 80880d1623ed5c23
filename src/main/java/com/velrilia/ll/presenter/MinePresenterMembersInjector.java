/*
 * Gives a MinePresenter its IWxSupport, WebApi, IOssSupport, ILoginSupport and IImSupport by
 * direct field assignment, with one static method per dependency.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class MinePresenterMembersInjector implements MembersInjector<MinePresenter> {
  /**
   * Any call fails with UnsupportedOperationException, so the five static setters are the only way
   * this class changes a presenter.
   */
  @Override
  public void injectMembers(MinePresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWxService(MinePresenter instance, IWxSupport wxService) {
    // Writes wxService alone; a second call replaces the first value, and null is accepted.
    instance.wxService = wxService;
  }

  public static void injectWebApi(MinePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MinePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MinePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MinePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
