/*
 * Adapts ServiceModule.appConfigSupport() to Provider<IAppConfigSupport>. get() and the static
 * helper share one path, so both call the module method on every request and reject a null result;
 * create() simply wraps the constructor.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IAppConfigSupport;

import javax.inject.Provider;

public final class ServiceModule_AppConfigSupportFactory implements Provider<IAppConfigSupport> {
  private final ServiceModule module;

  public ServiceModule_AppConfigSupportFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IAppConfigSupport get() {
    return appConfigSupport(module);
  }

  public static IAppConfigSupport appConfigSupport(ServiceModule instance) {
    // A null return from the module stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.appConfigSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_AppConfigSupportFactory create(ServiceModule module) {
    return new ServiceModule_AppConfigSupportFactory(module);
  }
}
