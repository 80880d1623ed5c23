/*
 * Exposes ServiceModule.application() as a Provider<Application>, calling the module every time
 * get() or the static helper runs. The value is the MyApp the module was built with.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import android.app.Application;

import javax.inject.Provider;

public final class ServiceModule_ApplicationFactory implements Provider<Application> {
  private final ServiceModule module;

  public ServiceModule_ApplicationFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static Application application(ServiceModule instance) {
    // Throws a NullPointerException with this message if the module was built with a null MyApp,
    // since application() returns that field unchanged.
    return Preconditions.checkNotNull(
        instance.application(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ApplicationFactory create(ServiceModule module) {
    return new ServiceModule_ApplicationFactory(module);
  }
}
