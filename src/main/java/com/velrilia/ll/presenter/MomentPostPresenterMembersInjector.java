/*
 * Sets a MomentPostPresenter's IConfigManager, WebApi, IOssSupport and ILoginSupport fields, each
 * by a static method doing a single direct assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class MomentPostPresenterMembersInjector implements MembersInjector<MomentPostPresenter> {
  /**
   * Always throws, so a caller typed only as MembersInjector cannot populate the presenter.
   */
  @Override
  public void injectMembers(MomentPostPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectConfigService(MomentPostPresenter instance,
      IConfigManager configService) {
    // The IConfigManager arrives as configService and is stored without a null check, replacing
    // any earlier value.
    instance.configService = configService;
  }

  public static void injectWebApi(MomentPostPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MomentPostPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MomentPostPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
