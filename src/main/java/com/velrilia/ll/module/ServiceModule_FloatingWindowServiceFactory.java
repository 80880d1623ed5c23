/*
 * Turns ServiceModule.floatingWindowService into a Provider of IFloatingSupport; the module
 * reference is final and set once at construction.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IFloatingSupport;

import javax.inject.Provider;

public final class ServiceModule_FloatingWindowServiceFactory implements Provider<IFloatingSupport> {
  private final ServiceModule module;

  public ServiceModule_FloatingWindowServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IFloatingSupport get() {
    return floatingWindowService(module);
  }

  public static ServiceModule_FloatingWindowServiceFactory create(ServiceModule module) {
    return new ServiceModule_FloatingWindowServiceFactory(module);
  }

  public static IFloatingSupport floatingWindowService(ServiceModule instance) {
    // Called on each get(), so the module method runs per request; a null return is rejected with
    // a NullPointerException bearing this message.
    return Preconditions.checkNotNull(instance.floatingWindowService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
