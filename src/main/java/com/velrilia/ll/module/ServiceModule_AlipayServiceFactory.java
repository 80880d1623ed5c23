/*
 * Provider of IAlipaySupport that forwards to ServiceModule.alipayService(). The factory does no
 * caching of its own, so the single shared instance comes from the component's singleton scoping
 * and not from this class.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IAlipaySupport;

import javax.inject.Provider;

public final class ServiceModule_AlipayServiceFactory implements Provider<IAlipaySupport> {
  private final ServiceModule module;

  public ServiceModule_AlipayServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IAlipaySupport get() {
    return alipayService(module);
  }

  public static IAlipaySupport alipayService(ServiceModule instance) {
    // If alipayService() returns null, checkNotNull throws a NullPointerException with this
    // message at injection time.
    return Preconditions.checkNotNull(
        instance.alipayService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_AlipayServiceFactory create(ServiceModule module) {
    return new ServiceModule_AlipayServiceFactory(module);
  }
}
