/*
 * Provider of IUpdateAppSupport backed by ServiceModule.appVersionService(), so the factory name
 * follows the module method and not the interface. Each get() calls that method again; reuse comes
 * from the component's scoping.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IUpdateAppSupport;

import javax.inject.Provider;

public final class ServiceModule_AppVersionServiceFactory implements Provider<IUpdateAppSupport> {
  private final ServiceModule module;

  public ServiceModule_AppVersionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IUpdateAppSupport get() {
    return appVersionService(module);
  }

  public static IUpdateAppSupport appVersionService(ServiceModule instance) {
    // Dagger's checkNotNull turns a null from appVersionService() into an immediate
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.appVersionService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_AppVersionServiceFactory create(ServiceModule module) {
    return new ServiceModule_AppVersionServiceFactory(module);
  }
}
