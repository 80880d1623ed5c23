/*
 * Adapts ServiceModule.checkService() to Provider<ICheckSupport>. The static helper lets callers
 * that hold only a module get the value with the same null check that get() applies.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.ICheckSupport;

import javax.inject.Provider;

public final class ServiceModule_CheckServiceFactory implements Provider<ICheckSupport> {
  private final ServiceModule module;

  public ServiceModule_CheckServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ICheckSupport get() {
    return checkService(module);
  }

  public static ICheckSupport checkService(ServiceModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module yields
    // null.
    return Preconditions.checkNotNull(
        instance.checkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_CheckServiceFactory create(ServiceModule module) {
    return new ServiceModule_CheckServiceFactory(module);
  }
}
