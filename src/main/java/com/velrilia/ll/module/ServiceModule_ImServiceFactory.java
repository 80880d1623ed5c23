/*
 * Provider of IImSupport that defers to ServiceModule.imService each time get() is called on it.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IImSupport;

import javax.inject.Provider;

public final class ServiceModule_ImServiceFactory implements Provider<IImSupport> {
  private final ServiceModule module;

  public ServiceModule_ImServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IImSupport get() {
    return imService(module);
  }

  public static ServiceModule_ImServiceFactory create(ServiceModule module) {
    return new ServiceModule_ImServiceFactory(module);
  }

  public static IImSupport imService(ServiceModule instance) {
    // The module must not return null here: checkNotNull turns that case into a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.imService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
