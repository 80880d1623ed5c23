/*
 * Sets the router, config and re-certification presenter fields of a
 * RealPersonAuthenticationAgainActivity through three static setters, one per field. The
 * MembersInjector method does nothing, so these fields are set only when callers use the static
 * setters.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IRealCertifyAgainPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class RealPersonAuthenticationAgainActivityInjector implements MembersInjector<RealPersonAuthenticationAgainActivity> {

  public static void injectRouterService(
      RealPersonAuthenticationAgainActivity instance, IRouterManager routerService) {
    // Assigns directly with no null check, so passing null clears the field.
    instance.routerService = routerService;
  }

  public static void injectRealCertifyAgainPresenter(
      RealPersonAuthenticationAgainActivity instance,
      IRealCertifyAgainPresenter realCertifyAgainPersenter) {
    instance.realCertifyAgainPersenter = realCertifyAgainPersenter;
  }

  public static void injectConfigService(
      RealPersonAuthenticationAgainActivity instance, IConfigManager configService) {
    // Each setter overwrites any earlier value, and the order of calls among the three does not
    // matter.
    instance.configService = configService;
  }

  @Override
  public void injectMembers(RealPersonAuthenticationAgainActivity instance) {
    // Injection goes through the static setters.
  }
}
