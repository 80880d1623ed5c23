/*
 * Delivers IPopSupport through a Provider by calling poputService on the ServiceModule given at
 * construction.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IPopSupport;

import javax.inject.Provider;

public final class ServiceModule_PoputServiceFactory implements Provider<IPopSupport> {
  private final ServiceModule module;

  public ServiceModule_PoputServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IPopSupport get() {
    return poputService(module);
  }

  public static ServiceModule_PoputServiceFactory create(ServiceModule module) {
    return new ServiceModule_PoputServiceFactory(module);
  }

  public static IPopSupport poputService(ServiceModule instance) {
    // Each get() invokes poputService afresh; a null return is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.poputService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
