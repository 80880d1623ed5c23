/*
 * Provider of IRechargeSupport that delegates to ServiceModule.chargeService(). The module is the
 * factory's only state, and each get() asks it again; any caching belongs to the component.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IRechargeSupport;

import javax.inject.Provider;

public final class ServiceModule_ChargeServiceFactory implements Provider<IRechargeSupport> {
  private final ServiceModule module;

  public ServiceModule_ChargeServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IRechargeSupport get() {
    return chargeService(module);
  }

  public static IRechargeSupport chargeService(ServiceModule instance) {
    // If chargeService() returns null, checkNotNull throws here, so a dependent never receives a
    // null recharge support object.
    return Preconditions.checkNotNull(
        instance.chargeService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ChargeServiceFactory create(ServiceModule module) {
    return new ServiceModule_ChargeServiceFactory(module);
  }
}
