/*
 * Provider of IWxSupport that calls wxService on the ServiceModule captured at construction each
 * time get() runs.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IWxSupport;

import javax.inject.Provider;

public final class ServiceModule_WxServiceFactory implements Provider<IWxSupport> {
  private final ServiceModule module;

  public ServiceModule_WxServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IWxSupport get() {
    return wxService(module);
  }

  public static ServiceModule_WxServiceFactory create(ServiceModule module) {
    return new ServiceModule_WxServiceFactory(module);
  }

  public static IWxSupport wxService(ServiceModule instance) {
    // checkNotNull passes a non-null IWxSupport straight through and throws NullPointerException
    // with this message on null.
    return Preconditions.checkNotNull(instance.wxService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
