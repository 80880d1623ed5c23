/*
 * Provider of IOssSupport backed by ServiceModule.ossService; get() delegates to the static
 * ossService helper with the stored module.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IOssSupport;

import javax.inject.Provider;

public final class ServiceModule_OssServiceFactory implements Provider<IOssSupport> {
  private final ServiceModule module;

  public ServiceModule_OssServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IOssSupport get() {
    return ossService(module);
  }

  public static ServiceModule_OssServiceFactory create(ServiceModule module) {
    return new ServiceModule_OssServiceFactory(module);
  }

  public static IOssSupport ossService(ServiceModule instance) {
    // Fails with NullPointerException and this message when ossService returns null; the result is
    // not cached between calls.
    return Preconditions.checkNotNull(instance.ossService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
