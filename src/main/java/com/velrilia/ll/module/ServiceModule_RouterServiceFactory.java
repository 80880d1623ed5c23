/*
 * Exposes the IRouterManager from ServiceModule.routerService through the Provider interface; the
 * constructor and create() only store the module.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.router.IRouterManager;

import javax.inject.Provider;

public final class ServiceModule_RouterServiceFactory implements Provider<IRouterManager> {
  private final ServiceModule module;

  public ServiceModule_RouterServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IRouterManager get() {
    return routerService(module);
  }

  public static ServiceModule_RouterServiceFactory create(ServiceModule module) {
    return new ServiceModule_RouterServiceFactory(module);
  }

  public static IRouterManager routerService(ServiceModule instance) {
    // No caching happens here, so routerService runs for every get(); a null result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.routerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
