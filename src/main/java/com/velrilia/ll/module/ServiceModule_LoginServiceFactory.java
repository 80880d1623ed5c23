/*
 * Supplies ILoginSupport by calling loginService on the stored ServiceModule whenever get() or the
 * static loginService helper runs.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

public final class ServiceModule_LoginServiceFactory implements Provider<ILoginSupport> {
  private final ServiceModule module;

  public ServiceModule_LoginServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ILoginSupport get() {
    return loginService(module);
  }

  public static ServiceModule_LoginServiceFactory create(ServiceModule module) {
    return new ServiceModule_LoginServiceFactory(module);
  }

  public static ILoginSupport loginService(ServiceModule instance) {
    // Null is not an allowed result: checkNotNull throws NullPointerException with this message
    // instead of passing it on.
    return Preconditions.checkNotNull(instance.loginService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
