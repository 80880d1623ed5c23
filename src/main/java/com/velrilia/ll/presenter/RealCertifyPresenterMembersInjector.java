/*
 * Assigns WebApi, IOssSupport, ILoginSupport and IConfigManager references to a
 * RealCertifyPresenter, each through its own static method with no validation.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class RealCertifyPresenterMembersInjector implements MembersInjector<RealCertifyPresenter> {
  /**
   * Performs no assignment, so callers need all four static setters for a fully populated
   * presenter.
   */
  @Override
  public void injectMembers(RealCertifyPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(RealCertifyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(RealCertifyPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(RealCertifyPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Stores the IConfigManager in configService as passed, null included.
   */
  public static void injectConfigService(RealCertifyPresenter instance,
      IConfigManager configService) {
    instance.configService = configService;
  }
}
