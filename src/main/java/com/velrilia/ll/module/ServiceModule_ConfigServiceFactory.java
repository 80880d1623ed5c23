/*
 * Provider of IConfigManager whose value comes from ServiceModule.configService(). get() forwards
 * to the static helper, which calls the module on each request without storing the result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.base.IConfigManager;

import javax.inject.Provider;

public final class ServiceModule_ConfigServiceFactory implements Provider<IConfigManager> {
  private final ServiceModule module;

  public ServiceModule_ConfigServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IConfigManager get() {
    return configService(module);
  }

  public static IConfigManager configService(ServiceModule instance) {
    // A null from configService() becomes a NullPointerException carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.configService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ConfigServiceFactory create(ServiceModule module) {
    return new ServiceModule_ConfigServiceFactory(module);
  }
}
