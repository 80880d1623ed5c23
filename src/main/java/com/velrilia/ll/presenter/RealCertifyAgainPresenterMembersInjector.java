/*
 * Wires a RealCertifyAgainPresenter with WebApi, IOssSupport, ILoginSupport and an IConfigManager,
 * one static assignment per field. The IConfigManager comes from the base interfaces package
 * rather than the support package used by the other two service types. The setters are
 * independent.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class RealCertifyAgainPresenterMembersInjector implements MembersInjector<RealCertifyAgainPresenter> {
  @Override
  public void injectMembers(RealCertifyAgainPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(RealCertifyAgainPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(RealCertifyAgainPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(RealCertifyAgainPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * The field is named configService but holds an IConfigManager, and any prior value is
   * overwritten.
   */
  public static void injectConfigService(RealCertifyAgainPresenter instance,
      IConfigManager configService) {
    instance.configService = configService;
  }
}
