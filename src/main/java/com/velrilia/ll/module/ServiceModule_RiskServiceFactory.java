/*
 * Forwards Provider get() to riskService on the held ServiceModule, so injection code can request
 * IRiskSupport only when it needs it.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IRiskSupport;

import javax.inject.Provider;

public final class ServiceModule_RiskServiceFactory implements Provider<IRiskSupport> {
  private final ServiceModule module;

  public ServiceModule_RiskServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IRiskSupport get() {
    return riskService(module);
  }

  public static ServiceModule_RiskServiceFactory create(ServiceModule module) {
    return new ServiceModule_RiskServiceFactory(module);
  }

  public static IRiskSupport riskService(ServiceModule instance) {
    // Guards against a null IRiskSupport: checkNotNull throws NullPointerException with this
    // message, otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(instance.riskService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
